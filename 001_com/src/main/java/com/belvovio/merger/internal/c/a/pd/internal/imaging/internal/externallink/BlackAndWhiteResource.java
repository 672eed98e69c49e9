package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.conversion.ByteConverter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.BooleanDescriptor;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.IntegerDescriptor;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.StringItem;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.helpers.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.helpers.ObjectHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.helpers.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.ColorConverter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.runtime.TypeHelper;
import com.belvovio.merger.internal.imaging.internal.psd.StreamHelper;
import com.belvovio.merger.internal.c.a.pd.internal.io.BinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.system.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.collections.NamedItemMap;

import java.util.Iterator;

public class BlackAndWhiteResource extends ImageResource {
    public static final int RESOURCE_ID = 1651275624;
    private static final int HEADER_SIZE = 16;
    private static final String RED_KEY = "Rd  ";
    private static final String GREEN_KEY = "Grn ";
    private static final String BLUE_KEY = "Bl  ";
    private static final String YELLOW_KEY = "Yllw";
    private static final String CYAN_KEY = "Cyn ";
    private static final String MAGENTA_KEY = "Mgnt";
    private static final String USE_TINT_KEY = "useTint";
    private static final String TINT_COLOR_KEY = "tintColor";
    private static final String BW_PRESET_KIND_KEY = "bwPresetKind";
    private static final String BW_PRESET_FILE_NAME_KEY = "blackAndWhitePresetFileName";
    private static final String RGBC_KEY = "RGBC";
    private static final String NULL_STRING = "\u0000";
    private static final String VALUE_RANGE_MESSAGE = " value must be in range from -200 to 300";
    private static final String RED_TINT_RANGE_MESSAGE = "Red tint color value must be in range from 0 to 256";
    private static final String GREEN_TINT_RANGE_MESSAGE = "Green tint color value must be in range from 0 to 256";
    private static final String BLUE_TINT_RANGE_MESSAGE = "Blue tint color value must be in range from 0 to 256";
    private static final String BLUE_TINT_NEGATIVE_MESSAGE = "Blue tint color value must be greater or equal 0";
    private final static String RED_RANGE_MESSAGE = StringHelper.concat(new String[] { "Reds ", VALUE_RANGE_MESSAGE });
    private final static String YELLOW_RANGE_MESSAGE = StringHelper.concat(new String[] { "Yellows ", VALUE_RANGE_MESSAGE });
    private final static String GREEN_RANGE_MESSAGE = StringHelper.concat(new String[] { "Greens ", VALUE_RANGE_MESSAGE });
    private final static String CYAN_RANGE_MESSAGE = StringHelper.concat(new String[] { "Cyans ", VALUE_RANGE_MESSAGE });
    private final static String BLUE_RANGE_MESSAGE = StringHelper.concat(new String[] { "Blues ", VALUE_RANGE_MESSAGE });
    private final static String MAGENTA_RANGE_MESSAGE = StringHelper.concat(new String[] { "Magentas ", VALUE_RANGE_MESSAGE });
    private final String[] channelKeys = new String[] { RED_KEY, YELLOW_KEY, GREEN_KEY, CYAN_KEY, BLUE_KEY, MAGENTA_KEY, USE_TINT_KEY, TINT_COLOR_KEY, BW_PRESET_KIND_KEY, BW_PRESET_FILE_NAME_KEY };
    private final NamedItemMap<String, Descriptor> resources;
    private com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.DoubleItem redTint;
    private com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.DoubleItem greenTint;
    private com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.DoubleItem blueTint;
    private static final com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.runtime.NameTable TINT_CHANNEL_NAMES = new com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.runtime.NameTable(RED_KEY, GREEN_KEY, BLUE_KEY);

    public BlackAndWhiteResource() {
        this.resources = new NamedItemMap<String, Descriptor>(10);
        this.initDefaults();
        this.setRed(40);
        this.setYellow(60);
        this.setGreen(40);
        this.setCyan(60);
        this.setBlue(20);
        this.setMagenta(80);
        this.setUseTint(false);
        this.setBwPresetKind(0);
        this.setBlackAndWhitePresetFileName("Default");
    }

    @Override
    public int getResourceId() {
        return RESOURCE_ID;
    }

    @Override
    public int getHeaderSize() {
        return 4;
    }

    public final int getRed() {
        return ((IntegerDescriptor)this.resources.get_Item(RED_KEY)).getValue();
    }

    public final void setRed(int n) {
        if (n >= -200 && n <= 300) {
            ((IntegerDescriptor)this.resources.get_Item(RED_KEY)).setValue(n);
            return;
        }
        throw new ArgumentOutOfRangeException("value", RED_RANGE_MESSAGE);
    }

    public final int getYellow() {
        return ((IntegerDescriptor)this.resources.get_Item(YELLOW_KEY)).getValue();
    }

