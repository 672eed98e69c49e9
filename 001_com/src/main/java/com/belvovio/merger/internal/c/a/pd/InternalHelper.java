/*
 * Gives code outside the PDF model classes of this package access to their package-level state and
 * operations through static pass-through methods. Nearly all of them forward one call, or one
 * field read or write, to the object passed as the first argument. Methods that take an IDocument
 * cast it to ADocument, so they depend on each document they receive being that implementation. A
 * few helpers add their own logic: createDocument can round-trip a new document through a
 * temporary file, and the font, form-field and licensing helpers branch on document or static
 * state. The nested InternalLogic types define a test hook whose shared instance is fixed at class
 * load, and XfaMergeWrapper binds one XfaMerger to a source document.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.drawing.Shape;
import com.belvovio.merger.internal.c.a.pd.exceptions.PdfException;
import com.belvovio.merger.internal.c.a.pd.internal.cache.BitmapImage;
import com.belvovio.merger.internal.c.a.pd.internal.cache.BoundingBox;
import com.belvovio.merger.internal.c.a.pd.internal.cache.ColorValue;
import com.belvovio.merger.internal.c.a.pd.internal.cache.ComputedValue;
import com.belvovio.merger.internal.c.a.pd.internal.cache.NativeImage;
import com.belvovio.merger.internal.c.a.pd.internal.cache.RectangleF;
import com.belvovio.merger.internal.c.a.pd.internal.cache.RectangleI;
import com.belvovio.merger.internal.c.a.pd.internal.cache.Size;
import com.belvovio.merger.internal.c.a.pd.internal.caching.maps.ComputedMap;
import com.belvovio.merger.internal.c.a.pd.internal.collections.OrderedMap;
import com.belvovio.merger.internal.c.a.pd.internal.colordetection.ColorDetectHelper;
import com.belvovio.merger.internal.c.a.pd.internal.content.TextData;
import com.belvovio.merger.internal.c.a.pd.internal.embedding.EmbeddedStorage;
import com.belvovio.merger.internal.c.a.pd.internal.engine.EnginePage;
import com.belvovio.merger.internal.c.a.pd.internal.engine.EngineRectangle;
import com.belvovio.merger.internal.c.a.pd.internal.engine.FormattingOptions;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PageHolder;
import com.belvovio.merger.internal.c.a.pd.internal.fontmetrics.FontMetrics;
import com.belvovio.merger.internal.c.a.pd.internal.fonttype1.FontData;
import com.belvovio.merger.internal.c.a.pd.internal.fonttype1.FontDefinition;
import com.belvovio.merger.internal.c.a.pd.internal.fonttype1.FontProgram;
import com.belvovio.merger.internal.c.a.pd.internal.fonttype1.FontType;
import com.belvovio.merger.internal.c.a.pd.internal.fonttype1.TransformMatrix;
import com.belvovio.merger.internal.foundation.rendering.RenderFragment;
import com.belvovio.merger.internal.c.a.pd.internal.graphics.GroupInfo;
import com.belvovio.merger.internal.c.a.pd.internal.headings.HeadingLevel;
import com.belvovio.merger.internal.c.a.pd.internal.headings.HeadingRecord;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLInputElement;
import com.belvovio.merger.internal.c.a.pd.internal.imagemetrics.ImageMetrics;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.ImageCodec;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.ImageCodecs;
import com.belvovio.merger.internal.c.a.pd.internal.layouttesting.LayoutTestSettings;
import com.belvovio.merger.internal.c.a.pd.internal.licensing.Checksums;
import com.belvovio.merger.internal.c.a.pd.internal.licensing.UsageCounter;
import com.belvovio.merger.internal.c.a.pd.internal.loading.ImageLoader;
import com.belvovio.merger.internal.c.a.pd.internal.markdown.HeadingStrategy;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.KeyValuePair;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.ReadOnlyList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.TypedList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.DateTime;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.StreamWriter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Selector;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.SystemArray;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Uri;
import com.belvovio.merger.internal.c.a.pd.internal.objects.ArrayObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.IndirectObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.ObjectRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfArray;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfPrimitive;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfStream;
import com.belvovio.merger.internal.c.a.pd.internal.parsing.Command;
import com.belvovio.merger.internal.c.a.pd.internal.parsing.CommandName;
import com.belvovio.merger.internal.c.a.pd.internal.patterns.Pattern;
import com.belvovio.merger.internal.c.a.pd.internal.patterns.ResourceEntry;
import com.belvovio.merger.internal.c.a.pd.internal.processing.DocumentContext;
import com.belvovio.merger.internal.c.a.pd.internal.records.DataRecord;
import com.belvovio.merger.internal.c.a.pd.internal.resources.ResourceSource;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.saving.EngineContext;
import com.belvovio.merger.internal.c.a.pd.internal.shading.Shading;
import com.belvovio.merger.internal.c.a.pd.internal.structure.StructureTree;
import com.belvovio.merger.internal.c.a.pd.internal.textlayout.TextFontEntry;
import com.belvovio.merger.internal.c.a.pd.internal.textlayout.TextSegmentData;
import com.belvovio.merger.internal.c.a.pd.internal.textrendering.TextShowState;
import com.belvovio.merger.internal.c.a.pd.internal.textsearch.SearchSettings;
import com.belvovio.merger.internal.c.a.pd.internal.util.AssemblyConstants;
import com.belvovio.merger.internal.c.a.pd.internal.util.CollectionSettings;
import com.belvovio.merger.internal.c.a.pd.internal.util.ContentContext;
import com.belvovio.merger.internal.c.a.pd.internal.util.HtmlFormFields;
import com.belvovio.merger.internal.c.a.pd.internal.util.ItemContext;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.LoggerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.util.ProcessingContext;
import com.belvovio.merger.internal.c.a.pd.internal.util.SegmentStyle;
import com.belvovio.merger.internal.c.a.pd.internal.xfa.XfaMerger;
import com.belvovio.merger.internal.c.a.pd.internal.xfaparsing.ParseResult;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XfdfWriter;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlDocument;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlElement;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlNode;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlReader;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlWriter;
import com.belvovio.merger.internal.c.a.pd.markdownoptions.HeadingLevels;
import com.belvovio.merger.internal.c.a.pd.operators.BDC;
import com.belvovio.merger.internal.c.a.pd.operators.ConcatenateMatrix;
import com.belvovio.merger.internal.c.a.pd.operators.Do;
import com.belvovio.merger.internal.c.a.pd.operators.ID;
import com.belvovio.merger.internal.c.a.pd.operators.Re;
import com.belvovio.merger.internal.c.a.pd.operators.SetColorSpace;
import com.belvovio.merger.internal.c.a.pd.operators.SetColorSpaceStroke;
import com.belvovio.merger.internal.c.a.pd.operators.TextShowOperator;

import java.io.File;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Holds no instance state. Its only two static fields are the logger used by createDocument's
 * shutdown hook and the fixed test helper instance declared near the end.
 */
public class InternalHelper
{
    /**
     * Written to only when a temporary file made by createDocument cannot be deleted at shutdown,
     * and then at INFO level.
     */
    private static final Logger logger = LoggerFactory.getLogger(InternalHelper.class.getName());

    /**
     * The private constructor means the helper is used only through its static members.
     */
    private InternalHelper()
    {
    }

    public static PdfDictionary getParamsDictionary(FileParams o)
    {
        return o.getDictionary();
    }

    public static PdfDictionary getRenditionDictionary(Rendition o)
    {
        return o.dictionary;
    }

    public static PdfDictionary getLabelDictionary(PageLabel o)
    {
        return o.getDictionary();
    }

    public static PdfDictionary getArtifactDictionary(Artifact o)
    {
        return o.getDictionary();
    }

    public static PdfDictionary getResourcesDictionary(Resources o)
    {
        return o.getDictionary();
    }

    public static void setInfoCreator(DocumentInfo o, String value)
    {
        o.setCreator(value);
    }

    public static void setInfoProducer(DocumentInfo o, String value)
    {
        o.setProducer(value);
    }

    /**
     * getStateMatrix and setStateMatrix are a get/set pair on the text matrix held by TextState,
     * not on the graphics state.
     */
    public static Matrix getStateMatrix(TextState o)
    {
        return o.getTextMatrix();
    }

    public static void setStateMatrix(TextState o, Matrix value)
    {
        o.setTextMatrix(value);
    }

    public static TextSegmentData getSegmentFragment(TextSegment o)
    {
        return o.getFragment2();
    }

    /**
     * As in every IDocument helper here, the cast means a document that is not an ADocument raises
     * ClassCastException instead of returning false.
     */
    public static boolean isDocumentLoaded(IDocument o)
    {
        return ((ADocument) o).isLoaded();
    }

    public static boolean isDocumentDirty(IDocument o)
    {
        return ((ADocument) o).isDirty();
    }

    /**
     * Has no return value, so any effect of the refresh is visible only on the document itself.
     */
    public static void refreshDocument(IDocument o)
    {
        ((ADocument) o).refresh();
    }

    /**
     * Clears the collection through clearAll. clearEmbeddedStorage further down calls clearStorage
     * instead, and the two are separate operations.
     */
    public static void clearEmbeddedFiles(EmbeddedFileCollection o)
    {
        o.clearAll();
    }

    /**
     * Nothing is returned, so the border drawing produced by Table.drawBorder for the segment
     * between the two points can only land in the caller's operators list.
     */
    public static void addBorderOperators(BorderInfo o, Point point1, Point point2,
                                          TypedList<Operator> operators, BorderCornerStyle value)
    {
        Table.drawBorder(o, point1, point2, operators, value);
    }

    /**
     * setFieldStream and getSignatureStream are the write and read sides of the same signature
     * field image stream.
     */
    public static void setFieldStream(SignatureField o, MemoryStream stream)
    {
        o.setImageStream(stream);
    }

    public static TypedList<Operator> collectPageOperators(
            Page o, ContentContext context, Rectangle rect1, Rectangle rect2, CompositingParameters composParams)
    {
        return o.extractOperatorsWithRect(context, rect1, rect2, composParams);
    }

    public static Shape createShape(String color)
    {
        return ContentLayouter.createShape(color);
    }

