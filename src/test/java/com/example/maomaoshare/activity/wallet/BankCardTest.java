/*
 * Exercises the bank-card screens for a user marked verified. BankListActivity starts
 * BankAddActivity, whose form rules, bank picker and submit are checked. The add screen's result
 * is handed back to the list by hand, and the list is then checked row by row for number masking,
 * holder, address and the default marker. The default is moved to the second card, and
 * BankUpdateActivity edits the first card. Wallets supplies login, toasts, dialog access and
 * list-row lookup.
 */
package com.example.maomaoshare.activity.wallet;

import static com.example.maomaoshare.AppTestSupport.click;
import static com.example.maomaoshare.AppTestSupport.idleFor;
import static com.example.maomaoshare.AppTestSupport.idleUntil;
import static com.example.maomaoshare.AppTestSupport.launch;
import static com.example.maomaoshare.AppTestSupport.next;
import static com.example.maomaoshare.AppTestSupport.text;
import static com.example.maomaoshare.AppTestSupport.type;
import static com.example.maomaoshare.activity.wallet.Wallets.clickDialog;
import static com.example.maomaoshare.activity.wallet.Wallets.dialogText;
import static com.example.maomaoshare.activity.wallet.Wallets.login;
import static com.example.maomaoshare.activity.wallet.Wallets.row;
import static com.example.maomaoshare.activity.wallet.Wallets.rows;
import static com.example.maomaoshare.activity.wallet.Wallets.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.maomaoshare.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import standin.AppServer;

@RunWith(RobolectricTestRunner.class)
public class BankCardTest {

    /**
     * Reads the text of one view inside the list row at a position.
     */
    private static String rowText(Activity screen, int position, int id) {
        return ((TextView) row(screen, R.id.m_banklist_listview, position).findViewById(id)).getText().toString();
    }

    /** Opens the add screen from the list, fills it and comes back with the result, as the list receives it. */
    private static void addCard(BankListActivity list, int bank, String number, String branch, String address) {
        ShadowActivity shadow = shadowOf(list);
        click(list, R.id.m_banklist_btn);
        BankAddActivity add = next(list, BankAddActivity.class);
        // The holder name is filled from the user's truename, which the test sets to this value
        // before opening.
        assertEquals("赵六", text(add, R.id.m_bank_add_khm));
        // The bank picker's list must load five entries; the bank argument picks one by position.
        assertTrue(idleUntil(() -> rows(add, R.id.m_bank_add_bank_listview) == 5, 10000));
        click(add, R.id.m_bank_add_yhlx);
        assertEquals(View.VISIBLE, add.findViewById(R.id.m_bank_add_bank_layout).getVisibility());
        assertTrue(row(add, R.id.m_bank_add_bank_listview, bank).performClick());
        click(add, R.id.m_bank_add_sure);
        // Confirming the pick hides the picker panel again.
        assertEquals(View.GONE, add.findViewById(R.id.m_bank_add_bank_layout).getVisibility());
        type(add, R.id.m_bank_add_kh, number);
        type(add, R.id.m_bank_add_khh, branch);
        type(add, R.id.m_bank_add_khdz, address);
        click(add, R.id.m_bank_add_submit);
        // Success is reported in the hint dialog rather than a toast; its sure button closes the
        // add screen.
        assertTrue(idleUntil(() -> "添加银行卡成功".equals(dialogText(R.id.m_hint_text)), 10000));
        clickDialog(R.id.m_hint_sure);
        assertTrue(add.isFinishing());
        // The add screen's result code is passed to the list by hand, so the list can reload after
        // the add.
        shadow.receiveResult(add.getIntent(), shadowOf(add).getResultCode(), null);
    }

