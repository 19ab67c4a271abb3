/*
 * A centered dialog with no title that lists the addresses from
 * AddressCache.getSupportWorkBenchValidAddresses and lets the user pick one as the current
 * workbench organization. The constructor builds the window, the content and the list straight
 * away. The inner adapter shows each entry's display name and puts a check mark on the entry whose
 * id equals WorkbenchHelper.getOrgId(). Tapping a row hands that entry to
 * WorkbenchHelper.setCurrent and closes the dialog.
 */
package com.taltevo.android.modual.workbench.widget;

import android.app.Dialog;
import android.content.Context;
import androidx.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.sdk.widget.NoScrollListView;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.tools.StaticUtils;

import java.util.List;

public class OrganizationSwitchDialog extends Dialog {

    private NoScrollListView mListView;
    private OrganizationAdapter mAdapter;
    private Context mContext;
    private View mRoot;

    public OrganizationSwitchDialog(@NonNull Context context) {
        super(context);
        mContext = context;
        initViews();
    }

    private void initViews(){
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // requestFeature has to run before setContentView further down, because the platform
        // rejects feature requests once content is set.
        window.requestFeature(Window.FEATURE_NO_TITLE);// 取消dialog标题。
        window.setBackgroundDrawableResource(android.R.color.transparent);
        onWindowAttributesChanged(params);
        this.setCanceledOnTouchOutside(true);
        // Integer math multiplies before it divides, so a 1080 px wide display gives 1080 * 4 / 5
        // = 864 px.
        lp.width = StaticUtils.getDisplayWidth() * 4/5;

        // Inflating with a null parent drops the root's layout params, so the params passed to
        // setContentView supply match-parent width and wrap-content height.
        mRoot = LayoutInflater.from(mContext).inflate(R.layout.dialog_company_switch,null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(mRoot, layoutParams);

        mListView = (NoScrollListView) findViewById(R.id.list_company);
        // The list is read once, when the dialog is built; reopening a new dialog instance is what
        // picks up changes to the cache.
        mAdapter = new OrganizationAdapter(getContext(), AddressCache.getSupportWorkBenchValidAddresses(getContext()));
        mListView.setAdapter(mAdapter);

        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes the adapter's own list, so the entry chosen is exactly
                // the one that was drawn in that row.
                WorkbenchHelper.setCurrent(mAdapter.getItem(position));
                dismiss();
            }
        });


    }

    private class OrganizationAdapter extends BaseAdapter{

        private LayoutInflater mInflater;

        private List<AddressModel> organizations;

        public OrganizationAdapter(Context context, List<AddressModel> list){
            mInflater = LayoutInflater.from(context);
            organizations = list;
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows, so the other adapter methods are never asked for an
            // item from a null list.
            return organizations == null ? 0 : organizations.size();
        }

        @Override
        public AddressModel getItem(int position) {
            return organizations.get(position);
        }

        @Override
        public long getItemId(int position) {
            AddressModel model = organizations.get(position);
            // A null entry reports id 0 instead of throwing.
            return model == null ? 0 : model.getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder ;
            // Rows are recycled: only a fresh row is inflated and given a ViewHolder, and a reused
            // row takes its holder back from the tag.
            if (convertView == null){
                convertView = mInflater.inflate(R.layout.list_item_organization_switch, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            }else{
                viewHolder = (ViewHolder)convertView.getTag();
            }

            viewHolder.bindView(getItem(position));

            return convertView;
        }

        private class ViewHolder{

            private TextView tvName;
            private ImageView ivCheck ;

            public ViewHolder(View itemView){
                tvName = (TextView) itemView.findViewById(R.id.tv_name);
                ivCheck = (ImageView) itemView.findViewById(R.id.img_check);
            }

            public void bindView(AddressModel model){
                tvName.setText(model.getDisplayName());
                // The check mark shows only when an organization id is set and its long value
                // equals this entry's id; for example, id 12 against an entry with id 12 is
                // visible. The else branch matters because a recycled row may still carry VISIBLE
                // from another entry.
                if (WorkbenchHelper.getOrgId() != null && WorkbenchHelper.getOrgId().longValue() == model.getId()){
                    ivCheck.setVisibility(View.VISIBLE);
                }else{
                    ivCheck.setVisibility(View.GONE);
                }
            }
        }
    }
}
