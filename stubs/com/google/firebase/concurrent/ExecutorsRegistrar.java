/*
 * Stand-in for a shrunk Firebase name that no served package holds, written from its callers
 * (CacheHandler and TypedHandler.createComponent): a is the shared background executor, made on
 * first use.
 */
package com.google.firebase.concurrent;

import components.LazyValue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorsRegistrar {
    public static final LazyValue<ScheduledExecutorService> a = new LazyValue<ScheduledExecutorService>() {
        @Override
        protected ScheduledExecutorService create() {
            return Executors.newSingleThreadScheduledExecutor();
        }
    };

    private ExecutorsRegistrar() {
    }
}
