/*
 * Declares the node that RunDataSet uses both as its default run data and as each element of its
 * run array. It wraps one StyleSheetDataNode, registered in members under StyleSheet.
 */
package com.belvovio.merger.internal.document;

import com.belvovio.merger.internal.c.a.i.internal.datatree.DataObject;
import com.belvovio.merger.internal.c.a.i.internal.datatree.MemberInfo;
import com.belvovio.merger.internal.engine.graphics.imaging.internal.delegates.ItemSetter;
import com.belvovio.merger.internal.engine.graphics.imaging.internal.functional.suppliers.ValueGetter;
import com.belvovio.merger.internal.engine.graphics.imaging.internal.typing.TypeChecks;

public class StyleSheetNode extends DataObject
{

    /**
     * Starts null. The full path from a run to its font settings is StyleSheetNode, then
     * StyleSheetDataNode, then FontDescriptor.
     */
    private StyleSheetDataNode styleSheet;

    public final StyleSheetDataNode getStyleSheet()
    {
        return styleSheet;
    }
    public final void setStyleSheet( StyleSheetDataNode value)
    {
        styleSheet = value;
    }

    /**
     * Registers the one entry. The setter's cast accepts null and rejects with ClassCastException
     * any object that is not a StyleSheetDataNode.
     */
    public StyleSheetNode()
    {
        members.addItem(new MemberInfo(new ValueGetter<Object>( )
        {
            @Override
            public Object get()
            {                                                                                      
                return StyleSheetNode.this.getStyleSheet();                                        
            }                                                                                      
        }    , new ItemSetter<Object>( )
        {                                            
            @Override
            public void set( Object value)         
            {                                                            
                StyleSheetNode.this.setStyleSheet((StyleSheetDataNode) value);                       
            }                                                            
        }    , TypeChecks.typeOf(StyleSheetDataNode.class), "StyleSheet") );
    }
}
