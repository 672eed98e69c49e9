/*
 * Represents a PDF type 4 function whose body is a PostScript calculator program kept as plain
 * text. The program can be replaced through setPsText. writeToPdf wraps the program in braces,
 * passes it to writeText and then defers to the base class write. Inputs, outputs, domain and
 * range are given once through the constructor.
 */
package com.belvovio.merger.internal.c.a.pd.internal.graphics;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.pdfdocument.PdfContext;
import com.belvovio.merger.internal.c.a.pd.internal.pdfdocument.PdfIndirectObjectWriter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Pdf.Graphics.PdfPostScriptFunction")
public class PdfPostScriptFunction extends PdfFunction
{
    /**
     * Default program: it takes the absolute values of two inputs, keeps the larger, doubles it
     * and pushes two zeros, giving three outputs. For inputs -3 and 2 the result is 6 0 0.
     */
    @Internal
    
    @DocReference(value = "F:Aspose.Html.Rendering.Pdf.Graphics.PdfPostScriptFunction.mPsText")
    private String psText =
            " abs exch abs 2 copy lt { exch } if pop 2 mul 0 0 ";

    /**
     * Type 4 is the PDF function type for PostScript calculator functions.
     */
    @Override
    @PropertyMarker
    
    @ApiOverride
    @DisposeMarker
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.Graphics.PdfPostScriptFunction.FunctionType")
    protected int getFunctionType()
    {
        return 4;
    }

    @PropertyMarker
    @Exported
    
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.Graphics.PdfPostScriptFunction.PsText")
    public final String getPsText()
    {
        return psText;
    }

    @PropertyMarker
    @Exported
    
    @DocReference(value = "P:Aspose.Html.Rendering.Pdf.Graphics.PdfPostScriptFunction.PsText")
    public final void setPsText(String value)
    {
        psText = value;
    }
    
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Graphics.PdfPostScriptFunction.#ctor(PdfContext,int,int,float[],float[])")
    public PdfPostScriptFunction(PdfContext context, int numberOfInputs, int numberOfOutputs, float[] domain, float[] range)
    {
        super(context, numberOfInputs, numberOfOutputs, domain, range);
    }

    @ApiOverride
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Graphics.PdfPostScriptFunction.WriteToPdf(PdfIndirectObjectWriter)")
    public void writeToPdf(PdfIndirectObjectWriter writer)
    {
        // The braced program is passed to writeText before the base class write runs. With the
        // default text the string starts with "{  abs" and ends with "0 0  }".
        writeText(StringHelper.concat("{ ", psText, " }"));

        super.writeToPdf(writer);
    }
}
