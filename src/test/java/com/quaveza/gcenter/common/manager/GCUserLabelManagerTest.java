/*
 * Tests for the user-label questionnaire against the server from WithServer. For a user with no
 * answers, checkUserLabel opens UserLabelDialog, confirm is enabled only once every question is
 * answered, and one set call sends the answers joined by commas. A user whose answers were already
 * sent as "1,1,1" gets label "1" and no dialog. A 20-question dialog checks that answers stay with
 * their questions when rows are recycled.
 */
package com.quaveza.gcenter.common.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.quaveza.gcenter.common.Await;
import com.quaveza.gcenter.common.R;
import com.quaveza.gcenter.common.WithServer;
import com.quaveza.gcenter.common.api.GBaseApi;
import com.quaveza.gcenter.common.view.UserLabelDialog;
import com.quaveza.gcenter.common.view.user_label.interfaces.QuestionVh;
import com.quaveza.gcenter.common.view.user_label.model.Answer;
import com.quaveza.gcenter.common.view.user_label.model.Question;
import com.quaveza.gcenter.common.view.user_label.model.QuestionAndAnswerBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GCUserLabelManagerTest extends WithServer {

    /**
     * Path of the call that stores the answers; the server records it.
     */
    private static final String SET = "/x/guide/collect/set";
    private Activity activity;
    /**
     * Counts checkUserLabel callbacks; JUnit makes a new instance for each test, so it starts at 0
     * every time.
     */
    private final int[] finished = {0};

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void questionsAreAnsweredInTheDialogAndSentJoinedByCommas() {
        // The g-token tells the server which user the label check is for.
        GCUserInfoManager.get().setGToken("gt_label_user");
        GCUserLabelManager.checkUserLabel(activity, (code, ok) -> finished[0]++);
        // The dialog appears only after the server answers, so this waits until the latest dialog
        // is the questionnaire and is showing.
        Await.until("questionnaire shown", () -> ShadowDialog.getLatestDialog() instanceof UserLabelDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView questions = dialog.findViewById(R.id.rv_question_area);
        View confirm = dialog.findViewById(R.id.btn_confirm);
        // Waits until the RecyclerView has laid out one row for each of the three questions.
        Await.until("one holder per question", () -> questions.getChildCount() == 3);

        // Option indices are 0-based; picking 0, 1 and 1 is expected to send "1,2,2".
        answer(questions, 0, 0);
        answer(questions, 1, 1);
        // With the third question still open, confirm stays disabled.
        assertFalse(confirm.isEnabled());
        answer(questions, 2, 1);
        assertTrue(confirm.isEnabled());
        confirm.performClick();

        Await.until("dialog closed", () -> !dialog.isShowing());
        List<Map<String, String>> sent = server.calls(SET);
        assertEquals(1, sent.size());
        assertEquals("1,2,2", sent.get(0).get("answer"));
        // The flow ends with exactly one set call and one callback.
        assertEquals(1, finished[0]);
    }

    @Test
    public void aStudentIsMarkedWithoutADialog() {
        GCUserInfoManager.get().setGToken("gt_student_user");
        // Sends the answers straight away with no callback, so the later check finds them already
        // stored.
        GBaseApi.sendUserLabelAnswer(activity, "1,1,1", null);
        Await.until("answers kept", () -> server.calls(SET).size() == 1);

        GCUserLabelManager.checkUserLabel(activity, (code, ok) -> finished[0]++);
        Await.until("label checked", () -> finished[0] == 1);
        assertEquals("1", GCmsConfigManager.get().getUserLabel());
        // No dialog was ever shown during this test.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void answersStayWithTheirQuestionsWhileTheListScrolls() {
        // Twenty two-option questions of type 3, more than the list shows at once, so rows are
        // recycled while scrolling.
        ArrayList<Question> list = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            Question question = new Question();
            question.title = "question " + i;
            question.type = 3;
            question.answerModels = new ArrayList<>();
            for (String value : new String[]{"1", "2"}) {
                Answer answer = new Answer();
                answer.answer = value;
                answer.subject = "option " + value;
                question.answerModels.add(answer);
            }
            list.add(question);
        }
        // Built directly with an empty title and the local list, so no server call is involved.
        UserLabelDialog dialog = new UserLabelDialog(activity, "", list);
        final List<ArrayList<QuestionAndAnswerBean>> confirmed = new ArrayList<>();
        dialog.setConfirmCallback((code, answers) -> confirmed.add(answers));
        dialog.show();
        RecyclerView questions = dialog.findViewById(R.id.rv_question_area);
        View confirm = dialog.findViewById(R.id.btn_confirm);
        // Each question is scrolled into view and laid out before its second option is clicked;
        // confirm must turn on only after the last question is answered.
        for (int i = 0; i < list.size(); i++) {
            questions.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            ViewGroup options = questions.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.quest_answer);
            options.getChildAt(1).performClick();
            assertEquals("question " + i, i == list.size() - 1, confirm.isEnabled());
        }
        // Fewer child rows than questions shows that rows were recycled.
        assertTrue("rows were reused", questions.getChildCount() < list.size());
        questions.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // After scrolling back, the row for question 0 still reports option index 1 even though
        // its holder was rebound.
        assertEquals(1, ((QuestionVh) questions.findViewHolderForAdapterPosition(0)).getAnswerIndex());

        confirm.performClick();
        assertEquals(list.size(), confirmed.get(0).size());
        // The callback gets one answer per question, and the first is that question's second
        // option model.
        assertEquals(list.get(0).answerModels.get(1), confirmed.get(0).get(0).getAnswer());
    }

    /**
     * Uses the layout child index, which equals the question index only while the list is
     * unscrolled and every row is shown, as with three questions.
     */
    private static void answer(RecyclerView questions, int question, int option) {
        ViewGroup options = questions.getChildAt(question).findViewById(R.id.quest_answer);
        options.getChildAt(option).performClick();
    }
}
