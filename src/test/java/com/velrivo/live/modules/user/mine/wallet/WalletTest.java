/*
 * Tests the lecturer's wallet through the mine tab against a fresh backend. It covers when the
 * wallet row shows, binding a bank card with an SMS code, and a withdrawal that is refused and
 * then retried. The helpers wait for the row and the balance, answer the app's CustomDialog, and
 * wait a fixed time where a refusal changes nothing on screen. SMS codes are read straight from
 * the Store, and each test checks the Store as well as the screen.
 */
package com.velrivo.live.modules.user.mine.wallet;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.velrivo.live.AppDriver;
import com.velrivo.live.AppTestRunner;
import com.velrivo.live.R;
import com.velrivo.live.databinding.FragmentHomemineBinding;
import com.velrivo.live.widget.dialog.CustomDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class WalletTest {

    /**
     * Logs in as the seed lecturer (the mine tab shows the wallet row to lecturers once the
     * organisation's reward privilege is confirmed) and opens the wallet.
     */
    private static UserWalletActivity wallet() {
        final FragmentHomemineBinding mine = AppDriver.mineTab("13800000002", "lect123", 2);
        // The row appears only after a reply, so it is polled rather than checked once.
        AppDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() { return mine.minePersonAccount.getVisibility() == View.VISIBLE; }
        }, 5000);
        mine.minePersonAccount.performClick();
        final UserWalletActivity wallet = (UserWalletActivity) AppDriver.next(5000);
        AppDriver.waitUntil(new Callable<Boolean>() {
            // A non-empty balance text means the wallet data has arrived.
            public Boolean call() { return wallet.dataBinding.tvMoneyNumber.length() > 0; }
        }, 5000);
        return wallet;
    }

    /** Waits for the app's CustomDialog on that screen, then taps its button. */
    private static void answer(final FragmentActivity activity, String button) {
        // The dialog comes after a request, so it is waited for rather than looked up once.
        AppDriver.click(AppDriver.waitForFragment(activity, CustomDialog.class, 5000).getDialog().getWindow().getDecorView(), button);
    }

    /** Gives the reward request, which changes nothing visible when it says no, time to answer. */
    private static void settle() {
        // The 1500 ms deadline is fixed before polling, so the condition turns true after about
        // 1.5 s and waitUntil's 5000 ms limit is never reached; the main looper keeps running
        // meanwhile.
        final long end = System.currentTimeMillis() + 1500;
        AppDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() { return System.currentTimeMillis() > end; }
        }, 5000);
    }

    @Test
    public void walletRowNeedsTheRewardPrivilegeAndALecturer() {
        Store store = AppDriver.freshBackend();
        // With the reward privilege off, even the lecturer gets no wallet row.
        store.setReward(false);
        FragmentHomemineBinding lecturer = AppDriver.mineTab("13800000002", "lect123", 2);
        settle();
        assertEquals(View.GONE, lecturer.minePersonAccount.getVisibility());

        // Logs out from the settings screen and follows the app to the screen it opens next, so
        // the teacher's login starts clean.
        lecturer.minePersonSetting.performClick();
        AppDriver.click(AppDriver.next(5000), "退出登录");
        AppDriver.next(5000);
        store.setReward(true);
        FragmentHomemineBinding teacher = AppDriver.mineTab("13800000001", "teach123", 5);
        settle();
        // With the privilege on, a teacher still gets no wallet row.
        assertEquals(View.GONE, teacher.minePersonAccount.getVisibility());
    }

    @Test
    public void walletWithoutCardOffersBindingAndBindsOneWithTheSmsCode() {
        Store store = AppDriver.freshBackend();
        UserWalletActivity wallet = wallet();
        // 56.00 is the seed lecturer's balance; the currency suffix is stripped before comparing.
        assertEquals("56.00", wallet.dataBinding.canFetchNumber.getText().toString().replace("元", ""));
        assertEquals("0.00元", wallet.dataBinding.haveFetchNumber.getText().toString());

        wallet.dataBinding.fetchMoneyLayout.performClick();
        // With no card bound, tapping withdraw offers to bind one instead.
        answer(wallet, "绑定银行卡");
        BindBankcardActivity bind = (BindBankcardActivity) AppDriver.next(5000);
        bind.dataBinding.etName.setText("Li Ming");
        bind.dataBinding.etIDNumber.setText("110101199001011234");
        bind.dataBinding.linChooseBank.performClick();
        Dialog banks = ShadowDialog.getLatestDialog();
        // Confirming the bank picker unchanged keeps its preselected bank, which the Store later
        // records as b2.
        banks.findViewById(R.id.finish).performClick();
        assertEquals("CCB", bind.dataBinding.tvChooseBank.getText().toString());
        bind.dataBinding.etCardNumber.setText("6222020000001234");
        bind.dataBinding.etPhoneNumber.setText("13800000002");
        // Confirm does not take the click before a code has been requested.
        assertFalse(AppDriver.click(bind, "确定"));
        assertTrue(AppDriver.click(bind, "获取验证码"));
        AppDriver.waitForToast("已向手机号138****0002发送短信验证码，请注意查收", 5000);
        // Reads the code the backend issued for this phone under the BIND_CARD purpose.
        bind.dataBinding.etCode.setText(store.smsCode("13800000002", "BIND_CARD"));
        assertTrue(AppDriver.click(bind, "确定"));
        answer(bind, "确定");
        assertTrue(bind.isFinishing());
        Map<?, ?> card = (Map<?, ?>) ((List<?>) store.user("13800000002", 2).get("cards")).get(0);
        assertEquals("b2", card.get("bankId"));
        assertEquals("6222020000001234", card.get("accountNo"));
    }

    @Test
    public void withdrawalIsSignedAndListedAndARefusedOneCanBeRetried() {
        Store store = AppDriver.freshBackend();
        // A seeded card makes withdraw open the draw screen directly instead of the bind offer.
        store.bindCard("13800000002", 2, "6222020000001234", "Li Ming");
        UserWalletActivity wallet = wallet();
        wallet.dataBinding.fetchMoneyLayout.performClick();
        DrawMoneyActivity draw = (DrawMoneyActivity) AppDriver.next(5000);
        AppDriver.waitForText(draw, "尾号1234储蓄卡", 5000);
        draw.dataBinding.etFetchNumber.requestFocus();
        // Neither "." nor the amount 5 with a hand-typed code gets either button's click taken, so
        // no request goes out.
        draw.dataBinding.etFetchNumber.setText(".");
        assertFalse(AppDriver.click(draw, "获取验证码"));
        draw.dataBinding.etFetchNumber.setText("5");
        draw.dataBinding.etCode.setText("123456");
        assertFalse(AppDriver.click(draw, "确定"));
        draw.dataBinding.etCode.setText("");
        draw.dataBinding.etFetchNumber.requestFocus();
        draw.dataBinding.etFetchNumber.setText("20");
        assertTrue(AppDriver.click(draw, "获取验证码"));
        AppDriver.waitForToast("已向手机号138****0002发送短信验证码，请注意查收", 5000);
        draw.dataBinding.etCode.setText(store.smsCode("13800000002", "WITHDRAW"));
        assertTrue(AppDriver.click(draw, "确定"));
        answer(draw, "确定");
        // 56 − 20 = 36.0, stored as a number.
        assertEquals(36.0, store.user("13800000002", 2).get("balance"));
        AppDriver.waitForText(wallet, "36.00元", 5000);
        // The wallet's withdrawn total now shows the 20.
        assertTrue(AppDriver.texts(wallet).contains("20.00元"));

        wallet.dataBinding.fetchDetailLayout.performClick();
        DrawMoneyListActivity list = (DrawMoneyListActivity) AppDriver.next(5000);
        AppDriver.waitForText(list, "提现", 5000);
        AppDriver.click(list, "提现");
        Intent open = AppDriver.nextIntent();
        // Refusing before the detail screen starts means it loads the refused state; transactId
        // comes from the list's intent.
        store.refuseTransfer(open.getStringExtra("transactId"), "账户名不符");
        DrawMoneyDetailActivity detail = (DrawMoneyDetailActivity) AppDriver.start(open);
        AppDriver.waitForText(detail, "账户名不符", 5000);
        assertEquals("提现失败", detail.dataBinding.tvPro3.getText().toString());
        assertEquals(View.GONE, detail.dataBinding.layout4.getVisibility());
        AppDriver.click(detail, "重新提现");
        assertTrue(AppDriver.next(5000) instanceof DrawMoneyActivity);
        // Retrying opens a new draw screen and finishes both the list and the detail behind it.
        assertTrue(list.isFinishing() && detail.isFinishing());
        // The refused 20 is back: 36 + 20 = 56.00元.
        AppDriver.waitForText(wallet, "56.00元", 5000);
    }
}
