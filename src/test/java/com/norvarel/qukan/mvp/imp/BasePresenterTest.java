/*
 * Drives BasePresenter as a real fragment in a Robolectric activity, with PageModel as its model
 * controller and PageViewImpl as its view. The overlay helper changes the model status, runs
 * pending main-looper work and reads the tip container, showing which overlay or content each
 * status produces. The first test also saves the page's state, round-trips it through a Parcel and
 * restores a second page from it. The second test shows that a page whose model is never given a
 * status through setStatus removes itself.
 */
package com.norvarel.qukan.mvp.imp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norvarel.qukan.mvp.Model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BasePresenterTest {

    public static class PageModel extends BaseModelCtrl<Bundle> {
        /**
         * CREATOR is what lets readBundle rebuild the model from a Parcel, using the class loader
         * the test passes in.
         */
        public static final Creator<PageModel> CREATOR = new Creator<PageModel>() {
            @Override
            public PageModel createFromParcel(Parcel in) {
                return new PageModel(in);
            }

            @Override
            public PageModel[] newArray(int size) {
                return new PageModel[size];
            }
        };

        PageModel(Uri uri) {
            super(uri);
        }

        PageModel(Parcel in) {
            super(in);
        }

        @Override
        protected Bundle createModelFromUri(Uri uri) {
            Bundle model = new Bundle();
            model.putString("title", "page");
            return model;
        }

        @Override
        protected Bundle createModelFromBundle(Bundle bundle) {
            return bundle;
        }

        /**
         * Passes the new status and the current one to dispatchStatusChange, which is how the test
         * moves the model between states.
         */
        void setStatus(int status) {
            dispatchStatusChange(status, getStatus());
        }
    }

    public static class Page extends BasePresenter<PageViewImpl, PageModel> {
        @Override
        protected PageModel restoreModel(PageModel model) {
            model.setStatus(Model.ModelStatus.READY);
            return model;
        }

        @Override
        protected PageModel createModelFromUri(Uri uri) {
            PageModel model = new PageModel(uri);
            // Starting at IDLE gives a freshly added page a status; UnreadyPage skips this step.
            model.setStatus(Model.ModelStatus.IDLE);
            return model;
        }

        @Override
        protected PageViewImpl createView() {
            return new PageViewImpl(this);
        }
    }

    public static class UnreadyPage extends Page {
        @Override
        protected PageModel createModelFromUri(Uri uri) {
            return new PageModel(uri);
        }
    }

    public static class PageViewImpl extends BasePageView<Page> {
        final List<String> calls = new ArrayList<>();
        private View content;

        PageViewImpl(Page presenter) {
            super(presenter);
        }

        @Override
        public int getLayoutId() {
            return 0;
        }

        @Override
        public View getContentView() {
            // Created lazily and kept, so every call returns the same view, whose visibility the
            // test checks.
            if (content == null) content = new TextView(getActivity());
            return content;
        }

        @Override
        public void onShowContent() {
            calls.add("show");
        }

        @Override
        public boolean isContentReady() {
            return true;
        }

        @Override
        public void onRestoreState(Bundle bundle) {
        }

        @Override
        public void onSaveState(Bundle bundle) {
        }

        @Override
        public void onModelChanged(Model.ModelChangeEvent event) {
            // Records each model change event name; the test looks for "retry" after clicking the
            // failure overlay.
            calls.add(event.name);
        }
    }

    /**
     * Returns the first child of the tip container when it is shown, after asserting that the
     * content view is hidden, or null when no overlay is shown.
     */
    private static View overlay(Page page, PageModel model, int status) {
        model.setStatus(status);
        // Runs any pending main-looper work, so the views reflect the new status before they are
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup tip = (ViewGroup) page.getView().findViewById(com.norvarel.qukan.common.R.id.fragment_base_tip);
        if (tip.getVisibility() != View.VISIBLE) return null;
        assertEquals(View.GONE, page.getPageView().getContentView().getVisibility());
        return tip.getChildAt(0);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void overlaysFollowTheModelStatusAndTheModelSurvivesSaveAndRestore() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Page page = new Page();
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        PageModel model = page.getModelCtrl();

        assertEquals("暂无内容", text(overlay(page, model, Model.ModelStatus.IDLE)));
        // FETCHING shows a container whose first child is a ProgressBar rather than text.
        assertTrue(((ViewGroup) overlay(page, model, Model.ModelStatus.FETCHING)).getChildAt(0) instanceof ProgressBar);
        assertEquals("没有更多了", text(overlay(page, model, Model.ModelStatus.NO_MORE)));
        View failed = overlay(page, model, Model.ModelStatus.FAILED);
        // Clicking the failure overlay must emit a model change event named retry.
        failed.performClick();
        assertTrue(page.getPageView().calls.contains("retry"));
        // READY shows no overlay and brings back the content view, with onShowContent called.
        assertEquals(null, overlay(page, model, Model.ModelStatus.READY));
        assertEquals(View.VISIBLE, page.getPageView().getContentView().getVisibility());
        assertTrue(page.getPageView().calls.contains("show"));

        Bundle saved = new Bundle();
        page.onSaveInstanceState(saved);
        // Writing to a Parcel and reading it back forces real serialization instead of reusing the
        // same objects in the Bundle.
        Parcel parcel = Parcel.obtain();
        saved.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // PageModel's class loader is needed so that the parcelled model can be found and rebuilt
        // through CREATOR.
        Bundle args = parcel.readBundle(PageModel.class.getClassLoader());
        parcel.recycle();

        Page restored = new Page();
        // The saved state is given as arguments; the checks below show the page rebuilds a
        // distinct, loaded, READY model from them.
        restored.setArguments(args);
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, restored).commitNow();
        PageModel restoredModel = restored.getModelCtrl();
        assertNotSame(model, restoredModel);
        assertTrue(restoredModel.isLoaded());
        assertEquals(Model.ModelStatus.READY, restoredModel.getStatus());
        // The model field is private to BaseModelCtrl, so reflection is used to read the restored
        // data.
        Field field = BaseModelCtrl.class.getDeclaredField("model");
        field.setAccessible(true);
        assertEquals("page", ((Bundle) field.get(restoredModel)).getString("title"));
        assertTrue(restored.isAdded());
    }

    @Test
    public void aPageWhoseModelIsNotReadyRemovesItself() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Page page = new UnreadyPage();
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Idling the looper lets any posted work run before the check that the page is no longer
        // added.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isAdded());
    }
}
