/*
 * Parses the server's answer to creating or updating a delivery address; Gson sets the single
 * boolean flag, which stays false if the key is missing.
 */
package izx.mwode.bean;

import java.io.Serializable;

/**
 * 创建或修改收货地址 (CREATEUSERCONTACT / UPDATEUSERCONTACT). Only the boolean result flag is read.
 */
public class EditAddressInformation implements Serializable {
    private boolean result;

    @Override
    public String toString() {
        return "EditAddressInformation{" +
                "result=" + result +
                '}';
    }

    public boolean isResult() {
        return result;
    }
}
