/*
 * Models a run's vertical alignment (baseline, superscript or subscript), written as one val
 * attribute. It converts to XSL-FO by adding baseline-shift and font-size attributes for the
 * raised and lowered cases.
 */
package com.belvovio.merger.internal.c.a.pd.internal.doc.ml;

import com.belvovio.merger.internal.c.a.pd.internal.runtime.EnumBase;

public class WvertAlign implements IXmlWordProperties {
    /**
     * The constructor always replaces this NullValue default with its argument.
     */
    private WverticalAlignRunType val = WverticalAlignRunType.NullValue;

    public WvertAlign(WverticalAlignRunType val) {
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
     * Superscript and Subscript each add two attributes, the shift and a font-size of >66.4%.
     * Baseline, NullValue and anything else add nothing, so the element is left unchanged.
     */
    public void convertToXslFo(XslFoProperties xslFoElement) {
        switch (val.getValue())
        {
            case WverticalAlignRunType._Superscript:
                xslFoElement.addAttribute(new XslFoAttribute("baseline-shift", "super"));
                xslFoElement.addAttribute(new XslFoAttribute("font-size", ">66.4%"));
                break;
            case WverticalAlignRunType._Subscript:
                xslFoElement.addAttribute(new XslFoAttribute("baseline-shift", "sub"));
                xslFoElement.addAttribute(new XslFoAttribute("font-size", ">66.4%"));
                break;
        }
    }

    /**
     * Values 0 to 3. The underscore ints let the switch above use the constants as case labels,
     * and registration runs only after all four are created.
     */
    public static final class WverticalAlignRunType extends EnumBase<WverticalAlignRunType> {
        public WverticalAlignRunType() {
        }

        public WverticalAlignRunType(int value) {
            super(value);
        }

        public static final int _Baseline = 0;
        public static final WverticalAlignRunType Baseline = new WverticalAlignRunType(_Baseline);
        public static final int _Superscript = 1;
        public static final WverticalAlignRunType Superscript = new WverticalAlignRunType(_Superscript);
        public static final int _Subscript = 2;
        public static final WverticalAlignRunType Subscript = new WverticalAlignRunType(_Subscript);
        public static final int _NullValue = 3;
        public static final WverticalAlignRunType NullValue = new WverticalAlignRunType(_NullValue);

        // Registered after the constants so the registration sees them initialized
        static {
            register(WverticalAlignRunType.class);
        }
    }
}
