/*
 * Carries shape geometry between shape objects and records of numbered properties, in both
 * directions. applyTransform and applyAdjustments read records into a shape, while writeTags and
 * applyPresetType write a shape's geometry out. writeTags does most of the work: for a shape type
 * with no preset id it evaluates the custom path's guides, walks each sub-path's commands to build
 * parallel lists of points and segment entries, and tracks the largest coordinates to size the
 * path space before storing both lists as array properties. Each geometry shape then gets its
 * adjust values and, when set, its black-and-white mode under id 0x304 (772 decimal), the same id
 * applyTransform reads back. getPresetId is the shared lookup from shape type to preset id, and
 * its zero result marks a shape as custom geometry.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.Collections.Generic.List;
import com.belvovio.merger.internal.codes.internal.convert.ObjectConverter;
import com.belvovio.merger.internal.codes.internal.drawing.GraphicsPath2;
import com.belvovio.merger.internal.codes.internal.records.ArrayProperty;
import com.belvovio.merger.internal.codes.internal.records.EffectSequence;
import com.belvovio.merger.internal.codes.internal.records.EffectValue;
import com.belvovio.merger.internal.codes.internal.records.MetroContext;
import com.belvovio.merger.internal.codes.internal.records.PathProperty;
import com.belvovio.merger.internal.codes.internal.records.PathPoint;
import com.belvovio.merger.internal.codes.internal.records.PathSegment;
import com.belvovio.merger.internal.codes.internal.records.PathSettings;
import com.belvovio.merger.internal.codes.internal.records.ShapeProperties;
import com.belvovio.merger.internal.codes.internal.geometry.ChartLocation;
import com.belvovio.merger.internal.codes.ms.System.IntParser;
import com.belvovio.merger.internal.codes.ms.System.MathHelper;
import com.belvovio.merger.internal.codes.ms.System.StringHelper;

/**
 * Stateless converter: every member is static and works only on the objects passed in, so calls
 * share no state between shapes.
 */
class GeometryConverter extends ShapeConverter {
    /**
     * Reads the black-and-white mode back onto the owner's geometry shape, after the inherited
     * shape conversion has run.
     */
    static void applyTransform(ParentLink parent) {
        // Runs first so the owner already carries its converted shape before that shape is looked
        // up below.
        convertShape(parent);

        // asType yields null when the owner's shape is not a GeometryShape; the code below uses
        // geom without checking it.
        GeometryShape geom = ObjectConverter.asType(parent.getOwner().getShape(), GeometryShape.class);
        MetroContext geomNode = parent.getSource().getContainer();
        if (geomNode != null) {
            // Property id 772 is 0x304, the id writeTags uses when it stores a mode other than -1.
            EffectValue effect = ObjectConverter.asType(geomNode.getProperties().getProperty(772),
                    EffectValue.class);
            if (effect != null) {
                // The byte cast keeps only the low 8 bits of the stored value, the reverse of
                // writeTags widening the byte with a 0xffffffff mask.
                geom.setBlackWhiteMode((byte) effect.getValue());
            }
        }
    }

    /**
     * Initializes dst from the auto shape and the group's content, then copies each raw adjust
     * value into dst as a named, rescaled entry.
     */
    static void applyAdjustments(ShapeGeometry dst, AutoShapeImp autoShape, ShapeProperties geomGroup) {
        // The constructor is called only for its effect on dst, and it must run before the loop,
        // which writes straight into dst's adjustment array; that array needs at least as many
        // slots as there are adjust values.
        new GeometryInitializer(dst, autoShape, geomGroup.getContent());

        // With no adjust values, dst keeps whatever the initializer left in it.
        if (autoShape.getAdjustValues() != null) {
            for (int i = 0; i < autoShape.getAdjustValues().length; i++) {
                // Entries are named "adj0", "adj1" and so on by index, and each value is scaled by
                // 1000/216; for example a raw value of 10800 becomes 10800 * 1000 / 216 = 50000.
                dst.getAdjustments()[i] = new EffectEntry(
                        StringHelper.concat(new String[]{"adj", IntParser.toText(i)}),
                        ObjectConverter.toNumber(Double.valueOf((autoShape.getAdjustValues()[i] * 1000) / 216.0),
                                14));
            }
        }
    }

