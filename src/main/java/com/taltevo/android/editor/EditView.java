package com.taltevo.android.editor;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One field of a form editor: it builds its view, checks and reports its value as a string, and lines its title up
 * with the other fields.
 */
public abstract class EditView {

    protected String tagName;

    public EditView(String tagName) {
        this.tagName = tagName;
    }

    public abstract View getView(LayoutInflater inflater, ViewGroup root);

    public abstract boolean checkValid();

    public abstract boolean isEmpty();

    public abstract void useDraft(String key, SparseArray<String> drafts);

    public abstract void saveDraft(String key, SparseArray<String> drafts);

    public abstract String getString();

    public abstract int getTitleSize();

    public abstract void setTitleSize(int size);
}
