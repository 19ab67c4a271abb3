/*
 * Exposes about-screen data to the UI as read-only LiveData backed by private mutable LiveData
 * that the repository writes into. loadAppInfo and getIcpInfo only start requests, and results
 * arrive later through the repository callbacks. The pending requests are cancelled in onCleared.
 */
package com.taltevo.android.vendor.main.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.vendor.main.repository.AboutUsRepository
import com.taltevo.android.volley.vendor.RestRequestBase.RestState
import com.taltevo.rest.appterminal.GetIcpInfoResponse
import com.taltevo.rest.appurl.AppUrlDTO

import kotlin.Result

class AboutUsViewModel : AndroidViewModel {
    private val repository: AboutUsRepository

    constructor(application: Application) : super(application) {
        repository = AboutUsRepository(application)
    }

    private val _getAppInfoState = MutableLiveData<RestState>()
    val getAppInfoState: LiveData<RestState> = _getAppInfoState
    private val _getAppInfoResult = MutableLiveData<Result<AppUrlDTO>>()
    val getAppInfoResult : LiveData<Result<AppUrlDTO>> = _getAppInfoResult
    /**
     * Maps each Result to its value, or to null for a failure, so observers of appInfo never see
     * the exception.
     */
    val appInfo: LiveData<AppUrlDTO?> = _getAppInfoResult.map { it.getOrNull() }
    private val _icpNumber = MutableLiveData<GetIcpInfoResponse>()
    val icpNumber: LiveData<GetIcpInfoResponse> = _icpNumber

    fun loadAppInfo() {
        repository.getAppInfo(_getAppInfoState, _getAppInfoResult)
    }

    fun getIcpInfo() {
        // Show the locally configured ICP number until the server answers
        _icpNumber.value = GetIcpInfoResponse().apply {
            // A missing config value falls back to the empty string, so androidIcp is never null.
            androidIcp = TaltevoApp.getBaseConfig().icpNumber ?: ""
        }
        // The repository writes into the same LiveData, so only a non-null server response
        // replaces the local value; on error the local value stays.
        repository.getIcpInfo(_icpNumber)
    }

    override fun onCleared() {
        // Cancels everything the repository queued, so no callback writes into this view model
        // after it is cleared.
        repository.destroy()
        super.onCleared()
    }
}
