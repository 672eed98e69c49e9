/*
 * Moves a fieldset's leading legend box vertically into the top border area and then horizontally
 * by its text alignment. alignLegend checks the container and picks one of two vertical
 * placements, depending on whether the top border is taller than the legend. It then passes the
 * legend alone to alignBlocks with the container width. alignBlocks shifts each block that is
 * neither positioned nor floated by all or half of the width left over, as chosen by the alignment
 * mode.
 */
package com.belvovio.merger.internal.c.a.pd.internal.layout.legend;

import com.belvovio.merger.internal.c.a.pd.internal.lang.Operators;
import com.belvovio.merger.internal.c.a.pd.internal.boxes.Box;
import com.belvovio.merger.internal.c.a.pd.internal.layout.LayoutUnit;
import com.belvovio.merger.internal.c.a.pd.internal.porting.PortedMember;
import com.belvovio.merger.internal.c.a.pd.internal.porting.PortedType;
import com.belvovio.merger.internal.c.a.pd.internal.porting.StaticMember;
import com.belvovio.merger.internal.c.a.pd.internal.porting.Func;
import com.belvovio.merger.internal.c.a.pd.internal.porting.DotNetSignature;
import com.belvovio.merger.internal.c.a.pd.internal.linq.Enumerable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IEnumerable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IDisposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Action;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayExtensions;

import java.util.Iterator;

/**
 * Provides methods for aligning line boxes all together for layout fieldset
 * legend.
 */
@DotNetSignature(signature = "T:Aspose.Web.Sandbox.Rendering.src.Layouts.Legends")
@PortedType
public class LegendAligner {

    /**
     * Aligns the line boxes by given alignment mode.
     *
     * @param parent Parent block.
     * @param alignment Align mode.
     * @param direction Width within which the blocks are aligned.
     * @param blocks Collection of block elements.
     */
    @PortedMember
    @StaticMember
    @DotNetSignature(signature = "M:Aspose.Web.Sandbox.Rendering.src.Layouts.Legends.AlignBlocks(IBox,TextAlignMode,LayoutUnit,IEnumerable<IBox>)")
    public static void alignBlocks(final Box parent, final byte alignment, final LayoutUnit direction, final IEnumerable<Box> blocks) {

        // Shared loop for both modes: the function passed in turns a box's free space into its
        // horizontal shift, so the switch below only has to choose that function.
        final Action<Func<Float, Float>> alignBlocks = new Action<Func<Float, Float>>() {
            @Override
            public void apply(Func<Float, Float> alignMethod) {
                Iterator<Box> lineIterator = Enumerable
                        .where(Box.class, blocks, new Func<Box, Boolean>() {
                            @Override
                            public Boolean apply(Box box) {
                                // Positioned and floated boxes are skipped and keep their place.
                                return !(box.isPositioned() || box.isFloated());
                            }
                        }).iterator();
                try {
                    while (lineIterator.hasNext()) {
                        Box box = lineIterator.next();
                        // Free space is the available width minus the box's outer width, e.g. 300
                        // - 100 = 200. A box whose width is AUTO gets AUTO instead of a computed
                        // value.
                        LayoutUnit ltr = (LayoutUnit.areEqual(box.getWidth(), LayoutUnit.AUTO)
                                ? LayoutUnit.AUTO
                                : LayoutUnit.subtract(direction, box
                                        .getOuterWidth()))
                                        .copy();
                        // Only positive free space moves a box, so a box as wide as or wider than
                        // the available width stays where it is.
                        if (LayoutUnit.greaterThan(ltr, LayoutUnit.fromInt(0))) {
                            // With 200 of free space, mode 6 shifts the box by 200 and mode 7 by
                            // 100.
                            box.moveBy(alignMethod.apply(LayoutUnit.toFloat(ltr)), 0);
                        }
                    }
                } finally {
                    // The iterator is disposed even if a move throws, provided it supports
                    // disposal.
                    if (Operators.isInstanceOf(lineIterator, IDisposable.class)) {
                        ((IDisposable) lineIterator).dispose();
                    }
                }
            }
        };

        // 6 shifts by the whole free space, 7 by half of it.
        switch (alignment) {
        // Any mode other than 6 or 7 matches no case, so nothing is moved.
        case 6:
            alignBlocks.apply(new Func<Float, Float>() {
                @Override
                public Float apply(Float value) {
                    return value;
                }
            });
            break;
        case 7:
            alignBlocks.apply(new Func<Float, Float>() {
                @Override
                public Float apply(Float value) {
                    return value / 2;
                }
            });
            break;
        }
    }

