/*
 * Combines a ParagraphSheet under "ParagraphSheet" with an AxisTransforms under "Adjustments" and
 * re-raises their change events as its own. The map constructor reads both sub-maps straight from
 * the source with get_Item. The default constructor builds a sheet with initialized properties and
 * default adjustments, then stores their dictionaries.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.textengine;

import com.belvovio.merger.internal.c.a.pd.internal.collections.NamedItemMap;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.events.ChangeEventArgs;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.events.ChangeHandler;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.nodes.DataNode;

public final class ParagraphData extends DataNode {
    private ParagraphSheet paragraphSheet;

    private AxisTransforms adjustments;

    public ParagraphData(NamedItemMap<String, Object> source) {
        super(source);
        this.paragraphSheet = new ParagraphSheet((NamedItemMap) source
                .get_Item("ParagraphSheet"));

        this.adjustments = new AxisTransforms((NamedItemMap) source
                .get_Item("Adjustments"));
        this.attachListeners();
    }

    /**
     * Both children are created before their dictionaries are stored. attachListeners runs last
     * because it reads each child's listeners list.
     */
    public ParagraphData() {
        this.paragraphSheet = new ParagraphSheet(true);
        this.adjustments = new AxisTransforms();
        this.setValue("ParagraphSheet", this.paragraphSheet.toDictionary());
        this.setValue("Adjustments", this.adjustments.toDictionary());
        this.attachListeners();
    }

    public final ParagraphSheet getParagraphSheet() {
        return paragraphSheet;
    }

    public final AxisTransforms getAdjustments() {
        return adjustments;
    }

    /**
     * Registers two separate handlers, one per child, and each forwards the old value and event
     * arguments unchanged to raiseChanged.
     */
    private void attachListeners() {
        this.paragraphSheet.listeners.add(new ChangeHandler() {
            @Override
            public void invoke(Object oldValue, ChangeEventArgs newValue) {
                ParagraphData.this.raiseChanged(oldValue, newValue);
            }
        });
        this.adjustments.listeners.add(new ChangeHandler() {
            @Override
            public void invoke(Object oldValue, ChangeEventArgs newValue) {
                ParagraphData.this.raiseChanged(oldValue, newValue);
            }
        });
    }

}
