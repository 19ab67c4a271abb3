package com.dalrevia.jiarbleaar.factory;

import java.util.concurrent.Executors;

/** The SDK's shared pools. */
public class ThreadPoolFactory {
    private static ThreadPoolProxy normalPool;

    public static synchronized ThreadPoolProxy getNormalPool() {
        if (normalPool == null) {
            normalPool = new ThreadPoolProxy(Executors.newFixedThreadPool(3));
        }
        return normalPool;
    }
}
