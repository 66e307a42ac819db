// Stand-in for the AMap location SDK's AMapLocationClient: fixes at this machine's location (MachineLocation),
// delivered on the main thread: once, or every 2 s until stopped.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener mListener;
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private boolean mStarted;

    private final Runnable mLocate = new Runnable() {
        @Override
        public void run() {
            if (!mStarted) {
                return;
            }
            AMapLocationClientOption option = mOption;
            if (option.isOnce()) {
                mStarted = false;
            } else {
                mHandler.postDelayed(this, option.mInterval);
            }
            if (mListener != null) {
                mListener.onLocationChanged(AMapLocation.atMachine(option.isNeedAddress()));
            }
        }
    };

    /**
     * The context is ignored in this stub; the AMap SDK uses it to reach the device's location
     * services.
     */
    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void startLocation() {
        mHandler.removeCallbacks(mLocate);
        mStarted = true;
        mHandler.post(mLocate);
    }

    public void stopLocation() {
        mStarted = false;
        mHandler.removeCallbacks(mLocate);
    }

    public void onDestroy() {
        stopLocation();
        mListener = null;
    }
}
