/*
 * Holds a response made of a resptime string and a list of card records. Each record carries its
 * own card details and insured-person details as nested objects. Values enter only through the
 * setters or by writing the private fields directly, and leave through the getters. Nothing is
 * validated or converted, so every time, count and status stays as text. The outer class, the
 * record class and both of the record's nested classes implement Serializable, because Java object
 * serialization requires every object reachable from a non-transient field to be Serializable too.
 */
package izx.mwode.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes that ID, and a stream written before the change then fails to read back
 * with InvalidClassException.
 */
public class GetLvTongKaList implements Serializable{
    /**
     * Kept exactly as received; no time format is checked or parsed here.
     */
    private String resptime;

    /**
     * Null until something sets it. getResult hands back the stored list itself, so changes a
     * caller makes to it are seen by every later reader.
     */
    private List<GetLvTongKaListData> result;

    public String getResptime() {
        return resptime;
    }

    public void setResptime(String resptime) {
        this.resptime = resptime;
    }

    public List<GetLvTongKaListData> getResult() {
        return result;
    }

    public void setResult(List<GetLvTongKaListData> result) {
        this.result = result;
    }

    /**
     * Prints result through List.toString, which calls each element's own toString, so records
     * appear as GetLvTongKaListData{...}. An empty list prints as [] and an unset one as null.
     */
    @Override
    public String toString() {
        return "GetLvTongKaList{" +
                "resptime='" + resptime + '\'' +
                ", result=" + result +
                '}';
    }

    /**
     * One card entry. Every scalar field is a String, including counts such as UsedTimes and
     * MaxUseTimes, so callers must parse them before comparing: as text "12".compareTo("3") is
     * negative, while as numbers 12 is greater than 3.
     */
    public static class GetLvTongKaListData implements Serializable{
        private String id;
        private String AppKey;
        private String CardNo;
        private String CardNoOrder;
        private String CardType;
        private String SecretCode;
        private String UsedTime;
        private String BindTime;
        private String BindStatus;
        private String UsedStatus;
        private String BindUserId;
        private String UsedUserId;
        private String CreatedTime;
        private String BatchCode;
        private String InvalidTime;
        private String UsedTimes;
        private String MaxUseTimes;
        private String Status;
        /**
         * CardInfo and Insured_Info are the record's only nested objects; they have a getter and a
         * setter each but are left out of toString.
         */
        private CardInfoData CardInfo;
        private Insured_InfoData Insured_Info;

        /**
         * The parameter differs from the field only in the case of its first letter, so the bare
         * assignment reaches the field without needing this.
         */
        public void setCardInfo(CardInfoData cardInfo) {
            CardInfo = cardInfo;
        }

        public Insured_InfoData getInsured_Info() {
            return Insured_Info;
        }

        public void setInsured_Info(Insured_InfoData insured_Info) {
            Insured_Info = insured_Info;
        }

        public CardInfoData getCardInfo() {
            return CardInfo;
        }

