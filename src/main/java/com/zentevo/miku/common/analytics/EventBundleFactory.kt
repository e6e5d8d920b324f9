/*
 * Builds the analytics Bundle for each event type: submit-job events stay empty, retouch options
 * store their name and ratings store their rating text.
 */
package com.zentevo.miku.common.analytics

import android.os.Bundle

class EventBundleFactory {
    fun createBundle(eventType: EventType, params: Any?): Bundle {
        val bundle = Bundle()
        when (eventType) {
            EventType.SUBMIT_JOB -> {
            }
            EventType.RETOUCH_OPTIONS -> {
                // The params value must be a non-null String here, or the cast throws.
                bundle.putString("name", params as String)
            }
            EventType.RATING -> {
                bundle.putString("rating", params.toString())
            }
        }
        return bundle
    }
}
