/*
 * Decides whether to label the current user as a student ("1") or not ("0") and stores that label
 * through GCmsConfigManager, asking the server and, when needed, the user. checkUserLabel starts a
 * run: it queries the V2 endpoint, which may settle the label at once, open an H5 survey page, or
 * hand over to the older question flow. The older flow fetches a question list, shows
 * UserLabelDialog, uploads the chosen answers and re-queries the label. Each branch ends by
 * passing a code and a text message to the single callBack held by the instance, and
 * event-tracking helpers report each step along the way.
 */
package com.quaveza.gcenter.common.manager;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.norvarel.framework.core.common.App;
import com.quaveza.gcenter.base.activity.BaseLandWebActivity;
import com.quaveza.gcenter.base.activity.BasePortWebActivity;
import com.quaveza.gcenter.base.api.base.BasicApiException;
import com.quaveza.gcenter.base.api.base.BasicResponse;
import com.quaveza.gcenter.base.api.base.IRequestCallback;
import com.quaveza.gcenter.base.interfaces.IBase1CallBack;
import com.quaveza.gcenter.base.utils.EventUtils;
import com.quaveza.gcenter.common.api.GBaseApi;
import com.quaveza.gcenter.common.beans.UserLabelModel;
import com.quaveza.gcenter.common.utils.GBaseReport;
import com.quaveza.gcenter.common.utils.GCQueryUtils;
import com.quaveza.gcenter.common.utils.GCViewTools;
import com.quaveza.gcenter.common.utils.GCWebTools;
import com.quaveza.gcenter.common.view.UserLabelDialog;
import com.quaveza.gcenter.common.view.user_label.model.Answer;
import com.quaveza.gcenter.common.view.user_label.model.QuestionAndAnswerBean;
import com.quaveza.gcenter.common.view.user_label.model.QuestionModel;
import com.quaveza.gcenter.sdk.common.GCCode;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 用户标签管理，问答类型
 */

public class GCUserLabelManager {

    /**
     * Used for every API call, for opening the web page and for building and showing the dialog.
     */
    private Context context;
    /**
     * Receives the outcome of a run, as GCCode.CODE_SUCCESS or CODE_FAILURE plus a description;
     * checkUserLabel uses it to close the run.
     */
    private IBase1CallBack<String> callBack;
    /**
     * Built once per instance; while it is non-null, later calls to requestUserLabelQuestion do
     * not build or show another dialog.
     */
    private UserLabelDialog userLabelDialog = null;
    /**
     * Marks a run in progress so that a second checkUserLabel call is ignored; it is cleared when
     * the run reports its result.
     */
    private static WeakReference<GCUserLabelManager> userLabelManagerRef;

    /**
     * If a run is still in progress or context is null, it returns without calling callBack.
     * Otherwise the caller's callBack receives code 0 and true once the run ends, whatever its
     * outcome; only the event reported ("exposure" or "cancel") depends on the result.
     */
    public static void checkUserLabel(final Context context, final IBase1CallBack<Boolean> callBack) {
        if (userLabelManagerRef != null && userLabelManagerRef.get() != null) {
            return;
        }
        if (context == null) {
            return;
        }
        GBaseReport.reportAppEvent("app_user_question", "start");

        GCUserLabelManager manager = new GCUserLabelManager(context, new IBase1CallBack<String>() {
            @Override
            public void onCallBack(int code, String s) {
                if (code == GCCode.CODE_SUCCESS) {
                    GBaseReport.reportAppEvent("app_user_question", "exposure");
                } else {
                    GBaseReport.reportAppEvent("app_user_question", "cancel");
                }
                // Clearing the reference here lets the next checkUserLabel call start a new run.
                if (userLabelManagerRef != null) {
                    userLabelManagerRef.clear();
                    userLabelManagerRef = null;
                }

                if (callBack != null) {
                    callBack.onCallBack(0, true);
                }
            }
        });
        // Set before the request starts, so a repeat call made while the request is in flight hits
        // the guard at the top.
        userLabelManagerRef = new WeakReference<>(manager);
        manager.requestUserLabel();
    }

    public GCUserLabelManager(Context context, @NonNull IBase1CallBack<String> callBack) {
        this.context = context;
        this.callBack = callBack;
    }

