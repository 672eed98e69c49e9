/*
 * Converts a legacy diagram group into a VML group element for export, and registers diagrams by
 * shape id when they are created from a slide frame. writeDiagram builds the VML group once,
 * caches it on the diagram's legacy data, and then saves the frame and the legacy spid.
 * buildDiagramShape writes the group's coordinate space and a diagram node from stored properties.
 * It writes the first child as an _x0000_t75 shape, then maps each later connector or auto shape
 * to a VML shape, line, rect, roundrect or oval. Each shapetype definition is emitted only once
 * per export context, through the list of names the context holds, and each text box's binary data
 * is stored as a part with a running rId number.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.Collections.Generic.List;
import com.belvovio.merger.internal.codes.internal.common.ObjectConverter;
import com.belvovio.merger.internal.codes.internal.convert.ValueConverter;
import com.belvovio.merger.internal.codes.internal.io.BinaryStreamWriter;
import com.belvovio.merger.internal.codes.internal.io.MemoryStream2;
import com.belvovio.merger.internal.codes.internal.records.ArrayProperty;
import com.belvovio.merger.internal.codes.internal.records.BulletStyleData;
import com.belvovio.merger.internal.codes.internal.records.EffectValue;
import com.belvovio.merger.internal.codes.internal.records.MetroContext;
import com.belvovio.merger.internal.codes.internal.records.ShapeAttributes;
import com.belvovio.merger.internal.codes.internal.text.TextBuilder;
import com.belvovio.merger.internal.codes.internal.model.DiagramShapeReader;
import com.belvovio.merger.internal.codes.internal.vml.GraphicFrameElement;
import com.belvovio.merger.internal.codes.internal.model.ShapeId;
import com.belvovio.merger.internal.codes.internal.model.VmlContainer;
import com.belvovio.merger.internal.codes.internal.vml.VmlDiagram;
import com.belvovio.merger.internal.codes.internal.model.VmlFormulas;
import com.belvovio.merger.internal.codes.internal.vml.VmlHandles;
import com.belvovio.merger.internal.codes.internal.vml.VmlLine;
import com.belvovio.merger.internal.codes.internal.model.VmlLock;
import com.belvovio.merger.internal.codes.internal.vml.VmlOval;
import com.belvovio.merger.internal.codes.internal.model.VmlPath;
import com.belvovio.merger.internal.codes.internal.vml.VmlRect;
import com.belvovio.merger.internal.codes.internal.vml.VmlRoundRect;
import com.belvovio.merger.internal.codes.internal.model.VmlShapeNode;
import com.belvovio.merger.internal.codes.internal.vml.VmlShapeType;
import com.belvovio.merger.internal.codes.internal.model.VmlStroke;
import com.belvovio.merger.internal.codes.internal.vml.VmlTextBox;
import com.belvovio.merger.internal.codes.internal.model.VmlTextData;
import com.belvovio.merger.internal.codes.ms.System.DoubleHelper;
import com.belvovio.merger.internal.codes.ms.System.Int64Helper;
import com.belvovio.merger.internal.codes.ms.System.IntParser;
import com.belvovio.merger.internal.codes.ms.System.StringHelper;
import com.belvovio.merger.internal.codes.ms.System.Xml.XmlValueFormatter;

/**
 * Holds no fields and only static methods, so all shared state flows through the export context
 * (the shapetype name list and shape ids) and the diagram's legacy data (the cached VML group and
 * the text data parts).
 */
class VmlDrawingWriter {
    /**
     * Adds a new diagram to the collection and loads its frame from the slide element. The diagram
     * is registered under its spid only when the drawing properties carry a shape id. A frame
     * without one is still created and returned, but the context cannot look it up by spid.
     */
    public static ILegacyDiagram createDiagram(ShapeCollection shapes, GraphicFrameElement slide, SlideWriteContext slideContext) {
        LegacyDiagram diagram = shapes.addLegacyDiagram();
        GraphicFrameHelper.loadFrame(diagram, slide, slideContext);
        ShapeId shapeId = slide.getNonVisualProperties().getDrawingProperties().getShapeId();
        if (shapeId != null) {
            slideContext.registerDiagram(shapeId.getSpid(), diagram);
        }
        return diagram;
    }

    public static void writeDiagram(LegacyDiagram diagram, GraphicFrameElement slide, DrawingExportContext context) {
        // The VML group is built only when none is cached and drawing data exists. Later writes of
        // the same diagram reuse the cached group, and a diagram with no drawing data is saved
        // without one.
        if (diagram.getLegacyData().getVmlGroup() == null && diagram.getLegacyData().getDrawingData() != null) {
            diagram.getLegacyData().setVmlGroup(buildDiagramShape(diagram, context));
        }
        GraphicFrameHelper.saveFrame(diagram, slide, context.getSlideContext());
        // The legacy spid comes from the id the context assigns to this diagram, not from the
        // group's own id. The D4 format pads it to at least four digits, so an id of 12 becomes
        // _x0000_s0012.
        slide.getNonVisualProperties().getDrawingProperties().getLegacySpid().setValue(StringHelper.format("_x0000_s{0:D4}", new Object[]{Integer.valueOf(context.getDiagramShapeId(diagram))}));
    }

