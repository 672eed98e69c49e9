/*
 * Sorts the boxes of a laid-out tree into stacking contexts, grouped by the sign and size of each
 * context's z-index. StackingContext.fromBox walks a box's descendants with two functions that
 * call each other. One decides whether each child opens a child context, becomes a float context,
 * is wrapped as a table context, or stays in normal flow. The other rebuilds a container's
 * normal-flow child list from those decisions. Child contexts collect in a list that may be shared
 * with the caller, and the private constructor then splits that list into negative, zero and
 * positive z-index lists. fromPage repeats this for a page box and also keeps the first child's
 * context on a PageStackingContext; StackingContextBoxWrapper lets a table context sit in a
 * normal-flow list, and apart from parent and dispose every Box2 member on it throws
 * NotSupportedException3, either directly or through translateFull.
 */
package com.belvovio.merger.internal.c.a.pd.internal.layouts;

import com.belvovio.merger.internal.c.a.pd.internal.boxes.impl.BoxWrapper;
import com.belvovio.merger.internal.c.a.pd.internal.boxes.BoxNode.BoxChildren;
import com.belvovio.merger.internal.c.a.pd.internal.boxes.BoxNode.BoxFlags;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.boxmodel.Box2;
import com.belvovio.merger.internal.c.a.pd.internal.boxmodel.BlockContainerBox;
import com.belvovio.merger.internal.c.a.pd.internal.boxmodel.BoxType;
import com.belvovio.merger.internal.c.a.pd.internal.boxmodel.InlineBox;
import com.belvovio.merger.internal.c.a.pd.internal.boxmodel.PageBox;
import com.belvovio.merger.internal.c.a.pd.internal.boxmodel.TableBox;
import com.belvovio.merger.internal.c.a.pd.internal.boxmodel.TableCellBox;
import com.belvovio.merger.internal.c.a.pd.internal.layout.BorderRadius;
import com.belvovio.merger.internal.c.a.pd.internal.layoutbase.IndexSelector;
import com.belvovio.merger.internal.c.a.pd.internal.layout.LayoutUnit;
import com.belvovio.merger.internal.c.a.pd.internal.layout.BoxStyle2;
import com.belvovio.merger.internal.c.a.pd.internal.layout.RoundedRect;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Static;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Function;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Comparison;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Nullable2;
import com.belvovio.merger.internal.c.a.pd.internal.lang.FloatPairFactory;
import com.belvovio.merger.internal.c.a.pd.internal.lang.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.lang.KeyValuePair2;
import com.belvovio.merger.internal.c.a.pd.internal.lang.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.lang.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.iteration.BoxIterable;
import com.belvovio.merger.internal.c.a.pd.internal.cache.RectangleF2;
import com.belvovio.merger.internal.c.a.pd.internal.matrices.AffineMatrix;
import com.belvovio.merger.internal.c.a.pd.internal.linq.ListSearch;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.SystemType;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotSupportedException3;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;

import java.util.Iterator;

/**
 * Holds no state or members of its own. It only groups the wrapper, the stacking context and the
 * page-level context as static nested types, so each can be created without an outer instance.
 */
@DocReference(value = "T:Aspose.Web.Sandbox.Rendering.Layouts.Stacking")
@ApiType
public class StackingLayout {

    /**
     * A wrapper around a box to make it belong to a particular stacking context.
     */
    @ApiType
    @DocReference(value = "T:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper")
    public static class StackingContextBoxWrapper implements Box2
    {
        /**
         * These accessors do not forward to the wrapped context's box. Apart from the parent pair,
         * each Box2 getter and setter throws NotSupportedException3, so code that reads a
         * normal-flow list built by fromBox must recognise a StackingContextBoxWrapper before
         * reading layout values from it.
         */
        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.Adjustment")
        public final float getAdjustment()
        {
            throw new NotSupportedException3();
        }

        /**
         * Setters throw as well, so the only value a wrapper can store is its parent. A pass that
         * writes a value onto each normal-flow child would fail when it reaches a wrapper.
         */
        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.Adjustment")
        public final void setAdjustment(float value)
        {
            throw new NotSupportedException3();
        }

        /**
         * A wrapper has no background to report. The table or cell it stands for is reached
         * through getContext().getBox(), which holds the box the context was built from.
         */
        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.Background")
        public final Background getBackground()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.Background")
        public final void setBackground(Background value)
        {
            throw new NotSupportedException3();
        }

        /**
         * Baseline is a boxed Float, yet the wrapper throws rather than returning null, so a
         * caller cannot read "no baseline" from it either.
         */
        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.Baseline")
        public final Float getBaseline()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.Baseline")
        public final void setBaseline(Float value)
        {
            throw new NotSupportedException3();
        }

        /**
         * The four corner radii behave the same way, as do the rounded-rectangle methods further
         * down, so a wrapper gives no outline geometry.
         */
        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.BorderBottomLeftRadius")
        public final BorderRadius getBorderBottomLeftRadius()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.BorderBottomLeftRadius")
        public final void setBorderBottomLeftRadius(BorderRadius value)
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.BorderBottomRightRadius")
        public final BorderRadius getBorderBottomRightRadius()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.BorderBottomRightRadius")
        public final void setBorderBottomRightRadius(BorderRadius value)
        {
            throw new NotSupportedException3();
        }

        /**
         * Border widths on each side, and their sum, cannot be read from a wrapper; that geometry
         * stays on the wrapped box and is not copied here.
         */
        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.BorderBottomWidth")
        public final LayoutUnit getBorderBottomWidth()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.BorderBottomWidth")
        public final void setBorderBottomWidth(LayoutUnit value)
        {
            throw new NotSupportedException3();
        }

        /**
         * The border-box, padding-box and content-box origins all throw, so a wrapper has no
         * coordinates of its own in the layout.
         */
        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.BorderBoxX")
        public final LayoutUnit getBorderBoxX()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.BorderBoxY")
        public final LayoutUnit getBorderBoxY()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.BorderHeight")
        public final LayoutUnit getBorderHeight()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.BorderLeftWidth")
        public final LayoutUnit getBorderLeftWidth()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.BorderLeftWidth")
        public final void setBorderLeftWidth(LayoutUnit value)
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.BorderRightWidth")
        public final LayoutUnit getBorderRightWidth()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.BorderRightWidth")
        public final void setBorderRightWidth(LayoutUnit value)
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.BorderTopLeftRadius")
        public final BorderRadius getBorderTopLeftRadius()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.BorderTopLeftRadius")
        public final void setBorderTopLeftRadius(BorderRadius value)
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.BorderTopRightRadius")
        public final BorderRadius getBorderTopRightRadius()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.BorderTopRightRadius")
        public final void setBorderTopRightRadius(BorderRadius value)
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.BorderTopWidth")
        public final LayoutUnit getBorderTopWidth()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.BorderTopWidth")
        public final void setBorderTopWidth(LayoutUnit value)
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.BorderWidth")
        public final LayoutUnit getBorderWidth()
        {
            throw new NotSupportedException3();
        }

