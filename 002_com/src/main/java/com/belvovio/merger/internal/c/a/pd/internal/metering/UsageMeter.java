/*
 * Meters how much document data passes through an unlicensed session and reports the amounts to
 * UsageReporter. The private constructor registers callbacks in FunctionRegistry under string
 * keys. Each callback returns a Disposable whose wrapped Callback forwards its arguments to one of
 * the static meter or tracker functions. The trackers record weak handles to open streams, to
 * device/renderer pairs and to top-level browsing contexts. The meters read those lists to skip or
 * reduce a charge, or to add to it. All four shared lists are static, are read and changed only
 * while holding syncLock, and drop entries whose weak handle is no longer alive whenever they are
 * scanned.
 */
package com.belvovio.merger.internal.c.a.pd.internal.metering;

import com.belvovio.merger.internal.c.a.pd.internal.contexts.ContextEntry;
import com.belvovio.merger.internal.c.a.pd.internal.contexts.ContextRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.disposal.Disposables;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.LicenseManager;
import com.belvovio.merger.internal.c.a.pd.internal.html.LicenseStatus;
import com.belvovio.merger.internal.c.a.pd.internal.html.MeteredStreamCounter;
import com.belvovio.merger.internal.c.a.pd.internal.html.MimeType;
import com.belvovio.merger.internal.c.a.pd.internal.html.Url;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DocumentNode;
import com.belvovio.merger.internal.c.a.pd.internal.html.net.ResponseMessage;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.Device;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.Renderer;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.RendererBase;
import com.belvovio.merger.internal.c.a.pd.internal.util.EditableTuple;
import com.belvovio.merger.internal.c.a.pd.internal.util.EditableTuple3;
import com.belvovio.merger.internal.c.a.pd.internal.util.EditableTuple4;
import com.belvovio.merger.internal.c.a.pd.internal.util.FunctionRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.functions.MethodInvoker;
import com.belvovio.merger.internal.c.a.pd.internal.functions.MethodInvoker3;
import com.belvovio.merger.internal.c.a.pd.internal.functions.MethodInvoker4;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertySetter3;
import com.belvovio.merger.internal.c.a.pd.internal.usage.MeteringSettings;
import com.belvovio.merger.internal.c.a.pd.internal.usage.UsageReporter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.StreamWriter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Callback;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.operators.Operators;
import com.belvovio.merger.internal.c.a.pd.internal.references.WeakHandle;

/**
 * Singleton that wires the static metering functions into FunctionRegistry; the registration
 * happens once, when getInstance first builds the instance.
 */
public class UsageMeter
{
    
    /**
     * One entry per top-level browsing context that has loaded content: a weak handle to the root
     * context, the megabytes charged against it, and a flag set once streamMeter has deducted that
     * amount from a stream size.
     */
    private static final GenericList<EditableTuple3<WeakHandle, Double, Boolean>> contextLoads = new GenericList<EditableTuple3<WeakHandle, Double, Boolean>>();
    /**
     * Pairs of weak handles to a Device and the Renderer or RendererBase attached to it, so
     * renderMeter can find the renderer for a device and test whether metering applies to it.
     */
    private static GenericList<EditableTuple<WeakHandle, WeakHandle>> rendererPairs = new GenericList<EditableTuple<WeakHandle, WeakHandle>>();
    /**
     * Streams registered by streamOpenTracker; streamMeter removes a stream from here and returns
     * without reporting the first time it sees it.
     */
    private static final GenericList<WeakHandle> openStreams = new GenericList<WeakHandle>();
    /**
     * Root browsing contexts recorded by contextLoadTracker; while a root is listed,
     * contextSizeMeter and streamSizeMeter return without charging loads under it.
     */
    private static final GenericList<WeakHandle> trackedContexts = new GenericList<WeakHandle>();
    
    private static UsageMeter instance;
    /**
     * Guards the lazy creation of the instance and every read or change of the four static lists.
     */
    private static Object syncLock = new Object();
    
    /**
     * Double-checked creation: the outer test avoids taking the lock once the instance exists, and
     * the inner test stops two threads that both saw null from each running the constructor.
     */
    public static UsageMeter getInstance()
    {
        if (instance == null)
        {
            synchronized (syncLock)
            {
                // Creating the instance runs the constructor, which registers every callback; the
                // re-check under the lock keeps those registrations from happening twice.
                if (instance == null)
                    instance = new UsageMeter();
            }
        }
        
        return instance;
    }
    