    /**
     * Both boolean flags are positional: value1 goes before the alignments and value2 after them.
     * Because they share a type, swapping them at a call site still compiles.
     */
    public static TextParagraph createLayoutParagraph(
            TextFragment textfragment, Rectangle rect, Page page, boolean value1,
            HorizontalAlignment ha, VerticalAlignment va, boolean value2)
    {
        return ContentLayouter.createParagraph(textfragment, rect, page, value1, ha,
                va, value2);
    }

    public static void readBorderValues(BorderInfo o, XmlReader reader)
    {
        o.readValues(reader);
    }

    /**
     * writeBorderValues, writeFragmentFields and writeGraphInfo all pass an XfdfWriter to a
     * writeFields method, while the matching read helpers take an XmlReader and call readValues or
     * readProperties.
     */
    public static void writeBorderValues(BorderInfo o, XfdfWriter writer)
    {
        o.writeFields(writer);
    }

    public static void writeFragmentFields(TextFragment o, XfdfWriter writer)
    {
        o.writeFields(writer);
    }

    public static void readGraphInfo(GraphInfo o, XmlReader reader)
    {
        o.readValues(reader);
    }

    public static void writeGraphInfo(GraphInfo o, XfdfWriter writer)
    {
        o.writeFields(writer);
    }

    public static boolean isGraphInfoEmpty(GraphInfo o)
    {
        return o.isEmpty();
    }

    public static void readParagraphProperties(BaseParagraph o, XmlReader reader)
    {
        o.readProperties(reader);
    }

    public static ImageCodecs getImageCodecs(ImageType o)
    {
        return o.getCodecs();
    }

    /**
     * Queries ADocument's static release mode. isDocumentReleaseMode further down asks
     * Document.isReleaseMode instead, and these are separate calls.
     */
    public static boolean isReleaseBuild()
    {
        return ADocument.isReleaseMode();
    }

    public static boolean hasXfaField(XFA o, String value)
    {
        return o.hasFieldValue(value);
    }

    /**
     * The overload that takes a document casts it, so through that path only an ADocument can back
     * a font collection. This overload takes a resource source and needs no cast.
     */
    public static FontCollection createFontCollection(ResourceSource source)
    {
        return new FontCollection(source);
    }

    public static FontCollection createFontCollection(IDocument o)
    {
        return new FontCollection((ADocument) o);
    }

    /**
     * Each of these XMP extension-schema helpers forwards to XmpPdfAExtensionSchema. The static
     * ones build or read nodes inside the given XML document or node, and the instance ones emit a
     * single schema's own XML into the document.
     */
    public static XmlElement createDescriptionValueXml(XmlDocument o)
    {
        return XmpPdfAExtensionSchema.createDescriptionValueXml(o);
    }

    public static XmlElement createDescriptionXml(XmlDocument o)
    {
        return XmpPdfAExtensionSchema.createDescriptionXml(o);
    }

    public static void initializeSchemaValue(XmlNode o1, XmpPdfAExtensionSchema o2)
    {
        XmpPdfAExtensionSchema.initializeSchemaValue(o1, o2);
    }

    public static OrderedMap<String, XmpPdfAExtensionSchema> createSchemasElement(XmlNode o)
    {
        return XmpPdfAExtensionSchema.createSchemasElement(o);
    }

    public static void getSchemaValuesXml(XmpPdfAExtensionSchema o1, XmlDocument doc, XmlElement xmlelement)
    {
        o1.getValuesXml(doc, xmlelement);
    }

    public static XmlElement getSchemaXml(XmpPdfAExtensionSchema o1, XmlDocument xmldocument)
    {
        return o1.getSchemaXml(xmldocument);
    }

    public static boolean isImageObject(PdfPrimitive o)
    {
        return XImage.isImage(o);
    }

    public static XImage createXImage(PdfStream dict)
    {
        return new XImage(dict);
    }

    /**
     * Makes the same getOperatorList call as getOperatorListOf, so either can be used.
     */
    public static TypedList<Operator> getCollectionOperators(OperatorCollection o)
    {
        return o.getOperatorList();
    }

    public static XForm createNewForm(Page o1, ObjectRegistry xrefobject,
                                      Copier o2)
    {
        return XForm.createNewForm(o1, xrefobject, o2);
    }

    public static void setPageTransition(Page o1,
                                         PdfDictionary o2)
    {
        o1.setTransition(o2);
    }

    /**
     * Has the same effect as setPageNumber, because both call Page.setNumber.
     */
    public static void setPageCachedNumber(Page o, int value)
    {
        o.setNumber(value);
    }

    public static TypedList<Operator> addPageImage(Page o, Stream source,
                                                   Rectangle rect, Matrix matrix, CompositingParameters composParams, IndirectObject[] imageRef)
    {
        return o.addImageWithMatrix(source, rect, matrix, composParams, imageRef);
    }

    public static void addPageImageStream(Page o, Stream source, Rectangle rect)
    {
        o.addImageStream(source, rect);
    }

    /**
     * resetPageResources makes this same resetContents call.
     */
    public static void resetPageContents(Page o)
    {
        o.resetContents();
    }

    public static void copyPageToForm(Page page1, Page page2)
    {
        HtmlFragment.copyPage(page1, page2);
    }

    /**
     * Nothing is returned, so imported field names and values reach the caller only through the
     * two lists it passes in.
     */
    public static void readXfdfValues(Stream source, IDocument doc,
                                      TypedList<String> names, TypedList<String> values)
    {
        XfdfReader.importFields(source, doc, names, values);
    }

    public static void setXfaFieldImage(XFA o, String id, Stream source)
    {
        o.setFieldImageInternal(id, source);
    }

    public static void flattenXfaField(XmlNode nd)
    {
        XFA.flattenXfaField(nd);
    }

    /**
     * This overload places the paragraph on a page within a rectangle. The other overload drives
     * layout from two arrays, two numbers and a flag, and never sees a page.
     */
    public static void layoutBaseParagraph(
            BaseParagraph o, Page page, Rectangle rect)
    {
        o.layoutOnPage(page, rect);
    }

    public static void layoutBaseParagraph(BaseParagraph o,
                                           double[] as, double[] as2, double val1, double val2, boolean flag)
    {
        o.layout(as, as2, val1, val2, flag);
    }

    public static void setSignatureImage(Signature o, Stream source)
    {
        o.setImageInternal(source);
    }

    /**
     * createResourcesFromSource makes the same Resources.create(document, source) call.
     */
    public static Resources createResources(IDocument o, ResourceSource source)
    {
        return Resources.create(o, source);
    }

    public static ArrayObject toEngineArray(Rectangle o, ObjectRegistry xrefobject)
    {
        return o.toArray(xrefobject);
    }

    public static OutlineItemCollection createOutlineItem(IndirectObject xrefobject)
    {
        return new OutlineItemCollection(xrefobject);
    }

    public static OperatorCollection createOperatorCollection(PdfPrimitive obj)
    {
        return new OperatorCollection(obj);
    }

    public static OperatorCollection createOperatorCollection(
            ObjectRegistry xrefobject, PdfPrimitive streamobject)
    {
        return new OperatorCollection(xrefobject, streamobject);
    }

    /**
     * The fill and stroke color-space operators are separate types, so pick
     * createSetColorSpaceStroke when the name is meant for stroking.
     */
    public static SetColorSpace createSetColorSpace(String name)
    {
        return new SetColorSpace(name);
    }

    public static SetColorSpaceStroke createSetColorSpaceStroke(String name)
    {
        return new SetColorSpaceStroke(name);
    }

    public static Operator createOperator(Command value)
    {
        return Operator.create(value);
    }

    /**
     * Writes the operator's back-reference to its owning collection directly. getOperatorOwner
     * reads the same field, and setOperatorCollectionOf performs the same write.
     */
    public static void setOperatorCollection(
            Operator operator1, OperatorCollection collection)
    {
        operator1.collection = collection;
    }

    public static Operator createOperator(int type, Command value)
    {
        return Operator.create(type, value);
    }

    public static byte[] getOperatorBytes(Operator o)
    {
        return null;
    }

    /**
     * Passes -1 as the type, which makes it the same as calling createOperator(int, Command) with
     * -1.
     */
    public static Operator createTextOperator(Command command)
    {
        return Operator.create(-1, command);
    }

    /**
     * The two createTextShowOperator overloads build a TextShowOperator of the given type, one
     * from a parsed command and one from text data.
     */
    public static Operator createTextShowOperator(int type, Command command)
    {
        return new TextShowOperator(type, command);
    }

    public static Operator createTextShowOperator(int type, TextData data)
    {
        return new TextShowOperator(type, data);
    }

    public static void copyMetadataTo(Metadata o1, SystemArray array, int index)
    {
        o1.copyTo(array, index);
    }

    public static void addArtifacts(ArtifactCollection o1, Artifact[] artifacts,
                             int index)
    {
        o1.addAll(artifacts, index);
    }

    public static PdfArray getMatrixArray(Matrix o,
                                          ObjectRegistry xrefobject)
    {
        return o.getMatrix(xrefobject);
    }

    public static LineEndingsDrawer createLineEndingsDrawer(
            PdfArray matrix, BoundingBox rect,
            BoundingBox rect2)
    {
        return new LineEndingsDrawer(matrix, rect, rect2);
    }

    public static LightweightOperatorCollection createLightweightOperators(
            TypedList<Operator> operators)
    {
        return new LightweightOperatorCollection(operators);
    }

    public static void addFontObject(
            FontCollection o, String name, IndirectObject fontobject)
    {
        o.add(name, fontobject);
    }

    /**
     * Makes the same insertItem call as insertOutlineItem, with the flag passed through unchanged.
     */
    public static void addOutlineItem(
            OutlineCollection o, OutlineItemCollection outlineitem, boolean value)
    {
        o.insertItem(outlineitem, value);
    }

    /**
     * createFontFromProgram further down makes this same constructor call.
     */
    public static Font createFont(FontProgram program)
    {
        return new Font(program);
    }

    public static Font createFont(ObjectRegistry xrefobject, FontMetrics metrics)
    {
        return new Font(xrefobject, metrics);
    }

    public static FileSpecification createFileSpecification(PdfPrimitive streamobject)
    {
        return new FileSpecification(streamobject);
    }

