package com.belvovio.merger.internal.c.a.s;

import com.belvovio.merger.internal.c.a.s.internal.n0.gd;
import com.belvovio.merger.internal.c.a.s.internal.n0.gg;
import com.belvovio.merger.internal.c.a.s.ms.System;

/**
 * Method class for transform2d pptx serialization
 *
 */
class Transform2DPPTXSerialization {

    /**
     * Applies transform2d data
     *
     * @param instance The transform2D intsance
     * @param transform2DData The transform2d data
     */
    public static void applyTransformData(GetTransform2D instance, com.belvovio.merger.internal.c.a.s.internal.n0.e0 transform2DData) {
        //If the data is null skip proccessing
        if (transform2DData == null) {
            // Null data leaves the target transform unchanged, and invoke is not called.
            return;
        }

        //Get the transform
        arh transform2D = instance.invoke();

        //Init offset transforms
        double x = 0;
        // When the offset element is absent, the position stays at 0,0.
        double y = 0;

        //Get offset point
        if (transform2DData.goto__2() != null) {
            x = transform2DData.goto__2().int__3();
            y = transform2DData.goto__2().new__3();
        }

        //Init size transforms
        double cx = 0;
        // When the size element is absent, the width and height stay at 0.
        double cy = 0;

        //Get size point
        if (transform2DData.long__2() != null) {
            cx = transform2DData.long__2().int__3();
            cy = transform2DData.long__2().new__3();
        }

        //Updat props
        transform2D.do__8(x, y, cx, cy,
                transform2DData.case__2(),
                (byte) (transform2DData.char__2() ? 1 : 0),
                (byte) (transform2DData.else__2() ? 1 : 0));
    }

    /**
     * Applies transform2d data to target
     *
     * @param transform2D The transfrom2d instance
     * @param transform2DData The transfrom2d data
     */
    public static void applyTransformToTarget(final arh transform2D, com.belvovio.merger.internal.c.a.s.internal.n0.ij transform2DData) {
        //Wrap the instance in a provider and call the apply data function
        applyTransformFromProvider(new GetTransform2D() {
            // This always returns the captured instance, so the updates land on the caller's
            // object rather than a copy made here.
            @Override
            public arh invoke() {
                //Return the provided instance
                return transform2D;
            }
        }, transform2DData);
    }

    /**
     * Applies transform2d data from provider
     *
     * @param getTransform2D The transfrom2d provider
     * @param transform2DData The transfrom2d data
     */
    public static void applyTransformFromProvider(GetTransform2D getTransform2D, com.belvovio.merger.internal.c.a.s.internal.n0.ij transform2DData) {
        //If the data is null skip proccessing
        if (transform2DData == null) {
            // With no data the provider is never invoked, so the transform is left unchanged.
            return;
        }

        //Get the transform
        arh transform2D = getTransform2D.invoke();

        //Init offset transforms
        double x = 0;
        // When the offset element is absent, the position stays at 0,0.
        double y = 0;

        //Get offset point
        if (transform2DData.char__2() != null) {
            // This data type holds its offset in char__2 and its size in else__2. These are
            // different accessors from the ones applyTransformData uses, so the two methods are
            // not interchangeable.
            x = transform2DData.char__2().int__3();
            y = transform2DData.char__2().new__3();
        }

        //Init size transforms
        double cx = 0;
        double cy = 0;

        //Get size point
        if (transform2DData.else__2() != null) {
            // When the size element is absent, the width and height stay at 0.
            cx = transform2DData.else__2().int__3();
            cy = transform2DData.else__2().new__3();
        }

        //Updat props
        transform2D.do__8(x, y, cx, cy,
                transform2DData.try__2(),
                (byte) (transform2DData.byte__2() ? 1 : 0),
                (byte) (transform2DData.case__2() ? 1 : 0));
    }

    /**
     * Check if transform data is used
     *
     * @param transform The 2d transform instance
     * @return True if transform data is used
     */
    public static boolean needsTransformUpdate(arh transform) {
        //Check if any transform is used
        return !System.static_.for__3(transform.goto__2()) ||
                !System.static_.for__3(transform.long__2()) ||
                !System.static_.for__3(transform.this__2()) ||
                !System.static_.for__3(transform.void__2()) ||
                !System.static_.for__3(transform.break__2()) ||
                transform.catch__2() != -1 ||
                transform.class__2() != -1;
    }

