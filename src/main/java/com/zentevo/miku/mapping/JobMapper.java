/*
 * Builds a Job model from a JobEntity. Nested revisions, messages, user and designer are handed to
 * their own mappers, and the status code is resolved through JobStatus. A single shared instance
 * serves every caller.
 */
package com.zentevo.miku.mapping;

import com.zentevo.miku.common.Mapper;
import com.zentevo.miku.data.entity.JobEntity;
import com.zentevo.miku.model.Job;
import com.zentevo.miku.model.JobStatus;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 转换 [JobEntity] 到 [Job] 模型
 */
public final class JobMapper implements Mapper<JobEntity, Job> {
    /**
     * Shared instance, also used by MessageMapper to map each message's job.
     */
    public static final JobMapper INSTANCE = new JobMapper();

    /**
     * Private, so INSTANCE is the only JobMapper.
     */
    private JobMapper() {}

    /**
     * Nested lists are mapped before the Job is built, so a failure in any revision or message
     * aborts the whole job. A null user or designer throws inside UserMapper.map. Because each
     * message maps its job back through this method, a job whose message points to the same job
     * recurses without end.
     */
    @Override
    public Job map(JobEntity a) {
        // Revisions, messages, user and designer go through their own mappers; status is looked up
        // from its code, and the nulls and literals are fixed for every job.
        return new Job(
                a.getId(),
                RevisionMapper.INSTANCE.mapAll(a.getRevisions()),
                MessageMapper.INSTANCE.mapAll(a.getMessages()),
                UserMapper.INSTANCE.map(a.getUser()),
                UserMapper.INSTANCE.map(a.getDesigner()),
                a.getOriginalImage(), a.getOriginalMiniImage(),
                JobStatus.Companion.fromCode(a.getStatus()),
                null, null, null, null, null, a.isDeleted(), a.getRate(), 7936, null);
    }

    /**
     * Each job in the batch repeats the full nested mapping, including every message's job.
     */
    @Override
    public ArrayList<Job> mapAll(Collection<JobEntity> collection) {
        return Mapper.MapperUtils.mapAll(this, collection);
    }
}