    /**
     * Returns zero directly; it does not consult the lists or the reported amounts.
     */
    public final long getUsage()
    {
        return 0;
    }
    
    /**
     * Divisor that turns byte counts into megabytes; for example 5,242,880 bytes becomes 5.0.
     */
    private static final double bytesPerMegabyte = 1024d * 1024d;
    // Decides whether usage is metered for the given source object or document
    private static MethodInvoker<Object, DocumentNode, Boolean> shouldMeter =
            new MethodInvoker<Object, DocumentNode, Boolean>()
            {
                @Override
                public Boolean invoke(Object funcSource, DocumentNode context)
                {
                    // A hash is excluded from metering when ContextRegistry holds an entry for it
                    // whose value is the Integer 2; a missing entry or any other value counts as
                    // not excluded.
                    PropertyGetter<Integer, Boolean> isTracked = new PropertyGetter<Integer, Boolean>()
                    {
                        @Override
                        public Boolean get(Integer hash)
                        {
                            ContextEntry entry = (ContextEntry) ContextRegistry.getInstance().find(hash.intValue());
                            if (entry != null && ((Integer) entry.value).intValue() == 2)
                            {
                                return true;
                            }
                            return false;
                        }
                    };
                    
                    // A licensed status turns metering off before any registry lookup happens.
                    if (LicenseManager.getStatus() == LicenseStatus.Licensed) return false;
                    // Both the document's own hash and its browsing context's hash are checked, so
                    // excluding either one exempts the document. With a null document, the
                    // function source's hash is tested instead. Only when neither is excluded does
                    // the MeteringSettings mode decide, and only mode 1 meters.
                    if (context != null
                            && (isTracked.get(context.hashCode()) || isTracked.get(context.getBrowsingContext().hashCode())))
                        return false;
                    else if (funcSource != null && isTracked.get(funcSource.hashCode()))
                        return false;
                    else if (MeteringSettings.getMode() == 1) return true;
                    else
                        return false;
                }
            };
    
