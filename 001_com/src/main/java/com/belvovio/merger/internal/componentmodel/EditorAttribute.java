/*
 * Runtime-retained annotation that carries a string and two class references. The class references
 * default to Object.class, which is the only sign that they were left unset.
 */
package com.belvovio.merger.internal.componentmodel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.METHOD, ElementType.TYPE, ElementType.CONSTRUCTOR })
public @interface EditorAttribute {

    String value() default "";

    Class<?> editorType() default Object.class;

    Class<?> baseType() default Object.class;

}