    /**
     * Builds the whole VML group in this order: id, spid and coordinate space; frame; diagram
     * node; and then, only when shape attributes are present, the diagram settings, the _x0000_t75
     * first child and the remaining children. The returned object is what writeDiagram caches on
     * the legacy data.
     */
    private static DiagramShapeReader buildDiagramShape(LegacyDiagram diagram, DrawingExportContext context) {
        DiagramShapeReader diagramShape = new DiagramShapeReader();
        GroupShape shape = diagram.getGroupShape();
        // The child offset and extent are converted to points, then scaled to become coordorigin
        // and coordsize. For example, an offset of (10, 2) gives "127000,25400".
        RectangleF2 frame = shape.getChildOffset().toPointF();
        RectangleF2 frame1 = shape.getChildExtent().toPointF();
        // Id and spid both come from the group's own id, so a group id of 7 yields "_s7" and
        // "_x0000_s0007".
        diagramShape.setId(StringHelper.concat(new String[]{"_s", Int64Helper.toString(shape.getGroupInfo().getId())}));
        diagramShape.setSpid(StringHelper.format("_x0000_s{0:D4}", new Object[]{Long.valueOf(shape.getGroupInfo().getId())}));
        // Points are written as EMUs (12700 per point)
        diagramShape.setCoordOrigin(StringHelper.concat(new String[]{IntParser.toString(ObjectConverter.convertTo(Double.valueOf(frame.x * 12700.0), 14)), ",", IntParser.toString(ObjectConverter.convertTo(Double.valueOf(frame.y * 12700.0), 14))}));
        diagramShape.setCoordSize(StringHelper.concat(new String[]{IntParser.toString(ObjectConverter.convertTo(Double.valueOf(frame1.x * 12700.0), 14)), ",", IntParser.toString(ObjectConverter.convertTo(Double.valueOf(frame1.y * 12700.0), 14))}));
        ShapeFrameWriter.writeFrame(diagramShape, diagram.getFrame());
        VmlDiagram diagramNode = (VmlDiagram) diagramShape.addElement("diagram").getElement();
        diagramNode.setExtensionHandling(2);
        ShapeAttributes attrs = diagram.getGroupShape().getLegacyShape().getShapeAttributes();
        // Everything after this point needs the group's shape attributes. Without them the group
        // keeps only its frame and an empty diagram node: no settings, no drawing data and no
        // child shapes are written.
        if (attrs != null && attrs.getProperties() != null) {
            EffectValue value = ObjectConverter.asType(attrs.getProperties().getProperty(1280), EffectValue.class);
            if (value != null) {
                // Stored values 0 to 6 map to editAs 1 to 7, so a stored 2 becomes editAs 3. Any
                // other value, such as 9 or -1, gives 0, and a missing property leaves editAs
                // unset. The editAs value of 3 is checked again below when straight connectors are
                // written.
                switch ((int) value.getValue()) {
                    case 0:
                        diagramShape.setEditAs(1);
                        break;
                    case 1:
                        diagramShape.setEditAs(2);
                        break;
                    case 2:
                        diagramShape.setEditAs(3);
                        break;
                    case 3:
                        diagramShape.setEditAs(4);
                        break;
                    case 4:
                        diagramShape.setEditAs(5);
                        break;
                    case 5:
                        diagramShape.setEditAs(6);
                        break;
                    case 6:
                        diagramShape.setEditAs(7);
                        break;
                    default:
                        diagramShape.setEditAs(0);
                        break;
                }
            }
            // Each of these properties is optional and is read independently. A missing one leaves
            // the matching diagram setting untouched rather than writing a default.
            EffectValue value2 = ObjectConverter.asType(attrs.getProperties().getProperty(1281), EffectValue.class);
            if (value2 != null) {
                diagramNode.setDiagramStyle((int) value2.getValue());
            }
            EffectValue value3 = ObjectConverter.asType(attrs.getProperties().getProperty(1285), EffectValue.class);
            if (value3 != null) {
                diagramNode.setScaleX((int) value3.getValue());
            }
            EffectValue value4 = ObjectConverter.asType(attrs.getProperties().getProperty(1286), EffectValue.class);
            if (value4 != null) {
                diagramNode.setScaleY((int) value4.getValue());
            }
            EffectValue value5 = ObjectConverter.asType(attrs.getProperties().getProperty(1287), EffectValue.class);
            if (value5 != null) {
                diagramNode.setFontSize((int) value5.getValue());
            }
            // The drawing data is attached whenever attributes exist, whether or not any of the
            // optional properties were found.
            diagramNode.setDrawingData(diagram.getLegacyData().getDrawingData());
            ArrayProperty u = ObjectConverter.asType(attrs.getProperties().getProperty(1288), ArrayProperty.class);
            // Bounds are copied only when the array holds exactly four elements, joined with
            // commas; elements 10, 20, 30, 40 give "10,20,30,40". A missing array, or one of any
            // other length, gives "0,0,0,0".
            if (u != null && ((char) u.getCount()) == 4) {
                String result = StringHelper.empty;
                for (int i = 0; i < ((char) u.getCount()); i++) {
                    // A comma is added only once the result is non-empty, so the first element
                    // gets no leading separator.
                    if (!StringHelper.areEqual(result, StringHelper.empty)) {
                        result = StringHelper.concat(result, ",");
                    }
                    result = StringHelper.append(result, ValueConverter.format(u.getElement(i), 0));
                }
                diagramNode.setConstrainBounds(result);
            } else {
                diagramNode.setConstrainBounds("0,0,0,0");
            }
            // The name list belongs to the context, so a shapetype written for one diagram is not
            // written again for a later diagram in the same export. The local flags only save
            // repeated list lookups within this group.
            List<String> shapeTypeNames = context.getShapeTypeNames();
            boolean hasStraightConnector = false;
            boolean hasElbowConnector = false;
            boolean hasBentConnector = false;
            boolean hasTrapezoid = false;
            boolean hasDonut = false;
            boolean hasCallout = false;
            // The _x0000_t75 definition is ensured before the first child, which is always written
            // as a shape that refers to it.
            addShapeType75(diagramShape, shapeTypeNames);
            // The first child is written as an _x0000_t75 shape whatever its kind. The loop below
            // therefore starts at index 1, so that child is not written a second time.
            Shape firstShape = (Shape) shape.getShapes().get_Item(0);
            VmlShapeNode firstNode = (VmlShapeNode) diagramShape.addElement("shape").getElement();
            firstNode.setId(StringHelper.concat(new String[]{"_s", Int64Helper.toString(firstShape.getShapeInfo().getId())}));
            firstNode.setSpid(StringHelper.format("_x0000_s{0:D4}", new Object[]{Long.valueOf(firstShape.getShapeInfo().getId())}));
            firstNode.setType(StringHelper.concat(new String[]{"#", "_x0000_t75"}));
            writeShapeGeometry(firstNode, firstShape);
            ShapeFillWriter.writeFormats(firstNode, firstShape.getFillFormat(), firstShape.getLineFormat(), diagram.getLegacyData(), context);
            // Running relationship index for the text data parts
            int textDataIndex = 1;
            // Only connectors and auto shapes with a listed shape type produce an element. Other
            // child kinds, and unlisted types, are skipped and leave no trace in the output.
            for (int index = 1; index < shape.getShapes().size(); index++) {
                Shape child = (Shape) shape.getShapes().get_Item(index);
                MetroContext metro = child.getLegacyShape().getMetroContext();
                if (ObjectConverter.isType(child, Connector.class)) {
                    Connector connector = (Connector) child;
                    switch (connector.getShapeType()) {
                        // Straight connectors become a shape using _x0000_t32, unless editAs is 3
                        // (stored value 2). In that case they become a plain line carrying from/to
                        // points, which needs no shapetype.
                        case 1:
                            if (diagramShape.getEditAs() != 3) {
                                if (!hasStraightConnector) {
                                    addShapeType32(diagramShape, shapeTypeNames);
                                    hasStraightConnector = true;
                                }
                                VmlShapeNode node = (VmlShapeNode) diagramShape.addElement("shape").getElement();
                                node.setType(StringHelper.concat(new String[]{"#", "_x0000_t32"}));
                                writeConnectorShape(node, connector, metro, context);
                            } else {
                                writeConnectorLine((VmlLine) diagramShape.addElement("line").getElement(), connector, metro, context);
                            }
                            break;
                        // Shape types 97 and 98 each pull in their own shapetype definition on
                        // first use, then are written like the straight connector shape.
                        case 97:
                            {
                                if (!hasElbowConnector) {
                                    addShapeType33(diagramShape, shapeTypeNames);
                                    hasElbowConnector = true;
                                }
                                VmlShapeNode node2 = (VmlShapeNode) diagramShape.addElement("shape").getElement();
                                node2.setType(StringHelper.concat(new String[]{"#", "_x0000_t33"}));
                                writeConnectorShape(node2, connector, metro, context);
                                break;
                            }
                        case 98:
                            {
                                if (!hasBentConnector) {
                                    addShapeType34(diagramShape, shapeTypeNames);
                                    hasBentConnector = true;
                                }
                                VmlShapeNode node3 = (VmlShapeNode) diagramShape.addElement("shape").getElement();
                                node3.setType(StringHelper.concat(new String[]{"#", "_x0000_t34"}));
                                writeConnectorShape(node3, connector, metro, context);
                                break;
                            }
                        default:
                            break;
                    }
                } else if (ObjectConverter.isType(child, AutoShape.class)) {
                    AutoShape autoShape = (AutoShape) child;
                    switch (autoShape.getShapeType()) {
                        case 0:
                            // Type 0 is written only when the shape record's instance is 8. It
                            // then uses _x0000_t8; any other type-0 shape, or one without a shape
                            // record, is skipped.
                            if (child.getLegacyShape().getShapeRecord() != null && child.getLegacyShape().getShapeRecord().getRecordInstance() == 8) {
                                if (!hasTrapezoid) {
                                    addShapeType8(diagramShape, shapeTypeNames);
                                    hasTrapezoid = true;
                                }
                                VmlShapeNode node4 = (VmlShapeNode) diagramShape.addElement("shape").getElement();
                                node4.setType(StringHelper.concat(new String[]{"#", "_x0000_t8"}));
                                // The running text index is passed in a one-element array so
                                // writeShapeNode can advance it. It is copied back so the next
                                // child continues from the new value.
                                int[] relIds = {textDataIndex};
                                writeShapeNode(node4, autoShape, diagram, context, relIds);
                                textDataIndex = relIds[0];
                            }
                            break;
                        // Types 5, 26 and 35 map to the rect, roundrect and oval elements, so they
                        // need no shapetype definition or type attribute.
                        case 5:
                            {
                                VmlRect rect = (VmlRect) diagramShape.addElement("rect").getElement();
                                int[] relIds2 = {textDataIndex};
                                writeShapeNode(rect, autoShape, diagram, context, relIds2);
                                textDataIndex = relIds2[0];
                                break;
                            }
                        case 26:
                            {
                                VmlRoundRect roundRect = (VmlRoundRect) diagramShape.addElement("roundrect").getElement();
                                int[] relIds3 = {textDataIndex};
                                writeShapeNode(roundRect, autoShape, diagram, context, relIds3);
                                textDataIndex = relIds3[0];
                                break;
                            }
                        case 35:
                            {
                                VmlOval oval = (VmlOval) diagramShape.addElement("oval").getElement();
                                int[] relIds4 = {textDataIndex};
                                writeShapeNode(oval, autoShape, diagram, context, relIds4);
                                textDataIndex = relIds4[0];
                                break;
                            }
                        // Types 42 and 106 add the _x0000_t23 and _x0000_t42 definitions on first
                        // use, then follow the same text-index handling as the other auto shapes.
                        case 42:
                            {
                                if (!hasDonut) {
                                    addShapeType23(diagramShape, shapeTypeNames);
                                    hasDonut = true;
                                }
                                VmlShapeNode node5 = (VmlShapeNode) diagramShape.addElement("shape").getElement();
                                node5.setType(StringHelper.concat(new String[]{"#", "_x0000_t23"}));
                                int[] relIds5 = {textDataIndex};
                                writeShapeNode(node5, autoShape, diagram, context, relIds5);
                                textDataIndex = relIds5[0];
                                break;
                            }
                        case 106:
                            {
                                if (!hasCallout) {
                                    addShapeType42(diagramShape, shapeTypeNames);
                                    hasCallout = true;
                                }
                                VmlShapeNode node6 = (VmlShapeNode) diagramShape.addElement("shape").getElement();
                                node6.setType(StringHelper.concat(new String[]{"#", "_x0000_t42"}));
                                int[] relIds6 = {textDataIndex};
                                writeShapeNode(node6, autoShape, diagram, context, relIds6);
                                textDataIndex = relIds6[0];
                                break;
                            }
                        default:
                            break;
                    }
                }
            }
        }
        return diagramShape;
    }

