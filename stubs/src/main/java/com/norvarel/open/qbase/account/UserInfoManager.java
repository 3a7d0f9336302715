// Stand-in for the maker's account service com.norvarel.open.qbase.account.UserInfoManager (not served by any registry
// here), a sign-in service: nobody is signed in and the token is empty.
package com.norvarel.open.qbase.account;

import android.text.TextUtils;

public class UserInfoManager {

    private static final String token = "";

    public static String getToken() {
        return token;
    }

    public static boolean hasLogin() {
        return !TextUtils.isEmpty(token);
    }
}
