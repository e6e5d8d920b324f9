/*
 * Converts purchase product entities into PurchaseProduct models, singly or as an ArrayList. There
 * is no shared instance, so callers construct their own.
 */
package com.zentevo.miku.mapping;

import com.zentevo.miku.common.Mapper;
import com.zentevo.miku.data.entity.PurchaseProductEntity;
import com.zentevo.miku.model.PurchaseProduct;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 转换 [PurchaseProductEntity] 到 [PurchaseProduct] 模型
 */
public final class PurchaseProductMapper implements Mapper<PurchaseProductEntity, PurchaseProduct> {
    /**
     * identifier and identifierAndroid are both copied, and amount and amountInCents are passed as
     * separate values; neither is derived from the other here. A null entity throws at its first
     * getter.
     */
    @Override
    public PurchaseProduct map(PurchaseProductEntity entity) {
        // Coin counts, identifiers, price fields, purchase kind flags, photo count and offer coins
        // come from the entity; the last arguments are fixed values for every product.
        return new PurchaseProduct(
                entity.getCountCoins(), entity.getTitle(), entity.getIdentifier(),
                entity.getIdentifierAndroid(), entity.getPriceDescription(), entity.getAmount(), entity.getAmountInCents(),
                entity.isSubscription(), entity.isInAppPurchase(), entity.getNumberOfPhotos(), entity.getFreeCoinsForOffer(),
                false, 0, 0, 14336, null);
    }

    /**
     * Every product in the batch gets the same fixed trailing values.
     */
    @Override
    public ArrayList<PurchaseProduct> mapAll(Collection<PurchaseProductEntity> collection) {
        return Mapper.MapperUtils.mapAll(this, collection);
    }
}
