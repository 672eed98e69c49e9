package com.belvovio.merger.internal.cad.tables;

import com.belvovio.merger.internal.c.a.i.internal.cad.entities.EntityBase;
import com.belvovio.merger.internal.c.a.i.internal.properties.DoubleProperty;
import com.belvovio.merger.internal.c.a.i.internal.properties.HandleProperty;
import com.belvovio.merger.internal.c.a.i.internal.properties.ShortProperty;
import com.belvovio.merger.internal.c.a.i.internal.properties.TagFactory;
import com.belvovio.merger.internal.c.a.i.internal.lang.StringFormatter;

/**
 * Text style table record. Every property is a tag bound to this entity under the
 * "AcDbTextStyleTableRecord" subclass, one group code per property.
 */
public class TextStyleRecord extends EntityBase {
        
    /**
     * Field initializers run before the constructor body, so the name tag (code 2) is created
     * before every tag made in the constructor.
     */
    private final HandleProperty name = (HandleProperty)TagFactory.create(2, this, "AcDbTextStyleTableRecord");
    

    public TextStyleRecord() {
        // Codes: 70 flags, 40 height, 41 width factor, 50 text angle, 71 generation flags, 42
        // oblique angle, 3 font file, 4 big font file. Each cast assumes TagFactory returns the
        // property type that matches its code.
        this.flags = (ShortProperty)TagFactory.create(70, this, "AcDbTextStyleTableRecord");
        this.textHeight = (DoubleProperty)TagFactory.create(40, this, "AcDbTextStyleTableRecord");
        this.widthFactor = (DoubleProperty)TagFactory.create(41, this, "AcDbTextStyleTableRecord");
        this.textAngle = (DoubleProperty)TagFactory.create(50, this, "AcDbTextStyleTableRecord");
        this.generationFlags = (ShortProperty)TagFactory.create(71, this, "AcDbTextStyleTableRecord");
        this.obliqueAngle = (DoubleProperty)TagFactory.create(42, this, "AcDbTextStyleTableRecord");
        this.fontFileName = (HandleProperty)TagFactory.create(3, this, "AcDbTextStyleTableRecord");
        this.bigFontFileName = (HandleProperty)TagFactory.create(4, this, "AcDbTextStyleTableRecord");
    }

    /**
     * Unlike the other fields this one is not final, and its setter replaces the property object
     * rather than its value.
     */
    private HandleProperty bigFontFileName;

    /** 
     Gets the big fonts name.
    */
    public final HandleProperty getBigFontFileName() {
        return this.bigFontFileName;
    }

    /**
     Sets the big fonts name.
    */
    public final void setBigFontFileName(HandleProperty value) {
        this.bigFontFileName = value;
    }

    private final DoubleProperty textHeight;

    /**
     Gets the fixed height in drawing units.
    */
    public final double getTextHeight() {
        return this.textHeight.getValue();
    }

    /**
     Sets the fixed height in drawing units.
    */
    public final void setTextHeight(double value) {
        this.textHeight.setValue(value);
    }

    private final DoubleProperty obliqueAngle;

    /**
     Gets the oblique angle.
    */
    public final double getObliqueAngle() {
        return this.obliqueAngle.getValue();
    }

    /**
     Sets the oblique angle.
    */
    public final void setObliqueAngle(double value) {
        this.obliqueAngle.setValue(value);
    }

    private final DoubleProperty textAngle;

    /**
     Gets the text angle value
    */
    public final double getTextAngle() {
        return this.textAngle.getValue();
    }

    /**
     Sets the text angle value
    */
    public final void setTextAngle(double value) {
        this.textAngle.setValue(value);
    }

    private final HandleProperty fontFileName;

    /** 
     Gets the font file name.
    */
    public final String getFontFileName() {
        // Returns the value directly, while the big font accessor returns the whole property
        // object.
        return this.fontFileName.getValue();
    }

    /**
     Sets the font file name.
    */
    public final void setFontFileName(String value) {
        this.fontFileName.setValue(value);
    }

    private final ShortProperty flags;

    /** 
     Gets a value indicating font flag.
    */
    public final short getFlags() {
        return this.flags.getValue();
    }

    /**
     Sets a value indicating font flag.
    */
    public final void setFlags(short value) {
        this.flags.setValue(value);
    }

    /** 
     Gets the style name, or StringFormatter.EMPTY when it is not set.
    */
    public final String getName() {
        // Only the name checks hasValue; the other getters return whatever getValue yields for a
        // tag that was never set.
        if (name.hasValue()) {
            return name.getValue();
        }

        return StringFormatter.EMPTY;
    }

    /**
     Sets the style name.
    */
    public final void setName(String value) {
        name.setValue(value);
    }

    private final ShortProperty generationFlags;

    /** 
     Gets the text generation flags.
    */
    public final short getGenerationFlags() {
        return this.generationFlags.getValue();
    }

    /**
     Sets the text generation flags.
    */
    public final void setGenerationFlags(short value) {
        this.generationFlags.setValue(value);
    }

    private final DoubleProperty widthFactor;

    /**
     Gets the width factor.
    */
    public final double getWidthFactor() {
        return this.widthFactor.getValue();
    }

    /**
     Sets the width factor.
    */
    public final void setWidthFactor(double value) {
        this.widthFactor.setValue(value);
    }
}
