/*
 * Strips stroke and fill attributes from basic shape elements, judged by the element's computed
 * style, and can flag shapes that draw neither. `idCounter` links `enter` and `exit` as a depth
 * count. Entering an element that carries the checked attribute increments it and exiting one
 * decrements it, so shapes anywhere beneath such an element are left alone. The three flags, read
 * through their getters, switch stroke removal, fill removal and the none-check on or off; the
 * constructor sets them to true, true and false.
 */
package com.belvovio.merger.internal.c.a.pd.internal.modifying;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Attr;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSPrimitiveValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.IViewCSS;
import com.belvovio.merger.internal.c.a.pd.internal.linq.Enumerable;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.Operators;
import com.belvovio.merger.internal.c.a.pd.internal.support.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.support.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.support.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.support.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.support.Static;
import com.belvovio.merger.internal.c.a.pd.internal.support.Function;
import com.belvovio.merger.internal.c.a.pd.internal.support.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;

/**
 * Removes useless stroke and fill attributes from shape elements.
 * 
 */
@Exported
@DocReference(name = "T:Aspose.Html.Modifying.RemoveUselessStrokeAndFill")
public class RemoveUselessStrokeAndFill extends TreeModifier {
    /**
     * Number of currently entered elements that carry the checked attribute.
     * 
     */
    @Internal2
    @DocReference(name = "F:Aspose.Html.Modifying.RemoveUselessStrokeAndFill.idCounter")
    private int idCounter = 0;

    /**
     * Shape tag names.
     * 
     */
    @Static
    @Internal2
    @DocReference(name = "F:Aspose.Html.Modifying.RemoveUselessStrokeAndFill.shape")
    private static String[] shapeNames = new String[] { "circle", "ellipse", "line", "path", "polygon", "polyline", "rect" };
    /**
     * Backing fields for the three properties; they have no initializers, so the values from the
     * constructor are the effective defaults.
     */
    private boolean removeFill;
    private boolean removeNone;
    private boolean removeStroke;

    /**
     * Allow remove some fill.
     * 
     */
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Modifying.RemoveUselessStrokeAndFill.RemoveFill")
    public final boolean getRemoveFill() {
        return removeFill;
    }

    /**
     * Allow remove some fill.
     * 
     */
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Modifying.RemoveUselessStrokeAndFill.RemoveFill")
    public final void setRemoveFill(boolean value) {
        removeFill = value;
    }

    /**
     * Allow remove none.
     * 
     */
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Modifying.RemoveUselessStrokeAndFill.RemoveNone")
    public final boolean getRemoveNone() {
        return removeNone;
    }

    /**
     * Allow remove none.
     * 
     */
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Modifying.RemoveUselessStrokeAndFill.RemoveNone")
    public final void setRemoveNone(boolean value) {
        removeNone = value;
    }

    /**
     * Allow remove some stroke.
     * 
     */
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Modifying.RemoveUselessStrokeAndFill.RemoveStroke")
    public final boolean getRemoveStroke() {
        return removeStroke;
    }

    /**
     * Allow remove some stroke.
     * 
     */
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Modifying.RemoveUselessStrokeAndFill.RemoveStroke")
    public final void setRemoveStroke(boolean value) {
        removeStroke = value;
    }

    /**
     * Initializes a new instance of the <see cref="RemoveUselessStrokeAndFill"/> class.
     * 
     */
    @Exported
    @DocReference(name = "M:Aspose.Html.Modifying.RemoveUselessStrokeAndFill.#ctor()")
    public RemoveUselessStrokeAndFill() {
        // Stroke and fill removal start on and the none-check starts off, so by default `enter`
        // returns only 0 or 1.
        setRemoveStroke(true);
        setRemoveFill(true);
        setRemoveNone(false);
    }

