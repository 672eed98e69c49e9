package com.belvovio.merger.internal.c.a.i.internal.psdlayers;

import com.belvovio.merger.internal.bundled.vendor.imaging.StreamContainer;
import com.belvovio.merger.internal.bundled.vendor.imaging.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.bundled.vendor.imaging.internal.casting.Operators;
import com.belvovio.merger.internal.bundled.vendor.imaging.internal.lang.ObjectUtils;
import com.belvovio.merger.internal.bundled.vendor.imaging.internal.lang.StringFormatter;
import com.belvovio.merger.internal.bundled.vendor.imaging.internal.options.OpenerSettings;
import com.belvovio.merger.internal.c.a.i.internal.psdresource.FallbackOpener;
import com.belvovio.merger.internal.c.a.i.internal.psdresource.LayerEffectsResourceHandler;
import com.belvovio.merger.internal.bundled.vendor.imaging.system.collections.Generic.List;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.Stream;

/**
 * Stores registered openers. Extensible.
 */
public final class OpenerRegistry {

    /**
     * Priority runs opposite to registration order. selectOpener scans from the last entry down,
     * so openers added later, including those added through addOpener, are tried before the
     * built-in ones. Every caller shares this one static list.
     */
    private static final List<OpenerDescriptor> openers = new List<OpenerDescriptor>(35);

    static {
        // The static block fills the list in a fixed order. Moving an entry changes which opener
        // wins when two of them accept the same data.
        openers.addItem(new com.belvovio.merger.internal.bundled.vendor.imaging.internal.psdresource.PrimaryResourceOpener());
        openers.addItem(new com.belvovio.merger.internal.bundled.vendor.imaging.internal.psdresource.SecondaryResourceOpener());
        openers.addItem(new com.belvovio.merger.internal.c.a.i.internal.psdresource.ClassicResourceLoader());
        openers.addItem(new com.belvovio.merger.internal.c.a.i.internal.psdresource.BinaryResourceLoader());
        openers.addItem(new com.belvovio.merger.internal.bundled.vendor.imaging.internal.psdresource.GeneralResourceOpener());
        openers.addItem(new com.belvovio.merger.internal.c.a.i.internal.psdresource.GdFlResourceReader());
        openers.addItem(new com.belvovio.merger.internal.c.a.i.internal.psdresource.ResourceDataLoader());
        openers.addItem(new com.belvovio.merger.internal.c.a.i.internal.psdresource.CustResourceLoader());
        openers.addItem(new com.belvovio.merger.internal.c.a.i.internal.psdresource.AdjustmentResourceHandler());
        openers.addItem(new com.belvovio.merger.internal.c.a.i.internal.psdresource.IndexedResourceReader());
        openers.addItem(new com.belvovio.merger.internal.c.a.i.internal.psdresource.ListResourceReader());
        openers.addItem(new com.belvovio.merger.internal.c.a.i.internal.psdresource.LinkResource3Handler());
        openers.addItem(new com.belvovio.merger.internal.c.a.i.internal.psdresource.LinkResource2Handler());
        openers.addItem(new com.belvovio.merger.internal.c.a.i.internal.psdresource.LinkDataSourceHandler());
        openers.addItem(new com.belvovio.merger.internal.c.a.i.internal.psdresource.PhflResourceReader());
        openers.addItem(new com.belvovio.merger.internal.c.a.i.internal.psdresource.StringBlockReader());
        openers.addItem(new com.belvovio.merger.internal.c.a.i.internal.psdresource.ByteBlockResourceLoader());
        openers.addItem(new com.belvovio.merger.internal.c.a.i.internal.psdresource.CgEdResourceLoader());
        openers.addItem(new com.belvovio.merger.internal.c.a.i.internal.psdresource.RawBlockReader());
        openers.addItem(new com.belvovio.merger.internal.c.a.i.internal.psdresource.ResourceEntryLoader());
        openers.addItem(new com.belvovio.merger.internal.c.a.i.internal.psdresource.PtFlResourceReader());
        openers.addItem(new com.belvovio.merger.internal.c.a.i.internal.psdresource.ThumbnailBlockReader());
        openers.addItem(new com.belvovio.merger.internal.c.a.i.internal.psdresource.ObjectResourceReader());
        openers.addItem(new com.belvovio.merger.internal.c.a.i.internal.psdresource.VectorMaskBlockReader());
        openers.addItem(new com.belvovio.merger.internal.c.a.i.internal.psdresource.ResourceHandleLoader());
        openers.addItem(new com.belvovio.merger.internal.c.a.i.internal.psdresource.BlobResourceReader());
        openers.addItem(new com.belvovio.merger.internal.c.a.i.internal.psdresource.MetadataBlockReader());
        openers.addItem(new com.belvovio.merger.internal.c.a.i.internal.psdresource.ObjectBlockReader());
        openers.addItem(new com.belvovio.merger.internal.c.a.i.internal.psdresource.FinalBlobResourceReader());
        openers.addItem(new com.belvovio.merger.internal.c.a.i.internal.psdresource.ContainerHeaderReader());
        openers.addItem(new com.belvovio.merger.internal.c.a.i.internal.psdresource.CustResourceLoader());
        openers.addItem(new com.belvovio.merger.internal.c.a.i.internal.psdresource.CmlsResourceLoader());
        openers.addItem(new com.belvovio.merger.internal.c.a.i.internal.psdresource.ChunkResourceReader());
        openers.addItem(new com.belvovio.merger.internal.c.a.i.internal.psdresource.TypeToolBlockReader());
        openers.addItem(new com.belvovio.merger.internal.bundled.vendor.imaging.internal.psdresource.AuxiliaryResourceOpener());
        openers.addItem(new com.belvovio.merger.internal.c.a.i.internal.psdresource.SectionDividerReader());
        openers.addItem(new com.belvovio.merger.internal.c.a.i.internal.psdresource.LayerEffectsResourceHandler());
        openers.addItem(new com.belvovio.merger.internal.c.a.i.internal.psdresource.TaggedResourceReader());
        openers.addItem(new com.belvovio.merger.internal.c.a.i.internal.psdresource.BlwhResourceLoader());
        openers.addItem(new com.belvovio.merger.internal.c.a.i.internal.psdresource.VogkResourceLoader());
        openers.addItem(new com.belvovio.merger.internal.c.a.i.internal.psdresource.PlLdResourceReader());
        openers.addItem(new com.belvovio.merger.internal.bundled.vendor.imaging.internal.psdresource.SupplementaryResourceOpener());
        openers.addItem(new com.belvovio.merger.internal.bundled.vendor.imaging.internal.psdresource.AdditionalResourceOpener());
        openers.addItem(new com.belvovio.merger.internal.c.a.i.internal.psdresource.LayerListReader());
        openers.addItem(new com.belvovio.merger.internal.c.a.i.internal.psdresource.LargeHeaderResourceReader());
        openers.addItem(new com.belvovio.merger.internal.c.a.i.internal.psdresource.SmallHeaderResourceReader());
    }

