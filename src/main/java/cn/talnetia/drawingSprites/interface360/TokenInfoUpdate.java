package cn.talnetia.drawingSprites.interface360;

import org.json.JSONObject;

/**
 * 360's answer on an access token (get_token_info.json): user_id, expires_in, expires_at.
 * An error answer has no expiry.
 */
public class TokenInfoUpdate {

    private final JSONObject mJson;

    private TokenInfoUpdate(JSONObject json) {
        mJson = json;
    }

    /** Null when the text isn't a JSON object. */
    public static TokenInfoUpdate parseJson(String jsonString) {
        JSONObject json = SdkHttpTask.parseObject(jsonString);
        return json == null ? null : new TokenInfoUpdate(json);
    }

    /** When the token expires, in seconds since 1970; "" in an error answer. */
    public String getExpiresAt() {
        return mJson.optString("expires_at");
    }
}