    /**
     * Writes one auto shape into the given container in this order: id and spid, adjustments,
     * style geometry, fill and line formats, diagram layout attributes, and then the text box and
     * text data. relIds[0] is read as the next rId number and advances only when a text part is
     * added, so the rIds stay consecutive across the shapes that carry text.
     */
    private static void writeShapeNode(VmlContainer container, Shape shape, LegacyDiagram diagram, DrawingExportContext context, int[] relIds) {
        container.setId(StringHelper.concat(new String[]{"_s", Int64Helper.toString(shape.getShapeInfo().getId())}));
        container.setSpid(StringHelper.format("_x0000_s{0:D4}", new Object[]{Long.valueOf(shape.getShapeInfo().getId())}));
        MetroContext metro = shape.getLegacyShape().getMetroContext();
        if (metro != null) {
            // Adjust values are stored in properties 327..334
            String t = StringHelper.empty;
            EffectValue value = ObjectConverter.asType(metro.getProperties().getProperty(327), EffectValue.class);
            if (value != null) {
                t = StringHelper.concat(t, StringHelper.concat(new String[]{IntParser.toString((int) value.getValue()), ","}));
            }
            EffectValue value2 = ObjectConverter.asType(metro.getProperties().getProperty(328), EffectValue.class);
            if (value2 != null) {
                t = StringHelper.concat(t, StringHelper.concat(new String[]{IntParser.toString((int) value2.getValue()), ","}));
            }
            EffectValue value3 = ObjectConverter.asType(metro.getProperties().getProperty(329), EffectValue.class);
            if (value3 != null) {
                t = StringHelper.concat(t, StringHelper.concat(new String[]{IntParser.toString((int) value3.getValue()), ","}));
            }
            EffectValue value4 = ObjectConverter.asType(metro.getProperties().getProperty(330), EffectValue.class);
            if (value4 != null) {
                t = StringHelper.concat(t, StringHelper.concat(new String[]{IntParser.toString((int) value4.getValue()), ","}));
            }
            EffectValue value5 = ObjectConverter.asType(metro.getProperties().getProperty(331), EffectValue.class);
            if (value5 != null) {
                t = StringHelper.concat(t, StringHelper.concat(new String[]{IntParser.toString((int) value5.getValue()), ","}));
            }
            EffectValue value6 = ObjectConverter.asType(metro.getProperties().getProperty(332), EffectValue.class);
            if (value6 != null) {
                t = StringHelper.concat(t, StringHelper.concat(new String[]{IntParser.toString((int) value6.getValue()), ","}));
            }
            EffectValue value7 = ObjectConverter.asType(metro.getProperties().getProperty(333), EffectValue.class);
            if (value7 != null) {
                t = StringHelper.concat(t, StringHelper.concat(new String[]{IntParser.toString((int) value7.getValue()), ","}));
            }
            EffectValue value8 = ObjectConverter.asType(metro.getProperties().getProperty(334), EffectValue.class);
            if (value8 != null) {
                t = StringHelper.concat(t, StringHelper.concat(new String[]{IntParser.toString((int) value8.getValue()), ","}));
            }
            // When no adjust property is present, the adjustments attribute is not set at all.
            if (!StringHelper.areEqual(t, StringHelper.empty)) {
                container.setAdjustments(StringHelper.substring(t, 0, t.length() - 1));
            }
        }
        writeShapeGeometry(container, shape);
        ShapeFillWriter.writeFormats(container, shape.getFillFormat(), shape.getLineFormat(), diagram.getLegacyData(), context);
        ShapeAttributes attrs = shape.getLegacyShape().getShapeAttributes();
        if (attrs != null && attrs.getProperties() != null) {
            // Properties 777 and 778 are optional, and each is copied only when it is stored as an
            // effect value.
            EffectValue value9 = ObjectConverter.asType(attrs.getProperties().getProperty(777), EffectValue.class);
            if (value9 != null) {
                container.setDiagramLayout((int) value9.getValue());
            }
            EffectValue value10 = ObjectConverter.asType(attrs.getProperties().getProperty(778), EffectValue.class);
            if (value10 != null) {
                container.setDiagramNodeKind((int) value10.getValue());
            }
        }
        // A text box with a zero inset and a textdata node are added. The textdata's relationship
        // id uses the current counter, so the first text shape in a group gets rId1.
        if (shape.getLegacyShape().getTextBoxData() != null) {
            ((VmlTextBox) container.addElement("textbox").getElement()).setXml("<v:textbox inset=\"0,0,0,0\"/>");
            VmlTextData textData = (VmlTextData) container.addElement("textdata").getElement();
            textData.setRelationshipId(StringHelper.concat(new String[]{"rId", IntParser.toString(relIds[0])}));
            BulletStyleData bullet = shape.getLegacyShape().getTextBoxData();
            // The header's record type is overwritten on the shape's own text box data object
            // before it is serialised, so the change persists on that object after export.
            bullet.getHeader().setRecordType(4130);
            // The buffer is sized to exactly header size plus data size, so write must produce no
            // more than that many bytes.
            byte[] data = new byte[bullet.getHeaderSize() + bullet.getDataSize()];
            MemoryStream2 stream = new MemoryStream2(data);
            try {
                bullet.write(new BinaryStreamWriter(stream));
            } finally {
                if (stream != null) {
                    stream.dispose();
                }
            }
            // The serialised bytes are stored against this textdata node in the legacy data's text
            // parts, which is how the rId above gets its content.
            diagram.getLegacyData().getTextDataParts().addItem(textData, data);
            // The counter advances only after the part is stored, so the next text-bearing shape
            // receives the next number.
            relIds[0]++;
        }
    }

