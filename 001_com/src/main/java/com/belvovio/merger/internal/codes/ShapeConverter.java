/*
 * Converts shapes in both directions between an in-memory Shape and its binary shape records. On
 * the read side, convertShape picks or creates the Shape in the link's context, then fills it in
 * order: properties, hyperlinks and tags, raw record copies, bounds and finally text. On the write
 * side, writeShape and writePictureShape fill the record set and options table held by a render
 * context: flags, geometry, fill, line, effects, rotation, name, alt text, anchor, client data,
 * animation, hyperlinks and tags. The two sides share the null-terminated string helpers and the
 * AS_UNIQUEID tag, which writeTags emits and applyHyperlinks reads back as the unique id.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.exceptions.ArgumentNullException;
import com.belvovio.merger.internal.codes.internal.conversion.ObjectConverter;
import com.belvovio.merger.internal.codes.internal.drawing.RectangleF;
import com.belvovio.merger.internal.codes.internal.encoding.TextEncoding;
import com.belvovio.merger.internal.codes.internal.encoding.UnicodeDecoder;
import com.belvovio.merger.internal.codes.internal.globalization.CultureInfo;
import com.belvovio.merger.internal.codes.internal.io.StreamReader;
import com.belvovio.merger.internal.codes.ms.System.ArrayHelper;
import com.belvovio.merger.internal.codes.ms.System.ArrayWrapper;
import com.belvovio.merger.internal.codes.ms.System.ConvertHelper;
import com.belvovio.merger.internal.codes.ms.System.MathHelper;
import com.belvovio.merger.internal.codes.ms.System.StringHelper;

/**
 * Every member is static and the class has no fields, so each call works only on the records and
 * contexts passed in.
 */
class ShapeConverter {
    /**
     * The later steps read the shape back from link.getShapeContext(), so the shape must be stored
     * in the context before any of them runs.
     */
    static void convertShape(ParentLink link) {
        ShapeContext context = link.getShapeContext();
        Shape shape;
        if (context.getShape() != null)
            shape = (Shape) context.getShape();
        else {
            // A new shape is stored in the context right away, so the helper methods that call
            // getShape() find it.
            shape = context.getShapeFactory().createShape();
            context.setShape(shape);
        }
        // The unique id is set before applyHyperlinks, which may replace it with the value of an
        // AS_UNIQUEID tag; in the other order the tag would be overwritten.
        shape.setUniqueId(link.getUniqueId());
        // Alt text is cleared first, so a record without the alt-text property yields an empty
        // string rather than a value left over from a reused shape.
        shape.setAlternativeText("");
        applyShapeProps(link);
        applyHyperlinks(link);
        // The source records are also kept as unsupported properties, so the write side can later
        // copy effect properties back from them.
        copyUnsupportedProps(shape.getUnsupportedProperties(), link.getShapeContainer());
        // Bounds are read after the properties and client data are applied; text conversion runs
        // last.
        applyTransform(link);
        ShapeTextConverter.convert(link);
    }

    private static void applyShapeProps(ParentLink link) {
        com.belvovio.merger.internal.codes.internal.records.ShapeContainer container = link.getShapeContainer();
        // With no options record, name, alt text and hidden state keep the values convertShape
        // set.
        if (container.getOptions() == null)
            return;

        Shape shape = (Shape) link.getShapeContext().getShape();
        // safeCast yields null when key 897 is missing or holds another property type, and in that
        // case the alt text stays empty.
        com.belvovio.merger.internal.codes.internal.records.ComplexProperty altText = ObjectConverter.safeCast((Object) (container.getOptions().getProperties().get(897)), com.belvovio.merger.internal.codes.internal.records.ComplexProperty.class);
        if (altText != null)
            applyAltText(shape, altText);

        com.belvovio.merger.internal.codes.internal.records.ComplexProperty nameProp = ObjectConverter.safeCast((Object) (container.getOptions().getProperties().get(896)), com.belvovio.merger.internal.codes.internal.records.ComplexProperty.class);
        if (nameProp != null)
            applyName(shape, nameProp);

        // Only bit 2 of the 32-bit value decides visibility: a value of 3 gives hidden = true, and
        // a value of 1 gives false.
        com.belvovio.merger.internal.codes.internal.records.SimpleProperty flags = ObjectConverter.safeCast((Object) (container.getOptions().getProperties().get(959)), com.belvovio.merger.internal.codes.internal.records.SimpleProperty.class);
        if (flags != null)
            shape.setHidden((((((long) (flags.getValue()) & 0xffffffffL)) & 2) & 0xffffffffL) != 0);
    }

    private static void applyAltText(Shape shape, com.belvovio.merger.internal.codes.internal.records.ComplexProperty property) {
        // The raw property bytes are decoded with one trailing zero character dropped, then
        // normalized before they are stored.
        shape.setAlternativeText(com.belvovio.merger.internal.codes.internal.text.TextUtils.normalize(fromNullTerminatedBytes(property.getData())));
    }

    private static void applyName(Shape shape, com.belvovio.merger.internal.codes.internal.records.ComplexProperty property) {
        // fromNullTerminatedBytes returns null for missing or empty data, and then the existing
        // name is left unchanged.
        String name = fromNullTerminatedBytes(property.getData());
        if (name != null)
            shape.setName(name);
    }

