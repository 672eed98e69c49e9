/*
 * Represents a run of inline text as a span over a SourceText rather than as a stored string.
 * getValue reads the span one character at a time and removes each backslash that escapes an ASCII
 * punctuation character. writeComponentsTo writes the span's raw text unchanged, so written output
 * keeps the escapes. Every span that is stored or returned goes through copy().
 */
package com.belvovio.merger.internal.c.a.pd.internal.markdown.syntax;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiNotes;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.builders.TextBuilder2;
import com.belvovio.merger.internal.c.a.pd.internal.text2.SourceText;
import com.belvovio.merger.internal.c.a.pd.internal.text2.SourceTextReader;
import com.belvovio.merger.internal.c.a.pd.internal.text2.TextSpan;
import com.belvovio.merger.internal.c.a.pd.internal.textutils.CharUtils;

@Api
@Exported
@DocReference(translated = true, origin = "origin", overload = "", overloadSignature = "", shortSignature = "", fullSignature = "", docId = "T:Aspose.Html.Toolkit.Markdown.Syntax.TextSyntaxNode")
public class TextSyntaxNode extends LeafSyntaxNode {
	@Api
	@PropertyMarker
	@Exported
	@ApiNotes
	@DocReference(translated = true, origin = "origin", overload = "", overloadSignature = "", shortSignature = "", fullSignature = "", docId = "P:Aspose.Html.Toolkit.Markdown.Syntax.TextSyntaxNode.Source")
	public SourceText getSource() {
		return source;
	}

	/**
	 * The whole source the span indexes into. getValue and writeComponentsTo both read the span's
	 * range from it.
	 */
	@Internal2
	@Constant
	@DocReference(docId = "F:Aspose.Html.Toolkit.Markdown.Syntax.TextSyntaxNode.source")
	private final SourceText source;

	/**
	 * Returns span.copy() instead of the field itself, so callers get a different object from the
	 * one the node keeps.
	 */
	@Api
	@PropertyMarker
	@Exported
	@ApiNotes
	@DocReference(translated = true, origin = "origin", overload = "", overloadSignature = "", shortSignature = "", fullSignature = "", docId = "P:Aspose.Html.Toolkit.Markdown.Syntax.TextSyntaxNode.Span")
	public TextSpan getSpan() {
		return span.copy();
	}

	/**
	 * The constructor replaces this through setSpan, so the default empty span is only seen while
	 * the object is being built.
	 */
	private TextSpan span = new TextSpan();

	/**
	 * Within this class only the constructor calls it, so the node's range is fixed once the node
	 * exists.
	 */
	@Api
	@PropertyMarker
	@Exported
	@ApiNotes
	@DocReference(translated = true, origin = "origin", overload = "", overloadSignature = "", shortSignature = "", fullSignature = "", docId = "P:Aspose.Html.Toolkit.Markdown.Syntax.TextSyntaxNode.Span")
	private void setSpan(TextSpan value) {
		span = value.copy();
	}

	/**
	 * Builds the unescaped text of the span. A backslash followed by an ASCII punctuation
	 * character is dropped and that character is kept; any other backslash stays. For example, the
	 * span text a\*b\c gives a*b\c: the pair \* yields '*', while \c keeps both characters. The
	 * builder's capacity is the span length because the output is never longer than the input.
	 */
	@Api
	@PropertyMarker
	@Exported
	@DocReference(translated = true, origin = "origin", overload = "", overloadSignature = "", shortSignature = "", fullSignature = "", docId = "P:Aspose.Html.Toolkit.Markdown.Syntax.TextSyntaxNode.Value")
	public final String getValue() {
		TextBuilder2 textBuilder = new TextBuilder2(getSpan().getLength());
		// getText yields a SourceText for just the span's range. The outer finally disposes it
		// after the reader over it, even when reading throws.
		SourceText text = source.getText(getSpan().copy());
		try {
			SourceTextReader reader = new SourceTextReader(text);
			try {
				char c;
				// The loop treats '\0' from next() as the end of input, so it also stops at any
				// '\0' inside the span.
				while ((c = reader.next()) != '\0') {
					if (c == '\\') {
						// Reads the escaped character. If the backslash was the last character,
						// this yields '\0': the check below decides whether the backslash is kept,
						// and the break then stops before '\0' is appended.
						c = reader.next();
						// The backslash is kept unless it escapes an ASCII punctuation character.
						if (!CharUtils.isAsciiPunctuationCharacter(c)) {
							textBuilder.append('\\');
						}

						if (c == '\0') {
							break;
						}
					}

					textBuilder.append(c);
				}
			} finally {
				if (reader != null) {
					reader.dispose();
				}
			}
		} finally {
			if (text != null) {
				text.dispose();
			}
		}

		return textBuilder.toString();
	}

	@Api
	@DisposeMarker
	@DocReference(translated = true, origin = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", overload = "", overloadSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.TextSyntaxNode.#ctor(#3)", shortSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.TextSyntaxNode.#ctor", fullSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.TextSyntaxNode.#ctor(MarkdownSyntaxTree,SourceText,TextSpan)", docId = "M:Aspose.Html.Toolkit.Markdown.Syntax.TextSyntaxNode.#ctor(MarkdownSyntaxTree,SourceText,TextSpan)")
	protected TextSyntaxNode(MarkdownSyntaxTree tree, SourceText source, TextSpan span) {
		// Only the span passes through copy(). The source is stored as given, so nodes built over
		// the same SourceText share it.
		super(tree);
		this.source = source;
		setSpan(span.copy());
	}

	@ApiType
	@Static
	@DocReference(docId = "M:Aspose.Html.Toolkit.Markdown.Syntax.TextSyntaxNode.CreateInstance(MarkdownSyntaxTree,SourceText,TextSpan)")
	public static TextSyntaxNode createInstance(MarkdownSyntaxTree tree, SourceText source, TextSpan span) {
		// Public route to the protected constructor. The span passes through copy() here, again in
		// the constructor and once more in setSpan.
		return new TextSyntaxNode(tree, source, span.copy());
	}

	@Override
	@Api
	@ApiOverride
	@Exported
	@DocReference(translated = true, origin = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", overload = "", overloadSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.TextSyntaxNode.Accept(#1)", shortSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.TextSyntaxNode.Accept", fullSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.TextSyntaxNode.Accept(MarkdownSyntaxVisitor)", docId = "M:Aspose.Html.Toolkit.Markdown.Syntax.TextSyntaxNode.Accept(MarkdownSyntaxVisitor)")
	public void accept(MarkdownSyntaxVisitor visitor) {
		// Double dispatch: the visitor's visitText receives this node.
		visitor.visitText(this);
	}

	@Override
	@Api
	@ApiOverride
	@DisposeMarker
	@DocReference(translated = true, origin = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", overload = "", overloadSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.TextSyntaxNode.WriteComponentsTo(#1)", shortSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.TextSyntaxNode.WriteComponentsTo", fullSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.TextSyntaxNode.WriteComponentsTo(MarkdownTextWriter)", docId = "M:Aspose.Html.Toolkit.Markdown.Syntax.TextSyntaxNode.WriteComponentsTo(MarkdownTextWriter)")
	protected void writeComponentsTo(MarkdownTextWriter writer) {
		// Writes the span's raw source text with escapes included, unlike getValue. For a\*b the
		// writer gets a\*b, while getValue gives a*b.
		writer.write(source.substring(getSpan().copy()));
	}
}
