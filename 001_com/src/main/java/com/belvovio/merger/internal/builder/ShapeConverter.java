/*
 * Converts one source Shape into a new Shape for DrawingML output, either by rebuilding its
 * geometry, text and effects or by rendering it to image bytes and wrapping them in a picture
 * shape. convert builds a converter and calls convertShape, which takes the render path for shape
 * types -2 and 201 and for type 1 with an image, and the rebuild path for every other shape. The
 * rebuild path deep-clones the source's attribute and run containers, then sets non-visual
 * properties, text or word-art paragraphs, names, rotation, flip, size, outline, fill, shadow and
 * extensions, and ends with ShapePropertiesHelper.finalizeShape. The converter is also a
 * ShapeImportSource: helpers such as CellRefUtil receive it and read the source and flags through
 * its getters. The light-direction and background-extension tables are static, filled once in the
 * static initializer and only read afterwards.
 */
package com.belvovio.merger.internal.builder;

import com.belvovio.merger.internal.builder.internal.AngleConverter;
import com.belvovio.merger.internal.builder.internal.BuilderUtil;
import com.belvovio.merger.internal.builder.internal.ByteArrayOutput;
import com.belvovio.merger.internal.builder.internal.ChartItemList;
import com.belvovio.merger.internal.builder.internal.ImageSize;
import com.belvovio.merger.internal.builder.internal.ImageSizeReader;
import com.belvovio.merger.internal.builder.internal.InternalColor;
import com.belvovio.merger.internal.builder.internal.ListUtils;
import com.belvovio.merger.internal.builder.internal.MathUtils;
import com.belvovio.merger.internal.builder.internal.PackagePart;
import com.belvovio.merger.internal.builder.internal.PointFactory;
import com.belvovio.merger.internal.builder.internal.StringHelper;
import com.belvovio.merger.internal.builder.internal.StringUtils;
import com.belvovio.merger.internal.builder.internal.Vector3;
import com.belvovio.merger.internal.builder.internal.ZipContainer;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.ZipException;

/**
 * Converts a shape either into a DrawingML shape or into a picture shape holding a rendered image of it.
 */
final class ShapeConverter implements ShapeImportSource
{
        /**
         * The shape being converted. Every builder method reads its attributes from here rather
         * than from the node under construction, so edits made to the new node do not feed back
         * into later reads.
         */
        private Shape source;
        /**
         * Cached once in the constructor. createShadow uses it to keep word art off the
         * preset-shadow path and to invert the outer shadow's opacity, and isWordArt returns it.
         */
        private boolean wordArt;
        /**
         * When true, convertShapeBody attaches the single background extension from
         * backgroundExtensions to the new shape. hasBackground exposes the same value.
         */
        private boolean addBackground;
        /**
         * Read only by isMarked. No conversion step in this class branches on it.
         */
        private boolean flag;
        /**
         * Passed only to CellRefUtil.renderToImage when the shape is rendered to an image.
         */
        private ConversionContext context;

        /**
         * @param source The shape to import.
         * @param addBackground Whether the background extension is added to the converted shape.
         */
        private ShapeConverter(Shape source, boolean addBackground, boolean flag, ConversionContext context)
        {
            if (source != null)
                source.getMarkupLanguage();

            this.source = source;
            // Captured here, so a later change to the source's word-art state is not seen by
            // createShadow or isWordArt.
            this.wordArt = source.isWordArt();
            this.addBackground = addBackground;
            this.flag = flag;
            this.context = context;
        }

        /**
         * One-shot entry point. It builds a converter for the shape and returns either a picture
         * shape holding rendered bytes or a fully rebuilt Shape, depending on convertShape's
         * choice.
         */
        static ShapeBase convert(Shape shape, boolean background, boolean flag, ConversionContext context) throws Exception
        {
            ShapeConverter shapeConverter = new ShapeConverter(shape, background, flag, context);
            return shapeConverter.convertShape();
        }

        /**
         * Returns a converter with the background and marker flags off and runs no conversion.
         * Callers get only the ShapeImportSource view of the source.
         */
        static ShapeImportSource create(Shape source, ConversionContext context)
        {
            return new ShapeConverter(source, false, false, context);
        }

        /**
         * Returns the normalized rotation, mirrored to 360 minus the angle when the rotation is
         * non-zero and exactly one of flip bits 1 and 2 is set. Example: rotation 30 with
         * orientation 1 gives 330. With orientation 3, both bits are set, so the result stays 30.
         * A rotation of 0 stays 0 whatever the flip.
         */
        static double getRotationAngle(ShapeBase source)
        {
            double rot = AngleConverter.normalizeDegrees(source.getRotation());
            int orient = source.getFlipOrientation();
            boolean isV1 = !AngleConverter.areEqual(rot, 0.0);
            // Each test requires its own bit to be set and the other bit to be clear, so together
            // the two tests act as an exclusive-or of the two flip bits.
            boolean isFlipHorz = (orient & 1) > 0 && (orient & 2) == 0;
            boolean isFlipVert = (orient & 2) > 0 && (orient & 1) == 0;

            return isV1 && (isFlipHorz || isFlipVert) ? (360.0 - rot) : rot;
        }

        /**
         * Chooses between rendering and rebuilding. Type -2 renders, type 201 renders, type 1
         * renders only when it holds an image, and every other type, including type 1 without an
         * image, is rebuilt by convertShapeBody.
         */
        private ShapeBase convertShape() throws Exception
        {
            boolean instance = false;
 
            if (source.getShapeType() != -2)
            {
                    if (this.source.getShapeType() != 201)
                    {
                        if (this.source.getShapeType() == 1)
                            if (this.source.hasImage())
                                instance = true;
                    }
                    else
                        instance = true;
            }
            else
                instance = true;

            if (instance)
            {
                // Rendering must come first because buildPictureShape stores these bytes on the
                // new shape and then reads their pixel size in adjustForRotation.
                byte[] renderedImage = this.renderShapeBytes();
                return buildPictureShape(renderedImage);
            }
            else
            {
                return this.convertShapeBody();
            }
        }

