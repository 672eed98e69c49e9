/*
 * Holds the mutable drawing state that rendering code reads and updates: fill and stroke brushes,
 * the font and its size and style, line cap, join, width, miter limit and dash settings, character
 * spacing, text info, the transformation matrix, and the current element with its CSS box. The
 * constructor creates a TextInfo, and no public setter can replace it, so it is never null.
 * deepClone copies the object field by field and then gives the copy its own matrix and TextInfo;
 * every other reference stays shared with the source. transform folds a new matrix into the
 * current one. The nested GraphicContextHelper gives static access to the current element, the CSS
 * box and the dash cap, which the class itself exposes only partly or not at all.
 */
package com.belvovio.merger.internal.html.rendering;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiNotes;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.InternalField;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.geometry.AffineMatrix;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.IBrush;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.ITrueTypeFont;
import com.belvovio.merger.internal.c.a.pd.internal.markers.Api;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.DeepCloneable;

/// <summary>
/// Keeps the current rendering state.
/// </summary>
@Api
@Exported
@DocReference(member = "T:Aspose.Html.Rendering.GraphicContext", matchStatus = "origin", note = "", publicApi = true, orderedMember = "", memberWithoutParams = "", memberWithTruncatedParams = "")
public class GraphicContext implements DeepCloneable, Cloneable
{
    /**
     * No accessor in this class touches this field, so only GraphicContextHelper reads or writes
     * it. It stays null until set, and deepClone copies the reference, so a clone points at the
     * same element.
     */
    @InternalField
    @DocReference(member = "F:Aspose.Html.Rendering.GraphicContext.currentElement")
    private Element currentElement;

    /// <summary>
    /// Gets the additional character spacing.
    /// </summary>
    private float auto_CharacterSpacing;

    /**
     * deepClone copies only this reference, so a context and its clones share one ElementCssBox
     * object.
     */
    private ElementCssBox auto_ElementCssBox;

    /// <summary>
    /// Gets the Brush for fill operations
    /// </summary>
    private IBrush auto_FillBrush;

    /// <summary>
    /// Gets the selected font object.
    /// </summary>
    private ITrueTypeFont auto_Font;

    /// <summary>
    /// Gets the selected font size.
    /// </summary>
    private float auto_FontSize;

    /// <summary>
    /// Gets the selected font style.
    /// </summary>
    private int auto_FontStyle;

    /// <summary>
    /// Gets the selected line cap style
    /// </summary>
    private int auto_LineCap;

    /**
     * Stored as a plain int that defaults to 0. Its accessors are package-private, so code outside
     * the package reaches it through GraphicContextHelper.
     */
    private int auto_LineDashCap;

    /// <summary>
    /// Gets a distance into the dash pattern to where the dash begins
    /// </summary>
    private float auto_LineDashOffset;

    /// <summary>
    /// Gets or sets a custom dash pattern, specified as an array of floating-point values.
    /// </summary>
    /// <returns>Array of floating-point values that specify a line dash.</returns>
    private float[] auto_LineDashPattern;

    /// <summary>
    /// Gets the selected line dash style.
    /// </summary>
    private int auto_LineDashStyle;

    /// <summary>
    /// Gets a shape for the joints between connected segments of stroked paths.
    /// </summary>
    private int auto_LineJoin;

    /// <summary>
    /// Gets a width of the stroke lines
    /// </summary>
    private float auto_LineWidth;

    /// <summary>
    /// Gets the miter limit for mitered connections between lines.
    /// </summary>
    private float auto_MiterLimit;

    /// <summary>
    /// Gets the Brush for strokes.
    /// </summary>
    private IBrush auto_StrokeBrush;

    /// <summary>
    /// Gets the current text related info.
    /// </summary>
    private TextInfo auto_TextInfo;

    /// <summary>
    /// Gets or sets the transformation matrix.
    /// </summary>
    private AffineMatrix auto_TransformationMatrix;

    /// <summary>
    /// Creates a new instance of the graphic context with default values.
    /// </summary>
    @Api
    @Exported
    @DocReference(
        member = "M:Aspose.Html.Rendering.GraphicContext.#ctor()",
        memberWithoutParams = "M:Aspose.Html.Rendering.GraphicContext.#ctor",
        matchStatus = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams",
        memberWithTruncatedParams = "M:Aspose.Html.Rendering.GraphicContext.#ctor",
        publicApi = true,
        orderedMember = "",
        note = "")
    public GraphicContext()
    {
        // This must run at construction because deepClone calls getTextInfo().copy() with no null
        // check. setTextInfo is private, so callers cannot later swap the object out or clear it.
        setTextInfo(new TextInfo());
    }