    /**
     * Returns at once without client data, so hyperlinks, animation and tags are then neither read
     * nor stripped.
     */
    static void applyHyperlinks(ParentLink link) {
        com.belvovio.merger.internal.codes.internal.records.ClientData clientData = link.getShapeContainer().getClientData();
        if (clientData == null)
            return;
        Shape shape = (Shape) link.getShapeContext().getShape();
        if (clientData.getMouseOverInfo() != null) {
            com.belvovio.merger.internal.codes.internal.records.HyperlinkInfo hl = clientData.getMouseOverInfo().getHyperlink();
            if (hl != null) shape.setHyperlinkMouseOver(HyperlinkConverter.read(hl, link.getShapeContext()));
        }
        if (clientData.getMouseClickInfo() != null) {
            com.belvovio.merger.internal.codes.internal.records.HyperlinkInfo hl = clientData.getMouseClickInfo().getHyperlink();
            if (hl != null) shape.setHyperlinkClick(HyperlinkConverter.read(hl, link.getShapeContext()));
        }
        // A shape is queued for animation only when it is not inside a group and the low byte of
        // the animation atom flags is nonzero; for example, flags 0x100 are skipped.
        if (clientData.getAnimationInfo() != null && !shape.isGrouped() && (clientData.getAnimationInfo().getAtom().getFlags() & 0xFF) != 0) {
            link.getReadContext().getAnimatedShapes().addItem(shape, clientData.getAnimationInfo());
        }
        // After the tags are copied, any AS_UNIQUEID tag written by writeTags becomes the shape's
        // unique id and is removed, so it does not come back as a user tag.
        CustomDataWriter.write(shape.getCustomData(), clientData.getProgTags());
        if (shape.getCustomData().getTags().contains("AS_UNIQUEID")) {
            shape.setUniqueId(shape.getCustomData().getTags().get_Item("AS_UNIQUEID"));
            shape.getCustomData().getTags().remove("AS_UNIQUEID");
        }
    }

    /**
     * The four container records are added as they are, whether or not they are null; client data
     * is copied record by record only when present.
     */
    protected static void copyUnsupportedProps(UnsupportedProperties props, com.belvovio.merger.internal.codes.internal.records.ShapeContainer cp) {
        props.addRecord(cp.getShapeProperties());
        props.addRecord(cp.getOptions());
        props.addRecord(cp.getSecondaryOptions());
        props.addRecord(cp.getAnchor());
        if (cp.getClientData() != null) {
            copyClientData(props, cp.getClientData());
        }
    }

    private static void copyClientData(UnsupportedProperties dest, com.belvovio.merger.internal.codes.internal.records.ClientData source) {
        // Both checks throw ArgumentNullException; copyUnsupportedProps already skips a null
        // client data, so only a null destination can reach the throw there.
        if (dest == null)
            throw new ArgumentNullException("unsupportedProps");
        if (source == null)
            throw new ArgumentNullException("clientData");

        dest.addRecord(source.getPlaceholderData());
        dest.addRecord(source.getExternalObjectRef());
        // The mouse-over record is kept whole, while the mouse-click side below keeps only its
        // interactive atom.
        dest.addRecord(source.getMouseOverInfo());
        dest.addRecord(source.getRecolorInfo());
        dest.addRecord(source.getTextRuler());
        dest.addRecord(source.getTextBox());
        dest.addRecord(source.getRoundTripData());

        // From animation info only the atom header, the sound id reference and the delay time are
        // kept, as separate entries.
        if (source.getAnimationInfo() != null) {
            dest.addRecord(source.getAnimationInfo().getAtom().getHeader());
            dest.addSoundIdRef(source.getAnimationInfo().getAtom().getSoundIdRef());
            dest.addDelayTime(source.getAnimationInfo().getAtom().getDelayTime());
        }
        if (source.getMouseClickInfo() != null) {
            dest.addRecord(source.getMouseClickInfo().getInteractiveAtom());
        }

        // Binary and string tags are each optional, and their data is added only when the tag
        // exists.
        if (source.getProgTags() != null) {
            if (source.getProgTags().getBinaryTag() != null)
                dest.addRecord(source.getProgTags().getBinaryTag().getData());
            if (source.getProgTags().getStringTag() != null)
                dest.addRecord(source.getProgTags().getStringTag().getData());
        }
    }

    private static void applyTransform(ParentLink link) {
        com.belvovio.merger.internal.codes.internal.records.ShapeContainer container = link.getShapeContainer();
        // Without a container the placeholder text update is skipped as well, and the shape keeps
        // its old bounds.
        if (container == null) return;
        // Placeholder text is updated before the bounds are read and applied.
        PlaceholderTextUpdater.updatePlaceholderText(link);
        Shape shape = (Shape) link.getShapeContext().getShape();
        RectangleF2 position = new RectangleF2();
        RectangleF2 size = new RectangleF2();
        ShapeTransform transform = new ShapeTransform();

        // One-element arrays act as out parameters, since ShapeBoundsReader.read may store new
        // objects in them rather than fill the ones passed in.
        RectangleF2[] positionRef = {position};
        RectangleF2[] sizeRef = {size};
        ShapeTransform[] transformRef = {transform};
        ShapeBoundsReader.read(container, positionRef, sizeRef, transformRef);
        // copy the values the reader produced back into the local holders
        positionRef[0].copyTo(position);
        sizeRef[0].copyTo(size);
        transformRef[0].copyTo(transform);
        // The shape gets fresh copies, so it shares no objects with these local holders.
        shape.setBounds(position.copy(), size.copy(), transform.copy());
    }

