/*
 * Collects a visitor's name, phone and organization and submits a temporary door authorization,
 * limited either by a start/end time window or by a number of uses. On creation it reads the door
 * extras and wires the views. It then requests the preset descriptions and, when a MAC address was
 * passed, the door's rule settings. Responses arrive in onRestComplete, which stores the limits
 * and posts messages to mHandler that show or hide the time rows, count row and rule chooser. The
 * confirm button validates the input through verifyTime and calls createSmsAuth, and the outcome
 * opens AuthorizeresultActivity, whose OK result closes this screen.
 */
package com.taltevo.android.vendor.modual.accesscontrol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.sdk.widget.DateTimePickerDialog;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.PickerView;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.vendor.modual.accesscontrol.rest.CreateDoorVistorRequest;
import com.taltevo.android.vendor.modual.accesscontrol.rest.GetDoorAccessByHardwareIdRequest;
import com.taltevo.android.vendor.modual.accesscontrol.rest.GetShortMessagesRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.CreateDoorVisitorCommand;
import com.taltevo.rest.aclink.DoorAccessDTO;
import com.taltevo.rest.aclink.GetDoorAccessByHardwareIdCommand;
import com.taltevo.rest.aclink.GetDoorAccessByHardwareIdRestResponse;
import com.taltevo.rest.aclink.GetShortMessageCommand;
import com.taltevo.rest.aclink.GetShortMessagesRestResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements RestCallback so every request it starts reports back to this instance; requests are
 * told apart by the id set on each one.
 */
public class TempAuthorizeActivity extends BaseFragmentActivity implements RestCallback {

    private final String TAG = TempAuthorizeActivity.class.getSimpleName();
    /**
     * Activity request code for the result screen, matched in onActivityResult; it shares the
     * value 1 with REQUEST_CREATE_SMS_AUTH, but the two are compared in separate places, activity
     * results versus REST request ids.
     */
    private final int INTENT_REQUEST = 1;
    /**
     * REST request ids, set on each request and switched on in onRestComplete and onRestError.
     */
    private final int REQUEST_CREATE_SMS_AUTH = 1;
    private final int REQUEST_GET_SHORT_MESSAGE = 2;
    private final int REQUEST_RULE = 4;
    /**
     * Message codes for mHandler, each selecting one arrangement of the rule, time and count rows;
     * see handleMessage.
     */
    private final int MSG_01 = 1;
    private final int MSG_02 = 2;
    private final int MSG_03 = 3;
    private final int MSG_04 = 4;
    private final int MSG_05 = 5;
    /**
     * Values of mCurChooseType; TYPE_COUNT makes createSmsAuth send a use count instead of a time
     * window.
     */
    private final int TYPE_TIME = 0;
    private final int TYPE_COUNT = 1;
    private static final String EXTRA_BACKGROUND = "background";
    private static final String EXTRA_MAC = "mac";

    /**
     * 0 when the extra is absent, and createSmsAuth refuses to submit while it is 0.
     */
    private long doorId;
    private String doorName;
    private String mMacAddress;
    private int mBackgroundId;

    /**
     * Used both to display and to parse the times, so text written into showStartTime and
     * showEndTime by this format parses back with it; minutes are the finest unit and seconds are
     * dropped.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * descList holds the preset descriptions from REQUEST_GET_SHORT_MESSAGE for showPickerview;
     * ruleList and countList are rebuilt each time their pickers open.
     */
    private ArrayList<String> descList = new ArrayList<String>();
    private ArrayList<String> ruleList = new ArrayList<String>();
    private ArrayList<String> countList = new ArrayList<String>();
    /**
     * Limits from the door's rule, in days and in uses; the value 2 stays when the rule request is
     * skipped or fails, or when the response leaves the field null.
     */
    private int mMaxDuration = 2;
    private int mMaxCount = 2;

