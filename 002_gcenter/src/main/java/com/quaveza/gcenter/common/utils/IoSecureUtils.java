/*
 * Turns a parameter map into a request map that holds a key-group id and one encrypted field. The
 * map is serialized to JSON, encrypted with AES under a key derived from a constant, and Base64
 * encoded.
 */
package com.quaveza.gcenter.common.utils;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.norvarel.framework.core.utils.JSONUtils;
import com.quaveza.gcenter.base.common.Constants;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 敏感参数加密：参数转 json，用 app 密钥(MD5 后作 AES-128 密钥，AES/ECB/PKCS5Padding)加密后 Base64 放入 qdata，
 * 服务端按 dec_group 选择密钥解密
 */
public class IoSecureUtils {

    public static HashMap<String, String> getSecureParams(Context context, HashMap<String, String> params) {
        HashMap<String, String> secure = new HashMap<>(4);
        // The group id is added first, so it is present even when encryption fails and no qdata
        // entry is added.
        secure.put(Constants.PARAM_DEC_GROUP, Constants.IN_NO_SECURE_APP_DEC_GROUP);
        try {
            // An MD5 digest is always 16 bytes, which is the size of an AES-128 key.
            byte[] key = MessageDigest.getInstance("MD5")
                    .digest(Constants.IN_NO_SECURE_APP_B64KEY.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            byte[] data = cipher.doFinal(JSONUtils.toJSON(params).getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the Base64 text on one line, so the parameter value has no newline
            // characters.
            secure.put(Constants.PARAM_Q_DATA, Base64.encodeToString(data, Base64.NO_WRAP));
        } catch (Exception e) {
            Log.i("IoSecureUtils", "encrypt failed: " + e.getMessage());
        }
        return secure;
    }
}
