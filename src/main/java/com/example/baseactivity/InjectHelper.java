/*
 * Reads the layout id that a class declares with MView, for the base activities to pass to
 * setContentView.
 */
package com.example.baseactivity;

import com.example.utils.LogUtil;

/**
 * activity注入的helper类，*/

public class InjectHelper {
    public static  int injectObject(Object handler) {
        Class<?> handlerType = handler.getClass();
            // inject contentView
            MView contentView = handlerType.getAnnotation(MView.class);
            if (contentView != null) {
                try {
                    return contentView.value();
                } catch (Throwable e) {
                    LogUtil.e("No injection layout");
                }
            }else{
                LogUtil.e("No injection layout");
            }
         // Reached when the class has no MView annotation or reading it threw; -1 is returned
         // after the error is logged.
         return -1;
    }
}
