/*
 * Lists the user's active private groups from the local group cache. After a confirm dialog, it
 * returns the chosen group to the calling activity as a share target. onCreateView builds the
 * adapter over mNCList, and onViewCreated then fills that same list, so the adapter must exist
 * before loadData runs. Tapping a row opens the dialog. Confirming packs the group into the result
 * intent and finishes the hosting activity.
 */
package com.taltevo.android.group.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.contacts.groups.adapter.NCListAdapter;
import com.taltevo.android.sdk.widget.dialog.ShareToContactsActivity;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupPrivacy;

import java.io.Serializable;
import java.util.ArrayList;

public class SharePrivateGroupListFragment extends BaseFragment implements Serializable {
	private ListView mListview;
	private ArrayList<GroupDTO> mNCList = new ArrayList<GroupDTO>();;
	private NCListAdapter mAdater;

	/**
	 * 以activity启动fragment
	 * @param fragment
	 * @param requestCode
	 */
	public static void actionActivityForResult(Fragment fragment, int requestCode) {
		// No arguments are passed, and the result is tied to the given fragment through
		// requestCode.
		FragmentLaunch.launchForResult(fragment, SharePrivateGroupListFragment.class.getName(), null, requestCode);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_nc_list, null);
		setTitle(R.string.contacts_choose_group);
		mListview = (ListView) view.findViewById(R.id.list_nc);
		mAdater = new NCListAdapter(getActivity(), mNCList);
		mListview.setFastScrollEnabled(true);
		mListview.setAdapter(mAdater);
		mListview.setOnItemClickListener(mOnItemSelectedListener);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		loadData();
	}

	private void loadData() {
		// The list is cleared first so that a repeated call replaces the entries rather than
		// appending to them. The adapter holds this same list, so notifyDataSetChanged is enough
		// to redraw it.
		mNCList.clear();
		mNCList.addAll(GroupCacheSupport.getActiveGroup(getActivity(), GroupPrivacy.PRIVATE));
		mAdater.notifyDataSetChanged();
	}
	
	private AdapterView.OnItemClickListener mOnItemSelectedListener = new OnMildItemClickListener() {

		@Override
		public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The group is taken from the adapter by the clicked position and captured as final
			// for the dialog's confirm listener.
			final GroupDTO groupDTO = mAdater.getItem(position);
			// Cancel has no listener and only dismisses the dialog, so only the confirm button
			// leads to confirmShare.
			new AlertDialog.Builder(getActivity())
					.setTitle(R.string.contacts_send_to).setMessage(groupDTO.getName())
					.setNegativeButton(R.string.button_cancel, null)
					.setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							confirmShare(groupDTO);
						}
					}).show();
		}
	};

	private void confirmShare(GroupDTO groupDTO) {
		ShareToContactsActivity.ShareContact sc = new ShareToContactsActivity.ShareContact();
		// The result list holds exactly one entry, built from the group's id with type 2.
		sc.id = groupDTO.getId();
		sc.type = 2;
		ArrayList<ShareToContactsActivity.ShareContact> list = new ArrayList<ShareToContactsActivity.ShareContact>();
		list.add(sc);
		Intent intent = new Intent();
		// The caller must read the list back using the ShareToContactsActivity class name as the
		// extra key.
		intent.putExtra(ShareToContactsActivity.class.getName(), list);

		// The result is set before finish so that it is delivered when the hosting activity
		// closes.
		getActivity().setResult(Activity.RESULT_OK, intent);
		getActivity().finish();
	}
}
