/*
 * Holds two independent optional slots, a fill style and an effect style, each either an inline
 * definition or a StyleReference. The reading constructor puts fill and fillRef children into the
 * fill slot and effect and effectRef children into the effect slot, with later children replacing
 * earlier ones. write emits the fill slot before the effect slot under the "a" namespace, whatever
 * order they were read in. The create methods put a blank object into an empty slot for code that
 * builds a style, and throw if the slot is taken or the name belongs to the other slot.
 */
package com.belvovio.merger.internal.codes.internal.model;

import com.belvovio.merger.internal.codes.exceptions.Exception;
import com.belvovio.merger.internal.codes.internal.output.VmlWriterContext;
import com.belvovio.merger.internal.codes.internal.util.NameIndexMap;
import com.belvovio.merger.internal.codes.ms.System.StringHelper;
import com.belvovio.merger.internal.codes.ms.System.Xml.XmlElementReader;

public class ThemeableStyle extends ElementBase {
    private ElementChoice fillStyle; //GroupType Choice
    private ElementChoice effectStyle; //GroupType Choice
    /**
     * Indexes 0 and 1 belong to the fill slot and 2 and 3 to the effect slot; every switch here
     * depends on this split.
     */
    private static final NameIndexMap styleNames = new NameIndexMap("fill", "fillRef", "effect", "effectRef");

    public ThemeableStyle(XmlElementReader reader) {
        readChildElements(reader, new ElementHandler() {
            @Override
            public boolean handleElement(XmlElementReader element) {
                // StyleReference serves both reference kinds, so only the stored name tells a
                // fillRef from an effectRef when writing.
                switch (styleNames.indexOf(reader.getLocalName())) {
                    case 0:
                        fillStyle = new ElementChoice("fill", new StyleFill(reader));
                        break;
                    case 1:
                        fillStyle = new ElementChoice("fillRef", new StyleReference(reader));
                        break;
                    case 2:
                        effectStyle = new ElementChoice("effect", new StyleEffect(reader));
                        break;
                    case 3:
                        effectStyle = new ElementChoice("effectRef", new StyleReference(reader));
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    public ThemeableStyle() { }

    @Override
    public void write(String ns, VmlWriterContext c, String name) {
        c.writeStartElement(ns, name, null);
        if (fillStyle != null) {
            // The stored name, not the object's type, picks both the cast and the element name
            // written.
            switch (styleNames.indexOf(fillStyle.getName())) {
                case 0:
                    ((StyleFill) fillStyle.getValue()).write("a", c, fillStyle.getName());
                    break;
                case 1:
                    ((StyleReference) fillStyle.getValue()).write("a", c, fillStyle.getName());
                    break;
            }
        }
        if (effectStyle != null) {
            switch (styleNames.indexOf(effectStyle.getName())) {
                case 2:
                    ((StyleEffect) effectStyle.getValue()).write("a", c, effectStyle.getName());
                    break;
                case 3:
                    ((StyleReference) effectStyle.getValue()).write("a", c, effectStyle.getName());
                    break;
            }
        }
        c.writeEndElement();
   }

    /**
     * Example: createEffectStyle("fill") finds index 0, falls to the default and throws, as does
     * any unknown name; "effect" or "effectRef" returns the new choice for the caller to fill.
     */
    public final ElementChoice createEffectStyle(String styleTypeName) {
        // The slot is checked before the name, so a taken slot throws even for a valid name.
        if (effectStyle != null) {
            throw new Exception("ThemeableEffectStyle already is initialized.");
        }
        switch (styleNames.indexOf(styleTypeName)) {
            case 2:
                effectStyle = new ElementChoice("effect", new StyleEffect());
                break;
            case 3:
                effectStyle = new ElementChoice("effectRef", new StyleReference());
                break;
            default:
                throw new Exception(StringHelper.concat(new String[]{"Wrong element: ", styleTypeName}));
        }
        return effectStyle;
    }

    /**
     * Works like createEffectStyle but for the fill slot: only "fill" and "fillRef" succeed, and
     * the returned choice wraps a blank StyleFill or StyleReference.
     */
    public final ElementChoice createFillStyle(String styleTypeName) {
        if (fillStyle != null) {
            throw new Exception("ThemeableFillStyle already is initialized.");
        }
        switch (styleNames.indexOf(styleTypeName)) {
            case 0:
                fillStyle = new ElementChoice("fill", new StyleFill());
                break;
            case 1:
                fillStyle = new ElementChoice("fillRef", new StyleReference());
                break;
            default:
                throw new Exception(StringHelper.concat(new String[]{"Wrong element: ", styleTypeName}));
        }
        return fillStyle;
    }

    /**
     * Null when no fill child was read and createFillStyle was not called; getEffectStyle behaves
     * the same way for its slot.
     */
    public final ElementChoice getFillStyle() {
        return fillStyle;
    }

    public final ElementChoice getEffectStyle() {
        return effectStyle;
    }
}