        /**
         * Builds a new Shape from deep clones of the source's attribute and run containers, so
         * changes to the result never touch the source. The DML payload comes from buildImageData
         * for type 75 with an image and from buildShapeData otherwise. Name, rotation, flip, size
         * and the non-word-art outline, fill and shadow are then applied. finalizeShape runs last,
         * after every property is set.
         */
        private Shape convertShapeBody() throws Exception
        {
            Shape node = new Shape(source.getDocument(), (byte) 0);
            int type = source.getShapeType();
            ShapeAttrContainer sourceCont = source.getShapeAttrs();
            node.setShapeAttrs((ShapeAttrContainer)sourceCont.deepClone());
            FieldProperties sourceStyle = source.getRunAttrs();
            node.setRunAttrs((FieldProperties)sourceStyle.deepClone());
            node.setShapeType(type);

            ShapeAttrContainer attr = node.getShapeAttrs();
            // For image sources, alt text (4103) and the aspect-ratio lock (120) are copied onto
            // the node explicitly, and attribute 780 is dropped from the cloned container only;
            // the source keeps its own copy.
            if (this.source.isImage())
            {
                String altText = (String)this.source.fetchShapeAttr(4103);
                node.setAlternativeText(altText);

                Boolean aspectRatioLocked = (Boolean)this.source.fetchShapeAttr(120);
                node.setAspectRatioLocked(aspectRatioLocked);

                node.getShapeAttrs().remove(780);
            }

            // Distances are normalized on the clone before any DML data is built, so absent or
            // out-of-range values never reach the output.
            setDefaultDistances(attr, node);

            // The clone gets 772 = 1 only when no value is present, and an existing value is kept.
            // buildShapeData reads 772 from the source, not from this clone.
            if (!attr.contains(772))
                attr.setAttr(772, 1);

            // Computed from the source now and may be replaced below for type 75 shapes without an
            // image.
            String name = getShapeName(source);

            // Only type 75 with an image gets DmlPicture data. Every other type, including type 75
            // without an image, gets a DmlWordShape.
            if (type == 75 && source.hasImage())
            {
                DmlPicture imgData = buildImageData();
                node.setDmlShape(imgData);
            }
            else
            {
                DmlWordShape shapeData = buildShapeData();

                node.setDmlShape(shapeData);
                // Copies the node's current name onto the DML shape. This happens before the name
                // from getShapeName is assigned further down.
                node.getDmlShape().setName(node.getName());

                // Child nodes are deep-cloned and appended so the new shape owns independent
                // copies. Type 100 with an image is excluded and keeps no children.
                if (this.source.canHaveChildren() && !(type == 100 && this.source.hasImage()))
                {
                    Iterator iterator = this.source.getChildNodes(0, false).iterator();
                    while (iterator.hasNext())
                    {
                        Node node1 = (Node)iterator.next();
                        node.appendChild(node1.deepClone(true));
                    }
                }

                // Word art becomes paragraphs of runs through convertWordArt. Other shapes get
                // gradient fill and 3D scene data through applyEffects.
                if (this.source.isWordArt())
                {
                    this.convertWordArt(node);
                }
                else
                {
                    this.applyEffects(node);
                }

                // Reached only for type 75 without an image. The description comes from direct
                // attribute 391 when it has text, and the name is rebuilt from
                // ShapeType.toString(1) and the id, replacing even a name the source carried.
                if (type == 75)
                {
                    String desc = (String)this.source.getDirectShapeAttr(391);
                    if (StringUtils.hasText(desc))
                    {
                        node.getDmlShape().getNonVisualProps().getDrawingProps().setDescription(desc);
                    }
                    name = ShapeType.toString(1) + " " + this.source.getId();
                }
            }

            // Top-level shapes keep the name on the node itself. Nested shapes carry it in the DML
            // drawing properties instead.
            if (this.source.isTopLevel())
                node.setName(name);
            else
                node.getDmlShape().getNonVisualProps().getDrawingProps().setName(name);

            // Rotation is mirrored as in getRotationAngle. The flip may be adjusted for type 20
            // from its fixed points.
            node.setRotation(getRotationAngle(this.source));
            node.setFlipOrientation(this.resolveFlipOrientation());

            node.getTransform().setWidth(this.source.getWidth(), false);
            node.getTransform().setHeight(this.source.getHeight(), false);

            // Word art already received its outline, fill and shadow as run attributes in
            // convertWordArt, so this block handles only other shapes and sets them on the DML
            // shape.
            if (!this.source.isWordArt())
            {
                DmlOutline outline = CellRefUtil.createOutline(this, node);
                CellRefUtil.applyOutline(outline, node, this);

                FilledDmlShape thisShape = (FilledDmlShape)node.getDmlShape();
                thisShape.setFill(CellRefUtil.createFill(this, node));

                ShadowEffect effectList;
                // The shadow is added only when attribute 574 is true and createShadow returns
                // non-null, which excludes groups. The effect list is created on first use so
                // existing effects are kept.
                if ((Boolean)source.fetchShapeAttr(574) && (effectList = this.createShadow(node)) != null)
                {
                    if (thisShape.getEffects() == null)
                        thisShape.setEffects(new EffectList());

                    thisShape.getEffects().add(effectList);
                }
            }

            // Attaches exactly one extension, keyed by its URI, whose payload is the XML fragment
            // stored under the same key in backgroundExtensions.
            if (this.addBackground)
            {
                ChartItemList extensions = new ChartItemList<>();
                String uri = "{A998136B-4AC2-44c3-8CCF-79AB77ABDD1D}";
                extensions.add(uri, new ChartItem(uri, ShapeConverter.backgroundExtensions.get(uri)));
                node.getDmlShape().setExtensions(extensions);
            }

            // Copied only when true, so a non-relative source leaves the DML shape's default
            // untouched.
            if (source.getTransform().isRelative())
                node.getDmlShape().setRelative(source.getTransform().isRelative());

            ShapePropertiesHelper.finalizeShape(node);

            return node;

        }

        /**
         * For type 20 with exactly two fixed points (attribute 325), it toggles bit 2 when the
         * first point lies right of the second and toggles bit 1 when it lies below. Example:
         * orientation 0 with points (10,0) and (0,5) gives 2, and orientation 2 with the same
         * points gives 0. Every other shape returns its orientation unchanged.
         */
        private int resolveFlipOrientation()
        {
            ShapePoint[] fixedPts = (ShapePoint[])this.source.fetchShapeAttr(325);

            if (this.source.getShapeType() == 20 && fixedPts != null && fixedPts.length == 2)
            {
                boolean mir1 = (this.source.getFlipOrientation() & 2) > 0;
                boolean mir2 = (this.source.getFlipOrientation() & 1) > 0;
                int result = this.source.getFlipOrientation();

                if (fixedPts[0].getX().getValue() > fixedPts[1].getX().getValue())
                    result = mir1 ? result & ~2 : result | 2;

                if (fixedPts[0].getY().getValue() > fixedPts[1].getY().getValue())
                    result = mir2 ? result & ~1 : result | 1;

                return result;
            }
            else
            {
                return this.source.getFlipOrientation();
            }
        }

        /**
         * Applies only to DmlWordShape payloads of shapes other than type 75. The fill is null
         * when attribute 700 is false, and the scene is null for groups or when extrusion is off.
         */
        private void applyEffects(ShapeBase destShape)
        {
            if (destShape.getDmlShape() instanceof DmlWordShape)
            {
                if (this.source.getShapeType() != 75)
                {
                    ((DmlWordShape)destShape.getDmlShape()).setFill(this.createFill());
                    ((DmlWordShape)destShape.getDmlShape()).setScene3D(this.createExtrusion());
                }
            }

        }

        /**
         * Top and bottom become 0 when their attribute (901, 903) is absent or negative. Left and
         * right (900, 902) are reset when absent or zero or negative, to 0 for inline shapes and 9
         * otherwise. Example: a floating shape with left distance 0 gets 9, while an inline one
         * gets 0.
         */
        private static void setDefaultDistances(ShapeAttrContainer attrs, Shape shape)
        {
            if (!attrs.contains(901) || (shape.getDistanceTop() < 0))
                shape.setDistanceTop(0);

            if (!attrs.contains(903) || (shape.getDistanceBottom() < 0))
                shape.setDistanceBottom(0);

            if (!attrs.contains(900) || (shape.getDistanceLeft() <= 0))
            {
                double distance = attrs.isInline() ? 0 : 9;
                shape.setDistanceLeft(distance);
            }

            if (!attrs.contains(902) || (shape.getDistanceRight() <= 0))
            {
                double distance = attrs.isInline() ? 0 : 9;
                shape.setDistanceRight(distance);
            }
        }

