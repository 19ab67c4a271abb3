/*
 * Session kinds; MessageSession.getSessionType yields every one but U2U_CONTEXT_SESSION.
 */
package com.taltevo.android.message.client;

public enum MessageSessionType {
    U2U_SESSION, U2U_CONTEXT_SESSION, U2G_SESSION, GROUP_SESSION
}
