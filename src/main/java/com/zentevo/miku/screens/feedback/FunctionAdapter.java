/*
 * Lets a Kotlin one-argument function be passed where RxJava expects its Function type, returning
 * whatever the wrapped function returns.
 */
package com.zentevo.miku.screens.feedback;

// Delegates to the wrapped one-argument function.
final class FunctionAdapter implements io.reactivex.functions.Function {
    private final kotlin.jvm.functions.Function1 function;

    FunctionAdapter(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object t) {
        return this.function.invoke(t);
    }
}