        /**
         * Builds the DmlWordShape payload. Line shapes other than types 120 and 177, and every
         * type 20 shape, get connector properties and an empty text body. All other shapes get
         * shape properties, a text-box marker (set for type 202 or word art) and a text body from
         * buildTextBody.
         */
        private DmlWordShape buildShapeData() throws Exception
        {
            DmlWordShape wsp = new DmlWordShape(8);
            NonVisualProps nvSpPr = null;

            int shapeType = this.source.getShapeType();
            wsp.setShapeProperties(ShapePropertiesHelper.createShapeProperties(source));

            NonVisualShapeProps nvCnPr = null;
            boolean imported = true;

            if ((this.source.isLineShape() && shapeType != 120 && shapeType != 177) || shapeType == 20)
            {
                    nvSpPr = new ConnectorNonVisualProps();
                    nvCnPr = new ConnectorShapeProps();
                    imported = false;
            }
            else
            {
                nvSpPr = new ShapeNonVisualProps();
                TextBoxShapeProps nvSpPrExt = new TextBoxShapeProps();
                nvCnPr = nvSpPrExt;

                nvSpPrExt.setTextBox((this.source.getShapeType() == 202) || this.source.isWordArt());
            }

            // Locks are filled in on the properties before they are attached, using the same rules
            // as pictures in applyShapeFlags.
            ShapeConverter.applyShapeFlags(this.source, nvCnPr.getLocks());
            nvSpPr.setShapeProps(nvCnPr);

            int id = source.getId();
            DrawingProps cNvPr = new DrawingProps(id, source.getName());
            nvSpPr.setDrawingProps(cNvPr);

            // A click hyperlink is created only when attribute 898 has text. Its action (909) and
            // tooltip (4120) are copied as they are, even when empty.
            String uri = (String)this.source.fetchShapeAttr(898);
            if (StringUtils.hasText(uri))
            {
                HyperlinkInfo hlinkClick = new HyperlinkInfo();
                hlinkClick.setId(uri);

                String action = (String)this.source.fetchShapeAttr(909);
                hlinkClick.setAction(action);

                String tooltip = (String)this.source.fetchShapeAttr(4120);
                hlinkClick.setTooltip(tooltip);
                nvSpPr.getDrawingProps().setHyperlinkClick(hlinkClick);
            }

            wsp.setNonVisualProps(nvSpPr);

            wsp.setBlackWhiteMode((Integer)this.source.fetchShapeAttr(772));

            // Connectors keep an empty TextBody, so buildTextBody and its embedded-package read
            // never run for them.
            TextBody textBody = imported ? this.buildTextBody() : new TextBody();
            wsp.setTextBody(textBody);

            return wsp;
        }

        /**
         * Builds the picture payload used both for type 75 images and for rendered shapes. It
         * combines preset geometry from the shape type, drawing properties with id, name and alt
         * text, locks and a blip fill from CellRefUtil.
         */
        private DmlPicture buildImageData() throws Exception
        {
            DmlPicture pic = new DmlPicture();

            pic.setShapeProperties(PictureShapeFactory.createShapeProperties(ShapeTypeMapper.toPresetGeometry(this.source.getShapeType())));

            NonVisualPicture spPr = new NonVisualPicture();

            String name = ShapeConverter.getShapeName(this.source);
            DrawingProps cNvPr = new DrawingProps(this.source.getId(), name);

            String altText = (String)this.source.fetchShapeAttr(4103);
            cNvPr.setDescription(altText);
            spPr.setDrawingProps(cNvPr);

            NonVisualPictureProps nvPicPrExt = new NonVisualPictureProps();
            ShapeConverter.applyShapeFlags(this.source, nvPicPrExt.getLocks());
            spPr.setPictureProps(nvPicPrExt);

            pic.setNonVisualProps(spPr);
            pic.setBlipFill((BlipFill)CellRefUtil.createBlipFill(this, 3, true));

            // Unless the source disables it, one extension with a null payload is added in the
            // disabled state, keyed by its URI. The extension list is created first when the blip
            // has none.
            if (!this.source.isPictureExtensionDisabled())
            {
                if (!pic.getBlipFill().getBlip().hasExtensions())
                    pic.getBlipFill().getBlip().setExtensions(new ChartItemList<>());

                ChartItem pictureExt = new ChartItem("{28A0092B-C50C-407E-A947-70E740481C1C}", null);
                pictureExt.setEnabled(false);
                pic.getBlipFill().getBlip().getExtensions().add(pictureExt.getUri(), pictureExt);
            }
            return pic;
        }

        /**
         * Turns word-art text (attribute 192) into one paragraph per line split on '\n', each with
         * a single run. All paragraphs share the same paragraph-attribute, paragraph-mark and font
         * objects, so changing one later changes them all.
         */
        private void convertWordArt(Shape destShape) throws Exception
        {
            ParagraphAttrs paraAttrs = new ParagraphAttrs();
            paraAttrs.setStyleIdentifier(94);
            paraAttrs.setSpaceBefore(0);
            paraAttrs.setSpaceBeforeAuto(false);
            paraAttrs.setSpaceAfter(0);
            paraAttrs.setSpaceAfterAuto(false);

            // Horizontal alignment (194) is mapped through CellRefUtil.toParagraphAlignment.
            int horzAlignament = (Integer)this.source.fetchShapeAttr(194);
            paraAttrs.setAlignment(CellRefUtil.toParagraphAlignment(horzAlignament));

            FieldProperties paraMark = new FieldProperties();

            GradientFill fill = this.createFill();
            if (fill != null)
                paraMark.setAttr(840, fill);

            FieldProperties font = new FieldProperties();
            if (this.source.getShapeAttrs().contains(197))
                font.setName((String)this.source.fetchShapeAttr(197));

            int wordSize = (Integer)this.source.fetchShapeAttr(195);
            // Attribute 195 holds the size in 1/65536 units and is rounded. Example: 2359296 /
            // 65536 gives 36. A result of 2 or less on a shape with the watermark name checked
            // here is raised to 72.
            int wArtDataSize = BuilderUtil.round(wordSize / 65536.0);
            if (wArtDataSize <= 2 && StringUtils.areEqual(this.source.getName(), "PowerPlusWaterMarkObject"))
                wArtDataSize = 72;

            font.setSizeBi(wArtDataSize);
            font.setSize(wArtDataSize);

            // The result may be null for a group source, and it is stored as it is.
            if ((Boolean)this.source.fetchShapeAttr(574))
                font.setAttr(815, this.createShadow(destShape));

            // The outline goes on the font only when attribute 508 is true and no gradient exists.
            // A solid fill of type 3 is never added.
            if ((Boolean)this.source.fetchShapeAttr(508) && fill == null)
            {
                DmlOutline solidFill = CellRefUtil.createOutline(this, destShape);
                font.setAttr(825, solidFill);
            }

            DmlFill colorFill = CellRefUtil.createFill(this, destShape);
            if (colorFill != null && colorFill.getFillType() != 3)
                font.setAttr(830, colorFill);

            // Each of these boolean attributes switches on one font property. 252 sets underline
            // 1, and 255, 250 and 251 turn on font attributes 80, 60 and 70.
            if ((Boolean)this.source.fetchShapeAttr(252))
                font.setUnderline(1);
            if ((Boolean)this.source.fetchShapeAttr(255))
                font.setAttr(80, ToggleValue.ON);
            if ((Boolean)this.source.fetchShapeAttr(250))
                font.setAttr(60, ToggleValue.ON);

            if ((Boolean)this.source.fetchShapeAttr(251))
                font.setAttr(70, ToggleValue.ON);
            // The gradient is stored on both the paragraph mark and the run font under attribute
            // 840.
            if (fill != null)
                font.setAttr(840, fill);

            String[] lines = StringHelper.split((String)this.source.fetchShapeAttr(192), '\n');
            for (int i = 0; i < lines.length; i++)
            {
                Paragraph wordArt = new Paragraph(source.getDocument());
                wordArt.setBreakRunAttrs(paraMark);
                wordArt.setParagraphAttrs(paraAttrs);

                Run wordArtChar = new Run(source.getDocument(), lines[i], font);
                wordArt.getRuns().add(wordArtChar);

                destShape.appendChild(wordArt);
            }
        }