    /**
     * 用户获取问答列表
     */
    public void requestUserLabel() {
        // Branches on the V2 result. A student sets label "1". If needshow is false, it sets label
        // "0". If needshow is true, way 1 opens the H5 page and way 2 falls back to
        // requestUserLabelOld. Any other way value, a null body, a failure or a cancel reports
        // CODE_FAILURE without changing the label.
        GBaseApi.getUserLabelV2(context, new IRequestCallback<BasicResponse<UserLabelModel>>() {
            @Override
            public void onSuccess(BasicResponse<UserLabelModel> userLabelModelBasicResponse) {
                if (userLabelModelBasicResponse != null && userLabelModelBasicResponse.data != null) {
                    UserLabelModel data = userLabelModelBasicResponse.data;
                    if (data.is_student) {
                        GCmsConfigManager.get().setUserLabel("1");
                        callBack.onCallBack(GCCode.CODE_SUCCESS, "V2-用户是学生");

                    } else {
                        if (data.needshow) {
                            if (data.way == 1) {
                                // url 必须有，way =1是表示V2H5
                                if (!TextUtils.isEmpty(data.url)) {
                                    String url = data.url;
                                    // Adds the platform and app_id query parameters to the server
                                    // URL before it is opened.
                                    GCQueryUtils.Entity entity = GCQueryUtils.parse(url);
                                    entity.put("platform", GCConfigManager.getConfig().APP_PLATFORM);
                                    entity.put("app_id", GCConfigManager.getAppId());

                                    url = entity.getFullUrl();
                                    // Only a screen_location parameter equal to "1" opens the
                                    // landscape activity; a missing parameter or any other value
                                    // opens the portrait one.
                                    boolean landscape = TextUtils.equals(entity.getParam("screen_location"), "1");
                                    if (landscape) {
                                        GCWebTools.openWebActivity(context, url, BaseLandWebActivity.class);
                                    } else {
                                        GCWebTools.openWebActivity(context, url, BasePortWebActivity.class);
                                    }
                                    // Success here means the page was launched; the label itself
                                    // is not changed on this path.
                                    callBack.onCallBack(GCCode.CODE_SUCCESS, "V2-打开V2URL");

                                } else {
                                    callBack.onCallBack(GCCode.CODE_FAILURE, "V2-打开V2URL失败");
                                }
                            } else if (data.way == 2) {
                                // The result for way 2 comes from the older flow, which calls
                                // callBack itself.
                                requestUserLabelOld();
                            } else {
                                callBack.onCallBack(GCCode.CODE_FAILURE, "V2-用户未命中实验");
                            }
                        } else {
                            GCmsConfigManager.get().setUserLabel("0");
                            callBack.onCallBack(GCCode.CODE_SUCCESS, "V2-用户不是学生");
                        }
                    }

                } else {
                    callBack.onCallBack(GCCode.CODE_FAILURE, "V2-获取失败");
                }
            }

            @Override
            public void onFailed(BasicApiException throwable) {
                // Network failure is reported with the same failure code as an empty response; the
                // label keeps its previous value.
                callBack.onCallBack(GCCode.CODE_FAILURE, "V2-用户不是S");
            }

            @Override
            public void onCancel() {
                callBack.onCallBack(GCCode.CODE_FAILURE, "V2-获取失败");
            }
        });
    }


    /**
     * Once the user has pressed skip in the dialog, the question flow is not shown again and the
     * run ends with CODE_FAILURE.
     */
    public void requestUserLabelOld() {
        if (!GCmsConfigManager.get().isUserSkipLabelSelect()) {
            requestUserLabelQuestion();
        } else {
            callBack.onCallBack(GCCode.CODE_FAILURE, "用户已经跳过");
        }
    }

