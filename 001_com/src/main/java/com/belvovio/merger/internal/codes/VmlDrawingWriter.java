/*
 * Reads the legacy vector-markup drawing part of a slide into slide objects and writes such a part
 * back out. On reading, processSlideShapes walks the XML reader and hands each shape element to
 * processShapeEntry. That method matches the element to a loaded slide component by id, spid or a
 * short spid and fills in the component's frame, fill and picture, or creates a new picture frame
 * or geometry shape for an unmatched element. Group elements become LegacyDiagram contents whose
 * text data bytes come from the source part's relationships, and they are laid out once all
 * diagrams are known. On writing, writeDrawing emits one root element, a shared picture shape type
 * written on demand, and one shape or group per numbered component, creating text parts and
 * relationships for diagrams. The shapeIds cache is cleared at the start of each
 * processSlideShapes call and built lazily from the drawing part.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.codes.Collections.Generic.KeyValuePair;
import com.belvovio.merger.internal.codes.Collections.Generic.List;
import com.belvovio.merger.internal.codes.internal.a9.PackagePart;
import com.belvovio.merger.internal.codes.internal.a9.PackageItemRef;
import com.belvovio.merger.internal.codes.internal.a9.PartCreateOptions;
import com.belvovio.merger.internal.codes.internal.a9.PackageWriter;
import com.belvovio.merger.internal.codes.internal.cg.NameIndexMap;
import com.belvovio.merger.internal.codes.internal.cg.ObjectConverter;
import com.belvovio.merger.internal.codes.internal.m8.MemoryStream2;
import com.belvovio.merger.internal.codes.internal.model.DataItem;
import com.belvovio.merger.internal.codes.internal.model.DiagramShapeReader;
import com.belvovio.merger.internal.codes.internal.model.VmlContainer;
import com.belvovio.merger.internal.codes.internal.model.VmlFormulas;
import com.belvovio.merger.internal.codes.internal.model.VmlLock;
import com.belvovio.merger.internal.codes.internal.model.VmlOleRelation;
import com.belvovio.merger.internal.codes.internal.model.VmlPath;
import com.belvovio.merger.internal.codes.internal.model.VmlRecolorEntry;
import com.belvovio.merger.internal.codes.internal.model.VmlRecolorInfo;
import com.belvovio.merger.internal.codes.internal.model.VmlShapeNode;
import com.belvovio.merger.internal.codes.internal.p8.VmlShapeType;
import com.belvovio.merger.internal.codes.internal.model.VmlStroke;
import com.belvovio.merger.internal.codes.internal.model.VmlTextData;
import com.belvovio.merger.internal.codes.internal.v3.BoundingBox;
import com.belvovio.merger.internal.codes.internal.vl.ExceptionLogger;
import com.belvovio.merger.internal.codes.internal.vl.VmlWriterContext;
import com.belvovio.merger.internal.codes.ms.System.IDisposable;
import com.belvovio.merger.internal.codes.ms.System.NumericHelper;
import com.belvovio.merger.internal.codes.ms.System.StringHelper;
import com.belvovio.merger.internal.codes.ms.System.Xml.XmlDocument;
import com.belvovio.merger.internal.codes.ms.System.Xml.XmlElement;
import com.belvovio.merger.internal.codes.ms.System.Xml.XmlNode;

import java.util.Iterator;

class VmlDrawingWriter extends XmlPartWriter {
    /**
     * Tag names are looked up by position: indexOf yields 0 to 4 for these names in this order,
     * and the switch in processSlideShapes relies on that order; any other name falls to the
     * default branch.
     */
    private static final NameIndexMap shapeTagNames = new NameIndexMap("shapelayout", "shapetype", "shape", "xml",
            "group");
    /**
     * Holds the spid values found anywhere in the slide's drawing part, used as a key-only set
     * where each key maps to itself; null until first needed within a processSlideShapes call.
     */
    private Dictionary<String, String> shapeIds;

    final void processSlideShapes(IBaseSlide baseSlide, SlideWriteContext slideWriteContext) {
        // shapeIds is cleared so that a map built from a previous slide's drawing part is never
        // reused for this one.
        reset();
        shapeIds = null;
        List<LegacyDiagram> legacyDiagrams = new List<LegacyDiagram>();
        // drawRect is true only right after skipNode, telling the loop condition not to read
        // again.
        boolean drawRect = false;
        // After a skipped node the reader already stands on the next one, so no read is needed
        while ((drawRect && !reader().isEof()) || reader().read()) {
            drawRect = false;
            // Only nodes of type 1 are dispatched; any other node type is passed over by the next
            // read.
            if (reader().getNodeType() != 1) {
                continue;
            }

            switch (shapeTagNames.indexOf(reader().getLocalName())) {
                case 0:
                case 1:
                    // We skip shape layout and shape type definitions
                    reader().skipNode();
                    drawRect = true;
                    break;
                case 2:
                    processShapeEntry(baseSlide, slideWriteContext);
                    break;
                // The root element is neither skipped nor parsed, so the loop goes on to read the
                // nodes inside it.
                case 3:
                    break;
                case 4:
                    // readLegacyDiagram returns null when the group's id and spid match no
                    // LegacyDiagram component, and then nothing is kept for that group.
                    LegacyDiagram legacyDiagram = readLegacyDiagram(slideWriteContext);
                    if (legacyDiagram != null) {
                        legacyDiagrams.addItem(legacyDiagram);
                    }

                    break;
                default:
                    reader().skipNode();
                    drawRect = true;
                    break;
            }
        }

        // The ids of every diagram are gathered before any layout, so each layout call below sees
        // the full set and not just the diagrams read before it.
        List<String> shapeIdentifiers = new List<String>();
        {
            Iterator<LegacyDiagram> tempVar = legacyDiagrams.iterator();
            try {
                while (tempVar.hasNext()) {
                    LegacyDiagram legacyDiagram = tempVar.next();
                    shapeIdentifiers.addItem(legacyDiagram.getContents().getShapeNode().getId());
                }
            } finally {
                if (ObjectConverter.isInstanceOf(tempVar, IDisposable.class)) {
                    ((IDisposable) tempVar).dispose();
                }
            }
        }


        {
            Iterator<LegacyDiagram> tempVar2 = legacyDiagrams.iterator();
            try {
                while (tempVar2.hasNext()) {
                    LegacyDiagram legacyDiagram = tempVar2.next();
                    DiagramLayoutHelper.layout(legacyDiagram.getGroupShape(), legacyDiagram.getContents().getShapeNode().getId(),
                            shapeIdentifiers, slideWriteContext.getSourcePart());
                    // After layout the child coordinate space is set to the group's own bounds;
                    // e.g. bounds at (10, 20) sized 300 by 150 give child offset (10, 20) and
                    // child extent (300, 150).
                    BoundingBox диапазон = legacyDiagram.getGroupShape().getTransform().getBounds();
                    legacyDiagram.getGroupShape().setChildOffset(new RectangleF2(диапазон.getX(), диапазон.getY()));
                    legacyDiagram.getGroupShape().setChildExtent(new RectangleF2(диапазон.getWidth(), диапазон.getHeight()));
                }
            } finally {
                if (ObjectConverter.isInstanceOf(tempVar2, IDisposable.class)) {
                    ((IDisposable) tempVar2).dispose();
                }
            }
        }

        finish();
    }

    public VmlDrawingWriter(PackagePart формаPart, PresentationContext context) {
        super(формаPart, context);
    }

    public VmlDrawingWriter(PackagePart формаPart, PptxExportContext exportContext) {
        super(формаPart, exportContext);
    }

    /**
     * The component is looked up first by id, then by spid, then by the short form of spid. If
     * none matches and the id, spid or short id appears as an spid in the drawing part, the
     * element is left alone because that shape is described there. A runtime failure is logged and
     * loses only this element.
     */
    private void processShapeEntry(IBaseSlide baseSlide, SlideWriteContext slideWriteContext) {
        VmlShapeNode slideNode = new VmlShapeNode(reader());
        {
            try {
                String formaId = slideNode.getId();
                if (formaId == null) {
                    formaId = "";
                }

                // primaryId keeps the id, while formaId is reused for the spid from here on.
                String primaryId = formaId;
                String clientThunk = slideNode.getSpid();
                if (clientThunk == null) {
                    clientThunk = "";
                }

                formaId = clientThunk;
                String shortId = null;
                ISlideComponent вколлекции = null;
                // Empty ids are never looked up, so a missing attribute cannot match a component
                // stored under the empty key.
                if (!"".equals(primaryId)) {
                    ISlideComponent[] tempVar = new ISlideComponent[1];
                    slideWriteContext.getComponentsById().tryGetValue(primaryId, tempVar);
                    вколлекции = tempVar[0];
                }

                if (вколлекции == null && !"".equals(formaId)) {
                    ISlideComponent[] tempVar2 = new ISlideComponent[1];
                    slideWriteContext.getComponentsById().tryGetValue(formaId, tempVar2);
                    вколлекции = tempVar2[0];
                    // Ids of the form _x<digits>_s<rest>: retry with the part after "_s"
                    if (вколлекции == null && StringHelper.startsWith(formaId, "_x")) {
                        // Example: for "_x12_s7" the loop stops at index 4 on '_', index 5 is 's',
                        // and the lookup uses "7". The length check rejects a spid that ends right
                        // after "_s".
                        int yi = 2;
                        while (yi < formaId.length() && formaId.charAt(yi) >= '0' && formaId.charAt(yi) <= '9') {
                            ++yi;
                        }

                        if (yi + 2 != formaId.length() && formaId.charAt(yi) == '_' && formaId.charAt(yi + 1) == 's') {
                            String source = formaId;
                            int start = yi + 2;
                            shortId = StringHelper.substring(source, start);
                            ISlideComponent[] tempVar3 = new ISlideComponent[1];
                            slideWriteContext.getComponentsById().tryGetValue(shortId, tempVar3);
                            вколлекции = tempVar3[0];
                        }
                    }
                }

                // The flag stays true when a component was found or when both ids are empty, so
                // such elements are always written.
                boolean нельзяСоздать = true;
                if (вколлекции == null && (!"".equals(primaryId) || !"".equals(formaId))) {
                    if (shapeIds == null) {
                        // The map is built at most once per slide, and only when some shape fails
                        // to match, because building it loads and walks the whole drawing part.
                        shapeIds = buildShapeIdMap(slideWriteContext.getDrawingPart());
                    }

                    // Writing is suppressed if any of the id, the spid or the short id is an spid
                    // in the drawing part; shortId is checked only when the retry above computed
                    // it.
                    нельзяСоздать = !shapeIds.containsKey(primaryId) && !shapeIds.containsKey(formaId) && (shortId == null || !shapeIds.containsKey(shortId));
                }

                if (нельзяСоздать) {
                    // A null match or any IShape goes to writePictureShape; every other matched
                    // component is cast to IControl.
                    if (вколлекции == null || ObjectConverter.is(вколлекции, IShape.class)) {
                        writePictureShape(baseSlide, (IShape) вколлекции,
                                slideNode, getPresentationContext());
                    } else {
                        writeControlShape((IControl) вколлекции, slideNode, getPresentationContext());
                    }
                }
            } catch (RuntimeException runtimeException) {
                ExceptionLogger.log(runtimeException);
            }
        }
    }

    /**
     * With no matching shape, adds a new shape to the slide: a picture frame when an image can be
     * read, otherwise a geometry shape. Elements carrying a ClientData item create nothing. For an
     * OLE object frame it fills in the frame, fill, line, substitute picture and recolor info, and
     * it leaves every other shape unchanged.
     */
    private static void writePictureShape(IBaseSlide baseSlide, IShape shape, VmlShapeNode shapeNode, PresentationContext context) {
        if (shape == null) {
            {
                Iterator<DataItem> tempVar = shapeNode.getItems().iterator();
                try {
                    while (tempVar.hasNext()) {
                        DataItem di = tempVar.next();
                        if ("ClientData".equals(di.getName())) {
                            return;
                        }
                    }
                } finally {
                    if (ObjectConverter.isInstanceOf(tempVar, IDisposable.class)) {
                        ((IDisposable) tempVar).dispose();
                    }
                }
            }

            ShapeCollection shapes = (ShapeCollection) baseSlide.getShapes();
            boolean isInserted = false;
            boolean[] tempVar2 = new boolean[1];
            // readImage sets the flag through the one-element array; when it is set, the new
            // picture frame is moved to position 0 with reorder.
            IPPImage picture = PictureFillWriter.readImage(baseSlide, shapeNode, context, tempVar2);
            isInserted = tempVar2[0];
            if (picture != null) {
                PictureFrame pictureFrame = shapes.createPictureFrame();
                pictureFrame.getPictureFormat().getPicture().setImage(picture);
                pictureFrame.getPictureFormat().setPictureFillMode(1);
                pictureFrame.setShapeType(5);
                if (isInserted) {
                    baseSlide.getShapes().reorder(0, pictureFrame);
                }

                ShapeFrameWriter.readFrame(pictureFrame, shapeNode.getStyle());
                PictureFillWriter.readPictureFormat((PictureFillFormat) pictureFrame.getPictureFormat(), shapeNode);
            } else {
                GeometryShape autoShape = shapes.createGeometryShape();
                autoShape.setShapeType(5);
                // When the new shape has a style, every style index is set to zero.
                IShapeStyle style = autoShape.getShapeStyle();
                if (style != null) {
                    style.setLineStyleIndex(0);
                    style.setFillStyleIndex((short) 0);
                    style.setEffectStyleIndex(0L);
                    style.setFontCollectionIndex((byte) 0);
                }

                ShapeFrameWriter.readFrame(autoShape, shapeNode.getStyle());
                // The first character is dropped, matching the '#' that writeOleObjectShape and
                // writeControlEntry put before the type id; "#_x0000_t75" becomes "_x0000_t75".
                String type = StringHelper.substring(shapeNode.getType(), 1);
                // Elements of the shared picture shape type that yielded no image get fill type 0
                // for both fill and line, instead of having fill and line read from the node.
                if ("_x0000_t75".equals(type)) {
                    autoShape.getFillFormat().setFillType((byte) 0);
                    autoShape.getLineFormat().getFillFormat().setFillType((byte) 0);
                } else {
                    ShapeFillWriter.readFillAndLine(autoShape.getFillFormat(), autoShape.getLineFormat(), shapeNode, context);
                }
            }
        } else if (ObjectConverter.is(shape, IOleObjectFrame.class)) {
            OleObjectFrame oleObject = (OleObjectFrame) shape;
            // The frame is read from the element's style only while its X is NaN, so a position
            // already set is kept.
            if (NumericHelper.isNaN(oleObject.getRawFrame().getX())) {
                ShapeFrameWriter.readFrame(shape, shapeNode.getStyle());
            }

            ShapeFillWriter.readOleFillAndLine(shape.getFillFormat(), shape.getLineFormat(), shapeNode, false, false, context);
            PictureFillWriter.readSubstitutePictureFormat((PictureFillFormat) oleObject.getSubstitutePictureFormat(), shapeNode, context);
            // The recolorinfo element found on the node is stored in the holder, which
            // writeOleObjectShape reads back on export.
            oleObject.getRecolorInfoHolder().setRecolorInfo((VmlRecolorInfo) shapeNode.findElement("recolorinfo"));
        }
    }

    /**
     * Controls take only their frame and substitute picture from the element.
     */
    private static void writeControlShape(IControl iControl, VmlShapeNode shapeNode, PresentationContext context) {
        ShapeFrameWriter.readControlFrame(iControl, shapeNode.getStyle());
        PictureFillWriter.readSubstitutePictureFormat((PictureFillFormat) iControl.getSubstitutePictureFormat(), shapeNode, context);
    }

    /**
     * Loads the whole drawing part into a DOM and collects its spid attributes; the stream is
     * disposed even if loading fails.
     */
    private static Dictionary<String, String> buildShapeIdMap(PackagePart packagePart) {
        XmlDocument xmlDom = new XmlDocument();
        {
            MemoryStream2 buffer = packagePart.openStream();
            try {
                xmlDom.load(buffer);
            } finally {
                if (buffer != null) {
                    buffer.dispose();
                }
            }
        }

        Dictionary<String, String> dictionary = new Dictionary<String, String>();
        collectShapeIds(dictionary, xmlDom.getDocumentElement());
        return dictionary;
    }

    /**
     * Depth-first search: an element with a non-empty spid is recorded and its children are not
     * searched; otherwise each child element is visited. A repeated spid just overwrites its own
     * entry.
     */
    private static void collectShapeIds(Dictionary<String, String> ids, XmlElement xmlElement) {
        String id = xmlElement.getAttribute("spid", "");
        if (!StringHelper.isNullOrEmpty(id)) {
            ids.set_Item(id, id);
        } else {
            {
                Iterator<XmlNode> tempVar = xmlElement.getChildNodes().iterator();
                try {
                    while (tempVar.hasNext()) {
                        XmlNode childNode = tempVar.next();
                        XmlElement xmlElement1 = ObjectConverter.as(childNode, XmlElement.class);
                        if (xmlElement1 != null) {
                            collectShapeIds(ids, xmlElement1);
                        }
                    }
                } finally {
                    if (ObjectConverter.isInstanceOf(tempVar, IDisposable.class)) {
                        ((IDisposable) tempVar).dispose();
                    }
                }
            }
        }
    }

    /**
     * Matches a group element to a LegacyDiagram component by id, then by spid, and returns null
     * when there is no match or the match is another component type. For a match, the
     * reader-backed node becomes the diagram's shape node. Each text data reference in it is
     * resolved against the source part's relationships, and the target's bytes are stored keyed by
     * that reference.
     */
    private LegacyDiagram readLegacyDiagram(SlideWriteContext slideWriteContext) {
        DiagramShapeReader diagramShapeReader = new DiagramShapeReader(reader());
        String id = diagramShapeReader.getId();
        String spid = diagramShapeReader.getSpid();
        ISlideComponent вколлекции = null;
        if (!StringHelper.isNullOrEmpty(id)) {
            ISlideComponent[] tempVar = new ISlideComponent[1];
            slideWriteContext.getComponentsById().tryGetValue(id, tempVar);
            вколлекции = tempVar[0];
        }

        if (вколлекции == null && !StringHelper.isNullOrEmpty(spid)) {
            ISlideComponent[] tempVar2 = new ISlideComponent[1];
            slideWriteContext.getComponentsById().tryGetValue(spid, tempVar2);
            вколлекции = tempVar2[0];
        }

        LegacyDiagram legacyDiagram = ObjectConverter.as(вколлекции, LegacyDiagram.class);
        if (legacyDiagram != null) {
            DiagramContents contents = legacyDiagram.getContents();
            contents.setShapeNode(diagramShapeReader);
            List<VmlTextData> textStreams = new List<VmlTextData>();
            collectTextData(diagramShapeReader, textStreams);
            if (textStreams.size() > 0) {
                {
                    // The candidate relationships are fetched once and scanned linearly for each
                    // text reference; the first one with an equal id wins.
                    PackageItemRef[] textData = slideWriteContext.getSourcePart().getRelationshipTable().findByType(PartCreateOptions.DEFAULT);
                    {
                        Iterator<VmlTextData> tempVar = textStreams.iterator();
                        try {
                            while (tempVar.hasNext()) {
                                VmlTextData textRef = tempVar.next();
                                PackageItemRef item = null;
                                for (PackageItemRef packageItemRef : textData) {
                                    if (StringHelper.areEqual(textRef.getRelationshipId(), packageItemRef.getId())) {
                                        item = packageItemRef;
                                        break;
                                    }
                                }

                                // References without a matching relationship are dropped; each
                                // matched target is marked as used.
                                if (item != null) {
                                    contents.getTextData().addItem(textRef, item.getTarget().getData());
                                    item.getTarget().setUsed(true);
                                }
                            }
                        } finally {
                            if (ObjectConverter.isInstanceOf(tempVar, IDisposable.class)) {
                                ((IDisposable) tempVar).dispose();
                            }
                        }
                    }
                }
            }
        }

        return legacyDiagram;
    }

    /**
     * Collects text data in document order: items named textdata are added, and any other item
     * whose value is a container is searched recursively. A textdata item's own value is not
     * searched further, and the cast expects that value to be a VmlTextData.
     */
    private static void collectTextData(VmlContainer vmlContainer, List<VmlTextData> textStreams) {
        {
            Iterator<DataItem> tempVar = vmlContainer.getItems().iterator();
            try {
                while (tempVar.hasNext()) {
                    DataItem dataItem = tempVar.next();
                    if ("textdata".equals(dataItem.getName())) {
                        textStreams.addItem((VmlTextData) dataItem.getValue());
                    } else if (ObjectConverter.is(dataItem.getValue(), VmlContainer.class)) {
                        collectTextData((VmlContainer) dataItem.getValue(), textStreams);
                    }
                }
            } finally {
                if (ObjectConverter.isInstanceOf(tempVar, IDisposable.class)) {
                    ((IDisposable) tempVar).dispose();
                }
            }
        }
    }

    /**
     * Writes the whole drawing part for one export: a root element declaring the namespace
     * prefixes v, o, xs, r, wvml, x and ppt, then one element per entry of getShapeNumbers in its
     * iteration order. The stream is handed to exportContext before any element is written.
     */
    final void writeDrawing(DrawingExportContext exportContext) {
        beginDocument();
        exportContext.setStream(getStream());
        writer().writeStartElement(null, "xml", null);
        writer().writeAttributeString("xmlns", "v", null, "urn:schemas-microsoft-com:vml");
        writer().writeAttributeString("xmlns", "o", null, "urn:schemas-microsoft-com:office:office");
        writer().writeAttributeString("xmlns", "xs", null, "http://www.w3.org/2001/XMLSchema");
        writer().writeAttributeString("xmlns", "r", null,
                "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        writer().writeAttributeString("xmlns", "wvml", null, "urn:schemas-microsoft-com:office:word");
        writer().writeAttributeString("xmlns", "x", null, "urn:schemas-microsoft-com:office:excel");
        writer().writeAttributeString("xmlns", "ppt", null, "urn:schemas-microsoft-com:office:powerpoint");
        // needShapeType records whether the shared shape type is already written. It goes out
        // once, just before the first OLE object or control, since both reference "#_x0000_t75".
        // Diagram groups do not, so a drawing with only diagrams gets no shapetype element.
        boolean needShapeType = false;
        {
            Iterator<KeyValuePair<ISlideComponent, Integer>> tempVar = exportContext.getShapeNumbers().iterator();
            try {
                while (tempVar.hasNext()) {
                    KeyValuePair<ISlideComponent, Integer> shapeEntry = tempVar.next();
                    ISlideComponent вколлекции = shapeEntry.getKey();
                    Integer shapeNo = shapeEntry.getValue();
                    if (ObjectConverter.is(вколлекции, OleObjectFrame.class)) {
                        if (!needShapeType) {
                            writeShapeTypeTemplate(writer());
                            needShapeType = true;
                        }

                        writeOleObjectShape((OleObjectFrame) вколлекции, shapeNo, writer(), exportContext);
                    } else if (ObjectConverter.is(вколлекции, Control.class)) {
                        if (!needShapeType) {
                            writeShapeTypeTemplate(writer());
                            needShapeType = true;
                        }

                        writeControlEntry((Control) вколлекции, shapeNo, writer(), exportContext);
                    } else if (ObjectConverter.is(вколлекции, LegacyDiagram.class)) {
                        writeDiagramShape((LegacyDiagram) вколлекции, shapeNo, writer(), exportContext);
                    }
                }
            } finally {
                if (ObjectConverter.isInstanceOf(tempVar, IDisposable.class)) {
                    ((IDisposable) tempVar).dispose();
                }
            }
        }

        // Closes the root element opened above before endDocument completes the part.
        writer().writeEndElement();
        endDocument();
    }

    /**
     * Builds the shape element for an OLE object from scratch and writes it as v:shape. It sets an
     * id from the shape number, the shared picture shape type, frame, fill and line, an image, the
     * lock, and recolor info when there is any.
     */
    private static void writeOleObjectShape(OleObjectFrame oleObject, int shapeId, VmlWriterContext drawingWriter, DrawingExportContext exportContext) {
        IPPImage _image;
        VmlShapeNode shapeNode = new VmlShapeNode();
        // D4 pads the number to at least four digits: shape number 7 gives "_x0000_s0007" and
        // 12345 gives "_x0000_s12345".
        shapeNode.setId(StringHelper.format("_x0000_s{0:D4}", new Object[] { shapeId }));
        shapeNode.setType(StringHelper.concat(new String[] { "#", "_x0000_t75" }));
        ShapeFrameWriter.writeFrame(shapeNode, oleObject.getFrame());
        ShapeFillWriter.writeFillAndLine(shapeNode, oleObject.getFillFormat(), oleObject.getLineFormat(), exportContext);
        // If there is no substitute image, the presentation's placeholder image is used. Otherwise
        // an object shown as an icon uses its icon picture, and any other object uses its
        // substitute picture.
        if (oleObject.getSubstitutePictureFormat().getPicture().getImage() == null) {
            _image = ((ImageCollection) exportContext.getDocumentContext().getPresentation().getImages()).getPlaceholderImage();
        } else if (oleObject.isObjectIcon()) {
            _image = oleObject.getIconPictureFormat().getPicture().getImage();
        } else {
            _image = oleObject.getSubstitutePictureFormat().getPicture().getImage();
        }

        PictureFillWriter.writeImage(shapeNode, _image, exportContext);
        GraphicalLockWriter.writeLock(shapeNode, oleObject.getGraphicalObjectLock());
        VmlRecolorInfo recolorInfo = oleObject.getRecolorInfoHolder().getRecolorInfo();
        // Recolor info is written only when it has at least one entry.
        if (recolorInfo != null && recolorInfo.getEntries().length > 0) {
            VmlRecolorInfo vmlRecolorInfo = (VmlRecolorInfo) shapeNode.createItem("recolorinfo").getValue();
            // Types 1 and 3 turn the enabled flag on; other types leave it at its default.
            if (recolorInfo.getType() == 1 || recolorInfo.getType() == 3) {
                vmlRecolorInfo.setEnabled(1);
            }

            // An array length is never negative, so masking it to an unsigned 32-bit value keeps
            // it unchanged; 3 entries give 3.
            vmlRecolorInfo.setEntryCount(recolorInfo.getEntries().length & 0xFFFFFFFFL);
            {
                // Entries are copied in order into new entries, keeping only the from and to
                // colors.
                for (VmlRecolorEntry recolorEntry : recolorInfo.getEntries()) {
                    VmlRecolorEntry vmlRecolorEntry = vmlRecolorInfo.addEntry();
                    vmlRecolorEntry.setFromColor(recolorEntry.getFromColor());
                    vmlRecolorEntry.setToColor(recolorEntry.getToColor());
                }
            }
        }

        shapeNode.write("v", drawingWriter, "shape");
    }

    /**
     * For a control, the id is the control's name and the numbered "_x0000_s" value goes into
     * spid, the reverse of an OLE shape; processShapeEntry tries both attributes when reading.
     */
    private static void writeControlEntry(Control activeX, int shapeId, VmlWriterContext drawingWriter, DrawingExportContext exportContext) {
        VmlShapeNode shapeNode = new VmlShapeNode();
        shapeNode.setId(activeX.getName());
        shapeNode.setSpid(StringHelper.format("_x0000_s{0:D4}", new Object[] { shapeId }));
        shapeNode.setType(StringHelper.concat(new String[] { "#", "_x0000_t75" }));
        ShapeFrameWriter.writeFrame(shapeNode, activeX.getFrame());
        PictureFillWriter.writeImage(shapeNode, activeX.getSubstitutePictureFormat().getPicture().getImage(), exportContext);
        shapeNode.write("v", drawingWriter, "shape");
    }

    /**
     * Writes a diagram back as its stored group node. Each text data blob becomes a new part in
     * the drawings folder, named with the next document-wide diagram text number and related from
     * the drawing part. Each stored OLE relation is added again to the drawing part. The new
     * relationship ids go into the node's references before the node is written, so the group
     * points at parts of this package.
     */
    private static void writeDiagramShape(LegacyDiagram diagram, int shapeId, VmlWriterContext drawingWriter,
            DrawingExportContext exportContext) {
        PackagePart spPart = exportContext.getDrawingPart();
        DiagramContents contents = diagram.getContents();
        PackageWriter packageWriter = exportContext.getDocumentContext().getPackageWriter();
        {
            Iterator<KeyValuePair<VmlTextData, byte[]>> tempVar = contents.getTextData().iterator();
            try {
                while (tempVar.hasNext()) {
                    KeyValuePair<VmlTextData, byte[]> textPart = tempVar.next();
                    PackagePart part = packageWriter.createPart(
                            StringHelper.format("/ppt/drawings/legacyDiagramText{0}.bin",
                                    new Object[] { exportContext.getDocumentContext().nextDiagramTextNumber() }),
                            null, new PartCreateOptions(), textPart.getValue());
                    PackageItemRef targetRel = spPart.getRelationships().add(part);
                    textPart.getKey().setRelationshipId(targetRel.getId());
                }
            } finally {
                if (ObjectConverter.isInstanceOf(tempVar, IDisposable.class)) {
                    ((IDisposable) tempVar).dispose();
                }
            }
        }


        {
            Iterator<KeyValuePair<VmlOleRelation, PackagePart>> tempVar2 = contents.getOleRelations().iterator();
            try {
                while (tempVar2.hasNext()) {
                    KeyValuePair<VmlOleRelation, PackagePart> oleRelation = tempVar2.next();
                    PackageItemRef targetRel = spPart.getRelationships().add(oleRelation.getValue());
                    oleRelation.getKey().setOleRelationshipId(targetRel.getId());
                }
            } finally {
                if (ObjectConverter.isInstanceOf(tempVar2, IDisposable.class)) {
                    ((IDisposable) tempVar2).dispose();
                }
            }
        }

        // The id is replaced with the number-based form so it follows this export's numbering, the
        // same form OLE shapes use.
        contents.getShapeNode().setId(StringHelper.format("_x0000_s{0:D4}", new Object[] { shapeId }));
        contents.getShapeNode().write("v", drawingWriter, "group");
    }

    /**
     * Writes the shared picture shape type with id "_x0000_t75", which OLE and control shapes
     * reference, on a 21600 by 21600 coordinate grid.
     */
    private static void writeShapeTypeTemplate(VmlWriterContext drawingWriter) {
        VmlShapeType shapeType = new VmlShapeType();
        shapeType.setCoordSize("21600,21600");
        shapeType.setId("_x0000_t75");
        shapeType.setSpt(75.0F);
        shapeType.setPreferRelative(1);
        shapeType.setPath("m@4@5l@4@11@9@11@9@5xe");
        shapeType.setFilled(2);
        shapeType.setStroked(2);
        ((VmlStroke) shapeType.createItem("stroke").getValue()).setJoinStyle((byte) 2);
        VmlFormulas formulas = (VmlFormulas) shapeType.createItem("formulas").getValue();
        // Each @n in a later equation or in the path refers to the n-th equation added, counting
        // from zero, so these adds must keep this order; the path uses @4, @5, @9 and @11.
        formulas.getEquations().add("if lineDrawn pixelLineWidth 0");
        formulas.getEquations().add("sum @0 1 0");
        formulas.getEquations().add("sum 0 0 @1");
        formulas.getEquations().add("prod @2 1 2");
        formulas.getEquations().add("prod @3 21600 pixelWidth");
        formulas.getEquations().add("prod @3 21600 pixelHeight");
        formulas.getEquations().add("sum @0 0 1");
        formulas.getEquations().add("prod @6 1 2");
        formulas.getEquations().add("prod @7 21600 pixelWidth");
        formulas.getEquations().add("sum @8 21600 0");
        formulas.getEquations().add("prod @7 21600 pixelHeight");
        formulas.getEquations().add("sum @10 21600 0");
        VmlPath path = (VmlPath) shapeType.createItem("path").getValue();
        path.setExtrusionOk(2);
        path.setGradientShapeOk(1);
        path.setConnectType(2);
        VmlLock vmlLock = (VmlLock) shapeType.createItem("lock").getValue();
        vmlLock.setExt(2);
        vmlLock.setAspectRatio(1);
        shapeType.write("v", drawingWriter, "shapetype");
    }
}
