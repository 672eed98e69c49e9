/*
 * Carries the outcome of laying out inline content: the resulting box, the place to resume,
 * whether a line break was preserved, the first and last letters, and a pair of float widths.
 * Every setter is private and only the constructor calls them, so all values are fixed when the
 * object is built. Callers read them through the public getters.
 */
package com.belvovio.merger.internal.c.a.pd.internal.layouts;

import com.belvovio.merger.internal.c.a.pd.internal.boxes.Box2;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.IndexSelector;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.common.KeyValuePair2;
import com.belvovio.merger.internal.c.a.pd.internal.common.PropertyMarker;

@ApiType
@DocReference(name = "T:Aspose.Web.Sandbox.Rendering.Layouts.InlineLayoutResult")
class InlineLayoutResult
{
    private Box2 box;
    /**
     * The position from which layout can continue. It is stored as given and never checked for
     * null.
     */
    private IndexSelector resumeAt;
    private boolean preservedLineBreak;
    /**
     * Boxed so that no letter can be expressed as null. The constructor overwrites this
     * initializer with whatever it is passed, including null.
     */
    private Character firstLetter = null;
    private Character lastLetter = null;
    /**
     * A pair of two Float values. Neither the pair nor its entries are checked for null.
     */
    private KeyValuePair2<Float, Float> floatWidths;

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Layouts.InlineLayoutResult.Box")
    public final Box2 getBox() { return this.box; }

    /**
     * Private, so the box cannot be replaced once the result has been built.
     */
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Layouts.InlineLayoutResult.Box")
    private void setBox(Box2 box) { this.box = box; }

    /**
     * Returns the boxed value, so callers must check for null before unboxing it to char.
     */
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Layouts.InlineLayoutResult.FirstLetter")
    public final Character getFirstLetter() { return this.firstLetter; }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Layouts.InlineLayoutResult.FirstLetter")
    private void setFirstLetter(Character firstLetter) { this.firstLetter = firstLetter; }

    /**
     * Returns the pair object itself rather than a copy, so the caller sees the same instance the
     * constructor received.
     */
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Layouts.InlineLayoutResult.FloatWidths")
    public final KeyValuePair2<Float, Float> getFloatWidths() { return this.floatWidths; }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Layouts.InlineLayoutResult.FloatWidths")
    private void setFloatWidths(KeyValuePair2<Float, Float> floatWidths) { this.floatWidths = floatWidths; }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Layouts.InlineLayoutResult.LastLetter")
    public final Character getLastLetter() { return this.lastLetter; }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Layouts.InlineLayoutResult.LastLetter")
    private void setLastLetter(Character lastLetter) { this.lastLetter = lastLetter; }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Layouts.InlineLayoutResult.PreservedLineBreak")
    public final boolean isPreservedLineBreak() { return this.preservedLineBreak; }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Layouts.InlineLayoutResult.PreservedLineBreak")
    private void setPreservedLineBreak(boolean preservedLineBreak) { this.preservedLineBreak = preservedLineBreak; }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Layouts.InlineLayoutResult.ResumeAt")
    public final IndexSelector getResumeAt() { return this.resumeAt; }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Web.Sandbox.Rendering.Layouts.InlineLayoutResult.ResumeAt")
    private void setResumeAt(IndexSelector resumeAt) { this.resumeAt = resumeAt; }

    @Exported
    @DocReference(name = "M:Aspose.Web.Sandbox.Rendering.Layouts.InlineLayoutResult.#ctor(IBox,IndexSelector,bool,char?,char?,Tuple<float, float>)")
    public InlineLayoutResult(Box2 box, IndexSelector resumeAt, boolean preservedLineBreak, Character firstLetter, Character lastLetter, KeyValuePair2<Float, Float> floatWidths)
    {
        // The private setters are used instead of direct field writes. They only assign, so the
        // order of these calls does not matter.
        setBox(box);
        setResumeAt(resumeAt);
        setPreservedLineBreak(preservedLineBreak);
        setFirstLetter(firstLetter);
        setLastLetter(lastLetter);
        setFloatWidths(floatWidths);
    }
}
