/*
 * Asynchronous decompose task that either wraps a ready worker or builds one from a source and
 * context the first time process or getResult needs it. process loads all tiles, returns early if
 * canceled, then runs the worker multi-threaded; getResult decomposes whatever the worker holds.
 * Progress stages are reported on the worker's image along the way, and disposing the task
 * disposes the worker.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tiling;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p460.ProgressNotifier;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p492.DecomposeWorkerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p74.AsyncOperationBase;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p826.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.l61k.Vp8Residual;
import com.belvovio.merger.internal.c.a.pd.internal.l61y.RasterImage3;
import com.belvovio.merger.internal.c.a.pd.internal.l68h.ProcessingStage;
import com.belvovio.merger.internal.c.a.pd.internal.l68t.NodeBase;
import com.belvovio.merger.internal.c.a.pd.internal.l68t.NodeWithArrays;

/// <summary>
/// Asynchronous task that creates its worker on first use.
/// </summary>
public class LazyDecomposeTask extends AsyncOperationBase {
    private RasterImage3 source;
    private NodeBase context;
    private DecomposeWorker worker = null;
    private final Object lock = new Object();

    public LazyDecomposeTask(DecomposeWorker worker) {
        this.worker = worker;
        ProgressNotifier.setStage(worker.image, 3);
    }

    public LazyDecomposeTask(RasterImage3 source, NodeBase context) {
        this.source = source;
        this.context = context;
        ProgressNotifier.setStage(source, 4);
    }


    /// <summary>
    /// Computes and returns result.
    /// </summary>
    /// <returns>result</returns>
    @Override
    protected Object getResult() {
        // ensureWorker is called here too, so a result can be taken even if process never ran; the
        // bitmap then comes from an unprocessed worker.
        ensureWorker();
        ProgressNotifier.setStage(worker.image, ProcessingStage.Finalization);
        return worker.decompose();
    }


    @Override
    protected void process(Vp8Residual residual) {
        ensureWorker();
        ProgressNotifier.setStage(worker.image, ProcessingStage.PreProcessing);
        worker.loadAllTiles();
        // Cancellation is checked only between loading and processing, so a canceled run leaves
        // tiles loaded but unprocessed.
        if (residual.isCanceled()) {
            return;
        }

        ProgressNotifier.setStage(worker.image, ProcessingStage.Processing);
        worker.process(residual, true);
    }


    @Override
    protected void releaseManagedResources() {
        if (worker != null) {
            worker.dispose();
        }

        super.releaseManagedResources();
    }

    private void ensureWorker() {
        // Double-checked creation: the inner test repeats the outer one under the lock, so two
        // threads racing here build only one worker.
        if (worker == null && source != null && context != null) {
            synchronized (lock) {
                if (worker == null && source != null && context != null) {
                    NodeWithArrays acceptor =
                            TypeHelper.tryCast(context, NodeWithArrays.class);
                    // A context that is a NodeWithArrays is prepared with the source before the
                    // worker is created, as in DecomposeSession.
                    if (acceptor != null) {
                        acceptor.prepare(source);
                    }

                    worker = DecomposeWorkerFactory.create(source, context);
                    ProgressNotifier.setStage(worker.image,
                            ProcessingStage.PreProcessing);
                }
            }
        }
    }
}
