/*
 * Represents one message in a job's conversation: the sender, the text, reference image names and
 * their URLs, the job it belongs to and a job status. It supports a Parcel round trip through
 * writeToParcel, the Parcel constructor and CREATOR, which must keep the same field order. Only
 * the two reference URLs and the status can change after construction. Each message carries a
 * whole Job, and a Job carries a list of messages, so parcelling either one writes the nested
 * objects as well.
 */
package com.zentevo.miku.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class Message implements Parcelable {

    @NotNull
    private final User              sender;
    @NotNull
    private final String            text;
    @NotNull
    private final String            referenceImage;
    @NotNull
    private final String            referenceMiniImage;
    @NotNull
    private       String            referenceImageUrl;
    @NotNull
    private       String            referenceMiniImageUrl;
    /**
     * Filled from the messageId parameter. Parcelling writes it first, even though it is declared
     * last.
     */
    @NotNull
    private final String            id;
    /**
     * Stored by reference, so changes to this Job, such as setStatus, are seen through getJob.
     */
    @NotNull
    private final Job               job;
    @NotNull
    private       JobStatus         jobStatus;

    public Message(@NotNull String messageId,
                   @NotNull User sender,
                   @NotNull String text,
                   @NotNull String referenceImage,
                   @NotNull String referenceMiniImage,
                   @NotNull String referenceImageUrl,
                   @NotNull String referenceMiniImageUrl,
                   @NotNull Job job,
                   @NotNull JobStatus jobStatus) {
        this.id = messageId;
        this.sender = sender;
        this.text = text;
        this.referenceImage = referenceImage;
        this.referenceMiniImage = referenceMiniImage;
        this.referenceImageUrl = referenceImageUrl;
        this.referenceMiniImageUrl = referenceMiniImageUrl;
        this.job = job;
        this.jobStatus = jobStatus;
    }

    // Kotlin default-argument constructor: a set bit in mask selects the default of Message().
    public Message(String messageId, User sender, String text, String referenceImage, String referenceMiniImage,
                   String referenceImageUrl, String referenceMiniImageUrl, Job job, JobStatus jobStatus,
                   int mask, Object marker) {
        // Bits 1 to 256 default the nine parameters in order. For example, mask 384 (128 | 256)
        // gives a new default Job and NOT_SPECIFIED and keeps the rest. marker is not read.
        this((mask & 1) != 0 ? "" : messageId, (mask & 2) != 0 ? new User() : sender,
            (mask & 4) != 0 ? "" : text, (mask & 8) != 0 ? "" : referenceImage,
            (mask & 16) != 0 ? "" : referenceMiniImage, (mask & 32) != 0 ? "" : referenceImageUrl,
            (mask & 64) != 0 ? "" : referenceMiniImageUrl, (mask & 128) != 0 ? new Job() : job,
            (mask & 256) != 0 ? JobStatus.NOT_SPECIFIED : jobStatus);
    }

    public Message(Parcel parcel) {
        // Reads id, sender, text, the two reference names, the two reference URLs, the job and the
        // status name, mirroring writeToParcel. valueOf throws IllegalArgumentException for a name
        // with no matching constant.
        this(
            parcel.readString(),
            parcel.readParcelable(User.class.getClassLoader()),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(Job.class.getClassLoader()),
            JobStatus.valueOf(parcel.readString())
        );
    }

    /**
     * Each default message builds a new default Job. That Job starts with an empty message list,
     * so no further Message is created.
     */
    public Message() {
        this("", new User(0.0, null, null, 7, null), "", "", "",
            "", "", new Job(), JobStatus.NOT_SPECIFIED);
    }

    @NotNull
    public final User getSender() {
        return sender;
    }

    public final void setJobStatus(@NotNull JobStatus jobStatus) {
        this.jobStatus = jobStatus;
    }

    public final void setReferenceImageUrl(@NotNull String referenceImageUrl) {
        this.referenceImageUrl = referenceImageUrl;
    }

    @NotNull
    public final String getText() {
        return text;
    }

    public final void setReferenceMiniImageUrl(@NotNull String referenceMiniImageUrl) {
        this.referenceMiniImageUrl = referenceMiniImageUrl;
    }

    @NotNull
    public final String getReferenceImage() {
        return referenceImage;
    }

    @NotNull
    public final String getReferenceMiniImage() {
        return referenceMiniImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NotNull
    public final String getReferenceMiniImageUrl() {
        return referenceMiniImageUrl;
    }

    @NotNull
    public final Job getJob() {
        return job;
    }

    @NotNull
    public final JobStatus getJobStatus() {
        return jobStatus;
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.id);
        parcel.writeParcelable(this.sender, flags);
        parcel.writeString(this.text);
        parcel.writeString(this.referenceImage);
        parcel.writeString(this.referenceMiniImage);
        parcel.writeString(this.referenceImageUrl);
        parcel.writeString(this.referenceMiniImageUrl);
        // Writing the job also writes its own revisions and messages into this parcel.
        parcel.writeParcelable(this.job, flags);
        // Stored by constant name, to match the valueOf call in the Parcel constructor.
        parcel.writeString(this.jobStatus.name());
    }

    public static final class MessageCreator implements Creator<Message> {
        private MessageCreator() {
        }

        @NotNull
        @Override
        public Message createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new Message(parcel);
        }

        @NotNull
        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    }

    /**
     * Android looks up this static field to rebuild Message objects, including the ones inside a
     * parcelled Job's message list.
     */
    public static final MessageCreator CREATOR = new MessageCreator();
}
