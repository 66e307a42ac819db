/*
 * Sends requests through OkHttpUtil to the test server and records which IUpdateUI callback
 * answers, together with whether it ran on the main looper. The two tests differ only in the
 * reply: a failure code from a login request, and two replies that cannot be read as success. The
 * recorded strings are compared as a whole list, so a missing, extra or out-of-order callback
 * shows in the assertion.
 */
package com.example.utils.http;

import static com.example.maomaoshare.AppTestSupport.context;
import static com.example.maomaoshare.AppTestSupport.idleUntil;
import static com.example.maomaoshare.AppTestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How a reply is sorted into success, failCode and error, and on which thread it is answered. */
@RunWith(RobolectricTestRunner.class)
public class OkHttpUtilTest {
    /**
     * CopyOnWriteArrayList because callbacks are added from whatever thread answers, while the
     * test thread polls the list.
     */
    private final List<String> got = new CopyOnWriteArrayList<>();

    private IUpdateUI record() {
        return new IUpdateUI() {
            @Override
            public void success(String data) {
                got.add("success" + thread());
            }

            @Override
            public void failCode(CodeMsgBean data) {
                got.add("failCode " + data.getMsg() + thread());
            }

            @Override
            public void error(String data) {
                got.add("error " + data + thread());
            }
        };
    }

    /**
     * The current looper is compared with the main looper; a thread without a looper gets null and
     * counts as a worker.
     */
    private static String thread() {
        return Looper.myLooper() == Looper.getMainLooper() ? " (main)" : " (worker)";
    }

    @Test
    public void uploadAnswersOnTheMainThreadWithTheHelpersOwnMarkers() {
        server();
        // Another helper with its own fail code leaves this one's markers alone.
        new OkHttpUtil(context(), "\"code\":1002", record());
        Map<String, String> params = new HashMap<>();
        params.put("username", "nobody");
        // The request is a login for an unknown username, with a null file list and the field name
        // "img"; the server's message 账号不存在 must arrive through failCode.
        new OkHttpUtil(context(), record()).postFile("https://app.example/mobile.php?s=/Indextwo/apiLogin", params, (List<File>) null, "img", false);
        assertTrue(idleUntil(() -> !got.isEmpty(), 10000));
        // Exactly one callback is expected: failCode, on the main thread.
        assertEquals("[failCode 账号不存在 (main)]", got.toString());
    }

    @Test
    public void replyWithoutMarkerOrUnreadableFailureIsAnError() {
        OkHttpUtil http = new OkHttpUtil(context(), record());
        // "hello" carries no code marker at all.
        http.get("https://app-server.example" + server().saveFile("plain.txt", "hello".getBytes(StandardCharsets.UTF_8)), false);
        // This reply starts like a code but cannot be parsed as a failure; it must still end in
        // error rather than failCode.
        http.get("https://app-server.example" + server().saveFile("bad.txt", "\"code\":100 oops".getBytes(StandardCharsets.UTF_8)), false);
        // Both requests are queued before waiting, and both expected entries are identical, so the
        // order of the two answers does not matter.
        assertTrue(idleUntil(() -> got.size() == 2, 10000));
        assertEquals("[error 网络不给力，重新刷新试试 (main), error 网络不给力，重新刷新试试 (main)]", got.toString());
    }
}
