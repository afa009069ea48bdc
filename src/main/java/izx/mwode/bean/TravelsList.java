/*
 * Wraps a response time and a list of FindKnowInfo.FindKnowData entries, the same element type
 * SearchPage uses for PostInfoList; both setters store references as given, without copying or
 * null checks.
 */
package izx.mwode.bean;

import java.io.Serializable;
import java.util.List;

public class TravelsList implements Serializable {

    private String resptime;
    private List<FindKnowInfo.FindKnowData> result;

    @Override
    public String toString() {
        return "TravelsList{" +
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

    public List<FindKnowInfo.FindKnowData> getResult() {
        return result;
    }

    public void setResult(List<FindKnowInfo.FindKnowData> result) {
        this.result = result;
    }
}
