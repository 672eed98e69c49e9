package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfArray;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfIndirectObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfNameValue;
import com.belvovio.merger.internal.c.a.pd.internal.xml.MarkupReader;
import com.belvovio.merger.internal.c.a.pd.internal.xml.MarkupWriter;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DictionaryValues;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.LoggerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.DecodeException;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Represents a caret annotation.
 * This annotation represents a visual symbol that indicates the presence of text edits.
 */
public final class CaretAnnotation extends MarkupAnnotation {
    private static final Logger logger = LoggerFactory.getLogger(CaretAnnotation.class.getName());

    @Override
    void writeXfdf(MarkupWriter writer) {
        writer.startElement("caret");
        writeBase(writer);

        // RD and Sy are written only when present in the dictionary, so the fallback values the
        // getters return for missing entries are never exported as attributes.
        if (getEngineDict().containsKey("RD"))
            writer.writeString("fringe", getFrame().toString());

        if (getEngineDict().containsKey("Sy"))
            writer.writeString("symbol", CaretSymbolConverter.toXfdfString(getSymbol()));

        writeProperties(writer);

        writer.endElement();
    }

    @Override
    void readXfdf(MarkupReader reader) {
        readBase(reader);

        // Attributes absent from the XFDF leave the existing RD and Sy entries unchanged.
        if (reader.containsKey("fringe"))
            setFrame(Rectangle.parse(reader.getString("fringe")));
        if (reader.containsKey("symbol"))
            setSymbol(CaretSymbolConverter.toEnum(reader.getString("symbol")));

        // Remaining attributes are applied after fringe and symbol have been read.
        applyValues(XfdfReader.readValues(reader));
    }

    /**
     * Gets annotation type.
     *
     * @return Annotation type.
     */
    @Override
    public AnnotationType getAnnotationType() {
        return AnnotationType.Caret;
    }

    /**
     * Gets the inset rectangle stored in the RD entry.
     * Returns the trivial rectangle if the entry cannot be read.
     *
     * @return Rectangle.
     */
    public Rectangle getFrame() {
        // A DecodeException while reading RD is logged at INFO level and yields the trivial
        // rectangle, so callers never see it. Array items 0 to 3 are read in the order x, y,
        // width, height.
        try {
            PdfArray array = getEngineDict().get("RD").asArray();
            double x = array.get(0).asNumber().doubleValue();
            double y = array.get(1).asNumber().doubleValue();
            double width = array.get(2).asNumber().doubleValue();
            double height = array.get(3).asNumber().doubleValue();
            return new Rectangle(x, y, width, height);
        } catch (DecodeException e) {
            logger.log(Level.INFO, "Exception occur.", e);
            return Rectangle.getTrivial();
        }
    }

    public void setFrame(Rectangle rectangle) {
        getEngineDict().set("RD", rectangle.toArray(getEngineDict()));
    }

    /**
     * Gets symbol that is displayed at the location of the caret.
     *
     * @return Caret type.
     */
    public CaretSymbol getSymbol() {
        return CaretSymbolConverter.toEnum(DictionaryValues.getValue(getEngineDict(), "Sy"));
    }

    public void setSymbol(CaretSymbol symbol) {
        // The symbol is stored as a PDF name, not a string.
        getEngineDict().set("Sy", new PdfNameValue(CaretSymbolConverter.toString(symbol)));
    }

    @Override
    public void accept(AnnotationSelector selector) {
        selector.visit(this);
    }

    public CaretAnnotation(IDocument document) {
        super(document);

        // New annotations are marked with Subtype Caret. The constructor taking an existing
        // indirect object leaves the stored dictionary as it is.
        getEngineDict().setDefault("Subtype", new PdfNameValue("Caret"));
    }

    /**
     * Initializes a new caret annotation.
     *
     * @param page Annotation placement page.
     * @param rect Rect entry specifying the location of the new annotation on the page.
     */
    public CaretAnnotation(Page page, Rectangle rect) {
        super(page, rect);

        getEngineDict().setDefault("Subtype", new PdfNameValue("Caret"));
    }

    CaretAnnotation(PdfIndirectObject indirectObject, IDocument parentObject) {
        super(indirectObject, parentObject);
    }

}
