/*
 * A ViewPager over a copied list of QrKey. Its adapter builds a plain LinearLayout page for each
 * position when the pager asks for one, keeps it in mPages, and has the DisplayContentListener
 * fill it. Because getItemPosition answers POSITION_NONE, each setData makes the pager drop and
 * rebuild its live pages, so content comes from the listener again. mShowFloor and the listener
 * are read only while a page is built, so set them before setData. onMeasure gives a wrap_content
 * pager the height of its tallest attached page.
 */
package com.taltevo.android.vendor.modual.accesscontrol.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.vendor.modual.accesscontrol.model.QrKey;

import java.util.ArrayList;

/**
 * Pages through the doors, one QR code a page. Each page is filled by the DisplayContentListener
 * with its views: the QR image (R.id.qr_iv), the title, the floor row and the floor text.
 */
public class Gallery extends ViewPager {

    /**
     * Fired through onPageSelected, so a change of page reports the new index, but the first page
     * shown does not.
     */
    public interface OnGalleryPageChangeListener {
        void onPageChange(int index);
    }

    /**
     * views holds the QR image, title, floor row and floor text, in that order, taken from the
     * page's tag.
     */
    public interface DisplayContentListener {
        void displayContent(int position, View... views);
    }

    /**
     * A copy owned by the gallery; later changes to the caller's list are not seen until setData
     * is called again.
     */
    private final ArrayList<QrKey> mData = new ArrayList<>();
    /**
     * Holds only the pages the pager currently has instantiated, keyed by position; destroyItem
     * removes them.
     */
    private final SparseArray<View> mPages = new SparseArray<>();
    /**
     * Read in createPage only; changing it does not touch pages that already exist.
     */
    private boolean mShowFloor;
    private DisplayContentListener mDisplayContentListener;

    public Gallery(Context context) {
        this(context, null);
    }

    public Gallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mData.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is the page view itself, as returned by instantiateItem.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = createPage(position);
                mPages.put(position, page);
                container.addView(page);
                display(position, page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
                mPages.remove(position);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // Makes every notifyDataSetChanged destroy and re-create all pages, so stale
                // content never survives a data change.
                return POSITION_NONE;
            }
        });
    }

    private View createPage(int position) {
        Context c = getContext();
        // 240 dp in pixels, truncated: at density 2.0 this gives 480 px.
        int qrSize = (int) (240 * getResources().getDisplayMetrics().density);
        LinearLayout page = new LinearLayout(c);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView title = new TextView(c);
        title.setTextSize(18);
        ImageView qr = new ImageView(c);
        qr.setId(R.id.qr_iv);
        LinearLayout floor = new LinearLayout(c);
        TextView floorText = new TextView(c);
        floor.addView(floorText);
        // Raw pixels, not dp, so the gap shrinks on denser screens.
        floor.setPadding(0, 24, 0, 24);
        floor.setVisibility(mShowFloor ? VISIBLE : GONE);
        page.addView(title);
        page.addView(qr, new LinearLayout.LayoutParams(qrSize, qrSize));
        page.addView(floor);
        // The tag array order is the contract with DisplayContentListener; reordering it changes
        // which view each index refers to.
        page.setTag(new View[]{qr, title, floor, floorText});
        return page;
    }

    private void display(int position, View page) {
        if (mDisplayContentListener != null) {
            // With no listener set, a page keeps its empty views until it is rebuilt.
            mDisplayContentListener.displayContent(position, (View[]) page.getTag());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // An UNSPECIFIED height lets each attached page report its natural height rather than
            // the parent's limit.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // Only a non-exact height is replaced: pages of 400 and 520 px make the pager exactly 520
        // px, while a fixed layout height is kept.
        if (height > 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setData(ArrayList<QrKey> data) {
        // Passing mData itself skips clear(), which would empty the list before addAll; null
        // leaves the gallery empty.
        if (data != mData) {
            mData.clear();
            if (data != null) {
                mData.addAll(data);
            }
        }
        getAdapter().notifyDataSetChanged();
    }

    public void showChoosenFloor(boolean show) {
        mShowFloor = show;
    }

    /**
     * Each call adds another listener; earlier ones stay registered.
     */
    public void setOnGalleryPageChangeListener(final OnGalleryPageChangeListener listener) {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                listener.onPageChange(position);
            }
        });
    }

    public void setDisplayContentListener(DisplayContentListener listener) {
        mDisplayContentListener = listener;
    }

    /** Lays out and redraws the pages on screen, keeping what the caller set on them. */
    public void refresh() {
        // Touches only the pages alive now; pages created later are filled by the listener anyway.
        for (int i = 0; i < mPages.size(); i++) {
            mPages.valueAt(i).requestLayout();
            mPages.valueAt(i).invalidate();
        }
    }

    public int getCurSelectIndex() {
        return getCurrentItem();
    }

    public View getCurView(int position) {
        // Null when the page at that position is not instantiated.
        return mPages.get(position);
    }
}
