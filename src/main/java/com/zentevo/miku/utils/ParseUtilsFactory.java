package com.zentevo.miku.utils;

public final class ParseUtilsFactory implements dagger.internal.Factory
{
    private static final ParseUtilsFactory INSTANCE;
    
    static {
        INSTANCE = new ParseUtilsFactory();
    }
    
    public static dagger.internal.Factory<PictureUtils> getProvider() {
        return (dagger.internal.Factory<PictureUtils>)ParseUtilsFactory.INSTANCE;
    }
    
    public PictureUtils create() {
        return new PictureUtils();
    }
    
    @Override
    public Object get() {
        return create();
    }
}
