// Stand-in for RongCloud IMKit's RongIM: no IM server here. connect() accepts a token ("userId" or "userId:secret")
// and asks the user-info provider about that user; user info is cached; unread-count observers are told the
// count of unread messages in the types they watch (none arrive without a server, so 0). IMKit asks for a user's
// info when it shows the user; here RongIM.getInstance().getUserInfo(userId) does it (cache, else the provider).
package io.rong.imkit;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private static UserInfoProvider sUserInfoProvider;
    private static boolean sCacheUserInfo;

    private final Map<String, UserInfo> mUserInfoCache = new HashMap<>();
    private final Map<IUnReadMessageObserver, List<Conversation.ConversationType>> mObservers = new LinkedHashMap<>();

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        sUserInfoProvider = provider;
        sCacheUserInfo = isCacheUserInfo;
    }

    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(token) || token.startsWith(":")) {
                    if (callback != null) {
                        callback.onTokenIncorrect();
                    }
                    return;
                }
                String userId = token.contains(":") ? token.substring(0, token.indexOf(':')) : token;
                INSTANCE.getUserInfo(userId);
                if (callback != null) {
                    callback.onSuccess(userId);
                }
            }
        });
    }

    /** The cached info of a user, else what the provider answers (cached when the provider asked for that). */
    public UserInfo getUserInfo(String userId) {
        UserInfo info = mUserInfoCache.get(userId);
        if (info == null && sUserInfoProvider != null) {
            info = sUserInfoProvider.getUserInfo(userId);
            if (info != null && sCacheUserInfo) {
                mUserInfoCache.put(userId, info);
            }
        }
        return info;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo != null && userInfo.getUserId() != null) {
            mUserInfoCache.put(userInfo.getUserId(), userInfo);
        }
    }

    public void addUnReadMessageCountChangedObserver(final IUnReadMessageObserver observer, Conversation.ConversationType... types) {
        if (observer == null) {
            return;
        }
        mObservers.put(observer, Arrays.asList(types));
        final int count = unreadCount(mObservers.get(observer));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mObservers.containsKey(observer)) {
                    observer.onCountChanged(count);
                }
            }
        });
    }

    public void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
        mObservers.remove(observer);
    }

    /** Unread messages of these types: no IM server delivers any here, so there are none. */
    private int unreadCount(List<Conversation.ConversationType> types) {
        return 0;
    }
}
