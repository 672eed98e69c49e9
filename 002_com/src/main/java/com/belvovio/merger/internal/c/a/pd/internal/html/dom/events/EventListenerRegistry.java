/*
 * Keeps, for one event target, the listeners registered for each event type and the handler
 * objects created for on-attributes. addEventListener and removeEventListener wrap their arguments
 * in an EventListenerEntry and pass it to addListener or removeListener. These keep each type's
 * list free of matching duplicates and keep passive entries after the others. getOrCreateHandler
 * turns an attribute name that the name filter accepts into a cached EventHandlerProperty, which
 * adds, replaces or removes its single entry in the target's registry when its handler is set.
 * getListeners hands out the stored per-type list, and dispose clears both maps.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.events;

import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.helpers.EmptyCollections;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.EventTarget;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.listeners.JsValueEventListener;
import com.belvovio.merger.internal.c.a.pd.internal.listeners.SourceEventListener;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.BooleanHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.ItemCollection;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringComparer;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.scripting.JsValue;

import java.util.Iterator;

/// <summary>
/// Предоставляет доступ к реестру слушателей событий объекта js.
/// </summary>
public class EventListenerRegistry implements Disposable {
    /**
     * Shared empty result that getListeners returns for types that never had a list, so callers
     * get a collection rather than null.
     */
    private static final ItemCollection<EventListenerEntry> EMPTY_LISTENERS = EmptyCollections.emptyOf(EventListenerEntry.class);
    private final EventTarget eventTarget;
    /**
     * Starts as the empty set, so until setNameFilter is called no attribute counts as an event
     * and getOrCreateHandler returns null.
     */
    private EventNameSet nameFilter = EventNameSet.EMPTY;
    /**
     * Keyed by the lowercased event name without its on prefix and compared ordinally, so each
     * event gets at most one attribute handler.
     */
    private Dictionary2<String, EventHandler> handlers = new Dictionary2<String, EventHandler>(StringComparer.getOrdinal());
    /**
     * Per-type lists in insertion order, with passive entries kept at the end; once a list is
     * created it stays in the map even after it empties.
     */
    private Dictionary2<String, GenericList<EventListenerEntry>> listeners = new Dictionary2<String, GenericList<EventListenerEntry>>(StringComparer.getOrdinal());

    public EventListenerRegistry(EventTarget eventTarget) {
        this.eventTarget = eventTarget;
    }

    public void setNameFilter(EventNameSet nameFilter) {
        this.nameFilter = nameFilter;
    }

    /// <summary>
    /// Создает или возвращает обработчик события, заданный
    /// атрибутом.
    /// </summary>
    /// <param name="name">
    /// Название аттрибута.
    /// </param>
    /// <returns>
    /// Обработчик события.
    /// </returns>
    public EventHandler getOrCreateHandler(String name) {
        // Only names that the filter accepts get a handler, such as onclick when click is in the
        // set; every other name yields null.
        if (nameFilter.isEventAttribute(name)) {
            // Drops the two-character on prefix and lowercases the rest: onclick gives click,
            // which serves both as the map key and as the event type of the handler's entry.
            String eventName = StringFormatter.toLower(StringFormatter.substring(name, 2));
            // Repeated calls for the same event return the same handler object, so that handler
            // keeps reusing its one entry.
            if (handlers.containsKey(eventName))
                return handlers.get_Item(eventName);
            // The new handler registers nothing yet; its entry is added to the target's registry
            // only when a non-null handler is set.
            EventHandler eventHandler = new EventHandlerProperty(eventTarget, eventName);
            handlers.addItem(eventName, eventHandler);
            return eventHandler;
        }
        return null;
    }

    /// <summary>
    /// Добавляет слушатель события.
    /// </summary>
    /// <param name="type">
    /// Тип события.
    /// </param>
    /// <param name="listener">
    /// Слушатель события js.
    /// </param>
    /// <param name="options">
    /// Параметры слушателя.
    /// </param>
    public void addEventListener(String type, IEventListener listener, EventListenerOptions options) {
        // The afterNative option becomes the entry's passive flag, which places the entry after
        // non-passive listeners; once, trusted and isolated stay false.
        addListener(new EventListenerEntry(type, listener, options.getCapture(), options.getAfterNative()));
    }

    /// <summary>
    /// Удаляет зарегистрированный в реестре обработчик события.
    /// </summary>
    /// <param name="type">
    /// Тип события.
    /// </param>
    /// <param name="listener">
    /// Слушатель события js.
    /// </param>
    /// <param name="options">
    /// Параметры слушателя.
    /// </param>
    public void removeEventListener(String type, IEventListener listener, EventListenerOptions options) {
        // Only type, listener and capture decide which entries are removed, so the afterNative
        // option has no effect on the match.
        removeListener(new EventListenerEntry(type, listener, options.getCapture(), options.getAfterNative()));
    }

    /// <summary>
    /// Возвращает список зарегистрированных обработчиков события
    /// из реестра.
    /// </summary>
    /// <param name="type">
    /// Название события.
    /// </param>
    public ItemCollection<EventListenerEntry> getListeners(String type) {
        // Returns the stored list itself, so later adds and removes for this type show through the
        // returned collection.
        if (listeners.containsKey(type))
            return listeners.get_Item(type);
        return EMPTY_LISTENERS;
    }

    /// <summary>
    /// Проверяет, может ли быть событием указанное имя атрибута.
    /// </summary>
    /// <param name="name">
    /// Имя атрибута.
    /// </param>
    /// <returns>
    /// Значение, указывающее, может ли быть событием строка.
    /// </returns>
    public boolean isEventName(String name) {
        return nameFilter.isEventAttribute(name);
    }

    /**
     * Ignores entries that have no listener and creates the type's list on first use. It adds
     * nothing when an entry with equal type, listener and capture is already present.
     */
    private void addListener(EventListenerEntry entry) {
        if (entry.getListener()== null)
            return;
        if (!listeners.containsKey(entry.getType())) {
            listeners.addItem(entry.getType(), new GenericList<EventListenerEntry>());
        }
        GenericList<EventListenerEntry> entries = listeners.get_Item(entry.getType());
        boolean notFound = true;
        Iterator<EventListenerEntry> iterator = entries.iterator();
        try {
            while (iterator.hasNext()) {
                if (iterator.next().matches(entry)) {
                    notFound = false;
                    break;
                }
            }
        } finally {
            // Runs in finally, so an iterator that needs disposal is released whether the search
            // breaks early, ends normally or throws from matches.
            if (TypeConverter.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        if (!notFound)
            return;

        // Passive entries go to the end, after every entry already present.
        if (entry.isPassive()) {
            entries.addItem(entry);
            return;
        }

        // insert before the trailing passive entries
        int i = entries.size() - 1;
        // Scans back from the last entry to the last non-passive one. For [A, B, P1, P2] with the
        // P entries passive, i stops at 1 and the new entry goes to index 2, giving [A, B, new,
        // P1, P2].
        for (; i >= 0; --i) {
            if (!entries.get_Item(i).isPassive())
                break;
        }

         // When the list is empty or holds only passive entries, i ends at -1 and the entry goes
         // to the front.
         entries.insertItem(i + 1, entry);
    }

    /**
     * Does nothing when the type has no list; otherwise removeItem is called until it returns
     * false, so each entry it treats as equal is dropped.
     */
    private void removeListener(EventListenerEntry entry) {
        if (!listeners.containsKey(entry.getType()))
            return;
        GenericList<EventListenerEntry> entries = listeners.get_Item(entry.getType());
        while (entries.removeItem(entry)) {
        }
    }

    @Override
    public void dispose() {
        // Forgets all attribute handlers and listener lists; afterwards getListeners returns the
        // empty collection and getOrCreateHandler creates fresh handlers.
        handlers.clear();
        listeners.clear();
    }


    /// <summary>
    /// Запись обработчика события.
    /// </summary>
    public static class EventListenerEntry {
        private String type;
        private IEventListener listener;
        private boolean capture;
        /**
         * addListener keeps passive entries after the non-passive ones in the type's list.
         */
        private boolean passive;
        /**
         * Set only through the seven-argument constructor; the shorter constructors leave once,
         * trusted and isolated false.
         */
        private boolean once;
        private boolean trusted;
        private boolean isolated;

        /// <summary>
        /// Создает экземпляр <see cref="EventListenerEntry"/>.
        /// </summary>
        /// <param name="type">
        /// Тип события.
        /// </param>
        /// <param name="listener">
        /// Обработчик события.
        /// </param>
        public EventListenerEntry(String type, IEventListener listener) {
            // Defaults to no capture and not passive, which is how attribute handlers register
            // their entries.
            this(type, listener, false, false);
        }

        /// <summary>
        /// Создает экземпляр <see cref="EventListenerEntry"/>.
        /// </summary>
        /// <param name="type">
        /// Тип события.
        /// </param>
        /// <param name="listener">
        /// Обработчик события.
        /// </param>
        /// <param name="capture">
        /// Значение, указывающее, включен ли перехват события.
        /// </param>
        /// <param name="passive">
        /// Значение, указывающее, вызывается ли слушатель после остальных.
        /// </param>
        public EventListenerEntry(String type, IEventListener listener, boolean capture, boolean passive) {
            this(type, listener, capture, passive, false, false, false);
        }

        /// <summary>
        /// Создает экземпляр <see cref="EventListenerEntry"/>.
        /// </summary>
        /// <param name="type">
        /// Тип события.
        /// </param>
        /// <param name="listener">
        /// Обработчик события.
        /// </param>
        /// <param name="capture">
        /// Значение, указывающее, включен ли перехват прослушивателей событий.
        /// </param>
        /// <param name="passive">
        /// Значение, указывающее, вызывается ли слушатель после остальных.
        /// </param>
        public EventListenerEntry(String type, IEventListener listener, boolean capture, boolean passive, boolean once, boolean trusted, boolean isolated) {
            setType(type);
            setListener(listener);
            setCapture(capture);
            setPassive(passive);
            setOnce(once);
            setTrusted(trusted);
            setIsolated(isolated);
        }

        public String getType() {
            return type;
        }

        private void setType(String type) {
            this.type = type;
        }

        public IEventListener getListener() {
            return listener;
        }

        /**
         * Public so that an attribute handler can swap its function in place, which keeps the
         * entry's position in the list.
         */
        public void setListener(IEventListener listener) {
            this.listener = listener;
        }

        public boolean isCapture() {
            return capture;
        }

        private void setCapture(boolean capture) {
            this.capture = capture;
        }

        public boolean isPassive() {
            return passive;
        }

        private void setPassive(boolean passive) {
            this.passive = passive;
        }

        public boolean isOnce() {
            return once;
        }

        private void setOnce(boolean once) {
            this.once = once;
        }

        public boolean isTrusted() {
            return trusted;
        }

        private void setTrusted(boolean trusted) {
            this.trusted = trusted;
        }

        public boolean isIsolated() {
            return isolated;
        }

        public void setIsolated(boolean isolated) {
            this.isolated = isolated;
        }

        @Override
        public boolean equals(Object obj) {
            // Anything that is not an EventListenerEntry, null included, is unequal, because
            // castOrNull gives null and matches then returns false.
            return matches(TypeConverter.castOrNull(obj, EventListenerEntry.class));
        }

        /**
         * Compares only type, listener (by its equals) and capture. Passive, once, trusted and
         * isolated are ignored, so two entries that differ only in those count as the same
         * listener.
         */
        private boolean matches(EventListenerEntry obj) {
            if (ObjectHelper.referenceEquals(null, obj))
                return false;
            if (ObjectHelper.referenceEquals(this, obj))
                return true;
            return (StringFormatter.areEqual(this.getType(), obj.getType())
                    && this.getListener().equals(obj.getListener())
                    && BooleanHelper.areEqual(this.isCapture(), obj.isCapture()));
        }
    }

    /**
     * Backs an on-attribute. It holds at most one entry in the target's registry and changes that
     * entry as the attribute's handler is set or cleared.
     */
    private static class EventHandlerProperty extends EventHandler {
        private final EventTarget target;
        /**
         * Null while no handler is set; otherwise it is the entry currently registered in the
         * target's registry.
         */
        private EventListenerEntry entry = null;

        public EventHandlerProperty(EventTarget target, String name) {
            super(name);
            this.target = target;
        }

        @Override
        public void setHandler(String handler) {
            // A null source string clears the handler. Otherwise the text is wrapped in a
            // SourceEventListener bound to the browsing context of the target node's document.
            if (handler == null) {
                removeHandler();
            } else {
                // The target must be a Node, since its owning document supplies the browsing
                // context.
                setListener(new SourceEventListener(((Node) target).nodeDocument.getBrowsingContext(), target, handler));
            }
        }

        @Override
        public void setHandler(JsValue handler) {
            // Works like the string overload, but the listener wraps an existing script value
            // instead of source text.
            if (handler == null) {
                removeHandler();
            } else {
                setListener(new JsValueEventListener(((Node) target).nodeDocument.getBrowsingContext(), target, handler));
            }
        }

        private void removeHandler() {
            // Removes the entry by equality through the registry, then forgets it, so the next
            // non-null handler registers a new entry at the end of the non-passive entries.
            if (entry != null)
                target.EventMap.removeListener(entry);
            entry = null;
        }

        private void setListener(IEventListener listener) {
            // The first handler registers a new entry that is neither passive nor capturing. Later
            // handlers replace only the listener, so the entry keeps its place among the type's
            // listeners.
            if (entry == null) {
                entry = new EventListenerEntry(getEventName(), listener);
                target.EventMap.addListener(entry);
            } else {
                entry.setListener(listener);
            }
        }
    }
}
