/*
 * Represents a header reference element that carries a header type and a list of paragraphs.
 * getAttributes always writes exactly one type attribute, taking its text from the int type
 * through the names registered in the nested HeaderTypeValue. getElements wraps each paragraph as
 * a p child in list order. The type starts at NullValue and the paragraph list starts empty, so an
 * untouched instance still serializes.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import java.util.Iterator;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IDisposable;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCheck;

@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.Whdr")
public class HeaderReference implements WordElement {
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Whdr._ps")
    private List2<Paragraph> paragraphs = new List2<Paragraph>();

    /**
     * Plain int holding a HeaderTypeValue constant; setType does not check the value against the 0
     * to 3 range.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Whdr._type")
    private int type = HeaderTypeValue.NullValue;

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Whdr.Ps")
    public final List2<Paragraph> getParagraphs() {
        return paragraphs;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Whdr.Ps")
    public final void setParagraphs(List2<Paragraph> paragraphs) {
        this.paragraphs = paragraphs;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Whdr.Type")
    public final int getType() {
        return type;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Whdr.Type")
    public final void setType(int type) {
        this.type = type;
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Whdr.GetAttributes()")
    public final XmlWordAttribute[] getAttributes() {
        // The type attribute is written even when the type is still NullValue. The int is
        // converted with enumToString against the HeaderTypeValue class, whose names come from the
        // registration below.
        return new XmlWordAttribute[]{
                new XmlWordAttribute("type", XmlWordAttribute.enumToString(HeaderTypeValue.class, getType()))
        };
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Whdr.GetElements()")
    public final XmlWordElement[] getElements() {
        List2<XmlWordElement> elements = new List2<XmlWordElement>();

        // Reads the list through getParagraphs rather than the field, so a list set through
        // setParagraphs is the one iterated.
        Iterator<Paragraph> iterator = this.getParagraphs().iterator();
        try {
            while (iterator.hasNext()) {
                Paragraph p = iterator.next();
                elements.addItem(new XmlWordElement("p", p));
            }
        } finally {
            // Works like a using block: the iterator is disposed if it implements IDisposable,
            // whether or not the loop completes.
            if (TypeCheck.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        return (XmlWordElement[]) elements.toArray(new XmlWordElement[0]);
    }

    /**
     * Int-backed enumeration of header types. The constants are plain ints, and the private
     * constructor keeps the class from being instantiated.
     */
    @ApiClass
    @ApiType
    @DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.Whdr.WTypeValue")
    public static final class HeaderTypeValue extends EnumBase {
        public static final int Even = 0;

        public static final int Odd = 1;

        public static final int First = 2;

        public static final int NullValue = 3;

        static {
            // Registers each constant with its name, so EnumBase lookups can map between the name
            // and the value.
            EnumBase.register(new EnumBase.EnumEntryBuilder(HeaderReference.HeaderTypeValue.class, Integer.class) {
                {
                    add("Even", (long) Even);
                    add("Odd", (long) Odd);
                    add("First", (long) First);
                    add("NullValue", (long) NullValue);
                }
            });
        }

        private HeaderTypeValue() {
        }
    }
}
