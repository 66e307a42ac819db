/*
 * Turns the voice switch off on SetMessageActivity and saves with the action-bar finish button. It
 * then checks the AppServer user, the locally stored voice value and a second visit. The push
 * switch is left on, so it must stay "1" on the server and stay checked when the screen opens
 * again.
 */
package com.example.maomaoshare.activity.setting;

import static com.example.maomaoshare.AppTestSupport.*;
import static com.example.maomaoshare.activity.setting.SettingFixtures.*;
import static org.junit.Assert.*;

import android.widget.CompoundButton;

import com.example.maomaoshare.R;
import com.example.utils.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.AppServer;

/** Voice and push switches saved on the server and locally, and shown again on the next visit. */
@RunWith(RobolectricTestRunner.class)
public class SetMessageTest {

    @Test
    public void switchesAreSavedAndShownAgain() throws Exception {
        AppServer.User user = signIn("13900139131");
        SettingActivity setting = launch(SettingActivity.class);
        click(setting, R.id.m_setting_message);
        SetMessageActivity screen = next(setting, SetMessageActivity.class);
        CompoundButton voice = screen.findViewById(R.id.m_setmessage_yybutton);
        // A freshly registered user starts with voice switched on.
        assertTrue(voice.isChecked());
        voice.setChecked(false);
        click(screen, R.id.m_actionbar_finish);
        // The save goes to the server; both the toast and the screen's finish are waited for, up
        // to 10 s each.
        assertTrue(toast("设置成功") && idleUntil(screen::isFinishing, 10000));
        assertEquals("0", user.get("voice"));
        assertEquals("1", user.get("push"));
        assertEquals("0", UserInfo.getVoice(context()));

        click(setting, R.id.m_setting_message);
        SetMessageActivity again = next(setting, SetMessageActivity.class);
        // The second visit must show voice off and push still on.
        assertFalse(((CompoundButton) again.findViewById(R.id.m_setmessage_yybutton)).isChecked());
        assertTrue(((CompoundButton) again.findViewById(R.id.m_setmessage_fxbutton)).isChecked());
    }
}