        /**
         * Builds a shadow effect from the source's shadow attributes and returns null for groups.
         * Offsets 517 and 518 give the direction through atan2 and the distance through hypot.
         * Opacity, scale, skew and origin are read in 1/65536 units, and each skew becomes an
         * angle through atan. The origin point is reduced to an alignment code by
         * CellRefUtil.getAlignment. Path type 512 and word-art state decide between a preset
         * shadow and an outer shadow.
         */
        private ShadowEffect createShadow(Shape shape)
        {
            if (this.source.isGroup())
                return null;

            int shadowOffsetX = (Integer)this.source.fetchShapeAttr(517);
            int shadowOffsetY = (Integer)this.source.fetchShapeAttr(518);

            double offsetAngle = Math.atan2(shadowOffsetY, shadowOffsetX);
            DmlAngle direction = DmlAngle.fromDegrees(AngleConverter.normalizeDegrees(AngleConverter.toDegrees(offsetAngle)));
            // This is the offset length. For offsets (3,4), the distance is 5.
            double distance = Math.hypot(shadowOffsetX, shadowOffsetY);
            InternalColor shadow = this.source.getShadowColor();
            double opacity = (Integer)this.source.fetchShapeAttr(516) / 65536.0;
            double ScaleX = (Integer)this.source.fetchShapeAttr(521) / 65536.0;
            double ScaleY = (Integer)this.source.fetchShapeAttr(524) / 65536.0;
            double SkewX = (Integer)this.source.fetchShapeAttr(522) / 65536.0;
            double Slope = Math.atan(SkewX);
            double SkewY = (Integer)this.source.fetchShapeAttr(523) / 65536.0;
            double Slope2 = Math.atan(SkewY);
            double RotationX2 = (Integer)this.source.fetchShapeAttr(528) / 65536.0;
            double RotationY2 = (Integer)this.source.fetchShapeAttr(529) / 65536.0;
            int horz = (Integer)this.source.fetchShapeAttr(525);
            int vert = (Integer)this.source.fetchShapeAttr(526);

            long align = PointFactory.create((float)RotationX2, (float)RotationY2);
            int align2 = CellRefUtil.getAlignment(align);
            int path = (Integer)this.source.fetchShapeAttr(512);

            // A preset shadow is chosen for path 1, for path 5 when attribute 268 is present, or
            // for path 2 with horizontal 0, vertical -16 and alignment 6 or 8, and never for word
            // art.
            boolean isTextBox = path == 1;
            boolean flagBox = path == 5 ? this.source.getShapeAttrs().contains(268) : false;
            boolean targetEffect = path == 2 && horz == 0 && vert == -16 && (align2 == 6 || align2 == 8);

            ShadowEffect destEffect = null;

            if ((isTextBox || flagBox || targetEffect) && !this.wordArt)
            {
                PresetShadowEffect shadowClr = new PresetShadowEffect();
                int prstDwn = 4;
                // Preset codes: path 5 gives 8 for a positive offset angle and 9 otherwise. Path 2
                // gives 2 or 6 for alignment 6 and 3 or 7 for alignment 8, depending on whether
                // ScaleY is positive. Everything else gives 4. Example: offsets (10, 0) give angle
                // 0, which is not positive, so path 5 picks 9.
                if (path == 5) 
                {
                    if (offsetAngle > 0)
                    {
                        prstDwn  = 8; 
                    }
                    else
                    {
                        prstDwn = 9;
                    }
                }
                else if (path == 2)
                {
                    if (align2 == 6)
                    {
                        if (ScaleY > 0)
                        {
                            prstDwn  = 2; 
                        }
                        else
                        {
                            prstDwn = 6; 
                        }

                    }
                    else if (align2 == 8)
                    {
                        if (ScaleY > 0)
                        {
                            prstDwn  = 3;
                        }
                        else
                        {
                            prstDwn = 7; 
                        }
                    }
                }

                shadowClr.setPreset(prstDwn);
                shadowClr.setAngle(direction);
                shadowClr.setDistance(MathUtils.toDistance(distance));
                DmlColor color = DmlColor.fromArgb(opacity, shadow.getRed(), shadow.getGreen(), shadow.getBlue());
                shadowClr.setColor(color);
                destEffect = shadowClr;
            }
            else
            {
                // The outer shadow carries the full geometry with a fixed zero blur.
                OuterShadowEffect outerShdw = new OuterShadowEffect();
                outerShdw.setAngle(direction);
                outerShdw.setDistance(MathUtils.toDistance(distance));
                outerShdw.setScaleX(ScaleX);
                outerShdw.setScaleY(ScaleY);
                outerShdw.setSkewX(DmlAngle.fromDegrees(AngleConverter.toDegrees(Slope)));
                outerShdw.setSkewY(DmlAngle.fromDegrees(AngleConverter.toDegrees(Slope2)));
                outerShdw.setAlignment(align2);
                outerShdw.setBlurRadius(0.0);

                // Word art inverts opacity. Example: 16384 / 65536 = 0.25 gives alpha 0.75. Other
                // shapes use the opacity as it is.
                double alpha = wordArt ? 1.0 - opacity : opacity;
                DmlColor color = DmlColor.fromArgb(alpha, shadow.getRed(), shadow.getGreen(), shadow.getBlue());
                outerShdw.setColor(color);
                destEffect = outerShdw;
            }

            // Shadow values are also written onto the target shape whichever effect kind was
            // built, so both paths leave the same attributes behind.
            ShapePropertiesHelper.applyShadowAttributes(shape, path, RotationX2, RotationY2, ScaleX, SkewY, SkewX, ScaleY, distance, direction);
            return destEffect;
        }

        /**
         * Returns null when attribute 700 is false. Otherwise it builds a gradient from the back
         * color, or from the fill color when the back color equals InternalColor.EMPTY, to the
         * fill color. Alpha is scaled from 0..255 to 0..1, so 128 gives about 0.502. Gradient type
         * and angle come from resolveWrapType and computeRotation.
         */
        private GradientFill createFill()
        {
            boolean filled = (Boolean)this.source.fetchShapeAttr(700);
            if (!filled)
                return null;

            GradientFill gradFill = new GradientFill(false);

            Color c = this.source.getFillColor();
            DmlColor clrOverDest = DmlColor.fromArgb(
                (c.getAlpha() & 0xFF) / 255.0,
                c.getRed() & 0xFF,
                c.getGreen() & 0xFF,
                c.getBlue() & 0xFF);


            InternalColor shadow = this.source.getFillBackColor();
            if (!InternalColor.areEqual(shadow, InternalColor.EMPTY))
                gradFill.setStartColor(DmlColor.fromColor(this.source.getFillBackColor()));
            else
                gradFill.setStartColor(clrOverDest);

            gradFill.setEndColor(clrOverDest);

            int alpha = this.resolveWrapType();
            gradFill.setGradientType(alpha);

            double rotation = computeRotation();
            gradFill.setAngle(rotation);

            return gradFill;
        }

        /**
         * Maps the fill angle through ordered checks. Above toFixedUnits(9600) it returns
         * toFixedUnits(36) minus 27000. Otherwise, above toFixedUnits(288) it clamps to that
         * value. Below 27000 it returns 0, and anything else is shifted down by 27000. Example: an
         * angle of 30000 that passes both upper checks yields 3000, and 27000 yields 0.
         */
        private double computeRotation()
        {
            int left = BuilderUtil.toFixedUnits(9600);
            int right = source.getFillAngle();

            if (right > left)
            {
                int max = BuilderUtil.toFixedUnits(36);
                return max - 27000;
            }
            else if (right > BuilderUtil.toFixedUnits(288))
            {
                return BuilderUtil.toFixedUnits(288);
            }
            else if (right < 27000)
            {
                return 0;
            }
            else
            {
                return right - 27000;
            }
        }

