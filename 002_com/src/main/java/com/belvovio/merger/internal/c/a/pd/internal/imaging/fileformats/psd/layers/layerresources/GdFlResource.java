/*
 * Holds the settings of a gradient fill layer and serializes them as a descriptor-based layer
 * resource. Setters store the color and transparency stops, name, interval, flags, angle and
 * offsets. buildDescriptors turns the current state into an ordered list of OSTypeStructure items,
 * and both getLength (to size the resource) and save (to write it) call it. getLength caches its
 * result in length and rebuilds only while the dirty flag is set; the constructor raises that
 * flag, and so do several setters and addDescriptor. Descriptors given to addDescriptor are
 * appended after the generated ones.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.Color;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.StreamContainer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.coreexceptions.imageformats.PsdImageArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.fillsettings.GradientColorPoint;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.fillsettings.GradientTransparencyPoint;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.fillsettings.IGradientColorPoint;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.fillsettings.IGradientTransparencyPoint;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures.BooleanStructure;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures.EnumeratedDescriptorStructure;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures.UnitStructure;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.bytes.ByteConverter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.streams.StreamStrings;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.padding.ResourcePadder;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.GradientDefaultStructure;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.PhaseDescriptor;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.common.MathUtil;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters.IntegerConverter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.structures.ValueStructureFactory;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.collections.Generic.List;

import java.util.Iterator;

public class GdFlResource extends FillLayerResource {

    public static final int TYPE_TOOL_KEY = 0x4764466C;
    /**
     * Default gradient interval. The constructor also uses it as the location of the end stop of
     * each default ramp, so the default stops lie at 0 and 4096.
     */
    private static final int DEFAULT_INTERVAL = 4096;
    /**
     * Midpoint value passed to each default color and transparency stop.
     */
    private static final int MIDPOINT = 50;
    /**
     * Tolerance below which an offset component counts as zero: with offsets of 0.00005 and
     * -0.00005, both magnitudes stay under it and the offset descriptor is left out.
     */
    private static final double EPSILON = 0.0001;

    /**
     * Stored as a single instance: getColor returns Clone() of it and setColor fills it through
     * CloneTo rather than replacing the reference. It takes no part in buildDescriptors, so it
     * affects neither getLength nor save.
     */
    private final Color color = new Color();

    /**
     * May be replaced through setOffsets, including with null; buildDescriptors checks for null
     * before reading it.
     */
    private PhaseDescriptor offsets;

    private int gradientType;
    private IGradientColorPoint colorPoints[];
    private IGradientTransparencyPoint transparencyPoints[];
    private String gradientName;
    private double gradientInterval;
    private boolean reverse;
    private boolean dither;
    private boolean alignWithLayer;
    private double angle;

    /**
     * Cached result of getLength; it reflects the state as of the last rebuild and is refreshed
     * only while dirty is true.
     */
    private int length;

    /**
     * Caller-supplied descriptors kept in insertion order and appended on every build.
     */
    private List<OSTypeStructure> extraDescriptors = new List<OSTypeStructure>();
    private boolean dirty;

    /**
     * Starts dirty so the first getLength builds the descriptor list. gradientInterval is assigned
     * before the stops because their end location is read from it. This gives white at 0 to black
     * at 4096, and transparency 100 at 0 to 0 at 4096.
     */
    public GdFlResource() {
        this.dirty = true;
        this.gradientInterval = DEFAULT_INTERVAL;
        // The default name keeps an explicit trailing NUL character inside the Java string value.
        this.gradientName = "Gradient\0";
        this.offsets = new PhaseDescriptor();
        this.colorPoints = new IGradientColorPoint[]{
                GradientColorPoint.create(Color.getWhite(), 0, MIDPOINT),
                GradientColorPoint.create(Color.getBlack(), IntegerConverter.toInt(this.gradientInterval), MIDPOINT)};

        this.transparencyPoints = new IGradientTransparencyPoint[]{
                GradientTransparencyPoint.withValues(100.0, 0, MIDPOINT),
                GradientTransparencyPoint.withValues(0.0, IntegerConverter.toInt(this.gradientInterval), MIDPOINT)
        };
    }

    public final Color getColor() {
        return this.color.Clone();
    }

    /**
     * A null value fails on the CloneTo call.
     */
    public final void setColor(Color value) {
        value.CloneTo(this.color);
    }

    @Override
    public int getSignature() {
        return 0x3842494D;
    }

    @Override
    public int getKey() {
        return TYPE_TOOL_KEY;
    }

    @Override
    public int getLength() {
        // The fixed part is 4 version bytes plus 6 for the descriptor name, 8 for the class ID and
        // 4 for the item count, which is 22 bytes. Each descriptor's own length is added to that,
        // and the sum is then padded.
        if (this.dirty) {
            List<OSTypeStructure> structures = buildDescriptors();
            int len = 0;
            len += 4 + 6; //version + descriptor name
            len += 8;//class id
            len += 4;//items count
            for (OSTypeStructure structure : structures) {
                len += structure.getLength();
            }
            this.length = ResourcePadder.pad(len);

            this.dirty = false;
        }

        return this.length;
    }

    @Override
    public int getPsdVersion() {
        return 6;
    }

    public final double getAngle() {
        return this.angle;
    }

    /**
     * The bounds are inclusive: -180 and 180 are accepted, while 180.5 throws.
     */
    public final void setAngle(double value) {
        if (value < -180 || value > 180) {
            throw new PsdImageArgumentException("Angle must be in range from -180 to 180");
        }

        this.angle = value;
    }

    public final double getHorizontalOffset() {
        return this.offsets.getHorizontal();
    }

    /**
     * Changes the current PhaseDescriptor in place, so an object obtained earlier from getOffsets
     * sees the change. It throws NullPointerException if setOffsets stored null. dirty is raised
     * because crossing EPSILON adds or drops the offset descriptor.
     */
    public final void setHorizontalOffset(double value) {
        this.offsets.setHorizontal(value);
        this.dirty = true;
    }

    public final double getVerticalOffset() {
        return this.offsets.getVertical();
    }

    public final void setVerticalOffset(double value) {
        this.offsets.setVertical(value);
        this.dirty = true;
    }

    public final int getGradientType() {
        return this.gradientType;
    }

    public final void setGradientType(int value) {
        this.gradientType = value;
    }

    /**
     * Returns the stored array reference itself, not a copy.
     */
    public final IGradientColorPoint[] getColorPoints() {
        return this.colorPoints;
    }

    /**
     * Stores the caller's array reference as given.
     */
    public final void setColorPoints(IGradientColorPoint value[]) {
        this.colorPoints = value;
        this.dirty = true;
    }

    public final IGradientTransparencyPoint[] getTransparencyPoints() {
        return this.transparencyPoints;
    }

    public final void setTransparencyPoints(IGradientTransparencyPoint value[]) {
        this.transparencyPoints = value;
        this.dirty = true;
    }

    public final String getGradientName() {
        return this.gradientName;
    }

    public final void setGradientName(String value) {
        this.gradientName = value;
        this.dirty = true;
    }

    public final double getGradientInterval() {
        return this.gradientInterval;
    }

    /**
     * Zero and negative values throw, and any positive value, fractions included, is accepted.
     * Existing stops keep their locations.
     */
    public final void setGradientInterval(double value) {
        if (value <= 0) {
            throw new PsdImageArgumentException("Gradient interval can not be less than 0. Default value is 4096");
        }

        this.gradientInterval = value;
    }

    public final boolean getReverse() {
        return this.reverse;
    }

    public final void setReverse(boolean value) {
        this.reverse = value;
        this.dirty = true;
    }

    public final boolean getDither() {
        return this.dither;
    }

    public final void setDither(boolean value) {
        this.dither = value;
        this.dirty = true;
    }

    public final boolean getAlignWithLayer() {
        return this.alignWithLayer;
    }

    public final void setAlignWithLayer(boolean value) {
        this.alignWithLayer = value;
    }

    public final PhaseDescriptor getOffsets() {
        return this.offsets;
    }

    public final void setOffsets(PhaseDescriptor value) {
        this.offsets = value;
        this.dirty = true;
    }

    @Override
    public void save(StreamContainer streamContainer, int length) {
        writeHeader(streamContainer);
        long start = streamContainer.getPosition();
        streamContainer.write(ByteConverter.toBytes(16));//descriptor version
        // Writes the empty descriptor name, for which getLength reserves 6 bytes.
        StreamStrings.writeNullTerminated(streamContainer, "\0");
        new ClassID("null").save(streamContainer);//class id
        //write descriptors
        List<OSTypeStructure> descriptors = buildDescriptors();
        int count = descriptors.size();
        streamContainer.write(ByteConverter.toBytes(count));
        for (int i = 0; i < count; i++) {
            descriptors.get_Item(i).save(streamContainer);
        }
        // update resource length
        ResourcePadder.writeLength(streamContainer, start);
    }

    /**
     * Duplicates are kept, so an object added twice is written twice.
     */
    public final void addDescriptor(OSTypeStructure descriptor) {
        this.extraDescriptors.addItem(descriptor);
        this.dirty = true;
    }

    /**
     * Output order: Rvrs and Dthr (each only when true), then Type, Algn, the gradient structure,
     * Angl, the offset descriptor (only when non-null and non-zero), then the extras. For example,
     * with reverse false, dither true and zero offsets, the list is Dthr, Type, Algn, gradient,
     * Angl.
     */
    private List<OSTypeStructure> buildDescriptors() {
        //define gradient default structure
        GradientDefaultStructure gradient = new GradientDefaultStructure();
        gradient.add(this.colorPoints);
        gradient.add(this.transparencyPoints);
        gradient.addValue(this.gradientName);
        gradient.add("CstS");
        gradient.addValue(this.gradientInterval);

        List<OSTypeStructure> descriptors = new List<OSTypeStructure>();

        // A false reverse or dither is expressed by leaving the item out, whereas Algn is written
        // with its value either way.
        if (this.reverse) {
            descriptors.addItem(BooleanStructure.create(new ClassID("Rvrs"), this.reverse));
        }
        if (this.dither) {
            descriptors.addItem(BooleanStructure.create(new ClassID("Dthr"), this.dither));
        }

        descriptors.addRange(
                new OSTypeStructure[]{
                        new EnumeratedDescriptorStructure(
                                new ClassID("Type"),
                                new ClassID("GrdT"),
                                ValueStructureFactory.toEnumValue(this.gradientType)),
                        BooleanStructure.create(new ClassID("Algn"), this.alignWithLayer),
                        gradient.build(),
                        UnitStructure.create(new ClassID("Angl"), 0x23416E67 /* "#Ang" angle unit */, this.angle)
                });

        // The offset is included when either component's magnitude exceeds EPSILON. Horizontal 0
        // with vertical 0.5 includes it; both at 0 omit it.
        if (this.offsets != null && (MathUtil.abs(this.offsets.getHorizontal()) > EPSILON
                || MathUtil.abs(this.offsets.getVertical()) > EPSILON)) {
            descriptors.addItem(this.offsets.toStructure());
        }

        for (OSTypeStructure descriptor : this.extraDescriptors) {
            descriptors.addItem(descriptor);
        }
        return descriptors;
    }
}