    /**
     * Writes a connector as a line element. Its style carries only position, rotation and flip,
     * and its placement comes from the from and to points instead of left, top, width and height.
     */
    private static void writeConnectorLine(VmlContainer connector2, Connector shape, MetroContext metroContext, DrawingExportContext context) {
        connector2.setId(StringHelper.concat(new String[]{"_s", Int64Helper.toString(shape.getConnectorInfo().getId())}));
        connector2.setSpid(StringHelper.format("_x0000_s{0:D4}", new Object[]{Long.valueOf(shape.getConnectorInfo().getId())}));
        ShapeTransform geom = shape.getTransform();
        TextBuilder style = new TextBuilder("position:absolute");
        // Rotation is omitted when it is NaN or exactly zero.
        if (!DoubleHelper.isNaN(geom.getRotation()) && geom.getRotation() != 0.0f) {
            style.appendFormat(";rotation:{0}", new Object[]{XmlValueFormatter.toString(geom.getRotation())});
        }
        // Both flags can combine, so flipH and flipV both equal to 1 give ";flip:xy".
        if (geom.getFlipH() == 1 || geom.getFlipV() == 1) {
            style.append(";flip:");
            if (geom.getFlipH() == 1) {
                style.append("x");
            }
            if (geom.getFlipV() == 1) {
                style.append("y");
            }
        }
        connector2.setStyle(style.toString());
        // For example, a position of (10, 20) with an extent of (30, 40) gives from
        // "127000,254000".
        connector2.setFrom(StringHelper.concat(new String[]{XmlValueFormatter.toString(ObjectConverter.convertTo(Double.valueOf(geom.getPosition().x * 12700.0), 14)), ",", XmlValueFormatter.toString(ObjectConverter.convertTo(Double.valueOf(geom.getPosition().y * 12700.0), 14))}));
        // The end point is position plus extent, scaled afterwards; in the same example that gives
        // to "508000,762000".
        RectangleF2 end = RectangleF2.multiply(RectangleF2.add(geom.getPosition(), shape.getExtent()), 12700).toPointF();
        connector2.setTo(StringHelper.concat(new String[]{XmlValueFormatter.toString(ObjectConverter.convertTo(Double.valueOf(end.x), 14)), ",", XmlValueFormatter.toString(ObjectConverter.convertTo(Double.valueOf(end.y), 14))}));
        ShapeFillWriter.writeConnectorFormats(connector2, shape.getFillFormat(), shape.getLineFormat(), context);
    }