        /**
         * Offsets such as bottom, left, right and top throw too, so a wrapper cannot be
         * repositioned through them.
         */
        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.Bottom")
        public final LayoutUnit getBottom()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.Bottom")
        public final void setBottom(LayoutUnit value)
        {
            throw new NotSupportedException3();
        }

        /**
         * No box type is reported, so dispatching on getBoxType cannot classify a wrapper. A type
         * check against StackingContextBoxWrapper is needed instead.
         */
        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.BoxType")
        public final BoxType getBoxType()
        {
            throw new NotSupportedException3();
        }

        /**
         * Counter values can be neither read from nor cached on a wrapper.
         */
        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.CachedCounterValues")
        public final Dictionary2<String, List2<Integer>> getCachedCounterValues()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.CachedCounterValues")
        public final void setCachedCounterValues(Dictionary2<String, List2<Integer>> value)
        {
            throw new NotSupportedException3();
        }

        /**
         * Children cannot be listed, so a recursive walk through getChildren ends with an
         * exception when it reaches a wrapper. The wrapped box's children are reached through the
         * context.
         */
        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.Children")
        public final BoxChildren getChildren()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.Children")
        public final void setChildren(BoxChildren value)
        {
            throw new NotSupportedException3();
        }

        /**
         * Clearance, like the other layout inputs, can be neither read nor written here.
         */
        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.Clearance")
        public final LayoutUnit getClearance()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.Clearance")
        public final void setClearance(LayoutUnit value)
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.ContentBoxX")
        public final LayoutUnit getContentBoxX()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.ContentBoxY")
        public final LayoutUnit getContentBoxY()
        {
            throw new NotSupportedException3();
        }

        /**
         * Returns the context passed to the constructor. For wrappers built in fromBox, this is
         * the context created for a TableBox or TableCellBox child.
         */
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.Context")
        public final StackingContext getContext()
        {
            return context;
        }

        /**
         * Private and called from the constructor alone, so the context a wrapper refers to stays
         * fixed for the wrapper's lifetime.
         */
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.Context")
        private void setContext(StackingContext value)
        {
            context = value;
        }
        /**
         * One of the wrapper's two fields. It is not null-checked, so a wrapper built with null
         * returns null from getContext.
         */
        private StackingContext context;

        /**
         * First-letter and first-line styles are not kept on a wrapper, so they have to be read
         * from the wrapped box.
         */
        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.FirstLetterStyle")
        public final CSSStyleDeclaration getFirstLetterStyle()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.FirstLetterStyle")
        public final void setFirstLetterStyle(CSSStyleDeclaration value)
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.FirstLineStyle")
        public final CSSStyleDeclaration getFirstLineStyle()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.FirstLineStyle")
        public final void setFirstLineStyle(CSSStyleDeclaration value)
        {
            throw new NotSupportedException3();
        }

        /**
         * Flags can be neither read nor set, so a flag test on a wrapper throws instead of
         * answering false.
         */
        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.Flags")
        public final BoxFlags getFlags()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.Flags")
        public final void setFlags(BoxFlags value)
        {
            throw new NotSupportedException3();
        }

        /**
         * Flex base size, basis, factor and the other flex sizing values are unavailable, so a
         * wrapper cannot take part in flex sizing.
         */
        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.FlexBaseSize")
        public final LayoutUnit getFlexBaseSize()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.FlexBaseSize")
        public final void setFlexBaseSize(LayoutUnit value)
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.FlexBasis")
        public final LayoutUnit getFlexBasis()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.FlexBasis")
        public final void setFlexBasis(LayoutUnit value)
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.FlexFactor")
        public final int getFlexFactor()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.FlexFactor")
        public final void setFlexFactor(int value)
        {
            throw new NotSupportedException3();
        }

        /**
         * Frame owner links cannot be followed from a wrapper or stored on it.
         */
        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.FrameOwner")
        public final Box2 getFrameOwner()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.FrameOwner")
        public final void setFrameOwner(Box2 value)
        {
            throw new NotSupportedException3();
        }

        /**
         * The frozen state is neither reported nor stored.
         */
        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.Frozen")
        public final boolean isFrozen()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.Frozen")
        public final void setFrozen(boolean value)
        {
            throw new NotSupportedException3();
        }

        /**
         * Height and width, along with the min and max limits further down, all throw. Sizing code
         * must use the wrapped context's box.
         */
        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.Height")
        public final LayoutUnit getHeight()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.Height")
        public final void setHeight(LayoutUnit value)
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.HypotheticalMainSize")
        public final float getHypotheticalMainSize()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.HypotheticalMainSize")
        public final void setHypotheticalMainSize(float value)
        {
            throw new NotSupportedException3();
        }

        /**
         * There is no index, so a lookup among siblings by position cannot identify a wrapper
         * through this property.
         */
        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.Index")
        public final int getIndex()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.Index")
        public final void setIndex(int value)
        {
            throw new NotSupportedException3();
        }

        /**
         * The classification predicates from here on throw. fnCreateContext reads several of these
         * on the boxes it sorts, including isAbsolutelyPositioned, isFloated, isBlockLevelBox and
         * isReplacedBox, so a wrapper cannot be sorted a second time.
         */
        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.IsAbsolutelyPositioned")
        public final boolean isAbsolutelyPositioned()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.IsAtomicInlineLevelBox")
        public final boolean isAtomicInlineLevelBox()
        {
            throw new NotSupportedException3();
        }

        /**
         * fnCreateContext returns a wrapper for a table box before this predicate is consulted, so
         * wrappers are not recorded in blockLevelBoxes or blocksAndCells.
         */
        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.IsBlockLevelBox")
        public final boolean isBlockLevelBox()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.IsColumn")
        public final boolean isColumn()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.IsColumn")
        public final void setColumn(boolean value)
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.IsFlexItem")
        public final boolean isFlexItem()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.IsFlexItem")
        public final void setFlexItem(boolean value)
        {
            throw new NotSupportedException3();
        }

        /**
         * fnCreateContext tests for floated children before it tests for table boxes, so a floated
         * table becomes a float context and is not wrapped.
         */
        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.IsFloated")
        public final boolean isFloated()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.IsInNormalFlow")
        public final boolean isInNormalFlow()
        {
            throw new NotSupportedException3();
        }