    public static final String DOOR_ID = "door_id";
    public static final String DOOR_NAME = "door_name";
    private EditText inputOrganization;
    private EditText inputName;
    private EditText inputPhone;
    private LinearLayout starttimeLinear;
    private TextView showStartTime;
    private LinearLayout endtimeLinear;
    private TextView showEndTime;
    private TextView confirmBtn;
    private TextView showKeyName;
    private DateTimePickerDialog startTimePickerDialog;
    private DateTimePickerDialog endTimePickerDialog;
    private LinearLayout mLayoutDesc;
    private TextView mTvDesc;
    private String mCurDesc;
    private PickerView mPickerView;
    private PickerView mRulePickerView;
    private PickerView mCountPickerView;
    private View starttimeLine;
    private View endtimeLine;
    private View mTimesLine;
    private View mAuthruleLine;
    private LinearLayout mLayoutAuthrule;
    private TextView mAuthrule;
    private ImageView mRuleRightImg;
    /**
     * Starts at 0, which is TYPE_TIME, so a submission uses the time window until the rule
     * response or the rule picker selects count.
     */
    private int mCurChooseType;
    private int mDefualtInvalidDuration;
    /**
     * Flags from the rule response, compared against 0 and 1 in onRestComplete; which one is 1
     * decides whether the rule is fixed or left for the user to choose.
     */
    private byte mEnableDuration;
    private byte mEnableAmount;
    
    private LinearLayout mLayoutTimes;
    private TextView mTimes;
    /**
     * Number of uses sent with a count rule; set to mMaxCount whenever the count row is shown, and
     * to the picked value by showCountPickerview.
     */
    private int mChooseCount;

    /**
     * Applies the row layout for the chosen rule; messages come from the REST callback and the
     * rule picker, so the visibility of these rows is switched only here after initView.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Rule fixed to the time window: time rows shown, count row hidden, and the rule
                // row shown read-only with its arrow hidden and clicks turned off.
                case MSG_01: {
                    starttimeLinear.setVisibility(View.VISIBLE);
                    endtimeLinear.setVisibility(View.VISIBLE);
                    starttimeLine.setVisibility(View.VISIBLE);
                    endtimeLine.setVisibility(View.VISIBLE);
                    
                    mTimesLine.setVisibility(View.GONE);
                    mLayoutTimes.setVisibility(View.GONE);
                    
                    mLayoutAuthrule.setVisibility(View.VISIBLE);
                    mAuthruleLine.setVisibility(View.VISIBLE);
                    mRuleRightImg.setVisibility(View.INVISIBLE);
                    
                    mLayoutAuthrule.setClickable(false);
                    mAuthrule.setText("根据有效期");
                    break;
                }

                // Both rules allowed: the rule row gets its arrow and becomes clickable so
                // showRulePickerview can open; the time rows keep the state initView gave them.
                case MSG_02: {
                    mLayoutAuthrule.setVisibility(View.VISIBLE);
                    mAuthruleLine.setVisibility(View.VISIBLE);
                    mRuleRightImg.setVisibility(View.VISIBLE);
                    
                    mLayoutAuthrule.setClickable(true);
                    break;
                }

                // Picker chose the time window: the time rows replace the count row, and the rule
                // row stays clickable.
                case MSG_03: {
                    starttimeLinear.setVisibility(View.VISIBLE);
                    endtimeLinear.setVisibility(View.VISIBLE);
                    starttimeLine.setVisibility(View.VISIBLE);
                    endtimeLine.setVisibility(View.VISIBLE);
                    
                    mTimesLine.setVisibility(View.GONE);
                    mLayoutTimes.setVisibility(View.GONE);
                    
                    mAuthrule.setText("根据有效期");
                    break;
                }

                // Picker chose count: the time rows are hidden and the count row is shown, with
                // the count preset to mMaxCount, e.g. 2 by default.
                case MSG_04: {
                    starttimeLinear.setVisibility(View.GONE);
                    endtimeLinear.setVisibility(View.GONE);
                    starttimeLine.setVisibility(View.GONE);
                    endtimeLine.setVisibility(View.GONE);
                    
                    mTimesLine.setVisibility(View.VISIBLE);
                    mLayoutTimes.setVisibility(View.VISIBLE);
                    mAuthrule.setText("根据次数");
                    mTimes.setText("" + mMaxCount);
                    mChooseCount = mMaxCount;
                    break;
                }
                // Rule fixed to count: the rows of MSG_04 plus the read-only rule row of MSG_01.
                case MSG_05: {
                    starttimeLinear.setVisibility(View.GONE);
                    endtimeLinear.setVisibility(View.GONE);
                    starttimeLine.setVisibility(View.GONE);
                    endtimeLine.setVisibility(View.GONE);
                    
                    mTimesLine.setVisibility(View.VISIBLE);
                    mLayoutTimes.setVisibility(View.VISIBLE);
                    
                    mLayoutAuthrule.setVisibility(View.VISIBLE);
                    mAuthruleLine.setVisibility(View.VISIBLE);
                    mRuleRightImg.setVisibility(View.INVISIBLE);
                    
                    mAuthrule.setText("根据次数");
                    mTimes.setText("" + mMaxCount);
                    mChooseCount = mMaxCount;
                    
                    mLayoutAuthrule.setClickable(false);
                    break;
                }

                default:
                    break;
            }
        }

    };

    /**
     * Starts this screen with the door's MAC, id, name and header background; context must be an
     * Activity, because it is cast to apply the open animation.
     */
    public static void actionActivity(Context context, String macAddress, long doorId, String doorName,
           int backgroundId) {
        Intent intent = new Intent(context, TempAuthorizeActivity.class);
        intent.putExtra(DOOR_ID, doorId);
        intent.putExtra(DOOR_NAME, doorName);
        intent.putExtra(EXTRA_BACKGROUND, backgroundId);
        intent.putExtra(EXTRA_MAC, macAddress);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accesscontrol_temp_authorize);

