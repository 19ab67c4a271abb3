package com.taltevo.android.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a static (Context, Bundle) method as the handler of one or more route paths. The typed
 * parameter lists say which query keys arrive as long, int, byte or boolean; the others are
 * Strings. RouterMapping_application is the table generated from these annotations.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface Router {
    String[] value();

    String[] stringParams() default {};

    String[] longParams() default {};

    String[] intParams() default {};

    String[] byteParams() default {};

    String[] booleanParams() default {};
}