        /**
         * Checks run in order, so a radial fill gives 2 even when shade type 1 or a positive focus
         * is also present. Shade type 1 gives 3, a positive focus gives 1, and anything else gives
         * 0.
         */
        private int resolveWrapType()
        {
            if (this.source.isRadialFill())
                return 2;
            else if (this.source.getFillShadeType() == 1)
                return 3;
            else if (this.source.getFillFocus() > 0)
                return 1;
            else
                return 0;
        }

        /**
         * Returns null for groups or when extrusion is disabled. Otherwise the camera preset comes
         * from the viewpoint. A camera rotation is added only when attribute 705 or 704 is present
         * and at least one converted angle is non-zero. The light rig is set from the light levels
         * and direction when they match a table entry, and falls back to rig 0 with direction 4
         * otherwise.
         */
        private Scene3D createExtrusion()
        {
            if (this.source.isGroup() || !this.source.getExtrusionEnabled())
                return null;

            Scene3D effectList = new Scene3D(false);
            Camera prstShdw = new Camera();
            effectList.setCamera(prstShdw);
            prstShdw.setPreset(resolvePresetCode());

            if (this.source.getShapeAttrs().contains(705) || 
                this.source.getShapeAttrs().contains(704))
            {
                    // The X angle is mirrored (normalize true) and the Y angle is not. Both are in
                    // 1/60000-degree units after toAngle60000.
                    double bevelX = toAngle60000(this.source.getExtrusionRotationX(), true);
                    double bevelY = toAngle60000(this.source.getExtrusionRotationY(), false);

                    if (!AngleConverter.isZero(bevelX) || !AngleConverter.isZero(bevelY))
                    {
                        CameraRotation bevel = new CameraRotation();
                        bevel.setLatitude(new DmlAngle(bevelX));
                        bevel.setLongitude(new DmlAngle(bevelY));
                        bevel.setRevolution(new DmlAngle(0.0));
                        prstShdw.setRotation(bevel);
                    }
            }

            int presetIndex = this.findPresetIndex();

            LightRig presetShadow = new LightRig();
            // Index 9 means no table entry matched the light position, so the fallback rig is used
            // even when the levels are valid.
            if (hasValidShadowParams() && presetIndex != 9)
            {
                presetShadow.setRig(mapShadowType(presetIndex));
                presetShadow.setDirection(getDirectionFor(presetIndex));

            }
            else
            {
                presetShadow.setRig(0);
                presetShadow.setDirection(4);
            }

            effectList.setLightRig(presetShadow);
            return effectList;
        }

        /**
         * Each of the three levels must equal one of its three listed values, checked separately.
         * Example: light 10000, second light 24000 and ambient 44000 passes although the values
         * come from different columns.
         */
        private boolean hasValidShadowParams()
        {
            int aOffsetX = this.source.getExtrusionLightLevel();
            int aOffsetY = this.source.getExtrusionSecondLightLevel();
            int bAngle = this.source.getExtrusionAmbientLevel();

            boolean cond1correct = (aOffsetX == 4000 || aOffsetX == 10000 || aOffsetX == 20000);
            if (!cond1correct)
                return false;

            boolean cond2correct = (bAngle == 52000 || bAngle == 44000 || bAngle == 38000);
            if (!cond2correct)
                return false;

            boolean cond3correct = (aOffsetY == 14000 || aOffsetY == 24000 || aOffsetY == 38000);
            if (!cond3correct)
                return false;

            return true;
        }

        /**
         * Dispatches on the primary light level. Because it is called only after
         * hasValidShadowParams passed, the default 0 is not reached from createExtrusion.
         */
        private int mapShadowType(int presetIndex)
        {
            int aOffsetX = this.source.getExtrusionLightLevel();
            switch (aOffsetX)
            {
                case 4000:
                    return mapIndexTo4000(presetIndex);
                case 10000:
                    return mapIndexTo10000(presetIndex);
                case 20000:
                    return mapIndexTo20000(presetIndex);
                default:
                    return 0;
            }
        }

        /**
         * Light level 10000 table: indices 0 and 8 give 5, odd indices give 6, 2 and 6 give 7, and
         * 4 gives 4.
         */
        private static int mapIndexTo10000(int index)
        {
            switch (index)
            {
                case 0:
                case 8:
                    return 5;
                case 1:
                case 3:
                case 5:
                case 7:
                    return 6;
                case 2:
                case 6:
                    return 7;
                case 4:
                    return 4;
                default:
                    return 0;
            }
        }

        /**
         * Light level 20000 table: the same index groups as the 10000 table, giving 1, 2, 3 and 0.
         * Index 4 and unknown indices both return 0.
         */
        private static int mapIndexTo20000(int index)
        {
            switch (index)
            {
                case 0:
                case 8:
                    return 1;
                case 1:
                case 3:
                case 5:
                case 7:
                    return 2;
                case 2:
                case 6:
                    return 3;
                case 4:
                    return 0;
                default:
                    return 0;
            }
        }

        /**
         * Light level 4000 table: the same index groups again, giving 9, 10, 11 and 8.
         */
        private static int mapIndexTo4000(int index)
        {
            switch (index)
            {
                case 0:
                case 8:
                    return 9;
                case 1:
                case 3:
                case 5:
                case 7:
                    return 10;
                case 2:
                case 6:
                    return 11;
                case 4:
                    return 8;
                default:
                    return 0;
            }
        }

        /**
         * Holds the XML payload for the background extension, keyed by the same URI string that
         * convertShapeBody uses for lookup.
         */
        private static final ChartItemList<String> backgroundExtensions = new ChartItemList<String>();

        /**
         * Nine light positions, keyed 0 to 8. Each pairs a direction code with a vector in 1/65536
         * units. Filled once in the static initializer.
         */
        private static final HashMap<Integer, LightDirection> directionMap = new HashMap<Integer, LightDirection>();

        static
        {
            ShapeConverter.backgroundExtensions.set("{A998136B-4AC2-44c3-8CCF-79AB77ABDD1D}",
                "<a:ext uri=\"{A998136B-4AC2-44c3-8CCF-79AB77ABDD1D}\" xmlns:a=\"http://purl.oclc.org/ooxml/drawingml/main\"> " +
                "<a15:backgroundPr xmlns:a15=\"http://schemas.microsoft.com/office/drawing/2012/main\" bwMode=\"white\" bwPure=\"auto\" bwNormal=\"auto\" targetScreenSize=\"1024x768\" /> " +
                "</a:ext>"
            );

            // The keys cover every combination of x and y from -50000, 0 and 50000, each with z
            // fixed at 10000. This z matches the value findPresetIndex uses for its lookup point.
            // Example: key 2 is x 50000, y -50000 with direction 6.
            BuilderUtil.put(ShapeConverter.directionMap,
                Integer.valueOf(4),
                createDirection(1, 0,
                    0, 10_000));

            BuilderUtil.put(ShapeConverter.directionMap,
                Integer.valueOf(3),
                createDirection(1, -50_000,
                    0, 10_000));

            BuilderUtil.put(ShapeConverter.directionMap,
                Integer.valueOf(7),
                createDirection(3, 0,
                    50_000, 10_000));

            BuilderUtil.put(ShapeConverter.directionMap,
                Integer.valueOf(1),
                createDirection(4, 0,
                    -50_000, 10_000));

            BuilderUtil.put(ShapeConverter.directionMap,
                Integer.valueOf(5),
                createDirection(6, 50_000,
                    0, 10_000));

            BuilderUtil.put(ShapeConverter.directionMap,
                Integer.valueOf(6),
                createDirection(1, -50_000,
                    50_000, 10_000));

            BuilderUtil.put(ShapeConverter.directionMap,
                Integer.valueOf(0),
                createDirection(1, -50_000,
                    -50_000, 10_000));

            BuilderUtil.put(ShapeConverter.directionMap,
                Integer.valueOf(8),
                createDirection(6, 50_000,
                    50_000, 10_000));

            BuilderUtil.put(ShapeConverter.directionMap,
                Integer.valueOf(2),
                createDirection(6, 50_000,
                    -50_000, 10_000));

        }

