/*
 * Holds the effective fill of a line: a fill type code plus a rotate-with-shape flag, with solid,
 * gradient and pattern data created lazily on first access. setFromFormat overlays the defined
 * parts of a LineFillFormat onto this data, and copyFrom copies another instance of this class.
 * The public getters expose only the sub-fill that matches the current type and throw
 * InvalidOperationException otherwise. renderTo and isEqualTo dispatch on the same code, where 1
 * is solid, 2 gradient and 3 pattern, as the getters' error messages show.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.exceptions.ArgumentException;
import com.belvovio.merger.internal.codes.exceptions.InvalidOperationException;
import com.belvovio.merger.internal.codes.internal.v3.ChartColor;

final class LineFillFormatData extends FormatBase<LineFillFormat, LineFillFormatData> implements ILineFillFormatEffectiveData {
    /**
     * Fill type code returned by getFillType; -1 means no type has been set.
     */
    byte rotateFillKind = -1;
    boolean rotateWithShape = false;
    private SolidFillData solidFill;
    private GradientFillData gradientFormat;
    private PatternFillData patternFormat;

    /**
     * The sub-fill objects are reset in place rather than dropped, so lazily created instances
     * survive a reset.
     */
    final void reset() {
        this.rotateFillKind = -1;
        this.rotateWithShape = false;
        if (this.solidFill != null) {
            this.solidFill.reset();
        }
        if (this.gradientFormat != null) {
            this.gradientFormat.reset();
        }
        if (this.patternFormat != null) {
            this.patternFormat.reset();
        }
    }

    @Override
    public final byte getFillType() {
        return this.rotateFillKind;
    }

    ChartColor getSolidColor() {
        // Only a solid fill (type 1) has a colour; any other type, including -1, throws with the
        // type's name in the message.
        if (this.getFillType() != 1) {
            throw new InvalidOperationException(com.belvovio.merger.internal.codes.ms.System.StringHelper.concat(new String[]{"SolidFillColor is unavailable for FillType=", com.belvovio.merger.internal.codes.ms.System.HashUtils.getName(FillType.class, this.getFillType())}));
        }
        return this.getSolidFill().getColor();
    }

    @Override
    public final IGradientFormatEffectiveData getGradientFormat() {
        if (this.getFillType() != 2) {
            throw new InvalidOperationException(com.belvovio.merger.internal.codes.ms.System.StringHelper.concat(new String[]{"GradientFormat is unavailable for FillType=", com.belvovio.merger.internal.codes.ms.System.HashUtils.getName(FillType.class, this.getFillType())}));
        }
        return this.gradientFormat;
    }

    @Override
    public final IPatternFormatEffectiveData getPatternFormat() {
        if (this.getFillType() != 3) {
            throw new InvalidOperationException(com.belvovio.merger.internal.codes.ms.System.StringHelper.concat(new String[]{"PatternFormat is unavailable for FillType=", com.belvovio.merger.internal.codes.ms.System.HashUtils.getName(FillType.class, this.getFillType())}));
        }
        return this.patternFormat;
    }

    @Override
    public final boolean getRotateWithShape() {
        return this.rotateWithShape;
    }

    /**
     * Each lazy getter creates its sub-fill on first request and then reuses it, so callers always
     * receive a non-null instance.
     */
    final SolidFillData getSolidFill() {
        if (this.solidFill == null) {
            this.solidFill = new SolidFillData();
        }
        return this.solidFill;
    }

    final GradientFillData getGradientFormatData() {
        if (this.gradientFormat == null) {
            this.gradientFormat = new GradientFillData();
        }
        return this.gradientFormat;
    }

    final PatternFillData getPatternFormatData() {
        if (this.patternFormat == null) {
            this.patternFormat = new PatternFillData();
        }
        return this.patternFormat;
    }

    final void copyFrom(FillFormatBase source) {
        // The cast requires source to be a LineFillFormatData; any other FillFormatBase subtype
        // throws ClassCastException.
        LineFillFormatData src = (LineFillFormatData)source;
        this.rotateFillKind = src.rotateFillKind;
        this.rotateWithShape = src.rotateWithShape;
        // Only the sub-fill matching the copied type is copied and the other two keep what they
        // held; a type outside 1 to 3 copies no sub-fill data.
        switch (this.getFillType()) {
            case 1: {
                this.getSolidFill().copyFrom(src.getSolidFill());
                break;
            }
            case 2: {
                this.getGradientFormatData().copyFrom((FillFormatBase)src.getGradientFormatData());
                break;
            }
            case 3: {
                this.getPatternFormatData().copyFrom((FillFormatBase)src.getPatternFormatData());
            }
        }
    }

    @Override
    void setFrom(FillFormatBase source, LineFillFormat format) {
        // Copying comes first and the overlay second, so values defined in format win over those
        // taken from source.
        this.copyFrom(source);
        this.setFromFormat(format);
    }

    final void setFromFormat(LineFillFormat format) {
        // A format type of -1 means undefined: the whole call returns and leaves both the type and
        // the rotate flag unchanged.
        if (format.getFillType() == -1) {
            return;
        }
        // The type is stored before the switch checks it, so an unsupported type such as 4, 5 or
        // any other code is already recorded when ArgumentException is thrown.
        this.rotateFillKind = format.getFillType();
        switch (this.getFillType()) {
            case -1: {
                throw new ArgumentException();
            }
            // Type 0 needs no sub-fill data.
            case 0: {
                break;
            }
            case 1: {
                // A sub-fill is updated only when the matching part of the format is defined;
                // otherwise the data it held before stays.
                if (((ColorFormat)format.getSolidFillColor()).isDefined()) {
                    this.getSolidFill().setFromFormat((ColorFormat)format.getSolidFillColor());
                }
                break;
            }
            case 2: {
                if (((GradientFormat)format.getGradientFormat()).isDefined()) {
                    this.getGradientFormatData().setFromFormat((GradientFormat)format.getGradientFormat());
                }
                break;
            }
            case 3: {
                if (((PatternFormat)format.getPatternFormat()).isDefined()) {
                    this.getPatternFormatData().setFromFormat((PatternFormat)format.getPatternFormat());
                }
                break;
            }
            case 4: 
            case 5: {
                throw new ArgumentException();
            }
            default: {
                throw new ArgumentException();
            }
        }
        // A value of -1 leaves the flag unchanged; 1 sets it true and any other value, for example
        // 0, sets it false.
        if (format.getRotateWithShape() != -1) {
            this.rotateWithShape = format.getRotateWithShape() == 1;
        }
    }

    @Override
    void renderTo(IBaseSlide slide, RenderContext chart) {
        // Types other than 1 to 3 render nothing.
        switch (this.getFillType()) {
            case 1: {
                this.getSolidFill().renderTo(slide, chart);
                break;
            }
            case 2: {
                this.getGradientFormatData().renderTo(slide, chart);
                break;
            }
            case 3: {
                this.getPatternFormatData().renderTo(slide, chart);
            }
        }
    }

    @Override
    boolean isEqualTo(LineFillFormatData other) {
        // Null is never equal and the type codes must match; rotateWithShape is compared only for
        // gradient and pattern fills, so two solid fills with different flags compare equal.
        if (other == null) {
            return false;
        }
        if (this.rotateFillKind != other.rotateFillKind) {
            return false;
        }
        switch (this.rotateFillKind) {
            case 1: {
                // The lazy getters create any missing sub-fill object on both sides before equals
                // runs.
                return this.getSolidFill().equals(other.getSolidFill());
            }
            case 2: {
                return this.getGradientFormatData().equals(other.getGradientFormatData()) && this.rotateWithShape == other.rotateWithShape;
            }
            case 3: {
                return this.getPatternFormatData().equals(other.getPatternFormatData()) && this.rotateWithShape == other.rotateWithShape;
            }
        }
        // Types 0, -1 or any other code, when matching, count as equal without further checks.
        return true;
    }
}
