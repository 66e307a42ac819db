// Stand-in for Umeng share's SHARE_MEDIA: the platforms the app names, each with the app package that serves it.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm"),
    QQ("com.tencent.mobileqq"),
    QZONE("com.tencent.mobileqq");

    private final String mAppPackage;

    SHARE_MEDIA(String appPackage) {
        mAppPackage = appPackage;
    }

    /** The package of the app that must be installed to share to / sign in with this platform. */
    public String getAppPackage() {
        return mAppPackage;
    }
}
