/*
 * Converts the AppSettingsEntity from the data layer into the AppSettings model field by field,
 * rescaling two amounts on the way.
 */
package com.zentevo.miku.mapping;

import com.zentevo.miku.common.Mapper;
import com.zentevo.miku.data.entity.AppSettingsEntity;
import com.zentevo.miku.model.AppSettings;

/**
 * 转换 [AppSettingsEntity] 到 [AppSettings] 模型
 */
public final class AppSettingsMapper implements Mapper<AppSettingsEntity, AppSettings> {
    /**
     * The division is integer division and truncates, so a job cost of 25 becomes 2 and one of 9
     * becomes 0. A null URL in the entity makes the AppSettings constructor throw.
     */
    @Override
    public AppSettings map(AppSettingsEntity a) {
        // Job cost and invitation reward are divided by 10 here; revision cost, the free coin and
        // revision counts, and both URLs pass unchanged.
        return new AppSettings(
                a.getCostForJob() / 10,
                a.getCostForRevision(),
                a.getCountOfFreeCoins(),
                a.getCountOfFreeRevisions(),
                a.getFileUploadUrl(),
                a.getFileLoadUrl(),
                a.getRewardForInvitation() / 10);
    }
}
