package com.dravevel.android.utils.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a text field of an activity as required input, checked by ViewToastInject.check: the view
 * with the given id must not be empty (else emptyToast is shown) and, when a regex is given, must
 * match it (else regexToast is shown). Fields are checked in ascending order.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ViewToast {

    int id();

    int order();

    String emptyToast();

    String regex() default "";

    String regexToast() default "";
}
