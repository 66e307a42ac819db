package com.example.maomaoshare.activity.message;

import static com.example.maomaoshare.AppTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.example.maomaoshare.R;
import com.example.maomaoshare.jpush.TestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The IM screens through their rong:// links, as the IM SDK starts them, and jpush.TestActivity. */
@RunWith(RobolectricTestRunner.class)
public class MessageScreensTest {

    @Test
    public void conversationScreensOpenThroughTheirLinks() {
        // The title is Uri-encoded so the Chinese text survives as a query parameter.
        android.app.Activity chat = open("rong://com.example.maomaoshare/conversation/private?targetId=600123&title=" + Uri.encode("懋懋商城旗舰店客服"));
        assertEquals(ConversationActivity.class, chat.getClass());
        // The nine-character title is cut to its first six characters followed by "...".
        assertEquals("懋懋商城旗舰...", text(chat, R.id.m_actionbar_title));

        android.app.Activity list = open("rong://com.example.maomaoshare/conversationlist");
        assertEquals(ConversationListActivity.class, list.getClass());
        assertEquals("消息", text(list, R.id.m_actionbar_title));
    }

    @Test
    public void pushTestScreenShowsItsText() {
        TestActivity screen = launch(TestActivity.class);
        assertEquals("推送消息", text(screen, R.id.m_text_text));
    }

    private static android.app.Activity open(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        ResolveInfo target = context().getPackageManager().resolveActivity(intent, 0);
        // A link that no activity is declared for fails here, and the link itself is the failure
        // message.
        assertNotNull(link, target);
        // Making the intent explicit gives the built activity the same intent that the resolution
        // picked.
        intent.setClassName(context(), target.activityInfo.name);
        try {
            return Robolectric.buildActivity(Class.forName(target.activityInfo.name).asSubclass(android.app.Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            // An unloadable class name fails the test rather than adding a checked exception to
            // every caller.
            throw new AssertionError(e);
        }
    }
}
