/*
 * Wraps a single StyleSheet under "StyleSheet" and re-raises its changes as its own. The map
 * constructor wraps the stored sub-map via getValue. The default constructor builds a StyleSheet
 * with true and stores its dictionary.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.textengine;

import com.belvovio.merger.internal.c.a.pd.internal.collections.NamedItemMap;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.events.ChangeEventArgs;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.events.ChangeHandler;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.nodes.DataNode;

public final class StyleSheetData extends DataNode {
    private StyleSheet styleSheet;

    public StyleSheetData(NamedItemMap<String, Object> source) {
        super(source);
        this.styleSheet = new StyleSheet(getValue(NamedItemMap.class, "StyleSheet"));
        this.attachListener();
    }

    public StyleSheetData() {
        this.styleSheet = new StyleSheet(true);
        this.setValue("StyleSheet", styleSheet.toDictionary());
        this.attachListener();
    }

    public final StyleSheet getStyleSheet() {
        return styleSheet;
    }

    private void setStyleSheet(StyleSheet value) {
        styleSheet = value;
    }

    /**
     * Must run after styleSheet is assigned, so both constructors call it last. The handler
     * forwards the old value and event arguments unchanged.
     */
    private void attachListener() {
        styleSheet.listeners.add(new ChangeHandler() {
            @Override
            public void invoke(Object oldValue, ChangeEventArgs newValue) {
                StyleSheetData.this.raiseChanged(oldValue, newValue);
            }
        });
    }

}
