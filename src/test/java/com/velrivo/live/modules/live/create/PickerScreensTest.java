/*
 * Covers the title and summary picker, the permission picker and the teacher picker. Each is
 * started for a result from a new create form, and its result is handed back to the form by
 * AppDriver.returnResult. The form's texts and view model are checked only once, after all three
 * results, so each request code must bring its result to its own field. The template preview is
 * then started on its own and checked for its image and its back button.
 */
package com.velrivo.live.modules.live.create;

import android.app.Activity;
import android.content.Intent;

import com.velrivo.live.AppDriver;
import com.velrivo.live.AppTestRunner;
import com.velrivo.live.R;
import com.velrivo.live.databinding.ActivityTemplatePreViewBinding;
import com.velrivo.live.databinding.ActivityTitleObbBinding;
import com.velrivo.live.modules.home.HomeActivity;
import com.velrivo.live.modules.live.create.choice.LivePermissionActivity;
import com.velrivo.live.modules.live.create.choice.TemplatePreViewActivity;
import com.velrivo.live.modules.live.create.choice.TitleObbActivity;
import com.velrivo.live.modules.live.live.teacherlist.TeacherListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The pickers no code starts, started by their intents for the results CreateLivePresenter takes.
 */
@RunWith(AppTestRunner.class)
public class PickerScreensTest {

    /**
     * The parent first records the request code, then AppDriver.start launches the intent the
     * parent fired and returns the activity. This lets returnResult later give the picker's intent
     * back to this same parent.
     */
    private static Activity startForResult(Activity parent, Intent intent, int requestCode) {
        parent.startActivityForResult(intent, requestCode);
        return AppDriver.start(AppDriver.nextIntent());
    }

    @Test
    public void pickerScreensReturnTheirChoiceToTheForm() {
        AppDriver.freshBackend();
        ((HomeActivity) AppDriver.login("13800000001", "teach123", 5)).dataBinding.createButton.performClick();
        CreateLiveActivity create = (CreateLiveActivity) AppDriver.next(5000);

        // The "title" extra fills the picker's title field in advance, which the assertion below
        // checks.
        Activity title = startForResult(create, new Intent(create, TitleObbActivity.class).putExtra("title", "Optics"), 1);
        ActivityTitleObbBinding titleBinding = AppDriver.binding(title);
        assertEquals("Optics", titleBinding.titleMultiEt.getText().toString());
        titleBinding.titleMultiEt.setText("Optics 2");
        titleBinding.obbMultiEt.setText("Lenses and mirrors");
        AppDriver.click(title, "保存");
        // The title picker's intent is handed back as the result. Both edited fields reappear on
        // the form below, as title text and as the view model's obb.
        AppDriver.returnResult(create, title.getIntent(), title);

        Activity permission = startForResult(create, new Intent(create, LivePermissionActivity.class), 2);
        // Tapping the class row selects the class-only permission, whose label appears among the
        // form's texts below.
        permission.findViewById(R.id.class_layout).performClick();
        AppDriver.returnResult(create, permission.getIntent(), permission);

        Activity teachers = startForResult(create, new Intent(create, TeacherListActivity.class), 7);
        // The teacher list is loaded from the backend, so the test waits for the name to show
        // before it taps it.
        AppDriver.waitForText(teachers, "Li Ming", 5000);
        AppDriver.click(teachers, "Li Ming");
        AppDriver.returnResult(create, teachers.getIntent(), teachers);

        assertTrue(AppDriver.texts(create).containsAll(Arrays.asList("Optics 2", "Li Ming", "仅班级成员")));
        assertEquals("Lenses and mirrors", create.dataBinding.getViewModel().getObb());
        // The form displays the chosen teacher's name but keeps the id u2 as its teacher value.
        assertEquals("u2", create.dataBinding.getViewModel().getTeacherValue());

        // The preview is started directly with an image path. Its binding must expose the same
        // path, and its back button must finish it.
        Activity preview = AppDriver.start(new Intent(create, TemplatePreViewActivity.class).putExtra("image", "/web/res/img/live/doc_default.png"));
        ActivityTemplatePreViewBinding previewBinding = AppDriver.binding(preview);
        assertEquals("/web/res/img/live/doc_default.png", previewBinding.getImage());
        previewBinding.back.performClick();
        assertTrue(preview.isFinishing());
    }
}
