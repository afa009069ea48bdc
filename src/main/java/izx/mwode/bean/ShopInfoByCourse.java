/*
 * Wraps a response time and a single NewGoodsList.NewGoodsListData entry, so one goods entry is
 * read with the same getters as an element of a NewGoodsList; setResult keeps the passed
 * reference.
 */
package izx.mwode.bean;

import java.io.Serializable;

public class ShopInfoByCourse implements Serializable {

    private String resptime;
    private NewGoodsList.NewGoodsListData result;

    @Override
    public String toString() {
        return "ShopInfoByCourse{" +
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

    public NewGoodsList.NewGoodsListData getResult() {
        return result;
    }

    public void setResult(NewGoodsList.NewGoodsListData result) {
        this.result = result;
    }
}
