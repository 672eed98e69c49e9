/*
 * Declares one font record. It holds a name that passes through BomHelper.normalizeBom on every
 * read and write, plus three primitive int fields: script, font type and synthetic. All four are
 * registered in members. The string entry is typed with String.class, while the int entries use
 * Integer.TYPE and pass incoming objects through TypeChecks.castTo before unboxing. FontSetList
 * holds these records in its FontSet list.
 */
package com.belvovio.merger.internal.document;

import com.belvovio.merger.internal.c.a.i.internal.datatree.BomHelper;
import com.belvovio.merger.internal.c.a.i.internal.datatree.DataObject;
import com.belvovio.merger.internal.c.a.i.internal.datatree.MemberInfo;
import com.belvovio.merger.internal.engine.graphics.imaging.internal.delegates.ItemSetter;
import com.belvovio.merger.internal.engine.graphics.imaging.internal.functional.suppliers.ValueGetter;
import com.belvovio.merger.internal.engine.graphics.imaging.internal.typing.TypeChecks;

public class FontEntry extends DataObject
{

    private String name;

    /**
     * The normalized result is stored back into the field, so reading the name can alter it. If
     * setName never ran, normalizeBom receives null here.
     */
    public final String getName()
    {
        name = BomHelper.normalizeBom(name);
        return name;
    }
    public final void setName( String value)
    {
        name = BomHelper.normalizeBom(value);
    }

    /**
     * A primitive int, so an entry that was never set reads as 0 rather than null, unlike the
     * boxed fields of FontDescriptor.
     */
    private int script;

    public final int getScript()
    {
        return script;
    }
    public final void setScript( int value)
    {
        script = value;
    }

    /**
     * Stored and registered in the same way as script. All three int fields share one setter
     * conversion path.
     */
    private int fontType;

    public final int getFontType()
    {
        return fontType;
    }
    public final void setFontType( int value)
    {
        fontType = value;
    }

    private int synthetic;

    public final int getSynthetic()
    {
        return synthetic;
    }
    public final void setSynthetic( int value)
    {
        synthetic = value;
    }

    /**
     * Name is registered first, then Script, FontType and Synthetic. This order is the order of
     * the entries in members.
     */
    public FontEntry()
    {
        members.addItem(new MemberInfo(new ValueGetter<Object>( )
        {
            @Override
            public Object get()
            {                                                                           
                return FontEntry.this.getName();                                        
            }                                                                           
        }    , new ItemSetter<Object>( )
        {                                     
            @Override
            public void set( Object value)       
            {                                                               
                FontEntry.this.setName((String) value);                       
            }                                                               
        }    , TypeChecks.typeOf(String.class), "Name") );
        members.addItem(new MemberInfo(new ValueGetter<Object>( )
        {
            @Override
            public Object get()
            {                                                                             
                // The int is autoboxed to Integer because the getter returns Object.
                return FontEntry.this.getScript();                                        
            }                                                                             
        }    , new ItemSetter<Object>( )
        {                                      
            @Override
            public void set( Object value)        
            {                                                      
                // The Name setter uses a plain Java cast. The int setters instead pass the object
                // through TypeChecks.castTo with Integer.TYPE and then take intValue of the
                // result.
                FontEntry.this.setScript(TypeChecks.castTo(value, Integer.TYPE).intValue());
            }                                                      
        }    , TypeChecks.typeOf(Integer.TYPE), "Script") );
        
        members.addItem(new MemberInfo(new ValueGetter<Object>( )
        {
            @Override
            public Object get()
            {                                                                              
                return FontEntry.this.getFontType();                                       
            }                                                                              
        }    , new ItemSetter<Object>( )
        {                                      
            @Override
            public void set( Object value)        
            {                                                       
                FontEntry.this.setFontType(TypeChecks.castTo(value, Integer.TYPE).intValue());
            }                                                       
        }    , TypeChecks.typeOf(Integer.TYPE), "FontType") );
        // Registered last. Its getter and setter follow the same castTo and unboxing pattern as
        // Script and FontType.
        members.addItem(new MemberInfo(new ValueGetter<Object>( )
        {
            @Override
            public Object get()
            {                                                                              
                return FontEntry.this.getSynthetic();                                       
            }                                                                              
        }    , new ItemSetter<Object>( )
        {                                      
            @Override
            public void set( Object value)        
            {                                                       
                FontEntry.this.setSynthetic(TypeChecks.castTo(value, Integer.TYPE).intValue());
            }                                                       
        }    , TypeChecks.typeOf(Integer.TYPE), "Synthetic") );
    }
}