    /// <summary>
    /// Creates a deep copy of the object.
    /// </summary>
    /// <returns>Returns the <see cref="GraphicContext" /> object with the same values as the original.</returns>
    @Override
    @Api
    @Exported
    @ApiNotes
    @DocReference(
        member = "M:Aspose.Html.Rendering.GraphicContext.Clone()",
        memberWithoutParams = "M:Aspose.Html.Rendering.GraphicContext.Clone",
        matchStatus = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams",
        memberWithTruncatedParams = "M:Aspose.Html.Rendering.GraphicContext.Clone",
        publicApi = true,
        orderedMember = "",
        note = "")
    public GraphicContext deepClone()
    {
        // Object.clone copies every field without running the constructor. Primitives are
        // duplicated, while brushes, font, dash pattern array, element and CSS box are shared with
        // this instance.
        GraphicContext g = (GraphicContext)memberwiseClone();
        // The matrix is null until setTransformationMatrix or transform assigns one, so a clone of
        // an untransformed context also keeps null.
        if (getTransformationMatrix() != null)
            g.setTransformationMatrix(getTransformationMatrix().copy());
        // After this step, changes to the clone's text info or matrix do not leak back into this
        // context, and changes here do not reach the clone.
        g.setTextInfo(getTextInfo().copy());
        // Because the dash pattern array is shared, writing to its elements through one context is
        // visible in the other. Replacing the whole array with setLineDashPattern affects only the
        // context it is called on.
        return g;
    }

    /// <summary>
    /// Multiplies the transformation matrix of the graphical context by the specified <see cref="AffineMatrix" />,
    /// or sets a copy of it when no transformation matrix is set yet.
    /// </summary>
    /// <param name="value">Affine matrix <see cref="AffineMatrix" /> to be applied</param>
    @Api
    @Exported
    @ApiNotes
    @DocReference(
        member = "M:Aspose.Html.Rendering.GraphicContext.Transform(Matrix)",
        memberWithoutParams = "M:Aspose.Html.Rendering.GraphicContext.Transform",
        matchStatus = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams",
        memberWithTruncatedParams = "M:Aspose.Html.Rendering.GraphicContext.Transform(Matrix)",
        publicApi = true,
        orderedMember = "M:Aspose.Html.Rendering.GraphicContext.Transform(#1)",
        note = "")
    public void transform(AffineMatrix value)
    {
        // When a matrix exists, multiply changes that object in place. Anyone holding it from
        // getTransformationMatrix, or the matrix passed to setTransformationMatrix, sees the
        // change. When no matrix exists, a copy of value is stored, so later in-place
        // multiplications never alter the caller's matrix. In that branch a null value throws
        // NullPointerException.
        if (getTransformationMatrix() != null)
            getTransformationMatrix().multiply(value);
        else
            setTransformationMatrix(value.copy());
    }

    /**
     * Wraps Object.clone so that deepClone does not have to declare the checked exception.
     */
    protected Object memberwiseClone()
    {
        try
        {
            // The class implements Cloneable, so Object.clone returns a field-by-field copy here
            // instead of refusing.
            return clone();
        }
        catch (CloneNotSupportedException e)
        {
            // Rethrown unchecked, with the original as its cause, so a clone failure surfaces as a
            // runtime error.
            throw new IllegalStateException(e);
        }
    }


    /// <summary>
    ///     Internal methods with privileged access to properties of class GraphicContext.
    /// </summary>
    @Exported
    @Static
    @DocReference(member = "T:Aspose.Html.Rendering.GraphicContext.GraphicContextHelper")
    public static class GraphicContextHelper
    {
        /// <summary>
        ///     Gets the Element instance.
        /// </summary>
        /// <param name="gcObj">The graphic context instance.</param>
        /// <returns>The Element.</returns>
        @Exported
        @Static
        @DocReference(member = "M:Aspose.Html.Rendering.GraphicContext.GraphicContextHelper.GetCurrentElement(GraphicContext)")
        public static Element getCurrentElement(GraphicContext gcObj)
        {
            // The nested class can read the private field directly. The result is null until
            // setCurrentElement is called, and a null gcObj throws NullPointerException.
            return gcObj.currentElement;
        }

