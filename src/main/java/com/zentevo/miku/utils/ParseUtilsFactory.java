package com.zentevo.miku.utils;

public final class ParseUtilsFactory implements b.a.b_2
{
    private static final ParseUtilsFactory INSTANCE;
    
    static {
        INSTANCE = new ParseUtilsFactory();
    }
    
    public static b.a.b_2<PictureUtils> getProvider() {
        return (b.a.b_2<PictureUtils>)ParseUtilsFactory.INSTANCE;
    }
    
    public PictureUtils create() {
        return new PictureUtils();
    }
    
    @Override
    public Object c() {
        return create();
    }
}