    /**
     * selectOpener returns this whenever no registered opener accepts the stream, so selection
     * never yields null.
     */
    private static final FallbackOpener fallbackOpener = new FallbackOpener();

    /**
     * Returns a list of image resource openers.
     *
     * @return The array of the image resource openers.
     */
    public static OpenerDescriptor[] getOpeners()
    {
        // Returns the openers in registration order, which is the reverse of the order
        // selectOpener tries them.
        return (OpenerDescriptor[]) (openers.toArray(new OpenerDescriptor[0]));
    }

    /**
     * Find opener by simple name. Returns Null if not found.
     *
     * @param name
     *         The opener's name.
     * @return The image resource opener.
     */
    public static OpenerDescriptor findOpenerByName(String name)
    {
        OpenerDescriptor found = null;
        // The loop walks from the end but does not stop at a match, so the last assignment comes
        // from the lowest index. When several openers share a name, the earliest registered one is
        // returned. Matching compares the name reported by the descriptor's type.
        for (int i = openers.size() - 1; i >= 0; i--)
        {
            OpenerDescriptor descriptor = openers.get_Item(i);
            if (StringFormatter.areEqual(ObjectUtils.getType(descriptor).getName(), name))
            {
                found = descriptor;
            }
        }
        return found;
    }

    /**
     * Select opener for a stream at current position. Returns the fallback opener if none matches.
     *
     * @param stream
     *         Stream at current position to select opener for.
     * @param mode
     *         Loading mode.
     * @return Compatible opener ready to load the stream.
     */
    public static OpenerDescriptor selectOpener(java.io.InputStream stream, int mode)
    {
        return selectOpener(Stream.fromJava(stream), mode);
    }

    /**
     * Select opener for a stream at current position. Returns the fallback opener if none matches.
     *
     * @param streamContainer
     *         Stream at current position to select opener for.
     * @param mode
     *         Loading mode.
     * @return Compatible opener ready to load the stream.
     */
    public static OpenerDescriptor selectOpener(Stream streamContainer, int mode)
    {
        OpenerDescriptor selected = null;
        // The container is closed in the finally block on every path, including when an opener's
        // canOpen throws.
        StreamContainer positioner = new StreamContainer(streamContainer);
        try
        {
            // Scanning from the end gives later registrations precedence. The first opener whose
            // canOpen returns true is chosen, and the rest are not asked.
            for (int i = openers.size() - 1; i >= 0; i--)
            {
                OpenerDescriptor opener = openers.get_Item(i);

                //we send the same stream position to all openers.
                positioner.seekBegin();
                
                if (opener.canOpen(positioner, mode))
                {
                    selected = opener;
                    break;
                }
            }

            // Rewinds once more after the loop, so the stream is left at the same start position
            // the openers saw, ready for the chosen opener to read.
            positioner.seekBegin();
        }
        finally
        {
            positioner.close();
        }

        return selected != null ? selected : fallbackOpener;
    }

