/*
 * Empty abstract base that CssProperty extends; it declares no members.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperties;

public abstract class CssPropertyBase {

}
