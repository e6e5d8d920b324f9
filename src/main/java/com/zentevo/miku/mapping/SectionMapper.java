package com.zentevo.miku.mapping;

import com.zentevo.miku.common.Mapper;
import com.zentevo.miku.data.entity.RetouchCategoryEntity;
import com.zentevo.miku.model.RetouchCategory;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 转换 [RetouchCategoryEntity] 到 [RetouchCategory] 模型
 */
public final class SectionMapper implements Mapper<RetouchCategoryEntity, RetouchCategory> {
    /**
     * Single shared instance; the constructor is private so no other is made.
     */
    public static final SectionMapper INSTANCE = new SectionMapper();

    private SectionMapper() {}

    @Override
    public RetouchCategory map(RetouchCategoryEntity a) {
        // Each category's options are converted through LabelMapper; only the category name and
        // that list are carried over.
        return new RetouchCategory(a.getCategoryName(), LabelMapper.INSTANCE.mapAll(a.getOptions()));
    }

    @Override
    public ArrayList<RetouchCategory> mapAll(Collection<RetouchCategoryEntity> collection) {
        return Mapper.MapperUtils.mapAll(this, collection);
    }
}
