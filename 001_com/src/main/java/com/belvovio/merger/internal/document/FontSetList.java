/*
 * Declares a data-tree node that wraps a list of FontEntry records. The list is registered in
 * members under FontSet, with both the List type and FontEntry as its element type.
 */
package com.belvovio.merger.internal.document;

import com.belvovio.merger.internal.c.a.i.internal.datatree.DataObject;
import com.belvovio.merger.internal.c.a.i.internal.datatree.MemberInfo;
import com.belvovio.merger.internal.engine.graphics.imaging.internal.delegates.ItemSetter;
import com.belvovio.merger.internal.engine.graphics.imaging.internal.functional.suppliers.ValueGetter;
import com.belvovio.merger.internal.engine.graphics.imaging.internal.typing.TypeChecks;
import com.belvovio.merger.internal.engine.graphics.imaging.system.collections.Generic.List;

public class FontSetList extends DataObject
{

    /**
     * Null until set. The setter keeps the list reference as given, so later changes made to that
     * list are seen through this node.
     */
    private List<FontEntry> fontSet;

    public final List<FontEntry> getFontSet()
    {
        return fontSet;
    }
    public final void setFontSet( List<FontEntry> value)
    {
        fontSet = value;
    }

    public FontSetList()
    {
        members.addItem(new MemberInfo(new ValueGetter<Object>( )
        {
            @Override
            public Object get()
            {                                                                            
                return FontSetList.this.getFontSet();                                    
            }                                                                            
        }    , new ItemSetter<Object>( )
        {                                     
            @Override
            public void set( Object value)       
            {                                                                
                // The cast to List<FontEntry> is unchecked: at runtime only the List class is
                // checked. Elements of another type are not caught here and show up only when an
                // element is read as a FontEntry.
                FontSetList.this.setFontSet((List<FontEntry>) value);                       
            }                                                                
        }    , TypeChecks.typeOf(List.class), TypeChecks.typeOf(FontEntry.class), "FontSet") );
    }
}
