/*
 * Matches an element whose first-letter pseudo-element style gives a value to at least one of a
 * fixed list of style properties. The constructor fills that list once per instance, and matches
 * walks it in insertion order, resolving each entry through the property registry of the element's
 * document's browsing context before reading it from the first-letter computed style. The first
 * property found with a value ends the search with true, and the iterator is released in a finally
 * block on every exit path.
 */
package com.belvovio.merger.internal.c.a.pd.internal.selectors;

import com.belvovio.merger.internal.c.a.pd.internal.cssom.ComputedStyle;
import com.belvovio.merger.internal.c.a.pd.internal.cssom.StyleValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.layout.NodeBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.properties.CssProperties;
import com.belvovio.merger.internal.c.a.pd.internal.selection.Selector;
import com.belvovio.merger.internal.c.a.pd.internal.typing.TypeConverter;

import java.util.Iterator;

public class FirstLetterSelector extends Selector {

    /**
     * Properties checked by matches; filled only by the constructor and not changed afterwards, so
     * each instance carries its own list of the same 56 entries.
     */
    private GenericList<CssProperties> allowedTypes = new GenericList<>();

    /**
     * Insertion order sets the order of checks in matches; since any single hit returns true,
     * reordering changes only how soon a match is found, not the result.
     */
    public FirstLetterSelector() {
        allowedTypes.addItem(CssProperties.FIRST_LETTER_PROPERTY_01);
        allowedTypes.addItem(CssProperties.FIRST_LETTER_PROPERTY_02);
        allowedTypes.addItem(CssProperties.FIRST_LETTER_PROPERTY_03);
        allowedTypes.addItem(CssProperties.FIRST_LETTER_PROPERTY_04);
        allowedTypes.addItem(CssProperties.FIRST_LETTER_PROPERTY_05);
        allowedTypes.addItem(CssProperties.FIRST_LETTER_PROPERTY_06);
        allowedTypes.addItem(CssProperties.FIRST_LETTER_PROPERTY_07);
        allowedTypes.addItem(CssProperties.FIRST_LETTER_PROPERTY_08);
        allowedTypes.addItem(CssProperties.FIRST_LETTER_PROPERTY_09);
        allowedTypes.addItem(CssProperties.FIRST_LETTER_PROPERTY_10);
        allowedTypes.addItem(CssProperties.FIRST_LETTER_PROPERTY_11);
        allowedTypes.addItem(CssProperties.FIRST_LETTER_PROPERTY_12);
        allowedTypes.addItem(CssProperties.FIRST_LETTER_PROPERTY_13);
        allowedTypes.addItem(CssProperties.FIRST_LETTER_PROPERTY_14);
        allowedTypes.addItem(CssProperties.FIRST_LETTER_PROPERTY_15);
        allowedTypes.addItem(CssProperties.FIRST_LETTER_PROPERTY_16);
        allowedTypes.addItem(CssProperties.FIRST_LETTER_PROPERTY_17);
        allowedTypes.addItem(CssProperties.FIRST_LETTER_PROPERTY_18);
        allowedTypes.addItem(CssProperties.FIRST_LETTER_PROPERTY_19);
        allowedTypes.addItem(CssProperties.FIRST_LETTER_PROPERTY_20);
        allowedTypes.addItem(CssProperties.FIRST_LETTER_PROPERTY_21);
        allowedTypes.addItem(CssProperties.FIRST_LETTER_PROPERTY_22);
        allowedTypes.addItem(CssProperties.FIRST_LETTER_PROPERTY_23);
        allowedTypes.addItem(CssProperties.FIRST_LETTER_PROPERTY_24);
        allowedTypes.addItem(CssProperties.FIRST_LETTER_PROPERTY_25);
        allowedTypes.addItem(CssProperties.FIRST_LETTER_PROPERTY_26);
        allowedTypes.addItem(CssProperties.FIRST_LETTER_PROPERTY_27);
        allowedTypes.addItem(CssProperties.FIRST_LETTER_PROPERTY_28);
        allowedTypes.addItem(CssProperties.FIRST_LETTER_PROPERTY_29);
        allowedTypes.addItem(CssProperties.FIRST_LETTER_PROPERTY_30);
        allowedTypes.addItem(CssProperties.FIRST_LETTER_PROPERTY_31);
        allowedTypes.addItem(CssProperties.FIRST_LETTER_PROPERTY_32);
        allowedTypes.addItem(CssProperties.FIRST_LETTER_PROPERTY_33);
        allowedTypes.addItem(CssProperties.FIRST_LETTER_PROPERTY_34);
        allowedTypes.addItem(CssProperties.FIRST_LETTER_PROPERTY_35);
        allowedTypes.addItem(CssProperties.FIRST_LETTER_PROPERTY_36);
        allowedTypes.addItem(CssProperties.FIRST_LETTER_PROPERTY_37);
        allowedTypes.addItem(CssProperties.FIRST_LETTER_PROPERTY_38);
        allowedTypes.addItem(CssProperties.FIRST_LETTER_PROPERTY_39);
        allowedTypes.addItem(CssProperties.FIRST_LETTER_PROPERTY_40);
        allowedTypes.addItem(CssProperties.FIRST_LETTER_PROPERTY_41);
        allowedTypes.addItem(CssProperties.FIRST_LETTER_PROPERTY_42);
        allowedTypes.addItem(CssProperties.FIRST_LETTER_PROPERTY_43);
        allowedTypes.addItem(CssProperties.FIRST_LETTER_PROPERTY_44);
        allowedTypes.addItem(CssProperties.FIRST_LETTER_PROPERTY_45);
        allowedTypes.addItem(CssProperties.FIRST_LETTER_PROPERTY_46);
        allowedTypes.addItem(CssProperties.FIRST_LETTER_PROPERTY_47);
        allowedTypes.addItem(CssProperties.FIRST_LETTER_PROPERTY_48);
        allowedTypes.addItem(CssProperties.FIRST_LETTER_PROPERTY_49);
        allowedTypes.addItem(CssProperties.FIRST_LETTER_PROPERTY_50);
        allowedTypes.addItem(CssProperties.FIRST_LETTER_PROPERTY_51);
        allowedTypes.addItem(CssProperties.FIRST_LETTER_PROPERTY_52);
        allowedTypes.addItem(CssProperties.FIRST_LETTER_PROPERTY_53);
        allowedTypes.addItem(CssProperties.FIRST_LETTER_PROPERTY_54);
        allowedTypes.addItem(CssProperties.FIRST_LETTER_PROPERTY_55);
        allowedTypes.addItem(CssProperties.FIRST_LETTER_PROPERTY_56);
    }

