/*
 * Converts recorded drawing operations (graphics records) to and from a binary stream. writeObject
 * writes a presence flag and the record's qualified type name, then hands the record to a per-type
 * write helper. readObject reads the same flag and name, creates an empty record of that type and
 * fills it with the matching read helper. Each helper handles the record's own fields first, then
 * chains into a shared pen or brush block, and ends with four common rendering-mode integers; each
 * read helper consumes exactly the sequence its write partner produced. The PngHeader held in
 * context is the only instance state, and it is passed on while reading images and brushes, so it
 * should be set before readObject is called.
 */
package com.belvovio.merger.internal.imaging.engine.drawing.internal.recordserialization;

import com.belvovio.merger.internal.imaging.engine.drawing.Brush;
import com.belvovio.merger.internal.imaging.engine.drawing.Color;
import com.belvovio.merger.internal.imaging.engine.drawing.Font;
import com.belvovio.merger.internal.imaging.engine.drawing.GraphicsPath;
import com.belvovio.merger.internal.imaging.engine.drawing.Image;
import com.belvovio.merger.internal.imaging.engine.drawing.ImageAttributes;
import com.belvovio.merger.internal.imaging.engine.drawing.LoadOptions;
import com.belvovio.merger.internal.imaging.engine.drawing.Matrix;
import com.belvovio.merger.internal.imaging.engine.drawing.Pen;
import com.belvovio.merger.internal.imaging.engine.drawing.PointF;
import com.belvovio.merger.internal.imaging.engine.drawing.RectangleF;
import com.belvovio.merger.internal.imaging.engine.drawing.Region;
import com.belvovio.merger.internal.imaging.engine.drawing.StringFormat;
import com.belvovio.merger.internal.imaging.engine.drawing.internal.Exceptions.NotSupportedException;
import com.belvovio.merger.internal.imaging.engine.drawing.internal.clipping.DefaultClipShape;
import com.belvovio.merger.internal.imaging.engine.drawing.internal.formatters.StreamSerializer;
import com.belvovio.merger.internal.imaging.engine.drawing.internal.geometry.ClipShape;
import com.belvovio.merger.internal.imaging.engine.drawing.internal.graphicsrecords.BrushRecord;
import com.belvovio.merger.internal.imaging.engine.drawing.internal.graphicsrecords.ClearRecord;
import com.belvovio.merger.internal.imaging.engine.drawing.internal.graphicsrecords.ClipRecord;
import com.belvovio.merger.internal.imaging.engine.drawing.internal.graphicsrecords.ColorRecord;
import com.belvovio.merger.internal.imaging.engine.drawing.internal.graphicsrecords.DrawArcRecord;
import com.belvovio.merger.internal.imaging.engine.drawing.internal.graphicsrecords.DrawBezierRecord;
import com.belvovio.merger.internal.imaging.engine.drawing.internal.graphicsrecords.DrawClosedCurveRecord;
import com.belvovio.merger.internal.imaging.engine.drawing.internal.graphicsrecords.DrawCurveRecord;
import com.belvovio.merger.internal.imaging.engine.drawing.internal.graphicsrecords.DrawEllipseRecord;
import com.belvovio.merger.internal.imaging.engine.drawing.internal.graphicsrecords.DrawImagePointsRecord;
import com.belvovio.merger.internal.imaging.engine.drawing.internal.graphicsrecords.DrawImageRecord;
import com.belvovio.merger.internal.imaging.engine.drawing.internal.graphicsrecords.DrawImageUnscaledClippedRecord;
import com.belvovio.merger.internal.imaging.engine.drawing.internal.graphicsrecords.DrawImageUnscaledRecord;
import com.belvovio.merger.internal.imaging.engine.drawing.internal.graphicsrecords.DrawLineRecord;
import com.belvovio.merger.internal.imaging.engine.drawing.internal.graphicsrecords.DrawPathRecord;
import com.belvovio.merger.internal.imaging.engine.drawing.internal.graphicsrecords.DrawPieRecord;
import com.belvovio.merger.internal.imaging.engine.drawing.internal.graphicsrecords.DrawPolygonRecord;
import com.belvovio.merger.internal.imaging.engine.drawing.internal.graphicsrecords.DrawRectangleRecord;
import com.belvovio.merger.internal.imaging.engine.drawing.internal.graphicsrecords.DrawStringLayoutRecord;
import com.belvovio.merger.internal.imaging.engine.drawing.internal.graphicsrecords.DrawStringRecord;
import com.belvovio.merger.internal.imaging.engine.drawing.internal.graphicsrecords.FillClosedCurveRecord;
import com.belvovio.merger.internal.imaging.engine.drawing.internal.graphicsrecords.FillEllipseRecord;
import com.belvovio.merger.internal.imaging.engine.drawing.internal.graphicsrecords.FillPathRecord;
import com.belvovio.merger.internal.imaging.engine.drawing.internal.graphicsrecords.FillPieRecord;
import com.belvovio.merger.internal.imaging.engine.drawing.internal.graphicsrecords.FillPolygonRecord;
import com.belvovio.merger.internal.imaging.engine.drawing.internal.graphicsrecords.FillRectangleRecord;
import com.belvovio.merger.internal.imaging.engine.drawing.internal.graphicsrecords.FillRegionRecord;
import com.belvovio.merger.internal.imaging.engine.drawing.internal.graphicsrecords.GraphicsRecord;
import com.belvovio.merger.internal.imaging.engine.drawing.internal.graphicsrecords.PenRecord;
import com.belvovio.merger.internal.imaging.engine.drawing.internal.graphicsrecords.TransformMode;
import com.belvovio.merger.internal.imaging.engine.drawing.internal.graphicsrecords.TransformRecord;
import com.belvovio.merger.internal.imaging.engine.drawing.internal.io.DataReader;
import com.belvovio.merger.internal.imaging.engine.drawing.internal.io.DataWriter;
import com.belvovio.merger.internal.imaging.engine.drawing.internal.png.PngHeader;
import com.belvovio.merger.internal.imaging.engine.drawing.internal.polymorphic.PolymorphicSerializer;
import com.belvovio.merger.internal.imaging.engine.drawing.internal.runtime.TypeChecks;
import com.belvovio.merger.internal.imaging.engine.drawing.internal.serialization.Serializer;
import com.belvovio.merger.internal.imaging.engine.drawing.internal.serialization.SerializerFactory;
import com.belvovio.merger.internal.imaging.engine.drawing.internal.system.ObjectUtils;
import com.belvovio.merger.internal.imaging.engine.drawing.internal.system.StringFormatter;
import com.belvovio.merger.internal.imaging.engine.drawing.internal.system.TypeContext;