    /**
     * Writes the geometry of the context's shape into its effect node: custom path data for types
     * without a preset, then adjust values for every geometry shape, then the black-and-white mode
     * when set.
     */
    static void writeTags(ShapeRenderContext context) {
        GeometryShape geom = ObjectConverter.asType(context.findShape(),
                GeometryShape.class);
        // Shapes that are not GeometryShape get no geometry properties at all.
        if (geom == null) {
            return;
        }
        MetroContext geomNode = context.getEffectNode();
        // Property 0x17f is fetched, or created and added when missing, so pathNode is never null
        // below; the end of this method removes it again if its value is zero.
        PathSettings pathNode = (PathSettings) geomNode.getProperties().getProperty(0x17f);
        if (pathNode == null) {
            pathNode = new PathSettings();
            geomNode.getProperties().addProperty(pathNode);
        }
        // Only shape types that getPresetId maps to 0 get path data; type -1 maps to 1, so it
        // takes this branch only through an unlisted type.
        if (getPresetId(geom.getShapeType(), false) == 0) {
            // geometry bounds in a 21600 x 21600 coordinate space
            EffectValue shapeEffect = new EffectValue(320, 0L);
            geomNode.getProperties().setProperty(shapeEffect);
            shapeEffect = new EffectValue(321, 0L);
            geomNode.getProperties().setProperty(shapeEffect);
            shapeEffect = new EffectValue(322, 21600L);
            geomNode.getProperties().setProperty(shapeEffect);
            shapeEffect = new EffectValue(323, 21600L);
            geomNode.getProperties().setProperty(shapeEffect);
            shapeEffect = new EffectValue(324, 4L);
            geomNode.getProperties().setProperty(shapeEffect);

            // Single-slot arrays act as out-parameters: evaluateGuides fills slot 0 of each with
            // the guide types and values that every evaluate call below needs.
            byte[][] rgType = new byte[][]{null};
            double[][] rgValues = new double[][]{null};
            geom.getGeometryData().evaluateGuides(
                    geom.getFrame().getWidth() * 21600.0F,
                    geom.getFrame().getHeight() * 21600.0F,
                    rgType,
                    rgValues);
            byte[] type = rgType[0];
            double[] values = rgValues[0];

            // Coordinates are read from the geometry data's path, which is replaced by its
            // resolved form when its kind is nonzero.
            EffectDefinitions customGeom = geom.getGeometryData().getPath();
            if (customGeom.getKind() != 0) {
                customGeom = customGeom.resolve();
            }
            PathDefinition[] subPaths = customGeom.getPaths();

            // maxX and maxY grow with each sub-path's width and height and each segment end point,
            // while pathMaxX and pathMaxY track sub-path sizes only; which pair is used depends on
            // the path kind below.
            int maxX = 0;
            int maxY = 0;
            int pathMaxX = 0;
            int pathMaxY = 0;
            // Two parallel outputs: pathPoints gets the coordinates each drawing command consumes,
            // and pathSegments gets one entry per command plus marker entries for fill, stroke and
            // end of sub-path.
            List<PathPoint> pathPoints = new List<PathPoint>();
            List<PathSegment> pathSegments = new List<PathSegment>();
            if (subPaths != null) {
                // The current point is shared across sub-paths and starts at the origin; the arc
                // command measures its ellipse from it, so an arc that is the first command starts
                // from (0, 0).
                PathPoint last = new PathPoint(0, 0);
                for (int sp = 0; sp < subPaths.length; sp++) {
                    PathDefinition path = subPaths[sp];
                    if (path.getWidth() > maxX) {
                        maxX = (int) path.getWidth();
                    }
                    if (path.getHeight() > maxY) {
                        maxY = (int) path.getHeight();
                    }
                    // The coordinates of a sub-path sit in one flat array, and c is the read
                    // cursor into it; each case must advance c by exactly the number of values it
                    // consumed, or every later command would read the wrong coordinates.
                    long[] coord = path.getArguments();
                    // The fill and stroke markers are reset per sub-path, so each sub-path gets at
                    // most one of each.
                    boolean startPathSet = false;
                    boolean startLineSet = false;
                    int c = 0;
                    for (int s = 0; s < path.getCommands().length; s++) {
                        byte segment = path.getCommands()[s];
                        // A marker is inserted just before the first command of the sub-path that
                        // is neither 0 nor 1, and only when the fill mode is 0; a sub-path made
                        // only of commands 0 and 1 gets none.
                        if (!startPathSet && path.getFillMode() == 0 && segment != 1 && segment != 0) {
                            pathSegments.addItem(new PathProperty(5, 0x0a, (byte) 0));
                            startPathSet = true;
                        }
                        // Same placement rule as the fill marker, triggered instead by an
                        // unstroked sub-path; a sub-path can receive both markers, fill first.
                        if (!startLineSet && !path.isStroked() && segment != 1 && segment != 0) {
                            pathSegments.addItem(new PathProperty(5, 0x0b, (byte) 0));
                            startLineSet = true;
                        }
                        // Commands other than 0 through 5 fall through with no output and without
                        // moving c.
                        switch (segment) {
                            // Command 0 consumes no coordinates and adds no point.
                            case 0x00:
                                pathSegments.addItem(new PathSegment(3, (byte) 1));
                                break;
                            case 0x01:
                                // Each coordinate is evaluated against the guide tables and
                                // converted to int; the end point becomes the new current point
                                // and can raise maxX and maxY.
                                int moveX = ObjectConverter.toInt(Float.valueOf(customGeom.evaluate(values, type, coord[c])), 13);
                                int moveY = ObjectConverter.toInt(Float.valueOf(customGeom.evaluate(values, type, coord[c + 1])), 13);
                                c += 2;
                                pathSegments.addItem(new PathSegment(2, (byte) 0));
                                last = new PathPoint(moveX, moveY);
                                pathPoints.addItem(last);
                                if (last.getX() > maxX) {
                                    maxX = last.getX();
                                }
                                if (last.getY() > maxY) {
                                    maxY = last.getY();
                                }
                                break;
                            case 0x02:
                                // Handled like command 1 but emits segment type 0 instead of type
                                // 2.
                                int lineX = ObjectConverter.toInt(Float.valueOf(customGeom.evaluate(values, type, coord[c])), 13);
                                int lineY = ObjectConverter.toInt(Float.valueOf(customGeom.evaluate(values, type, coord[c + 1])), 13);
                                c += 2;
                                pathSegments.addItem(new PathSegment(0, (byte) 1));
                                last = new PathPoint(lineX, lineY);
                                pathPoints.addItem(last);
                                if (last.getX() > maxX) {
                                    maxX = last.getX();
                                }
                                if (last.getY() > maxY) {
                                    maxY = last.getY();
                                }
                                break;
                            case 0x03:
                                float ql = customGeom.evaluate(values, type, coord[c]);
                                float qw = customGeom.evaluate(values, type, coord[c + 1]);
                                // Angles are stored in 60000ths of a degree; for example 5400000
                                // becomes 90 degrees, and en is the end angle, start plus sweep.
                                float st = customGeom.evaluate(values, type, coord[c + 2]) / 60000;
                                float sw = customGeom.evaluate(values, type, coord[c + 3]) / 60000;
                                float en = st + sw;
                                c += 4;
                                // avoid zero radii in the ellipse equation below
                                if (ql == 0) {
                                    ql = 1 * 0.00001F;
                                }
                                if (qw == 0) {
                                    qw = 1 * 0.00001F;
                                }
                                // The cosine and sine of the start angle give the direction from
                                // the ellipse centre to the current point.
                                double stX = MathHelper.cos(st * Math.PI / 180.0);
                                double stY = MathHelper.sin(st * Math.PI / 180.0);
                                // arcMul is the ellipse's radius in that direction, 1 /
                                // sqrt(cos^2/ql^2 + sin^2/qw^2); with ql = qw = 100 it is 100 for
                                // any angle.
                                double arcMul = MathHelper.sqrt(
                                        1.0
                                                / ((stX * stX) / ql / ql + (stY * stY) / qw / qw));
                                // Moving back from the current point by that radius gives the
                                // centre, and subtracting the radii gives the top-left of the
                                // bounding box; for example current point (200, 100), start angle
                                // 0 and radii 100 put the centre at (100, 100) and the box corner
                                // at (0, 0).
                                float arcStartX = (float) (last.getX() - stX * arcMul - ql);
                                float arcStartY = (float) (last.getY() - stY * arcMul - qw);

                                // A zero sweep consumes its four coordinates but adds no segment
                                // and leaves the current point where it was.
                                if (sw != 0) {
                                    // the arc is approximated by cubic bezier segments
                                    GraphicsPath2 path3 = new GraphicsPath2();
                                    path3.addArc(arcStartX, arcStartY, ql * 2, qw * 2, st, sw);
                                    ChartLocation[] arcPoints = path3.getPathPoints();
                                    // After the first point, the returned points come in groups of
                                    // three, two control points and an end point, one per cubic
                                    // piece; 7 points give count 2, and any leftover points are
                                    // ignored.
                                    int count = (arcPoints.length - 1) / 3;
                                    // Each piece adds one segment of type 1 and three rounded
                                    // points, and the third point becomes the new current point.
                                    for (int cc = 0; cc < count * 3; cc += 3) {
                                        pathSegments.addItem(new PathSegment(1, (byte) 1));
                                        pathPoints.addItem(new PathPoint(
                                                ObjectConverter.toInt(
                                                        Double.valueOf(MathHelper.round(arcPoints[1 + cc].getX())),
                                                        14),
                                                ObjectConverter.toInt(
                                                        Double.valueOf(MathHelper.round(arcPoints[1 + cc].getY())),
                                                        14)));
                                        pathPoints.addItem(new PathPoint(
                                                ObjectConverter.toInt(
                                                        Double.valueOf(MathHelper.round(arcPoints[2 + cc].getX())),
                                                        14),
                                                ObjectConverter.toInt(
                                                        Double.valueOf(MathHelper.round(arcPoints[2 + cc].getY())),
                                                        14)));
                                        last = new PathPoint(
                                                ObjectConverter.toInt(
                                                        Double.valueOf(MathHelper.round(arcPoints[3 + cc].getX())),
                                                        14),
                                                ObjectConverter.toInt(
                                                        Double.valueOf(MathHelper.round(arcPoints[3 + cc].getY())),
                                                        14));
                                        pathPoints.addItem(last);
                                    }
                                    // Only the final arc end point is checked against the bounds;
                                    // intermediate and control points do not count.
                                    if (last.getX() > maxX) {
                                        maxX = last.getX();
                                    }
                                    if (last.getY() > maxY) {
                                        maxY = last.getY();
                                    }
                                }
                                break;
                            case 0x04:
                                // Four coordinates give two points; the first is preceded by a
                                // property entry of id 0x09 and the second by segment type 0, and
                                // only the second counts toward the bounds.
                                int qxc1 = ObjectConverter.toInt(Float.valueOf(customGeom.evaluate(values, type, coord[c])), 13);
                                int qyc1 = ObjectConverter.toInt(Float.valueOf(customGeom.evaluate(values, type, coord[c + 1])), 13);
                                int qxc2 = ObjectConverter.toInt(Float.valueOf(customGeom.evaluate(values, type, coord[c + 2])), 13);
                                int qyc2 = ObjectConverter.toInt(Float.valueOf(customGeom.evaluate(values, type, coord[c + 3])), 13);
                                c += 4;
                                pathSegments.addItem(new PathProperty(5, 0x09, (byte) 1));
                                pathPoints.addItem(new PathPoint(qxc1, qyc1));
                                pathSegments.addItem(new PathSegment(0, (byte) 1));
                                last = new PathPoint(qxc2, qyc2);
                                pathPoints.addItem(last);
                                if (last.getX() > maxX) {
                                    maxX = last.getX();
                                }
                                if (last.getY() > maxY) {
                                    maxY = last.getY();
                                }
                                break;
                            case 0x05:
                                // Six coordinates give three points under one type 1 segment; only
                                // the third becomes the current point and is checked against the
                                // bounds.
                                int bxc1 = ObjectConverter.toInt(Float.valueOf(customGeom.evaluate(values, type, coord[c])), 13);
                                int byc1 = ObjectConverter.toInt(Float.valueOf(customGeom.evaluate(values, type, coord[c + 1])), 13);
                                int bxc2 = ObjectConverter.toInt(Float.valueOf(customGeom.evaluate(values, type, coord[c + 2])), 13);
                                int byc2 = ObjectConverter.toInt(Float.valueOf(customGeom.evaluate(values, type, coord[c + 3])), 13);
                                int bxc3 = ObjectConverter.toInt(Float.valueOf(customGeom.evaluate(values, type, coord[c + 4])), 13);
                                int byc3 = ObjectConverter.toInt(Float.valueOf(customGeom.evaluate(values, type, coord[c + 5])), 13);
                                c += 6;
                                pathSegments.addItem(new PathSegment(1, (byte) 1));
                                pathPoints.addItem(new PathPoint(bxc1, byc1));
                                pathPoints.addItem(new PathPoint(bxc2, byc2));
                                last = new PathPoint(bxc3, byc3);
                                pathPoints.addItem(last);
                                if (last.getX() > maxX) {
                                    maxX = last.getX();
                                }
                                if (last.getY() > maxY) {
                                    maxY = last.getY();
                                }
                                break;
                        }
                    }
                    // Every sub-path ends with a type 4 entry, even one with no commands.
                    pathSegments.addItem(new PathSegment(4, (byte) 0));
                    if (path.getWidth() > pathMaxX) {
                        pathMaxX = (int) path.getWidth();
                    }
                    if (path.getHeight() > pathMaxY) {
                        pathMaxY = (int) path.getHeight();
                    }
                }
            }
            // A path whose unresolved kind is nonzero takes its bounds from the sub-path sizes,
            // falling back to the shape's size times 21600 when no sub-path had a positive size.
            if (geom.getGeometryData().getPath().getKind() != 0) {
                if (pathMaxX > 0) {
                    geomNode.getProperties().setProperty(
                            new EffectValue(
                                    322,
                                    false,
                                    pathMaxX & 0xffffffffL));
                } else {
                    // For example a shape width of 0.5 gives 10800 for property 322.
                    geomNode.getProperties().setProperty(
                            new EffectValue(
                                    322,
                                    false,
                                    ObjectConverter.toUInt(
                                            Float.valueOf(geom.getWidth() * 21600.0F), 13)));
                }
                if (pathMaxY > 0) {
                    geomNode.getProperties().setProperty(
                            new EffectValue(
                                    323,
                                    false,
                                    pathMaxY & 0xffffffffL));
                } else {
                    geomNode.getProperties().setProperty(
                            new EffectValue(
                                    323,
                                    false,
                                    ObjectConverter.toUInt(
                                            Float.valueOf(geom.getHeight() * 21600.0F), 13)));
                }
            } else {
                // A zero maxX or maxY leaves the 21600 written above for that property; the
                // 0xffffffff mask stores the int as an unsigned 32-bit value.
                if (maxX != 0) {
                    geomNode.getProperties().setProperty(
                            new EffectValue(322, false,
                                    maxX & 0xffffffffL));
                }
                if (maxY != 0) {
                    // Shape type 89 doubles its height bound, for example 10800 becomes 21600.
                    if (geom.getShapeType() == 89) {
                        maxY *= 2;
                    }
                    geomNode.getProperties().setProperty(
                            new EffectValue(323, false,
                                    maxY & 0xffffffffL));
                }
            }
            // The vertex list is written only when at least one point was produced, with its count
            // masked to 16 bits, so for example 70000 points would give a count of 4464.
            if (pathPoints.size() > 0) {
                ArrayProperty vertices = new ArrayProperty(325,
                        pathPoints.size() & 0xffff, 8);
                geomNode.getProperties().setProperty(vertices);
                for (int i = 0; i < pathPoints.size(); i++) {
                    // Each point is stored in its own encoded form, in the order the commands
                    // produced them, so the segment list and the vertex list must stay in step.
                    vertices.setElement(i, pathPoints.get_Item(i).getEncodedPoint());
                }
            }
            if (pathSegments.size() > 0) {

                // Makes sure the stored segment list ends with a type 4 entry.
                if (pathSegments.get_Item(pathSegments.size() - 1).getType() != 4) {
                    pathSegments.addItem(new PathSegment(4, (byte) 0));
                }
                ArrayProperty segments = new ArrayProperty(326,
                        pathSegments.size() & 0xffff, 2);
                geomNode.getProperties().setProperty(segments);
                for (int i = 0; i < pathSegments.size(); i++) {
                    // Each segment's encoded form is narrowed to an unsigned 16-bit value before
                    // it is stored.
                    segments.setElement(i, ObjectConverter.toUShort(pathSegments.get_Item(i).getEncodedSegment(), 8));
                }
            }
        }

        // This part runs for every geometry shape, preset or custom, and sizes the adjust values
        // to the shape's current bounds.
        PathRectF bounds = geom.getBounds().getSize();
        int[] adjs = ViewTypeConverter.toAdjustValues(geom.getGeometryData().getPreset(), geom.getGeometryData().getAdjustList(), (float) bounds.width, (float) bounds.height);
        for (int i = 0; i < adjs.length; i++) {
            // Adjust values go to consecutive ids starting at 0x147 (327), so the third one lands
            // at 329.
            EffectValue adj = new EffectValue(0x147 + i, adjs[i] & 0xffffffffL);
            geomNode.getProperties().setProperty(adj);
        }
        // A path entry whose value is zero is removed rather than written.
        if ((pathNode.getValue() & 0xffffffffL) == 0) {
            geomNode.getProperties().removeProperty(0x17f);
        }

        byte blackWhiteMode = geom.getBlackWhiteMode();
        // -1 marks an unset mode, and only a set mode is written, under the id applyTransform
        // reads.
        if (blackWhiteMode != -1) {
            EffectValue blackWhiteModeValue = new EffectValue(0x304, blackWhiteMode
                    & 0xffffffffL);
            geomNode.getProperties().setProperty(blackWhiteModeValue);
        }
    }

