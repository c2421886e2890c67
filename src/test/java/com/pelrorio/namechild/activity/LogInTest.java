/*
 * Covers the social and phone log-in screens. UMShareAPI.setAccountForTest decides whether any
 * account answers a social log-in, and the @After resets it. The phone test captures standard
 * output while the code is sent and reads the code from it with codeIn. It then tries a wrong code
 * before the right one. Each successful path stores the log-in through LoginUtils and starts
 * ConfigNameInfoActivity.
 */
package com.pelrorio.namechild.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.pelrorio.namechild.Await;
import com.pelrorio.namechild.R;
import com.pelrorio.namechild.ScreenTest;
import com.pelrorio.namechild.utils.LoginUtils;
import com.rey.material.widget.CheckBox;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class LogInTest extends ScreenTest {
    @After
    public void noAccount() {
        // Cleared after each test so a later test starts with no authorised account.
        UMShareAPI.setAccountForTest(null);
    }

    @Test
    public void weChatAndQqNeedTheAgreementAndLogInTheAccountThatAnswers() {
        UserLogInActivity login = launch(UserLogInActivity.class);
        // A social log-in is refused with a toast until the agreement box is checked.
        click(login, R.id.tv_register_wx);
        assertEquals(login.getString(R.string.tip_agree_policy), toast());

        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        click(login, R.id.tv_register_qq);
        Await.until(() -> toast().startsWith("登录失败"));
        // With no account set, the log-in fails with login_failed, formatted with the reason, and
        // nothing is stored.
        assertEquals(login.getString(R.string.login_failed, "没有已授权的账号"), toast());
        assertTrue(!LoginUtils.isLoggedIn(context));

        click(login, R.id.tv_phone_login);
        assertEquals(UserPhoneLogInActivity.class, started(login));
        // Removes the intent started by the phone link, so the next started() check sees only what
        // the account log-in starts.
        shadowOf(login).getNextStartedActivity();

        // The account's "name" becomes the stored nickname once the log-in succeeds.
        UMShareAPI.setAccountForTest(Map.of("uid", "wx-1", "name", "涵涵妈妈", "iconurl", "http://img.example/1.png"));
        click(login, R.id.tv_register_wx);
        Await.until(() -> LoginUtils.isLoggedIn(context));
        assertEquals("涵涵妈妈", LoginUtils.getNickName(context));
        assertEquals(ConfigNameInfoActivity.class, started(login));
        assertTrue(login.isFinishing());
    }

    @Test
    public void theTextedCodeLogsInAndGoesOnToTheNameInfo() {
        UserPhoneLogInActivity login = launch(UserPhoneLogInActivity.class);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        EditText phone = login.findViewById(R.id.phone);
        phone.setText("1380013800");
        // The ten-digit number is refused as soon as the IME next action leaves the field.
        phone.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        assertEquals(login.getString(R.string.tip_invalid_phone), toast());

        phone.setText("13800138000");
        // Output is captured only while the code is requested, and restored in finally even when
        // the wait fails.
        PrintStream out = System.out;
        ByteArrayOutputStream texted = new ByteArrayOutputStream();
        System.setOut(new PrintStream(texted, true));
        try {
            click(login, R.id.start);
            Await.until(() -> login.getString(R.string.code_sent).equals(toast()));
        } finally {
            System.setOut(out);
        }
        // The send button stays disabled once a code has been sent.
        assertTrue(!login.findViewById(R.id.start).isEnabled());

        EditText code = login.findViewById(R.id.code);
        // Picks six digits that differ from the sent code: 000000, or 111111 when the sent code is
        // 000000.
        code.setText("000000".equals(codeIn(texted)) ? "111111" : "000000");
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Await.until(() -> "验证码不正确".equals(toast()));
        // A wrong code stores no token.
        assertNull(LoginUtils.getToken(context));

        code.setText(codeIn(texted));
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Await.until(() -> LoginUtils.isLoggedIn(context));
        assertEquals("13800138000", LoginUtils.getPhone(context));
        assertEquals(ConfigNameInfoActivity.class, started(login));
    }

    private static String codeIn(ByteArrayOutputStream texted) {
        // Finds the first six-digit code printed after the phone number and a colon; the test
        // fails if none was printed.
        Matcher code = Pattern.compile("13800138000: (\\d{6})").matcher(texted.toString());
        assertTrue(code.find());
        return code.group(1);
    }
}
