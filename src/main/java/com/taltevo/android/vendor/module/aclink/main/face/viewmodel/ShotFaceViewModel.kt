/*
 * An AndroidViewModel that declares no members of its own.
 */
package com.taltevo.android.vendor.module.aclink.main.face.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class ShotFaceViewModel(application: Application) : AndroidViewModel(application) {
}
