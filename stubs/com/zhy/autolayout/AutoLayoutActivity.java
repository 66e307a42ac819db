// Stand-in for AutoLayout's AutoLayoutActivity: the screens' base, a plain support FragmentActivity (no px scaling).
package com.zhy.autolayout;

import android.support.v4.app.FragmentActivity;

public class AutoLayoutActivity extends FragmentActivity {
}
