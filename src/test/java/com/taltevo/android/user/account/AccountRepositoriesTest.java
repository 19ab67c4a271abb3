/*
 * Runs the account-cancellation and account-settings repositories and the RSA key worker against
 * the StubServer that AccountTestBase starts, and checks both the posted Result text and the
 * server's tables afterwards. Each repository call posts into a result LiveData; result() waits
 * for it with await, reads it as text and resets it to null, so one LiveData serves several calls
 * in a test. The worker test starts WorkManager's initializer, enqueues the fetch, waits for the
 * stored key and checks that a phone protected with it decrypts back.
 */
package com.taltevo.android.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.MutableLiveData;
import androidx.startup.InitializationProvider;

import com.taltevo.android.app.mmkv.AppMMKV;
import com.taltevo.android.user.account.utils.LoginUtils;
import com.taltevo.android.user.profile.repository.AccountCancellationRepository;
import com.taltevo.android.vendor.main.fragment.repository.SettingsAccountRepository;
import com.taltevo.android.vendor.main.worker.GetRsaPublicKeyWorker;
import com.taltevo.rest.user.user.UserInfo;
import com.taltevo.stub.server.EncryptArea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The data layers of account cancellation and account settings, and the worker that fetches the RSA key. */
@RunWith(RobolectricTestRunner.class)
public class AccountRepositoriesTest extends AccountTestBase {

    /** The Kotlin Result a repository posted, as text: "Success(...)" or "Failure(...)". */
    private static String result(MutableLiveData<?> liveData) throws InterruptedException {
        // await idles the main looper while it waits, so a value posted to the main thread gets
        // delivered.
        await(() -> liveData.getValue() != null);
        String result = String.valueOf(liveData.getValue());
        // Resetting to null makes the next result() call wait for a new value instead of returning
        // this one again.
        liveData.setValue(null);
        return result;
    }

    @Test
    public void cancellationWithTheSmsCodeRemovesTheUser() throws Exception {
        logOnLiLei();
        AccountCancellationRepository repository = new AccountCancellationRepository();
        MutableLiveData state = new MutableLiveData<>();
        MutableLiveData result = new MutableLiveData<>();
        // "000000" was never issued, so the server refuses it and the user stays.
        repository.cancelAccount(context, LI_LEI, 86, "000000", state, result);
        assertTrue(result(result).contains("wrong verification code"));

        repository.sendVerificationCodeForCancellation(context, 86, LI_LEI, state, result);
        assertTrue(result(result).startsWith("Success"));
        // The code is read from the server's table for operation cancelPhone, the one the send
        // just issued.
        repository.cancelAccount(context, LI_LEI, 86, issuedCode(LI_LEI, "cancelPhone"), state, result);
        assertTrue(result(result).startsWith("Success"));
        // Cancelling deletes the user's row and every session of uid 1.
        assertNull(server.state().find("users", "phone", LI_LEI));
        assertTrue(server.state().findAll("sessions", "uid", 1).isEmpty());
    }

    @Test
    public void wechatBindingStatusBindAndUnbindChangeTheServersState() throws Exception {
        logOnLiLei();
        SettingsAccountRepository repository = new SettingsAccountRepository(context);
        UserInfo userInfo = new UserInfo();
        userInfo.setPhones(Collections.singletonList(LI_LEI));
        MutableLiveData state = new MutableLiveData<>();
        MutableLiveData result = new MutableLiveData<>();

        // The server records an openId derived from the auth code, "wx-auth-code" for "auth-code".
        repository.bindWechat(userInfo, "auth-code", state, result);
        assertTrue(result(result).startsWith("Success"));
        assertEquals("wx-auth-code", server.state().find("wechatBindings", "uid", 1).get("openId").getAsString());
        // A second bind for the same user is refused with "already bound".
        repository.bindWechat(userInfo, "auth-code", state, result);
        assertTrue(result(result).contains("already bound"));
        repository.unbindWechat(userInfo, state, result);
        assertTrue(result(result).startsWith("Success"));
        assertNull(server.state().find("wechatBindings", "uid", 1));
    }

    @Test
    public void theWorkerStoresTheServersKey() throws Exception {
        // Robolectric does not start the manifest's providers: start WorkManager's (androidx.startup) as Android would.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.taltevo.android.androidx-startup");
        GetRsaPublicKeyWorker.enqueueUniqueWork(context);
        await(() -> !AppMMKV.getRSAPublicKey().isEmpty());
        // protectParam encrypts with the key the worker stored; it decrypts to the original phone
        // only if that key is the server's.
        assertEquals("13800000001", EncryptArea.decrypt(LoginUtils.protectParam("13800000001")));
    }
}