    /**
     * <para>Load image resources from current position of a stream. Starts with looking through list of openers in the opposite registration order. Opener, that first returns true from Test function is used.</para>
     *
     * @param stream
     *         Stream at current position of image resource to be loaded.
     * @param mode
     *         Loading mode.
     * @return The image resource ready to operate.
     */
    public static LayerResource loadImage(java.io.InputStream stream, int mode)
    {
        return loadImage(Stream.fromJava(stream), mode);
    }

    /**
     * <para>Load image resources from current position of a stream. Starts with looking through list of openers in the opposite registration order. Opener, that first returns true from Test function is used.</para>
     *
     * @param streamContainer
     *         Stream at current position of image resource to be loaded.
     * @param mode
     *         Loading mode.
     * @return The image resource ready to operate.
     */
    public static LayerResource loadImage(Stream streamContainer, int mode)
    {
        LayerResource result = null;
        // selectOpener rewinds its container before returning, so the open call below reads from
        // the position canOpen was tested at.
        OpenerDescriptor opener = selectOpener(streamContainer, mode);

        if (opener != null)
        {
            // A fresh container wraps the stream for opening and is closed in the finally block
            // even if open throws.
            StreamContainer positioner = new StreamContainer(streamContainer);
            try
            {
                result = opener.open(positioner, mode);
            }
            finally
            {
                positioner.close();
            }
        }

        return result;
    }

    /**
     * Adds opener to the end of list of openers.
     *
     * @param openerDescriptor
     *         Opener descriptor to add.
     */
    public static void addOpener(OpenerDescriptor openerDescriptor)
    {
        // Null is rejected here so the scan in selectOpener never meets a null entry.
        if (openerDescriptor == null)
        {
            throw new ArgumentNullException("openerDescriptor");
        }

        // Appended entries sit at the end of the list and so are tried first by selectOpener.
        openers.addItem(openerDescriptor);
    }

    /**
     * Removes opener from list of openers.
     *
     * @param openerDescriptor
     *         Opener descriptor to remove.
     */
    public static void removeOpener(OpenerDescriptor openerDescriptor)
    {
        if (openerDescriptor == null)
        {
            throw new ArgumentNullException("openerDescriptor");
        }

        openers.removeItem(openerDescriptor);
    }

    /**
     * Removes the LayerEffectsResourceHandler opener when the default settings do not enable it.
     */
    public static void removeCurrentOpener()
    {
        // A new OpenerSettings holds the default settings, not any settings passed to
        // applyOpenerSettings.
        OpenerSettings settings = new OpenerSettings();
        final int size = openers.size();
        // The loop stops after the first removal, so the size captured before it is never used
        // against a shortened list. At most one LayerEffectsResourceHandler entry is removed.
        for (int i = 0; i < size; i++)
        {
            if (Operators.isInstance(openers.get_Item(i), LayerEffectsResourceHandler.class)) {
                if (!settings.isLayerEffectsEnabled()) {
                    openers.removeAt(i);
                    break;
                }
            }
        }
    }

    /**
     * Rebuilds the layer effects entry from the given settings; settings must not be null, since
     * isLayerEffectsEnabled is called on it.
     */
    public static void applyOpenerSettings(OpenerSettings settings) {
        for (int i = 0; i < openers.size(); i++)
        {
            // Drops the first LayerEffectsResourceHandler found; the break avoids indexing on
            // after the list has shifted.
            if (Operators.isInstance(openers.get_Item(i), LayerEffectsResourceHandler.class))
            {
                openers.removeAt(i);
                break;
            }
        }

        // When enabled, a new handler carrying the inline parsing setting is appended at the end,
        // which makes it the first opener selectOpener tries. When disabled, none is added back.
        if (settings.isLayerEffectsEnabled()) {
            LayerEffectsResourceHandler layerEffectsResourceHandler = new LayerEffectsResourceHandler();
            layerEffectsResourceHandler.setInlineParsing(settings.getInlineParsing());
            openers.addItem(layerEffectsResourceHandler);
        }
    }

    /**
     * No instances; all state and methods are static.
     */
    private OpenerRegistry() {
    }
}