    /**
     * Invoked when a <see cref="T:Aspose.Html.Dom.Node" /> is reached going from top to down.
     * 
     * @param node
     *            The <see cref="T:Aspose.Html.Dom.Node" /> to modify.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Html.Modifying.RemoveUselessStrokeAndFill.Enter(Node)")
    public int enter(Node node) {
        // Non-element nodes are skipped and do not touch the counter.
        Element element = Operators.<Element>cast(node, Element.class);
        if (element == null) {
            return 0;
        }

        int result = 0;

        // An element carrying the attribute is never modified itself. The count stays balanced
        // only if `exit` still finds the same attribute on it.
        if (element.getAttributes().getItem("") != null) {
            ++idCounter;
            return result;
        }

        // Example: for svg > g(with attribute) > rect, entering g makes the counter 1, so the rect
        // returns 0 untouched; exiting g brings it back to 0.
        if (idCounter > 0) {
            return result;
        }

        // Only the seven shape names qualify; groups, text and other elements are never changed.
        if (!Enumerable.contains(ArrayUtil.<String>asEnumerable(ArrayUtil.<String>wrap(
                (Object) shapeNames)), node.getLocalName())) {
            return result;
        }

        // The computed style is fetched through the document context's window, cast to IViewCSS,
        // so inherited and styled values count, not just attributes.
        ICSSStyleDeclaration computedStyle = ((IViewCSS)element.getOwnerDocument().getContext().getWindow()).getComputedStyle(element);

        CSSValue strokeValue = computedStyle.getPropertyCSSValue("stroke");
        CSSPrimitiveValue strokeOpacity = Operators.<CSSPrimitiveValue>cast(computedStyle.getPropertyCSSValue("stroke-opacity"), CSSPrimitiveValue.class);
        CSSPrimitiveValue strokeWidth = Operators.<CSSPrimitiveValue>cast(computedStyle.getPropertyCSSValue("stroke-width"), CSSPrimitiveValue.class);
        CSSValue markerEnd = computedStyle.getPropertyCSSValue("marker-end");
        CSSValue fillValue = computedStyle.getPropertyCSSValue("fill");
        CSSPrimitiveValue fillOpacity = Operators.<CSSPrimitiveValue>cast(computedStyle.getPropertyCSSValue("fill-opacity"), CSSPrimitiveValue.class);

        // At an element with no parent element, `parentStroke` stays null and the stroke="none"
        // override below is skipped.
        ICSSStyleDeclaration parentStyle = element.getParentElement() != null ? ((IViewCSS)element.getOwnerDocument().getContext().getWindow()).getComputedStyle(element.getParentElement()) : null;
        CSSValue parentStroke = parentStyle == null ? null : parentStyle.getPropertyCSSValue("stroke");

        // Both parts must hold: the stroke is hidden (stroke none, zero opacity or zero width),
        // and either the width is zero or marker-end is none. For example, stroke-opacity 0 with
        // width 2 and marker-end none passes, while the same with a marker-end set does not.
        if (getRemoveStroke() && ("none".equals(strokeValue.getCSSText()) || (strokeOpacity != null && strokeOpacity.getFloatValue(1) == 0) || (strokeWidth != null && strokeWidth.getFloatValue(1) == 0)) && ((strokeWidth != null && (strokeWidth.getFloatValue(1) == 0)) || "none".equals(markerEnd.getCSSText()))) {
            // Names are copied to an array before removal, and every attribute starting with
            // "stroke", including stroke itself, is removed.
            for (final String attrName : Enumerable.<String>toArray(String.class, Enumerable.<Attr, String>map(Attr.class, String.class, element.getAttributes(), new Function<Attr, String>() {
                        @Override
                        public String apply(Attr i) {
                            return i.getName();
                        }
                    }))) {
                if (attrName.startsWith("stroke")) {
                    element.removeAttribute(attrName);
                }
            }

            // Stroke is inherited in CSS, so once the own attributes are gone the shape would pick
            // up a visible parent stroke; setting stroke="none" keeps it hidden.
            if (parentStroke != null && !"none".equals(parentStroke.getCSSText())) {
                element.setAttribute("stroke", "none");
            }

            result = 1;
        }

        // Fill is removed when the computed fill is none or its opacity is zero; this check is
        // independent of the stroke branch, so both can apply.
        if (getRemoveFill() && ((fillValue != null && "none".equals(fillValue.getCSSText())) || (fillOpacity != null && fillOpacity.getFloatValue(1) == 0))) {
            for (final String attrName : Enumerable.<String>toArray(String.class, Enumerable.<Attr, String>map(Attr.class, String.class, element.getAttributes(), new Function<Attr, String>() {
                        @Override
                        public String apply(Attr i) {
                            return i.getName();
                        }
                    }))) {
                // Only names with the "fill-" prefix are removed; the fill attribute itself stays
                // and may be overwritten just below.
                if (attrName.startsWith("fill-")) {
                    element.removeAttribute(attrName);
                }
            }

            // For example, fill red with fill-opacity 0 loses fill-opacity and gets fill="none";
            // an already computed none fill gets no new attribute.
            if (fillValue == null || !"none".equals(fillValue.getCSSText())) {
                element.setAttribute("fill", "none");
            }

            result = 1;
        }

        // This runs after the edits above, so a fill or stroke attribute just set to "none" counts
        // here. A shape whose fill was just set to none and whose stroke is none therefore yields
        // 3 when the flag is on.
        if (getRemoveNone() && ("none".equals(strokeValue.getCSSText()) || (node.getAttributes().getItem("stroke") != null && "none".equals(node.getAttributes().getItem("stroke").getValue()))) && ((fillValue != null && "none".equals(fillValue.getCSSText())) || (node.getAttributes().getItem("fill") != null && "none".equals(node.getAttributes().getItem("fill").getValue())))) {
            result = 3;
        }

        // The result is 0, 1 when stroke or fill was changed, or 3, which overrides 1.
        return result;
    }

    /**
     * Invoked when a <see cref="T:Aspose.Html.Dom.Node" /> is reached going from down to top.
     * 
     * @param node
     *            The <see cref="T:Aspose.Html.Dom.Node" /> to modify.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Html.Modifying.RemoveUselessStrokeAndFill.Exit(Node)")
    public int exit(Node node) {
        Element element = Operators.<Element>cast(node, Element.class);
        // The decrement mirrors the increment in `enter`, so the counter drops back as the walk
        // leaves each element that carries the attribute.
        if (element != null && (element.getAttributes().getItem("") != null)) {
            --idCounter;
        }

        return 0;
    }
}
