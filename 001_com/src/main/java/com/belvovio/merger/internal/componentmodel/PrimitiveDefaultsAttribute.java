/*
 * Runtime-retained annotation usable on types, methods, fields, parameters and constructors, with
 * one member for each primitive type plus a string and a class. Each member defaults to its type's
 * zero, to empty text, or to Object.class, so a reader cannot tell an unset member from an
 * explicit default.
 */
package com.belvovio.merger.internal.componentmodel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ ElementType.TYPE, ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER, ElementType.CONSTRUCTOR })
@Retention(RetentionPolicy.RUNTIME)
public @interface PrimitiveDefaultsAttribute {

    boolean flag() default false;
    byte octet() default 0;
    char character() default '\0';
    double realValue() default 0.0d;
    short shortValue() default 0;
    int intValue() default 0;
    long longValue() default 0l;
    float floatValue() default 0f;

    String text() default "";

    Class type() default Object.class;

}
