/*
 * Implements a DOM mutation observer, in which a caller-supplied callback receives batches of
 * mutation records for nodes registered through observe. observe first normalizes and validates
 * the options and registers the observer with the target document's browsing context. It then
 * either updates this observer's existing registration on the target, or adds a new one and
 * remembers the target in nodes. enqueue appends records to an internal queue, and invoke drains
 * that queue through takeRecords and passes a non-empty batch to the callback. disconnect removes
 * this observer from each remembered node's observer list and drops pending records.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.mutations;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMConstructorAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.ExceptionHelper;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.l104h.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.l40v.Bitmap2;
import com.belvovio.merger.internal.c.a.pd.internal.le.Api;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List3;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;

import java.util.Iterator;

/**
 MutationObserver.
 To observe changes of elements you have to create an object of this type with callback function.
 */
@DOMNameAttribute(name = "MutationObserver")
@Api
@DOMObjectAttribute
@Exported
@DocReference(flags = "origin",
        paramName = "",
        shortName = "",
        fullName = "T:Aspose.Html.Dom.Mutations.MutationObserver",
        signature = "",
        documented = true,
        remark = "")
public class MutationObserver extends DOMObject {
    /**
     * Receives each non-empty batch of records from invoke, together with this observer instance.
     */
    @Internal2
    @DocReference(fullName = "F:Aspose.Html.Dom.Mutations.MutationObserver.callback")
    private MutationCallback callback;
    /**
     * Nodes on which observe added a registration for this observer; disconnect and invoke walk
     * this list. A repeat observe on a node that still holds this observer's registration does not
     * add the node again.
     */
    @Internal2
    @DocReference(fullName = "F:Aspose.Html.Dom.Mutations.MutationObserver.nodes")
    private List2<Node> nodes;
    /**
     * Records queued by enqueue and not yet taken; drained by takeRecords, which invoke calls, and
     * cleared by disconnect.
     */
    @Internal2
    @DocReference(fullName = "F:Aspose.Html.Dom.Mutations.MutationObserver.records")
    private List3<MutationRecord> records;

    @Api
    @DOMConstructorAttribute
    @Exported
    @DocReference(flags = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", paramName = "M:Aspose.Html.Dom.Mutations.MutationObserver.#ctor(#1)",
            shortName = "M:Aspose.Html.Dom.Mutations.MutationObserver.#ctor", fullName = "M:Aspose.Html.Dom.Mutations.MutationObserver.#ctor(MutationCallback)",
            signature = "M:Aspose.Html.Dom.Mutations.MutationObserver.#ctor(MutationCallback)", documented = true, remark = "")
    public MutationObserver(MutationCallback callback) {
        this.callback = callback;
        // Both collections start empty; the callback is stored as given and is called only from
        // invoke.
        nodes = new List2();
        records = new List3();
    }


