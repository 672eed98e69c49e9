/*
 * Matches an input element whose type attribute, parsed into the input-type enumeration, is one of
 * the types passed to the constructor; other elements and non-element nodes never match.
 */
package com.belvovio.merger.internal.c.a.pd.internal.selectors;

import com.belvovio.merger.internal.c.a.pd.internal.conversion.EnumConverter;
import com.belvovio.merger.internal.c.a.pd.internal.forms.HtmlInputType;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLInputElement;
import com.belvovio.merger.internal.c.a.pd.internal.layout.NodeBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;
import com.belvovio.merger.internal.c.a.pd.internal.selection.ValueSetSelector;
import com.belvovio.merger.internal.c.a.pd.internal.typing.TypeConverter;

public class InputTypeSelector extends ValueSetSelector<HtmlInputType> {
    public InputTypeSelector(HtmlInputType... allowedTypes) {
        super(allowedTypes);
    }

    @Override
    public boolean matches(NodeBuilder context) {
        // node type 1 is an element node
        if (context.getNode().getNodeType() == 1) {
            // When the node is an element but not an input element, the cast yields null and the
            // method falls through to false.
            HTMLInputElement ie = TypeConverter.safeCast(context.getNode(),
                    HTMLInputElement.class);
            if (ie != null) {
                try {
                    // The type string is parsed on every call, and only a successfully parsed
                    // value present in the set gives true.
                    return allowedTypes
                            .containsItem(EnumConverter.forType(HtmlInputType.class).parse(ie.getType()));
                } catch (ArgumentException2 ex) {
                    // an unrecognised input type matches nothing
                    return false;
                }
            }
        }

        return false;
    }
}
