package com.zentevo.miku.data.entity;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * This class defines no equals or hashCode, so two jobs are equal only when they are the same
 * instance. MessageEntity equality inherits this.
 */
public final class JobEntity {

    @SerializedName("id")
    private final String id;

    @SerializedName("revisions")
    private final List<RevisionEntity> revisions;

    @SerializedName("messages")
    private final List<MessageEntity> messages;

    @SerializedName("user")
    private final UserEntity user;

    @SerializedName("designer")
    private final UserEntity designer;

    /**
     * The image fields read the keys ending in "S3", not keys matching their field names.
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
     * Every reference argument must be non-null. Status, the deletion flag and rate are primitives
     * and are taken as given.
     */
    public JobEntity(String str, List<RevisionEntity> list, List<MessageEntity> list2, UserEntity userEntity, UserEntity userEntity2, String str2, String str3, int i, Date date, boolean z, int i2) {
        Intrinsics.checkParameterIsNotNull(str, "id");
        Intrinsics.checkParameterIsNotNull(list, "revisions");
        Intrinsics.checkParameterIsNotNull(list2, "messages");
        Intrinsics.checkParameterIsNotNull(userEntity, "user");
        Intrinsics.checkParameterIsNotNull(userEntity2, "designer");
        Intrinsics.checkParameterIsNotNull(str2, "originalImage");
        Intrinsics.checkParameterIsNotNull(str3, "originalMiniImage");
        Intrinsics.checkParameterIsNotNull(date, "createdAt");
        this.id = str;
        this.revisions = list;
        this.messages = list2;
        this.user = userEntity;
        this.designer = userEntity2;
        this.originalImage = str2;
        this.originalMiniImage = str3;
        this.status = i;
        this.createdAt = date;
        this.isDeleted = z;
        this.rate = i2;
    }

    // Applies defaults for the arguments flagged in the mask.
    public JobEntity(String str, List list, List list2, UserEntity userEntity, UserEntity userEntity2, String str2, String str3, int i, Date date, boolean z, int i2, int i3, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bits run from 1 (id) to 1024 (rate). Each defaulted list is a new mutable ArrayList
        // for this instance, createdAt becomes the construction time, and user and designer each
        // get a fresh UserEntity.
        this((i3 & 1) != 0 ? "" : str, (i3 & 2) != 0 ? (List<RevisionEntity>) new ArrayList() : list, (i3 & 4) != 0 ? (List<MessageEntity>) new ArrayList() : list2, (i3 & 8) != 0 ? new UserEntity(0.0d, null, null, 7, null) : userEntity, (i3 & 16) != 0 ? new UserEntity(0.0d, null, null, 7, null) : userEntity2, (i3 & 32) != 0 ? "" : str2, (i3 & 64) != 0 ? "" : str3, (i3 & 128) != 0 ? 0 : i, (i3 & 256) != 0 ? new Date() : date, (i3 & 512) != 0 ? false : z, (i3 & 1024) == 0 ? i2 : 0);
    }

    public JobEntity() {
        // Mask 2047 sets all eleven bits, so every argument here is replaced by its default.
        this(null, null, null, null, null, null, null, 0, null, false, 0, 2047, null);
    }
}
