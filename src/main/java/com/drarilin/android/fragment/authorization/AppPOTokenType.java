package com.drarilin.android.fragment.authorization;

import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.TokenPO;
import com.google.gson.reflect.TypeToken;

/**
 * Gson type of the login answer.
 */
class AppPOTokenType extends TypeToken<AppPO<TokenPO>> {

    /**
     * The anonymous-free subclass keeps AppPO<TokenPO> at runtime, so Gson can read the generic
     * type.
     */
    AppPOTokenType(PhoneAuthorizationFragment fragment) {
    }
}