    /**
     * Returns null for null or empty text, so callers must not write a property from an empty
     * string.
     */
    static byte[] toNullTerminatedBytes(String text) {
        if (StringHelper.isNullOrEmpty(text))
            return null;
        byte[] textWithoutZero = TextEncoding.getUnicode().getBytes(StringHelper.copyOf(text));
        // The array is two bytes longer than the encoded text, and those bytes are left zero by
        // allocation; for example, an encoding of 4 bytes gives a 6-byte result ending in two zero
        // bytes.
        byte[] result = new byte[textWithoutZero.length + 2];
        ArrayHelper.copy(ArrayWrapper.wrap(textWithoutZero), 0, ArrayWrapper.wrap(result), 0, textWithoutZero.length);
        return result;
    }

    /**
     * Returns null for null, empty or undecodable input; otherwise it decodes the bytes and drops
     * at most one trailing zero character.
     */
    static String fromNullTerminatedBytes(byte[] text) {
        if (text == null || text.length == 0)
            return null;
        char[] result = new UnicodeDecoder().getChars(text);
        if (result != null && result.length > 0) {
            // Only the last character is checked, so text ending in two zero characters keeps one
            // of them.
            if (result[result.length - 1] == 0)
                return StringHelper.fromChars(result, 0, result.length - 1);
            return StringHelper.fromChars(result);
        }
        return null;
    }

    /**
     * Writes an ActiveX-style control as a picture shape: frame flags, a fixed shape type, the
     * substitute picture, copied effects, an unrotated client anchor and a reference to the
     * written control object.
     */
    static void writePictureShape(ControlRenderContext ctx) {
        Control control = ctx.getControl();
        MessageLog writer = ctx.getWriterContext().getWriter();

        com.belvovio.merger.internal.codes.internal.records.ShapeRecordSet frameProps = ctx.getShapeRecords();
        // The control is flagged as an OLE shape, not a connector and not a child of a group.
        setFrameFlags(frameProps, control.getFrame(), true, false, false);

        com.belvovio.merger.internal.codes.internal.records.ShapeFlags flags = frameProps.getFlags();
        // The shape type is set directly here, instead of being written by GeometryWriter as in
        // writeShape.
        flags.setShapeType(201);
        flags.setHaveShapeType(true);

        com.belvovio.merger.internal.codes.internal.records.OptionsRecord options = ctx.getOptions();
        options.getProperties().add(new com.belvovio.merger.internal.codes.internal.records.SimpleProperty(127, 0x00040000L));

        // Without a substitute picture, no picture fill or default blip boolean record is written.
        PictureFillFormat picFormat = (PictureFillFormat) control.getSubstitutePictureFormat();
        if (picFormat != null) {
            PictureFillWriter.write(picFormat, options, writer);

            // A default BlipBooleanProperties is added only when the picture writer left key 319
            // empty, so values it already wrote are not replaced.
            if (options.getProperties().get(319) == null) {
                com.belvovio.merger.internal.codes.internal.records.BlipBooleanProperties lineProps = new com.belvovio.merger.internal.codes.internal.records.BlipBooleanProperties();
                options.getProperties().add(lineProps);
            }
        }

        // Effects saved from the source file are copied after the picture fill; copyEffects skips
        // fill and line booleans that the destination already has.
        if (control.getUnsupportedProperties().getOptions() != null)
            copyEffects(options, control.getUnsupportedProperties().getOptions());

        IShapeFrame frame = control.getFrame();

        // The angle is fixed at 0, so setFrameBounds always takes the unswapped branch for
        // controls.
        ShapeTransform transform = new ShapeTransform();
        transform.angle = 0;
        transform.flipH = frame.getFlipH() == 1;
        transform.flipV = frame.getFlipV() == 1;

        setFrameBounds(frameProps, frame, transform);

        // The reference is added to client data before it is set, and its value comes from writing
        // the control through OleShapeConverter.
        com.belvovio.merger.internal.codes.internal.records.ExternalObjectRef objectRef = new com.belvovio.merger.internal.codes.internal.records.ExternalObjectRef();
        frameProps.getClientData().add(objectRef);
        objectRef.setReference(OleShapeConverter.writeOleControl(control, ctx));
        // finish is called only after all records, including the object reference, are in place.
        ctx.finish();
    }

