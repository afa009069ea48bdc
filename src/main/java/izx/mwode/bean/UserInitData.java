/*
 * Holds profile fields as read-only members: avatar, nickname, sex, mobile, status and id strings,
 * two string lists, a PersonInfoCompleteStatusData with three string fields, and an
 * ExtendsPrototypesData with contact fields. No method assigns anything, so every field stays null
 * until it is filled from outside the class. ExtendsPrototypesData is also used by UserCardInfo,
 * so any change to it affects both classes.
 */
package izx.mwode.bean;

import java.io.Serializable;
import java.util.List;

public class UserInitData implements Serializable {

    private String Avatar;
    private String SecurityCode;
    private PersonInfoCompleteStatusData PersonInfoCompleteStatus;
    private List<String> UserActorList;
    private List<String> AuthTypeList;
    private String Sex;
    private String NickName;
    /**
     * Distinct from the wxQrCode inside ExtendsPrototypesData. Each getWxQrCode reads only its own
     * field, and the two values can differ.
     */
    private String wxQrCode;

    public String getWxQrCode() {
        return wxQrCode;
    }

    public String getAvatar() {
        return Avatar;
    }

    public String getSecurityCode() {
        return SecurityCode;
    }

    public PersonInfoCompleteStatusData getPersonInfoCompleteStatus() {
        return PersonInfoCompleteStatus;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this object; a missing
     * list comes back as null, not as an empty list.
     */
    public List<String> getUserActorList() {
        return UserActorList;
    }

    public List<String> getAuthTypeList() {
        return AuthTypeList;
    }

    public String getSex() {
        return Sex;
    }

    public String getNickName() {
        return NickName;
    }

    public String getMobile() {
        return Mobile;
    }

    public ExtendsPrototypesData getExtendsPrototypes() {
        return ExtendsPrototypes;
    }

    public String getStatus() {
        return Status;
    }

    public String getId() {
        return id;
    }

    /**
     * Declared below the getters that read them; field order in a Java class does not affect those
     * methods.
     */
    private String Mobile;
    private ExtendsPrototypesData ExtendsPrototypes;
    private String Status;

    public static class PersonInfoCompleteStatusData implements Serializable{
        private String wdyy;
        private String zjbz;
        private String yhxcy;

        public String getWdyy() {
            return wdyy;
        }

        public String getZjbz() {
            return zjbz;
        }

        public String getYhxcy() {
            return yhxcy;
        }
    }

        private String id;

        public static class ExtendsPrototypesData implements Serializable {
        private String Weixin;
        private String QQ;
        private String Email;
        private String wxQrCode;

            public String getWxQrCode() {
                return wxQrCode;
            }

            public String getWeixin() {
                return Weixin;
            }

            public String getQQ() {
                return QQ;
            }

            public String getEmail() {
                return Email;
            }
        }

    /**
     * Prints all twelve top-level fields. PersonInfoCompleteStatusData and ExtendsPrototypesData
     * override no toString, so those two parts print in Object's default class-name-and-hash form.
     */
    @Override
    public String toString() {
        return "UserInitData{" +
                "Avatar='" + Avatar + '\'' +
                ", SecurityCode='" + SecurityCode + '\'' +
                ", PersonInfoCompleteStatus=" + PersonInfoCompleteStatus +
                ", UserActorList=" + UserActorList +
                ", AuthTypeList=" + AuthTypeList +
                ", Sex='" + Sex + '\'' +
                ", NickName='" + NickName + '\'' +
                ", wxQrCode='" + wxQrCode + '\'' +
                ", Mobile='" + Mobile + '\'' +
                ", ExtendsPrototypes=" + ExtendsPrototypes +
                ", Status='" + Status + '\'' +
                ", id='" + id + '\'' +
                '}';
    }
}
