/*
 * Keeps one Cicerone router holder per tag. It creates a holder on the first request for a tag and
 * returns that same instance for the tag afterwards.
 */
package com.zentevo.miku.navigation;

import ru.terrakok.cicerone.Router;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RouterRegistry {
    private final Map<String, ru.terrakok.cicerone.Cicerone<Router>> cicerones = new LinkedHashMap<>();
    
    public final ru.terrakok.cicerone.Cicerone<Router> getCicerone(String tag) {
        // LinkedHashMap accepts a null key, so a null tag gets its own Cicerone.
        if (!cicerones.containsKey(tag)) {
            cicerones.put(tag, ru.terrakok.cicerone.Cicerone.create());
        }
        ru.terrakok.cicerone.Cicerone<Router> cicerone = cicerones.get(tag);
        if (cicerone == null) {
            cicerone = ru.terrakok.cicerone.Cicerone.create();
        }
        return cicerone;
    }
}
