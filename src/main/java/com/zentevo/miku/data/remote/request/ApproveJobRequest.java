/*
 * Request body for approving a job. Gson serializes the rating, the job id and a Feedback object
 * under the keys rate, jobId and feedback. The object is immutable and compares by value, so two
 * requests with equal fields are equal and hash alike.
 */
package com.zentevo.miku.data.remote.request;

import com.google.gson.annotations.SerializedName;
import com.zentevo.miku.model.Feedback;

import kotlin.jvm.internal.Intrinsics;

public final class ApproveJobRequest {
    @SerializedName("rate")
    private final int rate;
    @SerializedName("jobId")
    private final String jobId;
    @SerializedName("feedback")
    private final Feedback feedback;

    /**
     * jobId must be non-null, but feedback may be null; by default Gson leaves a null feedback out
     * of the JSON.
     */
    public ApproveJobRequest(int rate, String jobId, Feedback feedback) {
        Intrinsics.checkParameterIsNotNull(jobId, "jobId");
        this.rate = rate;
        this.jobId = jobId;
        this.feedback = feedback;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof ApproveJobRequest)) {
                return false;
            }

            ApproveJobRequest other = (ApproveJobRequest) o;
            return (this.rate == other.rate && Intrinsics.areEqual(this.jobId, other.jobId)) && Intrinsics.areEqual(this.feedback, other.feedback);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String jobId = this.jobId;
        // Combines the fields with the usual 31 multiplier: rate 5 with a null jobId and a null
        // feedback gives (5*31+0)*31+0 = 4805.
        int result = (this.rate * 31 + (jobId != null ? jobId.hashCode() : 0)) * 31;
        Feedback feedback = this.feedback;
        return result + (feedback != null ? feedback.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ApproveJobRequest(rate=" + this.rate + ", jobId=" + this.jobId + ", feedback=" + this.feedback + ")";
    }
}
