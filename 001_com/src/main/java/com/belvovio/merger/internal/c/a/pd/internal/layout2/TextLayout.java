/*
 * Lays out the characters of an SVG text token lazily, the first time its bounding box or drawing
 * is requested, then lets the base class draw. layoutText reorders characters for bidirectional
 * text, hides and collapses whitespace, and assigns running x offsets from widths and spacing,
 * then hands off to layoutSvgText. That method builds ExtendedCharInfo records and walks the token
 * tree through resolveGlyphPositioning and resolveCharacterPositioning to fill shared
 * absX/absY/dx/dy arrays and mark anchored chunks. It then applies relative shifts, absolute
 * shifts and text-anchor alignment, in that order. The inTextPath and horizontal fields are state
 * read across that recursive walk.
 */
package com.belvovio.merger.internal.c.a.pd.internal.layout2;

import com.belvovio.merger.internal.c.a.pd.internal.arrays.CharArrays;
import com.belvovio.merger.internal.c.a.pd.internal.bidi.BidiUtils;
import com.belvovio.merger.internal.c.a.pd.internal.bidi.HtmlDtdCatalog;
import com.belvovio.merger.internal.c.a.pd.internal.cache.PointF2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.RectangleF2;
import com.belvovio.merger.internal.c.a.pd.internal.casting.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.common.Comparison;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.common.Function;
import com.belvovio.merger.internal.c.a.pd.internal.common.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.common.Nullable2;
import com.belvovio.merger.internal.c.a.pd.internal.common.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.geometry.RenderingTypeConversionUtils;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGTextPathElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGTextPositioningElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGLengthList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGNumberList;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.UnitType;
import com.belvovio.merger.internal.c.a.pd.internal.linq.BoxIterable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.FloatHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;
import com.belvovio.merger.internal.c.a.pd.internal.svgstyles.IPropertyResolvingContext;
import com.belvovio.merger.internal.c.a.pd.internal.svgstyles.ResolvedStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.rendering.PointOnPathCalculator;
import com.belvovio.merger.internal.c.a.pd.internal.textutils.CharUtils;

import java.util.Iterator;

/// <summary>
/// Represents a text token used for layout computations.
/// </summary>
@DocReference(name = "T:Aspose.Html.Dom.Svg.Rendering.Layout.TextLayout")
public class TextLayout extends Token
{
    /// <summary>
    /// Horizontal layout flag.
    /// </summary>
    @Internal2
    @DocReference(name = "F:Aspose.Html.Dom.Svg.Rendering.Layout.TextLayout.horizontal")
    private boolean horizontal;

    /// <summary>
    /// Indicates whether layout is in text path.
    /// </summary>
    @Internal2
    @DocReference(name = "F:Aspose.Html.Dom.Svg.Rendering.Layout.TextLayout.inTextPath")
    private boolean inTextPath;

