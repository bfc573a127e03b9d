/*
 * Groups a list of VipCardItem entries with a card id and a total kept as text. The getter returns
 * the same list it was given, so changes made through one holder are seen by every other holder.
 */
package com.taldatec.newhkhshop.bean;

import java.util.List;

/**
 * vip优惠券券卡整体对象
 *
 */
public class VipCardInfo {
    private List<VipCardItem> cardItems;
    private String cardId;
    private String waterCount;//线上总额

    public List<VipCardItem> getCardItems() {
        return cardItems;
    }

    public void setCardItems(List<VipCardItem> cardItems) {
        this.cardItems = cardItems;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getWaterCount() {
        return waterCount;
    }

    public void setWaterCount(String waterCount) {
        this.waterCount = waterCount;
    }
}