    /**
     * Meters a single document written to a stream: it wraps the document in a one-element array
     * and hands it to streamMeter, unless shouldMeter rejects the document.
     */
    private static final PropertySetter<DocumentNode, Stream> documentStreamMeter =
            new PropertySetter<DocumentNode, Stream>()
            {
                @Override
                public void set(DocumentNode context, Stream stream)
                {
                    if (!shouldMeter.invoke(null, context)) return;
                    streamMeter.set(new DocumentNode[] { context }, stream);
                }
            };
    /**
     * Decides from the device's registered renderer whether to meter, then charges the stream size
     * through streamMeter for every document rendered.
     */
    private static final PropertySetter3<DocumentNode[], Stream, Device> renderMeter =
            new PropertySetter3<DocumentNode[], Stream, Device>()
            {
                @Override
                public void set(DocumentNode[] context, Stream stream, Device device)
                {
                    boolean meter = false;
                    synchronized (syncLock)
                    {
                        // The scan runs backward so that removeAt(i) does not shift entries that
                        // are still to be visited.
                        for (int i = rendererPairs.size() - 1; i >= 0; i--)
                        {
                            EditableTuple<WeakHandle, WeakHandle> pair = rendererPairs.get_Item(i);
                            // A pair is dropped as soon as either the device or the renderer has
                            // been collected, unlike the trackers, which test only the device.
                            if (!pair.getFirst().isAlive() || !pair.getSecond().isAlive())
                            {
                                rendererPairs.removeAt(i);
                                continue;
                            }
                            
                            if (!device.equals(pair.getFirst().getTarget())) continue;
                            
                            Object funcSource = pair.getSecond().getTarget();
                            if (funcSource == null) continue;
                            // Each matching pair overwrites meter. Because the loop runs from the
                            // end, the pair with the lowest index decides. With no matching pair,
                            // meter stays false and nothing is charged.
                            meter = shouldMeter.invoke(funcSource, null);
                        }
                        
                        // Returning inside the synchronized block releases the lock; the
                        // streamMeter call below runs outside it and takes the lock itself.
                        if (!meter) return;
                    }
                    
                    streamMeter.set(context, stream);
                }
            };
    /**
     * Core stream charge: converts the stream size to megabytes and subtracts any context loads
     * already charged for the same documents. It reports the remainder only if it is positive.
     */
    private static final PropertySetter<DocumentNode[], Stream> streamMeter =
            new PropertySetter<DocumentNode[], Stream>()
            {
                @Override
                public void set(DocumentNode[] context, Stream stream)
                {
                    @SuppressWarnings("null")
                    MeteredStreamCounter cunter = Operators.<MeteredStreamCounter> tryCast(stream,
                            MeteredStreamCounter.class);
                    // A MeteredStreamCounter supplies its calculated length; any other stream
                    // supplies getLength; a null stream counts as 0 bytes. For example, a plain
                    // 3,145,728-byte stream gives 3.0 MB.
                    double megabytes = (cunter == null ? stream != null ? stream.getLength() : 0L : cunter
                            .getCalculatedLength()) / bytesPerMegabyte;
                    // Zero or negative sizes end here, which also ensures stream is non-null for
                    // the equals calls below.
                    if (megabytes <= 0) return;
                    synchronized (syncLock)
                    {
                        // If the stream was registered by streamOpenTracker, its handle is removed
                        // and the method returns without reporting, so that first pass is not
                        // charged. A later call for the same stream is charged normally.
                        for (int i = openStreams.size() - 1; i >= 0; i--)
                        {
                            WeakHandle wHandle = openStreams.get_Item(i);
                            if (wHandle.isAlive())
                            {
                                if (stream.equals(wHandle.getTarget()))
                                {
                                    openStreams.removeAt(i);
                                    return;
                                }
                            } else
                            {
                                openStreams.removeAt(i);
                                continue;
                            }
                        }
                        
                        // Each live load entry not yet deducted is compared with the root context
                        // of every document, so one stream can absorb the loads of several
                        // documents.
                        for (int i = contextLoads.size() - 1; i >= 0; i--)
                        {
                            EditableTuple3<WeakHandle, Double, Boolean> entry = contextLoads.get_Item(i);
                            if (!entry.getFirst().isAlive())
                            {
                                contextLoads.removeAt(i);
                                continue;
                            }
                            
                            // The flag keeps a load from being subtracted twice; streamSizeMeter
                            // resets it to false when it records a new size.
                            if (entry.getThird().booleanValue() == true) continue;
                            
                            for (DocumentNode cxt : context)
                            {                                
                                BrowsingContext cxt2 = cxt.getBrowsingContext();
                                
                                BrowsingContext cxt3 = cxt2;
                                // Climbs the parent chain to the top-level context, because load
                                // entries are keyed by root contexts only.
                                while (cxt3.getParent() != null)
                                    cxt3 = cxt3.getParent();
                                
                                if (cxt3.equals(entry.getFirst().getTarget()))
                                {
                                    // Example: a 10 MB stream whose document's root already has 4
                                    // MB charged reports 6 MB; with 12 MB charged, the result is
                                    // negative and nothing is reported.
                                    megabytes -= entry.getSecond().doubleValue();
                                    entry.setThird(true);
                                    break;
                                }
                            }
                        }
                    }
                    // Reports the remaining megabytes only when the deductions have left a
                    // positive amount.
                    if (megabytes > 0)
                        UsageReporter.getInstance().report(megabytes);
                }
            };
    
    /**
     * Adapts a stream to contextSizeMeter by passing its length in bytes; the stream must be
     * non-null.
     */
    private static final PropertySetter3<DocumentNode, BrowsingContext, Stream> contextStreamMeter =
            new PropertySetter3<DocumentNode, BrowsingContext, Stream>()
            {
                @Override
                public void set(DocumentNode context, BrowsingContext cxt, Stream stream)
                {
                    contextSizeMeter.set(context, cxt, stream.getLength());
                }
            };
    
    /**
     * Adapts a byte array to contextSizeMeter by passing its length; an empty array leads to no
     * charge because the size test there rejects 0 MB.
     */
    private static final PropertySetter3<DocumentNode, BrowsingContext, byte[]> contextBytesMeter =
            new PropertySetter3<DocumentNode, BrowsingContext, byte[]>()
            {
                @Override
                public void set(DocumentNode context, BrowsingContext cxt, byte[] bytes)
                {
                    contextSizeMeter.set(context, cxt, Long.valueOf(bytes.length));
                }
            };
    