    /**
     * The order matters: several steps look up properties that earlier steps wrote, such as key
     * 319 after the picture fill and the group boolean record added for hidden shapes.
     */
    static void writeShape(ShapeRenderContext ctx) {
        com.belvovio.merger.internal.codes.internal.records.ClientData clientData = null;
        MessageLog writer = ctx.getWriterContext().getWriter();
        Shape shape = ctx.getShape();
        OleObjectFrame oleFrame;
        com.belvovio.merger.internal.codes.internal.records.ShapeRecordSet frameProps = ctx.getShapeRecords();
        oleFrame = ObjectConverter.safeCast((Object) shape, OleObjectFrame.class);
        // The child flag is set for shapes that are not top level, which also decides below
        // whether a child or a client anchor is written.
        setFrameFlags(frameProps, shape.getFrame(), oleFrame != null, ObjectConverter.isInstance(shape, IConnector.class),
                !ctx.isTopLevel());
        GeometryWriter.writeShapeType(ctx);
        com.belvovio.merger.internal.codes.internal.records.OptionsRecord options = ctx.getOptions();
        options.getProperties().add(new com.belvovio.merger.internal.codes.internal.records.SimpleProperty(127, 0x00040000L));
        com.belvovio.merger.internal.codes.internal.records.SecondaryOptions secondaryOptions = ctx.getSecondaryOptions();
        // SmartArt is marked in the secondary options and later drawn as an SVG image instead of a
        // picture fill.
        if (ObjectConverter.isInstance(shape, SmartArt.class)) {
            com.belvovio.merger.internal.codes.internal.records.DiagramBooleanProperties smartArtProps =
                    new com.belvovio.merger.internal.codes.internal.records.DiagramBooleanProperties();
            smartArtProps.setSmartArt(true);
            secondaryOptions.getProperties().add(smartArtProps);
        }
        ShapeTextConverter.convert(ctx);
        GeometryWriter.writePath(ctx);
        // A hidden shape gets a group boolean record with both the use and value bits set;
        // writeShapeName may then reuse that record.
        if (shape.getHidden()) {

            com.belvovio.merger.internal.codes.internal.records.GroupShapeBooleanProperties groupProps =
                    new com.belvovio.merger.internal.codes.internal.records.GroupShapeBooleanProperties();
            options.getProperties().add(groupProps);
            groupProps.setUseHidden(true);
            groupProps.setHidden(true);
        }
        // SmartArt is rendered to SVG, the image is added to the presentation's images, and the
        // writer links it to the new blip property; other shapes go through writePictureFill.
        if (ObjectConverter.isInstance(shape, SmartArt.class)) {

            com.belvovio.merger.internal.codes.internal.records.SimpleProperty blipProp =
                    new com.belvovio.merger.internal.codes.internal.records.SimpleProperty(260, true, 0);
            options.getProperties().add(blipProp);

            String svg = renderShapeToSvg(shape);
            SvgImage img = new SvgImage(svg);
            writer.addBlip(blipProp, shape.getPresentation().getImages().addImage(img));
        } else
            writePictureFill(ctx);
        // Effective fill and line data are used when the shape has a shape style, or when its own
        // fill type is -1; otherwise the shape's own format objects are written.
        boolean isGeomEffective = ObjectConverter.isInstance(shape, GeometryShape.class)
                && ((GeometryShape) shape).getShapeStyle() != null;

        FillFormat fftile;
        IFillFormatEffectiveData fd = shape.getEffectiveFillData();
        if (fd != null && (isGeomEffective || shape.getFillFormat().getFillType() == -1)) {
            fftile = new FillFormat(shape);
            fftile.initFrom(fd);
        } else {
            fftile = (FillFormat) shape.getFillFormat();
        }
        EndToken.write(fftile, ctx);

        LineFormat line;
        ILineFormatEffectiveData ld = shape.getEffectiveLineData();
        if (ld != null && (isGeomEffective || shape.getLineFormat().getFillFormat().getFillType() == -1)) {
            line = new LineFormat(shape);
            line.initFrom(ld);
        } else {
            line = (LineFormat) shape.getLineFormat();
        }
        // The line end type stays -1 for shapes that are not GeometryShape.
        byte etype = -1;
        GeometryShape gs = ObjectConverter.safeCast((Object) shape, GeometryShape.class);
        if (gs != null) {
            etype = ViewTypeConverter.getLineEndType(gs.getShapeType());
        }

        if (line != null)
            LineFormatWriter.write(line, frameProps, etype, writer);

        EffectFormatWriter.writeShadow(ctx);
        EffectFormatWriter.writeEffects(ctx);
        ThreeDFormatWriter.write(shape.getThreeDFormat(), options, secondaryOptions, writer);

        // rotateAngle is kept outside the if block, because the anchor transform below uses it
        // even when no rotation property is written.
        float rotateAngle = shape.getTransformInfo().getRotation();

        // Rotations within 1e-6 of zero write no rotation property.
        if (MathHelper.abs(shape.getTransformInfo().getRotation()) > 1e-6) {


            //negate the angle when exactly one flip is applied
            if (shape.getTransformInfo().getFlipH() != shape.getTransformInfo().getFlipV())
                rotateAngle = (float) -rotateAngle;


            // The angle is brought into the 0 to 360 range; for example, -30 with no flip becomes
            // 330, while -30 with exactly one flip becomes 30.
            if (rotateAngle < 0)
                rotateAngle += 360f;


            // The angle is cast to an unsigned 32-bit integer, taken modulo 360 and shifted left
            // 16 bits; for example, 330 gives 330 * 65536 = 21626880, and 360 wraps to 0.
            com.belvovio.merger.internal.codes.internal.records.SimpleProperty rotation =
                    new com.belvovio.merger.internal.codes.internal.records.SimpleProperty(4, false,
                            (((((long)
                                    (ObjectConverter.castToUInt32(rotateAngle, 13)) & 0xffffffffL))
                                    % 360L) & 0xffffffffL) << 16);
            options.getProperties().add(rotation);
        }
        // Saved effect properties are copied after fill, line and rotation have been written, so
        // copyEffects can skip fill and line booleans already present.
        if (shape.getUnsupportedProperties().getOptions() != null)
            copyEffects(options, shape.getUnsupportedProperties().getOptions());

        //set shape name
        writeShapeName(ctx);

        //set alt text
        writeAltText(ctx);

        // Nested shapes get a child anchor from TransformInfo position and shape size; top-level
        // shapes get a client anchor from the frame. Both calls reset the flip flags from this
        // transform.
        TransformInfo xform = shape.getTransformInfo();
        ShapeTransform transform = new ShapeTransform();
        transform.angle = rotateAngle;
        transform.flipH = xform.getFlipH() == 1;
        transform.flipV = xform.getFlipV() == 1;
        if (!ctx.isTopLevel())
            setDoubleBounds(frameProps, xform.getPosition().copy(), shape.getSize().copy(), transform.copy());
        else
            setFrameBounds(frameProps, shape.getFrame(), transform.copy());
        clientData = ctx.getClientData();


        // The OLE object is written and its returned reference is stored in a new external object
        // reference in client data.
        if (oleFrame != null) {

            com.belvovio.merger.internal.codes.internal.records.ExternalObjectRef objectRef =
                    new com.belvovio.merger.internal.codes.internal.records.ExternalObjectRef();
            clientData.add(objectRef);
            objectRef.setReference(OleShapeConverter.writeOleObject(oleFrame, ctx));
        }
        // The reference is read after VideoFrameWriter.write, and it is the list's id seed minus
        // one, kept to 32 bits; for example, seed 5 gives 4, and seed 0 wraps to 4294967295.
        if (ObjectConverter.isInstance(shape, VideoFrame.class)) {

            com.belvovio.merger.internal.codes.internal.records.ExternalObjectList ctx2 =
                    writer.getDocumentRecord().getContainer().getExternalObjects().getObjectList();
            VideoFrameWriter.write(ObjectConverter.safeCast((Object) shape, VideoFrame.class), ctx2, ctx);

            com.belvovio.merger.internal.codes.internal.records.ExternalObjectRef objectRef =
                    new com.belvovio.merger.internal.codes.internal.records.ExternalObjectRef();
            objectRef.setReference(((((long) (ctx2.getAtom().getObjectIdSeed()) & 0xffffffffL) - 1) & 0xffffffffL));
            clientData.add(objectRef);
        }
        // Audio frames are written to the same external object list, but no reference is added
        // here.
        if (ObjectConverter.isInstance(shape, AudioFrame.class)) {


            com.belvovio.merger.internal.codes.internal.records.ExternalObjectList ctx2 =
                    writer.getDocumentRecord().getContainer().getExternalObjects().getObjectList();
            AudioFrameWriter.write(ObjectConverter.safeCast((Object) shape, AudioFrame.class), ctx2, ctx);
        }
        // Animation, then click and mouse-over hyperlinks, then tags are written last, after the
        // anchor and client data are set up.
        ShapeAnimationWriter.write(ctx);
        if (shape.getHyperlinkClick() != null)
            HyperlinkConverter.write((Hyperlink) shape.getHyperlinkClick(), true, ctx);
        if (shape.getHyperlinkMouseOver() != null)
            HyperlinkConverter.write((Hyperlink) shape.getHyperlinkMouseOver(), false, ctx);

        // writeTags may add a tags container to the same client data used above.
        writeTags(ctx);
    }

