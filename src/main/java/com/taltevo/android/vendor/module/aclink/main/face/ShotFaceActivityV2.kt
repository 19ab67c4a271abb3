/*
 * Hosts a screen whose layout comes from a generated view binding, inflated in onCreate and set as
 * the content view; onDestroy only defers to the superclass.
 */
package com.taltevo.android.vendor.module.aclink.main.face

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.taltevo.android.vendor.module.aclink.databinding.AclinkActivityShotFaceV2Binding

class ShotFaceActivityV2 : AppCompatActivity() {

    private lateinit var viewBinding: AclinkActivityShotFaceV2Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = AclinkActivityShotFaceV2Binding.inflate(layoutInflater)
        setContentView(viewBinding.root)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
