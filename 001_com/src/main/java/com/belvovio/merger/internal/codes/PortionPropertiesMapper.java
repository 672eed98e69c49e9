/*
 * Maps character formatting of text portions between an IPortionFormat and a PortionProperties
 * record, in both directions. copyToPortionFormat applies loaded properties to a format, and
 * copyFromPortionFormat fills properties from a format during export. Nested parts (line, fill,
 * effects, highlight, underline, fonts and hyperlinks) go to the matching copier helpers, mostly
 * through anonymous delegates that give the helper the target sub-properties. Scalar settings are
 * copied field by field. Underline line and fill entries are told apart by element name through a
 * shared NameIndexMap, and both directions cast the format to PortionFormat.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.exceptions.Exception;
import com.belvovio.merger.internal.codes.internal.delegates.ValueDelegate;
import com.belvovio.merger.internal.codes.internal.helpers.NameIndexMap;
import com.belvovio.merger.internal.codes.internal.helpers.TypeChecks;
import com.belvovio.merger.internal.codes.internal.model.DataItem;
import com.belvovio.merger.internal.codes.internal.model.FontProperties;
import com.belvovio.merger.internal.codes.internal.model.HighlightProperties;
import com.belvovio.merger.internal.codes.internal.model.HyperlinkProperties;
import com.belvovio.merger.internal.codes.internal.model.PortionProperties;
import com.belvovio.merger.internal.codes.internal.model.UnderlineFillProperties;
import com.belvovio.merger.internal.codes.internal.model.UnderlineLineProperties;
import com.belvovio.merger.internal.codes.ms.System.StringExtensions;

class PortionPropertiesMapper {
    /**
     * Guards only the null and isCopied check in copyFromPortionFormat; the rest of the copy runs
     * outside the lock.
     */
    private static final Object syncLock = new Object();
    /**
     * Index order matters: the underline switches treat 0 and 1 as line entries (uLnTx, uLn) and 2
     * and 3 as fill entries (uFillTx, uFill).
     */
    private static final NameIndexMap underlineNames = new NameIndexMap("uLnTx", "uLn", "uFillTx", "uFill");

    public static void copyToPortionFormat(IPortionFormat format, final PortionProperties props, PresentationContext context) {
        // Null properties leave the format untouched.
        if (props == null)
            return;

        // Line settings are applied only when present. Fill and effect properties are always
        // passed on and left to their copiers.
        if (props.getLineProperties() != null)
            LineFormatCopier.copyToLineFormat(format.getLineFormat(), props.getLineProperties());

        FillFormatCopier.copyToFillFormat(format.getFillFormat(), props.getFillProperties(), context);

        // The provider defers the call to getEffectFormat until EffectFormatCopier asks for it.
        EffectFormatCopier.copyToEffectFormat(new EffectFormatCopier.EffectFormatProvider() {
            @Override
            public IEffectFormat getEffectFormat() {
                return format.getEffectFormat();
            }
        }, props.getEffectProperties(), context);

        HighlightColorCopier.copyToHighlight(format.getHighlightColor(), props.getHighlightColor());

        if (props.getUnderlineLine() != null) {
            // Index 0 (uLnTx) sets the hard underline line flag to 0 without copying a line. Index
            // 1 (uLn) copies the line settings before setting the flag to 1. Any other name,
            // including a fill name, throws with that name in the message.
            switch (underlineNames.indexOf(props.getUnderlineLine().getName())) {
                case 0:
                    format.setHardUnderlineLine((byte) 0);
                    break;
                case 1:
                    UnderlineLineProperties underlineLine = (UnderlineLineProperties) props.getUnderlineLine().getValue();
                    LineFormatCopier.copyToLineFormat(format.getUnderlineLineFormat(), underlineLine);
                    format.setHardUnderlineLine((byte) 1);
                    break;
                default:
                    throw new Exception(StringExtensions.concat(new String[]{"Unknown element \"", props.getUnderlineLine().getName(), "\""}));
            }
        }

        if (props.getUnderlineFill() != null) {
            // Fill counterpart that accepts only uFillTx (2) and uFill (3); for example, the name
            // uLn maps to 1 and throws here.
            switch (underlineNames.indexOf(props.getUnderlineFill().getName())) {
                case 2:
                    format.setHardUnderlineFill((byte) 0);
                    break;
                case 3:
                    UnderlineFillProperties underlineFill = (UnderlineFillProperties) props.getUnderlineFill().getValue();
                    FillFormatCopier.copyToFillFormat(format.getUnderlineFillFormat(), underlineFill.getFillProperties(),
                            context);
                    format.setHardUnderlineFill((byte) 1);
                    break;
                default:
                    throw new Exception(StringExtensions.concat(new String[]{"Unknown element \"", props.getUnderlineFill().getName(), "\""}));
            }
        }

        // Scalar settings are copied unconditionally and overwrite whatever the format held.
        format.setKumimoji(props.getKumimoji());
        format.setLanguageId(props.getLanguageId());
        format.setAlternativeLanguageId(props.getAlternativeLanguageId());
        format.setFontHeight(props.getFontHeight());
        format.setFontBold(props.getFontBold());
        format.setFontItalic(props.getFontItalic());
        format.setFontUnderline(props.getFontUnderline());
        format.setStrikethroughType(props.getStrikethroughType());
        format.setKerningMinimalSize(props.getKerningMinimalSize());
        format.setTextCapType(props.getTextCapType());
        format.setSpacing(props.getSpacing());
        format.setNormaliseHeight(props.getNormaliseHeight());
        format.setEscapement(props.getEscapement());
        format.setProofDisabled(props.getProofDisabled());
        format.setSmartTagClean(props.getSmartTagClean());
        format.setBookmarkId(props.getBookmarkId());

        ((PortionFormat) format).setAlignment(props.getAlignment());

        // The bullet id is applied only when its low 32 bits are not all ones (an int -1 masks to
        // 4294967295); otherwise the format keeps its current bullet id.
        if ((props.getBulletId() & 0xffffffffL) != 4294967295L) {
            ((PortionFormat) format).getBulletFormat().setBulletId(props.getBulletId());
        }

        // Each font slot is replaced with a new font built from its properties; a null slot keeps
        // the format's existing font.
        if (props.getLatinFont() != null) {
            format.setLatinFont(FontCopier.createFont(props.getLatinFont()));
        }

        if (props.getEastAsianFont() != null) {
            format.setEastAsianFont(FontCopier.createFont(props.getEastAsianFont()));
        }

        if (props.getComplexScriptFont() != null) {
            format.setComplexScriptFont(FontCopier.createFont(props.getComplexScriptFont()));
        }

        if (props.getSymbolFont() != null) {
            format.setSymbolFont(FontCopier.createFont(props.getSymbolFont()));
        }

        HyperlinkSupport.importHyperlinks(format, props.getHlinkClick(), props.getHlinkMouseOver(), context);
    }

    public static void copyFromPortionFormat(IPortionFormat format, final ValueDelegate<PortionProperties> propsDelegate,
                                             PptxExportContext exportContext) {
        // The cast happens before the null check, and casting null is allowed, so a null format
        // still reaches the early return.
        PortionFormat portionFormat = (PortionFormat) format;
        synchronized (syncLock) {
            // Skips null formats and formats already marked as copied; propsDelegate is not
            // invoked in either case.
            if (format == null || portionFormat.isCopied())
                return;
        }

        // The detached copy is built only while exporting, and only when the parent is a Portion
        // and the presentation, grandparent, slide and presentation-component links are all
        // non-null. The base snapshot is taken from the attached format first, then copied in
        // after the format's own values, and every read below goes to the copy.
        if (exportContext.isExporting() && TypeChecks.isInstanceOf(portionFormat.getParent_Immediate(), Portion.class)
                && portionFormat.getPresentation() != null && portionFormat.getParent_Immediate().getParent_Immediate() != null
                && portionFormat.getParent_ISlideComponent() != null && portionFormat.getParent_IPresentationComponent() != null) {
            // export from a detached copy of the format
            PortionFormatSnapshot baseFormat = portionFormat.getBaseFormat();
            portionFormat = new PortionFormat();
            portionFormat.copyFrom((BasePortionFormat) (PortionFormat) format);
            portionFormat.copyFrom(baseFormat);
        }

        // This single props instance backs every delegate below.
        final PortionProperties props = propsDelegate.invoke();

        LineFormatCopier.copyFromLineFormat(portionFormat.getLineFormat(), new ValueDelegate() {
            @Override
            public String getDelegateId() {
                // Each delegate id joins the identity hash of props with a fixed suffix for one
                // element, which ties the id to both the element and the properties instance.
                return System.identityHashCode(props) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddLn()";
            }

            @Override
            public Object invoke() {
                // Returns the existing line properties instead of adding one; the fill, effect and
                // hyperlink delegates below call add methods instead.
                return props.getLineProperties();
            }
        });

        FillFormatCopier.copyFromFillFormat(portionFormat.getFillFormat(), new DataItem.FillSourceDelegate() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(props) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddFillProperties(System.String)";
            }

            @Override
            public DataItem getFillSource(String id) {
                return props.addFillProperties(id);
            }
        }, exportContext);

        EffectFormatCopier.copyFromEffectFormat(portionFormat.getEffectFormat(), new DataItem.FillSourceDelegate() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(props) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddEffectProperties(System.String)";
            }

            @Override
            public DataItem getFillSource(String id) {
                return props.addEffectProperties(id);
            }
        }, exportContext);

        HighlightColorCopier.copyFromHighlight(portionFormat.getHighlightColor(), new ValueDelegate() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(props) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddHighlight()";
            }

            public HighlightProperties getHighlight() {
                return props.getHighlight();
            }

            @Override
            public Object invoke() {
                return getHighlight();
            }
        });

        // A flag of -1 writes no underline line entry and 0 adds a uLnTx entry. A flag of 1 adds
        // uLn and copies the underline line settings into it, and any other value throws.
        switch (portionFormat.isHardUnderlineLine()) {
            case -1:
                break;
            case 0:
                props.addUnderlineLine("uLnTx");
                break;
            case 1:
                UnderlineLineProperties underlineLine = (UnderlineLineProperties) props.addUnderlineLine("uLn").getValue();
                LineFormatCopier.copyUnderlineLine(portionFormat.getUnderlineLineFormat(), underlineLine);
                break;
            default:
                throw new Exception();
        }

        // Same scheme for the underline fill, using uFillTx and uFill.
        switch (portionFormat.isHardUnderlineFill()) {
            case -1:
                break;
            case 0:
                props.addUnderlineFill("uFillTx");
                break;
            case 1:
                final UnderlineFillProperties underlineFill = (UnderlineFillProperties) props.addUnderlineFill("uFill").getValue();
                // This delegate takes its id and target from the new underline fill entry rather
                // than from props.
                FillFormatCopier.copyFromFillFormat(portionFormat.getUnderlineFillFormat(), new DataItem.FillSourceDelegate() {
                    @Override
                    public String getDelegateId() {
                        return System.identityHashCode(underlineFill) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextUnderlineFillGroupWrapperElementData.AddFillProperties(System.String)";
                    }

                    @Override
                    public DataItem getFillSource(String id) {
                        return underlineFill.addFillProperties(id);
                    }
                }, true, exportContext);
                break;
            default:
                throw new Exception();
        }

        // Scalars are copied one to one, mirroring copyToPortionFormat.
        props.setKumimoji(portionFormat.getKumimoji());
        props.setLanguageId(portionFormat.getLanguageId());
        props.setAlternativeLanguageId(portionFormat.getAlternativeLanguageId());
        props.setFontHeight(portionFormat.getFontHeight());
        props.setFontBold(portionFormat.getFontBold());
        props.setFontItalic(portionFormat.getFontItalic());
        props.setFontUnderline(portionFormat.getFontUnderline());
        props.setStrikethroughType(portionFormat.getStrikethroughType());
        props.setKerningMinimalSize(portionFormat.getKerningMinimalSize());
        props.setTextCapType(portionFormat.getTextCapType());
        props.setSpacing(portionFormat.getSpacing());
        props.setNormaliseHeight(portionFormat.getNormaliseHeight());
        props.setEscapement(portionFormat.getEscapement());
        props.setProofDisabled(portionFormat.getProofDisabled());
        props.setSmartTagClean(portionFormat.getSmartTagClean());

        // An all-ones bullet id is not written, which leaves the bullet id in props as it was.
        if ((portionFormat.getBulletFormat().getBulletId() & 0xffffffffL) != 4294967295L) {
            props.setBulletId(portionFormat.getBulletFormat().getBulletId());
        }

        props.setBookmarkId(portionFormat.getBookmarkId());

        props.setAlignment(portionFormat.getAlignment());

        // Each of the four font slots is copied through a delegate that exposes the matching font
        // properties of props.
        FontCopier.copyFontProperties(portionFormat.getLatinFont(), new ValueDelegate() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(props) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddLatin()";
            }

            public FontProperties getLatinFontProperties() {
                return props.getLatinFontProperties();
            }

            @Override
            public Object invoke() {
                return getLatinFontProperties();
            }
        });

        FontCopier.copyFontProperties(portionFormat.getEastAsianFont(), new ValueDelegate() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(props) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddEa()";
            }

            public FontProperties getEastAsianFontProperties() {
                return props.getEastAsianFontProperties();
            }

            @Override
            public Object invoke() {
                return getEastAsianFontProperties();
            }
        });

        FontCopier.copyFontProperties(portionFormat.getComplexScriptFont(), new ValueDelegate() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(props) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddCs()";
            }

            public FontProperties getComplexScriptFontProperties() {
                return props.getComplexScriptFontProperties();
            }

            @Override
            public Object invoke() {
                return getComplexScriptFontProperties();
            }
        });

        FontCopier.copyFontProperties(portionFormat.getSymbolFont(), new ValueDelegate() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(props) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddSym()";
            }

            public FontProperties getSymbolFontProperties() {
                return props.getSymbolFontProperties();
            }

            @Override
            public Object invoke() {
                return getSymbolFontProperties();
            }
        });

        // Click and mouse-over hyperlinks use separate delegates, each calling the add method for
        // its own element.
        HyperlinkSupport.exportHyperlinks(portionFormat, new ValueDelegate() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(props) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddHlinkClick()";
            }

            public HyperlinkProperties getHlinkClick() {
                return props.addHlinkClick();
            }

            @Override
            public Object invoke() {
                return getHlinkClick();
            }
        }, new ValueDelegate() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(props) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData.AddHlinkMouseOver()";
            }

            public HyperlinkProperties getHlinkMouseOver() {
                return props.addHlinkMouseOver();
            }

            @Override
            public Object invoke() {
                return getHlinkMouseOver();
            }
        }, exportContext);
    }
}