    public static FileSpecification createFileSpecification(
            Stream source, String description, String name)
    {
        return new FileSpecification(source, description, name);
    }

    public static FileSpecification createFileSpecification(Stream source,
                                                            String description)
    {
        return new FileSpecification(source, description);
    }

    public static ExplicitDestination createExplicitDestination(PdfArray array)
    {
        return ExplicitDestination.createDestination(array);
    }

    /**
     * The cast to ADocument comes before the save, so a document of any other implementation
     * throws before any output is written to the stream.
     */
    public static void saveDocument(IDocument o, Stream source)
    {
        ((ADocument) o).save(source);
    }

    /**
     * Both font repository setters call static FontRepository members and take no document, so the
     * setting is not tied to any one document.
     */
    public static void setFontRepositoryPath(String value)
    {
        FontRepository.setPath(value);
    }

    public static void setFontRepositoryEnabled(boolean value)
    {
        FontRepository.setEnabled(value);
    }

    public static void setAnnotationFlag(
            Annotation o, boolean value)
    {
        o.setFlag(value);
    }

    public static void updateAnnotationAppearances(
            Annotation o1)
    {
        o1.updateAppearances();
    }

    public static PdfDictionary getFontCollectionDictionary(
            FontCollection o)
    {
        return o.getDictionary();
    }

    /**
     * Creates an empty Document. When MemoryExtender swapping is on, the new document is written
     * to a temporary file and closed, and a fresh Document is opened on that file. In that case
     * the returned object is not the one constructed first.
     */
    public static IDocument createDocument()
    {
        IDocument result = new Document();

        // Without swapping, the in-memory document built above is returned as is.
        if (MemoryExtender.isSwapEnabled()) {
            // The path is final so that the anonymous shutdown hook below can capture it.
            final String tempPath = MemoryExtender.createTempPath("");
            // Saving comes before closing, and both come before reopening, so the file holds the
            // complete empty document when new Document(tempPath) reads it.
            result.save(tempPath);
            result.close();
            // The file stays on disk while the reopened document uses it. Removal waits for JVM
            // shutdown, and one hook is registered for each document created this way.
            Runtime.getRuntime().addShutdownHook(
                    new Thread()
                    {
                        @Override
                        public void run()
                        {
                            File tempFile = new File(tempPath);
                            // The exists check skips a file that was already removed. A failed
                            // delete is only logged and throws nothing during shutdown.
                            if (tempFile.exists())
                            {
                                if (!tempFile.delete())
                                {
                                    logger.log(Level.INFO, "Temp file can't be deleted.");
                                }
                            }
                        }
                    }
                    );

            // Reopens from the path. The first instance was closed above and is dropped here.
            return new Document(tempPath);
        }

        return result;
    }

    public static IndirectObject addImageFromStream(
            XImageCollection o1, int firstpage, Stream source, int number, boolean value1, ImageFilterType filter, byte b, boolean value2)
    {
        return o1.addFromStreamWithParams(firstpage, source, number, value1, filter, b, value2);
    }

    public static PdfStream getImageEntry(XImageCollection o, ContentContext context,
                                          ObjectRegistry xrefobject)
    {
        return XImageCollection.createImageEntry(context, xrefobject);
    }

    public static void insertImageStream(XImageCollection collection, int id,
                                         Stream source, int number, boolean value)
    {
        collection.insertStream(id, source, number, value);
    }

    public static IndirectObject addImageObject(
            XImageCollection o1, XImage image)
    {
        return o1.addObject(image);
    }

    public static IndirectObject findImageObject(
            XImageCollection o, XImage image)
    {
        return o.findObject(image);
    }

    public static XImageCollection createImageCollection(
            Resources resources, PdfDictionary o)
    {
        return new XImageCollection(resources, o);
    }

    public static IndirectObject getImageObject(XImage o)
    {
        return o.getObject();
    }

    public static boolean isImageFlagSet(
            XImage o)
    {
        return o.isFlagSet();
    }

    public static void saveImageToStream(XImage o, Stream source,
            int quality, Stream output)
    {
        o.saveToStream(source, quality, output);
    }

    public static Stream getImageStreamOf(XImage o)
    {
        return o.getStream();
    }

    /**
     * insertImageStream and replaceImageStream take the same arguments and differ only in the
     * XImageCollection method they call.
     */
    public static void replaceImageStream(XImageCollection collection, int imgId,
            Stream source, int number, boolean value)
    {
        collection.replaceStream(imgId, source, number, value);
    }

    public static NativeImage getNativeImage(XImage o)
    {
        return o.getNativeImage();
    }

    /**
     * Objects that are not ValueHolder are ignored without error, so passing any other type does
     * nothing.
     */
    public static void setDataHolder(Object o, DataRecord holder)
    {
        if (TypeHelper.isInstance(o, ValueHolder.class))
        {
            ValueHolder valueHolder = TypeHelper.cast(o, ValueHolder.class);
            valueHolder.setRecord(holder);
        }
    }

    /**
     * Returns null for any object that is not a ValueHolder.
     */
    public static DataRecord getDataHolder(Object o)
    {
        if (TypeHelper.isInstance(o, ValueHolder.class))
        {
            ValueHolder valueHolder = TypeHelper.cast(o, ValueHolder.class);
            return valueHolder.getRecord();
        }
        return null;
    }

    public static IDocument getResourcesDocument(Resources o)
    {
        return o.getDocument();
    }

    public static IDocument getFieldDocument(Field o)
    {
        return o.document;
    }

    public static IDocument getOptionsDocument(PdfFormatConversionOptions o)
    {
        return o.getDocument();
    }

    /**
     * Goes from the resources to their owning document and registers both metrics and the registry
     * with that document's font mapper. The mapping is therefore stored on the document, not on
     * the Resources object.
     */
    public static void setResourcesFontState(
            Resources o, FontMetrics metrics,
            FontMetrics metrics2, ObjectRegistry xrefobject)
    {
        ((ADocument) o.getDocument()).getFontMapper().addMapping(metrics, metrics2, xrefobject);
    }

    /**
     * Answers from the owning document's isFlagEnabled, not from the Resources object's own flag
     * field that setResourcesFlag writes.
     */
    public static boolean isResourcesFlagSet(
            Resources o)
    {
        return ((ADocument) o.getDocument()).isFlagEnabled();
    }

    public static FormattingOptions getFormattingOptions(IDocument o)
    {
        return ((ADocument) o).getFormattingOptions();
    }

    /**
     * Does nothing when the document has no font mapper. The cast to ADocument still happens
     * before that check, so a document of another type throws even then.
     */
    public static void addTextMatchWithKey(DocumentContext context, FontDefinition fontDef1,
                                           FontDefinition fontDef2)
    {
        if (((ADocument) context.getDocument()).getFontMapper() != null)
        {
            ((ADocument) context.getDocument()).getFontMapper().addMapping(fontDef1, fontDef2);
        }
    }

    /**
     * Records fontKey as an absent font on the page's document only when an absent-font handler is
     * registered. With no handler, nothing is stored.
     */
    public static void setFontCheckState(TextShowState o, String fontKey,
                                         boolean[] output)
    {
        ADocument adocument = (ADocument) o.getPage().getContext().getDocument();

        ADocument.AbsentFontHandler absentfonthandler = adocument.getAbsentFontHandler();
        if (absentfonthandler != null)
        {
            // The state object is created on first use and then kept on the document, so later
            // calls add names to the same state instead of starting over.
            ADocument.AbsentFontState absentfontstate1 = adocument.absentFontState;
            if (absentfontstate1 == null)
            {
                adocument.absentFontState = new ADocument.AbsentFontState(absentfonthandler);
                absentfontstate1 = adocument.absentFontState;
            }
            absentfontstate1.addName(fontKey);
        }
    }

    public static boolean isSearchOptionFlag(TextSearchOptions o)
    {
        return o.isRegex();
    }

    public static void setCollectionFlag(BaseOperatorCollection o, boolean value)
    {
        o.setFlag(value);
    }

    public static String normalizeTempPath(String path)
    {
        return MemoryExtender.createTempPath(path);
    }

    public static void deleteTempPath(String path)
    {
        MemoryExtender.deletePath(path);
    }

    public static PdfDictionary getFormDictionary(IDocument o)
    {
        return Form.getDictionary(o);
    }

    public static int getLongNumber(TextFontEntry.Code o)
    {
        return o.getValue();
    }

    /**
     * Calls Resources.create each time it runs. Other create overloads take a form, a pattern, or
     * a document with a source.
     */
    public static Resources getPageResources(Page o)
    {
        return Resources.create(o);
    }

    public static Resources getFormResources(XForm o)
    {
        return Resources.create(o);
    }

    public static String getAssemblyReleaseDate()
    {
        return AssemblyConstants.releaseDate;
    }

    /**
     * Reads the structure tree field directly after the cast, with no accessor in between.
     */
    public static StructureTree getStructureTree(IDocument o)
    {
        return ((ADocument) o).structureTree;
    }

    /**
     * Both getOperatorCollectionDocument and getOperatorDocument return an ObjectRegistry through
     * getDocument, not an IDocument.
     */
    public static ObjectRegistry getOperatorCollectionDocument(OperatorCollection o)
    {
        return o.getDocument();
    }

    public static ObjectRegistry getOperatorDocument(Operator o)
    {
        return o.getDocument();
    }

    /**
     * getFontCollectionHash makes the same getHash call.
     */
    public static OrderedMap<String, Font> getFontHash(FontCollection o)
    {
        return o.getHash();
    }

    public static Shading createShading(Color o)
    {
        return TextState.createShading(o);
    }

    public static IndirectObject getElementNode(Element o)
    {
        return o.node;
    }

    public static void setImageFlag(Image o, int flag)
    {
        o.setFlag(flag);
    }

    /**
     * setSaveOptionsText and setSaveOptionsName write the same SaveOptions fields that
     * getSaveOptionsText and getSaveOptionsFile read back.
     */
    public static void setSaveOptionsText(SaveOptions o, String opt)
    {
        o.text = opt;
    }

    public static void setSaveOptionsName(SaveOptions o, String opt)
    {
        o.outputFileName = opt;
    }