        /// <summary>
        ///     Gets the ElementCssBox instance.
        /// </summary>
        /// <param name="gcObj">The graphic context instance.</param>
        /// <returns>The ElementCssBox.</returns>
        @Exported
        @Static
        @DocReference(member = "M:Aspose.Html.Rendering.GraphicContext.GraphicContextHelper.GetElementCssBox(GraphicContext)")
        public static ElementCssBox getElementCssBox(GraphicContext gcObj)
        {
            // Passes straight through to the public final getter. The value is null until
            // setElementCssBox is called.
            return gcObj.getElementCssBox();
        }

        /// <summary>
        ///     Gets the line dash cap style.
        /// </summary>
        /// <param name="gcObj">The graphic context instance.</param>
        /// <returns>The DashCap.</returns>
        @Exported
        @Static
        @DocReference(member = "M:Aspose.Html.Rendering.GraphicContext.GraphicContextHelper.GetLineDashCap(GraphicContext)")
        public static int getLineDashCap(GraphicContext gcObj)
        {
            // Lets code outside the package read the package-private dash cap. The value is 0
            // until set.
            return gcObj.getLineDashCap();
        }

        /// <summary>
        ///     Sets instance to Element.
        /// </summary>
        /// <param name="gcObj">The graphic context instance.</param>
        /// <param name="currentElement">The Element.</param>
        @Exported
        @Static
        @DocReference(member = "M:Aspose.Html.Rendering.GraphicContext.GraphicContextHelper.SetCurrentElement(GraphicContext,Element)")
        public static void setCurrentElement(GraphicContext gcObj, Element currentElement)
        {
            // Writes the private field directly, with no check and no copy. Clones made before
            // this call keep their old element.
            gcObj.currentElement = currentElement;
        }

        /// <summary>
        ///     Sets instance to ElementCssBox.
        /// </summary>
        /// <param name="gcObj">The graphic context instance.</param>
        /// <param name="elementCssBox">The ElementCssBox.</param>
        @Exported
        @Static
        @DocReference(member = "M:Aspose.Html.Rendering.GraphicContext.GraphicContextHelper.SetElementCssBox(GraphicContext,IElementCssBox)")
        public static void setElementCssBox(GraphicContext gcObj, ElementCssBox elementCssBox)
        {
            // Delegates to the final setter, so a subclass cannot intercept the assignment.
            gcObj.setElementCssBox(elementCssBox);
        }

        /// <summary>
        ///     Sets line dash cap style.
        /// </summary>
        /// <param name="gcObj">The graphic context instance.</param>
        /// <param name="lineDashCap">The DashCap.</param>
        @Exported
        @Static
        @DocReference(member = "M:Aspose.Html.Rendering.GraphicContext.GraphicContextHelper.SetLineDashCap(GraphicContext,DashCap)")
        public static void setLineDashCap(GraphicContext gcObj, int lineDashCap)
        {
            // Stores any int without range checking and affects only this context, not existing
            // clones.
            gcObj.setLineDashCap(lineDashCap);
        }
    }

    /**
     * Returns 0 until setCharacterSpacing is called.
     */
    @Api
    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(member = "P:Aspose.Html.Rendering.GraphicContext.CharacterSpacing", matchStatus = "origin", note = "", publicApi = true, orderedMember = "", memberWithoutParams = "", memberWithTruncatedParams = "")
    public float getCharacterSpacing() {
        return auto_CharacterSpacing;
    }

    /**
     * Accepts any float, including negative values, without validation.
     */
    @Api
    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(member = "P:Aspose.Html.Rendering.GraphicContext.CharacterSpacing", matchStatus = "origin", note = "", publicApi = true, orderedMember = "", memberWithoutParams = "", memberWithTruncatedParams = "")
    public void setCharacterSpacing(float auto_CharacterSpacing) {
        this.auto_CharacterSpacing = auto_CharacterSpacing;
    }

    /**
     * Declared final, so both this class and the helper always get the stored field and not a
     * subclass's version.
     */
    @PropertyMarker
    @ApiType
    @DocReference(member = "P:Aspose.Html.Rendering.GraphicContext.ElementCssBox")
    public final ElementCssBox getElementCssBox() {
        return auto_ElementCssBox;
    }