    @DOMNameAttribute(name = "disconnect")
    @Api
    @Exported
    @DocReference(flags = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", paramName = "",
            shortName = "M:Aspose.Html.Dom.Mutations.MutationObserver.Disconnect", fullName = "M:Aspose.Html.Dom.Mutations.MutationObserver.Disconnect()",
            signature = "M:Aspose.Html.Dom.Mutations.MutationObserver.Disconnect", documented = true, remark = "")
    public final void disconnect() {
        // Each observed node's registered-observer list is asked to remove this observer. The
        // try/finally disposes the iterator when it implements Disposable, a pattern repeated for
        // every loop in this class.
        Iterator iterator = nodes.iterator();
        try {
            while (iterator.hasNext()) {
                ((Node) iterator.next()).getRegisteredObservers().remove(this);
            }
        } finally {
            if (TypeCast.is(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        // Pending records are discarded, so a later invoke with no new enqueue calls finds an
        // empty queue and does not call the callback.
        records.clear();
    }

    @ApiType
    @DocReference(fullName = "M:Aspose.Html.Dom.Mutations.MutationObserver.Enqueue(MutationRecord)")
    public final void enqueue(MutationRecord mutationRecord) {
        // Records are only queued here; delivery waits for invoke or a direct takeRecords call.
        records.addItem(mutationRecord);
    }

    @ApiType
    @DocReference(fullName = "M:Aspose.Html.Dom.Mutations.MutationObserver.Invoke()")
    public final void invoke() {
        // The queue is drained before the callback runs, so records enqueued while the callback
        // executes stay in records for the next invoke.
        List2<MutationRecord> queue = new List2<>(takeRecords());
        Iterator iterator = nodes.iterator();
        try {
            while (iterator.hasNext()) {
                ((Node) iterator.next()).getRegisteredObservers().markTransient(this);
            }
        } finally {
            if (TypeCast.is(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        // An empty batch skips the callback. For example, two enqueue calls followed by invoke
        // deliver both records in one call, while a second invoke straight after delivers nothing.
        if (queue.size() != 0) {
            callback.invoke(queue, this);
        }
    }

    @DOMNameAttribute(name = "observe")
    @Api
    @Exported
    @DocReference(flags = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", paramName = "M:Aspose.Html.Dom.Mutations.MutationObserver.Observe(#1)",
            shortName = "M:Aspose.Html.Dom.Mutations.MutationObserver.Observe", fullName = "M:Aspose.Html.Dom.Mutations.MutationObserver.Observe(Node)",
            signature = "M:Aspose.Html.Dom.Mutations.MutationObserver.Observe(Node)", documented = true, remark = "")
                public final void observe(Node target) {
                // The single-argument form uses a freshly constructed MutationObserverInit, whose
                // defaults decide whether the checks in the two-argument overload pass.
                observe(target, new MutationObserverInit());
                }

                @DOMNameAttribute(name = "observe")
                @Api
                @Exported
                @DocReference(flags = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", paramName = "M:Aspose.Html.Dom.Mutations.MutationObserver.Observe(#2)",
            shortName = "M:Aspose.Html.Dom.Mutations.MutationObserver.Observe", fullName = "M:Aspose.Html.Dom.Mutations.MutationObserver.Observe(Node,MutationObserverInit)",
            signature = "M:Aspose.Html.Dom.Mutations.MutationObserver.Observe(Node,MutationObserverInit)", documented = true, remark = "")
                public final void observe(Node target, MutationObserverInit options) {

                ((BrowsingContext) target.nodeDocument.getContext()).addObserver(this);
                // The options object passed in is modified in place, and this happens after the
                // observer was already added to the browsing context. Asking for old attribute
                // values or an attribute filter turns on attributes; for example,
                // {attributeOldValue: true, attributes: false} leaves with attributes true.
                if ((options.getAttributeOldValue() || options.getAttributeFilter() != null) && !options.getAttributes()) {
                    options.setAttributes(true);
                }
                // Likewise, asking for old character data turns on characterData.
                if (options.getCharacterDataOldValue() && !options.getCharacterData()) {
                    options.setCharacterData(true);
                }
                // At least one of childList, attributes or characterData must be set after those
                // implied changes, otherwise a TypeError is raised; an all-false options object
                // fails here.
                if (!options.getChildList() && !options.getAttributes() && !options.getCharacterData()) {
                    ExceptionHelper.throwTypeError();
                }
                if (options.getAttributeOldValue() && !options.getAttributes()) {
                    ExceptionHelper.throwTypeError();
                }
                if (options.getAttributeFilter() != null && !options.getAttributes()) {
                    ExceptionHelper.throwTypeError();
                }
                if (options.getCharacterDataOldValue() && !options.getCharacterData()) {
                    ExceptionHelper.throwTypeError();
                }

                // Collects each registration on the target whose observer is this instance,
                // compared by reference.
                List2<Bitmap2.RegisteredObserver> registeredObserver = new List2();
                Iterator iterator = target.getRegisteredObservers().iterator();
                try {
                    while (iterator.hasNext()) {
                        Bitmap2.RegisteredObserver ro = (Bitmap2.RegisteredObserver) iterator.next();
                        if (ro.observer == this) {
                            registeredObserver.addItem(ro);
                        }
                    }
                } finally {
                    if (TypeCast.is(iterator, Disposable.class)) {
                        ((Disposable) iterator).dispose();
                    }
                }

                // When the target already holds such a registration, that same registration object
                // is removed from the lists of every other node in nodes and its options are
                // replaced. The target keeps the registration and is not added to nodes a second
                // time.
                if (registeredObserver.size() != 0) {
                    Iterator registrations = registeredObserver.iterator();
                    try {
                        while (registrations.hasNext()) {
                            Bitmap2.RegisteredObserver registration = (Bitmap2.RegisteredObserver) registrations.next();
                            Iterator nodeIterator = nodes.iterator();
                            try {
                                while (nodeIterator.hasNext()) {
                                    Node node = (Node) nodeIterator.next();
                                    if (node != target) {
                                        node.getRegisteredObservers().remove(registration);
                                    }
                                }
                            } finally {
                                if (TypeCast.is(nodeIterator, Disposable.class)) {
                                    ((Disposable) nodeIterator).dispose();
                                }
                            }
                            // The registration keeps only the latest options object, so an earlier
                            // observe call's settings for this target no longer apply.
                            registration.options = options;
                        }
                    } finally {
                        if (TypeCast.is(registrations, Disposable.class)) {
                            ((Disposable) registrations).dispose();
                        }
                    }
                } else {
                    // On the first observe of this target, a new registration holding the options
                    // is added to the target's list. The target is remembered so that disconnect
                    // and invoke reach it.
                    target.getRegisteredObservers().addObserver(this, options);
                    nodes.addItem(target);
                }
    }

    @DOMNameAttribute(name = "takeRecords")
    @Api
    @Exported
    @DocReference(flags = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", paramName = "",
            shortName = "M:Aspose.Html.Dom.Mutations.MutationObserver.TakeRecords", fullName = "M:Aspose.Html.Dom.Mutations.MutationObserver.TakeRecords()",
            signature = "M:Aspose.Html.Dom.Mutations.MutationObserver.TakeRecords", documented = true, remark = "")
    public final GenericList<MutationRecord> takeRecords() {
        // A new list built from the queued records is returned and the queue is cleared, so each
        // record is handed out once. Two calls in a row with no enqueue between them return an
        // empty list the second time.
        List2<MutationRecord> records = new List2<MutationRecord>(this.records);
        this.records.clear();
        return records;
    }

}
