/*
 * A form field for a leave request that combines a leave-type picker with an attendance approval
 * editor. The leave categories are requested from the server as soon as the field is built. The
 * response can arrive before or after getView, so both paths hand the names to the picker.
 * getString merges the approval editor's JSON with the chosen type name and the id mapped to it.
 */
package com.taltevo.android.editor;

import android.app.Activity;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.editor.rest.ListApprovalCategoriesRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.approval.ApprovalCategoryDTO;
import com.taltevo.rest.general_approval.PostApprovalFormAskForLeaveValue;
import com.taltevo.rest.techpark.punch.PunchListApprovalCategoriesRestResponse;
import com.taltevo.rest.techpark.punch.admin.ListApprovalCategoriesResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class EditAskForLeave extends EditView {
    private Activity activity;

    /**
     * Holds the key constructor argument; the tag argument goes to the superclass instead.
     */
    private String tag;

    private FrameLayout mFlAskForLeave;
    private EditAttendanceApproval askForLeave;
    private FrameLayout mFlAskForLeaveType;
    private EditPickerInput askForLeaveType;
    /**
     * The names keep the server's order, while mRestMap maps each name to its id. With duplicate
     * names the list keeps both, but the map keeps the later id.
     */
    private List<String> mAskForLeaveTypeList;
    private HashMap<String, Long> mRestMap;

    private View mView;

    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    public EditAskForLeave(Activity activity, String key, String tag) {
        super(tag);
        this.activity = activity;
        this.tag = key;
        listApprovalCategories();
    }

    private void listApprovalCategories(){
        ListApprovalCategoriesRequest request = new ListApprovalCategoriesRequest(activity);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                // On error both collections stay null, and the picker is left without a data list.
                PunchListApprovalCategoriesRestResponse rest = (PunchListApprovalCategoriesRestResponse) response;
                ListApprovalCategoriesResponse list = rest.getResponse();
                List<ApprovalCategoryDTO> ListCategory = list.getCategoryList();
                mRestMap = new HashMap<>();
                mAskForLeaveTypeList = new ArrayList<>();
                for (ApprovalCategoryDTO aCategory:ListCategory) {
                    mRestMap.put(aCategory.getCategoryName(),aCategory.getId());
                    mAskForLeaveTypeList.add(aCategory.getCategoryName());
                }
                if (askForLeaveType != null) {
                    askForLeaveType.setDataList(mAskForLeaveTypeList);
                }
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String message) {
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {

            }
        });
        RestRequestManager.addRequest(request.call(),this);
    }
    @Override
    public View getView(LayoutInflater inflater, ViewGroup root) {
        // Built once; later calls return the same view without recreating the child editors.
        if (mView == null) {
            mView = inflater.inflate(R.layout.topic_editer_ask_for_leave ,root, false);

            // 请假类型
            askForLeaveType = new EditPickerInput(activity,0 , tag, tagName, "请假类型", "", "", true);
            if (mAskForLeaveTypeList != null) {
                askForLeaveType.setDataList(mAskForLeaveTypeList);
            }
            View askForLeaveTypeView = askForLeaveType.getView(inflater,root);
            // Writes "*" into the picker's tv_is_important view, marking the type as required.
            TextView tvType = (TextView) askForLeaveTypeView.findViewById(R.id.tv_is_important);
            tvType.setText("*");
            mFlAskForLeaveType = (FrameLayout) mView.findViewById(R.id.frame_ask_for_leave_type);
            mFlAskForLeaveType.addView(askForLeaveTypeView);

            //请假
            askForLeave = new EditAttendanceApproval(tag, tagName,0, true);
            mFlAskForLeave = (FrameLayout) mView.findViewById(R.id.frame_ask_for_leave);
            View askForLeaveView = askForLeave.getView(inflater, root);
            mFlAskForLeave.addView(askForLeaveView);
            askForLeave.setHintVisibility(false);
        }
        return mView;
    }

    @Override
    public boolean checkValid() {
        // Both checks are evaluated before combining, so each child runs its own validation.
        boolean validType = askForLeaveType.checkValid();
        boolean validAskForLeave = askForLeave.checkValid();
        return validType && validAskForLeave;
    }

    @Override
    public boolean isEmpty() {
        // A hidden field counts as empty. mView must already exist, so getView has to run first.
        if (mView.getVisibility() != View.VISIBLE) {
            return true;
        }
        // Empty only when neither the type nor the approval part has input.
        return askForLeaveType.isEmpty() && askForLeave.isEmpty();
    }

    @Override
    public void useDraft(String s, SparseArray<String> sparseArray) {
    }

    @Override
    public void saveDraft(String s, SparseArray<String> sparseArray) {
    }

    @Override
    public String getString() {
        String valueStr = askForLeave.getString();
        PostApprovalFormAskForLeaveValue value = GsonHelper.fromJson(valueStr,
                PostApprovalFormAskForLeaveValue.class);
        String typeName = askForLeaveType.getString();
        // If the categories never loaded, the map is empty and the lookup yields a null id.
        if (mRestMap == null) {
            mRestMap = new HashMap<>();
        }
        // Example: with categories {"年假" → 7}, picking "年假" gives restId 7 and restName "年假"; a
        // name not in the map gives restId null.
        Long reatId = mRestMap.get(typeName);

        value.setRestId(reatId);
        value.setRestName(typeName);
        return GsonHelper.toJson(value);
    }

    public String getTag(){
        return this.tag;
    }

    public void setText(String s) {
        PostApprovalFormAskForLeaveValue value = GsonHelper.fromJson(s,
                PostApprovalFormAskForLeaveValue.class);
        // The approval editor gets the whole JSON, and the picker gets only restName from it.
        askForLeave.setText(s);
        askForLeaveType.setText(value.getRestName());
    }

    @Override
    public int getTitleSize() {
        int leftSize = askForLeaveType.getTitleSize();
        int rightSize = askForLeave.getTitleSize();
        // Reports the larger of the two title widths; setTitleSize then gives both children the
        // same size.
        return leftSize>rightSize?leftSize:rightSize;
    }

    @Override
    public void setTitleSize(int size) {
        askForLeaveType.setTitleSize(size);
        askForLeave.setTitleSize(size);
    }
}
