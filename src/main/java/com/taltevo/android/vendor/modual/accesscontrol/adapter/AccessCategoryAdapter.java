/*
 * Binds one row per AccessCategory, reusing recycled rows. It reads the list passed in directly,
 * so changes to that list show after notifyDataSetChanged. setType decides whether a check mark
 * can appear.
 */
package com.taltevo.android.vendor.modual.accesscontrol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.vendor.modual.accesscontrol.AccessGroupingActivity;
import com.taltevo.android.vendor.modual.accesscontrol.model.AccessCategory;

import java.util.ArrayList;

/** Rows of communities or door groups by name; in group mode the selected group is checked. */
public class AccessCategoryAdapter extends BaseAdapter {
	private final LayoutInflater mInflater;
	private final ArrayList<AccessCategory> mDataList;
	/**
	 * Defaults to 0 until setType is called; only AccessGroupingActivity.TYPE_GROUP lets check
	 * marks show.
	 */
	private int mType;

	public AccessCategoryAdapter(Context context, ArrayList<AccessCategory> dataList) {
		mInflater = LayoutInflater.from(context);
		mDataList = dataList;
	}

	public void setType(int type) {
		mType = type;
	}

	@Override
	public int getCount() {
		// A null list is shown as no rows.
		return mDataList == null ? 0 : mDataList.size();
	}

	@Override
	public AccessCategory getItem(int position) {
		return mDataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = mInflater.inflate(R.layout.item_access_category, parent, false);
		}
		AccessCategory category = getItem(position);
		((TextView) view.findViewById(R.id.tv_name)).setText(category.getName());
		// Set on every bind, and hidden in other modes or for unselected rows, so a recycled row
		// never keeps a stale check mark.
		view.findViewById(R.id.img_select).setVisibility(mType == AccessGroupingActivity.TYPE_GROUP && category.isSelect() ? View.VISIBLE : View.GONE);
		return view;
	}
}
