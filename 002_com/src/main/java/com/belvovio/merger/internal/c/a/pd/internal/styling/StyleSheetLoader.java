/*
 * For a style element, builds a stylesheet, adds it to the document's stylesheet list and
 * schedules a task that parses the element's text into it. While the task is pending, the document
 * carries the PENDING_STYLE_SHEETS flag. A one-shot callback removes that flag, run by task
 * completion or by dispose, whichever comes first. A "load" event is queued on success and an
 * "error" event on failure. attachTo disposes any loader stored in the element's data before
 * storing a new one, and disposeLoader disposes the stored one and clears the entry.
 */
package com.belvovio.merger.internal.c.a.pd.internal.styling;

import com.belvovio.merger.internal.c.a.pd.internal.html.collections.StyleSheetList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ILinkStyle;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.events.Event;
import com.belvovio.merger.internal.c.a.pd.internal.stylesheets.CSSStyleSheet;
import com.belvovio.merger.internal.c.a.pd.internal.promiseutils.PromiseHelper;
import com.belvovio.merger.internal.c.a.pd.internal.tasks.Promise;
import com.belvovio.merger.internal.c.a.pd.internal.tasks.TaskScheduler;
import com.belvovio.merger.internal.c.a.pd.internal.typeutils.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Callback;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringExtensions;

import java.util.concurrent.atomic.AtomicReference;

/**
 Loads the stylesheet.
 */
public class StyleSheetLoader implements Disposable {
    private Element element;
    private Promise loader;
    /**
     * getAndSet(null) hands the stored callback to only one caller, so the pending flag is removed
     * once even when completion and dispose both happen.
     */
    private AtomicReference<Callback> pendingCallback = new AtomicReference<Callback>();
    private static final String STYLE_SHEET_LOADER_KEY = "StyleSheetLoader";

    /**
     Initializes a new instance of the {@link StyleSheetLoader} class.
     @param element The element.
     */
    public StyleSheetLoader(Element element) {
        this.element = element;
        // These one-element arrays let the anonymous callbacks read values that are set later in
        // the constructor, because captured locals must be effectively final.
        final CSSStyleSheet[] styleSheetRef = new CSSStyleSheet[]{null};
        final StyleSheetOwner[] linkStyles = new StyleSheetOwner[]{(StyleSheetOwner) element};
        // A type attribute that is non-empty and not "text/css" (compared in mode 5) makes the
        // constructor return early: no stylesheet, no task, loader stays null and the pending flag
        // is never set. For example, type="text/less" returns here, while type="" goes on.
        if (element.hasAttribute("type")) {
            String textType = element.getAttribute("type");
            if (!StringExtensions.areEqual(StringExtensions.EMPTY, textType) && !StringExtensions.equalsWithComparison("text/css", textType, (short) 5)) {
                return;
            }
        }
        // The text is read once here, and the parse task uses this string rather than reading the
        // element again when it runs.
        final String[] textContent = new String[]{element.getTextContent()};
        // The stylesheet is stored on the element first, so the list below receives the same
        // object the parse task fills.
        linkStyles[0].setStyleSheet((CSSStyleSheet) element.nodeDocument.getBrowsingContext().getStyleEngine().createStyleSheet(element));
        styleSheetRef[0] = linkStyles[0].getStyleSheet();
        ((StyleSheetList) element.nodeDocument.getStyleSheets()).add(linkStyles[0].getStyleSheet());
        final TaskScheduler[] schedulers = new TaskScheduler[]{element.nodeDocument.getBrowsingContext().getTaskScheduler()};
        loader = schedulers[0].createTask(new Callback() {
            @Override
            public void invoke(Object arg1) {
                element.nodeDocument.getBrowsingContext().getStyleEngine().parseStyleSheet(styleSheetRef[0], textContent[0]);
            }
        });
        // The error callback sets errored, and the completion callback reads it to skip the load
        // event.
        final boolean[] errored = new boolean[]{false};
        loader = PromiseHelper.then(loader, new Callback<Object>() {
            @Override
            public void invoke(Object r) {
                // Reading the static LOADING constant through a null-typed expression does not
                // dereference anything in Java, so this cannot throw.
                styleSheetRef[0].state.clear(((CSSStyleSheet.StateFlags) null).LOADING);
                if (!errored[0]) {
                    schedulers[0].enqueue(new Callback() {
                        @Override
                        public void invoke(Object arg1) {
                            element.dispatchEvent(Event.createEvent("load"));
                        }
                    }, 1);
                }
                Callback callback;
                // Taking the callback here lets the document's pending flag drop as soon as
                // parsing finishes, and leaves dispose nothing to run.
                if ((callback = pendingCallback.getAndSet(null)) != null) {
                    callback.invoke(this);
                }
            }
        }, new Callback<Exception>() {
            @Override
            public void invoke(Exception e) {
                errored[0] = true;
                schedulers[0].enqueue(new Callback() {
                    @Override
                    public void invoke(Object arg1) {
                        element.dispatchEvent(Event.createEvent("error"));
                    }
                }, 1);
            }
        });
        // The callback is stored before the flag is added and the task starts, so a task that
        // completes at once still finds it.
        pendingCallback.set(new Callback() {
            @Override
            public void invoke(Object arg1) {
                element.nodeDocument.flags.remove(Node.DocumentFlags.PENDING_STYLE_SHEETS);
            }
        });
        element.nodeDocument.flags.add(Node.DocumentFlags.PENDING_STYLE_SHEETS);
        schedulers[0].start(loader);
    }

    /**
     * Disposes any previous loader.
     *
     * @param style The link style.
     */
    public static void disposeLoader(ILinkStyle style) {
        // Callers must pass an object that is also an Element, or the cast throws
        // ClassCastException.
        Element element = (Element) style;
        Disposable loader;
        // The stored loader is disposed and the data entry is cleared only when a Disposable is
        // found under the key.
        if ((loader = TypeConverter.asType(element.getData(STYLE_SHEET_LOADER_KEY), Disposable.class)) != null) {
            loader.dispose();
            element.setData(STYLE_SHEET_LOADER_KEY, null);
        }
    }

    /**
     * Attaches the loader to the specified style.
     *
     * @param style The style.
     */
    public static void attachTo(ILinkStyle style) {
        Element element = (Element) style;
        // The previous loader is disposed first, so its stylesheet leaves the list and its pending
        // callback runs before the new loader adds its own.
        Disposable previous = TypeConverter.asType(element.getData(STYLE_SHEET_LOADER_KEY), Disposable.class);
        if (previous != null) {
            previous.dispose();
        }
        element.setData(STYLE_SHEET_LOADER_KEY, new StyleSheetLoader(element));
    }

    @Override
    public void dispose() {
        // loader is null after the early return in the constructor or after an earlier dispose, so
        // cancel runs only once.
        if (loader != null) {
            loader.cancel();
            loader = null;
        }
        StyleSheetOwner linkStyle = (StyleSheetOwner) this.element;
        if (linkStyle.getStyleSheet() != null) {
            ((StyleSheetList) this.element.nodeDocument.getStyleSheets()).remove(linkStyle.getStyleSheet());
        }
        Callback callback;
        // The callback is null when the task has already completed or dispose ran before, so the
        // pending flag is not removed twice.
        if ((callback = pendingCallback.getAndSet(null)) != null) {
            callback.invoke(this);
        }
    }
}
