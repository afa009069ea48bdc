/*
 * Serializable bean for one application record: flat String fields about the applicant, the
 * application and a LvTongKa card, plus a nested CustomeInformationData, a nested
 * GreenCardInfoData and a list of InsuranceData. The class only stores and returns what callers
 * set. No method derives, validates, converts or copies values between the flat fields and the
 * nested objects, so a value that appears in both places can differ. The outer toString embeds the
 * nested objects' own toString output, giving one readable dump of the whole tree.
 */
package izx.mwode.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述:申请表详情
 */
public class WdApplicationData implements Serializable{

    /**
     * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing
     * or retyping a field here or in a nested class makes earlier serialized copies fail to
     * deserialize.
     */
    private String Unit;
    private String WeiXinCode;
    /**
     * Every flat field, times and statuses included, is a String holding whatever its setter
     * received, so any parsing, comparison or code mapping is left to callers; an unset field is
     * null.
     */
    private String UpdateTime;
    private String IsAgent;
    private String Status;
    private String LvTongKa_ValidTime;
    private String CreateTime;
    private String Address;
    /**
     * UpdatedTime is a separate field from UpdateTime above, with its own getter and setter, and
     * neither is ever filled from the other.
     */
    private String UpdatedTime;
    /**
     * id is the only lowercase field, and its setter must write this.id because the parameter has
     * the same name.
     */
    private String id;
    private String IdCard;
    private String ClientName;
    private String LvTongKa_CardId;
    private String Area;
    private String Province;
    private String LvTongKa_Status;
    private String UserId;
    private String Mobile;
    /**
     * ApplyCheckStatus has accessors but is the one field the outer toString leaves out, so it
     * never appears in a printed dump.
     */
    private String ApplyCheckStatus;
    private String ApplyTime;
    private String CreatorId;
    private String Sex;
    /**
     * CustomeInformation repeats Sex, Mobile, WeiXinCode, Address, IdCard, Province, Area and
     * Unit, and has CustomerName beside ClientName; nothing keeps the two copies in step.
     */
    private CustomeInformationData CustomeInformation;
    /**
     * GreenCardInfo carries its own ApplyTime, separate from the outer ApplyTime field.
     */
    private GreenCardInfoData GreenCardInfo;
    /**
     * For Java serialization of the whole object to succeed, this must hold a serializable List
     * whose elements are serializable; null is allowed and prints as null.
     */
    private List<InsuranceData> Insurance;

    @Override
    public String toString() {
        // Builds the text by plain concatenation, so null fields print as null, nested objects
        // print through their own toString, and the list prints through the list's toString, which
        // calls each element's toString.
        return "WdApplicationData{" +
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
                ", LvTongKa_CardId='" + LvTongKa_CardId + '\'' +
                ", ClientName='" + ClientName + '\'' +
                ", Sex='" + Sex + '\'' +
                ", Mobile='" + Mobile + '\'' +
                ", WeiXinCode='" + WeiXinCode + '\'' +
                ", Address='" + Address + '\'' +
                ", IdCard='" + IdCard + '\'' +
                ", Province='" + Province + '\'' +
                ", Area='" + Area + '\'' +
                ", Unit='" + Unit + '\'' +
                ", LvTongKa_Status='" + LvTongKa_Status + '\'' +
                ", LvTongKa_ValidTime='" + LvTongKa_ValidTime + '\'' +
                ", ApplyTime='" + ApplyTime + '\'' +
                ", UpdatedTime='" + UpdatedTime + '\'' +
                '}';
    }

    public String getApplyCheckStatus() {
        return ApplyCheckStatus;
    }

