/*
 * Holds a login or registration reply: a response time, a result string, and an error object whose
 * message, code and stack are readable through getters.
 */
package izx.mwode.bean;

import java.io.Serializable;

public class LoginRegResult implements Serializable {
    private String resptime;
    private String result;
    /**
     * toString leaves this out, so a printed reply shows only resptime and result even when an
     * error is present.
     */
    private errorDta error;

    public errorDta getError() {
        return error;
    }

    @Override
    public String toString() {
        return "LoginRegResult{" +
                "resptime='" + resptime + '\'' +
                ", result='" + result + '\'' +
                '}';
    }

    public String getResptime() {
        return resptime;
    }

    public String getResult() {
        return result;
    }

    public static class errorDta implements Serializable{
        private String msg;
        private String code;
        private String stack;

        public String getMsg() {
            return msg;
        }

        public String getCode() {
            return code;
        }

        public String getStack() {
            return stack;
        }
    }
}
