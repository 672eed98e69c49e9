/*
 * Declares the node that carries styled runs for the editor text. It holds a default
 * StyleSheetNode, a list of StyleSheetNode entries, a NumberArray and an int flag, each kept in a
 * field and registered in members in that order. The style nodes chain on to StyleSheetDataNode
 * and finally to FontDescriptor, where the font number and size live. The list entry is registered
 * with both List and StyleSheetNode as types. The int entry uses Integer.TYPE with a
 * TypeChecks.castTo conversion, as FontEntry does.
 */
package com.belvovio.merger.internal.document;

import com.belvovio.merger.internal.engine.graphics.imaging.internal.arrays.NumberArray;
import com.belvovio.merger.internal.c.a.i.internal.datatree.DataObject;
import com.belvovio.merger.internal.c.a.i.internal.datatree.MemberInfo;
import com.belvovio.merger.internal.engine.graphics.imaging.internal.delegates.ItemSetter;
import com.belvovio.merger.internal.engine.graphics.imaging.internal.functional.suppliers.ValueGetter;
import com.belvovio.merger.internal.engine.graphics.imaging.internal.typing.TypeChecks;
import com.belvovio.merger.internal.engine.graphics.imaging.system.collections.Generic.List;

public class RunDataSet extends DataObject
{

    /**
     * A single StyleSheetNode kept apart from runArray. It starts null, and this class never
     * creates one itself.
     */
    private StyleSheetNode defaultRunData;

    public final StyleSheetNode getDefaultRunData()
    {
        return defaultRunData;
    }
    public final void setDefaultRunData( StyleSheetNode value)
    {
        defaultRunData = value;
    }


    /**
     * Holds the list reference passed to the setter, so the caller and this node share one list.
     */
    private List<StyleSheetNode> runArray;

    public final List<StyleSheetNode> getRunArray()
    {
        return runArray;
    }
    public final void setRunArray( List<StyleSheetNode> value)
    {
        runArray = value;
    }

    /**
     * Registered with NumberArray.class as its type token and set through a plain cast. Any other
     * object type is rejected with ClassCastException.
     */
    private NumberArray runLengthArray;

    public final NumberArray getRunLengthArray()
    {
        return runLengthArray;
    }
    public final void setRunLengthArray( NumberArray value)
    {
        runLengthArray = value;
    }

    /**
     * An int rather than a boolean, so it defaults to 0 and can hold any int value. Its member
     * entry is typed with Integer.TYPE.
     */
    private int isJoinable;

    public final int getIsJoinable()
    {
        return isJoinable;
    }
    public final void setIsJoinable(int value)
    {
        isJoinable = value;
    }

    /**
     * Four entries are added in the order DefaultRunData, RunArray, RunLengthArray, IsJoinable.
     * The setters that use plain casts accept null and clear their field. The IsJoinable setter
     * instead goes through castTo and intValue.
     */
    public RunDataSet()
    {
        members.addItem(new MemberInfo(new ValueGetter<Object>( )
        {
            @Override
            public Object get()
            {                                                                                
                return RunDataSet.this.getDefaultRunData();                                   
            }                                                                                 
        }    , new ItemSetter<Object>( )
        {                                      
            @Override
            public void set( Object value)        
            {                                                              
                RunDataSet.this.setDefaultRunData((StyleSheetNode) value);                       
            }                                                              
        }    , TypeChecks.typeOf(StyleSheetNode.class), "DefaultRunData") );
        members.addItem(new MemberInfo(new ValueGetter<Object>( )
        {
            @Override
            public Object get()
            {                                                                                
                return RunDataSet.this.getRunArray();                                            
            }                                                                                
        }    , new ItemSetter<Object>( )
        {                                      
            @Override
            public void set( Object value)        
            {                                                          
                // An unchecked generic cast: only the List class is verified. Element types are
                // not checked until the elements are used as StyleSheetNode.
                RunDataSet.this.setRunArray((List<StyleSheetNode>) value);                       
            }                                                          
        }    , TypeChecks.typeOf(List.class), TypeChecks.typeOf(StyleSheetNode.class), "RunArray") );
        members.addItem(new MemberInfo(new ValueGetter<Object>( )
        {
            @Override
            public Object get()
            {                                                                                      
                return RunDataSet.this.getRunLengthArray();                                        
            }                                                                                      
        }    , new ItemSetter<Object>( )
        {                                         
            @Override
            public void set( Object value)           
            {                                                                   
                RunDataSet.this.setRunLengthArray((NumberArray) value);                       
            }                                                                   
        }    , TypeChecks.typeOf(NumberArray.class), "RunLengthArray") );
        members.addItem(new MemberInfo(new ValueGetter<Object>( )
        {
            @Override
            public Object get()
            {                                                                             
                // Autoboxed to Integer to fit the getter that returns Object.
                return RunDataSet.this.getIsJoinable();
            }                                                                             
        }    , new ItemSetter<Object>( )
        {
            @Override
            public void set( Object value)
            {
                RunDataSet.this.setIsJoinable(TypeChecks.castTo(value, Integer.TYPE).intValue());
            }
        }    , TypeChecks.typeOf(Integer.TYPE), "IsJoinable") );
    }
}