    /**
     * Writes a connector as a shape referring to one of the connector shapetypes, with connector
     * type 3. Only adjust properties 327 to 329 are read here, and absent ones are skipped with
     * the same trailing-comma trimming as in writeShapeNode.
     */
    private static void writeConnectorShape(VmlContainer connector2, Connector shape, MetroContext metroContext, DrawingExportContext context) {
        connector2.setId(StringHelper.concat(new String[]{"_s", Int64Helper.toString(shape.getConnectorInfo().getId())}));
        connector2.setSpid(StringHelper.format("_x0000_s{0:D4}", new Object[]{Long.valueOf(shape.getConnectorInfo().getId())}));
        connector2.setConnectorType(3);
        if (metroContext != null) {
            String t = StringHelper.empty;
            EffectValue value = ObjectConverter.asType(metroContext.getProperties().getProperty(327), EffectValue.class);
            if (value != null) {
                t = StringHelper.concat(t, StringHelper.concat(new String[]{IntParser.toString((int) value.getValue()), ","}));
            }
            EffectValue value2 = ObjectConverter.asType(metroContext.getProperties().getProperty(328), EffectValue.class);
            if (value2 != null) {
                t = StringHelper.concat(t, StringHelper.concat(new String[]{IntParser.toString((int) value2.getValue()), ","}));
            }
            EffectValue value3 = ObjectConverter.asType(metroContext.getProperties().getProperty(329), EffectValue.class);
            if (value3 != null) {
                t = StringHelper.concat(t, StringHelper.concat(new String[]{IntParser.toString((int) value3.getValue()), ","}));
            }
            if (!StringHelper.areEqual(t, StringHelper.empty)) {
                connector2.setAdjustments(StringHelper.substring(t, 0, t.length() - 1));
            }
        }
        writeShapeGeometry(connector2, shape);
        ShapeFillWriter.writeConnectorFormats(connector2, shape.getFillFormat(), shape.getLineFormat(), context);
    }

