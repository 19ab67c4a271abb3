/*
 * Shows the cached addresses as a RecyclerView list driven by a cursor. For each row,
 * onBindViewHolderCursor turns the cursor into an AddressModel through AddressCache.build. The
 * holder then parses the model's stored JSON into an AddressUserDTO and picks a family or
 * organization layout from the model's type code. It flags rows awaiting approval and wires a
 * click that opens the matching detail screen with the model's id. The owning screen supplies and
 * swaps the cursor through the CursorRecyclerAdapter base.
 */
package com.taltevo.android.modual.address.adapter;

import android.content.Context;
import android.database.Cursor;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.modual.address.CompanyAddressDetailActivity;
import com.taltevo.android.modual.address.FamilyAddressDetailActivity;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.main.adapter.CursorRecyclerAdapter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.user.AddressSiteDTO;
import com.taltevo.rest.user.AddressUserDTO;
import com.taltevo.rest.user.AddressUserType;

import org.apache.commons.collections.CollectionUtils;

public class MyAddressAdapter extends CursorRecyclerAdapter<MyAddressAdapter.AddressViewHolder> {

    private static final String TAG = MyAddressAdapter.class.getSimpleName();
    private Context context;

    public MyAddressAdapter(Cursor cursor, Context context) {
        super(cursor);
        this.context = context;
    }

    @Override
    public void onBindViewHolderCursor(AddressViewHolder holder, Cursor cursor) {
        // A new AddressModel is built from the cursor on every bind; no per-row result is kept.
        final AddressModel addressModel = AddressCache.build(cursor);
        holder.bindView(addressModel);
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_my_address_list, parent, false);
        // The adapter's context is handed to each holder, which needs it to start the detail
        // activities.
        return new AddressViewHolder(context, view);
    }

    static class AddressViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName;
        private TextView tvCommunityName;
        private TextView tvCount;
        private ImageView icon;

        private ImageView icVerifyingTag;

        private View layoutCommunity;

        private Context context;

        public AddressViewHolder(Context context, View itemView) {
            super(itemView);

            this.context = context;

            icon = (ImageView) findViewById(R.id.icon);
            tvName = (TextView) findViewById(R.id.tv_name);
            tvCommunityName = (TextView) findViewById(R.id.tv_community_name);
            tvCount = (TextView) findViewById(R.id.tv_count);
            icVerifyingTag = (ImageView) findViewById(R.id.ic_verifying);

            layoutCommunity = findViewById(R.id.layout_community);
        }

        /**
         * Shorthand so the constructor's lookups search only this row's itemView.
         */
        private View findViewById(int id) {
            return itemView.findViewById(id);
        }

        public void bindView(final AddressModel model) {
            // The stored JSON is parsed on every bind. If it yields null, an error is logged
            // and the row's texts, verifying tag and click listener are cleared.
            final AddressUserDTO addressUserDTO = GsonHelper.fromJson(model.getAddressJson(), AddressUserDTO.class);
            if (addressUserDTO == null) {
                ELog.e(TAG, "AddressUserDto is null");
                tvName.setText(null);
                tvCommunityName.setText(null);
                icVerifyingTag.setVisibility(View.GONE);
                itemView.setOnClickListener(null);
            } else {
                // Only the first site in the DTO's list is used. It stays null when the list is
                // null or empty, and bindFamily then clears the community text.
                AddressSiteDTO addressSiteDTO = null;
                if (!CollectionUtils.isEmpty(addressUserDTO.getAddressSiteDtos()))
                    addressSiteDTO = addressUserDTO.getAddressSiteDtos().get(0);

                // The layout choice comes from the model's type code, not from the DTO. A type
                // other than FAMILY or ORGANIZATION leaves the icon, name and community views as a
                // recycled row last set them.
                AddressUserType addressUserType = AddressUserType.fromCode(model.getType());
                switch (addressUserType) {
                    case FAMILY:
                        bindFamily(addressUserDTO, addressSiteDTO);
                        break;
                    case ORGANIZATION:
                        bindCompany(addressUserDTO);
                        break;
                    default:
                        break;
                }

                // The handler reads the type again at click time from the same final model, so it
                // opens the family or company detail screen for that row's id; any other type does
                // nothing.
                itemView.setOnClickListener(new MildClickListener() {

                    @Override
                    public void onMildClick(View view) {

                        AddressUserType addressUserType = AddressUserType.fromCode(model.getType());
                        switch (addressUserType) {
                            case FAMILY:
                                FamilyAddressDetailActivity.actionActivity(context, model.getId());
                                break;
                            case ORGANIZATION:
                                CompanyAddressDetailActivity.actionActivity(context, model.getId());
                                break;
                            default:
                                break;
                        }

                    }
                });

                // The tag shows only when the DTO's status code maps to WAITING_FOR_APPROVAL. It
                // is set on every successful bind so that a recycled row does not keep an earlier
                // state.
                icVerifyingTag.setVisibility(GroupMemberStatus.fromCode(addressUserDTO.getStatus()) == GroupMemberStatus.WAITING_FOR_APPROVAL ? View.VISIBLE : View.GONE);
            }
        }

        /**
         * The company layout hides the whole community section, so tvCommunityName and tvCount are
         * left as they were.
         */
        private void bindCompany(AddressUserDTO addressUserDTO) {
            layoutCommunity.setVisibility(View.GONE);
            icon.setImageResource(R.drawable.address_list_company_icon);
            tvName.setText(addressUserDTO.getName());
        }

        private void bindFamily(AddressUserDTO addressUserDTO, AddressSiteDTO addressSiteDTO) {
            layoutCommunity.setVisibility(View.VISIBLE);
            icon.setImageResource(R.drawable.address_list_apartment_icon);
            tvName.setText(addressUserDTO.getName());
            if (addressSiteDTO != null)
                tvCommunityName.setText(addressSiteDTO.getName());
            else
                tvCommunityName.setText(null);
            // The count is hidden for family rows, and nothing in this adapter makes it visible
            // again.
            tvCount.setVisibility(View.GONE);
        }
    }

}
