/*
 * Holds a font's raw bytes and MIME type and turns them into a font object on the first
 * getOrCreateFont call. The MIME type chooses which loader is tried first, either tryCreateFont or
 * tryCreateWebFont, with the other used as a fallback. The outcome, including null when both
 * loaders fail, is kept and returned on later calls without parsing the bytes again.
 */
package com.belvovio.merger.internal.c.a.pd.internal.fontfaces;

import com.belvovio.merger.internal.c.a.pd.internal.html.MimeType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.mime.MimeTypes;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontMetrics;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.LinkedListNode;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.TokenSource;
import com.belvovio.merger.internal.c.a.pd.internal.zip.ZipFactory;
import com.belvovio.merger.internal.c.a.pd.internal.support.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.support.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.support.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.support.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.support.PropertyMarker;

@DocReference(value = "T:Aspose.Html.Rendering.Fonts.FontFaces.FontResource")
@Exported
public class FontResource
{
    
    /**
     * Returns the stored array reference itself.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Fonts.FontFaces.FontResource.Data")
    public final byte[] getData() {
        return this.data;
    }
    
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Fonts.FontFaces.FontResource.Data")
    private void setData(final byte[] data) {
        this.data = data;
    }
    
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Fonts.FontFaces.FontResource.MimeType")
    public final MimeType getMimeType() {
        return this.mimeType;
    }
    
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Fonts.FontFaces.FontResource.MimeType")
    private void setMimeType(final MimeType mimeType) {
        this.mimeType = mimeType;
    }
    
    /**
     * Sets initFont so that the first getOrCreateFont call performs the load.
     */
    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Fonts.FontFaces.FontResource.#ctor(MimeType,byte[])")
    public FontResource(final MimeType mimeType, final byte[] array) {
        this.initFont = true;
        this.setMimeType(mimeType);
        this.setData(array);
    }
    
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Fonts.FontFaces.FontResource.GetOrCreateFont(IZipFactory,IFontFactory)")
    public final FontMetrics getOrCreateFont(final ZipFactory zipFactory, final TokenSource tokenSource) {
        // After the first call this returns the kept result, which may be null.
        if (!this.initFont) {
            return this.font;
        }
        // Cleared before loading, so if a loader throws, later calls return the current font (null
        // on the first attempt) and do not retry.
        this.initFont = false;
        final LinkedListNode tokenScannerStates = tokenSource.getFontLoader();
        // The listed MIME types try the web font loader first, all others try it second.
        if (!MimeType.op_Equality(this.getMimeType(), MimeTypes.FONT_WOFF) && !MimeType.op_Equality(this.getMimeType(), MimeTypes.FONT_WOFF2) && !MimeType.op_Equality(this.getMimeType(), MimeTypes.APPLICATION_FONT_WOFF) && !MimeType.op_Equality(this.getMimeType(), MimeTypes.APPLICATION_FONT_WOFF2) && !MimeType.op_Equality(this.getMimeType(), MimeTypes.APPLICATION_X_FONT_WOFF) && !MimeType.op_Equality(this.getMimeType(), MimeTypes.APPLICATION_X_FONT_WOFF2)) {
            // A one-element array serves as the loader's out-parameter, seeded with the current
            // font, which is null on the first call.
            final FontMetrics[] fonts = { this.font };
            final boolean created = tokenScannerStates.tryCreateFont(this.getData(), fonts);
            this.font = fonts[0];
            if (!created) {
                // Reseeded before the fallback so the second loader starts from the first loader's
                // output.
                fonts[0] = this.font;
                tokenScannerStates.tryCreateWebFont(this.getData(), fonts);
                this.font = fonts[0];
            }
        }
        else {
            final FontMetrics[] fonts = { this.font };
            final boolean created = tokenScannerStates.tryCreateWebFont(this.getData(), fonts);
            this.font = fonts[0];
            if (!created) {
                fonts[0] = this.font;
                tokenScannerStates.tryCreateFont(this.getData(), fonts);
                this.font = fonts[0];
            }
        }
        return this.font;
    }
    
    private byte[] data;
    private MimeType mimeType;
    @DocReference(value = "F:Aspose.Html.Rendering.Fonts.FontFaces.FontResource.font")
    @Internal2
    private FontMetrics font;
    /**
     * True from construction until the first getOrCreateFont call begins.
     */
    @DocReference(value = "F:Aspose.Html.Rendering.Fonts.FontFaces.FontResource.initFont")
    @Internal2
    private boolean initFont;
}
