/*
 * Produces WordprocessingML markup for shapes and images, either as VML pict elements or as
 * DrawingML drawings, collecting fragments in lists where nested lists can be added as single
 * items. buildVmlPict is the main entry: shapes with a fill source that are not floating are sent
 * to buildDrawing with the image number, and the rest become a VML v:shape whose style comes from
 * buildShapeStyle. buildDrawing chooses the run, paragraph and inline or anchor wrappers from the
 * shape's inline and floating flags. Inside the graphic it places a custom Bezier geometry from
 * buildCustomGeometry for inline shapes, and an image reference from buildPicture otherwise.
 * pointXml, solidFillXml and lineXml supply the small repeated fragments.
 */
package com.belvovio.merger.internal.c.a.pd.internal.docx;

import com.belvovio.merger.internal.c.a.pd.internal.collections.ObjectList;
import com.belvovio.merger.internal.c.a.pd.internal.collections.Vp8Residual;
import com.belvovio.merger.internal.c.a.pd.internal.geometry.PathSegment;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.DataObject;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.PropertyHelper;
import com.belvovio.merger.internal.c.a.pd.internal.shapes.ShapeModel;
import com.belvovio.merger.internal.c.a.pd.internal.styles.Color2;
import com.belvovio.merger.internal.c.a.pd.internal.util.Comparer2;

public class ShapeXmlWriter extends DataObject
{

    public ShapeXmlWriter(com.belvovio.merger.internal.c.a.pd.internal.runtime.EmptyValue dummy)
    {
    }

    public ShapeXmlWriter() {
        initialize(this);
    }

    protected static void initialize(final ShapeXmlWriter self) {
        return;
    }

    /**
     * Coordinates are floored to whole points, for example a left of 10.7 gives margin-left:10pt.
     * The z-index is written negated, and the rectangle is filled with a solid color and has no
     * outline.
     */
    public static String buildRectPictXml(double left, double top, double width, double height, Color2 fillColor, int zIndex) {
        return "<w:pict><v:rect style=\"position:absolute;margin-left:" + ((int) Math.floor(left)) + "pt;margin-top:" + ((int) Math.floor(top)) + "pt;width:" + ((int) Math.floor(width)) + "pt;height:" + ((int) Math.floor(height)) + "pt;mso-position-horizontal-relative:page;mso-position-vertical-relative:page;z-index:-" + zIndex + "\" " + "filled=\"true\" fillcolor=\"#" + fillColor.toHex() + "\" stroked=\"false\">" + "<v:fill type=\"solid\"/>" + "<w10:wrap type=\"none\"/>" + "</v:rect>" + "</w:pict>";
    }

    public static com.belvovio.merger.internal.c.a.pd.internal.collections.Vp8Residual buildDefaultDrawing(final ShapeModel shape) {
        return buildDrawing(shape, null);
    }

    /**
     * Writes the shape's path as a DrawingML custom geometry. The outline color is used for both
     * the fill and the line.
     */
    public static com.belvovio.merger.internal.c.a.pd.internal.collections.Vp8Residual buildCustomGeometry(final ShapeModel shape) {
        com.belvovio.merger.internal.c.a.pd.internal.collections.Vp8Residual xml = new Vp8Residual();

        // Falls back to the shape's defaultLine color when no line color is set.
        String lineHex = null;
        if (shape.getLine() != null) {
            lineHex = shape.getLine().toHex();
        } else {
            lineHex = shape.defaultLine.toHex();
        }

        int pathWidth = Comparer2.toInt(shape.width());
        int pathHeight = Comparer2.toInt(shape.height());

        xml.add(PropertyHelper.text("<a:graphicData uri=\"http://schemas.microsoft.com/office/word/2010/wordprocessingShape\"><wps:wsp><wps:cNvSpPr/><wps:spPr><a:custGeom><a:pathLst>"));
        xml.add(PropertyHelper.text("<a:path w=\"" + pathWidth + "\" h=\"" + pathHeight + "\">"));

        // Offsets are the floored left and top, so path points become relative to the shape's
        // corner: with left 100.6 the offset is 100, and a point at x 150 is written as 50.
        int offsetX = (int)(Math.floor(shape.left));
        int offsetY = (int)(Math.floor(shape.top));

        int index = 0;
        ObjectList segments = shape.path.segments;
        // Each segment is written as one cubic Bezier using its two control points and end point.
        // An empty segment list gives a path with no commands.
        while (index < segments.count) {
            PathSegment segment = (PathSegment) segments.get(index);
            int current = index++;
            // The first segment also opens the path at its start point
            if (current == 0) {
                xml.add(PropertyHelper.text("<a:moveTo>"));
                xml.add(PropertyHelper.text(pointXml(segment.start.x - offsetX, segment.start.y - offsetY)));
                xml.add(PropertyHelper.text("</a:moveTo>"));
            }

            xml.add(PropertyHelper.text("<a:cubicBezTo>"));
            xml.add(PropertyHelper.text(pointXml(segment.control1.x - offsetX, segment.control1.y - offsetY)));
            xml.add(PropertyHelper.text(pointXml(segment.control2.x - offsetX, segment.control2.y - offsetY)));
            xml.add(PropertyHelper.text(pointXml(segment.end.x - offsetX, segment.end.y - offsetY)));

            xml.add(PropertyHelper.text("</a:cubicBezTo>"));
        }

        xml.add(PropertyHelper.text("</a:path></a:pathLst></a:custGeom>"));

        xml.add(PropertyHelper.text(solidFillXml(lineHex)));
        xml.add(PropertyHelper.text(lineXml(lineHex)));

        xml.add(PropertyHelper.text("</wps:spPr><wps:bodyPr></wps:bodyPr></wps:wsp></a:graphicData>"));
        return xml;
    }

