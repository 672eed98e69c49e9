/*
 * Holds a piece of text with its font and string format, placed in a rectangle whose four corners
 * come from the rectangle base. The text, font and format are plain properties that can be
 * replaced after construction. Of the geometry overrides here, only hasSegments returns a result,
 * combining a non-empty-text check with the base corner test. The corner getters and side-length
 * methods are inherited unchanged.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.shapes;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.Font;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.Matrix;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.Pen;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.PointF;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.RectangleF;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.ShapeSegment;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.StringFormat;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.NotImplementedException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.strings.StringFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.SerializableAttribute;

@SerializableAttribute()
public final class TextShape extends RectangleProjectedShape {
    private String text;
    private Font font;
    private StringFormat textFormat;

    public TextShape() {
    }

    public TextShape(String text, RectangleF rectF, Font font, StringFormat tFormat) {
        // The rectangle is cloned before the base copies its corners. Text, font and format are
        // stored as given, with no null checks.
        super(rectF.Clone());

        this.text = text;
        this.font = font;
        this.textFormat = tFormat;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Font getFont() {
        return font;
    }

    public void setFont(Font font) {
        this.font = font;
    }

    public StringFormat getTextFormat() {
        return textFormat;
    }

    public void setTextFormat(StringFormat textFormat) {
        this.textFormat = textFormat;
    }


    @Override
    public PointF getCenter() {
        throw new NotImplementedException();
    }

    @Override
    public RectangleF getBounds() {
        throw new NotImplementedException();
    }

    @Override
    public ShapeSegment[] getSegments() {
        throw new NotImplementedException();
    }

    @Override
    public boolean hasSegments() {
        // Null or empty text gives false even when the rectangle has non-zero sides. The base
        // check runs only when text is present.
        return !StringFormatter.isNullOrEmpty(text) && super.hasSegments();
    }

    @Override
    public RectangleF getBounds(Matrix matrix) {
        throw new NotImplementedException();
    }

    @Override
    public RectangleF getBounds(Matrix matrix, Pen pen) {
        throw new NotImplementedException();
    }

    @Override
    public void transform(Matrix matrix) {
        throw new NotImplementedException();
    }

}
