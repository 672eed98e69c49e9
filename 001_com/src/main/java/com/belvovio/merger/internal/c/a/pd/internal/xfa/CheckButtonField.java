/*
 * Draws an XFA check button field and lays out its caption and box. drawField builds the renderer
 * after the base drawing: a text renderer if a Subform sits above the parent, otherwise a check
 * renderer. drawAppearance adds that renderer to the context with its checked state, rotation,
 * visibility, shape and mark. It then strokes a border square or circle, draws the caption and
 * renders the group. layoutChildren splits the available rectangle into a caption rectangle and a
 * box rectangle according to the layout mode.
 */
package com.belvovio.merger.internal.c.a.pd.internal.xfa;

import com.belvovio.merger.internal.c.a.pd.internal.cache.PointF2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.RectangleF2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.SizeF2;
import com.belvovio.merger.internal.c.a.pd.internal.foundation.drawing.DrColor;
import com.belvovio.merger.internal.c.a.pd.internal.foundation.drawing.Matrix2;
import com.belvovio.merger.internal.c.a.pd.internal.foundation.drawing.Pen2;
import com.belvovio.merger.internal.c.a.pd.internal.foundation.drawing.SolidBrush;
import com.belvovio.merger.internal.c.a.pd.internal.util.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlElement;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.WidgetAnnotation;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.FloatHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.foundation.rendering.BezierSegment;
import com.belvovio.merger.internal.foundation.rendering.CheckRenderer;
import com.belvovio.merger.internal.foundation.rendering.FieldRenderer;
import com.belvovio.merger.internal.foundation.rendering.GroupNode;
import com.belvovio.merger.internal.foundation.rendering.PathNode;
import com.belvovio.merger.internal.foundation.rendering.StrokeNode;
import com.belvovio.merger.internal.foundation.rendering.TextRenderer;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.RenderContext;

class CheckButtonField extends FieldBase {
    /**
     * Only updateRenderer sets this, and drawField and duplicate call it. While it is still null,
     * drawAppearance adds no renderer but still draws the border and renders.
     */
    private FieldRenderer renderer;

    /**
     * The default shape and mark are square and check, which drawAppearance draws as a cross. The
     * default size is 10.
     */
    public CheckButtonField() {
        Attributes.set(this, "mark", XfaConstants.MarkType.CHECK);
        Attributes.set(this, "shape", XfaConstants.Shape.SQUARE);
        Attributes.set(this, "size", 10f);
        Attributes.set(this, "allowNeutral", StringHelper.Empty);
        Attributes.set(this, "use", StringHelper.Empty);
        Attributes.set(this, "usehref", StringHelper.Empty);
    }

    /**
     * Recursively climbs the parent chain, testing the given node first. It returns the first node
     * that casts to Subform, or null once the chain runs out.
     */
    private Subform findParentField(XfaNode node) {
        if (node == null) {
            return null;
        }

        Subform subform = TypeCast.cast(node, Subform.class);
        if (subform != null) {
            return subform;
        }

        return findParentField(node.getParent());
    }

    @Override
    protected void drawField(XfaDocumentContext context, XmlElement parent) {
        super.drawField(context, parent);
        // The renderer is rebuilt on every drawField call, after the base class has drawn.
        updateRenderer();
    }

    @Override
    protected Box createBox(ElementBase parent, Layout layout) {
        // Wraps a copy of the base box, which must be a BoxStyle2 or the cast throws, and marks it
        // hidden and locked.
        BoxStyle2 box = new BoxStyle2((BoxStyle2) super.createBox(parent, layout));
        box.setHidden(true);
        box.setLocked(true);
        return box;
    }

    @Override
    SizeF2 measure(ElementBase elementBase, Box box) {
        return SizeF2.EMPTY;
    }

    @Override
    GroupNode computeTransform(RectangleF2 rectangleF2, float v) {
        return null;
    }