    public void setApplyCheckStatus(String applyCheckStatus) {
        ApplyCheckStatus = applyCheckStatus;
    }
    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }


    public CustomeInformationData getCustomeInformation() {
        return CustomeInformation;
    }

    public void setCustomeInformation(CustomeInformationData customeInformation) {
        CustomeInformation = customeInformation;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list change
     * this object.
     */
    public List<InsuranceData> getInsurance() {
        return Insurance;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show up here;
     * null is accepted.
     */
    public void setInsurance(List<InsuranceData> insurance) {
        Insurance = insurance;
    }

    public GreenCardInfoData getGreenCardInfo() {
        return GreenCardInfo;
    }

    public void setGreenCardInfo(GreenCardInfoData greenCardInfo) {
        GreenCardInfo = greenCardInfo;
    }

    public String getIsAgent() {
        return IsAgent;
    }

    public void setIsAgent(String isAgent) {
        IsAgent = isAgent;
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

    public String getLvTongKa_CardId() {
        return LvTongKa_CardId;
    }

    public void setLvTongKa_CardId(String lvTongKa_CardId) {
        LvTongKa_CardId = lvTongKa_CardId;
    }

    public String getClientName() {
        return ClientName;
    }

    public void setClientName(String clientName) {
        ClientName = clientName;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getWeiXinCode() {
        return WeiXinCode;
    }

    public void setWeiXinCode(String weiXinCode) {
        WeiXinCode = weiXinCode;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getIdCard() {
        return IdCard;
    }

    public void setIdCard(String idCard) {
        IdCard = idCard;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getLvTongKa_Status() {
        return LvTongKa_Status;
    }

    public void setLvTongKa_Status(String lvTongKa_Status) {
        LvTongKa_Status = lvTongKa_Status;
    }

    public String getLvTongKa_ValidTime() {
        return LvTongKa_ValidTime;
    }

    public void setLvTongKa_ValidTime(String lvTongKa_ValidTime) {
        LvTongKa_ValidTime = lvTongKa_ValidTime;
    }

    public String getApplyTime() {
        return ApplyTime;
    }

    public void setApplyTime(String applyTime) {
        ApplyTime = applyTime;
    }

    /**
     * Reads UpdatedTime, not UpdateTime; the two accessor pairs are easy to confuse.
     */
    public String getUpdatedTime() {
        return UpdatedTime;
    }

    public void setUpdatedTime(String updatedTime) {
        UpdatedTime = updatedTime;
    }

    /**
     * It is a static nested class, so it can be created and serialized without an outer instance.
     * It must be Serializable because the outer class holds it in a field.
     */
    public static class CustomeInformationData implements Serializable{

        private String CustomerName;
        /**
         * This Email has no counterpart among the outer flat fields; GreenCardInfoData keeps its
         * own separate Email.
         */
        private String Email;
        private String WeiXinCode;
        private String Sex;
        private String Unit;
        private String Mobile;
        private String Province;
        private String Area;
        private String Address;
        private String IdCard;

        @Override
        public String toString() {
            // Appears inside the outer toString output whenever CustomeInformation is set; null
            // fields print as the text null.
            return "CustomeInformationData{" +
                    "CustomerName='" + CustomerName + '\'' +
                    ", Sex='" + Sex + '\'' +
                    ", Mobile='" + Mobile + '\'' +
                    ", WeiXinCode='" + WeiXinCode + '\'' +
                    ", Email='" + Email + '\'' +
                    ", Address='" + Address + '\'' +
                    ", IdCard='" + IdCard + '\'' +
                    ", Area='" + Area + '\'' +
                    ", Province='" + Province + '\'' +
                    ", Unit='" + Unit + '\'' +
                    '}';
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String customerName) {
            CustomerName = customerName;
        }

        public String getSex() {
            return Sex;
        }

        public void setSex(String sex) {
            Sex = sex;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String mobile) {
            Mobile = mobile;
        }

        public String getWeiXinCode() {
            return WeiXinCode;
        }

        public void setWeiXinCode(String weiXinCode) {
            WeiXinCode = weiXinCode;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String email) {
            Email = email;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            Address = address;
        }

        public String getIdCard() {
            return IdCard;
        }

        public void setIdCard(String idCard) {
            IdCard = idCard;
        }

        public String getArea() {
            return Area;
        }

        public void setArea(String area) {
            Area = area;
        }

        public String getProvince() {
            return Province;
        }

        public void setProvince(String province) {
            Province = province;
        }

        public String getUnit() {
            return Unit;
        }

        public void setUnit(String unit) {
            Unit = unit;
        }
    }

    /**
     * Static and Serializable for the same reason as CustomeInformationData. All ten of its
     * fields, times and Cost included, are unvalidated Strings.
     */
    public static class GreenCardInfoData implements Serializable{
        private String ApplyTime;
        private String GreenCard;
        /**
         * Cost is kept as text, so any arithmetic needs the caller to parse it first and handle
         * null or non-numeric values.
         */
        private String Cost;
        private String OpenCardTime;
        private String OpenCardStatus;
        private String MaturityTime;
        private String RenewalTime;
        private String Email;
        private String CourierNum;
        private String Remark;

        @Override
        public String toString() {
            // Unlike the outer toString, this one lists every field its class declares.
            return "GreenCardInfoData{" +
                    "ApplyTime='" + ApplyTime + '\'' +
                    ", GreenCard='" + GreenCard + '\'' +
                    ", Cost='" + Cost + '\'' +
                    ", OpenCardTime='" + OpenCardTime + '\'' +
                    ", OpenCardStatus='" + OpenCardStatus + '\'' +
                    ", MaturityTime='" + MaturityTime + '\'' +
                    ", RenewalTime='" + RenewalTime + '\'' +
                    ", Email='" + Email + '\'' +
                    ", CourierNum='" + CourierNum + '\'' +
                    ", Remark='" + Remark + '\'' +
                    '}';
        }

        public String getApplyTime() {
            return ApplyTime;
        }

        public void setApplyTime(String applyTime) {
            ApplyTime = applyTime;
        }

        public String getGreenCard() {
            return GreenCard;
        }

        public void setGreenCard(String greenCard) {
            GreenCard = greenCard;
        }

        public String getCost() {
            return Cost;
        }

        public void setCost(String cost) {
            Cost = cost;
        }

        public String getOpenCardTime() {
            return OpenCardTime;
        }

        public void setOpenCardTime(String openCardTime) {
            OpenCardTime = openCardTime;
        }

        public String getOpenCardStatus() {
            return OpenCardStatus;
        }

        public void setOpenCardStatus(String openCardStatus) {
            OpenCardStatus = openCardStatus;
        }

        public String getMaturityTime() {
            return MaturityTime;
        }

        public void setMaturityTime(String maturityTime) {
            MaturityTime = maturityTime;
        }

        public String getRenewalTime() {
            return RenewalTime;
        }

        public void setRenewalTime(String renewalTime) {
            RenewalTime = renewalTime;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String email) {
            Email = email;
        }

        public String getCourierNum() {
            return CourierNum;
        }

        public void setCourierNum(String courierNum) {
            CourierNum = courierNum;
        }

        public String getRemark() {
            return Remark;
        }

        /**
         * Like every setter here, this assigns without checks, so null or empty text is stored as
         * given.
         */
        public void setRemark(String remark) {
            Remark = remark;
        }
    }

}
