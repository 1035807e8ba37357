/*
 * Maps a recognised ID card onto an IDCardViewData by copying its fields one to one and hands the
 * result to the caller's callback. A null card yields null view data, which is still delivered
 * through callback.
 */
package com.authentication.welvarex;

import cn.welvarex.idcard.LFIDCard;

public class LFCardResultPresenter {
    private static final String TAG = "LFCardResultPresenter";

    public void getCardViewData(LFIDCard frontIDCard, ICardResultCallback cardResultCallback) {


        IDCardViewData frontCardViewData = getCardViewDataByIDCard(frontIDCard);

        // Without a callback the mapped data is simply dropped.
        if (cardResultCallback != null) {
            cardResultCallback.callback(frontCardViewData);
        }


    }

    private IDCardViewData getCardViewDataByIDCard(LFIDCard idCard) {
        IDCardViewData cardViewData = null;
        if (idCard != null) {
            cardViewData = new IDCardViewData();
            cardViewData.setStrName(idCard.getName());
            cardViewData.setStrSex(idCard.getSex());
            cardViewData.setStrNation(idCard.getNation());
            cardViewData.setStrYear(idCard.getYear());
            cardViewData.setStrMonth(idCard.getMonth());
            cardViewData.setStrDay(idCard.getDay());
            cardViewData.setStrAddress(idCard.getAddress());
            cardViewData.setStrID(idCard.getNumber());
            cardViewData.setStrAuthority(idCard.getAuthority());
            cardViewData.setStrValidity(idCard.getTimelimit());
        }

        return cardViewData;
    }


    /**
     * Result listener for getCardViewData; this class only ever calls callback, never fail.
     */
    public interface ICardResultCallback {
        void callback(IDCardViewData idCardViewData);

        void fail(String errorInfo);
    }
}
