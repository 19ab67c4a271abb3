/*
 * Backs a list widget with company site entries. setData swaps in a new list and triggers a
 * redraw. getView inflates or reuses a row, takes its ViewHolder from the row's tag, and fills in
 * the site name plus the community and full-address sections, hiding either section when
 * Utils.isNullString reports its text.
 */
package com.taltevo.android.modual.address.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.tools.Utils;
import com.taltevo.rest.user.AddressSiteDTO;

import java.util.ArrayList;
import java.util.List;

public class CompanySiteAdapter extends BaseAdapter {

    /**
     * Starts as an empty list, so getCount returns 0 before setData is called; setData must not
     * pass null, since getCount calls size on it.
     */
    private List<AddressSiteDTO> addressSiteDTOs = new ArrayList<>();
    private Context context;

    public CompanySiteAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference as is, so later changes to that list show up on the next
     * redraw; notifyDataSetChanged makes the widget rebuild its rows.
     */
    public void setData(List<AddressSiteDTO> addressSiteDTOs) {
        this.addressSiteDTOs = addressSiteDTOs;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return addressSiteDTOs.size();
    }

    @Override
    public AddressSiteDTO getItem(int position) {
        return addressSiteDTOs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a slot rather than a particular site
        // across setData calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_company_site, parent, false);
        }

        ViewHolder holder = getViewHolder(convertView);
        holder.bindView(addressSiteDTOs.get(position));
        return convertView;
    }

    /**
     * The holder is created once per row view and stored in the view's tag, so recycled rows skip
     * the findViewById lookups.
     */
    private ViewHolder getViewHolder(View v) {

        ViewHolder holder = (ViewHolder) v.getTag();
        if(holder == null) {
            holder = new ViewHolder(v);
            v.setTag(holder);
        }

        return holder;
    }

    class ViewHolder {

        TextView tvSiteName;

        TextView tvCommunityName;
        TextView tvAddress;

        View layoutCommunityName;
        View layoutAddress;

        public ViewHolder(View view) {
            tvSiteName = (TextView) view.findViewById(R.id.tv_site_name);
            tvCommunityName = (TextView) view.findViewById(R.id.tv_community_name);
            tvAddress = (TextView) view.findViewById(R.id.tv_address);
            layoutCommunityName = view.findViewById(R.id.layout_community_name);
            layoutAddress = view.findViewById(R.id.layout_address);
        }

        public void bindView(AddressSiteDTO data) {

            tvSiteName.setText(data.getName());

            // Visibility is set in both branches because a recycled row may still carry GONE from
            // an earlier item.
            if(Utils.isNullString(data.getCommunityName())) {
                layoutCommunityName.setVisibility(View.GONE);
            } else {
                layoutCommunityName.setVisibility(View.VISIBLE);
                tvCommunityName.setText(data.getCommunityName());
            }

            if(Utils.isNullString(data.getWholeAddressName())) {
                layoutAddress.setVisibility(View.GONE);
            } else {
                layoutAddress.setVisibility(View.VISIBLE);
                tvAddress.setText(data.getWholeAddressName());
            }
        }

    }
}