        /**
         * The level predicates (inline, block and atomic inline) all throw, so layout code cannot
         * tell from a wrapper which formatting level it belongs to.
         */
        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.IsInlineLevelBox")
        public final boolean isInlineLevelBox()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.IsInternalTableOrCaption")
        public final boolean isInternalTableOrCaption()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.IsLeadingCollapsibleSpace")
        public final boolean isLeadingCollapsibleSpace()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.IsLeadingCollapsibleSpace")
        public final void setLeadingCollapsibleSpace(boolean value)
        {
            throw new NotSupportedException3();
        }

        /**
         * fnCreateContext finds legends by comparing tags, not through isLegend, so that lookup
         * does not depend on this predicate.
         */
        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.IsLegend")
        public final boolean isLegend()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.IsLegend")
        public final void setLegend(boolean value)
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.IsProperTableChild")
        public final boolean isProperTableChild()
        {
            throw new NotSupportedException3();
        }

        /**
         * f[0] calls isReplacedBox on any box that is not a BlockContainerBox, so a wrapper handed
         * to f[0] would throw here.
         */
        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.IsReplacedBox")
        public final boolean isReplacedBox()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.IsRootElement")
        public final boolean isRootElement()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.IsRootElement")
        public final void setRootElement(boolean value)
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.IsRoughlyPlacedFragment")
        public final boolean isRoughlyPlacedFragment()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.IsRoughlyPlacedFragment")
        public final void setRoughlyPlacedFragment(boolean value)
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.IsTableWrapper")
        public final boolean isTableWrapper()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.IsTableWrapper")
        public final void setTableWrapper(boolean value)
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.IsTabularContainer")
        public final boolean isTabularContainer()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.IsTrailingCollapsibleSpace")
        public final boolean isTrailingCollapsibleSpace()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.IsTrailingCollapsibleSpace")
        public final void setTrailingCollapsibleSpace(boolean value)
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.Left")
        public final LayoutUnit getLeft()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.Left")
        public final void setLeft(LayoutUnit value)
        {
            throw new NotSupportedException3();
        }

        /**
         * fnCreateContext stores legend positions on fieldset boxes, but a wrapper can neither
         * receive nor report them.
         */
        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.LegendPositions")
        public final KeyValuePair2<Float, Float> getLegendPositions()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.LegendPositions")
        public final void setLegendPositions(KeyValuePair2<Float, Float> value)
        {
            throw new NotSupportedException3();
        }

        /**
         * Margins on each side, and their combined width and height, are unavailable on a wrapper.
         */
        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.MarginBottom")
        public final LayoutUnit getMarginBottom()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.MarginBottom")
        public final void setMarginBottom(LayoutUnit value)
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.MarginHeight")
        public final LayoutUnit getMarginHeight()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.MarginLeft")
        public final LayoutUnit getMarginLeft()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.MarginLeft")
        public final void setMarginLeft(LayoutUnit value)
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.MarginRight")
        public final LayoutUnit getMarginRight()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.MarginRight")
        public final void setMarginRight(LayoutUnit value)
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.MarginTop")
        public final LayoutUnit getMarginTop()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.MarginTop")
        public final void setMarginTop(LayoutUnit value)
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.MarginWidth")
        public final LayoutUnit getMarginWidth()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.MaxHeight")
        public final LayoutUnit getMaxHeight()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.MaxHeight")
        public final void setMaxHeight(LayoutUnit value)
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.MaxWidth")
        public final LayoutUnit getMaxWidth()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.MaxWidth")
        public final void setMaxWidth(LayoutUnit value)
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.MinHeight")
        public final LayoutUnit getMinHeight()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.MinHeight")
        public final void setMinHeight(LayoutUnit value)
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.MinWidth")
        public final LayoutUnit getMinWidth()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.MinWidth")
        public final void setMinWidth(LayoutUnit value)
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.MissingLink")
        public final Box2 getMissingLink()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.MissingLink")
        public final void setMissingLink(Box2 value)
        {
            throw new NotSupportedException3();
        }

        /**
         * fromBox places wrappers inside a parent's normal-flow list, yet a wrapper has no
         * normal-flow list of its own to read.
         */
        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.NormalFlowChildren")
        public final IGenericList<Box2> getNormalFlowChildren()
        {
            throw new NotSupportedException3();
        }

        /**
         * Accepting a normal-flow list is impossible here. In fromBox, such lists are set only on
         * BlockContainerBox or replaced boxes.
         */
        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.NormalFlowChildren")
        public final void setNormalFlowChildren(IGenericList<Box2> value)
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.OutsideListMarker")
        public final Box2 getOutsideListMarker()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.OutsideListMarker")
        public final void setOutsideListMarker(Box2 value)
        {
            throw new NotSupportedException3();
        }

        /**
         * Padding on each side, together with the padding-box origin and size, all throw.
         */
        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.PaddingBottom")
        public final LayoutUnit getPaddingBottom()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.PaddingBottom")
        public final void setPaddingBottom(LayoutUnit value)
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.PaddingBoxX")
        public final LayoutUnit getPaddingBoxX()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.PaddingBoxY")
        public final LayoutUnit getPaddingBoxY()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.PaddingHeight")
        public final LayoutUnit getPaddingHeight()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.PaddingLeft")
        public final LayoutUnit getPaddingLeft()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.PaddingLeft")
        public final void setPaddingLeft(LayoutUnit value)
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.PaddingRight")
        public final LayoutUnit getPaddingRight()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.PaddingRight")
        public final void setPaddingRight(LayoutUnit value)
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.PaddingTop")
        public final LayoutUnit getPaddingTop()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.PaddingTop")
        public final void setPaddingTop(LayoutUnit value)
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.PaddingWidth")
        public final LayoutUnit getPaddingWidth()
        {
            throw new NotSupportedException3();
        }

        /**
         * Page values have a getter only, and it throws like the rest.
         */
        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.PageValues")
        public final KeyValuePair2<String, String> getPageValues()
        {
            throw new NotSupportedException3();
        }

        /**
         * Returns whatever setParent last stored, or null for a new wrapper. This pair is the one
         * piece of Box2 state a wrapper keeps, so it can still be linked into a box tree.
         */
        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.Parent")
        public final Box2 getParent()
        {
            return parent;
        }

        /**
         * Stores the reference as given. There is no null check, and the wrapper is not added to
         * the new parent's children.
         */
        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.Parent")
        public final void setParent(Box2 value)
        {
            parent = value;
        }
        /**
         * Separate from the wrapped context's box, so setting it does not change that box's
         * parent.
         */
        private Box2 parent;

