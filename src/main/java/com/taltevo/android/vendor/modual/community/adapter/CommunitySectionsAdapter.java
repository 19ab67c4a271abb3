/*
 * Shows a map of section keys to community lists as a lettered, sectioned list. Sections appear in
 * the order the map's key set yields them. The section whose key matches the localized nearby
 * string gets a special row that reflects the current locate status and can ask the registered
 * listener to relocate. Every other row uses the plain community layout. setData replaces the data
 * and then calls updateIndexBarView, which computes the index-bar labels and their starting list
 * positions in the task's background step and hands them to the IndexBarView in onPostExecute.
 * Section header views are empty placeholders, so the section label is drawn inside the first row
 * of each section.
 */
package com.taltevo.android.vendor.modual.community.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.sdk.widget.lettersectionslistview.BaseSectionsAdapter;
import com.taltevo.android.sdk.widget.lettersectionslistview.LetterSectionsListView;
import com.taltevo.android.sdk.widget.pinnedsectionlistview.IndexBarView;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.common.TrueOrFalseFlag;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunitySectionsAdapter extends BaseSectionsAdapter {
    /**
     * Only two row kinds exist, which is why getViewTypeCount returns 2 and getItemViewType
     * returns only these values.
     */
    private static final int VIEW_TYPE_NORMAL = 0;// 普通社区
    private static final int VIEW_TYPE_NEARBY = 1;// 附近位置

    /**
     * The annotation has source retention, so it only constrains what may be passed to
     * setLocateStatus and stored in mLocateStatus at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LOCATE_STATUS {
        int LOCATING = 0;
        int FAILED = 1;
        int SUCCESS = 2;
    }

    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * Section index i in every adapter method refers to the key at position i of this list.
     */
    private ArrayList<String> mSectionsArray = new ArrayList<>();
    /**
     * Maps each section key to the rows shown under it. A key with no list, or a null list, counts
     * as an empty section.
     */
    private Map<String, List<CommunityModel>> mSectionsDict = new HashMap<>();

    /**
     * Starts as LOCATING, so the nearby row shows the locating text until setLocateStatus is
     * called.
     */
    private @LOCATE_STATUS
    int mLocateStatus = LOCATE_STATUS.LOCATING;

    private LetterSectionsListView mListView;
    private ViewGroup mHeader;
    private IndexBarView mIndexBarView;

    /**
     * 构造
     */
    public CommunitySectionsAdapter(Context context, LetterSectionsListView listView, ViewGroup header, IndexBarView indexBarView) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mListView = listView;
        mIndexBarView = indexBarView;
        mHeader = header;
    }

    /**
     * A null argument keeps the previous data. The index bar is still recomputed in that case.
     */
    public synchronized void setData(Map<String, List<CommunityModel>> mapData) {
        if (mapData != null) {
            mSectionsDict = mapData;
            // The key list is a snapshot of the key set at this moment, so its order follows the
            // map's iteration order. Keys added to the map later do not appear until setData is
            // called again.
            mSectionsArray = new ArrayList<>(mSectionsDict.keySet());
        }
        if (mSectionsDict == null)
            mSectionsDict = new HashMap<>();
        if (mSectionsArray == null)
            mSectionsArray = new ArrayList<>();
        updateIndexBarView();
    }

    public void updateIndexBarView() {
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(mContext) {

            // Running flat list position: the count of list header views plus the rows of all
            // earlier sections. Example: one non-empty header, then section A with 3 rows and B
            // with 2, gives labels [↑, A, B] at positions [0, 1, 4].
            int previousCount = 0;
            ArrayList<String> sectionValues = new ArrayList<>();
            ArrayList<Integer> sectionPosition = new ArrayList<>();

            @Override
            protected Object doInBackground(Object object, Object... objects) {

                if (mSectionsArray != null) {
                    int count = mListView.getHeaderViewsCount();
                    //有头部才显示"↑"，没有不显示
                    if (count > 0 && mHeader.getChildCount() > 0) {
                        sectionValues.add("↑");
                        sectionPosition.add(0);
                        previousCount += count;
                    } else if (count > 0) {
                        previousCount += count;
                    }

                    for (String key : mSectionsArray) {

                        // Keys whose first character, after upper-casing, is not A–Z get no index
                        // entry, for example the nearby section. Their rows still advance
                        // previousCount below, so the letters that follow keep correct positions.
                        if (!Utils.isNullString(key) && key.length() > 0) {
                            char head = key.toUpperCase().charAt(0);
                            if (head >= 'A' && head <= 'Z') {
                                sectionValues.add(key);
                                sectionPosition.add(previousCount<0?0:previousCount);
                            }
                        }

                        if (mSectionsDict.get(key) != null) {
                            previousCount += mSectionsDict.get(key).size();
                        }
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Object context, Object result) {
                super.onPostExecute(context, result);
                // The labels are applied only when both views exist. The invalidate redraws the
                // list so the new index takes effect.
                if (mIndexBarView != null && mListView != null) {
                    mIndexBarView.setData(mListView, sectionValues, sectionPosition);
                    mListView.invalidate();
                }
            }
        });
    }

    @Override
    public int getSectionCount() {
        return mSectionsArray == null ? 0 : mSectionsArray.size();
    }

    @Override
    public int getCountForSection(int section) {
        int ret = 0;
        if (mSectionsArray != null && mSectionsDict != null && section >= 0 && section < mSectionsArray.size()) {
            String sectionKey = mSectionsArray.get(section);
            if (mSectionsDict.containsKey(sectionKey)) {
                List<CommunityModel> arr = mSectionsDict.get(sectionKey);
                if (arr != null) {
                    return arr.size();
                }
            }
        }
        return ret;
    }

    @Override
    public boolean isRowEnabled(int section, int row) {
        return true;
    }

    /**
     * The type depends only on the section key, matched case-insensitively, so every row in the
     * nearby section uses the nearby layout.
     */
    @Override
    public int getItemViewType(int section, int position) {
        String sectionKey = mSectionsArray.get(section);
        if (sectionKey.equalsIgnoreCase(mContext.getString(R.string.address_community_nearby))) {
            return VIEW_TYPE_NEARBY;
        }
        return VIEW_TYPE_NORMAL;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Only upper bounds are checked. The section's list is assumed non-null once the section index
     * is in range.
     */
    @Override
    public CommunityModel getItem(int section, int position) {
        if (section < mSectionsArray.size()) {
            List<CommunityModel> arr = mSectionsDict.get(mSectionsArray.get(section));
            if (position < arr.size()) {
                return arr.get(position);
            }
        }
        return null;
    }

    /**
     * The tag check makes a recycled view of the other row type get re-inflated rather than cast
     * to the wrong holder.
     */
    @Override
    public View getItemView(final int section, final int position, View convertView, ViewGroup parent) {

        if (VIEW_TYPE_NEARBY == getItemViewType(section, position)) {
            NearbyViewHolder holder;
            if (convertView == null || !(convertView.getTag() instanceof NearbyViewHolder)) {
                convertView = mInflater.inflate(R.layout.list_item_community_nearby, parent, false);
                holder = new NearbyViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (NearbyViewHolder) convertView.getTag();
            }
            // The divider is shown on every row except the last of its section. Only the first row
            // of a section shows the section key as its label.
            holder.bindData(getItem(section, position), position < getCountForSection(section) - 1);
            holder.setSection(position == 0 ? mSectionsArray.get(section) : null);
        } else {
            ViewHolder holder;
            if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
                convertView = mInflater.inflate(R.layout.list_item_community, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.bindData(getItem(section, position), position < getCountForSection(section) - 1);
            holder.setSection(position == 0 ? mSectionsArray.get(section) : null);
        }
        return convertView;
    }

    /**
     * Returns an empty view because the section label lives in the first row instead.
     */
    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        return new View(mContext);
    }

    /**
     * Rebinding the rows is what makes the nearby row re-read mLocateStatus and switch its text
     * and relocate button.
     */
    public void setLocateStatus(@LOCATE_STATUS int status) {
        mLocateStatus = status;
        notifyDataSetChanged();
    }

    private class NearbyViewHolder {
        private TextView tvName;
        private View vSiteFlag, vApartmentFlag;
        private TextView tvSection;
        private TextView tvRelocate;
        private View divider;

        public NearbyViewHolder(View itemView) {
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            vSiteFlag = itemView.findViewById(R.id.tv_site_flag);
            vApartmentFlag = itemView.findViewById(R.id.tv_apartment_flag);
            tvSection = (TextView) itemView.findViewById(R.id.include_section);
            tvRelocate = (TextView) itemView.findViewById(R.id.tv_relocate);
            tvRelocate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnCommunityListener != null) {
                        mOnCommunityListener.onRelocate();
                    }
                }
            });
            divider=itemView.findViewById(R.id.divider);
        }

        public void bindData(CommunityModel model, boolean isDivider) {
            // The row's appearance comes from the locate status rather than only the model. An
            // unknown status leaves the text and relocate visibility as they were.
            switch (mLocateStatus) {
                case LOCATE_STATUS.LOCATING:
                    tvName.setText(R.string.address_locating_ellipsis);
                    tvName.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_gray_light));
                    tvRelocate.setVisibility(View.GONE);
                    break;
                case LOCATE_STATUS.FAILED:
                    tvName.setText(R.string.address_locate_fail);
                    tvName.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_gray_light));
                    tvRelocate.setVisibility(View.VISIBLE);
                    break;
                case LOCATE_STATUS.SUCCESS:
                    // A successful locate with no model shows an empty name.
                    tvName.setText(model == null ? "" : model.getName());
                    tvName.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_black_light));
                    tvRelocate.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            // Each flag badge shows only when the model exists and its flag equals the TRUE code.
            vSiteFlag.setVisibility(model != null && model.getSiteFlag() == TrueOrFalseFlag.TRUE.getCode() ? View.VISIBLE : View.GONE);
            vApartmentFlag.setVisibility(model != null && model.getApartmentFlag() == TrueOrFalseFlag.TRUE.getCode() ? View.VISIBLE : View.GONE);
            divider.setVisibility(isDivider?View.VISIBLE:View.GONE);
        }

        public void setSection(String section) {
            tvSection.setText(section);
            // Passing null, as non-first rows do, hides the label.
            tvSection.setVisibility(Utils.isNullString(section) ? View.GONE : View.VISIBLE);
        }
    }

    private class ViewHolder {
        private TextView tvName;
        private View vSiteFlag, vApartmentFlag;
        private TextView tvSection;
        private View divider;

        public ViewHolder(View itemView) {
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            vSiteFlag = itemView.findViewById(R.id.tv_site_flag);
            vApartmentFlag = itemView.findViewById(R.id.tv_apartment_flag);
            tvSection = (TextView) itemView.findViewById(R.id.include_section);
            divider=itemView.findViewById(R.id.divider);
        }

        public void bindData(CommunityModel model, boolean isDivider) {
            tvName.setText(model != null ? model.getName() : "");
            vSiteFlag.setVisibility(model != null && model.getSiteFlag() == TrueOrFalseFlag.TRUE.getCode() ? View.VISIBLE : View.GONE);
            vApartmentFlag.setVisibility(model != null && model.getApartmentFlag() == TrueOrFalseFlag.TRUE.getCode() ? View.VISIBLE : View.GONE);
            divider.setVisibility(isDivider?View.VISIBLE:View.GONE);
        }

        public void setSection(String section) {
            tvSection.setText(section);
            tvSection.setVisibility(Utils.isNullString(section) ? View.GONE : View.VISIBLE);
        }
    }

    public interface OnCommunityListener {
        void onRelocate();
    }

    private OnCommunityListener mOnCommunityListener;

    public void setOnCommunityListener(OnCommunityListener onCommunityListener) {
        mOnCommunityListener = onCommunityListener;
    }

    /**
     * Walks the sections adding up their row counts and returns the first section whose cumulative
     * count reaches curPosition. With A having 3 rows and B having 2, position 3 gives A, 4 gives
     * B, 0 gives the first section even if it is empty, and 6 gives null. Header views are not
     * counted here.
     */
    public String getSection(int curPosition) {
        int tempCount = 0;
        int sectionSize = mSectionsArray.size();
        for (int i = 0; i < sectionSize; i++) {
            String section = mSectionsArray.get(i);
            List<CommunityModel> list = mSectionsDict.get(section);
            if (list != null) {
                tempCount += list.size();
            }
            if (tempCount >= curPosition) {
                return section;
            }
        }
        return null;
    }
}
