package com.taltevo.android.app;

/**
 * App-wide constants.
 */
public class Constant {

    /**
     * Background colours of avatars without a picture, picked by id so one person keeps one colour.
     */
    public static final int[] BACKGROUNDS = {0xFF4A90E2, 0xFFF5A623, 0xFF2EB872, 0xFF9B59B6, 0xFFE74C3C};
}
