package com.belvovio.merger.internal.c.a.i.internal.psdlayers;

import com.belvovio.merger.internal.bundled.vendor.imaging.coreexceptions.imageformats.PsdImageException;
import com.belvovio.merger.internal.bundled.vendor.imaging.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.bundled.vendor.imaging.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.bundled.vendor.imaging.internal.errors.InvalidLayerOperationException;
import com.belvovio.merger.internal.bundled.vendor.imaging.internal.lang.DxfCodes;
import com.belvovio.merger.internal.psd.links.PsdImage;

/**
 * Class helper to validate some input params.
 */
public final class LayerValidator {
    /**
     * Checks if folder has valid container.
     *
     * @param folder
     *         LayerFolder to check.
     * @param psdImage
     *         PsdImage to check.
     */
    public static void ensureFolderOwnedBy(LayerFolder folder, PsdImage psdImage) {
        if (folder == null) {
            throw new ArgumentNullException("folder");
        }

        // Ownership is compared by reference, not by id.
        if (folder.getContainer() != psdImage) {
            throw new PsdImageException("The layer container is not equal to the current PsdImage.");
        }
    }

    /**
     * Checks whether you can add a new layer to the PsdImage without corrupting family data in PSD image.
     *
     * @param newLayer
     *         The new layer object to insert.
     * @param psdImage
     *         The current PsdImage instance.
     */
    public static void ensureNotInImage(Layer newLayer, PsdImage psdImage) {
        if (newLayer == null) {
            throw new ArgumentNullException("newLayer");
        }

        // Only layers already in this image are checked, and only against top-level entries, since
        // indexOf skips nested layers. A layer from another image passes and is moved out of it by
        // insertLayers.
        if (newLayer.getContainer() == psdImage) {
            int index = new LayerCollection(psdImage).indexOf(newLayer);
            if (index >= 0) {
                throw new InvalidLayerOperationException((("This layer already exists in the current PsdImage at index " + DxfCodes.toText(index)) + "."));
            }
        }
    }

    /**
     * Checks the index regarding of layer count.
     *
     * @param index
     *         The index to check.
     * @param layersCount
     *         The absolute layers count.
     */
    public static void checkIndex(int index, int layersCount) {
        // An index equal to layersCount is allowed so callers can append.
        if (index < 0 || index > layersCount) {
            throw new ArgumentOutOfRangeException("index", index, ("The index value can't be greater than the count of layers or lower than 0. The layers count is " + DxfCodes.toText(layersCount)));
        }
    }

    private LayerValidator() {
    }
}
