package com.zentevo.miku.mapping;

import com.zentevo.miku.common.Mapper;
import com.zentevo.miku.data.entity.RevisionEntity;
import com.zentevo.miku.model.GenerationRecord;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 转换 [RevisionEntity] 到 [GenerationRecord] 模型
 */
public final class ChapterMapper implements Mapper<RevisionEntity, GenerationRecord> {
    public static final ChapterMapper INSTANCE = new ChapterMapper();

    private ChapterMapper() {}

    @Override
    public GenerationRecord map(RevisionEntity a) {
        // Request and result text, both images, creation time, coins spent and the deactivated
        // flag come from the entity; the nulls and literals are fixed for every record.
        return new GenerationRecord(
                a.getRequestText(), a.getResultMiniImage(), a.getResultImage(),
                null, null, a.getResultText(), a.getCreatedAt(), a.getCoinsSpent(),
                a.isDeactivated(), 0, false, 1560, null);
    }

    @Override
    public ArrayList<GenerationRecord> mapAll(Collection<RevisionEntity> collection) {
        return Mapper.MapperUtils.mapAll(this, collection);
    }
}