    /**
     * Stores the reference as given, and null is accepted.
     */
    @PropertyMarker
    @ApiType
    @DocReference(member = "P:Aspose.Html.Rendering.GraphicContext.ElementCssBox")
    public final void setElementCssBox(ElementCssBox auto_ElementCssBox) {
        this.auto_ElementCssBox = auto_ElementCssBox;
    }

    /**
     * Returns null until a brush is set. The returned object is the one shared with any clones.
     */
    @Api
    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(member = "P:Aspose.Html.Rendering.GraphicContext.FillBrush", matchStatus = "origin", note = "", publicApi = true, orderedMember = "", memberWithoutParams = "", memberWithTruncatedParams = "")
    public IBrush getFillBrush() {
        return auto_FillBrush;
    }

    /**
     * Stores the brush without copying. Setting it here does not change clones made earlier, but
     * mutating a shared brush does.
     */
    @Api
    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(member = "P:Aspose.Html.Rendering.GraphicContext.FillBrush", matchStatus = "origin", note = "", publicApi = true, orderedMember = "", memberWithoutParams = "", memberWithTruncatedParams = "")
    public void setFillBrush(IBrush auto_FillBrush) {
        this.auto_FillBrush = auto_FillBrush;
    }

    /**
     * Returns null until a font is set.
     */
    @Api
    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(member = "P:Aspose.Html.Rendering.GraphicContext.Font", matchStatus = "origin", note = "", publicApi = true, orderedMember = "", memberWithoutParams = "", memberWithTruncatedParams = "")
    public ITrueTypeFont getFont() {
        return auto_Font;
    }

    /**
     * Stores the font reference as given. deepClone shares it rather than copying it.
     */
    @Api
    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(member = "P:Aspose.Html.Rendering.GraphicContext.Font", matchStatus = "origin", note = "", publicApi = true, orderedMember = "", memberWithoutParams = "", memberWithTruncatedParams = "")
    public void setFont(ITrueTypeFont auto_Font) {
        this.auto_Font = auto_Font;
    }

    /**
     * Returns 0 until setFontSize is called.
     */
    @Api
    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(member = "P:Aspose.Html.Rendering.GraphicContext.FontSize", matchStatus = "origin", note = "", publicApi = true, orderedMember = "", memberWithoutParams = "", memberWithTruncatedParams = "")
    public float getFontSize() {
        return auto_FontSize;
    }

    /**
     * Accepts any float without a range check, so zero and negative sizes are stored as given.
     */
    @Api
    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(member = "P:Aspose.Html.Rendering.GraphicContext.FontSize", matchStatus = "origin", note = "", publicApi = true, orderedMember = "", memberWithoutParams = "", memberWithTruncatedParams = "")
    public void setFontSize(float auto_FontSize) {
        this.auto_FontSize = auto_FontSize;
    }

    /**
     * An int that defaults to 0. Its allowed values are not checked here.
     */
    @Api
    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(member = "P:Aspose.Html.Rendering.GraphicContext.FontStyle", matchStatus = "origin", note = "", publicApi = true, orderedMember = "", memberWithoutParams = "", memberWithTruncatedParams = "")
    public int getFontStyle() {
        return auto_FontStyle;
    }

    /**
     * Stores the style int as given, with no validation.
     */
    @Api
    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(member = "P:Aspose.Html.Rendering.GraphicContext.FontStyle", matchStatus = "origin", note = "", publicApi = true, orderedMember = "", memberWithoutParams = "", memberWithTruncatedParams = "")
    public void setFontStyle(int auto_FontStyle) {
        this.auto_FontStyle = auto_FontStyle;
    }

    /**
     * An int that defaults to 0 until set.
     */
    @Api
    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(member = "P:Aspose.Html.Rendering.GraphicContext.LineCap", matchStatus = "origin", note = "", publicApi = true, orderedMember = "", memberWithoutParams = "", memberWithTruncatedParams = "")
    public int getLineCap() {
        return auto_LineCap;
    }

    /**
     * Stores the cap int without a range check.
     */
    @Api
    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(member = "P:Aspose.Html.Rendering.GraphicContext.LineCap", matchStatus = "origin", note = "", publicApi = true, orderedMember = "", memberWithoutParams = "", memberWithTruncatedParams = "")
    public void setLineCap(int auto_LineCap) {
        this.auto_LineCap = auto_LineCap;
    }

