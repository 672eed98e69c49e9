/*
 * Models a vertical justification setting, written as one val attribute, and translates it into an
 * XSL-FO display-align attribute. The nested enumeration supplies the values and registers its
 * constants with EnumBase after they are created.
 */
package com.belvovio.merger.internal.c.a.pd.internal.doc.ml;

import com.belvovio.merger.internal.c.a.pd.internal.runtime.EnumBase;

public class WvAlign implements IXmlWordProperties {
    /**
     * The only constructor overwrites this initializer, so the stored value is whatever the caller
     * passes.
     */
    private WverticalJustificationValue val = new WverticalJustificationValue();

    public WvAlign(WverticalJustificationValue val){
        this.val = val;
    }

    @Override
    public XmlWordAttribute[] getAttributes() {
        return new XmlWordAttribute[]
                {
                        new XmlWordAttribute("val", val)
                };
    }

    @Override
    public XmlWordElement[] getElements() {
        return new XmlWordElement[0];
    }

    /**
     * Switches on the enum's integer value: Top becomes before, Center becomes center and Bottom
     * becomes after. Each call adds exactly one display-align attribute.
     */
    public void convertToXslFo(XslFoProperties xslFoElement, FoCommonContext context) {
        switch (val.getValue()) {
            case WverticalJustificationValue._Top:
                xslFoElement.addAttribute(new XslFoAttribute("display-align", "before"));
                break;
            case WverticalJustificationValue._Center:
                xslFoElement.addAttribute(new XslFoAttribute("display-align", "center"));
                break;
            case WverticalJustificationValue._Bottom:
                xslFoElement.addAttribute(new XslFoAttribute("display-align", "after"));
                break;
            // Reached by Both, by NullValue and by any other value, all of which map to auto.
            default:
                xslFoElement.addAttribute(new XslFoAttribute("display-align", "auto"));
                break;
        }

    }

    /**
     * Values 0 to 4 in declaration order, with NullValue as 4. The underscore ints let the switch
     * above use them as case labels.
     */
    public static final class WverticalJustificationValue extends EnumBase<WverticalJustificationValue> {
        public WverticalJustificationValue() {
        }

        public WverticalJustificationValue(int value) {
            super(value);
        }

        public static final int _Top = 0;
        public static final WverticalJustificationValue Top = new WverticalJustificationValue(_Top);
        public static final int _Center = 1;
        public static final WverticalJustificationValue Center = new WverticalJustificationValue(_Center);
        public static final int _Both = 2;
        public static final WverticalJustificationValue Both = new WverticalJustificationValue(_Both);
        public static final int _Bottom = 3;
        public static final WverticalJustificationValue Bottom = new WverticalJustificationValue(_Bottom);
        public static final int _NullValue = 4;
        public static final WverticalJustificationValue NullValue = new WverticalJustificationValue(_NullValue);

        // Registered after the constants so the registration sees them initialized
        static {
            register(WverticalJustificationValue.class);
        }
    }

}
