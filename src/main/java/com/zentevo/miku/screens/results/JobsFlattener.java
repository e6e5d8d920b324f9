package com.zentevo.miku.screens.results;

import com.zentevo.miku.model.Job;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * Used by loadJobs to split one fetched list into single jobs so FinishedJobFilter can test each
 * one.
 */
final class JobsFlattener<T, R> implements Function {
    public static final JobsFlattener INSTANCE = new JobsFlattener<>();

    public final Observable<Job> flattenJobs(List<Job> jobs) {
        Intrinsics.checkParameterIsNotNull(jobs, "jobs");
        return Observable.fromIterable((Iterable)jobs);
    }

    @Override
    public Object apply(Object jobs) {
        return flattenJobs((List) jobs);
    }
}
