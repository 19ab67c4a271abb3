package com.taltevo.android.app

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.taltevo.android.R

/** The app's Material theme for Compose pages: the theme colour as primary. */
@Composable
fun ZlMaterialTheme(content: @Composable () -> Unit) {
    MaterialTheme(colors = lightColors(primary = colorResource(id = R.color.sdk_color_theme)), content = content)
}