    /**
     * The original shape is used when the context has one, so the name comes from the source shape
     * rather than the rendered one.
     */
    static void writeShapeName(ShapeRenderContext ctx) {
        Shape s = ctx.getOriginalShape();
        if (s == null) s = ctx.getShape();
        if (s == null) return;

        com.belvovio.merger.internal.codes.internal.records.OptionsRecord sourceOptions = s.getUnsupportedProperties().getOptions();

        com.belvovio.merger.internal.codes.internal.records.ShapeNameProperty nameProp = null;
        // A nonempty name is encoded with two trailing zero bytes and stored under key 896.
        if (!StringHelper.isNullOrEmpty(s.getName())) {
            byte[] name = toNullTerminatedBytes(s.getName());
            nameProp = new com.belvovio.merger.internal.codes.internal.records.ShapeNameProperty(896, name);
        } else if (sourceOptions != null) {

            nameProp = ObjectConverter.safeCast((Object) (sourceOptions.getProperties().get(959)), com.belvovio.merger.internal.codes.internal.records.ShapeNameProperty.class);
        }
        if (nameProp != null) {


            com.belvovio.merger.internal.codes.internal.records.OptionsRecord options = ctx.getOptions();
            options.getProperties().add(nameProp);

            //reuse the group shape boolean properties if already written, otherwise add them
            com.belvovio.merger.internal.codes.internal.records.GroupShapeBooleanProperties groupProps =
                    ObjectConverter.safeCast((Object) (options.getProperties().get(959)), com.belvovio.merger.internal.codes.internal.records.GroupShapeBooleanProperties.class);

            // When no group boolean record is found at key 959, a new one is added, so useHidden
            // is set on only one record.
            if (groupProps == null) {
                groupProps = new com.belvovio.merger.internal.codes.internal.records.GroupShapeBooleanProperties();
                options.getProperties().add(groupProps);
            }
            groupProps.setUseHidden(true);
        }
    }

    /**
     * Like writeShapeName, this prefers the original shape and adds the property only for nonempty
     * text, under key 897.
     */
    static void writeAltText(ShapeRenderContext ctx) {

        Shape s = ctx.getOriginalShape();
        if (s == null) s = ctx.getShape();
        if (s == null) return;

        if (!StringHelper.isNullOrEmpty(s.getAlternativeText())) {

            byte[] alt = toNullTerminatedBytes(s.getAlternativeText());
            com.belvovio.merger.internal.codes.internal.records.ComplexProperty altProp =
                    new com.belvovio.merger.internal.codes.internal.records.ComplexProperty(897, alt);
            ctx.getOptions().getProperties().add(altProp);
        }
    }

