/*
 * Converts presentation shapes into ODF drawing elements. writeShape checks each shape's runtime
 * class and shape type, then sends it to one writer. That writer creates the child element through
 * the supplied delegate, gives it a new "gr" style from the WriteContext, and fills the style's
 * graphic-properties through writeShapeStyle. Text goes to TextWriter, tables to TableWriter, and
 * OLE, audio and video frames to their own writers; groups and SmartArt call back into writeShape
 * for each child. Every writer shares one WriteContext, which holds the style collection and the
 * export setting that decides whether images are embedded or linked.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.exceptions.NullReferenceException;
import com.belvovio.merger.internal.codes.internal.casting.ObjectConverter;
import com.belvovio.merger.internal.codes.internal.drawing.AffineMatrix;
import com.belvovio.merger.internal.codes.internal.globalization.CultureInfo2;
import com.belvovio.merger.internal.codes.internal.helpers.ExceptionLogger;
import com.belvovio.merger.internal.codes.internal.helpers.TransformFactory;
import com.belvovio.merger.internal.codes.internal.imaging.ImageData;
import com.belvovio.merger.internal.codes.internal.imaging.ImageSourceInfo;
import com.belvovio.merger.internal.codes.internal.odf.ConnectorElement;
import com.belvovio.merger.internal.codes.internal.odf.CustomShapeElement;
import com.belvovio.merger.internal.codes.internal.model.DataItem;
import com.belvovio.merger.internal.codes.internal.odf.ElementNode;
import com.belvovio.merger.internal.codes.internal.odf.EllipseElement;
import com.belvovio.merger.internal.codes.internal.odf.GraphicProperties;
import com.belvovio.merger.internal.codes.internal.odf.GroupElement;
import com.belvovio.merger.internal.codes.internal.odf.ImageElement;
import com.belvovio.merger.internal.codes.internal.odf.LineElement;
import com.belvovio.merger.internal.codes.internal.odf.PathElement;
import com.belvovio.merger.internal.codes.internal.odf.RectangleElement;
import com.belvovio.merger.internal.codes.internal.odf.StyleElement;
import com.belvovio.merger.internal.codes.internal.odf.TableElement;
import com.belvovio.merger.internal.codes.internal.odf.TextBoxElement;
import com.belvovio.merger.internal.codes.internal.primitives.PointF;
import com.belvovio.merger.internal.codes.internal.transform.PointTransformer;
import com.belvovio.merger.internal.codes.ms.System.Base64Converter;
import com.belvovio.merger.internal.codes.ms.System.IDisposable;
import com.belvovio.merger.internal.codes.ms.System.NumericHelper;
import com.belvovio.merger.internal.codes.ms.System.StringHelper;
import com.belvovio.merger.internal.codes.ms.System.UriHelper;
import com.belvovio.merger.internal.codes.ms.System.Xml.IntegerConverter;

import java.util.Iterator;

class ShapeWriter {
    /**
     * Routes one shape to exactly one writer; the branch order matters because the tests overlap.
     * For example, a shape of type 5 that has a text frame fails the first test but passes
     * hasTextOrFill, so it becomes a "frame" with a text box instead of a "rect". Any shape class
     * not matched here is silently skipped, and source only decides where the new element is
     * added.
     */
    public static void writeShape(IShape shape, final DataItem.FillSourceDelegate source, WriteContext context) {
        // SmartArt child shapes take the geometry path even though they are not AutoShape
        // instances; geometryShape falls back to a plain cast when the shape is an AutoShape.
        GeometryShape smartArtShape = (SmartArtShape) ObjectConverter.as(shape, SmartArtShape.class);
        if (ObjectConverter.is(shape, AutoShape.class) || smartArtShape != null) {
            GeometryShape geometryShape = smartArtShape;
            if (geometryShape == null) {
                geometryShape = (GeometryShape) shape;
            }
            // Shape type 5 becomes a plain rect only when it has neither a text frame nor a
            // placeholder; otherwise it is left for the text-box test below.
            if (geometryShape.getShapeType() == 5 && getTextFrame(geometryShape) == null && shape.getPlaceholder() == null) {
                writeRectangle(geometryShape, (RectangleElement) source.createItem("rect").getValue(), context);
            } else if (geometryShape.getShapeType() == 35) {
                writeEllipse(geometryShape, (EllipseElement) source.createItem("ellipse").getValue(), context);
            } else if (hasTextOrFill(geometryShape) && (shape.getPlaceholder() != null || geometryShape.getFillFormat().getFillType() != 2)) {
                writeTextBox(geometryShape, (ElementNode) source.createItem("frame").getValue(), context);
            } else if (geometryShape.getShapeType() == 1) {
                writeLineGeometry(geometryShape, (LineElement) source.createItem("line").getValue(), context);
            } else if (geometryShape.getShapeType() == 0) {
                writeCustomShape(geometryShape, (CustomShapeElement) source.createItem("custom-shape").getValue(), context);
            } else {
                // All remaining shape types are resolved by writeGeometry, which picks between
                // preset, custom-path and converted geometry.
                writeGeometry(geometryShape, source, context);
            }
        } else {
            // Connectors are tested before picture frames and return at once, so each shape
            // produces exactly one element.
            if (ObjectConverter.is(shape, Connector.class)) {
                writeConnector((Connector) shape, (ConnectorElement) source.createItem("connector").getValue(), context);
                return;
            }
            // Picture, audio and video frames all become a "frame" element with the "standard"
            // draw style; audio and video are then handed to MediaFrameSerializer, and the rest go
            // through writePicture, which replaces that style name with a new one.
            if (ObjectConverter.is(shape, IPictureFrame.class)) {
                ElementNode sourceElement = (ElementNode) source.createItem("frame").getValue();
                sourceElement.setDrawStyleName("standard");
                IAudioFrame audioFrame = ObjectConverter.as(shape, IAudioFrame.class);
                if (audioFrame != null) {
                    MediaFrameSerializer.writeAudioFrame(audioFrame, sourceElement, context.getExportContext());
                    return;
                }
                IVideoFrame videoFrame = ObjectConverter.as(shape, IVideoFrame.class);
                if (videoFrame != null) {
                    MediaFrameSerializer.writeVideoFrame(videoFrame, sourceElement, context.getExportContext());
                    return;
                } else {
                    writePicture((PictureFrame) shape, sourceElement, context);
                    return;
                }
            }
            // Tables are wrapped in a frame that carries the style and metadata, and the table
            // element is created as a child of that frame.
            if (ObjectConverter.is(shape, Table.class)) {
                ElementNode sourceElement2 = (ElementNode) source.createItem("frame").getValue();
                sourceElement2.setDrawStyleName(context.createStyle("gr", 9).getName());
                ShapeMetadataWriter.write(shape, sourceElement2);
                writeTable((Table) shape, (TableElement) sourceElement2.createItem("table").getValue(), context);
            } else if (ObjectConverter.is(shape, OleObjectFrame.class)) {
                ElementNode sourceElement3 = (ElementNode) source.createItem("frame").getValue();
                final StyleElement styleElement = context.createStyle("gr", 9);
                sourceElement3.setDrawStyleName(styleElement.getName());
                ShapeMetadataWriter.write(shape, sourceElement3);
                // The delegate forwards item creation to the style element, so any
                // graphic-properties object created here is attached to that style. Its id joins
                // the style's identity hash with a fixed suffix, so delegates of different style
                // instances never share an id.
                GraphicProperties graphicProperties = CssValueConverter.findOrCreateNamedObject(GraphicProperties.class, "graphic-properties", styleElement.getPropertyItems(), new DataItem.FillSourceDelegate() {
                    @Override
                    public String getDelegateId() {
                        return System.identityHashCode(styleElement) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_StyleElementData.AddStyleProperties(System.String)";
                    }

                    @Override
                    public DataItem createItem(String name) {
                        return styleElement.createItem(name);
                    }
                });
                sourceElement3.setDrawStyleName(styleElement.getName());
                // Fill, line and effect are written before OleObjectWriter adds the embedded
                // object to the same frame.
                writeShapeStyle((OleObjectFrame) shape, graphicProperties, context);
                OleObjectWriter.write((OleObjectFrame) shape, sourceElement3, context.getExportContext());
            } else if (ObjectConverter.is(shape, Chart.class) || ObjectConverter.is(shape, Ink.class)) {
                // Charts and ink are written as a picture of their SVG rendering
                String shapeSvgXml = ShapeConverter.renderShapeToSvg((Shape) shape);
                // The chart or ink shape is rendered to SVG markup and added to the presentation's
                // image collection, so it can be written by the normal picture path.
                SvgImage image = new SvgImage(shapeSvgXml);
                PPImage iImage = (PPImage) shape.getPresentation().getImages().addImage(image);
                try {
                    // A temporary picture frame is built on the slide's shape collection and given
                    // the source shape's position and size, so the exported image lands where the
                    // chart or ink was.
                    PictureFrame pictureFrame = new PictureFrame((ChartContext2) shape.getSlide().getShapes());
                    pictureFrame.getPictureFormat().setPictureFillMode(1);
                    pictureFrame.getShapeData().setFrameShapeType(5);
                    pictureFrame.setFrame(new ShapeFrame(shape.getX(), shape.getY(), shape.getWidth(), shape.getHeight(), (byte) 0, (byte) 0, 0.0f));
                    pictureFrame.getPictureFormat().getPicture().setImage(iImage);
                    // After writing, the SVG image is removed from the image collection again so
                    // the export does not leave the presentation changed; the finally block
                    // disposes the image even when writing throws.
                    writePicture(pictureFrame, (ElementNode) source.createItem("frame").getValue(), context);
                    ((ImageCollection) shape.getPresentation().getImages()).removeImage((IPPImage) iImage);
                } finally {
                    if (iImage != null) {
                        iImage.dispose();
                    }
                }
            } else if (ObjectConverter.is(shape, GroupShape.class) || ObjectConverter.is(shape, SmartArt.class)) {
                // For SmartArt, the group shape of its drawing is written instead of the SmartArt
                // object itself; a group whose shape collection is null produces no "g" element at
                // all.
                SmartArt smartArt = ObjectConverter.as(shape, SmartArt.class);
                IGroupShape groupShape = smartArt != null ? smartArt.getDrawing().getGroupShape() : (GroupShape) shape;
                if (groupShape.getShapes() != null) {
                    writeGroup((GroupShape) groupShape, (GroupElement) source.createItem("g").getValue(), context);
                }
            }
        }
    }

    /**
     * Writes fill, then line, then effect properties into the same graphic-properties object;
     * every shape writer in this class funnels its styling through here.
     */
    public static void writeShapeStyle(Shape shape, GraphicProperties graphicProperties, WriteContext context) {
        writeFill(shape, graphicProperties, context);
        writeLine(shape, graphicProperties, context);
        writeEffect(shape, graphicProperties, context);
    }

    private static void writeFill(Shape shape, GraphicProperties graphicProperties, WriteContext context) {
        FillWriter.write(getEffectiveFill(shape), new FillAdapter(graphicProperties), context.getExportContext());
    }

    /**
     * Returns the effective fill, but an AutoShape that uses the background fill and has fill type
     * -1 takes the effective fill of its slide's background. This happens only when the shape sits
     * on a Slide; on any other parent, or when the background gives no fill, the shape's own
     * effective fill is used.
     */
    private static IFillFormatEffectiveData getEffectiveFill(Shape shape) {
        IFillFormatEffectiveData fillFormatEffective = null;
        AutoShape autoShape = ObjectConverter.as(shape, AutoShape.class);
        if (autoShape != null && autoShape.getUseBackgroundFill() && autoShape.getFillFormat().getFillType() == -1) {
            Slide slide = ObjectConverter.as(autoShape.getSlide(), Slide.class);
            if (slide != null) {
                fillFormatEffective = ((Background) slide.getBackground()).getEffective().getFillFormat();
            }
        }
        if (fillFormatEffective == null) {
            fillFormatEffective = ((FillFormat) shape.getFillFormat()).getEffective();
        }
        return fillFormatEffective;
    }

    /**
     * Line and effect data are read from the shape's effective formats, so inherited values are
     * written and not just the values set on the shape.
     */
    private static void writeLine(Shape shape, GraphicProperties graphicProperties, WriteContext context) {
        LineWriter.write(shape.getLineFormat().getEffective(), graphicProperties, context);
    }

    private static void writeEffect(Shape shape, GraphicProperties graphicProperties, WriteContext context) {
        EffectWriter.write(shape.getEffectFormat().getEffective(), graphicProperties, context.getExportContext());
    }

    /**
     * The style is named on the element before writeShapeStyle fills it, and text is added last as
     * child items of the rect element. When the shape has no text frame, only geometry and style
     * are written.
     */
    public static void writeRectangle(GeometryShape geometryShape, final RectangleElement sourceElement, WriteContext context) {
        final StyleElement styleElement = context.createStyle("gr", 9);
        sourceElement.setStyleName(styleElement.getName());
        ShapeMetadataWriter.write(geometryShape, sourceElement);
        GraphicProperties graphicProperties = CssValueConverter.findOrCreateNamedObject(GraphicProperties.class, "graphic-properties", styleElement.getPropertyItems(), new DataItem.FillSourceDelegate() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(styleElement) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_StyleElementData.AddStyleProperties(System.String)";
            }

            @Override
            public DataItem createItem(String name) {
                return styleElement.createItem(name);
            }
        });
        writeShapeStyle(geometryShape, graphicProperties, context);
        // The text delegate creates items on the rect element itself, so paragraphs become
        // children of the shape and not of the style.
        TextFrame textFrame = getTextFrame(geometryShape);
        if (textFrame != null) {
            TextWriter.writeShapeText(textFrame, new DataItem.FillSourceDelegate() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(sourceElement) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_RectElementData.AddTextElements(System.String)";
                }

                @Override
                public DataItem createItem(String name) {
                    return sourceElement.createItem(name);
                }
            }, sourceElement.getItems(), context);
        }
    }

    /**
     * Delegates the whole table body to TableWriter; the caller must already have created the
     * enclosing frame and table element.
     */
    public static void writeTable(Table table, TableElement tableElement, WriteContext context) {
        TableWriter.write(table, tableElement, context);
    }

    /**
     * Same sequence as writeRectangle: new style, metadata, graphic properties, then optional text
     * as children of the ellipse element.
     */
    public static void writeEllipse(GeometryShape geometryShape, final EllipseElement ellipseElement, WriteContext context) {
        final StyleElement styleElement = context.createStyle("gr", 9);
        ellipseElement.setStyleName(styleElement.getName());
        ShapeMetadataWriter.write(geometryShape, ellipseElement);
        writeShapeStyle(geometryShape, CssValueConverter.findOrCreateNamedObject(GraphicProperties.class, "graphic-properties", styleElement.getPropertyItems(), new DataItem.FillSourceDelegate() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(styleElement) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_StyleElementData.AddStyleProperties(System.String)";
            }

            @Override
            public DataItem createItem(String name) {
                return styleElement.createItem(name);
            }
        }), context);
        TextFrame textFrame = getTextFrame(geometryShape);
        if (textFrame != null) {
            TextWriter.writeShapeText(textFrame, new DataItem.FillSourceDelegate() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(ellipseElement) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_EllipseElementData.AddTextElements(System.String)";
                }

                @Override
                public DataItem createItem(String name) {
                    return ellipseElement.createItem(name);
                }
            }, ellipseElement.getItems(), context);
        }
    }

    /**
     * Writes a text-bearing shape as a frame with a text-box child. Its presentation style
     * receives the fill, line and effect, while its draw style gets auto-grow, wrap and
     * run-through settings.
     */
    public static void writeTextBox(GeometryShape geometryShape, ElementNode sourceElement, WriteContext context) {
        sourceElement.setDrawStyleName(context.createStyle("gr", 9).getName());
        ShapeMetadataWriter.write(geometryShape, sourceElement);
        TextFrame textFrame = getTextFrame(geometryShape);
        TextBoxElement textBoxElement = (TextBoxElement) sourceElement.createItem("text-box").getValue();
        // The text-box child has already been created before this check, so a shape with no text
        // frame throws after the frame has been partly filled. Callers must ensure a text frame
        // exists.
        if (textFrame == null) {
            throw new NullReferenceException("TextFrame can't be null here.");
        }
        // Text with a null or empty raw value is not written, leaving an empty text-box element.
        if (!StringHelper.isNullOrEmpty(textFrame.getRawText())) {
            TextWriter.writeTextBox(textFrame, textBoxElement, sourceElement, context);
        }
        // Shape styling goes into the presentation style, not into the draw style set above.
        writeShapeProperties(geometryShape, sourceElement, context);
        // The draw style is looked up again by name in the context's style collection, so the name
        // must refer to a style the context already holds.
        if (sourceElement.getDrawStyleName() == null) {
            return;
        }
        final StyleElement styleElement = (StyleElement) context.getStyles().get_Item(sourceElement.getDrawStyleName());
        final GraphicProperties graphicProperties = CssValueConverter.findOrCreateNamedObject(GraphicProperties.class, "graphic-properties", styleElement.getPropertyItems(), new DataItem.FillSourceDelegate() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(styleElement) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_StyleElementData.AddStyleProperties(System.String)";
            }

            @Override
            public DataItem createItem(String name) {
                return styleElement.createItem(name);
            }
        });
        // Placeholders on a Slide are marked with placeholder flag 0 and user-transformed 1, and
        // every placeholder gets a presentation class mapped from its placeholder type. A
        // placeholder type missing from PlaceholderMappings would fail here.
        if (geometryShape.getPlaceholder() != null) {
            if (ObjectConverter.is(geometryShape.getSlide(), Slide.class)) {
                sourceElement.setPlaceholderFlag((byte) 0);
                sourceElement.setUserTransformed((byte) 1);
            }
            sourceElement.setPresentationClass(PlaceholderMappings.presentationClasses.get_Item(Byte.valueOf(geometryShape.getPlaceholder().getType())).intValue());
        } else if (graphicProperties != null) {
            graphicProperties.setAutoGrowHeight(1);
            graphicProperties.setAutoGrowWidth(1);
        }
        // Wrap and run-through are set to 0 for every text box that has graphic properties,
        // placeholder or not.
        if (graphicProperties != null) {
            graphicProperties.setWrap((byte) 0);
            graphicProperties.setRunThrough((byte) 0);
        }
    }

    /**
     * Reuses the element's existing presentation style when its name has text; otherwise creates a
     * new "pr" style of family 10 and names it on the element before writing fill, line and effect
     * into it.
     */
    private static void writeShapeProperties(GeometryShape geometryShape, ElementNode sourceElement, WriteContext context) {
        StyleElement styleElement2;
        if (CssValueConverter.hasText(sourceElement.getPresentationStyleName())) {
            styleElement2 = (StyleElement) context.getStyles().get_Item(sourceElement.getPresentationStyleName());
        } else {
            styleElement2 = context.createStyle("pr", 10);
            sourceElement.setPresentationStyleName(styleElement2.getName());
        }
        final StyleElement styleElement = styleElement2;
        writeShapeStyle(geometryShape, CssValueConverter.findOrCreateNamedObject(GraphicProperties.class, "graphic-properties", styleElement.getPropertyItems(), new DataItem.FillSourceDelegate() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(styleElement) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_StyleElementData.AddStyleProperties(System.String)";
            }

            @Override
            public DataItem createItem(String name) {
                return styleElement.createItem(name);
            }
        }), context);
    }

    /**
     * Line endpoints come from the shape's bounding box: the start is the top-left corner, the end
     * is X+Width and Y+Height. For example, X=2, Y=1, Width=3, Height=0 gives a start of (2,1) and
     * an end of (5,1), each formatted through formatCentimeters. Flip and rotation are not applied
     * here.
     */
    public static void writeLineGeometry(GeometryShape geometryShape, final LineElement lineElement, WriteContext context) {
        final StyleElement styleElement = context.createStyle("gr", 9);
        lineElement.setStyleName(styleElement.getName());
        lineElement.setX1(CssValueConverter.formatCentimeters(geometryShape.getX()));
        lineElement.setY1(CssValueConverter.formatCentimeters(geometryShape.getY()));
        lineElement.setX2(CssValueConverter.formatCentimeters(geometryShape.getX() + geometryShape.getWidth()));
        lineElement.setY2(CssValueConverter.formatCentimeters(geometryShape.getY() + geometryShape.getHeight()));
        writeShapeStyle(geometryShape, CssValueConverter.findOrCreateNamedObject(GraphicProperties.class, "graphic-properties", styleElement.getPropertyItems(), new DataItem.FillSourceDelegate() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(styleElement) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_StyleElementData.AddStyleProperties(System.String)";
            }

            @Override
            public DataItem createItem(String name) {
                return styleElement.createItem(name);
            }
        }), context);
        TextFrame textFrame = getTextFrame(geometryShape);
        if (textFrame != null) {
            TextWriter.writeShapeText(textFrame, new DataItem.FillSourceDelegate() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(lineElement) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_LineElementData.AddTextElements(System.String)";
                }

                @Override
                public DataItem createItem(String name) {
                    return lineElement.createItem(name);
                }
            }, lineElement.getItems(), context);
        }
    }

    /**
     * Picks the geometry source in this order: a preset path for the shape type; then custom
     * paths; then, when a preset type is recorded, the shape's geometry paths after arc
     * conversion. A shape matching none of these writes nothing.
     */
    public static void writeGeometry(GeometryShape geometryShape, DataItem.FillSourceDelegate fillSourceDelegate, WriteContext WriteContext) {
        PathElement pathElement = GeometryHelper.createPresetGeometry(geometryShape.getShapeType());
        if (pathElement != null) {
            // The custom-shape element is created only after a preset path exists, so a null
            // preset adds no empty element.
            final CustomShapeElement customShapeElement = (CustomShapeElement) fillSourceDelegate.createItem("custom-shape").getValue();
            final StyleElement styleElement = WriteContext.createStyle("gr", 9);
            customShapeElement.setStyleName(styleElement.getName());
            ShapeMetadataWriter.write(geometryShape, customShapeElement);
            GraphicProperties graphicProperties2 = CssValueConverter.findOrCreateNamedObject(GraphicProperties.class, "graphic-properties", styleElement.getPropertyItems(), new DataItem.FillSourceDelegate() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(styleElement) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_StyleElementData.AddStyleProperties(System.String)";
                }

                @Override
                public DataItem createItem(String name) {
                    return styleElement.createItem(name);
                }
            });
            writeShapeStyle(geometryShape, graphicProperties2, WriteContext);
            TextFrame textFrame = getTextFrame(geometryShape);
            if (textFrame != null) {
                TextWriter.writeShapeText(textFrame, new DataItem.FillSourceDelegate() {
                    @Override
                    public String getDelegateId() {
                        return System.identityHashCode(customShapeElement) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CustomShapeElementData.AddTextElements(System.String)";
                    }

                    @Override
                    public DataItem createItem(String name) {
                        return customShapeElement.createItem(name);
                    }
                }, customShapeElement.getItems(), WriteContext);
            }
            // Adjustment values become a space-separated modifier string. For example, modifier
            // values [5400, 10800] build " 5400 10800", which is trimmed to "5400 10800"; with no
            // adjustments, or an empty array, the trimmed string is empty and the modifiers are
            // set to null.
            String commandStringBuilder = StringHelper.EMPTY;
            if (geometryShape.getShapeData().getAdjustments() != null) {
                // Modifier values are computed from the adjustments, the shape type and the raw
                // frame's width and height, so the same adjustments can give different numbers for
                // frames of different sizes.
                int[] data = ViewTypeConverter.getModifierValues(geometryShape.getShapeData().getAdjustments(), geometryShape.getShapeType(), geometryShape.getRawFrame().getWidth(), geometryShape.getRawFrame().getHeight());
                int length = data.length;
                int pathPointIndex = 0;
                while (pathPointIndex < length) {
                    int pathPoint = data[pathPointIndex];
                    commandStringBuilder = StringHelper.concat(commandStringBuilder, StringHelper.concatArray(new String[]{" ", IntegerConverter.toXmlString(pathPoint)}));
                    pathPointIndex++;
                }
            }
            String cmd = StringHelper.trim(commandStringBuilder);
            pathElement.setModifiers(StringHelper.isNullOrEmpty(cmd) ? null : cmd);
            // Wrap is cleared on the style and the preset path is attached as the element's
            // geometry only after the modifiers have been set on it.
            graphicProperties2.setWrap((byte) 0);
            customShapeElement.setGeometry(pathElement);
        } else if (geometryShape.getShapeData().getCustomPaths() != null && geometryShape.getShapeData().getCustomPaths().length > 0) {
            writeCustomShape(geometryShape, (CustomShapeElement) fillSourceDelegate.createItem("custom-shape").getValue(), WriteContext);
        } else if (geometryShape.getShapeData().getPresetType() != -1) {
            int shapeType = geometryShape.getShapeData().getPresetType();
            IGeometryPath[] geometryPaths = geometryShape.getGeometryPaths();
            // Every path that contains a segment with command 3 is replaced by one rebuilt through
            // a graphics path; paths without such segments are kept as they are.
            for (int i = 0; i < geometryPaths.length; i++) {
                IGeometryPath dataPath = geometryPaths[i];
                for (IPathSegment obj : dataPath.getPathData()) {
                    // Paths with arc segments are rebuilt through a graphics path
                    if (obj.getPathCommand() == 3) {
                        geometryPaths[i] = ShapeUtil.toGeometryPath(ShapeUtil.toGraphicsPath(dataPath));
                    }
                }
            }
            // The converted paths are stored on the shape before writeCustomShape reads them.
            geometryShape.setGeometryPaths(geometryPaths);
            writeCustomShape(geometryShape, (CustomShapeElement) fillSourceDelegate.createItem("custom-shape").getValue(), WriteContext);
            // The preset type read before setGeometryPaths is written back afterwards, so the
            // shape keeps its recorded preset type once export has changed its paths.
            geometryShape.getShapeData().setPresetType(shapeType);
        }
    }

    /**
     * Writes the frame style, then an image child. The image data comes from one of three
     * branches: transformed bytes when the picture has transforms other than a lone alpha
     * modulation, otherwise embedded or linked according to the export context. Crop, opacity and
     * mirror are added at the end by writePictureEffects.
     */
    public static void writePicture(PictureFrame pictureFrame, final ElementNode sourceElement, WriteContext context) {
        final StyleElement styleElement = context.createStyle("gr", 9);
        sourceElement.setDrawStyleName(styleElement.getName());
        ShapeMetadataWriter.write(pictureFrame, sourceElement);
        GraphicProperties graphicProperties = CssValueConverter.findOrCreateNamedObject(GraphicProperties.class, "graphic-properties", styleElement.getPropertyItems(), new DataItem.FillSourceDelegate() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(styleElement) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_StyleElementData.AddStyleProperties(System.String)";
            }

            @Override
            public DataItem createItem(String name) {
                return styleElement.createItem(name);
            }
        });
        writeShapeStyle(pictureFrame, graphicProperties, context);
        ISlidesPicture picture = pictureFrame.getPictureFormat().getPicture();
        ImageElement imageElement = (ImageElement) sourceElement.createItem("image").getValue();
        PPImage pPImage = (PPImage) picture.getImage();
        ImageCollection imageCollection = (ImageCollection) picture.getPresentation().getImages();
        // A linked picture with no loaded image is loaded from its link path before writing;
        // pPImage still holds the value read before this load.
        if (!StringHelper.isNullOrEmpty(picture.getLinkPathLong()) && pPImage == null) {
            picture.setImage(imageCollection.loadLinkedImage(picture.getLinkPathLong(), null));
        }
        // A lone AlphaModulateFixed transform is not baked into the bytes, because
        // writePictureEffects exports it as image opacity. One other transform, or more than one,
        // makes the image render with its effects applied.
        if (pPImage != null && !ImageTransformHelper.isNullOrEmpty(picture.getImageTransform()) && (picture.getImageTransform().size() > 1 || !ObjectConverter.is(picture.getImageTransform().get_Item(0), AlphaModulateFixed.class))) {
            // A temporary picture fill copies the frame's picture format, so the effective data
            // can produce image bytes with the transforms applied; sourceInfo is an out-parameter
            // array filled by getImageData.
            FillFormat pictureFillFormat = new FillFormat(pictureFrame);
            pictureFillFormat.setFillType((byte) 4);
            ((PictureFillFormat) pictureFillFormat.getPictureFillFormat()).copyFrom((PictureFillFormat) pictureFrame.getPictureFormat());
            IPictureFillFormatEffectiveData effectiveData = pictureFillFormat.createEffectiveData().getPictureFillFormat();
            ImageSourceInfo[] sourceInfo = {null};
            ImageData imageData = ((PictureFillSource) effectiveData.getPicture()).getImageData((SlideThumbnailRenderer) null, sourceInfo);
            ImageSourceInfo imageSourceInfo = sourceInfo[0];
            byte[] buffer = imageData.toByteArray();
            // Without embedding, the rendered bytes are registered with the export context, using
            // an extension and MIME type detected from the buffer, and the image links to the
            // returned href. With embedding, they are written inline as Base64.
            if (!context.getExportContext().isEmbedImages()) {
                imageElement.setLinkShow(1);
                imageElement.setLinkActuate(1);
                imageElement.setHref(context.getExportContext().addImageData(PPImage.getExtension(buffer), PPImage.getFormat(buffer).getMimeType(), buffer, null));
            } else {
                imageElement.setBinaryData(Base64Converter.toBase64String(buffer));
            }
        } else if (context.getExportContext().isEmbedImages()) {
            if (!StringHelper.isNullOrEmpty(picture.getLinkPathLong()) && picture.getImage() == null) {
                picture.setImage(imageCollection.loadLinkedImage(picture.getLinkPathLong(), null));
            }
            pPImage = (PPImage) picture.getImage();
            if (pPImage != null) {
                imageElement.setBinaryData(Base64Converter.toBase64String(pPImage.getBinaryData()));
            } else {
                imageElement.setBinaryData(Base64Converter.toBase64String(imageCollection.getDefaultImage().getBinaryData()));
            }
        } else {
            // Linking chooses, in order: an export-context href for a loaded image, the picture's
            // own link path, or the default image.
            imageElement.setLinkShow(1);
            imageElement.setLinkActuate(1);
            if (pPImage != null) {
                imageElement.setHref(context.getExportContext().addImage(pPImage));
            } else if (!StringHelper.isNullOrEmpty(picture.getLinkPathLong())) {
                String str = picture.getLinkPathLong();
                try {
                    // The link path is turned into a URI string when it parses; if parsing throws
                    // a RuntimeException, the error is logged and the raw path is used as the
                    // href.
                    str = new UriHelper(str).toUriString();
                } catch (RuntimeException e) {
                    ExceptionLogger.log(e);
                }
                imageElement.setHref(str);
            } else {
                imageElement.setHref(context.getExportContext().addImage((PPImage) imageCollection.getDefaultImage()));
            }
        }
        // Effects are written last so they land in the same graphic properties after the fill,
        // line and effect values.
        writePictureEffects(graphicProperties, pictureFrame);
    }

    /**
     * Converts crop, alpha modulation and flips into clip, image opacity and mirror properties;
     * each is written only when it applies.
     */
    public static void writePictureEffects(GraphicProperties graphicProperties, PictureFrame pictureFrame) {
        PictureFillFormat format = (PictureFillFormat) pictureFrame.getPictureFormat();
        PPImage image = (PPImage) format.getPicture().getImage();
        // The crop rectangle is divided by 100 and normalized; a rectangle equal to
        // CropRect.EMPTY, or a missing image, adds no clip.
        CropRect crop = CropRect.divide(format.getCropData().getRect(), 100.0d).normalize();
        if (image != null && CropRect.notEquals(crop, CropRect.EMPTY)) {
            // Image size in cm is pixels divided by resolution times 2.54. For example, 960 pixels
            // at a horizontal resolution of 96 give 10 × 2.54 = 25.4 cm, and a crop factor of 0.1
            // on the right side then clips 2.54 cm.
            float widthCm = image.getWidth() / image.getResolution().getHorizontal() * 2.54f;
            double heightCm = image.getHeight() / image.getResolution().getVertical() * 2.54f;
            // The clip values are formatted in top, right, bottom, left order with the invariant
            // culture, so decimals always use a dot.
            graphicProperties.setClip(StringHelper.formatWithProvider(CultureInfo2.getInvariant(), "rect({0}cm, {1}cm, {2}cm, {3}cm)", new Object[]{Double.valueOf(heightCm * crop.top), Double.valueOf(widthCm * crop.right), Double.valueOf(heightCm * crop.bottom), Double.valueOf(widthCm * crop.left)}));
        }
        AlphaModulateFixed alphaModulateFixed = null;
        // Only the first AlphaModulateFixed in the transform list is used; the loop stops there.
        Iterator iterator = format.getPicture().getImageTransform().iterator();
        try {
            while (iterator.hasNext()) {
                IImageTransformOperation operation = (IImageTransformOperation) iterator.next();
                if (ObjectConverter.is(operation, AlphaModulateFixed.class)) {
                    alphaModulateFixed = (AlphaModulateFixed) operation;
                    break;
                }
            }
        } finally {
            // The iterator is disposed in finally when it implements IDisposable, even after the
            // early break.
            if (ObjectConverter.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // The modulation amount is written as a percentage string for image opacity.
        if (alphaModulateFixed != null) {
            graphicProperties.setImageOpacity(StringHelper.format("{0}%", new Object[]{Float.valueOf(alphaModulateFixed.getAmount())}));
        }
        // Builds the mirror value from the flips. Both flips give "horizontal vertical"; a
        // vertical flip alone gives " vertical", which is trimmed to "vertical". With no flip the
        // string stays empty and no mirror is set.
        String value = "";
        if (pictureFrame.getFrame().getFlipH() == 1) {
            value = StringHelper.concat(value, "horizontal");
        }
        if (pictureFrame.getFrame().getFlipV() == 1) {
            value = StringHelper.concat(value, StringHelper.concatArray(new String[]{" ", "vertical"}));
        }
        if (!StringHelper.isNullOrEmpty(value)) {
            graphicProperties.setMirror(StringHelper.trim(value));
        }
    }

    /**
     * Shared by the type 0 path, the custom-path branch of writeGeometry and the arc-converted
     * preset branch. Custom geometry is written only when custom paths exist, into the element's
     * existing geometry object, after style and text.
     */
    public static void writeCustomShape(GeometryShape shape, final CustomShapeElement customElement, WriteContext context) {
        final StyleElement styleElement = context.createStyle("gr", 9);
        customElement.setStyleName(styleElement.getName());
        ShapeMetadataWriter.write(shape, customElement);
        GraphicProperties graphicProperties = CssValueConverter.findOrCreateNamedObject(GraphicProperties.class, "graphic-properties", styleElement.getPropertyItems(), new DataItem.FillSourceDelegate() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(styleElement) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_StyleElementData.AddStyleProperties(System.String)";
            }

            @Override
            public DataItem createItem(String name) {
                return styleElement.createItem(name);
            }
        });
        writeShapeStyle(shape, graphicProperties, context);
        TextFrame textFrame = getTextFrame(shape);
        if (textFrame != null) {
            TextWriter.writeShapeText(textFrame, new DataItem.FillSourceDelegate() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(customElement) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CustomShapeElementData.AddTextElements(System.String)";
                }

                @Override
                public DataItem createItem(String name) {
                    return customElement.createItem(name);
                }
            }, customElement.getItems(), context);
        }
        if (shape.getShapeData().getCustomPaths() != null && shape.getShapeData().getCustomPaths().length > 0) {
            GeometryHelper.writeCustomGeometry(shape, customElement.getGeometry(), context);
        }
        // Wrap is cleared for every custom shape, whether or not custom geometry was written.
        graphicProperties.setWrap((byte) 0);
    }

    /**
     * Writes a connector as a line between two corners of its frame, after mirroring and rotating
     * them the way the frame is displayed.
     */
    public static void writeConnector(Connector connector, final ConnectorElement connectorElement, WriteContext context) {
        final StyleElement styleElement = context.createStyle("gr", 9);
        connectorElement.setStyleName(styleElement.getName());
        GraphicProperties graphicProperties = CssValueConverter.findOrCreateNamedObject(GraphicProperties.class, "graphic-properties", styleElement.getPropertyItems(), new DataItem.FillSourceDelegate() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(styleElement) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_StyleElementData.AddStyleProperties(System.String)";
            }

            @Override
            public DataItem createItem(String name) {
                return styleElement.createItem(name);
            }
        });
        // Maps shape types 1 and 96 to connector type 3, 97 to 100 to type 1, and 101 to 104 to
        // type 4. Any other shape type leaves the connector type unset.
        switch (connector.getShapeType()) {
            case 1:
            case 96:
                connectorElement.setType(3);
                break;
            case 97:
            case 98:
            case 99:
            case 100:
                connectorElement.setType(1);
                break;
            case 101:
            case 102:
            case 103:
            case 104:
                connectorElement.setType(4);
                break;
            default:
                break;
        }
        IShapeFrame frame = connector.getFrame();
        // Mirror around the frame center for flipped connectors
        AffineMatrix affineMatrix = new AffineMatrix(frame.getFlipH() == 1 ? -1.0f : 1.0f, 0.0f, 0.0f, frame.getFlipV() == 1 ? -1.0f : 1.0f, frame.getFlipH() == 1 ? frame.getCenterX() * 2.0f : 0.0f, frame.getFlipV() == 1 ? frame.getCenterY() * 2.0f : 0.0f);
        // Rotation is applied around the frame center only when it is nonzero.
        if (!NumericHelper.isZero(frame.getRotation())) {
            float rotation = frame.getRotation();
            PointF center = new PointF(frame.getCenterX(), frame.getCenterY());
            // With exactly one flip, the mirrored coordinate system reverses the turning
            // direction, so the angle is negated; with two flips or none it is kept.
            if ((frame.getFlipH() == 1) ^ (frame.getFlipV() == 1)) {
                rotation = -rotation;
            }
            affineMatrix.rotateAt(rotation, center, 0);
        }
        PointTransformer transform = TransformFactory.createTransform(affineMatrix);
        // The two points are the top-left and bottom-right of the connector's bounding box, so the
        // written line always runs along that diagonal before the transform.
        PointF[] points = {new PointF(connector.getX(), connector.getY()),
                new PointF(connector.getX() + connector.getWidth(), connector.getY() + connector.getHeight())};
        transform.transformPoints(points);
        connectorElement.setX1(CssValueConverter.formatCentimeters(points[0].getX()));
        connectorElement.setY1(CssValueConverter.formatCentimeters(points[0].getY()));
        connectorElement.setX2(CssValueConverter.formatCentimeters(points[1].getX()));
        connectorElement.setY2(CssValueConverter.formatCentimeters(points[1].getY()));
        // Unlike the other writers, no shape metadata is written for connectors; only style and
        // geometry.
        writeShapeStyle(connector, graphicProperties, context);
    }

    /**
     * Writes each child shape through writeShape with a delegate that adds elements under the
     * group element, so nested groups recurse to any depth. The iterator is disposed in finally if
     * it implements IDisposable.
     */
    public static void writeGroup(GroupShape groupShape, final GroupElement groupElement, WriteContext context) {
        Iterator it = groupShape.getShapes().iterator();
        try {
            while (it.hasNext()) {
                writeShape((IShape) it.next(), new DataItem.FillSourceDelegate() {
                    @Override
                    public String getDelegateId() {
                        return System.identityHashCode(groupElement) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GElementData.AddShape(System.String)";
                    }

                    @Override
                    public DataItem createItem(String name) {
                        return groupElement.createItem(name);
                    }
                }, context);
            }
        } finally {
            if (ObjectConverter.isInstance(it, IDisposable.class)) {
                ((IDisposable) it).dispose();
            }
        }
    }

    /**
     * True for type 5 shapes with a placeholder or text frame, or for shapes of negative type that
     * have non-empty raw text.
     */
    private static boolean hasTextOrFill(GeometryShape geometryShape) {
        return isRectangleWithText(geometryShape) || isTextOnlyShape(geometryShape);
    }

    private static boolean isRectangleWithText(GeometryShape geometryShape) {
        return geometryShape.getShapeType() == 5 && (geometryShape.getPlaceholder() != null || getTextFrame(geometryShape) != null);
    }

    /**
     * Any shape type of 0 or above is rejected; shapes of negative type count only when their raw
     * text is present and not the empty string.
     */
    private static boolean isTextOnlyShape(GeometryShape geometryShape) {
        if (geometryShape.getShapeType() > -1) {
            return false;
        }
        TextFrame textFrame = getTextFrame(geometryShape);
        if (textFrame == null || "".equals(textFrame.getRawText())) {
            return false;
        }
        return true;
    }

    /**
     * Only AutoShape and SmartArtShape carry text frames here; any other geometry shape returns
     * null, and the null return is what marks a shape as having no text throughout this class.
     */
    private static TextFrame getTextFrame(GeometryShape geometryShape) {
        AutoShape autoShape = ObjectConverter.as(geometryShape, AutoShape.class);
        if (autoShape != null) {
            return autoShape.getTextFrameInternal();
        }
        SmartArtShape smartArtShape = ObjectConverter.as(geometryShape, SmartArtShape.class);
        if (smartArtShape != null) {
            return (TextFrame) smartArtShape.getTextFrame();
        }
        return null;
    }
}
