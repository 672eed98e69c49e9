/*
 * Wraps a single PhotoshopInfo child under the "Photoshop" key and re-raises its change events. It
 * can be read from an existing map or created from bounds; the no-argument form passes a new
 * Rectangle2.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.textengine;

import com.belvovio.merger.internal.c.a.pd.internal.collections.NamedItemMap;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.Rectangle2;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.events.ChangeEventArgs;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.events.ChangeHandler;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.nodes.DataNode;

public class PhotoshopData extends DataNode {
    private PhotoshopInfo photoshop;

    public PhotoshopData(NamedItemMap<String, Object> source) {
        super(source);
        this.photoshop = new PhotoshopInfo((NamedItemMap) source.get_Item("Photoshop"));
        this.attachListener();
    }

    public PhotoshopData() {
        this(new Rectangle2());
    }

    /**
     * PhotoshopInfo receives a clone of the bounds rather than the caller's object, and its
     * dictionary is then stored under "Photoshop".
     */
    public PhotoshopData(Rectangle2 bounds) {
        this.photoshop = new PhotoshopInfo(bounds.Clone());
        this.setValue("Photoshop", photoshop.toDictionary());
        this.attachListener();
    }

    public final PhotoshopInfo getPhotoshop() {
        return photoshop;
    }

    private void setPhotoshop(PhotoshopInfo value) {
        this.photoshop = value;
    }

    /**
     * The handler passes the child's old value and event arguments unchanged to raiseChanged.
     */
    private void attachListener() {
        photoshop.listeners.add(new ChangeHandler() {
            @Override
            public void invoke(Object oldValue, ChangeEventArgs newValue) {
                PhotoshopData.this.raiseChanged(oldValue, newValue);
            }
        });
    }

}