    /**
     * Only picture frames and OLE object frames get a picture fill; any other shape type returns
     * without writing anything.
     */
    static void writePictureFill(ShapeRenderContext ctx) {
        PictureFillFormat picFormat = null;


        PictureFrame picFrame = ObjectConverter.safeCast((Object) (ctx.getShape()), PictureFrame.class);
        if (picFrame == null) {

            OleObjectFrame oleObject = ObjectConverter.safeCast((Object) (ctx.getShape()), OleObjectFrame.class);
            if (oleObject == null) return;
            picFormat = oleObject.pictureFormat;
            PPImage img = (PPImage) picFormat.getPicture().getImage();
            // An OLE object shown as an icon uses its icon picture format, but only when the main
            // picture has an image.
            if (oleObject.isObjectIcon() && img != null)
                picFormat = oleObject.getIconPictureFormat();
        } else {
            picFormat = (PictureFillFormat) picFrame.getPictureFormat();
        }
        // A null format, from either branch, returns before any options are touched.
        if (picFormat == null) return;
        com.belvovio.merger.internal.codes.internal.records.OptionsRecord options = ctx.getOptions();
        PictureFillWriter.write(picFormat, options, ctx.getParent().getWriterContext().getWriter());

        // As in writePictureShape, a default blip boolean record is added only when key 319 is
        // still empty after writing.
        if (options.getProperties().get(319) == null) {
            com.belvovio.merger.internal.codes.internal.records.BlipBooleanProperties lineProps = new com.belvovio.merger.internal.codes.internal.records.BlipBooleanProperties();
            options.getProperties().add(lineProps);
        }
    }

    /**
     * Uses the shape's own position and size as the drawing area, so the SVG is just large enough
     * for the shape.
     */
    static String renderShapeToSvg(Shape shape) {
        return renderShapeToSvg(shape, new RectangleF(shape.getX(), shape.getY(),
                shape.getWidth(), shape.getHeight()));
    }

    static String renderShapeToSvg(Shape shape, RectangleF originalSLideBounds) {
        String result = "";

        final com.belvovio.merger.internal.codes.internal.io.MemoryStream stream =
                new com.belvovio.merger.internal.codes.internal.io.MemoryStream();
        try {

            // The canvas width and height come from the bounds cast to int, so fractional sizes
            // are cut down by the cast.
            SvgSaveContext saveContext = new SvgSaveContext(
                    ObjectConverter.castToInt32(originalSLideBounds.getWidth(), 13),
                    ObjectConverter.castToInt32(originalSLideBounds.getHeight(), 13),
                    72, 72,
                    72, new SVGOptions(), null);
            try {
                // Shifting by the negative top-left corner maps the shape's position to the SVG
                // origin; for example, bounds at (100, 50) are drawn from (0, 0).
                saveContext.translate(-originalSLideBounds.getX(), -originalSLideBounds.getY());

                ShapeRenderOptions renderOptions =
                        new ShapeRenderOptions(shape.getSlide(),
                                new com.belvovio.merger.internal.codes.internal.collections.TypePair<>(
                                        com.belvovio.merger.internal.codes.internal.rendering.RenderingService.class,
                                        com.belvovio.merger.internal.codes.internal.rendering.RenderingServiceImpl.class),
                                new DefaultRenderSettings(), null);
                shape.getRenderer().render(saveContext, renderOptions, InterruptionToken.getNone());
                // The save context is disposed in finally even when rendering throws, and the
                // stream outlives it so it can be read afterwards.
                saveContext.save(stream, true);
            } finally {
                if (saveContext != null) saveContext.dispose();
            }
            // The stream is rewound before reading; without this the reader would start at the end
            // and return an empty string.
            stream.setPosition(0);
            StreamReader sr = new StreamReader(stream);
            try {
                result = sr.readToEnd();
            } finally {
                if (sr != null) sr.dispose();
            }
        } finally {
            if (stream != null) stream.dispose();
        }
        return result;
    }

