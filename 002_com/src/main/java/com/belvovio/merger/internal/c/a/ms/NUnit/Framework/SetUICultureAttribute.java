package com.belvovio.merger.internal.c.a.ms.NUnit.Framework;

import com.belvovio.merger.internal.c.a.ms.System.AttributeUsageAttribute;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Sets the UI culture for the test.
 */
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.PACKAGE})
@Retention(RetentionPolicy.RUNTIME)
@AttributeUsageAttribute(allowMultiple = true)
public @interface SetUICultureAttribute {

    // Fields of an annotation type are implicitly public, static and final, so this name is one
    // constant shared by every use; it is not an element and cannot be set where the annotation is
    // applied.
    static String propertyName = "_SETUICULTURE";

    /**
     * Gets the culture name.
     * @return System.String.
     */
    String culture();

    /**
     * Annotation for multiple usage of the 'SetUiCulture' attribute.
     */
    @Target({ElementType.TYPE, ElementType.METHOD, ElementType.PACKAGE})
    @Retention(RetentionPolicy.RUNTIME)
    @interface Multiple {

        /**
         * An array of SetUiCultureAttribute attributes on an assembly, class, or method.
         * @return An array of SetUiCultureAttribute attributes on an assembly, class, or method.
         */
        SetUICultureAttribute[] value() default {};
    }
}
