/*
 * Shows a centered dialog for messaging another user: it displays their avatar, name and optional
 * description, takes a line of text, and sends that text as a private message on confirm. The Item
 * passed in supplies the display fields and the target uid. initViews reads it at once, so it must
 * be non-null. A text watcher greys out or enables the OK label as the entry empties or fills. The
 * shared click listener dismisses on cancel. On OK with non-empty text it dismisses, calls
 * onEditDone, then opens a user-to-user session and sends the text through a Console.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.message.client.MessageSession;
import com.taltevo.android.message.conversation.Console;
import com.taltevo.android.message.conversation.ConversationConfig;
import com.taltevo.android.message.conversation.MessageSessionManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.tools.Utils;

public class HiDialog extends Dialog {

    private Activity context;
    private OnHiDialogListener mListener;
    private CircleImageView imgAvatar;
    private TextView tvCancel;
    private TextView tvOk;
    private TextView tvDisplayName;
    private TextView tvDesc;
    private EditText etInput;
    private Item mItem;

    public HiDialog(Activity context, Item item, OnHiDialogListener listener) {
        super(context);
        this.context = context;
        this.mListener = listener;
        this.mItem = item;
        initViews();
    }

    private void initViews() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        final Window window = getWindow();
        // The no-title feature is requested before setContentView below, because the window
        // refuses feature requests once content has been set.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        onWindowAttributesChanged(params);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_hi);
        imgAvatar = (CircleImageView) findViewById(R.id.img_avatar);
        tvDisplayName = (TextView) findViewById(R.id.tv_display_name);
        tvDesc = (TextView) findViewById(com.taltevo.android.sdk.R.id.tv_desc);
        etInput = (EditText) findViewById(R.id.et_content);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvOk = (TextView) findViewById(R.id.tv_ok);
        tvDisplayName.setText(mItem.displayName);
        // A null or empty description hides its view instead of leaving a blank line.
        if (Utils.isNullString(mItem.desc)) {
            tvDesc.setVisibility(View.GONE);
        } else {
            tvDesc.setText(mItem.desc);
        }
        RequestManager.applyPortrait(imgAvatar, R.drawable.user_avatar_icon, mItem.avatar);
        // Asks for the soft keyboard to appear when the dialog window gains focus, so the user can
        // type at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text clears any error shown on the field and makes OK blue and
                // clickable. Empty text greys it out and turns clicking off.
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    etInput.setError(null);

                    tvOk.setTextColor(ContextCompat.getColor(context, R.color.text_blue));
                    tvOk.setClickable(true);
                } else {
                    tvOk.setTextColor(ContextCompat.getColor(context, com.taltevo.android.sdk.R.color.text_grey));
                    tvOk.setClickable(false);
                }
            }
        });
        // setOnClickListener marks both labels clickable, so OK is clickable before anything is
        // typed. The handler's own emptiness check keeps an empty field from sending.
        tvCancel.setOnClickListener(mMildClickListener);
        tvOk.setOnClickListener(mMildClickListener);
    }

    /**
     * As a field initializer, this runs after super(context) returns and before the constructor
     * body, so it is already assigned when initViews attaches it.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.tv_ok) {
                if (!TextUtils.isEmpty(etInput.getText())) {
                    dismiss();
                    if (mListener != null) {
                        mListener.onEditDone();
                    }
                    // The text is read after dismiss. Dismissing leaves the EditText content in
                    // place, so the message still carries what was typed.
                    privateMsg(mItem.uid, etInput.getText().toString());
                }
            } else if(v.getId() == R.id.tv_cancel) {
                dismiss();
            }
        }
    };

    /**
     * Returns an empty string instead of null while etInput is unset.
     */
    public String getContent() {
        return etInput == null ? "" : etInput.getText().toString();
    }

    public interface OnHiDialogListener {
        void onEditDone();
    }

    public static class Item {
        String avatar;
        String displayName;
        long uid;
        String desc;

        public Item(String avatar, String displayName, String desc, long uid) {
            this.avatar = avatar;
            this.displayName = displayName;
            this.desc = desc;
            this.uid = uid;
        }
    }

    /**
     * 打开与目标用户的私聊会话，并直接发送这段文字
     *
     * @param targetUid
     * @param text
     */
    private void privateMsg(long targetUid, String text) {
        MessageSessionManager manager = TaltevoApp.getUserMessageApp().getMessageSessionManager();
        MessageSession session = manager.getUserToUserSession(targetUid);
        // The session for targetUid is wrapped in a config with back2main false and no title. The
        // Console built from this activity and config provides the conversation that sends the
        // text.
        ConversationConfig config = new ConversationConfig();
        config.messageSession = session;
        config.back2main = false;
        config.title = null;
        Console console = new Console(
                context,
                config);
        String userText = text;
        console.getConversation().sendText(userText);
    }

}
