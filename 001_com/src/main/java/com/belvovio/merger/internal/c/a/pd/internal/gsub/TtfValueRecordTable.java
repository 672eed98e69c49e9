/*
 * Reads one value record, a set of optional placement and advance adjustments plus optional
 * device-table references. The value format bits given at construction decide which of them are
 * present. The constructor rejects a format whose low 16 bits are zero. load reads the present
 * signed values in bit order, then the present unsigned device offsets, and loads each non-zero
 * offset as a DeviceTable at posTableOffset plus that offset. When restoreOffsetPosition is set,
 * load records where the record ended and seeks back there after the device tables, so the reader
 * ends just past the record rather than wherever device loading left it. Fields absent from the
 * format keep 0 or null.
 */
package com.belvovio.merger.internal.c.a.pd.internal.gsub;

import com.belvovio.merger.internal.c.a.pd.internal.common.BigEndianBinaryReader;
import com.belvovio.merger.internal.c.a.pd.internal.lang.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.lang.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.lang.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.lang.BecauseSemicolonEntityName;
import com.belvovio.merger.internal.c.a.pd.internal.lang.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.lang.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Flags;

@DocReference(value = "T:Aspose.Html.Font.TrueType.GSub.TTFValueRecordTable")
public class TtfValueRecordTable extends TtfTable
{
    /**
     * Base that every device offset read in load is added to.
     */
    @BecauseSemicolonEntityName
    @Internal
    @DocReference(value = "F:Aspose.Html.Font.TrueType.GSub.TTFValueRecordTable.posTableOffset")
    private final long posTableOffset;
    /**
     * Decides whether load returns the reader to the end of the record after loading device
     * tables.
     */
    @BecauseSemicolonEntityName
    @Internal
    @DocReference(value = "F:Aspose.Html.Font.TrueType.GSub.TTFValueRecordTable.restoreOffsetPosition")
    private final boolean restoreOffsetPosition;
    /**
     * The four adjustments stay 0 unless their bit is set in the value format.
     */
    private int xPlacement;
    private int yPlacement;
    private int xAdvance;
    private int yAdvance;
    /**
     * The four device references stay null unless load finds a non-zero offset for them.
     */
    private DeviceTable xPlaDevice;
    private DeviceTable yPlaDevice;
    private DeviceTable xAdvDevice;
    private DeviceTable yAdvDevice;
    /**
     * Only the low 16 bits are tested anywhere; higher bits are stored but have no effect.
     */
    private int valueFormat;

