/*
 * Draws a column of section labels and maps touches back to list positions. setData supplies the
 * target ListView with parallel lists of labels and starting positions. itemHeight and top lay the
 * labels out as a vertically centred block, and onTouchEvent inverts the same formula to find the
 * touched label. While the finger is down the list jumps to that section and, for a
 * LetterSectionsListView, shows a preview of the label; lifting or cancelling clears it.
 */
package com.taltevo.android.sdk.widget.pinnedsectionlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.taltevo.android.sdk.widget.lettersectionslistview.LetterSectionsListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical bar of section letters; touching a letter scrolls the list to its section.
 */
public class IndexBarView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ListView listView;
    /**
     * Parallel to positions: the label at index i belongs to list position positions.get(i).
     */
    private List<String> values = new ArrayList<>();
    private List<Integer> positions = new ArrayList<>();

    public IndexBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12 sp converted to pixels; the bar width and row height both derive from this size.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(ListView listView, ArrayList<String> values, ArrayList<Integer> positions) {
        this.listView = listView;
        this.values = values;
        this.positions = positions;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is twice the text size; height is the size the parent offers, whatever the spec
        // mode.
        setMeasuredDimension((int) (paint.getTextSize() * 2), MeasureSpec.getSize(heightMeasureSpec));
    }

    private float itemHeight() {
        // Each row is 1.5 times the text size, shrunk when the labels don't all fit. For example,
        // text 36 px, height 600 and 26 labels give min(54, 23.08) = 23.08. With no labels the
        // height is 1, which avoids dividing by zero.
        return values.isEmpty() ? 1 : Math.min(paint.getTextSize() * 1.5f, (float) getHeight() / values.size());
    }

    private float top() {
        // Centres the block: 10 rows of 54 px in a 900 px view start at (900 - 540) / 2 = 180.
        return (getHeight() - itemHeight() * values.size()) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < values.size(); i++) {
            // The baseline sits 0.8 of a row below the row's top, which keeps the glyph inside its
            // row.
            canvas.drawText(values.get(i), getWidth() / 2f, top() + itemHeight() * (i + 0.8f), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (values.isEmpty() || listView == null) {
            return false;
        }
        // Clamped so touches above or below the block pick the first or last label. For example, y
        // 100 with top 180 and rows of 54 gives (int) -1.48 = -1, clamped to 0.
        int index = Math.max(0, Math.min(values.size() - 1, (int) ((event.getY() - top()) / itemHeight())));
        // Up and cancel end the gesture: the list does not scroll, and passing null clears the
        // preview.
        boolean up = event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL;
        if (!up) {
            listView.setSelection(positions.get(index));
        }
        if (listView instanceof LetterSectionsListView) {
            ((LetterSectionsListView) listView).showPreview(up ? null : values.get(index));
        }
        // Consuming every event keeps the move and up events of the gesture coming here.
        return true;
    }
}
