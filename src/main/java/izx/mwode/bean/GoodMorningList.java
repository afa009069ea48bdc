/*
 * Holds a response time and a list of plain strings. With private fields and only getters, values
 * can arrive only through reflection or deserialization.
 */
package izx.mwode.bean;

import java.io.Serializable;
import java.util.List;

public class GoodMorningList implements Serializable
{
    private String resptime;
    private List<String> result;

    @Override
    public String toString() {
        return "GoodMorningList{" +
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
