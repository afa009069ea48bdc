/*
 * Wraps a single UserCardResult. That result is a read-only group of string fields such as
 * TrueName, Position, Weixin and QQ, plus a UserInitData.ExtendsPrototypesData and a list of
 * FindKnow.SlideShowResult items. There are no setters and the class never assigns a field itself,
 * so every value stays null unless it is filled from outside, for example by reflection or Java
 * deserialization.
 */
package izx.mwode.bean;

import java.io.Serializable;
import java.util.List;

public class UserCardInfo implements Serializable{

    public static class UserCardResult implements Serializable{
        private String TrueName;
        private UserInitData.ExtendsPrototypesData ExtendsPrototypes;
        private String Position;
        private String Weixin;
        private String QQ;
        private String Posters;
        private List<FindKnow.SlideShowResult> SlideShow;
        private String Summary;
        private String CreatorId;

        public String getCreatorId() {
            return CreatorId;
        }

        public UserInitData.ExtendsPrototypesData getExtendsPrototypes() {
            return ExtendsPrototypes;
        }

        public String getPosters() {
            return Posters;
        }

        public List<FindKnow.SlideShowResult> getSlideShow() {
            return SlideShow;
        }

        public String getTrueName() {

            return TrueName;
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

    }
    private UserCardResult UserCard;

    public UserCardResult getUserCard() {
        return UserCard;
    }

    /**
     * UserCardResult overrides no toString, so the inner part prints in Object's default
     * class-name-and-hash form, or as null when it is unset.
     */
    @Override
    public String toString() {
        return "UserCardInfo{" +
                "UserCard=" + UserCard +
                '}';
    }
}
