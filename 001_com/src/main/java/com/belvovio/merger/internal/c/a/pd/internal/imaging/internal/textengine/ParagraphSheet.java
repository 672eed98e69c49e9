/*
 * Node for a paragraph sheet: a "DefaultStyleSheet" integer and a ParagraphProperties child under
 * "Properties".
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.textengine;

import com.belvovio.merger.internal.c.a.pd.internal.collections.NamedItemMap;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.nodes.DataNode;

public final class ParagraphSheet extends DataNode {
    private final ParagraphProperties properties;

    public ParagraphSheet(NamedItemMap<String, Object> source) {
        super(source);
        // An empty Properties map is not wrapped. A new ParagraphProperties(false) is built
        // instead, and it is not written back to the map.
        NamedItemMap<String, Object> props = getValue(NamedItemMap.class, "Properties");
        if (props.size() > 0) {
            properties = new ParagraphProperties(props);
        } else {
            properties = new ParagraphProperties(false);
        }
    }

    /**
     * Sets the style sheet index to 0, builds properties with or without initialization as the
     * caller asks, and stores their dictionary.
     */
    public ParagraphSheet(boolean initializeProperties) {
        this.setDefaultStyleSheet(0);
        properties = new ParagraphProperties(initializeProperties);
        this.setValue("Properties", properties.toDictionary());
    }

    public final int getDefaultStyleSheet() {
        return getValue(Integer.class, "DefaultStyleSheet");
    }

    public final void setDefaultStyleSheet(int value) {
        this.setValue("DefaultStyleSheet", value);
    }

    public final ParagraphProperties getProperties() {
        return properties;
    }

}
