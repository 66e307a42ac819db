/*
 * Builds several modal dialogs for one activity: a single-button scan notice, a quit confirmation,
 * a settings prompt, a photo source picker, a plain hint and a selectable text list. Each show
 * method inflates its own layout into a new Dialog, stores it in mDialog and mPwView, and wires
 * its buttons to the shared onOneClickListener. That listener tells buttons apart by view id,
 * forwards the choice to the single OnSureClickListener as onSureClick or onCancle, and then
 * dismisses whatever dialog mDialog currently holds. The list dialog instead reports the tapped
 * row through OnItemClickListener.
 */
package com.example.utils.pw;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.maomaoshare.R;
import com.example.utils.adapter.CommonAdapter;
import com.example.utils.adapter.ViewHolder;

import java.util.List;

/**
 * 弹出框<br/>
 */
public class PwDialog {
    //***************对话框*****************
    private TextView mTextHint;
    private Button mSure;
    //***************对话框*****************

    //***************列表对话框*****************
    private ListView mListView;
    //***************列表对话框*****************

    private Activity mActivity;
    /**
     * Replaced by every show call, so dismissal in the click handlers always targets the most
     * recently shown dialog.
     */
    public Dialog mDialog;
    public View mPwView;

    public PwDialog(Activity activity) {
        this.mActivity = activity;
    }

    // 设置确定的监听
    public void setOnSureListener(OnSureClickListener listener) {
        // Only stored here; the listener is read at click time, so it may be set before or after a
        // dialog is shown. When it is null, buttons just close the dialog.
        this.mOnSureClick = listener;
    }

