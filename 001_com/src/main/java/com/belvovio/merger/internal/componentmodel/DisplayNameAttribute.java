/*
 * Runtime-retained annotation for methods, types and constructors that carries one string, empty
 * when omitted, readable through reflection.
 */
package com.belvovio.merger.internal.componentmodel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.METHOD, ElementType.TYPE, ElementType.CONSTRUCTOR })
public @interface DisplayNameAttribute {

    String value() default "";

}
