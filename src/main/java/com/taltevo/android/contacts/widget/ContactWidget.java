/*
 * Wraps a ListView that shows contacts from a sorted key-to-list map, flattened into rows where a
 * String row is a section header and a Contact row is a contact. setData copies the map and calls
 * buildRows, which rebuilds the row list and refreshes the adapter. On every bind the adapter
 * reads that row list, the shared choose map and the attach list. Taps and long taps become
 * OnItemListener calls whose positions leave out header views. The widget fills the choose map on
 * its own only in single-choose mode; in multi-choose the listener must call checkContact or
 * unCheckContact to change the check marks.
 */
package com.taltevo.android.contacts.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.tools.DeviceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A contact list: contacts grouped under their index letters (with optional section headers), rows shaped by
 * ContactViewType. In CONTACTS_SINGLECHOOSE mode a tap chooses the contact; in NEIGHBOR_MULTICHOOSE mode a tap asks
 * the listener, which checks or unchecks it; contacts of the attach list are shown checked and can't be changed.
 */
public class ContactWidget {

    private final Context mContext;
    private final ListView mListView;
    /**
     * Created with the widget and handed to the ListView in the constructor; it reads mRows,
     * mChooseMap and mAttachList of this widget.
     */
    private final ContactAdapter mAdapter = new ContactAdapter();
    private ContactViewType mContactViewType;
    private boolean mSectionHeaderEnable;
    private OnItemListener mOnItemListener;
    /**
     * Rows in display order: a String is a section header, a Contact is a contact row. Only
     * buildRows writes it.
     */
    private final List<Object> mRows = new ArrayList<>();
    /**
     * A TreeMap, so groups appear in ascending key order; for example keys B, A, # come out as #,
     * A, B, since '#' sorts before letters.
     */
    private Map<String, List<Contact>> mData = new TreeMap<>();
    /**
     * Chosen contacts keyed by String.valueOf(contact id), so two Contact objects with the same id
     * share one entry.
     */
    private final HashMap<String, Contact> mChooseMap = new HashMap<>();
    /**
     * User ids, as strings, of contacts shown checked and disabled; never null, since
     * setAttachList replaces null with an empty list.
     */
    private List<String> mAttachList = new ArrayList<>();

    public ContactWidget(Context context, ContactViewType type) {
        this(context, type, true);
    }

