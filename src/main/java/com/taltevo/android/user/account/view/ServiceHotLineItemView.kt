/*
 * Shows one account-list row for a service hotline: an optional icon, a title joining a name with
 * a phone number, and a tap on the title that dials that number. newView inflates the row and
 * hooks the click. update fills the row from the item's data, reading the phone out of a JSON
 * string, and hides the whole row when there is nothing to show.
 */
package com.taltevo.android.user.account.view

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.taltevo.android.R
import com.taltevo.android.imageloader.RequestImageSize
import com.taltevo.android.imageloader.ZLImageLoader
import com.taltevo.android.utils.DeviceUtils
import com.taltevo.android.utils.Utils

import org.json.JSONObject

class ServiceHotLineItemView : AccountBaseView<AccountGroupListItemView.Item> {
    private lateinit var icon: ImageView
    private lateinit var tvText: TextView
    /**
     * Set by update and read by the click listener, so a tap dials whatever the last update found;
     * it is empty before the first update.
     */
    private var servicePhone: String? = ""

    constructor(activity: Activity, root: ViewGroup, isIndexTab: Boolean, indexTabPosition: Int): super(activity, root, isIndexTab, indexTabPosition)

    override fun newView() {
        view = LayoutInflater.from(activity).inflate(R.layout.layout_account_list_service_hotline_view, root, false)
        icon = view.findViewById(R.id.icon)
        tvText = view.findViewById(R.id.tv_title)
        tvText.setOnClickListener{
            if(!Utils.isNullString(servicePhone))
                DeviceUtils.call(activity, servicePhone)
        }
    }

    override fun update() {
        val serviceAllianceBO = data.data
        try {
            // functionConfigs is not exposed by the DTO, so it is read reflectively
            val functionConfigsField = serviceAllianceBO.javaClass.getDeclaredField("functionConfigs")
            functionConfigsField.isAccessible = true
            // A missing field or a null functionConfigs throws here, the outer catch swallows the
            // exception, and the row keeps its previous contents.
            val functionConfigs = functionConfigsField.get(serviceAllianceBO) as String
            var jsonObject: JSONObject
            try {
                // Malformed JSON falls back to an empty object, which leaves servicePhone empty
                // rather than aborting the update.
                jsonObject = JSONObject(functionConfigs)
            } catch (exception: Exception) {
                jsonObject = JSONObject()
            }
            // A servicePhone value that is not a string throws ClassCastException here, which
            // skips the rest of update through the outer catch.
            servicePhone = jsonObject.opt("servicePhone") as String? ?: ""
            if(Utils.isNullString(serviceAllianceBO.iconUrl)) {
                this.icon.visibility = View.GONE
            } else {
                this.icon.visibility = View.VISIBLE
                var requestCreator = ZLImageLoader.get().load(serviceAllianceBO.iconUrl)
                        .requestImageSize(RequestImageSize.AUTO)
                        .placeholder(R.drawable.default_bg)
                        .centerCrop()
                requestCreator.into(this.icon)
            }
            // With name "Help" and phone "123" the title reads "Help：123", joined by a full-width
            // colon; without a name it shows only the phone, or nothing when that is empty.
            tvText.text = if (Utils.isNullString(serviceAllianceBO.name)) "$servicePhone" else "${serviceAllianceBO.name}：$servicePhone"
            // The row is shown when any of icon URL, name or phone is non-empty and hidden only
            // when all three are empty.
            if(!Utils.isNullString(serviceAllianceBO.iconUrl) || !Utils.isNullString(serviceAllianceBO.name) ||
                    !Utils.isNullString(servicePhone)) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
}
