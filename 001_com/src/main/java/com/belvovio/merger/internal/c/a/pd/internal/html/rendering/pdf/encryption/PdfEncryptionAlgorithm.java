/*
 * Defines the two encryption choices for PDF output as int constants. PdfEncryptionDictionary
 * accepts only these two values: RC4_40 gives a 40-bit key and revision 2, and RC4_128 gives a
 * 128-bit key and revision 3. Any other value makes the dictionary constructor throw.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.rendering.pdf.encryption;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

/**
 * Enumerates PDF encryption.
 */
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
    id = "T:Aspose.Html.Rendering.Pdf.Encryption.PdfEncryptionAlgorithm")
public final class PdfEncryptionAlgorithm extends EnumBase
{
    static
    {
        // Registers each constant's name and value with EnumBase, so the two names here must match
        // the constant declarations below.
        EnumBase.register(new EnumBase.EnumEntryBuilder(PdfEncryptionAlgorithm.class, Integer.class) {{
            add("RC4_40", RC4_40);
            add("RC4_128", RC4_128);
        }});
    }

    /**
     * The private constructor means the class is never instantiated; callers use only the static
     * int constants.
     */
    private PdfEncryptionAlgorithm()
    {
    }

    /**
     * RC4 with 40 bit key
     */
    @com.belvovio.merger.internal.c.a.pd.internal.api.Api
    @DocReference(
        documented = true,
        source = "origin",
        see = "",
        seeAlso = "",
        cref = "",
        code = "",
        id = "F:Aspose.Html.Rendering.Pdf.Encryption.PdfEncryptionAlgorithm.RC4_40")
    public static final int RC4_40 = 0;

    /**
     * RC4 with 128 bit key
     */
    @com.belvovio.merger.internal.c.a.pd.internal.api.Api
    @DocReference(
        documented = true,
        source = "origin",
        see = "",
        seeAlso = "",
        cref = "",
        code = "",
        id = "F:Aspose.Html.Rendering.Pdf.Encryption.PdfEncryptionAlgorithm.RC4_128")
    public static final int RC4_128 = 1;
}