        /**
         * fnCreateContext reads positionX and border width from legends to build fieldset legend
         * positions; a wrapper cannot supply either value.
         */
        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.PositionX")
        public final LayoutUnit getPositionX()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.PositionX")
        public final void setPositionX(LayoutUnit value)
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.PositionY")
        public final LayoutUnit getPositionY()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.PositionY")
        public final void setPositionY(LayoutUnit value)
        {
            throw new NotSupportedException3();
        }

        /**
         * Resume points cannot be read from or stored on a wrapper.
         */
        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.ResumeAt")
        public final IndexSelector getResumeAt()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.ResumeAt")
        public final void setResumeAt(IndexSelector value)
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.Right")
        public final LayoutUnit getRight()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.Right")
        public final void setRight(LayoutUnit value)
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.ScaledFlexShrinkFactor")
        public final float getScaledFlexShrinkFactor()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.ScaledFlexShrinkFactor")
        public final void setScaledFlexShrinkFactor(float value)
        {
            throw new NotSupportedException3();
        }

        /**
         * Split clipping can likewise be neither read nor written.
         */
        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.SplitClipping")
        public final Nullable2<RectangleF2> getSplitClipping()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.SplitClipping")
        public final void setSplitClipping(Nullable2<RectangleF2> value)
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.StringSet")
        public final List2<KeyValuePair2<String, String>> getStringSet()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.StringSet")
        public final void setStringSet(List2<KeyValuePair2<String, String>> value)
        {
            throw new NotSupportedException3();
        }

        /**
         * fnCreateContext sorts each child by its style (display code, opacity, positioning, float
         * type and size entry), so a wrapper whose style throws cannot be sorted again.
         */
        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.Style")
        public final BoxStyle2 getStyle()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.Style")
        public final void setStyle(BoxStyle2 value)
        {
            throw new NotSupportedException3();
        }

        /**
         * fnCreateContext compares tags against FIELDSET and LEGEND, but a wrapper has no tag to
         * compare.
         */
        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.Tag")
        public final String getTag()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.Tag")
        public final void setTag(String value)
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.TargetMainSize")
        public final float getTargetMainSize()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.TargetMainSize")
        public final void setTargetMainSize(float value)
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.Top")
        public final LayoutUnit getTop()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.Top")
        public final void setTop(LayoutUnit value)
        {
            throw new NotSupportedException3();
        }

        /**
         * This flag pair is separate from the isTrailingCollapsibleSpace pair above, and both
         * throw on a wrapper.
         */
        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.TrailingCollapsiblespace")
        public final boolean isTrailingCollapsibleSpaceFlag()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.TrailingCollapsiblespace")
        public final void setTrailingCollapsibleSpaceFlag(boolean value)
        {
            throw new NotSupportedException3();
        }

        /**
         * No transformation matrix can be attached to a wrapper or read from it.
         */
        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.TransformationMatrix")
        public final AffineMatrix getTransformationMatrix()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.TransformationMatrix")
        public final void setTransformationMatrix(AffineMatrix value)
        {
            throw new NotSupportedException3();
        }

        /**
         * Viewport overflow values are bytes here, and both axes throw.
         */
        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.ViewportOverflowX")
        public final byte getViewportOverflowX()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.ViewportOverflowX")
        public final void setViewportOverflowX(byte value)
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.ViewportOverflowY")
        public final byte getViewportOverflowY()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.ViewportOverflowY")
        public final void setViewportOverflowY(byte value)
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.Width")
        public final LayoutUnit getWidth()
        {
            throw new NotSupportedException3();
        }

        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.Width")
        public final void setWidth(LayoutUnit value)
        {
            throw new NotSupportedException3();
        }

        /**
         * The raw accessors from here to the constructor are not Box2 overrides, and they throw as
         * well. getRawBaseline returns a primitive float, unlike the boxed Float from getBaseline.
         */
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper._baseline")
        public final float getRawBaseline()
        {
            throw new NotSupportedException3();
        }

        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper._baseline")
        public final void setRawBaseline(float value)
        {
            throw new NotSupportedException3();
        }

        /**
         * Layout completion cannot be tracked on a wrapper.
         */
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper._layout_done")
        public final boolean isLayoutDone()
        {
            throw new NotSupportedException3();
        }

        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper._layout_done")
        public final void setLayoutDone(boolean value)
        {
            throw new NotSupportedException3();
        }

        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.max_height")
        public final LayoutUnit getRawMaxHeight()
        {
            throw new NotSupportedException3();
        }

        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.max_height")
        public final void setRawMaxHeight(LayoutUnit value)
        {
            throw new NotSupportedException3();
        }

        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.max_width")
        public final LayoutUnit getRawMaxWidth()
        {
            throw new NotSupportedException3();
        }

        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.max_width")
        public final void setRawMaxWidth(LayoutUnit value)
        {
            throw new NotSupportedException3();
        }

        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.min_height")
        public final LayoutUnit getRawMinHeight()
        {
            throw new NotSupportedException3();
        }

        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.min_height")
        public final void setRawMinHeight(LayoutUnit value)
        {
            throw new NotSupportedException3();
        }


        /**
         * Stores the context through the private setter without checking the argument. The parent
         * stays null until setParent is called.
         */
        @Exported
        @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.#ctor(StackingContext)")
        public StackingContextBoxWrapper(StackingContext context)
        {
            setContext(context);
        }

        /**
         * Copying throws, so a box tree holding wrappers cannot be duplicated through copy.
         */
        @Override
        @Exported
        @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.Copy()")
        public final Box2 copy()
        {
            throw new NotSupportedException3();
        }

        /**
         * Disposing a wrapper releases nothing and leaves the wrapped context and its box
         * untouched. Unlike copy, it does not throw.
         */
        @Override
        @Exported
        @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.Dispose()")
        public final void dispose()
        {
        }

        /**
         * Listing all children throws, like getChildren.
         */
        @Override
        @Exported
        @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.GetAllChildren()")
        public final GenericList<Box2> getAllChildren()
        {
            throw new NotSupportedException3();
        }

        /**
         * This method is not a Box2 override. fnCreateContext unwraps BoxWrapper instances but not
         * this type, and this getBox throws, so the wrapped box is reached through
         * getContext().getBox().
         */
        @Exported
        @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.GetBox()")
        public final Box2 getBox()
        {
            throw new NotSupportedException3();
        }

        /**
         * Proper-parent types cannot be queried.
         */
        @Override
        @Exported
        @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.GetProperParents()")
        public final SystemType[] getProperParents()
        {
            throw new NotSupportedException3();
        }

        /**
         * The rounded border, content and padding boxes all throw, matching the corner radius
         * accessors.
         */
        @Override
        @Exported
        @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.RoundedBorderBox()")
        public final RoundedRect getRoundedBorderBox()
        {
            throw new NotSupportedException3();
        }

