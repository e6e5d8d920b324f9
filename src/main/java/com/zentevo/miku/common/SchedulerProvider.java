/*
 * A process-wide access point for RxJava schedulers. Callers go through INSTANCE, which forwards
 * every request to the SchedulerSource held in a static field. By default that source returns
 * RxJava's computation and io pools and the Android main-thread scheduler.
 */
package com.zentevo.miku.common;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class SchedulerProvider
{
    public static final SchedulerProvider INSTANCE;
    /**
     * Read on every call, so whichever source this field holds decides the scheduler returned; the
     * static initializer assigns it once.
     */
    private static SchedulerSource schedulers;
    
    static {
        INSTANCE = new SchedulerProvider();
        SchedulerProvider.schedulers = new DefaultSchedulers();
    }
    
    private SchedulerProvider() {
    }
    
    public final Scheduler computation() {
        return SchedulerProvider.schedulers.computation();
    }
    
    public final Scheduler io() {
        return SchedulerProvider.schedulers.io();
    }
    
    public final Scheduler mainThread() {
        return SchedulerProvider.schedulers.mainThread();
    }
    
    public static final class DefaultSchedulers implements SchedulerSource
    {
        @Override
        public Scheduler computation() {
            return Schedulers.computation();
        }
        
        @Override
        public Scheduler io() {
            return Schedulers.io();
        }
        
        @Override
        public Scheduler mainThread() {
            return AndroidSchedulers.mainThread();
        }
    }
    
    /**
     * Implementations supply the three schedulers that the provider hands out.
     */
    public interface SchedulerSource
    {
        Scheduler computation();
        
        Scheduler io();
        
        Scheduler mainThread();
    }
}
