/*
 * Robolectric test that drives the app from its launcher activity through the splash screen, any
 * guide pages and login, dumping each screen via show. run moves between screens with
 * AppTestSupport.next, whose result may be null. It stops early when app.mobile is unset or the
 * first screen after these is not LoginActivity. The password step posts to the server directly,
 * clears stored preferences, then logs in through the UI and asserts that MainActivity opens.
 */
package com.example.maomaoshare;

import static com.example.maomaoshare.AppTestSupport.click;
import static com.example.maomaoshare.AppTestSupport.context;
import static com.example.maomaoshare.AppTestSupport.homeLoaded;
import static com.example.maomaoshare.AppTestSupport.idleFor;
import static com.example.maomaoshare.AppTestSupport.next;
import static com.example.maomaoshare.AppTestSupport.server;
import static com.example.maomaoshare.AppTestSupport.type;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.maomaoshare.login.LoginActivity;
import com.example.utils.UserInfo;
import com.example.utils.http.params.RequestParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The app's start command (README): starts the stand-in app server, launches the manifest's launcher
 * activity under Robolectric and lets it run (splash, guide pages on a first start, login), printing
 * each screen's text and writing it as a PNG to target/screens/. With -Dapp.mobile=<phone> it also
 * registers that number (the SMS code the stand-in prints) and shows home; with -Dapp.password=<pw>
 * it then sets that login password, logs out and logs in with the system number and the password.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRun {
    /**
     * Counter for screenshot file names, incremented before use so the first file is numbered 01.
     */
    private int mShot = 0;

    @Test
    public void run() throws Exception {
        // Called first so the server exists before the launcher activity makes any request.
        server();
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        assertNotNull("no launcher activity in the manifest", launch);
        Activity screen = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        show(screen);
        screen = next(screen, 10000);
        // The guide screen is recognised by its view pager. When that pager is absent, this block
        // is skipped.
        if (screen != null && screen.findViewById(R.id.m_vp_viewpager) != null) {
            show(screen);
            ViewPager pager = screen.findViewById(R.id.m_vp_viewpager);
            // Jumps straight to the last guide page, where the start text is shown, then lets 500
            // ms pass for the page change.
            pager.setCurrentItem(pager.getAdapter().getCount() - 1);
            idleFor(500);
            show(screen);
            click(screen, R.id.m_vp_start_text);
            screen = next(screen, 10000);
        }
        assertNotNull("the app stopped on the splash or guide screen", screen);
        show(screen);

        String mobile = System.getProperty("app.mobile", "");
        // Without a phone number, or when the app opened on a screen other than login, the run
        // ends here.
        if (mobile.isEmpty() || !(screen instanceof LoginActivity)) {
            return;
        }
        Activity home = AppTestSupport.register((LoginActivity) screen, mobile);
        homeLoaded(home);
        show(home);

        String password = System.getProperty("app.password", "");
        if (password.isEmpty()) {
            return;
        }
        // Sets the password directly through the API with the new user's token, passing the
        // password twice.
        System.out.println("set login password: " + AppTestSupport.post("https://api.example/mobile.php?s=/Usertwo/apipassSet",
                RequestParams.getSetLogin(UserInfo.getMmtoken(home), "", password, password)));
        // Acts as the log-out step before LoginActivity is launched afresh.
        AppTestSupport.clearPrefs();
        LoginActivity login = AppTestSupport.launch(LoginActivity.class);
        // The login field takes the username the server recorded for this mobile number, not the
        // number itself.
        type(login, R.id.m_login_mobile_edittext, server().findUser("mobile", mobile).get("username"));
        type(login, R.id.m_login_mobile_pass, password);
        show(login);
        click(login, R.id.m_login_btn);
        home = next(login, 10000);
        // A null from next also fails this check.
        assertTrue("password login did not open home", home instanceof MainActivity);
        homeLoaded(home);
        show(home);
    }

    /** Prints the screen's name and visible text and writes it to target/screens/NN-Screen.png. */
    private void show(Activity screen) throws Exception {
        // Lets pending UI work settle for 300 ms before text is read and the view drawn.
        idleFor(300);
        View root = screen.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collect(root, text);
        System.out.println("== screen: " + screen.getClass().getName());
        System.out.println(text.toString().trim());
        // A decor view that was never laid out has zero width, and Bitmap.createBitmap would throw
        // for it, so only the text is printed.
        if (root.getWidth() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Files are numbered in the order screens are shown, for example 03-LoginActivity.png.
        File file = new File(dir, String.format("%02d-%s.png", ++mShot, screen.getClass().getSimpleName()));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   png: " + file.getPath());
    }

    private static void collect(View view, StringBuilder text) {
        // A hidden view and all its descendants are skipped, because isShown checks every
        // ancestor.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            String value = tv.getText().toString();
            // An empty EditText shows its hint in brackets, so blank input fields still appear in
            // the dump.
            if (value.isEmpty() && tv instanceof EditText && tv.getHint() != null) {
                value = "[" + tv.getHint() + "]";
            }
            if (!value.trim().isEmpty()) {
                text.append(value.trim()).append(" | ");
            }
        }
        if (view instanceof ViewGroup) {
            // Depth-first traversal, so text prints in view-tree order separated by " | ".
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
