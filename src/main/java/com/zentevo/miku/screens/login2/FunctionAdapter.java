package com.zentevo.miku.screens.login2;

// Wraps a one-argument function as a mapping function.
final class FunctionAdapter implements io.a.d.e_2 {
    private final d.c.a.b_2 function;

    FunctionAdapter(d.c.a.b_2 function) {
        this.function = function;
    }

    @Override
    public final Object a(Object input) {
                // The input reaches function.a unchanged and its result is returned as is;
                // exceptions propagate.
                return function.a(input);
    }
}
