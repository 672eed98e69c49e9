/*
 * Declares the wrapper node between StyleSheetNode and FontDescriptor. It holds one FontDescriptor
 * reference, registered in members under StyleSheetData.
 */
package com.belvovio.merger.internal.document;

import com.belvovio.merger.internal.c.a.i.internal.datatree.DataObject;
import com.belvovio.merger.internal.c.a.i.internal.datatree.MemberInfo;
import com.belvovio.merger.internal.engine.graphics.imaging.internal.delegates.ItemSetter;
import com.belvovio.merger.internal.engine.graphics.imaging.internal.functional.suppliers.ValueGetter;
import com.belvovio.merger.internal.engine.graphics.imaging.internal.typing.TypeChecks;

public class StyleSheetDataNode extends DataObject
{

    /**
     * Null until set. StyleSheetNode reaches the font number and size only through this reference,
     * so a null here leaves a style node with no descriptor.
     */
    private FontDescriptor styleSheetData;

    public final FontDescriptor getStyleSheetData()
    {
        return styleSheetData;
    }
    public final void setStyleSheetData(FontDescriptor value)
    {
        styleSheetData = value;
    }

    /**
     * Registers a single entry. Its getter returns the field as is, and its setter casts to
     * FontDescriptor, so null clears the field and any other type throws ClassCastException.
     */
    public StyleSheetDataNode()
    {
        members.addItem(new MemberInfo(new ValueGetter<Object>( )
        {
            @Override
            public Object get()
            {                                                                                          
                return StyleSheetDataNode.this.getStyleSheetData();                                    
            }                                                                                          
        }    , new ItemSetter<Object>( )
        {                                                
            @Override
            public void set( Object value)             
            {                                                                
                StyleSheetDataNode.this.setStyleSheetData((FontDescriptor) value);                       
            }                                                                
        }    , TypeChecks.typeOf(FontDescriptor.class), "StyleSheetData") );
    }
}
