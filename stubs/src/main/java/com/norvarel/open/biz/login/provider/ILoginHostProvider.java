// Stand-in for the maker's login module provider type com.norvarel.open.biz.login.provider.ILoginHostProvider (not
// served by any registry here): the login server host, which LoginHostProvider gives.
package com.norvarel.open.biz.login.provider;

public interface ILoginHostProvider {
    String getHost();
}
