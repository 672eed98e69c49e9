package com.belvovio.merger.internal.c.a.s;

import com.belvovio.merger.internal.codes.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.s.exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.s.exceptions.InvalidOperationException;
import com.belvovio.merger.internal.c.a.s.internal.drawing.ChartColor;
import com.belvovio.merger.internal.c.a.s.internal.runtime.ObjectConverter;
import com.belvovio.merger.internal.c.a.s.internal.text.TextBuilder;
import com.belvovio.merger.internal.codes.internal.model.DataItem;
import com.belvovio.merger.internal.c.a.s.internal.xmlparser.HyperlinkElementData;
import com.belvovio.merger.internal.c.a.s.internal.xmlparser.ParagraphElementData;
import com.belvovio.merger.internal.c.a.s.internal.xmlparser.SpanElementData;
import com.belvovio.merger.internal.c.a.s.internal.xmlparser.TextFieldElementData;
import com.belvovio.merger.internal.c.a.s.ms.System.DelegateBase;
import com.belvovio.merger.internal.c.a.s.ms.System.GuidValue;
import com.belvovio.merger.internal.c.a.s.ms.System.IDisposable;
import com.belvovio.merger.internal.c.a.s.ms.System.StringHelper;

import java.util.Iterator;

class ParagraphDeserializer {
    private final static Dictionary<String, PortionLoader> LOADERS = new Dictionary<String, PortionLoader>();
    private static abstract class PortionLoader extends DelegateBase
    {
        public abstract boolean load(Portion   portion, ParagraphElementData paragraph, DataItem element, StylesContext context, CurrentStyleContext emptyCssState);
    };