    /**
     * Builds the absolute-position CSS-like style for a shape. Each of left, top, width and height
     * is added only when its value is not NaN. For example, a position of (1, 2) with a size of
     * (3, 4) gives left 12700, top 25400, width 38100 and height 50800.
     */
    private static void writeShapeGeometry(VmlContainer container, Shape shape) {
        ShapeTransform geom = shape.getTransform();
        RectangleF2 size = shape.getExtent().toPointF();
        TextBuilder style = new TextBuilder("position:absolute");
        if (!DoubleHelper.isNaN(geom.getPosition().x)) {
            style.appendFormat(";left:{0}", new Object[]{XmlValueFormatter.toString(ObjectConverter.convertTo(Double.valueOf(geom.getPosition().x * 12700.0), 14))});
        }
        if (!DoubleHelper.isNaN(geom.getPosition().y)) {
            style.appendFormat(";top:{0}", new Object[]{XmlValueFormatter.toString(ObjectConverter.convertTo(Double.valueOf(geom.getPosition().y * 12700.0), 14))});
        }
        if (!DoubleHelper.isNaN(size.x)) {
            style.appendFormat(";width:{0}", new Object[]{XmlValueFormatter.toString(ObjectConverter.convertTo(Double.valueOf(size.x * 12700.0), 14))});
        }
        if (!DoubleHelper.isNaN(size.y)) {
            style.appendFormat(";height:{0}", new Object[]{XmlValueFormatter.toString(ObjectConverter.convertTo(Double.valueOf(size.y * 12700.0), 14))});
        }
        if (!DoubleHelper.isNaN(geom.getRotation()) && geom.getRotation() != 0.0f) {
            style.appendFormat(";rotation:{0}", new Object[]{XmlValueFormatter.toString(geom.getRotation())});
        }
        if (geom.getFlipH() == 1 || geom.getFlipV() == 1) {
            style.append(";flip:");
            if (geom.getFlipH() == 1) {
                style.append("x");
            }
            if (geom.getFlipV() == 1) {
                style.append("y");
            }
        }
        // Text settings apply only to auto shapes that have a text frame. A wrap value of 0 turns
        // wrapping off, anchoring 1 gives middle and 2 gives bottom, and any other anchoring value
        // adds nothing.
        if (ObjectConverter.isType(shape, AutoShape.class) && ((AutoShape) shape).getTextFrame() != null) {
            ITextFrameFormat textFrameFormat = ((AutoShape) shape).getTextFrame().getTextFrameFormat();
            if (textFrameFormat.getWrapText() == 0) {
                style.append(";mso-wrap-style:none");
            }
            switch (textFrameFormat.getAnchoringType()) {
                case 1:
                    style.append(";v-text-anchor:middle");
                    break;
                case 2:
                    style.append(";v-text-anchor:bottom");
                    break;
                default:
                    break;
            }
        }
        container.setStyle(style.toString());
    }