        /**
         * Returns the direction code stored for the index, or 4 for an index the map lacks.
         * createExtrusion never passes 9 and keys 0 to 8 all exist, so that call always finds an
         * entry.
         */
        private static int getDirectionFor(int shadowType)
        {
            if (directionMap.containsKey(shadowType))
                return directionMap.get(shadowType).getDirection();

            return 4;
        }

        /**
         * Builds a point from the extrusion light X and Y and a fixed z of 10000, all divided by
         * 65536. It returns the key whose table vector lies within AngleConverter.isZero's
         * tolerance of that point, or 9 when none does. Example: light (50000, -50000) matches key
         * 2. Should several entries match, the last one in the map's iteration order wins.
         */
        private int findPresetIndex()
        {
            int advX = source.getExtrusionLightX();
            int advY = source.getExtrusionLightY();
            int angle = 10000;

            Vector3 point = new Vector3((double)advX / 65536, (double)advY / 65536, (double)angle / 65536);
            Integer bestKey = 9;

            for (Map.Entry<Integer, LightDirection> information : directionMap.entrySet())
            {
                LightDirection data = information.getValue();
                Vector3 vector = data.getVector();
                double diff = vector.subtract(point).getLength();

                if (AngleConverter.isZero(diff))
                {
                    bestKey = information.getKey();
                }
            }

            return bestKey;
        }

        /**
         * Scales the three fixed-point components by 1/65536 before pairing them with the
         * direction code.
         */
        private static LightDirection createDirection(int direction, int azimuth, int tilt, int length)
        {
            Vector3 vector = new Vector3((double)azimuth / 65536, (double)tilt / 65536, (double)length / 65536);
            return new LightDirection(direction, vector);
        }

        private static double toAngle60000(int angle, boolean normalize)
        {
            // Angles outside the range of -90 to 90 degrees are ignored.
            int maxAngle = BuilderUtil.toFixedAngle(90.000000);
            int minAngle = BuilderUtil.toFixedAngle(-90.000000);

            // Bounds are inclusive. Inside them the fixed-point value becomes degrees, is
            // normalized, is optionally mirrored to 360 minus the angle when positive, and is
            // scaled by 60000. Example: 30 degrees that normalization leaves at 30 becomes 330
            // when mirrored, which is 19,800,000. Out-of-range input gives 0, which counts as no
            // rotation in createExtrusion.
            if (angle <= maxAngle && angle >= minAngle)
            {
                double angle2 = AngleConverter.normalizeDegrees((double)angle / 65536);
                if (normalize)
                {
                    if (angle2 > 0)
                        angle2 = 360.0 - angle2;
                }

                return angle2 * 60000;
            }

            return 0.0;
        }

        /**
         * Reduces the viewpoint to an alignment code 0 to 8. Parallel extrusion keeps the code,
         * and perspective adds 9. Example: code 4 gives 4 when parallel and 13 otherwise. Codes
         * outside 0 to 8 fall back to 2 or 11.
         */
        private int resolvePresetCode()
        {
            int xOffset = this.source.getExtrusionViewpointX();
            int yOffset = this.source.getExtrusionViewpointY();

            double xZoom = (double)xOffset / 65536;
            double yZoom = (double)yOffset / 65536;

            long presetPoint = PointFactory.create((float)xZoom, (float)yZoom);
            int preset = CellRefUtil.getAlignment(presetPoint);

            boolean flag = this.source.isExtrusionParallel();
            switch (preset)
            {
                case 0:
                    return flag ? 0 : 9;
                case 1:
                    return flag ? 1 : 10;
                case 2:
                    return flag ? 2 : 11;
                case 3:
                    return flag ? 3 : 12;
                case 4:
                    return flag ? 4 : 13;
                case 5:
                    return flag ? 5 : 14;
                case 6:
                    return flag ? 6 : 15;
                case 7:
                    return flag ? 7 : 16;
                case 8:
                    return flag ? 8 : 17;
                default:
                    return flag ? 2 : 11;
            }
        }

        /**
         * Builds text body properties in layers, each able to override the one before. Direct
         * attribute 189 sets autofit first, and absence counts as true. The embedded drawing
         * package may then replace autofit. Word art finally forces autofit off, square wrap,
         * anchoring 1, a text warp, adjustments, extrusion and fill.
         */
        private TextBody buildTextBody() throws Exception
        {
            TextBody body = new TextBody();

            DmlAngle rotation = new DmlAngle(0.0);
            TextBodyProperties txBody = body.getContainer().getBodyProperties();
            txBody.setRotation(rotation);

            int textAnchor = (Integer)this.source.fetchShapeAttr(136);
            int anchor = CellRefUtil.toTextAnchor(textAnchor);
            txBody.setAnchor(anchor);

            // Insets come from attributes 133 (left), 129 (right), 130 (top) and 131 (bottom).
            int textLeft = (Integer)this.source.fetchShapeAttr(133);
            txBody.setLeftInset(textLeft);

            int textRight = (Integer)this.source.fetchShapeAttr(129);
            txBody.setRightInset(textRight);

            int textTop = (Integer)this.source.fetchShapeAttr(130);
            txBody.setTopInset(textTop);

            int textBottom = (Integer)this.source.fetchShapeAttr(131);
            txBody.setBottomInset(textBottom);

            int textWidrap = (Integer)this.source.fetchShapeAttr(132);
            txBody.setWrapMode(textWidrap);

            int textFlow = (Integer)this.source.fetchShapeAttr(135);
            txBody.setTextDirection(CellRefUtil.toTextDirection(textFlow));

            txBody.setUpright(false);

            Object fitShapeToText = this.source.getDirectShapeAttr(189);
            boolean temp = fitShapeToText == null || (Boolean)fitShapeToText;
            txBody.setAutoFit(temp);

            // A ZipException from reading the embedded package is swallowed, so a malformed
            // package leaves the autofit value from attribute 189 in place. Other exceptions still
            // propagate.
            try
            {
                this.applyDrawingSettings(txBody);
            }
            catch (ZipException zEx)
            {

            }

            boolean wrapText = (Boolean)this.source.fetchShapeAttr(190);
            if (wrapText)
            {
                txBody.setFitMode(new SquareTextWrap());
            }
            else
            {
                txBody.setFitMode(new NoTextWrap());
            }

            if (this.source.isWordArt())
            {
                txBody.setAutoFit(false);
                txBody.setFromWordArt(true);
                txBody.setFitMode(new SquareTextWrap());
                txBody.setAnchoring(1);

                int shapeType = this.source.getShapeType();
                // Types 31 and 144 to 147 are marked vertical. Their warp preset still comes from
                // mapShapeTypeToPreset like every other type.
                if (shapeType == 31 || shapeType == 144
                    || shapeType == 145 || shapeType == 146
                    || shapeType == 147)
                    txBody.setVertical(true);

                PresetTextWarp presetGeo = new PresetTextWarp();
                presetGeo.setPreset(mapShapeTypeToPreset(this.source.getShapeType()));
                txBody.setTextWarp(presetGeo);

                ShapePropertiesHelper.applyAdjustments(this.source, presetGeo.getAdjustments());

                Scene3D extrusion = this.createExtrusion();
                if (extrusion != null)
                    txBody.setScene3D(extrusion);

                GradientFill shapeFill = this.createFill();
                if (shapeFill != null)
                    txBody.setFill(shapeFill);
            }

            return body;
        }

