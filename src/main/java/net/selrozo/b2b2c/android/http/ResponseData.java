package net.selrozo.b2b2c.android.http;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口返回的数据: the answer of a mall page ({@code index.php?act=..&op=..}), whose JSON is
 * {@code {"code":200,"datas":...,"hasmore":true}}. getJson() is the "datas" part as JSON text (the
 * whole body when there is none); getCode() the answer's "code" (else the HTTP status).
 */
public class ResponseData {

    private int code;

    private String json;

    private boolean hasMore;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * Reads an answer body; a body that is no JSON object is kept whole.
     */
    static ResponseData parse(int httpCode, String body) {
        ResponseData data = new ResponseData();
        data.setCode(httpCode);
        data.setJson(body);
        try {
            // A body that is not a JSON object throws here. The HTTP status, the whole body and
            // hasMore false are then kept.
            JSONObject object = new JSONObject(body);
            // A missing or non-numeric "code" leaves the HTTP status.
            data.setCode(object.optInt("code", httpCode));
            if (object.has("datas")) {
                // Example: {"code":400,"datas":{"error":"x"}} gives code 400 and json
                // {"error":"x"}. A string "datas" is kept as its bare text.
                data.setJson(object.get("datas").toString());
            }
            data.setHasMore(object.optBoolean("hasmore", false));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }
}