    private void updateRenderer() {
        // The search starts at the parent, so this field is never a candidate itself.
        Subform subform = findParentField(getParent());
        float size = getSize();

        // Shrinks the size only when the grandparent is a widget whose positive max size is below
        // the size. For size 10 and max 6, min(8, 6) gives 6. For max 9 the result is min(8, 9),
        // which is 8.
        if (TypeCast.isInstance(getParent().getParent(), WidgetAnnotation.class)) {
            WidgetAnnotation parent = (WidgetAnnotation) getParent().getParent();
            if (parent.getMaxSize() > 0 && parent.getMaxSize() < size) {
                size = MathHelper.min(size - 2, parent.getMaxSize());
            }
        }
        if (subform != null) {
            // The id is the decimal form of the subform's hash code, so renderers built for the
            // same subform get the same id.
            this.renderer = new TextRenderer(PointF2.EMPTY.copy(), subform.getText(), size);
            this.renderer.setId(IntParser.toString(subform.hashCode()));
        } else {
            // Without a WidgetAnnotation widget, the check renderer gets empty text.
            WidgetAnnotation widget = TypeCast.cast(getWidget(), WidgetAnnotation.class);
            String text = "";
            if (widget != null) {
                text = widget.getText();
            }
            this.renderer = new CheckRenderer(PointF2.EMPTY.copy(), text, size);
        }
    }

    @Override
    public Object duplicate() {
        CheckButtonField field = (CheckButtonField) super.duplicate();
        // Gives the copy a renderer built from its own parent chain and size.
        field.updateRenderer();
        return field;
    }

    @Override
    public ElementNode createNew() {
        return new CheckButtonField();
    }

    static String getDefaultName() {
        return "checkButton";
    }

    public float getSize() {
        // Reads the "size" attribute, 10 by default, and converts it to float.
        return TypeCast.convert(getProperty("size").getValue(), float.class);
    }

    @Override
    public String getName() {
        return getDefaultName();
    }

    /**
     * Returns true only if the widget exists, has a Value child and an item set, and that item set
     * contains the value's content. Any missing piece yields false.
     */
    boolean isChecked(WidgetAnnotation widget) {
        boolean isChecked = false;
        if (widget != null) {
            Value annotationValue = TypeCast.cast(widget.getChild(Value.getDefaultName()), Value.class);
            if (annotationValue != null) {
                ItemSet items = widget.getItemSet();
                if (items != null && items.contains(annotationValue.getContent())) {
                    isChecked = true;
                }
            }
        }
        return isChecked;
    }

