/*
 * Common base for predicates over an SVG render context. Its default text form is only the name of
 * the object's runtime type.
 */
package com.belvovio.merger.internal.c.a.pd.internal.selectors2;

import com.belvovio.merger.internal.c.a.pd.internal.common.Predicate;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions;
import com.belvovio.merger.internal.c.a.pd.internal.svgpresentation.SvgRenderContext;

public abstract class Selector extends Predicate<SvgRenderContext> {

    @Override
    public String toString() {
        return ObjectExtensions.typeOf(this).getName();
    }
}
