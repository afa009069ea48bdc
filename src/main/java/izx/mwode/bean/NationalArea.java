/*
 * Holds a response time and a list of strings, readable but not settable through this class: with
 * no setters or constructor, both fields stay null unless filled by reflection or deserialization.
 */
package izx.mwode.bean;

import java.io.Serializable;
import java.util.List;

public class NationalArea implements Serializable {
    private String resptime;
    private List<String> result;

    @Override
    public String toString() {
        return "NationalArea{" +
                "resptime='" + resptime + '\'' +
                ", result=" + result +
                '}';
    }

    public String getResptime() {
        return resptime;
    }

    public List<String> getResult() {
        return result;
    }
}
