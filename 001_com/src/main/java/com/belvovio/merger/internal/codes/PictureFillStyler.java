/*
 * Turns the shape in a ParentLink context into a picture frame and formats it. stylePicture reuses
 * the context's shape when it is already a PictureFrame, or else creates one through the context's
 * factory and stores it back. It then runs prepare, drops placeholders of types 4 to 6, sets the
 * shape kind and picture fill mode, and applies the fill, line, effect and picture formats in that
 * order.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.c.a.s.internal.conversion.ObjectConverter;
import com.belvovio.merger.internal.c.a.s.internal.markup.ShapeProperties;

class PictureFillStyler extends ShapeStylerBase {
    static void stylePicture(ParentLink context) {
        ShapeContext shapeContext = context.getShapeContext();
        ShapeProperties destProperties = ObjectConverter.asType(context.getProperties(), ShapeProperties.class);
        PictureFrame destShapeContents = ObjectConverter.asType(shapeContext.getShape(), PictureFrame.class);
        // Storing the new frame on the shape context means later lookups through
        // shapeContext.getShape() return this frame.
        if (destShapeContents == null) {
            destShapeContents = context.getShapeFactory().createPictureFrame();
            shapeContext.setShape(destShapeContents);

        }

        prepare(context);
        // Placeholders of type 4, 5 or 6 are removed after prepare has run, and placeholders of
        // any other type are kept.
        if (destShapeContents.getPlaceholder() != null && (destShapeContents.getPlaceholder().getType() == 4 || destShapeContents.getPlaceholder().getType() == 5 || destShapeContents.getPlaceholder().getType() == 6)) {
            destShapeContents.removePlaceholder();
        }

        destShapeContents.lz().setShapeKind(5);
        destShapeContents.getPictureFormat().setPictureFillMode(1);
        EndToken.apply(destShapeContents.getFillFormat(), shapeContext);
        IShapeFrame destShapeFrame = destShapeContents.getFrame();

        // The line applier is told whether exactly one axis is flipped; two flips count as none.
        LineFormatApplier.apply(destShapeContents.getLineFormat(), ViewTypeConverter.convert(destShapeContents.lz().getStyle()), (destShapeFrame.getFlipH() == 1) ^ (destShapeFrame.getFlipV() == 1), shapeContext);
        EffectFormatApplier.apply(destShapeContents.getEffectFormat(), shapeContext);
        PictureFormatApplier.apply((PictureFillFormat) destShapeContents.getPictureFormat(), 4294967295L, shapeContext);
    }
}
