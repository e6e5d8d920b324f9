package com.zentevo.miku.mapping;

import com.zentevo.miku.common.Mapper;
import com.zentevo.miku.data.entity.PoliciesEntity;
import com.zentevo.miku.model.TextPayload;

/**
 * 转换 [PoliciesEntity] 到 [TextPayload] 模型
 */
public final class GenreMapper implements Mapper<PoliciesEntity, TextPayload> {
    @Override
    public TextPayload map(PoliciesEntity a) {
        // The payload carries only the policies text from the entity.
        return new TextPayload(a.getPolicies());
    }
}
