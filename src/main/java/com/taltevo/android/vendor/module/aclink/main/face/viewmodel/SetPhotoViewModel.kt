/*
 * Builds a facial-recognition photo command from the current community and the given image, ID and
 * remark data, then posts it to a LiveData. switchMap hands each posted command to
 * SetPhotoResultFunction, and that function's LiveData becomes the result that getResult exposes.
 * switchMap only runs while the result has an active observer, so callers should observe
 * getResult.
 */
package com.taltevo.android.vendor.module.aclink.main.face.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.taltevo.aclink.rest.aclink.SetFacialRecognitionPhotoCommand
import com.taltevo.aclink.rest.aclink.SetFacialRecognitionPhotoRestResponse
import com.taltevo.android.modual.address.standard.CommunityHelper
import kotlin.Result

class SetPhotoViewModel(application: Application) : AndroidViewModel(application) {

    private val _cmd = MutableLiveData<SetFacialRecognitionPhotoCommand>()

    private val _result: LiveData<Result<SetFacialRecognitionPhotoRestResponse>> =
        _cmd.switchMap(SetPhotoResultFunction(application))

    fun setPhoto(imgUri: String?, imgUrl: String?, idNumber: String? = null, extendMessage: String? = null) {

        val cmd = SetFacialRecognitionPhotoCommand()
        // If there is no current community or its type is null, ownerType and ownerId stay unset.
        if (CommunityHelper.getCurrent() != null && CommunityHelper.getCurrent().type != null) {
            cmd.ownerType = CommunityHelper.getCurrent().type
        }
        if (CommunityHelper.getCommunityId() != null) {
            cmd.ownerId = CommunityHelper.getCommunityId()
        }
        // Empty image strings count as absent and leave the fields unset, while idNumber and
        // extendMessage are copied even when null.
        if (!imgUri.isNullOrEmpty()) {
            cmd.imgUri = imgUri
        }
        if (!imgUrl.isNullOrEmpty()) {
            cmd.imgUrl = imgUrl
        }
        cmd.idNumber = idNumber
        cmd.extendMessage = extendMessage

        // setValue must run on the main thread, and each new command replaces the source of the
        // earlier one.
        _cmd.value = cmd
    }

    fun getResult(): LiveData<Result<SetFacialRecognitionPhotoRestResponse>> {
        return _result
    }
}
