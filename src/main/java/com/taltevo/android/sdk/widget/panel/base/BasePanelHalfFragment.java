/*
 * Builds its view in code as a white vertical column: the subclass's title view, then a hidden red
 * tip line, then the subclass's inflated content, in that order. initViews runs after the view
 * exists, so subclasses can look up content views there through findViewById. closeDialog acts
 * only when the parent fragment is a DialogFragment, and Builder creates a panel from a class name
 * by reflection.
 */
package com.taltevo.android.sdk.widget.panel.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

/**
 * The content of a half-screen panel: a title row, a warning line and the subclass's layout.
 */
public abstract class BasePanelHalfFragment extends Fragment {

    private TextView mTopTip;

    protected abstract int getContentLayoutResId();

    protected abstract PanelTitleView createPanelTitleView();

    protected abstract void initViews();

    public abstract void hide();

    public abstract void show();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        // A new title view is requested each time the view is created.
        layout.addView(createPanelTitleView().getView());
        mTopTip = new TextView(getContext());
        mTopTip.setTextColor(Color.RED);
        // Padding is given in raw pixels, not dp.
        mTopTip.setPadding(32, 8, 32, 8);
        mTopTip.setVisibility(View.GONE);
        layout.addView(mTopTip);
        // Inflated against the column so the content gets LinearLayout layout params, but attached
        // explicitly, and as the last child.
        layout.addView(inflater.inflate(getContentLayoutResId(), layout, false));
        return layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    public View findViewById(int id) {
        // requireView throws IllegalStateException when no view exists yet or it has been
        // destroyed.
        return requireView().findViewById(id);
    }

    public void showWarningTopTip(String tip) {
        // Must be called after onCreateView, because before that mTopTip is null and this throws
        // NullPointerException.
        mTopTip.setText(tip);
        mTopTip.setVisibility(View.VISIBLE);
    }

    /** Closes the dialog that shows this panel. */
    public void closeDialog() {
        // Does nothing when the panel is not hosted inside a DialogFragment.
        if (getParentFragment() instanceof DialogFragment) {
            ((DialogFragment) getParentFragment()).dismiss();
        }
    }

    /** Names the panel class that a PanelHalfDialog shows. */
    public static class Builder {
        private String panelClassName;

        public Builder setPanelClassName(String panelClassName) {
            this.panelClassName = panelClassName;
            return this;
        }

        public BasePanelHalfFragment build() {
            try {
                // Needs the full name of a panel subclass with a no-argument constructor this
                // class can reach. A null or unknown name, a missing constructor, a failing
                // constructor or a class that is not a panel all surface as this
                // IllegalStateException.
                return (BasePanelHalfFragment) Class.forName(panelClassName).getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("Cannot create panel " + panelClassName, e);
            }
        }
    }
}