    static
    {
        LOADERS.set_Item("_TEXT", new PortionLoader()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.OdpSerialization.PartParser.ParagraphOdpDeserialization.LoadTextPortion(Aspose.Slides.Portion,Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PElementData,Aspose.Slides.PptxSerialization.PartParser.XmlParser.NamedObject,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext,Aspose.Slides.OdpSerialization.OdpCurrentStyleContext)";
            }

            @Override
            public boolean load(Portion   portion, ParagraphElementData paragraph, DataItem element, StylesContext context, CurrentStyleContext emptyCssState)
            {
                return ParagraphDeserializer.loadTextPortion(portion, paragraph, element,
                        context, emptyCssState);
            }

        });
        LOADERS.set_Item("text:span", new PortionLoader()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.OdpSerialization.PartParser.ParagraphOdpDeserialization.LoadSpanPortion(Aspose.Slides.Portion,Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PElementData,Aspose.Slides.PptxSerialization.PartParser.XmlParser.NamedObject,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext,Aspose.Slides.OdpSerialization.OdpCurrentStyleContext)";
            }

            @Override
            public boolean load(Portion   portion, ParagraphElementData paragraph, DataItem element, StylesContext context, CurrentStyleContext emptyCssState)
            {
                return ParagraphDeserializer.loadSpanPortion(portion, paragraph, element,
                        context, emptyCssState);
            }

        });
        LOADERS.set_Item(TextElementLoader.LINE_BREAK, new PortionLoader()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.OdpSerialization.PartParser.ParagraphOdpDeserialization.LoadLineBreak(Aspose.Slides.Portion,Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PElementData,Aspose.Slides.PptxSerialization.PartParser.XmlParser.NamedObject,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext,Aspose.Slides.OdpSerialization.OdpCurrentStyleContext)";
            }

            @Override
            public boolean load(Portion   portion, ParagraphElementData paragraph, DataItem element, StylesContext context, CurrentStyleContext emptyCssState)
            {
                return ParagraphDeserializer.loadLineBreak(portion, paragraph, element,
                        context, emptyCssState);
            }

        });
        LOADERS.set_Item(TextElementLoader.LINK, new PortionLoader()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.OdpSerialization.PartParser.ParagraphOdpDeserialization.LoadLink(Aspose.Slides.Portion,Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PElementData,Aspose.Slides.PptxSerialization.PartParser.XmlParser.NamedObject,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext,Aspose.Slides.OdpSerialization.OdpCurrentStyleContext)";
            }

            @Override
            public boolean load(Portion   portion, ParagraphElementData paragraph, DataItem element, StylesContext context, CurrentStyleContext emptyCssState)
            {
                return ParagraphDeserializer.loadLink(portion, paragraph, element,
                        context, emptyCssState);
            }

        });
        LOADERS.set_Item(TextElementLoader.PAGE_NUMBER, new PortionLoader()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.OdpSerialization.PartParser.ParagraphOdpDeserialization.LoadPageNumber(Aspose.Slides.Portion,Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PElementData,Aspose.Slides.PptxSerialization.PartParser.XmlParser.NamedObject,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext,Aspose.Slides.OdpSerialization.OdpCurrentStyleContext)";
            }

            @Override
            public boolean load(Portion   portion, ParagraphElementData paragraph, DataItem element, StylesContext context, CurrentStyleContext emptyCssState)
            {
                return ParagraphDeserializer.loadPageNumber(portion, paragraph, element,
                        context, emptyCssState);
            }

        });
        LOADERS.set_Item(TextElementLoader.DATE, new PortionLoader()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.OdpSerialization.PartParser.ParagraphOdpDeserialization.LoadDate(Aspose.Slides.Portion,Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PElementData,Aspose.Slides.PptxSerialization.PartParser.XmlParser.NamedObject,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext,Aspose.Slides.OdpSerialization.OdpCurrentStyleContext)";
            }

            @Override
            public boolean load(Portion portion, ParagraphElementData pElementData, DataItem element, StylesContext context, CurrentStyleContext emptyStyles)
            {
                return loadDate(portion, pElementData, element, context, emptyStyles);
            }
        });
    }

    public static void deserialize(Paragraph paragraph, TextFrame textFrame, ParagraphElementData pElementData,
                                       StylesContext context, CurrentStyleContext parentCssState)
    {
        if (paragraph == null) throw new ArgumentNullException("paragraph");
        if (pElementData == null) throw new ArgumentNullException("pElementData");

        paragraph.getPortions().clear();

        if (CssValueConverter.isDefined(parentCssState))
        {
            StyleApplier.applyParagraphStyle(paragraph, parentCssState.getStyleName(), context);
        }
        if (CssValueConverter.hasText(pElementData.getStyleName()))
        {
            StyleApplier.applyParagraphStyle(paragraph, pElementData.getStyleName(), context);
        }

        Iterator iterator = pElementData.getChildren().iterator();
        try {
            while (iterator.hasNext()) {
                DataItem element = (DataItem) iterator.next();
                if (!LOADERS.containsKey(element.getName())) continue;

                Portion portion = new Portion();

                if (LOADERS.containsKey(element.getName())) {
                    paragraph.getPortions().add(portion);
                }

                if (LOADERS.get_Item(element.getName()).load(portion, pElementData, element, context, parentCssState)) {
                    applyDefaultFill(paragraph, portion, textFrame.getFormatSource().getEffectiveTextStyle().getDefaultParagraphFormat());
                    applyLatinFont(portion, (PortionFormat) paragraph.getParagraphFormat().getDefaultPortionFormat(), textFrame);
                }
            }
        } finally {if(ObjectConverter.isInstance(iterator,IDisposable.class)){
            ((IDisposable)iterator).dispose();

        }}

        // paragraphs with an id are registered so they can be looked up later
        if (!StringHelper.isNullOrEmpty(pElementData.getId())) {
            if (!context.getParagraphsById().containsKey(pElementData.getId())) {
                context.getParagraphsById().addItem(pElementData.getId(), paragraph);
            }
        }
    }

    private static void applyDefaultFill(Paragraph paragraph, Portion portion, IParagraphFormat defaultParagraphFormat) {
        if (portion.getPortionFormat().getHyperlinkClick() == null
                && portion.getPortionFormat().getHyperlinkMouseOver() == null
                && portion.getPortionFormat().getFillFormat().getFillType() == -1
                && defaultParagraphFormat.getDefaultPortionFormat().getFillFormat().getFillType() == -1
                && paragraph.getParagraphFormat().getDefaultPortionFormat().getFillFormat().getFillType() == -1) {
            portion.getPortionFormat().getFillFormat().setFillType((byte) 1);
            ((ColorFormat) portion.getPortionFormat().getFillFormat().getSolidFillColor()).setColorValue(ChartColor.getDefaultColor().toInternalColor());
        }
    }

    private static void applyLatinFont(Portion portion, PortionFormat portionFormat, TextFrame textFrame) {
        portion.getPortionFormat().setLatinFont(FontResolver.resolveLatinFont(portion, portionFormat, null, textFrame));
    }

    private static boolean loadSpanPortion(Portion portion, ParagraphElementData pElementData, DataItem element,
                                               StylesContext context, CurrentStyleContext parentCssState)
    {
        if (element == null) throw new ArgumentNullException("element");

        SpanElementData spanElement = ObjectConverter.asType(element.getData(),SpanElementData.class);
        if (spanElement == null) throw new InvalidOperationException();

        TextElementLoader.loadSpan(portion, spanElement, context, CurrentStyleContext.createEmpty());

        return true;
    }

    private static boolean loadTextPortion(Portion portion, ParagraphElementData pElementData, DataItem element,
                                               StylesContext context, CurrentStyleContext parentCssState)
    {
        if (element == null) throw new ArgumentNullException("element");

        String text = ObjectConverter.asType(element.getValue(),String.class);
        if (text == null) throw new InvalidOperationException();

        if (CssValueConverter.isBlankText(text)) return false;
        if (CssValueConverter.isDefined(parentCssState) && parentCssState.getKind() != 10)
            StyleApplier.applyPortionStyle(portion, parentCssState.getStyleName(), context);

        portion.setTextInternal(text);

        return true;
    }

    private static boolean loadLineBreak(Portion portion, ParagraphElementData pElementData, DataItem element,
                                             StylesContext context, CurrentStyleContext parentCssState)
    {
        if (element == null) throw new ArgumentNullException("element");

        portion.setTextInternal("\u000B");
        return true;
    }

    private static boolean loadLink(Portion portion, ParagraphElementData pElementData, DataItem element,
                                        StylesContext context, CurrentStyleContext parentCssState)
    {
        if (element == null) throw new ArgumentNullException("element");

        TextBuilder text = new TextBuilder();
        HyperlinkElementData hyperlinkElement = (HyperlinkElementData)element.getData();
        Iterator iterator = hyperlinkElement.getChildren().iterator();
        try {
            while (iterator.hasNext()) {
                DataItem subElement = (DataItem) iterator.next();
                if ("_TEXT".equals(subElement.getName()))
                    text.append((String) subElement.getValue());
            }
        } finally {if(ObjectConverter.isInstance(iterator,IDisposable.class)){
            ((IDisposable)iterator).dispose();

        }}

        TextElementLoader.applyHyperlink(portion.getPortionFormat(), hyperlinkElement, context);

        portion.setTextInternal(text.toString());

        return true;
    }


    private static boolean loadPageNumber(Portion portion, ParagraphElementData pElementData, DataItem element, StylesContext context, CurrentStyleContext parentCssState)
    {
        if (element == null) throw new ArgumentNullException("element");

        if (CssValueConverter.isDefined(parentCssState) && parentCssState.getKind() != 10)
            StyleApplier.applyPortionStyle(portion, parentCssState.getStyleName(), context);

        portion.addField("slidenum");
        ((Field)portion.getField()).setFieldId(new GuidValue("93AE1883-0942-4AA3-9DB2-9C7C3A0314B1"));
        portion.setTextInternal(StringHelper.concat(new String[]{"‹", "#", "›"}));


        return true;
    }

    private static boolean loadDate(Portion portion, ParagraphElementData pElementData, DataItem element, StylesContext context, CurrentStyleContext parentCssState)
    {
        if (element == null) throw new ArgumentNullException("element");

        if (CssValueConverter.isDefined(parentCssState) && parentCssState.getKind() != 10)
        {
            StyleApplier.applyPortionStyle(portion, parentCssState.getStyleName(), context);
        }

        TextFieldElementData textFieldElement = (TextFieldElementData)element.getData();

        if (textFieldElement.getKind() != 1)
        {
            portion.addField(FieldType.getDateTime());
            ((Field)portion.getField()).setFieldId(new GuidValue("E8FD0B7A-F5DD-4F40-B4CB-3B2C354B893A"));
        }
        else if (!StringHelper.isNullOrEmpty(textFieldElement.getText()))
        {
            portion.setTextInternal(textFieldElement.getText());
        }

        return true;
    }
}
