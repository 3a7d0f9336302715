/*
 * Wraps the NAPIModule HTTP client for backend calls. execMethod hands back the raw body, while
 * callMethod parses the body into a BasicResponse of a given class and splits success from failure
 * by its code. getHeaders and getNameValuePair build the identity headers and the shared parameter
 * list from GCSdkTools, GCAppTools, GCenterSDK and the OAID manager. Callbacks are optional, and
 * with a null callback every result is dropped.
 */
package com.quaveza.gcenter.base.api.base;

import android.content.Context;
import android.support.annotation.Nullable;

import com.norvarel.framework.core.utils.AppUtil;
import com.norvarel.framework.core.utils.DeviceUtil;
import com.norvarel.framework.core.utils.JSONUtils;
import com.norvarel.framework.core.utils.NameValueUtils;
import com.norvarel.framework.http.napi.HttpRequest;
import com.norvarel.framework.http.napi.Method;
import com.norvarel.framework.http.napi.NAPIModule;
import com.norvarel.framework.http.napi.handler.StringRequestHandler;
import com.norvarel.open.manager.JFIdentifierManager;
import com.quaveza.gcenter.base.utils.GCAppTools;
import com.quaveza.gcenter.base.utils.GCSdkTools;
import com.quaveza.gcenter.sdk.GCenterSDK;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.quaveza.gcenter.base.common.Constants.*;

public class BasicApi {
    private static final String TAG = "BasicApi";

    /**
     * 发起请求
     */
    protected static <T> void callMethod(String url, Map<String, String> params, List<NameValueUtils.NameValuePair> nameValuePairs, IRequestCallback<BasicResponse<T>> callback, Class<T> clazz) {
        // Defaults the method to GET and defers to the overload that parses BasicResponse.
        callMethod(Method.Get,url,params,nameValuePairs,callback,clazz);
    }


    /**
     * Raw variant: the body string goes to the callback untouched, without parsing and without
     * checking statusCode or any response code.
     */
    public static void execMethod(Method method, String url, Map<String, String> params, List<NameValueUtils.NameValuePair> nameValuePairs, IRequestCallback<String> callback) {
        NAPIModule.napi().exec(method, url, params, nameValuePairs, new StringRequestHandler() {
            @Override
            public void onCancel(@Nullable HttpRequest request) {
                if (callback != null)
                    callback.onCancel();
            }

            @Override
            public void onFailed(@Nullable HttpRequest request, String errMsg, Throwable throwable) {
                // The library's errMsg and throwable are not passed on, so callers always get the
                // same fixed message with no code.
                if (callback != null)
                    callback.onFailed(new BasicApiException("网络返回异常，请稍后重试"));
            }

            @Override
            public void onSuccess(@Nullable HttpRequest request, int statusCode, String dataString) {
                if (callback != null)
                    callback.onSuccess(dataString);
            }
        });
    }

    /**
     * Typed variant: a result counts as success only when parsing gives a non-null object whose
     * code is 0.
     */
    protected static <T> void callMethod(Method method, String url, Map<String, String> params, List<NameValueUtils.NameValuePair> nameValuePairs, IRequestCallback<BasicResponse<T>> callback, Class<T> clazz) {
        NAPIModule.napi().exec(method, url, params, nameValuePairs, new StringRequestHandler() {
            @Override
            public void onCancel(@Nullable HttpRequest request) {
                if (callback != null)
                    callback.onCancel();
            }

            @Override
            public void onFailed(@Nullable HttpRequest request, String errMsg, Throwable throwable) {
                if (callback != null)
                    callback.onFailed(new BasicApiException("网络返回异常，请稍后重试"));
            }

            @Override
            public void onSuccess(@Nullable HttpRequest request, int statusCode, String dataString) {
                if (callback != null) {
                    // JSONUtils needs the full generic type, which erasure hides, so an anonymous
                    // ParameterizedType rebuilds BasicResponse<T> from clazz; for example, clazz =
                    // String.class describes BasicResponse<String>.
                    BasicResponse<T> basicResponse = JSONUtils.toObj(dataString, new ParameterizedType() {
                        @Override
                        public Type[] getActualTypeArguments() {
                            return new Class[]{clazz};
                        }

                        @Override
                        public Type getRawType() {
                            return BasicResponse.class;
                        }

                        @Override
                        public Type getOwnerType() {
                            return null;
                        }
                    });
                    // A null parse result is reported with code -2 and a parse-failure message.
                    if (basicResponse == null) {
                        callback.onFailed(new BasicApiException(-2, "网络返回异常，请稍后重试[解析异常]"));
                        return;
                    }
                    // Any code other than 0 is forwarded with the server's own message; for
                    // example, code 1001 reaches onFailed as BasicApiException(1001, message).
                    if (basicResponse.code == 0) {
                        callback.onSuccess(basicResponse);
                    } else {
                        callback.onFailed(new BasicApiException(basicResponse.code, basicResponse.message));
                    }
                }
            }
        });
    }

