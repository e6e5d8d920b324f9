/*
 * Flattens a job list into an Observable that emits each job in list order, so a stream of lists
 * can be turned into a stream of single jobs through concatMap.
 */
package com.zentevo.miku.screens.jobs;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import com.zentevo.miku.model.Job;

import java.util.List;

final class JobListFlattener<T, R> implements Function {
    /**
     * A single shared instance is enough because the flattener holds no state.
     */
    public static final JobListFlattener INSTANCE;

    public final Observable<Job> apply(List<Job> jobs) {
        Intrinsics.checkParameterIsNotNull(jobs, "jobs");
        return Observable.fromIterable((Iterable) jobs);
    }

    @Override
    public Object apply(Object value) {
        // Untyped entry point used by RxJava; it casts and delegates, so a null list fails the
        // Kotlin parameter check.
        return apply((List<Job>) value);
    }

    static {
        JobListFlattener instance = new JobListFlattener<>();
        INSTANCE = instance;
    }

    JobListFlattener() {
    }

}
