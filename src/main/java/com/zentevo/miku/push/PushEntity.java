/*
 * Models a push payload decoded by Gson: the alert text, sound, event type, and an info object
 * with the job id and title, each mapped from its JSON key by SerializedName. The no-argument
 * constructor fills in empty strings and an empty PushInfo. Gson uses that constructor when it is
 * available, so keys missing from the JSON keep those values instead of null, including the job id
 * that CustomPushReceiver reads through getInfo().getJobId(). equals, hashCode and toString cover
 * all four fields and handle nulls.
 */
package com.zentevo.miku.push;

public final class PushEntity {
    @com.google.gson.annotations.SerializedName(value = "alert")
    private final java.lang.String message;
    @com.google.gson.annotations.SerializedName(value = "sound")
    private final java.lang.String sound;
    @com.google.gson.annotations.SerializedName(value = "type")
    private final java.lang.String type;
    @com.google.gson.annotations.SerializedName(value = "info")
    private final com.zentevo.miku.push.PushEntity.PushInfo info;
    
    public final java.lang.String getMessage() {
        return message;
    }
    
    public final java.lang.String getType() {
        return type;
    }
    
    public final com.zentevo.miku.push.PushEntity.PushInfo getInfo() {
        return info;
    }
    
    public PushEntity(java.lang.String message, java.lang.String sound, java.lang.String type, com.zentevo.miku.push.PushEntity.PushInfo info) {
        super();
        this.message = message;
        this.sound = sound;
        this.type = type;
        this.info = info;
    }
    
    public PushEntity() {
        // Mask 15 sets bits 1, 2, 4 and 8, so message, sound and type become empty strings and
        // info becomes a PushInfo with two empty strings.
        this(null, null, null, null, 15, null);
    }
    
    // Each set bit of mask replaces the matching argument with its default value.
    public PushEntity(java.lang.String message, java.lang.String sound, java.lang.String type, com.zentevo.miku.push.PushEntity.PushInfo info, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : message, (mask & 2) != 0 ? "" : sound, (mask & 4) != 0 ? "" : type,
                (mask & 8) != 0 ? new com.zentevo.miku.push.PushEntity.PushInfo(null, null, 3, null) : info);
    }
    
    @java.lang.Override()
    public boolean equals(java.lang.Object other) {
        if (this != other) {
            if (other instanceof PushEntity) {
                PushEntity that = (PushEntity) other;
                // A null field equals only a null field.
                if ((message == null ? that.message == null : message.equals(that.message))
                        && (sound == null ? that.sound == null : sound.equals(that.sound))
                        && (type == null ? that.type == null : type.equals(that.type))
                        && (info == null ? that.info == null : info.equals(that.info))) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    @java.lang.Override()
    public int hashCode() {
        // For a message hash a, sound hash b, type hash c and info hash d, the result is
        // ((a*31+b)*31+c)*31+d, with 0 used for any null field.
        int result = (message != null ? message.hashCode() : 0) * 31;
        result = ((sound != null ? sound.hashCode() : 0) + result) * 31;
        result = ((type != null ? type.hashCode() : 0) + result) * 31;
        return result + (info != null ? info.hashCode() : 0);
    }
    
    @java.lang.Override()
    public java.lang.String toString() {
        return "PushEntity(message=" + message + ", sound=" + sound + ", type=" + type + ", info=" + info + ")";
    }
    
    /**
     * Nested payload part that carries the job id used to key notifications and job-change
     * broadcasts; title is decoded but has no getter.
     */
    public static final class PushInfo {
        @com.google.gson.annotations.SerializedName(value = "jobId")
        private final java.lang.String jobId;
        @com.google.gson.annotations.SerializedName(value = "title")
        private final java.lang.String title;
        
        public final java.lang.String getJobId() {
            return jobId;
        }
        
        public PushInfo(java.lang.String jobId, java.lang.String title) {
            super();
            this.jobId = jobId;
            this.title = title;
        }
        
        public PushInfo() {
            // Mask 3 sets bits 1 and 2, so both fields default to empty strings.
            this(null, null, 3, null);
        }
        
        // Each set bit of mask replaces the matching argument with its default value.
        public PushInfo(java.lang.String jobId, java.lang.String title, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? "" : jobId, (mask & 2) != 0 ? "" : title);
        }
        
        @java.lang.Override()
        public boolean equals(java.lang.Object other) {
            if (this != other) {
                if (other instanceof PushInfo) {
                    PushInfo that = (PushInfo) other;
                    if ((jobId == null ? that.jobId == null : jobId.equals(that.jobId))
                            && (title == null ? that.title == null : title.equals(that.title))) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
        
        @java.lang.Override()
        public int hashCode() {
            // For a jobId hash a and title hash b, the result is a*31+b, with 0 used for a null
            // field.
            int result = (jobId != null ? jobId.hashCode() : 0) * 31;
            return result + (title != null ? title.hashCode() : 0);
        }
        
        @java.lang.Override()
        public java.lang.String toString() {
            return "PushInfo(jobId=" + jobId + ", title=" + title + ")";
        }
    }
}