/**
 * Serializer for graphics records. Every write path is static and uses no instance state; the read
 * paths for images and brushes use the context field.
 */
public class ObjectSerializer implements Serializer {
    /**
     * PNG header handed to image and brush deserialization. It stays null unless setContext was
     * called, and null is then what those readers receive.
     */
    private PngHeader context;

    /**
     * Returns the header last stored by setContext, or null.
     */
    public final PngHeader getContext() {
        return this.context;
    }

    /**
     * Stores the header used by later readObject calls. writeObject never consults it.
     */
    public final void setContext(PngHeader value) {
        this.context = value;
    }

    /**
     * Writes one record as a boolean that is false only for null, followed for non-null records by
     * the qualified type name and the type's field layout. Matching uses == on the runtime type,
     * so a subclass of a listed record that is not itself listed falls to the
     * NotSupportedException branch.
     */
    @Override
    public final void writeObject(Object obj, DataWriter writer) {
        // A null record writes only this false flag, which readObject turns back into null without
        // reading anything more.
        writer.writeBoolean(obj != null);
        if (obj == null) {
            return;
        }

        // The type name is written first so that readObject can pick the record class.
        TypeContext type = ObjectUtils.getType(obj);
        // The name written here is matched against the list of types in readObject. A type added
        // to one chain must also be added to the other, with a helper pair that writes and reads
        // the same sequence.
        writer.writeString(type.getQualifiedName());

        // ClearRecord is written through the ColorRecord helper: the color, then the common mode
        // integers.
        if (type == TypeChecks.typeOf(ClearRecord.class)) {
            writeColorShape((ColorRecord)((obj instanceof ColorRecord) ? obj : null), writer);
        } else if (type == TypeChecks.typeOf(DrawArcRecord.class)) {
            writeRectangleFShape((DrawArcRecord)((obj instanceof DrawArcRecord) ? obj : null), writer);
        } else if (type == TypeChecks.typeOf(DrawBezierRecord.class)) {
            writePointFShape((DrawBezierRecord)((obj instanceof DrawBezierRecord) ? obj : null), writer);
        } else if (type == TypeChecks.typeOf(DrawCurveRecord.class) || type == TypeChecks.typeOf(DrawClosedCurveRecord.class)) {
            writePointFArrayShape((DrawCurveRecord)((obj instanceof DrawCurveRecord) ? obj : null), writer);
        } else if (type == TypeChecks.typeOf(DrawEllipseRecord.class)) {
            writeRectangleFGroup((DrawEllipseRecord)((obj instanceof DrawEllipseRecord) ? obj : null), writer);
        } else if (type == TypeChecks.typeOf(DrawImageRecord.class) || type == TypeChecks.typeOf(DrawImageUnscaledRecord.class) || type == TypeChecks.typeOf(DrawImageUnscaledClippedRecord.class)) {
            writeImageAttributesShape((DrawImageRecord)((obj instanceof DrawImageRecord) ? obj : null), writer);
        } else if (type == TypeChecks.typeOf(DrawImagePointsRecord.class)) {
            writeImageShape((DrawImagePointsRecord)((obj instanceof DrawImagePointsRecord) ? obj : null), writer);
        } else if (type == TypeChecks.typeOf(DrawLineRecord.class)) {
            writePathPointsShape((DrawLineRecord)((obj instanceof DrawLineRecord) ? obj : null), writer);
        } else if (type == TypeChecks.typeOf(DrawPathRecord.class)) {
            writeGraphicsPathShape((DrawPathRecord)((obj instanceof DrawPathRecord) ? obj : null), writer);
        } else if (type == TypeChecks.typeOf(DrawPieRecord.class)) {
            writeRectangleFArcShape((DrawPieRecord)((obj instanceof DrawPieRecord) ? obj : null), writer);
        } else if (type == TypeChecks.typeOf(DrawPolygonRecord.class)) {
            writePointFCurveShape((DrawPolygonRecord)((obj instanceof DrawPolygonRecord) ? obj : null), writer);
        } else if (type == TypeChecks.typeOf(DrawRectangleRecord.class)) {
            writeRectangleFItem((DrawRectangleRecord)((obj instanceof DrawRectangleRecord) ? obj : null), writer);
        } else if (type == TypeChecks.typeOf(DrawStringRecord.class) || type == TypeChecks.typeOf(DrawStringLayoutRecord.class)) {
            writeTextShape((DrawStringRecord)((obj instanceof DrawStringRecord) ? obj : null), writer);
        } else if (type == TypeChecks.typeOf(FillClosedCurveRecord.class)) {
            writeFillShape((FillClosedCurveRecord)((obj instanceof FillClosedCurveRecord) ? obj : null), writer);
        } else if (type == TypeChecks.typeOf(FillEllipseRecord.class)) {
            writeRectangleFBrushShape((FillEllipseRecord)((obj instanceof FillEllipseRecord) ? obj : null), writer);
        } else if (type == TypeChecks.typeOf(FillPathRecord.class)) {
            writeGraphicsPathBrushShape((FillPathRecord)((obj instanceof FillPathRecord) ? obj : null), writer);
        } else if (type == TypeChecks.typeOf(FillPieRecord.class)) {
            writeRectangleFRegionShape((FillPieRecord)((obj instanceof FillPieRecord) ? obj : null), writer);
        } else if (type == TypeChecks.typeOf(FillPolygonRecord.class)) {
            writePointFLineShape((FillPolygonRecord)((obj instanceof FillPolygonRecord) ? obj : null), writer);
        } else if (type == TypeChecks.typeOf(FillRectangleRecord.class)) {
            writeRectangleFPenShape((FillRectangleRecord)((obj instanceof FillRectangleRecord) ? obj : null), writer);
        } else if (type == TypeChecks.typeOf(FillRegionRecord.class)) {
            writeRegionShape((FillRegionRecord)((obj instanceof FillRegionRecord) ? obj : null), writer);
        } else if (type == TypeChecks.typeOf(TransformRecord.class)) {
            writeMatrixShape((TransformRecord)((obj instanceof TransformRecord) ? obj : null), writer);
        } else if (type == TypeChecks.typeOf(ClipRecord.class)) {
            writeRegionBrushShape((ClipRecord)((obj instanceof ClipRecord) ? obj : null), writer);

        } else {
            // Any other type is rejected here. By this point the writer already holds the flag and
            // the type name for this object.
            throw new NotSupportedException(StringFormatter.format("The {0} does not supported serialize operation for objects with type {1}.",
                    new Object[]{ObjectUtils.getType(this).getName(), type.getName()}));
        }
    }

