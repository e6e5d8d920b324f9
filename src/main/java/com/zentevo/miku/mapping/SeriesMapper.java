package com.zentevo.miku.mapping;

import com.zentevo.miku.common.Mapper;
import com.zentevo.miku.data.entity.PurchaseProductEntity;
import com.zentevo.miku.model.PurchaseProduct;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 转换 [PurchaseProductEntity] 到 [PurchaseProduct] 模型
 */
public final class SeriesMapper implements Mapper<PurchaseProductEntity, PurchaseProduct> {
    @Override
    public PurchaseProduct map(PurchaseProductEntity a) {
        // Coin counts, identifiers, price fields, purchase kind flags, photo count and offer coins
        // come from the entity; the last arguments are fixed values for every product.
        return new PurchaseProduct(
                a.getCountCoins(), a.getTitle(), a.getIdentifier(),
                a.getIdentifierAndroid(), a.getPriceDescription(), a.getAmount(), a.getAmountInCents(),
                a.isSubscription(), a.isInAppPurchase(), a.getNumberOfPhotos(), a.getFreeCoinsForOffer(),
                false, 0, 0, 14336, null);
    }

    @Override
    public ArrayList<PurchaseProduct> mapAll(Collection<PurchaseProductEntity> collection) {
        return Mapper.MapperUtils.mapAll(this, collection);
    }
}
