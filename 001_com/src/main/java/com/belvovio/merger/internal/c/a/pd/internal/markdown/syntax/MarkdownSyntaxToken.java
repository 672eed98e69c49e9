package com.belvovio.merger.internal.c.a.pd.internal.markdown.syntax;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.StringWriter;
import com.belvovio.merger.internal.c.a.pd.internal.text2.SourceText;
import com.belvovio.merger.internal.c.a.pd.internal.text2.TextSpan;

/**
* Represents a token: a span of the source text.
*/
@Api
@Exported
@Documented
@DocReference(mapped = true, language = "origin", excerpt = "", remarks = "", comments = "", slug = "", signature = "T:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxToken")
public final class MarkdownSyntaxToken extends MarkdownSyntaxNode {

	/**
	* The span in the source text that contains the token.
	*/
	private TextSpan span = new TextSpan();

	/**
	* The source text that contains the token.
	*/
	private SourceText source;

	/**
	* Initializes a new instance of the <see cref="T:MarkdownSyntaxToken" /> class.
	* 
	* @param tree The syntax tree that the token belongs to.
	* @param source The source text that contains the token.
	* @param span The span in the <paramref name="source" /> that contains the token.
	*/
	@Internal
	@DocReference(signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxToken.#ctor(MarkdownSyntaxTree,SourceText,TextSpan)")
	private MarkdownSyntaxToken(MarkdownSyntaxTree tree, SourceText source, TextSpan span) {
		super(tree);
		// The span is copied again here even though createInstance already passed a copy. The
		// token goes through copy() at every boundary, so it never keeps the caller's instance.
		setSpan(span.copy());
		// Source is stored as given, with no null check. A null source only fails later, when
		// getText or writing slices it.
		setSource(source);
	}

	/**
	* Gets the span in the source text that contains the token.
	*/
	@Api
	@PropertyMarker
	@Exported
	@DocReference(mapped = true, language = "origin", excerpt = "", remarks = "", comments = "", slug = "", signature = "P:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxToken.Span")
	public final TextSpan getSpan() {
		// A copy is returned instead of the field, so the stored span itself is never handed out.
		return this.span.copy();
	}

	/**
	* Sets the span in the source text that contains the token.
	*/
	@Api
	@PropertyMarker
	@Exported
	@DocReference(mapped = true, language = "origin", excerpt = "", remarks = "", comments = "", slug = "", signature = "P:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxToken.Span")
	private void setSpan(TextSpan value) {
		this.span = value.copy();
	}

	/**
	* Gets the source text that contains the token.
	*/
	@Api
	@PropertyMarker
	@Exported
	@DocReference(mapped = true, language = "origin", excerpt = "", remarks = "", comments = "", slug = "", signature = "P:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxToken.Source")
	public final SourceText getSource() {
		return this.source;
	}

	/**
	* Sets the source text that contains the token.
	*/
	@Api
	@PropertyMarker
	@Exported
	@DocReference(mapped = true, language = "origin", excerpt = "", remarks = "", comments = "", slug = "", signature = "P:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxToken.Source")
	private void setSource(SourceText value) {
		this.source = value;
	}

	/**
	* Gets the actual text represented by the token.
	*/
	@Api
	@PropertyMarker
	@Exported
	@DocReference(mapped = true, language = "origin", excerpt = "", remarks = "", comments = "", slug = "", signature = "P:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxToken.Text")
	public final String getText() {
		// This is the slice of the source covered by the span, for example span start 4 and length
		// 3 over "# a title" gives "a t". It throws NullPointerException if the token was built
		// with a null source.
		return getSource().substring(getSpan().copy());
	}

	/**
	* Initializes a new instance of the <see cref="T:MarkdownSyntaxToken" /> class.
	* 
	* @param tree The syntax tree that the token belongs to.
	* @param source The source text that contains the token.
	* @param span The span in the <paramref name="source" /> that contains the token.
	* @return The <see cref="MarkdownSyntaxToken" /> instance.
	*/
	@ApiType
	@Static
	@DocReference(signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxToken.CreateInstance(MarkdownSyntaxTree,SourceText,TextSpan)")
	public static MarkdownSyntaxToken createInstance(MarkdownSyntaxTree tree, SourceText source, TextSpan span) {
		// This is the only way to build a token, since the constructor is private.
		return new MarkdownSyntaxToken(tree, source, span.copy());
	}

	/**
	* Gets the string representation of the current <see cref="T:MarkdownSyntaxToken" /> instance.
	* 
	* @return The string representation of the current <see cref="T:MarkdownSyntaxToken" /> instance.
	*/
	@Api
	@Exported
	@DocReference(mapped = true, language = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", excerpt = "", remarks = "", comments = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxToken.GetFullText", slug = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxToken.GetFullText", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxToken.GetFullText()")
	public final String getFullText() {
		// The result comes from writeTo into an in-memory writer rather than from the span
		// directly, unlike getText.
		StringWriter writer = new StringWriter();
		try {
			writeTo(writer);
			return writer.toString();
		} finally {
			if (writer != null) {
				// This runs in finally, so the writer is disposed even when writeTo throws. The
				// string has already been taken by then on the normal path.
				writer.dispose();
			}
		}
	}

	@Override
	@ApiOverride
	@DisposeMarker
	@DocReference(signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxToken.WriteComponentsTo(MarkdownTextWriter)")
	protected void writeComponentsTo(MarkdownTextWriter writer) {
		// A token's components are exactly its source slice, the same text getText returns, with
		// nothing added.
		writer.write(getSource().substring(getSpan().copy()));
	}
}
