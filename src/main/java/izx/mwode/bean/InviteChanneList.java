/*
 * Holds a response time and a list of invite entries, each with seventeen string fields reachable
 * only through getters. With no setters or constructors, the private fields can be filled only by
 * reflection or deserialization. Nothing here converts or checks them, so levels, counts and times
 * all stay text. The outer toString prints the list through each entry's toString, which shows
 * nine of the seventeen fields.
 */
package izx.mwode.bean;

import java.io.Serializable;
import java.util.List;

public class InviteChanneList implements Serializable {
    private String resptime;

    private List<InviteChanneListResult> result;

    public String getResptime() {
        return resptime;
    }

    public List<InviteChanneListResult> getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "InviteChanneList{" +
                "resptime='" + resptime + '\'' +
                ", result=" + result +
                '}';
    }

    /**
     * MinChannelLevel, InviteChannelLevel and ChannelLevel are strings, so ordering them needs
     * parsing: as text "10" sorts before "9".
     */
    public static class InviteChanneListResult implements Serializable {
        private String id;
        private String Title;
        private String Description;
        private String LogoImgUrl;
        private String MinChannelLevel;
        private String InviteChannelLevel;
        /**
         * ExecuteAction and ExecuteParams are handed out raw; nothing in this class parses or runs
         * them.
         */
        private String ExecuteAction;
        private String ExecuteParams;
        /**
         * A count kept as text; Integer.parseInt is needed before any arithmetic, and it throws on
         * null.
         */
        private String MaxNum;
        private String ChannelInviteKey;
        private String ChannelUserType;
        private String UsedStatus;
        private String ChannelInviteCode;
        private String ChannelId;
        private String UsedTime;
        private String ChannelUserId;
        private String ChannelLevel;

        public String getChannelInviteKey() {
            return ChannelInviteKey;
        }

        public String getChannelUserType() {
            return ChannelUserType;
        }

        public String getUsedStatus() {
            return UsedStatus;
        }

        public String getChannelInviteCode() {
            return ChannelInviteCode;
        }

        public String getChannelId() {
            return ChannelId;
        }

        public String getUsedTime() {
            return UsedTime;
        }

        public String getChannelUserId() {
            return ChannelUserId;
        }

        public String getChannelLevel() {
            return ChannelLevel;
        }

        public String getTitle() {
            return Title;
        }

        public String getDescription() {
            return Description;
        }

        public String getLogoImgUrl() {
            return LogoImgUrl;
        }

        public String getMinChannelLevel() {
            return MinChannelLevel;
        }

        public String getInviteChannelLevel() {
            return InviteChannelLevel;
        }

        public String getExecuteAction() {
            return ExecuteAction;
        }

        public String getExecuteParams() {
            return ExecuteParams;
        }

        public String getMaxNum() {
            return MaxNum;
        }

        public String getId() {
            return id;
        }

        /**
         * Prints Title through MaxNum plus id. The eight fields from ChannelInviteKey to
         * ChannelLevel are left out, so a logged entry shows none of its invite code, channel,
         * user or usage values.
         */
        @Override
        public String toString() {
            return "InviteChanneListResult{" +
                    "Title='" + Title + '\'' +
                    ", Description='" + Description + '\'' +
                    ", LogoImgUrl='" + LogoImgUrl + '\'' +
                    ", MinChannelLevel='" + MinChannelLevel + '\'' +
                    ", InviteChannelLevel='" + InviteChannelLevel + '\'' +
                    ", ExecuteAction='" + ExecuteAction + '\'' +
                    ", ExecuteParams='" + ExecuteParams + '\'' +
                    ", MaxNum='" + MaxNum + '\'' +
                    ", id='" + id + '\'' +
                    '}';
        }
    }
}
