/*
 * Runtime annotation naming a culture for a package, type or method. The nested Multiple
 * annotation holds an array of SetCultureAttribute values as the container for several of them.
 */
package com.belvovio.merger.internal.c.a.ms.NUnit.Framework;

import com.belvovio.merger.internal.c.a.ms.System.AttributeUsageAttribute;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This attribute is replacement for NUnit.SetCultureAttribute
 * which is used to set required culture for tests.
 */

@Target({ElementType.TYPE, ElementType.METHOD, ElementType.PACKAGE})
@Retention(RetentionPolicy.RUNTIME)
@AttributeUsageAttribute(allowMultiple = true)
public @interface SetCultureAttribute {
    // Fields in an annotation type are implicitly static final, so propertyName is a constant, not
    // an annotation member.
    String propertyName = "_SETCULTURE";
    String culture();

    @Target({ElementType.TYPE, ElementType.METHOD, ElementType.PACKAGE})
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Multiple
    {
        SetCultureAttribute[] value() default {};
    }
}
