/*
 * Holds the postpone form state, which is a reason and an optional target time. It submits that
 * state together with the flow case, button and step ids through PostPoneRepository and publishes
 * the outcome in fireButtonResult. The three ids default to 0 and are sent with whatever values
 * they hold when submit runs. Requests still pending are cancelled when the ViewModel is cleared.
 */
package com.taltevo.android.vendor.modual.workflow.pages.postpone.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.taltevo.android.browser.utils.DateUtils
import com.taltevo.android.vendor.modual.workflow.pages.postpone.repository.PostPoneRepository
import com.taltevo.corebase.rest.flow.FlowFireButtonRestResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.Date

class PostPoneViewModel(application: Application) : AndroidViewModel(application) {

    var flowCaseId: Long = 0
    var buttonId: Long = 0
    var stepCount: Long = 0

    private val repository = PostPoneRepository(application.applicationContext)

    //理由
    val reasonInput = MutableLiveData<String>("")

    //时间
    val targetTime = MutableLiveData<Long?>(null)
    /**
     * Formats the chosen time for display; null, which is the initial value, is shown as an empty
     * string.
     */
    val targetTimeDisplay = targetTime.map {
        if (it == null) "" else DateUtils.changeDate2String3(Date(it))
    }

    //请求流按钮 结果
    private val _fireButtonResult = MutableLiveData<Result<FlowFireButtonRestResponse>>()
    val fireButtonResult: LiveData<Result<FlowFireButtonRestResponse>>
        get() = _fireButtonResult

    //提交
    fun submit() {
        viewModelScope.launch {
            var result: Result<FlowFireButtonRestResponse>? = null
            // Inside this block a null reason is sent as an empty string, and an unset time is
            // sent as the current time in milliseconds.
            withContext(Dispatchers.IO) {
                //理由
                val reason = reasonInput.value ?: ""

                //时间
                val time = targetTime.value ?: System.currentTimeMillis()

                result = repository.fireButton(
                    flowCaseId,
                    buttonId,
                    stepCount,
                    reason,
                    time
                )
            }
            // The result is published on the main thread only after the IO block has returned.
            withContext(Dispatchers.Main) {
                _fireButtonResult.value = result
            }
        }
    }

    /**
     * Cancels the repository's in-flight requests before the ViewModel is released.
     */
    override fun onCleared() {
        repository.destroy()
        super.onCleared()
    }


}
