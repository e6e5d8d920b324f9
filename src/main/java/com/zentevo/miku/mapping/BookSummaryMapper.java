package com.zentevo.miku.mapping;

import com.zentevo.miku.common.Mapper;
import com.zentevo.miku.data.entity.AppSettingsEntity;
import com.zentevo.miku.model.UploadConfig;

/**
 * 转换 [AppSettingsEntity] 到 [UploadConfig] 模型
 */
public final class BookSummaryMapper implements Mapper<AppSettingsEntity, UploadConfig> {
    @Override
    public UploadConfig map(AppSettingsEntity a) {
        // Job cost and invitation reward are divided by 10 here; revision cost, the free coin and
        // revision counts, and both URLs pass unchanged.
        return new UploadConfig(
                a.getCostForJob() / 10,
                a.getCostForRevision(),
                a.getCountOfFreeCoins(),
                a.getCountOfFreeRevisions(),
                a.getFileUploadUrl(),
                a.getFileLoadUrl(),
                a.getRewardForInvitation() / 10);
    }
}
