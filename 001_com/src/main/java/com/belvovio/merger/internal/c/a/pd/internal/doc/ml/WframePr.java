/*
 * Collects paragraph frame properties from binary property records and writes them as attributes
 * of a frame-properties element. accept is called once per record, and each recognised code
 * overwrites one or two fields. Unrecognised codes return false and leave the state as it was.
 * Enumerated fields start at their NullValue markers and measurement fields at null, and
 * getAttributes emits all of them in a fixed order whether or not a record set them.
 */
package com.belvovio.merger.internal.c.a.pd.internal.doc.ml;

import com.belvovio.merger.internal.c.a.pd.internal.wordbinary.PropertyRecord;
import com.belvovio.merger.internal.c.a.pd.internal.common.EnumBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.BitConverter2;

public class WframePr implements IXmlWordProperties
{
    /**
     * Enumerated fields hold a NullValue marker rather than null until something sets them.
     */
    private WdropCapValue dropCap;
    /**
     * Measurement fields stay null until a matching record arrives; accept never assigns lines.
     */
    private WdecimalNumberType lines;
    private WtwipsMeasureType w;
    private WtwipsMeasureType h;
    private WtwipsMeasureType vSpace;
    private WtwipsMeasureType hSpace;
    private WwrapValue wrap;
    private WAnchorValue hAnchor;
    private WAnchorValue vAnchor;
    private WsignedTwipsMeasureType x;
    private WxAlignType xAlign;
    private WsignedTwipsMeasureType y;
    private WyAlignType yAlign;
    private WheightRuleType hRule;
    private WheightRuleType heightRule;
    private WonOfType anchorLock;

    public WframePr() {
        this.dropCap = WdropCapValue.NullValue;
        this.wrap = WwrapValue.NullValue;
        this.hAnchor = WAnchorValue.NullValue;
        this.vAnchor = WAnchorValue.NullValue;
        this.xAlign = WxAlignType.NullValue;
        this.yAlign = WyAlignType.NullValue;
        this.hRule = WheightRuleType.NullValue;
        this.heightRule = WheightRuleType.NullValue;
    }

    public WtwipsMeasureType getH()
    {
        return this.h;
    }

    public WtwipsMeasureType getW()
    {
        return this.w;
    }

    public WsignedTwipsMeasureType getX()
    {
        return this.x;
    }

    public WsignedTwipsMeasureType getY()
    {
        return this.y;
    }

    public boolean accept(final PropertyRecord record) {
        // Every recognised code reaches the return below with true; only the default branch
        // returns false.
        final boolean handled = true;
        switch (record.getSprm().getCode()) {
            // Code 17451 sets h from the first two operand bytes read as an unsigned 16-bit value,
            // so 0 to 65535.
            case 17451: {
                this.h = new WtwipsMeasureType(BitConverter2.toUInt16(record.getOperand(), 0));
                break;
            }
            case 9251: {
                // The operand byte is not the WwrapValue code: 3 gives None (code 5), 4 gives
                // Tight (code 3) and 5 gives Through (code 4). Bytes outside 0–5, including any at
                // 128 or more that Java reads as negative, leave wrap unchanged.
                switch (record.getOperand()[0]) {
                    case 0: {
                        this.wrap = WwrapValue.Auto;
                        break;
                    }
                    case 1: {
                        this.wrap = WwrapValue.Not_beside;
                        break;
                    }
                    case 2: {
                        this.wrap = WwrapValue.Around;
                        break;
                    }
                    case 3: {
                        this.wrap = WwrapValue.None;
                        break;
                    }
                    case 4: {
                        this.wrap = WwrapValue.Tight;
                        break;
                    }
                    case 5: {
                        this.wrap = WwrapValue.Through;
                        break;
                    }
                }
                break;
            }
            case 9755: {
                // Bits 4–5 pick the horizontal anchor and bits 6–7 the vertical one, and the low
                // four bits are ignored. Masking with 0xFF before shifting reads the byte as
                // unsigned, so bits 6–7 come out right for bytes at 0x80 or above; 0x60 gives
                // (0x60 >> 4) & 3 = 2, Text, and (0x60 >> 6) & 3 = 1, Margin.
                final byte token = record.getOperand()[0];
                // A field value of 3 matches no case and keeps the previous hAnchor.
                switch ((0xFF & token) >> 4 & 0x3) {
                    case 0: {
                        this.hAnchor = WAnchorValue.Margin;
                        break;
                    }
                    case 1: {
                        this.hAnchor = WAnchorValue.Page;
                        break;
                    }
                    case 2: {
                        this.hAnchor = WAnchorValue.Text;
                        break;
                    }
                }
                // The vertical mapping differs from the horizontal one: 0 is Text, 1 Margin, 2
                // Page, and 3 keeps the old value.
                switch ((0xFF & token) >> 6 & 0x3) {
                    case 0: {
                        this.vAnchor = WAnchorValue.Text;
                        break;
                    }
                    case 1: {
                        this.vAnchor = WAnchorValue.Margin;
                        break;
                    }
                    case 2: {
                        this.vAnchor = WAnchorValue.Page;
                        break;
                    }
                }
                break;
            }
            case 33817: {
                // x and y are read as signed 16-bit values, so negative offsets from -32768 up to
                // 32767 are kept.
                this.y = new WsignedTwipsMeasureType((short)BitConverter2.toInt16(record.getOperand(), 0));
                break;
            }
            case 33816: {
                this.x = new WsignedTwipsMeasureType((short)BitConverter2.toInt16(record.getOperand(), 0));
                break;
            }
            case 33838: {
                // Spacing and width use the same unsigned 16-bit reading as the height.
                this.vSpace = new WtwipsMeasureType(BitConverter2.toUInt16(record.getOperand(), 0));
                break;
            }
            case 33839: {
                this.hSpace = new WtwipsMeasureType(BitConverter2.toUInt16(record.getOperand(), 0));
                break;
            }
            case 33818: {
                this.w = new WtwipsMeasureType(BitConverter2.toUInt16(record.getOperand(), 0));
                break;
            }
            default: {
                // Unrecognised codes change no field.
                return false;
            }
        }
        return handled;
    }

