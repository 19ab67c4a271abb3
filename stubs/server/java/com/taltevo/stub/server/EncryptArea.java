/*
 * Part of the stand-in REST server (see StubServer): the server's RSA key pair, made at start. Its public key is
 * handed out URL-safe base64 encoded; other areas decrypt what the app encrypted with it.
 */
package com.taltevo.stub.server;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Collections;

import javax.crypto.Cipher;

public class EncryptArea implements StubServer.Area {

    private static final KeyPair KEYS;

    static {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            KEYS = generator.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void register(StubServer server) {
        server.register("/user/getRSAPublicKey", call -> Collections.singletonMap("publicKey",
                Base64.getUrlEncoder().withoutPadding().encodeToString(KEYS.getPublic().getEncoded())));
    }

    /** The text that the app encrypted with the public key (RSA/ECB/PKCS1Padding, base64). */
    public static String decrypt(String base64) throws StubServer.ApiError {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, KEYS.getPrivate());
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new StubServer.ApiError(400, "undecryptable parameter");
        }
    }
}
