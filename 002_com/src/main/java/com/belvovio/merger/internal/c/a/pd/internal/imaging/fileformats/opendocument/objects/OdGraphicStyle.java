package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.opendocument.objects;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.opendocument.objects.brush.OdBrush;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.opendocument.objects.brush.OdSolidBrush;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.opendocument.objects.font.OdFont;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.opendocument.objects.graphic.OdMarker;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.opendocument.objects.pen.OdPen;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.runtime.MathUtil;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.conversion.IntegerConverter;

/**
 * Represents the drawn graphics style
 */
public class OdGraphicStyle {

    /**
     * Pen and font are final and created by the constructor, so they are never null. copy() writes
     * into the new style's own instances instead of replacing them.
     */
    private final OdPen pen;
    private final OdFont font;
    private OdBrush brush;
    /**
     * 0xff000000 is opaque black in ARGB. The constructor gives the pen brush the same value.
     */
    private int textColor = 0xff000000;
    /**
     * Starting bits for setTextAlign, which only ever adds to them.
     */
    private int textAlign = 1;
    private int lineHeight = 100;
    private OdTransformInfo transformInfo = new OdTransformInfo();
    /**
     * Opacity starts at 0. The other float fields also start at 0, and the markers at null, until
     * set.
     */
    private int opacity;
    private float spaceBefore;
    private OdMarker startMarker;
    private OdMarker endMarker;
    private float endMarkerWidth;
    private float startMarkerWidth;
    private float paddingTop;
    private float paddingLeft;
    private float paddingRight;
    private float paddingBottom;
    private float marginBottom;
    private float marginTop;
    private float startGuide;
    private float endGuide;
    private float measureLineDistance;
    private float stylePosition;

    /**
     * Gets the brush for filling the region.
     *
     * @return The <see cref="OdBrush"/> to use to fill the region. If null, then area is not filled.
     */
    public final OdBrush getBrush() {
        return this.brush;
    }

    /**
     * Sets the brush for filling the region.
     *
     * @param value The <see cref="OdBrush"/> to use to fill the region. If null, then area is not filled.
     */
    public final void setBrush(OdBrush value) {
        this.brush = value;
    }

    /**
     * Gets the pen to draw the outline.
     */
    public OdPen getPen() {
        return this.pen;
    }

    /**
     * Gets the font for the text.
     */
    public OdFont getFont() {
        return this.font;
    }

    /**
     * Gets or sets the color for the text.
     */
    public int getTextColor() {
        return this.textColor;
    }

    /**
     * Gets or sets the color for the text.
     */
    public void setTextColor(int value) {
        this.textColor = value;
    }

    /**
     * Gets or sets the text align
     */
    public int getTextAlign() {
        return this.textAlign;
    }

    /**
     * Gets or sets the text align
     */
    public void setTextAlign(int value) {
        // The value is ORed into the current bits, so a bit once set stays set and the initial 1
        // is always kept. Passing 0 changes nothing.
        this.textAlign |= value;
    }

    /**
     * Gets or sets the Line height
     */
    public int getLineHeight() {
        return this.lineHeight;
    }

    /**
     * Gets or sets the Line height
     */
    public void setLineHeight(int value) {
        this.lineHeight = value;
    }

    /**
     * Gets the TransformInfo which stores Rotation, Shifting and Skewing Info.
     */
    public OdTransformInfo getTransformInfo() {
        return transformInfo;
    }

    /**
     * Gets or sets the start marker
     */
    public OdMarker getStartMarker() {
        return this.startMarker;
    }

    /**
     * Gets or sets the start marker
     */
    public void setStartMarker(OdMarker value) {
        this.startMarker = value;
    }

    /**
     * Gets or sets the end marker
     */
    public OdMarker getEndMarker() {
        return this.endMarker;
    }

    /**
     * Gets or sets the end marker
     */
    public void setEndMarker(OdMarker value) {
        this.endMarker = value;
    }

    /**
     * Gets or sets the start marker's width
     */
    public float getStartMarkerWidth() {
        return this.startMarkerWidth;
    }

    /**
     * Gets or sets the start marker's width
     */
    public void setStartMarkerWidth(float value) {
        this.startMarkerWidth = value;
    }

    /**
     * Gets or sets the end marker's width
     */
    public float getEndMarkerWidth() {
        return this.endMarkerWidth;
    }

    /**
     * Gets or sets the end marker's width
     */
    public void setEndMarkerWidth(float value) {
        this.endMarkerWidth = value;
    }

    /**
     * Gets or sets the opacity (value in persents)
     */
    public int getOpacity() {
        return this.opacity;
    }

    /**
     * Gets or sets the opacity (value in persents)
     */
    public void setOpacity(int value) {
        this.opacity = value;
    }

    /**
     * Gets or sets the space before
     */
    public float getSpaceBefore() {
        return this.spaceBefore;
    }

    /**
     * Gets or sets the space before
     */
    public void setSpaceBefore(float value) {
        this.spaceBefore = value;
    }

    /**
     * Gets or sets the padding top
     */
    public float getPaddingTop() {
        return this.paddingTop;
    }

    /**
     * Gets or sets the padding top
     */
    public void setPaddingTop(float value) {
        this.paddingTop = value;
    }

