/*
 * An RxJava Predicate over Job that keeps only finished, undeleted jobs. It is shared through the
 * single INSTANCE.
 */
package com.zentevo.miku.screens.results;

import com.zentevo.miku.model.Job;
import com.zentevo.miku.model.JobStatus;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Predicate;

final class FinishedJobFilter<T> implements Predicate<Job> {
    public static final FinishedJobFilter INSTANCE = new FinishedJobFilter<>();

    @Override
    public final boolean test(Job job) {
        // A null job throws at this check. A null status does not throw: areEqual treats it as
        // unequal to DONE, so that job is dropped.
        Intrinsics.checkParameterIsNotNull(job, "job");
        // A job stays only if its status is DONE and it is not deleted. A deleted DONE job is
        // dropped.
        return Intrinsics.areEqual(job.getStatus(), JobStatus.DONE) && !job.isDeleted();
    }
}
