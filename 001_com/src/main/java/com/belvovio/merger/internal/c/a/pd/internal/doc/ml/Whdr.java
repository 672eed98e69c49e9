/*
 * Represents a header: a type attribute plus one "p" child element per paragraph, in list order.
 */
package com.belvovio.merger.internal.c.a.pd.internal.doc.ml;

import com.belvovio.merger.internal.c.a.pd.internal.common.EnumBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

public class Whdr implements IXmlWordProperties
{
    /**
     * Starts empty; getPs returns this same list, so callers can add paragraphs through it, while
     * setPs replaces the list outright.
     */
    private List2<Wp> ps;
    private WTypeValue type;

    public Whdr() {
        this.ps = new List2<Wp>();
        // NullValue marks a header whose type has not been set.
        this.type = WTypeValue.NullValue;
    }

    public List2<Wp> getPs() {
        return this.ps;
    }

    public void setPs(final List2<Wp> value) {
        this.ps = value;
    }

    public WTypeValue getType()
    {
        return this.type;
    }

    public void setType(final WTypeValue value)
    {
        this.type = value;
    }

    @Override
    public XmlWordAttribute[] getAttributes()
    {
        // Reads type through getType, so an unset header emits its NullValue marker.
        return new XmlWordAttribute[] { new XmlWordAttribute("type", this.getType()) };
    }

    @Override
    public XmlWordElement[] getElements() {
        final List2<XmlWordElement> elementList = new List2<XmlWordElement>();
        // Paragraphs are emitted in the order they appear in ps; an empty list gives an empty
        // array.
        for (final Wp m : this.getPs()) {
            elementList.addItem(new XmlWordElement("p", m));
        }
        final XmlWordElement[] xmlWordElements = new XmlWordElement[elementList.size()];
        for (int i = 0; i < elementList.size(); ++i) {
            xmlWordElements[i] = elementList.get_Item(i);
        }
        return xmlWordElements;
    }

    public void convertToXslFo(final XslFoProperties xslFoParent, final FoCommonContext commonCtx) {
    }

    /**
     * Header kinds with codes 0 to 2; NullValue (3) means no type.
     */
    public static final class WTypeValue extends EnumBase<WTypeValue>
    {
        public static final int _Even = 0;
        public static final WTypeValue Even;
        public static final int _Odd = 1;
        public static final WTypeValue Odd;
        public static final int _First = 2;
        public static final WTypeValue First;
        public static final int _NullValue = 3;
        public static final WTypeValue NullValue;

        public WTypeValue() {
        }

        public WTypeValue(final int value) {
            super(value);
        }

        static {
            Even = new WTypeValue(0);
            Odd = new WTypeValue(1);
            First = new WTypeValue(2);
            NullValue = new WTypeValue(3);
            register(WTypeValue.class);
        }
    }
}
