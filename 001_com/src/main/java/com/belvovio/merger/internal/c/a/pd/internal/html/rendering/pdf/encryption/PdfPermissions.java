/*
 * Defines the permission flags a caller combines with bitwise OR and passes as the int permissions
 * to PdfEncryptionInfo. Each constant is a single bit: bits 2, 3, 4 and 5, then 8, 9, 10 and 11.
 * For RC4_128, PdfEncryptionDictionary keeps exactly these bits from the caller and forces every
 * other bit on, apart from bits 0 and 1. For RC4_40 it forces bits 6 and up on, so the last four
 * flags are always set. Example: PrintDocument | ExtractContent is 20, which becomes 20 | -3904 =
 * -3884 for RC4_128.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.rendering.pdf.encryption;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.FlagsAttribute;

/**
 * Enumerates PDF encryption permissions.
 */
@FlagsAttribute
@com.belvovio.merger.internal.c.a.pd.internal.api.Api
@ApiClass
@Exported
@DocReference(
    documented = true,
    source = "origin",
    see = "",
    seeAlso = "",
    cref = "",
    code = "",
    id = "T:Aspose.Html.Rendering.Pdf.Encryption.PdfPermissions")
public final class PdfPermissions extends EnumBase
{
    static
    {
        // Registers all eight flag names with their bit values; a flag added below must also be
        // listed here to be registered.
        EnumBase.register(new EnumBase.EnumIntBuilder(PdfPermissions.class, Integer.class) {{
            add("PrintDocument", PrintDocument);
            add("ModifyContent", ModifyContent);
            add("ExtractContent", ExtractContent);
            add("ModifyTextAnnotations", ModifyTextAnnotations);
            add("FillForm", FillForm);
            add("ExtractContentWithDisabilities", ExtractContentWithDisabilities);
            add("AssembleDocument", AssembleDocument);
            // PrintingQuality is bit 11, the highest bit the dictionary leaves to the caller under
            // RC4_128.
            add("PrintingQuality", PrintingQuality);
        }});
    }

    /**
     * The private constructor means the class only holds int constants and is never instantiated.
     */
    private PdfPermissions()
    {
    }

    /**
     * Allows to print document.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.api.Api
    @DocReference(
        documented = true,
        source = "origin",
        see = "",
        seeAlso = "",
        cref = "",
        code = "",
        id = "F:Aspose.Html.Rendering.Pdf.Encryption.PdfPermissions.PrintDocument")
    public static final int PrintDocument = 4;

    /**
     * Allows to modify document.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.api.Api
    @DocReference(
        documented = true,
        source = "origin",
        see = "",
        seeAlso = "",
        cref = "",
        code = "",
        id = "F:Aspose.Html.Rendering.Pdf.Encryption.PdfPermissions.ModifyContent")
    public static final int ModifyContent = 8;

    /**
     * Allows to extract document's content.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.api.Api
    @DocReference(
        documented = true,
        source = "origin",
        see = "",
        seeAlso = "",
        cref = "",
        code = "",
        id = "F:Aspose.Html.Rendering.Pdf.Encryption.PdfPermissions.ExtractContent")
    public static final int ExtractContent = 16;

    /**
     * Allows to modify text annotations.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.api.Api
    @DocReference(
        documented = true,
        source = "origin",
        see = "",
        seeAlso = "",
        cref = "",
        code = "",
        id = "F:Aspose.Html.Rendering.Pdf.Encryption.PdfPermissions.ModifyTextAnnotations")
    public static final int ModifyTextAnnotations = 32;

    /**
     * Allows to fill form.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.api.Api
    @DocReference(
        documented = true,
        source = "origin",
        see = "",
        seeAlso = "",
        cref = "",
        code = "",
        id = "F:Aspose.Html.Rendering.Pdf.Encryption.PdfPermissions.FillForm")
    public static final int FillForm = 256;

    /**
     * Allows to extract content with disabilities.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.api.Api
    @DocReference(
        documented = true,
        source = "origin",
        see = "",
        seeAlso = "",
        cref = "",
        code = "",
        id = "F:Aspose.Html.Rendering.Pdf.Encryption.PdfPermissions.ExtractContentWithDisabilities")
    public static final int ExtractContentWithDisabilities = 512;

    /**
     * Allows to assemble document.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.api.Api
    @DocReference(
        documented = true,
        source = "origin",
        see = "",
        seeAlso = "",
        cref = "",
        code = "",
        id = "F:Aspose.Html.Rendering.Pdf.Encryption.PdfPermissions.AssembleDocument")
    public static final int AssembleDocument = 1024;

    /**
     * Allows to set printing quality.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.api.Api
    @DocReference(
        documented = true,
        source = "origin",
        see = "",
        seeAlso = "",
        cref = "",
        code = "",
        id = "F:Aspose.Html.Rendering.Pdf.Encryption.PdfPermissions.PrintingQuality")
    public static final int PrintingQuality = 2048;
}