    public final void setYellow(int n) {
        if (n >= -200 && n <= 300) {
            ((IntegerDescriptor)this.resources.get_Item(YELLOW_KEY)).setValue(n);
            return;
        }
        throw new ArgumentOutOfRangeException("value", YELLOW_RANGE_MESSAGE);
    }

    public final int getGreen() {
        return ((IntegerDescriptor)this.resources.get_Item(GREEN_KEY)).getValue();
    }

    public final void setGreen(int n) {
        if (n >= -200 && n <= 300) {
            ((IntegerDescriptor)this.resources.get_Item(GREEN_KEY)).setValue(n);
            return;
        }
        throw new ArgumentOutOfRangeException("value", GREEN_RANGE_MESSAGE);
    }

    public final int getCyan() {
        return ((IntegerDescriptor)this.resources.get_Item(CYAN_KEY)).getValue();
    }

    public final void setCyan(int n) {
        if (n >= -200 && n <= 300) {
            ((IntegerDescriptor)this.resources.get_Item(CYAN_KEY)).setValue(n);
            return;
        }
        throw new ArgumentOutOfRangeException("value", CYAN_RANGE_MESSAGE);
    }

    public final int getBlue() {
        return ((IntegerDescriptor)this.resources.get_Item(BLUE_KEY)).getValue();
    }

    public final void setBlue(int n) {
        if (n >= -200 && n <= 300) {
            ((IntegerDescriptor)this.resources.get_Item(BLUE_KEY)).setValue(n);
            return;
        }
        throw new ArgumentOutOfRangeException("value", BLUE_RANGE_MESSAGE);
    }

    public final int getMagenta() {
        return ((IntegerDescriptor)this.resources.get_Item(MAGENTA_KEY)).getValue();
    }

    public final void setMagenta(int n) {
        if (n >= -200 && n <= 300) {
            ((IntegerDescriptor)this.resources.get_Item(MAGENTA_KEY)).setValue(n);
            return;
        }
        throw new ArgumentOutOfRangeException("value", MAGENTA_RANGE_MESSAGE);
    }

    public final boolean isUseTint() {
        return ((BooleanDescriptor)this.resources.get_Item(USE_TINT_KEY)).getValue();
    }

    public final void setUseTint(boolean bl) {
        ((BooleanDescriptor)this.resources.get_Item(USE_TINT_KEY)).setValue(bl);
    }

    public final int getTintColorValue() {
        return this.computeTintColorValue();
    }

    public final void setTintColorFromValue(int n) {
        this.splitTintColorValue(n);
    }

    public final int getBwPresetKind() {
        return ((IntegerDescriptor)this.resources.get_Item(BW_PRESET_KIND_KEY)).getValue();
    }

    public final void setBwPresetKind(int n) {
        if (n < 0) {
            throw new ArgumentOutOfRangeException("value", BLUE_TINT_NEGATIVE_MESSAGE);
        }
        ((IntegerDescriptor)this.resources.get_Item(BW_PRESET_KIND_KEY)).setValue(n);
    }

    public final String getBlackAndWhitePresetFileName() {
        return ((StringItem)this.resources.get_Item(BW_PRESET_FILE_NAME_KEY)).getValue();
    }

    public final void setBlackAndWhitePresetFileName(String string) {
        ((StringItem)this.resources.get_Item(BW_PRESET_FILE_NAME_KEY)).setValue(string);
    }

