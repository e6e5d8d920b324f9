package com.zentevo.miku.screens.retouchdetails;

// Wraps a one-argument function as a mapping function.
final class FunctionAdapter implements io.reactivex.functions.Function {
    private final kotlin.jvm.functions.Function1 function;

    FunctionAdapter(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object input) {
                // The input reaches function.invoke unchanged and its result is returned as is;
                // exceptions propagate.
                return function.invoke(input);
    }
}
