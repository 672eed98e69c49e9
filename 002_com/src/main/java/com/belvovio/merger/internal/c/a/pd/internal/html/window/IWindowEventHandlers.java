/*
 * Declares window-level event handler properties as getter and setter pairs. Both accessors of a
 * pair carry the same DOM name, such as onafterprint or onunload, so each pair maps to one named
 * property. Every property is typed as an EventHandlerProperty wrapping a DOMEventHandler, so
 * implementations return and accept the wrapper rather than a bare handler.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.window;

import com.belvovio.merger.internal.c.a.pd.internal.handlers.EventHandlerProperty;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNoInterfaceObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.events.DOMEventHandler;

/**
 * The first annotation gives the interface the DOM name WindowEventHandlers. The second marks it
 * as having no interface object of its own.
 */
@DOMNameAttribute(name = "WindowEventHandlers")
@DOMNoInterfaceObjectAttribute
public interface IWindowEventHandlers {
    /**
     * onafterprint is read here and written by the next setter. Both use the same name and wrapper
     * type, and every later pair repeats this pattern.
     */
    @DOMNameAttribute(name = "onafterprint")
    EventHandlerProperty<DOMEventHandler> getOnAfterPrint();

    @DOMNameAttribute(name = "onafterprint")
    void setOnAfterPrint(EventHandlerProperty<DOMEventHandler> value);

    @DOMNameAttribute(name = "onbeforeprint")
    EventHandlerProperty<DOMEventHandler> getOnBeforePrint();

    @DOMNameAttribute(name = "onbeforeprint")
    void setOnBeforePrint(EventHandlerProperty<DOMEventHandler> value);

    /**
     * Like the other setters, the onbeforeunload setter receives the wrapper object, not a bare
     * DOMEventHandler.
     */
    @DOMNameAttribute(name = "onbeforeunload")
    EventHandlerProperty<DOMEventHandler> getOnBeforeUnload();

    @DOMNameAttribute(name = "onbeforeunload")
    void setOnBeforeUnload(EventHandlerProperty<DOMEventHandler> value);

    @DOMNameAttribute(name = "onhashchange")
    EventHandlerProperty<DOMEventHandler> getOnHashChange();

    @DOMNameAttribute(name = "onhashchange")
    void setOnHashChange(EventHandlerProperty<DOMEventHandler> value);

    @DOMNameAttribute(name = "onmessage")
    EventHandlerProperty<DOMEventHandler> getOnMessage();

    @DOMNameAttribute(name = "onmessage")
    void setOnMessage(EventHandlerProperty<DOMEventHandler> value);

    /**
     * onoffline and ononline are separate properties, each with its own name and its own getter
     * and setter.
     */
    @DOMNameAttribute(name = "onoffline")
    EventHandlerProperty<DOMEventHandler> getOnOffline();

    @DOMNameAttribute(name = "onoffline")
    void setOnOffline(EventHandlerProperty<DOMEventHandler> value);

    @DOMNameAttribute(name = "ononline")
    EventHandlerProperty<DOMEventHandler> getOnOnline();

    @DOMNameAttribute(name = "ononline")
    void setOnOnline(EventHandlerProperty<DOMEventHandler> value);

    @DOMNameAttribute(name = "onpagehide")
    EventHandlerProperty<DOMEventHandler> getOnPageHide();

    @DOMNameAttribute(name = "onpagehide")
    void setOnPageHide(EventHandlerProperty<DOMEventHandler> value);

    @DOMNameAttribute(name = "onpageshow")
    EventHandlerProperty<DOMEventHandler> getOnPageShow();

    @DOMNameAttribute(name = "onpageshow")
    void setOnPageShow(EventHandlerProperty<DOMEventHandler> value);

    @DOMNameAttribute(name = "onpopstate")
    EventHandlerProperty<DOMEventHandler> getOnPopState();

    @DOMNameAttribute(name = "onpopstate")
    void setOnPopState(EventHandlerProperty<DOMEventHandler> value);

    @DOMNameAttribute(name = "onstorage")
    EventHandlerProperty<DOMEventHandler> getOnStorage();

    @DOMNameAttribute(name = "onstorage")
    void setOnStorage(EventHandlerProperty<DOMEventHandler> value);

    /**
     * onunload ends the list. The interface declares twelve such names, twenty-four methods in
     * all.
     */
    @DOMNameAttribute(name = "onunload")
    EventHandlerProperty<DOMEventHandler> getOnUnload();

    @DOMNameAttribute(name = "onunload")
    void setOnUnload(EventHandlerProperty<DOMEventHandler> value);
}