    @Override
    public boolean matches(NodeBuilder context) {
        // node type 1 is an element node
        if ((short) context.getNode().getNodeType() != 1) {
            return false;
        }

        Element element = (Element) context.getNode();

        // Fetched once per call and shared by every property check below; the string names the
        // pseudo-element whose style is inspected, not the element's own style.
        ComputedStyle firstLetterStyle = element.getComputedStyle("first-letter");

        // A raw iterator is used instead of a for-each loop so the finally block can test it and
        // dispose of it.
        Iterator iterator = allowedTypes.iterator();
        try {
            while (iterator.hasNext()) {
                CssProperties allowedType = (CssProperties) iterator.next();
                // Each list entry is mapped to the registry's property object before lookup, so
                // the result depends on the registry reachable from the element's owning document
                // at call time.
                StyleValue prop = firstLetterStyle
                        .getProperty(element.nodeDocument.getBrowsingContext().getPropertyRegistry().lookup(allowedType));

                // A property counts only when the style returns an object and that object reports
                // a value; a null result or an unset value moves on to the next entry.
                if (prop != null && prop.hasValue()) {
                    return true;
                }
            }

            // Reached only after all 56 entries were checked without a hit, for example when the
            // first-letter style sets none of them.
            return false;
        } finally {
            // the list's iterator may hold resources that need releasing
            if (TypeConverter.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }
}
