package com.taltevo.android.message.session;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.message.MessageUtils;
import com.taltevo.android.message.conversation.data.MessageSnapshot;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.sdk.widget.viewbadger.BadgeView;
import com.taltevo.android.tools.Utils;
import com.taltevo.rest.messaging.UserMessageType;

import java.util.ArrayList;

public class SessionAdapter extends BaseAdapter {

    private static final String TAG = SessionAdapter.class.getSimpleName();

    private ArrayList<MessageSnapshot> messageSnapshots;
    private Context mContext;

    public SessionAdapter(Context context) {
        this.mContext = context;
    }

    public void setMessageSnapshots(ArrayList<MessageSnapshot> messageSnapshots) {
        this.messageSnapshots = messageSnapshots;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (messageSnapshots == null) ? 0 : messageSnapshots.size();
    }

    @Override
    public MessageSnapshot getItem(int position) {
        return (position >= 0 && position < messageSnapshots.size()) ? messageSnapshots.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        MessageSnapshot msgSnap = getItem(position);
        return msgSnap == null ? 0 : msgSnap._id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_summary_msg, parent, false);
        }

        // 获取会话
        MessageSnapshot sSnapshot = getItem(position);


        SessionAdapter.ViewHolder holder = getHolder(convertView);
        holder.setData(position, sSnapshot);

        return convertView;
    }

    public SessionAdapter.ViewHolder getHolder(View v) {

        SessionAdapter.ViewHolder holder = (SessionAdapter.ViewHolder) v.getTag();

        if (holder == null) {

            holder = new SessionAdapter.ViewHolder(v);
            v.setTag(holder);
        }

        return holder;
    }

    private class ViewHolder {

        CircleImageView imgAvatar;
        View newFlag;
        TextView targetName;
        TextView time;
        TextView content;
        ImageView sending;
        ImageView sendFailure;
        View divider;
        ImageView ivMessageMute;  // 免打扰图标


        BadgeView badgeView;
        boolean isNotice;  // 是否是通知消息

        public ViewHolder(View v) {
            imgAvatar = (CircleImageView) v.findViewById(R.id.img_avatar);
            newFlag = v.findViewById(R.id.view_new_flag);
            targetName = (TextView) v.findViewById(R.id.tv_target_name);
            time = (TextView) v.findViewById(R.id.tv_time);
            content = (TextView) v.findViewById(R.id.tv_content);
            sending = (ImageView) v.findViewById(R.id.img_sending);
            sendFailure = (ImageView) v.findViewById(R.id.img_send_failure);
            divider = v.findViewById(R.id.divider);

            badgeView = new BadgeView(imgAvatar.getContext());
            badgeView.setTargetView(imgAvatar);
            badgeView.setBadgeGravity(Gravity.TOP | Gravity.RIGHT);
            badgeView.setBackground(9, ContextCompat.getColor(mContext, R.color.bg_red));

            ivMessageMute = (ImageView) v.findViewById(R.id.iv_message_mute);
        }

        public void setData(int pos, MessageSnapshot snapshot) {
            isNotice = !Utils.isNullString(snapshot.messageType) && snapshot.messageType.equals(UserMessageType.NOTICE.getCode());
            targetName.setText(snapshot.title);
            if (Utils.isNullString(snapshot.content)) {
                if (isNotice) {
                    content.setText(R.string.conversation_no_new);
                } else {
                    content.setText("");
                }
                time.setVisibility(View.GONE);
            } else {
                content.setText(snapshot.content);
                time.setVisibility(View.VISIBLE);
            }
            time.setText(MessageUtils.getTime(time.getContext(), snapshot.time));

            // 设置头像
            if (isNotice) {
                RequestManager.applyPortrait(imgAvatar, snapshot.icon);
            } else {
                int iconDftResId = R.drawable.bg_default_grey;
                if (snapshot.key != null) {
                    String sign = String.valueOf(snapshot.key.charAt(0));
                    if (sign.equals("U")) {
                        if(snapshot.key.charAt(snapshot.key.length()-1) == '\u0002') {
                            iconDftResId = R.mipmap.ic_launcher;
                        }else{
                            iconDftResId = R.drawable.user_avatar_icon;
                        }
                    } else if(sign.equals("G")){
                        iconDftResId = R.drawable.message_group_avatar_icon;
                    }
                }
                RequestManager.applyPortrait(imgAvatar, iconDftResId, snapshot.icon);
            }

            switch (snapshot.state) {
                case 1:
                    setVisibility(sending, true);
                    setVisibility(sendFailure, false);
                    break;

                case 2:
                    setVisibility(sending, false);
                    setVisibility(sendFailure, true);
                    break;

                case 3:
                    setVisibility(sending, false);
                    setVisibility(sendFailure, false);
                    break;

                default:
                    setVisibility(sending, false);
                    setVisibility(sendFailure, false);
                    break;
            }

            setVisibility(ivMessageMute, snapshot.isMute);
            // 设置未读数角标
            if (!snapshot.isMute && !isNotice) {  // 非免打扰且非通知消息类型
                badgeView.setBadgeCount(snapshot.unreadCount);
                if(snapshot.unreadCount == 0){
                    newFlag.setVisibility(View.GONE);
                }

            } else {
                newFlag.setVisibility(snapshot.unreadCount > 0 ? View.VISIBLE : View.GONE);
                badgeView.setBadgeCount(0);
            }
        }

        private void setVisibility(View v, boolean isVisible) {
            if (v != null) {
                v.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            }
        }
    }
}
