/*
 * Base for element renderers that paints fill, stroke and markers in the order set by the
 * element's paint-order style. Geometry and paint setup come from subclasses through the abstract
 * hooks. render wraps all drawing in a save and restore of the renderer's graphic context, so
 * state the hooks change does not leak past this element. In grouped mode the shape is passed to
 * clip with the clip rule instead of going to paintBase, and fill and stroke also clip before
 * painting.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgpainting;

import com.belvovio.merger.internal.c.a.pd.internal.helpers.StringSwitchMap;
import com.belvovio.merger.internal.c.a.pd.internal.helpers.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSPrimitiveValue;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.noderendering.CssValueLists;
import com.belvovio.merger.internal.c.a.pd.internal.noderendering.NodeRenderer;
import com.belvovio.merger.internal.c.a.pd.internal.svgpresentation.SvgRenderContext;
import com.belvovio.merger.internal.c.a.pd.internal.svgrendering.PaintContext;

import java.util.Iterator;

public abstract class PaintedElementRenderer<T extends Node> extends NodeRenderer<T> {

    /**
     * The index found in this map picks the branch in render: 0 fill, 1 stroke, 2 markers. Any
     * other keyword falls to the default branch and is ignored.
     */
    private static final StringSwitchMap paintKeywords = new StringSwitchMap("fill",
            "stroke", "markers");

    protected PaintedElementRenderer(T element, SvgRenderContext context) {
        super(element, context);
    }

    /**
     * In render this runs before each paintBase, paintFill and paintStroke call and before the
     * grouped clip. Markers in an explicit order get no setup call of their own.
     */
    protected abstract void setupPaint(PaintContext paintContext);

    /**
     * Called only when paint order is "normal" and the context is not grouped; paintMarkers
     * follows it.
     */
    protected abstract void paintBase(PaintContext paintContext);

    protected abstract void paintFill(PaintContext paintContext);

    protected abstract void paintStroke(PaintContext paintContext);

    protected abstract void paintMarkers(PaintContext paintContext);

    @Override
    public void render(PaintContext paintContext) {
        // With neither fill nor stroke there is nothing to paint, unless grouped mode still needs
        // the clip. The early return comes before the save, so no restore is owed.
        if (getRenderState().getStyle().getFill() == null && getRenderState().getStyle().getStroke() == null && !paintContext.isGrouped())
            return;

        paintContext.getRenderer().saveGraphicContext();

        // The text must be exactly "normal". Any other text, even one listing all three keywords,
        // goes to the explicit loop.
        if ("normal".equals(getRenderState().getStyle().getPaintOrder().getCSSText())) {
            setupPaint(paintContext);
            if (paintContext.isGrouped())
                paintContext.getRenderer().clip(getRenderState().getStyle().getClipRule());
            else
                paintBase(paintContext);
            paintMarkers(paintContext);
        } else {
            // Splitting gives one primitive per keyword. For example, "stroke markers fill" runs
            // case 1, then 2, then 0, so the fill is drawn last, over the stroke.
            Iterator iterator = CssValueLists.split(getRenderState().getStyle().getPaintOrder()).iterator();
            try {
                while (iterator.hasNext()) {
                    CSSPrimitiveValue value = (CSSPrimitiveValue) iterator.next();
                    switch (paintKeywords.indexOf(value.getCSSText())) {
                        case 0:
                            // A fill keyword does nothing when the style has no fill; the same
                            // holds for stroke below.
                            if (getRenderState().getStyle().getFill() != null) {
                                setupPaint(paintContext);
                                if (paintContext.isGrouped())
                                    paintContext.getRenderer().clip(getRenderState().getStyle().getClipRule());
                                paintFill(paintContext);
                                // The fill rule is applied only after paintFill has prepared the
                                // paint.
                                paintContext.getRenderer().fill(getRenderState().getStyle().getFillRule());
                            }
                            break;
                        case 1:
                            if (getRenderState().getStyle().getStroke() != null) {
                                setupPaint(paintContext);
                                if (paintContext.isGrouped())
                                    paintContext.getRenderer().clip(getRenderState().getStyle().getClipRule());
                                paintStroke(paintContext);
                                paintContext.getRenderer().stroke();
                            }
                            break;
                        case 2:
                            paintMarkers(paintContext);
                            break;

                        default:
                            break;
                    }
                }
            } finally {
                // Runs in finally, so the iterator is released even when a hook throws.
                if (TypeConverter.isInstance(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }
        // Balances the save above on both branches.
        paintContext.getRenderer().restoreGraphicContext();
    }
}
