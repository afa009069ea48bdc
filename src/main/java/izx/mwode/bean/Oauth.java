/*
 * Parses the third-party login answer, whose result is a string rather than a flag; Gson leaves it
 * null when the key is absent.
 */
package izx.mwode.bean;

import java.io.Serializable;

/**
 * 第三方登录 (OAUTH). result is the token key the server issues for the exchanged code.
 */
public class Oauth implements Serializable {
    private String result;

    @Override
    public String toString() {
        return "Oauth{" +
                "result='" + result + '\'' +
                '}';
    }

    public String getResult() {
        return result;
    }
}
