/*
 * Hands the login layer a fixed base host string through the ILoginHostProvider service, which is
 * declared as a singleton.
 */
package com.quaveza.gcenter.loginsupport.provider;

import com.norvarel.framework.core.service.QkServiceDeclare;
import com.norvarel.open.biz.login.provider.ILoginHostProvider;

@QkServiceDeclare(
        api = ILoginHostProvider.class
        ,singleton = true
)
public class LoginHostProvider implements ILoginHostProvider {

    @Override
    public String getHost() {
        return "https://passport-game-api.example/";
    }
}
