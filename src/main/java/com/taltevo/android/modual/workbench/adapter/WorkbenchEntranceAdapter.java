/*
 * Backs a RecyclerView of workbench entrances, each row showing an icon and a divider and opening
 * the entrance's route when tapped. The ViewHolder keeps the entrance bound last so the click
 * handler knows what to open.
 */
package com.taltevo.android.modual.workbench.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.workbench.model.WorkbenchEntrance;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

import java.util.List;

public class WorkbenchEntranceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The list is held, not copied, so changes made by the caller show up after a notify call.
     */
    private List<WorkbenchEntrance> mWorkbenchEntrances;
    public WorkbenchEntranceAdapter(Context context, List<WorkbenchEntrance> workbenchEntrances){
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mWorkbenchEntrances = workbenchEntrances;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.recycler_item_workbench_entrance, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // A ViewHolder cast is safe because onCreateViewHolder only ever creates this adapter's
        // ViewHolder.
        viewHolder.bindView(position, mWorkbenchEntrances.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mWorkbenchEntrances == null ? 0 : mWorkbenchEntrances.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private NetworkImageView networkImageView;
        private View divider;
        /**
         * Set in bindView and read by onClick; null until the first bind.
         */
        private WorkbenchEntrance entrance;
        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            networkImageView = (NetworkImageView) itemView.findViewById(R.id.imageview);
            divider = (View) itemView.findViewById(R.id.divider);
        }
        public void bindView(int position, WorkbenchEntrance e){
            entrance = e;
            String imageUrl = entrance.getImageUrl();
            // A non-empty image URL wins; the resource id is used only when there is no URL and
            // the id is positive.
            if(!Utils.isNullString(imageUrl)) {
                RequestManager.applyPortrait(networkImageView, imageUrl);
            }else {
                if(entrance.getImageResId() > 0) {
                    networkImageView.setBackgroundResource(e.getImageResId());
                }
            }
            // Hides the divider under the last row only, e.g. with 3 entries position 2 has none.
            divider.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        }
        @Override
        public void onClick(View v) {
            // Does nothing before the first bind. Entries whose router passes Utils.isTaltevoUrl
            // are not opened from here.
            if(null != mContext && null != entrance && !Utils.isTaltevoUrl(entrance.getRouter())) {
                Route route = new Route(mContext, entrance.getRouter());
                Router.open(route);
            }
        }
    }
}