    /**
     * Copies selected properties from saved source options into the destination; throws on a null
     * source.
     */
    private static void copyEffects(com.belvovio.merger.internal.codes.internal.records.OptionsRecord dest, com.belvovio.merger.internal.codes.internal.records.OptionsRecord source) {
        if (source == null)
            throw new ArgumentNullException("source");
        // Despite its name, dest_props is the source table, and every lookup below reads from it.
        com.belvovio.merger.internal.codes.internal.records.PropertyTable dest_props = source.getProperties();

        com.belvovio.merger.internal.codes.internal.records.GeometryTextBooleanProperties geometryTextProps = ObjectConverter.safeCast((Object) dest_props.get(255),
                com.belvovio.merger.internal.codes.internal.records.GeometryTextBooleanProperties.class);
        if (geometryTextProps != null) {
            // Geometry text, font and unicode text properties are added whenever the source has
            // them, without checking the destination.
            dest.getProperties().add(geometryTextProps);
        }

        com.belvovio.merger.internal.codes.internal.records.TextFontProperty fontProp = ObjectConverter.safeCast((Object) dest_props.get(197),
                com.belvovio.merger.internal.codes.internal.records.TextFontProperty.class);
        if (fontProp != null)
            dest.getProperties().add(fontProp);


        com.belvovio.merger.internal.codes.internal.records.TextUnicodeProperty unicodeProp =
                ObjectConverter.safeCast((Object) dest_props.get(192),
                        com.belvovio.merger.internal.codes.internal.records.TextUnicodeProperty.class);
        if (unicodeProp != null)
            dest.getProperties().add(unicodeProp);


        com.belvovio.merger.internal.codes.internal.records.FillBooleanProperties fillBoolProps =
                ObjectConverter.safeCast((Object) dest_props.get(447),
                        com.belvovio.merger.internal.codes.internal.records.FillBooleanProperties.class);
        // Fill booleans, fill color and line booleans are copied only when the destination lacks
        // that key, so values written earlier in writeShape are kept.
        if (!dest.getProperties().contains(447))
            if (fillBoolProps != null)
                dest.getProperties().add(fillBoolProps);

        com.belvovio.merger.internal.codes.internal.records.FillColorProperty fillColor =
                ObjectConverter.safeCast((Object) dest_props.get(385),
                        com.belvovio.merger.internal.codes.internal.records.FillColorProperty.class);
        if (!dest.getProperties().contains(385))
            if (fillColor != null)
                dest.getProperties().add(fillColor);


        com.belvovio.merger.internal.codes.internal.records.LineBooleanProperties lineBoolProps =
                ObjectConverter.safeCast((Object) dest_props.get(511),
                        com.belvovio.merger.internal.codes.internal.records.LineBooleanProperties.class);
        if (!dest.getProperties().contains(511))
            if (lineBoolProps != null) {
                dest.getProperties().add(lineBoolProps);

                // After adding, the record is fetched back from the destination, and useLine is
                // set on that fetched record.
                com.belvovio.merger.internal.codes.internal.records.LineBooleanProperties trgt =
                        ObjectConverter.safeCast((Object) (dest.getProperties().get(511)),
                                com.belvovio.merger.internal.codes.internal.records.LineBooleanProperties.class);
                trgt.setUseLine(true);
            }

        com.belvovio.merger.internal.codes.internal.records.TextBooleanProperties textBoolProps =
                ObjectConverter.safeCast((Object) dest_props.get(191), com.belvovio.merger.internal.codes.internal.records.TextBooleanProperties.class);
        // Text booleans and wrap text, like the first three, are added whenever the source has
        // them.
        if (textBoolProps != null)
            dest.getProperties().add(textBoolProps);

        com.belvovio.merger.internal.codes.internal.records.WrapTextProperty wrapText =
                ObjectConverter.safeCast((Object) dest_props.get(133), com.belvovio.merger.internal.codes.internal.records.WrapTextProperty.class);
        if (wrapText != null)
            dest.getProperties().add(wrapText);
    }

    /**
     * Builds a child anchor by scaling position and size by 12700; near-quarter-turn angles swap
     * width and height about the centre.
     */
    private static void setDoubleBounds(com.belvovio.merger.internal.codes.internal.records.ShapeRecordSet shape_props, RectangleF2 br, RectangleF2 er, ShapeTransform transform) {

        double posx, posy, width, height;
        // Angles in [45, 135) or [225, 315) count as sideways; the checks assume an angle already
        // in the 0 to 360 range.
        if ((transform.angle >= 45.0 && transform.angle < 135.0) || (transform.angle >= 225.0 && transform.angle < 315.0)) {
            // For position (10, 20) and size 100 x 40 at 90 degrees: x = (10 + 30) * 12700 =
            // 508000, y = (20 - 30) * 12700 = -127000, width = 508000, height = 1270000, which
            // keeps the centre at (60, 40).
            posx = (br.x - (er.y - er.x) / 2.0) * 12700;
            posy = (br.y - (er.x - er.y) / 2.0) * 12700;
            width = er.y * 12700;
            height = er.x * 12700;
            shape_props.getFlags().setFlipH(transform.flipH);
            shape_props.getFlags().setFlipV(transform.flipV);
        } else {
            posx = (br.x) * 12700;
            posy = (br.y) * 12700;
            width = er.x * 12700;
            height = er.y * 12700;
            shape_props.getFlags().setFlipH(transform.flipH);
            shape_props.getFlags().setFlipV(transform.flipV);
        }

        // Each value is rounded first and then cast to a 32-bit int.
        com.belvovio.merger.internal.codes.internal.records.ChildAnchor sr = new com.belvovio.merger.internal.codes.internal.records.ChildAnchor();
        sr.setBounds(new com.belvovio.merger.internal.codes.internal.drawing.Rectangle(
                ObjectConverter.castToInt32(MathHelper.round(posx), 14),
                ObjectConverter.castToInt32(MathHelper.round(posy), 14),
                ObjectConverter.castToInt32(MathHelper.round(width), 14),
                ObjectConverter.castToInt32(MathHelper.round(height), 14)));
        shape_props.setAnchor(sr);
    }

