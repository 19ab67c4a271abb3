/*
 * Lets the user pick a phone region code from a plain list built from the account_region_codes
 * string array. Each entry becomes a RegionCodeDTO. A tap returns the chosen one as JSON with
 * RESULT_OK and closes the screen. Callers start it with actionActivityForResult and read
 * KEY_REGION_JSON in onActivityResult.
 */
package com.taltevo.android.user.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import com.taltevo.android.R
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.rest.region.RegionCodeDTO

/** Picks the country or region of a phone number; the pick comes back as RegionCodeDTO JSON under "region_json". */
class ChoiceCountryAndRegionActivity : BaseFragmentActivity() {

    companion object {
        const val KEY_REGION_JSON = "region_json"

        /**
         * JvmStatic lets Java callers write ChoiceCountryAndRegionActivity.actionActivityForResult
         * without going through Companion.
         */
        @JvmStatic
        fun actionActivityForResult(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, ChoiceCountryAndRegionActivity::class.java), requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.choose_region)
        // Each entry must be a plain number: "86" gives code 86 and regionCode "+86", while a
        // non-numeric entry throws NumberFormatException here.
        val regions = resources.getStringArray(R.array.account_region_codes).map {
            RegionCodeDTO().apply {
                code = it.toInt()
                regionCode = "+$it"
            }
        }
        val listView = ListView(this)
        // The adapter lists the labels in the same order as regions, so the clicked position
        // indexes the matching DTO.
        listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, regions.map { it.regionCode })
        listView.setOnItemClickListener { _, _, position, _ ->
            setResult(RESULT_OK, Intent().putExtra(KEY_REGION_JSON, GsonHelper.toJson(regions[position])))
            finish()
        }
        setContentView(listView)
    }
}
