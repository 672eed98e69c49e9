/*
 * Supplies small factory helpers that each return a new descriptor resource holding a fixed
 * default value. createBaseDescriptors combines eight of them into the common tail that the fill,
 * adjustment, shape and text factories append. Each helper builds its resource with new, so lists
 * from separate calls share no resource objects.
 */
package com.belvovio.merger.internal.c.a.i.internal.layers;

import com.belvovio.merger.internal.drawing.internal.cache.ByteConverter;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.BooleanFlagResource;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.ReferenceResource;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.ShortResource;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.IntResource;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.EmptyObjectResource;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.FlagsBlock;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.TextBlock;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.IdBlock;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.BooleanResource;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.PointResource;
import com.belvovio.merger.internal.c.a.i.internal.encoding.Encoding;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.LayerResource;
import com.belvovio.merger.internal.c.a.i.system.collections.Generic.List;

public final class LayerDefaults {
    /**
     * Holds the same value as the signature constant in TextLayerFactory, which passes its own
     * copy to RawResource.
     */
    static final int Signature = 0x3842494D;
    
    private LayerDefaults() {
    }

    // Reads the Latin-1 bytes of the key as a 32-bit value.
    public static int hashLatin1(String s) {
        return ByteConverter.toInt32(Encoding.getEncoding("Latin1").getBytes(s), 0);
    }

    public static TextBlock createTextValue(String text) {
        TextBlock item = new TextBlock();
        item.setText(text);
        return item;
    }

    public static IntResource createIntValue(int num) {
        return new IntResource(num);
    }

    /**
     * Wraps the caller's filledRgba unchanged in an IdBlock; createBaseDescriptors uses it as its
     * first entry.
     */
    public static IdBlock createUnitValue(int filledRgba) {
        return new IdBlock(filledRgba);
    }

    public static BooleanResource createTrueFlag() {
        return createBooleanValue(true);
    }

    public static BooleanResource createBooleanValue(boolean value) {
        return new BooleanResource(value);
    }

    /**
     * Returns a BooleanFlagResource, a different resource type from the BooleanResource that
     * createTrueFlag returns.
     */
    public static BooleanFlagResource createFalseFlag() {
        return createBooleanFlagValue(false);
    }

    public static BooleanFlagResource createBooleanFlagValue(boolean value) {
        return new BooleanFlagResource(value);
    }

    /**
     * Delegates with optional set to false.
     */
    public static ReferenceResource createEmptyRef() {
        return createRefValue(false);
    }

    public static FlagsBlock createDefaultFlags() {
        return createFlags(false, false, false);
    }

    public static FlagsBlock createFlags(boolean vectorMaskDensity, boolean vectorMaskFeather, boolean fillOpacityFeather) {
        return new FlagsBlock(vectorMaskDensity, vectorMaskFeather, fillOpacityFeather);
    }

    public static ReferenceResource createRefValue(boolean optional) {
        return new ReferenceResource(optional);
    }

    public static ShortResource createZeroShort() {
        return createShortValue((short) 0);
    }

    public static ShortResource createShortValue(short num) {
        return new ShortResource(num);
    }

    public static EmptyObjectResource createEmptyObject() {
        return new EmptyObjectResource();
    }

    /**
     * The order is fixed and positional: IdBlock with filledRgba, true BooleanResource, false
     * BooleanFlagResource, non-optional reference, all-false FlagsBlock, zero short, empty object,
     * and the point (0, 0). Callers append these eight after their own leading entries, so
     * reordering them here shifts the descriptor positions of every layer built from them.
     */
    public static List<LayerResource> createBaseDescriptors(int filledRgba) {
        List<LayerResource> list = new List<LayerResource>();

        list.addItem(createUnitValue(filledRgba));
        list.addItem(createTrueFlag());
        list.addItem(createFalseFlag());
        list.addItem(createEmptyRef());
        list.addItem(createDefaultFlags());
        list.addItem(createZeroShort());
        list.addItem(createEmptyObject());
        list.addItem(createZeroPoint());

        return list;
    }

    public static PointResource createZeroPoint() {
        return createPoint(0.0, 0.0);
    }

    public static PointResource createPoint(double x, double y) {
        return new PointResource(x, y);
    }
}
