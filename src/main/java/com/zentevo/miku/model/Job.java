/*
 * Holds one job's data: its id, ordered revisions and messages, two users, the original image
 * names and URLs, the last known image URLs, a status, a creation time, a deleted flag and a rate.
 * Instances travel between Android components through the Parcel constructor, writeToParcel and
 * CREATOR, which must read and write the same fields in the same order. equals and hashCode cover
 * all fields, so two jobs are equal only when every field matches. The status and the four URL
 * fields can be changed after construction. The revision and message lists are handed out by
 * reference, so edits made through the getters change this job directly.
 */
package com.zentevo.miku.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Job implements Parcelable {

    /**
     * Treated as absent by hasId when blank; the default constructors use "".
     */
    private final String                            id;
    /**
     * Kept in order: getCurrentImageUrl reads the last element as the newest revision. Changes
     * made through getRevisions also change equals and hashCode.
     */
    private final ArrayList<Revision>               revisions;
    private final ArrayList<Message>                messages;
    private final User                              user;
    private final User                              designer;
    private final String                            originalImageName;
    private final String                            originalMiniImageName;
    /**
     * Written to and read from a parcel by constant name, not by numeric code.
     */
    private       JobStatus                         status;
    /**
     * Defaults to the construction time, so two default jobs made in different milliseconds are
     * not equal.
     */
    private final Date                              createdAt;
    /**
     * This field and the three below can be replaced through setters, unlike the image names.
     */
    private       String                            originalImageUrl;
    private       String                            originalMiniImageUrl;
    private       String                            lastKnownImageUrl;
    private       String                            lastKnownMiniImageUrl;
    private final boolean                           isDeleted;
    /**
     * Defaults to -1 in both default paths.
     */
    private final int                               rate;

    public Job(
        @NotNull String id,
                 ArrayList<Revision> revisions,
                 ArrayList<Message> messages,
                 User user,
                 User designer,
        @NotNull String originalImageName,
        @NotNull String originalMiniImageName,
        @NotNull JobStatus status,
        @NotNull Date createdAt,
        @NotNull String originalImageUrl,
        @NotNull String originalMiniImageUrl,
        @NotNull String lastKnownImageUrl,
        @NotNull String lastKnownMiniImageUrl,
                 boolean isDeleted,
                 int rate
    ) {
        this.id = id;
        this.revisions = revisions;
        this.messages = messages;
        this.user = user;
        this.designer = designer;
        this.originalImageName = originalImageName;
        this.originalMiniImageName = originalMiniImageName;
        this.status = status;
        this.createdAt = createdAt;
        this.originalImageUrl = originalImageUrl;
        this.originalMiniImageUrl = originalMiniImageUrl;
        this.lastKnownImageUrl = lastKnownImageUrl;
        this.lastKnownMiniImageUrl = lastKnownMiniImageUrl;
        this.isDeleted = isDeleted;
        this.rate = rate;
    }

    // Kotlin default-argument constructor: a set bit in mask selects the default of Job().
    public Job(String id, ArrayList<Revision> revisions, ArrayList<Message> messages, User user, User designer,
               String originalImageName, String originalMiniImageName, JobStatus status, Date createdAt,
               String originalImageUrl, String originalMiniImageUrl, String lastKnownImageUrl,
               String lastKnownMiniImageUrl, boolean isDeleted, int rate, int mask, Object marker) {
        // Each bit, from 1 up to 16384, selects the default for the parameter in that position.
        // For example, mask 129 (1 | 128) gives id "" and status NOT_SPECIFIED and keeps the other
        // arguments. Each defaulted list, User or Date is a new object. marker is not read.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? new ArrayList<>() : revisions,
            (mask & 4) != 0 ? new ArrayList<>() : messages, (mask & 8) != 0 ? new User() : user,
            (mask & 16) != 0 ? new User() : designer, (mask & 32) != 0 ? "" : originalImageName,
            (mask & 64) != 0 ? "" : originalMiniImageName, (mask & 128) != 0 ? JobStatus.NOT_SPECIFIED : status,
            (mask & 256) != 0 ? new Date() : createdAt, (mask & 512) != 0 ? "" : originalImageUrl,
            (mask & 1024) != 0 ? "" : originalMiniImageUrl, (mask & 2048) != 0 ? "" : lastKnownImageUrl,
            (mask & 4096) != 0 ? "" : lastKnownMiniImageUrl, (mask & 8192) != 0 ? false : isDeleted,
            (mask & 16384) != 0 ? -1 : rate);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one without the other
     * misreads every later field. JobStatus.valueOf throws IllegalArgumentException if the stored
     * name matches no constant. Any nonzero byte becomes true for isDeleted.
     */
    public Job(Parcel parcel) {
        this(
            parcel.readString(),
            parcel.createTypedArrayList(Revision.CREATOR),
            parcel.createTypedArrayList(Message.CREATOR),
            parcel.readParcelable(User.class.getClassLoader()),
            parcel.readParcelable(User.class.getClassLoader()),
            parcel.readString(),
            parcel.readString(),
            JobStatus.valueOf(parcel.readString()),
            new Date(parcel.readLong()),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readByte() != 0,
            parcel.readInt()
        );
    }

    /**
     * Uses the same defaults the mask constructor applies. The Date is taken at the moment of
     * construction.
     */
    public Job() {
        this("", new ArrayList<>(), new ArrayList<>(), new User(0.0, null, null, 7, null),
            new User(0.0, null, null, 7, null),
            "", "", JobStatus.NOT_SPECIFIED,
            new Date(), "", "",
            "", "", false, -1);
    }

    public final void setStatus(@NotNull JobStatus status) {
        this.status = status;
    }

    public final void setOriginalImageUrl(@NotNull String originalImageUrl) {
        this.originalImageUrl = originalImageUrl;
    }

    /**
     * Returns false for "" or whitespace such as "  ", and true once any non-whitespace character
     * is present.
     */
    public final boolean hasId() {
        return true ^ StringsKt.isBlank(this.id);
    }

    /** Image of the latest revision, or the original image when there is no revision yet. */
    @NotNull
    public final String getCurrentImageUrl() {
        // CollectionsKt.last throws NoSuchElementException on an empty list, so the empty case has
        // to be handled first.
        if (!revisions.isEmpty()) {
            Revision lastRevision = CollectionsKt.last(revisions);
            return lastRevision.getResultImageUrl();
        }
        // With no revisions, the original upload is still the current image.
        return this.originalImageUrl;
    }

    public final void setOriginalMiniImageUrl(@NotNull String originalMiniImageUrl) {
        this.originalMiniImageUrl = originalMiniImageUrl;
    }

    @NotNull
    public final String getId() {
        return id;
    }

    public final void setLastKnownImageUrl(@NotNull String lastKnownImageUrl) {
        this.lastKnownImageUrl = lastKnownImageUrl;
    }

    @NotNull
    public final ArrayList<Revision> getRevisions() {
        return revisions;
    }

    public final void setLastKnownMiniImageUrl(@NotNull String lastKnownMiniImageUrl) {
        this.lastKnownMiniImageUrl = lastKnownMiniImageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NotNull
    public final ArrayList<Message> getMessages() {
        return messages;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Identity short-circuits to true. Otherwise all fifteen fields must match.
        // Intrinsics.areEqual treats two nulls as equal. The lists compare element by element
        // through Revision and Message equality.
        if (this != other) {
            if (other instanceof Job) {
                Job otherJob = (Job) other;
                if (Intrinsics.areEqual(this.id, otherJob.id)
                    && Intrinsics.areEqual(this.revisions, otherJob.revisions)
                    && Intrinsics.areEqual(this.messages, otherJob.messages)
                    && Intrinsics.areEqual(this.user, otherJob.user)
                    && Intrinsics.areEqual(this.designer, otherJob.designer)
                    && Intrinsics.areEqual(this.originalImageName, otherJob.originalImageName)
                    && Intrinsics.areEqual(this.originalMiniImageName, otherJob.originalMiniImageName)
                    && Intrinsics.areEqual(this.status, otherJob.status)
                    && Intrinsics.areEqual(this.createdAt, otherJob.createdAt)
                    && Intrinsics.areEqual(this.originalImageUrl, otherJob.originalImageUrl)
                    && Intrinsics.areEqual(this.originalMiniImageUrl, otherJob.originalMiniImageUrl)
                    && Intrinsics.areEqual(this.lastKnownImageUrl, otherJob.lastKnownImageUrl)
                    && Intrinsics.areEqual(this.lastKnownMiniImageUrl, otherJob.lastKnownMiniImageUrl)
                    && this.isDeleted == otherJob.isDeleted
                    && this.rate == otherJob.rate) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @NotNull
    public final String getOriginalImageName() {
        return originalImageName;
    }

    @NotNull
    public final String getOriginalMiniImageName() {
        return originalMiniImageName;
    }

    @NotNull
    public final JobStatus getStatus() {
        return status;
    }

    @Override
    public int hashCode() {
        int result;
        final String idValue = id;
        // Uses the usual multiply-by-31 chain over the same fields, in the same order, that equals
        // compares, so equal jobs hash alike. A null field adds 0, and int overflow simply wraps.
        // Trace for a default job: id "" gives 0, and 0 * 31 = 0. The empty revisions list adds 1,
        // and 1 * 31 = 31. The empty messages list adds 1, giving 32, and 32 * 31 = 992, and so
        // on.
        result = (idValue != null ? idValue.hashCode() : 0) * 31;
        final ArrayList<Revision> revisionsValue = this.revisions;
        result += revisionsValue != null ? revisionsValue.hashCode() : 0;
        result *= 31;
        final ArrayList<Message> messagesValue = this.messages;
        result += messagesValue != null ? messagesValue.hashCode() : 0;
        result *= 31;
        final User userValue = this.user;
        result += userValue != null ? userValue.hashCode() : 0;
        result *= 31;
        final User designerValue = this.designer;
        result += designerValue != null ? designerValue.hashCode() : 0;
        result *= 31;
        final String originalImageNameValue = this.originalImageName;
        result += originalImageNameValue != null ? originalImageNameValue.hashCode() : 0;
        result *= 31;
        final String originalMiniImageNameValue = this.originalMiniImageName;
        result += originalMiniImageNameValue != null ? originalMiniImageNameValue.hashCode() : 0;
        result *= 31;
        final JobStatus statusValue = this.status;
        result += statusValue != null ? statusValue.hashCode() : 0;
        result *= 31;
        final Date createdAtValue = this.createdAt;
        result += createdAtValue != null ? createdAtValue.hashCode() : 0;
        result *= 31;
        final String originalImageUrlValue = this.originalImageUrl;
        result += originalImageUrlValue != null ? originalImageUrlValue.hashCode() : 0;
        result *= 31;
        final String originalMiniImageUrlValue = this.originalMiniImageUrl;
        result += originalMiniImageUrlValue != null ? originalMiniImageUrlValue.hashCode() : 0;
        result *= 31;
        final String lastKnownImageUrlValue = this.lastKnownImageUrl;
        result += lastKnownImageUrlValue != null ? lastKnownImageUrlValue.hashCode() : 0;
        result *= 31;
        final String lastKnownMiniImageUrlValue = this.lastKnownMiniImageUrl;
        result += lastKnownMiniImageUrlValue != null ? lastKnownMiniImageUrlValue.hashCode() : 0;
        result *= 31;
        final boolean deleted = this.isDeleted;
        final boolean deletedFlag;
        if (deleted) {
            deletedFlag = true;
        } else {
            deletedFlag = false;
        }
        // The deleted flag adds 1 or 0.
        result += (deletedFlag ? 1 : 0);
        // Rate is added last, without a further multiply, so the default rate of -1 lowers the
        // result by exactly 1.
        return result * 31 + this.rate;
    }

    @NotNull
    public final String getOriginalImageUrl() {
        return originalImageUrl;
    }

    @NotNull
    public final String getOriginalMiniImageUrl() {
        return originalMiniImageUrl;
    }

    @NotNull
    public final String getLastKnownImageUrl() {
        return lastKnownImageUrl;
    }

    @NotNull
    public final String getLastKnownMiniImageUrl() {
        return lastKnownMiniImageUrl;
    }

    public final boolean isDeleted() {
        return this.isDeleted;
    }

    public final int getRate() {
        return rate;
    }

    @NotNull
    public String toString() {
        // Nested lists and users print through their own toString, so large jobs give long
        // strings.
        return "Job(id=" + this.id + ", revisions=" + this.revisions + ", "
            + "messages=" + this.messages + ", user=" + this.user + ", designer=" + this.designer
            + ", originalImageName=" + this.originalImageName
            + ", originalMiniImageName=" + this.originalMiniImageName + ", "
            + "status=" + this.status + ", createdAt=" + this.createdAt
            + ", originalImageUrl=" + this.originalImageUrl
            + ", originalMiniImageUrl=" + this.originalMiniImageUrl + ", lastKnownImageUrl="
            + this.lastKnownImageUrl + ", lastKnownMiniImageUrl=" + this.lastKnownMiniImageUrl
            + ", isDeleted=" + this.isDeleted + ", rate=" + this.rate + ")";
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        // Throws at once when parcel is null, before anything is written.
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.id);
        // createTypedArrayList with Revision.CREATOR reads this back, and the Message list the
        // same way.
        parcel.writeTypedList(this.revisions);
        parcel.writeTypedList(this.messages);
        parcel.writeParcelable(this.user, flags);
        parcel.writeParcelable(this.designer, flags);
        parcel.writeString(this.originalImageName);
        parcel.writeString(this.originalMiniImageName);
        // The reader recovers the status through valueOf, so the constant must exist under the
        // same name there.
        parcel.writeString(this.status.name());
        // Stored as epoch milliseconds, which is exactly what Date keeps, so the time round-trips
        // unchanged.
        parcel.writeLong(this.createdAt.getTime());
        parcel.writeString(this.originalImageUrl);
        parcel.writeString(this.originalMiniImageUrl);
        parcel.writeString(this.lastKnownImageUrl);
        parcel.writeString(this.lastKnownMiniImageUrl);
        // The boolean is stored as a byte, 1 or 0, because the reader tests for nonzero.
        parcel.writeByte((byte) (this.isDeleted ? 1 : 0));
        parcel.writeInt(this.rate);
    }

    /**
     * Android looks up the static CREATOR field to rebuild Job objects. The private constructor
     * leaves that field as the single instance.
     */
    public static final class JobCreator implements Creator<Job> {
        private JobCreator() {
        }

        @Override
        public Job createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new Job(parcel);
        }

        @NotNull
        @Override
        public Job[] newArray(int size) {
            // The array elements start as null.
            return new Job[size];
        }
    }

    public static final JobCreator CREATOR = new JobCreator();
}