    public static DateTime getXmpDate(XmpValue o)
    {
        return o.getDate();
    }

    public static XmpField[] getXmpStructure(XmpValue o)
    {
        return o.toStructure();
    }

    public static XmpField toXmpField(XmpValue o)
    {
        return o.toField();
    }

    public static Page getFieldPage(Field o)
    {
        return o.getPage();
    }

    public static Page getCollectionPage(
            ArtifactCollection o)
    {
        return o.getPage();
    }

    public static boolean isImageFlagMatch(
            BitmapImage o, byte value)
    {
        return XImage.checkFlag(o, value);
    }

    /**
     * The int argument goes unchanged to isInclude, which decides how rect is tested against o.
     */
    public static boolean isRectangleInside(
            Rectangle o, Rectangle rect, int value)
    {
        return o.isInclude(rect, value);
    }

    public static PdfDictionary getActionDictionary(PdfAction o)
    {
        return o.getDictionary();
    }

    public static boolean isDocumentFlagged(IDocument o)
    {
        return ((ADocument) o).isFlagged();
    }

    public static void writeImageTo(XImage o, MemoryStream stream, ImageType value)
    {
        o.saveInternal(stream, value);
    }

    /**
     * The three createImageEntry overloads use different XImageCollection factories: one builds
     * from a bitmap with a registry, one from a context with a registry, and one from a context
     * with a resource source.
     */
    public static PdfStream createImageEntry(BitmapImage o, ObjectRegistry xrefobject)
    {
        return XImageCollection.createImageEntry(o, xrefobject);
    }

    public static boolean copyValues(
            PdfDictionary o1, PdfDictionary o2, int value, boolean flag)
    {
        return Copier.copyValues(o1, o2, value, flag);
    }

    public static PdfStream createImageEntry(ContentContext context,
                                             ObjectRegistry createhelper)
    {
        return XImageCollection.createImageEntryFromContext(context, createhelper);
    }

    public static PdfStream createImageEntry(ContentContext context,
                                             ResourceSource source)
    {
        return XImageCollection.createImageEntryFromSource(context, source);
    }

    public static void addImageToCollection(XImageCollection o,
                                            ContentContext context)
    {
        o.addContext(context);
    }

    public static XImage createXImage(PdfStream o1, XImageCollection xImageCollection)
    {
        return new XImage(o1, xImageCollection);
    }

    public static void setSegmentOffset(TextSegment o, int value)
    {
        o.setOffset(value);
    }

    public static void setTableValue(Table o, int value)
    {
        o.setValue(value);
    }

    public static void setSegmentText(TextSegment o, String text)
    {
        o.setTextInternal(text);
    }

    public static void setTableText(Table o, String text)
    {
        o.setText(text);
    }

    public static Rectangle getImageRectangle(Image o)
    {
        return o.getRectangle();
    }

    public static ImageFilterType getImageFilterType(XImage o)
    {
        return o.getFilterType();
    }

    public static boolean hasDocumentPickTray(IDocument o)
    {
        return ((ADocument) o).pickTrayFlag;
    }

    /**
     * The six createXmpField overloads mirror XmpField's constructors. Four take a name, two type
     * strings and either one value, several values, an untyped object or nested fields. The other
     * two combine an existing field with a new value or object.
     */
    public static XmpField createXmpField(String name, String type1, String type2, XmpValue value)
    {
        return new XmpField(name, type1, type2, value);
    }

    public static XmpField createXmpField(String name, String type1, String type2, XmpValue[] values)
    {
        return new XmpField(name, type1, type2, values);
    }

    public static XmpField createXmpField(String name, String type1, String type2, Object values)
    {
        return new XmpField(name, type1, type2, values);
    }

    public static XmpField createXmpField(String name, String type1, String type2, XmpField[] fields)
    {
        return new XmpField(name, type1, type2, fields);
    }

    public static XmpField createXmpField(XmpField field, XmpValue value)
    {
        return new XmpField(field, value);
    }

    public static XmpField createXmpField(XmpField field, Object values)
    {
        return new XmpField(field, values);
    }

    public static double getMatrixScale(Matrix matrix)
    {
        return Matrix.angleOf(matrix);
    }

    public static boolean isSearchOptionEnabled(TextSearchOptions o)
    {
        return o.isCaseSensitive();
    }

    public static int getSearchOptionCount(TextSearchOptions o)
    {
        return o.getCount();
    }

    public static int getTableColumnCount(Table o)
    {
        return o.getColumnCount();
    }

    public static int getSegmentLength(TextSegment o)
    {
        return o.getLength();
    }

    public static void setResourcesImagesCache(Resources o)
    {
        o.clearImagesCache();
    }

    /**
     * Writes the annotation's dirty field directly, with no accessor in between.
     */
    public static void setAnnotationDirty(Annotation o, boolean value)
    {
        o.dirty = value;
    }

    public static int getNumberValue(long value)
    {
        return NumberConverter.toInt(value);
    }

    public static int getAnnotationFlags(Annotation o)
    {
        return o.getFlags();
    }

    /**
     * getFormStructParents and setFormStructParents are a pair over a boxed Integer array.
     */
    public static Integer[] getFormStructParents(XForm o)
    {
        return o.getStructParents();
    }

    public static void setAnnotationIndex(Annotation o, int value)
    {
        o.setIndex(value);
    }

    public static void setFormStructParents(XForm o, Integer[] parents)
    {
        o.setStructParents(parents);
    }

    public static IndirectObject copyObject(Copier o, PdfPrimitive obj)
    {
        return o.copyObject(obj);
    }

    public static void setPageId(Page o, String value)
    {
        o.setPageId(value);
    }

    public static ReadOnlyList<Page> getPageList(PageCollection o)
    {
        return o.getPageList();
    }

    public static Annotation getAnnotationAt(
            AnnotationCollection o, int index)
    {
        return o.getAnnotation(index);
    }

    public static TypedList<Integer> getAbsorberIndexes(TextAbsorber o)
    {
        return o.getIndexes();
    }

    public static String getEmptyTempPath(String source)
    {
        return MemoryExtender.createTempPath("");
    }

    public static ColorType getImageColorType(BitmapImage o)
    {
        return XImage.getColorType(o);
    }

    public static IndirectObject getImageObjectFromImage(XImage o)
    {
        return o.getObject();
    }

    public static boolean isDocumentMarked(Document o)
    {
        return o.isMarked();
    }

    /**
     * The three createXmpValue overloads build a value from an XML node, from a name with a
     * struct-field flag, or from an array of named child values.
     */
    public static XmpValue createXmpValue(XmlNode node)
    {
        return new XmpValue(node);
    }

    public static XmpValue createXmpValue(String name, boolean isStructField)
    {
        return new XmpValue(name, isStructField);
    }

    public static XmpValue createXmpValue(KeyValuePair<String, XmpValue>[] structValues)
    {
        return new XmpValue(structValues);
    }

    public static ItemContext getOutlineContext(OutlineItemCollection o)
    {
        return o.context;
    }

    public static PdfDictionary getResourcesDict(Resources o)
    {
        return o.getDictionary();
    }

    public static void setTextFragmentOrigin(
            TextFragmentState o, CoordinateOrigin origin)
    {
        o.setCoordinateOrigin(origin);
    }

    /**
     * Returns a constant that is not read from any document or state, so every caller gets 250.
     */
    public static int getDefaultFontSize()
    {
        return 250;
    }

    public static Operator createNamedOperator(int type, CommandName property)
    {
        return Operator.createFromCommandName(type, property);
    }

    public static void releaseSignature(Signature o1)
    {
        o1.release();
    }

    public static void releaseOutlines(OutlineCollection o)
    {
        o.releaseItems();
    }

    public static void linkOutlines(OutlineCollection o)
    {
        o.relinkItems();
    }

    public static void insertOutlineItem(
            OutlineCollection o, OutlineItemCollection outlineitem,
            boolean value)
    {
        o.insertItem(outlineitem, value);
    }

    public static boolean isOutlineEmpty(OutlineCollection o)
    {
        return o.hasNoItems();
    }

    /**
     * Writes a static field, so the value applies to LicenseManager as a whole and not to any one
     * document.
     */
    public static void setLicenseInitialized(boolean value)
    {
        LicenseManager.initialized = value;
    }

    /**
     * Takes an ADocument directly, so no cast is needed here, unlike the IDocument helpers.
     */
    public static Dictionary<String, TextFontEntry> getFontSourceMap(ADocument o)
    {
        return o.fontSourceMap;
    }

    public static void setFormFlags(Form o)
    {
        o.updateFlags();
    }

    public static void setHeadingState(Heading o, TextFragmentState state)
    {
        o.setState(state);
    }

    /**
     * The cast throws ClassCastException when value is a Field that is not an Annotation. A null
     * value passes the cast unchanged.
     */
    public static void setFieldAnnotation(Field o1, Field value)
    {
        o1.setAnnotation((Annotation) value);
    }

    public static TypedList<Operator> getOperatorListOf(OperatorCollection o1)
    {
        return o1.getOperatorList();
    }

    /**
     * Performs the same direct write of the operator's owning collection as setOperatorCollection.
     */
    public static void setOperatorCollectionOf(
            Operator o, OperatorCollection xobjectorformoperators)
    {
        o.collection = xobjectorformoperators;
    }

    public static AppearanceDictionary getFieldAppearance(Field o)
    {
        return o.getAppearanceInternal();
    }

    /**
     * createMatrix and toTransformMatrix convert in opposite directions between the public Matrix
     * and the engine's TransformMatrix.
     */
    public static Matrix createMatrix(TransformMatrix tm)
    {
        return Matrix.fromTransformMatrix(tm);
    }

    public static TransformMatrix toTransformMatrix(Matrix matrix)
    {
        return Matrix.toTransformMatrix(matrix);
    }

    public static Matrix createTranslationMatrix(double offsetX, double offsetY)
    {
        return Matrix.fromTranslation(offsetX, offsetY);
    }

    public static Color getStateColor(TextState o)
    {
        return o.getFillColor();
    }

    /**
     * Calls preMultiply on the first matrix with the second as its argument. Matrix products do
     * not commute, so swapping the arguments generally gives a different result.
     */
    public static Matrix multiplyMatrix(Matrix o1, Matrix o2)
    {
        return o1.preMultiply(o2);
    }

