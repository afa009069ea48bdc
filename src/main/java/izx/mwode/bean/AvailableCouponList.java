/*
 * Wraps a response holding resptime, a list of AvailableCouponListResult entries and an error
 * object reused from LoginRegResult. Both classes have getters but no setters or constructors.
 * Their fields therefore stay null unless filled by code that writes private fields directly, such
 * as Java deserialization.
 */
package izx.mwode.bean;

import java.io.Serializable;
import java.util.List;

public class AvailableCouponList implements Serializable {

    private String resptime;
    private List<AvailableCouponListResult> result;
    /**
     * Typed as LoginRegResult.errorDta rather than a class of its own, so changes to that nested
     * type change what getError returns.
     */
    private LoginRegResult.errorDta error;

    public LoginRegResult.errorDta getError() {
        return error;
    }

    public List<AvailableCouponListResult> getResult() {
        return result;
    }

    public String getResptime() {
        return resptime;
    }

    @Override
    public String toString() {
        return "AvailableCouponList{" +
                "resptime='" + resptime + '\'' +
                ", result=" + result +
                ", error=" + error +
                '}';
    }

    public static class AvailableCouponListResult implements Serializable {
        private String ChannelInviteKey;
        private String ChannelLevel;
        private String ChannelUserType;
        private String UserId;
        /**
         * User_Info reuses the TargetUser_InfoData type nested in UserCashFlowList.
         */
        private UserCashFlowList.TargetUser_InfoData User_Info;

        /**
         * The nested User_Info is printed unquoted through its own toString; a missing one shows
         * as null.
         */
        @Override
        public String toString() {
            return "AvailableCouponListResult{" +
                    "ChannelInviteKey='" + ChannelInviteKey + '\'' +
                    ", ChannelLevel='" + ChannelLevel + '\'' +
                    ", ChannelUserType='" + ChannelUserType + '\'' +
                    ", UserId='" + UserId + '\'' +
                    ", User_Info=" + User_Info +
                    '}';
        }

        public String getChannelInviteKey() {
            return ChannelInviteKey;
        }

        public String getChannelLevel() {
            return ChannelLevel;
        }

        public String getChannelUserType() {
            return ChannelUserType;
        }

        public String getUserId() {
            return UserId;
        }

        public UserCashFlowList.TargetUser_InfoData getUser_Info() {
            return User_Info;
        }

    }
}
