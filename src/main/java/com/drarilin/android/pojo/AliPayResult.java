package com.drarilin.android.pojo;

/**
 * The result string of an Alipay payment, "resultStatus={9000};memo={...};result={...}", taken apart.
 */
public class AliPayResult {

    private String resultStatus;
    private String result;

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public AliPayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            // Must be tested before "result": "resultStatus" also starts with "result", so
            // swapping the checks would put the status into result.
            if (part.startsWith("resultStatus")) {
                resultStatus = getValue(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = getValue(part, "result");
            }
        }
    }

    private static String getValue(String part, String key) {
        String prefix = key + "={";
        // Null when the value is not wrapped in braces; "result={ok}" gives "ok".
        if (!part.startsWith(prefix) || !part.endsWith("}")) {
            return null;
        }
        return part.substring(prefix.length(), part.length() - 1);
    }
}