    /**
     * Package-private, so callers outside this package use GraphicContextHelper.getLineDashCap.
     */
    @PropertyMarker
    @ApiType
    @ApiNotes
    @DocReference(member = "P:Aspose.Html.Rendering.GraphicContext.LineDashCap")
    int getLineDashCap() {
        return auto_LineDashCap;
    }

    /**
     * Package-private counterpart that GraphicContextHelper.setLineDashCap calls.
     */
    @PropertyMarker
    @ApiType
    @ApiNotes
    @DocReference(member = "P:Aspose.Html.Rendering.GraphicContext.LineDashCap")
    void setLineDashCap(int auto_LineDashCap) {
        this.auto_LineDashCap = auto_LineDashCap;
    }

    /**
     * Returns 0 until setLineDashOffset is called.
     */
    @Api
    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(member = "P:Aspose.Html.Rendering.GraphicContext.LineDashOffset", matchStatus = "origin", note = "", publicApi = true, orderedMember = "", memberWithoutParams = "", memberWithTruncatedParams = "")
    public float getLineDashOffset() {
        return auto_LineDashOffset;
    }

    /**
     * Stores any float, including negative values, without validation.
     */
    @Api
    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(member = "P:Aspose.Html.Rendering.GraphicContext.LineDashOffset", matchStatus = "origin", note = "", publicApi = true, orderedMember = "", memberWithoutParams = "", memberWithTruncatedParams = "")
    public void setLineDashOffset(float auto_LineDashOffset) {
        this.auto_LineDashOffset = auto_LineDashOffset;
    }

    /**
     * Returns the stored array itself, or null if none was set. Writing to its elements changes
     * this context and every clone sharing the array.
     */
    @Api
    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(member = "P:Aspose.Html.Rendering.GraphicContext.LineDashPattern", matchStatus = "origin", note = "", publicApi = true, orderedMember = "", memberWithoutParams = "", memberWithTruncatedParams = "")
    public float[] getLineDashPattern() {
        return auto_LineDashPattern;
    }

    /**
     * Keeps the caller's array by reference instead of copying it. Later edits to that array by
     * the caller show up here.
     */
    @Api
    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(member = "P:Aspose.Html.Rendering.GraphicContext.LineDashPattern", matchStatus = "origin", note = "", publicApi = true, orderedMember = "", memberWithoutParams = "", memberWithTruncatedParams = "")
    public void setLineDashPattern(float[] auto_LineDashPattern) {
        this.auto_LineDashPattern = auto_LineDashPattern;
    }

    /**
     * An int that defaults to 0 until set.
     */
    @Api
    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(member = "P:Aspose.Html.Rendering.GraphicContext.LineDashStyle", matchStatus = "origin", note = "", publicApi = true, orderedMember = "", memberWithoutParams = "", memberWithTruncatedParams = "")
    public int getLineDashStyle() {
        return auto_LineDashStyle;
    }

    /**
     * Stores the style int as given, with no check against the dash pattern.
     */
    @Api
    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(member = "P:Aspose.Html.Rendering.GraphicContext.LineDashStyle", matchStatus = "origin", note = "", publicApi = true, orderedMember = "", memberWithoutParams = "", memberWithTruncatedParams = "")
    public void setLineDashStyle(int auto_LineDashStyle) {
        this.auto_LineDashStyle = auto_LineDashStyle;
    }

    /**
     * An int that defaults to 0 until set.
     */
    @Api
    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(member = "P:Aspose.Html.Rendering.GraphicContext.LineJoin", matchStatus = "origin", note = "", publicApi = true, orderedMember = "", memberWithoutParams = "", memberWithTruncatedParams = "")
    public int getLineJoin() {
        return auto_LineJoin;
    }

    /**
     * Stores the join int without a range check.
     */
    @Api
    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(member = "P:Aspose.Html.Rendering.GraphicContext.LineJoin", matchStatus = "origin", note = "", publicApi = true, orderedMember = "", memberWithoutParams = "", memberWithTruncatedParams = "")
    public void setLineJoin(int auto_LineJoin) {
        this.auto_LineJoin = auto_LineJoin;
    }

