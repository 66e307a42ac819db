/*
 * Shows a bottom-anchored dialog that lists the goods rows the shared goods store returns for type
 * 0, with two buttons per row that rewrite that row's count by one. The constructor builds the
 * dialog and its adapter once. show() reloads mGoodsBeanList from the store and refreshes the list
 * before displaying it. Each count button writes to the store, notifies the listener, reloads the
 * list and redraws it. Clicks on the delete text and on the outer layout are passed to the
 * registered OnPwShopCarListener, which has to be set before any click arrives.
 */
package com.example.utils.pw;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.maomaoshare.R;
import com.example.utils.datasave.GoodsBean;
import com.example.utils.datasave.GoodsDataBaseInterface;
import com.example.utils.datasave.OperateGoodsDataBase;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述:购物车
 */
public class PwShopCar {
    /**
     * Created once in initView and reused for every show and dismiss.
     */
    private Dialog mDialog;
    private ListView mListView;
    private TextView mTextDelete;
    private View mView;
    private AutoRelativeLayout mRelativeLayout;
    private AutoLinearLayout mAutoLinearLayout;
    private Activity mActivity;
    /**
     * Taken from OperateGoodsDataBase.getInstance() in the constructor; every read and count write
     * here passes type 0 through it.
     */
    private GoodsDataBaseInterface mGoodsDataBaseInterface = null;
    private OnPwShopCarListener mOnPwShopCarListener = null;
    /**
     * Backing data for the adapter. It is replaced by each reload rather than changed in place, so
     * the adapter reads this field on every call instead of keeping its own reference.
     */
    private List<GoodsBean> mGoodsBeanList = new ArrayList<>();

    public PwShopCar(Activity mActivity) {
        this.mActivity = mActivity;
        mGoodsDataBaseInterface = OperateGoodsDataBase.getInstance();
        initView();
    }

    /**
     * The click handlers call this listener's methods without checking for null.
     */
    public void setmOnPwShopCarListener(OnPwShopCarListener mOnPwShopCarListener) {
        this.mOnPwShopCarListener = mOnPwShopCarListener;
    }

