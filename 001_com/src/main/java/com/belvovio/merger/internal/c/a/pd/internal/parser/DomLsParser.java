/*
 * Parses input into the active document of a browsing context and drives that document through its
 * ready states and load events on the context's task queue. Each parse call picks a builder from
 * the stored schema type, wraps three queued stages in an error handler and enqueues them. The
 * first stage builds the tree, the second waits for the READY flag and the third posts completion
 * work. The builder field is shared by every method, so write, writeLn and abort act on whichever
 * builder the latest parse or parseFragment created.
 */
package com.belvovio.merger.internal.c.a.pd.internal.parser;

import com.belvovio.merger.internal.c.a.pd.internal.common.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.common.EventDispatcher;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.common.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.common.Producer;
import com.belvovio.merger.internal.c.a.pd.internal.common.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.diagnostics.FrameDimensionIds;
import com.belvovio.merger.internal.c.a.pd.internal.entities.CompatDomBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.entities.DomBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.entities.HtmlDomBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.MimeType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DocumentFragment;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.events.Event;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.events.UIEvent;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.mime.KnownMimeTypes;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.AttrListener;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CharUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotSupportedException3;
import com.belvovio.merger.internal.c.a.pd.internal.scheduling.Task;
import com.belvovio.merger.internal.c.a.pd.internal.scheduling.TaskQueue;
import com.belvovio.merger.internal.c.a.pd.internal.threading.TaskHelper;
import com.belvovio.merger.internal.c.a.pd.internal.util.TypeCast;

import java.util.Iterator;

@ApiType
@DocReference(name = "T:Aspose.Html.LS.LSParser")
public class DomLsParser implements HtmlDtdCatalog {
    /**
     * Set once by the constructor; parse takes the target document from it, and completion falls
     * back to its window when the document has no dispatcher.
     */
    @Internal2
    @DocReference(name = "F:Aspose.Html.LS.LSParser.browsingContext")
    private com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext browsingContext;
    /**
     * Null until a parse task runs or parseFragment is called, then replaced on every such call;
     * abort, write and writeLn dereference it, so calling them earlier throws
     * NullPointerException.
     */
    @Internal2
    @DocReference(name = "F:Aspose.Html.LS.LSParser.builder")
    private DomBuilder builder;
    /**
     * Stored and returned by the accessors only; no parsing path in this class reads it.
     */
    @Internal2
    @DocReference(name = "F:Aspose.Html.LS.LSParser.filter")
    private ModeScore filter;
    /**
     * Read only by isAsync, where the value 2 counts as asynchronous.
     */
    @Internal2
    @DocReference(name = "F:Aspose.Html.LS.LSParser.mode")
    private int mode;
    /**
     * Converted once from the constructor's string and compared against four known XML types to
     * choose the builder type.
     */
    @Internal2
    @DocReference(name = "F:Aspose.Html.LS.LSParser.schemaType")
    private MimeType schemaType;

    @Override
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.LS.LSParser.Async")
    public final boolean isAsync() {
        // Any mode other than 2 reports false here.
        return (mode == 2);
    }