    /**
     * Only tuid and oaid go into the headers, and setNotNull turns a missing value into an empty
     * string, so the map never holds null values.
     */
    protected static Map<String, String> getHeaders(Context context) {
        Map<String, String> headers = new HashMap<>(8);
        headers.put(PARAMS_TUID, setNotNull(GCSdkTools.getTUid(context)));
        headers.put(PARAMS_OAID, setNotNull(getOaid()));
        return headers;
    }

    /**
     * Builds the common parameters in a fixed order and then appends the caller's pairs; tuid and
     * oaid appear here as well as in getHeaders.
     */
    protected static List<NameValueUtils.NameValuePair> getNameValuePair(Context context,HashMap<String,String> params) {
        NameValueUtils nameValueUtils = NameValueUtils.init();
        nameValueUtils.append(PARAMS_PLATFORM, GCenterSDK.getInstance().getPlatform());
        nameValueUtils.append(PARAMS_TK, setNotNull(GCSdkTools.getTk(context)));
        nameValueUtils.append(PARAMS_SEED, setNotNull(GCSdkTools.getSeed(context)));
        nameValueUtils.append(PARAMS_TUID, setNotNull(GCSdkTools.getTUid(context)));
        nameValueUtils.append(PARAMS_OAID, setNotNull(getOaid()));
        nameValueUtils.append(PARAMS_DEVICE, setNotNull(DeviceUtil.getDeviceCode(context)));
        nameValueUtils.append(PARAMS_SOURCE, GCenterSDK.getInstance().getSource());
        nameValueUtils.append(PARAMS_VERSION, String.valueOf(GCAppTools.getVersionCode(context)));
        nameValueUtils.append(PARAMS_VERSION_NAME, setNotNull(GCAppTools.getVersionName(context)));
        nameValueUtils.append(PARAMS_SHELL_VERSION, GCenterSDK.getInstance().getSdkVersionCode());
        nameValueUtils.append(PARAMS_SHELL_VERSION_NAME, setNotNull(GCenterSDK.getInstance().getSdkVersionName()));
        nameValueUtils.append(PARAMS_DTU, setNotNull(AppUtil.getDtu(context)));
        nameValueUtils.append(PARAMS_APP_NAME, GCAppTools.getPackageName(context));
        nameValueUtils.append(PARAMS_APP_ID, GCenterSDK.getInstance().getAppId());
        nameValueUtils.append(PARAMS_SDK_TYPE, VALUE_SDK_TYPE);
        nameValueUtils.append(PARAMS_MARKET, GCenterSDK.getInstance().getMarket());

        // Caller entries come after the common ones in HashMap order, which is not defined, and a
        // key equal to a common one is appended again without any check here.
        if (params != null) {
            for (String key : params.keySet()) {
                nameValueUtils.append(key, params.get(key));
            }
        }
        return nameValueUtils.build();
    }


    /**
     * Reads the OAID from the JFIdentifierManager singleton on every call; both callers wrap the
     * result in setNotNull.
     */
    private static String getOaid() {
        return JFIdentifierManager.getInstance().getOaid();
    }

    /**
     * Maps null to the empty string and returns every other value, including an empty one, as is.
     */
    private static String setNotNull(String s) {
        return s == null ? "" : s;
    }
}
