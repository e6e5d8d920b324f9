/*
 * Converts feedback option entities into FeedbackOption models through one shared mapper, either
 * singly or as an ArrayList.
 */
package com.zentevo.miku.mapping;

import com.zentevo.miku.common.Mapper;
import com.zentevo.miku.data.entity.FeedbackOptionEntity;
import com.zentevo.miku.model.FeedbackOption;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 转换 [FeedbackOptionEntity] 到 [FeedbackOption] 模型
 */
public final class FeedbackOptionMapper implements Mapper<FeedbackOptionEntity, FeedbackOption> {
    /**
     * Single shared instance; the constructor is private so no other is made.
     */
    public static final FeedbackOptionMapper INSTANCE = new FeedbackOptionMapper();

    /**
     * Blocks outside construction, so INSTANCE is the only mapper of this type.
     */
    private FeedbackOptionMapper() {}

    /**
     * The literals are positional and must follow FeedbackOption's constructor parameter order. A
     * null entity throws when getName is called.
     */
    @Override
    public FeedbackOption map(FeedbackOptionEntity entity) {
        // Only the name comes from the entity; the other arguments are the same fixed values for
        // every option.
        return new FeedbackOption(entity.getName(), 0, 0, false, 14, null);
    }

    /**
     * Each entity goes through map, so every option in the list gets the same fixed values.
     */
    @Override
    public ArrayList<FeedbackOption> mapAll(Collection<FeedbackOptionEntity> collection) {
        return Mapper.MapperUtils.mapAll(this, collection);
    }
}
