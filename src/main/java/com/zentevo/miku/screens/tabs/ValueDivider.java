package com.zentevo.miku.screens.tabs;

import io.reactivex.functions.Function;

/**
 * Turns the stored balance into the shown one by integer division. 125 becomes 12 and -15 becomes
 * -1.
 */
final class ValueDivider implements Function<Integer, Integer> {

    public static final ValueDivider INSTANCE = new ValueDivider();

    public final int divideByTen(Integer it) {
        return it / 10;
    }

    @Override
    public Integer apply(Integer it) {
        return divideByTen(it);
    }

}
