/*
 * Converts a sound annotation between its PDF dictionary form and a markup element, and builds new
 * ones from a file path or from sample data. writeContent emits a "sound" element carrying rate,
 * bits, channels and encoding attributes, plus a nested "data" element that holds the stream
 * content as hex lines. readContent parses those attributes back and decodes the hex into a new
 * stream object, which it registers under "Sound" with a fresh object number. The audio wrapper is
 * cached in soundData, which the constructors, both content methods and the lazy getter share.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.exceptions.PdfException;
import com.belvovio.merger.internal.c.a.pd.internal.xml.MarkupReader;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlReader;
import com.belvovio.merger.internal.c.a.pd.internal.xml.MarkupWriter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.annotation.adapters.HexBinaryAdapter;

/**
 Represents a sound annotation.
 */
public final class SoundAnnotation extends MarkupAnnotation {
    private static final Logger logger = com.belvovio.merger.internal.c.a.pd.internal.metadata.LoggerFactory.getLogger(SoundAnnotation.class.getName());

    /**
     * Writes the sound element, then its attributes, then the icon only when a "Name" entry
     * exists, because getIcon reads that entry.
     */
    @Override
    void writeContent(MarkupWriter writer) {
        writer.writeStartElement("sound");
        writeAttributes(writer);
        if (getEngineDict().hasKey("Name")) {
            writer.writeAttribute("icon", SoundIconConverter.toString(getIcon()));
        }

        // The missing-entry checks run after the start element and attributes have already been
        // written to the writer.
        if (!getEngineDict().hasKey("Sound")) {
            throw new PdfException("There is a problem with an annotation. Required entry is absent.");
        }

        // Only the rate ("R") is required in the sound stream dictionary; bits, channels and
        // encoding are written only when their keys are present.
        if (!getSoundData().getStreamObject().hasKey("R")) {
            throw new PdfException("There is a problem with an annotation. Required entry is absent.");
        }

        writer.writeAttribute("rate", com.belvovio.merger.internal.c.a.pd.internal.ms.System.Int32.toString(getSoundData().getRate()));
        if (getSoundData().getStreamObject().hasKey("B")) {
            writer.writeAttribute("bits", com.belvovio.merger.internal.c.a.pd.internal.ms.System.Int32.toString(getSoundData().getBits()));
        }

        if (getSoundData().getStreamObject().hasKey("C")) {
            writer.writeAttribute("channels", com.belvovio.merger.internal.c.a.pd.internal.ms.System.Int32.toString(getSoundData().getChannels()));
        }

        if (getSoundData().getStreamObject().hasKey("E")) {
            writer.writeAttribute("encoding", AudioFormatMapper.getCodeName(getSoundData().getEncoding()));
        }

        writer.writeStartElement("data");
        writer.writeAttribute("mode", "raw");
        writer.writeAttribute("encoding", "hex");
        if (!getSoundData().getStreamObject().hasKey("Length")) {
            throw new PdfException("There is a problem with an annotation. Required entry is absent.");
        }

        // Length and filter are copied as the string forms of the dictionary values, so
        // readContent can rebuild the stream dictionary from them.
        writer.writeAttribute("length", getSoundData().getStreamObject().get("Length").toString());
        if (!getSoundData().getStreamObject().hasKey("Filter")) {
            throw new PdfException("There is a problem with an annotation. Required entry is absent.");
        }

        writer.writeAttribute("filter", getSoundData().getStreamObject().get("Filter").toString());

        // Dumps the content 40 bytes per line; for example, a 100-byte stream yields lines of 40,
        // 40 and 20 bytes, that is 80, 80 and 40 hex characters. The loop body runs once before
        // the position check is first made.
        int bufferLength = 40;
        writer.writeRaw("\n");
        byte[] buffer = new byte[bufferLength];
        Stream stream = getSoundData().getStreamObject().getContent().openStream();
        do {
            int readCount = stream.read(buffer, 0, bufferLength);
            writer.writeHex(buffer, 0, readCount);

            writer.writeRaw("\n");
        }
        while (stream.getPosition() < stream.getLength());

        // Closes "data" first, so the child elements from writeElements land inside "sound" but
        // outside "data".
        writer.writeEndElement();
        writeElements(writer);
        writer.writeEndElement();
    }