    /**
     * Update shape with transform data
     *
     * @param shape The shape
     * @param updateData The update data
     */
    public static void updateShapeWithTransform(Shape shape, com.belvovio.merger.internal.c.a.s.internal.n0.ij.do_ updateData, boolean ignoreUsage) {
        //Get the 2D transform
        arh transform2D = shape.ap_();

        //Check if transform is used
        if (!ignoreUsage && !needsTransformUpdate(transform2D)) {
            //Transform is not used
            return;
        }

        //Append transform
        updateShapeTransform(shape, updateData.do__4(), ignoreUsage);
    }

    /**
     * Update shap with transform
     *
     * @param shape The shape
     * @param transform2DData The transfrom2d data
     */
    public static void updateShapeTransform(Shape shape, com.belvovio.merger.internal.c.a.s.internal.n0.ij transform2DData, boolean ignoreUsage) {

        //Get the 2D transform
        arh transform2D = shape.ap_();

        //Check if transform is used
        if (!ignoreUsage && !needsTransformUpdate(transform2D)) {
            //Transform is not used
            return;
        }

        //Copy frame bounding properties to transform
        copyFrameToTransform(shape.finally__2(), transform2DData);
    }

    /**
     * Copy tranform data directly from instance
     *
     * @param shapeFrame The shape frame instance
     * @param transform2DData The shape frame transform
     */
    public static void copyFrameToTransform(IShapeFrame shapeFrame, com.belvovio.merger.internal.c.a.s.internal.n0.ij transform2DData) {
        //Get the offset
        gd offset = transform2DData.int__3().do__4();

        //Set the values
        offset.do__10(System.static_.for__3(shapeFrame.getX()) ? 0 : shapeFrame.getX());
        // Coordinates that the for__3 check rejects are stored as 0, so the offset never carries
        // them through.
        offset.if__6(System.static_.for__3(shapeFrame.getY()) ? 0 : shapeFrame.getY());


        //Get the size
        gg extent = transform2DData.new__3().do__4();

        //Set the values
        extent.do__10(System.static_.for__3(shapeFrame.getWidth()) ? 0 : shapeFrame.getWidth());
        // Size values are handled the same way; a width that survives here as zero or negative is
        // corrected by adjustFlippedExtent below.
        extent.if__6(System.static_.for__3(shapeFrame.getHeight()) ? 0 : shapeFrame.getHeight());

        //Set the rotation
        transform2DData.do__10(System.q.for__3(shapeFrame.getRotation()) ? 0 : shapeFrame.getRotation());
        // Only a stored flip byte of exactly 1 reads as flipped, matching the 1/0 bytes written by
        // the apply methods. adjustFlippedExtent runs after this and may force the horizontal flip
        // to true, so this assignment must stay before that call.
        transform2DData.do__11(shapeFrame.getFlipH() == 1);
        // Any vertical flip value other than 1 is written as false.
        transform2DData.if__6(shapeFrame.getFlipV() == 1);

        //Modify the transform data if needed to account for flipping
        adjustFlippedExtent(transform2DData, offset, extent);
    }

    /**
     * Turns a non-positive width into a positive one, moving the offset and marking a horizontal flip
     *
     * @param transform2DData The transform2d data
     * @param offset The shape offset
     * @param extent The shape extent
     */
    private static void adjustFlippedExtent(
            com.belvovio.merger.internal.c.a.s.internal.n0.ij transform2DData,
            gd offset,
            gg extent) {
        //horizontal flip may require adjustments
        if (extent.int__3() > 0.0d) {
            //no horizontal flipping -- all is okay
            return;
        }

        //correct offset.  subtract the negative off the offset
        offset.do__10(offset.int__3() + extent.int__3());
        //ensure extent is positive
        extent.do__10(System.ah.do__4(extent.int__3()));
        //save flip back to the transform2d data
        transform2DData.do__11(true);
    }

    /**
     * Delegate to get transform
     *
     */
    public static abstract class GetTransform2D extends System.d {

        /**
         * Return the transform instance
         *
         * @return THe transform instance
         */
        public abstract arh invoke();
    }
}