    @Override
    public int getDataLength() {
        // fixed descriptor header plus the size of every item
        int n = 4 + 6 + 8 + 4;
        Iterator<Descriptor> iterator = this.resources.getValues().iterator();
        try {
            while (iterator.hasNext()) {
                Descriptor descriptor = iterator.next();
                if (descriptor == null) continue;
                n += descriptor.getSize();
            }
        }
        finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }
        }
        return com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.BlockUtils.align(n);
    }

    public final double getRedTint() {
        return this.redTint.getValue();
    }

    public final void setRedTint(double d) {
        if (d < 0.0 || d > 256.0) {
            throw new ArgumentOutOfRangeException("value", RED_TINT_RANGE_MESSAGE);
        }
        this.redTint.setValue(d);
    }

    public final double getGreenTint() {
        return this.greenTint.getValue();
    }

    public final void setGreenTint(double d) {
        if (d < 0.0 || d > 256.0) {
            throw new ArgumentOutOfRangeException("value", GREEN_TINT_RANGE_MESSAGE);
        }
        this.greenTint.setValue(d);
    }

    public final double getBlueTint() {
        return this.blueTint.getValue();
    }

    public final void setBlueTint(double d) {
        if (d < 0.0 || d > 256.0) {
            throw new ArgumentOutOfRangeException("value", BLUE_TINT_RANGE_MESSAGE);
        }
        this.blueTint.setValue(d);
    }

    @Override
    public void write(BinaryWriter binaryWriter, int n) {
        this.write(binaryWriter);
        long l = binaryWriter.getPosition();
        // version, empty name and class id precede the item count and the items
        binaryWriter.write(ByteConverter.getBytes(16));
        StreamHelper.writeString(binaryWriter, NULL_STRING);
        new DescriptorRecord("null").write(binaryWriter);
        binaryWriter.write(ByteConverter.getBytes(this.resources.size()));
        for (String string : this.channelKeys) {
            this.resources.get_Item(string).write(binaryWriter);
        }
        com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.BlockUtils.writeBlockSize(binaryWriter, l);
    }

    public final void setResource(Descriptor descriptor) {
        String string = descriptor.getRecord().getKey();
        if (!this.resources.containsKey(string) || ObjectHelper.getType(this.resources.get_Item(string)) != ObjectHelper.getType(descriptor)) {
            throw new com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.errors.ImageException2(StringHelper.concat(new String[] { "Invalid Blwh Resource OSTypeStructure ", string }));
        }
        this.resources.set_Item(string, descriptor);
        if (TypeHelper.isType(descriptor, com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.DescriptorItem.class) && TINT_COLOR_KEY.equals(string)) {
            this.loadTintColor((com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.DescriptorItem)descriptor);
        }
    }

    private void initTintColors(double d, double d2, double d3) {
        this.redTint = new com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.DoubleItem(new DescriptorRecord(RED_KEY));
        this.redTint.setValue(d);
        this.greenTint = new com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.DoubleItem(new DescriptorRecord(GREEN_KEY));
        this.greenTint.setValue(d2);
        this.blueTint = new com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.DoubleItem(new DescriptorRecord(BLUE_KEY));
        this.blueTint.setValue(d3);
        Descriptor[] descriptorArray = new Descriptor[] { this.redTint, this.greenTint, this.blueTint };
        this.addResource(new com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.DescriptorItem(new DescriptorRecord(TINT_COLOR_KEY), new DescriptorRecord(RGBC_KEY), NULL_STRING, descriptorArray));
    }

    private void loadTintColor(com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.DescriptorItem descriptorItem) {
        com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.DoubleItem doubleItem = null;
        com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.DoubleItem doubleItem2 = null;
        com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.DoubleItem doubleItem3 = null;
        for (Descriptor descriptor : descriptorItem.getItems()) {
            if (!TypeHelper.isType(descriptor, com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.DoubleItem.class)) continue;
            int n = TINT_CHANNEL_NAMES.indexOf(descriptor.getRecord().getKey());
            switch (n) {
                case 0: {
                    doubleItem = (com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.DoubleItem)descriptor;
                    break;
                }
                case 1: {
                    doubleItem2 = (com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.DoubleItem)descriptor;
                    break;
                }
                case 2: {
                    doubleItem3 = (com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.DoubleItem)descriptor;
                    break;
                }
            }
        }
        if (doubleItem == null || doubleItem2 == null || doubleItem3 == null) {
            throw new com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.errors.ImageException2(StringHelper.concat(new String[] { "Invalid Blwh Resource DescriptorStructure ", descriptorItem.getClassId().getKey() }));
        }
        this.redTint = doubleItem;
        this.greenTint = doubleItem2;
        this.blueTint = doubleItem3;
        this.resources.set_Item(TINT_COLOR_KEY, descriptorItem);
    }

    private int computeTintColorValue() {
        return ColorConverter.combineRgb(TypeHelper.toInt(MathHelper.clampToByte(this.redTint.getValue())), TypeHelper.toInt(MathHelper.clampToByte(this.greenTint.getValue())), TypeHelper.toInt(MathHelper.clampToByte(this.blueTint.getValue())));
    }

    private void splitTintColorValue(int n) {
        byte by = 0;
        byte by2 = 0;
        byte by3 = 0;
        byte[] byArray = new byte[1];
        byte[] byArray2 = new byte[1];
        byte[] byArray3 = new byte[1];
        byte[] byArray4 = new byte[]{0};
        ColorConverter.splitRgb(n, byArray, byArray2, byArray3, byArray4);
        by = byArray[0];
        by2 = byArray2[0];
        by3 = byArray3[0];
        this.setRedTint(by & 0xFF);
        this.setGreenTint(by2 & 0xFF);
        this.setBlueTint(by3 & 0xFF);
    }

    private void initDefaults() {
        String string;
        int n = 0;
        for (int i = 0; i < 6; ++n, ++i) {
            string = this.channelKeys[n];
            this.addResource(new com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.IntegerDescriptor(new DescriptorRecord(string)));
        }
        this.addResource(new com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.BooleanDescriptor(new DescriptorRecord(USE_TINT_KEY)));
        this.initTintColors(225.0, 211.0, 179.0);
        this.addResource(new com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.IntegerDescriptor(new DescriptorRecord(BW_PRESET_KIND_KEY)));
        StringItem stringItem = new com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.StringItem(new DescriptorRecord(BW_PRESET_FILE_NAME_KEY));
        stringItem.setValue("TEXT");
        this.addResource(stringItem);
    }

    private void addResource(final Descriptor descriptor) {
        this.resources.addItem(descriptor.getRecord().getKey(), descriptor);
    }
}