    public static void clearOperatorCollection(OperatorCollection o)
    {
        o.clearOperators();
    }

    public static void setOperatorCollectionFlag(
            OperatorCollection pageoperators, boolean value)
    {
        pageoperators.setOperatorsFlag(value);
    }

    public static Operator getOperatorNext(Operator o)
    {
        return o.getNext();
    }

    public static Artifact getArtifactDuplicate(Artifact o)
    {
        return o.duplicate2();
    }

    public static void clearFieldLayout(Field o)
    {
        o.clearLayout();
    }

    public static void addOutlineItems(
            OutlineItemCollection o1, TypedList<OutlineItemCollection> outlines)
    {
        o1.addAll(outlines);
    }

    public static Resources createResourcesFrom(Pattern pattern)
    {
        return Resources.create(pattern);
    }

    public static String[] getXImageNames(XImage o)
    {
        return o.getNames();
    }

    /**
     * This overload passes the filter type along, and the other leaves it out. Both return the
     * name that addStream gives the new image.
     */
    public static String addImageStreamName(
            XImageCollection collection, MemoryStream stream, ImageFilterType filterType)
    {
        return collection.addStream(stream, filterType);
    }

    public static String addImageStreamName(XImageCollection collection,
            MemoryStream stream)
    {
        return collection.addStream(stream);
    }

    public static Matrix createMatrixFrom(Matrix matrix)
    {
        return Matrix.fromMatrix(matrix);
    }

    public static void clearPageInfo(
            Page o)
    {
        o.clearInfo();
    }

    public static Rectangle getAnnotationRect(EngineRectangle specification)
    {
        Rectangle rect = Rectangle.fromSpec(specification);
        return rect;
    }

    public static void copyImageEntry(Copier copier,
            PdfStream entry, PdfStream entry2)
    {
        copier.copyEntry(entry, entry2);
    }

    public static void copyPageObject(Copier o, DocumentContext source, int firstpage,
            int lastpage, IndirectObject destination)
    {
        o.copyPage(source, firstpage, lastpage, destination);
    }

    public static boolean isRenderingFlag(RenderingOptions o)
    {
        return o.isAllowFontSubstitution();
    }

    public static void setRenderingFlag(RenderingOptions o, boolean value)
    {
        o.setAllowFontSubstitution(value);
    }

    public static String formatDate(String source, String format)
    {
        return DateFormatter.format(source, format);
    }

    /**
     * Makes the same call as addImageStreamName(collection, stream, filter), but drops the name
     * that addStream returns. Callers that need the resource name should use that method.
     */
    public static void setXImageCollectionNamed(XImageCollection o,
            MemoryStream stream, ImageFilterType filter)
    {
        o.addStream(stream, filter);
    }

    /**
     * addImageToCollection makes this same addContext call.
     */
    public static void addXImageContext(XImageCollection o, ContentContext context)
    {
        o.addContext(context);
    }

    public static void layoutPageLabels(PageLabelCollection o)
    {
        o.ensurePageLabels();
    }

    public static PdfDictionary getPageLabelDictionary(PageLabelCollection o)
    {
        return o.getPageLabelsDictionary();
    }

    public static void writeMarkupFields(PdfArray markupAnnotations,
            IDocument source, Form destination)
    {
        FdfReader.readFields(markupAnnotations, source, destination);
    }

    public static void importFdfStream(Stream source, IDocument destination)
    {
        FdfReader.importStream(source, destination);
    }

    /**
     * Returns the value it was given, so the write can sit inside an expression. setResourcesFlag
     * is the void form of the same field write.
     */
    public static boolean setResourcesFlagValue(Resources o, boolean value)
    {
        o.flag = value;
        return value;
    }

    public static Rectangle getPageRectangle(Page page)
    {
        return page.getPageRect();
    }

    public static OperatorCollection getOperatorOwner(Operator op)
    {
        return op.collection;
    }

    public static ImageMetrics getImageMetrics(XImage img)
    {
        return img.getMetrics();
    }

    public static ResourceEntry getResourceEntry(Resources resources, String name)
    {
        return resources.getEntry(name);
    }

    public static PdfFormat[] getDocumentFormats(IDocument doc)
    {
        return ((ADocument) doc).getPdfFormats();
    }

    public static PdfPrimitive getDestinationObject(NamedDestination o)
    {
        return o.getObject();
    }

    public static EnginePage getEnginePage(Page o)
    {
        return o.getEnginePage();
    }

    /**
     * Calls Page.setNumber, the same as setPageCachedNumber.
     */
    public static void setPageNumber(Page o, int number)
    {
        o.setNumber(number);
    }

    public static void clearPageNotifications(Page o)
    {
        o.clearNotifications();
    }

    /**
     * Calls resetContents, the same as resetPageContents, and despite its name it does nothing
     * extra with resources.
     */
    public static void resetPageResources(Page o)
    {
        o.resetContents();
    }

    /**
     * Passes the font together with the text and its character codes in one call, so all three
     * reach the fragment together.
     */
    public static void setFragmentFont(
            TextFragment o, Font font, String text, long[] charCodes)
    {
        o.setFont(font, text, charCodes);
    }

    /**
     * setFragmentStateMap and getKerningMap are the write and read sides of the fragment state's
     * kerning map, keyed by Integer with Double values.
     */
    public static void setFragmentStateMap(TextFragmentState o, Dictionary<Integer, Double> map)
    {
        o.setKerningMap(map);
    }

    public static Font createFont(
            PdfDictionary o,
            FontMetrics metrics)
    {
        return new Font(o, metrics);
    }

    public static Font createFont(
            FontData o,
            boolean value)
    {
        return new Font(o, value);
    }

    /**
     * Makes the same constructor call as createFont(FontProgram).
     */
    public static Font createFontFromProgram(
            FontProgram o)
    {
        return new Font(o);
    }

    public static FontMetrics getFontMetrics(Font o)
    {
        return o.getMetrics();
    }

    /**
     * getColorFromCache and getColorCache convert between Color and its internal ColorValue. The
     * outbound direction goes through toInternalRgb.
     */
    public static Color getColorFromCache(ColorValue cacheddata)
    {
        return Color.fromInternal(cacheddata);
    }

    public static void setRadioOptionIndex(RadioButtonOptionField o, int value)
    {
        o.setSelectedIndex(value);
    }

    public static void setRadioIndex(RadioButtonField o, int value)
    {
        o.setSelectedIndex(value);
    }

    public static void addOptionValue(OptionCollection o, String value,
            boolean bln)
    {
        o.addOption(value, bln);
    }

    public static Rectangle getAnnotationBounds(Annotation o)
    {
        return o.getBounds();
    }

    public static void setComboBoxFlag(ComboBoxField o, boolean value)
    {
        o.setFieldFlag(value);
    }

    /**
     * Computed as 1 << 16 in int arithmetic, which gives 65536, then widened to double on return.
     */
    public static double getFixedPointScale()
    {
        return (1 << 16);
    }

    public static String getParameterText(Annotation.AppearanceParameters o)
    {
        return o.appearanceText;
    }

    public static RectangleI toRectangleI(Rectangle r)
    {
        return r.toRectangleI();
    }

    /**
     * Makes the same Resources.create(document, source) call as createResources.
     */
    public static Resources createResourcesFromSource(IDocument o, ResourceSource source)
    {
        return Resources.create(o, source);
    }

    public static void setRadioPage(RadioButtonField o,
            Page newPage)
    {
        o.setPage(newPage);
    }

    public static void setRadioFlag(RadioButtonField o, boolean value)
    {
        o.setFieldFlag(value);
    }

    public static int getRadioButtonIndex(RadioButtonField o)
    {
        return o.getSelectedIndex();
    }

    public static XmlNode getXfaField(XFA o, String field)
    {
        return o.getField(field);
    }

    public static String getXfaValue(XFA o, String field)
    {
        return o.getValue(field);
    }

    public static void setXfaValue(XFA o, String field, String val)
    {
        o.setValue(field, val);
    }

    public static ParseResult getXfaParseResult(XfaParserOptions o)
    {
        return o.getResult();
    }

    public static Uri getXfaUri(XfaParserOptions o)
    {
        return o.getUri();
    }

    public static Size getXfaSize(XfaParserOptions o)
    {
        return o.getSize();
    }

    public static boolean isApsSaveFlag(ApsSaveOptions o)
    {
        return o.flag;
    }

    public static boolean isApsLoadFlag(ApsLoadOptions o)
    {
        return o.flag;
    }

    public static ProcessingContext getProcessingContext(IDocument o)
    {
        return ((ADocument) o).processingContext;
    }

    /**
     * isDocumentWithinRange makes the same ADocument.isWithin call for a caller that already holds
     * an ADocument. isDocumentWithinPage calls Document.isWithin with a DataRecord instead.
     */
    public static boolean isDocumentWithin(IDocument document,
            int page)
    {
        return ADocument.isWithin((ADocument) document, page);
    }

    /**
     * Replaces the document's processing context field directly. getProcessingContext reads back
     * the same field.
     */
    public static void setProcessingContext(IDocument o,
            ProcessingContext context)
    {
        ((ADocument) o).processingContext = context;
    }

    public static List<RenderFragment> getRenderingList(IDocument o)
    {
        return ((ADocument) o).getFragments();
    }

    public static int getCachedPageCount(IDocument document)
    {
        return ((ADocument) document).getPageCountCached();
    }

    public static void setPageHidden(
            Page o, boolean value)
    {
        o.setHidden(value);
    }

    public static void setDocumentInfoDate(DocumentInfo o, DateTime date)
    {
        o.setDate(date);
    }

    public static boolean isPageInfoFlag(PageInfo o)
    {
        return o.isFlagged();
    }

    public static void saveDocumentWithOptions(
            IDocument o, UnifiedSaveOptions options)
    {
        ((ADocument) o).saveWithOptions(options);
    }

    public static void setBoxValue(ValueBox o, int value)
    {
        o.setValue(value);
    }

    public static RectangleF toRectangleF(Rectangle r)
    {
        return r.toRectangleF();
    }

    public static boolean isDocumentEmpty()
    {
        return Document.isEmptyMode();
    }