        /**
         * Wraps rendered bytes in a type 75 shape whose attributes and run formatting are deep
         * clones of the source's. Picture data is built first, and its name and alt text are read
         * from the source. After the bytes are attached, adjustForRotation reads their pixel size
         * to place and size the result.
         */
        private ShapeBase buildPictureShape(byte[] imgBytes) throws Exception
        {
            Shape srcShape = this.source;
            srcShape.getMarkupLanguage();

            DmlPicture pic = buildImageData();
            Shape shape = new Shape(srcShape.getDocument(), (byte) 0);

            // common settings
            ShapeAttrContainer sourceCont = srcShape.getShapeAttrs();
            shape.setShapeAttrs((ShapeAttrContainer)sourceCont.deepClone());

            FieldProperties sourceStyle = srcShape.getRunAttrs();
            shape.setRunAttrs((FieldProperties)sourceStyle.deepClone());
            shape.setShapeType(75);

            // clamp negative distances
            if (shape.getDistanceTop() < 0)
                shape.setDistanceTop(0);

            // Unlike setDefaultDistances, only negative distances are reset here. Zero and absent
            // values stay as cloned.
            if (shape.getDistanceBottom() < 0)
                shape.setDistanceBottom(0);

            if (shape.getDistanceLeft() < 0)
                shape.setDistanceLeft(0);

            if (shape.getDistanceRight() < 0)
                shape.setDistanceRight(0);

            shape.setDmlShape(pic);
            shape.getImageData().setImageBytes(imgBytes);

            ShapeConverter.adjustForRotation(srcShape, shape);

            return shape;
        }

        private byte[] renderShapeBytes() throws Exception
        {
            // Attribute 958 is switched off while the shape is rendered.
            Object direct = this.source.getDirectShapeAttr(958);
            // Only an explicit true value triggers the switch. Absent or false values leave the
            // attribute alone, so there is also nothing to restore.
            boolean activatedMap = direct != null && (Boolean)direct;
            if (activatedMap)
                this.setShapeRendering(false);

            ShapeRenderer baseRenderer = this.source.getShapeRenderer();

            // The renderer comes from the source after the layout refresh in setShapeRendering, so
            // the image reflects attribute 958 being off.
            byte[] imageBytes = CellRefUtil.renderToImage(baseRenderer, context);

            // Restore the attribute after rendering
            if (activatedMap)
                this.setShapeRendering(true);

            return imageBytes;
        }

        /**
         * Writes attribute 958 and refreshes the layout when the owning document is a Document, so
         * the next render sees the change. Other document kinds are not refreshed.
         */
        private void setShapeRendering(boolean enabled)
        {
            source.setBooleanAttr(958, enabled);
            if (source.getDocument() instanceof Document)
                ((Document)source.getDocument()).refreshLayout();
        }

        /**
         * Treats attribute 781 as a zip package and reads /drs/e2oDoc.xml. The reader descends
         * through e2oholder, graphic, graphicData and wsp, and parses the shape there. Only its
         * autofit setting is copied onto the text body. No bytes or no entry means no change.
         */
        private void applyDrawingSettings(TextBodyProperties txBody) throws Exception
        {
            ShapeAttrContainer attr = source.getShapeAttrs();
            byte[] drs = (byte[])attr.get(781);

            if (drs != null)
            {
                ByteArrayOutput output = new ByteArrayOutput(drs);
                ZipContainer cont = new ZipContainer(output);
                PackagePart e2oDoc = cont.getEntry("/drs/e2oDoc.xml");
                if (e2oDoc != null)
                {
                    DrawingReader out = DrawingReaderFactory.create(e2oDoc);
                    out.getXmlReader().moveToElement("e2oholder");
                    out.getXmlReader().moveToElement("graphic");
                    out.getXmlReader().moveToElement("graphicData");
                    out.getXmlReader().moveToElement("wsp");

                    DmlWordShape wsp2 = (DmlWordShape)DmlShapeReader.read(out).getDmlShape();

                    txBody.setAutoFit(wsp2.getTextBodyProperties().getAutoFit());
                }
            }
        }

        /**
         * Fills a lock set from the shape type, then lets direct attributes override it. Type 75
         * gets locks 3 and 8 and flags 123 and 125. Line shapes and type 20 get lock 9, or lock 8
         * for types 120 and 177. Types outside the listed set get lock 8, plus locks 9 and 13 for
         * word art or flag 125 for other shapes. The nine flags at the end apply to every type.
         */
        static void applyShapeFlags(ShapeBase srcShape, ShapeLocks nvProps)
        {
            int type = srcShape.getShapeType();

            if (type == 75)
            {
                nvProps.setLock(3, true);
                nvProps.setLock(8, true);
                applyFlag(srcShape, 123, nvProps);
                applyFlag(srcShape, 125, nvProps);
            }
            else if (srcShape.isLineShape() || type == 20)
            {
                if (type != 120 && type != 177)
                {
                    nvProps.setLock(9, true);
                }
                else
                {
                    nvProps.setLock(8, true);
                }
            }
            else if (type != 41 && type != 42 && type != 43 && type != 44
                && type != 45 && type != 46 && type != 47 && type != 48
                && type != 49 && type != 50 && type != 51 && type != 52
                && type != 178 && type != 179 && type != 180
                && type != 181 && type != 85 && type != 86
                && type != 87 && type != 88 && type != -1)
            {
                nvProps.setLock(8, true);

                if (srcShape.isWordArt())
                {
                    nvProps.setLock(9, true);
                    nvProps.setLock(13, true);
                }
                else
                {
                    applyFlag(srcShape, 125, nvProps);
                }
            }

            // These run after the type-based locks, so a direct attribute mapping to the same lock
            // type overrides the default set above.
            applyFlag(srcShape, 126, nvProps);
            applyFlag(srcShape, 828, nvProps);
            applyFlag(srcShape, 124, nvProps);
            applyFlag(srcShape, 119, nvProps);

            applyFlag(srcShape, 120, nvProps);
            applyFlag(srcShape, 127, nvProps);
            applyFlag(srcShape, 118, nvProps);
            applyFlag(srcShape, 121, nvProps);
            applyFlag(srcShape, 122, nvProps);

        }

        /**
         * Changes a lock only when the attribute is set directly on the shape. Absent attributes
         * leave the lock unchanged, and the lock type comes from ShapeLockMapper.
         */
        private static void applyFlag(ShapeBase shape, int attrName, ShapeLocks nvProps)
        {
            Object directAttr = shape.getDirectShapeAttr(attrName);
            if (directAttr != null)
            {
                nvProps.setLock(ShapeLockMapper.toLockType(attrName), (Boolean)directAttr);
            }
        }

