/*
 * Turns a list of revisions into an Observable that emits each revision in list order, so that a
 * flatMap can filter the revisions one by one.
 */
package com.zentevo.miku.screens.job;

import com.zentevo.miku.model.Revision;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

final class FlattenRevisions implements Function<List<Revision>, Observable<Revision>> {
    /**
     * Shared stateless instance, used by the flatMap in ReviewPresenter.loadRevisions.
     */
    public static final FlattenRevisions INSTANCE = new FlattenRevisions();

    FlattenRevisions() {
    }

    @Override
    public final Observable<Revision> apply(List<Revision> list) {
        return Observable.fromIterable(list);
    }
}
