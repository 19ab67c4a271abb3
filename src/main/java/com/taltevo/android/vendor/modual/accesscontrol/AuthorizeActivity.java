/*
 * Lets the user give a phone number timed access to one door. The screen starts with a door id,
 * name and background, and pre-fills a validity window from now to one day later. Two date-time
 * dialogs can change that window, and a description picker lists messages fetched at start. On
 * confirm, the label texts are parsed back into milliseconds, checked by verifyTime and sent as a
 * create-door-auth request. Both REST calls report back through the RestCallback methods, which
 * tell them apart by request id; the create call's reply or error opens the result screen.
 */
package com.taltevo.android.vendor.modual.accesscontrol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.sdk.widget.DateTimePickerDialog;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.PickerView;
import com.taltevo.android.vendor.modual.accesscontrol.rest.CreateDoorAuthRequest;
import com.taltevo.android.vendor.modual.accesscontrol.rest.GetShortMessagesRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.CreateDoorAuthCommand;
import com.taltevo.rest.aclink.GetShortMessageCommand;
import com.taltevo.rest.aclink.GetShortMessagesRestResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Registers itself as the callback on every request it builds, so the three RestCallback methods
 * below receive the replies for both calls.
 */
public class AuthorizeActivity extends BaseFragmentActivity implements RestCallback {
    private final String TAG = AuthorizeActivity.class.getSimpleName();
    /**
     * Activity request code checked in onActivityResult; a RESULT_OK that carries it closes this
     * screen.
     */
    private final int INTENT_REQUEST = 1;
    /**
     * Ids set on each request so the shared callbacks can tell the create-auth reply from the
     * short-message reply; they are compared with request.getId(), not with activity request
     * codes.
     */
    private final int REQUEST_CREATE_AUTH = 1;
    private final int REQUEST_GET_SHORT_MESSAGE = 3;
    public static final int AUTHORIZE_TYPE_APP = 0; //授权类型:app or sms
    public static final int AUTHORIZE_TYPE_SMS = 1; //授权类型:app or sms
    public static final String DOOR_ID = "door_id";
    public static final String DOOR_NAME = "door_name";
    private static final String EXTRA_BACKGROUND = "background";

    /**
     * Used both to show and to parse times, so the start and end labels must always hold text in
     * this pattern; seconds are dropped, so every comparison works to the minute.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm"); //日期
    /**
     * Filled from the short-message reply; the same list object is passed to the picker on each
     * opening, so the picker shows whatever had loaded by then.
     */
    private ArrayList<String> descList = new ArrayList<>();

    private View starttimeLine;
    private View endtimeLine;
    private EditText inputOrganization;
    private EditText inputName;
    private EditText inputPhone;
    private TextView showKeyName;
    private TextView showStartTime;
    private TextView showEndTime;
    private TextView confirmBtn;
    private LinearLayout starttimeLinear;
    private LinearLayout endtimeLinear;
    private LinearLayout mLayoutDesc;
    private TextView mTvDesc;

    /**
     * Description sent with the auth. It defaults to the first fetched message and stays null if
     * none arrived, in which case createAuth sends a single space.
     */
    private String mCurDesc;

    private PickerView mPickerView;
    private DateTimePickerDialog startTimePickerDialog;
    private DateTimePickerDialog endTimePickerDialog;

    private long doorId;
    private String doorName;
    private int mBackgroundId;

