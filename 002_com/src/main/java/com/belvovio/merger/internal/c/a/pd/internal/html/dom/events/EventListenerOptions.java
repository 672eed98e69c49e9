/*
 * Holds an event listener's options as a string-to-boolean dictionary with the keys capture and
 * afterNative. Each getter reads its key and gives false when the key is absent, and each setter
 * writes that key. The registry's addEventListener and removeEventListener read both values when
 * they build an entry.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.events;

import com.belvovio.merger.internal.c.a.pd.internal.helpers.DictionaryHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;

public class EventListenerOptions extends Dictionary2<String,Boolean>
{
    public boolean getCapture() { return (boolean)DictionaryHelper.getValueOrDefault(String.class, Boolean.class, Boolean.class,this, "capture", false); }
    public void setCapture(boolean capture) {
        set_Item("capture", capture);
    }

    public boolean getAfterNative() { return (boolean)DictionaryHelper.getValueOrDefault(String.class, Boolean.class, Boolean.class,this, "afterNative", false); }
    public void setAfterNative(boolean afterNative) {
        set_Item("afterNative", afterNative);
    }
}
