/*
 * Shows a screen that lets the user pick which kind of address to add, a company or an apartment,
 * showing only the buttons that fit the community type stored in shared preferences. A click on
 * the company button opens the enterprise email authentication screen, and a click on the
 * apartment button starts the address editor claim flow. The screen closes itself when an
 * enterprise-auth-finished or address-added event arrives on the main thread. In onCreate,
 * parseData must run before initViews because the button visibility switch reads the parsed type,
 * and initToolbar must come after initViews because that is where the toolbar field is assigned.
 */
package com.taltevo.android.modual.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.manager.SharedPreferenceManager;
import com.taltevo.android.modual.auth.enterpriseauth2.EnterpriseAuthByEmailActivity;
import com.taltevo.android.modual.auth.enterpriseauth2.event.EnterpriseAuthFinishEvent;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.namespace.NamespaceCommunityType;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddAddressByTypeActivity extends BaseFragmentActivity {

    private Toolbar toolbar;

    //默认增加全部
    private NamespaceCommunityType namespaceCommunityType = NamespaceCommunityType.COMMUNITY_MIX;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterpriseAuthFinishEvent(EnterpriseAuthFinishEvent event) {
        // The isFinishing check keeps finish from running again when both finishing events arrive
        // one after the other.
        if (null != event && !isFinishing()) {
            finish();
        }
    }

    /**
     * 添加住址成功
     *
     * @param addAddressSucEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddAddressSucEvent(AddAddressSucEvent addAddressSucEvent) {
        if (null != addAddressSucEvent && !isFinishing()) {
            finish();
        }
    }


    /**
     * Only builds the intent and starts it; this screen takes no extras, since the community type
     * comes from preferences instead.
     */
    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, AddAddressByTypeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address_by_type);
        parseData();
        initViews();
        initToolbar();
    }

    private void parseData(){
        // When the key has never been stored, the default mixed code is returned, so both buttons
        // show.
        String type = SharedPreferenceManager.getString(this, "key_namespace_community_type", NamespaceCommunityType.COMMUNITY_MIX.getCode());
        namespaceCommunityType = NamespaceCommunityType.fromCode(type);
        // An unrecognised stored code makes fromCode return null, and the type falls back to mixed
        // instead of leaving the switch below with nothing to match.
        if(namespaceCommunityType==null){
            namespaceCommunityType = NamespaceCommunityType.COMMUNITY_MIX;
        }
    }


    private void initViews(){
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        View btnAddCompany = findViewById(R.id.btn_add_company);
        View btnAddApartment = findViewById(R.id.btn_add_apartment);
        btnAddCompany.setOnClickListener(mildClickListener);
        btnAddApartment.setOnClickListener(mildClickListener);
        // Commercial shows only the company button, residential shows only the apartment button,
        // and mixed shows both.
        switch (namespaceCommunityType){
            case COMMUNITY_COMMERCIAL:
                btnAddCompany.setVisibility(View.VISIBLE);
                btnAddApartment.setVisibility(View.GONE);
                break;
            case COMMUNITY_RESIDENTIAL:
                btnAddCompany.setVisibility(View.GONE);
                btnAddApartment.setVisibility(View.VISIBLE);
                break;
            case COMMUNITY_MIX:
                btnAddCompany.setVisibility(View.VISIBLE);
                btnAddApartment.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void initToolbar(){
        // The title is set to an empty string before the toolbar becomes the action bar, so an
        // enabled title shows no text and only the back navigation icon is visible.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        toolbar.setNavigationIcon(R.drawable.card_navigaticon_back);
    }

    /**
     * One shared listener serves both buttons and picks the target screen from the clicked view's
     * id.
     */
    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()){
                case R.id.btn_add_company:
                    EnterpriseAuthByEmailActivity.actionActivity(AddAddressByTypeActivity.this);
                    break;
                case R.id.btn_add_apartment:
                    AddressEditorActivity.claim(AddAddressByTypeActivity.this);
                    break;
            }
        }
    };
}