    /**
     * Only the dialog path reaches CODE_SUCCESS, when the dialog is cancelled. The student and
     * already-answered cases set the label but still report CODE_FAILURE, so checkUserLabel
     * records them as "cancel".
     */
    public void requestUserLabelQuestion() {
        GBaseApi.getUserLabelQuestion(context, new IRequestCallback<BasicResponse<QuestionModel>>() {
            @Override
            public void onSuccess(BasicResponse<QuestionModel> questionModelBaseResponse) {
                if (questionModelBaseResponse == null || questionModelBaseResponse.data == null) {
                    callBack.onCallBack(GCCode.CODE_FAILURE, "获取失败");
                } else {
                    QuestionModel data = questionModelBaseResponse.data;
                    if (data.student_flag) {
                        GCmsConfigManager.get().setUserLabel("1");
                        callBack.onCallBack(GCCode.CODE_FAILURE, "用户是S");
                    } else {
                        // An answered survey or an empty or missing topic list sets label "0"
                        // without asking the user.
                        if (data.answer_flag || (data.topic_list == null || data.topic_list.size() <= 0)) {
                            //用户已经回答过或没有题目
                            GCmsConfigManager.get().setUserLabel("0");
                            callBack.onCallBack(GCCode.CODE_FAILURE, "用户不是S");
                        } else {
                            //用户弹窗回答问题
                            if (userLabelDialog == null) {
                                userLabelDialog = new UserLabelDialog(context, data.title, data.topic_list);
                                // Confirm does not end the run directly; the answers are uploaded
                                // first.
                                userLabelDialog.setConfirmCallback(new IBase1CallBack<ArrayList<QuestionAndAnswerBean>>() {
                                    @Override
                                    public void onCallBack(int code, ArrayList<QuestionAndAnswerBean> s) {
                                        sendAnswerToServer(s);
                                    }
                                });
                                // Skip only records the event and the skip flag, so later runs end
                                // in requestUserLabelOld; it does not call callBack.
                                userLabelDialog.setSkipCallback(new IBase1CallBack<Boolean>() {
                                    @Override
                                    public void onCallBack(int code, Boolean aBoolean) {
                                        report("skip", "click");
                                        GCmsConfigManager.get().setUserSkipLabelSelect(true);
                                    }
                                });
                                userLabelDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                    @Override
                                    public void onShow(DialogInterface dialog) {
                                        report("user_label", "exposure");
                                    }
                                });
                                // The run's result is delivered only when the dialog is cancelled,
                                // and it reports CODE_SUCCESS in that case.
                                userLabelDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialog) {
                                        callBack.onCallBack(GCCode.CODE_SUCCESS, "答题结束");
                                    }
                                });
                                userLabelDialog.setAnswerClickCallBack(new IBase1CallBack<Answer>() {
                                    @Override
                                    public void onCallBack(int code, Answer answer) {
                                        reportAnswerClick(answer);
                                    }
                                });
                                // Passes false to setSkipAble before the dialog is shown.
                                userLabelDialog.setSkipAble(false);
                                userLabelDialog.showReal(context);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailed(BasicApiException throwable) {
                // The message is built by string concatenation, so a null message becomes the text
                // "null".
                callBack.onCallBack(GCCode.CODE_FAILURE, "" + throwable.message);
            }

            @Override
            public void onCancel() {
                callBack.onCallBack(GCCode.CODE_FAILURE, "取消");
            }
        });
    }

    /**
     * 用户标签答案上传
     */
    private void sendAnswerToServer(ArrayList<QuestionAndAnswerBean> questionAndAnswerBeans) {
        // An empty answer string skips both the confirm report and the upload, and the dialog
        // stays open.
        String answers = getAllAnswer(questionAndAnswerBeans);
        if (!TextUtils.isEmpty(answers)) {
            reportConfirm(questionAndAnswerBeans);
            GBaseApi.sendUserLabelAnswer(context, answers, new IRequestCallback<BasicResponse<Object>>() {
                @Override
                public void onSuccess(BasicResponse<Object> objectBaseResponse) {
                    // After a successful upload the dialog is closed and the label is fetched
                    // again to learn how the answers were scored.
                    GCViewTools.cancelDialogSafe(userLabelDialog);
                    recheckUserLabel();
                }

                @Override
                public void onFailed(BasicApiException throwable) {
                    // On failure the dialog stays open, so the user can confirm again.
                    GCViewTools.toast(context, "服务器请求失败");
                }

                @Override
                public void onCancel() {
                    GCViewTools.toast(context, "服务器请求失败");
                }
            });
        }
    }

