/*
 * Holds a pattern style byte plus foreground and background color formats, and tracks changes
 * through a version counter. setPatternStyle, updateFrom and loadFrom bump the counter, while
 * copyFrom does not. getVersion adds both colors' versions to it, so a color change also alters
 * the result.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.c.a.s.internal.drawing.BitmapSize;
import com.belvovio.merger.internal.c.a.s.internal.drawing.ChartColor;
import com.belvovio.merger.internal.c.a.s.internal.util.ObjectConverter;

final class PatternFill {
    private final ChartContext2 owner;
    private final ColorFormat foreColor;
    private final ColorFormat backColor;
    private byte patternStyle;
    private long version;

    PatternFill(final ChartContext2 owner, final ColorFormat foreColor, final ColorFormat backColor) {
        this.owner = owner;
        this.foreColor = foreColor;
        this.backColor = backColor;
        // The style starts at -1 and stays there until it is set, copied or loaded.
        this.patternStyle = -1;
    }

    public final byte getPatternStyle() {
        return this.patternStyle;
    }

    public final void setPatternStyle(final byte patternStyle) {
        this.patternStyle = patternStyle;
        this.incrementVersion();
    }

    public final IColorFormat getForeColor() {
        return this.foreColor;
    }

    public final IColorFormat getBackColor() {
        return this.backColor;
    }

    /**
     * Both chart colors are converted to ARGB and passed with the current style to
     * PatternFormat.rg.
     */
    public final BitmapSize createPatternData(final ChartColor chartColor, final ChartColor chartColor2) {
        return PatternFormat.rg(false, this.patternStyle, chartColor.toArgb(), chartColor2.toArgb());
    }

    /**
     * Leaves this object's own counter unchanged; updateFrom wraps this call when a bump is
     * wanted.
     */
    final void copyFrom(final PatternFill patternFill) {
        this.patternStyle = patternFill.getPatternStyle();
        this.foreColor.xd((ColorFormat) patternFill.getForeColor());
        this.backColor.xd((ColorFormat) patternFill.getBackColor());
    }

    final void updateFrom(final PatternFill fill) {
        this.copyFrom(fill);
        this.incrementVersion();
    }

    final void loadFrom(final IPatternFormatEffectiveData effectiveData) {
        this.patternStyle = effectiveData.getPatternStyle();
        // These casts require the effective data to be a PatternFillData, otherwise a
        // ClassCastException is thrown.
        this.foreColor.xd(((PatternFillData) effectiveData).getForeColorData().getColor());
        this.backColor.xd(((PatternFillData) effectiveData).getBackColorData().getColor());
        this.incrementVersion();
    }

    // Sum of own and both colors' versions, wrapped as unsigned 32-bit values.
    public final long getVersion() {
        // For example, own 0xFFFFFFFF, fore 1 and back 2 give a first sum that wraps to 0, then a
        // final result of 2.
        return ((this.version & 0xffffffffL) + (this.foreColor.getVersion() & 0xffffffffL) & 0xffffffffL)
                + (this.backColor.getVersion() & 0xffffffffL) & 0xffffffffL;
    }

    private void incrementVersion() {
        ++this.version;
    }

    @Override
    public boolean equals(final Object o) {
        // When tryCast yields null, the comparison falls back to Object.equals, which is reference
        // identity.
        final IPatternFormat patternFormat = ObjectConverter.tryCast(o, IPatternFormat.class);
        if (patternFormat == null) {
            return super.equals(o);
        }
        if (!this.foreColor.equals(patternFormat.getForeColor())) {
            return false;
        }
        if (!this.backColor.equals(patternFormat.getBackColor())) {
            return false;
        }
        if (this.patternStyle != patternFormat.getPatternStyle()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A constant keeps the hashes of equal objects equal even though the compared fields can
        // change.
        return 23456;
    }
}
