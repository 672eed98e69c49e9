/*
 * Models a WordprocessingML underline as a style code from the nested UnderlineValues set plus an
 * optional color. The byte constructor translates a numeric style code into an UnderlineValues
 * constant. getAttributes then emits that style as a "val" attribute by its registered name,
 * adding the color only when one is present. The element never has children, so the serializer
 * sees only attributes.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Export;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

/** 
 Underline settings

*/
@ApiType
@DocReference(id = "T:Aspose.Html.Rendering.Doc.ML.Wu")
public class Underline implements WordElement
{
    /** 
     Underline mode
     <p>
 	- "none"
     * single
     * words
     * double
     */
    
    
    
    
    
    
    
    
    
    
    
    
    
    @ApiClass
    @ApiType
    @DocReference(id = "T:Aspose.Html.Rendering.Doc.ML.Wu.WunderlineValues")    
    public static final class UnderlineValues extends EnumBase
    {
        /** 
         single
        */
        public static final int SINGLE = 0;
        /** 
         words
        */
        public static final int WORDS = 1;
        /** 
         double
        */
        public static final int DOUBLE = 2;
        /** 
         thick
        */
        public static final int THICK = 3;
        /** 
         dotted
        */
        public static final int DOTTED = 4;
        /** 
         dottedHeavy
        */
        public static final int DOTTED_HEAVY = 5;
        /** 
         dash
        */
        public static final int DASH = 6;
        /** 
         dashedHeavy
        */
        public static final int DASHED_HEAVY = 7;
        /** 
         dashLong
        */
        public static final int DASH_LONG = 8;
        /** 
         dashLongHeavy
        */
        public static final int DASH_LONG_HEAVY = 9;
        /** 
         dotDash
        */
        public static final int DOT_DASH = 10;
        /** 
         dashDotHeavy
        */
        public static final int DASH_DOT_HEAVY = 11;
        /** 
         dotDotDash
        */
        public static final int DOT_DOT_DASH = 12;
        /** 
         dashDotDotHeavy
        */
        public static final int DASH_DOT_DOT_HEAVY = 13;
        /** 
         wave
        */
        public static final int WAVE = 14;
        /** 
         wavyHeavy
        */
        public static final int WAVY_HEAVY = 15;
        /** 
         wavyDouble
        */
        public static final int WAVY_DOUBLE = 16;
        /** 
         none
        */
        public static final int NONE = 17;
        /** 
         nullValue
        */
        public static final int NULL_VALUE = 18;

        /**
         * Registers every code from Single (0) to NullValue (18) under a name; enumToString in
         * getAttributes relies on this table, so each constant above needs an entry with the same
         * number.
         */
        static
        {
            EnumBase.register(new EnumBase.EnumEntryBuilder(UnderlineValues.class, Integer.class)
            {
                {
                    this.add("Single", 0L);
                    this.add("Words", 1L);
                    this.add("Double", 2L);
                    this.add("Thick", 3L);
                    this.add("Dotted", 4L);
                    this.add("Dotted_heavy", 5L);
                    this.add("Dash", 6L);
                    this.add("Dashed_heavy", 7L);
                    this.add("Dash_long", 8L);
                    this.add("Dash_long_heavy", 9L);
                    this.add("Dot_dash", 10L);
                    this.add("Dash_dot_heavy", 11L);
                    this.add("Dot_dot_dash", 12L);
                    this.add("Dash_dot_dot_heavy", 13L);
                    this.add("Wave", 14L);
                    this.add("Wavy_heavy", 15L);
                    this.add("Wavy_double", 16L);
                    this.add("None", 17L);
                    this.add("NullValue", 18L);
                }
            });
        }

        /**
         * Private, so the set is used only through its constants.
         */
        private UnderlineValues()
        {
        }
    }

    /**
     * The value is an UnderlineValues code, such as 17 for none, not the byte code the constructor
     * takes.
     */
    @PropertyMarker
    @Export
    @DocReference(id = "P:Aspose.Html.Rendering.Doc.ML.Wu.Val")
    public final int getVal()
    {
        return _val;
    }
    @PropertyMarker
    @Export
    @DocReference(id = "P:Aspose.Html.Rendering.Doc.ML.Wu.Val")
    public final void setVal(int value)
    {
        // No range check is made here; the value goes straight into the val attribute through
        // enumToString.
        this._val = value;
    }

