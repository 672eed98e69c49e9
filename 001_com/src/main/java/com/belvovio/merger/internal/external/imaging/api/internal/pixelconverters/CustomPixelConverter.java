/*
 * Hands all conversion of interleaved data to the user-supplied colorConverter. Before that,
 * afterInitialize checks that such a converter is present and allowed to be used.
 */
package com.belvovio.merger.internal.external.imaging.api.internal.pixelconverters;

import com.belvovio.merger.internal.external.imaging.api.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.external.imaging.api.internal.customconverters.CustomDataValidator;
import com.belvovio.merger.internal.external.imaging.api.internal.licensing.LicenseManager;
import com.belvovio.merger.internal.external.imaging.api.internal.licensing.LicenseState;

/**
 * Converts pixel data using the specified user converter.
 */
public class CustomPixelConverter extends PixelConverter
{
    @Override
    protected void afterInitialize()
    {
        // afterInitialize runs inside initialize before the initialized flag is set, so throwing
        // here leaves the converter refusing every later convert call.
        if (colorConverter == null)
        {
            throw new ArgumentNullException("customColorConverter");
        }

        // Validate access to custom purpose ...
        boolean userCustomConverter = false;
        if (customData != null)
        {
            userCustomConverter = CustomDataValidator.validate(customData) != 0;
        }

        // Use is refused only when the custom data did not validate, customMode is 0 and the
        // license state is not Licensed. Any one of those being otherwise lets it through.
        if (!userCustomConverter && customMode == 0 && LicenseManager.getState() != LicenseState.Licensed)
        {
            throw new ArgumentNullException("customColorConverter", "The custom converter cannot be used in non-licensed mode.");
        }
    }

    @Override
    protected void convertLine(byte[] sourceData, int dataOffset, int bitsOffsetX, int areaWidth, int areaHeight,
                        byte[] destinationData, int outputDataOffset, int destinationLineLen)
    {
        colorConverter.convert(srcFormat, sourceData, dataOffset, bitsOffsetX, areaWidth, areaHeight, destFormat,
                destinationData, outputDataOffset);
    }

}