    /**
     * Reverses writeContent: the attributes are read first, then the nested "data" element is
     * parsed from its own markup string.
     */
    @Override
    void readContent(MarkupReader reader) {
        readAttributes(reader);
        if (reader.hasAttribute("icon")) {
            this.setIcon(SoundIconConverter.toEnum(reader.getAttribute("icon")));
        }

        int rate = com.belvovio.merger.internal.c.a.pd.internal.ms.System.Int32.parse(reader.getAttribute("rate"));
        boolean hasBits = reader.hasAttribute("bits");
        // Bits and channels default to 0 here, but they are applied only when their attribute was
        // present, so an absent attribute leaves the wrapper's own value untouched.
        int bits = hasBits ? com.belvovio.merger.internal.c.a.pd.internal.ms.System.Int32.parse(reader.getAttribute("bits")) : 0;
        boolean hasChannels = reader.hasAttribute("channels");
        int channels = hasChannels ? com.belvovio.merger.internal.c.a.pd.internal.ms.System.Int32.parse(reader.getAttribute("channels")) : 0;
        int encoding = AudioFormatMapper.toFormatIndex(reader.getAttribute("encoding"));
        // Child elements come back keyed by name with their markup as a string, and "data" is
        // re-parsed with a separate XmlReader.
        com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary xElements = XfdfReader.getChildElements(reader);
        if (xElements.containsKey("data")) {
            XmlReader xReader = new XmlReader(new com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.StringReader((String) xElements.get_Item("data")));
            xReader.setNormalization(true);
            xReader.moveToContent();
            String mode = xReader.getAttribute("mode");
            String encodingValue = xReader.getAttribute("encoding");
            // Only the raw/hex form that writeContent produces is accepted; any other mode or
            // encoding throws NotSupportedException3.
            if ("raw".equals(mode) && "hex".equals(encodingValue)) {
                int length = com.belvovio.merger.internal.c.a.pd.internal.ms.System.Int32.parse(xReader.getAttribute("length"));
                String filter = xReader.getAttribute("filter");
                HexBinaryAdapter converter = new HexBinaryAdapter();
                byte[] data;
                try {
                    // Whitespace is stripped to undo the line breaks that writeContent inserts. If
                    // hex decoding fails, the error is logged and an empty array is used instead,
                    // so the annotation is still built.
                    data = converter.unmarshal(xReader.readElementContentAsString().replaceAll("\\s", ""));
                } catch (java.lang.Exception e) {
                    logger.log(Level.INFO, "Exception occur.", e);
                    data = new byte[0];
                }

                xReader.close();
                com.belvovio.merger.internal.c.a.pd.internal.filters.FilterContext context = new com.belvovio.merger.internal.c.a.pd.internal.filters.FilterContext(2);
                // Length and Filter are taken from the markup attributes, not recomputed from the
                // decoded bytes.
                com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionaryObject streamDict = new com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionaryObject(getEngineObj());
                streamDict.add("Type", new com.belvovio.merger.internal.c.a.pd.internal.objects.PdfName("Sound"));
                streamDict.add("Length", new com.belvovio.merger.internal.c.a.pd.internal.objects.PdfNumber(length));
                streamDict.add("Filter", new com.belvovio.merger.internal.c.a.pd.internal.objects.PdfName(filter));
                com.belvovio.merger.internal.c.a.pd.internal.objects.PdfStreamObject streamObj =
                        new com.belvovio.merger.internal.c.a.pd.internal.objects.PdfStreamObject(getEngineObj(),
                                 new com.belvovio.merger.internal.c.a.pd.internal.streams.StreamSource(context, streamDict,
                                        new com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream(data)));

                // Registers the stream under the registrar's next object number with generation 0;
                // set then replaces any existing "Sound" entry.
                com.belvovio.merger.internal.c.a.pd.internal.objects.PdfReference ref = com.belvovio.merger.internal.c.a.pd.internal.factory.ObjectFactory.createReference(
                        getEngineObj(),
                        getEngineObj().getRegistrar().nextObjectNumber(),
                        0,
                        streamObj);
                getEngineDict().set("Sound", ref);
                // The cache is replaced explicitly because getSoundData builds a wrapper only when
                // none is cached, so an older wrapper would still point at the previous stream.
                setSoundData(new SoundData(streamObj));
                getSoundData().setRate(rate);
                if (hasBits) {
                    getSoundData().setBits(bits);
                }
                if (hasChannels) {
                    getSoundData().setChannels(channels);
                }
                getSoundData().setEncoding(encoding);
                readElements(xElements);
            } else {
                throw new com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotSupportedException3();
            }
        } else {
            throw new PdfException("Required attribute is absent in XFDF stream");
        }

    }