    /**
     * Fills items 2 to 4 of the tuple from the response in item 1: the request URI, the
     * content-type media type, and the content bytes. It then meters those bytes against the
     * context's active document. Item 1 must carry a request and a content-type header.
     */
    private static final PropertySetter<BrowsingContext, EditableTuple4<ResponseMessage, Url, MimeType, byte[]>> responseCacheLoader =
            new PropertySetter<BrowsingContext, EditableTuple4<ResponseMessage, Url, MimeType, byte[]>>()
            {
                @Override
                public void set(BrowsingContext cxt, EditableTuple4<ResponseMessage, Url, MimeType, byte[]> responseData)
                {
                    responseData.setItem2(responseData.getItem1().getRequest().getRequestUri());
                    responseData.setItem3(responseData.getItem1().getHeaders().getContentType().getMediaType());
                    // A response without content yields an empty array, so the tuple always holds
                    // bytes and the metering step sees a zero length.
                    responseData.setItem4(responseData.getItem1().getContent() == null ? new byte[0] : responseData
                            .getItem1().getContent().readAsByteArray());
                    // The caller gets the URI, media type and bytes back through the same tuple,
                    // because the setters modify it in place.
                    contextBytesMeter.set(cxt.getActiveDocument(), cxt, responseData.getItem4());
                }
            };
    
    /**
     * Charges a load of the given byte length to the root browsing context. It adds the megabytes
     * to that root's running total and reports them, then reports extra charge units once the
     * total grows past the threshold.
     */
    private static final PropertySetter3<DocumentNode, BrowsingContext, Long> contextSizeMeter =
            new PropertySetter3<DocumentNode, BrowsingContext, Long>()
            {
                @Override
                public void set(DocumentNode context, BrowsingContext cxt, Long length)
                {
                    if (!shouldMeter.invoke(null, context)) return;
                    
                    // For example, 10,485,760 bytes gives 10.0 MB; a length of zero returns on the
                    // next line without touching any list.
                    double megabytes = length.longValue() / bytesPerMegabyte;
                    if (megabytes <= 0) return;
                    
                    BrowsingContext cxt2 = cxt;
                    // Loads in nested contexts are summed under their top-level ancestor.
                    while (cxt2.getParent() != null)
                        cxt2 = cxt2.getParent();
                    
                    double previousMegabytes = 0d;
                    synchronized (syncLock)

                    {
                        for (int i = trackedContexts.size() - 1; i >= 0; i--)
                        {
                            WeakHandle wHandle = trackedContexts.get_Item(i);
                            if (wHandle.isAlive())
                            {
                                // A root recorded by contextLoadTracker is not charged here at
                                // all; the early return also skips the report below.
                                if (cxt2.equals(wHandle.getTarget())) return;
                            } else

                                trackedContexts.removeAt(i);
                        }
                        
                        boolean updated = false;
                        // previousMegabytes captures the total before this load, and the stored
                        // total grows by this load. A root with no live entry gets a fresh entry
                        // below, starting from this load alone.
                        for (int i = contextLoads.size() - 1; i >= 0; i--)
                        {
                            EditableTuple3<WeakHandle, Double, Boolean> entry = contextLoads.get_Item(i);
                            if (entry.getFirst().isAlive())
                            {
                                if (cxt2.equals(entry.getFirst().getTarget()))
                                {
                                    previousMegabytes = entry.getSecond().doubleValue();
                                    entry.setSecond(Double.valueOf(entry.getSecond().doubleValue() + megabytes));
                                    updated = true;
                                }
                            } else

                                contextLoads.removeAt(i);
                        }
                        
                        // New entries start with the deducted flag false, so the next streamMeter
                        // call for a document under this root can subtract them.
                        if (!updated)
                            contextLoads.addItem(new EditableTuple3<WeakHandle, Double, Boolean>(
                                    new WeakHandle<BrowsingContext>(cxt2), megabytes, false));
                    }
                    // The megabytes of this load are always reported once the root is known not to
                    // be tracked, independent of the extra-charge calculation below.
                    UsageReporter.getInstance().report(megabytes);
                    
                    // Totals under 20 MB stop here, and sizeToCharge returns 0 for any total under
                    // 40 MB anyway.
                    if (previousMegabytes + megabytes < 20d) return;
                    
                    Long oldCharge = sizeToCharge.get(previousMegabytes);
                    // Charges only the growth in extra units. For example, going from 15 MB to 25
                    // MB gives sizeToCharge(25) − sizeToCharge(15) = 0 − 0, so nothing extra is
                    // reported. Going from 35 MB to 45 MB gives the scaled value for 45 MB minus
                    // 0.
                    Long charge = sizeToCharge.get(previousMegabytes + megabytes) - oldCharge;
                    
                    if (charge > 0) UsageReporter.getInstance().report(charge.longValue());
                }
            };
    