    /**
     * Scales by 100000 and rounds, so a crop of 0.25 becomes 25000 and 0.0005 becomes 50.
     */
    public static int toEmu(double number) {
        return (int)((Math.round(number * 100000)));
    }

    /**
     * Builds a picture element that points at an embedded image through relationship "rId" plus
     * num.
     */
    public static com.belvovio.merger.internal.c.a.pd.internal.collections.Vp8Residual buildPicture(final ShapeModel shape, int num) {
        int offsetX = (int)(Math.floor(shape.left));
        int offsetY = (int)(Math.floor(shape.top));

        int pictWidth = Comparer2.toInt(shape.width());
        int pictHeight = Comparer2.toInt(shape.height());

        com.belvovio.merger.internal.c.a.pd.internal.collections.Vp8Residual xml = new Vp8Residual();
        xml.add(PropertyHelper.text("<a:graphicData uri=\"http://schemas.openxmlformats.org/drawingml/2006/picture\"><pic:pic xmlns:pic=\"http://schemas.openxmlformats.org/drawingml/2006/picture\">"));

        xml.add(PropertyHelper.text("<pic:nvPicPr>"));
        xml.add(PropertyHelper.text("<pic:cNvPr id=\"0\" name=\"Picture" + shape.id + "\"/>"));
        xml.add(PropertyHelper.text("<pic:cNvPicPr/>"));
        xml.add(PropertyHelper.text("</pic:nvPicPr>"));

        xml.add(PropertyHelper.text("<pic:blipFill>"));
        xml.add(PropertyHelper.text("<a:blip r:embed=\"rId" + num + "\"/>"));

        // A source rectangle is written only when at least one crop edge is nonzero, so uncropped
        // images carry no srcRect.
        if (shape.cropTop != 0 || shape.cropRight != 0 || shape.cropBottom != 0 || shape.cropLeft != 0) {
            xml.add(PropertyHelper.text("<a:srcRect l=\"" + toEmu(shape.cropLeft) + "\" t=\"" + toEmu(shape.cropTop) + "\" r=\"" + toEmu(shape.cropRight) + "\" b=\"" + toEmu(shape.cropBottom) + "\"/>"));
        }

        xml.add(PropertyHelper.text("<a:stretch><a:fillRect/></a:stretch>"));
        xml.add(PropertyHelper.text("</pic:blipFill>"));

        xml.add(PropertyHelper.text("<pic:spPr>"));
        xml.add(PropertyHelper.text("<a:xfrm"));
        // A negative flip factor sets the matching flip attribute; zero or positive leaves the
        // image unflipped.
        if (shape.flipH < 0) {
            xml.add(PropertyHelper.text(" flipH=\"1\""));
        }
        if (shape.flipV < 0) {
            xml.add(PropertyHelper.text(" flipV=\"1\""));
        }
        xml.add(PropertyHelper.text(">"));
        xml.add(PropertyHelper.text("<a:off x=\"0\" y=\"0\"/>"));
        // The offset is always 0,0 within the frame. The extent uses the shape's width and height
        // converted by Comparer2.toInt.
        xml.add(PropertyHelper.text("<a:ext cx=\"" + pictWidth + "\" cy=\"" + pictHeight + "\"/>"));
        xml.add(PropertyHelper.text("</a:xfrm>"));

        xml.add(PropertyHelper.text("<a:prstGeom prst=\"rect\"><a:avLst/></a:prstGeom>"));

        xml.add(PropertyHelper.text("</pic:spPr>"));

        xml.add(PropertyHelper.text("</pic:pic></a:graphicData>"));
        return xml;
    }

