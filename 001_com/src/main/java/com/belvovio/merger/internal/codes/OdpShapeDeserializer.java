/*
 * Turns parsed drawing elements into slide shapes. loadShape looks up the element name in a static
 * table of loaders, filled once by the static initializer. Each loader casts the element's data to
 * the type it expects, builds a shape in the given collection, and then adds styles, hidden state,
 * inline text and registration by id. Frame elements pick one embedded kind in a fixed priority,
 * with a text box as fallback, and group elements recurse through loadShape into the group's own
 * collection. Every loader shares the deserialization context, which carries styles, list styles,
 * the shape registry and placeholder numbering state.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.codes.Collections.Generic.IGenericEnumerable;
import com.belvovio.merger.internal.codes.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.codes.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.s.exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.s.exceptions.InvalidOperationException;
import com.belvovio.merger.internal.c.a.s.internal.diagnostics.ExceptionLogger;
import com.belvovio.merger.internal.c.a.s.internal.geometry.BoundingBox;
import com.belvovio.merger.internal.c.a.s.internal.odp.CircleShapeData;
import com.belvovio.merger.internal.c.a.s.internal.odp.ConnectorShapeData;
import com.belvovio.merger.internal.c.a.s.internal.odp.CustomShapeData;
import com.belvovio.merger.internal.codes.internal.model.DataItem;
import com.belvovio.merger.internal.c.a.s.internal.odp.EllipseShapeData;
import com.belvovio.merger.internal.c.a.s.internal.odp.FrameData;
import com.belvovio.merger.internal.c.a.s.internal.odp.GroupShapeData;
import com.belvovio.merger.internal.c.a.s.internal.odp.ImageData;
import com.belvovio.merger.internal.c.a.s.internal.odp.LineShapeData;
import com.belvovio.merger.internal.c.a.s.internal.odp.ListElementData;
import com.belvovio.merger.internal.c.a.s.internal.odp.ListStyleData;
import com.belvovio.merger.internal.c.a.s.internal.odp.ObjectData;
import com.belvovio.merger.internal.c.a.s.internal.odp.OleObjectData;
import com.belvovio.merger.internal.c.a.s.internal.odp.ParagraphData;
import com.belvovio.merger.internal.c.a.s.internal.odp.PathShapeData;
import com.belvovio.merger.internal.c.a.s.internal.odp.PluginData;
import com.belvovio.merger.internal.c.a.s.internal.odp.PolygonShapeData;
import com.belvovio.merger.internal.c.a.s.internal.odp.RectShapeData;
import com.belvovio.merger.internal.c.a.s.internal.odp.StyleData;
import com.belvovio.merger.internal.c.a.s.internal.odp.TableData;
import com.belvovio.merger.internal.c.a.s.internal.odp.TextBoxData;
import com.belvovio.merger.internal.c.a.s.internal.runtime.ObjectConverter;
import com.belvovio.merger.internal.c.a.s.ms.System.ArrayConverter;
import com.belvovio.merger.internal.c.a.s.ms.System.Base64;
import com.belvovio.merger.internal.c.a.s.ms.System.DelegateBase;
import com.belvovio.merger.internal.c.a.s.ms.System.IDisposable;
import com.belvovio.merger.internal.c.a.s.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.s.ms.System.ResourceUri;

import java.util.Iterator;

class OdpShapeDeserializer
{
    /**
     * Keyed by element name and filled only by the static initializer at the end of the class.
     * Static initializers run in textual order, so this map exists before that block puts loaders
     * into it. Names without an entry are skipped both by loadShape and by loadShapeText.
     */
    private static final Dictionary<String, ShapeLoader> shapeLoaders = new Dictionary<String, ShapeLoader>();

    /**
     * Entry point for one parsed element. A null element throws, but an element whose name has no
     * loader returns without adding anything, so unsupported drawing kinds are dropped without an
     * error. The shape the loader returns is discarded here; callers see the result only through
     * the collection, the shape registry and the placeholder state in the context.
     */
    public static void loadShape(ShapeCollection shapes, DataItem shape, OdpStylesDeserializationContext context)
    {
        if (shape == null)
            throw new ArgumentNullException("shape");
        else if (!shapeLoaders.containsKey(shape.getElementName()))
            return;
        shapeLoaders.get_Item(shape.getElementName()).load(shapes, shape.getData(), context);
    }

    /**
     * Builds an auto shape with type code 5 at the parsed bounds, then loads its text, applies
     * styles and hidden state, parses any inline text XML and registers it, in that order.
     */
    private static Shape loadRectShape(ShapeCollection shapes, Object shapeData, OdpStylesDeserializationContext context)
    {
        // Data of a type other than RectShapeData makes the cast yield null and throws
        // InvalidOperationException, so a loader wired to the wrong key fails at once. Every typed
        // loader below uses this same check.
        RectShapeData data = ObjectConverter.<RectShapeData>as(shapeData, RectShapeData.class);
        if (data == null)
            throw new InvalidOperationException();
        BoundingBox bbox = CssValueConverter.parseRectangle
                (data.getX(), data.getY(), data.getWidth(), data.getHeight()).copy();
        AutoShape shape = (AutoShape)shapes.addAutoShape
            (5, bbox.getX(), bbox.getY(),
             bbox.getWidth(), bbox.getHeight(), true);

        PropertiesProviderContext propertyContext = new PropertiesProviderContext(data);

        // The text frame is prepared before its properties are applied and its paragraphs loaded;
        // the rect, ellipse and circle loaders all run these three text steps in this order.
        TextDeserializer.prepareTextFrame((TextFrame)shape.getTextFrame(), context);

        TextDeserializer.applyTextFrameProperties((TextFrame)shape.getTextFrame(),
                propertyContext,
                context
        );

        // Paragraphs here always start from the default text style reference, whereas
        // loadShapeText derives the reference from the text or presentation style name.
        loadParagraphList
            ((TextFrame)shape.getTextFrame(),
                new PropertiesProviderContext(data),
             data.getParagraphs(), context, TextStyleReference.defaultStyle()
            );

        // The graphic style is applied before the presentation style, so where both set the same
        // property the presentation style's call runs last. applyLinkedText skips blank names.
        applyLinkedText(shape, data.getGraphicStyleName(), context);
        applyLinkedText(shape, data.getPresentationStyleName(), context);
        applyHiddenState(shape, data.getDisplayStyleName(), context);

        // Inline text XML is parsed only after the styles are applied, so its content lands on an
        // already styled shape.
        if (CssValueConverter.hasText(data.getTextXml()))
            applyTextContent(shape, data.getTextXml(), context);

        // Registration comes last, once the shape is fully built; a blank id leaves the shape out
        // of the registry.
        registerShape
            (data.getId(), shape, context);

        return shape;
    }

    /**
     * Same steps as loadRectShape, but it expects EllipseShapeData and creates the auto shape with
     * type code 35.
     */
    private static Shape loadEllipseShape(ShapeCollection shapes, Object shapeData, OdpStylesDeserializationContext context)
    {
        EllipseShapeData data = ObjectConverter.<EllipseShapeData>as(shapeData, EllipseShapeData.class);
        if (data == null)
            throw new InvalidOperationException();
        BoundingBox bbox = CssValueConverter.parseRectangle
                (data.getX(), data.getY(), data.getWidth(), data.getHeight()).copy();
        AutoShape shape = (AutoShape)shapes.addAutoShape
            (35, bbox.getX(), bbox.getY(),
             bbox.getWidth(), bbox.getHeight(), true);

        PropertiesProviderContext propertyContext = new PropertiesProviderContext(data);

        TextDeserializer.prepareTextFrame((TextFrame)shape.getTextFrame(), context);

        TextDeserializer.applyTextFrameProperties((TextFrame)shape.getTextFrame(),
                propertyContext,
                context
        );

        loadParagraphList
           ((TextFrame)shape.getTextFrame(),
               new PropertiesProviderContext(data),
                data.getParagraphs(), context, TextStyleReference.defaultStyle()
                );

        applyLinkedText(shape, data.getGraphicStyleName(), context);
        applyLinkedText(shape, data.getPresentationStyleName(), context);
        applyHiddenState(shape, data.getDisplayStyleName(), context);

        if (CssValueConverter.hasText(data.getTextXml()))
            applyTextContent(shape, data.getTextXml(), context);

        registerShape
            (data.getId(), shape, context);

        return shape;
    }

    /**
     * Matches loadEllipseShape step for step, including type code 35, except that it expects
     * CircleShapeData; circle and ellipse elements therefore yield the same kind of auto shape.
     */
    private static Shape loadCircleShape(ShapeCollection shapes, Object shapeData, OdpStylesDeserializationContext context)
    {
        CircleShapeData data = ObjectConverter.<CircleShapeData>as(shapeData, CircleShapeData.class);
        if (data == null)
            throw new InvalidOperationException();
        BoundingBox bbox = CssValueConverter.parseRectangle
                (data.getX(), data.getY(), data.getWidth(), data.getHeight()).copy();
        AutoShape shape = (AutoShape)shapes.addAutoShape
            (35, bbox.getX(), bbox.getY(),
             bbox.getWidth(), bbox.getHeight(), true);

        PropertiesProviderContext propertyContext = new PropertiesProviderContext(data);

        TextDeserializer.prepareTextFrame((TextFrame)shape.getTextFrame(), context);

        TextDeserializer.applyTextFrameProperties((TextFrame)shape.getTextFrame(),
                propertyContext,
                context
        );

        loadParagraphList
           ((TextFrame)shape.getTextFrame(),
               new PropertiesProviderContext(data),
                data.getParagraphs(), context, TextStyleReference.defaultStyle()
                );

        applyLinkedText(shape, data.getGraphicStyleName(), context);
        applyLinkedText(shape, data.getPresentationStyleName(), context);
        applyHiddenState(shape, data.getDisplayStyleName(), context);

        if (CssValueConverter.hasText(data.getTextXml()))
            applyTextContent(shape, data.getTextXml(), context);

        registerShape
            (data.getId(), shape, context);

        return shape;
    }

    /**
     * loadDrawingObject tries the embedded kinds first, and only when it returns null does
     * loadFallbackShape build a text box shape. Either way applyCommonProperties finishes the
     * result, so placeholder setup, inline text and registration apply to every frame.
     */
    private static Shape loadFrameShape(ShapeCollection shapes, Object shapeData, OdpStylesDeserializationContext context)
    {
        FrameData data = ObjectConverter.<FrameData>as(shapeData, FrameData.class);
        if (data == null)
            throw new InvalidOperationException();

        Shape shape;
        shape = loadDrawingObject
            (shapes, data, context);
        if (shape == null)
            shape = loadFallbackShape
                (shapes, data, context);

        return applyCommonProperties
            (shape, data, context);
    }

    /**
     * Placeholder setup runs before the inline text XML is parsed, so the alignment and anchoring
     * defaults it fills in reach only paragraphs already loaded, not those added afterwards by
     * applyTextContent.
     */
    private static Shape applyCommonProperties
                (Shape shape, FrameData data,
                    OdpStylesDeserializationContext context)
    {
        applyPlaceholder(data, shape, context);

        if (CssValueConverter.hasText(data.getTextXml()))
            applyTextContent(shape, data.getTextXml(), context);

        registerShape(data.getId(), shape, context);
        return shape;
    }

    /**
     * Streams the text XML through an XmlTextParser whose handler writes into the given shape. The
     * handler is set before parse so that every parse event reaches ShapeTextHandler, which also
     * receives the parser itself.
     */
    private static void applyTextContent
        (Shape shape, String text, OdpStylesDeserializationContext context)
    {
        TextStringReader stringReader =
            new TextStringReader
            (text);
        XmlTextParser xmlReader = new XmlTextParser(stringReader);
        xmlReader.setHandler
            (new ShapeTextHandler(xmlReader, shape, context));
        xmlReader.parse();
    }

    /**
     * Looks through the frame's children in a fixed priority: table, OLE object, object, plugin,
     * image. The first kind found wins even if later kinds are present, so a frame holding both an
     * object and an image child becomes an object shape. A null result means nothing matched and
     * sends loadFrameShape to its fallback.
     */
    private static Shape loadDrawingObject(ShapeCollection shapes,
                                           FrameData data, OdpStylesDeserializationContext context)
    {
        TableData table =
            CssValueConverter.<TableData>findNamedObject
                (TableData.class,
                 "table", data.getChildren());
        if (table != null)
            return createTable(shapes, data, table, context);

        OleObjectData ole =
            CssValueConverter.<OleObjectData>findNamedObject
                (OleObjectData.class,
                 "object-ole", data.getChildren());
        // OLE objects and generic embedded objects are handed to AbstractShapeDeserializer with
        // the document context rather than the styles context.
        if (ole != null)
            return AbstractShapeDeserializer.loadOleObject
                (shapes, data, ole, context.getDocumentContext
                    ());

        ObjectData shapeObject =
            CssValueConverter.<ObjectData>findNamedObject
                (ObjectData.class,
                 "object", data.getChildren());
        if (shapeObject != null)
        {
            // A chart is preferred for object children; when loadChart returns null the same
            // object data falls through to loadEmbeddedObject.
            Chart chart = ChartDeserializer.loadChart
                (shapes, data, shapeObject, context.getDocumentContext
                        ());
            if (chart != null)
                return chart;

            return AbstractShapeDeserializer.loadEmbeddedObject
                (shapes, data, shapeObject, context.getDocumentContext
                    ());
        }

        PluginData plugin =
            CssValueConverter.<PluginData>findNamedObject
                (PluginData.class,
                 "plugin", data.getChildren());
        if (plugin != null)
            return (Shape)MediaFrameSerializer.addMediaShape(shapes,
                    data, plugin, context.getDocumentContext
                        ());

        ImageData image =
            CssValueConverter.<ImageData>findNamedObject
                (ImageData.class,
                 "image", data.getChildren());
        // Of the branches here, only the image branch applies hidden state in this method; the
        // table branch gets it inside createTable.
        if (image != null)
        {
            Shape pict = createPicture
                (shapes, data, image, context);

            // A picture frame takes picture styles, which also receive the image data, for both
            // the graphic and presentation style names; any other result is cast to AutoShape and
            // takes the ordinary graphic styles.
            if (ObjectConverter.is(pict,
                 PictureFrame.class))
            {
                applyPictureLink(
                    (PictureFrame)pict,
                     image, data.getGraphicStyleName(),
                     context);

                applyPictureLink(
                    (PictureFrame)pict,
                     image, data.getPresentationStyleName(),
                     context);
            }

            else
            {
                applyLinkedText(
                    (AutoShape)pict,
                    data.getGraphicStyleName(), context);

                applyLinkedText(
                    (AutoShape)pict,
                    data.getPresentationStyleName(), context);
            }

            applyHiddenState
                (pict, data.getDisplayStyleName(), context);
            return pict;
        }

        return null;
    }

    /**
     * Resolves the image in three steps: decoded inline base64 data, then the document context's
     * image lookup by href, and, when both give nothing, an empty picture frame that stores the
     * href as a link instead of embedding image bytes. Both branches cast the result to
     * PictureFrame, and the frame name is set last, only when non-blank.
     */
    private static Shape createPicture(ShapeCollection shapes, FrameData data,
         ImageData image, OdpStylesDeserializationContext context)
    {
        BoundingBox bbox = CssValueConverter.parseRectangle
            (data.getX(), data.getY(), data.getWidth(), data.getHeight()).copy();

        IPPImage pptxImage = null;
        // Decoding failures are logged and swallowed, so bad inline data falls through to the href
        // lookup instead of aborting the frame. A null or empty decoded array is treated like no
        // data.
        if (CssValueConverter.hasText(image.getBinaryData()))
        {
            try
            {
                byte [] imageBytes = Base64.decodeBase64(image.getBinaryData());
                if (imageBytes != null && imageBytes.length > 0) pptxImage = context.getDocumentContext().getPresentation
                        ().getImages().addImage(imageBytes);
            }
            catch (RuntimeException e)
            {
                ExceptionLogger.log(e);
            }
        }

        // The href lookup runs both when there was no inline data and when decoding failed or
        // produced nothing.
        if (pptxImage == null)
            pptxImage = context.getDocumentContext().getImage
                (image.getHref());

        Shape pict;
        if (pptxImage != null)
        {
            // The picture is added with type code 5; its shape style is cleared, its line fill
            // type set to 0 and its image source marked as embedded.
            pict = (Shape)shapes.addPictureFrame
                    (5, bbox.getX(),
                     bbox.getY(),
                     bbox.getWidth(),
                     bbox.getHeight(),
                     pptxImage);
            ((PictureFrame)pict).shapeStyle = null;
            ((PictureFrame)pict).getLineFormat().getFillFormat()
                .setFillType((byte)0);
            ((Picture)((PictureFrame)pict).getPictureFormat().getPicture())
                .getImageSource().setEmbedded(true);
        }
        else
        {
            // The empty frame needs its position set explicitly through a new ShapeFrame with both
            // flip bytes and rotation at 0, and it gets the same type code 5, cleared shape style
            // and line fill type 0 as the embedded branch, plus picture fill mode 1.
            pict = shapes.addEmptyPictureFrame();
            pict.setFrame(new ShapeFrame(bbox.getX(),
                                                     bbox.getY(),
                                                     bbox.getWidth(),
                                                     bbox.getHeight(),
                                                     (byte)0, (byte)0, 0.0F));
            ((PictureFrame)pict).shapeStyle = null;
            ((PictureFrame)pict).setShapeType(5);
            ((PictureFrame)pict).getLineFormat().getFillFormat()
                .setFillType((byte)0);
            ((PictureFrame)pict).getPictureFormat().
                setPictureFillMode(1);

            try
            {
                // An absolute URI is stored as its local path and a relative one as written. If
                // building or reading the URI throws, the raw href is stored and the exception
                // logged, so a bad href never fails the load.
                ResourceUri uri =
                    new ResourceUri
                    (image.getHref());
                ((Picture)((PictureFrame)pict).getPictureFormat().getPicture()).setLinkPath
                    (uri.isAbsoluteUri() ? uri.getLocalPath() : uri.getOriginalString());
            }
            catch (RuntimeException e)
            {
                ((Picture)((PictureFrame)pict).getPictureFormat().getPicture()).setLinkPath
                    (image.getHref());
                ExceptionLogger.log(e);
            }
        }

        if (CssValueConverter.hasText(data.getName()))
            pict.setName
                (data.getName());

        return pict;
    }

    /**
     * Table construction is delegated to TableShapeFactory; this wrapper adds hidden state from
     * the frame's display style before returning the table.
     */
    private static Shape createTable(ShapeCollection shapes, FrameData itemFrame,
                                     TableData xmlTable, OdpStylesDeserializationContext context)
    {
        Table pptxTable = (Table)TableShapeFactory.createTable
                (shapes, itemFrame, xmlTable, context);
        applyHiddenState(pptxTable, itemFrame.getDisplayStyleName(), context);
        return pptxTable;
    }

    /**
     * Used when a frame has no recognised embedded child. Unlike the other auto shapes in this
     * class it passes false as the last addAutoShape argument and then adds an empty text frame
     * itself. Only the first TextBoxData child supplies text; later ones are ignored. Registration
     * is left to applyCommonProperties.
     */
    private static Shape loadFallbackShape
        (ShapeCollection shapes,
         FrameData data, OdpStylesDeserializationContext context)
    {
        BoundingBox bbox = CssValueConverter.parseRectangle
            (data.getX(), data.getY(), data.getWidth(), data.getHeight()).copy();
        AutoShape shape = (AutoShape)shapes.addAutoShape
            (5, bbox.getX(), bbox.getY(),
             bbox.getWidth(), bbox.getHeight(), false);
        shape.addTextFrame("");

        // A frame with no TextBoxData child keeps its empty text frame and still receives styles
        // and hidden state below.
        TextBoxData content = findFirstListInfo
            (data.getChildren());
        if (content != null)
        {
            PropertiesProviderContext propertyContext =
                new PropertiesProviderContext(data);
            loadShapeText(shapes, shape, propertyContext,
                 content, data, context);
        }

        applyLinkedText(shape, data.getGraphicStyleName(), context);
        applyLinkedText(shape, data.getPresentationStyleName(), context);
        applyHiddenState(shape, data.getDisplayStyleName(), context);

        return shape;
    }

    /**
     * Marks the shape as a text box and walks the text box contents, after the optional outline
     * conversion done by prepareListContents. List elements become list paragraphs, "p" items
     * become plain paragraphs, and items whose name has a registered loader become new shapes in
     * the same collection as this text box, not inside it. Any other item is ignored.
     */
    public static void loadShapeText(ShapeCollection shapes, AutoShape shape,
         PropertiesProviderContext propertyContext, TextBoxData list,
         FrameData frameData, OdpStylesDeserializationContext context)
    {
        shape.setTextBox(true);

        TextDeserializer.prepareTextFrame((TextFrame)shape.getTextFrame(), context);

        // One-slot array used as an out parameter: prepareListContents fills slot 0 with the
        // contents to walk and returns the list context later passed to loadListElement.
        List[] listContents = {null};
        int listContext = prepareListContents(list, frameData, context, listContents);

        Iterator iterator = listContents[0].iterator();
        try
        {
            while (iterator.hasNext())
            {
                DataItem shapeText = (DataItem)iterator.next();
                ListElementData listElement =
                    ObjectConverter.<ListElementData>as
                        (shapeText.getData(),
                         ListElementData.class);

                if (listElement != null)
                {
                    // The style reference for list elements comes from the text style name with
                    // code 10, the same code used for loose paragraphs that have a text style.
                    TextStyleReference listStyle = TextStyleReference.fromStyleName
                        (propertyContext.getTextStyleName(), 10);
                    // Styles are applied again for every list element, so a text box with three
                    // list elements applies its text style three times.
                    applyLinkedText(shape, propertyContext.getTextStyleName(), context);

                    loadListElement
                        (shape.getTextFrameInternal(),
                            propertyContext,
                         listElement, context,
                         listContext, listStyle);

                    // Shape text styles are applied only when the frame's presentation class is 2;
                    // applyShapeStyle also requires a non-blank text style name.
                    if (frameData.getPresentationClass() == 2)
                        applyShapeStyle(shape, propertyContext, context);

                    applyLinkedText(shape, propertyContext.getPresentationStyleName(), context);
                }

                else
                {
                    // Nested drawing elements reuse the loader table, so a text box's contents can
                    // add shapes; their loaders add to shapes, the collection that holds this text
                    // box.
                    if (shapeLoaders.containsKey(shapeText.getElementName()))
                        shapeLoaders.get_Item(shapeText.getElementName()).load(shapes, shapeText.getData(), context);
                    else if ("p".equals(shapeText.getElementName()))
                    {
                        // Style choice for a loose paragraph: text style name with code 10, else
                        // presentation style name with code 9, else the default. For example, a
                        // blank text style name with presentation style "pr1" gives
                        // fromStyleName("pr1", 9).
                        TextStyleReference style = TextStyleReference.defaultStyle();
                        if (CssValueConverter.hasText(propertyContext.getTextStyleName()))
                            style = TextStyleReference.fromStyleName
                                (propertyContext.getTextStyleName(), 10);

                        else if (CssValueConverter.hasText(propertyContext.getPresentationStyleName()))
                            style = TextStyleReference.fromStyleName
                                (propertyContext.getPresentationStyleName(), 9);

                        // Each paragraph item is wrapped in a one-element list so it goes through
                        // the same loadParagraphList path as whole paragraph lists.
                        loadParagraphList
                           ((TextFrame)shape.getTextFrame(),
                               propertyContext,
                                ArrayConverter.toList(new DataItem[] { shapeText }),
                             context, style
                            );
                    }
                }
            }
        }
        finally
        {
            // The iterator is disposed when it implements IDisposable, including when an exception
            // leaves the loop; every iteration in this class follows the same pattern.
            if (ObjectConverter.isInstance(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }
    }

    /**
     * Variant of loadShapeText for a bare text frame: it neither marks a text box, applies shape
     * styles nor loads nested shapes. List elements and "p" items both take the text style name
     * with code 10, with no fallback to the presentation style, and every other item is skipped.
     */
    public static void loadTextFrameParagraphs(TextFrame textFrame,
         PropertiesProviderContext propertyContext, TextBoxData list,
         FrameData frameData, OdpStylesDeserializationContext context)
    {

        TextDeserializer.prepareTextFrame(textFrame, context);

        List[] listContents = {null};
        int listContext = prepareListContents(list, frameData, context, listContents);

        Iterator iterator = listContents[0].iterator();
        try
        {
            while (iterator.hasNext())
            {
                DataItem shapeText = (DataItem)iterator.next();
                ListElementData listElement =
                    ObjectConverter.<ListElementData>as
                        (shapeText.getData(),
                         ListElementData.class);

                if (listElement != null)
                {
                    TextStyleReference style = TextStyleReference.fromStyleName
                        (propertyContext.getTextStyleName(), 10);
                    loadListElement
                       (textFrame,
                           propertyContext,
                        listElement, context,
                        listContext, style
                       );
                }

                else
                {
                    if ("p".equals(shapeText.getElementName()))
                    {
                        TextStyleReference style = TextStyleReference.fromStyleName
                            (propertyContext.getTextStyleName(), 10);
                        loadParagraphList
                           (textFrame,
                               propertyContext,
                                ArrayConverter.toList(new DataItem[] { shapeText }),
                             context, style
                            );
                    }
                }
            }
        }
        finally
        {
            if (ObjectConverter.isInstance(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }
    }

    // Stores the text box contents in listContents[0]; returns 2 when they were converted, otherwise 1.
    private static int prepareListContents(TextBoxData list, FrameData frameData,
         OdpStylesDeserializationContext context, List<DataItem>[] listContents)
    {
        int listContext = 1;
        // Without conversion the text box's own contents are walked unchanged and the list context
        // stays 1.
        listContents[0] = list.getContents();

        // Conversion depends on the frame, the list and the application name recorded in the
        // presentation's document properties; when it applies, the converted list replaces the
        // original.
        if (OutlineListConverter.requiresConversion(frameData, list,
                 context.getDocumentContext().getPresentation
                     ().getDocumentProperties().getNameOfApplication()
                ))
        {
            listContents[0] = OutlineListConverter
                .convert(listContents[0]);
            listContext = 2;
        }

        return listContext;
    }

    /**
     * Builds a shape with type code 1 from the bounds computed by computeBounds. The absolute
     * height is passed in, and a negative height then sets the vertical flip on the frame. Line
     * elements get styles, hidden state and registration but no inline text here.
     */
    private static Shape loadLineShape(ShapeCollection shapes,
                                       Object shapeData, OdpStylesDeserializationContext context)
    {
        LineShapeData data = ObjectConverter.<LineShapeData>as(shapeData, LineShapeData.class);
        if (data == null)
            throw new InvalidOperationException();
        // The values are passed as x1, x2, y1, y2 in that order, which computeBounds receives as
        // xStart, yStart, xEnd, yEnd.
        BoundingBox bbox = computeBounds((float) CssValueConverter.parseLength(data.getX1 ()),
                (float) CssValueConverter.parseLength(data.getX2 ()),
                (float) CssValueConverter.parseLength(data.getY1 ()),
                (float) CssValueConverter.parseLength(data.getY2 ())
        ).copy();

        AutoShape shape = (AutoShape)shapes.addAutoShape
            (1, bbox.getX(), bbox.getY(),
             bbox.getWidth(), MathHelper.abs(bbox.getHeight()), true);

        // A line drawn upwards is stored with a positive height and flipped vertically.
        if (bbox.getHeight() < 0.0F)
        {
            // The raw frame is rebuilt with the same position, size, horizontal flip and rotation,
            // changing only the vertical flip byte to 1.
            ShapeFrame frame = shape.getRawFrame();
            shape.setRawFrame(new ShapeFrame(frame.getX(), frame.getY(), frame.getWidth(), frame.getHeight(),
                                                    frame.getFlipH(), (byte)1, frame.getRotation()));
        }

        applyLinkedText(shape, data.getGraphicStyleName(), context);
        applyLinkedText(shape, data.getPresentationStyleName(), context);
        applyHiddenState(shape, data.getDisplayStyleName(), context);

        registerShape
            (data.getId(), shape, context);

        return shape;
    }

    /**
     * With the call order from loadLineShape, xStart and yStart hold the two x values and xEnd and
     * yEnd the two y values. When the first y exceeds the second, the box is anchored at the
     * second point, and height is always the second y minus the first, so it can be negative.
     * Example: x1=0, x2=10, y1=5, y2=0 gives x=10, y=0, width=-10, height=-5; both are negative,
     * so x becomes 0 and width 10.
     */
    private static BoundingBox computeBounds
                (float xStart, float yStart,
                 float xEnd, float yEnd)
    {
        float x = xEnd > yEnd ? yStart : xStart;
        float y = xEnd > yEnd ? yEnd : xEnd;
        float width = xEnd > yEnd ?
                xStart - yStart : yStart - xStart;
        float height = yEnd - xEnd;
        // Width is made positive, moving x left by the same amount, only when height is also
        // negative; the sign of height is left for loadLineShape to turn into a vertical flip.
        if (height < 0f && width < 0f)
        {
            x += width;
            width *= -1f;
        }

        return new BoundingBox(x, y, width, height);
    }

    /**
     * Path shapes start with type code 0 at the parsed bounds and take their geometry from
     * CustomGeometryLoader, which, unlike the polygon case, also receives the context. Geometry is
     * loaded before styles and inline text.
     */
    private static Shape loadPathShape(ShapeCollection shapes,
                                       Object shapeData, OdpStylesDeserializationContext context)
    {
        PathShapeData data = ObjectConverter.<PathShapeData>as
            (shapeData, PathShapeData.class);
        if (data == null)
            throw new InvalidOperationException();
        BoundingBox bbox = CssValueConverter.parseRectangle
            (data.getX(), data.getY(), data.getWidth(), data.getHeight()).copy();

        AutoShape shape = (AutoShape)shapes.addAutoShape
            (0, bbox.getX(), bbox.getY(),
             bbox.getWidth(), bbox.getHeight(), true);

        CustomGeometryLoader.loadPathGeometry(shape, data, context);
        applyLinkedText(shape, data.getGraphicStyleName(), context);
        applyLinkedText(shape, data.getPresentationStyleName(), context);
        applyHiddenState(shape, data.getDisplayStyleName(), context);

        if (CssValueConverter.hasText(data.getTextXml()))
            applyTextContent(shape, data.getTextXml(), context);

        registerShape
            (data.getId(), shape, context);

        return shape;
    }

    /**
     * Creates a type code 1 auto shape at the parsed bounds and replaces its geometry with the
     * polygon points before styles, hidden state, inline text and registration.
     */
    private static Shape loadPolygonShape(ShapeCollection shapes,
                                          Object shapeData, OdpStylesDeserializationContext context)
    {
        PolygonShapeData data = ObjectConverter.<PolygonShapeData>as(shapeData, PolygonShapeData.class);
        if (data == null)
            throw new InvalidOperationException();
        BoundingBox bbox = CssValueConverter.parseRectangle
            (data.getX(), data.getY(), data.getWidth(), data.getHeight()).copy();

        AutoShape shape = (AutoShape)shapes.addAutoShape
            (1, bbox.getX(), bbox.getY(),
             bbox.getWidth(), bbox.getHeight(), true);

        CustomGeometryLoader.loadPolygonGeometry(shape, data);

        applyLinkedText(shape, data.getGraphicStyleName(), context);
        applyLinkedText(shape, data.getPresentationStyleName(), context);
        applyHiddenState(shape, data.getDisplayStyleName(), context);

        if (CssValueConverter.hasText(data.getTextXml()))
            applyTextContent(shape, data.getTextXml(), context);

        registerShape
            (data.getId(), shape, context);

        return shape;
    }

    /**
     * Geometry and styling are delegated to CustomShapeDeserializer; this method adds only inline
     * text and registration, with no hidden-state check of its own.
     */
    private static Shape loadCustomShape(ShapeCollection shapes,
                                         Object shapeData, OdpStylesDeserializationContext context)
    {
        CustomShapeData data = ObjectConverter.<CustomShapeData>as(shapeData, CustomShapeData.class);
        if (data == null)
            throw new InvalidOperationException();

        Shape shape = CustomShapeDeserializer.loadCustomShape
           (shapes, data, context);

        if (CssValueConverter.hasText(data.getTextXml()))
            applyTextContent(shape, data.getTextXml(), context);

        registerShape
            (data.getId(), shape, context);

        return shape;
    }

    /**
     * Connector construction is delegated to ConnectorDeserializer; this method adds hidden state
     * and registration, but neither linked styles nor inline text.
     */
    private static Shape loadConnectorShape(ShapeCollection shapes,
                                            Object shapeData, OdpStylesDeserializationContext context)
    {
        ConnectorShapeData data = ObjectConverter.<ConnectorShapeData>as
           (shapeData, ConnectorShapeData.class);
        if (data == null)
            throw new InvalidOperationException();

        Shape shape = ConnectorDeserializer.loadConnector
            (shapes, data, context);

        applyHiddenState(shape, data.getDisplayStyleName(), context);
        registerShape
            (data.getId(), shape, context);

        return shape;
    }

    /**
     * The group is registered and named before its children load. Each child goes through
     * loadShape into the group's own collection, so groups nested in groups recurse to any depth
     * and unknown child elements are skipped. loadShape does not use the value returned here.
     */
    private static Shape loadGroupShape(ShapeCollection shapes,
                                        Object shapeData, OdpStylesDeserializationContext context)
    {
        GroupShapeData data = ObjectConverter.<GroupShapeData>as
           (shapeData, GroupShapeData.class);
        if (data == null)
            throw new InvalidOperationException();

        GroupShape groupShape = (GroupShape)shapes.addGroupShape();

        registerShape
                (data.getId(), groupShape, context);

        if (CssValueConverter.hasText(data.getName()))
            groupShape.setName
                (data.getName());

        Iterator iterator = data.getShapes().iterator();
        try
        {
            while (iterator.hasNext())
            {
                DataItem childData = (DataItem)iterator.next();
                loadShape((ShapeCollection)groupShape.getShapes(),
                     childData, context);
            }
        }
        finally
        {
            if (ObjectConverter.isInstance(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }

        return null;
    }

    /**
     * Reads its data as PolygonShapeData and builds a type code 1 auto shape with polygon
     * geometry, like loadPolygonShape except that it applies only the graphic style and parses no
     * inline text.
     */
    private static Shape loadTableShape(ShapeCollection shapes, Object shapeData, OdpStylesDeserializationContext context)
    {
        PolygonShapeData data = ObjectConverter.<PolygonShapeData>as(shapeData, PolygonShapeData.class);
        if (data == null)
            throw new InvalidOperationException();
        BoundingBox bbox = CssValueConverter.parseRectangle
                (data.getX(), data.getY(), data.getWidth(), data.getHeight()).copy();

        AutoShape shape = (AutoShape)shapes.addAutoShape
                (1, bbox.getX(), bbox.getY(),
                        bbox.getWidth(), bbox.getHeight(), true);

        CustomGeometryLoader.loadPolygonGeometry(shape, data);

        applyLinkedText(shape, data.getGraphicStyleName(), context);
        applyHiddenState(shape, data.getDisplayStyleName(), context);

        registerShape
                (data.getId(), shape, context);

        return shape;
    }

    /**
     * Thin wrapper that passes null and 0 for the two extra loadParagraphs arguments; every
     * paragraph list in this class is loaded through it.
     */
    public static void loadParagraphList(TextFrame textFrame,
                                         PropertiesProviderContext shapeContext, IGenericList<
                                             DataItem> list, OdpStylesDeserializationContext context, TextStyleReference style)
    {
        TextDeserializer.loadParagraphs(textFrame, shapeContext, list, null, 0, context, style);
    }

    /**
     * Applies the frame properties, looks up the list style by the element's style name, with null
     * when absent, and loads header paragraphs before handing the items to ListDeserializer, so
     * the header paragraphs come first in the frame. A null context or element throws
     * ArgumentNullException.
     */
    private static void loadListElement
        (TextFrame textFrame, PropertiesProviderContext shapeContext,
            ListElementData listElement, OdpStylesDeserializationContext context,
            int listContext, TextStyleReference style)
    {
        if (shapeContext == null)
            throw new ArgumentNullException("propertiesProviderContext");
        if (listElement == null)
            throw new ArgumentNullException("listElementData");

        TextDeserializer.applyTextFrameProperties(textFrame, shapeContext, context);

        ListStyleData listStyle = context.getListStyles
            ().containsKey(listElement.getStyleName()) ?
                (ListStyleData)context.getListStyles().get_Item(listElement.getStyleName()) : null;

        if (listElement.getListHeader() != null)
            loadListParagraphs
                (textFrame,
                listElement, listStyle, context, style);

        ListDeserializer.loadListItems
            (textFrame, shapeContext, listElement,
                listStyle, listContext, context, style);
    }

    /**
     * Loads each "p" child of the list header as its own paragraph at list level 1, with bullet
     * type 1 and a space as bullet character. A header without paragraphs adds nothing, and a
     * missing header throws, so callers check it first as loadListElement does.
     */
    public static void loadListParagraphs
        (TextFrame textFrame,
         ListElementData itemData,
         ListStyleData listStyle, OdpStylesDeserializationContext context, TextStyleReference style)
    {
        if (textFrame == null)
            throw new ArgumentNullException("textFrame");
        if (itemData == null)
            throw new ArgumentNullException("listElement");
        if (itemData.getListHeader() == null)
            throw new InvalidOperationException();

        Object [] paragraphItems = CssValueConverter.
            getNamedObjects("p", itemData.getListHeader().getContents());
        ParagraphData [] paragraphs =
            new ParagraphData [paragraphItems.length];
        // The typed copy makes a non-ParagraphData entry fail here with ClassCastException; a null
        // entry passes the cast and is rejected by the loop below.
        for (int i = 0; i < paragraphItems.length; i++)
            paragraphs[i] = (ParagraphData)paragraphItems[i];

        for (ParagraphData data : paragraphs)
        {
            if (data == null)
                throw new InvalidOperationException();

            Paragraph pargraph =
                    TextDeserializer.loadParagraph(textFrame, data, listStyle, context, style);
            TextDeserializer.applyListLevel
                    (pargraph, listStyle, 1, context);

            // The bullet settings are written after applyListLevel, so these are the last bullet
            // values this method gives each header paragraph.
            pargraph.getParagraphFormat().getBullet().setType((byte)1);
            pargraph.getParagraphFormat().getBullet().setChar(' ');
        }
    }

    /**
     * Applies the text styles only when the text style name is non-blank; loadShapeText calls it
     * only for presentation class 2.
     */
    public static void applyShapeStyle(AutoShape shape,
                                       PropertiesProviderContext propertyContext, OdpStylesDeserializationContext context)
    {
        if (CssValueConverter.hasText(propertyContext.getTextStyleName()))
            GraphicStyleApplier.applyTextStyles(shape, propertyContext, context);
    }

    /**
     * Blank style names are ignored; otherwise the named style is handed to
     * GraphicStyleApplier.applyStyle for the shape.
     */
    public static void applyLinkedText
       (AutoShape targetShape, String styleName,
           OdpStylesDeserializationContext context)
    {
        if (CssValueConverter.hasText(styleName))
            GraphicStyleApplier.applyStyle
                (targetShape, styleName, context);
    }

    /**
     * Same blank-name rule as applyLinkedText, but goes through applyPictureStyle, which also
     * receives the image data.
     */
    public static void applyPictureLink
        (PictureFrame targetPicture,
         ImageData data, String styleName,
         OdpStylesDeserializationContext context)
    {
        if (CssValueConverter.hasText(styleName))
            GraphicStyleApplier.applyPictureStyle
                (targetPicture, data, styleName, context);
    }

    /**
     * Hides the shape only when the name is non-blank, exists among the graphic styles and that
     * style's display value is 4. It never sets hidden to false, so a shape already hidden stays
     * hidden.
     */
    public static void applyHiddenState
        (IShape shape, String styleName,
            OdpStylesDeserializationContext context)
    {
        if (CssValueConverter.hasText(styleName) &&
           context.getStyles().getGraphicStyles().containsKey(styleName) &&
           ((StyleData)context.getStyles().getGraphicStyles().get_Item(styleName)).getDisplay() == 4)
            shape.setHidden(true);
    }

    /**
     * For frames whose presentation class isStandardType accepts, maps the class to a placeholder
     * type, fills text defaults, assigns a placeholder index and records the shape by class.
     * Numbering lives in the context's placeholder state, so it runs across all frames that share
     * the context.
     */
    private static void applyPlaceholder
        (FrameData data, Shape shape,
            OdpStylesDeserializationContext context)
    {
        if (!isStandardType(data))
            return;

        // The type comes straight from the class-to-type table with no presence check.
        byte type = OdpPlaceholderTypes.placeholderTypes.get_Item
            (data.getPresentationClass());

        // For auto shapes with type 0 or 3, anchoring and paragraph alignment that are still -1
        // are set to 1; values already set by styles or loaded text are kept.
        if (ObjectConverter.is(shape, AutoShape.class)
           && (type == 0 ||
                type == 3))
        {
            TextFrame textFrame =
                ((AutoShape)shape).getTextFrameInternal();
            if (textFrame != null)
            {
                if (textFrame.getTextFrameFormat().getAnchoringType() == -1)
                    textFrame.getTextFrameFormat().setAnchoringType((byte)1);
                Iterator iterator = textFrame.getParagraphs().iterator();
                try
                {
                    while (iterator.hasNext())
                    {
                        Paragraph pargraph = (Paragraph)iterator.next();
                        if (pargraph.getParagraphFormat().getAlignment() == -1)
                            pargraph.getParagraphFormat().setAlignment(1);
                    }
                }
                finally
                {
                    if (ObjectConverter.isInstance(iterator, IDisposable.class))
                        ((IDisposable)iterator).dispose();
                }
            }
        }

        // Header and footer types are not reserved in the placeholder state; every other type is.
        if (!BaseSlideHeaderFooterManager.isHeaderFooterType(type))
            context.getPlaceholderState().reserveType(type);
        // The current next index is used for this shape and then raised by one, so with next index
        // 3 this shape gets 3 and the following placeholder frame gets 4.
        long longIndex = context.getPlaceholderState().getNextIndex();

        // The Placeholder object supplies the orientation, size, type and custom-prompt values to
        // setPlaceholder; the index is passed as longIndex directly.
        Placeholder placeholder =
                new Placeholder((byte)0, (byte)0,
                        type, longIndex,
                        false);

        shape.setPlaceholder
                (placeholder.getOrientation(),
                        placeholder.getSize(),
                        placeholder.getType(),
                        longIndex,
                        placeholder.hasCustomPrompt
                                ());

        context.getPlaceholderState().setNextIndex(context.getPlaceholderState().getNextIndex() + 1L);

        // The shape is recorded in the placeholder state under its presentation class.
        context.getPlaceholderState().getShapesByClass().set_Item
            (data.getPresentationClass(), shape);
    }

    /**
     * Blank ids are skipped, so only shapes with an id can be found later through the registry.
     */
    private static void registerShape(String shapeId, Shape shape, OdpStylesDeserializationContext context)
    {
        if (CssValueConverter.hasText(shapeId))
            context.getShapeRegistry().addItem
                    (shapeId, shape);
    }

    /**
     * Presentation classes 0 and 0x0b (11) get no placeholder; every other class does.
     */
    private static boolean isStandardType(FrameData data)
    {
        return data.getPresentationClass() != 0 &&
                data.getPresentationClass() != 0x0b;
    }

    /**
     * Returns the data of the first item that is a TextBoxData, stopping the scan there, or null
     * when the contents are empty or none matches.
     */
    public static TextBoxData findFirstListInfo
        (IGenericEnumerable<DataItem> contents)
    {
        TextBoxData list = null;
        Iterator iterator = contents.iterator();
        try
        {
            while (iterator.hasNext())
            {
                if ((list = ObjectConverter.<TextBoxData>as
                        (((DataItem)iterator.next()).getData(), TextBoxData.class)) != null)
                    break;
            }
        }
        finally
        {
            if (ObjectConverter.isInstance(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }

        return list;
    }

    /**
     * Base for the entries in shapeLoaders. Each anonymous subclass below forwards load to one
     * static method of this class and returns a fixed identifier string from getDelegateId.
     */
    private static abstract class ShapeLoader extends DelegateBase
    {
        public abstract Shape load(ShapeCollection shapes, Object shapeData, OdpStylesDeserializationContext context);
    }

    /**
     * Registers eleven loaders keyed by element name. Supporting another element means adding an
     * entry here that forwards to a static method with the same three parameters. The "ellipse"
     * and "circle" keys map to different methods that build the same shape type.
     */
    static
    {
        shapeLoaders.set_Item("rect",
            new ShapeLoader()
            {
                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.OdpSerialization.PartParser.ShapeOdpDeserialization.LoadRectShape(Aspose.Slides.ShapeCollection,System.Object,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext)";
                }

                @Override
                public Shape load(ShapeCollection shapes, Object shapeData, OdpStylesDeserializationContext context)
                {
                    return loadRectShape(shapes, shapeData, context);
                }
            });

        shapeLoaders.set_Item("ellipse",
            new ShapeLoader()
            {
                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.OdpSerialization.PartParser.ShapeOdpDeserialization.LoadEllipseShape(Aspose.Slides.ShapeCollection,System.Object,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext)";
                }

                @Override
                public Shape load(ShapeCollection shapes, Object shapeData, OdpStylesDeserializationContext context)
                {
                    return loadEllipseShape(shapes, shapeData, context);
                }
            });

        shapeLoaders.set_Item("circle",
            new ShapeLoader()
            {
                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.OdpSerialization.PartParser.ShapeOdpDeserialization.LoadCircleShape(Aspose.Slides.ShapeCollection,System.Object,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext)";
                }

                @Override
                public Shape load(ShapeCollection shapes, Object shapeData, OdpStylesDeserializationContext context)
                {
                    return loadCircleShape(shapes, shapeData, context);
                }
            });

        // Frames are the only entries whose loader picks among several kinds of result, from
        // tables and charts to pictures and text boxes.
        shapeLoaders.set_Item("frame",
            new ShapeLoader()
            {
                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.OdpSerialization.PartParser.ShapeOdpDeserialization.LoadFrameShape(Aspose.Slides.ShapeCollection,System.Object,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext)";
                }

                @Override
                public Shape load(ShapeCollection shapes, Object shapeData, OdpStylesDeserializationContext context)
                {
                    return loadFrameShape(shapes, shapeData, context);
                }
            });

        shapeLoaders.set_Item("line",
            new ShapeLoader()
            {
                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.OdpSerialization.PartParser.ShapeOdpDeserialization.LoadLineShape(Aspose.Slides.ShapeCollection,System.Object,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext)";
                }

                @Override
                public Shape load(ShapeCollection shapes, Object shapeData, OdpStylesDeserializationContext context)
                {
                    return loadLineShape(shapes, shapeData, context);
                }
            });

        shapeLoaders.set_Item("path",
            new ShapeLoader()
            {
                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.OdpSerialization.PartParser.ShapeOdpDeserialization.LoadPathShape(Aspose.Slides.ShapeCollection,System.Object,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext)";
                }

                @Override
                public Shape load(ShapeCollection shapes, Object shapeData, OdpStylesDeserializationContext context)
                {
                    return loadPathShape(shapes, shapeData, context);
                }
            });

        shapeLoaders.set_Item("polygon",
            new ShapeLoader()
            {
                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.OdpSerialization.PartParser.ShapeOdpDeserialization.LoadPolygonShape(Aspose.Slides.ShapeCollection,System.Object,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext)";
                }

                @Override
                public Shape load(ShapeCollection shapes, Object shapeData, OdpStylesDeserializationContext context)
                {
                    return loadPolygonShape(shapes, shapeData, context);
                }
            });

        shapeLoaders.set_Item("custom-shape",
            new ShapeLoader()
            {
                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.OdpSerialization.PartParser.ShapeOdpDeserialization.LoadCustomShape(Aspose.Slides.ShapeCollection,System.Object,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext)";
                }

                @Override
                public Shape load(ShapeCollection shapes, Object shapeData, OdpStylesDeserializationContext context)
                {
                    return loadCustomShape(shapes, shapeData, context);
                }
            });

        shapeLoaders.set_Item("connector",
            new ShapeLoader()
            {
                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.OdpSerialization.PartParser.ShapeOdpDeserialization.LoadConnectorShape(Aspose.Slides.ShapeCollection,System.Object,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext)";
                }

                @Override
                public Shape load(ShapeCollection shapes, Object shapeData, OdpStylesDeserializationContext context)
                {
                    return loadConnectorShape(shapes, shapeData, context);
                }
            });

        // Group elements go to loadGroupShape, which calls loadShape again for each child element.
        shapeLoaders.set_Item("g",
            new ShapeLoader()
            {
                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.OdpSerialization.PartParser.ShapeOdpDeserialization.LoadGroupShape(Aspose.Slides.ShapeCollection,System.Object,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext)";
                }

                @Override
                public Shape load(ShapeCollection shapes, Object shapeData, OdpStylesDeserializationContext context)
                {
                    return loadGroupShape(shapes, shapeData, context);
                }
            });

        // The only key with a prefix; it maps to loadTableShape, which reads the data as polygon
        // shape data.
        shapeLoaders.set_Item("table:table",
            new ShapeLoader()
            {
                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.OdpSerialization.PartParser.ShapeOdpDeserialization.LoadTable(Aspose.Slides.ShapeCollection,System.Object,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext)";
                }

                @Override
                public Shape load(ShapeCollection shapes, Object shapeData, OdpStylesDeserializationContext context)
                {
                    return loadTableShape(shapes, shapeData, context);
                }
            });
    }
}
