package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Text;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedEnumeration;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedLength;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGPoint;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGRect;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.SVGLengthAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.propertymakers.LengthAdjustPropertyMaker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotSupportedException3;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;

import java.util.Iterator;

/**
 The base element type for <textPath> and all text content elements.

  Text Content elements are base graphics elements.
*/
@DOMNameAttribute(name = "SVGTextContentElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(enabled = true, source = "origin", remarks = "", example = "", exceptions = "", seeAlso = "", id = "T:Aspose.Html.Dom.Svg.SVGTextContentElement")
public class SVGTextContentElement extends SVGGraphicsElement {
    /**
     The lengthAdjust value "spacing".
    */
    @DOMNameAttribute("LENGTHADJUST_SPACING")
    @Api
    @Documented
    @Exported
    @DocReference(enabled = true, source = "origin", remarks = "", example = "", exceptions = "", seeAlso = "", id = "F:Aspose.Html.Dom.Svg.SVGTextContentElement.LENGTHADJUST_SPACING")
    public static final int LENGTHADJUST_SPACING = 1;
    /**
     The lengthAdjust value "spacingAndGlyphs".
    */
    @DOMNameAttribute("LENGTHADJUST_SPACINGANDGLYPHS")
    @Api
    @Documented
    @Exported
    @DocReference(enabled = true, source = "origin", remarks = "", example = "", exceptions = "", seeAlso = "", id = "F:Aspose.Html.Dom.Svg.SVGTextContentElement.LENGTHADJUST_SPACINGANDGLYPHS")
    public static final int LENGTHADJUST_SPACINGANDGLYPHS = 2;
    /**
     The value is neither LENGTHADJUST_SPACING nor LENGTHADJUST_SPACINGANDGLYPHS.
    */
    @DOMNameAttribute("LENGTHADJUST_UNKNOWN")
    @Api
    @Documented
    @Exported
    @DocReference(enabled = true, source = "origin", remarks = "", example = "", exceptions = "", seeAlso = "", id = "F:Aspose.Html.Dom.Svg.SVGTextContentElement.LENGTHADJUST_UNKNOWN")
    public static final int LENGTHADJUST_UNKNOWN = 0;
    /**
     * Set in the constructor body, after the textLength field initializer. Both are final and live
     * as long as the element.
     */
    @Internal2
    @Constant
    @DocReference(id = "F:Aspose.Html.Dom.Svg.SVGTextContentElement.lengthAdjust")
    private final LengthAdjustPropertyMaker lengthAdjust;

    /**
     Gets the values for the attribute lengthAdjust
    */
    @DOMNameAttribute(name = "lengthAdjust")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", remarks = "", example = "", exceptions = "", seeAlso = "", id = "P:Aspose.Html.Dom.Svg.SVGTextContentElement.LengthAdjust")
    public final SVGAnimatedEnumeration getLengthAdjust() {
        return lengthAdjust.getValue();
    }

    @Internal2
    @Constant
    @DocReference(id = "F:Aspose.Html.Dom.Svg.SVGTextContentElement.textLength")
    private final SVGLengthAttribute textLength = new SVGLengthAttribute(this, "textLength");

    /**
     Gets the values for the attribute textLength
    */
    @DOMNameAttribute(name = "textLength")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", remarks = "", example = "", exceptions = "", seeAlso = "", id = "P:Aspose.Html.Dom.Svg.SVGTextContentElement.TextLength")
    public final SVGAnimatedLength getTextLength() {
        return textLength.getValue();
    }

    /**
     Initializes a new instance of the SVGTextContentElement class.
    @param name DOMName for SVGElement instance
    @param ownerDocument Document for SVGElement instance
    */
    @ApiType
    @DocReference(id = "M:Aspose.Html.Dom.Svg.SVGTextContentElement.#ctor(DOMName,Document)")
    public SVGTextContentElement(DOMName name, Document2 ownerDocument) {
        super(name, ownerDocument);
        // lengthAdjust is created after super() returns, so the base constructor has finished when
        // this is handed to the property maker.
        this.lengthAdjust = new LengthAdjustPropertyMaker(this);
    }

    /**
     Returns the index of the character at the specified position.
     Not supported; always throws.
    @param point SVGPoint object
    @return long
    */
    @DOMNameAttribute(name = "getCharNumAtPosition")
    @ApiType
    @DocReference(id = "M:Aspose.Html.Dom.Svg.SVGTextContentElement.GetCharNumAtPosition(SVGPoint)")
    public final long getCharNumAtPosition(SVGPoint point) {
        // Throws for every argument, including a null point, so callers cannot probe for support
        // with a harmless input.
        throw  new NotSupportedException3();
    }

    /**
     Returns the computed text length in user units.
     Measures the substring that covers all characters of the element.
    @return float
    */
    @DOMNameAttribute(name = "getComputedTextLength")
    @Api
    @Exported
    @DocReference(enabled = true, source = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", remarks = "", example = "", exceptions = "M:Aspose.Html.Dom.Svg.SVGTextContentElement.GetComputedTextLength", seeAlso = "M:Aspose.Html.Dom.Svg.SVGTextContentElement.GetComputedTextLength", id = "M:Aspose.Html.Dom.Svg.SVGTextContentElement.GetComputedTextLength()")
    public final float getComputedTextLength() {
        // The range starts at index 0 and spans getNumberOfChars() characters, so an element with
        // no rendered text asks for a count of 0. getSubStringLength, as shown, throws
        // NotSupportedException3 for any range, and that exception propagates from here.
        return getSubStringLength(TypeCast.convert(0, 9), TypeCast.convert(getNumberOfChars(), 11));
    }

    /**
     Returns the end position of the specified character.
     Not supported; always throws.
    @param index The index of the character within the list of characters.
    @return SVGPoint
    */
    @DOMNameAttribute(name = "getEndPositionOfChar")
    @ApiType
    @DocReference(id = "M:Aspose.Html.Dom.Svg.SVGTextContentElement.GetEndPositionOfChar(ulong)")
    public final SVGPoint getEndPositionOfChar(long index) {
        // Like the other unsupported queries, this throws before looking at index, so negative or
        // out-of-range values raise the same exception.
        throw  new NotSupportedException3();
    }

    /**
     Gets the bounding box of the character.
     Not supported; always throws.
    @param index The index of the character within the list of characters.
    @return SVGRect
    */
    @DOMNameAttribute(name = "getExtentOfChar")
    @ApiType
    @DocReference(id = "M:Aspose.Html.Dom.Svg.SVGTextContentElement.GetExtentOfChar(ulong)")
    public final SVGRect getExtentOfChar(long index) {
        throw  new NotSupportedException3();
    }

    /**
     Gets the number of characters in the content. It includes only text nodes
     of rendered elements.
    @return long
    */
    @DOMNameAttribute(name = "getNumberOfChars")
    @Api
    @Exported
    @DocReference(enabled = true, source = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", remarks = "", example = "", exceptions = "M:Aspose.Html.Dom.Svg.SVGTextContentElement.GetNumberOfChars", seeAlso = "M:Aspose.Html.Dom.Svg.SVGTextContentElement.GetNumberOfChars", id = "M:Aspose.Html.Dom.Svg.SVGTextContentElement.GetNumberOfChars()")
    public final long getNumberOfChars() {
        // Counting starts at this element, so if this element itself is not rendered the result is
        // 0 regardless of its text.
        return calculateNumberOfChars(this);
    }

    /**
     Gets the rotation angle in degrees of the glyph assigned to this character.
     Not supported; always throws.
    @param index The index of the character within the list of characters.
    @return float
    */
    @DOMNameAttribute(name = "getRotationOfChar")
    @ApiType
    @DocReference(id = "M:Aspose.Html.Dom.Svg.SVGTextContentElement.GetRotationOfChar(ulong)")
    public final float getRotationOfChar(long index) {
        throw  new NotSupportedException3();
    }

    /**
     Returns the start position of the specified character.
     Not supported; always throws.
    @param index The index of the character within the list of characters.
    @return SVGPoint
    */
    @DOMNameAttribute(name = "getStartPositionOfChar")
    @ApiType
    @DocReference(id = "M:Aspose.Html.Dom.Svg.SVGTextContentElement.GetStartPositionOfChar(ulong)")
    public final SVGPoint getStartPositionOfChar(long index) {
        throw  new NotSupportedException3();
    }

    /**
     Returns the text width in user units for a substring of the text.
     Not supported; always throws.
    @param index The index of the first character to include in the measurement.
    @param count The number of characters to include in the measurement.
    @return float
    */
    @DOMNameAttribute(name = "getSubStringLength")
    @ApiType
    @DocReference(id = "M:Aspose.Html.Dom.Svg.SVGTextContentElement.GetSubStringLength(ulong,ulong)")
    public final float getSubStringLength(long index, long count) {
        throw  new NotSupportedException3();
    }

    /**
     Selects a substring of the text.
     Not supported; always throws.
    @param index The index of the first character to include in the selection.
    @param count The number of characters to include in the selection.
    */
    @DOMNameAttribute(name = "selectSubString")
    @ApiType
    @DocReference(id = "M:Aspose.Html.Dom.Svg.SVGTextContentElement.SelectSubString(ulong,ulong)")
    public final void selectSubString(long index, long count) {
        throw  new NotSupportedException3();
    }

    // Sums the lengths of text nodes in the subtree, skipping elements that are not rendered.
    @Internal2
    @DocReference(id = "M:Aspose.Html.Dom.Svg.SVGTextContentElement.calculateNumberOfChars(Node)")
    private long calculateNumberOfChars(Node node) {
        // Recursion depth equals the depth of the subtree, so deeply nested content uses a
        // matching amount of stack.
        switch (node.getNodeType()) {
            case Node.TEXT_NODE:
                // length() counts UTF-16 char units, so one character outside the Basic
                // Multilingual Plane counts as 2. For example, "a" followed by an emoji gives 3.
                return ((Text) node).getData().length();

            case Node.ELEMENT_NODE:
                // Nodes that are not SVGElement instances yield null here and contribute 0, along
                // with their whole subtree.
                SVGElement element = TypeCast.as(node, SVGElement.class);
                // A non-rendered element skips its entire subtree, so a rendered descendant under
                // it is not counted either. For example, an element whose isRendered() is false
                // and which holds "abc" adds 0.
                if (element != null && element.isRendered()) {
                    // This sums across all children. For example, children "ab", a comment and
                    // "cde" give 2 + 0 + 3 = 5.
                    long number = 0;
                    Iterator iterator = Node.NodeHelper.getChildNodes(node).iterator();
                    try {
                        while (iterator.hasNext())
                            number += calculateNumberOfChars((Node) iterator.next());
                    } finally {
                        // Disposal sits in finally so it runs even when recursion into a child
                        // throws. Only iterators implementing Disposable are disposed.
                        if (TypeCast.is(iterator, Disposable.class)) {
                            ((Disposable) iterator).dispose();
                        }
                    }
                    return number;
                }
                return 0;

            // Comments, processing instructions and every other node type count as 0 and are not
            // descended into.
            default:
                return 0;

        }
    }
}
