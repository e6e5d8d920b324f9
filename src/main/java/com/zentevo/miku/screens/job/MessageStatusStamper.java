/*
 * Copies the held job's current status onto each message it maps, then returns that same message
 * object; loadMessages applies it to every loaded message.
 */
package com.zentevo.miku.screens.job;

import com.zentevo.miku.model.Job;
import com.zentevo.miku.model.Message;

import io.reactivex.functions.Function;

final class MessageStatusStamper implements Function<Message, Message> {
    final Job job;

    MessageStatusStamper(Job job) {
        this.job = job;
    }

    @Override
    public final Message apply(Message message) {
        message.setJobStatus(this.job.getStatus());
        return message;
    }
}