        /**
         * The four widths come as separate arguments, yet the call throws before using them.
         */
        @Override
        @Exported
        @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.RoundedBox(LayoutUnit,LayoutUnit,LayoutUnit,LayoutUnit)")
        public final RoundedRect getRoundedBox(LayoutUnit widths0, LayoutUnit widths1, LayoutUnit widths2, LayoutUnit widths3)
        {
            throw new NotSupportedException3();
        }

        @Override
        @Exported
        @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.RoundedBoxRatio(float)")
        public final RoundedRect getRoundedBoxRatio(float ratio)
        {
            throw new NotSupportedException3();
        }

        @Override
        @Exported
        @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.RoundedContentBox()")
        public final RoundedRect getRoundedContentBox()
        {
            throw new NotSupportedException3();
        }

        @Override
        @Exported
        @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.RoundedPaddingBox()")
        public final RoundedRect getRoundedPaddingBox()
        {
            throw new NotSupportedException3();
        }

        /**
         * The four translate overloads fill in defaults and call translateFull, which throws, so
         * any translation of a wrapper throws. This one passes zero for both offsets and false for
         * both flags.
         */
        @Override
        @Exported
        @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.Translate(float,float,bool,bool)")
        public final void translateToOrigin() {
            translateFull(0,0, false, false);
        }

        /**
         * Shifts horizontally only: y is 0 and both flags are false before delegating.
         */
        @Override
        public final void translateHorizontally(float x) {
            translateFull(x, 0, false, false);
        }

        /**
         * Passes both offsets through, with both flags false.
         */
        @Override
        public final void translate(float x, float y) {
            translateFull(x, y, false, false);
        }

        /**
         * Passes the caller's flag as the first flag; the second flag stays false.
         */
        @Override
        public final void translateWithFlag(float x, float y, boolean flag) {
            translateFull(x, y, flag, false);
        }

        /**
         * The common target of the four overloads above. Because it throws, every translate call
         * on a wrapper fails.
         */
        @Override
        public final void translateFull(float x, float y, boolean flag, boolean flag1)
        {
            throw new NotSupportedException3();
        }

        /**
         * Not an override; it throws just like translateFull.
         */
        @Exported
        @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.TranslateInternal(float,float,bool)")
        public final void translateInternal(float x, float y, boolean flag)
        {
            throw new NotSupportedException3();
        }

        /**
         * A laid-out box cannot be attached to a wrapper.
         */
        @Exported
        @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContextBoxWrapper.set_laid_out_box(IBox)")
        public final void setLaidOutBox(Box2 value)
        {
            throw new NotSupportedException3();
        }
    }

    /**
     * Holds the box that starts the context, its z-index, the normal-flow boxes inside it, its
     * float contexts, and its child contexts split by the sign of their z-index. The public
     * constructor makes an empty context with no box. The private one, used by fromBox, sorts
     * incoming child contexts into the three z lists.
     */
    @ApiType
    @DocReference(value = "T:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContext")
    public static class StackingContext
    {
        /**
         * Assigned in setBox, which also derives zIndex from the same box. Writing zIndex directly
         * does not change the box.
         */
        @Internal2
        @DocReference(value = "F:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContext._box")
        private Box2 box;

        /**
         * A context counts as empty when its six lists hold nothing. The box and zIndex are not
         * considered, so a context built from a box with no sorted descendants is still empty.
         */
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContext.IsEmpty")
        public final boolean isEmpty()
        {
            // For example, a context with one block-level box and nothing else gives a sum of 1,
            // so the result is false.
            return blockLevelBoxes.size() + floatContexts.size() + negativeZContexts.size() + zeroZContexts.size() + positiveZContexts.size() + blocksAndCells.size() == 0;
        }

        /**
         * Returns the box given to setBox, or null for a context made with the public constructor
         * that was never given one.
         */
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContext.box")
        public final Box2 getBox()
        {
            return box;
        }

        /**
         * Assigning a box recomputes zIndex from that box's style, so setBox needs a non-null box
         * that has a style.
         */
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContext.box")
        public final void setBox(Box2 value)
        {
            box = value;
            // The same getSize() entry of the style also decides, through isAuto in
            // fnCreateContext, whether a child starts a context of its own.
            LayoutUnit zIndexValue = getBox().getStyle().getSize().getValue();
            // Zero maps straight to 0 without conversion; any other value goes through
            // LayoutUnit.toLong. The sign of the result picks the list, and its magnitude orders
            // the negative and positive lists.
            zIndex = zIndexValue.isZero() ? 0 : LayoutUnit.toLong(zIndexValue);
        }

        /**
         * Filled in pre-order by fnCreateContext. A block-level box is inserted at the index
         * recorded before its descendants were visited, so it comes before them. Table boxes,
         * cells, floats and boxes that start contexts are not added here.
         */
        @Exported
        @DocReference(value = "F:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContext.block_level_boxes")
        public List2<Box2> blockLevelBoxes;

        /**
         * Like blockLevelBoxes, but it also takes InlineBox children, again inserted in pre-order
         * at their recorded indexes.
         */
        @Exported
        @DocReference(value = "F:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContext.blocks_and_cells")
        public List2<Box2> blocksAndCells;

        /**
         * Contexts built for floated children that passed the style tests but have neither a
         * position type nor a float type code. These are not split by z-index.
         */
        @Exported
        @DocReference(value = "F:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContext.float_contexts")
        public List2<StackingContext> floatContexts;

        /**
         * Kept in ascending zIndex order when filled through insertInSortedOrder. addChildContexts
         * with append set skips the sort and adds at the end, so the order then depends on the
         * caller.
         */
        @Exported
        @DocReference(value = "F:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContext.negative_z_contexts")
        public List2<StackingContext> negativeZContexts;

        /**
         * Follows the same ordering rules as negativeZContexts, for contexts whose zIndex is
         * greater than 0.
         */
        @Exported
        @DocReference(value = "F:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContext.positive_z_contexts")
        public List2<StackingContext> positiveZContexts;

        /**
         * Public and mutable. If it changes afterwards, the lists a context already sits in are
         * not re-sorted.
         */
        @Exported
        @DocReference(value = "F:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContext.z_index")
        public long zIndex;

        /**
         * Contexts whose zIndex is exactly 0, kept in the order they were added, with no sorting.
         */
        @Exported
        @DocReference(value = "F:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContext.zero_z_contexts")
        public List2<StackingContext> zeroZContexts;

