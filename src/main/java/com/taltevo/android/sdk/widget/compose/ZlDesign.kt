package com.taltevo.android.sdk.widget.compose

import androidx.compose.ui.unit.sp

/** Design tokens shared by the Compose pages. */
object ZlDesign {
    object FontSize {
        val normal = 14.sp
    }
}