    public static com.belvovio.merger.internal.c.a.pd.internal.collections.Vp8Residual buildDrawing(final ShapeModel shape, final Object val) {
        int w = Comparer2.toInt(shape.width());
        int h = Comparer2.toInt(shape.height());

        // The gap below the shape is measured against the page height for floating shapes and
        // against the owner frame height otherwise. It is written as a bottom effect extent only
        // when positive.
        double bottomWrapgap = shape.floating ? shape.page.height - shape.height() : shape.owner.frame.bounds().height() - shape.height();

        com.belvovio.merger.internal.c.a.pd.internal.collections.Vp8Residual xml = new Vp8Residual();
        // A shape counts as simple when it is neither floating nor aligned on either axis; simple
        // shapes get their own w:r wrapper.
        boolean isSimple = !shape.floating && !shape.alignedX && !shape.alignedY;

        // Begin drawing
        if (shape.inline) {
            // Inline shapes that are not simple get no run wrapper here. Floating shapes get a
            // whole paragraph, and other shapes get a run.
            if (isSimple) {
                xml.add(PropertyHelper.text("<w:r>"));
            }
        } else {
            if (shape.floating) {
                xml.add(PropertyHelper.text("<w:p><w:r>"));
            } else {
                xml.add(PropertyHelper.text("<w:r>"));
            }
        }

        xml.add(PropertyHelper.text("<w:drawing>"));

        if (shape.inline) {
            xml.add(PropertyHelper.text("<wp:inline>"));
        } else if (shape.floating) {
            // Floating shapes are anchored behind the text with zero wrap distances and are
            // positioned against the page.
            xml.add(PropertyHelper.text("<wp:anchor distT=\"0\" distB=\"0\" distL=\"0\" distR=\"0\" simplePos=\"0\" relativeHeight=\"0\" "));
            xml.add(PropertyHelper.text("behindDoc=\"1\" locked=\"0\" layoutInCell=\"1\" allowOverlap=\"1\">"));
            xml.add(PropertyHelper.text("<wp:simplePos x=\"0\" y=\"0\"/>"));
            xml.add(PropertyHelper.text("<wp:positionH relativeFrom=\"page\">"));
            xml.add(PropertyHelper.text("<wp:posOffset>" + (Comparer2.toInt(shape.left)) + "</wp:posOffset>"));
            xml.add(PropertyHelper.text("</wp:positionH>"));
            xml.add(PropertyHelper.text("<wp:positionV relativeFrom=\"page\">"));
            // The vertical offset is the page height minus top, which turns top into a distance
            // from the page's upper edge: a page height of 792 and top of 700 give 92.
            xml.add(PropertyHelper.text("<wp:posOffset>" + (Comparer2.toInt(shape.page.height - shape.top)) + "</wp:posOffset>"));
            xml.add(PropertyHelper.text("</wp:positionV>"));
            xml.add(PropertyHelper.text("<wp14:anchorLock xmlns:wp14=\"http://schemas.microsoft.com/office/word/2010/wordprocessingDrawing\"/>"));
        } else {
            xml.add(PropertyHelper.text("<wp:inline>"));
        }

        if (!shape.inline) {
            xml.add(PropertyHelper.text("<wp:extent cx=\"" + w + "\" cy=\"" + h + "\"/>"));
        } else {
            xml.add(PropertyHelper.text("<wp:extent cx=\"" + w + "\" cy=\"" + h + "\"/>"));
        }

        if (bottomWrapgap > 0) {
            xml.add(PropertyHelper.text("<wp:effectExtent l=\"0\" t=\"0\" r=\"0\" b=\"" + Comparer2.toInt(bottomWrapgap) + "\"/>"));
        }

        if (!shape.inline) {
            xml.add(PropertyHelper.text("<wp:wrapNone/>"));
        }

        // The docPr id is the shape id, and every drawing gets the same name.
        xml.add(PropertyHelper.text("<wp:docPr id=\"" + shape.id + "\" name=\"Freeform 1\"/>"));

        if (!shape.inline) {
            xml.add(PropertyHelper.text("<wp:cNvGraphicFramePr>"));
            xml.add(PropertyHelper.text("<a:graphicFrameLocks noChangeAspect=\"1\"/>"));
            xml.add(PropertyHelper.text("</wp:cNvGraphicFramePr>"));
        }

        xml.add(PropertyHelper.text("<a:graphic>"));

        // Inline shapes are drawn as vector paths. Every other shape is treated as a picture whose
        // relationship number is taken from val.
        if (shape.inline) {
            xml.add((Object) buildCustomGeometry(shape));
        } else {
            xml.add((Object) buildPicture(shape, PropertyHelper.unboxInt(val)));
        }

        xml.add(PropertyHelper.text("</a:graphic>"));

        // The closing tags repeat the opening branch choices and must change together with them,
        // or the markup will not nest correctly.
        if (shape.inline) {
            xml.add(PropertyHelper.text("</wp:inline>"));
        } else if (shape.floating) {
            xml.add(PropertyHelper.text("</wp:anchor>"));
        } else {
            xml.add(PropertyHelper.text("</wp:inline>"));
        }

        xml.add(PropertyHelper.text("</w:drawing>"));

        if (shape.inline) {
            if (isSimple) {
                xml.add(PropertyHelper.text("</w:r>"));
            }
        } else {
            if (shape.floating) {
                xml.add(PropertyHelper.text("</w:r></w:p>"));
            } else {
                xml.add(PropertyHelper.text("</w:r>"));
            }
        }

        return xml;
    }

