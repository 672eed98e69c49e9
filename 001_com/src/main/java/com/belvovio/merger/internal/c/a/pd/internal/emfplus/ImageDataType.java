package com.belvovio.merger.internal.c.a.pd.internal.emfplus;

import com.belvovio.merger.internal.c.a.pd.internal.enums.Bitmap2;

/**
 * Specifies the types of data objects in an image file.
 */
public final class ImageDataType extends Bitmap2 {
    private ImageDataType() {
    }

    /**
     * The image format of the data object is unknown.
     */
    public static final int ImageDataTypeUnknown = 0;
    /**
     * The data object is a bitmap image.
     */
    public static final int ImageDataTypeBitmap = 1;
    /**
     * The data object is a metafile.
     */
    public static final int ImageDataTypeMetafile = 2;

    static {
        // Registration happens on class initialization, which reading these inlined int constants
        // alone does not cause.
        Bitmap2.register(new DrawingType());
    }

    private static final class DrawingType extends ConstantRegistry {
        DrawingType() {
            super(ImageDataType.class, Integer.class);

            // Codes run 0 to 2. Each string must stay identical to its field name.
            this.addConstant("ImageDataTypeUnknown", (long) ImageDataTypeUnknown);
            this.addConstant("ImageDataTypeBitmap", (long) ImageDataTypeBitmap);
            this.addConstant("ImageDataTypeMetafile", (long) ImageDataTypeMetafile);
        }
    }
}