    /**
     * Chooses the shape-type id and its "has shape type" flag for the context's sequence from the
     * kind of shape found.
     */
    static void applyPresetType(ShapeRenderContext context) {
        Shape shape = context.findShape();
        EffectSequence geom = context.getSequence();
        // The non-short-circuit OR runs all four type checks, and the branch is taken if any one
        // matches.
        if ((ObjectConverter.asType(shape, PictureFrame.class) != null)
                | (ObjectConverter.asType(shape, OleObjectFrame.class) != null)
                | (ObjectConverter.asType(shape, SmartArt.class) != null)
                | (ObjectConverter.asType(shape, Ink.class) != null)) {
            // pictures, OLE objects, SmartArt and ink share one fixed shape type
            geom.setShapeType(0x4b);
            // Pictures, OLE objects, SmartArt and ink return here, so they never reach the preset
            // lookup.
            geom.setHasShapeType(true);
            return;
        }
        GeometryShape geomShape = ObjectConverter.asType(shape, GeometryShape.class);
        // Shapes that are neither those kinds nor GeometryShape leave the sequence unchanged.
        if (geomShape == null) {
            return;
        }
        // An unset type (-1) on an imported shape copies both the type id and its flag from the
        // source shape instead of using the table.
        if (geomShape.getShapeType() == -1 && shape.getImportInfo().getSourceShape() != null) {
            geom.setShapeType(shape.getImportInfo().getSourceShape().getShapeTypeId());
            geom.setHasShapeType(shape.getImportInfo().getSourceShape().hasShapeTypeId());
        } else {
            AutoShape autoShape = ObjectConverter.asType(geomShape, AutoShape.class);
            // The text-box flag matters only for type 5, which maps to 0xca for a text box and
            // 0x01 otherwise.
            int presetId = getPresetId(geomShape.getShapeType(), autoShape != null && autoShape.isTextBox());
            if (presetId != 0) {
                geom.setShapeType(presetId);
                // Type -1 without an import source still maps to 0x01, but the flag is false
                // because no type was set.
                geom.setHasShapeType(geomShape.getShapeType() != -1);
            } else {
                // Types missing from the table leave the sequence's shape type as it was and only
                // clear the flag.
                geom.setHasShapeType(false);
            }
        }
    }