    @Override
    public void drawAppearance(GroupNode parent, GroupNode ctm, RenderContext context, PointF2 location, SizeF2 gap) {
        WidgetAnnotation widget = TypeCast.cast(getWidget(), WidgetAnnotation.class);
        boolean isChecked = isChecked(widget);

        if (renderer != null) {
            // Hands the renderer a copy of the location rather than the caller's point.
            renderer.setLocation(location.copy());
            renderer.setMatrix(parent);
            CheckRenderer checkRenderer = TypeCast.cast(renderer, CheckRenderer.class);
            if (checkRenderer != null) {
                checkRenderer.setChecked(isChecked);
            }
            if (widget != null) {
                // Rotation comes from the widget's "rotate" property and is left unchanged when
                // there is no widget.
                renderer.setRotation(TypeCast.convert(widget.getProperty("rotate").getValue(), float.class));
            }
            renderer.setHidden(!isVisible());

            XfaConstants.Shape shape = (XfaConstants.Shape) getProperty("shape").getValue();
            XfaConstants.MarkType markType = (XfaConstants.MarkType) getProperty("mark").getValue();
            // A square box draws a cross instead of a check mark
            if (shape.equals(XfaConstants.Shape.SQUARE) && markType.equals(XfaConstants.MarkType.CHECK)) {
                markType = XfaConstants.MarkType.CROSS;
            }

            // Stores shape and mark as names in the renderer attributes, after the
            // square-and-check substitution.
            renderer.getAttributes().set("shape", XfaConstants.toName(shape));
            renderer.getAttributes().set("mark", XfaConstants.toName(markType));
            context.add(renderer);
        }
        // A border is drawn only for styles other than beveled, inset and underline. Its colour is
        // black unless the border's colour child holds an sRGB colour space.
        Border border = TypeCast.cast(getChild(Border.getDefaultName()), Border.class);
        if (border != null && !border.getStyle().equals(XfaConstants.BorderStyle.BEVELED) && !border.getStyle().equals(XfaConstants.BorderStyle.INSET) && !border.getStyle().equals(XfaConstants.BorderStyle.UNDERLINE)) {
            DrColor stroke_color = DrColor.BLACK;
            ColorElement color = TypeCast.cast(border.getChild(ColorElement.getDefaultName()), ColorElement.class);
            if (color != null) {
                SrgbColorSpace space = TypeCast.cast(color.getChild(SrgbColorSpace.getTypeName()), SrgbColorSpace.class);
                if (space != null && space.isSrgb()) {
                    stroke_color = space.getColor();
                }
            }

            // Shape value 1 draws a circle inscribed in the size-by-size square. For location (20,
            // 30) and size 10, the centre is (25, 35) and the radius 5. Any other value strokes a
            // closed size-by-size rectangle at the location with a 0.5 pen.
            switch (((XfaConstants.Shape) getProperty("shape").getValue()).getValue()) {
                default:
                    StrokeNode stroke = new StrokeNode(new Pen2(stroke_color, 0.5f));
                    PathNode path = new PathNode();
                    stroke.addChild(path);
                    path.setBounds(new RectangleF2(location.copy(), new SizeF2(getSize(), getSize())));
                    path.setClosed(true);
                    parent.addChild(stroke);
                    break;

                case 1:
                    drawCircle(location.getX() + getSize() / 2f, location.getY() + getSize() / 2f, getSize() / 2f, parent, stroke_color, false);
                    break;
            }
        }
        // The caption is skipped when printing and the widget's parent subform has a paragraph
        // aligned to the bottom. It is also skipped when there is no widget.
        boolean skipCaption = false;
        if (context.isPrinting() && widget != null) {
            Subform subform = TypeCast.cast(widget.getParent(), Subform.class);
            if (subform != null) {
                Paragraph paragraph = TypeCast.cast(subform.getChild(Paragraph.getDefaultName()), Paragraph.class);
                if (paragraph != null && paragraph.getAlignment().equals(XfaConstants.Alignment.BOTTOM)) {
                    skipCaption = true;
                }
            }
        }
        if (!skipCaption && widget != null) {
            Paragraph paragraph = TypeCast.cast(widget.getChild(Paragraph.getDefaultName()), Paragraph.class);
            drawAppearance(paragraph, renderer);
        }
        // The group is rendered whether or not a renderer, border or caption was added.
        context.render(parent);
    }

    @Override
    public String[] getRelatedNames() {
        return new String[]{Border.getDefaultName(), Fill.getDefaultName(), Margins.getDefaultName()};
    }