    /**
     * Each addShapeType method checks the context's name list, appends its definition to this
     * group only when the name is missing, and records the name last. That list is the only guard
     * against a duplicate definition.
     */
    private static void addShapeType75(DiagramShapeReader diagramShape, List<String> shapeTypes) {
        if (!shapeTypes.containsItem("_x0000_t75")) {
            VmlShapeType shapeType = (VmlShapeType) diagramShape.addElement("shapetype").getElement();
            shapeType.setCoordSize("21600,21600");
            shapeType.setId("_x0000_t75");
            shapeType.setSpt(75.0f);
            shapeType.setPreferRelative(2);
            shapeType.setPath("m@4@5l@4@11@9@11@9@5xe");
            shapeType.setFilled(2);
            shapeType.setStroked(2);
            ((VmlStroke) shapeType.addElement("stroke").getElement()).setJoinStyle((byte) 2);
            // VML formulas refer to earlier results as @n by position in the list, counting from
            // 0, so these entries must stay in this order; the path above reads @4, @5, @9 and
            // @11.
            VmlFormulas formulas = (VmlFormulas) shapeType.addElement("formulas").getElement();
            formulas.getFormulas().add("if lineDrawn pixelLineWidth 0");
            formulas.getFormulas().add("sum @0 1 0");
            formulas.getFormulas().add("sum 0 0 @1");
            formulas.getFormulas().add("prod @2 1 2");
            formulas.getFormulas().add("prod @3 21600 pixelWidth");
            formulas.getFormulas().add("prod @3 21600 pixelHeight");
            formulas.getFormulas().add("sum @0 0 1");
            formulas.getFormulas().add("prod @6 1 2");
            formulas.getFormulas().add("prod @7 21600 pixelWidth");
            formulas.getFormulas().add("sum @8 21600 0");
            formulas.getFormulas().add("prod @7 21600 pixelHeight");
            formulas.getFormulas().add("sum @10 21600 0");
            VmlPath path = (VmlPath) shapeType.addElement("path").getElement();
            path.setExtrusionOk(2);
            path.setGradientShapeOk(1);
            path.setConnectType(2);
            VmlLock lockNode = (VmlLock) shapeType.addElement("lock").getElement();
            lockNode.setExtensionHandling(2);
            lockNode.setAspectRatio(1);
            shapeTypes.addItem("_x0000_t75");
        }
    }

    /**
     * The straight connector type is a one-dimensional, unfilled path from corner to corner,
     * locked to its shape type.
     */
    private static void addShapeType32(DiagramShapeReader diagramShape, List<String> shapeTypes) {
        if (!shapeTypes.containsItem("_x0000_t32")) {
            VmlShapeType shapeType = (VmlShapeType) diagramShape.addElement("shapetype").getElement();
            shapeType.setCoordSize("21600,21600");
            shapeType.setId("_x0000_t32");
            shapeType.setSpt(32.0f);
            shapeType.setOneD(1);
            shapeType.setPath("m,l21600,21600e");
            shapeType.setFilled(2);
            VmlPath path = (VmlPath) shapeType.addElement("path").getElement();
            path.setArrowOk(1);
            path.setFillOk(2);
            path.setConnectType(1);
            VmlLock lockNode = (VmlLock) shapeType.addElement("lock").getElement();
            lockNode.setExtensionHandling(2);
            lockNode.setShapeType(1);
            shapeTypes.addItem("_x0000_t32");
        }
    }

    private static void addShapeType33(DiagramShapeReader diagramShape, List<String> shapeTypes) {
        if (!shapeTypes.containsItem("_x0000_t33")) {
            VmlShapeType shapeType = (VmlShapeType) diagramShape.addElement("shapetype").getElement();
            shapeType.setCoordSize("21600,21600");
            shapeType.setId("_x0000_t33");
            shapeType.setSpt(33.0f);
            shapeType.setOneD(1);
            shapeType.setPath("m,l21600,r,21600e");
            shapeType.setFilled(2);
            ((VmlStroke) shapeType.addElement("stroke").getElement()).setJoinStyle((byte) 2);
            VmlPath path = (VmlPath) shapeType.addElement("path").getElement();
            path.setArrowOk(1);
            path.setFillOk(2);
            path.setConnectType(1);
            VmlLock lockNode = (VmlLock) shapeType.addElement("lock").getElement();
            lockNode.setExtensionHandling(2);
            lockNode.setShapeType(1);
            shapeTypes.addItem("_x0000_t33");
        }
    }

    private static void addShapeType34(DiagramShapeReader diagramShape, List<String> shapeTypes) {
        if (!shapeTypes.containsItem("_x0000_t34")) {
            VmlShapeType shapeType = (VmlShapeType) diagramShape.addElement("shapetype").getElement();
            shapeType.setCoordSize("21600,21600");
            shapeType.setId("_x0000_t34");
            shapeType.setSpt(34.0f);
            shapeType.setOneD(1);
            shapeType.setAdjustments("10800");
            shapeType.setPath("m,l@0,0@0,21600,21600,21600e");
            shapeType.setFilled(2);
            ((VmlStroke) shapeType.addElement("stroke").getElement()).setJoinStyle((byte) 2);
            VmlFormulas formulas = (VmlFormulas) shapeType.addElement("formulas").getElement();
            formulas.getFormulas().add("val #0");
            VmlPath path = (VmlPath) shapeType.addElement("path").getElement();
            path.setArrowOk(1);
            path.setFillOk(2);
            path.setConnectType(1);
            ((VmlHandles) shapeType.addElement("handles").getElement()).getHandles().addHandle("#0,center");
            VmlLock lockNode = (VmlLock) shapeType.addElement("lock").getElement();
            lockNode.setExtensionHandling(2);
            lockNode.setShapeType(1);
            shapeTypes.addItem("_x0000_t34");
        }
    }

