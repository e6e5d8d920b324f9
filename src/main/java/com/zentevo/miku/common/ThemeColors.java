/*
 * Holds the app's accent and primary colours as packed ARGB ints, parsed once from hex strings
 * when the class loads and read through the INSTANCE getters.
 */
package com.zentevo.miku.common;

import android.graphics.Color;

public final class ThemeColors
{
    private static final int accentColor;
    public static final ThemeColors INSTANCE;
    private static final int primaryColor;
    
    static {
        INSTANCE = new ThemeColors();
        // Color.parseColor treats a six-digit string as fully opaque.
        accentColor = Color.parseColor("#08CFEF");
        primaryColor = Color.parseColor("#445E7D");
    }
    
    private ThemeColors() {
    }
    
    public final int getAccentColor() {
        return ThemeColors.accentColor;
    }
    
    public final int getPrimaryColor() {
        return ThemeColors.primaryColor;
    }
}
