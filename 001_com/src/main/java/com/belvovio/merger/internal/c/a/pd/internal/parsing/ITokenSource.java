package com.belvovio.merger.internal.c.a.pd.internal.parsing;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.LinkedListNode;

/**
 * Token source, that generates tokens.
 */
@Exported
@DocReference(value = "T:Aspose.Html.Common.Parsing.ITokenSource")
public interface ITokenSource extends ISource, ModeScore, GenericList<IToken> {

    /**
		 * Gets the current token.
		 *
		 * @return The current token.
		 */
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Common.Parsing.ITokenSource.Current")
    IToken getCurrent();

    /**
		 * Consume current token and moves to next.
		 *
		 * @return Consumed token.
		 */
    @DocReference(value = "M:Aspose.Html.Common.Parsing.ITokenSource.Consume()")
    IToken consume();

    /**
     * Gets the current linked list node.
     *
     * @return The current linked list node.
     */
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Common.Parsing.ITokenSource.CurrentLinkedListNode")
    LinkedListNode<IToken> getCurrentLinkedListNode();

    /**
     * Consumes the component value.
     */
    @DocReference(value = "M:Aspose.Html.Common.Parsing.ITokenSource.ConsumeComponentValue()")
    void consumeComponentValue();

    /**
     * Consumes the next token including whitespace.
     *
     * @return The consumed token.
     */
    @DocReference(value = "M:Aspose.Html.Common.Parsing.ITokenSource.ConsumeIncludingWhitespace()")
    IToken consumeIncludingWhitespace();

    /**
     * Consumes the simple block.
     *
     * @return The simple block.
     */
    @DocReference(value = "M:Aspose.Html.Common.Parsing.ITokenSource.ConsumeSimpleBlock()")
    ITokenSource consumeSimpleBlock();

    /**
     * Consumes the whitespace.
     */
    @DocReference(value = "M:Aspose.Html.Common.Parsing.ITokenSource.ConsumeWhitespace()")
    void consumeWhitespace();

    /**
     * Gets the linked list node.
     *
     * @param token The token.
     * @return The linked list node.
     */
    @DocReference(value = "M:Aspose.Html.Common.Parsing.ITokenSource.GetLinkedListNode(IToken)")
    LinkedListNode<IToken> getLinkedListNode(IToken token);

    /**
     * Gets the last token.
     *
     * @return The last token.
     */
    @DocReference(value = "M:Aspose.Html.Common.Parsing.ITokenSource.Last()")
    IToken last();

    /**
     * Peeks the next token.
     *
     * @return The next token, that would be returned by consume.
     */
    @DocReference(value = "M:Aspose.Html.Common.Parsing.ITokenSource.Peek()")
    IToken peek();

    /**
     * Peeks the linked list node.
     *
     * @return The linked list node.
     */
    @DocReference(value = "M:Aspose.Html.Common.Parsing.ITokenSource.PeekLinkedListNode()")
    LinkedListNode<IToken> peekLinkedListNode();
}
