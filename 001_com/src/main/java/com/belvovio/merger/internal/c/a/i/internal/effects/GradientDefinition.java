/*
 * Holds a gradient as a name, a type code, an interpolation value and lists of color and opacity
 * stops, and converts it to and from a CompInfoRecord descriptor keyed by the four-character names
 * in gradientKeys. fromDescriptor parses a record into fields and keeps that same record, so a
 * later syncDescriptor writes edited fields back into the caller's record in place. toDescriptor
 * and fillDescriptor instead build fresh items from the fields, while the static createDescriptor
 * and createDefault build records without any instance. Stop lists become item lists through the
 * buildColorList and buildOpacityList helpers.
 */
package com.belvovio.merger.internal.c.a.i.internal.effects;

import com.belvovio.merger.internal.core.graphics.imaging.Color;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.PropertyName;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.ResourceBlock;
import com.belvovio.merger.internal.core.graphics.imaging.internal.structures.OpacityStop;
import com.belvovio.merger.internal.c.a.i.internal.records.CompInfoRecord;
import com.belvovio.merger.internal.c.a.i.internal.records.DoubleProperty;
import com.belvovio.merger.internal.c.a.i.internal.records.EnumProperty;
import com.belvovio.merger.internal.c.a.i.internal.records.ListProperty;
import com.belvovio.merger.internal.c.a.i.internal.records.StringRecord;
import com.belvovio.merger.internal.core.graphics.imaging.internal.runtime.Guid2;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.ColorStop;
import com.belvovio.merger.internal.core.graphics.imaging.internal.lookup.EnumNameTable;
import com.belvovio.merger.internal.core.graphics.imaging.system.collections.Generic.List;

public class GradientDefinition {
    /**
     * Position in this table matters: fromDescriptor and syncDescriptor switch on indexOf, so 0 is
     * the name, 1 the type, 2 interpolation, 3 color stops and 4 opacity stops, and reordering
     * these names would remap every case.
     */
    public final static EnumNameTable gradientKeys = new EnumNameTable("Nm  ", "GrdF", "Intr", "Clrs", "Trns");
    private String name;
    /**
     * Type code kept when no "GrdF" item is read; createDefault writes the same code.
     */
    private String gradientType = "CstS";
    private double interpolation;
    private List<GradientColorStop> colorStops;
    private List<GradientOpacityStop> opacityStops;
    /**
     * Record that syncDescriptor writes into; after fromDescriptor it is the very record that was
     * parsed, not a copy.
     */
    private CompInfoRecord descriptor;

    /**
     * Starts with a placeholder descriptor holding interpolation 4096 and no stops, while the
     * fields stay at their defaults, with name and both stop lists null. Only that descriptor is
     * touched by syncDescriptor; toDescriptor and fillDescriptor need both stop lists set first,
     * as they call toArray on them.
     */
    public GradientDefinition() {
        descriptor = (CompInfoRecord) GradientDefinition.createDescriptor(
                "Empty\00",
                gradientType,
                4096,
                new ColorStop[0],
                new OpacityStop[0]
        );
    }

    /**
     * Reads each item by key; items whose key is not in gradientKeys are skipped, and a stop list
     * whose key is absent stays null. A known key holding an item of another type fails with a
     * ClassCastException at the casts below.
     */
    public static GradientDefinition fromDescriptor(CompInfoRecord rsrcDummy) {
        GradientDefinition gradient = new GradientDefinition();
        for (ResourceBlock rsrc : rsrcDummy.getItems()) {
            String key = rsrc.getKey().getValue();
            switch (gradientKeys.indexOf(key)) {
                case 0:
                    gradient.name = ((StringRecord) rsrc).getValue();
                    break;

                case 1:
                    gradient.gradientType = ((EnumProperty) rsrc).getEnumValue().getValue();
                    break;

                case 2:
                    gradient.interpolation = ((DoubleProperty) rsrc).getValue();
                    break;

                case 3:
                    ListProperty colorStopsDummy = (ListProperty) rsrc;
                    // A fresh list is made for each "Clrs" item, so if the key repeats only the
                    // last item's stops are kept.
                    gradient.colorStops = new List<>();
                    for (ResourceBlock stopDummy : colorStopsDummy.getItems()) {
                        // Each stop item must itself be a CompInfoRecord;
                        // GradientColorStop.fromDescriptor reads its color, type, location and
                        // midpoint from it.
                        gradient.colorStops.addItem(GradientColorStop.fromDescriptor((CompInfoRecord) stopDummy));
                    }
                    break;

                case 4:
                    ListProperty opacityStopsDummy = (ListProperty) rsrc;
                    gradient.opacityStops = new List<>();
                    for (ResourceBlock stopDummy : opacityStopsDummy.getItems()) {
                        gradient.opacityStops.addItem(GradientOpacityStop.fromDescriptor((CompInfoRecord) stopDummy));
                    }
                    break;
            }
        }
        // Keeping the parsed record lets syncDescriptor update it in place rather than rebuild it.
        gradient.descriptor = rsrcDummy;
        return gradient;
    }

