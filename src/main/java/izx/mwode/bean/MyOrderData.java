/*
 * Holds one order with getters only: its number, prices, time, and check, pay and handle states,
 * plus an item snapshot and an ApplyInfoObjData object. The nested ItemSnapshotData carries the
 * item's type, preview image, title, summary and a CourseLiveListDetail.GoodsPrototypesResult.
 * Neither class overrides toString, so printing either one gives Object's class-name-and-hash
 * form.
 */
package izx.mwode.bean;

import java.io.Serializable;

public class MyOrderData implements Serializable{
    private String OrderNo;
    /**
     * TotalPrice, TradePrice and PayPrice are strings, so equality is textual: "9.9" and "9.90"
     * differ. Any sum or difference must parse them first, for example with BigDecimal, where
     * "9.90" minus "9.9" gives 0.00.
     */
    private String TotalPrice;
    private String TradePrice;
    private String OrderTimeStr;
    private String CheckType;
    private String CheckStatus;
    private String CheckInformation;
    private String PayStatus;
    private String AppKey;
    private String Status;
    private String id;
    private ItemSnapshotData ItemSnapshot;
    private ApplyInfoObjData ApplyInfoObj;
    private String HandleStatus;
    private String PayPrice;

    public String getTradePrice() {
        return TradePrice;
    }

    public String getPayPrice() {
        return PayPrice;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public ItemSnapshotData getItemSnapshot() {
        return ItemSnapshot;
    }

    public ApplyInfoObjData getApplyInfoObj() {
        return ApplyInfoObj;
    }

    public String getTotalPrice() {
        return TotalPrice;
    }

    public String getOrderTimeStr() {
        return OrderTimeStr;
    }

    public String getHandleStatus() {
        return HandleStatus;
    }

    public String getCheckType() {
        return CheckType;
    }

    public String getCheckStatus() {
        return CheckStatus;
    }

    public String getCheckInformation() {
        return CheckInformation;
    }

    public String getPayStatus() {
        return PayStatus;
    }

    public String getAppKey() {
        return AppKey;
    }

    public String getStatus() {
        return Status;
    }

    public String getId() {
        return id;
    }

    /**
     * Keeps its own Status, AppKey and id, separate from the order's fields of the same names;
     * calling getStatus on the order never reaches this one.
     */
    public static class ItemSnapshotData implements Serializable{
        private String ItemType;
        private CourseLiveListDetail.GoodsPrototypesResult GoodsPrototypes;
        private String PreviewImageUrl;
        private String Title;
        private String Summary;
        private String CreatorId;
        private String AppKey;
        private String Status;
        private String id;

        public String getItemType() {
            return ItemType;
        }

        public CourseLiveListDetail.GoodsPrototypesResult getGoodsPrototypes() {
            return GoodsPrototypes;
        }

        public String getPreviewImageUrl() {
            return PreviewImageUrl;
        }

        public String getTitle() {
            return Title;
        }

        public String getSummary() {
            return Summary;
        }

        public String getCreatorId() {
            return CreatorId;
        }

        public String getAppKey() {
            return AppKey;
        }

        public String getStatus() {
            return Status;
        }

        public String getId() {
            return id;
        }

    }
}
