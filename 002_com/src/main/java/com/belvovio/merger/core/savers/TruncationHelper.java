/*
 * Cuts lists of processed streams, TIFF frames and page outputs to their first three items when
 * the process is unlicensed, removing from the end so earlier indexes stay put.
 */
package com.belvovio.merger.core.savers;

import com.belvovio.merger.core.internaldomain.ProcessedStream;
import com.belvovio.merger.core.internaldomain.preview.PageOutput;
import com.belvovio.merger.internal.c.a.i.fileformats.tiff.TiffImage;
import com.belvovio.merger.licensing.License;

import java.util.List;

public class TruncationHelper {

    public static void trimItems(List<ProcessedStream> processedItems) {
        if (!License.isLicensed() && processedItems.size() > 3) {
            for (int i = processedItems.size() - 1; i >= 3; --i) {
                // i is an int, so this calls List.remove(int) and removes by position.
                processedItems.remove(i);
            }
        }
    }

    public static void trimFrames(TiffImage tiffImage) {
        if (!License.isLicensed() && tiffImage.getFrames().length > 3) {
            // The frame count is read once at the start; frames are removed from the last index
            // down to 3.
            for (int i = tiffImage.getFrames().length - 1; i >= 3; --i) {
                tiffImage.removeFrame(i);
            }
        }
    }

    public static void trimEntries(List<PageOutput> imageEntries) {
        if (!License.isLicensed() && imageEntries.size() > 3) {
            for (int i = imageEntries.size() - 1; i >= 3; --i) {
                imageEntries.remove(i);
            }
        }
    }
}
