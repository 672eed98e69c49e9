package com.belvovio.merger.internal.c.a.pd.internal.imaging.imageoptions;

/**
 * Tiff options error
 */
public final class TiffOptionsError extends com.belvovio.merger.internal.c.a.pd.internal.imaging.system.Enum {


    /**
     * No error
     */
    public static final int NoError = 0;
    /**
     * Tiff does not have colormap
     */
    public static final int NoColorMap = 1;

    //Color map returned from tiff data does not have enough length
    public static final int ColorMapLengthInvalid = 2;
    // Compression and SPP values combination is not correct
    public static final int CompressionSppMismatch = 3;
    // Photometric and compression values combination is not correct
    public static final int PhotometricCompressionMismatch = 4;
    // Photometric and SPP values combination is not correct
    public static final int PhotometricSppMismatch = 5;
    // Alpha storage is not supported
    public static final int NotSupportedAlphaStorage = 6;
    // Photometric and bits per sample values combination is not correct
    public static final int PhotometricBitsPerSampleMismatch = 7;
    // values combination is not correct
    public static final int Baseline6OptionsMismatch = 8;

    static {
        // Each code is registered under its field name for lookup by name; adding a code needs a
        // matching addConstant line.
        register(new SimpleEnum(TiffOptionsError.class, Integer.class) {
            {
                // NoError is 0, so a zero value means no problem was found; the other codes run
                // from 1 to 8.
                addConstant("NoError", NoError);
                addConstant("NoColorMap", NoColorMap);
                addConstant("ColorMapLengthInvalid", ColorMapLengthInvalid);
                addConstant("CompressionSppMismatch", CompressionSppMismatch);
                addConstant("PhotometricCompressionMismatch", PhotometricCompressionMismatch);
                addConstant("PhotometricSppMismatch", PhotometricSppMismatch);
                addConstant("NotSupportedAlphaStorage", NotSupportedAlphaStorage);
                addConstant("PhotometricBitsPerSampleMismatch", PhotometricBitsPerSampleMismatch);
                addConstant("Baseline6OptionsMismatch", Baseline6OptionsMismatch);
            }
        });
    }

    /**
     * Private, because the type only holds int constants.
     */
    private TiffOptionsError() {
    }
}
