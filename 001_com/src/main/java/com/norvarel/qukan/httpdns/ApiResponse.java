/*
 * Wraps an HTTP status together with the "code" string from a JSON response body. The constructor
 * throws JSONException if the body is not JSON or has no "code" field.
 */
package com.norvarel.qukan.httpdns;

import org.json.JSONException;
import org.json.JSONObject;

class ApiResponse {
    private int status;
    private String code;

    ApiResponse(int status, String response) throws JSONException {
        this.status = status;
        JSONObject obj = new JSONObject(response);
        this.code = obj.getString("code");
    }

    public int getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }
}
