/*
 * Shows a centered dialog listing the addresses held in AddressCache and lets the user pick one.
 * Tapping a row makes that address current through AddressHelper.setCurrent and closes the dialog.
 * The constructor builds the window and layout first, then fills the list. Each row shows a check
 * mark only when its id equals the id of the current address.
 */
package com.taltevo.android.vendor.main.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.sdk.widget.NoScrollListView;
import com.taltevo.android.tools.StaticUtils;

import java.util.List;

public class AddressSwitchDialog extends Dialog  {

    private Context mContext;

    private View mRoot;

    private NoScrollListView mListView;
    private AddressAdapter mAdapter;

    private List<AddressModel> mAddressModels;

    /**
     * initView must run before initData, because initData sets the adapter on mListView, which
     * initView finds.
     */
    public AddressSwitchDialog(Context context) {
        super(context);
        mContext = context;
        initView();
        initData();
    }

    private void initView() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // requestFeature has to be called before setContentView, or Android throws an exception,
        // which is why the title is removed before the layout is inflated.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        onWindowAttributesChanged(params);
        setCanceledOnTouchOutside(true);
        // The dialog is four fifths of the display width, and the multiplication runs before the
        // integer division: a 1080-pixel display gives 1080 * 4 / 5 = 864.
        lp.width = StaticUtils.getDisplayWidth() * 4 / 5;

        mRoot = LayoutInflater.from(mContext).inflate(R.layout.dialog_address_switch, null);
        setContentView(mRoot, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mListView = (NoScrollListView) findViewById(R.id.list_my);

        // The inflated layout has a more-action section that this dialog hides.
        findViewById(R.id.layout_more_action).setVisibility(View.GONE);
    }

    private void initData(){
        // The address list is read once, when the dialog is built, so the dialog does not show
        // cache changes made after that.
        mAddressModels = AddressCache.getAll(getContext());
        mAdapter = new AddressAdapter(getContext(), mAddressModels);
        mListView.setAdapter(mAdapter);
    }

    private class AddressAdapter extends BaseAdapter{

        private Context context;
        private LayoutInflater mInflater;
        private List<AddressModel> addressModels;

        public AddressAdapter(Context context, List<AddressModel> addressModels){
            this.context = context;
            this.mInflater = LayoutInflater.from(context);
            this.addressModels = addressModels;
        }

        @Override
        public int getCount() {
            // A null list gives zero rows instead of throwing.
            return addressModels==null?0:addressModels.size();
        }

        @Override
        public AddressModel getItem(int position) {
            // A position at or past the end gives null rather than an exception, and bindView then
            // skips filling the row.
            return addressModels!=null && position<addressModels.size()?addressModels.get(position):null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if(convertView == null){
                convertView = mInflater.inflate(R.layout.list_item_address, parent, false);
            }

            // The ViewHolder is kept in the view's tag, so a recycled row reuses its looked-up
            // children instead of calling findViewById again.
            AddressAdapter.ViewHolder holder = (AddressAdapter.ViewHolder)convertView.getTag();
            if(holder == null){
                holder = new AddressAdapter.ViewHolder(convertView);
                convertView.setTag(holder);
            }

            holder.bindView(getItem(position));

            return convertView;
        }

        private class ViewHolder implements View.OnClickListener{

            private TextView tvName;
            private ImageView ivCheck;
            private AddressModel addressModel;

            public ViewHolder(View itemView){
                tvName = (TextView) itemView.findViewById(R.id.tv_addr);
                ivCheck = (ImageView) itemView.findViewById(R.id.img_check);
                itemView.setOnClickListener(this);
            }

            /**
             * The model is stored for onClick before the null check. With a null model, the text
             * and check mark keep whatever a recycled view showed before.
             */
            public void bindView(AddressModel addressModel){
                this.addressModel = addressModel;
                if(addressModel != null){
                    tvName.setText(addressModel.getName());
                    // The check mark is shown only when a current address exists and its id
                    // matches this row's id; every other row hides it.
                    ivCheck.setVisibility(AddressHelper.getCurrent()!=null && addressModel.getId() == AddressHelper.getCurrent().getId()?View.VISIBLE:View.GONE);
                }
            }
            @Override
            public void onClick(View v) {
                // dismiss here is the enclosing AddressSwitchDialog's method, so picking a row
                // closes the whole dialog after the current address changes.
                AddressHelper.setCurrent(addressModel);
                dismiss();
            }
        }
    }

}
