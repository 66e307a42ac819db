// Stand-in for RongCloud's bundled io.rong.eventbus.EventBus: hands everything on to greenrobot EventBus 2.4 (onEvent*/onEventMainThread).
package io.rong.eventbus;

public class EventBus {
    /**
     * Wraps greenrobot's default bus, so both classes share subscribers and events.
     */
    private static final EventBus DEFAULT = new EventBus(de.greenrobot.event.EventBus.getDefault());
    private final de.greenrobot.event.EventBus mBus;

    private EventBus(de.greenrobot.event.EventBus bus) {
        mBus = bus;
    }

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        mBus.register(subscriber);
    }

    public void unregister(Object subscriber) {
        mBus.unregister(subscriber);
    }

    public void post(Object event) {
        mBus.post(event);
    }
}
