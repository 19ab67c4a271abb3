/*
 * A compound view that inflates the site title layout into itself and shows a formatted site count
 * in its title text. All three constructors run the same init, so the view works whether it is
 * created in code or from XML.
 */
package com.taltevo.android.modual.address;

import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;

public class CompanySiteTitleView extends LinearLayout {
    private TextView tvTitle;

    public CompanySiteTitleView(Context context) {
        super(context);
        init(context);
    }

    public CompanySiteTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CompanySiteTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        // Inflating with attachToRoot true makes the layout's views children of this LinearLayout,
        // so the findViewById that follows searches this view.
        LayoutInflater.from(context).inflate(R.layout.company_site_title_view,this,true);
        tvTitle = (TextView) findViewById(R.id.tv_title);
    }

    public void setCount(int count){
        // The count is passed as the format argument of the string resource, so its placeholder
        // decides how the number appears.
        tvTitle.setText(getContext().getString(R.string.address_company_site_num, count));
    }
}
