/*
 * Subclassing TypeToken captures the full generic type HashMap<String, Object>, so getType keeps
 * its type arguments for Gson.
 */
package com.zentevo.miku.data.storage;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

// Type used to turn a request object into a Parse parameter map.
public final class MapTypeToken extends TypeToken<HashMap<String, Object>> {
    MapTypeToken() {
    }
}