    /**
     * Builds a standalone record, not a GradientDefinition: a new GUID string as name, type
     * "CstS", interpolation 0, black at location 0 to white at 4096 with midpoint 50 each, and
     * opacity 100 at 0 falling to 50 at 4096.
     */
    public static CompInfoRecord createDefault() {
        Guid2 guid = Guid2.newGuid();
        return new CompInfoRecord(
                new PropertyName("Grad"),
                new PropertyName("Grdn"),
                "Gradient\00",
                new ResourceBlock[]
                        {
                                StringRecord.create(new PropertyName("Nm  "), guid.toString()),
                                new EnumProperty(new PropertyName("GrdF"), new PropertyName("GrdF"), new PropertyName("CstS")),
                                DoubleProperty.create(new PropertyName("Intr"), 0),
                                ListProperty.create(new PropertyName("Clrs"), new ResourceBlock[]
                                        {
                                                GradientColorStop.toDescriptor(Color.getBlack(), 0),
                                                GradientColorStop.toDescriptor(Color.getWhite(), 4096),
                                        }),
                                ListProperty.create(new PropertyName("Trns"), new ResourceBlock[]
                                        {
                                                GradientOpacityStop.toDescriptor(100.0, 0),
                                                GradientOpacityStop.toDescriptor(50.0, 4096),
                                        }),
                        });
    }

    public final List<GradientColorStop> getColorStops() {
        return colorStops;
    }

    public final void setColorStops(List<GradientColorStop> value) {
        colorStops = value;
    }

    public final List<GradientOpacityStop> getOpacityStops() {
        return opacityStops;
    }

    public final void setOpacityStops(List<GradientOpacityStop> value) {
        opacityStops = value;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String value) {
        name = value;
    }

    public final double getInterpolation() {
        return interpolation;
    }

    public final void setInterpolation(double value) {
        interpolation = value;
    }

    public final void setGradientType(String value) {
        gradientType = value;
    }

    /**
     * Pushes the current fields into the existing descriptor's items in place; items keep their
     * order, and a key missing from the descriptor is not added. With no descriptor it does
     * nothing.
     */
    public final void syncDescriptor() {
        if (descriptor == null) {
            return;
        }

        for (ResourceBlock rsrc : descriptor.getItems()) {
            String key = rsrc.getKey().getValue();
            switch (gradientKeys.indexOf(key)) {
                case 0:
                    ((StringRecord) rsrc).setValue(name);
                    break;

                case 1:
                    ((EnumProperty) rsrc).setEnumValue(new PropertyName(gradientType));
                    break;

                case 2:
                    ((DoubleProperty) rsrc).setValue(interpolation);
                    break;

                case 3:
                    // A null stop list leaves the descriptor's existing stops unchanged instead of
                    // clearing them.
                    if (colorStops != null) {
                        // Replaces every item of the existing list, so stops removed from
                        // colorStops disappear from the descriptor too.
                        buildColorList((ListProperty) rsrc);
                    }
                    break;

                case 4:
                    if (opacityStops != null) {
                        buildOpacityList((ListProperty) rsrc);
                    }
                    break;

            }
        }
    }

    /**
     * Static counterpart of toDescriptor that takes stops from any ColorStop and OpacityStop
     * arrays; the constructor calls it with empty arrays.
     */
    public static ResourceBlock createDescriptor(String name, String type, double interpolation, ColorStop[] colorStops, OpacityStop[] opacityStops) {
        return new CompInfoRecord(
                new PropertyName("Grad"),
                new PropertyName("Grdn"),
                "Gradient\00",
                new ResourceBlock[]
                        {
                                StringRecord.create(new PropertyName("Nm  "), name),
                                new EnumProperty(new PropertyName("GrdF"), new PropertyName("GrdF"), new PropertyName(type)),
                                DoubleProperty.create(new PropertyName("Intr"), interpolation),
                                buildColorList(colorStops),
                                buildOpacityList(opacityStops),
                        });
    }

    /**
     * Builds a new record from the fields on each call; the stored descriptor is neither read nor
     * replaced.
     */
    public final ResourceBlock toDescriptor() {
        ResourceBlock rsrc = new CompInfoRecord(
                new PropertyName("Grad"),
                new PropertyName("Grdn"),
                "Gradient\00",
                new ResourceBlock[]
                        {
                                StringRecord.create(new PropertyName("Nm  "), name),
                                new EnumProperty(new PropertyName("GrdF"), new PropertyName("GrdF"), new PropertyName(gradientType)),
                                DoubleProperty.create(new PropertyName("Intr"), interpolation),
                                buildColorProperty(),
                                buildOpacityProperty(),
                        });
        return rsrc;
    }

