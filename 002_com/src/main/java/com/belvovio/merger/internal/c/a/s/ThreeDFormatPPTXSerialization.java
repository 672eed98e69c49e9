/*
 * Copies 3-D formatting between an IThreeDFormat model and three XML elements: a scene element
 * (camera, light rig, backdrop), a shape 3-D element (contour, extrusion, depth, material, bevels,
 * colors) and a flat-text element holding a z value. write and writeFormat fill the model from
 * whichever elements are non-null. readFormat does the reverse: it builds elements through their
 * creators, and only when the model holds non-default values. Each branch casts the model to
 * ThreeDFormat to reach extra properties and type fields, so both directions need that concrete
 * class.
 */
package com.belvovio.merger.internal.c.a.s;

class ThreeDFormatPPTXSerialization
{
    /**
     * Wraps the given instance in a callback so it can share writeFormat with callers that supply
     * the model through a GetThreeDFormat.
     */
    public static void write(IThreeDFormat threeDFormat, com.belvovio.merger.internal.lib.office.slides.internal.xml.Scene3DElement layoutSceneInfo, 
        com.belvovio.merger.internal.lib.office.slides.internal.xml.Shape3DElement autoShape, com.belvovio.merger.internal.lib.office.slides.internal.xml.FlatTextElement sp) {
         writeFormat(new GetThreeDFormat() {
            @Override
            public IThreeDFormat invoke() {
                return threeDFormat;
            };
        }, layoutSceneInfo, autoShape, sp);
    }

    /**
     * The callback is invoked separately inside each branch whose element is non-null, so with all
     * three elements null it is never called. Each helper read(model part, element) copies from
     * the element into the model.
     */
    public static void writeFormat(GetThreeDFormat threeDFormatSource, com.belvovio.merger.internal.lib.office.slides.internal.xml.Scene3DElement layoutSceneInfo, 
        com.belvovio.merger.internal.lib.office.slides.internal.xml.Shape3DElement autoShape, com.belvovio.merger.internal.lib.office.slides.internal.xml.FlatTextElement sp) {
        if (autoShape != null) {
            IThreeDFormat threeDFormat = threeDFormatSource.invoke();

            threeDFormat.setContourWidth(autoShape.getContourWidth());
            threeDFormat.setExtrusionHeight(autoShape.getExtrusionHeight());

            threeDFormat.setDepth(autoShape.getDepth());
            threeDFormat.setMaterial(autoShape.getMaterial());

            ShapeBevelPPTXSerialization.read(threeDFormat.getBevelTop(), autoShape.getBevelTop());
            ShapeBevelPPTXSerialization.read(threeDFormat.getBevelBottom(), autoShape.getBevelBottom());

            ColorFormatPPTXSerialization.read(threeDFormat.getContourColor(), autoShape.getContourColor());
            ColorFormatPPTXSerialization.read(threeDFormat.getExtrusionColor(), autoShape.getExtrusionColor());
        }

        if (layoutSceneInfo != null) {
            IThreeDFormat threeDFormat = threeDFormatSource.invoke();

            CameraPPTXSerialization.read(threeDFormat.getCamera(), layoutSceneInfo.getCamera());
            LightRigPPTXSerialization.read(threeDFormat.getLightRig(), layoutSceneInfo.getLightRig());
            // Backdrop lives in the extra properties of ThreeDFormat, so the callback must return
            // that class here or the cast fails.
            BackdropPPTXSerialization.read(((ThreeDFormat)threeDFormat).getExtraProperties().getBackdrop(), layoutSceneInfo.getBackdrop());
        }

        if (sp != null) {
            ThreeDFormatExtraProperties threeDProperties = ((ThreeDFormat)threeDFormatSource.invoke()).getExtraProperties();
            // Setting this flag is what later makes readFormat emit the flat-text element and
            // makes isModified report a change; z is narrowed to float.
            threeDProperties.setFlatTextDefined(true);
            threeDProperties.setFlatTextZ((float)sp.getZ());
        }
    }

