/*
 * Models one gradient stop: a position plus at most one color child chosen from six color kinds.
 * The reading constructor parses the pos attribute into a float and then stores each recognized
 * color child in colorChoice, so the last one read wins. write always emits pos, in percent or
 * scaled form depending on the writer context, then hands off to the stored color under the "a"
 * namespace. createColor builds an empty color of a named kind for callers assembling a stop in
 * code, and will not overwrite one already present.
 */
package com.belvovio.merger.internal.codes.internal.model;

import com.belvovio.merger.internal.codes.exceptions.Exception;
import com.belvovio.merger.internal.codes.internal.output.VmlWriterContext;
import com.belvovio.merger.internal.codes.internal.util.NameIndexMap;
import com.belvovio.merger.internal.codes.internal.util.TypeUtils;
import com.belvovio.merger.internal.codes.ms.System.MathHelper;
import com.belvovio.merger.internal.codes.ms.System.StringHelper;
import com.belvovio.merger.internal.codes.ms.System.Xml.XmlElementReader;
import com.belvovio.merger.internal.codes.ms.System.Xml.XmlValueConverter;

public class GradientStopColor extends ElementBase {
    /**
     * Kept in percent units and NaN until parsed or set; a stop that never gets a position still
     * has pos written.
     */
    private float position;
    /**
     * The name tag in the choice selects the cast in write; only names at indexes 1 to 6 are
     * dispatched.
     */
    private ElementChoice colorChoice; //GroupType Choice
    /**
     * Index 0 is the pos attribute and indexes 1 to 6 are the color elements; every switch in this
     * class depends on this order.
     */
    private static final NameIndexMap colorNames = new NameIndexMap("pos", "scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr");

    public GradientStopColor(XmlElementReader reader) {
        resetPosition();

        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handleAttribute(String name, String value) {
                switch (colorNames.indexOf(name)) {
                    // Example: "50%" drops the sign and parses 50.0, while "50000" is read as an
                    // integer and divided by 1000, also giving 50.0. An empty value makes charAt
                    // throw.
                    case 0:
                        // a trailing '%' marks a percentage, otherwise the value is in thousandths
                        position = value.charAt(value.length() - 1) == '%'
                                ? (float) XmlValueConverter.toDouble(StringHelper.substring(value, 0, value.length() - 1))
                                : XmlValueConverter.toInt(value) / 1000.0f;
                        return true;
                    default:
                        return false;
                }
            }
        });

        readChildElements(reader, new ElementHandler() {
            @Override
            public boolean handleElement(XmlElementReader element) {
                // Each recognized color child replaces colorChoice, so if several appear only the
                // last is kept; a child named pos maps to index 0, falls to the default and is
                // left unhandled.
                switch (colorNames.indexOf(reader.getLocalName())) {
                    case 1:
                        colorChoice = new ElementChoice("scrgbClr", new ScRgbColor(reader));
                        break;
                    case 2:
                        colorChoice = new ElementChoice("srgbClr", new SRgbColor(reader));
                        break;
                    case 3:
                        colorChoice = new ElementChoice("hslClr", new frontClipPlane(reader));
                        break;
                    case 4:
                        colorChoice = new ElementChoice("sysClr", new SystemColor(reader));
                        break;
                    case 5:
                        colorChoice = new ElementChoice("schemeClr", new SchemeColor(reader));
                        break;
                    case 6:
                        colorChoice = new ElementChoice("prstClr", new PresetColor(reader));
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    public GradientStopColor() {
        resetPosition();
    }

    private void resetPosition() {
        position = Float.NaN;
    }

    @Override
    public void write(String ns, VmlWriterContext c, String name) {
        c.writeStartElement(ns, name, null);
        // Percent form writes the stored float as is, followed by '%', so 50.0 comes out as the
        // converter's text for 50.0 plus a percent sign.
        if (c.usePercentFormat) {
            c.writeAttribute("pos", StringHelper.concat(new String[]{XmlValueConverter.toString(this.position), "%"}));
        } else {
            // Otherwise the percent value is scaled back to thousandths and rounded: 50.0 gives
            // 50000 and 12.3456 gives 12346 before conversion.
            c.writeAttribute("pos", XmlValueConverter.toString(TypeUtils.convert(Double.valueOf(MathHelper.round(position * 1000.0f)), 14)));
        }
        // With no color read or created, the element holds only pos.
        if (colorChoice != null) {
            switch (colorNames.indexOf(colorChoice.getName())) {
                case 1:
                    ((ScRgbColor) colorChoice.getValue()).write("a", c, colorChoice.getName());
                    break;
                case 2:
                    ((SRgbColor) colorChoice.getValue()).write("a", c, colorChoice.getName());
                    break;
                case 3:
                    ((frontClipPlane) colorChoice.getValue()).write("a", c, colorChoice.getName());
                    break;
                case 4:
                    ((SystemColor) colorChoice.getValue()).write("a", c, colorChoice.getName());
                    break;
                case 5:
                    ((SchemeColor) colorChoice.getValue()).write("a", c, colorChoice.getName());
                    break;
                case 6:
                    ((PresetColor) colorChoice.getValue()).write("a", c, colorChoice.getName());
                    break;
            }
        }
        c.writeEndElement();
    }

    /**
     * Returns the new choice so the caller can fill in the empty color object. The name must be
     * one of the six color element names; "pos" maps to index 0 and, like any unknown name,
     * throws.
     */
    public final ElementChoice createColor(String colorTypeName) {
        // A second call, or a call after the reading constructor already found a color, throws
        // rather than replacing it.
        if (colorChoice != null) {
            throw new Exception("Color already is initialized.");
        }
        switch (colorNames.indexOf(colorTypeName)) {
            case 1:
                colorChoice = new ElementChoice("scrgbClr", new ScRgbColor());
                break;
            case 2:
                colorChoice = new ElementChoice("srgbClr", new SRgbColor());
                break;
            case 3:
                colorChoice = new ElementChoice("hslClr", new frontClipPlane());
                break;
            case 4:
                colorChoice = new ElementChoice("sysClr", new SystemColor());
                break;
            case 5:
                colorChoice = new ElementChoice("schemeClr", new SchemeColor());
                break;
            case 6:
                colorChoice = new ElementChoice("prstClr", new PresetColor());
                break;
            default:
                throw new Exception(StringHelper.concat(new String[]{"Wrong element: ", colorTypeName}));
        }
        return colorChoice;
    }

    public final float getPosition() {
        return position;
    }

    /**
     * No range check is made: any float, NaN included, is stored and later written.
     */
    public final void setPosition(float value) {
        this.position = value;
    }

    public final ElementChoice getColorChoice() {
        return colorChoice;
    }
}