    public static boolean isDocumentReleaseMode()
    {
        return Document.isReleaseMode();
    }

    public static DestinationCollection createDestinationCollection(IDocument doc)
    {
        return new DestinationCollection(doc);
    }

    public static XmlNode getXfaNode(XFA o, String key)
    {
        return o.getNode(key);
    }

    public static boolean isCheckboxChecked(CheckboxField o)
    {
        return o.isCheckedInternal();
    }

    /**
     * SaveOptions and LoadOptions share the text, password and pageCount fields. The file and
     * source getters read different fields: outputFileName and temporaryDirectory when saving, and
     * fileName and sourceName when loading.
     */
    public static String getSaveOptionsText(SaveOptions o)
    {
        return o.text;
    }

    public static String getLoadOptionsText(LoadOptions o)
    {
        return o.text;
    }

    public static String getSaveOptionsFile(SaveOptions o)
    {
        return o.outputFileName;
    }

    public static String getLoadOptionsFile(LoadOptions o)
    {
        return o.fileName;
    }

    public static String getSaveOptionsSource(SaveOptions o)
    {
        return o.temporaryDirectory;
    }

    public static String getLoadOptionsSource(LoadOptions o)
    {
        return o.sourceName;
    }

    public static String getSaveOptionsPassword(SaveOptions o)
    {
        return o.password;
    }

    public static String getLoadOptionsPassword(LoadOptions o)
    {
        return o.password;
    }

    public static int getSaveOptionsPageCount(SaveOptions o)
    {
        return o.pageCount;
    }

    public static int getLoadOptionsPageCount(LoadOptions o)
    {
        return o.pageCount;
    }

    public static EngineContext getSaveOptionsEngine(SaveOptions o)
    {
        return o.engineContext;
    }

    public static boolean isPageInfoTrue(PageInfo o)
    {
        return o.isTrue();
    }

    public static boolean isPickTrayByPdfSize(IDocument o)
    {
        return ((ADocument) o).isPickTrayByPdfSize();
    }

    public static SignatureField createSignatureField(IndirectObject original, IDocument doc)
    {
        return new SignatureField(original, doc);
    }

    /**
     * getOperatorName and setOperatorName read and replace the operator's Command.
     */
    public static Command getOperatorName(Operator o)
    {
        return o.getCommand();
    }

    public static PdfPrimitive getCollectionObject(OperatorCollection op)
    {
        return op.getObject();
    }

    public static IndirectObject getResourcesObject(Resources o)
    {
        return o.getObject();
    }

    /**
     * Returns a constant name that is not looked up in any document's fonts.
     */
    public static String getDefaultFontName()
    {
        return "Helv";
    }

    public static Rectangle[] getExcludeRectangles(TextSearchOptions o)
    {
        return o.getExcludeRectangles();
    }

    public static TextFragmentAbsorber createTextFragmentAbsorber(
            SearchSettings options)
    {
        return new TextFragmentAbsorber(options);
    }

    public static ArtifactCollection getArtifactCollection(Artifact o)
    {
        return o.getCollection();
    }

    public static void setRenderingFontHinting(RenderingOptions o, boolean value)
    {
        o.setFontHintingEnabled(value);
    }

    public static void setRenderingScale(RenderingOptions o, float value)
    {
        o.setScaleFactor(value);
    }

    /**
     * The BDC, Do and ID getters each read the collection field of that operator directly.
     */
    public static OperatorCollection getBdcOperators(BDC o)
    {
        return o.collection;
    }

    public static OperatorCollection getDoOperators(Do o)
    {
        return o.collection;
    }

    public static OperatorCollection getIdOperators(ID o)
    {
        return o.collection;
    }

    public static CollectionSettings getOperatorSettings(OperatorCollection o)
    {
        return o.settings;
    }

    /**
     * The fill and stroke variants both append to the caller's list and return nothing, so the
     * list must not be null.
     */
    public static void addColorFillOperators(
            Color o, TypedList<Operator> operators)
    {
        o.addFillOperator(operators);
    }

    public static void addColorStrokeOperators(
            Color o, TypedList<Operator> operators)
    {
        o.addStrokeOperator(operators);
    }

    public static boolean isRenderingScaleFlag(RenderingOptions o)
    {
        return o.isFallbackToSystemFonts();
    }

    public static float getRenderingScale(RenderingOptions o)
    {
        return o.getScaleFactor();
    }

    public static BitmapImage createImageWithType(XImage o, ImageType format, int bpp)
    {
        return o.createImage(format, bpp);
    }

    public static BaseOperatorCollection getBuilderOperators(TextBuilder o)
    {
        return o.getOperators();
    }

    public static void setPageInfoFlag(PageInfo o, boolean value)
    {
        o.flag = value;
    }

    public static TypedList<String> getEmbeddedNames(EmbeddedFileCollection o)
    {
        return o.getNames();
    }

    public static EmbeddedStorage getEmbeddedStorage(
            EmbeddedFileCollection o)
    {
        return o.getStorage();
    }

    public static void clearEmbeddedStorage(EmbeddedFileCollection o)
    {
        o.clearStorage();
    }

    public static void setFileParamsDate(FileParams o, DateTime value)
    {
        o.setDate(value);
    }

    public static ColorValue getColorCache(Color o)
    {
        return o.toInternalRgb();
    }

    public static ImageCodec getCodecFromImageCodecs(
            ImageCodecs o)
    {
        return XImageCollection.getCodec(o);
    }

    public static byte[] getBitmapBytes(BitmapInfo o)
    {
        return o.getBytes();
    }

    public static Dictionary<String, String> getXfdfValues(XmlReader reader)
    {
        return XfdfReader.readValues(reader);
    }

    public static void flattenAnnotation(Annotation o)
    {
        o.flatten();
    }

    public static Color toGrayColor(Color o)
    {
        return o.toGray();
    }

    /**
     * The two overloads differ in their result type: a TypedList without a path, and a
     * java.util.List when a document path is given.
     */
    public static TypedList<SignatureField> getFormSignatures(
            Form o, Selector selector)
    {
        return o.getSignatures(selector);
    }

    public static List<SignatureField> getFormSignatures(Form o, String documentPath, Selector selector)
    {
        return o.getSignatures(documentPath, selector);
    }

    public static PdfDictionary getXFormDictionary(XForm o)
    {
        return o.getDictionary();
    }

    public static void setArtifactDictionary(Artifact o1, PdfDictionary dict)
    {
        o1.setCustomDictionary(dict);
    }

    public static PageCollection getPageCollection(Page o1)
    {
        return o1.getPageCollection();
    }

    public static void clearPageFlags(Page o1)
    {
        o1.runPagination();
    }

    public static void resetPageCounts(Page o1)
    {
        o1.appendHeaderFooterContents();
    }

    /**
     * Passes the collection to a static Document member, not to any document instance.
     */
    public static void setPageCollectionDocument(PageCollection o1)
    {
        Document.setPageCollection(o1);
    }

    public static PdfStream createXImageFromBytes(PdfDictionary dict, byte[] array1, byte[] array2, ColorValue[] alldata, int width, int height, int xRes)
    {
        return XImageCollection.createFromBytes(dict, array1, array2, alldata, width, height, xRes);
    }

    public static String getSignatureText(Signature o)
    {
        return o.getText();
    }

    public static void addImageEntry(PdfStream entry1, XImage image)
    {
        XImageCollection.addImageEntry(entry1, image);
    }

    public static void setResourcesFlag(Resources o, boolean value)
    {
        o.flag = value;
    }

    public static FontDefinition[] getFontDefinitions(FontSource o)
    {
        return o.getFontDefinitions();
    }

    public static TextFragmentCollection getFragmentCollection(TextFragment o)
    {
        return o.getCollection();
    }

    public static void setSegmentStyle(TextSegment o, SegmentStyle style)
    {
        o.setSettings(style);
    }

    public static Matrix createMatrixFromArray(PdfArray array)
    {
        return new Matrix(array);
    }

    public static Dictionary<Integer, Double> getKerningMap(TextFragmentState state)
    {
        return state.getKerningMap();
    }

    public static Field createField(IndirectObject o, IDocument doc)
    {
        return new Field(o, doc);
    }

    /**
     * getComputedValues and setComputedValues are a pair on the rendering options' computed map.
     */
    public static ComputedMap<String, ComputedValue> getComputedValues(RenderingOptions o)
    {
        return o.getComputedValues();
    }

    public static void setComputedValues(RenderingOptions o, ComputedMap<String, ComputedValue> values)
    {
        o.setComputedValues(values);
    }

    public static TextFragment createTextFragment(String text, long[] codes)
    {
        return new TextFragment(text, codes);
    }

    public static void setDocumentInt(Document o, int value)
    {
        o.setValue(value);
    }

    public static void setPdfFormatStream(PdfFormatConversionOptions o, Stream value)
    {
        o.setStream(value);
    }

    /**
     * initializeAdocument and resetAdocument act on ADocument statics, while
     * initializeDocumentFlags and resetDocumentFlags act on Document. Each pair works on its own.
     */
    public static void initializeAdocument()
    {
        ADocument.initializeFlags();
    }

    public static void resetAdocument()
    {
        ADocument.resetFlags();
    }

    public static HeadingStrategy createHeadingStrategy(IDocument doc, int shift, HeadingLevels level)
    {
        return MarkdownSaver.createHeadingStrategy(doc, shift, level);
    }

    public static ColorValue getStyleColor(TextStyle o)
    {
        return o.getColor();
    }

    public static void setStyleColor(TextStyle o, ColorValue value)
    {
        o.setColor(value);
    }

    public static boolean isBdcEmpty(BDC o)
    {
        return o.isEmpty();
    }

    public static void setFormFieldCount(Form o, int value)
    {
        o.setCount(value);
    }

    public static void setStateFragment(
            TextState o, TextFragmentState state)
    {
        o.setFragmentState(state);
    }

    public static Stream getSignatureStream(SignatureField o)
    {
        return o.getImageStream();
    }

    public static NumberTree createNumberTree(PdfDictionary o)
    {
        return new NumberTree(o);
    }

    public static TypedList<Operator> getIconOperators(int type)
    {
        return OperatorIcons.getIconOperators(type);
    }

