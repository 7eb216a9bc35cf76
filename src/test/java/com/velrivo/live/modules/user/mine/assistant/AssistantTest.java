/*
 * A teacher logs in against a fresh local backend and opens the assistant list from the mine tab.
 * The test then adds an assistant, opens one read-only and deletes another. Each step checks both
 * the rows shown in the list container and the backend's Store. The add screen is started by hand
 * from the captured intent, and its result is handed back with returnResult before the list is
 * checked for the new row.
 */
package com.velrivo.live.modules.user.mine.assistant;

import android.content.Intent;

import com.velrivo.live.AppDriver;
import com.velrivo.live.AppTestRunner;
import com.velrivo.live.widget.dialog.CustomDialog;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;
import java.util.concurrent.Callable;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class AssistantTest {

    /**
     * Polls for up to 5 s until the visible texts under the container equal the given rows exactly
     * and in order, so an extra or leftover row keeps it waiting until it times out.
     */
    private static void waitForRows(final AssistantSettingActivity list, final String... rows) {
        AppDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return AppDriver.texts(list.dataBinding.assistantContainer).equals(Arrays.asList(rows));
            }
        }, 5000);
    }

    @Test
    public void teacherListsAddsOpensAndDeletesAssistants() {
        Store store = AppDriver.freshBackend();
        // User type 5 is how the seed teacher logs in; the wallet tests log the lecturer in with
        // 2.
        AppDriver.mineTab("13800000001", "teach123", 5).minePersonAssistant.performClick();
        AssistantSettingActivity list = (AssistantSettingActivity) AppDriver.next(5000);
        waitForRows(list, "姓名:Zhao Lei");

        list.dataBinding.assistantAddBt.performClick();
        // The request intent is kept because returnResult later pairs it with the add screen's
        // result.
        Intent request = AppDriver.nextIntent();
        final AssistantEditActivity add = (AssistantEditActivity) AppDriver.start(request);
        add.databinding.assistantName.setText("Sun Qi");
        add.databinding.assistantPhone.setText("13800000003");
        // 13800000003 is the seeded Zhao Lei's phone, which is why the first save is refused with
        // the duplicate toast and the screen stays open.
        assertTrue(AppDriver.click(add, "保存"));
        AppDriver.waitForToast("该手机号已在助教列表中", 5000);
        add.databinding.assistantPhone.setText("13800000009");
        AppDriver.click(add, "保存");
        // Finishing the add screen is the sign that the second save succeeded.
        AppDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() { return add.isFinishing(); }
        }, 5000);
        assertEquals("Sun Qi", store.user("13800000009", 10).get("realName"));
        AppDriver.returnResult(list, request, add);
        waitForRows(list, "姓名:Zhao Lei", "姓名:Sun Qi");

        // A row opens its assistant's details (the code shows them read-only: no save, fields disabled).
        AppDriver.click(list, "姓名:Sun Qi");
        AssistantEditActivity details = (AssistantEditActivity) AppDriver.start(AppDriver.nextIntent());
        assertEquals("Sun Qi", details.databinding.assistantName.getText().toString());
        assertEquals("13800000009", details.databinding.assistantAccount.getText().toString());
        assertFalse(details.databinding.assistantName.isEnabled());
        details.finish();

        AppDriver.click(list, "编辑");
        AppDriver.click(list, "姓名:Zhao Lei");
        // Edit mode turns a row tap into a selection, and the delete button's label counts the
        // selected rows, here one.
        AppDriver.click(list, "删除(1)");
        CustomDialog confirm = AppDriver.fragment(list, CustomDialog.class);
        AppDriver.click(confirm.getDialog().getWindow().getDecorView(), "确定");
        waitForRows(list, "姓名:Sun Qi");
        // Only the selected assistant is gone from the Store; the new one remains.
        assertNull(store.user("13800000003", 10));
        assertNotNull(store.user("13800000009", 10));
    }
}
