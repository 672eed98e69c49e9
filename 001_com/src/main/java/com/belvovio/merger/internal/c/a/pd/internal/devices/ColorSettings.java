/*
 * Holds three integer color properties as plain mutable fields, each with a getter and a setter
 * that stores any value without checks. A new instance starts at 8 bits per color, with zero color
 * lookup table indexes and zero monochrome bits per pixel.
 */
package com.belvovio.merger.internal.c.a.pd.internal.devices;

import com.belvovio.merger.internal.c.a.pd.internal.common.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiType;

@Exported
@DocReference(value = "T:Aspose.Html.Devices.ColorSettings")
public class ColorSettings {
    /**
     * Set to 8 by the constructor; the setter accepts any int, including zero or a negative
     * number.
     */
    private int bitPerColor;
    /**
     * Zero after construction, the same as the field's default.
     */
    private int colorLookupTableIndexes;
    private int monochromeBitPerPixel;

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Devices.ColorSettings.BitPerColor")
    public final int getBitPerColor() {
        return bitPerColor;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Devices.ColorSettings.BitPerColor")
    public final void setBitPerColor(int value) {
        bitPerColor = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Devices.ColorSettings.ColorLookupTableIndexes")
    public final int getColorLookupTableIndexes() {
        return colorLookupTableIndexes;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Devices.ColorSettings.ColorLookupTableIndexes")
    public final void setColorLookupTableIndexes(int value) {
        colorLookupTableIndexes = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Devices.ColorSettings.MonochromeBitPerPixel")
    public final int getMonochromeBitPerPixel() {
        return monochromeBitPerPixel;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Devices.ColorSettings.MonochromeBitPerPixel")
    public final void setMonochromeBitPerPixel(int value) {
        monochromeBitPerPixel = value;
    }

    @ApiType
    @DocReference(value = "M:Aspose.Html.Devices.ColorSettings.#ctor()")
    public ColorSettings() {
        // The fields would already be zero without these calls, so only the bits-per-color default
        // changes anything; the other two calls just make the defaults explicit.
        setBitPerColor(8);
        setColorLookupTableIndexes(0);
        setMonochromeBitPerPixel(0);
    }
}