    /**
     * Overwrites all items of the given record with the same set toDescriptor builds, so any other
     * items it held are dropped.
     */
    public final void fillDescriptor(CompInfoRecord value) {
        value.setItems(new ResourceBlock[]
                {
                        StringRecord.create(new PropertyName("Nm  "), name),
                        new EnumProperty(new PropertyName("GrdF"), new PropertyName("GrdF"), new PropertyName(gradientType)),
                        DoubleProperty.create(new PropertyName("Intr"), interpolation),
                        buildColorProperty(),
                        buildOpacityProperty(),
                });
    }

    protected static ListProperty buildOpacityList(OpacityStop[] stopsDummy) {
        return buildOpacityList(stopsDummy, null);
    }

    /**
     * With a null list a new "Trns" list is made; otherwise the given list's items are replaced
     * wholesale, which is how syncDescriptor rebuilds in place. Each stop contributes its opacity,
     * location and midpoint, and an empty array yields an empty list.
     */
    private static ListProperty buildOpacityList(OpacityStop[] stopsDummy, ListProperty list) {
        if (list == null) {
            list = new ListProperty(new PropertyName("Trns"));
        }
        List<ResourceBlock> descriptors = new List<ResourceBlock>();
        for (OpacityStop stop : stopsDummy) {
            descriptors.addItem(GradientOpacityStop.toDescriptor(stop.getOpacity(), stop.getLocation(), stop.getMidpoint()));
        }
        list.setItems(descriptors.toArray(new ResourceBlock[0]));
        return list;
    }

    protected final ListProperty buildOpacityProperty() {
        return buildOpacityList((ListProperty) null);
    }

    private ListProperty buildOpacityList(ListProperty list) {
        // Needs opacityStops to be non-null, since toArray is called on it directly.
        return buildOpacityList((GradientOpacityStop[]) opacityStops.toArray(new GradientOpacityStop[0]), list);
    }

    protected static ListProperty buildColorList(ColorStop[] stops) {
        return buildColorList(stops, null);
    }

    /**
     * Same pattern as the opacity version, for the "Clrs" list. Only color, location and midpoint
     * are passed on, and that toDescriptor overload always writes color type 2 ("UsrS"), so a
     * stop's own colorType does not reach the descriptor.
     */
    private static ListProperty buildColorList(ColorStop[] stops, ListProperty list) {
        if (list == null) {
            list = new ListProperty(new PropertyName("Clrs"));
        }
        List<ResourceBlock> descriptors = new List<ResourceBlock>();
        for (ColorStop stop : stops) {
            descriptors.addItem(GradientColorStop.toDescriptor(stop.getColor(), stop.getLocation(), stop.getMidpoint()));
        }
        list.setItems(descriptors.toArray(new ResourceBlock[0]));
        return list;
    }

    private ListProperty buildColorProperty() {
        return buildColorList((ListProperty) null);
    }

    private ListProperty buildColorList(ListProperty list) {
        return buildColorList((GradientColorStop[]) colorStops.toArray(new GradientColorStop[0]), list);
    }

    /**
     * Copies each stop into a new GradientColorStop rather than keeping the caller's objects;
     * setColor clones the color, and type 2 is forced, the only type GradientColorStop reads or
     * writes. A null array fails at value.length.
     */
    public final void setColorStops(ColorStop[] value) {
        List<GradientColorStop> list = new List<GradientColorStop>(value.length);
        for (ColorStop stop : value) {
            GradientColorStop colorStop = new GradientColorStop();
            colorStop.setColor(stop.getColor());
            colorStop.setLocation(stop.getLocation());
            colorStop.setColorType(2);
            colorStop.setMidpoint(stop.getMidpoint());
            list.addItem(colorStop);
        }
        colorStops = list;
    }

    /**
     * Copies opacity, location and midpoint of each stop into a new GradientOpacityStop and swaps
     * in the whole list; a null array fails at value.length.
     */
    public final void setOpacityStops(OpacityStop[] value) {
        List<GradientOpacityStop> list = new List<GradientOpacityStop>(value.length);
        for (OpacityStop stop : value) {
            GradientOpacityStop opacityStop = new GradientOpacityStop();
            opacityStop.setOpacity(stop.getOpacity());
            opacityStop.setLocation(stop.getLocation());
            opacityStop.setMidpoint(stop.getMidpoint());
            list.addItem(opacityStop);
        }
        opacityStops = list;
    }
}