    /**
     * Records a stream's full size for a top-level context, replacing any earlier size stored for
     * it. It reports a single unit when the charge comparison below grows.
     */
    private static final PropertySetter3<DocumentNode, BrowsingContext, Stream> streamSizeMeter =
            new PropertySetter3<DocumentNode, BrowsingContext, Stream>()
            {
                @Override
                public void set(DocumentNode context, BrowsingContext cxt, Stream stream)
                {
                    if (!shouldMeter.invoke(null, context)) return;

                    // Only top-level contexts are handled; calls for nested contexts return
                    // without any charge.
                    if (cxt.getParent() != null) return;
                    
                    double megS = stream.getLength() / bytesPerMegabyte;
                    // A negative stream length is clamped to 0 MB; unlike contextSizeMeter, a zero
                    // size still records an entry.
                    if (megS < 0d) megS = 0d;
                    
                    double previousMegabytes = 0d;
                    synchronized (syncLock)

                    {
                        for (int i = trackedContexts.size() - 1; i >= 0; i--)
                        {
                            WeakHandle wHandle = trackedContexts.get_Item(i);
                            if (wHandle.isAlive())
                            {
                                if (cxt.equals(wHandle.getTarget())) return;
                            } else

                                trackedContexts.removeAt(i);
                        }
                        
                        boolean updated = false;
                        for (int i = contextLoads.size() - 1; i >= 0; i--)
                        {
                            EditableTuple3<WeakHandle, Double, Boolean> entry = contextLoads.get_Item(i);
                            if (entry.getFirst().isAlive())
                            {
                                if (cxt.equals(entry.getFirst().getTarget()))
                                {
                                    previousMegabytes = entry.getSecond().doubleValue();
                                    // The stored size is replaced rather than added to, and the
                                    // deducted flag is cleared, so streamMeter may subtract the
                                    // new size again.
                                    entry.setSecond(Double.valueOf(megS));
                                    entry.setThird(false);
                                    updated = true;
                                }
                            } else

                                contextLoads.removeAt(i);
                        }
                        
                        if (!updated)
                            contextLoads.addItem(new EditableTuple3<WeakHandle, Double, Boolean>(
                                    new WeakHandle<BrowsingContext>(cxt), megS, false));
                    }
                    
                    Long oldCharge = sizeToCharge.get(previousMegabytes);
                    // Compares the unit charge for the old size with the charges for the
                    // difference and the new size plus one. For example, with no previous entry
                    // and a 10 MB stream: oldCharge = 0 and charge = 0 + 0 + 1, so one unit is
                    // reported.
                    Long charge = sizeToCharge.get(previousMegabytes - megS) + sizeToCharge.get(megS) + 1;
                    
                    if (charge > oldCharge)
                    {
                        // Reports exactly one unit, whatever the size of the difference between
                        // the two charges.
                        UsageReporter.getInstance().report(1L);
                    }
                }
            };
    
    // Extra charge units for a load size in megabytes; nothing below 40
    private static final PropertyGetter<Double, Long> sizeToCharge = new PropertyGetter<Double, Long>()
    {
        @Override
        public Long get(Double megabytes)
        {
            // For example, 39.9 MB returns 0, so every total under 40 MB carries no extra units.
            if (megabytes < 40d) return 0L;
            // Scales the megabytes above 20 in steps of 20 through Operators.scaleToLong with 14
            // as its second argument. For example, 50 MB passes 1.5 before scaling.
            return Operators.scaleToLong((megabytes - 20d) / 20d, 14);
        }
    };
    
    /**
     * Registers a load's top-level context as tracked, exempting it from contextSizeMeter and
     * streamSizeMeter. The result tuple's first item reports whether it was newly added.
     */
    private static final PropertySetter<EditableTuple<Boolean, long[]>, BrowsingContext> contextLoadTracker =
            new PropertySetter<EditableTuple<Boolean, long[]>, BrowsingContext>()
            {
                @Override
                public void set(EditableTuple<Boolean, long[]> result, BrowsingContext context)
                {
                    BrowsingContext cxt2 = context;
                    while (cxt2.getParent() != null)
                        cxt2 = cxt2.getParent();
                    
                    // Defaults to true, meaning a new registration; it is set to false only when
                    // the root is already listed.
                    result.setFirst(true);
                    
                    synchronized (syncLock)

                    {
                        for (int i = trackedContexts.size() - 1; i >= 0; i--)
                        {
                            WeakHandle wHandle = trackedContexts.get_Item(i);
                            if (wHandle.isAlive())
                            {
                                if (cxt2.equals(wHandle.getTarget()))
                                {
                                    // An already tracked root is not added again, so each live
                                    // root appears at most once in trackedContexts.
                                    result.setFirst(false);
                                    return;
                                }
                            } else

                                trackedContexts.removeAt(i);
                        }
                        // Only a weak handle is stored, so a tracked root that is collected
                        // disappears on the next scan without an unload call.
                        trackedContexts.addItem(new WeakHandle(cxt2));
                    }
                }
            };
    
