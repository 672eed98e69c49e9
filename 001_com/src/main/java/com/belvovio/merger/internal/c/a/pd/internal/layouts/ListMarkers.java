/*
 * Places a list item's marker, which is its first child, beside the item. A marker whose left
 * margin is auto is replaced by its own child. Text markers are laid out as text and then sized;
 * other markers get image marker layout. The marker's top comes from a computed width or from the
 * box's top, and its left depends on the text direction.
 */
package com.belvovio.merger.internal.c.a.pd.internal.layouts;

import com.belvovio.merger.internal.c.a.pd.internal.l104h.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.l113f.BoxType;
import com.belvovio.merger.internal.c.a.pd.internal.l113f.Box2;
import com.belvovio.merger.internal.c.a.pd.internal.l113f.TextBox;
import com.belvovio.merger.internal.c.a.pd.internal.layout.LayoutUnit;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Static;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;

/**
 * Layouts box markers.
 */
@DocReference(value = "T:Aspose.Web.Sandbox.Rendering.Layouts.Markers")
@ApiType
public class ListMarkers {

    /**
     * Performs marker layout.
     *
     * @param context
     *            The layout context.
     * @param box
     *            The list item box whose first child is the marker.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Layouts.Markers.ListMarkerLayout(LayoutContext,IBox)")
    public static void layoutMarker(LayoutContext context, Box2 box) {
        // A null box is ignored.
        if (box == null) {
            return;
        }

        Box2 marker = box.getFirstChild();
        if (marker != null) {
            // The marker's child also becomes the box's new first child, so later calls see the
            // unwrapped marker.
            if (LayoutUnit.equals(marker.getLeftMargin(), LayoutUnit.AUTO)) {
                marker = marker.getChild();
                box.setFirstChild(marker);
            }

            Percentages.resolvePercentages(marker, box);

            // Starts at zero, so non-text markers keep zero and fall through to the box's top.
            Float markerWidth = 0.0f;
            if (TypeCast.isInstance(marker, TextBox.class)) {
                TextBox text = TypeCast.cast(marker, TextBox.class);
                LineLayout2 result = BcySemicolonEntityName.layout(text.getText(), text.getStyle(), context, LayoutUnit.AUTO.toFloat(), text.getSpacing()).duplicate();
                text.setLayout(result.getLayout());
                text.setCharacterInfos(result.getCharacterInfos());
                text.setWidth(LayoutUnit.of(result.getWidth()).toFloat());
                text.setHeight(LayoutUnit.of(result.getHeight()).toFloat());
                text.setBaseLine(result.getBaseLine());
                // Measured over MARKER-type boxes only; below it is used as a vertical value, so a
                // result of 20 with a marker height of 12 puts the top at 8.
                markerWidth = PenAlignment.markerWidth(box,
                        ArrayUtil.asIterable(ArrayUtil.toList((Object) new BoxType[] { BoxType.MARKER })));
            }
            else {
                Replaced.imageMarkerLayout(marker);
            }

            boolean hasMarkerWidth = markerWidth != null;

            // A null or zero result also falls back to the box's top.
            if (TypeCast.isInstance(marker, TextBox.class) && hasMarkerWidth && markerWidth.floatValue() != 0.0f) {
                marker.setTop(LayoutUnit.of(markerWidth - marker.getHeight()).toFloat());
            }
            else {
                marker.setTop(box.getTop().toFloat());
            }

            // Place the marker before the box start, depending on the direction.
            marker.setLeft(box.getLeft().toFloat());
            // Direction 0 puts the marker to the left of its left margin; other directions put it
            // past the box's outer width, and text markers are then pulled back by their own
            // width.
            if (box.getStyle().getDirection() == 0) {
                marker.setLeft(LayoutUnit.subtract(marker.getLeftMargin(), marker.getMargins()).toFloat());
            }
            else {
                marker.setLeft(LayoutUnit.add(marker.getLeftMargin(), box.getOuterWidth()).toFloat());
                if (TypeCast.isInstance(marker, TextBox.class)) {
                    marker.setLeft(LayoutUnit.add(marker.getLeftMargin(), LayoutUnit.subtract(marker.getMargins(), marker.getWidth())).toFloat());
                }
            }
        }
    }
}
