/*
 * Holds a list of activation codes as three nested layers of plain data. The outer object carries
 * resptime and a list of UserActiveCodeListResult entries. Each entry holds one
 * ItemSnapshotResult, and each snapshot holds one CardInfoResult. Every field in every layer has a
 * public getter and setter that read or store it directly, with no checks, copies or defaults, so
 * any field may be null until it is set. AppKey and id appear at all three nested layers, and
 * Status at two of them, as separate fields that nothing keeps in step. The toString methods chain
 * downward, so printing the outer object prints the whole tree.
 */
package izx.mwode.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 用户激活码列表
 */
public class UserActiveCodeList implements Serializable {
    /**
     * Kept as raw text; nothing here parses or checks it, so any format passes through unchanged.
     */
    private String resptime;

    /**
     * Pairs five string fields with one nested ItemSnapshotResult; an entry without a snapshot
     * simply holds null there.
     */
    public static class UserActiveCodeListResult implements Serializable{
        private String UserId;
        private String ItemId;
        private String Module;
        /**
         * Holds at most one snapshot per entry; a second setItemSnapshot call replaces the first
         * instead of adding to it.
         */
        private ItemSnapshotResult ItemSnapshot;
        private String AppKey;
        private String id;

        public ItemSnapshotResult getItemSnapshot() {
            return ItemSnapshot;
        }

        /**
         * Stores the given reference itself, so later changes made through the caller's snapshot
         * object show up in this entry too.
         */
        public void setItemSnapshot(ItemSnapshotResult itemSnapshot) {
            ItemSnapshot = itemSnapshot;
        }


        /**
         * Built by string concatenation, so a null string field prints as 'null' inside quotes and
         * a null ItemSnapshot prints as bare null. Otherwise the snapshot's own toString is
         * inlined: UserId "u1" gives UserActiveCodeListResult{UserId='u1', ...,
         * ItemSnapshot=ItemSnapshotResult{...}, ...}.
         */
        @Override
        public String toString() {
            return "UserActiveCodeListResult{" +
                    "UserId='" + UserId + '\'' +
                    ", ItemId='" + ItemId + '\'' +
                    ", Module='" + Module + '\'' +
                    ", ItemSnapshot=" + ItemSnapshot +
                    ", AppKey='" + AppKey + '\'' +
                    ", id='" + id + '\'' +
                    '}';
        }
        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }

        public String getItemId() {
            return ItemId;
        }

        public void setItemId(String itemId) {
            ItemId = itemId;
        }

        public String getModule() {
            return Module;
        }

        public void setModule(String module) {
            Module = module;
        }

        public String getAppKey() {
            return AppKey;
        }

        public void setAppKey(String appKey) {
            AppKey = appKey;
        }

        public String getId() {
            return id;
        }

