/*
 * Hands back the job given at construction, so that Observable.fromCallable can start a chain from
 * a job that is already loaded.
 */
package com.zentevo.miku.screens.job;

import com.zentevo.miku.model.Job;

import java.util.concurrent.Callable;

final class JobSupplier implements Callable<Job> {
    final Job job;

    JobSupplier(Job job) {
        this.job = job;
    }

    @Override
    public final Job call() {
        return job;
    }
}
