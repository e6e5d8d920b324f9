package com.zentevo.miku.screens.feedback;

// Delegates to the wrapped one-argument function.
final class FunctionAdapter implements io.a.d.e_2 {
    private final d.c.a.b_2 function;

    FunctionAdapter(d.c.a.b_2 function) {
        this.function = function;
    }

    @Override
    public final Object a(Object t) {
        // The argument and the result are passed through with no conversion.
        return this.function.a(t);
    }
}