    /**
     Gets the icon to be used in displaying the annotation.
     */
    public int getIcon() {
        // Reads the "Name" entry's string form; names other than "Speaker" and "Mic" map to 0.
        return SoundIconConverter.toEnum(getEngineDict().get("Name").toString());
    }

    /**
     Sets the icon to be used in displaying the annotation.
     */
    public void setIcon(int value) {
        // Stores the icon name as a PdfString; codes other than 0 and 1 throw
        // UnsupportedOperationException from SoundIconConverter.toString.
        getEngineDict().set("Name", new com.belvovio.merger.internal.c.a.pd.internal.objects.PdfString(getEngineDict(), SoundIconConverter.toString(value)));
    }

    private SoundData soundData;

    /**
     Gets the audio data.
     */
    public SoundData getSoundData() {
        // Builds the wrapper lazily from the "Sound" stream on first access and caches it; it
        // returns null when there is no dictionary or no "Sound" entry.
        if (soundData == null && getEngineDict() != null && getEngineDict().hasKey("Sound")) {
            soundData = new SoundData(getEngineDict().get("Sound").toStream());
        }

        return soundData;
    }

    private void setSoundData(SoundData value) {
        soundData = value;
    }

    /**
     Returns annotation type (Sound).
     */
    @Override
    public AnnotationType getAnnotationType() {
        return AnnotationType.Sound;
    }

    /**
     Accepts the specified selector.
     @param selector The annotation selector.
     */
    @Override
    public void accept(com.belvovio.merger.internal.c.a.pd.AnnotationSelector selector) {
    }

    /**
     * Wraps an existing annotation object; the sound data is loaded later by getSoundData.
     */
    SoundAnnotation(com.belvovio.merger.internal.c.a.pd.internal.objects.PdfReference obj, com.belvovio.merger.internal.c.a.pd.IDocument document) {
        super(obj, document);
    }

    /**
     Initializes a new instance of the SoundAnnotation class.
     @param page The page annotation belongs to.
     @param rect The annotation rectangle.
     @param input The full path to the input file.
     */
    public SoundAnnotation(Page page, Rectangle rect, String input) {
        this(page, rect);
        // The stream is built from the file at the given path and cached directly.
        soundData = new SoundData(getEngineObj(), input);
    }

    /**
     Initializes a new instance of the SoundAnnotation class.
     @param page The page annotation belongs to.
     @param rect The annotation rectangle.
     @param outputFileExtension Output file extension
     @param bytes The raw data of the sound.
     */
    public SoundAnnotation(Page page, Rectangle rect, String outputFileExtension, SoundSampleData bytes) {
        this(page, rect);
        soundData = new SoundData(getEngineObj(), outputFileExtension, bytes);
    }

    /**
     * Shared by both public constructors, so every new instance gets the "Sound" subtype before
     * its data is attached.
     */
    private SoundAnnotation(Page page, Rectangle rect) {
        super(page, rect);
        getEngineDict().add("Subtype", new com.belvovio.merger.internal.c.a.pd.internal.objects.PdfName("Sound"));

    }
}