    /**
     * Writes the model into XML; each creator's create() is called only when its branch condition
     * holds. Callers must supply non-null creators for any branch that can fire.
     */
    public static void readFormat(IThreeDFormat threeDFormat, com.belvovio.merger.internal.lib.office.slides.internal.xml.Scene3DElement.Creator layoutSceneInfo, 
        com.belvovio.merger.internal.lib.office.slides.internal.xml.Shape3DElement.Creator autoShape, com.belvovio.merger.internal.lib.office.slides.internal.xml.FlatTextElement.Creator sp) {

        if (threeDFormat == null) {
            return;
        }

        ThreeDFormatExtraProperties properties = ((ThreeDFormat)threeDFormat).getExtraProperties();
        // The empty branch skips the scene element when neither camera type nor light rig type is
        // set (both -1); if either one is set, the whole scene is written.
        if (((ThreeDFormat)threeDFormat).getCameraType() == -1 && ((ThreeDFormat)threeDFormat).getLightRigType() == -1) {
        }
        else {
            com.belvovio.merger.internal.lib.office.slides.internal.xml.Scene3DElement layoutSceneInfoInstance = layoutSceneInfo.create();

            CameraPPTXSerialization.write(threeDFormat.getCamera(), layoutSceneInfoInstance.getCamera());
            LightRigPPTXSerialization.write(threeDFormat.getLightRig(), layoutSceneInfoInstance.getLightRig());
            BackdropPPTXSerialization.write(properties.getBackdrop(), layoutSceneInfoInstance.getBackdropCreator());
        }

        // The shape 3-D element is created only for a material other than -1 or 14, a nonzero
        // contour width or extrusion height, or a set bevel type. For example, material 14 with
        // every other value at its default creates nothing.
        if ((threeDFormat.getMaterial() != -1 && threeDFormat.getMaterial() != 14) || threeDFormat.getContourWidth() != 0 || threeDFormat.getExtrusionHeight() != 0
            || ((ThreeDFormat)threeDFormat).getBevelTopType() != -1 || ((ThreeDFormat)threeDFormat).getBevelBottomType() != -1) {
            com.belvovio.merger.internal.lib.office.slides.internal.xml.Shape3DElement autoShapeInstance = autoShape.create();

            autoShapeInstance.setContourWidth(threeDFormat.getContourWidth());
            autoShapeInstance.setExtrusionHeight(threeDFormat.getExtrusionHeight());
            autoShapeInstance.setDepth(threeDFormat.getDepth());
            // An unset material (-1) is written as 14, the same value the condition above treats
            // as default.
            autoShapeInstance.setMaterial(threeDFormat.getMaterial() == -1 ? 14 : threeDFormat.getMaterial());

            ShapeBevelPPTXSerialization.write(threeDFormat.getBevelTop(), autoShapeInstance.getBevelTopCreator());
            ShapeBevelPPTXSerialization.write(threeDFormat.getBevelBottom(), autoShapeInstance.getBevelBottomCreator());
            ColorFormatPPTXSerialization.write(threeDFormat.getExtrusionColor(), autoShapeInstance.getExtrusionColorCreator());
            ColorFormatPPTXSerialization.write(threeDFormat.getContourColor(), autoShapeInstance.getContourColorCreator());
        }

        // sp.create() runs only when the flag is set, so sp may be null only for models without
        // flat text.
        if (properties.isFlatTextDefined()) {
            sp.create().setZ(properties.getFlatTextZ());
        }
    }

    /**
     * Reports a change when hasChanges(ctx) is true or, in addition, when the flat-text flag is
     * set.
     */
    static boolean isModified(IThreeDFormat threeDFormat, boolean ctx) {
        return ((ThreeDFormat)threeDFormat).hasChanges(ctx) || ((ThreeDFormat)threeDFormat).getExtraProperties().isFlatTextDefined();
    }

    /**
     * Callback that supplies the model lazily to writeFormat.
     */
    public abstract static class GetThreeDFormat extends com.belvovio.merger.internal.lib.office.slides.ms.System.Delegate
    {
        public abstract IThreeDFormat invoke();
    }
}
