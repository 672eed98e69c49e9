/*
 * Holds one text value under "Text" as bytes. setText converts a string with fromText and then
 * encodeBytes, and getText reverses this with decodeBytes and then toText.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.textengine;

import com.belvovio.merger.internal.c.a.pd.internal.collections.NamedItemMap;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.conversion.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.nodes.DataConverter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.nodes.DataNode;

public final class EditorText extends DataNode {
    public EditorText(NamedItemMap<String, Object> source) {
        super(source);
    }

    /**
     * The default text is the word Text followed by a carriage return, five characters in all.
     */
    public EditorText() {
        this.setText("Text\r");
    }

    public final String getText() {
        return DataConverter.toText(
                DataConverter.decodeBytes(TypeHelper.castTo(getValue(Object.class, "Text"), byte[].class)));
    }

    public final void setText(String value) {
        setValue("Text", DataConverter.encodeBytes(DataConverter.fromText(value)));
    }

}
