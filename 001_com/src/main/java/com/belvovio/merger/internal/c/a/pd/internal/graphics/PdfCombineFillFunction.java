/*
 * Joins several PostScript-emitting functions into one fragment that tries them in order.
 * generate() starts a recursion at index 0; each level emits one function's code plus a test of
 * its last result against 256, and nests the next level inside that test's branch. The final level
 * has no next function, so a 256 there is replaced by a fixed triple.
 */
package com.belvovio.merger.internal.c.a.pd.internal.graphics;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Pdf.Graphics.PdfCombineFillFunction")
public class PdfCombineFillFunction implements IPsGenerator
{
	@Internal
	@Constant
	@DocReference(value = "F:Aspose.Html.Rendering.Pdf.Graphics.PdfCombineFillFunction.mFunctions")
	private final IPsGenerator[] functions;

    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Graphics.PdfCombineFillFunction.#ctor(IPsGenerator[])")
	public PdfCombineFillFunction(IPsGenerator[] functions)
	{
		this.functions = functions;
	}

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Graphics.PdfCombineFillFunction.Generate()")
    public final String generate()
	{
		return generate(0);
	}

    // Each function runs on a copy of the inputs; a result of 256 falls through to the next one.
    @Internal
    @DocReference(value = "M:Aspose.Html.Rendering.Pdf.Graphics.PdfCombineFillFunction.Generate(int)")
    private String generate(int number)
	{
		// Every index but the last takes the fallback branch; with three functions, indexes 0 and
		// 1 emit fallbacks and index 2 emits the terminal form. An empty array reaches the else
		// branch with index 0 and throws ArrayIndexOutOfBoundsException.
		if (number < functions.length - 1)
		{
			// "2 copy" keeps the two inputs under the function's result; when the last of its
			// three output values equals 256, "pop pop pop" drops that result, so the nested next
			// function consumes the kept inputs.
			return StringHelper.concat(new String[] {" 2 copy ", functions[number].generate(), " dup 256 eq { pop pop pop ", generate(number + 1), " } if "} );
		}
		else
		{
			// For the last function, a result ending in 256 is swapped for the constant 256 0 256,
			// so the chain still leaves three values.
			return StringHelper.concat(new String[] {functions[number].generate(), " dup 256 eq { pop pop pop 256 0 256 } if"} );
		}
	}
}
