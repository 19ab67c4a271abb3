/*
 * Opens and runs one conversation screen. The static entry points fill a ConversationConfig, put
 * it as JSON under KEY_CONFIG and start the activity; onCreate parses it back, sets the title,
 * wires the list and the send button to the Console's conversation and asks for the message list.
 * Every REST reply of that conversation comes back to this activity: a message list replaces the
 * shown rows, and any other completed request makes it ask for the list again. When the config
 * sets back2main, finish also brings up MainActivity.
 */
package com.taltevo.android.message.conversation.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.R;
import com.taltevo.android.message.MessageUtils;
import com.taltevo.android.message.client.MessageSession;
import com.taltevo.android.message.conversation.Console;
import com.taltevo.android.message.conversation.ConversationConfig;
import com.taltevo.android.message.conversation.MessageSessionManager;
import com.taltevo.android.message.rest.MessageRequest;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.messaging.MessageChannel;

import java.util.ArrayList;
import java.util.List;

/**
 * A conversation: the messages of the session in the "key_config" extra (ConversationConfig JSON), read when shown,
 * and a box to send text to it.
 */
public class ConversationActivity extends BaseFragmentActivity implements RestCallback {

    public static final String KEY_CONFIG = "key_config";

    private ConversationConfig mConfig;
    private Console mConsole;
    private ArrayAdapter<String> mAdapter;
    private EditText mEtContent;

    /**
     * Opens the session of the channel and, when given, the destination channel.
     */
    public static void actionActivity(Context context, String channelType, Long channelId, String dstChannelType,
                                      Long dstChannelId, Long senderUid) {
        // The first participant is always channelType/channelId; the destination channel is added
        // only when its type is non-null. No title is set, so onCreate shows the session
        // identifier.
        List<MessageChannel> participants = new ArrayList<>();
        participants.add(new MessageChannel(channelType, String.valueOf(channelId)));
        if (dstChannelType != null) {
            participants.add(new MessageChannel(dstChannelType, String.valueOf(dstChannelId)));
        }
        MessageSession session = new MessageSession();
        session.setParticipants(participants);
        ConversationConfig config = new ConversationConfig();
        config.messageSession = session;
        start(context, config);
    }

    /**
     * Route conversation/open: type 2 opens the group "id", any other type the user "id"; back2main makes leaving go
     * to the main screen.
     */
    public static void conversation(Context context, Bundle bundle) {
        MessageSessionManager manager = TaltevoApp.getUserMessageApp().getMessageSessionManager();
        long id = bundle.getLong("id");
        ConversationConfig config = new ConversationConfig();
        // Missing keys read as 0 and false; for example, type 2 with id 15 opens group 15, while
        // type 0 or no type opens the user-to-user session with user 15.
        config.messageSession = bundle.getInt("type") == 2 ? manager.getGroupSession(id) : manager.getUserToUserSession(id);
        config.back2main = bundle.getBoolean("back2main");
        config.title = bundle.getString("displayName");
        start(context, config);
    }

    private static void start(Context context, ConversationConfig config) {
        Intent intent = new Intent(context, ConversationActivity.class);
        intent.putExtra(KEY_CONFIG, ConversationConfig.toJson(config));
        // A context that is not an Activity, such as the application, needs FLAG_ACTIVITY_NEW_TASK
        // to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
        // The config is parsed anew from the intent on each creation, so the KEY_CONFIG extra must
        // be present.
        mConfig = ConversationConfig.fromJson(getIntent().getStringExtra(KEY_CONFIG));
        setTitle(mConfig.title != null ? mConfig.title : mConfig.messageSession.getSessionIdentifier());
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.list_messages)).setAdapter(mAdapter);
        mEtContent = (EditText) findViewById(R.id.et_content);
        // The conversation's callback is set to this activity before the first request, so list
        // and send replies reach onRestComplete.
        mConsole = new Console(this, mConfig);
        mConsole.getConversation().setRestCallback(this);
        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty box sends nothing; the box is cleared right after handing the text
                // over, without waiting for the server.
                if (!TextUtils.isEmpty(mEtContent.getText())) {
                    mConsole.getConversation().sendText(mEtContent.getText().toString());
                    mEtContent.setText("");
                }
            }
        });
        mConsole.getConversation().listMessages();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Each list reply clears the adapter first, so the rows always match the last list; a null
        // list leaves the screen empty.
        if (response instanceof MessageRequest.ListMessagesRestResponse) {
            mAdapter.clear();
            List<MessageRequest.MessageDTO> messages = ((MessageRequest.ListMessagesRestResponse) response).getResponse();
            if (messages != null) {
                for (MessageRequest.MessageDTO message : messages) {
                    // For example, a row reads: the sender name, two spaces, the time from
                    // MessageUtils.getTime, a line break, then the body.
                    mAdapter.add(message.senderName + "  " + MessageUtils.getTime(this, message.createTime) + "\n" + message.body);
                }
            }
        } else {
            // Any other completed request, such as a send, reloads the list so the new message
            // shows up.
            mConsole.getConversation().listMessages();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Errors are not handled here; false goes back to the request base.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }

    @Override
    public void finish() {
        // mConfig is checked for null because finish can run before onCreate has parsed it;
        // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing MainActivity in the
        // task.
        if (mConfig != null && mConfig.back2main) {
            startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
        super.finish();
    }
}
