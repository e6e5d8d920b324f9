/*
 * Holds one message belonging to a job, with its sender, text, reference image strings and owning
 * JobEntity, decoded from JSON. equals, hashCode and toString cover all six fields, but the job
 * field delegates to JobEntity, which keeps Object identity behaviour, so two messages with
 * identical content and different JobEntity instances are not equal and usually hash differently.
 */
package com.zentevo.miku.data.entity;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MessageEntity {

    /**
     * Filled from the JSON key "id", not "messageId".
     */
    @SerializedName("id")
    private final String messageId;

    @SerializedName("sender")
    private final UserEntity sender;

    @SerializedName("text")
    private final String text;

    @SerializedName("referenceImageS3")
    private final String referenceImage;

    @SerializedName("referenceMiniImageS3")
    private final String referenceMiniImage;

    @SerializedName("job")
    private final JobEntity job;

    public final String getMessageId() {
        return this.messageId;
    }

    public final UserEntity getSender() {
        return this.sender;
    }

    public final String getText() {
        return this.text;
    }

    public final String getReferenceImage() {
        return this.referenceImage;
    }

    public final String getReferenceMiniImage() {
        return this.referenceMiniImage;
    }

    public final JobEntity getJob() {
        return this.job;
    }

    /**
     * All six arguments are reference types and each is null-checked in order, so a message cannot
     * be built without a sender object and a job object.
     */
    public MessageEntity(String messageId, UserEntity sender, String text, String referenceImage, String referenceMiniImage, JobEntity job) {
        Intrinsics.checkParameterIsNotNull(messageId, "messageId");
        Intrinsics.checkParameterIsNotNull(sender, "sender");
        Intrinsics.checkParameterIsNotNull(text, "text");
        Intrinsics.checkParameterIsNotNull(referenceImage, "referenceImage");
        Intrinsics.checkParameterIsNotNull(referenceMiniImage, "referenceMiniImage");
        Intrinsics.checkParameterIsNotNull(job, "job");
        this.messageId = messageId;
        this.sender = sender;
        this.text = text;
        this.referenceImage = referenceImage;
        this.referenceMiniImage = referenceMiniImage;
        this.job = job;
    }

    // Applies defaults for the arguments flagged in the mask.
    public MessageEntity(String messageId, UserEntity sender, String text, String referenceImage, String referenceMiniImage, JobEntity job, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 1 to 32 follow argument order; a defaulted sender is a new UserEntity built with
        // mask 7, and a defaulted job is a new JobEntity built with mask 2047, all of its fields
        // defaulted.
        this((mask & 1) != 0 ? "" : messageId, (mask & 2) != 0 ? new UserEntity(0.0d, null, null, 7, null) : sender, (mask & 4) != 0 ? "" : text, (mask & 8) != 0 ? "" : referenceImage, (mask & 16) != 0 ? "" : referenceMiniImage, (mask & 32) != 0 ? new JobEntity(null, null, null, null, null, null, null, 0, null, false, 0, 2047, null) : job);
    }

    public MessageEntity() {
        // Because each call creates its own JobEntity, new MessageEntity().equals(new
        // MessageEntity()) is false.
        this(null, null, null, null, null, null, 63, null);
    }

    public boolean equals(Object obj) {
        // Nested fields compare through Intrinsics.areEqual, which calls sender.equals and
        // job.equals, so the result depends on how those classes define equality.
        if (!(this == obj || ((obj instanceof MessageEntity) && Intrinsics.areEqual(this.messageId, ((MessageEntity) obj).messageId) && Intrinsics.areEqual(this.sender, ((MessageEntity) obj).sender) && Intrinsics.areEqual(this.text, ((MessageEntity) obj).text) && Intrinsics.areEqual(this.referenceImage, ((MessageEntity) obj).referenceImage) && Intrinsics.areEqual(this.referenceMiniImage, ((MessageEntity) obj).referenceMiniImage) && Intrinsics.areEqual(this.job, ((MessageEntity) obj).job)))) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.messageId;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        UserEntity userEntity = this.sender;
        int hashCode2 = (hashCode + (userEntity != null ? userEntity.hashCode() : 0)) * 31;
        String str2 = this.text;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.referenceImage;
        int hashCode4 = (hashCode3 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.referenceMiniImage;
        int hashCode5 = (hashCode4 + (str4 != null ? str4.hashCode() : 0)) * 31;
        // JobEntity keeps the identity hash, so this value is stable for one object but differs
        // between equal-looking copies.
        JobEntity jobEntity = this.job;
        if (jobEntity != null) {
            i = jobEntity.hashCode();
        }
        return hashCode5 + i;
    }

    public String toString() {
        // The job part prints JobEntity's default Object form, class name and hash, not its
        // fields.
        return "MessageEntity(messageId=" + this.messageId + ", sender=" + this.sender + ", text=" + this.text + ", referenceImage=" + this.referenceImage + ", referenceMiniImage=" + this.referenceMiniImage + ", job=" + this.job + ")";
    }
}
