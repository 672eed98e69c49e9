/*
 * Holds the settings of a stroke as plain fields with getters and setters: brush, width, caps,
 * join, miter limit, alignment, dash data and compound array. Most setters store their value
 * unchecked. The two array setters reject null. Dash style and dash pattern are kept in step:
 * choosing a style picks one of the shared preset arrays, while setting a pattern directly
 * switches the style to 5. Constructors require a brush and build a ColorBrush when given a color,
 * and shallowClone copies the fields with Object.clone.
 */
package com.belvovio.merger.internal.c.a.pd.internal.drawing;

import com.belvovio.merger.internal.c.a.pd.internal.brushimpl.ColorBrush;
import com.belvovio.merger.internal.c.a.pd.internal.brushes.BrushDescriptor;
import com.belvovio.merger.internal.c.a.pd.internal.abstractions.Color2;
import com.belvovio.merger.internal.c.a.pd.internal.abstractions.DrPen;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentNullException2;

/**
 * Implements Cloneable so that the clone call in cloneUnchecked succeeds instead of throwing
 * CloneNotSupportedException.
 */
@DocReference(value = "T:Aspose.Web.Drawing.DrPen")
public class DrawingPen implements DrPen, Cloneable {
    /**
     * These preset dash patterns are chosen by setDashStyle. Each is one static array shared by
     * every pen using that style, so it must not be written into through the array getDashPattern
     * returns.
     */
    @Internal2
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Web.Drawing.DrPen.DashArray")
    private static final float[] dashArray = new float[] { 3.0f, 1.0f };
    @Internal2
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Web.Drawing.DrPen.DashDotArray")
    private static final float[] dashDotArray = new float[] { 3.0f, 1.0f, 1.0f, 1.0f };
    @Internal2
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Web.Drawing.DrPen.DashDotDotArray")
    private static final float[] dashDotDotArray = new float[] { 3.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f };
    @Internal2
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Web.Drawing.DrPen.DotArray")
    private static final float[] dotArray = new float[] { 0.0f, 2.0f };
    /**
     * This zero-length array is the default for both dashPattern and compoundArray and the pattern
     * for style 0, so those getters never return null.
     */
    @Internal2
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Web.Drawing.DrPen.EmptyArray")
    private static final float[] emptyArray = new float[0];
    /**
     * Alignment and the cap and join codes below are stored exactly as given; no setter checks
     * their range.
     */
    @DocReference(value = "F:Aspose.Web.Drawing.DrPen.mAlignment")
    @Internal2
    private int alignment;
    @DocReference(value = "F:Aspose.Web.Drawing.DrPen.mBrush")
    @Internal2
    private BrushDescriptor brush;
    @DocReference(value = "F:Aspose.Web.Drawing.DrPen.mCompoundArray")
    @Internal2
    private float[] compoundArray = emptyArray;
    @DocReference(value = "F:Aspose.Web.Drawing.DrPen.mDashCap")
    @Internal2
    private int dashCap = 0;
    @DocReference(value = "F:Aspose.Web.Drawing.DrPen.mDashOffset")
    @Internal2
    private float dashOffset;
    @DocReference(value = "F:Aspose.Web.Drawing.DrPen.mDashPattern")
    @Internal2
    private float[] dashPattern = emptyArray;
    /**
     * Style and pattern start consistent: style 0 with the empty pattern, matching the case 0
     * branch of setDashStyle.
     */
    @DocReference(value = "F:Aspose.Web.Drawing.DrPen.mDashStyle")
    @Internal2
    private int dashStyle = 0;
    @DocReference(value = "F:Aspose.Web.Drawing.DrPen.mEndCap")
    @Internal2
    private int endCap = 0;
    @DocReference(value = "F:Aspose.Web.Drawing.DrPen.mLineJoin")
    @Internal2
    private int lineJoin = 0;
    @DocReference(value = "F:Aspose.Web.Drawing.DrPen.mMiterLimit")
    @Internal2
    private float miterLimit = 10.0f;
    @DocReference(value = "F:Aspose.Web.Drawing.DrPen.mStartCap")
    @Internal2
    private int startCap = 0;
    @DocReference(value = "F:Aspose.Web.Drawing.DrPen.mWidth")
    @Internal2
    private float width = 1.0f;

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Drawing.DrPen.Alignment")
    public final int getAlignment() {
        return this.alignment;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Drawing.DrPen.Alignment")
    public final void setAlignment(final int value) {
        this.alignment = value;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Drawing.DrPen.Brush")
    public final BrushDescriptor getBrush() {
        return this.brush;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Drawing.DrPen.Brush")
    public final void setBrush(final BrushDescriptor value) {
        // Unlike the constructor, this setter does no null check, so the brush can become null
        // after construction.
        this.brush = value;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Drawing.DrPen.CompoundArray")
    public final float[] getCompoundArray() {
        // Returns the stored array itself, not a copy, so changes made by the caller show up in
        // this pen.
        return this.compoundArray;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Drawing.DrPen.CompoundArray")
    public final void setCompoundArray(float[] value) {
        // Null is rejected so the field never becomes null; an empty array is accepted.
        if (value == null) {
            throw new ArgumentNullException2("value");
        }
        this.compoundArray = value;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Drawing.DrPen.DashCap")
    public final int getDashCap() {
        return this.dashCap;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Drawing.DrPen.DashCap")
    public final void setDashCap(final int value) {
        this.dashCap = value;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Drawing.DrPen.DashOffset")
    public final float getDashOffset() {
        return this.dashOffset;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Drawing.DrPen.DashOffset")
    public final void setDashOffset(final float value) {
        this.dashOffset = value;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Drawing.DrPen.DashPattern")
    public final float[] getDashPattern() {
        // Returns the stored reference. For styles 1 to 4 this is one of the shared static
        // presets.
        return this.dashPattern;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Drawing.DrPen.DashPattern")
    public final void setDashPattern(final float[] value) {
        if (value == null) {
            throw new ArgumentNullException2("value");
        }
        // The caller's array is kept without a copy, and style 5 marks the pattern as set
        // directly. A later setDashStyle(5) leaves this pattern untouched.
        this.dashPattern = value;
        this.dashStyle = 5;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Drawing.DrPen.DashStyle")
    public final int getDashStyle() {
        return this.dashStyle;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Drawing.DrPen.DashStyle")
    public final void setDashStyle(final int value) {
        // The style is assigned before the switch, so an unknown value is still stored when the
        // default branch throws.
        this.dashStyle = value;
        // For example, setDashStyle(3) points dashPattern at the shared dashDotArray.
        // setDashStyle(5) keeps whatever pattern is current, even a preset left by an earlier
        // style.
        switch (this.dashStyle) {
            case 0:
                this.dashPattern = emptyArray;
                break;
            case 1:
                this.dashPattern = dashArray;
                break;
            case 2:
                this.dashPattern = dotArray;
                break;
            case 3:
                this.dashPattern = dashDotArray;
                break;
            case 4:
                this.dashPattern = dashDotDotArray;
                break;
            case 5:
                break;
            default:
                throw new ArgumentException2("Unknown dash style.");
        }
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Drawing.DrPen.EndCap")
    public final int getEndCap() {
        return this.endCap;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Drawing.DrPen.EndCap")
    public final void setEndCap(final int value) {
        this.endCap = value;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Drawing.DrPen.LineJoin")
    public final int getLineJoin() {
        return this.lineJoin;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Drawing.DrPen.LineJoin")
    public final void setLineJoin(final int value) {
        this.lineJoin = value;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Drawing.DrPen.MiterLimit")
    public final float getMiterLimit() {
        return this.miterLimit;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Drawing.DrPen.MiterLimit")
    public final void setMiterLimit(final float value) {
        this.miterLimit = value;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Drawing.DrPen.StartCap")
    public final int getStartCap() {
        return this.startCap;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Drawing.DrPen.StartCap")
    public final void setStartCap(final int value) {
        this.startCap = value;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Drawing.DrPen.Width")
    public final float getWidth() {
        return this.width;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Drawing.DrPen.Width")
    public final void setWidth(final float value) {
        this.width = value;
    }

    @Exported
    @DocReference(value = "M:Aspose.Web.Drawing.DrPen.#ctor(IDrBrush)")
    public DrawingPen(final BrushDescriptor brush) {
        // Delegates with width 1.0f, matching the field's default.
        this(brush, 1.0f);
    }

    @Exported
    @DocReference(value = "M:Aspose.Web.Drawing.DrPen.#ctor(IDrBrush,float)")
    public DrawingPen(final BrushDescriptor brush, final float width) {
        // The brush is the only argument checked. The width is stored even if it is zero or
        // negative.
        if (brush == null) {
            throw new ArgumentNullException2("brush");
        }
        this.brush = brush;
        this.width = width;
    }

    @Exported
    @DocReference(value = "M:Aspose.Web.Drawing.DrPen.#ctor(IDrColor)")
    public DrawingPen(final Color2 color) {
        this(color, 1.0f);
    }

    @Exported
    @DocReference(value = "M:Aspose.Web.Drawing.DrPen.#ctor(IDrColor,float)")
    public DrawingPen(final Color2 color, final float width) {
        // Wraps the color in a new ColorBrush so every pen holds a BrushDescriptor. The null check
        // that follows then applies to that brush, not to the color.
        this(new ColorBrush(color), width);
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Web.Drawing.DrPen.ShallowClone()")
    public final DrPen shallowClone() {
        // The copy gets its fields from Object.clone, so the arrays and the brush are shared with
        // the original. Altering a shared array through either pen affects both.
        return (DrPen) this.cloneUnchecked();
    }

    protected Object cloneUnchecked() {
        try {
            // Since this class implements Cloneable, Object.clone does not throw here. The catch
            // only turns the checked exception into an unchecked one.
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