    /**
     * Reverses writeObject: it reads the presence flag, resolves the type name and dispatches to a
     * read helper that consumes the same field sequence in the same order. A name that matches
     * none of the checks below raises NotSupportedException after the name has been consumed from
     * the reader.
     */
    @Override
    public final Object readObject(DataReader reader) {
        // A false flag means writeObject received null, and nothing else follows it for this
        // record.
        if (!reader.readBoolean())
            return null;

        // Each branch below creates an empty record and lets a helper set its fields. The helper
        // must read fields in exactly the order the paired write helper wrote them; otherwise
        // every later value in the stream is misread.
        TypeContext type = TypeContext.forName(reader.readString());

        // ClearRecord is read through readColorShape: one color, then the modes.
        if (type == TypeChecks.typeOf(ClearRecord.class)) {
            ClearRecord shape = new ClearRecord();
            readColorShape(shape, reader);
            return shape;
        }

        if (type == TypeChecks.typeOf(DrawArcRecord.class)) {
            DrawArcRecord shape = new DrawArcRecord();
            readRectangleFShape(shape, reader);
            return shape;
        }

        if (type == TypeChecks.typeOf(DrawBezierRecord.class)) {
            DrawBezierRecord shape = new DrawBezierRecord();
            readPointFShape(shape, reader);
            return shape;
        }

        // The write side groups these types, but separate branches are needed here because the
        // record must be created with the concrete class that was written.
        if (type == TypeChecks.typeOf(DrawClosedCurveRecord.class)) {
            DrawClosedCurveRecord shape = new DrawClosedCurveRecord();
            readPointFArrayShape(shape, reader);
            return shape;
        }

        if (type == TypeChecks.typeOf(DrawCurveRecord.class)) {
            DrawCurveRecord shape = new DrawCurveRecord();
            readPointFArrayShape(shape, reader);
            return shape;
        }

        if (type == TypeChecks.typeOf(DrawEllipseRecord.class)) {
            DrawEllipseRecord shape = new DrawEllipseRecord();
            readRectangleFGroup(shape, reader);
            return shape;
        }

        // DrawImageRecord, DrawImageUnscaledRecord and DrawImageUnscaledClippedRecord all use
        // readImageAttributesShape, matching their shared write path.
        if (type == TypeChecks.typeOf(DrawImageRecord.class)) {
            DrawImageRecord shape = new DrawImageRecord();
            readImageAttributesShape(shape, reader);
            return shape;
        }

        // Only this image record reads its image through the context-aware path in readImageShape.
        if (type == TypeChecks.typeOf(DrawImagePointsRecord.class)) {
            DrawImagePointsRecord shape = new DrawImagePointsRecord();
            readImageShape(shape, reader);
            return shape;
        }

        if (type == TypeChecks.typeOf(DrawImageUnscaledRecord.class)) {
            DrawImageUnscaledRecord shape = new DrawImageUnscaledRecord();
            readImageAttributesShape(shape, reader);
            return shape;
        }

        if (type == TypeChecks.typeOf(DrawImageUnscaledClippedRecord.class)) {
            DrawImageUnscaledClippedRecord shape = new DrawImageUnscaledClippedRecord();
            readImageAttributesShape(shape, reader);
            return shape;
        }

        if (type == TypeChecks.typeOf(DrawLineRecord.class)) {
            DrawLineRecord shape = new DrawLineRecord();
            readPathPointsShape(shape, reader);
            return shape;
        }

        if (type == TypeChecks.typeOf(DrawPathRecord.class)) {
            DrawPathRecord shape = new DrawPathRecord();
            readGraphicsPathShape(shape, reader);
            return shape;
        }

        if (type == TypeChecks.typeOf(DrawPieRecord.class)) {
            DrawPieRecord shape = new DrawPieRecord();
            readRectangleFArcShape(shape, reader);
            return shape;
        }

        if (type == TypeChecks.typeOf(DrawPolygonRecord.class)) {
            DrawPolygonRecord shape = new DrawPolygonRecord();
            readPointFCurveShape(shape, reader);
            return shape;
        }

        if (type == TypeChecks.typeOf(DrawRectangleRecord.class)) {
            DrawRectangleRecord shape = new DrawRectangleRecord();
            readRectangleFItem(shape, reader);
            return shape;
        }

        // DrawStringRecord and DrawStringLayoutRecord differ only in the class created; both use
        // readTextShape.
        if (type == TypeChecks.typeOf(DrawStringRecord.class)) {
            DrawStringRecord shape = new DrawStringRecord();
            readTextShape(shape, reader);
            return shape;
        }

        if (type == TypeChecks.typeOf(DrawStringLayoutRecord.class)) {
            DrawStringLayoutRecord shape = new DrawStringLayoutRecord();
            readTextShape(shape, reader);
            return shape;
        }

        if (type == TypeChecks.typeOf(FillClosedCurveRecord.class)) {
            FillClosedCurveRecord shape = new FillClosedCurveRecord();
            readFillShape(shape, reader);
            return shape;
        }

        if (type == TypeChecks.typeOf(FillEllipseRecord.class)) {
            FillEllipseRecord shape = new FillEllipseRecord();
            readRectangleFBrushShape(shape, reader);
            return shape;
        }

        if (type == TypeChecks.typeOf(FillPathRecord.class)) {
            FillPathRecord shape = new FillPathRecord();
            readGraphicsPathBrushShape(shape, reader);
            return shape;
        }

        if (type == TypeChecks.typeOf(FillPieRecord.class)) {
            FillPieRecord shape = new FillPieRecord();
            readRectangleFRegionShape(shape, reader);
            return shape;
        }

        if (type == TypeChecks.typeOf(FillPolygonRecord.class)) {
            FillPolygonRecord shape = new FillPolygonRecord();
            readPointFLineShape(shape, reader);
            return shape;
        }

        if (type == TypeChecks.typeOf(FillRectangleRecord.class)) {
            FillRectangleRecord shape = new FillRectangleRecord();
            readRectangleFPenShape(shape, reader);
            return shape;
        }

        if (type == TypeChecks.typeOf(FillRegionRecord.class)) {
            FillRegionRecord shape = new FillRegionRecord();
            readRegionShape(shape, reader);
            return shape;
        }

        // Example: a TransformRecord written with mode ordinal 1 is restored as
        // TransformMode.values()[1] by readMatrixShape.
        if (type == TypeChecks.typeOf(TransformRecord.class)) {
            TransformRecord shape = new TransformRecord();
            readMatrixShape(shape, reader);
            return shape;
        }

        // Clip records read two objects straight from the reader's underlying stream before the
        // mode integers.
        if (type == TypeChecks.typeOf(ClipRecord.class)) {
            ClipRecord shape = new ClipRecord();
            readRegionBrushShape(shape, reader);
            return shape;
        }

        // Unknown names end here, with the reader positioned just past the type name.
        throw new NotSupportedException(StringFormatter.format("The {0} does not supported deserialize operation for objects with type {1}.",
                new Object[]{ObjectUtils.getType(this).getName(), type.getName()}));
    }

