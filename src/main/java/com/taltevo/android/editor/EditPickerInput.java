/*
 * Shows a form row whose value is chosen from a dialog list of strings. getView builds the row
 * once, and a tap on it opens the dialog. Choosing an item goes through setText, which stores the
 * value and shows it in the row. checkValid fails a required field that has no value, and the
 * title width methods let a form line up the titles of its rows.
 */
package com.taltevo.android.editor;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A form field whose value is picked from a list of choices; a required field must have one.
 */
public class EditPickerInput extends EditView {

    private final Activity mActivity;
    private final int mId;
    private final String mTag;
    private final String mTitle;
    private final String mHint;
    private String mText;
    private final boolean mRequired;
    /**
     * The dialog's choices. setDataList keeps the caller's list itself, not a copy, so later
     * changes to it show at the next tap; null becomes an empty list.
     */
    private List<String> mDataList = new ArrayList<>();
    private View mView;
    private TextView mTvTitle;
    private TextView mTvValue;

    public EditPickerInput(Activity activity, int id, String tag, String tagName, String title, String hint, String text,
                           boolean required) {
        super(tagName);
        mActivity = activity;
        mId = id;
        mTag = tag;
        mTitle = title;
        mHint = hint;
        mText = text;
        mRequired = required;
    }

    public void setDataList(List<String> dataList) {
        mDataList = dataList == null ? new ArrayList<String>() : dataList;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup root) {
        // The row is inflated once and cached, so later calls return the same view and ignore the
        // inflater and root they are given.
        if (mView == null) {
            mView = inflater.inflate(R.layout.edit_picker_input, root, false);
            mView.setId(mId);
            mView.setTag(mTag);
            // INVISIBLE rather than GONE keeps the mark's space, so titles of required and
            // optional rows start at the same place.
            mView.findViewById(R.id.tv_is_important).setVisibility(mRequired ? View.VISIBLE : View.INVISIBLE);
            mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
            mTvTitle.setText(mTitle);
            mTvValue = (TextView) mView.findViewById(R.id.tv_value);
            mTvValue.setHint(mHint);
            mTvValue.setText(mText);
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pick();
                }
            });
        }
        return mView;
    }

    private void pick() {
        // The list is copied to an array when the dialog opens and which indexes that array, so
        // changes to the list while the dialog shows don't shift the picked item; an empty list
        // gives a dialog with only its title.
        final String[] items = mDataList.toArray(new String[0]);
        new AlertDialog.Builder(mActivity)
                .setTitle(mTitle)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setText(items[which]);
                    }
                })
                .show();
    }

    public void setText(String text) {
        mText = text;
        if (mTvValue != null) {
            mTvValue.setText(text);
            mTvValue.setError(null);
        }
    }

    @Override
    public boolean checkValid() {
        if (mRequired && isEmpty()) {
            // The error text is the field's title. mTvValue exists only after getView, so the row
            // must be built before this check runs.
            mTvValue.setError(mTitle);
            return false;
        }
        return true;
    }

    @Override
    public boolean isEmpty() {
        return mText == null || mText.length() == 0;
    }

    @Override
    public void useDraft(String key, SparseArray<String> drafts) {
    }

    @Override
    public void saveDraft(String key, SparseArray<String> drafts) {
    }

    @Override
    public String getString() {
        return mText;
    }

    @Override
    public int getTitleSize() {
        // Pixel width of the title text in the title view's paint; mTvTitle is set by getView, so
        // both title size methods need the row built first.
        return (int) mTvTitle.getPaint().measureText(mTitle);
    }

    @Override
    public void setTitleSize(int size) {
        mTvTitle.setWidth(size);
    }
}