    /**
     * Lookup table from a shape type to a preset id; any type not listed returns 0, which
     * writeTags treats as custom geometry and applyPresetType as no preset, for example 0x03 gives
     * 0x05 while 0x02 gives 0.
     */
    private static int getPresetId(int agShapeType, boolean isTextBox) {
        int preset = 0;
        switch (agShapeType) {
            // -1 gets a nonzero preset, so a shape with an unset type never takes the custom-path
            // branch of writeTags.
            case -1:
                preset = 0x01;
                break;
            case 0x01:
                preset = 0x14;
                break;
            case 0x03:
                preset = 0x05;
                break;
            case 0x04:
                preset = 0x06;
                break;
            // The only entry that depends on isTextBox; writeTags passes false, so there type 5
            // always maps to 0x01.
            case 0x05:
                preset = isTextBox ? 0xca : 0x01;
                break;
            case 0x06:
                preset = 0x04;
                break;
            case 0x07:
                preset = 0x07;
                break;
            case 0x0a:
                preset = 0x38;
                break;
            case 0x0b:
                preset = 0x09;
                break;
            case 0x0d:
                preset = 0x0a;
                break;
            case 0x10:
                preset = 0xbb;
                break;
            case 0x11:
                preset = 0x0c;
                break;
            case 0x14:
                preset = 0x3a;
                break;
            case 0x17:
                preset = 0x3b;
                break;
            case 0x18:
                preset = 0x5c;
                break;
            case 0x19:
                preset = 0x3c;
                break;
            case 0x1a:
                preset = 0x02;
                break;
            case 0x22:
                preset = 0x15;
                break;
            case 0x23:
                preset = 0x03;
                break;
            case 0x25:
                preset = 0x0f;
                break;
            case 0x26:
                preset = 0x37;
                break;
            case 0x2c:
                preset = 0x0d;
                break;
            case 0x2d:
                preset = 0x42;
                break;
            case 0x2e:
                preset = 0x44;
                break;
            case 0x2f:
                preset = 0x43;
                break;
            case 0x31:
                preset = 0x5e;
                break;
            case 0x33:
                preset = 0x45;
                break;
            case 0x34:
                preset = 0x46;
                break;
            case 0x38:
                preset = 0x4d;
                break;
            case 0x39:
                preset = 0x4e;
                break;
            case 0x3a:
                preset = 0x4f;
                break;
            case 0x3b:
                preset = 0x50;
                break;
            case 0x3c:
                preset = 0x51;
                break;
            case 0x3d:
                preset = 0x52;
                break;
            case 0x44:
                preset = 0x66;
                break;
            case 0x45:
                preset = 0x67;
                break;
            case 0x46:
                preset = 0x68;
                break;
            case 0x47:
                preset = 0x69;
                break;
            case 0x49:
                preset = 0x10;
                break;
            case 0x4a:
                preset = 0x16;
                break;
            case 0x4b:
                preset = 0x49;
                break;
            case 0x4d:
                preset = 0xb7;
                break;
            case 0x4e:
                preset = 0xb8;
                break;
            case 0x4f:
                preset = 0x60;
                break;
            case 0x50:
                preset = 0x47;
                break;
            case 0x51:
                preset = 0x48;
                break;
            case 0x52:
                preset = 0x41;
                break;
            case 0x53:
                preset = 0x54;
                break;
            case 0x5a:
                preset = 0x55;
                break;
            case 0x5b:
                preset = 0x56;
                break;
            case 0x5c:
                preset = 0x57;
                break;
            case 0x5d:
                preset = 0x58;
                break;
            case 0x5e:
                preset = 0xb9;
                break;
            case 0x5f:
                preset = 0xba;
                break;
            case 0x60:
                preset = 0x20;
                break;
            case 0x61:
                preset = 0x21;
                break;
            case 0x62:
                preset = 0x22;
                break;
            case 0x63:
                preset = 0x23;
                break;
            case 0x64:
                preset = 0x24;
                break;
            case 0x65:
                preset = 0x25;
                break;
            case 0x66:
                preset = 0x26;
                break;
            case 0x67:
                preset = 0x27;
                break;
            case 0x68:
                preset = 0x28;
                break;
            case 0x69:
                preset = 0x29;
                break;
            case 0x6a:
                preset = 0x2a;
                break;
            case 0x6b:
                preset = 0x2b;
                break;
            case 0x6c:
                preset = 0x2c;
                break;
            case 0x6d:
                preset = 0x2d;
                break;
            case 0x6e:
                preset = 0x2e;
                break;
            case 0x6f:
                preset = 0x2f;
                break;
            case 0x70:
                preset = 0x30;
                break;
            case 0x71:
                preset = 0x31;
                break;
            case 0x72:
                preset = 0x32;
                break;
            case 0x73:
                preset = 0x33;
                break;
            case 0x74:
                preset = 0x34;
                break;
            case 0x75:
                preset = 0x3d;
                break;
            case 0x76:
                preset = 0x3e;
                break;
            case 0x77:
                preset = 0x3f;
                break;
            case 0x78:
                preset = 0x6a;
                break;
            case 0x7a:
                preset = 0x35;
                break;
            case 0x7b:
                preset = 0x36;
                break;
            case 0x7c:
                preset = 0x6b;
                break;
            case 0x7d:
                preset = 0x6c;
                break;
            case 0x7f:
                preset = 0x61;
                break;
            case 0x80:
                preset = 0x62;
                break;
            case 0x81:
                preset = 0x40;
                break;
            case 0x82:
                preset = 0xbc;
                break;
            case 0x83:
                preset = 0x0b;
                break;
            case 0x84:
                preset = 0x6d;
                break;
            case 0x85:
                preset = 0x6e;
                break;
            case 0x86:
                preset = 0x6f;
                break;
            case 0x87:
                preset = 0x70;
                break;
            case 0x88:
                preset = 0x71;
                break;
            case 0x89:
                preset = 0x72;
                break;
            case 0x8a:
                preset = 0x73;
                break;
            case 0x8b:
                preset = 0x74;
                break;
            case 0x8c:
                preset = 0x75;
                break;
            case 0x8d:
                preset = 0x76;
                break;
            case 0x8e:
                preset = 0x77;
                break;
            case 0x90:
                preset = 0x79;
                break;
            case 0x91:
                preset = 0x7a;
                break;
            case 0x92:
                preset = 0x7b;
                break;
            case 0x93:
                preset = 0x7c;
                break;
            case 0x95:
                preset = 0x7e;
                break;
            case 0x96:
                preset = 0x7f;
                break;
            case 0x97:
                preset = 0x80;
                break;
            case 0x98:
                preset = 0x81;
                break;
            case 0x99:
                preset = 0x82;
                break;
            case 0x9a:
                preset = 0x83;
                break;
            case 0x9b:
                preset = 0x84;
                break;
            case 0x9c:
                preset = 0x85;
                break;
            case 0x9d:
                preset = 0x86;
                break;
            case 0x9e:
                preset = 0x87;
                break;
            case 0x9f:
                preset = 0xb0;
                break;
            case 0xa0:
                preset = 0xb1;
                break;
            case 0xa1:
                preset = 0xbd;
                break;
            case 0xa2:
                preset = 0xbe;
                break;
            case 0xa3:
                preset = 0xbf;
                break;
            case 0xa4:
                preset = 0xc0;
                break;
            case 0xa5:
                preset = 0xc1;
                break;
            case 0xa6:
                preset = 0xc2;
                break;
            case 0xa7:
                preset = 0xc3;
                break;
            case 0xa8:
                preset = 0xc4;
                break;
            case 0xa9:
                preset = 0xc5;
                break;
            case 0xaa:
                preset = 0xc6;
                break;
            case 0xab:
                preset = 0xc7;
                break;
            case 0xac:
                preset = 0xc8;
                break;
        }
        // 0 when the type matched no case.
        return preset;
    }
}