    /**
     * Removes the top-level ancestor of the context from trackedContexts so that its later loads
     * are charged again.
     */
    private static final PropertySetter<Long, BrowsingContext> contextUnloadTracker =
            new PropertySetter<Long, BrowsingContext>()
            {
                @Override
                public void set(Long memoryBytes, BrowsingContext context)
                {
                    BrowsingContext cxt2 = context;
                    while (cxt2.getParent() != null)
                        cxt2 = cxt2.getParent();
                    
                    synchronized (syncLock)

                    {
                        for (int i = trackedContexts.size() - 1; i >= 0; i--)
                        {
                            WeakHandle wHandle = trackedContexts.get_Item(i);
                            if (wHandle.isAlive())
                            {
                                // Every live handle for the same root is removed, and dead handles
                                // are cleared in the same pass.
                                if (cxt2.equals(wHandle.getTarget())) trackedContexts.removeAt(i);
                            } else

                                trackedContexts.removeAt(i);
                        }
                    }
                }
            };
    
    /**
     * Records a stream so that the next streamMeter call for it is skipped instead of charged.
     */
    private static final PropertySetter3<Boolean, Boolean, Stream> streamOpenTracker =
            new PropertySetter3<Boolean, Boolean, Stream>()
            {
                @Override
                public void set(Boolean attach, Boolean downlevel, Stream stream)
                {
                    synchronized (syncLock)

                    {
                        for (int i = openStreams.size() - 1; i >= 0; i--)
                        {
                            WeakHandle wHandle = openStreams.get_Item(i);
                            if (!wHandle.isAlive()) openStreams.removeAt(i);
                        }
                        // The stream is appended without a duplicate check, so registering it
                        // twice needs two streamMeter passes before it is charged.
                        openStreams.addItem(new WeakHandle(stream));
                    }
                }
            };
    
    /**
     * Links a device to a Renderer so that renderMeter can ask shouldMeter about that renderer
     * when the device's output is metered.
     */
    private static final PropertySetter<Device, Renderer> rendererTracker =
            new PropertySetter<Device, Renderer>()
            {
                @Override
                public void set(Device device, Renderer renderer)
                {
                    synchronized (syncLock)

                    {
                        for (int i = rendererPairs.size() - 1; i >= 0; i--)
                        {
                            EditableTuple<WeakHandle, WeakHandle> pair = rendererPairs.get_Item(i);
                            // Pruning tests only the device handle; pairs whose renderer has died
                            // are removed later, by renderMeter.
                            if (!pair.getFirst().isAlive()) rendererPairs.removeAt(i);
                        }
                        rendererPairs.add(new EditableTuple<WeakHandle, WeakHandle>(new WeakHandle(device),
                                new WeakHandle(renderer)));
                    }
                }
            };
    
    /**
     * Same linking as rendererTracker, but for a RendererBase.
     */
    private static PropertySetter<Device, RendererBase> rendererBaseTracker =
            new PropertySetter<Device, RendererBase>()
            {
                @Override
                public void set(Device device, RendererBase renderer)
                {
                    synchronized (syncLock)

                    {
                        for (int i = rendererPairs.size() - 1; i >= 0; i--)
                        {
                            EditableTuple<WeakHandle, WeakHandle> pair = rendererPairs.get_Item(i);
                            if (!pair.getFirst().isAlive()) rendererPairs.removeAt(i);
                        }
                        rendererPairs.addItem(new EditableTuple<WeakHandle, WeakHandle>(new WeakHandle(device),
                                new WeakHandle(renderer)));
                    }
                }
            };
    
