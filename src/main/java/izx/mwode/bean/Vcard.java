/*
 * Holds one card's data as resptime plus a single VcardResult. That result gathers profile
 * strings, a list of FindKnow.RichTextBlockArrResult blocks, a list of FindKnow.SlideShowResult
 * items and an ExtendsPrototypesResult of extra numbers. All three classes expose getters only and
 * never assign a field themselves, so values come from outside, and any field may be null.
 * Vcard.toString inlines the result, but VcardResult overrides no toString, so that part prints in
 * Object's default class-name-and-hash form.
 */
package izx.mwode.bean;

import java.io.Serializable;
import java.util.List;

public class Vcard implements Serializable{

    private String resptime;

    private VcardResult result;

    public String getResptime() {
        return resptime;
    }

    public VcardResult getResult() {
        return result;
    }
    @Override
    public String toString() {
        return "Vcard{" +
                "resptime='" + resptime + '\'' +
                ", result=" + result +
                '}';
    }

    /**
     * Groups five number-like fields that stay as text, so leading zeros or spaces in a value such
     * as MobileNumber are kept exactly as set.
     */
    public static class ExtendsPrototypesResult implements Serializable{
        /**
         * Prints every field in quotes, so a null field shows as 'null'.
         */
        @Override
        public String toString() {
            return "ExtendsPrototypesResult{" +
                    "CardNumber='" + CardNumber + '\'' +
                    ", TravelNumber='" + TravelNumber + '\'' +
                    ", MobileNumber='" + MobileNumber + '\'' +
                    ", QQNumber='" + QQNumber + '\'' +
                    ", vipId='" + vipId + '\'' +
                    '}';
        }
        /**
         * 名片号
         */
        private String CardNumber;
        /**
         * 旅行号
         */
        private String TravelNumber;
        /**
         * 手机号
         */
        private String MobileNumber;
        /**
         * QQ号
         */
        private String QQNumber;
        /**
         * vipId
         */
        private String vipId;

        public String getVipId() {
            return vipId;
        }

        public String getCardNumber() {
            return CardNumber;
        }

        public String getTravelNumber() {
            return TravelNumber;
        }

        public String getMobileNumber() {
            return MobileNumber;
        }

        public String getQQNumber() {
            return QQNumber;
        }
    }

    /**
     * Shares field names such as Weixin, QQ and Summary with UserCardInfo.UserCardResult but is a
     * separate class; nothing converts one into the other.
     */
    public static class VcardResult implements Serializable {



        /**
         * 用户Id
         */
        private String CreatorId;
        /**
         * 客户端编号
         */
        private String AppKey;
        /*
        * 状态
        * */
        private String Status;
        /**
         * 用户头像
         */
        private String Avatar;
        /**
         * 主键
         */
        private String id;
        /**
         * NickName and TrueName are separate fields; getNickName never falls back to TrueName.
         */
        private String NickName;
        /**
         * 名字
         */
        private String TrueName;

        public String getNickName() {
            return NickName;
        }

        public String getAvatar() {
            return Avatar;
        }

        /**
         * 手机号
         */
        private String Mobile;
        /**
         * 职位
         */
        private String Position;
        /**
         * 微信
         */
        private String Weixin;
        /**
         * QQ
         */
        private String QQ;
        private String Summary;
        /**
         * 富文本项
         */
        private List<FindKnow.RichTextBlockArrResult> RichTextBlockArr;


        private List<FindKnow.SlideShowResult> SlideShow;
        /**
         * A different type from UserInitData.ExtendsPrototypesData, despite the same field name.
         */
        private ExtendsPrototypesResult ExtendsPrototypes;

        public String getTrueName() {
                return TrueName;
            }
            public String getMobile() {
                return Mobile;
            }
            public String getPosition() {
                return Position;
            }


        public String getWeixin() {

            return Weixin;
            }
            public String getQQ() {
                return QQ;
            }
            public String getSummary() {
                return Summary;
            }

        /**
         * Returns the stored list itself, as getSlideShow also does, so changes made through it
         * alter this object; an absent list is null, not empty.
         */
        public List<FindKnow.RichTextBlockArrResult> getRichTextBlockArr() {
            return RichTextBlockArr;
        }

        public List<FindKnow.SlideShowResult> getSlideShow() {
            return SlideShow;
        }

        public String getCreatorId() {
        return CreatorId;
    }

        public ExtendsPrototypesResult getExtendsPrototypes() {
            return ExtendsPrototypes;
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