    /**
     * Returns 0 until setLineWidth is called.
     */
    @Api
    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(member = "P:Aspose.Html.Rendering.GraphicContext.LineWidth", matchStatus = "origin", note = "", publicApi = true, orderedMember = "", memberWithoutParams = "", memberWithTruncatedParams = "")
    public float getLineWidth() {
        return auto_LineWidth;
    }

    /**
     * Accepts any float, so zero and negative widths are stored unchanged.
     */
    @Api
    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(member = "P:Aspose.Html.Rendering.GraphicContext.LineWidth", matchStatus = "origin", note = "", publicApi = true, orderedMember = "", memberWithoutParams = "", memberWithTruncatedParams = "")
    public void setLineWidth(float auto_LineWidth) {
        this.auto_LineWidth = auto_LineWidth;
    }

    /**
     * Returns 0 until setMiterLimit is called.
     */
    @Api
    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(member = "P:Aspose.Html.Rendering.GraphicContext.MiterLimit", matchStatus = "origin", note = "", publicApi = true, orderedMember = "", memberWithoutParams = "", memberWithTruncatedParams = "")
    public float getMiterLimit() {
        return auto_MiterLimit;
    }

    /**
     * Stores the limit as given, with no lower bound enforced.
     */
    @Api
    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(member = "P:Aspose.Html.Rendering.GraphicContext.MiterLimit", matchStatus = "origin", note = "", publicApi = true, orderedMember = "", memberWithoutParams = "", memberWithTruncatedParams = "")
    public void setMiterLimit(float auto_MiterLimit) {
        this.auto_MiterLimit = auto_MiterLimit;
    }

    /**
     * Returns null until a stroke brush is set. The object is shared with clones.
     */
    @Api
    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(member = "P:Aspose.Html.Rendering.GraphicContext.StrokeBrush", matchStatus = "origin", note = "", publicApi = true, orderedMember = "", memberWithoutParams = "", memberWithTruncatedParams = "")
    public IBrush getStrokeBrush() {
        return auto_StrokeBrush;
    }

    /**
     * Stores the brush reference without copying.
     */
    @Api
    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(member = "P:Aspose.Html.Rendering.GraphicContext.StrokeBrush", matchStatus = "origin", note = "", publicApi = true, orderedMember = "", memberWithoutParams = "", memberWithTruncatedParams = "")
    public void setStrokeBrush(IBrush auto_StrokeBrush) {
        this.auto_StrokeBrush = auto_StrokeBrush;
    }

    /**
     * Never null, because the constructor creates the object and deepClone replaces it with a
     * copy. Callers get the live object, so edits through it change this context but not its
     * clones.
     */
    @Api
    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(member = "P:Aspose.Html.Rendering.GraphicContext.TextInfo", matchStatus = "origin", note = "", publicApi = true, orderedMember = "", memberWithoutParams = "", memberWithTruncatedParams = "")
    public TextInfo getTextInfo() {
        return auto_TextInfo;
    }

    /**
     * Private, so outside code can change text info only by mutating the object that getTextInfo
     * returns.
     */
    @Api
    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(member = "P:Aspose.Html.Rendering.GraphicContext.TextInfo", matchStatus = "origin", note = "", publicApi = true, orderedMember = "", memberWithoutParams = "", memberWithTruncatedParams = "")
    private void setTextInfo(TextInfo auto_TextInfo) {
        this.auto_TextInfo = auto_TextInfo;
    }

    /**
     * Returns the live matrix, or null if none is set. transform multiplies into this same object,
     * so a held reference reflects later transforms.
     */
    @Api
    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(member = "P:Aspose.Html.Rendering.GraphicContext.TransformationMatrix", matchStatus = "origin", note = "", publicApi = true, orderedMember = "", memberWithoutParams = "", memberWithTruncatedParams = "")
    public AffineMatrix getTransformationMatrix() {
        return auto_TransformationMatrix;
    }

    /**
     * Stores the matrix without copying it, so a later transform call modifies the caller's object
     * in place. Passing null makes the next transform start from a copy of its argument.
     */
    @Api
    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(member = "P:Aspose.Html.Rendering.GraphicContext.TransformationMatrix", matchStatus = "origin", note = "", publicApi = true, orderedMember = "", memberWithoutParams = "", memberWithTruncatedParams = "")
    public void setTransformationMatrix(AffineMatrix auto_TransformationMatrix) {
        this.auto_TransformationMatrix = auto_TransformationMatrix;
    }
}