    private void initView() {
        mDialog = new Dialog(mActivity, R.style.dialog);
        // Inflated with no parent, so the root's size comes from the dialog window settings
        // applied below.
        mView = LayoutInflater.from(mActivity).inflate(R.layout.pw_sc, null);
        mListView = (ListView) mView.findViewById(R.id.pw_sc_listview);
        mTextDelete = (TextView) mView.findViewById(R.id.pw_sc_delete);
        mRelativeLayout = (AutoRelativeLayout) mView.findViewById(R.id.pw_sc_alll);
        mAutoLinearLayout = (AutoLinearLayout) mView.findViewById(R.id.pw_sc_alllayout);

        mDialog.setContentView(mView);
        mTextDelete.setOnClickListener(clickListener);
        mRelativeLayout.setOnClickListener(clickListener);
        // Attached while the list is still empty; rows appear only after show() loads data.
        mListView.setAdapter(new PwShowCarAdapter());

        Window window = mDialog.getWindow();
        //设置显示动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogStyle);
        // Padding on the decor view keeps the dialog content 120 pixels above the bottom edge.
        window.getDecorView().setPadding(0, 0, 0, 120);
        WindowManager.LayoutParams wl = window.getAttributes();
        // Full screen width, with a height that grows with the number of rows.
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);

    }

    /**
     * Shared by the delete text and the outer layout and dispatched by view id.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.pw_sc_delete:
                    // Clear only notifies the listener; the dialog stays open and keeps its
                    // current rows until show() reloads them.
                    mOnPwShopCarListener.onClearClick();
                    break;
                case R.id.pw_sc_alll:
                    mOnPwShopCarListener.onCloseClick();
                    mDialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * One row per entry of mGoodsBeanList; the item id is simply the position.
     */
    class PwShowCarAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mGoodsBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            return mGoodsBeanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            pwViewHolder mViewHolder;
            // On first use the row layout is inflated and its views are cached in the tag; a
            // recycled row reuses the cached holder.
            if (convertView == null) {
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_pw_sc,
                        null);
                mViewHolder = new pwViewHolder();
                mViewHolder.mImageViewJia = (ImageView) convertView.findViewById(R.id.m_item_pw_sc_jia);
                mViewHolder.mImageViewJian = (ImageView) convertView.findViewById(R.id.m_item_pw_sc_jian);
                mViewHolder.mTextNum = (TextView) convertView.findViewById(R.id.m_item_pw_sc_num);
                mViewHolder.mTextPrice = (TextView) convertView.findViewById(R.id.m_item_pw_sc_price);
                mViewHolder.mName = (TextView) convertView.findViewById(R.id.m_item_pw_sc_name);
                convertView.setTag(mViewHolder);


            } else {
                mViewHolder = (pwViewHolder) convertView.getTag();
            }

            // Text is rebound on every call, so a recycled row shows the bean at its new position.
            setAll(mViewHolder, position);

            // Listeners are set again on each bind so that the captured position matches the row
            // now on screen.
            mViewHolder.mImageViewJia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Stores the count minus one for this goods id, then reloads mGoodsBeanList
                    // from storage and redraws the list. Throws NumberFormatException if
                    // getGoodsnum() is not an integer.
                    mGoodsDataBaseInterface.saveGoodsNumber(mActivity, 0, mGoodsBeanList.get(position).getGoodsid(),
                            String.valueOf(Integer.parseInt(mGoodsBeanList.get(position).getGoodsnum()) - 1),
                            mGoodsBeanList.get(position).getGoodsname(), "" + mGoodsBeanList.get(position).getGoodsprice());
                    mOnPwShopCarListener.onJiaClick();
                    // Re-reads from the store so the list shows the count that was just saved.
                    mGoodsBeanList = mGoodsDataBaseInterface.getSecondGoodsTypeList(mActivity, 0);
                    PwShowCarAdapter.this.notifyDataSetChanged();
                }
            });

            mViewHolder.mImageViewJian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores the count plus one; for example "3" becomes "4". The price is passed
                    // as a string built by concatenation.
                    mGoodsDataBaseInterface.saveGoodsNumber(mActivity, 0, mGoodsBeanList.get(position).getGoodsid(),
                            String.valueOf(Integer.parseInt(mGoodsBeanList.get(position).getGoodsnum()) + 1),
                            mGoodsBeanList.get(position).getGoodsname(), "" + mGoodsBeanList.get(position).getGoodsprice());
                    // The listener is notified after the write but before the list is reloaded.
                    mOnPwShopCarListener.onJianClick();
                    mGoodsBeanList = mGoodsDataBaseInterface.getSecondGoodsTypeList(mActivity, 0);
                    PwShowCarAdapter.this.notifyDataSetChanged();

                }
            });
            return convertView;
        }

    }

    private void setAll(pwViewHolder holder, int position) {
        holder.mTextNum.setText(mGoodsBeanList.get(position).getGoodsnum());
        // For example, a price of 12.5 is shown as "￥12.5".
        holder.mTextPrice.setText("￥" + mGoodsBeanList.get(position).getGoodsprice());
        holder.mName.setText(mGoodsBeanList.get(position).getGoodsname());
    }

    public void show() {
        // Reloads before showing so the dialog reflects the store as it is when opened.
        mGoodsBeanList = mGoodsDataBaseInterface.getSecondGoodsTypeList(mActivity, 0);
        ((BaseAdapter) mListView.getAdapter()).notifyDataSetChanged();
        mDialog.show();

    }

    /**
     * Only dismisses the dialog; any exit animation comes from the window animation style set in
     * initView.
     */
    public void translateAnimOut() {
        mDialog.dismiss();
    }

    /**
     * One instance is stored per row view through setTag.
     */
    class pwViewHolder {
        public ImageView mImageViewJia;
        public ImageView mImageViewJian;
        public TextView mTextNum;
        public TextView mTextPrice;
        public TextView mName;
    }

    /**
     * onJiaClick and onJianClick fire after the store write and before the list reload.
     */
    public interface OnPwShopCarListener {
        public void onClearClick();

        public void onCloseClick();

        public void onJiaClick();

        public void onJianClick();
    }
}
