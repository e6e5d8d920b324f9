/*
 * Sends analytics events to Facebook's AppEventsLogger. Each event is named by its enum constant
 * and carries a Bundle built from optional data.
 */
package com.zentevo.miku.common.analytics;

import android.content.Context;

import com.facebook.appevents.AppEventsLogger;

public final class EventLogger
{
    private final AppEventsLogger facebookLogger;
    private final EventBundleFactory payloadBuilder;
    
    public EventLogger(final Context context) {
        this.facebookLogger = AppEventsLogger.newLogger(context);
        this.payloadBuilder = new EventBundleFactory();
    }
    
    public final void logEvent(final EventType eventType) {
        this.logEvent(eventType, null);
    }
    
    public final void logEvent(final EventType eventType, final Object data) {
        // The event name is the constant's name, such as SUBMIT_JOB, not its value string. The
        // parameters come from createBundle, which receives null data from the one-argument
        // overload.
        this.facebookLogger.logEvent(eventType.name(), this.payloadBuilder.createBundle(eventType, data));
    }
}
