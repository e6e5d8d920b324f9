/*
 * Turns a list of messages into an Observable that emits each message in list order, so that a
 * flatMap can handle the messages one at a time.
 */
package com.zentevo.miku.screens.job;

import com.zentevo.miku.model.Message;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

final class FlattenMessages implements Function<List<Message>, Observable<Message>> {
    /**
     * Shared stateless instance, used by the flatMap in ReviewPresenter.loadMessages.
     */
    public static final FlattenMessages INSTANCE = new FlattenMessages();

    FlattenMessages() {
    }

    @Override
    public final Observable<Message> apply(List<Message> list) {
        return Observable.fromIterable(list);
    }
}
