/*
 * Represents an underline setting: a style constant from the nested enumeration plus an optional
 * color, written only as attributes and never as child elements. A byte constructor translates
 * numeric codes into style constants, and the enumeration registers its constants with EnumBase
 * once they exist. getAttributes always writes val first and adds the color afterwards only when
 * one is set.
 */
package com.belvovio.merger.internal.c.a.pd.internal.doc.ml;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.EnumBase;

public class Wu implements IXmlWordProperties {
    /**
     * Starts as an instance from the enum's no-argument constructor rather than as a named
     * constant; the byte constructor leaves it that way for any code it does not list.
     */
    private WunderlineValues val = new WunderlineValues();
    /**
     * Optional; getAttributes adds the ascii attribute only when this is non-null.
     */
    private WhexColorType color;

    public Wu() {
    }

    /**
     * Maps a numeric code to a style. The codes are not the constants' own values, so 3 selects
     * Double (value 2) and 6 selects Thick (value 3). Codes without a case, such as 5, 8 or 12,
     * fall through the switch and keep the default set by the field initializer.
     */
    public Wu(byte valueType) {
        switch (valueType) {
            case 0:
                val = WunderlineValues.None;
                break;
            case 1:
                val = WunderlineValues.Single;
                break;
            case 2:
                val = WunderlineValues.Words;
                break;
            case 3:
                val = WunderlineValues.Double;
                break;
            case 4:
                val = WunderlineValues.Dotted;
                break;
            case 6:
                val = WunderlineValues.Thick;
                break;
            case 7:
                val = WunderlineValues.Dash;
                break;
            case 9:
                val = WunderlineValues.Dot_dash;
                break;
            case 10:
                val = WunderlineValues.Dot_dot_dash;
                break;
            case 11:
                val = WunderlineValues.Wave;
                break;
            case 20:
                val = WunderlineValues.Dotted_heavy;
                break;
            case 23:
                val = WunderlineValues.Dashed_heavy;
                break;
            case 25:
                val = WunderlineValues.Dash_dot_heavy;
                break;
            case 26:
                val = WunderlineValues.Dash_dot_dot_heavy;
                break;
            case 27:
                val = WunderlineValues.Wavy_heavy;
                break;
            case 39:
                val = WunderlineValues.Dash_long;
                break;
            case 43:
                val = WunderlineValues.Wavy_double;
                break;
            case 55:
                val = WunderlineValues.Dash_long_heavy;
                break;
        }
    }

    public WunderlineValues getVal() {
        return val;
    }

    public void setVal(WunderlineValues val) {
        this.val = val;
    }

    @Override
    public XmlWordAttribute[] getAttributes() {
        // val is always added first and ascii follows only when a color is present, so the array
        // holds one or two entries.
        List<XmlWordAttribute> attributes = new List<XmlWordAttribute>();
        attributes.addItem(new XmlWordAttribute("val", val));
        if (color != null)
        {
            // The color is written through its toString result.
            attributes.addItem(new XmlWordAttribute("ascii", color.toString()));

        }
        return attributes.toArray(new XmlWordAttribute[0]);
    }

    @Override
    public XmlWordElement[] getElements() {
        return new XmlWordElement[0];
    }

    /**
     * Underline styles as EnumBase values numbered 0 through 18 in declaration order; NullValue is
     * 18, and no byte code in the outer constructor maps to it.
     */
    public static final class WunderlineValues extends EnumBase<WunderlineValues>
    {
        public WunderlineValues() {
        }

        public WunderlineValues(int value) {
            super(value);
        }

        /**
         * Each underscore int holds the value of the constant beside it; these values are
         * independent of the byte codes taken by the outer constructor.
         */
        public static final int _Single = 0;
        public static final WunderlineValues Single = new WunderlineValues(_Single);

        public static final int _Words = 1;
        public static final WunderlineValues Words = new WunderlineValues(_Words);

        public static final int _Double = 2;
        public static final WunderlineValues Double = new WunderlineValues(_Double);

        public static final int _Thick = 3;
        public static final WunderlineValues Thick = new WunderlineValues(_Thick);

        public static final int _Dotted = 4;
        public static final WunderlineValues Dotted = new WunderlineValues(_Dotted);

        public static final int _Dotted_heavy = 5;
        public static final WunderlineValues Dotted_heavy = new WunderlineValues(_Dotted_heavy);

        public static final int _Dash = 6;
        public static final WunderlineValues Dash = new WunderlineValues(_Dash);

        public static final int _Dashed_heavy = 7;
        public static final WunderlineValues Dashed_heavy = new WunderlineValues(_Dashed_heavy);

        public static final int _Dash_long = 8;
        public static final WunderlineValues Dash_long = new WunderlineValues(_Dash_long);

        public static final int _Dash_long_heavy = 9;
        public static final WunderlineValues Dash_long_heavy = new WunderlineValues(_Dash_long_heavy);

        public static final int _Dot_dash = 10;
        public static final WunderlineValues Dot_dash = new WunderlineValues(_Dot_dash);

        public static final int _Dash_dot_heavy = 11;
        public static final WunderlineValues Dash_dot_heavy = new WunderlineValues(_Dash_dot_heavy);

        public static final int _Dot_dot_dash = 12;
        public static final WunderlineValues Dot_dot_dash = new WunderlineValues(_Dot_dot_dash);

        public static final int _Dash_dot_dot_heavy = 13;
        public static final WunderlineValues Dash_dot_dot_heavy = new WunderlineValues(_Dash_dot_dot_heavy);

        public static final int _Wave = 14;
        public static final WunderlineValues Wave = new WunderlineValues(_Wave);

        public static final int _Wavy_heavy = 15;
        public static final WunderlineValues Wavy_heavy = new WunderlineValues(_Wavy_heavy);

        public static final int _Wavy_double = 16;
        public static final WunderlineValues Wavy_double = new WunderlineValues(_Wavy_double);

        /**
         * None is a real style value (17), distinct from NullValue; byte code 0 maps here.
         */
        public static final int _None = 17;
        public static final WunderlineValues None = new WunderlineValues(_None);

        public static final int _NullValue = 18;
        public static final WunderlineValues NullValue = new WunderlineValues(_NullValue);

        // Registered after the constants so the registration sees them initialized
        static
        {
            register(WunderlineValues.class);
        }
    }
}
