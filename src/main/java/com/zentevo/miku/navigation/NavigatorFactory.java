/*
 * Supplies Navigator instances to Dagger. create always returns the one shared factory, but each
 * get call builds a new Navigator, which holds no state.
 */
package com.zentevo.miku.navigation;

public final class NavigatorFactory implements dagger.internal.Factory {
    private static final com.zentevo.miku.navigation.NavigatorFactory INSTANCE = new com.zentevo.miku.navigation.NavigatorFactory();
    
    public NavigatorFactory() {
        super();
    }
    
    public static dagger.internal.Factory<com.zentevo.miku.navigation.Navigator> create() {
        return INSTANCE;
    }
    
    public com.zentevo.miku.navigation.Navigator newNavigator() {
        return new com.zentevo.miku.navigation.Navigator();
    }
    
    @java.lang.Override()
    public java.lang.Object get() {
        return newNavigator();
    }
}
