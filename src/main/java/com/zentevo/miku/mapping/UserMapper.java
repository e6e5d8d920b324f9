/*
 * Converts user entities into User models through one shared instance, used for job owners,
 * designers and message senders.
 */
package com.zentevo.miku.mapping;

import com.zentevo.miku.common.Mapper;
import com.zentevo.miku.data.entity.UserEntity;
import com.zentevo.miku.model.User;

/**
 * 转换 [UserEntity] 到 [User] 模型
 */
public final class UserMapper implements Mapper<UserEntity, User> {
    /**
     * Shared by JobMapper and MessageMapper.
     */
    public static final UserMapper INSTANCE = new UserMapper();

    private UserMapper() {}

    /**
     * A null entity throws at its first getter, so a job or message without its user cannot be
     * mapped.
     */
    @Override
    public User map(UserEntity entity) {
        // Only balance, id and name are carried from the user entity into the user.
        return new User(entity.getBalance(), entity.getId(), entity.getName());
    }
}
