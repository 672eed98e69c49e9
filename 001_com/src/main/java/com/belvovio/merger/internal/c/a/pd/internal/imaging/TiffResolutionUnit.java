/*
 * Declares the TIFF resolution unit codes None, Inch and Centimeter as 1 to 3 and registers them
 * by name with EnumBase.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

@ApiClass
@DocReference(name = "T:Aspose.Html.Common.Images.TiffResolutionUnitCore")
@ApiType
final class TiffResolutionUnit extends EnumBase {
    public static final int None = 1;
    public static final int Inch = 2;
    public static final int Centimeter = 3;

    private TiffResolutionUnit() {
    }

    static {
        // Numbering starts at 1, so 0 is not a registered value, unlike ImageType2, where 0 is
        // Unknown.
        EnumBase.register(new EnumEntryBuilder(TiffResolutionUnit.class, Integer.class) {
            {
                add("None", 1L);
                add("Inch", 2L);
                add("Centimeter", 3L);
            }
        });
    }
}