        /**
         * Prints all 18 scalar fields, with AppKey, Status and id moved to the end, but neither
         * nested object. A null field prints as 'null' inside quotes, which looks the same as the
         * four-letter string "null".
         */
        @Override
        public String toString() {
            return "GetLvTongKaListData{" +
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

        /**
         * SecretCode is returned as stored, and toString prints it the same way.
         */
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

        /**
         * Returned as raw text. A difference such as MaxUseTimes minus UsedTimes needs
         * Integer.parseInt on both: "5" and "2" give 3. A null or non-numeric value makes parseInt
         * throw NumberFormatException.
         */
        public String getUsedTimes() {
            return UsedTimes;
        }

        public void setUsedTimes(String usedTimes) {
            UsedTimes = usedTimes;
        }

        /**
         * Same text form as UsedTimes; nothing here checks that one stays at or below the other.
         */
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

        /**
         * The parameter has the field's exact name, so this.id is required; a bare id = id would
         * assign the parameter to itself and leave the field unchanged.
         */
        public void setId(String id) {
            this.id = id;
        }

        /**
         * Card details as eleven strings, each with a getter and a setter. ObjKey and ObjValue are
         * stored separately, and no link between them is checked.
         */
        public static class CardInfoData implements Serializable{
            private String ObjKey;
            private String Description;
            private String QRImageUrl;
            private String ImageUrl;
            private String ClassType;
            private String Status;
            private String CreatorId;
            private String OrderNo;
            private String AppKey;
            private String id;
            private String ObjValue;

            public String getObjKey() {
                return ObjKey;
            }

            public void setObjKey(String objKey) {
                ObjKey = objKey;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String description) {
                Description = description;
            }

            public String getQRImageUrl() {
                return QRImageUrl;
            }

            /**
             * The parameter keeps the field's exact name, hence this.QRImageUrl.
             */
            public void setQRImageUrl(String QRImageUrl) {
                this.QRImageUrl = QRImageUrl;
            }

            public String getImageUrl() {
                return ImageUrl;
            }

            public void setImageUrl(String imageUrl) {
                ImageUrl = imageUrl;
            }

            public String getClassType() {
                return ClassType;
            }

            public void setClassType(String classType) {
                ClassType = classType;
            }

            public String getStatus() {
                return Status;
            }

            public void setStatus(String status) {
                Status = status;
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

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getObjValue() {
                return ObjValue;
            }

            public void setObjValue(String objValue) {
                ObjValue = objValue;
            }

            /**
             * Prints all eleven fields in their declaration order.
             */
            @Override
            public String toString() {
                return "CardInfoData{" +
                        "ObjKey='" + ObjKey + '\'' +
                        ", Description='" + Description + '\'' +
                        ", QRImageUrl='" + QRImageUrl + '\'' +
                        ", ImageUrl='" + ImageUrl + '\'' +
                        ", ClassType='" + ClassType + '\'' +
                        ", Status='" + Status + '\'' +
                        ", CreatorId='" + CreatorId + '\'' +
                        ", OrderNo='" + OrderNo + '\'' +
                        ", AppKey='" + AppKey + '\'' +
                        ", id='" + id + '\'' +
                        ", ObjValue='" + ObjValue + '\'' +
                        '}';
            }
        }

        /**
         * Links a user id to customer and green-card information, whose types are nested in
         * WdApplicationData, and to a list of InsuranceData policies. Unlike its outer record, its
         * toString also prints these nested values.
         */
        public static class Insured_InfoData implements Serializable
        {
            private String id;
            private String UserId;
            private String IsAgent;
            private WdApplicationData.CustomeInformationData CustomeInformation;
            /**
             * May be null or empty. toString then shows null or [] respectively, and otherwise
             * each policy through InsuranceData.toString.
             */
            private List<InsuranceData> Insurance;
            private WdApplicationData.GreenCardInfoData GreenCardInfo;
            private String UpdateTime;
            private String CreateTime;
            private String CreatorId;

            public String getUserId() {
                return UserId;
            }

            public void setUserId(String userId) {
                UserId = userId;
            }

            public WdApplicationData.CustomeInformationData getCustomeInformation() {
                return CustomeInformation;
            }

            public void setCustomeInformation(WdApplicationData.CustomeInformationData customeInformation) {
                CustomeInformation = customeInformation;
            }

            public List<InsuranceData> getInsurance() {
                return Insurance;
            }

            public void setInsurance(List<InsuranceData> insurance) {
                Insurance = insurance;
            }

            public WdApplicationData.GreenCardInfoData getGreenCardInfo() {
                return GreenCardInfo;
            }

            public void setGreenCardInfo(WdApplicationData.GreenCardInfoData greenCardInfo) {
                GreenCardInfo = greenCardInfo;
            }

            /**
             * IsAgent is kept as a string; no conversion to a boolean happens here.
             */
            public String getIsAgent() {
                return IsAgent;
            }

            public void setIsAgent(String isAgent) {
                IsAgent = isAgent;
            }

            /**
             * Declared among the methods. Java ignores where a field sits, so it is stored,
             * serialized and printed like the fields at the top.
             */
            private String Status;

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
             * Prints all ten fields, with id moved last. CustomeInformation, Insurance and
             * GreenCardInfo go through their own toString methods, so their output appears inline.
             */
            @Override
            public String toString() {
                return "Insured_InfoData{" +
                        "UserId='" + UserId + '\'' +
                        ", CustomeInformation=" + CustomeInformation +
                        ", Insurance=" + Insurance +
                        ", GreenCardInfo=" + GreenCardInfo +
                        ", IsAgent='" + IsAgent + '\'' +
                        ", UpdateTime='" + UpdateTime + '\'' +
                        ", CreateTime='" + CreateTime + '\'' +
                        ", CreatorId='" + CreatorId + '\'' +
                        ", Status='" + Status + '\'' +
                        ", id='" + id + '\'' +
                        '}';
            }
        }

    }
}
