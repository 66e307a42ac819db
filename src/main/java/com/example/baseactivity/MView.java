/*
 * Class-level annotation holding a layout resource id; runtime retention lets InjectHelper read it
 * by reflection.
 */
package com.example.baseactivity;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * activity注入layout
 * 使用注解，依赖注入
 */

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface MView {
    int value();
}
