/*
 * Fetches the server's RSA public key, and when the base class delivers the result in the
 * background, stores it in MMKV under rsa_public_key, replacing any earlier value.
 */
package com.taltevo.android.rest.user

import android.content.Context

import com.taltevo.android.app.mmkv.AppMMKV
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.encrypt.GetRSAPublicKeyCommand
import com.taltevo.user.rest.user.GetRSAPublicKeyRestResponse

class GetRSAPublicKeyRequest : RestRequestBase {

    constructor(context: Context?, command: GetRSAPublicKeyCommand) : super(context, command) {
        setApi("/user/getRSAPublicKey")
        setResponseClazz(GetRSAPublicKeyRestResponse::class.java)
    }

    override fun onBackgroundResult() {
        super.onBackgroundResult()
        // 先清空已保存的公钥，再保存本次返回的公钥
        AppMMKV.mMMKV.encode("rsa_public_key", "")
        val rsaPublicKeyRestResponse: RestResponseBase? = restResponse
        // When the response is null or of another type, the stored key stays empty, so no stale
        // key is kept.
        if (rsaPublicKeyRestResponse is GetRSAPublicKeyRestResponse) {
            AppMMKV.mMMKV.encode(
                "rsa_public_key",
                rsaPublicKeyRestResponse.response.publicKey
            )
        }
    }
}
