package com.belvovio.merger.internal.c.a.pd.internal.style;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.shared.HtmlDtdCatalog;
import com.belvovio.merger.internal.c.a.pd.internal.shared.MarkdownSyntaxHelper;
import com.belvovio.merger.internal.c.a.pd.internal.shared.Token;
import com.belvovio.merger.internal.c.a.pd.internal.porting.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.porting.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.porting.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.porting.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.porting.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.layout.BoxStyle2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions2;

/// <summary>
/// Represents the undistributed style data.
/// </summary>
@DocReference(value = "T:Aspose.Web.Sandbox.Rendering.src.Style.StyleUndistributedData")
@ApiType
public class StyleUndistributedData extends HtmlDtdCatalog implements MarkdownSyntaxHelper {
    /**
     * Stored as a byte code from BoxStyle2.fontKerning. Hashing masks it to 0 to 255.
     */
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.src.Style.StyleUndistributedData.FontKerning")
    @PropertyMarker
    public final byte getFontKerning() {
        return this.fontKerning;
    }

    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.src.Style.StyleUndistributedData.FontKerning")
    @PropertyMarker
    public final void setFontKerning(byte value) {
        this.fontKerning = value;
    }


    @DocReference(value = "F:Aspose.Web.Sandbox.Rendering.src.Style.StyleUndistributedData.fontKerning")
    @Internal2
    private byte fontKerning;

    /**
     * OverflowWrap is stored in the field named kerningHash.
     */
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.src.Style.StyleUndistributedData.OverflowWrap")
    @PropertyMarker
    public final byte getOverflowWrap() {
        return this.kerningHash;
    }

    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.src.Style.StyleUndistributedData.OverflowWrap")
    @PropertyMarker
    public final void setOverflowWrap(byte value) {
        this.kerningHash = value;
    }


    @DocReference(value = "F:Aspose.Web.Sandbox.Rendering.src.Style.StyleUndistributedData.overflowWrap")
    @Internal2
    private byte kerningHash;

    /**
     * Returns the Token itself, so sync() and get() go through the same instance this object
     * holds.
     */
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.src.Style.StyleUndistributedData.ShadowsData")
    @PropertyMarker
    public final Token<ShadowsData> getShadowsData() {
        return this.shadowsData;
    }


    @DocReference(value = "F:Aspose.Web.Sandbox.Rendering.src.Style.StyleUndistributedData.shadowsData")
    @Internal2
    private Token<ShadowsData> shadowsData;

    /**
     * WordBreak is stored in the field named transitionProperty.
     */
    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.src.Style.StyleUndistributedData.WordBreak")
    @PropertyMarker
    public final byte getWordBreak() {
        return this.transitionProperty;
    }

    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.src.Style.StyleUndistributedData.WordBreak")
    @PropertyMarker
    public final void setWordBreak(byte value) {
        this.transitionProperty = value;
    }


    @DocReference(value = "F:Aspose.Web.Sandbox.Rendering.src.Style.StyleUndistributedData.wordBreak")
    @Internal2
    private byte transitionProperty;


    /// <summary>
    /// Initializes a new instance of the <see cref="StyleUndistributedData" /> class.
    /// </summary>
    @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.src.Style.StyleUndistributedData.#ctor()")
    @Internal2
    private StyleUndistributedData() {
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="StyleUndistributedData" /> class.
    /// </summary>
    /// <param name="style">Render style.</param>
    /// <param name="styleDeclaration">CSS style declaration.</param>
    @Exported
    @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.src.Style.StyleUndistributedData.#ctor(RenderStyle,CSSStyleDeclaration)")
    public StyleUndistributedData(BoxStyle2 style, CSSStyleDeclaration styleDeclaration) {
        // The shadow list comes from the box-shadow value via ShadowsData. The three byte codes
        // are read straight from the declaration. fontKerning is given only its own property
        // value, not the whole declaration.
        this.shadowsData = new Token<ShadowsData>(ShadowsData.class, new ShadowsData(style, styleDeclaration));
        this.kerningHash = BoxStyle2.overflowWrap(styleDeclaration);
        this.transitionProperty = BoxStyle2.wordBreak(styleDeclaration);
        this.fontKerning = BoxStyle2.fontKerning(styleDeclaration.getPropertyValue(CssPropertyType.FontKerning));
    }

    /// <summary>
    /// Creates a new object that is a copy of the current instance.
    /// </summary>
    /// <returns>A copy of the current instance.</returns>
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.src.Style.StyleUndistributedData.Clone()")
    public StyleUndistributedData copy() {
        // The private constructor sets nothing, so every field must be filled before returning.
        final StyleUndistributedData data = new StyleUndistributedData();
        // Wraps the object returned by get() in a new Token. ShadowsData.copy() is not called
        // here.
        data.shadowsData = new Token<ShadowsData>(ShadowsData.class, this.shadowsData.get());
        data.kerningHash = this.kerningHash;
        data.fontKerning = this.fontKerning;
        data.transitionProperty = this.transitionProperty;
        return data;
    }

    /// <summary>
    /// Returns a value indicating whether this instance is equal to a specified object.
    /// </summary>
    /// <param name="toCompare">An object to compare to this instance.</param>
    /// <returns>true if toCompare represents the same value as this
    /// instance; otherwise, false.</returns>
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.src.Style.StyleUndistributedData.Equals(StyleUndistributedData)")
    public boolean isEqualTo(StyleUndistributedData toCompare) {
        if (ObjectExtensions2.referenceEquals(null, toCompare)) {
            return false;
        }
        if (ObjectExtensions2.referenceEquals(this, toCompare)) {
            return true;
        }
        // Shadows are compared first, and a mismatch returns false without checking the three byte
        // fields.
        return !this.shadowsData.get().isEqualTo(toCompare.shadowsData.get()) ? false : this.transitionProperty == toCompare.transitionProperty && this.fontKerning == toCompare.fontKerning && this.kerningHash == toCompare.kerningHash;
    }

    /// <summary>
    /// Synchronizes this instance and the underlying token.
    /// </summary>
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.src.Style.StyleUndistributedData.Sync()")
    public final void sync() {
        // Only the shadows token is synchronised. The byte fields live directly on this object.
        this.shadowsData.sync();
    }

    /// <summary>
    /// Returns the hash code for this instance.
    /// </summary>
    /// <returns>A 32-bit signed integer that is the hash code for this instance.</returns>
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.src.Style.StyleUndistributedData.ToHashCode()")
    public int toHashCode() {
        // & binds tighter than ^, so each byte is masked to 0 to 255 before being xored in. For
        // example, a kerningHash of -1 contributes 255, not -1.
        return ((this.shadowsData.get().toHashCode() * 397 ^ this.kerningHash & 255) * 397 ^ this.transitionProperty & 255) * 397 ^ this.fontKerning & 255;
    }


    /// <summary>
    /// Returns a value indicating whether this instance is equal to a specified object.
    /// </summary>
    /// <param name="obj">An object to compare to this instance.</param>
    /// <returns>true if <paramref name="obj" /> represents the same value as this
    /// instance; otherwise, false.</returns>
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.src.Style.StyleUndistributedData.Equals(StyleUndistributedData)")
    public boolean isEqualTo(Object obj) {
        return isEqualTo((StyleUndistributedData) obj);
    }

    /// <summary>
    /// Creates a new object that is a copy of the current instance.
    /// </summary>
    /// <returns>A copy of the current instance.</returns>
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.src.Style.StyleUndistributedData.Clone()")
    public Object deepClone() {
        return copy();
    }
}
