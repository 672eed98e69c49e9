/*
 * Declares a data-tree node that holds two child references, an EditorText and a RunDataSet. Each
 * is exposed through typed getters and setters and also through a named entry in the inherited
 * members collection. The constructor builds those entries, so a new instance is fully described
 * as soon as it exists. Both fields start as null.
 */
package com.belvovio.merger.internal.document;

import com.belvovio.merger.internal.c.a.i.internal.datatree.DataObject;
import com.belvovio.merger.internal.c.a.i.internal.datatree.MemberInfo;
import com.belvovio.merger.internal.engine.graphics.imaging.internal.delegates.ItemSetter;
import com.belvovio.merger.internal.engine.graphics.imaging.internal.functional.suppliers.ValueGetter;
import com.belvovio.merger.internal.engine.graphics.imaging.internal.typing.TypeChecks;

public class EditorStyle extends DataObject
{

    /**
     * Null until set. The setter stores the reference exactly as given, so this node and the
     * caller share the same EditorText object.
     */
    private EditorText editor;

    public final EditorText getEditor()
    {
        return editor;
    }
    public final void setEditor(EditorText value)
    {
        editor = value;
    }


    private RunDataSet styleRun;

    public final RunDataSet getStyleRun()
    {
        return styleRun;
    }
    public final void setStyleRun(RunDataSet value)
    {
        styleRun = value;
    }

    /**
     * Each addItem call pairs a getter, a setter, a type token and a name string for one field.
     * The setter's cast means a value of any other class fails with ClassCastException, while null
     * passes the cast and clears the field.
     */
    public EditorStyle()
    {
        members.addItem(new MemberInfo(new ValueGetter<Object>( )
        {
            @Override
            public Object get()
            {                                                                                         
                return EditorStyle.this.getEditor();                                                  
            }                                                                                         
        }    , new ItemSetter<Object>( )
        {                                    
            @Override
            public void set( Object value)      
            {                                                              
                EditorStyle.this.setEditor((EditorText) value);                       
            }                                                              
        }    , TypeChecks.typeOf(EditorText.class), "Editor") );
        // Registered second, after Editor, so the StyleRun entry comes after it in members.
        members.addItem(new MemberInfo(new ValueGetter<Object>( )
        {
            @Override
            public Object get()
            {                                                                                           
                return EditorStyle.this.getStyleRun();                                                  
            }                                                                                           
        }    , new ItemSetter<Object>( )
        {                                      
            @Override
            public void set( Object value)        
            {                                                                
                EditorStyle.this.setStyleRun((RunDataSet) value);                       
            }                                                                
        }    , TypeChecks.typeOf(RunDataSet.class), "StyleRun") );
    }
}
