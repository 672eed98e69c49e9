/*
 * Declares integer codes for image formats, from Unknown at 0 through Tiff at 8, and registers
 * each name with its value through EnumBase. The private constructor means the class only carries
 * constants and is never instantiated.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

@ApiClass
@Exported
@DocReference(name = "T:Aspose.Html.Common.Images.ImageTypeCore")
public final class ImageType2 extends EnumBase {
    public static final int Unknown = 0;
    public static final int Emf = 1;
    public static final int Wmf = 2;
    public static final int Pict = 3;
    public static final int Jpeg = 4;
    public static final int Png = 5;
    public static final int Bmp = 6;
    public static final int Gif = 7;
    public static final int Tiff = 8;

    private ImageType2() {
    }

    static {
        // Each name and long value added here must match the int constant of the same name above,
        // since both describe the same code.
        EnumBase.register(new EnumBase.EnumEntryBuilder(ImageType2.class, Integer.class) {
            {
                add("Unknown", 0L);
                add("Emf", 1L);
                add("Wmf", 2L);
                add("Pict", 3L);
                add("Jpeg", 4L);
                add("Png", 5L);
                add("Bmp", 6L);
                add("Gif", 7L);
                add("Tiff", 8L);
            }
        });
    }
}
