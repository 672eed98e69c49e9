package com.belvovio.merger.internal.c.a.ms.NUnit.Framework;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Represents the multiple arguments for the unit test method.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface ValuesAttribute {

    /**
     * The first argument, which is stored as string.
     */
    String arg1() default "";

    /**
     * The second argument, which is stored as string.
     */
    String arg2() default "";

    /**
     * The third argument, which is stored as string.
     */
    String arg3() default "";

    /**
     * The string array of parameters.
     */
    String[] args() default {};
}