    /**
     * Gets the builder.
     */
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.LS.LSParser.Builder")
    public final DomBuilder getBuilder() {
        return this.builder;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.LS.LSParser.Filter")
    public final ModeScore getFilter() {
        return this.filter;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.LS.LSParser.Filter")
    public final void setFilter(ModeScore newFilter) {
        this.filter = newFilter;
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.LS.LSParser.#ctor(DOMImplementationLSMode,BrowsingContext,string)")
    public DomLsParser(int mode, com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext browsingContext, String schemaType) {
        this.mode = mode;
        this.browsingContext = browsingContext;
        this.schemaType = MimeType.to_MimeType(schemaType);
    }

    @Override
    @Exported
    @DocReference(name = "M:Aspose.Html.LS.LSParser.Abort()")
    public final void abort() {
        // Delegates to the current builder, so this throws if no parse has created one yet.
        this.getBuilder().abort();
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.LS.LSParser.Parse(ILSInput)")
    public final Document2 parse(Bitmap2 input) {
        // One-element arrays hold the document, context and queue so the anonymous listeners can
        // read them from final locals.
        final Document2[] doc = new Document2[1];
        doc[0] = this.browsingContext.getActiveDocument();
        final BrowsingContext[] context = new BrowsingContext[1];
        context[0] = (BrowsingContext) doc[0].getContext();
        final TaskQueue[] queue = new TaskQueue[1];
        queue[0] = context[0].getTaskQueue();
        // createTask receives three stage listeners: build, wait for readiness, finish.
        // withErrorHandler attaches the failure listener declared at the end of this call.
        final Task task = TaskHelper.withErrorHandler(context[0].getTaskQueue().createTask(new AttrListener() {

            @Override
            public void invoke(Object args) {
                // A schema type equal to KnownMimeTypes.IMAGE_SVG_XML, or to any of the other
                // three XML constants, selects the compat builder. Any other value, including an
                // unrecognized one, falls to the HTML builder.
                if (MimeType.op_Equality(KnownMimeTypes.TEXT_XML, schemaType) || MimeType.op_Equality(KnownMimeTypes.APPLICATION_XML, schemaType) ||
                        MimeType.op_Equality(KnownMimeTypes.APPLICATION_XHTML_XML, schemaType) || MimeType.op_Equality(KnownMimeTypes.IMAGE_SVG_XML, schemaType)) {

                    builder = new CompatDomBuilder(browsingContext);

                } else {

                    builder = new HtmlDomBuilder(browsingContext);
                }

                //calculate parsing time
                Disposable timer = FrameDimensionIds.startTimer(new AttrListener<Integer>() {

                    public String getDelegateId()
                    {

                        return System.identityHashCode(context[0].getMetrics()) + "com.aspose.pdf.internal.Aspose.Html.Diagnostics.Metrics.MetricsHelper.HtmlParsingDuration(int)";
                    }

                    @Override
                    public void invoke(Integer a) {

                        context[0].getMetrics().recordParsingDuration(a);
                    }
                });
                // The nested finally blocks release the load-monitor handle before the timer. Both
                // are released even if the builder throws, so the recorded time also covers the
                // handle release.
                try {
                    Disposable p = context[0].getLoadMonitor().beginLoad();
                    try {
                        getBuilder().parse(input);
                    } finally {
                        if (p != null) {
                            p.dispose();
                        }
                    }
                } finally {
                    if (timer != null) {
                        timer.dispose();
                    }
                }

                // Moves to interactive only after the builder returns, and the load monitor is
                // signalled at once. DOMContentLoaded is only posted, so it runs in a later queue
                // turn.
                doc[0].setReadyState("interactive");
                context[0].getLoadMonitor().signal("READY_STATE_INTERACTIVE");

                queue[0].post(new AttrListener() {

                    @Override
                    public void invoke(Object args) {
                        // DOMContentLoaded is built to bubble and not to be cancelable.
                        final Event.EventInit i = new Event.EventInit();
                        i.setBubbles2(true);
                        i.setCancelable2(false);
                        final Event evt = Event.createDOMContentLoadedEvent(i);
                        doc[0].dispatchEvent(evt);
                    }
                }, (byte) 1);
            }
        }, new AttrListener() {

            @Override
            public void invoke(Object args) {
                // This stage blocks on the queue until the document carries the READY flag, so the
                // completion stage cannot start before that.
                Producer waitForReady = new Producer() {

                    public Boolean check() {
                        return doc[0].flags.has(Node.NodeFlags.READY);
                    }

                    @Override
                    public Object invoke() {
                        return this.check();
                    }
                };
                queue[0].waitFor(waitForReady);
            }
        }, new AttrListener() {

            @Override
            public void invoke(Object args) {
                // The complete state, its signal and the load event all run together in one posted
                // callback, after this stage returns.
                queue[0].post(new AttrListener() {

                    @Override
                    public void invoke(Object args) {
                        doc[0].setReadyState("complete");
                        context[0].getLoadMonitor().signal("READY_STATE_COMPLETE");
                        final UIEvent.UIEventInit i = new UIEvent.UIEventInit();
                        i.setBubbles2(true);
                        i.setCancelable2(false);
                        final Event evt = UIEvent.createLoadEvent(i);

                        // A registered dispatcher for the document gets the load event. Without
                        // one, the event goes to the browsing context's window instead.
                        final EventDispatcher dispatcher = Document2.EventDispatching.getDispatcher(doc[0]);
                        if (dispatcher != null) {

                            dispatcher.dispatch(doc[0], evt);
                        }

                        else {

                            browsingContext.getWindow().dispatchEvent(evt);
                        }
                    }
                }, (byte) 1);

                // Set the special original readyState flag.
                doc[0].flags.update(Node.NodeFlags.ORIGINAL_READY_STATE);
                // Posted after the completion callback, so the flag set just above stays in place
                // at least until that callback has been queued ahead of this one.
                queue[0].post(new AttrListener() {

                    @Override
                    public void invoke(Object args) {

                        // Clear the special original readyState flag.
                        doc[0].flags.update(Node.NodeFlags.NONE);
                    }
                }, (byte) 1);
            }
        }), new AttrListener<Exception>() {

            @Override
            public void invoke(Exception error) {
                // On failure the document still gets an error event and then passes through
                // interactive and complete, each with its load-monitor signal, before the error
                // propagates.
                doc[0].dispatchEvent(Event.createError(error));
                doc[0].setReadyState("interactive");
                context[0].getLoadMonitor().signal("READY_STATE_INTERACTIVE");

                doc[0].setReadyState("complete");
                context[0].getLoadMonitor().signal("READY_STATE_COMPLETE");

                // Runtime exceptions are rethrown unchanged, and checked ones are wrapped so they
                // can leave a listener that declares none.
                if (error instanceof RuntimeException) {
                    throw (RuntimeException) error;
                } else {
                    throw new RuntimeException(error);
                }
            }
        });

        // The document is returned right after enqueueing, and this method does not wait for the
        // task. Callers may see it before its ready state changes.
        queue[0].enqueue(task);
        return doc[0];
    }

    @Override
    @Exported
    @DocReference(name = "M:Aspose.Html.LS.LSParser.Parse(ILSInput,Document.NavigationWorkItem)")
    public final Document2 parse(Bitmap2 input, final Document2.NavigationWorkItem navigationWorkItem) {
        // Same three-stage task as the one-argument parse. This path has no parsing timer and no
        // load-monitor handle or signals.
        final Document2[] doc = new Document2[1];
        doc[0] = this.browsingContext.getActiveDocument();
        final BrowsingContext context = (BrowsingContext) doc[0].getContext();
        final TaskQueue[] queue = new TaskQueue[1];
        queue[0] = context.getTaskQueue();
        final Task task = TaskHelper.withErrorHandler(context.getTaskQueue().createTask(new AttrListener() {

            @Override
            public void invoke(Object args) {
                if (MimeType.op_Equality(KnownMimeTypes.TEXT_XML, schemaType) || MimeType.op_Equality(KnownMimeTypes.APPLICATION_XML, schemaType) ||
                        MimeType.op_Equality(KnownMimeTypes.APPLICATION_XHTML_XML, schemaType) || MimeType.op_Equality(KnownMimeTypes.IMAGE_SVG_XML, schemaType)) {
                    builder = new CompatDomBuilder(browsingContext);
                } else {
                    builder = new HtmlDomBuilder(browsingContext);
                }
                // Runs the builder with no timer or load handle around it, then sets interactive
                // without signalling the load monitor.
                getBuilder().parse(input);
                doc[0].setReadyState("interactive");

                queue[0].post(new AttrListener() {

                    @Override
                    public void invoke(Object args) {
                        final Event.EventInit i = new Event.EventInit();
                        i.setBubbles2(true);
                        i.setCancelable2(false);
                        final Event evt = Event.createDOMContentLoadedEvent(i);
                        doc[0].dispatchEvent(evt);
                    }

                }, (byte) 1);
            }
        }, new AttrListener() {

            @Override
            public void invoke(Object args) {
                // Same readiness wait as the other parse: the queue blocks until the document's
                // READY flag is set.
                Producer waitForReady = new Producer() {

                    public Boolean check() {
                        return doc[0].flags.has(Node.NodeFlags.READY);
                    }

                    @Override
                    public Object invoke() {
                        return this.check();
                    }
                };
                queue[0].waitFor(waitForReady);
            }
        }, new AttrListener() {

            @Override
            public void invoke(Object args) {
                queue[0].post(new AttrListener() {

                    @Override
                    public void invoke(Object args) {
                        // Sets complete without a load-monitor signal, then dispatches load
                        // through the document's dispatcher or the window, as in the other
                        // overload.
                        doc[0].setReadyState("complete");
                        final UIEvent.UIEventInit i = new UIEvent.UIEventInit();
                        i.setBubbles2(true);
                        i.setCancelable2(false);
                        final Event evt = UIEvent.createLoadEvent(i);

                        final EventDispatcher dispatcher = Document2.EventDispatching.getDispatcher(doc[0]);
                        if (dispatcher != null) {

                            dispatcher.dispatch(doc[0], evt);
                        }

                        else {

                            browsingContext.getWindow().dispatchEvent(evt);
                        }
                    }
                }, (byte) 1);

                // Set the special original readyState flag.
                doc[0].flags.update(Node.NodeFlags.ORIGINAL_READY_STATE);
                // Clears the original-ready-state flag in a later posted callback, mirroring the
                // one-argument parse.
                queue[0].post(new AttrListener() {

                    @Override
                    public void invoke(Object args) {

                        // Clear the special original readyState flag.
                        doc[0].flags.update(Node.NodeFlags.NONE);
                    }
                }, (byte) 1);
            }
        }), new AttrListener<Exception>() {

            @Override
            public void invoke(Exception error) {
                // Unlike the other overload, this one sends no load-monitor signals and always
                // wraps the error in a new RuntimeException, even when it is already one.
                doc[0].dispatchEvent(Event.createError(error));
                doc[0].setReadyState("interactive");
                doc[0].setReadyState("complete");
                throw new RuntimeException(error);
            }
        });

        queue[0].enqueue(task);
        return doc[0];
    }

    /**
     * Parses synchronously and returns a fragment filled with the builder's resulting nodes, with
     * no task queue or ready-state changes.
     */
    @Override
    @Exported
    @DocReference(name = "M:Aspose.Html.LS.LSParser.ParseFragment(ILSInput,Node)")
    public final DocumentFragment parseFragment(Bitmap2 input, Node node) {
        // Reset the builder state
        this.builder = new HtmlDomBuilder(this.browsingContext);
        // The context node is passed as an Element only if it is one. The fragment always uses the
        // HTML builder, whatever the schema type.
        final GenericList<Node> nodes = getBuilder().parseFragment(input, TypeCast.as(node, Element.class));
        // The fragment is created by the context node's owner document, so node must not be null.
        final DocumentFragment fragment = node.getOwnerDocument().createDocumentFragment();

        Iterator<Node> iterator = nodes.iterator();

        try {

            // Nodes are appended in the order the builder returned them, so the fragment keeps the
            // parsed sibling order.
            while (iterator.hasNext()) {

                Node current = iterator.next();

                fragment.appendChild(current);
            }
        } finally {

            // The iterator is disposed only when it implements Disposable, and this also happens
            // when an append throws.
            if (TypeCast.is(iterator, Disposable.class)) ((Disposable) iterator).dispose();
        }

        return fragment;
    }

    @Override
    @Exported
    @DocReference(name = "M:Aspose.Html.LS.LSParser.ParseURI(string)")
    public final Document2 parseUri(String uri) {
        // Parsing from a URI always fails with NotSupportedException3.
        throw new NotSupportedException3();
    }

    @Override
    @Exported
    @DocReference(name = "M:Aspose.Html.LS.LSParser.ParseWithContext(ILSInput,Node,ushort)")
    public final Node parseWithContext(Bitmap2 input, Node context, int action) {
        // Context-relative parsing always fails with NotSupportedException3, whatever the action
        // value.
        throw new NotSupportedException3();
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.LS.LSParser.Write(string[])")
    public final void write(String... contentPlaces) {

        // Each string goes to the current builder separately and in argument order; with no
        // arguments nothing is written.
        for (String placeText : contentPlaces) {

            getBuilder().write(placeText);
        }
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.LS.LSParser.WriteLn(string[])")
    public final void writeLn(String... contentPlaces) {

        // Same per-string writes as write. For example, writeLn("a", "b") sends "a", then "b",
        // then one carriage return.
        for (String placeText : contentPlaces) {

            getBuilder().write(placeText);
        }

        // Only one carriage return is written, after all the strings, and it is written even when
        // no strings are passed.
        getBuilder().write(CharUtil.valueOf('\r'));
    }

}
