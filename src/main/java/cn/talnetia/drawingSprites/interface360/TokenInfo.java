package cn.talnetia.drawingSprites.interface360;

import org.json.JSONObject;

/**
 * The token answer of the game's server: access_token, expires_in, expires_at, refresh_token.
 * An error answer has no access_token.
 */
public class TokenInfo {

    private final JSONObject mJson;

    private TokenInfo(JSONObject json) {
        mJson = json;
    }

    /** Null when the text isn't a JSON object. */
    public static TokenInfo parseJson(String jsonString) {
        JSONObject json = SdkHttpTask.parseObject(jsonString);
        return json == null ? null : new TokenInfo(json);
    }

    public String getAccessToken() {
        return mJson.optString("access_token");
    }

    public String toJsonString() {
        return mJson.toString();
    }
}
