/*
 * Declares the end of the style-sheet chain, holding a font number and a font size as boxed values
 * and registering both in members under Font and FontSize.
 */
package com.belvovio.merger.internal.document;

import com.belvovio.merger.internal.c.a.i.internal.datatree.DataObject;
import com.belvovio.merger.internal.c.a.i.internal.datatree.MemberInfo;
import com.belvovio.merger.internal.engine.graphics.imaging.internal.delegates.ItemSetter;
import com.belvovio.merger.internal.engine.graphics.imaging.internal.functional.suppliers.ValueGetter;
import com.belvovio.merger.internal.engine.graphics.imaging.internal.typing.TypeChecks;

public class FontDescriptor extends DataObject
{

    /**
     * Boxed and null by default, so a font that was never set can be told apart from font 0. The
     * member entry is typed with Integer.class to match.
     */
    private Integer font = null;

    public final Integer getFont()
    {
        return font;
    }
    public final void setFont( Integer value)
    {
        font = value;
    }


    /**
     * Also boxed and null until set, so callers reading it must allow for a missing size.
     */
    private Double fontSize = null;

    public final Double getFontSize()
    {
        return fontSize;
    }
    public final void setFontSize( Double value)
    {
        fontSize = value;
    }

    /**
     * The getters return the boxed fields unchanged, so an unset field reaches the caller as null.
     * The setters cast the incoming object, so Font needs an Integer and FontSize needs a Double.
     * For example, an Integer passed as FontSize throws ClassCastException.
     */
    public FontDescriptor()
    {
        members.addItem(new MemberInfo(new ValueGetter<Object>( )
        {
            @Override
            public Object get()
            {                                                                             
                return FontDescriptor.this.getFont();                                     
            }                                                                             
        }    , new ItemSetter<Object>( )
        {                                   
            @Override
            public void set( Object value)     
            {                                                         
                FontDescriptor.this.setFont((Integer) value);                       
            }                                                         
        }    , TypeChecks.typeOf(Integer.class), "Font") );
        members.addItem(new MemberInfo(new ValueGetter<Object>( )
        {
            @Override
            public Object get()
            {                                                                                 
                return FontDescriptor.this.getFontSize();                                     
            }                                                                                 
        }    , new ItemSetter<Object>( )
        {                                       
            @Override
            public void set( Object value)         
            {                                                             
                FontDescriptor.this.setFontSize((Double) value);                       
            }                                                             
        }    , TypeChecks.typeOf(Double.class), "FontSize") );
    }
}
