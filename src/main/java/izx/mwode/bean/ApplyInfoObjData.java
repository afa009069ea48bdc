/*
 * Models an application record with its review outcome as nested Serializable beans. The outer
 * object holds result, review status and description, application type, a service phone and
 * BaoDanShiJian. It nests ApplyDatas, which holds the applicant's ids, times and status, a
 * CustomeInformationData with personal and area details, an Insurance list of InsuranceData, and a
 * GreenCardInfoData taken from WdApplicationData. Each field is read and written through a plain
 * getter and setter pair that stores and returns values unchanged, with no checks or defaults.
 * Each toString here embeds its nested objects through their own toString.
 */
package izx.mwode.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes ApplyData and everything reachable from it. So every type held in
 * these fields, including the InsuranceData elements and GreenCardInfoData, must be Serializable,
 * or writing the object throws NotSerializableException.
 */
public class ApplyInfoObjData implements Serializable {

    /**
     * Held as raw text; nothing in this class parses or interprets it.
     */
    private String result;
    private ApplyDatas ApplyData;
    private String ApplyStatus; //审核状态
    private String ApplyDesc;  //审核描述
    private String ServicePhone;
    private String BaoDanShiJian;
    private String ApplyType;  //申请类型

    /**
     * Strings are single-quoted and nested objects are not. For example, an object with only
     * ApplyStatus set to "1" prints ApplyInfoObjData{result='null', ApplyData=null,
     * ApplyStatus='1', ApplyDesc='null', ...}.
     */
    @Override
    public String toString() {
        return "ApplyInfoObjData{" +
                "result='" + result + '\'' +
                ", ApplyData=" + ApplyData +
                ", ApplyStatus='" + ApplyStatus + '\'' +
                ", ApplyDesc='" + ApplyDesc + '\'' +
                ", ServicePhone='" + ServicePhone + '\'' +
                ", BaoDanShiJian='" + BaoDanShiJian + '\'' +
                ", ApplyType='" + ApplyType + '\'' +
                '}';
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public ApplyDatas getApplyData() {
        return ApplyData;
    }

    /**
     * The field's capital A keeps it distinct from the parameter. If the field were renamed
     * applyData without adding this., this line would assign the parameter to itself and the field
     * would stay null.
     */
    public void setApplyData(ApplyDatas applyData) {
        ApplyData = applyData;
    }

    public String getApplyStatus() {
        return ApplyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        ApplyStatus = applyStatus;
    }

    public String getApplyDesc() {
        return ApplyDesc;
    }

    public void setApplyDesc(String applyDesc) {
        ApplyDesc = applyDesc;
    }

    public String getServicePhone() {
        return ServicePhone;
    }

    public void setServicePhone(String servicePhone) {
        ServicePhone = servicePhone;
    }

    public String getBaoDanShiJian() {
        return BaoDanShiJian;
    }

    public void setBaoDanShiJian(String baoDanShiJian) {
        BaoDanShiJian = baoDanShiJian;
    }

    public String getApplyType() {
        return ApplyType;
    }

    public void setApplyType(String applyType) {
        ApplyType = applyType;
    }


    //申请人基本信息
    public static class ApplyDatas implements Serializable {
        //  申请人Id
        private String UserId;
        //用户基本信息
        private CustomeInformationData CustomeInformation;
        //投保列表
        private List<InsuranceData> Insurance;
        //用户绿卡测试卷项目
        private WdApplicationData.GreenCardInfoData GreenCardInfo;
        //是否代理申请
        private String IsAgent;
        //更新时间
        private String UpdateTime;
        //创建时间
        private String CreateTime;
        //审核状态
        private String Status;
        // 申请ID
        private String id;

        /**
         * Insurance goes through List.toString, which gives [] for an empty list and calls each
         * element's toString otherwise; a null list prints as null.
         */
        @Override
        public String toString() {
            return "ApplyDatas{" +
                    "UserId='" + UserId + '\'' +
                    ", CustomeInformation=" + CustomeInformation +
                    ", Insurance=" + Insurance +
                    ", GreenCardInfo=" + GreenCardInfo +
                    ", IsAgent='" + IsAgent + '\'' +
                    ", UpdateTime='" + UpdateTime + '\'' +
                    ", CreateTime='" + CreateTime + '\'' +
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

        public CustomeInformationData getCustomeInformation() {
            return CustomeInformation;
        }

        public void setCustomeInformation(CustomeInformationData customeInformation) {
            CustomeInformation = customeInformation;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through the
         * result changes this object.
         */
        public List<InsuranceData> getInsurance() {
            return Insurance;
        }

        /**
         * Keeps the caller's list reference, so later changes to that list show through
         * getInsurance.
         */
        public void setInsurance(List<InsuranceData> insurance) {
            Insurance = insurance;
        }

        /**
         * Its type is the GreenCardInfoData nested in WdApplicationData, so changes to that class
         * change what this getter returns.
         */
        public WdApplicationData.GreenCardInfoData getGreenCardInfo() {
            return GreenCardInfo;
        }

        public void setGreenCardInfo(WdApplicationData.GreenCardInfoData greenCardInfo) {
            GreenCardInfo = greenCardInfo;
        }

        /**
         * IsAgent is text, not a boolean; nothing here converts it, so callers compare the string
         * themselves.
         */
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
         * The parameter shadows the lower-case field, so this. is required; without it the
         * assignment would leave id unchanged.
         */
        public void setId(String id) {
            this.id = id;
        }

        //开户信息
        public static class CustomeInformationData implements Serializable {
            //姓名
            private String CustomerName;
            //性别
            private String Sex;
            //手机号码
            private String Mobile;
            //微信号
            private String WeiXinCode;
            //email
            private String Email;
            //住址
            private String Address;
            //身份证号
            private String IdCard;
            //地区
            private String Area;
            /**
             * AreProvincea and AreProUnitvincea are stored apart from Area; nothing in this class
             * keeps the three values consistent.
             */
            private String AreProvincea;
            private String AreProUnitvincea;

            /**
             * Lists all ten fields in declaration order, each single-quoted, with unset ones shown
             * as 'null'.
             */
            @Override
            public String toString() {
                return "CustomeInformationData{" +
                        "CustomerName='" + CustomerName + '\'' +
                        ", Sex='" + Sex + '\'' +
                        ", Mobile='" + Mobile + '\'' +
                        ", WeiXinCode='" + WeiXinCode + '\'' +
                        ", Email='" + Email + '\'' +
                        ", Address='" + Address + '\'' +
                        ", IdCard='" + IdCard + '\'' +
                        ", Area='" + Area + '\'' +
                        ", AreProvincea='" + AreProvincea + '\'' +
                        ", AreProUnitvincea='" + AreProUnitvincea + '\'' +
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

            /**
             * Stores the ID card text as given, with no format or length check.
             */
            public void setIdCard(String idCard) {
                IdCard = idCard;
            }

            public String getArea() {
                return Area;
            }

            public void setArea(String area) {
                Area = area;
            }

            public String getAreProvincea() {
                return AreProvincea;
            }

            public void setAreProvincea(String areProvincea) {
                AreProvincea = areProvincea;
            }

            public String getAreProUnitvincea() {
                return AreProUnitvincea;
            }

            public void setAreProUnitvincea(String areProUnitvincea) {
                AreProUnitvincea = areProUnitvincea;
            }
        }
    }
}
