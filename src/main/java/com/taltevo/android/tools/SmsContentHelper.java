package com.taltevo.android.tools;

/**
 * Screens that wait for an SMS verification code.
 */
public class SmsContentHelper {

    /** Told when the SMS with the code has arrived. */
    public interface OnSmsReceived {
        void onSmsReceived();
    }
}