    public static void setFragmentStateSize(
            TextFragmentState state, float f)
    {
        state.applyFontSize(f);
    }

    public static TypedList<TextSegmentData> getFragmentSegments(TextFragment o)
    {
        return o.getSegmentData();
    }

    public static void initializeDocumentFlags()
    {
        Document.initializeFlags();
    }

    public static void resetDocumentFlags()
    {
        Document.resetFlags();
    }

    /**
     * getHeadingLevelMap and setHeadingLevelMap read and replace the document's field directly. A
     * set replaces the whole map object rather than merging into it.
     */
    public static Dictionary<Integer, HeadingLevel> getHeadingLevelMap(IDocument doc)
    {
        return ((ADocument) doc).headingLevelMap;
    }

    public static void setHeadingLevelMap(IDocument doc, Dictionary<Integer, HeadingLevel> map)
    {
        ((ADocument) doc).headingLevelMap = map;
    }

    public static void setHeadingRecord(Heading o, HeadingRecord record)
    {
        o.setRecord(record);
    }

    public static void clearAnnotationTags(Annotation o)
    {
        o.clearTags();
    }

    public static PageHolder getPageCollectionHolder(PageCollection pc)
    {
        return pc.holder;
    }

    public static XfdfWriter getFormatOptionsWriter(PdfFormatConversionOptions o)
    {
        return o.getWriter();
    }

    public static IDocument getFormatOptionsDocument(PdfFormatConversionOptions o)
    {
        return o.getDocument();
    }

    /**
     * Goes through isFlag(), whereas getFormatOptionsFlag reads the flag field directly. These are
     * separate paths and need not agree.
     */
    public static boolean isFormatOptionsFlag(PdfFormatConversionOptions o)
    {
        return o.isFlag();
    }

    public static void setFormatOptions(PdfFormatConversionOptions o, XfdfWriter writer, IDocument doc, boolean value)
    {
        o.setWriter(writer, doc, value);
    }

    public static boolean getFormatOptionsFlag(PdfFormatConversionOptions o)
    {
        return o.flag;
    }

    public static void setActionDocument(PdfAction o, IDocument value)
    {
        o.setDocument(value);
    }

    /**
     * Like setXImageCollectionNamed, this discards the name that addStream returns.
     */
    public static void addXImageStream(
            XImageCollection o, MemoryStream xImageData)
    {
        o.addStream(xImageData);
    }

    public static void setButtonImage(ButtonField o, NativeImage image)
    {
        o.setImage(image);
    }

    public static void setTextBoxImage(TextBoxField o, NativeImage image)
    {
        o.setImageData(image);
    }

    public static void setOperatorCollectionFlagValue(
            OperatorCollection object, boolean value)
    {
        object.setWriteFlag(value);
    }

    public static boolean isOperatorCollectionFlag(
            OperatorCollection object)
    {
        return object.isWriteFlag();
    }

    public static void setDocumentImagePlacement(IDocument doc, ImageLoader loader)
    {
        ((ADocument) doc).setImageLoader(loader);
    }

    public static double getStateFontSize(TextState o)
    {
        return o.getfontSize();
    }

    /**
     * getResourcesFontSource makes this same getSource call.
     */
    public static ResourceSource getResourcesSource(Resources o)
    {
        return o.getSource();
    }

    /**
     * Together with getCollectionResources, this lets a caller walk from an image to its
     * collection and on to the resources that own it. getFormCollectionOf and
     * getXFormCollectionResources do the same for forms.
     */
    public static XImageCollection getImageCollectionOf(XImage o)
    {
        return o.getCollection();
    }

    public static Resources getCollectionResources(XImageCollection o)
    {
        return o.getResources();
    }

    public static XFormCollection getFormCollectionOf(
            XForm o)
    {
        return o.getFormCollection();
    }

    public static Resources getXFormCollectionResources(XFormCollection o)
    {
        return o.resources;
    }

    public static OrderedMap<String, Font> getFontCollectionHash(FontCollection o)
    {
        return o.getHash();
    }

    public static boolean isPdfFormatFlag(PdfFormatConversionOptions o)
    {
        return o.isFlagSet();
    }

    public static boolean isPdfFormatActive(PdfFormatConversionOptions o)
    {
        return o.isActive();
    }

    public static boolean isPdfFormatEnabled(PdfFormatConversionOptions o)
    {
        return o.isEnabled();
    }

    public static boolean isImagePlacementSet(ImagePlacement o)
    {
        return o.isSet();
    }

    public static boolean isDocumentFlagSet(IDocument document)
    {
        return ((ADocument) document).isFlagSet();
    }

    /**
     * True when the license state is Licensed, or when the usage counter is exactly 1. For
     * example, an unlicensed state with a count of 0 or 2 gives false.
     */
    public static boolean isLicensed()
    {
        return LicenseManager.getState() == LicenseState.Licensed
                || (UsageCounter.getCount() == 1);
    }

    /**
     * Converts the double with TypeHelper.toDecimal and adds the result to the shared checksum
     * returned by Checksums.getChecksum.
     */
    public static void setChecksumValue(double value)
    {
        Checksums.getChecksum().add(
                TypeHelper.toDecimal(value, 9)
                );
    }

    public static boolean isDocumentWithinPage(DataRecord o, int page)
    {
        return Document.isWithin(o, page);
    }

    public static boolean isDocumentWithinRange(
            ADocument doc, int page)
    {
        return ADocument.isWithin(doc, page);
    }

    public static void setDocumentRange(
            IDocument doc, int page)
    {
        ADocument.setRange((ADocument) doc, page);
    }

    public static void setDocumentNamedRange(
            IDocument doc, SystemArray array)
    {
        ADocument.setNamedRange((ADocument) doc, array);
    }

    /**
     * Takes an ADocument but calls the static Document.setGroup, not an ADocument member.
     */
    public static void setDocumentGroup(
            ADocument doc, GroupInfo value)
    {
        Document.setGroup(doc, value);
    }

    public static void setDocumentList(
            ADocument doc, IGenericList list)
    {
        ADocument.setList(doc, list);
    }

    public static void setAnnotationPage(Annotation o1, Page page)
    {
        o1.setPage(page);
    }

    /**
     * Builds an HTML-driven form field on the given page and rectangle, optionally gives it a
     * border, then adds it to doc's form.
     */
    public static void addFormField(Page page,
            Rectangle rect, boolean value, HTMLInputElement element, IDocument doc)
    {
        // The builder is created before any border is attached, because the Border constructor
        // takes the builder itself.
        HtmlFormFields.FieldBuilder builder
        = new HtmlFormFields.FieldBuilder(
                page,
                rect
                );

        // Only when value is true does the field get a border one unit wide, with the default
        // color converted to internal form as the border color. Otherwise no border is set here.
        if (value)
        {
            builder.setBorder(new Border(builder));
            builder.getBorder().setWidth(1);
            builder.getCharacteristics().setBorder(
                    ColorValue.getDefault().toInternal()
                    );
        }

        // Registers the field under the number read from the page, so the page should belong to
        // doc.
        doc.getForm().add(builder, page.getNumber());
    }

    public static void updateForm(Form form)
    {
        form.update();
    }

    public static void addFontName(FontCollection o, String name)
    {
        o.addName(name);
    }

    public static void clearPageTags(Page o1)
    {
        o1.clearTags();
    }

    public static void addDocumentObject(
            IDocument doc, IndirectObject object)
    {
        ((ADocument) doc).addObject(object);
    }

    public static void clearResourcesCache(Page o)
    {
        Resources.clearCache(o);
    }

    public static ResourceSource getResourcesFontSource(Resources o)
    {
        return o.getSource();
    }

    /**
     * The BitmapImage factories below build from a memory stream, from a flag, from an image type,
     * or by cloning through clone2.
     */
    public static BitmapImage createImageFromStream(MemoryStream stream)
    {
        return XImage.fromStream(stream);
    }

    public static BitmapImage createImageFromFlag(XImage o, boolean value)
    {
        return o.createFlagged(value);
    }

    public static BitmapImage createImageFromType(XImage o, ImageType value)
    {
        return o.createWithType(value);
    }

    public static BitmapImage cloneImage(XImage image)
    {
        return image.clone2();
    }

    /**
     * Copies through FormattedFragment.copyPage. copyPageToForm uses HtmlFragment.copyPage with
     * the same pair of page arguments.
     */
    public static void setPageBorderOperators(
            Page page1,
            Page page2)
    {
        FormattedFragment.copyPage(page1, page2);
    }

    /**
     * Creates a new PageTextExtractor for each call, so no extractor state carries over between
     * calls. The fragments list and errors array are handed to extract, which also supplies the
     * boolean result.
     */
    public static boolean isPageFragmentDetected(
            Page page,
            TypedList<TextSegmentData> fragments,
            TypedList<TextExtractionError>[] errors)
    {
        return new PageTextExtractor(page).extract(
                fragments, errors
                );
    }

    public static Document createDocumentFromStream(Stream input, String password, boolean close)
    {
        return new Document(input, password, close);
    }

    public static void addNotAccessibleFont(PdfFormatConversionOptions o, String fontName)
    {
        o.addNotAccessibleFont(fontName);
    }

    public static void setOperatorName(Operator o, Command name)
    {
        o.setCommand(name);
    }

    public static boolean isEditFlag(TextEditOptions o)
    {
        return o.isFlag();
    }

    public static void writeImageCollection(
            Stream destination,
            ObjectRegistry doc,
            XImageCollection.ImageListEntry imgList,
            PdfStream dict)
    {
        XImageCollection.writeImages(destination, doc, imgList, dict);
    }

    public static void clearBdcFlags(BDC o)
    {
        o.clearFlags();
    }

    /**
     * Groups the test hook: an abstract TestHelper contract, a variant that refuses every call, a
     * variant that delegates to internals, and getHelper, which returns the shared instance.
     */
    public static class InternalLogic
    {

        /**
         * Contract for internal test operations: release date, page color type, XFDF output, font
         * type, PDF/UA setup, marked content, layout test settings and rectangle checks on content
         * operators.
         */
        public static abstract class TestHelper
        {
            public abstract String AssemblyConstants_ReleaseDate();

