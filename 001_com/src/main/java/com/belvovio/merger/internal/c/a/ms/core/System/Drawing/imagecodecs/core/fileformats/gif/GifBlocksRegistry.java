/*
 * Keeps a process-wide list of GIF block loader descriptors and uses it to pick the loader for the
 * block at a stream's current position. Detection asks descriptors in reverse registration order,
 * so a descriptor added with registerOpener is tried before the five built-in ones and can take
 * over their blocks. loadBlockByFirstSupportedDescriptor detects first and then loads through a
 * fresh container over the same stream, relying on detection having rewound it.
 */
package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif;

import com.belvovio.merger.internal.c.a.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.ms.System.ObjectExtensions;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.StreamContainer;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.loaderdescriptors.GifApplicationExtensionLoaderDescriptor;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.loaderdescriptors.GifCommentLoaderDescriptor;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.loaderdescriptors.GifFrameLoaderDescriptor;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.loaderdescriptors.GifGraphicsControlDescriptor;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.gif.loaderdescriptors.GifPlainTextRenderingLoaderDescriptor;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.interfaces.IColorPalette;

import java.io.IOException;

public class GifBlocksRegistry {
    /**
     * Shared by every caller of the static methods; its order matters because detection walks it
     * from the end.
     */
    private static final List<IGifBlockLoaderDescriptor> blockOpenerDescriptors = new List<IGifBlockLoaderDescriptor>();

    static {
        // Built-ins are registered in this order, so detection checks plain text first and frame
        // last among them.
        blockOpenerDescriptors.addItem(new GifFrameLoaderDescriptor());
        blockOpenerDescriptors.addItem(new GifApplicationExtensionLoaderDescriptor());
        blockOpenerDescriptors.addItem(new GifCommentLoaderDescriptor());
        blockOpenerDescriptors.addItem(new GifGraphicsControlDescriptor());
        blockOpenerDescriptors.addItem(new GifPlainTextRenderingLoaderDescriptor());
    }

    public static IGifBlockLoaderDescriptor[] getRegisteredDescriptors() {
        return blockOpenerDescriptors.toArray(new IGifBlockLoaderDescriptor[0]);
    }

    /**
     * Matches on each descriptor's runtime type name. The loop runs from the end without stopping,
     * so later matches overwrite earlier ones and the earliest registered match is returned; null
     * when nothing matches.
     */
    public static IGifBlockLoaderDescriptor getFirstSupportedDescriptorByTypeName(String typeName) {
        IGifBlockLoaderDescriptor retVal = null;
        for (int i = blockOpenerDescriptors.size() - 1; i >= 0; i--) {
            IGifBlockLoaderDescriptor descriptor = blockOpenerDescriptors.get_Item(i);
            if (StringExtensions.equals(ObjectExtensions.getType(descriptor).getName(), typeName)) {
                retVal = descriptor;
            }
        }

        return retVal;
    }

    public static IGifBlockLoaderDescriptor getFirstSupportedDescriptor(Stream stream) {
        IGifBlockLoaderDescriptor retVal = null;
        StreamContainer container = new StreamContainer(stream);
        try {
            // Newest registrations are asked first, and the first that accepts the block wins.
            for (int i = blockOpenerDescriptors.size() - 1; i >= 0; i--) {
                IGifBlockLoaderDescriptor descriptor = blockOpenerDescriptors.get_Item(i);
                // canLoad may read from the container, so it is rewound before every check to let
                // each descriptor see the block from its start.
                container.seekBegin();
                if (descriptor.canLoad(container)) {
                    retVal = descriptor;
                    break;
                }
            }

            // Rewound again so the block can be loaded from its start once detection is done.
            container.seekBegin();
        } finally {
            // Disposed in finally, so the container is released even when a canLoad call throws.
            if (container != null) {
                container.dispose();
            }
        }

        return retVal;
    }

    public static IGifBlock loadBlockByFirstSupportedDescriptor(Stream stream, IColorPalette palette)
            throws IOException {
        IGifBlock retVal = null;
        // A null descriptor means no loader recognised the block, and null is returned without
        // loading.
        IGifBlockLoaderDescriptor descriptor = getFirstSupportedDescriptor(stream);
        if (descriptor != null) {
            // A new container wraps the same stream, because the one used for detection has
            // already been disposed.
            StreamContainer container = new StreamContainer(stream);
            try {
                retVal = descriptor.load(container, palette);
            } finally {
                if (container != null) {
                    container.dispose();
                }
            }
        }

        return retVal;
    }

    public static void registerOpener(IGifBlockLoaderDescriptor openerDescriptor) {
        if (openerDescriptor == null) {
            throw new ArgumentNullException("openerDescriptor");
        }

        // Appended at the end, so the new descriptor is asked before all earlier ones during
        // detection.
        blockOpenerDescriptors.addItem(openerDescriptor);
    }

    public static void unregisterOpener(IGifBlockLoaderDescriptor openerDescriptor) {
        if (openerDescriptor == null) {
            throw new ArgumentNullException("openerDescriptor");
        }

        blockOpenerDescriptors.removeItem(openerDescriptor);
    }
}
