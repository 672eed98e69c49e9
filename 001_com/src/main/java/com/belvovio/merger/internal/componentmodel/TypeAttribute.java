/*
 * Runtime-retained annotation for methods, types and constructors that carries one class
 * reference, Object.class when omitted.
 */
package com.belvovio.merger.internal.componentmodel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.METHOD, ElementType.TYPE, ElementType.CONSTRUCTOR })
public @interface TypeAttribute {
    Class value() default Object.class;
}
