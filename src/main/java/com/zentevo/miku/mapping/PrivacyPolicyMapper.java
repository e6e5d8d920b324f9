/*
 * Wraps the policies text of a PoliciesEntity in the PrivacyPolicy model.
 */
package com.zentevo.miku.mapping;

import com.zentevo.miku.common.Mapper;
import com.zentevo.miku.data.entity.PoliciesEntity;
import com.zentevo.miku.model.PrivacyPolicy;

/**
 * 转换 [PoliciesEntity] 到 [PrivacyPolicy] 模型
 */
public final class PrivacyPolicyMapper implements Mapper<PoliciesEntity, PrivacyPolicy> {
    /**
     * A null policies value makes the PrivacyPolicy constructor throw, since it rejects null text.
     */
    @Override
    public PrivacyPolicy map(PoliciesEntity entity) {
        // The policy carries only the policies text from the entity.
        return new PrivacyPolicy(entity.getPolicies());
    }
}
