// Stand-in for the maker's account service com.norvarel.open.qbase.account.UserInfoManager (not served by any registry
// here), a sign-in service: nobody is signed in and the token is empty unless a test sets one with setToken.
package com.norvarel.open.qbase.account;

import android.text.TextUtils;

public class UserInfoManager {

    private static volatile String token = "";

    public static String getToken() {
        return token;
    }

    public static boolean hasLogin() {
        return !TextUtils.isEmpty(token);
    }

    /** For tests only: signs a user in with this token (null or empty signs out). */
    public static void setToken(String newToken) {
        token = newToken == null ? "" : newToken;
    }
}
