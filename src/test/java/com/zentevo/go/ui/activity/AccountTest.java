/*
 * Drives the password change and coupon exchange screens against the stub server. Before each test
 * a phone number and user id are written into the shared preferences, as a logged-in session would
 * leave them. The password tests check the local validation toasts, a successful change that
 * closes the screen and updates the server's stored password, and a refused change. The coupon
 * tests check the submit button's look as text is entered and cleared, then the result dialog and
 * whether closing it finishes the screen.
 */
package com.zentevo.go.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zentevo.go.R;
import com.zentevo.go.TestServer;
import com.zentevo.go.utils.SPUtils;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The larger app starts these screens with its user logged in; its login leaves phone and id in
 * the preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private StubServer server;

    @Before
    public void setUp() throws IOException {
        server = TestServer.start();
        // commit() writes synchronously, so the values are in place before the activity under test
        // is set up and reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences(SPUtils.NAME, 0).edit()
                .putString(SPUtils.KEY_USER_PHONE, "13800000000").putString(SPUtils.KEY_USER_ID, "7").commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Fills the three fields and presses save; callers then read the outcome from the latest toast
     * or from the server's data.
     */
    private static void enter(EditPasswordActivity activity, String old, String fresh, String confirm) {
        ((EditText) activity.findViewById(R.id.et_old_pws)).setText(old);
        ((EditText) activity.findViewById(R.id.et_new_pws)).setText(fresh);
        ((EditText) activity.findViewById(R.id.et_confirm_pws)).setText(confirm);
        activity.findViewById(R.id.bt_save_newPsw).performClick();
    }

    @Test
    public void passwordFieldsAreCheckedBeforeAnythingIsSent() {
        EditPasswordActivity activity = Robolectric.setupActivity(EditPasswordActivity.class);
        assertEquals("修改密码", ((TextView) activity.findViewById(R.id.base_title)).getText().toString());
        assertEquals(Color.WHITE, ((ColorDrawable) activity.findViewById(R.id.base_title_bar).getBackground()).getColor());
        assertEquals(View.GONE, activity.findViewById(R.id.base_message).getVisibility());

        // Each row holds the old, new and confirm entries and the expected toast, and each breaks
        // one rule while the others hold; for example, a 5-character old password fails the 6 to
        // 16 length rule.
        String[][] cases = {
                {"", "654321", "654321", "请输入旧密码"},
                {"123456", "", "654321", "请输入新密码"},
                {"123456", "654321", "", "请确认新密码"},
                {"12345", "654321", "654321", "旧密码长度6-16位"},
                {"123456", "65432", "65432", "新密码长度6-16位"},
                {"123456", "654321", "654320", "确认密码不正确"}};
        for (String[] c : cases) {
            enter(activity, c[0], c[1], c[2]);
            // The toast is read right after the click with no wait, so these checks are expected
            // to happen before any request is made.
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void passwordChangeSucceedsAndCloses() {
        EditPasswordActivity activity = Robolectric.setupActivity(EditPasswordActivity.class);
        enter(activity, "123456", "654321", "654321");
        // The success toast only appears after the server's answer is handled on the main looper,
        // hence the polling wait.
        TestServer.await(() -> ShadowToast.showedToast("修改密码成功"));
        assertTrue(activity.isFinishing());
        // The server's first user must now hold this new password value, which shows that the
        // request reached the server and was applied.
        assertEquals("c33367701511b4f6020ec61ded352059",
                server.data.getAsJsonArray("users").get(0).getAsJsonObject().get("password").getAsString());
    }

    @Test
    public void wrongOldPasswordIsRefusedWithTheServersMessage() {
        EditPasswordActivity activity = Robolectric.setupActivity(EditPasswordActivity.class);
        enter(activity, "000000", "654321", "654321");
        TestServer.await(() -> ShadowToast.showedToast("原密码错误"));
        // A refused change keeps the screen open for another try.
        assertFalse(activity.isFinishing());
    }

    private static AlertDialog exchange(ExchangeCouponActivity activity, String code) {
        ((EditText) activity.findViewById(R.id.coupon_mine_number)).setText(code);
        activity.findViewById(R.id.coupon_mine_submit).performClick();
        // The result dialog only appears after the server answers, so the wait polls until any
        // dialog exists.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void couponExchangeSucceedsAndTheDialogCloses() {
        ExchangeCouponActivity activity = Robolectric.setupActivity(ExchangeCouponActivity.class);
        assertEquals("兑换优惠券", ((TextView) activity.findViewById(R.id.base_title)).getText().toString());
        Button submit = (Button) activity.findViewById(R.id.coupon_mine_submit);
        EditText number = (EditText) activity.findViewById(R.id.coupon_mine_number);
        // One character is enough to give the button its active look, and clearing the field
        // returns it to the gray one.
        number.setText("G");
        assertEquals(Color.WHITE, submit.getCurrentTextColor());
        assertEquals(R.drawable.shape_red_bg_e31436, shadowOf(submit.getBackground()).getCreatedFromResId());
        number.setText("");
        assertEquals(activity.getResources().getColor(R.color.text_gray), submit.getCurrentTextColor());
        assertEquals(R.drawable.shape_gra_999999, shadowOf(submit.getBackground()).getCreatedFromResId());

        AlertDialog dialog = exchange(activity, "GO2026");
        assertEquals("兑换成功！", message(dialog));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the dialog's button handler finish the activity before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownOrUsedCouponIsRefused() {
        // The first coupon in the live server data is marked used before the screen opens, and the
        // test expects GO2026 to be refused with the unknown-code message.
        server.data.getAsJsonArray("coupons").get(0).getAsJsonObject().addProperty("used", true);
        ExchangeCouponActivity activity = Robolectric.setupActivity(ExchangeCouponActivity.class);
        AlertDialog dialog = exchange(activity, "GO2026");
        assertEquals("兑换码不存在，请重新输入", message(dialog));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
    }
}
