/*
 * Runs one decompose session over a raster image: a single first decompose, then any number of
 * improvements with new items. Every run goes through one shared worker, which the stream
 * constructor loads or ensureWorker builds on first use from the source and context. The state
 * moves from STATE_NEW to STATE_STARTED to STATE_LAUNCHED; decompose needs NEW, and improve needs
 * LAUNCHED. Synchronous calls pass a non-cancelable token, while the async variants wrap the same
 * private run methods in operation objects. save writes the context, the worker data and the state
 * in the order the stream constructor reads them back.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tiling;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p10.SerializationHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p460.ProgressNotifier;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p492.DecomposeWorkerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.nodeserializers.SerializerRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p573.BinaryReader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p573.BinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p573.StreamFactory;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p74.AsyncOperationBase;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p74.NonCancelableToken;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p826.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.l61k.PointOnPathCalculator;
import com.belvovio.merger.internal.c.a.pd.internal.l61k.Vp8Residual;
import com.belvovio.merger.internal.c.a.pd.internal.l61y.DisposableObject2;
import com.belvovio.merger.internal.c.a.pd.internal.l61y.RasterImage3;
import com.belvovio.merger.internal.c.a.pd.internal.l68h.ProcessingStage;
import com.belvovio.merger.internal.c.a.pd.internal.l68if.IDecomposeSession;
import com.belvovio.merger.internal.c.a.pd.internal.l68l.InvalidStateException;
import com.belvovio.merger.internal.c.a.pd.internal.l68t.ItemBase;
import com.belvovio.merger.internal.c.a.pd.internal.l68t.NodeBase;
import com.belvovio.merger.internal.c.a.pd.internal.l68t.NodeWithArrays;
import com.belvovio.merger.internal.c.a.pd.internal.l68v.Bitmap2;
import com.belvovio.merger.internal.c.a.pd.internal.l69t.JavaStream;

import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class DecomposeSession extends DisposableObject2 implements IDecomposeSession {
    /**
     * Session states kept in state; save writes the current value as an int and the stream
     * constructor restores it, so a reloaded session resumes where it stopped.
     */
    private static final int STATE_NEW = 0;
    private static final int STATE_STARTED = 1;
    private static final int STATE_LAUNCHED = 2;

    private final RasterImage3 source;
    private final NodeBase context;
    /**
     * Null until ensureWorker creates it or the stream constructor loads it;
     * releaseManagedResources takes it and leaves it null.
     */
    private final AtomicReference<DecomposeWorker> worker =
            new AtomicReference<DecomposeWorker>();
    /**
     * Guards only worker creation in ensureWorker; the decompose and improve runs synchronize on
     * the worker reference object instead.
     */
    private final Object lock = new Object();
    private final AtomicInteger state = new AtomicInteger(STATE_NEW);

    static {
        // Runs once when the class loads, so serializers are registered before any constructor or
        // save touches the context.
        SerializerRegistry.registerAll();
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="DecomposeSession"/> class of a specified source image and specified context.
    /// </summary>
    /// <param name="source">Source image.</param>
    /// <param name="context">The decompose context.</param>
    public DecomposeSession(RasterImage3 source, NodeBase context) {
        this.source = source;
        this.context = context;
    }

    /**
     * Restores a session written by save(JavaStream), reading the context, then the worker data,
     * then the state int. Because the worker is set here, ensureWorker does not rebuild it.
     */
    public DecomposeSession(RasterImage3 image, JavaStream stream) {
        source = image;

        BinaryReader reader = new BinaryReader(stream);
        context = (NodeBase) SerializationHelper.deserialize(TypeHelper.typeOf(NodeBase.class), reader);
        worker.set(DecomposeWorkerFactory.load(source, context,
                reader));

        // A saved STATE_LAUNCHED lets improveDecomposition run right after loading, without a new
        // first decompose.
        state.set(reader.readInt32());
    }

    /// <summary>
    /// Decomposes source image.
    /// </summary>
    @Override
    public final Bitmap2 decompose() {
        return runDecompose(new NonCancelableToken());
    }

    /// <summary>
    /// Creates an asynchronous operation for decomposing source image.
    /// </summary>
    @Override
    public final com.belvovio.merger.internal.c.a.pd.internal.l61k.PointOnPathCalculator decomposeAsync() {
        verifyNotDisposed();
        // This only checks the state; the NEW to STARTED switch happens when the operation runs,
        // so two operations created back to back both pass here and the second one throws from
        // beginFirstDecompose.
        if (state.get() != STATE_NEW) {
            throw new InvalidStateException("First decompose operation is " +
                    "already run in current Session");
        }

        return new DecomposeOperation(this);
    }


    @Override
    protected void releaseManagedResources() {
        // getAndSet(null) hands the worker to one caller only, so a second release finds null and
        // disposes nothing.
        DecomposeWorker thisWorker = worker.getAndSet(null);
        if (thisWorker != null) {
            thisWorker.dispose();
        }

        super.releaseManagedResources();
    }


    /// <summary>
    /// Refines last decomposition using new item.
    /// </summary>
    /// <param name="stream">Item used for current refinement.</param>
    @Override
    public final Bitmap2 improveDecomposition(ItemBase stream) {
        return runImprove(stream, new NonCancelableToken());
    }

    @Override
    public final PointOnPathCalculator improveDecompositionAsync(ItemBase node) {
        verifyNotDisposed();
        checkLaunched();

        return new ImproveOperation(this, node);
    }

    /// <summary>
    /// Saves current session to stream.
    /// </summary>
    /// <param name="stream">Stream to save.</param>
    @Override
    public void save(OutputStream stream) {
        save(JavaStream.fromJava(stream));
    }


    @Override
    public final void save(JavaStream stream) {
        BinaryWriter writer = new BinaryWriter(stream);
        SerializationHelper.serialize(context,
                TypeHelper.typeOf(NodeBase.class), writer);
        // The write order here must match the stream constructor: context, then worker data, then
        // state.
        worker.get().accept(writer);
        writer.writeInt32(state.get());
    }

    /// <summary>
    /// Saves current session to file.
    /// </summary>
    /// <param name="fileName">The file name.</param>
    @Override
    public final void save(String fileName) {
        // The file stream is disposed in the finally block even when serialization throws.
        JavaStream stream = StreamFactory.createFile(fileName);
        try {
            save(stream);
        } finally {
            stream.dispose();
        }
    }


    private void beginFirstDecompose() {
        // The compare-and-set makes the first decompose one-shot across threads; a second call, or
        // any call after launch, throws.
        if (!state.compareAndSet(STATE_NEW, STATE_STARTED)) {
            throw new InvalidStateException("First decompose operation is " +
                    "already run in current Session");
        }
    }

    private void checkLaunched() {
        if (state.get() != STATE_LAUNCHED) {
            throw new InvalidStateException("First decompose operation has " +
                    "not yet been launched in current Session");
        }
    }

    private Bitmap2 runDecompose(Vp8Residual residual) {
        verifyNotDisposed();
        beginFirstDecompose();
        ensureWorker();

        // Locking the AtomicReference object keeps a decompose and an improve on the same session
        // from processing at the same time.
        synchronized (worker) {
            worker.get().loadAllTiles();
            worker.get().process(residual, true);

            Bitmap2 image = worker.get().decompose();
            // LAUNCHED is set only after the bitmap exists, so improvements are rejected until the
            // first decompose has finished.
            state.set(STATE_LAUNCHED);
            return image;
        }
    }

    private Bitmap2 runImprove(ItemBase node, Vp8Residual residual) {
        verifyNotDisposed();
        checkLaunched();
        ensureWorker();

        synchronized (worker) {
            DecomposeWorker current = worker.get();
            // The new item replaces the worker's stream before processing, which runs with
            // multiThreaded false, unlike the first decompose.
            current.setStream(node);
            current.process(residual, false);
            return current.decompose();
        }
    }

    private void ensureWorker() {
        // Double-checked creation: the outer test skips the lock once a worker exists, and the
        // inner test catches a worker built by another thread meanwhile. With a null source or
        // context, no worker is built.
        if (worker.get() == null && source != null && context != null) {
            synchronized (lock) {
                if (worker.get() == null) {
                    ProgressNotifier.setStage(source,
                            ProcessingStage.PreProcessing);

                    // A context that is a NodeWithArrays is prepared with the source before the
                    // worker is made from it.
                    NodeWithArrays acceptor =
                            TypeHelper.tryCast(context, NodeWithArrays.class);
                    if (acceptor != null) {
                        acceptor.prepare(source);
                    }

                    worker.set(DecomposeWorkerFactory.create(source, context));
                }
            }
        }
    }

    /**
     * Runs the first decompose with the operation's token, so the state rules are applied when it
     * runs, not when it is created.
     */
    private static class DecomposeOperation extends AsyncOperation {
        DecomposeOperation(DecomposeSession owner) {
            super(owner);
        }

        @Override
        protected void process(Vp8Residual residual) {
            setResult(owner.runDecompose(residual));
        }
    }

    /**
     * Holds the item given at creation and improves with it when the operation runs.
     */
    private static class ImproveOperation extends AsyncOperation {
        private final ItemBase source;

        ImproveOperation(DecomposeSession owner, ItemBase source) {
            super(owner);
            this.source = source;
        }

        @Override
        protected void process(Vp8Residual residual) {
            setResult(owner.runImprove(source, residual));
        }
    }

    /**
     * Shared base for both operations: process stores the bitmap through setResult, and getResult
     * returns it, or null before that.
     */
    private static abstract class AsyncOperation extends AsyncOperationBase {
        protected final DecomposeSession owner;
        private Object result;

        protected AsyncOperation(DecomposeSession owner) {
            this.owner = owner;
        }

        protected final void setResult(Object value) {
            result = value;
        }

        @Override
        protected Object getResult() {
            return result;
        }
    }
}