        /**
         * Starts with empty lists, no box and zIndex 0. PageStackingContext reaches this
         * constructor through its implicit one.
         */
        @Exported
        @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContext.#ctor()")
        public StackingContext()
        {
            blockLevelBoxes = new List2<>();
            floatContexts = new List2<>();
            negativeZContexts = new List2<>();
            zeroZContexts = new List2<>();
            positiveZContexts = new List2<>();
            blocksAndCells = new List2<>();
        }

        /**
         * Used by fromBox. The block, float and blocks-and-cells lists are taken as passed, not
         * copied, so fromBox's local lists become this context's own. The contexts sequence is
         * read once, and each element is placed into one of the three z lists.
         */
        @Internal2
        @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContext.#ctor(IBox,IEnumerable<StackingContext>,List<IBox>,List<StackingContext>,List<IBox>)")
        private StackingContext(Box2 rootBox, GenericList<StackingContext> contexts, List2<Box2> list1, List2<StackingContext> list2, List2<Box2> list3)
        {
            // Runs first so that zIndex is set. A null rootBox, or one without a style, fails
            // here.
            setBox(rootBox);
            blockLevelBoxes = list1;
            floatContexts = list2;
            negativeZContexts = new List2<>();
            zeroZContexts = new List2<>();
            positiveZContexts = new List2<>();
            blocksAndCells = new List2<>();
            blocksAndCells = list3;
            // Distributes elements by the sign of their zIndex, the same split addChildContexts
            // performs when append is false.
            Iterator iterator = contexts.iterator();
            try
            {
                do
                {
                    if (!iterator.hasNext())
                    {
                        break;
                    }
                    StackingContext context = (StackingContext) iterator.next();
                    // Example: contexts with z-indexes 3, 0, -2 and 1 arrive in that order.
                    // negativeZContexts gets -2, zeroZContexts gets 0, and positiveZContexts ends
                    // up as 1, 3, because 1 is inserted ahead of 3.
                    if (context.zIndex < 0)
                    {
                        insertInSortedOrder(negativeZContexts, context);
                    }
                    else if (context.zIndex == 0)
                    {
                        zeroZContexts.addItem(context);
                    }
                    else
                    {
                        insertInSortedOrder(positiveZContexts, context);
                    }
                } while (true);
            }
            finally
            {
                // The iterator is disposed if its type supports disposal, even when the loop
                // throws.
                if (TypeCast.is(iterator, Disposable.class))
                {
                    ((Disposable) iterator).dispose();
                }
            }

            LayoutUnit zIndexValue = rootBox.getStyle().getSize().getValue();
            zIndex = zIndexValue.isZero() ? 0 : LayoutUnit.toLong(zIndexValue);
        }

        /**
         * Adds the specified context to the context.
         *
         * @param context The context.
         * @param append  if {@code true}, the context is appended to the end of its list
         *                instead of being inserted in z-index order.
         */
        @Exported
        @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContext.AddChildContexts(StackingContext,bool)")
        public final void addChildContexts(StackingContext context, boolean append)
        {
            // Picks the list by the sign of zIndex, then either appends to it or inserts in
            // z-index order.
            if (context.zIndex < 0)
            {
                if (append)
                {
                    // Inserting at the current size places the context last, whatever its zIndex.
                    negativeZContexts.insertItem(negativeZContexts.size(), context);
                }
                else
                {
                    insertInSortedOrder(negativeZContexts, context);
                }
            }
            else if (context.zIndex == 0)
            {
                if (append)
                {
                    zeroZContexts.insertItem(zeroZContexts.size(), context);
                }
                else
                {
                    // Zero-z contexts go to the end in both branches, since that list is not
                    // sorted.
                    zeroZContexts.addItem(context);
                }
            }
            else if (append)
            {
                positiveZContexts.insertItem(positiveZContexts.size(), context);
            }
            else
            {
                insertInSortedOrder(positiveZContexts, context);
            }
        }

        /**
         * Inserts the context to a sorted list of contexts.
         *
         * @param list    The list.
         * @param context The context.
         */
        @Static
        @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContext.InsertInSortedOrder(List<StackingContext>,StackingContext)")
        @Internal2
        private static void insertInSortedOrder(List2<StackingContext> list,
                                                StackingContext context)
        {
            // Finds where the context belongs by zIndex. The comparator never reports equality, so
            // no element counts as a match. Where a context lands relative to one with an equal
            // zIndex depends on which argument ListSearch.binarySearch passes as the list element.
            int index = ListSearch.binarySearch(list, context, new Comparison<StackingContext, StackingContext, Integer>()
            {
                @Override
                public Integer compare(StackingContext obj, StackingContext obj1)
                {
                    // For distinct z-indexes the two argument orders give opposite signs, so the
                    // ordering is consistent. With list z-indexes 1, 3 and 5, a context with
                    // z-index 4 compares below 5 and above 1 and 3, which gives insertion point 2.
                    return obj.zIndex <= obj1.zIndex ? -1 : 1;
                }
            });
            // a negative result is the bitwise complement of the insertion point
            if (index < 0)
            {
                // Example: a search result of -3 becomes 2, the insertion point. A non-negative
                // index is used as is.
                index ^= -1;
            }
            // Inserting at that index keeps the list ascending by zIndex, provided it was
            // ascending before.
            list.insertItem(index, context);
        }

        /**
         * Creates a new instance of the <see cref="StackingContext"/>.
         *
         * @param rootBox  The root box that starts the context.
         * @param pageIndex Index of the page.
         * @return Created stacking context.
         */
        @Exported
        @Static
        @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContext.from_box(IBox,int,List<StackingContext>,bool)")
        public static StackingContext fromBox(Box2 rootBox, final int pageIndex)
        {
            // The top-level form: no shared list and not a float block. Contexts found while
            // walking rootBox therefore end up in the returned context's z lists rather than in a
            // caller's list.
            return fromBox(rootBox, pageIndex, null, false);
        }

        /**
         * Creates a new instance of the <see cref="StackingContext"/>.
         *
         * @param rootBox  The root box that starts the context.
         * @param pageIndex Index of the page.
         * @return Created stacking context.
         */
        public static StackingContext fromBox(Box2 rootBox, final
        int pageIndex, List2<StackingContext> properStackingContext)
        {
            // Supplies a list that child contexts found during the walk are added to; isFloatBlock
            // is false.
            return fromBox(rootBox, pageIndex,properStackingContext, false);
        }

