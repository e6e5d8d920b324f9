/*
 * Hands out PictureUtils objects. getProvider always returns the one shared factory, while each
 * get or create call builds a new PictureUtils.
 */
package com.zentevo.miku.utils;

public final class PictureUtilsFactory implements dagger.internal.Factory
{
    private static final PictureUtilsFactory INSTANCE;
    
    static {
        INSTANCE = new PictureUtilsFactory();
    }
    
    public static dagger.internal.Factory<PictureUtils> getProvider() {
        return PictureUtilsFactory.INSTANCE;
    }
    
    public PictureUtils create() {
        return new PictureUtils();
    }
    
    @Override
    public Object get() {
        return create();
    }
}