            public abstract ColorType ColorDetectHelper_getColorType(Page page);

            public abstract void writeXfdfFile(Annotation annotation, String outPath);

            public abstract FontType getFontType(FontProgram program);

            public abstract void initPdfUa(Document document);

            public abstract void setMarkedContentProperties(TextFragment tf,
                    String alternateText, int structParentKey);

            public abstract boolean get_pageBoundsOptimizationTesting();

            public abstract void set_forceFailOnDramaticLevel(int value);

            public abstract void set_resizeTwiceAlways(boolean value);

            public abstract void set_pageBoundsOptimizationTesting(boolean value);

            public abstract int get_forceFailOnDramaticLevel();

            /**
             * In the delegating implementation, tolerance applies separately to x, y, width and
             * height, and index selects which re operator may match.
             */
            public abstract boolean isRectanglePresent(int index, OperatorCollection contentsOperators,
                    double tolerance, double rectX, double rectY,
                    double rectWidth, double rectHeight);

            public abstract boolean isAnyRectanglePresent(OperatorCollection contentOperators);
        }


        /**
         * Every override throws PdfException with the same message and has no other effect. This
         * is the variant stored in InternalHelper.test, so each call made through getHelper fails.
         */
        public static class ForbidenFunctionalityForReleasedProduct extends TestHelper
        {
            @Override
            public String AssemblyConstants_ReleaseDate()
            {
                throw new PdfException("Internal functionality should not be used directly.");
            }

            @Override
            public com.belvovio.merger.internal.c.a.pd.ColorType ColorDetectHelper_getColorType(Page page)
            {
                throw new PdfException("Internal functionality should not be used directly.");
            }

            @Override
            public void writeXfdfFile(Annotation annotation, String outPath)
            {
                throw new PdfException("Internal functionality should not be used directly.");
            }

            @Override
            public FontType getFontType(FontProgram program)
            {
                throw new PdfException("Internal functionality should not be used directly.");
            }

            @Override
            public void initPdfUa(Document document)
            {
                throw new PdfException("Internal functionality should not be used directly.");
            }

            @Override
            public void setMarkedContentProperties(TextFragment tf,
                    String alternateText, int structParentKey)
            {
                throw new PdfException("Internal functionality should not be used directly.");
            }

            @Override
            public boolean get_pageBoundsOptimizationTesting()
            {
                throw new PdfException("Internal functionality should not be used directly.");
            }

            @Override
            public void set_forceFailOnDramaticLevel(int value)
            {
                throw new PdfException("Internal functionality should not be used directly.");
            }

            @Override
            public void set_resizeTwiceAlways(boolean value)
            {
                throw new PdfException("Internal functionality should not be used directly.");
            }

            @Override
            public void set_pageBoundsOptimizationTesting(boolean value)
            {
                throw new PdfException("Internal functionality should not be used directly.");
            }

            @Override
            public int get_forceFailOnDramaticLevel()
            {
                throw new PdfException("Internal functionality should not be used directly.");
            }

            @Override
            public boolean isRectanglePresent(int index,
                    OperatorCollection contentsOperators, double tolerance,
                    double rectX, double rectY, double rectWidth,
                    double rectHeight)
            {
                throw new PdfException("Internal functionality should not be used directly.");
            }

            @Override
            public boolean isAnyRectanglePresent(OperatorCollection ops)
            {
                throw new PdfException("Internal functionality should not be used directly.");
            }
        }


        /**
         * Delegating variant. Most methods forward to the internal API they name; writeXfdfFile
         * and the two rectangle checks add their own logic, and initPdfUa does nothing.
         */
        public static class TestUnitFunctional extends TestHelper
        {
            @Override
            public String AssemblyConstants_ReleaseDate()
            {
                // Calls the outer static getAssemblyReleaseDate, which reads
                // AssemblyConstants.releaseDate.
                return getAssemblyReleaseDate();
            }

            @Override
            public com.belvovio.merger.internal.c.a.pd.ColorType ColorDetectHelper_getColorType(
                    Page page)
            {
                return ColorDetectHelper.getColorType(page);
            }

            @Override
            public void writeXfdfFile(Annotation annotation, String outPath)
            {
                // The finally block disposes the writer even when writeXfdf throws, so the writer
                // opened on outPath is released either way.
                XfdfWriter writer = new XfdfWriter(
                        new StreamWriter(outPath));

                try {
                    // The indent level is set before anything is written, so the whole annotation
                    // is written at level 1.
                    writer.setIndentLevel(1);
                    annotation.writeXfdf((XmlWriter) writer);
                } finally {
                    if (writer != null)
                        writer.dispose();
                    writer = null;
                }
            }

            @Override
            public FontType getFontType(FontProgram program)
            {
                return program.getFontType();
            }

            /**
             * Does nothing, and the document is left unchanged.
             */
            @Override
            public void initPdfUa(Document document)
            {
            }

            @Override
            public void setMarkedContentProperties(TextFragment tf,
                    String alternateText, int structParentKey)
            {
                tf.setMarkedContentProperties(alternateText, structParentKey);
            }

            @Override
            public boolean get_pageBoundsOptimizationTesting()
            {
                return LayoutTestSettings.isPageBoundsOptimizationTesting();
            }

            @Override
            public void set_forceFailOnDramaticLevel(int value)
            {
                LayoutTestSettings.setForceFailOnDramaticLevel(value);
            }

            @Override
            public void set_resizeTwiceAlways(boolean value)
            {
                LayoutTestSettings.setResizeTwiceAlways(value);
            }

            @Override
            public void set_pageBoundsOptimizationTesting(boolean value)
            {
                LayoutTestSettings.setPageBoundsOptimizationTesting(value);
            }

            @Override
            public int get_forceFailOnDramaticLevel()
            {
                return LayoutTestSettings.getForceFailOnDramaticLevel();
            }

            /**
             * Walks the content operators looking for an re rectangle within tolerance of the
             * target, first mapping it through a directly preceding cm. A negative index accepts
             * any matching re, and a non-negative index accepts only the re at that zero-based
             * position.
             */
            @Override
            public boolean isRectanglePresent(int index,
                    OperatorCollection contentsOperators, double tolerance,
                    double rectX, double rectY, double rectWidth,
                    double rectHeight)
            {
                // Counts the re operators already checked. It is compared with index to locate a
                // position.
                int num = 0;

                for (Operator operator : contentsOperators)
                {
                    if (StringExtensions.equals(operator.getCommand().getName(), "re"))
                    {
                        // Only the operator immediately before the re is considered. A cm further
                        // back, or one separated from the re by another operator, is not applied.
                        ConcatenateMatrix tempCTM = TypeHelper.cast(contentsOperators.get_Item(operator.getIndex() - 1), ConcatenateMatrix.class);
                        Re re = TypeHelper.cast(operator, Re.class);

                        // A preceding cm operator moves the rectangle, so compare it in transformed coordinates
                        if (tempCTM != null)
                        {
                            // The re form (x, y, width, height) is turned into corner coordinates,
                            // transformed, and then rebuilt from the transformed lower-left corner
                            // and size.
                            Rectangle rect = new Rectangle(re.getX(), re.getY(), re.getX() + re.getWidth(), re.getY() + re.getHeight());
                            rect = tempCTM.getMatrix().transform(rect);
                            re = new Re(rect.getLLX(), rect.getLLY(), rect.getWidth(), rect.getHeight());
                        }

                        if (re != null)
                        {
                            // Example: with index -1, tolerance 0.5 and target (10, 10, 100, 50),
                            // an re of 10.2 9.8 100 50 matches, since each difference is at most
                            // 0.5. With index 1, the same re matches only if it is the second re
                            // operator.
                            if (isWithinTolerance(re.getX(), rectX, tolerance)
                                    && isWithinTolerance(re.getY(), rectY, tolerance)
                                    && isWithinTolerance(re.getWidth(), rectWidth, tolerance)
                                    && isWithinTolerance(re.getHeight(), rectHeight, tolerance)
                                    && (index < 0 || index == num))
                            {
                                return true;
                            }

                            // Reached only on a miss, so num stays equal to the number of re
                            // operators seen so far, which keeps index positions zero-based.
                            num++;
                        }
                    }

                }
                return false;
            }

            /**
             * The test is inclusive: a difference exactly equal to tolerance passes, for example
             * 10.5 against 10 with tolerance 0.5. A negative tolerance never passes, because the
             * absolute difference is never negative.
             */
            private boolean isWithinTolerance(double d1, double d2, double tolerance)
            {
                return MathHelper.abs(d1 - d2) <= tolerance;
            }

            @Override
            public boolean isAnyRectanglePresent(OperatorCollection ops)
            {
                // Returns at the first re operator whose cast to Re succeeds. An empty collection,
                // or one with no re, gives false, and no position, size or transform is checked.
                for (Operator op : ops)
                {
                    if (StringExtensions.equals(op.getCommand().getName(), "re"))
                    {
                        Re re = TypeHelper.cast(op, Re.class);
                        if (re != null)
                        {
                            return true;
                        }
                    }
                }
                return false;
            }
        }

        /**
         * Always returns the ForbidenFunctionalityForReleasedProduct instance held in the final
         * static field, so calls made through it throw PdfException.
         */
        public static TestHelper getHelper()
        {
            return InternalHelper.test;
        }
    }

    /**
     * Final and set once when the class initializes, so nothing in this class can swap in
     * TestUnitFunctional.
     */
    private static final InternalLogic.TestHelper test = new InternalLogic.ForbidenFunctionalityForReleasedProduct();

    /**
     * Wraps one XfaMerger bound to the document given at construction. append and resynAcroForm
     * forward to that same merger instance.
     */
    public static class XfaMergeWrapper
    {
        /**
         * Package-private, created once in the constructor and never reassigned in this class.
         */
        XfaMerger merger;

        public XfaMergeWrapper(IDocument doc)
        {
            this.merger = new XfaMerger(doc);
        }

        /**
         * Merges the name-value map into destination using the merger built from the constructor's
         * document. The map is handed over unchanged.
         */
        public void append(IDocument destination, OrderedMap<String, String> values)
        {
            this.merger.append(destination, values);
        }

        public void resynAcroForm()
        {
            this.merger.resynAcroForm();
        }
    }

}
