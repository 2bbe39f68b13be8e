/*
 * Turns a JSON authorization response into a message posted to a caller's Handler, and saves the
 * encoded user on success. handleAuthResult calls parseResponse, which yields an AuthUser payload
 * for status 200 and a string payload otherwise, then picks the message from that result. saveUser
 * writes to the same preferences file and key that ZteAuthManager.handleActivityResult uses.
 */
package auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

public class AuthHandler {

    public AuthHandler() {
    }

    /**
     * One message is sent per call. Success sends what 1 with the access token. Failure sends what
     * 0, with arg1 1 for status 404 and arg1 4 for any other code or any parse failure, such as a
     * status 200 body lacking accToken.
     */
    public void handleAuthResult(String authResult, Handler handler, Context context) {
        Message msg = null;

        ApiResult result = null;

        try {
            result = parseResponse(authResult);

            if (result.getCode() == 200 && result.getData() != null
                    && result.getData() instanceof AuthUser) {

                AuthUser user = (AuthUser) result.getData();

                saveUser(context, user.getEncUser());

                msg = handler.obtainMessage(1, 0, 0, user.getAccToken());
            } else {

                if (result.getCode() == 404) {
                    msg = handler.obtainMessage(0, 1, 0, "appid不存在");
                } else {
                    msg = handler.obtainMessage(0, 4, 0, "error：" + result.getCode());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

            msg = handler.obtainMessage(0, 4, 0, "未知错误：" + e);
        }

        // 返回参数
        handler.sendMessage(msg);
    }

    public final ApiResult parseResponse(String response) throws Exception {

        ApiResult result = null;

        JSONObject jsonObj = new JSONObject(response);
        int status = jsonObj.getInt("status");

        if (status == 200) {
            result = new ApiResult<AuthUser>();
            result.setCode(jsonObj.getInt("status"));
            JSONObject resp = jsonObj.getJSONObject("resp");
            AuthUser user = new AuthUser(resp.getString("accToken"), resp.getString("encUser"));
            result.setData(user);
        } else {
            result = new ApiResult<String>(jsonObj.getInt("status"),
                    jsonObj.getString("resp"));
        }

        return result;
    }

    public final void saveUser(Context context, String encUser) {
        SharedPreferences sp = context.getSharedPreferences("zte", Context.MODE_PRIVATE);

        sp.edit().putString("user", encUser).commit();
    }

}
