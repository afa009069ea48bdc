/*
 * Wraps one UserInitData result together with its resptime, both read-only. toString inlines the
 * result's own toString, or prints null when no result is set.
 */
package izx.mwode.bean;

import java.io.Serializable;

public class UserInit implements Serializable{

    private String resptime;
    private UserInitData result;

    public UserInitData getResult() {
        return result;
    }

    public String getResptime() {
        return resptime;
    }
    @Override
    public String toString() {
        return "UserInit{" +
                "resptime='" + resptime + '\'' +
                ", result=" + result +
                '}';
    }
}
