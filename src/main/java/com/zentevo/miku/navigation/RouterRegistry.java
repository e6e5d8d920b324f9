package com.zentevo.miku.navigation;

import h.a.a.f_2;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RouterRegistry {
    private final Map<String, h.a.a.b_2<f_2>> cicerones = new LinkedHashMap<>();
    
    /**
     * The first request for a tag creates and keeps an instance. Later calls with the same tag
     * return that one.
     */
    public final h.a.a.b_2<f_2> getCicerone(String tag) {
        if (!cicerones.containsKey(tag)) {
            cicerones.put(tag, h.a.a.b_2.c());
        }
        h.a.a.b_2<f_2> cicerone = cicerones.get(tag);
        if (cicerone == null) {
            cicerone = h.a.a.b_2.c();
        }
        return cicerone;
    }
}
