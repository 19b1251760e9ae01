// Stand-in for the gift library's org.dync.giftlibrary.widget.GiftModel (library not available).
package org.dync.giftlibrary.widget;

/** One gift sent by one user. Setters return this. */
public class GiftModel {

    private String giftId;
    private String giftName;
    private int giftCount;
    /**
     * This stub stores giftPic, sendUserPic, sendGiftTime and currentStart but gives no getters
     * for them, so they cannot be read back, unlike the library's model, which exposes each field.
     */
    private String giftPic;
    private String sendUserId;
    private String sendUserName;
    private String sendUserPic;
    private Long sendGiftTime;
    private boolean currentStart;

    public GiftModel setGiftId(String giftId) {
        this.giftId = giftId;
        return this;
    }

    public GiftModel setGiftName(String giftName) {
        this.giftName = giftName;
        return this;
    }

    public GiftModel setGiftCount(int giftCount) {
        this.giftCount = giftCount;
        return this;
    }

    public GiftModel setGiftPic(String giftPic) {
        this.giftPic = giftPic;
        return this;
    }

    public GiftModel setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
        return this;
    }

    public GiftModel setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
        return this;
    }

    public GiftModel setSendUserPic(String sendUserPic) {
        this.sendUserPic = sendUserPic;
        return this;
    }

    public GiftModel setSendGiftTime(Long sendGiftTime) {
        this.sendGiftTime = sendGiftTime;
        return this;
    }

    public GiftModel setCurrentStart(boolean currentStart) {
        this.currentStart = currentStart;
        return this;
    }

    public String getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public String getSendUserName() {
        return sendUserName;
    }
}
