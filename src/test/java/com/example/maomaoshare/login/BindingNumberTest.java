/*
 * Robolectric test of the binding screen a new WeChat identity reaches from login. open() builds
 * the screen with a token bean and nickname as the login screen would. The test first creates a
 * new account, then binds a second identity to an existing account by system number and password.
 * Both paths must leave the right user's mmtoken in UserInfo.
 */
package com.example.maomaoshare.login;

import static com.example.maomaoshare.AppTestSupport.*;
import static com.example.maomaoshare.activity.setting.SettingFixtures.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.example.bean.WeiXinLoginGetTokenBean;
import com.example.maomaoshare.MainActivity;
import com.example.maomaoshare.R;
import com.example.utils.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.AppServer;

/** Binding a WeChat identity to a new account or to an existing one. */
@RunWith(RobolectricTestRunner.class)
public class BindingNumberTest {

    @Test
    public void newAccountThenExistingAccount() throws Exception {
        server();
        BindingNumberActivity create = open("wx-union-1", "微信用户甲");
        // The nickname from the intent is shown on the screen.
        assertEquals("昵称：微信用户甲", text(create, R.id.m_binding_name));
        click(create, R.id.m_binding_create);
        // Submitting before the agreement box is ticked is refused with a toast.
        click(create, R.id.m_binding_create_btn);
        assertTrue(toast("请同意《懋懋科技》服务协议"));
        ((CheckBox) create.findViewById(R.id.m_binding_checkbox)).setChecked(true);
        click(create, R.id.m_binding_create_btn);
        forgetStarted(next(create, MainActivity.class));
        // The new account is found on the server by the unionid passed in, and carries the
        // nickname from the intent.
        AppServer.User created = server().findUser("weixin_unionid", "wx-union-1");
        assertEquals("微信用户甲", created.get("nickname"));
        assertEquals(created.get("mmtoken"), UserInfo.getMmtoken(context()));

        AppServer.User existing = signIn("13900139251");
        existing.set("password", "old123");
        BindingNumberActivity bind = open("wx-union-2", "微信用户乙");
        click(bind, R.id.m_binding_binding);
        // Choosing bind shows the form for an existing account.
        assertEquals(View.VISIBLE, bind.findViewById(R.id.m_binding_binding_layout).getVisibility());
        type(bind, R.id.m_binding_binding_bh, existing.get("username"));
        type(bind, R.id.m_binding_binding_password, "wrong1");
        ((CheckBox) bind.findViewById(R.id.m_binding_binding_checkbox)).setChecked(true);
        click(bind, R.id.m_binding_binding_btn);
        // A wrong password is refused, and no identity is bound.
        assertTrue(toast("系统编号或密码错误"));
        type(bind, R.id.m_binding_binding_password, "old123");
        forgetStarted(bind);
        click(bind, R.id.m_binding_binding_btn);
        next(bind, MainActivity.class);
        // The unionid is written to the existing account by a server request that ends after the
        // screen change, so the test waits for it.
        assertTrue(idleUntil(() -> "wx-union-2".equals(existing.get("weixin_unionid")), 10000));
        // UserInfo now holds the existing account's token, not the one created earlier in this
        // test.
        assertEquals(existing.get("mmtoken"), UserInfo.getMmtoken(context()));
    }

    /** The screen as the login screen opens it after WeChat authorised an identity with no account. */
    private static BindingNumberActivity open(String unionid, String nickname) {
        WeiXinLoginGetTokenBean token = new WeiXinLoginGetTokenBean();
        token.setUnionid(unionid);
        // The openid and tokens are all derived from the unionid, so each identity's values are
        // distinct.
        token.setOpenid("openid-" + unionid);
        token.setAccess_token("access-" + unionid);
        token.setRefresh_token("refresh-" + unionid);
        Intent intent = new Intent(context(), BindingNumberActivity.class)
                .putExtra("bean", token).putExtra("img", "").putExtra("name", nickname);
        // setup() takes the screen through create, start and resume to visible before it is
        // returned.
        return Robolectric.buildActivity(BindingNumberActivity.class, intent).setup().get();
    }
}
