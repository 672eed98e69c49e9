/*
 * XFA script element. It keeps the script text read from the XML node at bind time, and defines
 * the attributes binding, contentType and runAt, with runAt defaulting to client. It also holds a
 * server-side flag and an event-handler map that callers set. Its name is script, and createEmpty
 * and copy produce new instances.
 */
package com.belvovio.merger.internal.c.a.pd.internal.xfa;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.util.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlElement;

class ScriptAction extends ElementNode {
    private String text;
    private boolean serverSide = false;
    private Dictionary2<String, EventHandler> eventHandlers;

    public String getText() {
        return this.text;
    }

    @Override
    public Object copy() {
        // The text is kept in a field rather than among the defined attributes, so it is set here
        // on the copy made by the base class.
        ScriptAction action = (ScriptAction) super.copy();
        action.text = getText();
        return action;
    }

    public ScriptAction() {
        Attributes.define(this, "binding", StringHelper.Empty);
        Attributes.define(this, "contentType", StringHelper.Empty);
        Attributes.define(this, "runAt", TypeCast.box(XfaConstants.RunAt.Client));
    }

    @Override
    void bind(XfaDocumentContext context, XmlElement node) {
        // The text is read before super.bind runs, so it is already set while the base binding
        // proceeds.
        this.text = context.getNonEmptyValue(node);
        super.bind(context, node);
    }

    @Override
    public ElementNode createEmpty() {
        return new ScriptAction();
    }

    static String scriptName() {
        return "script";
    }

    /**
     * Null until setEventHandlers is called, and the map is stored and returned by reference.
     */
    public Dictionary2<String, EventHandler> getEventHandlers() {
        return this.eventHandlers;
    }

    public void setEventHandlers(Dictionary2<String, EventHandler> value) {
        this.eventHandlers = value;
    }

    public boolean isServerSide() {
        return this.serverSide;
    }

    public void setServerSide(boolean value) {
        this.serverSide = value;
    }

    @Override
    public String getName() {
        return scriptName();
    }
}
