/*
 * Lists the push event types, each paired with the exact string expected in a payload's type
 * field, and indexes them by that string in typeByValue. CustomPushReceiver compares payload types
 * against getType() of these constants.
 */
package com.zentevo.miku.push;

import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.Map;

public enum PushEventType {
    NOT_SPECIFIED(""),
    JOB_NEED_CLARIFY("JobNeedClarify"),
    JOB_IN_REVIEW("JobInReview"),
    JOB_NOT_APPROVED("JobNotApproved"),
    BALANCE_UPDATE("BalanceShouldBeUpdated");
    
    public static final com.zentevo.miku.push.PushEventType.Companion Companion = new Companion(null);
    private static final java.util.Map<java.lang.String, com.zentevo.miku.push.PushEventType> typeByValue;
    private final java.lang.String value;
    
    static {
        PushEventType[] types = values();
        // The capacity is derived from the number of constants and raised to at least 16.
        int capacity = kotlin.ranges.RangesKt.coerceAtLeast(MapsKt.mapCapacity(types.length), 16);
        Map<String, PushEventType> map = new LinkedHashMap<>(capacity);
        for (PushEventType type : types) {
            // The five values are distinct, so no entry overwrites another.
            map.put(type.value, type);
        }
        typeByValue = map;
    }
    
    PushEventType(java.lang.String value) {
        this.value = value;
    }
    
    public final java.lang.String getType() {
        return value;
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
        
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