    /**
     * Runs once, through getInstance. Each registration stores, under a string key, a function
     * that takes the caller's arguments and returns a Disposable built with Disposables.wrap. The
     * metering call sits in the wrapped Callback rather than running when the function is invoked.
     */
    private UsageMeter()
    {
        // A document written to a stream is metered through documentStreamMeter.
        FunctionRegistry.register("Func3<Document, Stream, IDisposable>",
                new MethodInvoker<DocumentNode, Stream, Disposable>()
                {
                    @Override
                    public Disposable invoke(final DocumentNode document, final Stream stream)
                    {
                        // The arguments are captured as final locals so that the callback can run
                        // the meter after this method has returned.
                        return Disposables.wrap(new Callback()
                        {
                            @Override
                            @SuppressWarnings("null")
                            public void invoke(Object v)
                            {
                                documentStreamMeter.set(document, stream);
                            }
                        });
                    }
                });
        // Rendering of one document to a device is metered through renderMeter, which first checks
        // the renderer registered for that device.
        FunctionRegistry.register("Func4<Document, Stream, IDevice, IDisposable>",
                new MethodInvoker3<DocumentNode, Stream, Device, Disposable>()
                {
                    @Override
                    public Disposable invoke(final DocumentNode document, final Stream stream, final Device device)
                    {
                        return Disposables.wrap(new Callback()
                        {
                            @Override
                            @SuppressWarnings("null")
                            public void invoke(Object v)
                            {
                                renderMeter.set(new DocumentNode[] { document }, stream, device);
                            }
                        });
                    }
                });
        // The list is copied into an array at callback time, so documents added to it before then
        // are included.
        FunctionRegistry.register("Func4<List<Document>, Stream, IDevice, IDisposable>",
                new MethodInvoker3<GenericList<DocumentNode>, Stream, Device, Disposable>()
                {
                    @Override
                    public Disposable invoke(final GenericList<DocumentNode> documentList, final Stream stream,
                            final Device device)
                    {
                        return Disposables.wrap(new Callback()
                        {
                            @Override
                            @SuppressWarnings("null")
                            public void invoke(Object v)
                            {
                                renderMeter.set(documentList.toArray(new DocumentNode[0]), stream, device);
                            }
                        });
                    }
                });
        // The two Func5 keys differ only in their suffix. This one forwards to contextStreamMeter,
        // which adds the stream length to its context's total. The Int16 key forwards to
        // streamSizeMeter, which replaces the stored size. The Boolean argument is not passed on
        // by either.
        FunctionRegistry.register(
                "Func5<Document, BrowsingContext, Stream, Boolean, IDisposable>.System.Int32",
                new MethodInvoker4<DocumentNode, BrowsingContext, Stream, Boolean, Disposable>()
                {
                    @Override
                    public Disposable invoke(final DocumentNode document, final BrowsingContext context,
                            final Stream stream, final Boolean a)
                    {
                        return Disposables.wrap(new Callback()
                        {
                            @Override
                            @SuppressWarnings("null")
                            public void invoke(Object v)
                            {
                                contextStreamMeter.set(document, context, stream);
                            }
                        });
                    }
                });
        
        // A StreamWriter is metered through the stream underneath it, which is read when the
        // callback runs.
        FunctionRegistry.register("Func3<Document, StreamWriter, IDisposable>",
                new MethodInvoker<DocumentNode, StreamWriter, Disposable>()
                {
                    @Override
                    public Disposable invoke(final DocumentNode document, final StreamWriter sWriter)
                    {
                        return Disposables.wrap(new Callback()
                        {
                            @Override
                            public void invoke(Object v)
                            {
                                documentStreamMeter.set(document, sWriter.getBaseStream());
                            }
                        });
                    }
                });        
        // Registers the stream with streamOpenTracker so that its first metering pass is skipped;
        // the two Boolean flags are passed through.
        FunctionRegistry.register("Func4<Boolean, Boolean, Stream, IDisposable>",
                new MethodInvoker3<Boolean, Boolean, Stream, Disposable>()
                {
                    @Override
                    public Disposable invoke(final Boolean attach, final Boolean downlevel, final Stream stream)
                    {
                        return Disposables.wrap(new Callback()
                        {
                            @Override
                            public void invoke(Object v)
                            {
                                streamOpenTracker.set(attach, downlevel, stream);
                            }
                        });
                    }
                });
        // Pairs a device with a Renderer for later lookup by renderMeter.
        FunctionRegistry.register("Func3<IDevice, Renderer, IDisposable>",
                new MethodInvoker<Device, Renderer, Disposable>()
                {
                    @Override
                    public Disposable invoke(final Device device, final Renderer renderer)
                    {
                        return Disposables.wrap(new Callback()
                        {
                            @Override
                            public void invoke(Object v)
                            {
                                rendererTracker.set(device, renderer);
                            }
                        });
                    }
                });
        // Pairs a device with a RendererBase, handled the same way as the Renderer case.
        FunctionRegistry.register("Func3<IDevice, RendererBase, IDisposable>",
                new MethodInvoker<Device, RendererBase, Disposable>()
                {
                    @Override
                    public Disposable invoke(final Device device, final RendererBase renderer)
                    {
                        return Disposables.wrap(new Callback()
                        {
                            @Override
                            public void invoke(Object v)
                            {
                                rendererBaseTracker.set(device, renderer);
                            }
                        });
                    }
                });
        // Raw bytes loaded into a browsing context are charged by their length through
        // contextSizeMeter.
        FunctionRegistry.register("Func4<Document, BrowsingContext, byte[], IDisposable>",
                new MethodInvoker3<DocumentNode, BrowsingContext, byte[], Disposable>()
                {
                    @Override
                    public Disposable invoke(final DocumentNode document, final BrowsingContext cxt, final byte[] bytes)
                    {
                        return Disposables.wrap(new Callback()
                        {
                            @Override
                            public void invoke(Object v)
                            {
                                contextBytesMeter.set(document, cxt, bytes);
                            }
                        });
                    }
                });
        // The caller passes a tuple holding a response message; when the callback runs,
        // responseCacheLoader fills in the rest of the tuple and meters the content.
        FunctionRegistry
                .register(
                        "Func3<BrowsingContext, EditableTuple4<ResponseMessage, Url, MimeType, byte[]>, IDisposable>",
                        new MethodInvoker<BrowsingContext, EditableTuple4<ResponseMessage, Url, MimeType, byte[]>, Disposable>()
                        {
                            @Override
                            public Disposable invoke(
                                    final BrowsingContext cxt,
                                    final EditableTuple4<ResponseMessage, Url, MimeType, byte[]> editableTuple4OfResponseMessageUrlMimeTypeByte)
                            {
                                return Disposables.wrap(new Callback()
                                {
                                    @Override
                                    public void invoke(Object v)
                                    {
                                        responseCacheLoader.set(cxt, editableTuple4OfResponseMessageUrlMimeTypeByte);
                                    }
                                });
                            }
                        });
        
        // Routes to streamSizeMeter, which applies only to top-level contexts and replaces the
        // stored size for that context.
        FunctionRegistry.register(
                "Func5<Document, BrowsingContext, Stream, Boolean, IDisposable>.System.Int16",
                new MethodInvoker4<DocumentNode, BrowsingContext, Stream, Boolean, Disposable>()
                {
                    @Override
                    public Disposable invoke(final DocumentNode document, final BrowsingContext context,
                            final Stream stream, final Boolean a)
                    {
                        return Disposables.wrap(new Callback()
                        {
                            @Override
                            @SuppressWarnings("null")
                            public void invoke(Object v)
                            {
                                streamSizeMeter.set(document, context, stream);
                            }
                        });
                    }
                });          
        // Marks the load's root context as tracked; the caller reads whether it was new from the
        // first item of the tuple.
        FunctionRegistry.register("Func3<EditableTuple<Boolean, long[]>, BrowsingContext, IDisposable>",
                new MethodInvoker<EditableTuple<Boolean, long[]>, BrowsingContext, Disposable>()
                {
                    @Override
                    public Disposable invoke(final EditableTuple<Boolean, long[]> result, final BrowsingContext context)
                    {
                        return Disposables.wrap(new Callback()
                        {
                            @Override
                            public void invoke(Object v)
                            {
                                contextLoadTracker.set(result, context);
                            }
                        });
                    }
                });
        // Unpacks the tuple into the byte count and the context, and passes both to
        // contextUnloadTracker, which untracks the context's root.
        FunctionRegistry.register("Func2<EditableTuple<Long, BrowsingContext>, IDisposable>",
                new PropertyGetter<EditableTuple<Long, BrowsingContext>, Disposable>()
                {
                    @Override
                    public Disposable get(final EditableTuple<Long, BrowsingContext> result)
                    {
                        return Disposables.wrap(new Callback()
                        {
                            @Override
                            public void invoke(Object v)
                            {
                                contextUnloadTracker.set(result.getFirst(), result.getSecond());
                            }
                        });
                    }
                });
                
    }
}
