/*
 * Converts retouch categories two levels deep: each category's option entities go through
 * RetouchOptionMapper and become that category's list.
 */
package com.zentevo.miku.mapping;

import com.zentevo.miku.common.Mapper;
import com.zentevo.miku.data.entity.RetouchCategoryEntity;
import com.zentevo.miku.model.RetouchCategory;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 转换 [RetouchCategoryEntity] 到 [RetouchCategory] 模型
 */
public final class RetouchCategoryMapper implements Mapper<RetouchCategoryEntity, RetouchCategory> {
    /**
     * Single shared instance; the constructor is private so no other is made.
     */
    public static final RetouchCategoryMapper INSTANCE = new RetouchCategoryMapper();

    /**
     * Private, so INSTANCE is the only instance.
     */
    private RetouchCategoryMapper() {}

    /**
     * The option list is fully mapped before the category is built, so one failing option aborts
     * its whole category.
     */
    @Override
    public RetouchCategory map(RetouchCategoryEntity entity) {
        // Each category's options are converted through RetouchOptionMapper; only the category name and
        // that list are carried over.
        return new RetouchCategory(entity.getCategoryName(), RetouchOptionMapper.INSTANCE.mapAll(entity.getOptions()));
    }

    /**
     * For example, three categories with two options each produce three RetouchCategory objects
     * holding six RetouchOption objects in all.
     */
    @Override
    public ArrayList<RetouchCategory> mapAll(Collection<RetouchCategoryEntity> collection) {
        return Mapper.MapperUtils.mapAll(this, collection);
    }
}
