package com.belvovio.merger.internal.c.a.pd.internal.html.dom.events;

import com.belvovio.merger.internal.c.a.pd.internal.collections.ArrayIterator;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.constants.EventNames;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.ItemCollection;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.ItemIterator;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;

/// <summary>
/// Набор названий событий.
/// </summary>
public abstract class EventNameSet implements ItemCollection<String> {
    /// <summary>
    /// Пустой набор событий.
    /// </summary>
    public static final EventNameSet EMPTY = new EmptyEventNames();


    /// <summary>
    /// Набор событий для объекта окна.
    /// </summary>
    public static final EventNameSet WINDOW = new WindowEventNames();

    /// <summary>
    /// Набор событий для объекта документа.
    /// </summary>
    public static final EventNameSet DOCUMENT = new DocumentEventNames();

    /// <summary>
    /// Набор событий для html элемента.
    /// </summary>
    public static final EventNameSet ELEMENT = new ElementEventNames();

    /**
     * The caller's array is kept as given, not copied. The static sets share the EventNames
     * arrays.
     */
    private String[] eventNames;

    /// <summary>
    /// Создает экземпляр <see cref="EventNameSet"/>.
    /// </summary>
    /// <param name="eventNames">
    /// Набор считаемых событиями строк.
    /// </param>
    protected EventNameSet(String[] eventNames) {
        this.eventNames = eventNames;
    }

    /// <summary>
    /// Проверяет, может ли быть назано событием указанное имя атрибута.
    /// </summary>
    /// <param name="name">
    /// Имя атрибута.
    /// </param>
    /// <returns>
    /// Значение, указывающее, может ли быть событием строка.
    /// </returns>
    public boolean isEventAttribute(String name) {
        // The name needs the "on" prefix plus at least one more character, so "on" alone is
        // rejected. A null name throws NullPointerException.
        if (name.length() < 3)
            return false;
        // The prefix check is case-sensitive: "onclick" passes it, "ONclick" does not.
        if (name.charAt(0) != 'o' || name.charAt(1) != 'n')
            return false;
        // Looks up the rest of the name after the prefix; for example, "onclick" checks "click".
        return containsName(StringFormatter.substring(name, 2));
    }

    /// <summary>
    /// Проверяет, содержится ли в наборе указанное название.
    /// </summary>
    /// <param name="name">
    /// Название события.
    /// </param>
    public boolean containsName(String name) {
        // Exact lookup with no case folding.
        return ArrayHelper.indexOf(eventNames, name) != -1;
    }

    /// <summary>
    /// Возвращает итератор по набору.
    /// </summary>
    /// <returns>
    /// Итератор.
    /// </returns>
    @Override
    public ItemIterator<String> iterator() {
        return new ArrayIterator(ArrayHelper.wrap((Object) eventNames));
    }

    /// <summary>
    /// Набор событий для объекта html элемента.
    /// </summary>
    private static class ElementEventNames extends EventNameSet {
        public ElementEventNames() {
            super(EventNames.ELEMENT_EVENT_NAMES);
        }
    }

    /// <summary>
    /// Набор событий для документа.
    /// </summary>
    private static class DocumentEventNames extends EventNameSet {
        public DocumentEventNames() {
            super(EventNames.DOCUMENT_EVENT_NAMES);
        }
    }

    /// <summary>
    /// Набор событий окна.
    /// </summary>
    private static class WindowEventNames extends EventNameSet {
        public WindowEventNames() {
            super(EventNames.WINDOW_EVENT_NAMES);
        }
    }


    /// <summary>
    /// Пустой набор событий.
    /// </summary>
    private static class EmptyEventNames extends EventNameSet {
        public EmptyEventNames() {
            // With no names, isEventAttribute always returns false, so a filter set to EMPTY
            // recognises no event attributes.
            super(new String[0]);
        }
    }
}
