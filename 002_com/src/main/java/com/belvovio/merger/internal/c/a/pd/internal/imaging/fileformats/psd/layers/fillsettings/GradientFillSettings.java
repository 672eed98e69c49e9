/*
 * Exposes a layer's gradient fill as a settings object that forwards every property and point
 * array to a GradientFillState core. The constructor chooses the core: a standalone
 * GradientFillData, or a GradientFillResourceData bound to a GdFlResource whose change callbacks
 * are relayed outward. The point helpers rebuild the core's arrays and then announce the change
 * through raiseChanged. raiseChanged calls the changeListener set up by the changed2 event and
 * then the base class's notifyChanged. Static helpers build a default descriptor node sequence for
 * a gradient resource.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.fillsettings;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.Color;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.coreexceptions.imageformats.PsdImageException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources.ClassID;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources.GdFlResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources.OSTypeStructure;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures.BooleanStructure;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures.DescriptorStructure;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures.EnumeratedDescriptorStructure;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures.UnitStructure;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.fill.GradientFillData;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.fill.GradientFillResourceData;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.fill.GradientFillState;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.ValueStructureFactory;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.gradient.GradientColorPointData;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.gradient.GradientDefaultStructure;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.gradient.GradientTransparencyPointData;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.gradient.PhaseDescriptor;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.common.FillChangeArgs;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.common.FillChangeListener;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.common.MathUtil;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.Event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GradientFillSettings extends BaseFillSettings implements IGradientFillSettings
{
    /**
     * Holds all gradient state, so every getter and setter below reads and writes through it and
     * depends on which core the constructor picked.
     */
    private GradientFillState core;

    @Override
    public final Color getColor()
    {
        return core.getColor();
    }

    @Override
    public final void setColor(Color value)
    {
        core.setColor(value);
    }

    @Override
    public final boolean getAlignWithLayer()
    {
        return core.getAlignWithLayer();
    }

    @Override
    public final void setAlignWithLayer(boolean value)
    {
        core.setAlignWithLayer(value);
    }

    @Override
    public final boolean getDither()
    {
        return core.getDither();
    }

    @Override
    public final void setDither(boolean value)
    {
        core.setDither(value);
    }

    @Override
    public final boolean getReverse()
    {
        return core.getReverse();
    }

    @Override
    public final void setReverse(boolean value)
    {
        core.setReverse(value);
    }

    @Override
    public final double getAngle()
    {
        return core.getAngle();
    }

    @Override
    public final void setAngle(double value)
    {
        core.setAngle(value);
    }

    @Override
    public final int getGradientType()
    {
        return core.getGradientType();
    }

    @Override
    public final void setGradientType(int value)
    {
        core.setGradientType(value);
    }

    @Override
    public final String getGradientName()
    {
        return core.getGradientName();
    }

    @Override
    public final void setGradientName(String value)
    {
        core.setGradientName(value);
    }

    @Override
    public final double getHorizontalOffset()
    {
        return core.getHorizontalOffset();
    }

    @Override
    public final void setHorizontalOffset(double value)
    {
        core.setHorizontalOffset(value);
    }

    @Override
    public final double getVerticalOffset()
    {
        return core.getVerticalOffset();
    }

    @Override
    public final void setVerticalOffset(double value)
    {
        core.setVerticalOffset(value);
    }

    /**
     * Returns the constant 1 for a gradient fill, while PatternFillSettings reports 2.
     */
    @Override
    public int getFillType()
    {
        return 1;
    }

    /**
     * No constructor assigns this field. The instance initializer of changed2 sets it during field
     * initialization, so it is already non-null when a constructor body starts.
     */
    FillChangeListener changeListener;
    /**
     * The anonymous subclass's initializer runs when this field is initialized and passes the new
     * event itself to FillChangeHandler, which links changeListener to this event.
     */
    public final Event<FillChangeListener> changed2 = new Event<FillChangeListener>()
    {
        {
            changeListener = new FillChangeHandler(this);
        }
    };

    /**
     * Receives the callback registered on a resource-backed core and forwards it to raiseChanged,
     * so resource edits reach the same listeners as edits made here.
     */
    private void onResourceChanged(Object sender, FillChangeArgs args)
    {
        raiseChanged();
    }

    /**
     * Builds a standalone core with no resource and no callback registered on it.
     */
    public GradientFillSettings()
    {
        core = new GradientFillData();
    }

    /**
     * Binds the core to the given resource and subscribes to the core's listener list, so a change
     * the core reports triggers raiseChanged on this object.
     */
    GradientFillSettings(GdFlResource resource)
    {
        core = new GradientFillResourceData(resource);
        core.listeners.add(new FillChangeListener()
        {
            @Override
            public void onResourceChanged(Object sender, FillChangeArgs args)
            {
                GradientFillSettings.this.onResourceChanged(sender, args);
            }
        });
    }

    public static GradientFillSettings create(GdFlResource resource)
    {
        return new GradientFillSettings(resource);
    }

    @Override
    public final IGradientColorPoint[] getColorPoints()
    {
        return core.getColorPoints();
    }

    @Override
    public final void setColorPoints(IGradientColorPoint[] value)
    {
        core.setColorPoints(value);
    }

    @Override
    public final IGradientTransparencyPoint[] getTransparencyPoints()
    {
        return core.getTransparencyPoints();
    }

    @Override
    public final void setTransparencyPoints(IGradientTransparencyPoint[] value)
    {
        core.setTransparencyPoints(value);
    }

    /**
     * Returns the same node sequence as buildResourceNodes, converted from the library's generic
     * list to a java.util list.
     */
    public static List<OSTypeStructure> generateLfx2ResourceNodes()
    {
        return com.belvovio.merger.internal.c.a.pd.internal.imaging.system.collections.Generic.List.toJava(buildResourceNodes());
    }

    /**
     * Builds a fresh list of eight nodes on each call, in this order: a value structure from three
     * zero bytes, the gradient default structure, "Angl" set to 45, a "Type"/"GrdT" enumeration
     * holding value 0, "Rvrs" false, "Dthr" true, "Algn" false, and a "phase" descriptor.
     */
    public static com.belvovio.merger.internal.c.a.pd.internal.imaging.system.collections.Generic.List<OSTypeStructure> buildResourceNodes()
    {
        com.belvovio.merger.internal.c.a.pd.internal.imaging.system.collections.Generic.List<OSTypeStructure> nodes = new com.belvovio.merger.internal.c.a.pd.internal.imaging.system.collections.Generic.List<OSTypeStructure>();

        nodes.addItem(ValueStructureFactory.create((byte) 0x00, (byte) 0x00, (byte) 0x00));
        nodes.addItem(GradientDefaultStructure.create());
        UnitStructure angle = new UnitStructure(new ClassID("Angl"));
        angle.setValue(45.0d);
        nodes.addItem(angle);
        EnumeratedDescriptorStructure grdT = new EnumeratedDescriptorStructure(new ClassID("Type"), new ClassID("GrdT"), ValueStructureFactory.create(0));
        nodes.addItem(grdT);
        BooleanStructure rvrs = new BooleanStructure(new ClassID("Rvrs"));
        rvrs.setValue(false);
        nodes.addItem(rvrs);
        BooleanStructure dthr = new BooleanStructure(new ClassID("Dthr"));
        dthr.setValue(true);
        nodes.addItem(dthr);
        BooleanStructure algn = new BooleanStructure(new ClassID("Algn"));
        algn.setValue(false);
        nodes.addItem(algn);
        nodes.addItem(PhaseDescriptor.create("phase"));

        return nodes;
    }

    /**
     * Appends a new point to a copy of the core's array and stores the enlarged array back, so the
     * core gets a new array instead of an edited one. The point gets data type 2, black, location
     * 4096 and median 50. Its values are set after it joins the list but before the array is
     * stored, which works because the list holds the same object.
     */
    public final GradientColorPoint addColorPoint()
    {
        GradientColorPointData data = new GradientColorPointData();
        data.setType(2);
        IGradientColorPoint[] colorPoints = this.core.getColorPoints();
        List<IGradientColorPoint> l = new ArrayList<IGradientColorPoint>();
        Collections.addAll(l, colorPoints);
        GradientColorPoint colorPoint = new GradientColorPoint(data);
        l.add(colorPoint);
        colorPoint.setColor(Color.getBlack());
        colorPoint.setLocation(4096);
        colorPoint.setMedianPointLocation(50);
        this.core.setColorPoints(l.toArray(new IGradientColorPoint[l.size()]));
        return colorPoint;
    }

    /**
     * Uses the same copy, append and store steps as addColorPoint, with opacity 100, location 4096
     * and median 50, then calls raiseChanged. Returns the stored point so callers can change its
     * values in place.
     */
    public final GradientTransparencyPoint addTransparencyPoint()
    {
        GradientTransparencyPointData data = new GradientTransparencyPointData();
        IGradientTransparencyPoint[] transparencyPoints = this.core.getTransparencyPoints();
        List<IGradientTransparencyPoint> l = new ArrayList<IGradientTransparencyPoint>();
        Collections.addAll(l, transparencyPoints);
        GradientTransparencyPoint transparencyPoint = new GradientTransparencyPoint(data);
        l.add(transparencyPoint);
        transparencyPoint.setOpacity(100.0d);
        transparencyPoint.setLocation(4096);
        transparencyPoint.setMedianPointLocation(50);
        this.core.setTransparencyPoints(l.toArray(new IGradientTransparencyPoint[l.size()]));
        raiseChanged();
        return transparencyPoint;
    }

    /**
     * Finds the point by value, not by reference, then removes that index from a copy of the
     * array. If the match is the only point, it throws PsdImageException and nothing changes. If
     * no point matches, the array stays as is, and raiseChanged is still called.
     */
    public final void removeTransparencyPoint(IGradientTransparencyPoint point)
    {
        int index = indexOfTransparencyPoint(point);
        if (index >= 0)
        {
            List<IGradientTransparencyPoint> l = new ArrayList<IGradientTransparencyPoint>();
            Collections.addAll(l, this.core.getTransparencyPoints());
            // With one point [p], a matching call finds index 0 and would leave an empty array, so
            // it throws instead.
            if (l.size() <= 1)
            {
            	throw new PsdImageException("You can't remove last transparency point");
            }
            l.remove(index);
            this.core.setTransparencyPoints(l.toArray(new IGradientTransparencyPoint[l.size()]));
        }
        raiseChanged();
    }

    /**
     * Works like removeTransparencyPoint for color points. Matching needs equal color, location
     * and median, the last point cannot be removed, and raiseChanged runs whether or not a point
     * was removed.
     */
    public final void removeColorPoint(IGradientColorPoint point)
    {
        int index = indexOfColorPoint(point);
        if (index >= 0)
        {

            List<IGradientColorPoint> l = new ArrayList<IGradientColorPoint>();
            Collections.addAll(l, this.core.getColorPoints());
            if (l.size() <= 1)
            {
                throw new PsdImageException("You can't remove last color point");
            }
            l.remove(index);
            this.core.setColorPoints(l.toArray(new IGradientColorPoint[l.size()]));
        }
        raiseChanged();
    }

    /**
     * Hands the descriptor to the core's addDescriptor without raising a change from this class.
     */
    public final void applyDescriptor(DescriptorStructure ds)
    {
        this.core.addDescriptor(ds);
    }

    /**
     * Calls the event-linked listener first, with this object as sender and empty args, and then
     * the base class's notifyChanged.
     */
    private void raiseChanged()
    {
        if (this.changeListener != null)
        {
            this.changeListener.onResourceChanged(this, FillChangeArgs.Empty);
        }
        notifyChanged();
    }

    /**
     * Returns the index of the first point equal in color (by Color.op_Equality), location and
     * median, or -1 if none matches. Example: with black median-50 points at locations 0 and 4096,
     * a probe at 4096 yields 1. Two identical points always resolve to the first.
     */
    private int indexOfColorPoint(IGradientColorPoint point)
    {
        IGradientColorPoint[] collection = this.core.getColorPoints();

        int i = 0;

        for (IGradientColorPoint p : collection)
        {
            if (!(Color.op_Equality(p.getColor(), point.getColor())
                    && p.getLocation() == point.getLocation()
                    && p.getMedianPointLocation() == point.getMedianPointLocation()))
            {
                i++;
                continue;
            }
            return i;
        }
        return -1;
    }


    /**
     * Searches like indexOfColorPoint, but opacities match when they differ by less than 0.0001,
     * so 50.00005 matches 50.0 while 50.001 does not. Location and median must match exactly.
     */
    private int indexOfTransparencyPoint(IGradientTransparencyPoint point)
    {

        IGradientTransparencyPoint[] collection = this.core.getTransparencyPoints();

        int i = 0;

        for (IGradientTransparencyPoint p : collection)
        {
            if (!(MathUtil.abs(p.getOpacity() - point.getOpacity()) < 0.0001d
                    && p.getLocation() == point.getLocation()
                    && p.getMedianPointLocation() == point.getMedianPointLocation()))
            {
                i++;
                continue;
            }
            return i;
        }

        return -1;
    }


}
