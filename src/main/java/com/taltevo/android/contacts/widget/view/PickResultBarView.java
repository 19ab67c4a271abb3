/*
 * Keeps one avatar view per picked object inside a container, tagged with that object, and a
 * confirm button whose text carries the number of avatars. addElement and delElement change the
 * container and then refresh the button text, so the text tracks the child count. An avatar tap
 * removes the avatar first and then calls onDelElement, so the listener sees the bar already
 * updated; the confirm button only forwards to onConfirm.
 */
package com.taltevo.android.contacts.widget.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;

/**
 * The bar under a contact chooser that shows an avatar for each picked element and a confirm button with the
 * count. Tapping an avatar removes that element and tells the listener.
 */
public class PickResultBarView {

    private final Context mContext;
    private final View mView;
    private final LinearLayout mElements;
    private final Button mBtnConfirm;
    private OnPickBarListener mOnPickBarListener;

    public PickResultBarView(Context context) {
        mContext = context;
        mView = LayoutInflater.from(context).inflate(R.layout.layout_pick_result_bar, null);
        mElements = (LinearLayout) mView.findViewById(R.id.layout_elements);
        mBtnConfirm = (Button) mView.findViewById(R.id.btn_confirm);
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPickBarListener != null) {
                    mOnPickBarListener.onConfirm();
                }
            }
        });
        // Sets the text once at start, so an empty bar already shows a count of 0.
        updateConfirm();
    }

    public View getView() {
        return mView;
    }

    public void setOnPickBarListener(OnPickBarListener listener) {
        mOnPickBarListener = listener;
    }

    public void addElement(final Object object, String url, int bgColor, int defaultRes) {
        // Inflating against mElements without attaching gives the avatar the container's layout
        // params before addView adds it.
        CircleImageView avatar = (CircleImageView) LayoutInflater.from(mContext)
                .inflate(R.layout.item_pick_result_element, mElements, false);
        // The tag is how delElement finds this avatar later through findViewWithTag, which
        // compares with equals; two Contact objects with the same id match.
        avatar.setTag(object);
        avatar.setBackgroundColor(bgColor);
        RequestManager.applyPortrait(avatar, defaultRes, url);
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delElement(object);
                if (mOnPickBarListener != null) {
                    mOnPickBarListener.onDelElement(object);
                }
            }
        });
        mElements.addView(avatar);
        updateConfirm();
    }

    public void delElement(Object object) {
        // Only the first matching view is removed; an unknown object removes nothing but still
        // refreshes the count.
        View element = mElements.findViewWithTag(object);
        if (element != null) {
            mElements.removeView(element);
        }
        updateConfirm();
    }

    private void updateConfirm() {
        mBtnConfirm.setText(mContext.getString(R.string.contacts_pick_confirm, mElements.getChildCount()));
    }

    public interface OnPickBarListener {
        void onConfirm();

        void onDelElement(Object object);
    }
}
