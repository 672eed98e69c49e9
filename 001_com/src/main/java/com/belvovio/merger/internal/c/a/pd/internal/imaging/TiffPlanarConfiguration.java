/*
 * Declares the two planar configuration codes, Chunky 1 and Planar 2, and registers them by name
 * with EnumBase.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

@ApiClass
@DocReference(name = "T:Aspose.Html.Common.Images.TiffPlanarConfigurationCore")
@ApiType
final class TiffPlanarConfiguration extends EnumBase {
    public static final int Chunky = 1;
    public static final int Planar = 2;

    private TiffPlanarConfiguration() {
    }

    static {
        // The names and long values must match the constants above; there is no entry for 0.
        EnumBase.register(new EnumEntryBuilder(TiffPlanarConfiguration.class, Integer.class) {
            {
                add("Chunky", 1L);
                add("Planar", 2L);
            }
        });
    }
}
