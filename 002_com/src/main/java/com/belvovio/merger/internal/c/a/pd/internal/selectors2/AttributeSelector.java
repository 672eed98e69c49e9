/*
 * Matches an element that carries at least one attribute from a fixed list of names.
 */
package com.belvovio.merger.internal.c.a.pd.internal.selectors2;

import com.belvovio.merger.internal.c.a.pd.internal.typing.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.svgpresentation.SvgRenderContext;

import java.util.Iterator;

public class AttributeSelector extends Selector {
    private final GenericList<String> attributeNames;

    public AttributeSelector(GenericList<String> attributeNames) {
        this.attributeNames = attributeNames;
    }

    @Override
    public boolean matches(SvgRenderContext ctx) {
        Iterator<String> iterator = attributeNames.iterator();
        try {
            // Returns on the first name found, so an empty list always gives false.
            while (iterator.hasNext()) {
                String attributeName = (String) iterator.next();
                if (ctx.getElement().hasAttribute(attributeName)) {
                    return true;
                }
            }
            return false;
        } finally {
            // Runs on the early return too, so a disposable iterator is released whichever way the
            // loop ends.
            if (TypeConverter.isInstance(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }
        }
    }
}
