/*
 * Makes a box's height or width respect its min and max limits by wrapping a layout action that
 * the caller supplies. It also measures a min-content width with the style width forced to zero.
 * Each handle method first saves the two margins on its axis and runs the action once. If the size
 * is then below the minimum or above the maximum, it sets the size to that limit, puts back the
 * saved margins and runs the action again. The box is changed in place, the action can run up to
 * three times, and the result of the last run is returned.
 */
package com.belvovio.merger.internal.c.a.pd.internal.layouts;

import com.belvovio.merger.internal.c.a.pd.internal.boxes.Box2;
import com.belvovio.merger.internal.c.a.pd.internal.layout.LayoutUnit;
import com.belvovio.merger.internal.c.a.pd.internal.shared.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.shared.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.shared.Static;
import com.belvovio.merger.internal.c.a.pd.internal.shared.Func4;
import com.belvovio.merger.internal.c.a.pd.internal.shared.FloatPairFactory;
import com.belvovio.merger.internal.c.a.pd.internal.shared.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.shared.KeyValuePair2;

@DocReference(value = "T:Aspose.Web.Sandbox.Rendering.Layouts.MinMax")
@ApiType
public class MinMax {
    @Exported
    @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Layouts.MinMax.HandleMinMaxHeight(IBox,Func<IBox, T1, T2, T3, TResult>,T1,T2,T3)")
    @Static
    public static <T1, T2, T3, TResult> TResult handleMinMaxHeight (Box2 containerBox, Func4<Box2, T1, T2, T3, TResult> layoutAction, T1 father, T2 style, T3 ctx) {
        // Layout box without respect to min-max
        KeyValuePair2<LayoutUnit, LayoutUnit> layoutResult = FloatPairFactory.create(containerBox.getMarginTop().copy(), containerBox.getMarginBottom().copy());
        // The margins were saved before this first run so that each re-run starts from the same
        // margins, not from margins an earlier run changed.
        TResult layoutData = layoutAction.invoke(containerBox, father, style, ctx);
        // An indefinite height cannot be compared with the limits, so the first run's result is
        // returned as it is. The width method has no such early return.
        if (containerBox.getHeight().isIndefinite())
            return layoutData;
        // Clamp the height to min-height, then to max-height, restoring the saved margins and laying out again
        if (LayoutUnit.lessThan(containerBox.getHeight(), containerBox.getMinHeight())) {
            // Example: height 40, min 50, max 80. The height becomes 50, the margins are restored,
            // and the action runs a second time.
            containerBox.setHeight(containerBox.getMinHeight().copy());
            containerBox.setMarginTop(layoutResult.getKey().copy());
            containerBox.setMarginBottom(layoutResult.getValue().copy());

            layoutData = layoutAction.invoke(containerBox, father, style, ctx);
        }

        // This check uses whatever height the min step's re-run left on the box. Take min 100, max
        // 60 and height 30, and suppose the re-run keeps the height at 100. The box then ends at
        // 60 after three runs.
        if (LayoutUnit.greaterThan(containerBox.getHeight(), containerBox.getMaxHeight())) {
            containerBox.setHeight(containerBox.getMaxHeight().copy());
            containerBox.setMarginTop(layoutResult.getKey().copy());
            containerBox.setMarginBottom(layoutResult.getValue().copy());

            layoutData = layoutAction.invoke(containerBox, father, style, ctx);
        }

        return layoutData;
    }

    @Exported
    @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Layouts.MinMax.HandleMinMaxWidth(IBox,Func< IBox, T1, T2, T3, TResult>,T1,T2,T3)")
    @Static
    public static <T1, T2, T3, TResult> TResult handleMinMaxWidth (Box2 containerBox, Func4<Box2, T1, T2, T3, TResult> layoutAction, T1 father, T2 style, T3 ctx) {
        // Layout box without respect to min-max
        KeyValuePair2<LayoutUnit, LayoutUnit> layoutResult = FloatPairFactory.create(containerBox.getMarginLeft().copy(), containerBox.getMarginRight().copy());
        TResult layoutData = layoutAction.invoke(containerBox, father, style, ctx);
        // Clamp the width to min-width, then to max-width, restoring the saved margins and laying out again
        if (LayoutUnit.lessThan(containerBox.getWidth(), containerBox.getMinWidth())) {
            // This follows the same order as the height method: min first, then max. Each step
            // restores the left and right margins saved before the first run.
            containerBox.setWidth(containerBox.getMinWidth().copy());
            containerBox.setMarginLeft(layoutResult.getKey().copy());
            containerBox.setMarginRight(layoutResult.getValue().copy());

            layoutData = layoutAction.invoke(containerBox, father, style, ctx);
        }

        if (LayoutUnit.greaterThan(containerBox.getWidth(), containerBox.getMaxWidth())) {
            containerBox.setWidth(containerBox.getMaxWidth().copy());
            containerBox.setMarginLeft(layoutResult.getKey().copy());
            containerBox.setMarginRight(layoutResult.getValue().copy());

            layoutData = layoutAction.invoke(containerBox, father, style, ctx);
        }
        return layoutData;
    }

    @Exported
    @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Layouts.MinMax.PrepareMinContentWidth(LayoutContext,IBox)")
    @Static
    public static void prepareMinContentWidth (LayoutContext ctx, Box2 box) {
        // When the style width has no value, nothing runs and the box's min-content width is left
        // unchanged.
        if (box.getStyle().getWidth().hasValue()) {
            // Temporarily replace the style width to measure the min-content width, then restore it.
            LayoutUnit oldWidth = box.getStyle().getWidth().copy();
            // The calculator measures the box while its style width is zero. Its result becomes
            // the box's min-content width.
            box.getStyle().setWidth(LayoutUnit.ZERO.copy());
            box.setMinContentWidth(LayoutUnit.fromValue(WidthCalculator.calculate(ctx, box, false)).copy());
            // Putting the saved width back leaves the style as it was before the measurement, for
            // any layout that reads it afterwards.
            box.getStyle().setWidth(oldWidth.copy());
        }
    }
}