    /**
     * Arc layout: bounds rectangle, start angle, sweep angle, then the pen block.
     * readRectangleFShape reads the same sequence.
     */
    private static void writeRectangleFShape(DrawArcRecord shape, DataWriter writer) {
        Serializer serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(RectangleF.class));
        serializer.writeObject(shape.getBounds(), writer);
        writer.writeFloat(shape.getStartAngle());
        writer.writeFloat(shape.getSweepAngle());
        writePenShape((PenRecord) shape, writer);
    }

    /**
     * Writes the four Bezier points in the order start, first control, second control, end.
     * readPointFShape must keep this order before the pen block.
     */
    private static void writePointFShape(DrawBezierRecord shape, DataWriter writer) {
        Serializer serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(PointF.class));
        serializer.writeObject(shape.getStartPoint(), writer);
        serializer.writeObject(shape.getFirstControlPoint(), writer);
        serializer.writeObject(shape.getSecondControlPoint(), writer);
        serializer.writeObject(shape.getEndPoint(), writer);
        writePenShape((PenRecord) shape, writer);
    }

    /**
     * Writes the points array, then the tension float, then the pen block. It is used for both
     * open and closed curves.
     */
    private static void writePointFArrayShape(DrawCurveRecord shape, DataWriter writer) {
        Serializer serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(PointF[].class));
        serializer.writeObject(shape.getPoints(), writer);
        writer.writeFloat(shape.getTension());
        writePenShape((PenRecord) shape, writer);
    }

    /**
     * Ellipse outline layout: bounds, then the pen block.
     */
    private static void writeRectangleFGroup(DrawEllipseRecord shape, DataWriter writer) {
        Serializer serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(RectangleF.class));
        serializer.writeObject(shape.getBounds(), writer);
        writePenShape((PenRecord) shape, writer);
    }

    /**
     * Rectangle outline layout: the rectangle from getRectangle, then the pen block.
     */
    private static void writeRectangleFItem(DrawRectangleRecord shape, DataWriter writer) {
        Serializer serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(RectangleF.class));
        serializer.writeObject(shape.getRectangle(), writer);
        writePenShape((PenRecord) shape, writer);
    }

    /**
     * Image layout: attributes, source unit, destination rectangle, source rectangle and image,
     * then only the common mode integers, with no pen or brush. The serializer variable is
     * replaced between groups because each group needs the serializer for its own type.
     */
    private static void writeImageAttributesShape(DrawImageRecord shape, DataWriter writer) {
        Serializer serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(ImageAttributes.class));
        serializer.writeObject(shape.getImageAttributes(), writer);
        writer.writeInt(shape.getSourceUnit());
        serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(RectangleF.class));
        serializer.writeObject(shape.getDestinationRectangle(), writer);
        serializer.writeObject(shape.getSourceRectangle(), writer);
        serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(Image.class));
        serializer.writeObject(shape.getImage(), writer);
        writeBaseShape((GraphicsRecord) shape, writer);
    }

    /**
     * Uses the same order as writeImageAttributesShape except that the destination is a PointF
     * array placed after the source rectangle: attributes, unit, source rectangle, destination
     * points, image, modes.
     */
    private static void writeImageShape(DrawImagePointsRecord shape, DataWriter writer) {
        Serializer serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(ImageAttributes.class));
        serializer.writeObject(shape.getImageAttributes(), writer);
        writer.writeInt(shape.getSourceUnit());
        serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(RectangleF.class));
        serializer.writeObject(shape.getSourceRectangle(), writer);
        serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(PointF[].class));
        serializer.writeObject(shape.getDestinationPoints(), writer);
        serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(Image.class));
        serializer.writeObject(shape.getImage(), writer);
        writeBaseShape((GraphicsRecord) shape, writer);
    }

    /**
     * Text layout: layout rectangle, font, format and text string, then the brush block. All four,
     * including the string, go through factory serializers.
     */
    private static void writeTextShape(DrawStringRecord shape, DataWriter writer) {
        Serializer serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(RectangleF.class));
        serializer.writeObject(shape.getLayoutRectangle(), writer);
        serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(Font.class));
        serializer.writeObject(shape.getFont(), writer);
        serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(StringFormat.class));
        serializer.writeObject(shape.getFormat(), writer);
        serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(String.class));
        serializer.writeObject(shape.getText(), writer);
        writeBrushShape((BrushRecord) shape, writer);
    }

    /**
     * Line layout: start point, end point, then the pen block.
     */
    private static void writePathPointsShape(DrawLineRecord shape, DataWriter writer) {
        Serializer serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(PointF.class));
        serializer.writeObject(shape.getStartPoint(), writer);
        serializer.writeObject(shape.getEndPoint(), writer);
        writePenShape((PenRecord) shape, writer);
    }

    /**
     * Path outline layout: the GraphicsPath, then the pen block.
     */
    private static void writeGraphicsPathShape(DrawPathRecord shape, DataWriter writer) {
        Serializer serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(GraphicsPath.class));
        serializer.writeObject(shape.getPath(), writer);
        writePenShape((PenRecord) shape, writer);
    }

    /**
     * Pie outline layout, identical to the arc layout: bounds, start angle, sweep angle, then the
     * pen block.
     */
    private static void writeRectangleFArcShape(DrawPieRecord shape, DataWriter writer) {
        Serializer serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(RectangleF.class));
        serializer.writeObject(shape.getBounds(), writer);
        writer.writeFloat(shape.getStartAngle());
        writer.writeFloat(shape.getSweepAngle());
        writePenShape((PenRecord) shape, writer);
    }

    /**
     * Polygon outline layout: the points array, then the pen block, with no tension.
     */
    private static void writePointFCurveShape(DrawPolygonRecord shape, DataWriter writer) {
        Serializer serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(PointF[].class));
        serializer.writeObject(shape.getPoints(), writer);
        writePenShape((PenRecord) shape, writer);
    }

    /**
     * Filled ellipse layout: bounds, then the brush block.
     */
    private static void writeRectangleFBrushShape(FillEllipseRecord shape, DataWriter writer) {
        Serializer serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(RectangleF.class));
        serializer.writeObject(shape.getBounds(), writer);
        writeBrushShape((BrushRecord) shape, writer);
    }

    /**
     * Filled rectangle layout: the rectangle, then the brush block (not a pen block).
     */
    private static void writeRectangleFPenShape(FillRectangleRecord shape, DataWriter writer) {
        Serializer serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(RectangleF.class));
        serializer.writeObject(shape.getRectangle(), writer);
        writeBrushShape((BrushRecord) shape, writer);
    }

    /**
     * Filled closed curve layout: fill mode integer, points, tension, then the brush block. The
     * fill mode comes first here, whereas the draw-curve layout has no fill mode at all.
     */
    private static void writeFillShape(FillClosedCurveRecord shape, DataWriter writer) {
        writer.writeInt(shape.getFillMode());
        Serializer serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(PointF[].class));
        serializer.writeObject(shape.getPoints(), writer);
        writer.writeFloat(shape.getTension());
        writeBrushShape((BrushRecord) shape, writer);
    }

    /**
     * Filled path layout: the path, then the brush block.
     */
    private static void writeGraphicsPathBrushShape(FillPathRecord shape, DataWriter writer) {
        Serializer serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(GraphicsPath.class));
        serializer.writeObject(shape.getPath(), writer);
        writeBrushShape((BrushRecord) shape, writer);
    }

    /**
     * Filled pie layout: bounds, start angle, sweep angle, then the brush block.
     */
    private static void writeRectangleFRegionShape(FillPieRecord shape, DataWriter writer) {
        Serializer serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(RectangleF.class));
        serializer.writeObject(shape.getBounds(), writer);
        writer.writeFloat(shape.getStartAngle());
        writer.writeFloat(shape.getSweepAngle());
        writeBrushShape((BrushRecord) shape, writer);
    }

    /**
     * Filled region layout: the region, then the brush block.
     */
    private static void writeRegionShape(FillRegionRecord shape, DataWriter writer) {
        Serializer serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(Region.class));
        serializer.writeObject(shape.getRegion(), writer);
        writeBrushShape((BrushRecord) shape, writer);
    }

    /**
     * Transform layout: matrix, order integer and mode ordinal, then the common modes.
     */
    private static void writeMatrixShape(TransformRecord shape, DataWriter writer) {
        Serializer serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(Matrix.class));
        serializer.writeObject(shape.getMatrix(), writer);
        writer.writeInt(shape.getOrder());
        // The mode is stored as its ordinal, so reordering or inserting TransformMode constants
        // changes which mode previously written data reads back as.
        writer.writeInt(shape.getMode().ordinal());
        writeBaseShape((GraphicsRecord) shape, writer);
    }

    /**
     * Clip layout: clip shape and region, then the common modes, with no pen or brush.
     */
    private static void writeRegionBrushShape(ClipRecord shape, DataWriter writer) {
        // A new StreamSerializer is created for each call, so no serializer object is shared
        // between records.
        StreamSerializer serializer = new StreamSerializer();
        // Missing values are replaced by empty defaults so both entries are always present.
        ClipShape clipShape = shape.getShape() == null ? new DefaultClipShape() : shape.getShape();
        Region region = shape.getRegion() == null ? new Region() : shape.getRegion();

        // Both objects go straight to the writer's underlying stream. The clip shape must come
        // before the region because readRegionBrushShape deserializes them in that order.
        serializer.serialize(writer.getBaseStream(), clipShape);
        serializer.serialize(writer.getBaseStream(), region);
        writeBaseShape((GraphicsRecord) shape, writer);
    }

    /**
     * Filled polygon layout: fill mode, points, then the brush block. Unlike the closed-curve
     * fill, it has no tension.
     */
    private static void writePointFLineShape(FillPolygonRecord shape, DataWriter writer) {
        writer.writeInt(shape.getFillMode());
        Serializer serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(PointF[].class));
        serializer.writeObject(shape.getPoints(), writer);
        writeBrushShape((BrushRecord) shape, writer);
    }

    /**
     * Color layout used for clear records: the color, then the common modes.
     */
    private static void writeColorShape(ColorRecord shape, DataWriter writer) {
        Serializer serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(Color.class));
        serializer.writeObject(shape.getColor(), writer);
        writeBaseShape((GraphicsRecord) shape, writer);
    }

    /**
     * Pen block shared by outline records: the pen through the factory Pen serializer, then the
     * common modes.
     */
    private static void writePenShape(PenRecord shape, DataWriter writer) {
        Serializer serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(Pen.class));
        serializer.writeObject(shape.getPen(), writer);
        writeBaseShape((GraphicsRecord) shape, writer);
    }

    /**
     * Brush block shared by filled and text records. The brush goes through PolymorphicSerializer
     * with Brush as the declared type rather than through a factory serializer, and readBrushShape
     * reads it back the same way.
     */
    private static void writeBrushShape(BrushRecord shape, DataWriter writer) {
        PolymorphicSerializer.writeObject(shape.getBrush(), TypeChecks.typeOf(Brush.class), writer);
        writeBaseShape((GraphicsRecord) shape, writer);
    }

    /**
     * Common tail of every layout: smoothing mode, text rendering hint, compositing mode and
     * interpolation mode, as four ints in this fixed order. Example: a DrawLineRecord becomes
     * flag, name, start point, end point, pen, then these four ints.
     */
    private static void writeBaseShape(GraphicsRecord shape, DataWriter writer) {
        writer.writeInt(shape.getSmoothingMode());
        writer.writeInt(shape.getTextRenderingHint());
        writer.writeInt(shape.getCompositingMode());
        writer.writeInt(shape.getInterpolationMode());
    }

    /**
     * Reads the arc layout in write order: bounds, start angle, sweep angle, pen block. Throughout
     * this class, RectangleF, PointF and Color results go through TypeChecks.unbox, arrays go
     * through castAs, and other objects use a plain cast.
     */
    private static void readRectangleFShape(DrawArcRecord shape, DataReader reader) {
        Serializer serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(RectangleF.class));
        shape.setBounds(TypeChecks.unbox(serializer.readObject(reader), RectangleF.class));
        shape.setStartAngle(reader.readFloat());
        shape.setSweepAngle(reader.readFloat());
        readPenShape((PenRecord) shape, reader);
    }

    /**
     * Reads the four Bezier points in written order. All four have the same type, so swapping two
     * calls would silently assign points to the wrong setters without raising any error.
     */
    private static void readPointFShape(DrawBezierRecord shape, DataReader reader) {
        Serializer serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(PointF.class));
        shape.setStartPoint(TypeChecks.unbox(serializer.readObject(reader), PointF.class));
        shape.setFirstControlPoint(TypeChecks.unbox(serializer.readObject(reader), PointF.class));
        shape.setSecondControlPoint(TypeChecks.unbox(serializer.readObject(reader), PointF.class));
        shape.setEndPoint(TypeChecks.unbox(serializer.readObject(reader), PointF.class));
        readPenShape((PenRecord) shape, reader);
    }

    /**
     * Shared by DrawCurveRecord and DrawClosedCurveRecord; readObject passes in the instance it
     * created. Reads points, tension, then the pen block.
     */
    private static void readPointFArrayShape(DrawCurveRecord shape, DataReader reader) {
        Serializer serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(PointF[].class));
        shape.setPoints(TypeChecks.castAs(serializer.readObject(reader), PointF[].class));
        shape.setTension(reader.readFloat());
        readPenShape((PenRecord) shape, reader);
    }

    /**
     * Ellipse outline: bounds, then the pen block.
     */
    private static void readRectangleFGroup(DrawEllipseRecord shape, DataReader reader) {
        Serializer serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(RectangleF.class));
        shape.setBounds(TypeChecks.unbox(serializer.readObject(reader), RectangleF.class));
        readPenShape((PenRecord) shape, reader);
    }

    /**
     * Rectangle outline: the rectangle, then the pen block.
     */
    private static void readRectangleFItem(DrawRectangleRecord shape, DataReader reader) {
        Serializer serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(RectangleF.class));
        shape.setRectangle(TypeChecks.unbox(serializer.readObject(reader), RectangleF.class));
        readPenShape((PenRecord) shape, reader);
    }

    /**
     * Reads the shared layout for the three image record types. The image is read with the plain
     * factory serializer, so the context is not used here.
     */
    private static void readImageAttributesShape(DrawImageRecord shape, DataReader reader) {
        Serializer serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(ImageAttributes.class));
        shape.setImageAttributes((ImageAttributes) serializer.readObject(reader));
        shape.setSourceUnit(reader.readInt());
        serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(RectangleF.class));
        shape.setDestinationRectangle(TypeChecks.unbox(serializer.readObject(reader), RectangleF.class));
        shape.setSourceRectangle(TypeChecks.unbox(serializer.readObject(reader), RectangleF.class));
        serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(Image.class));
        shape.setImage((Image) serializer.readObject(reader));
        readBaseShape((GraphicsRecord) shape, reader);
    }

    /**
     * An instance method because it reads the context. Reads attributes, unit, source rectangle
     * and destination points, then the image, then the common modes.
     */
    private void readImageShape(DrawImagePointsRecord shape, DataReader reader) {
        Serializer serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(ImageAttributes.class));
        shape.setImageAttributes((ImageAttributes) serializer.readObject(reader));
        shape.setSourceUnit(reader.readInt());
        serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(RectangleF.class));
        shape.setSourceRectangle(TypeChecks.unbox(serializer.readObject(reader), RectangleF.class));
        serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(PointF[].class));
        shape.setDestinationPoints(TypeChecks.castAs(serializer.readObject(reader), PointF[].class));
        serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(Image.class));

        // An image serializer that accepts load options gets the current context.
        if (serializer instanceof ImageSerializer) {
            ImageSerializer imageSerializer = (ImageSerializer) serializer;
            // New options are built on each call and carry whatever context holds at this moment,
            // including null.
            LoadOptions options = new LoadOptions();
            options.setPngHeader(this.context);
            shape.setImage((Image) imageSerializer.readObject(reader, options));
        } else
            shape.setImage((Image) SerializerFactory.getSerializer(TypeChecks.typeOf(Image.class)).readObject(reader));

        readBaseShape((GraphicsRecord) shape, reader);
    }

    /**
     * An instance method only because it chains into readBrushShape. Reads layout rectangle, font,
     * format and text, then the brush block.
     */
    private void readTextShape(DrawStringRecord shape, DataReader reader) {
        Serializer serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(RectangleF.class));
        shape.setLayoutRectangle(TypeChecks.unbox(serializer.readObject(reader), RectangleF.class));
        serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(Font.class));
        shape.setFont((Font) serializer.readObject(reader));
        serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(StringFormat.class));
        shape.setFormat((StringFormat) serializer.readObject(reader));
        serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(String.class));
        shape.setText((String) serializer.readObject(reader));
        readBrushShape((BrushRecord) shape, reader);
    }

    /**
     * Line: start point, end point, then the pen block.
     */
    private static void readPathPointsShape(DrawLineRecord shape, DataReader reader) {
        Serializer serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(PointF.class));
        shape.setStartPoint(TypeChecks.unbox(serializer.readObject(reader), PointF.class));
        shape.setEndPoint(TypeChecks.unbox(serializer.readObject(reader), PointF.class));
        readPenShape((PenRecord) shape, reader);
    }

    /**
     * Path outline: the path, then the pen block.
     */
    private static void readGraphicsPathShape(DrawPathRecord shape, DataReader reader) {
        Serializer serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(GraphicsPath.class));
        shape.setPath((GraphicsPath) serializer.readObject(reader));
        readPenShape((PenRecord) shape, reader);
    }

    /**
     * Pie outline: bounds, start angle, sweep angle, then the pen block.
     */
    private static void readRectangleFArcShape(DrawPieRecord shape, DataReader reader) {
        Serializer serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(RectangleF.class));
        shape.setBounds(TypeChecks.unbox(serializer.readObject(reader), RectangleF.class));
        shape.setStartAngle(reader.readFloat());
        shape.setSweepAngle(reader.readFloat());
        readPenShape((PenRecord) shape, reader);
    }

    /**
     * Polygon outline: the points, then the pen block.
     */
    private static void readPointFCurveShape(DrawPolygonRecord shape, DataReader reader) {
        Serializer serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(PointF[].class));
        shape.setPoints(TypeChecks.castAs(serializer.readObject(reader), PointF[].class));
        readPenShape((PenRecord) shape, reader);
    }

    /**
     * Filled ellipse: bounds, then the brush block. It is an instance method for the context that
     * readBrushShape needs.
     */
    private void readRectangleFBrushShape(FillEllipseRecord shape, DataReader reader) {
        Serializer serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(RectangleF.class));
        shape.setBounds(TypeChecks.unbox(serializer.readObject(reader), RectangleF.class));
        readBrushShape((BrushRecord) shape, reader);
    }

    /**
     * Filled rectangle: the rectangle, then the brush block.
     */
    private void readRectangleFPenShape(FillRectangleRecord shape, DataReader reader) {
        Serializer serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(RectangleF.class));
        shape.setRectangle(TypeChecks.unbox(serializer.readObject(reader), RectangleF.class));
        readBrushShape((BrushRecord) shape, reader);
    }

    /**
     * Reads the fill mode first, then points and tension, then the brush block, mirroring
     * writeFillShape.
     */
    private void readFillShape(FillClosedCurveRecord shape, DataReader reader) {
        shape.setFillMode(reader.readInt());
        Serializer serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(PointF[].class));
        shape.setPoints(TypeChecks.castAs(serializer.readObject(reader), PointF[].class));
        shape.setTension(reader.readFloat());
        readBrushShape((BrushRecord) shape, reader);
    }

    /**
     * Filled path: the path, then the brush block.
     */
    private void readGraphicsPathBrushShape(FillPathRecord shape, DataReader reader) {
        Serializer serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(GraphicsPath.class));
        shape.setPath((GraphicsPath) serializer.readObject(reader));
        readBrushShape((BrushRecord) shape, reader);
    }

    /**
     * Filled pie: bounds, start angle, sweep angle, then the brush block.
     */
    private void readRectangleFRegionShape(FillPieRecord shape, DataReader reader) {
        Serializer serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(RectangleF.class));
        shape.setBounds(TypeChecks.unbox(serializer.readObject(reader), RectangleF.class));
        shape.setStartAngle(reader.readFloat());
        shape.setSweepAngle(reader.readFloat());
        readBrushShape((BrushRecord) shape, reader);
    }

    /**
     * Filled region: the region, then the brush block.
     */
    private void readRegionShape(FillRegionRecord shape, DataReader reader) {
        Serializer serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(Region.class));
        shape.setRegion((Region) serializer.readObject(reader));
        readBrushShape((BrushRecord) shape, reader);
    }

    /**
     * Reads matrix, order, mode ordinal, then the common modes.
     */
    private static void readMatrixShape(TransformRecord shape, DataReader reader) {
        Serializer serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(Matrix.class));
        shape.setMatrix((Matrix) serializer.readObject(reader));
        shape.setOrder(reader.readInt());
        // The ordinal indexes TransformMode.values(). A negative value, or one not below the
        // number of constants, raises ArrayIndexOutOfBoundsException; ordinal 0 gives the first
        // declared constant.
        shape.setMode(TransformMode.values()[reader.readInt()]);
        readBaseShape((GraphicsRecord) shape, reader);
    }

    /**
     * Reads the clip shape and then the region from the underlying stream, matching
     * writeRegionBrushShape. Because the write side substitutes defaults for missing values, a
     * record written with no shape comes back holding a DefaultClipShape and a new Region rather
     * than null.
     */
    private static void readRegionBrushShape(ClipRecord shape, DataReader reader) {
        StreamSerializer serializer = new StreamSerializer();

        // The deserialized objects are cast to ClipShape and Region, so a stream holding other
        // types at these positions makes the cast throw ClassCastException.
        shape.setShape((ClipShape) serializer.deserialize(reader.getBaseStream()));
        shape.setRegion((Region) serializer.deserialize(reader.getBaseStream()));
        readBaseShape((GraphicsRecord) shape, reader);
    }

    /**
     * Filled polygon: fill mode and points, then the brush block.
     */
    private void readPointFLineShape(FillPolygonRecord shape, DataReader reader) {
        shape.setFillMode(reader.readInt());
        Serializer serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(PointF[].class));
        shape.setPoints(TypeChecks.castAs(serializer.readObject(reader), PointF[].class));
        readBrushShape((BrushRecord) shape, reader);
    }

    /**
     * Reads the color for clear records, then the modes.
     */
    private static void readColorShape(ColorRecord shape, DataReader reader) {
        Serializer serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(Color.class));
        shape.setColor(TypeChecks.unbox(serializer.readObject(reader), Color.class));
        readBaseShape((GraphicsRecord) shape, reader);
    }

    /**
     * Pen block: the pen, then the modes.
     */
    private static void readPenShape(PenRecord shape, DataReader reader) {
        Serializer serializer = SerializerFactory.getSerializer(TypeChecks.typeOf(Pen.class));
        shape.setPen((Pen) serializer.readObject(reader));
        readBaseShape((GraphicsRecord) shape, reader);
    }

    /**
     * Brush block: the brush is read through PolymorphicSerializer with Brush as the expected type
     * and the current context, then the modes are read. This need for context is why every helper
     * that reads a brush is an instance method.
     */
    private void readBrushShape(BrushRecord shape, DataReader reader) {
        shape.setBrush((Brush) PolymorphicSerializer.readObject(TypeChecks.typeOf(Brush.class), reader, this.context));
        readBaseShape((GraphicsRecord) shape, reader);
    }

    /**
     * Reads the four mode integers in the order writeBaseShape wrote them. Every record read ends
     * here.
     */
    private static void readBaseShape(GraphicsRecord shape, DataReader reader) {
        shape.setSmoothingMode(reader.readInt());
        shape.setTextRenderingHint(reader.readInt());
        shape.setCompositingMode(reader.readInt());
        shape.setInterpolationMode(reader.readInt());
    }
}