    public static String pointXml(double x, double y) {
        return "<a:pt x=\"" + Comparer2.toInt(x) + "\" y=\"" + Comparer2.toInt(y) + "\"/>";
    }

    public static String lineXml(String colorStr) {
        return "<a:ln>" + solidFillXml(colorStr) + "<a:lnW val=\"" + (12700) + "\"/></a:ln>";
    }

    public static String solidFillXml(String colorStr) {
        return "<a:solidFill><a:srgbClr val=\"" + colorStr + "\"/></a:solidFill>";
    }

    /**
     * Builds the VML style text for a shape. Position appears only for floating or aligned shapes;
     * size and flips are always written.
     */
    public static com.belvovio.merger.internal.c.a.pd.internal.collections.Vp8Residual buildShapeStyle(final ShapeModel shape, int z) {
        com.belvovio.merger.internal.c.a.pd.internal.collections.Vp8Residual xml = new Vp8Residual();
        if (shape.floating) {
            // For floating shapes, top is turned into a distance from the page's upper edge and
            // both axes are shifted by the page offsets: page height 792, top 700 and offsetY 12
            // give margin-top:80pt.
            double y = shape.page.height - shape.top - shape.page.getOffsetY();
            double x = shape.left - shape.page.getOffsetX();
            xml.add(PropertyHelper.text("position:absolute;margin-left:" + ((int)((Math.floor(x))))));
            xml.add(PropertyHelper.text("pt;margin-top:" + ((int)((Math.floor(y)))) + "pt;z-index:-" + z + ";"));
        } else {
            // Aligned shapes that are not floating take their position from the owner frame's left
            // and top.
            if (shape.alignedX || shape.alignedY) {
                xml.add(PropertyHelper.text("position:absolute;margin-left:" + ((int)((Math.floor(shape.owner.frame.left()))))));
                xml.add(PropertyHelper.text("pt;margin-top:" + ((int)((Math.floor(shape.owner.frame.top())))) + "pt;"));
            }
        }
        // Size is rounded here, while positions are floored.
        xml.add(PropertyHelper.text("width:" + ((int)((Math.round(shape.width())))) + "pt;"));
        xml.add(PropertyHelper.text("height:" + ((int)((Math.round(shape.height())))) + "pt"));

        // Height is written without a trailing semicolon, so each flip adds its own leading
        // separator.
        if (shape.flipH < 0) {
            xml.add(PropertyHelper.text(";flip:x;"));
        }

        if (shape.flipV < 0) {
            xml.add(PropertyHelper.text(";flip:y;"));
        }

        return xml;
    }

    public static Vp8Residual buildVmlPict(ShapeModel shape, int imageNum, int z) {
        // A filled, non-floating shape with an image source is written as a DrawingML drawing
        // instead of VML.
        if (shape.fill != null && shape.fill.getSource() != null && !shape.floating) {
            return buildDrawing(shape, Integer.valueOf(imageNum));
        }

        com.belvovio.merger.internal.c.a.pd.internal.collections.Vp8Residual xml = new Vp8Residual();
        boolean isSimple = !shape.floating && !shape.alignedX && !shape.alignedY;

        if (isSimple) {
            xml.add(PropertyHelper.text("<w:r>"));
        }
        xml.add(PropertyHelper.text("<w:pict>"));
        xml.add(PropertyHelper.text("<v:shape id=\"_x0000_i1031\" type=\"#_x0000_t75\" style=\""));
        // The nested style fragment is placed between the quotes of the style attribute, so it
        // must not contain a double quote.
        xml.add((Object) buildShapeStyle(shape, z));
        xml.add(PropertyHelper.text("\""));
        xml.add(PropertyHelper.text(">"));
        xml.add(PropertyHelper.text("<v:imagedata r:id=\"rId" + (imageNum) + "\" o:title=\"Image" + (shape.id) + "\"/>"));
        // Square wrapping is added only when a non-floating shape is taller than its available
        // height.
        if (!shape.floating && shape.availableHeight < shape.height()) {
            xml.add(PropertyHelper.text("<w10:wrap type=\"square\"/>"));
        }
        xml.add(PropertyHelper.text("</v:shape>"));
        xml.add(PropertyHelper.text("</w:pict>"));
        if (isSimple) {
            xml.add(PropertyHelper.text("</w:r>"));
        }
        return xml;
    }
}
