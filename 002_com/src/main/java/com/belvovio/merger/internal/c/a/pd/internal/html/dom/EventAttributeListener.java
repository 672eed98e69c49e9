/*
 * Ties an observable value to a Node owner through OwnedObservable. When built with a non-empty
 * name, each published value is turned into a plain event on the node's document. The third
 * constructor always sets auto-remove to true.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.events.Event;
import com.belvovio.merger.internal.c.a.pd.internal.observables.OwnedObservable;
import com.belvovio.merger.internal.c.a.pd.internal.observables.PromiseReactionFactory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Callback;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;

public class EventAttributeListener<T> extends OwnedObservable<T, Node> {
    public EventAttributeListener(final Node node, String eventType) {
        super(node, eventType);
    }

    public EventAttributeListener(final Node node, String eventType, boolean shouldAutoRemove) {
        super(node, eventType, shouldAutoRemove);
    }

    public EventAttributeListener(final Node node, String eventType, final String name) {
        super(node, eventType, true);
        // With a null or empty name no subscriber is added, so the object acts like the
        // two-argument form with auto-remove on.
        if (!StringFormatter.isNullOrEmpty(name)) {
            // Each change dispatches an event of the given name on the owner's document
            this.subscribe(PromiseReactionFactory.create(new Callback<T>() {
                @Override
                public void invoke(T value) {
                    Event event = node.nodeDocument.createEvent("EVENT");
                    // Both flags are false, so the event neither bubbles nor can be cancelled, and
                    // it carries nothing of the value passed in.
                    event.initEvent(name, false, false);
                    node.nodeDocument.dispatchEvent(event);
                }
            }));
        }
    }
}
