/*
 * Wraps a coupon response made of three parts. These are resptime, a CashCouponResult holding a
 * count and a CouponInfoResult with title and ExecuteParams, and an errorResult carrying a
 * message. Fields are exposed through getters only.
 */
package izx.mwode.bean;

import java.io.Serializable;

public class CashCoupon implements Serializable {
    private String resptime;
    private CashCouponResult result;

    private errorResult error;

    public errorResult getError() {
        return error;
    }

    public CashCouponResult getResult() {
        return result;
    }

    public String getResptime() {
        return resptime;
    }

    public static class CashCouponResult implements Serializable {
        /**
         * CouponNum is text; callers parse it themselves if they need a number.
         */
        private String CouponNum;
        private CouponInfoResult CouponInfo;

        public String getCouponNum() {
            return CouponNum;
        }

        public CouponInfoResult getCouponInfo() {
            return CouponInfo;
        }
    }

    public static class CouponInfoResult implements Serializable {
        private String ExecuteParams;
        private String Title;

        public String getExecuteParams() {
            return ExecuteParams;
        }

        public String getTitle() {
            return Title;
        }
    }

    /**
     * A separate error type holding just msg, distinct from the LoginRegResult.errorDta that
     * AvailableCouponList reuses.
     */
    public static class errorResult implements Serializable {
        private String msg;

        public String getMsg() {
            return msg;
        }
    }
}