    /**
     * Builds the circle around the origin and moves it to (x, y) through the stroke's translation
     * matrix. Four quarter arcs run from (0, r) to (r, 0), (0, -r), (-r, 0) and back to (0, r).
     */
    static void drawCircle(float x, float y, float radius, GroupNode parent, DrColor color, boolean isCreateBrush) {
        StrokeNode stroke = new StrokeNode(new Pen2(color, 0.5f));
        stroke.setTransform(new Matrix2(1f, 0f, 0f, 1f, x, y));
        PathNode path = new PathNode();
        path.setClosed(true);
        stroke.addChild(path);
        // Bezier control-point factor that makes four cubic segments approximate a circle
        float k = 0.55228f;

        float startX = 0f;
        float startY = 0f + radius;
        float endX = 0f + radius;
        float endY = 0f;
        // Control points sit radius times k along the tangents. For radius 5 this first arc runs
        // from (0, 5) through (2.76, 5) and (5, 2.76) to (5, 0).
        path.addSegment(new BezierSegment(new PointF2(startX, startY), new PointF2(startX + radius * k, radius), new PointF2(endX, endY + radius * k), new PointF2(endX, endY)));
        startX = endX;
        startY = endY;
        endX = 0f;
        endY = 0f - radius;
        path.addSegment(new BezierSegment(new PointF2(startX, startY), new PointF2(startX, startY - radius * k), new PointF2(endX + radius * k, endY), new PointF2(endX, endY)));
        startX = endX;
        startY = endY;
        endX = 0f - radius;
        endY = 0f;
        path.addSegment(new BezierSegment(new PointF2(startX, startY), new PointF2(startX - radius * k, startY), new PointF2(endX, endY - radius * k), new PointF2(endX, endY)));
        startX = endX;
        startY = endY;
        endX = 0f;
        endY = 0f + radius;
        path.addSegment(new BezierSegment(new PointF2(startX, startY), new PointF2(startX, startY + radius * k), new PointF2(endX - radius * k, endY), new PointF2(endX, endY)));
        // The black fill is added only on request. drawAppearance passes false, so its circles are
        // outlines.
        if (isCreateBrush) {
            stroke.setBrush(new SolidBrush(DrColor.BLACK));
        }

        parent.addChild(stroke);
    }

    @Override
    protected RectangleF2 clipRect(RectangleF2 parent, Anchor anchor, RectangleF2 rectangleF2) {
        // If the second rectangle is no taller than the first, the first is returned as given.
        // Otherwise the base clipping runs on copies of both. layoutChildren passes a child copy
        // first and the whole area second, so a child taller than the area or equal to it is left
        // unclipped.
        if (rectangleF2.getHeight() <= parent.getHeight()) {
            return parent;
        }
        return super.clipRect(parent.copy(), anchor, rectangleF2.copy());
    }

