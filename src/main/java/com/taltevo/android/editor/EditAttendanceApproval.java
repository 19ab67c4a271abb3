/*
 * Lets a form row hold a start and end time in two text fields, loads them from and writes them to
 * JSON through GsonHelper, and validates them for the form. getView inflates the layout once and
 * stores its views; every other method uses those fields, so getView must run before setText,
 * checkValid, getString or the title size methods. Drafts are not kept: both draft hooks do
 * nothing.
 */
package com.taltevo.android.editor;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.general_approval.PostApprovalFormAskForLeaveValue;

/**
 * The time span of an attendance approval (a leave): its start and end time ("yyyy-MM-dd HH:mm"), reported as
 * PostApprovalFormAskForLeaveValue JSON. A required span needs both times, the end not before the start.
 */
public class EditAttendanceApproval extends EditView {

    private final String mTag;
    private final int mId;
    private final boolean mRequired;
    private View mView;
    private TextView mTvStartTitle;
    private TextView mTvEndTitle;
    private EditText mEtStart;
    private EditText mEtEnd;

    public EditAttendanceApproval(String tag, String tagName, int id, boolean required) {
        super(tagName);
        mTag = tag;
        mId = id;
        mRequired = required;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup root) {
        // Cached after the first call, so the same view with the same id and tag comes back each
        // time; the id and tag let the form find this row.
        if (mView == null) {
            mView = inflater.inflate(R.layout.edit_attendance_approval, root, false);
            mView.setId(mId);
            mView.setTag(mTag);
            mTvStartTitle = (TextView) mView.findViewById(R.id.tv_start_title);
            mTvEndTitle = (TextView) mView.findViewById(R.id.tv_end_title);
            mEtStart = (EditText) mView.findViewById(R.id.et_start_time);
            mEtEnd = (EditText) mView.findViewById(R.id.et_end_time);
        }
        return mView;
    }

    public void setHintVisibility(boolean visible) {
        mView.findViewById(R.id.tv_hint).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setText(String json) {
        PostApprovalFormAskForLeaveValue value = GsonHelper.fromJson(json, PostApprovalFormAskForLeaveValue.class);
        // When parsing yields null, both fields keep their text.
        if (value != null) {
            mEtStart.setText(value.getStartTime());
            mEtEnd.setText(value.getEndTime());
        }
    }

    @Override
    public boolean checkValid() {
        if (!mRequired) {
            return true;
        }
        if (TextUtils.isEmpty(mEtStart.getText())) {
            // The error text is the field's title, pointing the user at the empty field.
            mEtStart.setError(mTvStartTitle.getText());
            return false;
        }
        // Compares the strings, which follows time order for the fixed-width, zero-padded format:
        // on the same day "… 09:30" sorts before "… 10:05". An end equal to the start passes,
        // since compareTo gives 0.
        if (TextUtils.isEmpty(mEtEnd.getText()) || mEtEnd.getText().toString().compareTo(mEtStart.getText().toString()) < 0) {
            mEtEnd.setError(mTvEndTitle.getText());
            return false;
        }
        return true;
    }

    @Override
    public boolean isEmpty() {
        // Empty only when both fields are empty; one filled field is enough to count as content.
        return TextUtils.isEmpty(mEtStart.getText()) && TextUtils.isEmpty(mEtEnd.getText());
    }

    @Override
    public void useDraft(String key, SparseArray<String> drafts) {
    }

    @Override
    public void saveDraft(String key, SparseArray<String> drafts) {
    }

    @Override
    public String getString() {
        // Empty fields are written as empty strings, not left out.
        PostApprovalFormAskForLeaveValue value = new PostApprovalFormAskForLeaveValue();
        value.setStartTime(mEtStart.getText().toString());
        value.setEndTime(mEtEnd.getText().toString());
        return GsonHelper.toJson(value);
    }

    @Override
    public int getTitleSize() {
        // Returns the pixel width of the wider title, measured with each title's own paint, so the
        // form can align all rows.
        return (int) Math.max(mTvStartTitle.getPaint().measureText(mTvStartTitle.getText().toString()),
                mTvEndTitle.getPaint().measureText(mTvEndTitle.getText().toString()));
    }

    @Override
    public void setTitleSize(int size) {
        // Both titles get the same width so the two time fields line up.
        mTvStartTitle.setWidth(size);
        mTvEndTitle.setWidth(size);
    }
}