    /**
     * 再次确认用户是否s
     */
    private void recheckUserLabel() {
        // Re-queries the question endpoint only to read student_flag. Errors are ignored and
        // callBack is not called, so the earlier label stays.
        GBaseApi.getUserLabelQuestion(context, new IRequestCallback<BasicResponse<QuestionModel>>() {
            @Override
            public void onSuccess(BasicResponse<QuestionModel> questionModelBaseResponse) {
                if (questionModelBaseResponse != null && questionModelBaseResponse.data != null) {
                    QuestionModel data = questionModelBaseResponse.data;
                    GCmsConfigManager.get().setUserLabel(data.student_flag ? "1" : "0");
                }
            }

            @Override
            public void onFailed(BasicApiException throwable) {
                //不提示错误信息
            }

            @Override
            public void onCancel() {
                //不提示错误信息
            }
        });
    }

    /**
     * Joins each bean's answer value with commas. For example, answers "A" and "C" build "A,C,",
     * and the trailing comma is cut to give "A,C". A null or empty list gives "".
     */
    private String getAllAnswer(ArrayList<QuestionAndAnswerBean> questionAndAnswerBeans) {
        StringBuilder temp = new StringBuilder();
        if (questionAndAnswerBeans != null) {
            for (QuestionAndAnswerBean temBean : questionAndAnswerBeans) {
                temp.append(temBean.getAnswer().answer).append(",");
            }
        }
        // A non-empty builder always ends with a comma, so removing the last character strips it.
        // A single empty answer ("" then ",") therefore yields "".
        return TextUtils.isEmpty(temp.toString()) ? "" : temp.substring(0, temp.length() - 1);
    }

    /**
     * Sends the given label and action under the "NAGame/UserLabel" category with an empty
     * parameter map.
     */
    static void report(String label, String action) {
        HashMap<String, String> params = new HashMap<>(8);
        EventUtils.trackEvent("NAGame/UserLabel", label, action, params);
    }

    /**
     * Uses each bean's report tag as the key and the chosen answer's subject as the value. Null
     * beans are skipped, and a repeated tag keeps the last subject.
     */
    static void reportConfirm(ArrayList<QuestionAndAnswerBean> answerList) {
        HashMap<String, String> params = new HashMap<>(8);
        if (answerList != null) {
            for (QuestionAndAnswerBean bean : answerList) {
                if (bean != null) {
                    params.put(bean.getReportTag(), bean.getAnswer().subject);
                }
            }
        }
        EventUtils.trackEvent("NAGame/UserLabel", "confirm", "click", params);
    }

    /**
     * A null answer is still reported, with no "value" parameter.
     */
    static void reportAnswerClick(Answer answer) {
        HashMap<String, String> params = new HashMap<>(8);
        if (answer != null) {
            params.put("value", answer.subject);
        }
        EventUtils.trackEvent("NAGame/UserLabel", "answer", "click", params);
    }

    /**
     * 刷新用户标记
     */
    public static void refreshUserLabel() {
        // Unlike the instance flow, it uses the application context from App.get() and never shows
        // any UI or calls a callback.
        final String TAG = "UserLabelManager";
        Log.i(TAG, "refreshUserLabel:start");
        GBaseApi.getUserLabelV2(App.get(), new IRequestCallback<BasicResponse<UserLabelModel>>() {
            @Override
            public void onSuccess(BasicResponse<UserLabelModel> userLabelModelBasicResponse) {
                if (userLabelModelBasicResponse != null && userLabelModelBasicResponse.data != null) {
                    UserLabelModel data = userLabelModelBasicResponse.data;
                    // Only raises the label to "1"; a non-student result only logs and leaves any
                    // stored label unchanged.
                    if (data.is_student) {
                        Log.i(TAG, "refreshUserLabel:result true");
                        GCmsConfigManager.get().setUserLabel("1");
                    } else {
                        Log.i(TAG, "refreshUserLabel:result false");
                    }
                }
            }

            // Failures and cancels are ignored, so the stored label keeps its previous value.
            @Override
            public void onFailed(BasicApiException throwable) {

            }

            @Override
            public void onCancel() {

            }
        });
    }
}