    @Override
    RectangleF2[] layoutChildren(RectangleF2 parent, SizeF2 gap) {
        // Both rectangles start empty. A layout mode matching no case leaves both empty, and with
        // no layout the caption rectangle stays empty.
        RectangleF2 child1 = RectangleF2.EMPTY.copy();
        RectangleF2 child2 = RectangleF2.EMPTY.copy();

        SizeF2 font_size = new SizeF2(getSize(), getSize());
        // Layout, anchor and margins are looked up on the grandparent, which must exist.
        Layout layout = TypeCast.cast(getParent().getParent().findChild(Layout.getDefaultName()), Layout.class);
        Anchor anchor = TypeCast.cast(getParent().getParent().findChild(Anchor.getDefaultName()), Anchor.class);

        Margins margins = TypeCast.cast(getParent().getParent().findChild(Margins.getDefaultName()), Margins.class);
        // Margins shrink the area. Parent (0, 0, 100, 50) with left 2, right 3, top 1 and bottom 4
        // becomes (2, 1, 95, 45).
        if (margins != null) {
            parent = new RectangleF2(parent.getX() + margins.getLeft(), parent.getY() + margins.getTop(), parent.getWidth() - margins.getLeft() - margins.getRight(), parent.getHeight() - margins.getTop() - margins.getBottom());
        }

        // child1 is the caption area, child2 the check box itself
        if (layout != null) {
            // Modes 0 and 2 put the caption on the left and the box right after it. An angle that
            // is approximately neither -1 nor 0 becomes the gap width, written into the caller's
            // gap. With x 2 and gap width 30, the box starts at x 32.
            switch (layout.getMode().getValue()) {
                case 0:
                case 2:
                    if (!FloatHelper.approxEquals(layout.getAngle(), -1f) && !FloatHelper.approxEquals(layout.getAngle(), 0f)) {
                        gap.setWidth(layout.getAngle());
                    }
                    child1 = new RectangleF2(parent.getX(), parent.getY(), gap.getWidth(), gap.getHeight());
                    child2 = new RectangleF2(parent.getX() + gap.getWidth(), parent.getY(), font_size.getWidth(), font_size.getHeight());
                    clipRect(child1.copy(), anchor, parent.copy()).intersect(child1);
                    clipRect(child2.copy(), anchor, parent.copy()).intersect(child2);
                    // The box is then positioned within the strip that starts at its location and
                    // is as wide as the area minus the gap.
                    positionRect(child2.copy(), anchor, new RectangleF2(child2.getLocation().copy(), new SizeF2(parent.getWidth() - gap.getWidth(), child2.getHeight()))).intersect(child2);
                    break;

                // Mode 1 puts the caption at the area's top minus the gap height. The box starts
                // at the area's origin and is positioned within the whole area.
                case 1:
                    if (!FloatHelper.approxEquals(layout.getAngle(), -1f) && !FloatHelper.approxEquals(layout.getAngle(), 0f)) {
                        gap.setHeight(layout.getAngle());
                    }
                    child1 = new RectangleF2(parent.getX(), parent.getTop() - gap.getHeight(), gap.getWidth(), gap.getHeight());
                    child2 = new RectangleF2(parent.getX(), parent.getY(), font_size.getWidth(), font_size.getHeight());
                    positionRect(child2.copy(), anchor, parent.copy()).intersect(child2);
                    break;

                // Mode 3 sets the gap width to the angle's magnitude for angles below -1, and to
                // the angle itself (with the caption flush right) for any other angle that is
                // approximately neither -1 nor 0. With area x 0, right 100 and size 10: angle 20
                // puts the caption at x 80; angle -20 gives gap 20 with the caption at x 10.
                case 3:
                    boolean isFromRight = false;
                    if (!FloatHelper.approxEquals(layout.getAngle(), -1f) && !FloatHelper.approxEquals(layout.getAngle(), 0f)) {
                        if (layout.getAngle() < -1f) {
                            gap.setWidth(MathHelper.abs(layout.getAngle()));
                        } else {
                            gap.setWidth(layout.getAngle());
                            isFromRight = true;
                        }
                    }

                    float x;
                    if (isFromRight) {
                        x = parent.getRight() - gap.getWidth();
                    } else {
                        // The caption starts one box size in from the left edge, right after the
                        // box.
                        x = parent.getX() + getSize();
                    }
                    child1 = new RectangleF2(x, parent.getY(), gap.getWidth(), gap.getHeight());
                    child2 = new RectangleF2(parent.getX(), parent.getY(), font_size.getWidth(), font_size.getHeight());
                    clipRect(child1.copy(), anchor, parent.copy()).intersect(child1);
                    clipRect(child2.copy(), anchor, parent.copy()).intersect(child2);
                    positionRect(child2.copy(), anchor, new RectangleF2(parent.getLocation().copy(), new SizeF2(parent.getWidth() - gap.getWidth(), child2.getHeight()))).intersect(child2);
                    break;

                // Mode 4 puts the caption at the area's origin and the box one gap height below
                // it, then positions the box within the whole area.
                case 4:
                    if (!FloatHelper.approxEquals(layout.getAngle(), -1f) && !FloatHelper.approxEquals(layout.getAngle(), 0f)) {
                        gap.setHeight(layout.getAngle());
                    }
                    child1 = new RectangleF2(parent.getX(), parent.getY(), gap.getWidth(), gap.getHeight());
                    child2 = new RectangleF2(parent.getX(), parent.getY() + gap.getHeight(), font_size.getWidth(), font_size.getHeight());
                    positionRect(child2.copy(), anchor, parent.copy()).intersect(child2);
                    break;
            }
        } else {
            // With no layout, the box sits at the area's right edge minus the size, at the bottom
            // y. For right 100 and size 10, x is 90.
            child2 = new RectangleF2(parent.getRight() - getSize(), parent.getBottom(), getSize(), getSize());
            clipRect(child2.copy(), anchor, parent.copy()).intersect(child2);
        }

        // The caption rectangle comes first and the box rectangle second.
        return new RectangleF2[]{child1, child2};
    }
}