    //设置列表对话框的监听
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Used only by mDialogList; when it is null, tapping a row neither dismisses the dialog
        // nor reports anything.
        this.mOnItemClickListener = listener;
    }

    // 单次扫码对话框
    public void mShowScan(String str) {
        mDialog = new Dialog(mActivity, R.style.dialog);
        mPwView = LayoutInflater.from(mActivity).inflate(R.layout.pw_scan_layout, null);
        mTextHint = (TextView) mPwView.findViewById(R.id.m_pw_scan_title);
        mTextHint.setText(str);
        mDialog.show();
        mDialog.setContentView(mPwView);
        // Not cancelable, so Back and outside taps do nothing. The sure button, routed through
        // onOneClickListener, fires onSureClick and then dismisses.
        mDialog.setCancelable(false);
        mBtnScan = (Button) mPwView.findViewById(R.id.m_pw_scan_sure);
        mBtnScan.setOnClickListener(onOneClickListener);
    }

    /**
     * 退出提示对话框
     */
    public void mShowQuit(String str1, String str2, String str3) {
        mDialog = new Dialog(mActivity, R.style.dialog);
        mPwView = LayoutInflater.from(mActivity).inflate(R.layout.pw_quit_layout, null);
        mTextHint = (TextView) mPwView.findViewById(R.id.m_pw_scan_quit_hint);
        mCancle = (Button) mPwView.findViewById(R.id.m_pw_scan_quit_cancle);
        mSure = (Button) mPwView.findViewById(R.id.m_pw_scan_quit_sure);
        mTextHint.setText(str1);
        mCancle.setText(str2);
        mSure.setText(str3);
        // Cancel maps to onCancle and sure maps to onSureClick, and both dismiss afterwards. str2
        // and str3 only change the button labels.
        mCancle.setOnClickListener(onOneClickListener);
        mSure.setOnClickListener(onOneClickListener);
        mDialog.show();
        mDialog.setContentView(mPwView);
        mDialog.setCancelable(false);
    }


    /**
     * 设置提示对话框
     */
    public void mShowSetting(String str1, String str2) {
        mDialog = new Dialog(mActivity, R.style.dialog);
        mPwView = LayoutInflater.from(mActivity).inflate(R.layout.pw_setpass_layout, null);
        mTextHint = (TextView) mPwView.findViewById(R.id.m_pw_setpass_hint);
        mClose = (ImageView) mPwView.findViewById(R.id.m_pw_setpass_close);
        mSure = (Button) mPwView.findViewById(R.id.m_pw_setpass_sure);
        mTextHint.setText(str1);
        mSure.setText(str2);
        mDialog.show();
        mDialog.setContentView(mPwView);
        mDialog.setCancelable(false);

        // The close icon reports onCancle and the sure button reports onSureClick, the same split
        // as the quit dialog.
        mClose.setOnClickListener(onOneClickListener);
        mSure.setOnClickListener(onOneClickListener);
    }

    /**
     * 选择照片对话框
     */
    public void mShowPhoto() {
        mDialog = new Dialog(mActivity, R.style.dialog);
        mPwView = LayoutInflater.from(mActivity).inflate(R.layout.pw_photo_layout, null);
        mTextOne = (TextView) mPwView.findViewById(R.id.m_pw_photo_one);
        mTextTwo = (TextView) mPwView.findViewById(R.id.m_pw_photo_two);
        mTextCancle = (TextView) mPwView.findViewById(R.id.m_pw_photo_cancle);
        mDialog.show();
        mDialog.setContentView(mPwView);
        mDialog.setCancelable(false);

        // The first option (taking a photo) reports onSureClick and the second (choosing a photo)
        // reports onCancle. The third button only dismisses, with no callback.
        mTextOne.setOnClickListener(onOneClickListener);
        mTextTwo.setOnClickListener(onOneClickListener);
        mTextCancle.setOnClickListener(onOneClickListener);
    }

    /**
     * 提示对话框
     */
    public void mHint(String str) {
        mDialog = new Dialog(mActivity, R.style.dialog);
        mPwView = LayoutInflater.from(mActivity).inflate(R.layout.pw_hint, null);
        mSure = (Button) mPwView.findViewById(R.id.m_hint_sure);
        mTextHint = (TextView) mPwView.findViewById(R.id.m_hint_text);
        mTextHint.setText(str);
        mDialog.show();
        mDialog.setContentView(mPwView);
        mDialog.setCancelable(false);
        // The single confirm button reports onSureClick before dismissing.
        mSure.setOnClickListener(onOneClickListener);
    }

    /**
     * 列表对话框
     */
    public void mDialogList(List<String> lst) {
        mDialog = new Dialog(mActivity, R.style.dialog);
        mPwView = LayoutInflater.from(mActivity).inflate(R.layout.item_pw_d_list, null);
        mListView = (ListView) mPwView.findViewById(R.id.m_item_pw_d_list_listview);

        mDialog.show();
        mDialog.setContentView(mPwView);
        // Unlike the other dialogs, this one can be cancelled with Back or an outside tap, and its
        // window is pinned to the top of the screen.
        mDialog.setCancelable(true);
        mDialog.getWindow().setGravity(Gravity.TOP);

        // Each string in lst becomes one row of R.layout.popup, with its text in tv_copy_txt; an
        // empty list shows an empty list view.
        mCommonAdapter = new CommonAdapter<String>(mActivity, lst,
                R.layout.popup) {
            @Override
            public void convert(ViewHolder helper, String item) {
                helper.setText(R.id.tv_copy_txt, item);
            }
        };
        mListView.setAdapter(mCommonAdapter);
        /*
         * 对listView的条目进行点击的回调监听
		 */
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                if (mOnItemClickListener != null) {
                    // The dialog is dismissed before the callback runs, so a new dialog opened
                    // from onClick is not the one closed here. pos is the row index; for example,
                    // tapping the third row passes 2.
                    mDialog.dismiss();
                    mOnItemClickListener.onClick(position);
                }

            }
        });

    }

    /**
     * 对于对话框,单击监听<br/>
     */
    View.OnClickListener onOneClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Dispatches by view id. An id that matches no case falls through to default and
            // leaves the dialog open.
            switch (v.getId()) {
                case R.id.m_pw_scan_sure: // 单次扫码
                    if (mOnSureClick != null) {
                        mOnSureClick.onSureClick();
                    }
                    // The callback runs first, then the dismiss; with no listener set, the dialog
                    // still closes.
                    mDialog.dismiss();
                    break;
                case R.id.m_pw_scan_quit_cancle: // 退出对话框 取消
                    if (mOnSureClick != null) {
                        mOnSureClick.onCancle();
                    }
                    mDialog.dismiss();
                    break;
                case R.id.m_pw_scan_quit_sure: // 退出对话框 是
                    if (mOnSureClick != null) {
                        mOnSureClick.onSureClick();
                    }
                    mDialog.dismiss();
                    break;
                case R.id.m_pw_setpass_close: // 设置对话框 关闭
                    if (mOnSureClick != null) {
                        mOnSureClick.onCancle();
                    }
                    mDialog.dismiss();
                    break;
                case R.id.m_pw_setpass_sure: // 设置对话框 确定
                    if (mOnSureClick != null) {
                        mOnSureClick.onSureClick();
                    }
                    mDialog.dismiss();
                    break;
                case R.id.m_pw_photo_one: //拍照
                    if (mOnSureClick != null) {
                        mOnSureClick.onSureClick();
                    }
                    mDialog.dismiss();
                    break;
                case R.id.m_pw_photo_two: //选择照片
                    if (mOnSureClick != null) {
                        mOnSureClick.onCancle();
                    }
                    mDialog.dismiss();
                    break;
                // Photo cancel is the only button that dismisses without notifying the listener.
                case R.id.m_pw_photo_cancle: //取消
                    mDialog.dismiss();
                    break;
                case R.id.m_hint_sure: // 提示对话框
                    if (mOnSureClick != null) {
                        mOnSureClick.onSureClick();
                    }
                    mDialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    };
    //***************对话框*****************
    private Button mBtnCancle;
    private TextView mTextOne;
    private TextView mTextTwo;
    private TextView mTextCancle;
    //***************对话框*****************
    //***************设置对话框*****************
    private ImageView mClose;
    //***************设置对话框*****************

    private Button mCancle;


    private Button mBtnScan;
    /**
     * 两个按钮 监听事件
     */
    private OnSureClickListener mOnSureClick;

    /**
     * Shared by every button dialog: onSureClick for the confirming choice and onCancle for the
     * declining or alternate one, as the id switch above maps them.
     */
    public interface OnSureClickListener {
        void onSureClick();

        void onCancle();
    }

    //***************列表对话框*****************
    private CommonAdapter<String> mCommonAdapter = null;
    //列表监听
    private OnItemClickListener mOnItemClickListener;

    /**
     * Receives the zero-based index of the tapped row in the list dialog.
     */
    public interface OnItemClickListener {
        void onClick(int pos);
    }
    //***************列表对话框*****************

}