    /** 
     HEX color value
    */
    @Internal
    @DocReference(id = "F:Aspose.Html.Rendering.Doc.ML.Wu._color")
    private HexColorType _color;

    /**
     * Starts at 0, which is UnderlineValues.SINGLE, so an Underline built without a style, or with
     * a byte the switch does not list, renders as single.
     */
    @Internal
    @DocReference(id = "F:Aspose.Html.Rendering.Doc.ML.Wu._val")
    private int _val;

    /** 
     C-tor
     <p>
     @param value Mode
 
    */
    @ApiType
    @DocReference(id = "M:Aspose.Html.Rendering.Doc.ML.Wu.#ctor(byte)")
    public Underline(byte value)
    {
        // Maps the incoming byte to UnderlineValues. The byte numbers follow their own scheme, so
        // 0 gives NONE (17) and 6 gives THICK (3). Bytes without a case, such as 5, 8 or 12, leave
        // _val at its default 0, SINGLE.
        switch (value)
        {
            case 0:
                _val = UnderlineValues.NONE;
                break;
            case 1:
                _val = UnderlineValues.SINGLE;
                break;
            case 2:
                _val = UnderlineValues.WORDS;
                break;
            case 3:
                _val = UnderlineValues.DOUBLE;
                break;
            case 4:
                _val = UnderlineValues.DOTTED;
                break;
            case 6:
                _val = UnderlineValues.THICK;
                break;
            case 7:
                _val = UnderlineValues.DASH;
                break;
            case 9:
                _val = UnderlineValues.DOT_DASH;
                break;
            case 10:
                _val = UnderlineValues.DOT_DOT_DASH;
                break;
            case 11:
                _val = UnderlineValues.WAVE;
                break;
            // From 20 upward the bytes select the heavy, long and wavy-double styles; for example
            // 39 gives DASH_LONG (8) and 55 gives DASH_LONG_HEAVY (9).
            case 20:
                _val = UnderlineValues.DOTTED_HEAVY;
                break;
            case 23:
                _val = UnderlineValues.DASHED_HEAVY;
                break;
            case 25:
                _val = UnderlineValues.DASH_DOT_HEAVY;
                break;
            case 26:
                _val = UnderlineValues.DASH_DOT_DOT_HEAVY;
                break;
            case 27:
                _val = UnderlineValues.WAVY_HEAVY;
                break;
            case 39:
                _val = UnderlineValues.DASH_LONG;
                break;
            case 43:
                _val = UnderlineValues.WAVY_DOUBLE;
                break;
            case 55:
                _val = UnderlineValues.DASH_LONG_HEAVY;
                break;
        }
    }

    /** 
     Get attributes list
     <p>

@return Attribute array

 
    */
    @Override
    @Export
    @DocReference(id = "M:Aspose.Html.Rendering.Doc.ML.Wu.GetAttributes()")
    public final XmlWordAttribute[] getAttributes()
    {
        List<XmlWordAttribute> lst = new List<XmlWordAttribute>();

        // val is always emitted, converted through the names registered for UnderlineValues, so
        // the default 0 comes out as Single.
        lst.addItem(new XmlWordAttribute("val", XmlWordAttribute.enumToString(UnderlineValues.class, _val)));

        // The color is written only when set, under the attribute name ascii.
        if (_color != null)
            lst.addItem(new XmlWordAttribute("ascii", _color.toString()));

        // At most two attributes result: val always, then ascii when a color is set.
        return (XmlWordAttribute[])lst.toArray(new XmlWordAttribute[0]);
    }

    /** 
     Get elements
     <p>

@return Elements list

 
    */
    @Override
    @Export
    @DocReference(id = "M:Aspose.Html.Rendering.Doc.ML.Wu.GetElements()")
    public final XmlWordElement[] getElements()
    {
        // An empty array tells the serializer there are no child elements to write.
        return new XmlWordElement[0];
    }

    /**
     * Leaves _val at 0, so the underline is single until setVal is called.
     */
    @ApiType
    @DocReference(id = "M:Aspose.Html.Rendering.Doc.ML.Wu.#ctor()")
    public Underline()
    {
    }
}
