package com.belvovio.merger.internal.c.a.ms.NUnit.Framework;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The CategoryAttribute is used to apply Categories to test cases and fixtures
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.TYPE, ElementType.CONSTRUCTOR})
public @interface CategoryAttribute {
    // Runtime retention lets a test runner read the category name by reflection.
    String name() default "";
}
