package com.zentevo.miku.mapping;

import com.zentevo.miku.common.Mapper;
import com.zentevo.miku.data.entity.UserEntity;
import com.zentevo.miku.model.Reward;

/**
 * 转换 [UserEntity] 到 [Reward] 模型
 */
public final class ImageMapper implements Mapper<UserEntity, Reward> {
    public static final ImageMapper INSTANCE = new ImageMapper();

    private ImageMapper() {}

    @Override
    public Reward map(UserEntity a) {
        // Only balance, id and name are carried from the user entity into the reward.
        return new Reward(a.getBalance(), a.getId(), a.getName());
    }
}