        // Extras must be parsed first: initView uses mBackgroundId and doorName, and loadRule
        // needs mMacAddress.
        parseArguments();
        initView();
        loadDesc();
        loadRule(mMacAddress);
    }

    private void initView() {
        showKeyName = (TextView) findViewById(R.id.tv_keyname);// 门禁名字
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

        mAuthruleLine = findViewById(R.id.line_authrule);
        mLayoutAuthrule = (LinearLayout) findViewById(R.id.layout_auth_rule);
        mAuthrule = (TextView) findViewById(R.id.tv_auth_rule);
        mRuleRightImg = (ImageView) findViewById(R.id.rule_right_img);
        
        mTimesLine = findViewById(R.id.line_times);
        mLayoutTimes = (LinearLayout) findViewById(R.id.layout_times);
        mTimes = (TextView) findViewById(R.id.tv_times);
        
        // Default window is from now to the same minute one day later, which lies within the
        // default two-day limit, so verifyTime passes if the user changes nothing.
        Calendar calendarDefault = Calendar.getInstance();
        Date startData = calendarDefault.getTime();
        String startStr = dateFormat.format(startData);
        showStartTime.setText(startStr);
        
        calendarDefault.add(Calendar.DATE, 1);
        Date endData = calendarDefault.getTime();
        String endStr = dateFormat.format(endData);
        showEndTime.setText(endStr);

        // The door label is only set when a name was passed in.
        if (doorName != null) {
            showKeyName.setText("门禁：" + doorName);
        }
        starttimeLinear.setVisibility(View.VISIBLE);
        starttimeLine.setVisibility(View.VISIBLE);
        endtimeLinear.setVisibility(View.VISIBLE);
        endtimeLine.setVisibility(View.VISIBLE);

        // 确定
        confirmBtn.setOnClickListener(new MildClickListener() {

            @Override
            public void onMildClick(View v) {
                // Name is checked before phone, and only the first empty one is reported;
                // organization may be left empty.
                try {
                    String organization = inputOrganization.getText().toString().trim();
                    String name = inputName.getText().toString().trim();
                    String phone = inputPhone.getText().toString().trim();
                    String startTime = showStartTime.getText().toString();
                    String endTime = showEndTime.getText().toString();

                    if (Utils.isNullString(name)) {
                        Toast.makeText(TempAuthorizeActivity.this,
                                "请输入姓名", Toast.LENGTH_SHORT).show();
                    } else if (Utils.isNullString(phone)) {
                        Toast.makeText(TempAuthorizeActivity.this, "请输入电话号码",
                                Toast.LENGTH_SHORT).show();
                    } else {

                        // Both times are parsed back from the shown text; a ParseException lands
                        // in the catch below, which hides progress and logs.
                        Calendar calendar = Calendar.getInstance();
                        
                        Date date = dateFormat.parse(startTime);
                        calendar.setTime(date);
                        long startTimeMills = calendar.getTimeInMillis();
                        
                        date = dateFormat.parse(endTime);
                        calendar.setTime(date);
                        long endTimeMills = calendar.getTimeInMillis();
                        
                        // verifyTime shows its own toast on rejection; only on success is progress
                        // shown and the request sent. Both times are passed even for a count rule,
                        // and createSmsAuth then leaves them out.
                        if (verifyTime(startTime, endTime)) {
                            showProgress("正在提交...");
                            hideSoftInputFromWindow();
                            createSmsAuth(phone, doorId, startTimeMills, endTimeMills, name, organization, mCurDesc);
                        }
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
        
        mLayoutAuthrule.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                showRulePickerview();
            }
        });
        
        mLayoutTimes.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // With mMaxCount 0 the count list would be empty, so the picker is not opened.
                if (mMaxCount != 0) {
                    showCountPickerview();
                }
            }
        });
    }

    private void parseArguments() {
        doorId = getIntent().getLongExtra(DOOR_ID, 0);
        doorName = getIntent().getStringExtra(DOOR_NAME);
        // Falls back to the dark gradient background when the caller passed none.
        mBackgroundId = getIntent().getIntExtra(EXTRA_BACKGROUND, R.drawable.shape_bg_gradient_dark);
        mMacAddress = getIntent().getStringExtra(EXTRA_MAC);
    }
    
    private void showStartTimePicker() {
        // The dialog is built once, on first open, starting at that moment, and reused afterwards.
        if (startTimePickerDialog == null) {
            Calendar calendar = Calendar.getInstance();
            startTimePickerDialog = new DateTimePickerDialog(this, new DateTimePickerDialog.OnConfirmClickedListener() {

                @Override
                public void onConfirmClicked() {
                    // The start time is taken as picked with no range check; the window is checked
                    // when an end is picked and again on confirm.
                    Calendar calendar = startTimePickerDialog.getCalendar();
                    
                    
                    if (calendar != null) {
                            Date tempDate = calendar.getTime();
                            String dateStr = dateFormat.format(tempDate);
                            showStartTime.setText(dateStr);
                    }
                }

                @Override
                public void onCancelClicked() {

                }
            }, "时间选择", calendar);
        }
        
        startTimePickerDialog.show();
    }
    
    
    private void showEndTimePicker() {
        if (endTimePickerDialog == null) {
            Calendar calendar = Calendar.getInstance();
            
            // The end dialog starts one day ahead, matching the default end text from initView.
            calendar.add(Calendar.DATE, 1);
            
            endTimePickerDialog = new DateTimePickerDialog(this, new DateTimePickerDialog.OnConfirmClickedListener() {

                @Override
                public void onConfirmClicked() {
                    // The new end is checked against the start currently shown; if verifyTime
                    // rejects it, the end text stays as it was and the toast explains why.
                    String startTime = showStartTime.getText().toString();
                    
                    Calendar calendar = endTimePickerDialog.getCalendar();
                    
                    if (calendar != null) {
                        Date endDate = calendar.getTime();
                        String endTime = dateFormat.format(endDate);
                        
                        if (verifyTime(startTime, endTime)) {
                            Date tempDate = calendar.getTime();
                            String dateStr = dateFormat.format(tempDate);
                            showEndTime.setText(dateStr);
                        }
                    }
                }

                @Override
                public void onCancelClicked() {

                }
            }, "时间选择", calendar);
        }
        
        endTimePickerDialog.show();
    }
    
    private void showPickerview() {
        // Picker created once and added to the activity's content root; the data and listener are
        // set again on every open so the list follows descList.
        if (mPickerView == null) {
            mPickerView = new PickerView(TempAuthorizeActivity.this);
            View view = mPickerView.getView();
            ViewGroup rootView = (ViewGroup) TempAuthorizeActivity.this.getWindow().getDecorView()
                    .findViewById(android.R.id.content);
            rootView.addView(view);
            mPickerView.setCancelButtonVisibility(true);
            mPickerView.setPositiveTextColor(getResources().getColor(R.color.sdk_color_099));
        }

        mPickerView.setDataList(descList);
        mPickerView.setOnPositiveClickListener(new PickerView.OnPositiveClickListener() {

            @Override
            public void onClick(int index) {

                // The picked description becomes mCurDesc, which createSmsAuth sends; a blank is
                // shown if the item is null.
                mCurDesc = mPickerView.getItem(index);
                mTvDesc.setText(mCurDesc == null ? " " : mCurDesc);
            }
        });

        mPickerView.show();
    }
    
    private void showRulePickerview() {
        if (mRulePickerView == null) {
            mRulePickerView = new PickerView(TempAuthorizeActivity.this);
            View view = mRulePickerView.getView();
            ViewGroup rootView = (ViewGroup) TempAuthorizeActivity.this.getWindow().getDecorView()
                    .findViewById(android.R.id.content);
            rootView.addView(view);
            mRulePickerView.setCancelButtonVisibility(true);
            mRulePickerView.setPositiveTextColor(getResources().getColor(R.color.sdk_color_099));
        }

        // Order matters: index 0 means time window and index 1 means count, as the listener below
        // maps them.
        ruleList.clear();
        ruleList.add("根据有效期");
        ruleList.add("根据次数");

        mRulePickerView.setDataList(ruleList);
        mRulePickerView.setOnPositiveClickListener(new PickerView.OnPositiveClickListener() {
            @Override
            public void onClick(int index) {
                if (index == 0) {
                    mCurChooseType = TYPE_TIME;
                    mHandler.sendEmptyMessage(MSG_03);
                } else if (1 == index) {
                    mCurChooseType = TYPE_COUNT;
                    mHandler.sendEmptyMessage(MSG_04);
                }
            }
        });

        mRulePickerView.show();
    }
    
    private void showCountPickerview() {
        if (mCountPickerView == null) {
            mCountPickerView = new PickerView(TempAuthorizeActivity.this);
            View view = mCountPickerView.getView();
            ViewGroup rootView = (ViewGroup) TempAuthorizeActivity.this.getWindow().getDecorView()
                    .findViewById(android.R.id.content);
            rootView.addView(view);
            mCountPickerView.setCancelButtonVisibility(true);
            mCountPickerView.setPositiveTextColor(getResources().getColor(R.color.sdk_color_099));
        }

        countList.clear();
        // Builds entries 1 to mMaxCount, e.g. mMaxCount 3 gives 1次, 2次 and 3次; index i stands for
        // i+1 uses, so picking index 1 sets mChooseCount to 2.
        for (int i = 1; i < mMaxCount + 1; i++) {
            countList.add(i + "次");
        }

        mCountPickerView.setDataList(countList);
        mCountPickerView.setOnPositiveClickListener(new PickerView.OnPositiveClickListener() {
            @Override
            public void onClick(int index) {

                mChooseCount = index + 1;
                mTimes.setText("" + mChooseCount);
            }
        });

        mCountPickerView.show();
    }
    
    

    /**
     * Returns true only when both strings parse and the end lies after the start by at most
     * mMaxDuration days; each rejected range shows a toast, while an empty or unparsable string
     * returns false with no message.
     */
    private boolean verifyTime(String startTime, String endTime) {
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            return false;
        }

        boolean reslut = false;
        try {
            Calendar calendar = Calendar.getInstance();
            long startTimeMills, endTimeMills;

            Date date = dateFormat.parse(startTime);
            calendar.setTime(date);
            startTimeMills = calendar.getTimeInMillis();

            date = dateFormat.parse(endTime);
            calendar.setTime(date);
            endTimeMills = calendar.getTimeInMillis();

            // With mMaxDuration 2 the limit is 172,800,000 ms: 10:00 to 11:00 two days later is 49
            // h, or 176,400,000 ms, so it is rejected. Equal start and end fall to the else
            // branch.
            if ((endTimeMills - startTimeMills) > 0) {
                // The cast applies to mMaxDuration before the multiplications, so the product is
                // computed in long; in int, 25 days (2,160,000,000 ms) would overflow past
                // 2,147,483,647.
                if ((endTimeMills - startTimeMills) > (long) mMaxDuration*24*60*60*1000) {
                    Toast.makeText(this, "授权时间不能大于" + mMaxDuration + "天", Toast.LENGTH_SHORT).show();
                } else {
                    reslut = true;
                }
            } else {
                Toast.makeText(this, "结束时间须大于开始时间", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {

        }
        return reslut;
    }
    
    /**
     * Requests the preset descriptions without a progress indicator; the first one returned
     * becomes the default description.
     */
    private void loadDesc() {
        GetShortMessageCommand cmd = new GetShortMessageCommand();
        cmd.setNamespaceId(2);

        GetShortMessagesRequest request = new GetShortMessagesRequest(TempAuthorizeActivity.this, cmd);
        request.setId(REQUEST_GET_SHORT_MESSAGE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }
    
    /**
     * Without a MAC no rule is requested, so the defaults stay: two days, two uses and the time
     * window.
     */
    private void loadRule(String macAddress) {
        if (macAddress != null) {
            showProgress("正在加载...");
            ArrayList<String> tempList = new ArrayList<String>();
            tempList.add(macAddress);
            
            GetDoorAccessByHardwareIdCommand cmd = new GetDoorAccessByHardwareIdCommand();
            // Asks for the door matching this one MAC within the current entity context.
            cmd.setOrganizationId(EntityHelper.getEntityContextId());
            cmd.setHardwareIds(tempList);
            GetDoorAccessByHardwareIdRequest request = new GetDoorAccessByHardwareIdRequest(TempAuthorizeActivity.this, cmd);
            request.setId(REQUEST_RULE);
            request.setRestCallback(this);
            executeRequest(request.call());
        }
    }

    private void createSmsAuth(String phone, long doorId, long startTime,
                               long endTime, String userName, String organization,
                               String description) {
        // Submission needs a phone and a non-zero door id; otherwise only a log line is written.
        if (phone != null && 0 != doorId) {
            CreateDoorVisitorCommand cmd = new CreateDoorVisitorCommand();
            cmd.setPhone(phone);
            cmd.setDoorId(doorId);
            cmd.setNamespaceId(2);
            cmd.setUserName(userName);
            // A count rule sends rule type 1 with mChooseCount; a time rule sends only the
            // millisecond window, and no rule type is set here.
            if (mCurChooseType == TYPE_COUNT) {
                cmd.setAuthRuleType((byte) 1);
                cmd.setTotalAuthAmount(mChooseCount);
            } else {
                cmd.setValidFromMs(startTime);
                cmd.setValidEndMs(endTime);
            }
            
            // A null organization or description is replaced by a single space.
            cmd.setOrganization(organization == null ? " " : organization);
            cmd.setDescription(description == null ? " " : description);

            CreateDoorVistorRequest request = new CreateDoorVistorRequest(this,
                    cmd);
            request.setId(REQUEST_CREATE_SMS_AUTH);
            request.setRestCallback(this);
            executeRequest(request.call());
        }else {
            ELog.i(TAG, "createAuth...参数有null");
        }
        
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result screen is started with this code after a submission; its OK result closes
        // this screen as well.
        if (requestCode == INTENT_REQUEST
                && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        boolean ret = false;
        switch (request.getId()) {

            case REQUEST_CREATE_SMS_AUTH: {
                hideProgress();
                if (request != null && response != null) {
                    if (response != null) {
                        // The result screen gets 0 here on success, while onRestError passes 1 for
                        // a failure.
                        AuthorizeresultActivity.actionActivityForResult(this,
                                INTENT_REQUEST, 0, REQUEST_CREATE_SMS_AUTH);
                    }
                    ret = true;
                }
                break;
            }

            case REQUEST_GET_SHORT_MESSAGE: {
                if (request != null && response != null) {
                    // A missing or empty message list leaves descList and mCurDesc as they were.
                    if (((GetShortMessagesRestResponse) response).getResponse() != null) {
                        List<String> tempList = ((GetShortMessagesRestResponse) response).getResponse().getMessages();
                        if (tempList != null && tempList.size() > 0) {
                            mCurDesc = tempList.get(0);
                            descList.clear();
                            descList.addAll(tempList);
                            mTvDesc.setText(tempList.get(0));
                        }
                    }
                    ret = true;
                }

                break;
            }

            case REQUEST_RULE: {
                hideProgress();
                if (request != null && response != null) {
                    // Only the first door in the response is used.
                    List<DoorAccessDTO> doorAccessList = ((GetDoorAccessByHardwareIdRestResponse) response).getResponse().getDoors();
                    
                    if (doorAccessList != null && doorAccessList.size() > 0) {
                        DoorAccessDTO doorAccessDTO = doorAccessList.get(0);
                        // Null fields fall back to 2 days and 2 uses, and the flags to 0.
                        mMaxDuration = doorAccessDTO.getMaxDuration() == null ? 2 : doorAccessDTO.getMaxDuration();
                        mMaxCount = doorAccessDTO.getMaxCount() == null ? 2 : doorAccessDTO.getMaxCount();
                        mDefualtInvalidDuration = doorAccessDTO.getDefualtInvalidDuration() == null ? 0 : doorAccessDTO.getDefualtInvalidDuration();
                        mEnableAmount = doorAccessDTO.getEnableAmount() == null ? 0 : doorAccessDTO.getEnableAmount();
                        mEnableDuration = doorAccessDTO.getEnableDuration() == null ? 0 : doorAccessDTO.getEnableDuration();
                        // Amount 0 with duration 1 fixes the time window, and amount 1 with
                        // duration 0 fixes count. Any other pair, e.g. both 1 or both 0, lets the
                        // user choose and leaves mCurChooseType as it is.
                        if (mEnableAmount == 0 && 1 == mEnableDuration) {
                            mCurChooseType = TYPE_TIME;
                            mHandler.sendEmptyMessage(MSG_01);
                        }else if (1 == mEnableAmount && mEnableDuration == 0) {
                            mCurChooseType = TYPE_COUNT;
                            mHandler.sendEmptyMessage(MSG_05);
                        }else {
                            mHandler.sendEmptyMessage(MSG_02);
                        }
                    }else {
                        // No matching door: the screen is locked to the time window, with
                        // mCurChooseType left at its current value.
                        mHandler.sendEmptyMessage(MSG_01);
                    }
                    ret = true;
                }
                break;
            }
            default:
                break;
        }
        return ret;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        boolean ret = false;
        switch (request.getId()) {

            case REQUEST_CREATE_SMS_AUTH: {
                hideProgress();
                AuthorizeresultActivity.actionActivityForResult(this,
						INTENT_REQUEST, 1, REQUEST_CREATE_SMS_AUTH);
                ret = false;
                break;
            }

            case REQUEST_RULE: {
                hideProgress();
                break;
            }
            
            default:
                break;
        }
        return ret;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                hideProgress();
                break;
            default:
                break;
        }
    }

}
