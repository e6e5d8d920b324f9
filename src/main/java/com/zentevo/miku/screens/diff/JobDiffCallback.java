/*
 * Tells DiffUtil how two lists of jobs differ, with identity judged by id and visible content by
 * status, both image URLs and the deleted flag. The list sizes come from ListDiffCallback, which
 * receives the same lists in the constructor.
 */
package com.zentevo.miku.screens.diff;

import com.zentevo.miku.model.Job;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class JobDiffCallback extends ListDiffCallback<Job> {

    /**
     * Kept here as well because the superclass fields are private; both pairs refer to the same
     * list objects.
     */
    private List<Job> oldJobs;
    private List<Job> newJobs;

    public JobDiffCallback(List<Job> oldJobs, List<Job> newJobs) {
        super(oldJobs, newJobs);
        this.oldJobs = oldJobs;
        this.newJobs = newJobs;
    }

    // jobs are the same item when their ids match
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Job oldJob = oldJobs.get(oldItemPosition);
        Job newJob = newJobs.get(newItemPosition);
        return Intrinsics.areEqual(oldJob.getId(), newJob.getId());
    }

    // jobs have the same content when status, images and deletion flag match
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Job oldJob = oldJobs.get(oldItemPosition);
        Job newJob = newJobs.get(newItemPosition);
        // Intrinsics.areEqual is a null-safe equals. Example: same id with a new status gives
        // items-the-same true but contents false, so DiffUtil reports a change at that position
        // instead of a remove and insert.
        return Intrinsics.areEqual(oldJob.getStatus(), newJob.getStatus()) &&
                Intrinsics.areEqual(oldJob.getLastKnownImageUrl(), newJob.getLastKnownImageUrl()) &&
                Intrinsics.areEqual(oldJob.getLastKnownMiniImageUrl(), newJob.getLastKnownMiniImageUrl()) &&
                oldJob.isDeleted() == newJob.isDeleted();
    }
}
