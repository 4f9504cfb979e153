package cn.talnetia.drawingSprites.interface360;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * The 360 user of a token, as the game's server answers it: id, name. An error answer has no id.
 */
public class QihooUserInfo {

    private final JSONObject mJson;

    private QihooUserInfo(JSONObject json) {
        mJson = json;
    }

    /** Null when the text isn't a JSON object. */
    public static QihooUserInfo parseJson(String jsonString) {
        JSONObject json = SdkHttpTask.parseObject(jsonString);
        return json == null ? null : new QihooUserInfo(json);
    }

    public String getId() {
        return mJson.optString("id");
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(getId());
    }

    public String toJsonString() {
        return mJson.toString();
    }
}
