/*
 * Holds nine picture lock flags, each an OnOffValue, and turns them into nine attributes in the
 * DrawingML picture namespace with no child elements. Each flag has a plain getter and setter that
 * read or replace the stored instance. getAttributes reads every flag through getValue at call
 * time, so the output reflects the latest setters. No method checks its arguments, and the class
 * keeps no state beyond the nine fields.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.BackingField;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.SApicLocks")
public class PicLocks implements WordElement {
    /**
     * Each of the nine flags is initialised with new OnOffValue(true), so a freshly built PicLocks
     * already has a value for every attribute, and getAttributes works without any setter being
     * called.
     */
    @BackingField
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.SApicLocks._noAdjustHandles")
    private OnOffValue noAdjustHandles = new OnOffValue(true);

    /**
     * Field initialisers run for each new object, so two PicLocks instances never share one
     * default OnOffValue.
     */
    @BackingField
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.SApicLocks._noChangeArrowheads")
    private OnOffValue noChangeArrowheads = new OnOffValue(true);

    @BackingField
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.SApicLocks._noChangeAspect")
    private OnOffValue noChangeAspect = new OnOffValue(true);

    @BackingField
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.SApicLocks._noChangeShapeType")
    private OnOffValue noChangeShapeType = new OnOffValue(true);

    @BackingField
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.SApicLocks._noCrop")
    private OnOffValue noCrop = new OnOffValue(true);

    @BackingField
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.SApicLocks._noEditPoints")
    private OnOffValue noEditPoints = new OnOffValue(true);

    @BackingField
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.SApicLocks._noGrp")
    private OnOffValue noGrp = new OnOffValue(true);

    @BackingField
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.SApicLocks._noMove")
    private OnOffValue noMove = new OnOffValue(true);

    @BackingField
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.SApicLocks._noResize")
    private OnOffValue noResize = new OnOffValue(true);

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SApicLocks.NoAdjustHandles")
    public final OnOffValue getNoAdjustHandles() {
        // Hands back the stored instance itself, not a copy, so the caller and this object refer
        // to the same OnOffValue.
        return noAdjustHandles;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SApicLocks.NoAdjustHandles")
    public final void setNoAdjustHandles(OnOffValue value) {
        // A null argument is accepted here, but getAttributes later dereferences the field and
        // throws NullPointerException, so every flag must hold a non-null value before
        // getAttributes is called.
        noAdjustHandles = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SApicLocks.NoChangeArrowheads")
    public final OnOffValue getNoChangeArrowheads() {
        return noChangeArrowheads;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SApicLocks.NoChangeArrowheads")
    public final void setNoChangeArrowheads(OnOffValue value) {
        noChangeArrowheads = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SApicLocks.NoChangeAspect")
    public final OnOffValue getNoChangeAspect() {
        return noChangeAspect;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SApicLocks.NoChangeAspect")
    public final void setNoChangeAspect(OnOffValue value) {
        // For example, passing new OnOffValue(false) changes only the third attribute,
        // noChangeAspect, on the next getAttributes call; the other eight keep their true defaults
        // unless they are also replaced.
        noChangeAspect = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SApicLocks.NoChangeShapeType")
    public final OnOffValue getNoChangeShapeType() {
        return noChangeShapeType;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SApicLocks.NoChangeShapeType")
    public final void setNoChangeShapeType(OnOffValue value) {
        noChangeShapeType = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SApicLocks.NoCrop")
    public final OnOffValue getNoCrop() {
        // Like every getter here, it returns whatever the last setter stored, including null, and
        // does not fall back to the true default.
        return noCrop;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SApicLocks.NoCrop")
    public final void setNoCrop(OnOffValue value) {
        noCrop = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SApicLocks.NoEditPoints")
    public final OnOffValue getNoEditPoints() {
        // The getters do no computation, so reading a flag and then calling getAttributes sees the
        // same instance unless a setter ran in between.
        return noEditPoints;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SApicLocks.NoEditPoints")
    public final void setNoEditPoints(OnOffValue value) {
        noEditPoints = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SApicLocks.NoGrp")
    public final OnOffValue getNoGrp() {
        return noGrp;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SApicLocks.NoGrp")
    public final void setNoGrp(OnOffValue value) {
        noGrp = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SApicLocks.NoMove")
    public final OnOffValue getNoMove() {
        return noMove;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SApicLocks.NoMove")
    public final void setNoMove(OnOffValue value) {
        noMove = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SApicLocks.NoResize")
    public final OnOffValue getNoResize() {
        return noResize;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SApicLocks.NoResize")
    public final void setNoResize(OnOffValue value) {
        // Each setter touches exactly one field, so replacing noResize leaves the other eight
        // flags as they were.
        noResize = value;
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.SApicLocks.GetAttributes()")
    public final XmlWordAttribute[] getAttributes() {
        // Builds a new nine-entry array on every call, in declaration order from noAdjustHandles
        // to noResize. Each entry is named after its field, gets StringHelper.Empty as its first
        // argument, is placed in the picture namespace and holds that flag's getValue result.
        return new XmlWordAttribute[]
                {
                        new XmlWordAttribute(StringHelper.Empty, "noAdjustHandles", noAdjustHandles.getValue(), "http://schemas.openxmlformats.org/drawingml/2006/picture"),
                        new XmlWordAttribute(StringHelper.Empty, "noChangeArrowheads", noChangeArrowheads.getValue(), "http://schemas.openxmlformats.org/drawingml/2006/picture"),
                        new XmlWordAttribute(StringHelper.Empty, "noChangeAspect", noChangeAspect.getValue(), "http://schemas.openxmlformats.org/drawingml/2006/picture"),
                        new XmlWordAttribute(StringHelper.Empty, "noChangeShapeType", noChangeShapeType.getValue(), "http://schemas.openxmlformats.org/drawingml/2006/picture"),
                        new XmlWordAttribute(StringHelper.Empty, "noCrop", noCrop.getValue(), "http://schemas.openxmlformats.org/drawingml/2006/picture"),
                        new XmlWordAttribute(StringHelper.Empty, "noEditPoints", noEditPoints.getValue(), "http://schemas.openxmlformats.org/drawingml/2006/picture"),
                        new XmlWordAttribute(StringHelper.Empty, "noGrp", noGrp.getValue(), "http://schemas.openxmlformats.org/drawingml/2006/picture"),
                        new XmlWordAttribute(StringHelper.Empty, "noMove", noMove.getValue(), "http://schemas.openxmlformats.org/drawingml/2006/picture"),
                        new XmlWordAttribute(StringHelper.Empty, "noResize", noResize.getValue(), "http://schemas.openxmlformats.org/drawingml/2006/picture")
                };
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.SApicLocks.GetElements()")
    public final XmlWordElement[] getElements() {
        // Returns a new empty array because the lock flags are carried only as attributes, and
        // this node has no children.
        return new XmlWordElement[0];
    }
}
