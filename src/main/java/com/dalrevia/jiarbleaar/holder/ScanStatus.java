package com.dalrevia.jiarbleaar.holder;

/** Whether a scan asked for by the app is running. */
public class ScanStatus {
    private static volatile boolean scaning;

    public static boolean isScaning() {
        return scaning;
    }

    public static void setScaning(boolean scaning) {
        ScanStatus.scaning = scaning;
    }
}
