/*
 * Subclasses supply the section count, the row counts, the items, the view types and the views;
 * the overridden BaseAdapter methods convert each flat position into a pair through locate and
 * delegate to them. Section headers are not placed among the list rows here, and
 * getSectionHeaderView is not called by this adapter. Each lookup walks the sections from the
 * start, so its cost grows with the number of sections.
 */
package com.taltevo.android.sdk.widget.lettersectionslistview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * A ListView adapter over sections of rows: the list shows the rows of every section one after
 * the other, and each list position maps back to a (section, row) pair.
 */
public abstract class BaseSectionsAdapter extends BaseAdapter {

    public abstract int getSectionCount();

    public abstract int getCountForSection(int section);

    public abstract boolean isRowEnabled(int section, int row);

    public abstract int getItemViewType(int section, int position);

    public abstract Object getItem(int section, int position);

    public abstract View getItemView(int section, int position, View convertView, ViewGroup parent);

    public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);

    /**
     * {section, row} of a list position.
     */
    private int[] locate(int position) {
        int section = 0;
        // Skips whole sections until the remaining offset fits, and empty sections are passed
        // over. With counts {2, 3}, position 3 leaves section 0 with 1 and stops in section 1,
        // giving {1, 1}. A position at or past the total returns a section index equal to the
        // section count.
        while (section < getSectionCount() && position >= getCountForSection(section)) {
            position -= getCountForSection(section);
            section++;
        }
        return new int[]{section, position};
    }

    @Override
    public int getCount() {
        int count = 0;
        // Recomputed on every call by summing all the section counts.
        for (int i = 0; i < getSectionCount(); i++) {
            count += getCountForSection(i);
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        int[] at = locate(position);
        return getItem(at[0], at[1]);
    }

    @Override
    public long getItemId(int position) {
        // The id is the flat position, so it changes whenever rows are added or removed before it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        return getItemViewType(at[0], at[1]);
    }

    @Override
    public boolean isEnabled(int position) {
        int[] at = locate(position);
        return isRowEnabled(at[0], at[1]);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int[] at = locate(position);
        return getItemView(at[0], at[1], convertView, parent);
    }
}
