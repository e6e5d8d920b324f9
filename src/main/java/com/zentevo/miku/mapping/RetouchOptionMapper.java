/*
 * Maps a retouch option entity to a RetouchOption, the innermost step of category mapping.
 */
package com.zentevo.miku.mapping;

import com.zentevo.miku.common.Mapper;
import com.zentevo.miku.data.entity.RetouchOptionEntity;
import com.zentevo.miku.model.RetouchOption;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 转换 [RetouchOptionEntity] 到 [RetouchOption] 模型
 */
public final class RetouchOptionMapper implements Mapper<RetouchOptionEntity, RetouchOption> {
    /**
     * Single shared instance, used by RetouchCategoryMapper for every option list.
     */
    public static final RetouchOptionMapper INSTANCE = new RetouchOptionMapper();

    /**
     * Private, so INSTANCE stays the only mapper of this type.
     */
    private RetouchOptionMapper() {}

    /**
     * A null entity throws when getName is called.
     */
    @Override
    public RetouchOption map(RetouchOptionEntity entity) {
        // An option keeps only its name.
        return new RetouchOption(entity.getName());
    }

    /**
     * Returns ArrayList; elements are converted by this mapper.
     */
    @Override
    public ArrayList<RetouchOption> mapAll(Collection<RetouchOptionEntity> collection) {
        // Called once per category by RetouchCategoryMapper, so this runs as many times as there
        // are categories.
        return Mapper.MapperUtils.mapAll(this, collection);
    }
}
