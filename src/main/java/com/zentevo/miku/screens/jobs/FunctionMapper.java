/*
 * Adapts a Kotlin one-argument function to an RxJava Function, so a Kotlin function reference can
 * be passed to operators such as map.
 */
package com.zentevo.miku.screens.jobs;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

final class FunctionMapper extends Object implements Function {
    private final Function1 function;

    FunctionMapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object p) {
        return this.function.invoke(p);
    }

}