        /**
         * Returns the shape's own name when it has text. Otherwise it builds the type name, a
         * space and the id, for example the type string followed by " 7" for id 7. Type -1 is cast
         * to GroupShape and named from its group kind instead.
         */
        static String getShapeName(ShapeBase shape)
        {
            String temp = shape.getName();
            if (StringUtils.hasText(temp))
                return temp;

            if (shape.getShapeType() != -1)
            {
                return (ShapeType.toString(shape.getShapeType()) + " " + shape.getId());
            }
            else
            {
                GroupShape group = (GroupShape)shape;
                int shapeCount = group.getGroupKind();
                return (CellRefUtil.toString(shapeCount) + " " + shape.getId());
            }
        }

        /**
         * Maps word-art shape types to text-warp preset codes, with some pairs sharing a code.
         * Example: 24 and 136 both give 2, and 27, 30 and 175 give 41. Any unlisted type gives 0.
         */
        private static int mapShapeTypeToPreset(int shapeType)
        {
            switch (shapeType)
            {
                case 24:
                case 136:
                    return 2;
                case 25:
                case 137:
                    return 3;
                case 26:
                case 138:
                    return 4;
                case 27:
                case 30:
                case 175:
                    return 41;
                case 28:
                case 156:
                    return 22;
                case 29:
                case 148:
                    return 14;
                case 31:
                case 144:
                    return 10;
                case 139:
                    return 5;
                case 140:
                    return 6;
                case 141:
                    return 7;
                case 142:
                    return 8;
                case 143:
                    return 9;
                case 145:
                    return 11;
                case 146:
                    return 12;
                case 147:
                    return 13;
                case 149:
                    return 15;
                case 150:
                    return 16;
                case 151:
                    return 17;
                case 152:
                    return 18;
                case 153:
                    return 19;
                case 154:
                    return 40;
                case 155:
                    return 21;
                case 157:
                    return 23;
                case 158:
                    return 24;
                case 159:
                    return 25;
                case 160:
                    return 26;
                case 161:
                    return 27;
                case 162:
                    return 28;
                case 163:
                    return 29;
                case 164:
                    return 30;
                case 165:
                    return 31;
                case 166:
                    return 32;
                case 167:
                    return 33;
                case 168:
                    return 34;
                case 169:
                    return 35;
                case 170:
                    return 36;
                case 171:
                    return 37;
                case 172:
                    return 38;
                case 173:
                    return 39;
                case 174:
                    return 20;
                default:
                    return 0;
            }
        }

        private static void adjustForRotation(ShapeBase srcShape, Shape destShape) throws Exception
        {
            double width = srcShape.getWidth();
            double height = srcShape.getHeight();

            ShapeAttrContainer cont = srcShape.getShapeAttrs();
            Object rotationObject = cont.lookup(4);
            // Attribute 4 holds the rotation in 1/65536 degrees, rounded to a whole degree.
            // Without it the rotation counts as 0.
            int rotation = rotationObject != null ? AngleConverter.roundToInt((Integer)rotationObject / 65536.0) : 0;

            // Only exactly 90 or 270 swap the size, and -90 does not. The shift keeps the center
            // fixed. Example: width 100 and height 40 give (h-w)/2 = -30, so left moves by +30,
            // top by -30, and the size becomes 40 by 100.
            if (rotation == 90 || rotation == 270)
            {
                destShape.setLeft(destShape.getLeft() - (height - width) / 2);
                destShape.setTop(destShape.getTop() + (height - width) / 2);

                double temp = width;
                width = height;
                height = temp;
            }
            boolean initialized = hasSingleTopLevel(srcShape.getDocument());
            // When hasSingleTopLevel is true, the rendered image's point size replaces the shape
            // size. Floating shapes other than type 202 are shifted by half the size difference on
            // each axis whose alignment is 0. Otherwise the source size is kept and the excess
            // image is cropped in adjustImageOffsets.
            if (initialized)
            {
                ImageSize original = ImageSizeReader.read(destShape.getImageData().getImageBytes());
                if (!srcShape.isInline() && srcShape.getShapeType() != 202)
                {
                    int hAlign = srcShape.getHorizontalAlignment();
                    if (hAlign == 0)
                        destShape.setLeft(destShape.getLeft() - (original.getWidthPoints() - width) / 2);

                    int vAlign = srcShape.getVerticalAlignment();
                    if (vAlign == 0)
                        destShape.setTop(destShape.getTop() - (original.getHeightPoints() - height) / 2);
                }

                width = original.getWidthPoints();
                height = original.getHeightPoints();
            }

            ShapeTransform xfrmExt = destShape.getTransform();
            xfrmExt.setWidth(width, false);
            xfrmExt.setHeight(height, false);

            if (!initialized)
                adjustImageOffsets(destShape);
        }

        /**
         * Gathers nodes of kinds 18 and 17 from the whole document and counts the top-level ones.
         * It returns false only when more than one top-level shape exists and at least one of them
         * does not allow overlap. A single top-level shape, or several that all allow overlap,
         * gives true.
         */
        private static boolean hasSingleTopLevel(DocumentBase document)
        {
            NodeCollection frames = document.getChildNodes(18, true);
            ArrayList<Node> frameShapes = frames.toList();

            NodeCollection shapes = document.getChildNodes(17, true);
            ListUtils.addAll(frameShapes, shapes.toList());

            int shapeCount = 0;
            boolean allowOverlap = false;

            for (Node node : (ArrayList<Node>)frameShapes)
            {
                ShapeBase base = BuilderUtil.safeCast(node, ShapeBase.class);
                if (base.isTopLevel())
                {
                    allowOverlap = allowOverlap || !base.getAllowOverlap();
                    shapeCount++;
                }
            }

            if (shapeCount > 1 && allowOverlap)
                return false;
            else
                return true;
        }

        /**
         * Crops the excess of the rendered image evenly through the blip source rectangle, in
         * fractions of its pixel size. Example: a 205-pixel-wide image for a 200-pixel shape gives
         * diff 5, left 2/205 and right 3/205. An image no larger than the shape on an axis is left
         * uncropped there, and a non-picture payload is skipped.
         */
        private static void adjustImageOffsets(Shape destShape) throws Exception
        {
            DmlPicture pic = BuilderUtil.safeCast(destShape.getDmlShape(), DmlPicture.class);
            if (pic == null)
                return;

            RelativeRect fillRect = pic.getBlipFill().getSourceRect();
            ImageSize image = ImageSizeReader.read(destShape.getImageData().getImageBytes());

            int diff = image.getWidthPixels() - AngleConverter.roundToInt(ConvertUtil.pointToPixel(destShape.getWidth()));
            if (diff > 0)
            {
                int delta = diff / 2;

                fillRect.setLeftOffset((double)delta / image.getWidthPixels());
                fillRect.setRightOffset((double)(diff - delta) / image.getWidthPixels());
            }

            diff = image.getHeightPixels() - AngleConverter.roundToInt(ConvertUtil.pointToPixel(destShape.getHeight()));
            if (diff > 0)
            {
                int delta = diff / 2;

                fillRect.setTopOffset((double)delta / image.getHeightPixels());
                fillRect.setBottomOffset((double)(diff - delta) / image.getHeightPixels());
            }
        }


        /**
         * Exposes the source for helpers that receive this converter as a ShapeImportSource.
         */
        @Override
        public final ShapeBase getSourceShape()
        {
            return this.source;
        }

        /**
         * Returns the background flag fixed at construction, which is false for converters made by
         * create.
         */
        @Override
        public final boolean hasBackground()
        {
            return this.addBackground;
        }

        /**
         * Returns the word-art state cached in the constructor, not a fresh read from the source.
         */
        @Override
        public final boolean isWordArt()
        {
            return this.wordArt;
        }

        /**
         * Returns the marker flag passed to convert, which is false for converters made by create.
         */
        @Override
        public final boolean isMarked()
        {
            return this.flag;
        }
}
