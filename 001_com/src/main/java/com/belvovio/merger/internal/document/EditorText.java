/*
 * Declares a data-tree node that holds a single string, registered in members under the name Text.
 * The value passes through BomHelper.ensureBom whenever it is stored and whenever it is read.
 */
package com.belvovio.merger.internal.document;

import com.belvovio.merger.internal.c.a.i.internal.datatree.BomHelper;
import com.belvovio.merger.internal.c.a.i.internal.datatree.DataObject;
import com.belvovio.merger.internal.c.a.i.internal.datatree.MemberInfo;
import com.belvovio.merger.internal.engine.graphics.imaging.internal.delegates.ItemSetter;
import com.belvovio.merger.internal.engine.graphics.imaging.internal.functional.suppliers.ValueGetter;
import com.belvovio.merger.internal.engine.graphics.imaging.internal.typing.TypeChecks;

public class EditorText extends DataObject
{
    private String text;

    /**
     * Reading has a side effect: the result of ensureBom is written back to the field before it is
     * returned, so a get can change the stored text. On an instance where setText never ran, null
     * is what reaches ensureBom here.
     */
    public final String getText()
    {
        text = BomHelper.ensureBom(text);
        return text;
    }
    public final void setText( String value)
    {
        text = BomHelper.ensureBom(value);
    }

    public EditorText()
    {
        members.addItem(new MemberInfo(new ValueGetter<Object>( ) {
            @Override
            public Object get()                                                              {    return EditorText.this.getText();            }                                                             }    ,  new ItemSetter<Object>(){
            @Override
            public void set(Object value) {                                                                  
                EditorText.this.setText((String) value);
            }
        }, TypeChecks.typeOf(String.class), "Text") );
    }
}
