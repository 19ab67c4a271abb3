/*
 * Renders each row of an address cursor as a tappable list entry used to start a new session. The
 * inherited cursor adapter calls onBindViewHolderCursor for each row, which turns the row into an
 * AddressModel and hands it to the holder. The holder decodes the model's stored JSON into an
 * AddressUserDTO to build the label, and wires a click that opens member picking for that address.
 * The list of already chosen member ids is held by reference and passed along on every click.
 */
package com.taltevo.android.message.session;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.vendor.main.adapter.CursorRecyclerAdapter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.user.AddressSiteDTO;
import com.taltevo.rest.user.AddressUserDTO;
import com.taltevo.rest.user.AddressUserType;

import java.util.ArrayList;

public class AddressAdapter extends CursorRecyclerAdapter<AddressAdapter.AddressViewHolder> {

    private static final String TAG = AddressAdapter.class.getSimpleName();
    private Context context;
    private Activity activity;
    // 已经选中的item
    private ArrayList<String> mAttachMemberIds = new ArrayList<>();

    /**
     * Keeps the caller's own list instead of the empty default, so ids the caller adds to it later
     * are still seen by clicks.
     */
    public AddressAdapter(Activity activity, Cursor c, ArrayList<String> attachMemberIds) {
        super(c);
        this.activity = activity;
        this.context = activity;
        this.mAttachMemberIds = attachMemberIds;
    }

    @Override
    public void onBindViewHolderCursor(AddressViewHolder holder, Cursor cursor) {
        AddressModel model = AddressCache.build(cursor);
        holder.bindView(model);
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_create_session_address, parent, false);
        return new AddressViewHolder(activity, view);
    }

    public class AddressViewHolder extends RecyclerView.ViewHolder {

        private Activity activity;
        private TextView tvName;

        public AddressViewHolder(Activity activity, View itemView) {
            super(itemView);

            this.activity = activity;

            tvName = (TextView) findViewById(R.id.tv_name);
        }

        private View findViewById(int id) {
            return itemView.findViewById(id);
        }

        public void bindView(final AddressModel model) {
            AddressUserDTO addressUserDTO = GsonHelper.fromJson(model.getAddressJson(), AddressUserDTO.class);
            // A row whose JSON cannot be parsed yields no DTO; text and click handler are cleared
            // because a recycled holder may still carry the previous row's label and listener.
            if (addressUserDTO == null) {
                ELog.e(TAG, "AddressUserDto is null");
                tvName.setText(null);
                itemView.setOnClickListener(null);
                return;
            }

            // The null check comes first so the comparison only runs on a present type; rows with
            // no type fall through to the plain name below.
            if (addressUserDTO.getType() != null && addressUserDTO.getType() == AddressUserType.FAMILY.getCode()) {
                String communityName = "";
                if (addressUserDTO.getAddressSiteDtos() != null && addressUserDTO.getAddressSiteDtos().size() > 0) {
                    // Only the first site's community name is used; any further sites are ignored.
                    AddressSiteDTO addressSiteDTO = addressUserDTO.getAddressSiteDtos().get(0);
                    if (addressSiteDTO != null) {
                        communityName = addressSiteDTO.getCommunityName();
                    }
                }
                // No separator is inserted: community "A" and name "B" show as "AB", while a
                // community judged empty by Utils.isNullString shows just "B".
                communityName = Utils.isNullString(communityName) ? addressUserDTO.getName() : (communityName + addressUserDTO.getName());
                tvName.setText(communityName);
            } else {
                tvName.setText(addressUserDTO.getName());
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The model is captured at bind time, so a recycled holder always acts on the
                    // row it currently shows, together with the shared chosen-id list.
                    SessionUtils.pickMemberForNewSession(activity, 0, model, mAttachMemberIds);
                }
            });
        }
    }
}
