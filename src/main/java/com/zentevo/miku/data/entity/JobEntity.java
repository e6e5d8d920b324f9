/*
 * Carries one job decoded from JSON, with its revision and message lists, two UserEntity parties,
 * image references and status values. Unlike most entities here it overrides none of equals,
 * hashCode or toString, so two JobEntity objects are equal only when they are the same instance,
 * and MessageEntity equality and hashing inherit this through its job field. Its all-defaults path
 * builds empty lists and never a MessageEntity, which keeps the mutual default construction
 * between the two classes finite.
 */
package com.zentevo.miku.data.entity;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class JobEntity {

    @SerializedName("id")
    private final String id;

    /**
     * The list is stored as passed, so the caller and this entity share the same list object.
     */
    @SerializedName("revisions")
    private final List<RevisionEntity> revisions;

    @SerializedName("messages")
    private final List<MessageEntity> messages;

    @SerializedName("user")
    private final UserEntity user;

    @SerializedName("designer")
    private final UserEntity designer;

    /**
     * The JSON key is "originalImageS3" while the field is named originalImage; only the
     * annotation decides the key, so renaming the field leaves the mapping intact.
     */
    @SerializedName("originalImageS3")
    private final String originalImage;

    @SerializedName("originalMiniImageS3")
    private final String originalMiniImage;

    @SerializedName("status")
    private final int status;

    @SerializedName("createdAt")
    private final Date createdAt;

    @SerializedName("isDeleted")
    private final boolean isDeleted;

    @SerializedName("rate")
    private final int rate;

    public final String getId() {
        return this.id;
    }

    public final List<RevisionEntity> getRevisions() {
        return this.revisions;
    }

    public final List<MessageEntity> getMessages() {
        return this.messages;
    }

    public final UserEntity getUser() {
        return this.user;
    }

    public final UserEntity getDesigner() {
        return this.designer;
    }

    public final String getOriginalImage() {
        return this.originalImage;
    }

    public final String getOriginalMiniImage() {
        return this.originalMiniImage;
    }

    public final int getStatus() {
        return this.status;
    }

    public final boolean isDeleted() {
        return this.isDeleted;
    }

    public final int getRate() {
        return this.rate;
    }

    /**
     * Eight reference arguments are null-checked in declaration order and the first null throws;
     * status, isDeleted and rate are primitives and accept any value.
     */
    public JobEntity(String id, List<RevisionEntity> revisions, List<MessageEntity> messages, UserEntity user, UserEntity designer, String originalImage, String originalMiniImage, int status, Date createdAt, boolean isDeleted, int rate) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(revisions, "revisions");
        Intrinsics.checkParameterIsNotNull(messages, "messages");
        Intrinsics.checkParameterIsNotNull(user, "user");
        Intrinsics.checkParameterIsNotNull(designer, "designer");
        Intrinsics.checkParameterIsNotNull(originalImage, "originalImage");
        Intrinsics.checkParameterIsNotNull(originalMiniImage, "originalMiniImage");
        Intrinsics.checkParameterIsNotNull(createdAt, "createdAt");
        this.id = id;
        this.revisions = revisions;
        this.messages = messages;
        this.user = user;
        this.designer = designer;
        this.originalImage = originalImage;
        this.originalMiniImage = originalMiniImage;
        this.status = status;
        this.createdAt = createdAt;
        this.isDeleted = isDeleted;
        this.rate = rate;
    }

    // Applies defaults for the arguments flagged in the mask.
    public JobEntity(String id, List revisions, List messages, UserEntity user, UserEntity designer, String originalImage, String originalMiniImage, int status, Date createdAt, boolean isDeleted, int rate, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bits run from 1 (id) to 1024 (rate). Each defaulted revisions is a new mutable ArrayList
        // for this instance, createdAt becomes the construction time, and user and designer each
        // get a fresh UserEntity.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? (List<RevisionEntity>) new ArrayList() : revisions, (mask & 4) != 0 ? (List<MessageEntity>) new ArrayList() : messages, (mask & 8) != 0 ? new UserEntity(0.0d, null, null, 7, null) : user, (mask & 16) != 0 ? new UserEntity(0.0d, null, null, 7, null) : designer, (mask & 32) != 0 ? "" : originalImage, (mask & 64) != 0 ? "" : originalMiniImage, (mask & 128) != 0 ? 0 : status, (mask & 256) != 0 ? new Date() : createdAt, (mask & 512) != 0 ? false : isDeleted, (mask & 1024) == 0 ? rate : 0);
    }

    public JobEntity() {
        // Mask 2047 sets all eleven bits, so every null here is replaced before the null checks
        // run; each call yields its own Date and its own empty lists.
        this(null, null, null, null, null, null, null, 0, null, false, 0, 2047, null);
    }
}
