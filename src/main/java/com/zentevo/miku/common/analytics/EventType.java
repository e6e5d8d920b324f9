/*
 * Lists the analytics events, each paired with a string value, and builds a map from those values
 * back to their constants when the enum loads.
 */
package com.zentevo.miku.common.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

public enum EventType
{
    RATING("rateJob"), 
    SUBMIT_JOB("submitJob"), 
    RETOUCH_OPTIONS("selectRetouchOption");
    
    public static final Companion Companion;
    private static final Map<String, EventType> byValue;
    private final String value;
    
    static {
        Companion = new Companion();
        final EventType[] values = values();
        // Sizes the LinkedHashMap so that all constants fit without rehashing, never below 16;
        // with three constants the floor of 16 applies.
        final int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(values.length), 16);
        final Map<String, EventType> map = new LinkedHashMap<String, EventType>(capacity);
        for (final EventType eventType : values) {
            // Each constant is keyed by its value; if two values were equal, the later constant
            // would replace the earlier entry.
            map.put(eventType.value, eventType);
        }
        byValue = map;
    }
    
    private EventType(final String value) {
        this.value = value;
    }
    
    public static final class Companion
    {
        private Companion() {
        }
    }
}
