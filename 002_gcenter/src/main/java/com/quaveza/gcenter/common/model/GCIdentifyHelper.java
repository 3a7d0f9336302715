/*
 * Validates a real-name form and, if it passes, posts the name, the upper-cased id number and the
 * current g_token to the cert save endpoint. A failed check calls callback.failure synchronously
 * and returns false. Otherwise the request is sent, true is returned and the outcome arrives later
 * through success or failure.
 */
package com.quaveza.gcenter.common.model;

import android.content.Context;
import android.text.TextUtils;

import com.norvarel.framework.core.utils.NameValueUtils;
import com.norvarel.framework.http.napi.Method;
import com.quaveza.gcenter.base.api.base.BasicApi;
import com.quaveza.gcenter.base.api.base.BasicApiException;
import com.quaveza.gcenter.base.api.base.BasicResponse;
import com.quaveza.gcenter.base.api.base.IRequestCallback;
import com.quaveza.gcenter.common.beans.GCSaveIdModel;
import com.quaveza.gcenter.common.common.GCHosts;
import com.quaveza.gcenter.common.manager.GCUserInfoManager;

import java.util.HashMap;
import java.util.List;

/**
 * 实名认证：校验姓名和18位身份证号(含校验位)后提交
 */
public class GCIdentifyHelper extends BasicApi {

    /**
     * One weight per leading digit of the 18-character number; together with CHECK_CODES they
     * define the check character tested in isIdCard.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    public interface IdentifyCallback {
        void success(String msg);

        void failure(String msg);
    }

    /**
     * @return 校验通过并已提交
     */
    public static boolean checkAndSendIdentification(Context context, String name, String idCard,
                                                     final IdentifyCallback callback) {
        // Rejects null, empty and whitespace-only names; the name is trimmed before it is sent.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(name.trim())) {
            callback.failure("请输入真实姓名");
            return false;
        }
        if (!isIdCard(idCard)) {
            callback.failure("请输入正确的身份证号");
            return false;
        }
        HashMap<String, String> value = new HashMap<>(4);
        value.put("g_token", GCUserInfoManager.get().getGToken());
        value.put("name", name.trim());
        // Upper-casing makes a lowercase x check character reach the server as X.
        value.put("id_card", idCard.toUpperCase());
        List<NameValueUtils.NameValuePair> nameValuePairs = getNameValuePair(context, value);
        callMethod(Method.Post, GCHosts.getBaseHostUrl("/x/anti_addiction/cert/save"), getHeaders(context),
                nameValuePairs, new IRequestCallback<BasicResponse<GCSaveIdModel>>() {
                    @Override
                    public void onSuccess(BasicResponse<GCSaveIdModel> response) {
                        callback.success(TextUtils.isEmpty(response.message) ? "认证成功" : response.message);
                    }

                    @Override
                    public void onFailed(BasicApiException throwable) {
                        callback.failure(throwable.message);
                    }

                    @Override
                    public void onCancel() {
                        callback.failure("认证取消");
                    }
                }, GCSaveIdModel.class);
        // True means only that the request was sent, not that certification succeeded.
        return true;
    }

    static boolean isIdCard(String idCard) {
        if (idCard == null || !idCard.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        // The weighted sum of the first 17 digits modulo 11 indexes CHECK_CODES; for example a sum
        // of 189 gives 189 % 11 = 2, so the last character must be X, matched case-insensitively.
        return Character.toUpperCase(idCard.charAt(17)) == CHECK_CODES.charAt(sum % 11);
    }
}
