/*
 * A header provider that returns its inherited headers map without adding entries.
 */
package com.norvarel.framework.http.header;

import com.norvarel.framework.http.basic.HeaderProvider;

import java.util.Map;

public class DefaultHeaders extends HeaderProvider {

    @Override
    public Map<String, String> buildHeaders() {
        return headers;
    }
}
