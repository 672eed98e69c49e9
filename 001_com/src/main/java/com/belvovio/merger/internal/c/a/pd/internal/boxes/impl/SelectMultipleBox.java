/*
 * Renders a multi-row select list as an inner block box with a scrollbar drawn along its right
 * edge. The constructor builds that inner box from the source box's children, clears the
 * background of selected options, copies the source padding onto it and wraps it. doLayout then
 * lays the wrapped box out, widens the result by the scrollbar width and records how many rows are
 * visible. draw paints the laid-out box as its own stacking layer, and drawPaddingContent paints
 * the scrollbar over the source box's rectangle.
 */
package com.belvovio.merger.internal.c.a.pd.internal.boxes.impl;

import com.belvovio.merger.internal.c.a.pd.internal.cache.Color;
import com.belvovio.merger.internal.c.a.pd.internal.cache.PointF2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.RectangleF2;
import com.belvovio.merger.internal.c.a.pd.internal.collections.BoxIterable;
import com.belvovio.merger.internal.c.a.pd.internal.colors.Palette;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.common.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.common.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.common.Function;
import com.belvovio.merger.internal.c.a.pd.internal.common.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.common.KeyValuePair2;
import com.belvovio.merger.internal.c.a.pd.internal.common.Nullable2;
import com.belvovio.merger.internal.c.a.pd.internal.common.Triple;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.AffineMatrix;
import com.belvovio.merger.internal.c.a.pd.internal.graphics.Color2;
import com.belvovio.merger.internal.c.a.pd.internal.graphics.DrawingFactory;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLSelectElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.TagName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.HtmlTags;
import com.belvovio.merger.internal.html.rendering.RenderingDevice;
import com.belvovio.merger.internal.html.rendering.SolidBrush;
import com.belvovio.merger.internal.c.a.pd.internal.layout.BoxBuildingContext;
import com.belvovio.merger.internal.c.a.pd.internal.layout.BoxLayouts;
import com.belvovio.merger.internal.c.a.pd.internal.layout.DrawContext;
import com.belvovio.merger.internal.c.a.pd.internal.layout.IndexSelector;
import com.belvovio.merger.internal.c.a.pd.internal.layout.LayoutUnit;
import com.belvovio.merger.internal.c.a.pd.internal.layouts.BlockLayout;
import com.belvovio.merger.internal.c.a.pd.internal.layouts.DeviceSize;
import com.belvovio.merger.internal.c.a.pd.internal.layouts.IntrinsicWidths;
import com.belvovio.merger.internal.c.a.pd.internal.layouts.LayoutContext;
import com.belvovio.merger.internal.c.a.pd.internal.layouts.StackingLayout;
import com.belvovio.merger.internal.c.a.pd.internal.linq.Enumerable;
import com.belvovio.merger.internal.c.a.pd.internal.model.Box2;
import com.belvovio.merger.internal.c.a.pd.internal.model.BoxFactory;
import com.belvovio.merger.internal.c.a.pd.internal.model.BoxType;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;

import java.util.Iterator;