    /**
     * Same layout rule as setDoubleBounds, but the frame values are scaled by 8 and written as a
     * client anchor for top-level shapes.
     */
    private static void setFrameBounds(com.belvovio.merger.internal.codes.internal.records.ShapeRecordSet shape_props, IShapeFrame frame, ShapeTransform transform) {
        float px = frame.getX();
        float py = frame.getY();
        float pw = frame.getWidth();
        float ph = frame.getHeight();

        double posx, posy, width, height;
        if ((transform.angle >= 45.0 && transform.angle < 135.0) || (transform.angle >= 225.0 && transform.angle < 315.0)) {
            // For a frame at (10, 20) sized 100 x 40 at 90 degrees: x = (10 + 30) * 8 = 320, y =
            // (20 - 30) * 8 = -80, width = 320, height = 800.
            posx = (px - (ph - pw) / 2.0f) * 8;
            posy = (py - (pw - ph) / 2.0f) * 8;
            width = ph * 8;
            height = pw * 8;
            shape_props.getFlags().setFlipH(transform.flipH);
            shape_props.getFlags().setFlipV(transform.flipV);
        } else {
            posx = (px) * 8;
            posy = (py) * 8;
            width = pw * 8;
            height = ph * 8;
            shape_props.getFlags().setFlipH(transform.flipH);
            shape_props.getFlags().setFlipV(transform.flipV);
        }

        com.belvovio.merger.internal.codes.internal.records.ClientAnchor sr = new com.belvovio.merger.internal.codes.internal.records.ClientAnchor();
        sr.setBounds(new com.belvovio.merger.internal.codes.internal.drawing.Rectangle(
                ObjectConverter.castToInt32(MathHelper.round(posx), 14),
                ObjectConverter.castToInt32(MathHelper.round(posy), 14),
                ObjectConverter.castToInt32(MathHelper.round(width), 14),
                ObjectConverter.castToInt32(MathHelper.round(height), 14)));
        shape_props.setAnchor(sr);
    }

    /**
     * Sets the basic shape flags; the flip flags set here are later overwritten by the bounds
     * methods from their transform.
     */
    static void setFrameFlags(com.belvovio.merger.internal.codes.internal.records.ShapeRecordSet frameProps, IShapeFrame shp, boolean is_ole,
                              boolean is_connector, boolean is_group) {

        com.belvovio.merger.internal.codes.internal.records.ShapeFlags flags = frameProps.getFlags();
        flags.setGroup(false);
        // The is_group argument sets the child flag, while the group flag is always cleared.
        flags.setChild(is_group);
        flags.setPatriarch(false);
        flags.setDeleted(false);
        flags.setOleShape(is_ole);
        // A flip value counts only when it equals exactly 1.
        flags.setFlipH(shp.getFlipH() == 1);
        flags.setFlipV(shp.getFlipV() == 1);
        flags.setConnector(is_connector);
        flags.setHaveAnchor(true);
    }

    /**
     * Writes the shape's custom tags, plus an AS_UNIQUEID tag when unique ids are kept, as string
     * tags in the client data.
     */
    private static void writeTags(ShapeRenderContext ctx) {
        MessageLog writer = ctx.getParent().getWriterContext().getWriter();
        com.belvovio.merger.internal.codes.internal.records.ClientData clientData = ctx.getClientData();
        Shape shape = ctx.getShape();
        // Returns early only when ids are not kept and there are no custom tags; with ids kept,
        // the id tag is written even for a shape with no tags.
        if (!writer.getOptions().getKeepUniqueIds() && shape.getCustomData().getTags().size() == 0) return;
        boolean translateId = writer.getOptions().getKeepUniqueIds();
        com.belvovio.merger.internal.codes.internal.records.ProgTagsContainer progTags = new com.belvovio.merger.internal.codes.internal.records.ProgTagsContainer();
        // The id tag comes first, with its name in atom 0 and the invariant-culture id text in
        // atom 1, which applyHyperlinks turns back into the unique id when reading.
        if (translateId) {
            com.belvovio.merger.internal.codes.internal.records.ProgStringTag tag = new com.belvovio.merger.internal.codes.internal.records.ProgStringTag();
            progTags.getTags().addItem(tag);
            com.belvovio.merger.internal.codes.internal.records.StringAtom tagName = new com.belvovio.merger.internal.codes.internal.records.StringAtom("AS_UNIQUEID",
                    (short) 0);
            tag.getAtoms().addItem(tagName);
            com.belvovio.merger.internal.codes.internal.records.StringAtom tagValue = new com.belvovio.merger.internal.codes.internal.records.StringAtom(
                    ConvertHelper.toString(shape.getUniqueId(), CultureInfo.getInvariantCulture()), (short) 1);
            tag.getAtoms().addItem(tagValue);
        }
        // Each custom tag becomes its own string tag, with the name in atom 0 and the value in
        // atom 1.
        String[] ntags = shape.getCustomData().getTags().getNamesOfTags();
        for (int i = 0; i < ntags.length; i++) {

            com.belvovio.merger.internal.codes.internal.records.ProgStringTag tag = new com.belvovio.merger.internal.codes.internal.records.ProgStringTag();
            progTags.getTags().addItem(tag);
            com.belvovio.merger.internal.codes.internal.records.StringAtom tagName = new com.belvovio.merger.internal.codes.internal.records.StringAtom(
                    ntags[i], (short) 0);
            tag.getAtoms().addItem(tagName);
            com.belvovio.merger.internal.codes.internal.records.StringAtom tagValue = new com.belvovio.merger.internal.codes.internal.records.StringAtom(
                    shape.getCustomData().getTags().get_Item(ntags[i]), (short) 1);
            tag.getAtoms().addItem(tagValue);
        }
        // The container is attached only when it holds at least one tag.
        if (progTags.getTags().size() > 0) {
            clientData.add(progTags);
        }
    }

}
