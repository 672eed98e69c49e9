/*
 * Runtime-retained annotation that holds description text for test classes or methods; the text
 * defaults to empty.
 */
package com.belvovio.merger.internal.c.a.ms.NUnit.Framework;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Descriptive text to be displayed with the test.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface DescriptionAttribute {
    String description() default "";
}