    @Test
    public void addListSetDefaultAndEditCards() throws Exception {
        AppServer.User me = login("13740000001");
        me.set("realname", "2003").set("truename", "赵六");
        BankListActivity list = launch(BankListActivity.class);

        // a short card number is refused on the screen
        click(list, R.id.m_banklist_btn);
        BankAddActivity add = next(list, BankAddActivity.class);
        type(add, R.id.m_bank_add_kh, "6222");
        click(add, R.id.m_bank_add_submit);
        // A number under 14 digits is refused by the screen.
        assertTrue(toast("卡号位数不能少于14位"));
        // so is a card with no bank type picked
        type(add, R.id.m_bank_add_kh, "6217000055556666");
        type(add, R.id.m_bank_add_khh, "西单支行");
        type(add, R.id.m_bank_add_khdz, "北京市西城区");
        click(add, R.id.m_bank_add_submit);
        assertTrue(toast("银行类型不能为空"));
        // The refused add screen is closed so that addCard's next() picks up a fresh one.
        add.finish();

        addCard(list, 4, "6225880012345678", "招商银行深圳分行", "深圳南山");
        assertTrue(idleUntil(() -> rows(list, R.id.m_banklist_listview) == 1, 10000));
        // The number shows as its first four digits followed by a fixed mask.
        assertEquals("6225*** ***", rowText(list, 0, R.id.m_item_bank_zh));
        assertEquals("开 户 名：赵六", rowText(list, 0, R.id.m_item_bank_khm));
        assertEquals("开户地址：深圳南山", rowText(list, 0, R.id.m_item_bank_khdz));
        // With a single card, that card carries the default marker.
        assertEquals(View.VISIBLE, row(list, R.id.m_banklist_listview, 0).findViewById(R.id.m_item_bank_mr).getVisibility());

        addCard(list, 0, "62220200001111222", "工行北京分行", "北京海淀");
        assertTrue(idleUntil(() -> rows(list, R.id.m_banklist_listview) == 2, 10000));
        // The second card shows the set-default button; tapping it must move the marker from row 0
        // to row 1.
        assertEquals(View.VISIBLE, row(list, R.id.m_banklist_listview, 1).findViewById(R.id.m_item_bank_setmr).getVisibility());
        assertTrue(row(list, R.id.m_banklist_listview, 1).findViewById(R.id.m_item_bank_setmr).performClick());
        assertTrue(idleUntil(() -> row(list, R.id.m_banklist_listview, 1).findViewById(R.id.m_item_bank_mr).getVisibility() == View.VISIBLE, 10000));
        assertEquals(View.GONE, row(list, R.id.m_banklist_listview, 0).findViewById(R.id.m_item_bank_mr).getVisibility());

        // edit the first card: prefilled; a changed form is saved, an unchanged one only pretends
        BankUpdateActivity edit = edit(list, 0);
        // Only the address is changed; the other fields keep their prefilled values.
        type(edit, R.id.m_bank_update_khdz, "深圳福田");
        click(edit, R.id.m_bank_update_submit);
        assertTrue(idleUntil(() -> Wallets.dialog().isShowing() && "修改银行卡成功".equals(dialogText(R.id.m_hint_text)), 10000));
        clickDialog(R.id.m_hint_sure);
        // The edit screen's result is handed to the list, which must then show the new address in
        // row 0.
        shadowOf(list).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), null);
        assertTrue(idleUntil(() -> "开户地址：深圳福田".equals(rowText(list, 0, R.id.m_item_bank_khdz)), 10000));

        edit = edit(list, 0);
        click(edit, R.id.m_bank_update_submit);
        // idleFor leaves any request 2.5 s; the dialog read is the latest one, and it must still
        // show the success text.
        idleFor(2500);
        assertEquals("修改银行卡成功", dialogText(R.id.m_hint_text));
    }

    private static BankUpdateActivity edit(BankListActivity list, int position) {
        // The row's manage view opens the edit screen for that card.
        assertTrue(row(list, R.id.m_banklist_listview, position).findViewById(R.id.m_item_bank_gl).performClick());
        BankUpdateActivity edit = next(list, BankUpdateActivity.class);
        // The edit form's card number must begin with the same four digits the row shows.
        assertEquals(rowText(list, position, R.id.m_item_bank_zh).substring(0, 4), text(edit, R.id.m_bank_update_kh).substring(0, 4));
        // Row 0 is the first card added, with picker index 4, so its bank type must load as 招商银行;
        // the wait covers that loading.
        assertTrue(idleUntil(() -> "招商银行".equals(text(edit, R.id.m_bank_update_yhklx)), 10000));
        return edit;
    }
}