        /**
         * Walks rootBox's descendants, sending each to normal flow, float contexts, a table
         * wrapper or a child stacking context, then builds the context from the collected lists.
         * When properStackingContext is given, most child contexts go into it, which lets nested
         * calls report contexts up into the caller's list. The returned context's own z lists come
         * from the local contexts list.
         */
        public static StackingContext fromBox(Box2 rootBox, final
        int pageIndex, List2<StackingContext> properStackingContext, final boolean isFloatBlock)
        {
            // A local list whose contents become the returned context's child contexts.
            final List2<StackingContext> contexts = new List2<>();
            // With no list from the caller, the shared list and the local list are the same
            // object, so the returned context keeps every child context found.
            if (properStackingContext == null) properStackingContext = contexts;
            // The list most child contexts are added to. When a caller supplied it, contexts added
            // here belong to the caller's context, not to the one being built. It is copied into a
            // final local because properStackingContext is reassigned and could not be used inside
            // the anonymous classes.
            final List2<StackingContext> contexts_error = properStackingContext;



            // Normal-flow results for the returned context, filled in pre-order; see the index
            // handling further down.
            final List2<Box2> blockLevelBoxes = new List2<>();
            // Float contexts found in this walk. They stay with the returned context even when
            // properStackingContext is shared.
            final List2<StackingContext> floatContexts = new List2<>();
            final List2<Box2> blocksAndCells = new List2<>();
            // A one-element holder for the second function. fnCreateContext can call it even
            // though it is assigned after fnCreateContext is created, which a local variable
            // referenced from the anonymous class before assignment would not allow.
            final Function[] f = {null};
            // Sorts one child. It returns the box to keep in the parent's normal-flow list (the
            // child itself, or a wrapper around a table context), or null when the child went into
            // a context list instead.
            final Function<Box2, Box2> fnCreateContext = new Function<Box2, Box2>()
            {
                @Override
                public Box2 apply(Box2 child)
                {
                    // A BoxWrapper is replaced by the box it wraps, so the sorting and any
                    // recorded entries use the inner box.
                    BoxWrapper boxWrapper = TypeCast.as(child, BoxWrapper.class);
                    if (boxWrapper != null)
                    {
                        child = boxWrapper.getBox();
                    }

                    // A FIELDSET whose first child is a LEGEND gets its legend positions recorded
                    // before the fieldset itself is sorted.
                    if (child.getChildren().size() > 0 && "LEGEND".equals(child.getChildren().get(0).getTag()) &&
                            "FIELDSET".equals(child.getTag())) {
                        Box2 legend = child.getChildren().get(0);
                        if (!legend.isAbsolutelyPositioned()) {
                            // The pair is the legend's positionX and positionX plus its border
                            // width, both as floats. Example: positionX 10 and border width 40
                            // give (10, 50).
                            final KeyValuePair2<Float, Float> fieldSetPositions = FloatPairFactory.create(
                                    LayoutUnit.toFloat(legend.getPositionX()),
                                    LayoutUnit.toFloat(LayoutUnit.add(legend.getPositionX(), legend.getBorderWidth())));
                            child.setLegendPositions(fieldSetPositions);
                            // With more than one child, the legend moves from the front to the end
                            // of the fieldset's children, which changes the box tree itself. A
                            // lone legend stays where it is.
                            if (child.getChildren().size() > 1) {
                                child.getChildren().removeAt(0);
                                child.getChildren().add(legend);
                            }
                        }
                    }
                    BoxStyle2 boxStyle = child.getStyle();
                    // Holds when the display code is not 0 and the style's size entry is not auto;
                    // such a child starts its own context below.
                    boolean isTransformed = boxStyle.getDisplay() != 0 && !boxStyle.getSize().isAuto();
                    // A child stays in this context only if it passes all four tests:
                    // isTransformed is false, opacity is not below 1, it is not positioned, and
                    // its display code is not 6. Failing any one sends it to the else branch,
                    // where it starts its own context with a fresh list.
                    if (!isTransformed && !(boxStyle.getOpacity() < 1.0F) && !boxStyle.isPositioned() &&
                            boxStyle.getDisplay() != 6)
                    {
                        // Set when the position type code or the float type code is nonzero.
                        boolean bHasZIndex = boxStyle.getPositionType() != 0 || boxStyle.getFloatType() != 0;
                        // Children with a nonzero display code do not reach the normal-flow
                        // branches below; all three paths here turn them into child contexts.
                        if (boxStyle.getDisplay() != 0)
                        {
                            // Inside a float block, children with display code 1 are kept in this
                            // call's own list, and their nested contexts are built into that list
                            // too.
                            if(isFloatBlock && boxStyle.getDisplay() == 1) {
                                // Java evaluates contexts.size() before the nested fromBox runs,
                                // so the child's context is inserted ahead of the contexts the
                                // nested call appends to the same list. Example: with 2 entries
                                // before and 3 appended during the call, the child's context goes
                                // in at index 2, ahead of those 3.
                                contexts.insertItem(contexts.size(), fromBox(child, pageIndex, contexts, true));
                            }
                            else if (bHasZIndex)
                            {
                                // A fresh list for the nested call keeps its descendants' contexts
                                // inside the child's own context.
                                contexts_error.addItem(fromBox(child, pageIndex));
                            }
                            else
                            {
                                // Descendant contexts flatten into the shared list. The insertion
                                // index is taken before the nested call runs, so the child's
                                // context sits ahead of them, as in the float-block case above.
                                contexts_error.insertItem(contexts_error.size(),
                                        fromBox(child, pageIndex, contexts_error));
                            }
                        }
                        else
                        {
                            // Children with display code 0 and a position or float type become
                            // contexts whose descendants are flattened into the shared list.
                            // addItem runs after the nested call, so here the child's context
                            // lands after them.
                            if (bHasZIndex)
                            {
                                // The float-block flag decides whether the child's context is kept
                                // locally or passed up through the shared list.
                                if(isFloatBlock) {
                                    contexts.addItem(fromBox(child, pageIndex, contexts_error, true));
                                }
                                else {
                                    contexts_error.addItem(fromBox(child, pageIndex, contexts_error, true));
                                }
                            }
                            else if (child.isFloated())
                            {
                                // Floated children get a context recorded in floatContexts. Their
                                // descendants' contexts still go to the shared list, and the
                                // float-block flag is inherited.
                                floatContexts.addItem(fromBox(child, pageIndex, contexts_error, isFloatBlock));
                            }
                            else if (TypeCast.is(child, TableBox.class) || TypeCast.is(child, TableCellBox.class))
                            {
                                // Tables and table cells get a context whose descendant contexts
                                // go to the shared list. The wrapper returned here takes the
                                // table's place in the parent's normal-flow list.
                                StackingContextBoxWrapper stackingContextBoxWrapper = new StackingContextBoxWrapper(fromBox(child, pageIndex, contexts_error, isFloatBlock));
                                return stackingContextBoxWrapper;
                            }
                            else
                            {
                                // The one-argument form stands for no index recorded. A box that
                                // is neither block-level nor an InlineBox ends up in neither list
                                // but is still returned as normal flow.
                                Nullable2<Integer> nullable4 = new Nullable2(Integer.class);
                                Nullable2<Integer> nullable5 = new Nullable2(Integer.class);
                                if (child.isBlockLevelBox())
                                {
                                    // Indexes are taken before the recursion, so the box is later
                                    // inserted ahead of the descendants f[0] adds in the meantime.
                                    nullable4 = new Nullable2(Integer.class, Integer.valueOf(blockLevelBoxes.size()));
                                    nullable5 = new Nullable2(Integer.class, Integer.valueOf(blocksAndCells.size()));
                                }
                                else if (TypeCast.is(child, InlineBox.class))
                                {
                                    // Inline boxes go into blocksAndCells only.
                                    nullable5 = new Nullable2(Integer.class, Integer.valueOf(blocksAndCells.size()));
                                }
                                // Recurses into the child's own children. It returns the same
                                // child, whose normal-flow list has been set if it is a container
                                // or replaced box.
                                Box2 result1 = (Box2) f[0].apply(child);
                                if (nullable4.hasValue())
                                {
                                    // Example: with one entry already present, the recorded index
                                    // is 1. If the recursion appends two descendants at 1 and 2,
                                    // the child is inserted at 1, so the parent comes before its
                                    // descendants.
                                    blockLevelBoxes.insertItem((Integer) nullable4.getValue(), result1);
                                }
                                if (nullable5.hasValue())
                                {
                                    blocksAndCells.insertItem((Integer) nullable5.getValue(), result1);
                                }
                                // The child becomes an entry in its parent's normal-flow list.
                                return result1;
                            }
                        }
                    }
                    else
                    {
                        // the box starts a stacking context of its own
                        contexts_error.addItem(fromBox(child, pageIndex));
                    }
                    // Null tells f[0] to leave the child out of the normal-flow list, because the
                    // child now lives in a context list.
                    return null;
                }
            };
            // Rebuilds a box's normal-flow list. For a BlockContainerBox or replaced box, each
            // child is sorted by fnCreateContext and the non-null results are kept in child order.
            // Other boxes are returned unchanged, and their normal-flow lists are not touched.
            f[0] = new Function<Box2, Box2>()
            {
                @Override
                public Box2 apply(Box2 child)
                {
                    if (TypeCast.is(child, BlockContainerBox.class) || child.isReplacedBox())
                    {
                        List2<Box2> nFlowChildren = new List2<>();
                        // For a fieldset child, fnCreateContext has already moved the legend to
                        // the end before this loop runs. The root box passed to fromBox skips that
                        // step.
                        Iterator iterator = child.getChildren().iterator();
                        try {
                            while(iterator.hasNext())
                            {
                                Box2 child2 = (Box2) iterator.next();
                                Box2 child3 = (Box2) fnCreateContext.apply(child2);
                                if (child3 != null) {
                                    nFlowChildren.addItem(child3);
                                }
                            }
                        } finally {
                            // The iterator is disposed if its type supports disposal, even when
                            // sorting a child throws.
                            if (TypeCast.is(iterator, Disposable.class)) {
                                ((Disposable) iterator).dispose();
                            }
                        }
                        // The list is stored on the box itself, so fromBox changes the box tree as
                        // well as building contexts.
                        child.setNormalFlowChildren(nFlowChildren);
                    }
                    // Returns the same instance it received, which is what fnCreateContext records
                    // and returns.
                    return child;
                }
            };

            // The root box is not sorted by fnCreateContext. It becomes the context's box whatever
            // its style, and only its descendants are sorted.
            Box2 rootBoxNew = (Box2) f[0].apply(rootBox);
            // Only the local contexts list is passed, so contexts routed into a caller-supplied
            // list are not part of this context.
            return new StackingContext(rootBoxNew, contexts, blockLevelBoxes, floatContexts, blocksAndCells);
        }