    /**
     * The context must be an Activity, because it is cast for the transition animation and the
     * cast would throw otherwise.
     */
    public static void actionActivity(Context context, long doorId, String doorName, int backgroundId) {
        Intent intent = new Intent(context, AuthorizeActivity.class);
        intent.putExtra(AuthorizeActivity.DOOR_ID, doorId);
        intent.putExtra(AuthorizeActivity.DOOR_NAME, doorName);
        intent.putExtra(AuthorizeActivity.EXTRA_BACKGROUND, backgroundId);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accesscontrol_authorize);
        // Arguments are read before initView because initView uses mBackgroundId and doorName.
        parseArguments();
        initView();
        // Runs after initView because its reply writes into mTvDesc.
        loadDesc();
    }

    private void initView() {
        showKeyName = (TextView) findViewById(R.id.tv_keyname);
        starttimeLinear = (LinearLayout) findViewById(R.id.starttimeLinear);
        showStartTime = (TextView) findViewById(R.id.showStartTime);
        endtimeLinear = (LinearLayout) findViewById(R.id.endtimeLinear);
        showEndTime = (TextView) findViewById(R.id.showEndTime);
        confirmBtn = (TextView) findViewById(R.id.btn_confirm);
        inputOrganization = (EditText) findViewById(R.id.et_organization);
        inputName = (EditText) findViewById(R.id.et_name);
        inputPhone = (EditText) findViewById(R.id.et_phone);
        mLayoutDesc = (LinearLayout) findViewById(R.id.descLinear);
        mTvDesc = (TextView) findViewById(R.id.showDesc);
        starttimeLine = findViewById(R.id.starttimeLine);
        endtimeLine = findViewById(R.id.endtimeLine);

        showKeyName.setBackgroundResource(mBackgroundId);
        // Default window: the start is the current instant and the end is the same clock time one
        // calendar day later, for example 09:30 today to 09:30 tomorrow.
        Calendar calendarDefault = Calendar.getInstance();
        Date startData = calendarDefault.getTime();
        String startStr = dateFormat.format(startData);
        showStartTime.setText(startStr);

        calendarDefault.add(Calendar.DATE,1);
        Date endData = calendarDefault.getTime();
        String endStr = dateFormat.format(endData);
        showEndTime.setText(endStr);

        // With no door name in the intent, the label keeps its layout text.
        if(null != doorName) {
            showKeyName.setText("门禁：" + doorName);
        }
        starttimeLinear.setVisibility(View.VISIBLE);
        starttimeLine.setVisibility(View.VISIBLE);
        endtimeLinear.setVisibility(View.VISIBLE);
        endtimeLine.setVisibility(View.VISIBLE);

        confirmBtn.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                try {
                    String organization = inputOrganization.getText().toString().trim();
                    String inputN = inputName.getText().toString().trim();
                    String phone = inputPhone.getText().toString().trim();
                    String startTime = showStartTime.getText().toString();
                    String endTime = showEndTime.getText().toString();

                    //转换为毫秒
                    Calendar calendar = Calendar.getInstance();
                    // Times are read back from the labels rather than kept in fields, so whatever
                    // the pickers last wrote is what gets sent; a parse failure jumps to the
                    // catch, which hides progress and logs.
                    Date date = dateFormat.parse(startTime);
                    calendar.setTime(date);
                    long startTimeMills = calendar.getTimeInMillis(); //开始时间
                    date = dateFormat.parse(endTime);
                    calendar.setTime(date);
                    long endTimeMills = calendar.getTimeInMillis(); //结束时间

                    // The phone number is the only field that must be filled; an empty phone only
                    // shows a toast asking for it.
                    if(!TextUtils.isEmpty(phone)) {
                        // verifyTime shows its own toast when it rejects the window, so nothing
                        // more is shown here.
                        if (verifyTime(startTime, endTime)) {
                            // Progress stays visible until the create-auth reply or error arrives
                            // in the callbacks.
                            showProgress("正在提交...");
                            hideSoftInputFromWindow();
                            createAuth(phone, doorId, startTimeMills, endTimeMills, organization, mCurDesc);
                        }
                    } else {
                        Toast.makeText(AuthorizeActivity.this, "请输入电话号码", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    hideProgress();
                    ELog.i(TAG, "confirmBtn...click..." + e.toString());
                }
            }
        });
        starttimeLinear.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                showStartTimePicker();
            }
        });
        endtimeLinear.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                showEndTimePicker();
            }
        });

        mLayoutDesc.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                showPickerview();
            }
        });
    }

    private void parseArguments() {
        // A missing door id becomes 0, which createAuth then refuses to send.
        doorId = getIntent().getLongExtra(DOOR_ID, 0l);
        doorName = getIntent().getStringExtra(DOOR_NAME);
        // Without a background extra, the dark gradient drawable is used.
        mBackgroundId = getIntent().getIntExtra(EXTRA_BACKGROUND, R.drawable.shape_bg_gradient_dark);
    }

    private void showStartTimePicker() {
        // The dialog is built once and reused, so its starting calendar is the time of the first
        // opening.
        if (startTimePickerDialog == null) {
            Calendar calendar = Calendar.getInstance();
            startTimePickerDialog = new DateTimePickerDialog(this, new DateTimePickerDialog.OnConfirmClickedListener() {
                @Override
                public void onCancelClicked() {
                }

                @Override
                public void onConfirmClicked() {
                    // The start is not compared with the end here; the pair is checked when an end
                    // is picked and again on confirm.
                    Calendar calendar = startTimePickerDialog.getCalendar();
                    if (null != calendar) {
                        Date tempDate = calendar.getTime();
                        String dateStr = dateFormat.format(tempDate);
                        showStartTime.setText(dateStr);
                    }
                }
            }, "时间选择", calendar);
        }
        startTimePickerDialog.show();
    }

    private void showEndTimePicker() {
        if (endTimePickerDialog == null) {
            Calendar calendar = Calendar.getInstance();
            // Starts one day ahead, matching the default end shown by initView.
            calendar.add(Calendar.DATE,1);
            endTimePickerDialog = new DateTimePickerDialog(this, new DateTimePickerDialog.OnConfirmClickedListener() {
                @Override
                public void onCancelClicked() {
                }

                @Override
                public void onConfirmClicked() {
                    String startTime = showStartTime.getText().toString();
                    Calendar calendar = endTimePickerDialog.getCalendar();

                    if (null != calendar) {
                        Date endDate = calendar.getTime();
                        String endTime = dateFormat.format(endDate);
                        // An end that fails verifyTime against the current start is dropped, so
                        // the label keeps its previous value and verifyTime's toast explains why.
                        if (verifyTime(startTime, endTime)) {
                            Date tempDate = calendar.getTime();
                            String dateStr = dateFormat.format(tempDate);
                            showEndTime.setText(dateStr);
                        }
                    }
                }
            }, "时间选择", calendar);
        }
        endTimePickerDialog.show();
    }

    private void showPickerview() {
        // The picker view is created and attached to the content root only once; later calls reuse
        // it.
        if (null == mPickerView) {
            mPickerView = new PickerView(this);
            View view = mPickerView.getView();

            ViewGroup rootView = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
            rootView.addView(view);
            mPickerView.setCancelButtonVisibility(true);
            mPickerView.setPositiveTextColor(getResources().getColor(R.color.sdk_color_099));
        }
        // The data and listener are set on every opening, so the picker reflects descList as it
        // stands at that moment.
        mPickerView.setDataList(descList);
        mPickerView.setOnPositiveClickListener(new PickerView.OnPositiveClickListener() {
            @Override
            public void onClick(int position) {
                mCurDesc = mPickerView.getItem(position);
                // A null item shows as a single space instead of clearing the label.
                mTvDesc.setText(null == mCurDesc ? " " : mCurDesc);
            }
        });
        mPickerView.show();
    }

    /**
     * 验证时间，开始时间一定小于结束时间，且开始时间和结束时间的差值不超过365天
     * @param timeStart
     * @param timeEnd
     * @return
     */
    private boolean verifyTime(String timeStart, String timeEnd) {
        boolean ret = false;
        // Empty text or a parse failure returns false with no toast; only the two range checks
        // below report to the user.
        if(!TextUtils.isEmpty(timeStart) && !TextUtils.isEmpty(timeEnd)) {
            try {
                //转换为毫秒
                Calendar calendar = Calendar.getInstance();
                Date date = dateFormat.parse(timeStart);
                calendar.setTime(date);
                long startTime = calendar.getTimeInMillis(); //开始时间
                date = dateFormat.parse(timeEnd);
                calendar.setTime(date);
                long endTime = calendar.getTimeInMillis(); //结束时间

                // A span of zero or less fails with the toast asking for an end after the start,
                // so equal times to the minute are rejected.
                if(((endTime - startTime) > 0)) {
                    // The limit is 365 days of 86,400,000 ms each, or 31,536,000,000 ms: 24 hours
                    // passes, exactly 365 days passes, and 366 days fails with the one-year toast.
                    if(((endTime - startTime) > (1000L * 60 * 60 * 24 * 365))) {
                        Toast.makeText(this, "授权时间不能大于一年", Toast.LENGTH_SHORT).show();
                    } else {
                        ret = true;
                    }
                } else {
                    Toast.makeText(this, "结束时间须大于开始时间", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
            }
        }
        return ret;
    }

    private void loadDesc() {
        GetShortMessageCommand cmd = new GetShortMessageCommand();
        // Uses the same namespace id that createAuth sets on its command.
        cmd.setNamespaceId(2);
        GetShortMessagesRequest request = new GetShortMessagesRequest(this, cmd);
        request.setId(REQUEST_GET_SHORT_MESSAGE);
        request.setRestCallback(this);

        executeRequest(request.call());
    }

    private void createAuth(String phoneNo, long doorId, long validFromMs, long validEndMs, String organization, String description) {
        // Zero door ids or zero times count as missing; in that case nothing is sent and only a
        // log line is written.
        if ((null != phoneNo) && (0 != doorId) && (0 !=validFromMs) && (0 != validEndMs)) {
            CreateDoorAuthCommand cmd = new CreateDoorAuthCommand();
            cmd.setPhone(phoneNo);
            cmd.setDoorId(doorId);
            cmd.setAuthType((byte) 1);
            cmd.setNamespaceId(2);
            cmd.setValidFromMs(validFromMs);
            cmd.setValidEndMs(validEndMs);
            // A null organization or description is sent as a single space.
            cmd.setOrganization(null == organization ? " " : organization);
            cmd.setDescription(null == description ? " " : description);
            CreateDoorAuthRequest request = new CreateDoorAuthRequest(this, cmd);
            request.setId(REQUEST_CREATE_AUTH);
            request.setRestCallback(this);

            executeRequest(request.call());
        } else {
            ELog.i(TAG,"createAuth...参数有null");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result other than OK, leaves this screen open.
        if (requestCode == INTENT_REQUEST && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        boolean ret = false;
        // Returns true when the reply was for one of the two known requests; an unknown id falls
        // through and returns false.
        switch (request.getId()) {
            case REQUEST_CREATE_AUTH:
                ret = true;
                hideProgress();
                if(null == request || null == response) {
                    ret = false;
                    break;
                } else {
                    if (null != response) {
                        // A successful create opens the result screen with 0 as the second number;
                        // the error path passes 1 instead.
                        AuthorizeresultActivity.actionActivityForResult(this, AUTHORIZE_TYPE_SMS, 0, 0);
                    }
                } //end else
                break;
            case REQUEST_GET_SHORT_MESSAGE:
                ret = true;
                if(null == request || null == response) {
                    ret = false;
                    break;
                }
                // Only a non-empty message list replaces descList and selects its first entry; a
                // missing or empty list leaves the description unset.
                if(((GetShortMessagesRestResponse)(response)).getResponse() != null) {
                    List<String> tempList = ((GetShortMessagesRestResponse)(response)).getResponse().getMessages();
                    if(tempList != null && tempList.size() > 0) {
                        mCurDesc = tempList.get(0);

                        descList.clear();
                        descList.addAll(tempList);
                        mTvDesc.setText(tempList.get(0));
                    }
                }

                break;
        }

        return ret;
    }

    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        boolean ret = false;
        // Only create-auth errors get a response here; a failed short-message load leaves the
        // picker list empty. The method returns false in every case.
        switch (request.getId()) {
            case REQUEST_CREATE_AUTH:
                hideProgress();
                AuthorizeresultActivity.actionActivityForResult(AuthorizeActivity.this, AUTHORIZE_TYPE_SMS, 1, 0);
                break;
        }
        return ret;
    }

    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Neither state change triggers any action.
        switch (state) {
            case RUNNING:
                break;
            case COMPLETE:
                break;
        }
    }
}