    /**
     * Gets or sets the padding left
     */
    public float getPaddingLeft() {
        return this.paddingLeft;
    }

    /**
     * Gets or sets the padding left
     */
    public void setPaddingLeft(float value) {
        this.paddingLeft = value;
    }

    /**
     * Gets or sets the padding right
     */
    public float getPaddingRight() {
        return this.paddingRight;
    }

    /**
     * Gets or sets the padding right
     */
    public void setPaddingRight(float value) {
        this.paddingRight = value;
    }

    /**
     * Gets or sets the padding bottom
     */
    public float getPaddingBottom() {
        return this.paddingBottom;
    }

    /**
     * Gets or sets the padding bottom
     */
    public void setPaddingBottom(float value) {
        this.paddingBottom = value;
    }

    /**
     * Gets or sets the margin bottom
     */
    public float getMarginBottom() {
        return this.marginBottom;
    }

    /**
     * Gets or sets the margin bottom
     */
    public void setMarginBottom(float value) {
        this.marginBottom = value;
    }

    /**
     * Gets or sets the margin top
     */
    public float getMarginTop() {
        return this.marginTop;
    }

    /**
     * Gets or sets the margin top
     */
    public void setMarginTop(float value) {
        this.marginTop = value;
    }

    /**
     * Gets or sets the start guide of measure lines
     */
    public float getStartGuide() {
        return this.startGuide;
    }

    /**
     * Gets or sets the start guide
     */
    public void setStartGuide(float value) {
        this.startGuide = value;
    }

    /**
     * Gets or sets the end guide of measure lines
     */
    public float getEndGuide() {
        return this.endGuide;
    }

    /**
     * Gets or sets the end guide
     */
    public void setEndGuide(float value) {
        this.endGuide = value;
    }

    /**
     * Gets or sets the measure line distance
     */
    public float getMeasureLineDistance() {
        return this.measureLineDistance;
    }

    /**
     * Gets or sets the measure line distance
     */
    public void setMeasureLineDistance(float value) {
        this.measureLineDistance = value;
    }

    /**
     * Gets or sets the measure understroke position
     */
    public float getStylePosition() {
        return this.stylePosition;
    }

    /**
     * Gets or sets the measure understroke position
     */
    public void setStylePosition(float value) {
        this.stylePosition = value;
    }

    /**
     * Returns a new style whose brush, pen brush and transform info are separate copies, so edits
     * to the result do not reach this style.
     */
    public OdGraphicStyle copy() {
        OdGraphicStyle result = new OdGraphicStyle();
        // A null brush stays null in the result, because the new style's brush field starts null.
        if (this.brush != null) {
            result.brush = (OdBrush) this.brush.deepClone();
        }

        // The pen is final, so the copy's own pen is updated field by field. The source pen's
        // brush must be non-null here, since it is cloned without a check.
        if (this.pen != null) {
            result.pen.setBrush((OdBrush) this.pen.getBrush().deepClone());
            result.pen.setPenStyle(this.pen.getPenStyle());
            result.pen.setWidth(this.pen.getWidth());
        }

        // The font is final too, so these five properties are set onto the font the constructor
        // made.
        result.font.setFacename(this.font.getFacename());
        result.font.setHeight(this.font.getHeight());
        result.font.setStrikeout(this.font.getStrikeout());
        result.font.setBold(this.font.getBold());
        result.font.setItalic(this.font.getItalic());
        result.textColor = this.textColor;
        result.textAlign = this.textAlign;
        result.lineHeight = this.lineHeight;
        // A separate instance, so a later change to one style's transform does not show in the
        // other.
        result.transformInfo = this.transformInfo.copy();
        result.opacity = this.opacity;
        result.spaceBefore = this.spaceBefore;
        result.startMarkerWidth = this.startMarkerWidth;
        result.endMarkerWidth = this.endMarkerWidth;
        result.startMarker = this.startMarker;
        result.endMarker = this.endMarker;
        result.paddingLeft = this.paddingLeft;
        result.paddingTop = this.paddingTop;
        result.paddingRight = this.paddingRight;
        result.paddingBottom = this.paddingBottom;
        result.marginTop = this.marginTop;
        result.marginBottom = this.marginBottom;
        result.startGuide = this.startGuide;
        result.endGuide = this.endGuide;
        result.measureLineDistance = this.measureLineDistance;
        result.stylePosition = this.stylePosition;

        return result;
    }

    /**
     * Builds the default style: Arial font, a one-unit black pen with style 1, and no fill brush.
     */
    public OdGraphicStyle() {
        this.font = new OdFont();
        this.font.setFacename("Arial");
        // 18.662 rounds to 19, so the default font height is 19.
        this.font.setHeight(IntegerConverter.toInt32(MathUtil.round(18.661998748779297)));
        // The pen gets its own solid brush, so changing a style's text color leaves the outline
        // color alone.
        OdSolidBrush solidBrush = new OdSolidBrush();
        solidBrush.setArgb32Color(0xff000000);
        this.pen = new OdPen();
        this.pen.setBrush(solidBrush);
        this.pen.setPenStyle(1);
        this.pen.setWidth(1);
    }
}
