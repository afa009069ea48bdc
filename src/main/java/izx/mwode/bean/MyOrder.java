/*
 * Wraps a response time and a list of MyOrderData. Since MyOrderData does not override toString,
 * the list prints each order as its class name and hash code.
 */
package izx.mwode.bean;

import java.io.Serializable;
import java.util.List;

public class MyOrder implements Serializable
{
    private String resptime;
    private List<MyOrderData> result;

    @Override
    public String toString() {
        return "MyOrder{" +
                "resptime='" + resptime + '\'' +
                ", result=" + result +
                '}';
    }

    public String getResptime() {
        return resptime;
    }

    public List<MyOrderData> getResult() {
        return result;
    }

}
