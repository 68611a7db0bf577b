/*
 * Builds request parameter maps with the common fields added.
 */
package com.dtk.lib_net.params;

import android.content.Context;

import com.brironia.shoppingguide.util.common.LoginUtil;

import java.util.HashMap;
import java.util.Map;

public final class RequestParamsUtil {
    private RequestParamsUtil() {
    }

    /**
     * The request's own params plus the common ones: the signed-in user's token when there is one.
     */
    public static Map<String, String> buildParams(Map<String, String> params, Context context) {
        // A copy, so the caller's map is never changed; a null map throws.
        Map<String, String> all = new HashMap<>(params);
        if (LoginUtil.isLogin(context)) {
            // Overwrites any "token" the caller put in the map.
            all.put("token", LoginUtil.getToken(context));
        }
        return all;
    }
}
