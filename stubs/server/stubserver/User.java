// Stand-in for the backend's user account record (kept in memory by StubServer).
package stubserver;

import com.google.gson.JsonObject;

public class User {
    public String id;
    public String mobile;
    public String password;
    public String nickName;
    /** Avatar URL. */
    public String headImg;
    public String sex;
    public String wx;
    public String qq;
    public String email;
    /** URL of the WeChat QR image made by QRCODE. */
    public String wxQrCode;
    public String wxOpenId;
    public String aliUserId;
    /** Last UPDATEDEVICEINFO body. */
    public JsonObject device;
}
