/*
 * Drives the create-live screen end to end through AppDriver against a fresh backend: each test
 * logs in, taps Home's create button and works the form through its dialogs and the activities it
 * starts. Robolectric only records the activities the app starts, so each one is fetched with
 * nextIntent, started with AppDriver.start, and its result is handed back with returnResult. Tests
 * check the form's shown texts, the uploads and the live saved in the Store, the toasts of an
 * incomplete form, the title dialog across a rotation, and the choices of the document picker. A
 * test's helpers depend on state from the calls before them.
 */
package com.velrivo.live.modules.live.create;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.velrivo.live.AppDriver;
import com.velrivo.live.AppTestRunner;
import com.velrivo.live.R;
import com.velrivo.live.databinding.ActivityCustomQrtemplateBinding;
import com.velrivo.live.databinding.ActivityQrcodeTemplateBinding;
import com.velrivo.live.databinding.DialogChoiceArticulationBinding;
import com.velrivo.live.databinding.DialogChoicePermissionBinding;
import com.velrivo.live.databinding.DialogChoiceTeacherListBinding;
import com.velrivo.live.databinding.DialogEditTitleBinding;
import com.velrivo.live.databinding.DialogEstimateTimeBinding;
import com.velrivo.live.databinding.DialogPictureBinding;
import com.velrivo.live.databinding.DialogStartTimeBinding;
import com.velrivo.live.modules.home.HomeActivity;
import com.velrivo.live.modules.home.homepage.LiveItemViewModel;
import com.velrivo.live.modules.live.create.choice.ChoiceArticulationFragment;
import com.velrivo.live.modules.live.create.choice.ChoicePermissionFragment;
import com.velrivo.live.modules.live.create.choice.ChoiceTeacherFragment;
import com.velrivo.live.modules.live.create.choice.CoverChoiceDialogFragment;
import com.velrivo.live.modules.live.create.choice.EditTitleFragment;
import com.velrivo.live.modules.live.create.choice.EstimateDialogFragment;
import com.velrivo.live.modules.live.create.choice.StartTimeDialogFragment;
import com.velrivo.live.modules.live.create.choice.TemplateActivity;
import com.velrivo.live.modules.live.live.LiveStreamActivity;
import com.velrivo.live.utils.L;
import com.velrivo.live.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.concurrent.Callable;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class CreateLiveTest {

    /**
     * Kept so a test can still check Home after the create screen has finished; AppDriver.start
     * destroys a covered activity only if it is finishing, so Home stays alive underneath.
     */
    private HomeActivity home;

    /**
     * login returns the screen opened after login and the cast expects Home; the create button's
     * started intent is awaited for up to 5 s and then started, so the second cast fails if the
     * app opens anything else.
     */
    private CreateLiveActivity openCreate(String account, String password, int userType) {
        home = (HomeActivity) AppDriver.login(account, password, userType);
        home.dataBinding.createButton.performClick();
        return (CreateLiveActivity) AppDriver.next(5000);
    }

    /**
     * AppDriver.fragment idles the main looper first, so a dialog shown by the click just before
     * is attached by then; if no such fragment is shown it returns null and getView throws, so
     * call this only after the click that opens the dialog.
     */
    private static <B extends ViewDataBinding> B dialog(FragmentActivity activity, Class<? extends Fragment> type) {
        return DataBindingUtil.getBinding(AppDriver.fragment(activity, type).getView());
    }

    /** Drags the wheel up by that many items (down when negative), as a finger would. */
    private static void drag(WheelView wheel, int items) {
        // Treats one item as a fifth of the wheel's height, negative for an upward drag: with a
        // 250 px wheel and items = 2, dy = -2 * 250 / 5 = -100, so the finger goes from the centre
        // to 100 px above it.
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f, dy = -items * wheel.getHeight() / 5f;
        // Down, move and up events share this down time with increasing event times, as a real
        // gesture has: ten moves 10 ms apart (t+10 to t+100), then the up at t+110.
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Each move covers a tenth of dy, so the tenth move ends exactly at y + dy, where the up
        // event lifts the finger.
        for (int i = 1; i <= 10; i++)
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /**
     * The title row opens EditTitleFragment; the title counts only once choiceComplete is tapped,
     * and dialog() idles so the fragment is there first.
     */
    private static void setTitle(CreateLiveActivity create, String title) {
        create.dataBinding.titleLayout.performClick();
        DialogEditTitleBinding edit = dialog(create, EditTitleFragment.class);
        edit.editLiveTitle.setText(title);
        edit.choiceComplete.performClick();
    }

    /**
     * The teacher list fills after the dialog opens, so this polls for up to 5 s until it holds
     * more than one child, then clicks the row by its text; click throws if no shown view has that
     * name.
     */
    private static void pickTeacher(CreateLiveActivity create, String name) {
        create.dataBinding.choiceTeacherLayout.performClick();
        final DialogChoiceTeacherListBinding list = dialog(create, ChoiceTeacherFragment.class);
        AppDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.teacherListView.getChildCount() > 1;
            }
        }, 5000);
        AppDriver.click(list.getRoot(), name);
    }

    /**
     * Writes a solid-colour PNG of the given size so the app has a real image to decode; parent
     * folders are made first, and an existing folder is fine.
     */
    private static File png(File file, int width, int height) throws IOException {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366aa);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Opens the cover dialog's gallery choice on the screen, picks an image, then crops it. */
    private static void pickFromGallery(FragmentActivity screen) throws IOException {
        ((DialogPictureBinding) dialog(screen, CoverChoiceDialogFragment.class)).btnCheckFromGallery.performClick();
        // No gallery activity runs: the recorded pick intent is checked, and a 300x200 image's
        // file uri is handed straight to the screen's onActivityResult, which then starts the crop
        // screen.
        Intent pick = AppDriver.nextIntent();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File image = png(new File(screen.getCacheDir(), "gallery.png"), 300, 200);
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        crop(screen);
    }

    /** Takes the crop screen the activity opened, presses done once it is ready, hands the result back. */
    private static void crop(Activity screen) {
        // The crop screen is started for real. Done is tapped on every poll until the activity
        // finishes, because a tap before it is ready has no effect; the wait gives up after 5 s.
        Intent request = AppDriver.nextIntent();
        final Activity crop = AppDriver.start(request);
        AppDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                crop.findViewById(com.soundcloud.android.crop.R.id.btn_done).performClick();
                return crop.isFinishing();
            }
        }, 5000);
        // Passes the crop activity's result code and data to the screen that asked for it, which
        // then reads the cropped file.
        AppDriver.returnResult(screen, request, crop);
    }

    /** Host support: the system media scanner, which Android asks for a uri of the camera's output file. */
    @Implements(MediaStore.class)
    public static class ShadowMediaScanner {
        @Implementation
        protected static Uri scanFile(ContentResolver resolver, File file) {
            return Uri.fromFile(file);
        }
    }

    /**
     * Uses the lecturer account (userType 2), whose teacher the form fills in from the server,
     * then sets every field once and checks the whole form's text at the end.
     */
    @Test
    public void fillTheFormWithEveryChoice() throws IOException {
        AppDriver.freshBackend();
        CreateLiveActivity create = openCreate("13800000002", "lect123", 2);
        AppDriver.waitForText(create, "Li Ming", 5000); // a lecturer gets the server's first teacher
        setTitle(create, "Limits");
        create.dataBinding.startTimeLayout.performClick();
        DialogStartTimeBinding start = dialog(create, StartTimeDialogFragment.class);
        drag(start.wheelDate, 2);
        drag(start.wheelHour, 3);
        drag(start.wheelMinute, 1);
        start.choiceComplete.performClick();
        create.dataBinding.estimateTimeLayout.performClick();
        DialogEstimateTimeBinding estimate = dialog(create, EstimateDialogFragment.class);
        drag(estimate.wheelHour, -2);
        drag(estimate.wheelMinute, 30);
        estimate.choiceComplete.performClick();
        create.dataBinding.permissionLayout.performClick();
        ((DialogChoicePermissionBinding) dialog(create, ChoicePermissionFragment.class)).permissionCloseLayout.performClick();
        create.dataBinding.articulateLayout.performClick();
        ((DialogChoiceArticulationBinding) dialog(create, ChoiceArticulationFragment.class)).getRoot().findViewWithTag("SD").performClick();
        // Replaces the prefilled teacher; the poster preview and the final texts both expect Wang
        // Fang.
        pickTeacher(create, "Wang Fang");

        create.dataBinding.coverContainer.performClick();
        pickFromGallery(create);
        // The cropped image is written to L.CROP_IMAGE_FILENAME, and the view model keeps that
        // path as the cover until creation uploads it.
        assertEquals(L.CROP_IMAGE_FILENAME.getAbsolutePath(), create.dataBinding.getViewModel().getCover());
        assertNotNull(create.dataBinding.liveCover.getDrawable());

        create.dataBinding.documentLayout.performClick();
        // Two handouts are checked and confirmed; the view model keeps their ids joined by a
        // comma, here "h1,h2".
        Intent request = AppDriver.nextIntent();
        Activity documents = openHandouts(request, "Maths", "Trigonometry");
        AppDriver.click(documents, "Functions");
        AppDriver.click(documents, "Trigonometry");
        AppDriver.click(documents, "确定");
        AppDriver.returnResult(create, request, documents);
        assertEquals("h1,h2", create.dataBinding.getViewModel().getDocumentValue());

        create.dataBinding.qrcodeLayout.performClick();
        request = AppDriver.nextIntent();
        Activity templates = AppDriver.start(request);
        ActivityQrcodeTemplateBinding choice = AppDriver.binding(templates);
        choice.templateLayout3.performClick();
        choice.preview.performClick();
        // The preview only needs closing: tapping its content view finishes it, so no result is
        // handed back for it.
        Activity preview = AppDriver.next(1000);
        assertTrue(preview instanceof TemplateActivity);
        // The preview shows the school, the title set above and the chosen teacher.
        assertTrue(AppDriver.texts(preview).containsAll(Arrays.asList("Velrivo Demo School", "Limits", "Wang Fang")));
        ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertTrue(preview.isFinishing());
        AppDriver.click(templates, "确定");
        AppDriver.returnResult(create, request, templates);
        // Choosing the third layout and confirming stores its id, template_3, on the form.
        assertEquals("template_3", create.dataBinding.getViewModel().getQrTemplateId());

        // The expected start day comes from the clock, two days ahead, matching the date wheel
        // dragged two items; the time and duration strings are fixed.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 2);
        // Texts in layout order, labels followed by values; the document and poster rows add no
        // text of their own, and the create button's label ends the list.
        assertEquals(Arrays.asList("直播标题", "Limits", "讲师", "Wang Fang", "观看权限", "仅班级成员", "开始时间", new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + " 15:10",
                "预计时长", "02:30", "清晰度", "标清", "直播文档", "二维码海报", "创建直播"), AppDriver.texts(create));
    }

    @Test
    @Config(shadows = ShadowMediaScanner.class)
    public void createUploadsCoverAndPosterAndOpensTheNewLive() throws IOException {
        // The Store is kept to look up the live, the cover and the poster the app uploads.
        Store store = AppDriver.freshBackend();
        CreateLiveActivity create = openCreate("13800000001", "teach123", 5);
        setTitle(create, "Optics");
        pickTeacher(create, "Wang Fang");

        // cover from the camera (a device with its storage mounted)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        create.dataBinding.coverContainer.performClick();
        ((DialogPictureBinding) dialog(create, CoverChoiceDialogFragment.class)).btnTakePhoto.performClick();
        // The camera choice starts an activity that in turn asks for ACTION_IMAGE_CAPTURE; a
        // 640x480 PNG is written where the app reads the photo, RESULT_OK with no data is
        // returned, and the result goes back to create, which opens the crop screen.
        Intent request = AppDriver.nextIntent();
        Activity camera = AppDriver.start(request);
        Intent capture = AppDriver.nextIntent();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        png(L.TAKE_PIC_IMAGE_FILENAME, 640, 480);
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        AppDriver.returnResult(create, request, camera);
        crop(create);

        // a poster template around one's own image
        create.dataBinding.qrcodeLayout.performClick();
        request = AppDriver.nextIntent();
        // Cast to FragmentActivity because pickFromGallery looks up the cover dialog fragment in
        // this activity.
        FragmentActivity templates = (FragmentActivity) AppDriver.start(request);
        ((ActivityQrcodeTemplateBinding) AppDriver.binding(templates)).imageChoice.performClick();
        pickFromGallery(templates);
        Intent customRequest = AppDriver.nextIntent();
        final Activity custom = AppDriver.start(customRequest);
        ((ActivityCustomQrtemplateBinding) AppDriver.binding(custom)).template5.performClick();
        AppDriver.click(custom, "确定");
        // The custom template screen finishes some time after its confirm tap, so the test waits
        // for that before passing its result back to templates and templates' result to create.
        AppDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return custom.isFinishing();
            }
        }, 5000);
        AppDriver.returnResult(templates, customRequest, custom);
        AppDriver.click(templates, "确定");
        AppDriver.returnResult(create, request, templates);

        create.dataBinding.createButton.performClick();
        // Creating uploads the cover and poster and then asks the backend to create the live,
        // hence the 15 s wait for LiveStreamActivity.
        Activity live = AppDriver.next(15000);
        assertTrue(live instanceof LiveStreamActivity);
        assertTrue(create.isFinishing());
        LiveItemViewModel item = (LiveItemViewModel) live.getIntent().getSerializableExtra("liveItemViewModel");
        // Exactly one live named Optics exists, the one the live screen was opened with.
        assertEquals(Collections.singletonList(item.getLiveVideoId()), store.liveIdsByName("Optics"));
        // the cover and the rendered poster were uploaded and saved with the live
        String cover = create.dataBinding.getViewModel().getCoverValue();
        // The live's image url ends with the uploaded cover's value, and the Store holds both the
        // cover and the poster file.
        assertTrue(item.getImageUrl().endsWith(cover));
        assertNotNull(store.file(cover));
        assertNotNull(store.file(item.getQrUrl()));
        // Home, still alive under the finished create screen, shows the new live.
        AppDriver.waitForText(home, "Optics", 5000);
    }

    @Test
    public void titleDialogIsRestoredAfterARotation() {
        AppDriver.freshBackend();
        CreateLiveActivity create = openCreate("13800000001", "teach123", 5);
        create.dataBinding.titleLayout.performClick();
        dialog(create, EditTitleFragment.class);
        // The old activity is destroyed by recreate, so the reference is replaced with the new
        // one.
        create = (CreateLiveActivity) AppDriver.recreate();
        DialogEditTitleBinding edit = dialog(create, EditTitleFragment.class);
        edit.cancel.performClick();
        assertNull(AppDriver.fragment(create, EditTitleFragment.class));
    }

    @Test
    public void incompleteFormShowsItsMessageAndSendsNothing() {
        Store store = AppDriver.freshBackend();
        CreateLiveActivity create = openCreate("13800000001", "teach123", 5);
        create.dataBinding.qrcodeLayout.performClick();
        assertEquals(create.getString(R.string.template_error_set_title), AppDriver.waitForToast(5000));
        ShadowToast.reset();
        create.dataBinding.createButton.performClick();
        assertEquals(create.getString(R.string.error_tip_choice_title), AppDriver.waitForToast(5000));
        setTitle(create, "Optics");
        ShadowToast.reset();
        create.dataBinding.createButton.performClick();
        assertEquals(create.getString(R.string.error_tip_choice_teacher), AppDriver.waitForToast(5000));
        pickTeacher(create, "Wang Fang");
        create.dataBinding.estimateTimeLayout.performClick();
        DialogEstimateTimeBinding estimate = dialog(create, EstimateDialogFragment.class);
        drag(estimate.wheelHour, -4);
        estimate.choiceComplete.performClick();
        ShadowToast.reset();
        create.dataBinding.createButton.performClick();
        assertEquals(create.getString(R.string.error_tip_choice_time), AppDriver.waitForToast(5000));
        // Nothing was started and the backend holds no live named Optics.
        assertNull(AppDriver.nextIntent());
        assertTrue(store.liveIdsByName("Optics").isEmpty());
    }

    @Test
    public void limitedDocumentsRefuseAHandoutThatCannotBeShown() {
        // With live type 1 the picker refuses a handout that cannot be shown and leaves it
        // unchecked.
        AppDriver.freshBackend().setLiveType(1);
        CreateLiveActivity create = openCreate("13800000001", "teach123", 5);
        create.dataBinding.documentLayout.performClick();
        Activity documents = openHandouts(AppDriver.nextIntent(), "Physics", "Newton's laws");
        AppDriver.click(documents, "Newton's laws");
        assertEquals(documents.getString(R.string.live_doc_url_null), AppDriver.waitForToast(5000));
        ShadowToast.reset();
        AppDriver.click(documents, "选择");
        // With nothing checked, the picker's button only shows a toast and the screen stays open.
        assertEquals("请先选择文档", AppDriver.waitForToast(5000));
        assertFalse(documents.isFinishing());
    }

    @Test
    public void reopenedDocumentsCheckOnlyTheChosenHandouts() throws InterruptedException {
        AppDriver.freshBackend();
        CreateLiveActivity create = openCreate("13800000001", "teach123", 5);
        create.dataBinding.documentLayout.performClick();
        Intent request = AppDriver.nextIntent();
        Activity documents = openHandouts(request, "Physics", "Waves");
        AppDriver.click(documents, "Waves");
        AppDriver.click(documents, "确定");
        AppDriver.returnResult(create, request, documents);
        // The chosen handout's id, h31, is what the reopened picker must check.
        assertEquals("h31", create.dataBinding.getViewModel().getDocumentValue());

        Thread.sleep(1000); // the row takes one tap a second
        create.dataBinding.documentLayout.performClick();
        // The second picker is only inspected, so no result is handed back from it.
        documents = openHandouts(AppDriver.nextIntent(), "Physics", "Waves");
        View root = documents.getWindow().getDecorView();
        assertTrue(handoutBox(root, "Waves").isChecked());
        assertFalse(handoutBox(root, "Newton's laws").isChecked()); // h3 is only a part of h31
    }

    /** Starts the document picker the create screen asked for and opens a subject's handouts. */
    private static Activity openHandouts(Intent request, String subject, String handout) {
        // Subjects and their handouts load after the screen starts, so each is waited for, up to 5
        // s, before the click and before returning.
        Activity documents = AppDriver.start(request);
        AppDriver.waitForText(documents, subject, 5000);
        AppDriver.click(documents, subject);
        AppDriver.waitForText(documents, handout, 5000);
        return documents;
    }

    /** The checkbox of the shown handout row with that name. */
    private static CheckBox handoutBox(View root, String name) {
        // Goes two parents up from the name's TextView and takes that row's first child as its
        // checkbox; if no shown view has the name, find returns null and this throws.
        return (CheckBox) ((ViewGroup) AppDriver.find(root, name).getParent().getParent()).getChildAt(0);
    }
}
