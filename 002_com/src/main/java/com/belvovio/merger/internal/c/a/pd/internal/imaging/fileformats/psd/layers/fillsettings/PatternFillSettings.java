/*
 * Keeps a layer's pattern fill settings in plain fields and calls the base class's notifyChanged
 * from each setter. Most setters first compare the new value with the old one and skip both the
 * write and the notification when they match. Booleans, ints, strings and arrays must match
 * exactly, scale and offsets within 1e-5, and color by Color.op_Inequality. setAlignWithLayer and
 * the offset object follow their own rules, noted where they appear. A static helper builds
 * descriptor nodes from explicit arguments without any instance.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.fillsettings;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.Color;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.PointF;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources.ClassID;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources.OSTypeStructure;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources.PtFlResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures.BooleanStructure;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures.EnumeratedDescriptorStructure;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures.UnitStructure;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.ValueStructureFactory;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.gradient.PhaseDescriptor;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.common.MathUtil;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.common.StringFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.pattern.IntegerConverter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.pattern.PatternFillState;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.collections.Generic.IGenericEnumerable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.collections.Generic.List;

public class PatternFillSettings extends BaseFillSettings implements IPatternFillSettings
{
    /**
     * Shared by setScale and both offset setters: a difference of 1e-5 or less counts as no
     * change.
     */
    private static final double scaleTolerance = 1e-5;

    private static final PatternFillState descriptorKeys = new PatternFillState(
            "PntT", "Clr ", "Ptrn", "Scl ", "Lnkd", "phase", "Nm  ", "Idnt");

    /**
     * Defaults for a new instance: linked and alignWithLayer true, scale 100, strings and pattern
     * data null, width and height 0.
     */
    private boolean linked = true;
    private double scale = 100;
    private String pointType;
    private String patternName;
    private String patternId;
    /**
     * Offsets are stored as doubles in this descriptor. The int getters and setters below round
     * and compare against it.
     */
    private PhaseDescriptor offset = new PhaseDescriptor();
    /**
     * setColor copies into this instance instead of replacing it, so a Color obtained from
     * getColor sees later changes.
     */
    private Color color = new Color();
    private int[] patternData;
    private int patternWidth;
    private int patternHeight;
    private boolean alignWithLayer = true;

    PatternFillSettings(PtFlResource resource)
    {
    }

    PatternFillSettings()
    {
    }

    public static PatternFillSettings createDefault()
    {
        return new PatternFillSettings();
    }

    /**
     * Builds six nodes from the arguments alone, in this order: a "PntT"/"FrFl" enumeration
     * holding pointType, the color's R, G and B, name and id, "Scl " set to scale, "Lnkd" set to
     * linked, and a "phase" descriptor from point's X and Y.
     */
    public static IGenericEnumerable<OSTypeStructure> generateLfx2ResourceNodes(String pointType, Color color, String patternName, String patternId, double scale, boolean linked, PointF point)
    {
        List<OSTypeStructure> nodes = new List<OSTypeStructure>();
        EnumeratedDescriptorStructure pnttDes = new EnumeratedDescriptorStructure(new ClassID("PntT"), new ClassID("FrFl"), new ClassID(pointType));
        nodes.addItem(pnttDes);
        nodes.addItem(ValueStructureFactory.create(color.getR(), color.getG(), color.getB()));
        nodes.addItem(ValueStructureFactory.create(patternName, patternId));
        UnitStructure structure = new UnitStructure(new ClassID("Scl "));
        structure.setValue(scale);
        nodes.addItem(structure);
        BooleanStructure structure1 = new BooleanStructure(new ClassID("Lnkd"));
        structure1.setValue(linked);
        nodes.addItem(structure1);
        nodes.addItem(PhaseDescriptor.create("phase", point.getX(), point.getY()));
        return nodes;
    }

    public final Color getColor()
    {
        return this.color;
    }

    /**
     * Copies value's components into the existing color with CloneTo rather than storing value, so
     * the caller's object is not held.
     */
    public final void setColor(Color value)
    {
        if (Color.op_Inequality(this.color, value))
        {
            value.CloneTo(this.color);
            notifyChanged();
        }
    }

    @Override
    public int getFillType()
    {
        return 2;
    }

    @Override
    public final boolean getLinked()
    {
        return this.linked;
    }

    @Override
    public final void setLinked(boolean value)
    {
        if (this.linked != value)
        {
            this.linked = value;
            notifyChanged();
        }
    }

    @Override
    public final double getScale()
    {
        return this.scale;
    }

    @Override
    public final void setScale(double value)
    {
        // Example: with scale 100, setScale(100.000005) changes nothing, while setScale(100.5)
        // stores 100.5 and notifies.
        if (MathUtil.abs(this.scale - value) > scaleTolerance)
        {
            this.scale = value;
            notifyChanged();
        }
    }

    public final boolean getAlignWithLayer()
    {
        return this.alignWithLayer;
    }

    /**
     * Always writes and notifies, even when the value is unchanged.
     */
    public final void setAlignWithLayer(boolean value)
    {
        this.alignWithLayer = value;
        notifyChanged();
    }

    @Override
    public final String getPointType()
    {
        return this.pointType;
    }

    @Override
    public final void setPointType(String value)
    {
        if (!StringFormatter.areEqual(this.pointType, value))
        {
            this.pointType = value;
            notifyChanged();
        }
    }

    @Override
    public final String getPatternName()
    {
        return this.patternName;
    }

    @Override
    public final void setPatternName(String value)
    {
        if (!StringFormatter.areEqual(this.patternName, value))
        {
            this.patternName = value;
            notifyChanged();
        }
    }

    @Override
    public final String getPatternId()
    {
        return this.patternId;
    }

    @Override
    public final void setPatternId(String value)
    {
        if (!StringFormatter.areEqual(this.patternId, value))
        {
            this.patternId = value;
            notifyChanged();
        }
    }

    @Override
    public final int getHorizontalOffset()
    {
        // Rounds the stored double with MathUtil.round and converts it to int, so fractional
        // offsets read back as whole numbers.
        return IntegerConverter.toInt(MathUtil.round(this.offset.getX()));
    }

    @Override
    public final void setHorizontalOffset(int value)
    {
        // Compares the int with the stored double, not with the rounded getter value. With X at
        // 12.6, setHorizontalOffset(13) differs by 0.4, so X becomes 13 and notifies, even though
        // the getter already returned 13.
        if (MathUtil.abs(this.offset.getX() - value) > scaleTolerance)
        {
            this.offset.setX(value);
            notifyChanged();
        }
    }

    @Override
    public final int getVerticalOffset()
    {
        return IntegerConverter.toInt(MathUtil.round(this.offset.getY()));
    }

    @Override
    public final void setVerticalOffset(int value)
    {
        // Applies the same comparison as setHorizontalOffset to the Y coordinate.
        if (MathUtil.abs(this.offset.getY() - value) > scaleTolerance)
        {
            this.offset.setY(value);
            notifyChanged();
        }
    }

    @Override
    public final int[] getPatternData()
    {
        return this.patternData;
    }

    @Override
    public final void setPatternData(int[] value)
    {
        // Compares references only, so passing the same array again after editing its contents
        // writes nothing and sends no notification.
        if (this.patternData != value)
        {
            this.patternData = value;
            notifyChanged();
        }
    }

    @Override
    public final int getPatternWidth()
    {
        return this.patternWidth;
    }

    @Override
    public final void setPatternWidth(int value)
    {
        if (this.patternWidth != value)
        {
            this.patternWidth = value;
            notifyChanged();
        }
    }

    @Override
    public final int getPatternHeight()
    {
        return this.patternHeight;
    }

    @Override
    public final void setPatternHeight(int value)
    {
        if (this.patternHeight != value)
        {
            this.patternHeight = value;
            notifyChanged();
        }
    }

    /**
     * Returns the live descriptor, so calling setX or setY on it changes the offsets without
     * notifyChanged.
     */
    public final PhaseDescriptor getOffset()
    {
        return this.offset;
    }

    public final void setOffset(PhaseDescriptor offset)
    {
        // Compares references, so a different descriptor with equal coordinates still replaces the
        // field and notifies.
        if (this.offset != offset)
        {
            this.offset = offset;
            notifyChanged();
        }
    }
}
