/*
 * Holds cash-flow lines as resptime plus a list of UserCashFlowListResult entries. Each entry has
 * type, name and value strings, an optional MyOrderData order and a TargetUser_InfoData with
 * nickname, mobile and avatar. Every member is read-only through getters, and nothing here assigns
 * a field, so all values come from outside the class. The outer toString prints each entry through
 * that entry's own toString.
 */
package izx.mwode.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 用户账流明细列表
 */
public class UserCashFlowList implements Serializable {
    private String resptime;
    private List<UserCashFlowListResult> result;

    public String getResptime() {
        return resptime;
    }
    public static class UserCashFlowListResult implements Serializable{
        private String UserId;
        private String ItemType;
        private String ItemName;
        /**
         * The value is text, so parse it before adding amounts: "5" + "3" joins the strings into
         * "53" instead of summing them.
         */
        private String ItemValue;
        private MyOrderData Order_Info;
        private String id;
        private TargetUser_InfoData TargetUser_Info;

        public TargetUser_InfoData getTargetUser_Info() {
            return TargetUser_Info;
        }

        public String getId() {
            return id;
        }

        /**
         * Order_Info is inlined through its toString and prints as null when the entry has no
         * order.
         */
        @Override
        public String toString() {
            return "UserCashFlowListResult{" +
                    "UserId='" + UserId + '\'' +
                    ", ItemType='" + ItemType + '\'' +
                    ", ItemName='" + ItemName + '\'' +
                    ", ItemValue='" + ItemValue + '\'' +
                    ", Order_Info=" + Order_Info +
                    '}';
        }

        public String getUserId() {
            return UserId;
        }

        public String getItemType() {
            return ItemType;
        }

        public String getItemName() {
            return ItemName;
        }

        public String getItemValue() {
            return ItemValue;
        }

        public MyOrderData getOrder_Info() {
            return Order_Info;
        }
    }
    /**
     * Holds three independent strings; any of them may be null when the source supplied none.
     */
    public static class TargetUser_InfoData implements Serializable{
        private String NickName;
        private String Mobile;
        private String Avatar;

        public String getMobile() {
            return Mobile;
        }

        public String getAvatar() {
            return Avatar;
        }

        public String getNickName() {
            return NickName;
        }
    }

    public List<UserCashFlowListResult> getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "UserCashFlowList{" +
                "resptime='" + resptime + '\'' +
                ", result=" + result +
                '}';
    }
}
