/*
 * Pairs a LineNode under "Lines" with a PhotoshopData under "Cookie" and re-raises change events
 * from both children as its own. The map constructor builds the children from the existing
 * sub-maps. The default constructor creates fresh children and stores their dictionaries. In both,
 * listeners are attached last, after both child fields are set.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.textengine;

import com.belvovio.merger.internal.c.a.pd.internal.collections.NamedItemMap;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.events.ChangeEventArgs;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.events.ChangeHandler;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.nodes.DataNode;

public class LineData extends DataNode {

    /**
     * Held in the field only, not in the map: the default constructor sets it to 1 and the map
     * constructor leaves it at 0.
     */
    private int version;

    private int flags;

    private LineNode lines;

    private PhotoshopData cookie;

    public LineData(NamedItemMap<String, Object> source) {
        super(source);
        this.lines = new LineNode(getValue(NamedItemMap.class, "Lines"));
        this.cookie = new PhotoshopData(getValue(NamedItemMap.class, "Cookie"));
        this.addChangeListeners();

    }

    public LineData() {
        this.version = 1;
        this.flags = 0;
        this.lines = new LineNode();
        setValue("Lines", lines.toDictionary());
        this.cookie = new PhotoshopData();
        setValue("Cookie", cookie.toDictionary());
        this.addChangeListeners();
    }

    public final int getVersion() {
        return version;
    }

    private void setVersion(int value) {
        version = value;
    }

    public final int getFlags() {
        return flags;
    }

    private void setFlags(int value) {
        flags = value;
    }

    public final LineNode getLines() {
        return lines;
    }

    private void setLines(LineNode value) {
        lines = value;
    }

    public final PhotoshopData getCookie() {
        return cookie;
    }

    private void setCookie(PhotoshopData value) {
        cookie = value;
    }

    /**
     * Each handler passes the child's old value and event arguments unchanged to raiseChanged, so
     * a listener on this node sees changes made inside Lines or Cookie. It must run after both
     * fields are assigned, because it reads each child's listeners.
     */
    private void addChangeListeners() {
        lines.listeners.add(new ChangeHandler() {
            @Override
            public void invoke(Object oldValue, ChangeEventArgs newValue) {
                LineData.this.raiseChanged(oldValue, newValue);
            }
        });

        cookie.listeners.add(new ChangeHandler() {
            @Override
            public void invoke(Object oldValue, ChangeEventArgs newValue) {
                LineData.this.raiseChanged(oldValue, newValue);
            }
        });
    }
}