    private static void addShapeType8(DiagramShapeReader diagramShape, List<String> shapeTypes) {
        if (!shapeTypes.containsItem("_x0000_t8")) {
            VmlShapeType shapeType = (VmlShapeType) diagramShape.addElement("shapetype").getElement();
            shapeType.setCoordSize("21600,21600");
            shapeType.setId("_x0000_t8");
            shapeType.setSpt(8.0f);
            shapeType.setAdjustments("5400");
            shapeType.setPath("m0,0l@0,21600@1,21600,21600,0xe");
            ((VmlStroke) shapeType.addElement("stroke").getElement()).setJoinStyle((byte) 2);
            VmlFormulas formulas = (VmlFormulas) shapeType.addElement("formulas").getElement();
            formulas.getFormulas().add("val #0");
            formulas.getFormulas().add("sum width 0 #0");
            formulas.getFormulas().add("prod #0 1 2");
            formulas.getFormulas().add("sum width 0 @2");
            formulas.getFormulas().add("mid #0 width");
            formulas.getFormulas().add("mid @1 0");
            formulas.getFormulas().add("prod height width #0");
            formulas.getFormulas().add("prod @6 1 2");
            formulas.getFormulas().add("sum height 0 @7");
            formulas.getFormulas().add("prod width 1 2");
            formulas.getFormulas().add("sum #0 0 @9");
            formulas.getFormulas().add("if @10 @8 0");
            formulas.getFormulas().add("if @10 @7 height");
            VmlPath path = (VmlPath) shapeType.addElement("path").getElement();
            path.setGradientShapeOk(1);
            path.setConnectType(4);
            path.setConnectLocations("@3,10800;10800,21600;@2,10800;10800,0");
            path.setTextBoxRect("1800,1800,19800,19800;4500,4500,17100,17100;7200,7200,14400,14400");
            VmlHandles handles = (VmlHandles) shapeType.addElement("handles").getElement();
            handles.getHandles().addHandle("#0,bottomRight");
            handles.getHandles().setXRange("0,10800");
            shapeTypes.addItem("_x0000_t8");
        }
    }

    private static void addShapeType23(DiagramShapeReader diagramShape, List<String> shapeTypes) {
        if (!shapeTypes.containsItem("_x0000_t23")) {
            VmlShapeType shapeType = (VmlShapeType) diagramShape.addElement("shapetype").getElement();
            shapeType.setCoordSize("21600,21600");
            shapeType.setId("_x0000_t23");
            shapeType.setSpt(23.0f);
            shapeType.setAdjustments("5400");
            shapeType.setPath("m0,10800qy10800,,21600,10800,10800,21600,,10800xm@0,10800qy10800@2@1,10800,10800@0@0,10800xe");
            VmlFormulas formulas = (VmlFormulas) shapeType.addElement("formulas").getElement();
            formulas.getFormulas().add("val #0");
            formulas.getFormulas().add("sum width 0 #0");
            formulas.getFormulas().add("sum height 0 #0");
            formulas.getFormulas().add("prod @0 2929 10000");
            formulas.getFormulas().add("sum width 0 @3");
            formulas.getFormulas().add("sum height 0 @3");
            VmlPath path = (VmlPath) shapeType.addElement("path").getElement();
            path.setConnectType(4);
            path.setConnectLocations("10800,0;3163,3163;0,10800;3163,18437;10800,21600;18437,18437;21600,10800;18437,3163");
            path.setTextBoxRect("3163,3163,18437,18437");
            VmlHandles handles = (VmlHandles) shapeType.addElement("handles").getElement();
            handles.getHandles().addHandle("#0,center");
            handles.getHandles().setXRange("0,10800");
            shapeTypes.addItem("_x0000_t23");
        }
    }

    private static void addShapeType42(DiagramShapeReader diagramShape, List<String> shapeTypes) {
        if (!shapeTypes.containsItem("_x0000_t42")) {
            VmlShapeType shapeType = (VmlShapeType) diagramShape.addElement("shapetype").getElement();
            shapeType.setCoordSize("21600,21600");
            shapeType.setId("_x0000_t42");
            shapeType.setSpt(42.0f);
            shapeType.setAdjustments("-10080,24300,-3600,4050,-1800,4050");
            shapeType.setPath("m@0@1l@2@3@4@5nfem0,0l21600,,21600,21600,,21600nsxe");
            ((VmlStroke) shapeType.addElement("stroke").getElement()).setJoinStyle((byte) 2);
            VmlFormulas formulas = (VmlFormulas) shapeType.addElement("formulas").getElement();
            formulas.getFormulas().add("val #0");
            formulas.getFormulas().add("val #1");
            formulas.getFormulas().add("val #2");
            formulas.getFormulas().add("val #3");
            formulas.getFormulas().add("val #4");
            formulas.getFormulas().add("val #5");
            VmlPath path = (VmlPath) shapeType.addElement("path").getElement();
            path.setArrowOk(1);
            path.setGradientShapeOk(1);
            path.setExtrusionOk(2);
            path.setConnectType(4);
            path.setConnectLocations("@0,@1;10800,0;10800,21600;0,10800;21600,10800");
            VmlHandles handles = (VmlHandles) shapeType.addElement("handles").getElement();
            handles.getHandles().addHandle("#0,#1");
            handles.getHandles().addHandle("#2,#3");
            handles.getHandles().addHandle("#4,#5");
            shapeTypes.addItem("_x0000_t42");
        }
    }
}
