/*
 * Converts message entities into Message models. The sender is mapped through UserMapper and the
 * attached job through JobMapper.
 */
package com.zentevo.miku.mapping;

import com.zentevo.miku.common.Mapper;
import com.zentevo.miku.data.entity.MessageEntity;
import com.zentevo.miku.model.Message;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 转换 [MessageEntity] 到 [Message] 模型
 */
public final class MessageMapper implements Mapper<MessageEntity, Message> {
    /**
     * Shared instance that JobMapper uses for every job's message list.
     */
    public static final MessageMapper INSTANCE = new MessageMapper();

    /**
     * Private, so only INSTANCE exists.
     */
    private MessageMapper() {}

    /**
     * A null sender or job throws, because both mappers call getters on the entity they receive.
     */
    @Override
    public Message map(MessageEntity a) {
        // Each message maps its job through JobMapper, which maps that job's messages back
        // through here, so the entity chain must end rather than loop back.
        return new Message(a.getMessageId(), UserMapper.INSTANCE.map(a.getSender()),
                a.getText(), a.getReferenceImage(), a.getReferenceMiniImage(), null, null,
                JobMapper.INSTANCE.map(a.getJob()), null, 352, null);
    }

    /**
     * Messages are mapped in turn, and each one recurses into its own job.
     */
    @Override
    public ArrayList<Message> mapAll(Collection<MessageEntity> collection) {
        return Mapper.MapperUtils.mapAll(this, collection);
    }
}