        /**
         * Creates a new instance of the <see cref="PageStackingContext"/>.
         *
         * @param page The page box that starts the context.
         * @param pageIndex Index of the page.
         * @return Created stacking context.
         */
        @Exported
        @Static
        @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.StackingContext.from_page(IPageBox,int)")
        public static PageStackingContext fromPage(PageBox page, int pageIndex)
        {
            // Each box that BoxIterable yields from the page's children produces a standalone
            // context, which is added in z-index order. The first child also produces the separate
            // HTML context, and a root box created from the page becomes this context's box.
            PageStackingContext stackingContext = new PageStackingContext();
            Iterator iterator = BoxIterable.iterate(Box2.class, page.getChildren(), 1).iterator();
            try
            {
                do
                {
                    if (!iterator.hasNext())
                    {
                        break;
                    }
                    Box2 box = (Box2) iterator.next();
                    // Each box gets a context built without a shared list, which is then inserted
                    // by sign and z-index order rather than appended.
                    stackingContext.addChildContexts(StackingContext.fromBox(box, pageIndex), false);
                } while (true);
            }
            finally
            {
                if (TypeCast.is(iterator, Disposable.class))
                {
                    ((Disposable) iterator).dispose();
                }
            }
            // Builds a second, separate context from the page's first child, so the page must have
            // at least one child. If that child is also among the boxes iterated above, fromBox
            // runs on it twice.
            stackingContext.setHtmlStackingContext(StackingContext.fromBox(page.getChildren().get(0), pageIndex));
            // setBox comes last and recomputes zIndex from the style of the root box created here
            // with an empty BoxChildren, so the page context's zIndex reflects that box.
            stackingContext.setBox(page.createRootBox(new BoxChildren()));
            return stackingContext;
        }
    }

    /**
     * Stacking context of a page box; stores a reference to the root stacking context of the HTML on the page.
     */
    @Exported
    @DocReference(value = "T:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.PageStackingContext")
    public static class PageStackingContext extends StackingContext
    {
        /**
         * Null until fromPage sets it. The inherited lists hold the page's child contexts, while
         * this field holds the context built from the page's first child.
         */
        private StackingContext htmlStackingContext;

        /**
         * Gets or sets the root stacking context for the HTML on the page.
         *
         * @value The HTML stacking context.
         */
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.PageStackingContext.HTMLStackingContext")
        public final StackingContext getHtmlStackingContext()
        {
            // Returns the context fromPage built from the page's first child, or null on a
            // PageStackingContext created directly.
            return htmlStackingContext;
        }

        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.Stacking.PageStackingContext.HTMLStackingContext")
        public final void setHtmlStackingContext(StackingContext value)
        {
            // Stored as given, with no copy or check.
            htmlStackingContext = value;
        }
    }
}
