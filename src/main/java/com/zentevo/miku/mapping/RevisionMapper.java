/*
 * Converts revision entities into Revision models through one shared instance, singly or as an
 * ArrayList.
 */
package com.zentevo.miku.mapping;

import com.zentevo.miku.common.Mapper;
import com.zentevo.miku.data.entity.RevisionEntity;
import com.zentevo.miku.model.Revision;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 转换 [RevisionEntity] 到 [Revision] 模型
 */
public final class RevisionMapper implements Mapper<RevisionEntity, Revision> {
    /**
     * Shared instance that JobMapper uses for each job's revisions.
     */
    public static final RevisionMapper INSTANCE = new RevisionMapper();

    private RevisionMapper() {}

    /**
     * 1560 = 1024 + 512 + 16 + 8, so Revision's mask constructor turns the two null URL arguments
     * into empty strings and resets number to 0 and isOriginal to false. All other arguments are
     * used as given, so a null text or date from the entity still fails Revision's checks.
     */
    @Override
    public Revision map(RevisionEntity a) {
        // Request and result text, both images, creation time, coins spent and the deactivated
        // flag come from the entity; the nulls and literals are fixed for every record.
        return new Revision(
                a.getRequestText(), a.getResultMiniImage(), a.getResultImage(),
                null, null, a.getResultText(), a.getCreatedAt(), a.getCoinsSpent(),
                a.isDeactivated(), 0, false, 1560, null);
    }

    /**
     * Each revision in the batch gets the same defaults described in map.
     */
    @Override
    public ArrayList<Revision> mapAll(Collection<RevisionEntity> collection) {
        return Mapper.MapperUtils.mapAll(this, collection);
    }
}
