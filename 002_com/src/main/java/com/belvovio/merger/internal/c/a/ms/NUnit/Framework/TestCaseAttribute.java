package com.belvovio.merger.internal.c.a.ms.NUnit.Framework;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Provides inline data for a test method.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface TestCaseAttribute {

    /**
     * The single argument.
     */
    String arg() default "";

    /**
     * The first argument.
     */
    String arg1() default "";

    /**
     * The second argument.
     */
    String arg2() default "";

    /**
     * The third argument.
     */
    String arg3() default "";

    /**
     * The values for an array parameter.
     */
    String[] arguments() default {};

    /**
     * A description of the test case.
     */
    String description() default "";

    /**
     * Annotation for multiple usage of the 'TestCaseAttribute' attribute.
     */
    @Target(ElementType.METHOD)
    @Retention(RetentionPolicy.RUNTIME)
    @interface Multiple {

        /**
         * An array of all 'TestCaseAttribute' attributes on a method.
         */
        TestCaseAttribute[] value() default {};
    }
}
