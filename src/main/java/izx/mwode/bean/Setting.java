/*
 * Wraps a response time and a list of FindInit.SettingItemObj entries in a mutable holder; setters
 * store references as given, so the list passed to setResult is shared with the caller, not
 * copied.
 */
package izx.mwode.bean;

import java.io.Serializable;
import java.util.List;

public class Setting implements Serializable {

    private String resptime;
    private List<FindInit.SettingItemObj> result;

    @Override
    public String toString() {
        return "Setting{" +
                "resptime='" + resptime + '\'' +
                ", result=" + result +
                '}';
    }

    public String getResptime() {
        return resptime;
    }

    public void setResptime(String resptime) {
        this.resptime = resptime;
    }

    public List<FindInit.SettingItemObj> getResult() {
        return result;
    }

    public void setResult(List<FindInit.SettingItemObj> result) {
        this.result = result;
    }
}
