/*
 * Defines the XFA event element: the constructor sets up five attributes, and process loads at
 * most one action child (execute, script, signData or submit) through an exclusive group before
 * the base class handles the rest. copy builds a fresh instance through the constructor, so it
 * carries the start attribute values rather than this instance's.
 */
package com.belvovio.merger.internal.c.a.pd.internal.xfa;

import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlElement;

public class EventElement extends ElementBase {
    EventElement() {
        // activity and listen start from the XfaConstants defaults converted to strings, while
        // ref, use and usehref start empty.
        Attributes.add(this, "activity", TypeCast.castToString(XfaConstants.DEFAULT_ACTIVITY.value));
        Attributes.add(this, "listen", TypeCast.castToString(XfaConstants.DEFAULT_LISTEN.value));
        Attributes.add(this, "ref", StringHelper.Empty);
        Attributes.add(this, "use", StringHelper.Empty);
        Attributes.add(this, "usehref", StringHelper.Empty);
    }

    @Override
    protected void process(XfaDocumentContext xfaDocumentContext, XmlElement xmlElement) {
        // Only one of the action children may be present.
        new ExclusiveChildGroup(new String[]{ExecuteAction.getElementName(), ScriptAction.getElementName(), SignDataAction.getElementName(), SubmitAction.getElementName()}, this).load(xfaDocumentContext, xmlElement, this);
        super.process(xfaDocumentContext, xmlElement);
    }

    @Override
    public ElementNode copy() {
        return new EventElement();
    }

    public static String getElementName() {
        return "event";
    }

    @Override
    public String getName() {
        return getElementName();
    }

    @Override
    public String[] getAllowedTypes() {
        return new String[]{ExtrasElement.getElementName()};
    }
}
