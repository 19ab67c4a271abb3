/*
 * Both constructor arguments are non-null types here, unlike the nullable ones of the other user
 * requests; the reply is typed as GetAppInfoRestResponse.
 */
package com.taltevo.android.rest.user

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.appurl.GetAppInfoCommand
import com.taltevo.rest.appurl.GetAppInfoRestResponse

/**
 * 获取应用的分享信息（名称、描述、下载链接、图标）
 */
class GetAppInfoRequest(context: Context, command: GetAppInfoCommand) : RestRequestBase(context, command) {

    init {
        setApi("/appurl/getAppInfo")
        setResponseClazz(GetAppInfoRestResponse::class.java)
    }
}
