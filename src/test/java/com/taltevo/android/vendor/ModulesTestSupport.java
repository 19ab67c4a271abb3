/*
 * Shared helpers for the vendor tests: start a StubServer with the app marked logged on, drive the
 * logon screen, run a started service by hand and poll a condition while moving the main looper.
 * Further helpers find and act on Compose semantics nodes and plain views by their text. Compose
 * lookups start at the activity's decor view, take the first RootForTest in the view tree and
 * search its unmerged semantics tree depth first, returning the first match. Each action then
 * advances the main looper, so posted work has run before the caller checks the result.
 */
package com.taltevo.android.vendor;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.taltevo.android.R;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.services.DataSync;
import com.taltevo.android.user.account.LogonActivity;
import com.taltevo.android.volley.vendor.tools.NetworkSdkPreferences;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.stub.server.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The stand-in server with Li Lei logged on, waiting on the main looper, and Compose semantics lookups. */
public final class ModulesTestSupport {

    private ModulesTestSupport() {
    }

    /**
     * The server is started on port 0 and read back through getBaseUrl and getHostPort. The
     * network layer finds it through a system property. A session and logon state 3 are written
     * straight to preferences, so tests begin logged on without passing the logon screen.
     */
    public static StubServer startLoggedOn() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty(NetworkSdkPreferences.SERVER_PROPERTY, server.getBaseUrl());
        Context context = RuntimeEnvironment.getApplication();
        Preferences.logonSuccess(context, "session-li-lei", server.getHostPort(), null);
        LocalPreferences.saveInt(context, LocalPreferences.PREF_KEY_LOGON_STATE, 3);
        return server;
    }

    /** Logs on by password through the logon screen that the given activity started (or a new one, from null). */
    public static void logOn(Activity from, String phone, String password) throws InterruptedException {
        // With null the logon screen is built without an intent; otherwise it takes the intent the
        // given activity last started, which the shadow then drops from its queue. Returns once
        // the logon screen is finishing.
        await(logon(from == null ? null : shadowOf(from).getNextStartedActivity(), phone, password)::isFinishing);
    }

    /** Opens the logon screen of the intent, types the phone and password and taps logon, as the user would. */
    public static LogonActivity logon(Intent intent, String phone, String password) {
        LogonActivity logon = Robolectric.buildActivity(LogonActivity.class, intent).setup().get();
        ((EditText) logon.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) logon.findViewById(R.id.et_password)).setText(password);
        // The screen drops a click that follows another within half a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        logon.findViewById(R.id.btn_logon).performClick();
        // Idling runs the click's posted work only; the server's reply may come later, which is
        // why logOn waits for isFinishing.
        shadowOf(Looper.getMainLooper()).idle();
        return logon;
    }

    /** Runs the address sync that the start asked for, as the device runs a started service. */
    public static void runStartedSync() {
        // Takes the next started-service intent from the application shadow and runs DataSync's
        // create and one start command on the calling thread. The intent is consumed, so a later
        // lookup sees the next service started.
        Intent sync = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(DataSync.class, sync).create().startCommand(0, 1);
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        // Polls until done is true and fails after 20 s of real time. Each round moves the looper
        // clock 20 ms, so delayed posts fire, then sleeps 10 ms so other threads can deliver
        // results. For example, a task posted 3 s ahead runs after 150 rounds, whatever the real
        // time taken.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    /**
     * Depth first over the view tree; returns the first view that is a Compose root, or null when
     * the window holds no Compose content.
     */
    private static RootForTest composeRoot(View view) {
        if (view instanceof RootForTest) {
            return (RootForTest) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RootForTest root = composeRoot(((ViewGroup) view).getChildAt(i));
                if (root != null) {
                    return root;
                }
            }
        }
        return null;
    }

    /** The first Compose node (unmerged tree) whose text contains the given text, or null. */
    public static SemanticsNode findText(Activity activity, String text) {
        RootForTest root = composeRoot(activity.getWindow().getDecorView());
        return root == null ? null : find(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), text, false);
    }

    /** The first Compose node with a content description but no text and its own click action: an image button. */
    public static SemanticsNode findClickableImage(Activity activity) {
        // Requires Compose content in the window: unlike findText, it does not check composeRoot's
        // result for null.
        return find(composeRoot(activity.getWindow().getDecorView()).getSemanticsOwner().getUnmergedRootSemanticsNode(),
                null, true);
    }

    private static SemanticsNode find(SemanticsNode node, String text, boolean image) {
        SemanticsConfiguration config = node.getConfig();
        // In image mode a node matches when it has both a content description and a click action;
        // in text mode it matches when its joined text contains the given text.
        if (image ? config.contains(SemanticsProperties.INSTANCE.getContentDescription())
                && config.contains(SemanticsActions.INSTANCE.getOnClick())
                : text(config).contains(text)) {
            return node;
        }
        // Children are tried in order only after the node itself fails, so a matching parent wins
        // over any matching child.
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, text, image);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Joins every text entry and then the editable text, so a field matches on its label and its
     * typed content alike; a node with neither gives an empty string.
     */
    private static String text(SemanticsConfiguration config) {
        StringBuilder text = new StringBuilder();
        if (config.contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString s : config.get(SemanticsProperties.INSTANCE.getText())) {
                text.append(s.getText());
            }
        }
        if (config.contains(SemanticsProperties.INSTANCE.getEditableText())) {
            text.append(config.get(SemanticsProperties.INSTANCE.getEditableText()).getText());
        }
        return text.toString();
    }

    /** The first view under root showing exactly the text, or null. */
    public static View findViewByText(View root, String text) {
        // Matches the whole text exactly, unlike findText's contains check on Compose nodes.
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findViewByText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the node or its nearest clickable ancestor. */
    public static void click(SemanticsNode node) {
        assertNotNull(node);
        // Climbs parents until one carries an onClick action, so a text node inside a clickable
        // row can be passed; running out of parents fails the assertion.
        while (!node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            node = node.getParent();
            assertNotNull("nothing clickable", node);
        }
        node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        // 100 ms of looper time lets the click's posted work and short delays run before the
        // caller checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Types into the first text field. */
    public static void typeInto(Activity activity, String text) {
        // Takes the first node, depth first, that accepts setText, and sets the text through that
        // semantics action rather than key events.
        SemanticsNode field = findSetText(composeRoot(activity.getWindow().getDecorView()).getSemanticsOwner()
                .getUnmergedRootSemanticsNode());
        assertNotNull("no text field", field);
        field.getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction().invoke(new AnnotatedString.Builder(text).toAnnotatedString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static SemanticsNode findSetText(SemanticsNode node) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = findSetText(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
