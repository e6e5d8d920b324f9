package com.zentevo.miku.screens.job;

import com.zentevo.miku.model.GenerationRecord;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

final class FlattenRevisions implements Function<List<GenerationRecord>, Observable<GenerationRecord>> {
    public static final FlattenRevisions INSTANCE = new FlattenRevisions();

    FlattenRevisions() {
    }

    @Override
    public final Observable<GenerationRecord> apply(List<GenerationRecord> list) {
        return Observable.fromIterable(list);
    }
}
