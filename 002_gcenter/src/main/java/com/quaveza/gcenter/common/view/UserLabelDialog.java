/*
 * Shows a full-screen, non-cancellable questionnaire: QuestionAdapter renders the Question list in
 * a RecyclerView, with skip and confirm controls. The confirm button starts gray and disabled, and
 * turns yellow and enabled once the adapter reports every question answered. Each answer click
 * goes to an optional listener. Skip cancels the dialog and reports true, and confirm hands over
 * the adapter's collected answers. Listeners are set after construction and read when events fire,
 * so setting them before the user interacts is enough.
 */
package com.quaveza.gcenter.common.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.norvarel.qukan.dialog.LiteForceDialog;
import com.quaveza.gcenter.base.interfaces.IBase1CallBack;
import com.quaveza.gcenter.common.R;
import com.quaveza.gcenter.common.utils.GCViewTools;
import com.quaveza.gcenter.common.view.user_label.adapters.QuestionAdapter;
import com.quaveza.gcenter.common.view.user_label.model.Answer;
import com.quaveza.gcenter.common.view.user_label.model.Question;
import com.quaveza.gcenter.common.view.user_label.model.QuestionAndAnswerBean;
import com.quaveza.gcenter.sdk.common.GCCode;

import java.util.ArrayList;

public class UserLabelDialog extends LiteForceDialog {
    private TextView tvTitle;
    private TextView tvSkip;
    private TextView tvConfirm;
    private ArrayList<Question> questions;
    private RecyclerView rvQuestion;
    private QuestionAdapter adapter;
    private IBase1CallBack<Boolean> skipCallback;
    private IBase1CallBack<ArrayList<QuestionAndAnswerBean>> confirmCallback;
    private IBase1CallBack<Answer> answerClickCallBack;

    public UserLabelDialog(@NonNull Context context, String title, ArrayList<Question> list) {
        super(context, R.style.GCSdkBaseAlphaDialog);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(R.layout.gc_sdk_base_dlg_user_label);
        Window w = getWindow();
        if (w != null) {
            w.getDecorView().setPadding(0, 0, 0, 0);

            // If the window has no attributes, a fresh LayoutParams is used; in both cases the
            // window is stretched to MATCH_PARENT in both directions.
            WindowManager.LayoutParams attributes = w.getAttributes();
            if (attributes == null) {
                attributes = new WindowManager.LayoutParams();
            }
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            w.setAttributes(attributes);

            w.getDecorView().setBackgroundColor(Color.TRANSPARENT);
            w.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
            w.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // All views and listeners are wired inside the constructor, so setSkipAble and the setters
        // can be called right after construction.
        init(context, title, list);
    }

    private void init(Context context, String title, ArrayList<Question> list) {
        // 内容区
        this.questions = list;
        // The adapter gets the same list instance that is stored in questions.
        adapter = new QuestionAdapter(context, list);

        tvSkip = findViewById(R.id.tv_skip);
        tvTitle = findViewById(R.id.tv_title);
        // A null or empty title keeps the layout's own title text.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        rvQuestion = findViewById(R.id.rv_question_area);
        rvQuestion.setLayoutManager(new LinearLayoutManager(context));

        tvConfirm = findViewById(R.id.btn_confirm);
        rvQuestion.setAdapter(adapter);
        // Confirm starts disabled; only handleAnswerSelected enables it.
        tvConfirm.setEnabled(false);
        tvConfirm.setBackgroundResource(R.drawable.gc_sdk_base_bg_btn_gray);
        tvConfirm.setTextColor(getContext().getResources().getColor(R.color.gc_sdk_base_color_quest_un_select));

        adapter.setCallBack(new IBase1CallBack<Answer>() {
            @Override
            public void onCallBack(int action, Answer answer) {
                if (answerClickCallBack != null) {
                    answerClickCallBack.onCallBack(GCCode.CODE_SUCCESS, answer);
                }
                // The outside listener always receives CODE_SUCCESS, and the confirm state is
                // checked again after every answer click.
                handleAnswerSelected();
            }
        });
        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is cancelled before the skip listener runs, and the listener always
                // receives true.
                GCViewTools.cancelDialogSafe(UserLabelDialog.this);
                if (skipCallback != null) {
                    skipCallback.onCallBack(GCCode.CODE_SUCCESS, true);
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks again that every question is answered, even though the button is only
                // enabled in that state. Confirm does not close the dialog, so the listener must
                // dismiss it if needed.
                if (adapter != null && adapter.checkAllSelect()) {
                    // 点击了确认
                    if (confirmCallback != null) {
                        confirmCallback.onCallBack(GCCode.CODE_SUCCESS, getAllAnswers());
                    }
                }
            }
        });
    }
    public void setSkipAble(boolean isSkipAble){
        tvSkip.setVisibility(isSkipAble ? View.VISIBLE : View.GONE);
    }

    private ArrayList<QuestionAndAnswerBean> getAllAnswers() {
        return adapter != null ? adapter.getAllAnswer() : null;
    }

    /**
     * Only ever enables the button; nothing in this class disables it again, so once all questions
     * are answered it stays active.
     */
    private void handleAnswerSelected() {
        if (adapter != null && adapter.checkAllSelect()) {
            tvConfirm.setBackgroundResource(R.drawable.gc_bg_drawable_yellow);
            tvConfirm.setTextColor(Color.parseColor("#000000"));
            tvConfirm.setEnabled(true);
        }
    }

    public void setSkipCallback(IBase1CallBack<Boolean> skipCallback) {
        this.skipCallback = skipCallback;
    }

    public void setConfirmCallback(IBase1CallBack<ArrayList<QuestionAndAnswerBean>> confirmCallback) {
        this.confirmCallback = confirmCallback;
    }

    public void setAnswerClickCallBack(IBase1CallBack<Answer> answerClickCallBack) {
        this.answerClickCallBack = answerClickCallBack;
    }


}
