package com.belvovio.merger.internal.c.a.pd.internal.markdown.syntax;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.BaseException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions;

/**
* Represents an error raised while working with markdown syntax nodes.
*/
@Api
@Exported
@DocReference(mapped = true, language = "origin", excerpt = "", remarks = "", comments = "", slug = "", signature = "T:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownException")
public class MarkdownException extends BaseException {

	/**
	* Initializes a new instance of the <see cref="T:MarkdownException" /> class.
	* 
	* @param message The error message that explains the reason for the exception.
	*/
	@Api
	@Exported
	@DocReference(mapped = true, language = "none|  matchedAsWithOrder| matchedAsWithoutParams", excerpt = "", remarks = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownException.#ctor(#1)", comments = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownException.#ctor", slug = "", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownException.#ctor(string)")
	public MarkdownException(String message) {
		// The message is passed on unchanged to the base exception.
		super(message);
	}

	/**
	* Creates an exception for a node that was not found.
	*/
	@ApiType
	@Static
	@DocReference(signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownException.NotFound()")
	public static MarkdownException notFound() {
		// Each factory call builds a new instance, so the stack trace is captured at the call
		// site. The fixed message is the only thing that tells this case apart from
		// invalidOperation.
		return new MarkdownException("Not Found.");
	}

	/**
	* Creates an exception for an invalid operation.
	*/
	@ApiType
	@Static
	@DocReference(signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownException.InvalidOperation()")
	public static MarkdownException invalidOperation() {
		// preInsertionValidity in InlineProxy throws this when a proxy already has its child.
		return new MarkdownException("Invalid Operation.");
	}

	/**
	* Creates an exception for a syntax node that can't be added as a child of a list block.
	*/
	@ApiType
	@Static
	@DocReference(signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownException.InvalidSyntaxNode(MarkdownSyntaxNode)")
	public static MarkdownException invalidSyntaxNode(MarkdownSyntaxNode node) {
		// The runtime type name of the node is used, so a subclass is reported under its own name.
		// The message always names a List Block, whichever container rejected the node.
		return new MarkdownException(StringHelper.format(
				"The syntax node '{0}' can't be added as a child for List Block syntax.",
				new Object[] { ObjectExtensions.getType(node).getName() }));
	}
}