@DocReference(value = "T:Aspose.Web.Sandbox.Rendering.Boxes.Impl.SelectMultiple")
@ApiType
public class SelectMultipleBox extends SyntaxNodeBase {
    /**
     * Width of the scrollbar track and the side of each square arrow button; doLayout adds it to
     * the laid-out width, and the track leaves 2 * 12.75 = 25.5 for the two buttons.
     */
    @Documented
    @Internal2
    @DocReference(value = "F:Aspose.Web.Sandbox.Rendering.Boxes.Impl.SelectMultiple.SCROLLBAR_SIZE")
    private static final float scrollbarSize = 12.75F;
    /**
     * Width of the thumb and its smallest allowed height.
     */
    @Documented
    @Internal2
    @DocReference(value = "F:Aspose.Web.Sandbox.Rendering.Boxes.Impl.SelectMultiple.SCROLLBAR_BUTTON_SIZE")
    private static final float scrollbarButtonSize = 10.75F;
    /**
     * Built and wrapped in the constructor; doLayout lays it out, and the two content-width
     * methods measure it directly, so they work before layout.
     */
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Web.Sandbox.Rendering.Boxes.Impl.SelectMultiple.internalBox")
    private Box2 internalBox;
    /**
     * Null until doLayout runs; draw, drawPaddingContent, getAllChildren and getIntrinsicSize all
     * read it, so they need doLayout to have been called first.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Web.Sandbox.Rendering.Boxes.Impl.SelectMultiple.internalBoxAfterLayout")
    private Box2 internalBoxAfterLayout;
    /**
     * Number of visible rows; 0 before doLayout and at least 1 afterwards, because doLayout stores
     * either a positive size or 4.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Web.Sandbox.Rendering.Boxes.Impl.SelectMultiple.selectSize")
    private int selectSize;

    @Exported
    @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Boxes.Impl.SelectMultiple.#ctor(IBox,BoxBuildingContext)")
    public SelectMultipleBox(Box2 box, BoxBuildingContext context) {
        this.internalBox = BoxFactory.create(BoxType.INTERNAL_SELECT, box, box.getChildren(), context);
        Iterator<Box2> iterator = BoxIterable.filter(Box2.class, this.internalBox.getChildren(), new Function<Box2, Boolean>() {
            @Override
            public Boolean apply(Box2 req) {
                // Only children whose element has a selected attribute and an option tag name get
                // their background reset to the default color.
                return req.getStyle().getElement().hasAttribute("selected")
                        && TagName.matches(Element.Internal.getLocalName(req.getStyle().getElement()), HtmlTags.Names.OPTION);
            }
        }).iterator();
        // The finally block disposes the iterator when it is Disposable, even if resetting a
        // background throws part-way through.
        try {
            while (iterator.hasNext()) {
                iterator.next().getStyle().setBackgroundColor(Color.getDefault().getValue());
            }
        } finally {
            if (TypeCast.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        // Padding is reset first, then each of the four sides is copied from the source box, so no
        // padding from elsewhere survives on the inner box.
        this.internalBox.getStyle().resetPadding();
        this.internalBox.getStyle().setPaddingLeft(box.getStyle().getPaddingLeft().getValue());
        this.internalBox.getStyle().setPaddingRight(box.getStyle().getPaddingRight().getValue());
        this.internalBox.getStyle().setPaddingTop(box.getStyle().getPaddingTop().getValue());
        this.internalBox.getStyle().setPaddingBottom(box.getStyle().getPaddingBottom().getValue());
        // Runs after the reset and the four copies and before wrap, so the wrapped box is built
        // from the finished style.
        this.internalBox.getStyle().applyChanges();
        // From here on internalBox is the wrapped box, and that is what layout and the width
        // measures use.
        this.internalBox = BoxLayouts.wrap(this.internalBox, context);
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Boxes.Impl.SelectMultiple.DoLayout(LayoutContext,IBox,IndexSelector,float,IBox,DeviceSize,List<AbsolutePlaceholder>,List<AbsolutePlaceholder>,List<AbsolutePlaceholder>)")
    public void doLayout(LayoutContext layoutContext, Box2 box, IndexSelector indexSelector, float available, Box2 parentBox, DeviceSize deviceSize, List2<BoxWrapper> firstPlaceholders, List2<BoxWrapper> secondPlaceholders, List2<BoxWrapper> thirdPlaceholders) {
        // Lays out from x = 0 with the full available width, so the inner box's position is
        // relative to this box rather than to where the source box sits.
        this.internalBox.setX(LayoutUnit.of(0).getValue());
        this.internalBoxAfterLayout = (Box2) BlockLayout.layout(layoutContext, this.internalBox, LayoutUnit.of(0).getValue(), available, indexSelector, parentBox, deviceSize, firstPlaceholders, secondPlaceholders, thirdPlaceholders).getBox();
        // Makes room for the scrollbar: a laid-out width of 100 becomes 112.75.
        this.internalBoxAfterLayout.setWidth(LayoutUnit.add(this.internalBoxAfterLayout.getWidth(), LayoutUnit.of(scrollbarSize)).getValue());
        // the size attribute sets the number of visible rows; 4 when it is not positive
        this.selectSize = ((HTMLSelectElement) box.getStyle().getElement()).getSize() > 0 ? ((HTMLSelectElement) box.getStyle().getElement()).getSize() : 4;
        // Content height becomes the largest child content height, with LayoutUnit.of(selectSize)
        // passed to maxOrDefault as the default.
        this.internalBoxAfterLayout.setContentHeight(LayoutUnit.maxOrDefault(BoxIterable.map(Box2.class, LayoutUnit.class, this.internalBoxAfterLayout.getChildren(), new Function<Box2, LayoutUnit>() {
            @Override
            public LayoutUnit apply(Box2 req) {
                return req.getContentHeight();
            }
        }), LayoutUnit.of(this.selectSize)).getValue());
        // The metrics are measured from the parent's style with a fresh LayoutContext on the same
        // device, so parentBox must not be null.
        Triple<Float, Float, Float> metrics = BlockLayout.measure(parentBox.getStyle(), new LayoutContext(null, layoutContext.getDevice()));
        // shifts the box vertically using the parent's measured metrics
        box.getStyle().setTop(LayoutUnit.of(-metrics.getFirst() + metrics.getSecond() + (metrics.getFirst() - metrics.getThird()) / 2.0F).getValue());
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Boxes.Impl.SelectMultiple.Draw(Draw,IDevice,float,float,ImageRendering,bool,LayoutContext)")
    public void draw(DrawContext drawContext, RenderingDevice device, float width, float height, byte imageRendering, boolean drawFlag, LayoutContext layoutContext) {
        // Paints only the laid-out inner box, as a stacking context of its own; the scrollbar is
        // painted separately by drawPaddingContent.
        drawContext.drawLayer(StackingLayout.StackingContext.create(this.internalBoxAfterLayout, 1, null), drawFlag, layoutContext);
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Boxes.Impl.SelectMultiple.DrawPaddingContent(IDrawingFactory,IBox,IDevice)")
    public void drawPaddingContent(DrawingFactory factory, Box2 box, RenderingDevice device) {
        // Saving before the translate and restoring afterwards keeps the shift to the box's x and
        // y from leaking into later drawing.
        device.saveGraphicContext();
        device.getGraphicContext().transform(new AffineMatrix(1.0F, 0.0F, 0.0F, 1.0F, LayoutUnit.asFloat(box.getX()), LayoutUnit.asFloat(box.getY())));
        // The item count is the number of children of the laid-out box, and the visible count is
        // selectSize, so the thumb reflects what doLayout found.
        drawScrollbar(factory, this.internalBoxAfterLayout.getChildren().size(), this.selectSize, device, LayoutUnit.asFloat(box.getWidth()), LayoutUnit.asFloat(box.getHeight()));
        device.restoreGraphicContext();
    }

    @Internal2
    @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Boxes.Impl.SelectMultiple.DrawScrollbar(IDrawingFactory,float,float,IDevice,float,float)")
    private void drawScrollbar(DrawingFactory factory, float itemCount, float visibleCount, RenderingDevice device, float width, float height) {
        // Track along the right edge, 12.75 wide and as tall as the box, filled before the arrows
        // and thumb so they are painted on top of it.
        device.addRect(new RectangleF2(width - scrollbarSize, 0.0F, scrollbarSize, height));
        device.getGraphicContext().setFillBrush(new SolidBrush(factory, factory.createColor(Palette.ScrollbarColors.BACKGROUND)));
        device.fill(0);
        // Top arrow, centred in the top button at (width - 6.375, 6.375) and drawn flipped.
        drawScrollbarTriangle(factory, new PointF2(width - scrollbarSize / 2.0F, scrollbarSize / 2.0F), true, Palette.ScrollbarColors.ARROW, device);
        Color2 bottomArrowColor;
        // When all rows fit, no thumb is drawn; this also covers zero items, since visibleCount is
        // at least 1 after doLayout, so the division below is never by zero.
        if (visibleCount < itemCount) {
            // thumb height is proportional to the visible share of the items
            float thumbHeight = (height - 2.0F * scrollbarSize) * (visibleCount / itemCount);
            if (thumbHeight < scrollbarButtonSize) {
                thumbHeight = scrollbarButtonSize;
            }
            // A thumb taller than the space between the buttons is skipped: at height 30 the space
            // is 4.5, and a thumb raised to 10.75 would not fit.
            if (thumbHeight <= height - 2.0F * scrollbarSize) {
                // The thumb sits 1 unit in from the right edge and starts just below the top
                // button.
                device.addRect(new RectangleF2(width - scrollbarButtonSize - 1.0F, scrollbarSize, scrollbarButtonSize, thumbHeight));
                device.getGraphicContext().setFillBrush(new SolidBrush(factory, factory.createColor(Palette.ScrollbarColors.ARROW)));
                device.fill(0);
            }
            // The bottom arrow takes the accent color only when there are more items than visible
            // rows.
            bottomArrowColor = Palette.ScrollbarColors.ACCENT;
        } else {
            bottomArrowColor = Palette.ScrollbarColors.ARROW;
        }
        drawScrollbarTriangle(factory, new PointF2(width - scrollbarSize / 2.0F, height - scrollbarSize / 2.0F), false, bottomArrowColor, device);
    }

    @Internal2
    @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Boxes.Impl.SelectMultiple.DrawScrollbarTriangle(IDrawingFactory,PointF,bool,IDrColor,IDevice)")
    private void drawScrollbarTriangle(DrawingFactory factory, PointF2 center, boolean flipped, Color2 color, RenderingDevice device) {
        device.saveGraphicContext();
        // Scales y by -1 when flipped, then moves the origin to center.
        device.getGraphicContext().transform(factory.create(AffineMatrix.class, factory.createMatrix(1.0F, 0.0F, 0.0F, flipped ? -1.0F : 1.0F, center.getX(), center.getY())));
        device.getGraphicContext().setFillBrush(new SolidBrush(factory, factory.createColor(color)));
        // Unflipped, the wide side lies at y = -2 and the tip at y = 1, so the point faces +y;
        // flipping mirrors it toward -y.
        device.moveTo(new PointF2(-3.0F, -2.0F));
        device.lineTo(new PointF2(3.0F, -2.0F));
        device.lineTo(new PointF2(0.0F, 1.0F));
        device.closePath();
        device.fill(0);
        device.restoreGraphicContext();
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Boxes.Impl.SelectMultiple.GetAllChildren()")
    public GenericList<Box2> getAllChildren() {
        // Built from the laid-out box, so the child list reflects the layout produced by doLayout.
        return Enumerable.ofType(Box2.class, this.internalBoxAfterLayout);
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Boxes.Impl.SelectMultiple.GetIntrinsicSize(float)")
    public KeyValuePair2<Nullable2<Float>, Nullable2<Float>> getIntrinsicSize(float available) {
        // The key is the laid-out box's min-content size and the value is its max-content size,
        // both taken after layout and so after the scrollbar widening.
        return new KeyValuePair2<>(new Nullable2<>(Float.class, this.internalBoxAfterLayout.getMinContent().toFloat()), new Nullable2<>(Float.class, this.internalBoxAfterLayout.getMaxContent().toFloat()));
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Boxes.Impl.SelectMultiple.MaxContentWidth(LayoutContext,IBox,bool)")
    public float getMaxContentWidth(LayoutContext layoutContext, Box2 box, boolean flag) {
        // Measured on the wrapped, pre-layout inner box instead of the box argument, so the
        // scrollbar width is not included.
        return IntrinsicWidths.maxContentWidth(layoutContext, this.internalBox, flag);
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Boxes.Impl.SelectMultiple.MinContentWidth(LayoutContext,IBox,bool)")
    public float getMinContentWidth(LayoutContext layoutContext, Box2 box, boolean flag) {
        return IntrinsicWidths.minContentWidth(layoutContext, this.internalBox, flag);
    }
}