    @Override
    public XmlWordAttribute[] getAttributes() {
        // Attributes are listed in a fixed order, and fields that accept never touches keep their
        // constructor values; the list is then copied into an array of the same size.
        final List2<XmlWordAttribute> attributeList = new List2<XmlWordAttribute>();
        attributeList.addItem(new XmlWordAttribute("dropCap", this.dropCap));
        attributeList.addItem(new XmlWordAttribute("lines", this.lines));
        attributeList.addItem(new XmlWordAttribute("w", this.w));
        attributeList.addItem(new XmlWordAttribute("h", this.h));
        attributeList.addItem(new XmlWordAttribute("vSpace", this.vSpace));
        attributeList.addItem(new XmlWordAttribute("hSpace", this.hSpace));
        attributeList.addItem(new XmlWordAttribute("wrap", this.wrap));
        attributeList.addItem(new XmlWordAttribute("hAnchor", this.hAnchor));
        attributeList.addItem(new XmlWordAttribute("vAnchor", this.vAnchor));
        attributeList.addItem(new XmlWordAttribute("x", this.x));
        attributeList.addItem(new XmlWordAttribute("xAlign", this.xAlign));
        attributeList.addItem(new XmlWordAttribute("y", this.y));
        attributeList.addItem(new XmlWordAttribute("yAlign", this.yAlign));
        attributeList.addItem(new XmlWordAttribute("hRule", this.hRule));
        attributeList.addItem(new XmlWordAttribute("anchorLock", this.anchorLock));
        final XmlWordAttribute[] xmlWordAttributes = new XmlWordAttribute[attributeList.size()];
        for (int i = 0; i < attributeList.size(); ++i) {
            xmlWordAttributes[i] = attributeList.get_Item(i);
        }
        return xmlWordAttributes;
    }

    @Override
    public XmlWordElement[] getElements() {
        return new XmlWordElement[0];
    }

    /**
     * Text-wrap setting; each instance carries the int code in its matching underscore constant,
     * and NullValue (6) marks an unset value.
     */
    public static final class WwrapValue extends EnumBase<WwrapValue>
    {
        public static final int _Auto = 0;
        public static final WwrapValue Auto;
        public static final int _Not_beside = 1;
        public static final WwrapValue Not_beside;
        public static final int _Around = 2;
        public static final WwrapValue Around;
        public static final int _Tight = 3;
        public static final WwrapValue Tight;
        public static final int _Through = 4;
        public static final WwrapValue Through;
        public static final int _None = 5;
        public static final WwrapValue None;
        public static final int _NullValue = 6;
        public static final WwrapValue NullValue;

        public WwrapValue() {
        }

        public WwrapValue(final int value) {
            super(value);
        }

        static {
            // All instances are assigned their codes before register is called with the class.
            Auto = new WwrapValue(0);
            Not_beside = new WwrapValue(1);
            Around = new WwrapValue(2);
            Tight = new WwrapValue(3);
            Through = new WwrapValue(4);
            None = new WwrapValue(5);
            NullValue = new WwrapValue(6);
            register(WwrapValue.class);
        }
    }

    /**
     * Drop-cap setting with codes 0–2 and NullValue (3) for unset; accept never assigns it, so
     * WframePr keeps its NullValue.
     */
    public static final class WdropCapValue extends EnumBase<WdropCapValue>
    {
        public static final int _None = 0;
        public static final WdropCapValue None;
        public static final int _Drop = 1;
        public static final WdropCapValue Drop;
        public static final int _Margin = 2;
        public static final WdropCapValue Margin;
        public static final int _NullValue = 3;
        public static final WdropCapValue NullValue;

        public WdropCapValue() {
        }

        public WdropCapValue(final int value) {
            super(value);
        }

        static {
            None = new WdropCapValue(0);
            Drop = new WdropCapValue(1);
            Margin = new WdropCapValue(2);
            NullValue = new WdropCapValue(3);
            register(WdropCapValue.class);
        }
    }
}
