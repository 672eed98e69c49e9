/*
 * Marker annotation for methods with no elements. It is kept at runtime, so reflection can detect
 * it.
 */
package com.belvovio.merger.internal.c.a.cd.internal;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface ToolMethod
{

}
