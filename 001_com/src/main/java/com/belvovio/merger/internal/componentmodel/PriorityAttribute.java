/*
 * Runtime-retained annotation for methods, types and constructors that carries one int. When
 * omitted it defaults to 1, not 0.
 */
package com.belvovio.merger.internal.componentmodel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.METHOD, ElementType.TYPE, ElementType.CONSTRUCTOR })
public @interface PriorityAttribute {

    int value() default 1;

}
