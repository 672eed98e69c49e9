/*
 * Declares the node that joins two branches of the document data tree. EngineDict holds an
 * EditorStyle, which leads on to the editor text and its style runs. ResourceDict holds a
 * FontSetList, which carries the font entries. Both children are plain references that start as
 * null, and both are also registered in the inherited members collection so they can be read and
 * written by name.
 */
package com.belvovio.merger.internal.document;

import com.belvovio.merger.internal.c.a.i.internal.datatree.DataObject;
import com.belvovio.merger.internal.c.a.i.internal.datatree.MemberInfo;
import com.belvovio.merger.internal.engine.graphics.imaging.internal.delegates.ItemSetter;
import com.belvovio.merger.internal.engine.graphics.imaging.internal.functional.suppliers.ValueGetter;
import com.belvovio.merger.internal.engine.graphics.imaging.internal.typing.TypeChecks;

public class EngineResources extends DataObject
{

    /**
     * Typed as EditorStyle. The EngineDict entry registered below uses this same class as its type
     * token, and its setter casts to it.
     */
    private EditorStyle engineDict;

    public final EditorStyle getEngineDict()
    {
        return engineDict;
    }
    public final void setEngineDict( EditorStyle value)
    {
        engineDict = value;
    }


    private FontSetList resourceDict;

    public final FontSetList getResourceDict()
    {
        return resourceDict;
    }
    public final void setResourceDict( FontSetList value)
    {
        resourceDict = value;
    }

    /**
     * Entries are added in field order, EngineDict then ResourceDict. A setter given an object of
     * the wrong class throws ClassCastException from its cast, and a null value clears the field.
     */
    public EngineResources()
    {
        members.addItem(new MemberInfo(new ValueGetter<Object>( )
        {
            @Override
            public Object get()
            {                                                                                      
                return EngineResources.this.getEngineDict();                                       
            }                                                                                      
        }    , new ItemSetter<Object>( )
        {                                        
            @Override
            public void set( Object value)          
            {                                                                 
                EngineResources.this.setEngineDict((EditorStyle) value);                       
            }                                                                 
        }    , TypeChecks.typeOf(EditorStyle.class), "EngineDict") );
        members.addItem(new MemberInfo(new ValueGetter<Object>( )
        {
            @Override
            public Object get()
            {                                                                                       
                return EngineResources.this.getResourceDict();                                      
            }                                                                                       
        }    , new ItemSetter<Object>( )
        {                                         
            @Override
            public void set( Object value)           
            {                                                                  
                EngineResources.this.setResourceDict((FontSetList) value);                       
            }                                                                  
        }    , TypeChecks.typeOf(FontSetList.class), "ResourceDict") );
    }
}