    /// <summary>
    /// Indicates that layout algorithm has been applied.
    /// </summary>
    @Internal2
    @DocReference(name = "F:Aspose.Html.Dom.Svg.Rendering.Layout.TextLayout.isTextLayoutProcessed")
    private boolean isTextLayoutProcessed;
    /// <summary>
    /// Gets the absolute bounding box of this token.
    /// </summary>
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Layout.TextLayout.AbsoluteBoundingBox")
    public RectangleF2 getAbsoluteBoundingBox()
    {
        // Layout runs at most once per instance. The flag is set only after layoutText returns, so
        // if layoutText throws, the next call tries again. getBoundingBox and draw guard with the
        // same check.
        if (!isTextLayoutProcessed)
        {
            layoutText();
            isTextLayoutProcessed = true;
        }
        return super.getAbsoluteBoundingBox();
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Layout.TextLayout.BoundingBox")
    public RectangleF2 getBoundingBox()
    {
        if (!isTextLayoutProcessed)
        {
            layoutText();
            isTextLayoutProcessed = true;
        }
        // Calc bounding box
        Nullable2<RectangleF2> box = new Nullable2<RectangleF2>(RectangleF2.class);
        // Unions the boxes of the direct children and skips empty ones. For example, children at
        // (0,0,10,10) and (20,0,5,10) give (0,0,25,10). With no non-empty child the result is a
        // copy of RectangleF2.EMPTY.
        for (Vp8Residual child : this)
        {
            RectangleF2 childBox = child.getBoundingBox().copy();
            if (childBox.isEmpty())
            {
                continue;
            } // if
            box = new Nullable2<RectangleF2>(RectangleF2.class, (!box.hasValue() ? childBox : RectangleF2.union(box.getValue().copy(), childBox.copy())).copy());
        } // for
        Nullable2<RectangleF2> boxResult = box.toNullable();
        if (!boxResult.hasValue())
        {
            boxResult = new Nullable2<RectangleF2>(RectangleF2.class, RectangleF2.EMPTY.copy());
        }
        return boxResult.getValue();
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="TextLayout"/> class.
    /// </summary>
    /// <param name="element">SVG element.</param>
    /// <param name="context">Property resolving context.</param>
    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Rendering.Layout.TextLayout.#ctor(SVGElement,IPropertyResolvingContext)")
    public TextLayout(SVGElement element, IPropertyResolvingContext context)
    {
        super(element, context);
    }

    /// <summary>
    /// Clones the text layout token.
    /// </summary>
    /// <returns>Cloned Vp8Residual.</returns>
    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Rendering.Layout.TextLayout.Clone()")
    public Vp8Residual clone()
    {
        // Copying the three layout flags means that cloning an already laid-out token does not
        // make the clone run layoutText again.
        TextLayout clone = new TextLayout(getElement(), context);
        clone.isTextLayoutProcessed = this.isTextLayoutProcessed;
        clone.inTextPath = this.inTextPath;
        clone.horizontal = this.horizontal;
        return clone;
    }

    /// <summary>
    /// Draws the text layout token.
    /// </summary>
    /// <param name="renderingContext">Rendering context.</param>
    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Rendering.Layout.TextLayout.Draw(IRenderingContext)")
    public void draw(PointOnPathCalculator renderingContext)
    {
        if (!isTextLayoutProcessed)
        {
            layoutText();
            isTextLayoutProcessed = true;
        }
        // Layout is forced before the base draw so that drawing sees the computed character
        // positions.
        super.draw(renderingContext);
    }

    @Internal2
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Rendering.Layout.TextLayout.ReorderCharInfos(List<CharInfo>)")
    private List2<CharInfo> reorderCharInfos(List2<CharInfo> charInfos)
    {
        // A list with zero or one entry needs no reordering and is returned as the same instance.
        if (charInfos.size() < 2)
        {
            return charInfos;
        }
        // Compute the visual order; characters at odd levels get mirrored
        int[] order = HtmlDtdCatalog.computeVisualOrder(CharArrays.toPrimitive(BoxIterable.toArray(Character.class, BoxIterable.select(CharInfo.class, Character.class, charInfos, new Function<CharInfo, Character>()
        {
            @Override
            public Character apply(CharInfo info)
            {
                return info.character;
            }
        }))), CSSValue.op_Equality((CSSValue) ((ResolvedStyleDeclaration) BoxIterable.first(charInfos).textGlyph.getOwner().getStyle()).getValue("direction"), CSSConstants.CSSValue2.LTR) ? 0 : 1);

        // The base direction passed to computeVisualOrder is 0 when the first character's owner
        // style has direction ltr and 1 otherwise, so the whole list follows that one element's
        // direction. zip pairs each CharInfo with the order value at the same position. Where that
        // value is odd and BidiUtils gives a different mirror character, a new CharInfo with the
        // mirrored character replaces it, and the original is left unchanged.
        GenericList reordered = BoxIterable.zip(charInfos, ArrayUtil.asList(ArrayUtil.box(order)), new Comparison<CharInfo, Integer, CharInfo>()
        {
            @Override
            public CharInfo apply(CharInfo info, Integer index)
            {
                if (index % 2 != 0)
                {
                    char mirrored = BidiUtils.getMirror(info.character);
                    if (mirrored != info.character)
                    {
                        return new CharInfo(info.textGlyph, mirrored);
                    }
                } // if

                return info;
            }
        });
        // The same order array then drives BidiUtils.reorder, so mirroring is decided by each
        // character's position before the list is permuted.
        IGenericList orderList = ArrayUtil.asList(ArrayUtil.box(order));
        return BoxIterable.toList(BidiUtils.reorder(CharInfo.class, reordered, orderList));
    }

    @Internal2
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Rendering.Layout.TextLayout.ResolveCharacterPositioning(Glyph,ExtendedCharInfo[],float?[],float?[],float?[],float?[])")
    private void resolveGlyphPositioning(Vp8Residual glyph, ExtendedCharInfo[] extendedCharInfos, Float[] absX, Float[] absY, Float[] dx, Float[] dy)
    {
        // Only Token nodes contribute; any other Vp8Residual is ignored, along with whatever it
        // contains.
        if (TypeCast.isInstance(glyph, Token.class))
        {
            Token token = TypeCast.<Token>cast(glyph, Token.class);
            // The token's characters are reordered the same way as in layoutText. The first
            // entry's index is the slot in the shared arrays where this token's run begins, and
            // the run is taken to occupy consecutive slots from there.
            List2<CharInfo> charInfos = reorderCharInfos(token.getCharInfos());
            if (charInfos.size() == 0)
                return;
            int index = charInfos.get_Item(0).index;

            SVGTextPositioningElement element = TypeCast.<SVGTextPositioningElement>cast(token.getElement(), SVGTextPositioningElement.class);
            if (element != null)
            {
                resolveCharacterPositioning(charInfos, element.getX().getAnimVal(), element.getY().getAnimVal(), element.getDx().getAnimVal(), element.getDy().getAnimVal(), element.getRotate().getAnimVal(), extendedCharInfos, absX, absY, dx, dy);
            } // if
            else if (TypeCast.isInstance(token.getElement(), SVGTextPathElement.class))
            {
                // A textPath element supplies no positioning lists here. It only starts an
                // anchored chunk at its first character and sets inTextPath, which
                // resolveCharacterPositioning reads for the descendants handled by the loop below.
                extendedCharInfos[index].anchoredChunk = true;
                inTextPath = true;
            } // else if

            // Recursively process tokens
            for (Vp8Residual childToken : token)
            {
                // Children are visited after the parent's own lists have been applied, so a
                // descendant's x, y, dx, dy or rotate value for the same slot overwrites the
                // ancestor's value.
                resolveGlyphPositioning(childToken, extendedCharInfos, absX, absY, dx, dy);
            }

            // Clearing the flag after the subtree means that positioning elements following the
            // textPath see false again.
            if (TypeCast.isInstance(token.getElement(), SVGTextPathElement.class))
            {
                //end a text path, so reset textPath layout flag
                inTextPath = false;
            } // if
        } // if
    }

    @Internal2
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Rendering.Layout.TextLayout.ResolveCharacterPositioning(List<CharInfo>,SVGLengthList,SVGLengthList,SVGLengthList,SVGLengthList,SVGNumberList,ExtendedCharInfo[],float?[],float?[],float?[],float?[])")
    private void resolveCharacterPositioning(List2<CharInfo> charInfos, SVGLengthList xLengths, SVGLengthList yLengths, SVGLengthList dxLengths, SVGLengthList dyLengths, SVGNumberList rotates, ExtendedCharInfo[] extendedCharInfos, Float[] absX, Float[] absY, Float[] dx, Float[] dy)
    {
        // Callers pass a non-empty list, and index is the first array slot for this run.
        int index = charInfos.get_Item(0).index;
        long posCount;
        // posCount is the number of leading addressable characters that start anchored chunks.
        // Inside a text path only the list along the layout axis counts. Otherwise the longer of
        // the x and y lists counts; for example, x with 3 values and y with 1 gives 3.
        if (inTextPath)
        {
            posCount = horizontal ? xLengths.getLength() : yLengths.getLength();
        } // if
        else
        {
            posCount = MathHelper.max(xLengths.getLength(), yLengths.getLength());
        } // else

        int count = charInfos.size();
        long pos = 0;
        for (int i = 0; i < count; ++i)
        {
            // Non-addressable characters consume no list value, because pos advances only for
            // addressable ones. With x="10 20" and the characters a, hidden space, b, the values
            // go to a and b.
            if (!extendedCharInfos[index + i].addressable)
            {
                continue;
            } // if
            // Start a new anchored chunk
            if (pos < posCount)
            {
                extendedCharInfos[index + i].anchoredChunk = true;
            } // if

            // Set position
            if (pos < xLengths.getLength())
            {
                // x and dx lengths are resolved against the context width, and y and dy against
                // the height, then stored in points.
                absX[index + i] = (float) RenderingTypeConversionUtils.convertSvgLengthInContext(xLengths.get_Item(pos), context, "width").getValue(UnitType.Pt);
            } // if

            if (inTextPath && !horizontal)
            {
                absX[index] = null; // In a vertical text path the first glyph gets no absolute x.
            } // if

            if (pos < yLengths.getLength())
            {
                absY[index + i] = (float) RenderingTypeConversionUtils.convertSvgLengthInContext(yLengths.get_Item(pos), context, "height").getValue(UnitType.Pt);
            } // if

            if (inTextPath && horizontal)
            {
                absY[index] = null; // In a horizontal text path the first glyph gets no absolute y.
            } // if

            // Set relative
            if (pos < dxLengths.getLength())
            {
                dx[index + i] = (float) RenderingTypeConversionUtils.convertSvgLengthInContext(dxLengths.get_Item(pos), context, "width").getValue(UnitType.Pt);
            } // if

            if (pos < dyLengths.getLength())
            {
                dy[index + i] = (float) RenderingTypeConversionUtils.convertSvgLengthInContext(dyLengths.get_Item(pos), context, "height").getValue(UnitType.Pt);
            } // if

            // With rotate="10 20" and three addressable characters, the rotations are 10, 20 and
            // 20. An empty rotate list leaves every rotation unset.
            if (pos < rotates.getLength())
            {
                extendedCharInfos[index + i].setRotate(rotates.get_Item(pos).getValue());
            } // if
            else if (rotates.getLength() > 0)
            {
                // If not enough values are given, the last value applies to all remaining characters.
                extendedCharInfos[index + i].setRotate(rotates.get_Item(rotates.getLength() - 1).getValue());
            } // else if
            pos++;
        } // for
    }

    @Internal2
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Rendering.Layout.TextLayout.SVGSpecificTextLayout(List<CharInfo>)")
    private void layoutSvgText(List2<CharInfo> charInfos)
    {
        int count = charInfos.size();
        ExtendedCharInfo[] extendedCharInfos = new ExtendedCharInfo[count];
        // Kerning accumulates along the list: each character is shifted by the sum of the pair
        // kerns before it, and a pair that spans two line indexes adds nothing. With pair kerns -1
        // for (0,1) and -0.5 for (1,2), characters 0, 1 and 2 move by 0, -1 and -1.5.
        float kern = 0;
        for (int i = 0; i < count; ++i)
        {
            // Initialize extended structure
            extendedCharInfos[i] = new ExtendedCharInfo(charInfos.get_Item(i));
            extendedCharInfos[i].setIndex(i);

            // Update position
            extendedCharInfos[i].setX(extendedCharInfos[i].getX() + kern);
            if (i < count - 1 && charInfos.get_Item(i).textGlyph.getLineIndex() == charInfos.get_Item(i + 1).textGlyph.getLineIndex())
            {
                kern += charInfos.get_Item(i).getKernValue(charInfos.get_Item(i).character, charInfos.get_Item(i + 1).character);
            } // if
        } // for

        // Empty content
        if (extendedCharInfos.length == 0)
        {
            return;
        } // if

        // Preliminary gross result
        PointF2[] grossPos = (PointF2[]) ArrayUtil.toJavaArray(ArrayUtil.createInstance(TypeCast.typeOf(PointF2.class), count));
        // grossPos holds each character's position before attributes are applied; slots not set
        // below stay at the origin.
        for (int i = 0; i < count; ++i)
        {
            PointF2.ZERO.copyTo(grossPos[i]);
        } // for

        // Layout is horizontal by default.
        horizontal = true;
        // The first non-whitespace character starts an anchored chunk
        for (int i = 0; i < count; i++)
        {
            // Only the first non-whitespace character is marked, so an all-whitespace list starts
            // with no anchored chunk unless positioning attributes add one.
            if (!CharUtils.isWhitespace(charInfos.get_Item(i).character))
            {
                extendedCharInfos[i].anchoredChunk = true;
                break;
            } // if
        } // for

        // Get the position of the actual character
        for (int i = 0; i < count; ++i)
        {
            // Characters that are not rendered are not addressable.
            if (!charInfos.get_Item(i).rendered)
            {
                extendedCharInfos[i].addressable = false;
            } // if
            // Non-addressable and middle characters take the previous gross position, so they sit
            // on top of their neighbour. At index 0 such a character keeps the origin.
            if (extendedCharInfos[i].addressable && !extendedCharInfos[i].middle)
            {
                grossPos[i] = new PointF2(extendedCharInfos[i].getX(), charInfos.get_Item(i).y);
            } // if
            else
            {
                // This char info takes the previous char info position.
                if (i > 0)
                {
                    grossPos[i - 1].copyTo(grossPos[i]);
                } // if
            } // else
        } // for

        // Loop through the attributes
        Float[] absX = new Float[count];
        Float[] absY = new Float[count];
        Float[] dx = new Float[count];
        Float[] dy = new Float[count];
        for (int i = 0; i < count; ++i)
        {
            // Null means no attribute value for that slot. For absolute positions this differs
            // from an explicit zero, which would still set a shift.
            absX[i] = null;
            absY[i] = null;
            dx[i] = null;
            dy[i] = null;
        } // for


        // Build attribute arrays and mark the anchored chunks
        inTextPath = false;
        // inTextPath is reset because it may hold a value left from an earlier walk. The walk
        // starts at this token, so its own element's lists are applied before its descendants'
        // lists.
        resolveGlyphPositioning(this, extendedCharInfos, absX, absY, dx, dy);

        // Next, perform the glyph repositioning
        // Repositioning using relative positioning (sum with the same index)
        float sumX = 0;
        float sumY = 0;
        // Relative offsets are cumulative: each character moves by the sum of all dx and dy values
        // up to and including its own. For example, dx values 2, none and 3 on three characters
        // shift them by 2, 2 and 5.
        for (int i = 0; i < extendedCharInfos.length; ++i)
        {
            if (dx[i] == null)
            {
                dx[i] = 0f;
            } // if
            if (dy[i] == null)
            {
                dy[i] = 0f;
            } // if

            sumX += dx[i];
            sumY += dy[i];
            extendedCharInfos[i].setX(grossPos[i].getX() + sumX);
            extendedCharInfos[i].setY(grossPos[i].getY() + sumY);
        } // for

        // Reposition using absolute positioning
        float shiftX = 0;
        float shiftY = 0;
        // An absolute value sets a shift that carries to the following characters until the next
        // absolute value, which keeps their spacing. For example, gross x 0, 10 and 20 with absX
        // 100 on the first character moves all three by 100, to 100, 110 and 120, plus their dx
        // sums. Because the shift is measured from the gross position, the dx offsets stay on top
        // of it.
        for (int i = 0; i < count; ++i)
        {
            if (absX[i] != null)
            {
                shiftX = absX[i] - grossPos[i].getX();
            } // if
            if (absY[i] != null)
            {
                shiftY = absY[i] - grossPos[i].getY();
            } // if

            extendedCharInfos[i].setX(extendedCharInfos[i].getX() + shiftX);
            extendedCharInfos[i].setY(extendedCharInfos[i].getY() + shiftY);

            // A middle character cannot start a chunk, so its mark moves to the next character,
            // which this same loop visits next.
            if (extendedCharInfos[i].middle && extendedCharInfos[i].anchoredChunk)
            {
                extendedCharInfos[i].anchoredChunk = false;

                // Charinfo, which follows  a middle marker, MUST start an {anchored chunk}
                if (i + 1 < count)
                {
                    extendedCharInfos[i + 1].anchoredChunk = true;
                } // if
            } // if
        } // for

        // Apply text-anchor to each anchored chunk
        int chunkStart = 0;
        // Each pass finds the next character marked as a chunk start and extends the chunk up to
        // just before the next marked character or to the end of the list. chunkStart then jumps
        // past the chunk, so each character belongs to at most one chunk, and characters before
        // the first mark are not aligned.
        while (true)
        {
            while (chunkStart < count && !extendedCharInfos[chunkStart].anchoredChunk)
            {
                chunkStart++;
            }

            if (chunkStart == count)
            {
                break;
            } // if

            int chunkEnd = chunkStart;

            //looking for an anchored seq end
            while (chunkEnd != count - 1 && !extendedCharInfos[chunkEnd + 1].anchoredChunk)
            {
                chunkEnd++;
            }

            // The extent covers only addressable characters along the layout axis, including each
            // one's width. If none is addressable, min stays infinite and the chunk is left where
            // it is.
            float min = Float.POSITIVE_INFINITY;
            float max = Float.NEGATIVE_INFINITY;

            // Compute the extent of the chunk
            for (int i = chunkStart; i <= chunkEnd; i++)
            {
                if (!extendedCharInfos[i].addressable)
                {
                    continue;
                } // if
                float charX = horizontal ? extendedCharInfos[i].getX() : extendedCharInfos[i].getY();
                float w = extendedCharInfos[i].getWidth();
                min = MathHelper.min(MathHelper.min(min, charX), charX + w);
                max = MathHelper.max(MathHelper.max(max, charX), charX + w);
            }

            if (!FloatHelper.isInfinity(min))
            {
                // The anchor is the chunk's first character position after the relative and
                // absolute shifts, and text-anchor is read only from that character's owner. For
                // example, with the first character at 100 and a chunk spanning 100 to 160, start
                // shifts by 0, end by -60, and middle by -30, giving a span of 70 to 130.
                float actualAnchor = horizontal ? extendedCharInfos[chunkStart].getX() : extendedCharInfos[chunkStart].getY();
                CSSValue anchorAttr =
                        charInfos.get_Item(chunkStart).textGlyph.getOwner().getComputedStyle().getPropertyCSSValue
                                ("text-anchor");

                float shiftAnchor;
                if (CSSValue.op_Equality(anchorAttr, CSSConstants.CSSValue2.START))
                {
                    //current anchored block lies after anchor
                    shiftAnchor = actualAnchor - min;
                } // if
                else if (CSSValue.op_Equality(anchorAttr, CSSConstants.CSSValue2.END))
                {
                    //current anchored block lies before anchor
                    shiftAnchor = actualAnchor - max;
                } // else if
                else
                {
                    //current anchored block lies around anchor
                    shiftAnchor = actualAnchor - (min + max) / 2;
                } // else if

                // The shift applies to every character in the chunk, non-addressable ones
                // included.
                for (int i = chunkStart; i <= chunkEnd; i++)
                {
                    if (horizontal)
                    {
                        extendedCharInfos[i].setX(extendedCharInfos[i].getX() + shiftAnchor);
                    } // if
                    else
                    {
                        extendedCharInfos[i].setY(extendedCharInfos[i].getY() + shiftAnchor);
                    } // else
                }
            } // if
            chunkStart = chunkEnd + 1;
        } // while
    }

    /// <summary>
    /// Applies text layout algorithm with SVG specific extensions.
    /// </summary>
    @Internal2
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Rendering.Layout.TextLayout.TextLayoutAlgorithm()")
    private void layoutText()
    {
        // Reorder characters for bidirectional text
        List2<CharInfo> charInfos = reorderCharInfos(getCharInfos());

        // Nothing to layout
        if (charInfos.size() == 0)
        {
            return;
        } // if

        // Hide leading whitespace unless white-space is pre
        for (int i = 0; i < charInfos.size(); ++i)
        {
            // Each character is checked against its own owner's white-space value. The scan stops
            // at the first character that is not hidden, which includes whitespace under pre.
            CharInfo info = charInfos.get_Item(i);
            if (CharUtils.isWhitespace(info.character) && CSSValue.op_Inequality(info.textGlyph.getOwner().getStyle().getWhiteSpace(), CSSConstants.CSSValue2.PRE))
            {
                info.rendered = false;
            } // if
            else
            {
                break;
            } // else
        } // for

        // Hide trailing whitespace unless white-space is pre
        for (int i = charInfos.size() - 1; i > -1; --i)
        {
            // The same rule runs from the end; for an all-whitespace list the two scans together
            // hide everything.
            CharInfo info = charInfos.get_Item(i);
            if (CharUtils.isWhitespace(info.character) && CSSValue.op_Inequality(info.textGlyph.getOwner().getStyle().getWhiteSpace(), CSSConstants.CSSValue2.PRE))
            {
                info.rendered = false;
            } // if
            else
            {
                break;
            } // else
        } // for

        // Collapse multiple spaces
        boolean spaceBlockMet = false;
        for (int i = 0; i < charInfos.size(); ++i)
        {
            CharInfo info = charInfos.get_Item(i);
            if (CharUtils.isWhitespace(info.character) && CSSValue.op_Inequality(info.textGlyph.getOwner().getStyle().getWhiteSpace(), CSSConstants.CSSValue2.PRE))
            {
                // In a run of whitespace that is not under pre, the first character keeps its
                // rendered state and becomes a plain space, and the rest are hidden; for example,
                // a tab followed by a newline becomes one space. Characters already hidden as
                // leading or trailing stay hidden and only have their character rewritten.
                if (spaceBlockMet)
                {
                    info.rendered = false;
                } // if
                else
                {
                    spaceBlockMet = true;
                    info.character = ' ';
                } // else
            } // if
            else
            {
                spaceBlockMet = false;
            } // else
        } // for

        // Arrange
        float kern = 0;
        // Offsets run along one line starting at 0, and hidden characters are skipped and keep
        // their previous x. Letter spacing is added before each rendered character once a
        // non-whitespace character has been seen, and word spacing before each whitespace
        // character. Widths of 5 and 5 with letter spacing 1 place a at 0 and b at 6.
        boolean charMet = false;
        Iterator iterator = charInfos.iterator();
        try
        {
            while (iterator.hasNext())
            {
                CharInfo info = (CharInfo) iterator.next();
                if (!info.rendered)
                {
                    continue;
                } // if

                // Letter spacing
                if (charMet && info.textGlyph.getOwner().getStyle().getLetterSpacing().getValue(UnitType.Pt) != 0)
                {
                    kern += (float) info.textGlyph.getOwner().getStyle().getLetterSpacing().getValue(UnitType.Pt);
                } // if

                if (!CharUtils.isWhitespace(info.character))
                {
                    charMet = true;
                } // if
                else if (info.textGlyph.getOwner().getStyle().getWordSpacing().getValue(UnitType.Pt) != 0)
                {
                    kern += (float) info.textGlyph.getOwner().getStyle().getWordSpacing().getValue(UnitType.Pt);
                } // else if

                info.x = kern;

                kern += info.getWidth();
            } // while
        }
        finally
        {
            // The iterator is disposed even if arranging throws, provided it implements
            // Disposable.
            if (TypeCast.isInstance(iterator, Disposable.class))
            {
                ((Disposable) iterator).dispose();
            }
        }

        // Process SVG-specific positioning
        layoutSvgText(charInfos);
    }
}
