package com.belvovio.merger.internal.c.a.pd.internal.imaging.imageoptions;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.tiff.TiffDataType;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.tiff.tifftagtypes.TiffUnknownType;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.conversion.IntegerConverter;

/**
 * Utilities class for Tiff options
 */
public final class TiffOptionsUtils {
    /**
     * Gets the valid tags count from tag set.
     *
     * @param tags The tags.
     * @return Valid tags count.
     */
    public static int getValidTagsCount(TiffDataType[] tags) {
        int result = 0;
        if (tags != null) {
            for (TiffDataType item : tags) {
                // Counts only entries that are non-null, not TiffUnknownType and report isValid; a
                // null array gives 0. Example: {valid, null, unknown, invalid} counts 1.
                if ((item != null) && !IntegerConverter.isInstance(item, TiffUnknownType.class) && item.isValid()) {
                    result += 1;
                }
            }
        }

        return result;
    }

    private TiffOptionsUtils() {
    }
}
