package com.belvovio.merger.internal.c.a.pd.internal.html.dom.events;

import com.belvovio.merger.internal.c.a.pd.internal.scripting.JsValue;

/// <summary>
/// Обработчик событий, заданный атрибутом.
/// </summary>
public abstract class EventHandler {
    /**
     * Name of the event the handler serves. EventListenerRegistry passes the lower-cased attribute
     * name without its "on" prefix.
     */
    private final String eventName;

    /// <summary>
    /// Создает экземпляр <see cref="EventHandler"/>.
    /// </summary>
    /// <param name="name">
    /// Название обработчика.
    /// </param>
    protected EventHandler(String name) {
        eventName = name;
    }

    /// <summary>
    /// Название обработчика.
    /// </summary>
    protected String getEventName() {
        return eventName;
    }


    /// <summary>
    /// Устанавливает обработчик события.
    /// </summary>
    /// <param name="handler">
    /// js функция.
    /// </param>
    public abstract void setHandler(String handler);

    /// <summary>
    /// Устанавливает обработчик события.
    /// </summary>
    /// <param name="handler">
    /// js функция.
    /// </param>
    public abstract void setHandler(JsValue handler);
}
