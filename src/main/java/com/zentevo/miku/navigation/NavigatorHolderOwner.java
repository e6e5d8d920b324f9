package com.zentevo.miku.navigation;

import h.a.a.f_2;

/**
 * Implemented by classes that hand out their navigator holder.
 */
public abstract interface NavigatorHolderOwner {
    
    public abstract f_2 getNavigatorHolder();
}
