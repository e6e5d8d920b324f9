/*
 * Turns FAQ entities into FaqItem models, either one at a time through map or as a batch through
 * mapAll. Callers create their own instances.
 */
package com.zentevo.miku.mapping;

import com.zentevo.miku.common.Mapper;
import com.zentevo.miku.data.entity.FaqEntity;
import com.zentevo.miku.model.FaqItem;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 转换 [FaqEntity] 到 [FaqItem] 模型
 */
public final class FaqItemMapper implements Mapper<FaqEntity, FaqItem> {
    /**
     * A null entity throws as soon as its first getter is called.
     */
    @Override
    public FaqItem map(FaqEntity entity) {
        // Only the question and solution are carried over.
        return new FaqItem(entity.getQuestion(), entity.getSolution());
    }

    /**
     * Narrows the result to ArrayList; each element is converted by this mapper's map.
     */
    @Override
    public ArrayList<FaqItem> mapAll(Collection<FaqEntity> collection) {
        // The batch result depends entirely on map, so changing map changes every list this
        // returns.
        return Mapper.MapperUtils.mapAll(this, collection);
    }
}
