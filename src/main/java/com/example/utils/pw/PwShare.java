/*
 * Shows a bottom share sheet with four share targets, a second action button and a cancel button,
 * sliding it in with an entry animation. A single click handler maps each target's view id to one
 * of the SHARE_ constants and passes it to the registered OnClickListener. It then plays an exit
 * animation, and the end of that animation dismisses the dialog. Cancel skips the callback and
 * only runs the exit animation.
 */
package com.example.utils.pw;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.example.maomaoshare.R;
import com.example.utils.Util;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 分享对话框<br/>
 */
public class PwShare {
    private Activity mActivity;
    private View mPwView;
    private Dialog mDialog;
    private AutoLinearLayout mWxLayout;
    private AutoLinearLayout mWxPyqLayout;
    private AutoLinearLayout mQqLayout;
    private AutoLinearLayout mQqKjLayout;
    private Button mCancleBtn;
    private Button mSbBtn;

    /**
     * Codes passed to OnClickListener.onClick, numbered 101 to 105 in the order the handler checks
     * the buttons. Compare against these fields rather than against positions.
     */
    public static int SHARE_WX = 101;
    public static int SHARE_WXPYQ = 102;
    public static int SHARE_QQ = 103;
    public static int SHARE_QQKJ = 104;
    public static int SHARE_SB = 105;

    // 分享
    private OnClickListener mOnClick;

    // 监听
    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClick = onClickListener;
    }

    /**
     * pos carries one of the SHARE_ codes, never a list index.
     */
    public interface OnClickListener {
        void onClick(int pos);
    }

    public PwShare(Activity activity) {
        this.mActivity = activity;
    }

    // 显示
    public void showPw() {
        mDialog = new Dialog(mActivity, R.style.dialog);
        mPwView = LayoutInflater.from(mActivity).inflate(R.layout.item_pwshare,
                null);
        mWxLayout = (AutoLinearLayout) mPwView.findViewById(R.id.m_item_pwshare_wx);
        mWxPyqLayout = (AutoLinearLayout) mPwView.findViewById(R.id.m_item_pwshare_wxpyq);
        mQqLayout = (AutoLinearLayout) mPwView.findViewById(R.id.m_item_pwshare_qq);
        mQqKjLayout = (AutoLinearLayout) mPwView.findViewById(R.id.m_item_pwshare_qqkj);
        mCancleBtn = (Button) mPwView.findViewById(R.id.m_item_pwshare_cancel);
        mSbBtn = (Button) mPwView.findViewById(R.id.m_item_pwshare_sb);

        mWxLayout.setOnClickListener(clickListener);
        mWxPyqLayout.setOnClickListener(clickListener);
        mQqLayout.setOnClickListener(clickListener);
        mQqKjLayout.setOnClickListener(clickListener);
        mCancleBtn.setOnClickListener(clickListener);
        mSbBtn.setOnClickListener(clickListener);

        mDialog.show();
        mDialog.setContentView(mPwView);
        // Not cancelable, so Back and outside taps do not dismiss the sheet here.
        mDialog.setCancelable(false);

        // The entry animation is attached to the content view after the view is set, so the sheet
        // slides in as it first appears.
        Animation animShow = AnimationUtils.loadAnimation(mActivity, R.anim.bottom_anim_in);
        mPwView.setAnimation(animShow);
        Util.setDialog(mDialog, mActivity);
    }

    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.m_item_pwshare_wx: //微信
                    // The listener is notified before the exit animation starts, so it reacts at
                    // once rather than after the sheet has gone; for example, the first target
                    // sends 101.
                    if (mOnClick != null) {
                        mOnClick.onClick(SHARE_WX);
                    }
                    translateAnimOut();
                    break;
                case R.id.m_item_pwshare_wxpyq: //微信朋友圈
                    if (mOnClick != null) {
                        mOnClick.onClick(SHARE_WXPYQ);
                    }
                    translateAnimOut();
                    break;
                case R.id.m_item_pwshare_qq: //qq
                    if (mOnClick != null) {
                        mOnClick.onClick(SHARE_QQ);
                    }
                    translateAnimOut();
                    break;
                case R.id.m_item_pwshare_qqkj: //qq空间
                    if (mOnClick != null) {
                        mOnClick.onClick(SHARE_QQKJ);
                    }
                    translateAnimOut();
                    break;
                case R.id.m_item_pwshare_cancel: //取消
                    // Cancel reports nothing to the listener.
                    translateAnimOut();
                    break;
                case R.id.m_item_pwshare_sb:
                    if (mOnClick != null) {
                        mOnClick.onClick(SHARE_SB);
                    }
                    translateAnimOut();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 播放移出动画，结束后关闭对话框
     */
    private void translateAnimOut() {
        Animation animHiden = AnimationUtils.loadAnimation(mActivity, R.anim.bottom_anim_out);
        // Each call loads a fresh animation, and the dialog stays visible until onAnimationEnd
        // fires.
        mPwView.startAnimation(animHiden);
        animHiden.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Dismissal waits for the exit animation to finish, so the slide-out is seen
                // before the window closes.
                mDialog.dismiss();
            }
        });
    }
}
