/*
 * Defines five job statuses, each tied to an integer code from -1 to 3. A static map from code to
 * constant is built once, after the constants exist. Companion.fromCode looks up that map and
 * falls back to NOT_SPECIFIED for unknown codes.
 */
package com.zentevo.miku.model;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;

public enum JobStatus {
    NOT_SPECIFIED(-1),
    IN_PROGRESS(0),
    IN_REVIEW(1),
    DONE(2),
    NEED_CLARIFY(3);

    public static final class JobStatusCompanion {
        private JobStatusCompanion() {
        }

        private Map<Integer, JobStatus> getValueMap() {
            return JobStatus.getValueMap();
        }

        /** Looks up a status by its code, falling back to NOT_SPECIFIED for unknown codes. */
        @NotNull
        public JobStatus fromCode(int code) {
            // For example, fromCode(2) returns DONE, while fromCode(9) misses the map and returns
            // NOT_SPECIFIED.
            JobStatus status = this.getValueMap().get(code);
            return status != null ? status : NOT_SPECIFIED;
        }
    }

    private final int code;

    public static final JobStatusCompanion Companion = new JobStatusCompanion();

    private static final Map<Integer, JobStatus> valueMap;

    static {
        JobStatus[] statuses = values();
        // The initial capacity is never below 16, which is ample for five entries.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(statuses.length), 16);
        Map<Integer, JobStatus> map = new LinkedHashMap<>(capacity);
        // Each constant has a distinct code, so no entry overwrites another.
        for (JobStatus status : statuses) {
            map.put(status.code, status);
        }
        valueMap = map;
    }

    private JobStatus(int code) {
        this.code = code;
    }

    public static Map<Integer, JobStatus> getValueMap() {
        return valueMap;
    }

}
