/*
 * Models a hyperlink that holds a list of runs. getAttributes writes anchor and history.
 * getElements writes one r element for each run, in list order. The nested history type supplies
 * the values for the history attribute.
 */
package com.belvovio.merger.internal.c.a.pd.internal.doc.ml;

import com.belvovio.merger.internal.c.a.pd.internal.runtime.EnumBase;

import java.util.ArrayList;
import java.util.List;

class WHyperlink implements IXmlWordProperties {
    /**
     * setRuns stores the caller's list by reference without copying it, so later changes to that
     * list show up in getElements.
     */
    List<Wr> r = new ArrayList<Wr>();

    public List<Wr> getRuns() {
        return r;
    }

    public void setRuns(List<Wr> value) {
        r = value;
    }

    /**
     * Holds a fixed placeholder name until setAnchor replaces it.
     */
    private String anchor = "testAnchor";

    public String getAnchor() {
        return anchor;
    }

    public void setAnchor(String value) {
        anchor = value;
    }

    private WWHyperlinkHistoryType history;

    public WWHyperlinkHistoryType getHistory() {
        return history;
    }

    public void setHistory(WWHyperlinkHistoryType value) {
        history = value;
    }

    @Override
    public XmlWordAttribute[] getAttributes() {
        List<XmlWordAttribute> listOfAtributes = new ArrayList<XmlWordAttribute>();
        listOfAtributes.add(new XmlWordAttribute("anchor", anchor));
        // history is null until setHistory is called, and it is turned into text through
        // XmlWordAttribute.enumToString.
        listOfAtributes.add(new XmlWordAttribute("history", XmlWordAttribute.enumToString(history)));

        return listOfAtributes.toArray(new XmlWordAttribute[listOfAtributes.size()]);
    }

    @Override
    public XmlWordElement[] getElements() {
        List<XmlWordElement> listOfElements = new ArrayList<XmlWordElement>();
        // An empty run list gives an empty array. A null list passed to setRuns makes this loop
        // throw NullPointerException.
        for (Wr currentWr : r)
            listOfElements.add(new XmlWordElement("r", currentWr));

        // toArray is given a zero-length typed array, so the list allocates a correctly sized
        // XmlWordAttribute-free XmlWordElement array.
        return listOfElements.toArray(new XmlWordElement[] {});
    }

    public static final class WWHyperlinkHistoryType extends EnumBase<WWHyperlinkHistoryType> {
        public static final int _NonViewedlink = 0;
        public static final WWHyperlinkHistoryType NonViewedlink = new WWHyperlinkHistoryType(_NonViewedlink);
        public static final int _Viewedlink = 1;
        public static final WWHyperlinkHistoryType Viewedlink = new WWHyperlinkHistoryType(_Viewedlink);

        public WWHyperlinkHistoryType() {
        }

        public WWHyperlinkHistoryType(int value) {
            super(value);
        }

        static {
            register(WWHyperlinkHistoryType.class);
        }
    }
}
