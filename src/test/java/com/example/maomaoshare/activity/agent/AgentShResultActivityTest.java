/*
 * Checks the agent result screen when it is started directly with an address extra. Before that,
 * an application for the same area is posted and approved on the server. Tapping the clickable
 * span in the screen's text must reveal the hidden password form. Submitting two matching
 * passwords must toast success and start the agent login screen. A final agent login over HTTP
 * with the new password must echo the area, which shows the password was stored for that address.
 */
package com.example.maomaoshare.activity.agent;

import static com.example.maomaoshare.AppTestSupport.click;
import static com.example.maomaoshare.AppTestSupport.context;
import static com.example.maomaoshare.AppTestSupport.post;
import static com.example.maomaoshare.AppTestSupport.type;
import static com.example.maomaoshare.activity.friends.Friends.signIn;
import static com.example.maomaoshare.activity.friends.Friends.user;
import static com.example.maomaoshare.activity.friends.Friends.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.example.maomaoshare.R;
import com.example.utils.http.params.RequestParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.AppServer;
import standin.FriendRoutes;

@RunWith(RobolectricTestRunner.class)
public class AgentShResultActivityTest {

    /** Nothing in the app opens this screen; started with the area of an approved application it still works. */
    @Test
    public void theSpanRevealsTheFormWhichSetsTheLoginPassword() throws Exception {
        // signIn skips the registration screens; the returned user carries the mmtoken that the
        // direct posts need.
        AppServer.User me = signIn(user("13700000801"));
        post("https://shop.example/mobile.php?s=/MoneyLogtwo/apiagentApply",
                RequestParams.agentSq(me.get("mmtoken"), "赵六", "13800138003", "广东省-广州市-天河区"));
        // The user is new, so the only application listed is the one just posted, and passing true
        // approves it.
        FriendRoutes.review(FriendRoutes.applications(me.id).get(0), true, "");
        AgentShResultActivity result = Robolectric.buildActivity(AgentShResultActivity.class,
                new Intent(context(), AgentShResultActivity.class).putExtra("address", "广东省-广州市-天河区")).setup().get();
        View form = result.findViewById(R.id.m_ash_result_setting_layout);
        assertEquals(View.GONE, form.getVisibility());
        TextView text = (TextView) result.findViewById(R.id.m_ash_result_text);
        Spanned spanned = (Spanned) text.getText();
        // A span has no tap position to simulate, so its onClick is called with the TextView, as a
        // tap on it would.
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(text);
        assertEquals(View.VISIBLE, form.getVisibility());
        type(result, R.id.m_ash_result_password, "agent123");
        type(result, R.id.m_ash_result_next_pass, "agent123");
        // The passwords match, so the form is sent rather than refused on the screen.
        click(result, R.id.m_ash_result_btn);
        AgentLoginActivity login = open(AgentLoginActivity.class);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(login != null);
        String answer = post("https://shop.example/mobile.php?s=/MoneyLogtwo/apiagent",
                RequestParams.agentLogin(me.get("mmtoken"), "agent123", "广东省-广州市-天河区"));
        // The same address must come back in the login answer, tying the new password to the
        // approved area.
        assertTrue(answer, answer.contains("\"address\":\"广东省-广州市-天河区\""));
    }
}