        /**
         * Needs this. because the parameter has the same name as the field; without it the
         * parameter would be assigned to itself and the field would stay unchanged.
         */
        public void setId(String id) {
            this.id = id;
        }

    }

    /**
     * UserActiveCodeList 的子实体 ItemSnapshot
     */
    public static class ItemSnapshotResult implements Serializable{
        /**
         * Every snapshot field is a plain string, including times and counts, so callers must
         * parse values before comparing them or doing arithmetic.
         */
        private String CardNo;
        private String CardNoOrder;
        private String CardType;
        private String SecretCode;
        private String UsedTime;
        private String BindTime;
        /**
         * BindStatus, UsedStatus and Status are independent fields; setting one never changes the
         * others.
         */
        private String BindStatus;
        private String UsedStatus;
        private String CardNBindUserIdo;
        private String UsedUserId;
        private String BatchCode;
        private String InvalidTime;
        /**
         * These counts are text. Compared as strings, "10" sorts before "3", so convert both
         * UsedTimes and MaxUseTimes with Integer.parseInt before any numeric comparison; that call
         * throws on null or non-digit input.
         */
        private String UsedTimes;
        private String MaxUseTimes;
        /**
         * Separate from the AppKey on the enclosing entry and the one on CardInfo; the three can
         * differ, and nothing copies one into another.
         */
        private String AppKey;
        private String Status;
        private String id;
        private String CreatedTime;
        /**
         * The deepest layer of the tree; when it is null, toString prints CardInfo=null.
         */
        private CardInfoResult CardInfo;

        /**
         * Lists all nineteen fields in declaration order and inlines CardInfo's own toString, so
         * one snapshot prints as a single line.
         */
        @Override
        public String toString() {
            return "ItemSnapshotResult{" +
                    "CardNo='" + CardNo + '\'' +
                    ", CardNoOrder='" + CardNoOrder + '\'' +
                    ", CardType='" + CardType + '\'' +
                    ", SecretCode='" + SecretCode + '\'' +
                    ", UsedTime='" + UsedTime + '\'' +
                    ", BindTime='" + BindTime + '\'' +
                    ", BindStatus='" + BindStatus + '\'' +
                    ", UsedStatus='" + UsedStatus + '\'' +
                    ", CardNBindUserIdo='" + CardNBindUserIdo + '\'' +
                    ", UsedUserId='" + UsedUserId + '\'' +
                    ", BatchCode='" + BatchCode + '\'' +
                    ", InvalidTime='" + InvalidTime + '\'' +
                    ", UsedTimes='" + UsedTimes + '\'' +
                    ", MaxUseTimes='" + MaxUseTimes + '\'' +
                    ", AppKey='" + AppKey + '\'' +
                    ", Status='" + Status + '\'' +
                    ", id='" + id + '\'' +
                    ", CreatedTime='" + CreatedTime + '\'' +
                    ", CardInfo=" + CardInfo +
                    '}';
        }

        public String getCardNo() {
            return CardNo;
        }

        public void setCardNo(String cardNo) {
            CardNo = cardNo;
        }

        public String getCardNoOrder() {
            return CardNoOrder;
        }

        public void setCardNoOrder(String cardNoOrder) {
            CardNoOrder = cardNoOrder;
        }

        public String getCardType() {
            return CardType;
        }

        public void setCardType(String cardType) {
            CardType = cardType;
        }

        public String getSecretCode() {
            return SecretCode;
        }

        public void setSecretCode(String secretCode) {
            SecretCode = secretCode;
        }

        public String getUsedTime() {
            return UsedTime;
        }

        public void setUsedTime(String usedTime) {
            UsedTime = usedTime;
        }

        public String getBindTime() {
            return BindTime;
        }

        public void setBindTime(String bindTime) {
            BindTime = bindTime;
        }

        public String getBindStatus() {
            return BindStatus;
        }

        public void setBindStatus(String bindStatus) {
            BindStatus = bindStatus;
        }

        public String getUsedStatus() {
            return UsedStatus;
        }

        public void setUsedStatus(String usedStatus) {
            UsedStatus = usedStatus;
        }

        public String getCardNBindUserIdo() {
            return CardNBindUserIdo;
        }

        /**
         * The toString label repeats this spelling as a literal, so renaming the field means
         * updating that text by hand.
         */
        public void setCardNBindUserIdo(String cardNBindUserIdo) {
            CardNBindUserIdo = cardNBindUserIdo;
        }

        public String getUsedUserId() {
            return UsedUserId;
        }

        public void setUsedUserId(String usedUserId) {
            UsedUserId = usedUserId;
        }

        public String getBatchCode() {
            return BatchCode;
        }

        public void setBatchCode(String batchCode) {
            BatchCode = batchCode;
        }

        public String getInvalidTime() {
            return InvalidTime;
        }

        public void setInvalidTime(String invalidTime) {
            InvalidTime = invalidTime;
        }

        public String getUsedTimes() {
            return UsedTimes;
        }

        public void setUsedTimes(String usedTimes) {
            UsedTimes = usedTimes;
        }

        public String getMaxUseTimes() {
            return MaxUseTimes;
        }

        public void setMaxUseTimes(String maxUseTimes) {
            MaxUseTimes = maxUseTimes;
        }

        public String getAppKey() {
            return AppKey;
        }

        public void setAppKey(String appKey) {
            AppKey = appKey;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCreatedTime() {
            return CreatedTime;
        }

        public void setCreatedTime(String createdTime) {
            CreatedTime = createdTime;
        }

        public CardInfoResult getCardInfo() {
            return CardInfo;
        }

        /**
         * Stores the reference as given, so one CardInfoResult can be shared by several snapshots,
         * and a change to it shows in each of them.
         */
        public void setCardInfo(CardInfoResult cardInfo) {
            CardInfo = cardInfo;
        }
    }

    /**
     * UserActiveCodeList 的孙实体 CardInfo
     */
    public static class CardInfoResult implements Serializable{
        private String CardType;
        private String CardName;
        private String CardDescription;
        private String PreviewImageUrl;
        /**
         * UpdateTime and CreateTime stay unparsed strings, in whatever form they were set.
         */
        private String UpdateTime;
        private String CreateTime;
        private String CreatorId;
        private String OrderNo;
        private String AppKey;
        private String Status;
        private String id;
        /**
         * Separate from the snapshot's UsedUserId; each layer keeps its own value.
         */
        private String UsedUserId;

        /**
         * Ends the chain: every field here is a String, so nothing nests further, and a null field
         * prints as 'null' in quotes.
         */
        @Override
        public String toString() {
            return "CardInfoResult{" +
                    "CardType='" + CardType + '\'' +
                    ", CardName='" + CardName + '\'' +
                    ", CardDescription='" + CardDescription + '\'' +
                    ", PreviewImageUrl='" + PreviewImageUrl + '\'' +
                    ", UpdateTime='" + UpdateTime + '\'' +
                    ", CreateTime='" + CreateTime + '\'' +
                    ", CreatorId='" + CreatorId + '\'' +
                    ", OrderNo='" + OrderNo + '\'' +
                    ", AppKey='" + AppKey + '\'' +
                    ", Status='" + Status + '\'' +
                    ", id='" + id + '\'' +
                    ", UsedUserId='" + UsedUserId + '\'' +
                    '}';
        }

        public String getCardType() {
            return CardType;
        }

        public void setCardType(String cardType) {
            CardType = cardType;
        }

        public String getCardName() {
            return CardName;
        }

        public void setCardName(String cardName) {
            CardName = cardName;
        }

        public String getCardDescription() {
            return CardDescription;
        }

        public void setCardDescription(String cardDescription) {
            CardDescription = cardDescription;
        }

        public String getPreviewImageUrl() {
            return PreviewImageUrl;
        }

        public void setPreviewImageUrl(String previewImageUrl) {
            PreviewImageUrl = previewImageUrl;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String updateTime) {
            UpdateTime = updateTime;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public String getCreatorId() {
            return CreatorId;
        }

        public void setCreatorId(String creatorId) {
            CreatorId = creatorId;
        }

        public String getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(String orderNo) {
            OrderNo = orderNo;
        }

        public String getAppKey() {
            return AppKey;
        }

        public void setAppKey(String appKey) {
            AppKey = appKey;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUsedUserId() {
            return UsedUserId;
        }

        public void setUsedUserId(String usedUserId) {
            UsedUserId = usedUserId;
        }
    }

    /**
     * Prints result through List.toString, which puts each entry's toString inside brackets,
     * separated by commas. An empty list prints [] and an unset list prints null.
     */
    @Override
    public String toString() {
        return "UserActiveCodeList{" +
                "resptime='" + resptime + '\'' +
                ", result=" + result +
                '}';
    }

    /**
     * Declared after toString; Java lets instance methods use fields declared anywhere in the
     * class, so this order has no effect.
     */
    private List<UserActiveCodeListResult> result;

    public String getResptime() {
        return resptime;
    }

    public void setResptime(String resptime) {
        this.resptime = resptime;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this object.
     */
    public List<UserActiveCodeListResult> getResult() {
        return result;
    }

    /**
     * Keeps the caller's list reference; a null argument is stored as is, and getResult then
     * returns null.
     */
    public void setResult(List<UserActiveCodeListResult> result) {
        this.result = result;
    }
}
