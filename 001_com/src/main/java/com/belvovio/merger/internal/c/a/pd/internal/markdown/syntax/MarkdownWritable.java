package com.belvovio.merger.internal.c.a.pd.internal.markdown.syntax;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.TextWriter;

/**
* Represents an object that can write itself to a text writer.
*/
@Api
@Exported
@DocReference(mapped = true, language = "origin", excerpt = "", remarks = "", comments = "", slug = "", signature = "T:Aspose.Html.Toolkit.Markdown.Syntax.IWritable")
public interface MarkdownWritable {

	/**
	* Writes the contents of the node to the specified writer.
	* 
	* @param writer The writer to write the content to.
	*/
	@Api
	@DocReference(mapped = true, language = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", excerpt = "", remarks = "M:Aspose.Html.Toolkit.Markdown.Syntax.IWritable.WriteTo(#1)", comments = "M:Aspose.Html.Toolkit.Markdown.Syntax.IWritable.WriteTo", slug = "M:Aspose.Html.Toolkit.Markdown.Syntax.IWritable.WriteTo(TextWriter)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.IWritable.WriteTo(TextWriter)")
	void writeTo(TextWriter writer);
}
