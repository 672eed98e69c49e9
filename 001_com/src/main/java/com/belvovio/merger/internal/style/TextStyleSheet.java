/*
 * Wraps a StyleSheet in a PropertyBag. The source dictionary's StyleSheet entry becomes a
 * StyleSheet object, and its change events are relayed through raiseChanged. When serializing,
 * only that entry is written back.
 */
package com.belvovio.merger.internal.style;

import com.belvovio.merger.internal.engine.graphics.imaging.internal.delegates.ChangeAction;
import com.belvovio.merger.internal.engine.graphics.imaging.internal.events.OwnedEventHandler;
import com.belvovio.merger.internal.engine.graphics.imaging.internal.model.PropertyBag;
import com.belvovio.merger.internal.engine.graphics.imaging.system.collections.Generic.Dictionary;

public class TextStyleSheet extends PropertyBag
{
    private final StyleSheet styleSheet;

    public TextStyleSheet(Dictionary<String, Object> source)
    {
        super(source);
        styleSheet = new StyleSheet(getValue(Dictionary.class, "StyleSheet"));
            // Called in both constructors after styleSheet is assigned. Without it, edits made to
            // the style sheet would not mark this object as changed.
            registerListener();
    }

    public TextStyleSheet()
    {
        styleSheet = new StyleSheet(false);
            registerListener();
    }

    public final StyleSheet getStyleSheet()
    {
        return styleSheet;
    }

    @Override
    public Dictionary<String, Object> toDictionary()
    {
        // Builds a fresh dictionary holding only the StyleSheet key, so any other keys present in
        // the source dictionary are left out of the result.
        Dictionary<String, Object> dictionary = new Dictionary<String, Object>();
        dictionary.addItem("StyleSheet", styleSheet.toDictionary());
        return dictionary;
    }

    // Forwards changes of the style sheet as changes of this object
    private void registerListener()
    {
        styleSheet.changed.add(new OwnedEventHandler<TextStyleSheet, ChangeAction>(this)
        {

            @Override
            protected void invoke(TextStyleSheet tss, Object value, ChangeAction action){
                TextStyleSheet.this.raiseChanged();
            }

        });
    }


}
