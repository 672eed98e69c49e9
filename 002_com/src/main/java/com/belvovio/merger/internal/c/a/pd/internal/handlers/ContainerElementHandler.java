/*
 * Base for handlers that gather nodes through collectNodes and emit them around a block opened in
 * the shared builder. enterElement emits in a fixed order. The first node comes before the block
 * is opened. Then come the block nodes (only when display is BLOCK), the second node, the inline
 * nodes and the third node. Each node is named from baseName, which collectNodes sets, as
 * ChildCollectorHandler does.
 */
package com.belvovio.merger.internal.c.a.pd.internal.handlers;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.keywords.DisplayValues;
import com.belvovio.merger.internal.c.a.pd.internal.properties.CssProperties;
import com.belvovio.merger.internal.c.a.pd.internal.visitors.PseudoElementVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.styles.StyleRules;
import com.belvovio.merger.internal.c.a.pd.internal.builders.NodeBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.computed.CssStyles;
import com.belvovio.merger.internal.c.a.pd.internal.casting.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;

import java.util.Iterator;

public abstract class ContainerElementHandler extends PseudoElementVisitor {
    protected String baseName;

    /**
     * Called first in enterElement, and must return non-null buckets, since their getters are used
     * without a null check.
     */
    protected abstract NodeBuckets collectNodes();

    @Override
    public boolean enterElement(Element element) {

        NodeBuckets buckets = collectNodes();

        // Appended before openBlock is called, ahead of every other group.
        if (buckets.getFirstNode() != null) {
            appendNode(buckets.getFirstNode());
        }

        // ChildCollectorHandler opens a plain block; any other subclass opens one bound to the
        // element, with a display style.
        if (TypeConverter.isInstance(this, ChildCollectorHandler.class)) {
            getContext().getBuilder().openBlock();
        } else {
            StyleRules styles = new StyleRules();
            // Display is NONE when either the element's display or its float computes to NONE,
            // otherwise BLOCK; e.g. float NONE alone gives NONE.
            styles.setDisplay(CSSValue.op_Equality(CssStyles.getProperty(element, CssProperties.DISPLAY), DisplayValues.NONE) || CSSValue.op_Equality(CssStyles.getProperty(element, CssProperties.FLOAT), DisplayValues.NONE) ? DisplayValues.NONE : DisplayValues.BLOCK);
            getContext().getBuilder().openBlock(element).applyStyles(styles);
        }

        // When the element's computed display is anything but BLOCK, the block nodes are dropped
        // rather than emitted.
        if (CSSValue.op_Equality(CssStyles.getProperty(element, CssProperties.DISPLAY), DisplayValues.BLOCK)) {
            appendNodes(buckets.getBlockNodes());
        }

        if (buckets.getSecondNode() != null) {
            appendNode(buckets.getSecondNode());
        }

        appendNodes(buckets.getInlineNodes());

        if (buckets.getThirdNode() != null) {
            appendNode(buckets.getThirdNode());
        }

        // Returns false; the block opened above is ended in exitElement.
        return false;
    }

    /**
     * Creates a builder for the node through the context, names it with baseName and adds it to
     * that builder's own parent.
     */
    private void appendNode(Node node) {
        NodeBuilder builder = getContext().createNode(node);
        builder.setName(baseName);
        builder.getParent().add(builder);
    }

    private void appendNodes(GenericList<Node> nodes) {
        Iterator<Node> iterator = nodes.iterator();
        try {
            // Appends in list order; the finally below runs even when appendNode throws.
            while (iterator.hasNext()) {
                appendNode(iterator.next());
            }
        } finally {
            // the iterator may hold resources that must be released
            if (TypeConverter.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    @Override
    public void exitElement(Element element) {
        // Ends the single block opened in enterElement.
        getContext().getBuilder().end();
    }
}
