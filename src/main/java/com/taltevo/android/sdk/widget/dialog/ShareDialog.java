/*
 * Shows a bottom share sheet as a grid of targets, hands the chosen target to ShareActivity, and
 * then closes. Every constructor funnels into the ten-argument one. That constructor normalizes
 * the summary text, builds the items array from the flags, and calls initDialog to set up the
 * window and grid. The grid adapter reads items, so the array must be filled before initDialog
 * runs. A grid click passes either the stored postJson with the item key, or a channel name mapped
 * from the key together with the separate content fields. The cancel button instead sends a local
 * broadcast with status -3.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.tools.StringUtils;

public class ShareDialog extends Dialog {

    /**
     * These keys travel in each Item and are passed on to ShareActivity. The grid click maps
     * MOMENTS, WECHAT and CONTACTS to channel names.
     */
    public static final int POST_TRANSPOND = 0;// 转发
    public static final int POST_SHARE_TO_MOMENTS = 1;// 分享到微信朋友圈
    public static final int POST_SHARE_TO_WECHAT = 2;// 分享到微信
    public static final int POST_SHARE_TO_WEIBO = 3;// 分享到微博
    public static final int POST_SHARE_TO_QQ = 4;// 分享到QQ
    public static final int POST_SHARE_TO_CONTACTS = 5;// 私信好友
    public static final int POST_OTHER = -1;// 其他方式

    private int id;// 点击分享的帖子、新闻、活动等的ID
    /**
     * A grid click overwrites this for mapped keys. Otherwise it keeps the constructor value,
     * which the cancel broadcast also reports.
     */
    private String channel;
    private String title;
    private String subContent;
    private String contentUrl;
    private String imgUrl;
    private boolean isWeb;
    /**
     * When non-null, a grid click sends only this and the item key, and the separate content
     * fields are not passed.
     */
    private String postJson;

    private ShareDialog.Item[] items;
    private MyImageTextGridAdapter mAdapter;
    private GridView mGridView;

    /**
     * Goes through the eight-argument path with isWeb false, so this dialog gets the non-web item
     * set with isShareToOther false. postJson is assigned after the chain has already run
     * initDialog. That still works because the click listener reads postJson only when a tap
     * happens.
     */
    public ShareDialog(Context context, String postJson) {
        this(context, 0, null, null, null, null, null, false);
        this.postJson = postJson;
    }

    /**
     * Defaults isShareToContacts and isShareToOther to false.
     */
    public ShareDialog(Context context, int id, String channel, String title, String subContent, String contentUrl, String imgUrl, boolean isWeb) {
        this(context, id, channel, title, subContent, contentUrl, imgUrl, isWeb, false, false);
    }

    /**
     * Non-web, with isShareToContacts true, and isShareToOther set to true by the nine-argument
     * constructor.
     */
    public ShareDialog(Context context, int id, String channel, String title, String subContent, String contentUrl, String imgUrl) {
        this(context, id, channel, title, subContent, contentUrl, imgUrl, false, true);
    }

    /**
     * Same as the seven-argument form but with a null channel. The channel stays null unless a
     * grid click maps one.
     */
    public ShareDialog(Context context, int id, String title, String subContent, String contentUrl, String imgUrl) {
        this(context, id, null, title, subContent, contentUrl, imgUrl, false, true);
    }

    public ShareDialog(Context context, int id, String channel, String title, String subContent, String contentUrl, String imgUrl, boolean isWeb, boolean isShareToContacts) {
        this(context, id, channel, title, subContent, contentUrl, imgUrl, isWeb, isShareToContacts, true);
    }

    public ShareDialog(Context context, int id, String channel, String title, String subContent, String contentUrl, String imgUrl, boolean isWeb, boolean isShareToContacts, boolean isShareToOther) {
        super(context);
        this.id = id;
        this.channel = channel;
        this.title = title;
        // The summary is trimmed, passed through StringUtils.stripTags, and trimmed again. If the
        // result is empty, the field stays null rather than holding an empty string.
        if (!TextUtils.isEmpty(subContent)) {
            subContent = subContent.trim();
            subContent = StringUtils.stripTags(subContent).trim();
            if (!TextUtils.isEmpty(subContent)) {
                this.subContent = subContent;
            }
        }
        this.contentUrl = contentUrl;
        this.imgUrl = imgUrl;
        this.isWeb = isWeb;
        // For every combination of isWeb, isShareToContacts and isShareToOther, the array holds
        // the WECHAT entry then the MOMENTS entry. Position 0 therefore maps to
        // POST_SHARE_TO_WECHAT and position 1 to POST_SHARE_TO_MOMENTS.
        if (isWeb) {
            if (isShareToContacts) {
                items = new ShareDialog.Item[] {
                        new ShareDialog.Item(R.drawable.selector_logo_wechat, R.string.dialog_share_to_wechat, POST_SHARE_TO_WECHAT),
                        new ShareDialog.Item(R.drawable.selector_logo_wechatmoments, R.string.dialog_share_to_moments, POST_SHARE_TO_MOMENTS),
                };
            } else {
                if (isShareToOther) {
                    items = new ShareDialog.Item[] {
                            new ShareDialog.Item(R.drawable.selector_logo_wechat, R.string.dialog_share_to_wechat, POST_SHARE_TO_WECHAT),
                            new ShareDialog.Item(R.drawable.selector_logo_wechatmoments, R.string.dialog_share_to_moments, POST_SHARE_TO_MOMENTS),
                    };
                } else {
                    items = new ShareDialog.Item[] {
                            new ShareDialog.Item(R.drawable.selector_logo_wechat, R.string.dialog_share_to_wechat, POST_SHARE_TO_WECHAT),
                            new ShareDialog.Item(R.drawable.selector_logo_wechatmoments, R.string.dialog_share_to_moments, POST_SHARE_TO_MOMENTS),
                    };
                }
            }

        } else {
            if (isShareToOther) {
                items = new ShareDialog.Item[] {
                        new ShareDialog.Item(R.drawable.selector_logo_wechat, R.string.dialog_share_to_wechat, POST_SHARE_TO_WECHAT),
                        new ShareDialog.Item(R.drawable.selector_logo_wechatmoments, R.string.dialog_share_to_moments, POST_SHARE_TO_MOMENTS),
                };
            } else {
                items = new ShareDialog.Item[] {
                        new ShareDialog.Item(R.drawable.selector_logo_wechat, R.string.dialog_share_to_wechat, POST_SHARE_TO_WECHAT),
                        new ShareDialog.Item(R.drawable.selector_logo_wechatmoments, R.string.dialog_share_to_moments, POST_SHARE_TO_MOMENTS),
                };
            }
        }
        initDialog(context);
    }

    private void initDialog(final Context context) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = 0;
        params.y = -1000;
        params.gravity = Gravity.BOTTOM;
        onWindowAttributesChanged(params);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // The feature request comes before setContentView below, as the window requires.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.bottom_dialog_anim);
        LinearLayout root = (LinearLayout)getLayoutInflater().inflate(R.layout.dialog_post_share, null, false);
        // Full-width layout params, plus a minimum width larger than any screen, make the sheet
        // span the window's width.
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.setMinimumWidth(10000);
        setContentView(root);
        mGridView = (GridView)findViewById(R.id.share_grid);
        mAdapter = new ShareDialog.MyImageTextGridAdapter(context);
        mGridView.setAdapter(mAdapter);
        // The position indexes items directly, matching the adapter, which renders items in the
        // same order.
        mGridView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (postJson != null) {
                    ShareActivity.action(context, items[position].key, postJson);
                    dismiss();
                } else {
                    // Keys outside the three cases leave channel unchanged.
                    switch (items[position].key) {
                        case POST_SHARE_TO_MOMENTS:
                            channel = "wechatTimeline";
                            break;
                        case POST_SHARE_TO_WECHAT:
                            channel = "wechatMessage";
                            break;
                        case POST_SHARE_TO_CONTACTS:
                            channel = "contacts";
                            break;
                    }
                    // ShareDialog.this.id is needed here because the listener's own id parameter,
                    // the row id, shadows the field.
                    ShareActivity.action(context, isWeb, ShareDialog.this.id, items[position].key, channel, title, subContent, contentUrl, imgUrl);
                    dismiss();
                }
            }
        });
        Button btnCancel = (Button)findViewById(R.id.btn_share_cancel);
        btnCancel.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // No parameter named id is in scope in this listener, so id here is the field
                // holding the shared content ID.
                shareNotifier(id, channel, -3/*取消分享*/);
                dismiss();
            }
        });
    }

    /**
     * Caches the icon and label views of a grid cell in its tag, so recycled cells skip
     * findViewById.
     */
    private class ViewHolder {
        ImageView img;
        TextView text;
    }

    class MyImageTextGridAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        public MyImageTextGridAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // The constructor always fills items before initDialog creates this adapter, so the
            // array is non-null here.
            return items.length;
        }

        @Override
        public Object getItem(int position) {
            return items[position];
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ShareDialog.ViewHolder holder;
            // A cell is inflated and its views cached only when no recycled cell is passed in.
            // Otherwise the holder comes back from the tag.
            if (convertView == null) {
                holder = new ShareDialog.ViewHolder();
                convertView = inflater.inflate(com.taltevo.android.sdk.widget.R.layout.image_text_grid_item, parent, false);
                holder.img = (ImageView)convertView.findViewById(com.taltevo.android.sdk.R.id.icon);
                holder.text = (TextView)convertView.findViewById(com.taltevo.android.sdk.widget.R.id.text);
                convertView.setTag(holder);
            } else {
                holder = (ShareDialog.ViewHolder)convertView.getTag();
            }
            ShareDialog.Item item = items[position];
            holder.img.setImageResource(item.iconId);
            holder.text.setText(item.textId);
            return convertView;
        }
    }

    /**
     * Pairs an icon drawable and a label string resource with one of the share keys.
     */
    private static class Item {
        int iconId;
        int textId;
        int key;

        public Item(int iconId, int textId, int key) {
            this.iconId = iconId;
            this.textId = textId;
            this.key = key;
        }
    }

    /**
     * Sends a broadcast through LocalBroadcastManager, so it reaches only receivers registered
     * with it in this app. The broadcast carries the content id, the channel and the status.
     */
    private void shareNotifier(int id, String channel, int status) {
        Intent intent = new Intent("com.yjtc.taltevo.localaction.wx_share");
        intent.putExtra("share_id_key", id);
        intent.putExtra("key_channel", channel);
        intent.putExtra("share_status_key", status);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

}
