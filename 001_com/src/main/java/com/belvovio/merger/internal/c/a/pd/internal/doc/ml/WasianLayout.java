/*
 * Models an Asian-layout property that has no child elements. getAttributes writes five attributes
 * in a fixed order: id, combine, combineBrackets, vert, vertCompress. Each field object is passed
 * to XmlWordAttribute as it is, not as text. The two nested EnumBase types supply the combine mode
 * and the bracket style. Each one has a NullValue member that the fields default to.
 */
package com.belvovio.merger.internal.c.a.pd.internal.doc.ml;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.EnumBase;

public class WasianLayout implements IXmlWordProperties {
    private WdecimalNumberType id;

    /**
     * Starts at the NullValue instance rather than Java null, so the attribute always receives an
     * enum object.
     */
    private WcombineType combine = WcombineType.NullValue;

    private WcombineBracketsType combineBrackets = WcombineBracketsType.NullValue;

    /**
     * vert and vertCompress start as null, unlike the two combine fields above.
     */
    private WonOfType vert;

    private WonOfType vertCompress;

    @Override
    public XmlWordAttribute[] getAttributes() {
        List2<XmlWordAttribute> listOfAtributes = new List2<XmlWordAttribute>();
        // Passes the typed object itself, so turning it into text is left to the matching
        // XmlWordAttribute constructor.
        listOfAtributes.addItem(new XmlWordAttribute("id", id));
        listOfAtributes.addItem(new XmlWordAttribute("combine", combine));
        listOfAtributes.addItem(new XmlWordAttribute("combineBrackets", combineBrackets));
        listOfAtributes.addItem(new XmlWordAttribute("vert", vert));
        listOfAtributes.addItem(new XmlWordAttribute("vertCompress", vertCompress));

        // Copies the list into a plain array in insertion order. The array always has five
        // entries.
        XmlWordAttribute[] result = new XmlWordAttribute[listOfAtributes.size()];
        for (int i = 0; i < listOfAtributes.size(); i++) {
            result[i] = listOfAtributes.get_Item(i);
        }
        return result;
    }

    @Override
    public XmlWordElement[] getElements() {
        // Returns a new empty array, because this property writes only attributes.
        return new XmlWordElement[0];
    }

    /**
     * Bracket styles with codes 0 to 4. NullValue takes code 5, the next free code.
     */
    public static final class WcombineBracketsType extends EnumBase<WcombineBracketsType> {
        public static final int _None = 0;
        public static final WcombineBracketsType None = new WcombineBracketsType(_None);
        public static final int _Round = 1;
        public static final WcombineBracketsType Round = new WcombineBracketsType(_Round);
        public static final int _Square = 2;
        public static final WcombineBracketsType Square = new WcombineBracketsType(_Square);
        public static final int _Angle = 3;
        public static final WcombineBracketsType Angle = new WcombineBracketsType(_Angle);
        public static final int _Curly = 4;
        public static final WcombineBracketsType Curly = new WcombineBracketsType(_Curly);
        public static final int _NullValue = 5;
        public static final WcombineBracketsType NullValue = new WcombineBracketsType(_NullValue);

        public WcombineBracketsType() {
        }

        public WcombineBracketsType(int value) {
            super(value);
        }

        static {
            // Registers the bracket type with EnumBase after the constants above have been
            // created.
            register(WcombineBracketsType.class);
        }
    }

    /**
     * Two combine modes with codes 0 and 1, plus NullValue at code 2. NullValue is the default for
     * the combine field.
     */
    public static final class WcombineType extends EnumBase<WcombineType> {
        public static final int _Lines = 0;
        public static final WcombineType Lines = new WcombineType(_Lines);
        public static final int _Letters = 1;
        public static final WcombineType Letters = new WcombineType(_Letters);
        public static final int _NullValue = 2;
        public static final WcombineType NullValue = new WcombineType(_NullValue);

        public WcombineType() {
        }

        public WcombineType(int value) {
            super(value);
        }

        static {
            register(WcombineType.class);
        }
    }
}