    @DocReference(value =
            "M:Aspose.Html.Font.TrueType.GSub.TTFValueRecordTable.#ctor(ushort,long,long,bool)"
    )
    @ApiType
    public TtfValueRecordTable(int lookupFlags, long startOffset, long posTableOffset, boolean restoreOffsetPosition)
    {
        super(startOffset);
        // The device fields are cleared before the format check; a rejected format throws, so no
        // object is returned in that case.
        setYAdvDevice((DeviceTable)null);
        setXAdvDevice((DeviceTable)null);
        setYPlaDevice((DeviceTable)null);
        setXPlaDevice((DeviceTable)null);
        // Example: a format of 0x10000 has low 16 bits of 0 and is rejected, while 0x0005 is
        // accepted.
        if ((lookupFlags & 0xFFFF) == 0)
        {
            throw new ArgumentException2("ValueFormat passed for ValueRecord table must not be 0");
        }

        setValueFormat(lookupFlags);
        this.posTableOffset = posTableOffset;
        this.restoreOffsetPosition = restoreOffsetPosition;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.GSub.TTFValueRecordTable.XPlacement")
    public final int getXPlacement()
    {
        return xPlacement;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.GSub.TTFValueRecordTable.XPlacement")
    private void setXPlacement(int value)
    {
        xPlacement = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.GSub.TTFValueRecordTable.YPlacement")
    public final int getYPlacement()
    {
        return yPlacement;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.GSub.TTFValueRecordTable.YPlacement")
    private void setYPlacement(int value)
    {
        yPlacement = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.GSub.TTFValueRecordTable.XAdvance")
    public final int getXAdvance()
    {
        return xAdvance;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.GSub.TTFValueRecordTable.XAdvance")
    private void setXAdvance(int value)
    {
        xAdvance = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.GSub.TTFValueRecordTable.YAdvance")
    public final int getYAdvance()
    {
        return yAdvance;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.GSub.TTFValueRecordTable.YAdvance")
    private void setYAdvance(int value)
    {
        yAdvance = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.GSub.TTFValueRecordTable.XPlaDevice")
    public final DeviceTable getXPlaDevice()
    {
        return xPlaDevice;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.GSub.TTFValueRecordTable.XPlaDevice")
    private void setXPlaDevice(DeviceTable value)
    {
        xPlaDevice = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.GSub.TTFValueRecordTable.YPlaDevice")
    public final DeviceTable getYPlaDevice()
    {
        return yPlaDevice;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.GSub.TTFValueRecordTable.YPlaDevice")
    private void setYPlaDevice(DeviceTable value)
    {
        yPlaDevice = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.GSub.TTFValueRecordTable.XAdvDevice")
    public final DeviceTable getXAdvDevice()
    {
        return xAdvDevice;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.GSub.TTFValueRecordTable.XAdvDevice")
    private void setXAdvDevice(DeviceTable value)
    {
        xAdvDevice = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.GSub.TTFValueRecordTable.YAdvDevice")
    public final DeviceTable getYAdvDevice()
    {
        return yAdvDevice;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.GSub.TTFValueRecordTable.YAdvDevice")
    private void setYAdvDevice(DeviceTable value)
    {
        yAdvDevice = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.GSub.TTFValueRecordTable.ValueFormat")
    public final int getValueFormat()
    {
        return valueFormat;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.GSub.TTFValueRecordTable.ValueFormat")
    private void setValueFormat(int value)
    {
        valueFormat = value;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Font.TrueType.GSub.TTFValueRecordTable.Load(BigEndianBinaryReader)")
    public void load(BigEndianBinaryReader reader)
    {
        // Seeks only when the reader is not already at the masked offset, so a reader positioned
        // right at the record is left where it is.
        if (reader.getPosition() != (offset & 0xFFFFFFFFL))
        {
            reader.seek(offset & 0xFFFFFFFFL);
        }

        // The blocks below follow the bit order 1, 2, 4, 8, which is the order the fields lie in
        // the record. Example: format 0x0005 reads XPlacement and then XAdvance, 4 bytes in all,
        // and leaves YPlacement and YAdvance at 0.
        int temp = 0;
        if ((getValueFormat() & 0xFFFF & ValueFormatBitsEnum.XPlacement) != 0)
        {
            // The value keeps the sign of the 16-bit read, so a stored 0xFFF6 becomes -10, unlike
            // the device offsets below, which are masked to 0..65535.
            temp = reader.readInt16();
            setXPlacement(temp);
        }

        if ((getValueFormat() & 0xFFFF & ValueFormatBitsEnum.YPlacement) != 0)
        {
            temp = reader.readInt16();
            setYPlacement(temp);
        }

        if ((getValueFormat() & 0xFFFF & ValueFormatBitsEnum.XAdvance) != 0)
        {
            temp = reader.readInt16();
            setXAdvance(temp);
        }

        if ((getValueFormat() & 0xFFFF & ValueFormatBitsEnum.YAdvance) != 0)
        {
            temp = reader.readInt16();
            setYAdvance(temp);
        }

        // Offsets stay 0 when their bit is absent, and 0 is also what the loads below treat as no
        // device table.
        int xPlaDeviceOffset = 0;
        int yPlaDeviceOffset = 0;
        int xAdvDeviceOffset = 0;
        int yAdvDeviceOffset = 0;
        if ((getValueFormat() & 0xFFFF & ValueFormatBitsEnum.XPlaDevice) != 0)
        {
            xPlaDeviceOffset = reader.readInt16() & 0xFFFF;
        }

        if ((getValueFormat() & 0xFFFF & ValueFormatBitsEnum.YPlaDevice) != 0)
        {
            yPlaDeviceOffset = reader.readInt16() & 0xFFFF;
        }

        if ((getValueFormat() & 0xFFFF & ValueFormatBitsEnum.XAdvDevice) != 0)
        {
            xAdvDeviceOffset = reader.readInt16() & 0xFFFF;
        }

        // YAdvDevice bit; the byte constant is negative, so the unsigned mask is written out
        if ((getValueFormat() & 0xFFFF & 0x80) != 0)
        {
            yAdvDeviceOffset = reader.readInt16() & 0xFFFF;
        }

        // Captured after all offsets are read and before any device table is loaded, so it marks
        // the end of this record.
        long restorePosition = restoreOffsetPosition ? reader.getPosition() : 0;

        if (xPlaDeviceOffset != 0)
        {
            // Device tables are placed relative to posTableOffset, not to this record's own
            // offset. Example: posTableOffset 1000 and an offset of 24 load a DeviceTable at 1024.
            setXPlaDevice(loadSubtable(new DeviceTable(posTableOffset + xPlaDeviceOffset), reader));
        }

        if (yPlaDeviceOffset != 0)
        {
            setYPlaDevice(loadSubtable(new DeviceTable(posTableOffset + yPlaDeviceOffset), reader));
        }

        if (xAdvDeviceOffset != 0)
        {
            setXAdvDevice(loadSubtable(new DeviceTable(posTableOffset + xAdvDeviceOffset), reader));
        }

        if (yAdvDeviceOffset != 0)
        {
            setYAdvDevice(loadSubtable(new DeviceTable(posTableOffset + yAdvDeviceOffset), reader));
        }

        // A captured position of 0 is handled like no restore, so the reader is moved back only
        // when the flag was set and the position was non-zero.
        if (restorePosition != 0)
        {
            reader.seek(restorePosition);
        }
    }

    @ApiClass
    @Flags
    @Exported
    @DocReference(value = "T:Aspose.Html.Font.TrueType.GSub.TTFValueRecordTable.ValueFormatBitsEnum")
    public static final class ValueFormatBitsEnum extends EnumBase
    {
        /**
         * Each constant is a single bit, matching the test order in load.
         */
        public final static byte XPlacement = 1;
        public final static byte YPlacement = 2;
        public final static byte XAdvance = 4;
        public final static byte YAdvance = 8;
        public final static byte XPlaDevice = 16;
        public final static byte YPlaDevice = 32;
        public final static byte XAdvDevice = 64;
        /**
         * Widened to int this byte becomes 0xFFFFFF80, so ANDed with a 16-bit format it would also
         * match bits 8 to 15.
         */
        public final static byte YAdvDevice = -128;

        static
        {
            // Registers each name with the same number as its constant, including -128 for
            // YAdvDevice, under the Byte type.
            register(new Token(ValueFormatBitsEnum.class, Byte.class)
            {
                {
                    addValue("XPlacement", 1);
                    addValue("YPlacement", 2);
                    addValue("XAdvance", 4);
                    addValue("YAdvance", 8);
                    addValue("XPlaDevice", 16);
                    addValue("YPlaDevice", 32);
                    addValue("XAdvDevice", 64);
                    addValue("YAdvDevice", -128);
                }
            });
        }

        /**
         * Private, so the class only serves as a holder for the constants and their registered
         * names.
         */
        private ValueFormatBitsEnum()
        {
        }
    }
}