    /**
     * Aligns the line boxes of the legend.
     *
     * @param container Fieldset element.
     */
    @PortedMember
    @StaticMember
    @DotNetSignature(signature = "M:Aspose.Web.Sandbox.Rendering.src.Layouts.Legends.AlignLegend(IBox)")
    public static void alignLegend(final Box container) {

        // Only a FIELDSET whose first child is a legend is handled. A null container, an empty one
        // or any other first child leaves everything unchanged.
        if (container != null && container.getChildren().size() > 0 && "FIELDSET".equals(container.getTagName())
                && container.getChildren().get(0).isLegend()) {
            Box legend = container.getChildren().get(0);
            // Extra vertical offset taken from the legend's own top, or its negated bottom when
            // the top is auto. It is set only when the style position equals 1 and stays zero
            // otherwise.
            float adjustPush = 0;
            if (legend.getStyle().getPosition() == 1) {
                if (!legend.getTop().isAuto()) {
                    adjustPush = LayoutUnit.toFloat(legend.getTop());
                } else if (!legend.getStyle().getBottom().isAuto()) {
                    adjustPush = -LayoutUnit.toFloat(legend.getBottom());
                }
            }

            // Two placements: a top border taller than the legend holds the legend inside it,
            // otherwise the border area is widened to fit the legend.
            if (LayoutUnit.greaterThan(container.getBorderTopWidth(), legend.getHeight())) {

                // The legend's top margin is moved from the legend onto the container. The
                // container and its block offset go up by it, its top padding grows by it, and the
                // legend goes down by it.
                container.setBlockOffset(LayoutUnit.subtract(container.getBlockOffset(), legend.getMarginTop()).copy());
                container.moveBy(0, -LayoutUnit.toFloat(legend.getMarginTop()));
                container.setPaddingTop(LayoutUnit.add(container.getPaddingTop(), legend.getMarginTop()).copy());
                legend.moveBy(0, LayoutUnit.toFloat(legend.getMarginTop()));

                // Centres the legend in the border, e.g. border 20, legend height 10, offset top 0
                // and no push give a move of -(0 + 5 + 10) = -15.
                legend.moveBy(
                        0,
                        adjustPush
                                - LayoutUnit
                                        .toFloat(LayoutUnit
                                                .add(
                                                        LayoutUnit.add(container.getOffsetTop(), LayoutUnit.divide(LayoutUnit
                                                                .subtract(container.getBorderTopWidth(), legend.getHeight()), LayoutUnit.fromInt(2))),
                                                        legend.getHeight())));
            } else {
                // Half of the height by which the legend exceeds the border, e.g. (20 - 4) / 2 =
                // 8.
                LayoutUnit propositionSpace = LayoutUnit.divide(LayoutUnit.subtract(legend.getHeight(), container.getBorderTopWidth()), LayoutUnit.fromInt(2)).copy();

                // The extra space goes into the top border, built from the styled border width,
                // when the container has a border, and into the top padding otherwise.
                if (container.hasBorder()) {
                    container.setBorderTopWidth(LayoutUnit.add(container.getStyledBorderTop(), propositionSpace).copy());
                } else {
                    container.setPaddingTop(LayoutUnit.add(container.getPaddingTop(), propositionSpace).copy());
                }

                // Block offset grows by the extra space plus the legend's bottom margin minus its
                // top margin.
                container
                        .setBlockOffset(LayoutUnit.add(container.getBlockOffset(),
                                LayoutUnit.subtract(LayoutUnit.add(propositionSpace, legend.getMarginBottom()), legend.getMarginTop())).copy());
                // These three steps read the border width after it may have been widened above, so
                // they must stay after the border update.
                container.moveBy(0, -LayoutUnit.toFloat(container.getBorderTopWidth()));
                container.setPaddingTop(LayoutUnit.add(container.getPaddingTop(), container.getBorderTopWidth()).copy());
                legend.moveBy(0, LayoutUnit.toFloat(container.getBorderTopWidth()));
                
                // Final vertical move lifts the legend by the border width plus the container's
                // offset top, adjusted by the push.
                legend.moveBy(
                        0,
                        adjustPush
                                - LayoutUnit.toFloat(LayoutUnit.add(container.getBorderTopWidth(), container.getOffsetTop())));
            }
            
            // Maps the legend's text alignment to the block alignment mode.
            byte align = legend.getStyle().getTextAlign();
            // Text align 2 becomes mode 7 (half shift) and 1 becomes mode 6 (full shift). Other
            // values pass through unchanged, and alignBlocks moves boxes only for 6 and 7.
            if (align == 2) {
                align = 7;
            } else if (align == 1) {
                align = 6;
            }

            // The legend alone is aligned within the container's width. A positioned or floated
            // legend is not moved here.
            alignBlocks(container, align, container.getWidth().copy(),
                    ArrayExtensions.toEnumerable(new Box[] { legend }));
        }
    }
}
