/*
 * Holds one order-detail response: a response time string plus a MyOrderDetailData result, which
 * in turn nests an ItemSnapshotData with card, binding and usage fields. The three classes are
 * plain mutable holders with a getter and setter per field and no validation, so every value is
 * whatever was last set and stays null until then. Each level implements Serializable so the whole
 * nested graph can be written by Java object serialization. Each toString prints its own fields
 * and lets string concatenation call the nested object's toString, giving one line for the whole
 * tree.
 */
package izx.mwode.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure; adding,
 * removing or renaming a field makes earlier serialized instances fail to deserialize.
 */
public class MyOrderDetail implements Serializable {
    /**
     * Kept as raw text; nothing here parses it or checks it as a time.
     */
    private String resptime;
    /**
     * Null until setResult is called or the field is filled from outside; the getter below returns
     * this reference without copying it.
     */
    private MyOrderDetailData result;

    /**
     * Concatenation calls result.toString(), so the output includes the nested data and snapshot;
     * a null result prints as the word null instead of throwing.
     */
    @Override
    public String toString() {
        return "MyOrderDetail{" +
                "resptime='" + resptime + '\'' +
                ", result=" + result +
                '}';
    }

    public String getResptime() {
        return resptime;
    }

    public void setResptime(String resptime) {
        this.resptime = resptime;
    }

    public MyOrderDetailData getResult() {
        return result;
    }

    public void setResult(MyOrderDetailData result) {
        this.result = result;
    }


    /**
     * Static nested, so it can be created without a MyOrderDetail instance. Its capitalized field
     * names are kept as they stand, and any name-based mapping onto these fields depends on that
     * exact spelling.
     */
    public static class MyOrderDetailData implements Serializable {
        private String UserId;
        private String OrderId;
        private String ItemId;
        private String Module;
        /**
         * The only non-String field here; a null snapshot is allowed and prints as null in
         * toString.
         */
        private ItemSnapshotData ItemSnapshot;
        /**
         * Free text; no set of allowed values is enforced by this class.
         */
        private String Status;
        /**
         * The lower-case id sits beside OrderId and ItemId, and the class treats all three as
         * independent strings with no link between them.
         */
        private String id;

        /**
         * Each value is wrapped in single quotes except ItemSnapshot, which is printed through its
         * own toString; an unset String shows as 'null'.
         */
        @Override
        public String toString() {
            return "MyOrderDetailData{" +
                    "UserId='" + UserId + '\'' +
                    ", OrderId='" + OrderId + '\'' +
                    ", ItemId='" + ItemId + '\'' +
                    ", Module='" + Module + '\'' +
                    ", ItemSnapshot=" + ItemSnapshot +
                    ", Status='" + Status + '\'' +
                    ", id='" + id + '\'' +
                    '}';
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }

        public String getOrderId() {
            return OrderId;
        }

        public void setOrderId(String orderId) {
            OrderId = orderId;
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

        public ItemSnapshotData getItemSnapshot() {
            return ItemSnapshot;
        }

        /**
         * Stores the reference as given, so later changes to the passed snapshot object are
         * visible through getItemSnapshot.
         */
        public void setItemSnapshot(ItemSnapshotData itemSnapshot) {
            ItemSnapshot = itemSnapshot;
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


        /**
         * Every field is a String, including the counters and times, so any arithmetic or
         * comparison on them needs parsing by the caller.
         */
        public static class ItemSnapshotData implements Serializable {
            private String CardNo;
            private String CardNoOrder;
            private String CardType;
            private String SecretCode;
            /**
             * Times are stored unparsed, so ordering them by plain string comparison only gives
             * time order if every value uses one fixed-width format.
             */
            private String UsedTime;
            private String BindTime;
            private String BindStatus;
            private String UsedStatus;
            private String BindUserId;
            private String UsedUserId;
            private String CreatedTime;
            private String BatchCode;
            private String InvalidTime;
            /**
             * UsedTimes and MaxUseTimes are text; for example Integer.parseInt("3") <
             * Integer.parseInt("5") is true, while a null or empty value makes parseInt throw
             * NumberFormatException.
             */
            private String UsedTimes;
            private String MaxUseTimes;
            private String AppKey;
            private String Status;
            private String id;

            /**
             * Prints all eighteen fields in declaration order, each in single quotes; any field
             * never set appears as 'null'.
             */
            @Override
            public String toString() {
                return "ItemSnapshotData{" +
                        "CardNo='" + CardNo + '\'' +
                        ", CardNoOrder='" + CardNoOrder + '\'' +
                        ", CardType='" + CardType + '\'' +
                        ", SecretCode='" + SecretCode + '\'' +
                        ", UsedTime='" + UsedTime + '\'' +
                        ", BindTime='" + BindTime + '\'' +
                        ", BindStatus='" + BindStatus + '\'' +
                        ", UsedStatus='" + UsedStatus + '\'' +
                        ", BindUserId='" + BindUserId + '\'' +
                        ", UsedUserId='" + UsedUserId + '\'' +
                        ", CreatedTime='" + CreatedTime + '\'' +
                        ", BatchCode='" + BatchCode + '\'' +
                        ", InvalidTime='" + InvalidTime + '\'' +
                        ", UsedTimes='" + UsedTimes + '\'' +
                        ", MaxUseTimes='" + MaxUseTimes + '\'' +
                        ", AppKey='" + AppKey + '\'' +
                        ", Status='" + Status + '\'' +
                        ", id='" + id + '\'' +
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

            public String getBindUserId() {
                return BindUserId;
            }

            public void setBindUserId(String bindUserId) {
                BindUserId = bindUserId;
            }

            public String getUsedUserId() {
                return UsedUserId;
            }

            public void setUsedUserId(String usedUserId) {
                UsedUserId = usedUserId;
            }

            public String getCreatedTime() {
                return CreatedTime;
            }

            public void setCreatedTime(String createdTime) {
                CreatedTime = createdTime;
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
        }
    }
}
