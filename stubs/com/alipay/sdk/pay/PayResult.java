// Stand-in for the Alipay SDK's demo code (com.alipay.sdk.pay): reads an Alipay payment answer
// ("resultStatus={..};memo={..};result={..}").
package com.alipay.sdk.pay;

public class PayResult {

    private String resultStatus;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus=")) {
                resultStatus = value(part, "resultStatus=");
            }
        }
    }

    private static String value(String part, String key) {
        String v = part.substring(key.length());
        if (v.startsWith("{") && v.endsWith("}")) {
            v = v.substring(1, v.length() - 1);
        }
        return v;
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