    public ContactWidget(Context context, ContactViewType type, boolean sectionHeaderEnable) {
        mContext = context;
        mContactViewType = type;
        mSectionHeaderEnable = sectionHeaderEnable;
        mListView = new ListView(context);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Header views, added with null data, and section rows yield non-Contact items
                // here, so only contact rows go on.
                Object item = parent.getItemAtPosition(position);
                if (item instanceof Contact) {
                    // Header views shift adapter positions, so the header count is subtracted;
                    // with one header, the first contact row at list position 1 is reported as 0.
                    onContactClick(position - mListView.getHeaderViewsCount(), (Contact) item);
                }
            }
        });
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                if (item instanceof Contact && mOnItemListener != null) {
                    // Returning true consumes the long press so no click follows; non-contact rows
                    // or a missing listener return false.
                    mOnItemListener.onItemLongClick(position - mListView.getHeaderViewsCount(), id, (Contact) item);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Acts by the current view type: single-choose replaces the whole choose map with this contact
     * before telling the listener, multi-choose only reports the wanted state, and any other type
     * reports a plain click.
     */
    private void onContactClick(int position, Contact contact) {
        switch (mContactViewType) {
            case CONTACTS_SINGLECHOOSE:
                // Clearing first keeps at most one entry, so tapping a second contact drops the
                // first.
                mChooseMap.clear();
                mChooseMap.put(String.valueOf(contact.getId()), contact);
                mAdapter.notifyDataSetChanged();
                if (mOnItemListener != null) {
                    mOnItemListener.onItemCheck(position, contact, true);
                }
                break;
            case NEIGHBOR_MULTICHOOSE:
                // Attached contacts can't be toggled, so their taps go nowhere; the isCheck flag
                // is the opposite of whether the id is already in the choose map.
                if (!isAttached(contact) && mOnItemListener != null) {
                    mOnItemListener.onItemCheck(position, contact, !mChooseMap.containsKey(String.valueOf(contact.getId())));
                }
                break;
            default:
                if (mOnItemListener != null) {
                    mOnItemListener.onItemClick(position, contact.getId(), contact);
                }
                break;
        }
    }

    private boolean isAttached(Contact contact) {
        // A contact with no user id is never attached; matching is by the string form of the user
        // id, so user id 42 matches the entry "42".
        return contact.getUserId() != null && mAttachList.contains(String.valueOf(contact.getUserId()));
    }

    public View getView() {
        return mListView;
    }

    public void setSectionHeaderEnable(boolean enable) {
        mSectionHeaderEnable = enable;
        // Header rows live in mRows, so a change rebuilds the rows rather than only redrawing.
        buildRows();
    }

    public void setIndexBarVisibility(boolean visible) {
        mListView.setFastScrollEnabled(visible);
    }

    public void addHeader(View header) {
        // Passing false makes the header unselectable; its item is null, which both click
        // listeners skip.
        mListView.addHeaderView(header, null, false);
    }

    public void addFooter(View footer) {
        mListView.addFooterView(footer, null, false);
    }

    public void setOnItemListener(OnItemListener listener) {
        mOnItemListener = listener;
    }

    public void setContactType(ContactViewType type) {
        mContactViewType = type;
        // Only a redraw: the row list doesn't depend on the view type, but check boxes and call
        // buttons do. The choose map is kept as it is.
        mAdapter.notifyDataSetChanged();
    }

    public void setAttachList(ArrayList<String> attachList) {
        mAttachList = attachList == null ? new ArrayList<String>() : attachList;
        mAdapter.notifyDataSetChanged();
    }

    public void setData(Map<String, List<Contact>> data) {
        // The entries are copied into a new TreeMap, so later changes to the caller's map (though
        // not to its lists) aren't seen until setData runs again.
        mData = new TreeMap<>(data);
        buildRows();
    }

    public void setData(List<Contact> contacts) {
        mData = new TreeMap<>();
        // The empty key groups everything without a section header, since buildRows skips headers
        // for zero-length keys.
        mData.put("", contacts);
        buildRows();
    }

    /**
     * The number of contacts shown.
     */
    public int getCount() {
        // Counts contact rows only, so section headers, list headers and footers are left out.
        int count = 0;
        for (Object row : mRows) {
            if (row instanceof Contact) {
                count++;
            }
        }
        return count;
    }

    public void checkContact(Contact contact) {
        // Putting by id replaces any contact stored under the same id; the widget redraws but
        // doesn't call the listener.
        mChooseMap.put(String.valueOf(contact.getId()), contact);
        mAdapter.notifyDataSetChanged();
    }

    public void unCheckContact(Contact contact) {
        mChooseMap.remove(String.valueOf(contact.getId()));
        mAdapter.notifyDataSetChanged();
    }

    public Map<String, Contact> getChooseMap() {
        // Returns the live map, not a copy, so changes by the caller show at the next redraw.
        return mChooseMap;
    }

    /**
     * Walks the groups in key order and appends, for each group, its header (when enabled and the
     * key isn't empty) followed by its contacts.
     */
    private void buildRows() {
        mRows.clear();
        for (Map.Entry<String, List<Contact>> entry : mData.entrySet()) {
            boolean header = false;
            for (Contact contact : entry.getValue()) {
                // The header is added just before the first contact, so a group with an empty list
                // adds none; for example groups A:[x, y] and B:[] give the rows A, x, y.
                if (mSectionHeaderEnable && !header && entry.getKey().length() > 0) {
                    mRows.add(entry.getKey());
                    header = true;
                }
                mRows.add(contact);
            }
        }
        // The adapter reads mRows directly, so this call has to follow every change to it.
        mAdapter.notifyDataSetChanged();
    }

    private class ContactAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mRows.size();
        }

        @Override
        public Object getItem(int position) {
            return mRows.get(position);
        }

        @Override
        public long getItemId(int position) {
            Object row = mRows.get(position);
            // Section rows get -1; contact rows use the contact id, which the long-press listener
            // passes on.
            return row instanceof Contact ? ((Contact) row).getId() : -1;
        }

        @Override
        public int getViewTypeCount() {
            // Two view types keep recycled section views and contact views apart, so each
            // convertView handed to getView matches its row: type 0 for contacts, 1 for headers.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return mRows.get(position) instanceof Contact ? 0 : 1;
        }

        @Override
        public boolean isEnabled(int position) {
            // Disabled header rows can't be tapped, so item clicks only ever reach contacts.
            return mRows.get(position) instanceof Contact;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Object row = mRows.get(position);
            if (!(row instanceof Contact)) {
                // A recycled section view is reused as is; the cast below needs the section
                // layout's root to be a TextView.
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_contact_section, parent, false);
                }
                ((TextView) convertView).setText((String) row);
                return convertView;
            }
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_contact, parent, false);
            }
            final Contact contact = (Contact) row;
            ((TextView) convertView.findViewById(R.id.tv_name)).setText(contact.getDisplayName());
            ((TextView) convertView.findViewById(R.id.tv_phone)).setText(contact.getPhone());
            RequestManager.applyPortrait((CircleImageView) convertView.findViewById(R.id.img_avatar),
                    R.drawable.user_avatar_icon, contact.getAvatar());
            CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.cb_contact);
            // Check boxes show only in the two choose modes.
            boolean choose = mContactViewType == ContactViewType.CONTACTS_SINGLECHOOSE
                    || mContactViewType == ContactViewType.NEIGHBOR_MULTICHOOSE;
            checkBox.setVisibility(choose ? View.VISIBLE : View.GONE);
            // Check state is set on every bind because recycled rows keep the previous row's
            // state; attached contacts show checked whether or not they are in the choose map.
            checkBox.setChecked(isAttached(contact) || mChooseMap.containsKey(String.valueOf(contact.getId())));
            // Disabled for attached contacts; in multi-choose mode onContactClick also ignores
            // their taps.
            checkBox.setEnabled(!isAttached(contact));
            View call = convertView.findViewById(R.id.tv_call);
            // The call button needs both the call mode and a non-null phone.
            boolean callable = mContactViewType == ContactViewType.ENTERPRISECONTACT_WITH_CALL && contact.getPhone() != null;
            call.setVisibility(callable ? View.VISIBLE : View.GONE);
            // A fresh listener is set on every bind so a recycled row calls the phone of the
            // contact it now shows.
            call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DeviceUtils.call(mContext, contact.getPhone());
                }
            });
            return convertView;
        }
    }

    public interface OnItemListener {
        void onItemClick(int position, long id, Contact contact);

        void onItemCheck(int position, Contact contact, boolean isCheck);

        void onItemLongClick(int position, long id, Contact contact);
    }
}
