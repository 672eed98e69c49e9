/*
 * Models a width setting made of a numeric amount and a unit type from the nested enumeration,
 * written as the attributes w and type with no child elements.
 */
package com.belvovio.merger.internal.c.a.pd.internal.doc.ml;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.EnumBase;

public class WwSpace implements IXmlWordProperties {
    /**
     * Null after the no-argument constructor until setW is called; getAttributes passes it along
     * as it is.
     */
    private WdecimalNumberType w;
    /**
     * Stays NullValue when the object is built without arguments.
     */
    private WtableWidthPropertyType type = WtableWidthPropertyType.NullValue;

    public WwSpace() {
    }

    /**
     * The short width is wrapped in a new WdecimalNumberType; the type is stored as given.
     */
    public WwSpace(WtableWidthPropertyType type, short w) {
        this.w = new WdecimalNumberType(w);
        this.type = type;
    }

    public WdecimalNumberType getW() {
        return w;
    }

    public void setW(WdecimalNumberType w) {
        this.w = w;
    }

    public WtableWidthPropertyType getType() {
        return type;
    }

    public void setType(WtableWidthPropertyType type) {
        this.type = type;
    }

    @Override
    public XmlWordAttribute[] getAttributes() {
        // Always two attributes, w before type, even when either is unset.
        List<XmlWordAttribute> attributes = new List<XmlWordAttribute>();
        attributes.addItem(new XmlWordAttribute("w", w));
        attributes.addItem(new XmlWordAttribute("type", type));
        return attributes.toArray(new XmlWordAttribute[0]);
    }

    @Override
    public XmlWordElement[] getElements() {
        return new XmlWordElement[0];
    }

    /**
     * Unit types numbered 0 to 4 in declaration order, with NullValue last; registered with
     * EnumBase after the constants exist.
     */
    public static final class WtableWidthPropertyType extends EnumBase<WtableWidthPropertyType> {
        public WtableWidthPropertyType() {
        }

        public WtableWidthPropertyType(int value) {
            super(value);
        }

        public static final int _Nil = 0;
        public static final WtableWidthPropertyType Nil = new WtableWidthPropertyType(_Nil);

        public static final int _Auto = 1;
        public static final WtableWidthPropertyType Auto = new WtableWidthPropertyType(_Auto);

        public static final int _Pct = 2;
        public static final WtableWidthPropertyType Pct = new WtableWidthPropertyType(_Pct);
        public static final int _Dxa = 3;
        public static final WtableWidthPropertyType Dxa = new WtableWidthPropertyType(_Dxa);
        public static final int _NullValue = 4;
        public static final WtableWidthPropertyType NullValue = new WtableWidthPropertyType(_NullValue);

        // Registered after the constants so the registration sees them initialized
        static {
            register(WtableWidthPropertyType.class);
        }
    }
}
