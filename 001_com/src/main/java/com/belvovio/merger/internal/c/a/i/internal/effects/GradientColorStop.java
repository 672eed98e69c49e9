package com.belvovio.merger.internal.c.a.i.internal.effects;

import com.belvovio.merger.internal.core.graphics.imaging.Color;
import com.belvovio.merger.internal.core.graphics.imaging.internal.exceptions.InvalidDescriptorException;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.PropertyName;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.ResourceBlock;
import com.belvovio.merger.internal.core.graphics.imaging.internal.structures.ColorValue;
import com.belvovio.merger.internal.c.a.i.internal.records.CompInfoRecord;
import com.belvovio.merger.internal.c.a.i.internal.records.EnumProperty;
import com.belvovio.merger.internal.c.a.i.internal.records.IntegerProperty;
import com.belvovio.merger.internal.core.graphics.imaging.internal.runtime.ChangeAction;
import com.belvovio.merger.internal.core.graphics.imaging.internal.runtime.ChangeHandler;
import com.belvovio.merger.internal.core.graphics.imaging.internal.events.ChangeEventSource;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.ColorStop;
import com.belvovio.merger.internal.core.graphics.imaging.internal.lookup.EnumNameTable;

public class GradientColorStop implements ColorStop {
    private final static EnumNameTable colorKeys = new EnumNameTable(
            "Clr ", "Type", "Lctn", "Mdpn", "UsrS");
    private final Color color = new Color();
    public final ChangeEventSource<ChangeAction> changeSource = new ChangeEventSource<ChangeAction>();
    private final ChangeHandler<ChangeAction> changeHandler;
    private int colorType;
    private int location;
    private int midpoint;

    public GradientColorStop() {
        changeHandler = changeSource.getHandler();
    }

    public GradientColorStop(Color color, int location, int midpoint, int colorType) {
        changeHandler = changeSource.getHandler();
        color.CloneTo(this.color);
        this.location = location;
        this.midpoint = midpoint;
        this.colorType = colorType;
    }

    @Override
    public final Color getColor() {
        return color;
    }

    @Override
    public final void setColor(Color value) {
        if (Color.op_Equality(color, value)) {
            return;
        }
        value.CloneTo(color);
        notifyChanged();
    }

    public final int getColorType() {
        return colorType;
    }

    public final void setColorType(int value) {
        if (colorType == value) {
            return;
        }
        colorType = value;
        notifyChanged();
    }

    @Override
    public final int getLocation() {
        return location;
    }

    @Override
    public final void setLocation(int value) {
        if (location == value) {
            return;
        }
        location = value;
        notifyChanged();
    }

    @Override
    public final int getMidpoint() {
        return midpoint;
    }

    @Override
    public final void setMidpoint(int value) {
        if (midpoint == value) {
            return;
        }
        midpoint = value;
        notifyChanged();
    }

    public static GradientColorStop fromDescriptor(CompInfoRecord value) {
        GradientColorStop stop = new GradientColorStop();
        for (ResourceBlock rsrc : value.getItems()) {
            String key = rsrc.getKey().getValue();
            switch (colorKeys.indexOf(key)) {
                case 0:
                    stop.setColor(ColorValue.readColor((CompInfoRecord) rsrc));
                    break;

                case 1:
                    stop.colorType = readColorType((EnumProperty) rsrc);
                    break;

                case 2:
                    stop.location = ((IntegerProperty) rsrc).getValue();
                    break;

                case 3:
                    stop.midpoint = ((IntegerProperty) rsrc).getValue();
                    break;
            }
        }
        return stop;
    }

    // Only user-defined stops ("UsrS") are supported.
    public static int readColorType(EnumProperty value) {
        String key = value.getEnumValue().getValue();
        switch (colorKeys.indexOf(key)) {
            case 4:
                return 2;
        }
        throw new InvalidDescriptorException("Unknown color type");
    }

    public static ResourceBlock toDescriptor(Color color, int location) {
        return toDescriptor(color, location, 50, 2);
    }

    public static ResourceBlock toDescriptor(Color color, int location, int midPoint) {
        return toDescriptor(color, location, midPoint, 2);
    }

    public static ResourceBlock toDescriptor(Color color, int location, int midPoint, int colorType) {
        return new CompInfoRecord(new PropertyName("VlLs"), new PropertyName("Clrt"), "\u0000", new ResourceBlock[]{
                ColorValue.toDescriptor(color.getR(), color.getG(), color.getB()),
                new EnumProperty(new PropertyName("Type"), new PropertyName("Type"), new PropertyName(colorTypeName(colorType))),
                IntegerProperty.create(new PropertyName("Lctn"), location),
                IntegerProperty.create(new PropertyName("Mdpn"), midPoint)
        });
    }

    private static String colorTypeName(int value) {
        switch (value) {
            case 2:
                return "UsrS";
        }
        throw new InvalidDescriptorException("Unknown color type");
    }

    public final ResourceBlock toDescriptor() {
        return toDescriptor(color, location, midpoint, colorType);
    }

    private void notifyChanged() {
        if (changeHandler != null) {
            changeHandler.invoke(this, ChangeAction.Empty);
        }
    }
}
