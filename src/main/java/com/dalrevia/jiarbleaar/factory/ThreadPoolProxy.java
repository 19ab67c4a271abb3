package com.dalrevia.jiarbleaar.factory;

import java.util.concurrent.ExecutorService;

/** Runs tasks on its pool. */
public class ThreadPoolProxy {
    private final ExecutorService executor;

    public ThreadPoolProxy(ExecutorService executor) {
        this.executor = executor;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
