/*
 * Enters a name and an identity number into GCIdentifyDialog and submits with the keyboard's done
 * action on the number field. Invalid input must fail through the callback without sending
 * anything. Valid input must be posted once to the cert-save path and answered with success.
 */
package com.quaveza.gcenter.common.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.quaveza.gcenter.common.Await;
import com.quaveza.gcenter.common.R;
import com.quaveza.gcenter.common.WithServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GCIdentifyDialogTest extends WithServer {

    private static final String SAVE = "/x/anti_addiction/cert/save";

    @Test
    public void validNameAndIdAreSentWhileEmptyNameOrWrongCheckDigitFailUnsent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> results = new ArrayList<>();
        GCIdentifyDialog dialog = new GCIdentifyDialog.Builder(activity).setCallback(new GCIdentifyDialog.Callback() {
            @Override
            public void identifySuccess(String successInfo) {
                results.add("ok:" + successInfo);
            }

            @Override
            public void identifyFailure(String errorInfo) {
                results.add("fail");
            }
        }).build();
        EditText name = dialog.findViewById(R.id.et_identify_name);
        EditText card = dialog.findViewById(R.id.et_identify_card);

        // First attempt: the name is still empty, so this must fail even with the number that
        // later succeeds.
        card.setText("11010519491231002X");
        card.onEditorAction(EditorInfo.IME_ACTION_DONE);
        name.setText("张三");
        // Second attempt: this number differs from the accepted one only in its final character.
        card.setText("110105194912310021");
        card.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Both failures are asserted without waiting, so they are reported synchronously, before
        // any network round trip.
        assertEquals(Arrays.asList("fail", "fail"), results);

        card.setText("11010519491231002X");
        card.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Await.until("identify answered", () -> results.size() == 3);
        assertEquals("ok:认证成功", results.get(2));
        List<Map<String, String>> calls = server.calls(SAVE);
        // Exactly one recorded save call shows that the two rejected attempts sent nothing.
        assertEquals(1, calls.size());
        assertEquals("张三", calls.get(0).get("name"));
        assertEquals("11010519491231002X", calls.get(0).get("id_card"));
    }
}
