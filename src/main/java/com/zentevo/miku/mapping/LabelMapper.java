package com.zentevo.miku.mapping;

import com.zentevo.miku.common.Mapper;
import com.zentevo.miku.data.entity.RetouchOptionEntity;
import com.zentevo.miku.model.RetouchOption;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 转换 [RetouchOptionEntity] 到 [RetouchOption] 模型
 */
public final class LabelMapper implements Mapper<RetouchOptionEntity, RetouchOption> {
    /**
     * Single shared instance, used by SectionMapper for every option list.
     */
    public static final LabelMapper INSTANCE = new LabelMapper();

    private LabelMapper() {}

    @Override
    public RetouchOption map(RetouchOptionEntity a) {
        // An option keeps only its name.
        return new RetouchOption(a.getName());
    }

    /**
     * Returns ArrayList; elements are converted by this mapper.
     */
    @Override
    public ArrayList<RetouchOption> mapAll(Collection<RetouchOptionEntity> collection) {
        return Mapper.MapperUtils.mapAll(this, collection);
    }
}
