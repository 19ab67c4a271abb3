/*
 * Part of the stand-in REST server (see StubServer): accounts. Users (table "users": phone, regionCode) log on
 * with their SHA-256 password (table "userSecrets": uid, password, admin, allowResetPassword, email); SMS and
 * e-mail codes that the server issues (table "verificationCodes": phone, operation, code, one use each); the
 * namespace's safety and register settings (table "accountSettings"); WeChat bindings (table "wechatBindings");
 * sign-ups in progress (table "signups"); the push identity of each device, which /user/getUserInfo brings (table
 * "pushIdentities": uid, deviceIdentifier, pusherIdentify); each user's smart card, which /user/getUserConfigAfterStartup
 * answers (table "smartCards": uid, smartCardId, smartCardKey, smartCardDescLink, smartCardhandlers). The /user/person/* paths are the SaaS person services. Fields the app
 * sends with encryptAlg "RSA" are decrypted with the server's key (EncryptArea). A reset or SaaS password change
 * needs no token: the device (header x-taltevo-device) that checked the code, or logged on, is the one allowed.
 */
package com.taltevo.stub.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class AccountArea implements StubServer.Area {

    public static final int ERROR_WRONG_PASSWORD = 10002;
    public static final int ERROR_NOT_REGISTERED = 10003;
    public static final int ERROR_WRONG_CODE = 10004;
    public static final int ERROR_ADMIN_CODE_NEEDED = 10005;
    public static final int ERROR_NOT_ALLOWED = 10007;
    public static final int ERROR_REGISTERED = 10008;
    public static final int ERROR_WECHAT = 10009;

    private static final String OP_LOGON = "logon";
    private static final String OP_ADMIN_LOGON = "adminLogon";
    private static final String OP_EMAIL = "email";
    private static final String OP_SIGNUP = "signup";
    /** The SaaS person services send one kind of code, good for any of their checks. */
    private static final String OP_PERSON = "person";

    private final Random random = new Random();
    private StubServer server;

    @Override
    public void register(StubServer server) {
        this.server = server;
        server.register("/user/logon", call -> logon(call, plain(call, "userIdentifier"), plain(call, "password"),
                "1".equals(call.param("ldapLogonFlag")), call.param("verificationCode")));
        server.register("/user/person/logon", call -> logon(call, plain(call, "userIdentifier"),
                plain(call, "password"), false, null));
        server.register("/user/logonByCodeAndPassWord", this::logonByCodeAndPassword);
        server.register("/user/person/logonByCodeAndPassWord", this::logonByCodeAndPassword);
        server.register("/user/verificationCodeForAppLogon", call -> logonByCode(call, OP_LOGON));
        server.register("/user/person/verifyCode", call -> logonByCode(call, OP_LOGON));
        StubServer.Handler sendLogonCode = call -> issueCode(registered(plain(call, "phone")), OP_LOGON);
        server.register("/user/sendCodeForLogonNew", sendLogonCode);
        server.register("/user/sendCodeForLogonApp", sendLogonCode);
        server.register("/user/person/sendCodeForLogon", sendLogonCode);
        server.register("/user/sendVerificationCode", this::sendVerificationCode);
        server.register("/user/person/sendVerificationCode", call -> issueCode(registered(plain(call, "phone")), OP_PERSON));

        server.register("/user/checkVerifyCode", call -> {
            String phone = plain(call, "identifierToken");
            String operation = takeAnyCode(phone, call.param("verifyCode"));
            grant(call, phone, operation);
            return null;
        });
        server.register("/user/person/checkVerifyCode", call -> {
            String phone = plain(call, "phone");
            takeCode(phone, OP_PERSON, call.param("verificationCode"));
            grant(call, phone, OP_PERSON);
            return null;
        });
        server.register("/user/resetPassword", call -> {
            JsonObject grant = grantOf(call, null);
            secret(registered(grant.get("phone").getAsString())).addProperty("password", plain(call, "newPassword"));
            server.state().table("grants").remove(grant);
            return null;
        });
        server.register("/user/person/resetPassword", call -> {
            JsonObject grant = grantOf(call, call.param("identifierToken"));
            secret(registered(grant.get("phone").getAsString())).addProperty("password", call.param("newPassword"));
            server.state().table("grants").remove(grant);
            return null;
        });
        server.register("/user/setPassword", call -> setPassword(call, call.user()));
        server.register("/user/person/setPassword", call -> {
            JsonObject session = server.state().find("sessions", "device", call.header("x-taltevo-device"));
            if (session == null) {
                throw new StubServer.ApiError(StubServer.ERROR_UNAUTHENTICATED, "unauthenticated");
            }
            return setPassword(call, server.state().find("users", "id", session.get("uid").getAsLong()));
        });
        server.register("/user/checkAllowUserRestPwd", call -> {
            JsonObject user = server.state().find("users", "phone", plain(call, "phone"));
            return user != null && flag(secret(user), "allowResetPassword", true) ? 1L : 0L;
        });

        server.register("/user/getUserInfo", call -> {
            JsonObject user = call.user();
            if (call.param("pusherIdentify") != null && !call.param("pusherIdentify").isEmpty()) {
                String device = call.param("deviceIdentifier");
                server.state().table("pushIdentities").removeAll(server.state().findAll("pushIdentities", "deviceIdentifier", device));
                JsonObject push = new JsonObject();
                push.add("uid", user.get("id"));
                push.addProperty("deviceIdentifier", device);
                push.addProperty("pusherIdentify", call.param("pusherIdentify"));
                server.state().insert("pushIdentities", push);
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("id", user.get("id").getAsLong());
            info.put("nickName", user.has("nickName") ? user.get("nickName").getAsString() : null);
            info.put("avatarUrl", user.has("avatarUrl") ? user.get("avatarUrl").getAsString() : null);
            info.put("phones", Collections.singletonList(user.get("phone").getAsString()));
            return info;
        });

        server.register("/user/getUserConfigAfterStartup",
                call -> server.state().find("smartCards", "uid", call.user().get("id").getAsLong()));

        server.register("/user/safety/getDoubleCheckSetting", call -> status("doubleCheck"));
        server.register("/user/safety/getPasswordDiffSetting", call -> {
            Map<String, Object> diff = status("passwordDiff");
            diff.put("diffCharsNum", settings().get("passwordDiffCharsNum").getAsInt());
            return diff;
        });
        server.register("/user/safety/getResetPasswordEmail", call -> status("resetPasswordEmail"));
        server.register("/user/safety/getIntranetSegmentSetting", call -> status("intranetSegment"));
        StubServer.Handler registerSetting = call -> {
            Map<String, Object> setting = new LinkedHashMap<>();
            setting.put("passwordRegex", settings().get("passwordRegex").getAsString());
            setting.put("passwordNoticeMsg", settings().get("passwordNoticeMsg").getAsString());
            return setting;
        };
        server.register("/user/getUserRegisterSetting", registerSetting);
        server.register("/user/person/getUserRegisterSetting", registerSetting);

        server.register("/user/getEmailByPhone", call -> secret(registered(plain(call, "phone"))).get("email").getAsString());
        server.register("/user/sendVerificationCodeByEmail", call -> issueCode(registered(plain(call, "phone")), OP_EMAIL));
        server.register("/user/checkVerificationCodeByEmail", call -> {
            String phone = plain(call, "phone");
            takeCode(phone, OP_EMAIL, call.param("verificationCode"));
            grant(call, phone, OP_EMAIL);
            return null;
        });

        server.register("/user/cancelAccount", call -> cancelAccount(call, "cancelPhone"));
        server.register("/user/person/cancelAccount", call -> cancelAccount(call, OP_PERSON));

        server.register("/user/checkUserWechatBindingStatus", call -> {
            JsonObject user = ownUser(call, call.longParam("userId"));
            return server.state().find("wechatBindings", "uid", user.get("id").getAsLong()) == null ? 0 : 1;
        });
        server.register("/user/appBindWechatAccount", call -> {
            long uid = ownUser(call, call.longParam("userId")).get("id").getAsLong();
            if (server.state().find("wechatBindings", "uid", uid) != null) {
                throw new StubServer.ApiError(ERROR_WECHAT, "a WeChat account is already bound");
            }
            JsonObject binding = new JsonObject();
            binding.addProperty("uid", uid);
            // The openId is built from the authorization code itself, and WeChat is never
            // contacted; with WeChat, a login code is exchanged through its API for an openid that
            // is not derived from the code.
            binding.addProperty("openId", "wx-" + call.param("code"));
            server.state().insert("wechatBindings", binding);
            return binding.get("openId").getAsString();
        });
        server.register("/user/appUnbindWechatAccount", call -> {
            JsonObject binding = server.state().find("wechatBindings", "uid",
                    ownUser(call, call.longParam("userId")).get("id").getAsLong());
            if (binding == null) {
                throw new StubServer.ApiError(ERROR_WECHAT, "no WeChat account is bound");
            }
            server.state().table("wechatBindings").remove(binding);
            return null;
        });

        server.register("/user/person/signup", call -> {
            String phone = plain(call, "token");
            if (server.state().find("users", "phone", phone) != null && !"1".equals(call.param("ifExistsThenOverride"))) {
                throw new StubServer.ApiError(ERROR_REGISTERED, "this phone is already registered");
            }
            JsonObject signup = new JsonObject();
            signup.addProperty("signupToken", UUID.randomUUID().toString());
            signup.addProperty("phone", phone);
            signup.addProperty("regionCode", call.longParam("regionCode"));
            server.state().insert("signups", signup);
            issueCode(phone, OP_SIGNUP);
            return signup.get("signupToken").getAsString();
        });
        server.register("/user/person/resendVerificationCode", call -> issueCode(
                signup(plain(call, "signupToken")).get("phone").getAsString(), OP_SIGNUP));
        server.register("/user/person/verifyAndLogon", call -> {
            JsonObject signup = signup(call.param("signupToken"));
            String phone = signup.get("phone").getAsString();
            takeCode(phone, OP_SIGNUP, call.param("verificationCode"));
            JsonObject user = server.state().find("users", "phone", phone);
            if (user == null) {
                user = new JsonObject();
                user.addProperty("phone", phone);
                user.add("regionCode", signup.get("regionCode"));
                server.state().insert("users", user);
            }
            secret(user).addProperty("password", call.param("initialPassword"));
            server.state().table("signups").remove(signup);
            return session(call, user);
        });
    }

    /** A parameter as the app meant it: decrypted when the command says encryptAlg "RSA". */
    private static String plain(StubServer.Call call, String name) throws StubServer.ApiError {
        String value = call.param(name);
        return value != null && !value.isEmpty() && "RSA".equals(call.param("encryptAlg")) ? EncryptArea.decrypt(value) : value;
    }

    private JsonObject settings() {
        return server.state().table("accountSettings").get(0);
    }

    private Map<String, Object> status(String setting) {
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("status", settings().get(setting).getAsInt());
        return status;
    }

    private JsonObject registered(String phone) throws StubServer.ApiError {
        JsonObject user = server.state().find("users", "phone", phone);
        if (user == null) {
            throw new StubServer.ApiError(ERROR_NOT_REGISTERED, "this phone is not registered");
        }
        return user;
    }

    private JsonObject secret(JsonObject user) {
        JsonObject secret = server.state().find("userSecrets", "uid", user.get("id").getAsLong());
        if (secret == null) {
            secret = new JsonObject();
            secret.addProperty("uid", user.get("id").getAsLong());
            server.state().insert("userSecrets", secret);
        }
        return secret;
    }

    private static boolean flag(JsonObject secret, String name, boolean absent) {
        return secret.has(name) ? secret.get(name).getAsBoolean() : absent;
    }

    /** An LDAP logon sends the password itself; the store keeps its SHA-256 digest, as the app sends it. */
    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The logged-on user, who may only act on their own account. */
    private JsonObject ownUser(StubServer.Call call, Long userId) throws StubServer.ApiError {
        JsonObject user = call.user();
        if (userId != null && userId != user.get("id").getAsLong()) {
            throw new StubServer.ApiError(ERROR_NOT_ALLOWED, "not your account");
        }
        return user;
    }

    private Object issueCode(JsonObject user, String operation) {
        return issueCode(user.get("phone").getAsString(), operation);
    }

    /** A new 6-digit code for the phone and operation; it replaces an earlier one. */
    private Object issueCode(String phone, String operation) {
        for (JsonObject old : server.state().findAll("verificationCodes", "phone", phone)) {
            if (operation.equals(old.get("operation").getAsString())) {
                server.state().table("verificationCodes").remove(old);
            }
        }
        JsonObject code = new JsonObject();
        code.addProperty("phone", phone);
        code.addProperty("operation", operation);
        // The code is only stored in the verificationCodes table; nothing here sends it by SMS or
        // e-mail.
        code.addProperty("code", String.format("%06d", random.nextInt(1000000)));
        server.state().insert("verificationCodes", code);
        return null;
    }

    private void takeCode(String phone, String operation, String code) throws StubServer.ApiError {
        for (JsonObject issued : server.state().findAll("verificationCodes", "phone", phone)) {
            if (operation.equals(issued.get("operation").getAsString()) && issued.get("code").getAsString().equals(code)) {
                server.state().table("verificationCodes").remove(issued);
                return;
            }
        }
        throw new StubServer.ApiError(ERROR_WRONG_CODE, "wrong verification code");
    }

    /** Takes a code of any operation of the phone; answers the operation it was issued for. */
    private String takeAnyCode(String phone, String code) throws StubServer.ApiError {
        for (JsonObject issued : server.state().findAll("verificationCodes", "phone", phone)) {
            if (issued.get("code").getAsString().equals(code)) {
                server.state().table("verificationCodes").remove(issued);
                return issued.get("operation").getAsString();
            }
        }
        throw new StubServer.ApiError(ERROR_WRONG_CODE, "wrong verification code");
    }

    private Object sendVerificationCode(StubServer.Call call) throws StubServer.ApiError {
        JsonObject user = registered(plain(call, "phone"));
        String operation = call.param("operationType");
        if (OP_ADMIN_LOGON.equals(operation) && !flag(secret(user), "admin", false)) {
            throw new StubServer.ApiError(ERROR_NOT_ALLOWED, "not an administrator");
        }
        return issueCode(user, operation == null ? OP_PERSON : operation);
    }

    /** The device that checked a code of the phone may then reset its password (once). */
    private void grant(StubServer.Call call, String phone, String operation) {
        JsonObject grant = new JsonObject();
        grant.addProperty("phone", phone);
        grant.addProperty("operation", operation);
        grant.addProperty("device", call.header("x-taltevo-device"));
        server.state().insert("grants", grant);
    }

    private JsonObject grantOf(StubServer.Call call, String phone) throws StubServer.ApiError {
        for (JsonObject grant : server.state().findAll("grants", "device", call.header("x-taltevo-device"))) {
            if (phone == null || phone.equals(grant.get("phone").getAsString())) {
                return grant;
            }
        }
        throw new StubServer.ApiError(ERROR_WRONG_CODE, "check the verification code first");
    }

    private Object logon(StubServer.Call call, String phone, String password, boolean ldap, String adminCode)
            throws StubServer.ApiError {
        JsonObject user = server.state().find("users", "phone", phone);
        JsonObject secret = user == null ? null : secret(user);
        String hash = ldap && password != null ? sha256(password) : password;
        if (secret == null || !secret.has("password") || !secret.get("password").getAsString().equals(hash)) {
            throw new StubServer.ApiError(ERROR_WRONG_PASSWORD, "wrong phone number or password");
        }
        if (flag(secret, "admin", false) && call.path.equals("/user/logon")) {
            if (adminCode == null || adminCode.isEmpty()) {
                throw new StubServer.ApiError(ERROR_ADMIN_CODE_NEEDED, "an administrator logs on with an SMS code as well");
            }
            takeCode(phone, OP_ADMIN_LOGON, adminCode);
        }
        return session(call, user);
    }

    private Object logonByCodeAndPassword(StubServer.Call call) throws StubServer.ApiError {
        String phone = plain(call, "phone");
        JsonObject user = registered(phone);
        String password = plain(call, "passWord");
        if (!secret(user).has("password") || !secret(user).get("password").getAsString().equals(password)) {
            throw new StubServer.ApiError(ERROR_WRONG_PASSWORD, "wrong phone number or password");
        }
        takeCode(phone, OP_LOGON, call.param("verificationCode"));
        return session(call, user);
    }

    private Object logonByCode(StubServer.Call call, String operation) throws StubServer.ApiError {
        String phone = plain(call, "phone");
        JsonObject user = registered(phone);
        takeCode(phone, operation, call.param("verificationCode"));
        return session(call, user);
    }

    /** A new session of the user on the calling device: what logon answers (LogonCommandResponse). */
    private Object session(StubServer.Call call, JsonObject user) {
        JsonObject session = new JsonObject();
        session.addProperty("token", UUID.randomUUID().toString());
        session.addProperty("uid", user.get("id").getAsLong());
        session.addProperty("device", call.header("x-taltevo-device"));
        server.state().insert("sessions", session);
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("uid", user.get("id").getAsLong());
        response.put("loginToken", session.get("token").getAsString());
        response.put("contentServer", server.getHostPort());
        response.put("accessPoints", Collections.singletonList(server.getHostPort()));
        return response;
    }

    private Object setPassword(StubServer.Call call, JsonObject user) throws StubServer.ApiError {
        JsonObject secret = secret(user);
        if (!secret.has("password") || !secret.get("password").getAsString().equals(plain(call, "oldPassword"))) {
            throw new StubServer.ApiError(ERROR_WRONG_PASSWORD, "the old password is wrong");
        }
        secret.addProperty("password", plain(call, "newPassword"));
        return null;
    }

    private Object cancelAccount(StubServer.Call call, String operation) throws StubServer.ApiError {
        JsonObject user = call.user();
        String phone = call.param("identifierToken");
        if (!user.get("phone").getAsString().equals(phone)) {
            throw new StubServer.ApiError(ERROR_NOT_ALLOWED, "not your account");
        }
        takeCode(phone, operation, call.param("verificationCode"));
        long uid = user.get("id").getAsLong();
        for (String table : Arrays.asList("userSecrets", "sessions", "wechatBindings")) {
            server.state().table(table).removeAll(new ArrayList<>(server.state().findAll(table, "uid", uid)));
        }
        server.state().table("users").remove(user);
        return null;
    }

    private JsonObject signup(String token) throws StubServer.ApiError {
        JsonObject signup = server.state().find("signups", "signupToken", token);
        if (signup == null) {
            throw new StubServer.ApiError(ERROR_NOT_REGISTERED, "no such sign-up");
        }
        return signup;
    }
}
