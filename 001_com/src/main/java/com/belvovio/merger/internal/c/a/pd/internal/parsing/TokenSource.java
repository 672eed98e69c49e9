package com.belvovio.merger.internal.c.a.pd.internal.parsing;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiNotes;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Invoker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Covariant;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Order;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.ElementEnumerator;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.LinkedList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.LinkedListNode;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions;

/**
 * A range view over a shared token list: first and last bound the range, and current is a cursor
 * that stays null until the first consume.
 */
@Exported
@DocReference(value = "T:Aspose.Html.Common.Parsing.TokenSource")
public class TokenSource implements ITokenSource
{
	/**
	 Current token
	 */
	@Order(value = 0)
	@DisposeMarker
	@DocReference(value = "F:Aspose.Html.Common.Parsing.TokenSource.current")
	protected LinkedListNode<Token> current;

	/**
	 First token
	 */
	@DisposeMarker
	@Constant
	@DocReference(value = "F:Aspose.Html.Common.Parsing.TokenSource.first")
	protected LinkedListNode<Token> first;

	/**
	 Last token
	 */
	@DisposeMarker
	@Constant
	@DocReference(value = "F:Aspose.Html.Common.Parsing.TokenSource.last")
	protected LinkedListNode<Token> last;

	/**
	 Tokens collection
	 */
	@Internal
	@DocReference(value = "F:Aspose.Html.Common.Parsing.TokenSource.tokens")
	private LinkedList<Token> tokens;

	/**
	 Gets current Token
	 */
	@Override
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Common.Parsing.TokenSource.Current")
	public final Token getCurrent()
	{
		if (ObjectExtensions.equals(current, null))
		{
			return null;
		}
		return current.getValue();
	}

	/**
	 Gets current LinkedListNode&lt;Token&gt;
	 */
	@Override
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Common.Parsing.TokenSource.CurrentLinkedListNode")
	public final LinkedListNode<Token> getCurrentLinkedListNode()
	{
		if (ObjectExtensions.equals(current, null))
		{
			return null;
		}
		return current;
	}

	/**
	 Gets source name.
	 */
	@Override
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Common.Parsing.TokenSource.SourceName")
	public final String getSourceName()
	{
		return sourceName;
	}

	/**
	 Sets source name.
	 
	 @param value The value to set.
	 */
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Common.Parsing.TokenSource.SourceName")
	private void setSourceName(String value)
	{
		sourceName = value;
	}

	private String sourceName;

	/**
	 Initializes a new instance of the <see cref="T:Aspose.Html.Common.Parsing.TokenSource"></see> class.
	 
	 @param tokens Tokens enumerator.
	 @param sourceName Source name.
	 */
	@Covariant
	@Exported
	@DocReference(value = "M:Aspose.Html.Common.Parsing.TokenSource.#ctor(IEnumerable<IToken>,string)")
	public TokenSource(GenericList<Token> tokens, String sourceName)
	{
		// The tokens are placed in a new linked list, and the whole list becomes the range.
		this(new LinkedList<Token>(tokens));
		setSourceName(sourceName);
	}

	/**
	 Initializes a new instance of the <see cref="T:Aspose.Html.Common.Parsing.TokenSource"></see> class.
	 
	 @param source Token source to read tokens and source name from.
	 */
	@Covariant
	@DisposeMarker
	@DocReference(value = "M:Aspose.Html.Common.Parsing.TokenSource.#ctor(ITokenSource)")
	protected TokenSource(ITokenSource source)
	{
		this(source, source.getSourceName());
	}

	/**
	 Initializes a new instance spanning the whole given token list.
	 
	 @param tokens Token list.
	 */
	@Covariant
	@DocReference(value = "M:Aspose.Html.Common.Parsing.TokenSource.#ctor(LinkedList<IToken>)")
	@Internal
	private TokenSource(LinkedList<Token> tokens)
	{
		this(tokens, tokens.getFirst().getValue(), tokens.getLast().getValue());
	}

	/**
	 Initializes a new instance over a range of the given token list.
	 
	 @param tokens Token list.
	 @param firstToken First range token
	 @param lastToken Last range token
	 */
	@Covariant
	@DocReference(value = "M:Aspose.Html.Common.Parsing.TokenSource.#ctor(LinkedList<IToken>,IToken,IToken)")
	@Internal
	private TokenSource(LinkedList<Token> tokens, Token firstToken, Token lastToken)
	{
		// Both bounds come from a search of the whole list, so a repeated token matches its first
		// occurrence. A null token leaves that bound null.
		this.tokens = tokens;
		if (firstToken != null)
		{
			this.first = tokens.find(firstToken);
		}
		if (lastToken != null)
		{
			this.last = tokens.find(lastToken);
		}
	}

	/**
	 Initializes a new instance over a range of the given token list.
	 
	 @param tokens Token list.
	 @param firstNode First range token
	 @param lastNode Last range token
	 */
	@Covariant
	@DocReference(value = "M:Aspose.Html.Common.Parsing.TokenSource.#ctor(LinkedList<IToken>,LinkedListNode<IToken>,LinkedListNode<IToken>)")
	@Internal
	private TokenSource(LinkedList<Token> tokens, LinkedListNode<Token> firstNode, LinkedListNode<Token> lastNode)
	{
		// The nodes are used as given, with no check that they belong to tokens or that last
		// follows first.
		this.tokens = tokens;
		this.first = firstNode;
		this.last = lastNode;
	}

	/**
	 Initializes a new instance of the <see cref="T:Aspose.Html.Common.Parsing.TokenSource"></see> class.
	 
	 @param source Token source the range is taken from.
	 @param firstToken First range token
	 @param lastToken Last range token
	 */
	@Covariant
	@DisposeMarker
	@DocReference(value = "M:Aspose.Html.Common.Parsing.TokenSource.#ctor(TokenSource,IToken,IToken)")
	protected TokenSource(TokenSource source, Token firstToken, Token lastToken)
	{
		// The first bound is the earliest match inside the source range, and the last bound is the
		// latest match. A token outside that range gives a null bound.
		this(source.tokens, source.getLinkedListNode(firstToken), source.getLastLinkedListNode(lastToken));
		setSourceName(source.getSourceName());
	}

	/**
	 Initializes a new instance of the <see cref="T:Aspose.Html.Common.Parsing.TokenSource"></see> class.
	 
	 @param source Token source the range is taken from.
	 @param firstNode First range token
	 @param lastNode Last range token
	 */
	@Covariant
	@DisposeMarker
	@DocReference(value = "M:Aspose.Html.Common.Parsing.TokenSource.#ctor(TokenSource,LinkedListNode<IToken>,LinkedListNode<IToken>)")
	protected TokenSource(TokenSource source, LinkedListNode<Token> firstNode, LinkedListNode<Token> lastNode)
	{
		this(source.tokens, firstNode, lastNode);
		setSourceName(source.getSourceName());
	}

	@Override
	@Covariant
	@Exported
	@DocReference(value = "M:Aspose.Html.Common.Parsing.TokenSource.Consume()")
	public final Token consume()
	{
		// A null cursor means nothing has been consumed yet, so the first call yields first; an
		// empty range (first null) yields EOF at once.
		if (ObjectExtensions.equals(current, null))
		{
			if (ObjectExtensions.equals(first, null))
			{
				return TokenConstants.EOF;
			}
			current = first;
			return current.getValue();
		}
		// At the last token the cursor stops moving, so every later call keeps returning EOF.
		if (ObjectExtensions.equals(current, last))
		{
			return TokenConstants.EOF;
		}
		current = current.getNext();
		return current.getValue();
	}

	/**
	 Consumes component value.
	 */
	@Override
	@Exported
	@ApiNotes
	@DocReference(value = "M:Aspose.Html.Common.Parsing.TokenSource.ConsumeComponentValue()")
	public void consumeComponentValue()
	{
		consumeComponentValue((byte)(0), (byte)(0));
	}

	/**
	 * Counts nesting depth: openChar tokens raise it and closeChar tokens lower it. If both codes
	 * are equal, only the open branch ever runs.
	 */
	@DisposeMarker
	@DocReference(value = "M:Aspose.Html.Common.Parsing.TokenSource.ConsumeComponentValue(byte,byte)")
	protected final void consumeComponentValue(byte openChar, byte closeChar)
	{
		Token n = null;
		long state = 0;
		// The loop runs until depth is back to zero or EOF. Only the low 32 bits are compared, so
		// a close seen before any open leaves a non-zero depth and reading goes on to EOF.
		do
		{
			n = consume();
			if (n.getType() == (openChar & 0xff))
			{
				state++;
			}
			else if (n.getType() == (closeChar & 0xff))
			{
				state--;
			}
		}
		while (((state & 0xffffffffl) != 0l) && n != TokenConstants.EOF);
	}

	@Override
	@Covariant
	@Exported
	@DocReference(value = "M:Aspose.Html.Common.Parsing.TokenSource.ConsumeIncludingWhitespace()")
	public final Token consumeIncludingWhitespace()
	{
		// The token is taken before whitespace is skipped, so the caller gets the token itself.
		// Here consumeWhitespace does nothing, and subclasses may override it.
		Token v = consume();
		consumeWhitespace();
		return v;
	}

	/**
	 Consumes simple block.
	 
	 @return Token source for the consumed block.
	 */
	@Override
	@Exported
	@ApiNotes
	@DocReference(value = "M:Aspose.Html.Common.Parsing.TokenSource.ConsumeSimpleBlock()")
	public ITokenSource consumeSimpleBlock()
	{
		byte openChar = (byte)(0);
		byte closeChar = (byte)(0);
		// The peeked token is the block opener; the range starts at the token after it.
		LinkedListNode<Token> n = peekLinkedListNode();
		// At the end of the range the peeked node is a detached EOF node, so n stays that node and
		// is not advanced.
		if (n.getValue() != TokenConstants.EOF)
		{
			n = n.getNext();
		}
		Token t = null;
		long state = 0;
		do
		{
			t = consume();
			if (t.getType() == (openChar & 0xff))
			{
				state++;
			}
			else if (t.getType() == (closeChar & 0xff))
			{
				state--;
			}
		}
		while (((state & 0xffffffffl) != 0l) && t != TokenConstants.EOF);
		// An error occurred
		if (((state & 0xffffffffl) != 0l))
		{
			// The depth is unbalanced, so the range runs up to and including the last consumed
			// token.
			return getRange(n, current);
		}
		// No tokens lie between opener and closer, so the result is an empty range on which
		// consume returns EOF immediately.
		if (ObjectExtensions.equals(n, current))
		{
			return getRange((LinkedListNode) null, null);
		}
		else
		{
			// The range excludes the closing token the cursor now sits on.
			return getRange(n, current.getPrevious());
		}
	}

	/**
	 Consumes whitespace.
	 */
	@Override
	@Covariant
	@Exported
	@ApiNotes
	@DocReference(value = "M:Aspose.Html.Common.Parsing.TokenSource.ConsumeWhitespace()")
	public void consumeWhitespace()
	{
	}

	/**
	 Gets tokens iterator.
	 
	 @return Iterator that consumes tokens from this source.
	 */
	@Override
	@Exported
	@DocReference(value = "M:Aspose.Html.Common.Parsing.TokenSource.GetEnumerator()")
	public final ElementEnumerator<Token> iterator()
	{
		// Each iteration step calls consume, so iterating moves this source's own cursor.
		return new TokenIterator(new Invoker()
		{
			public Token consume()
			{
				return TokenSource.this.consume();
			}

			@Override
			public Object invoke()
			{
				return consume();
			}
		});
	}

	@Internal
	@DocReference(value = "M:Aspose.Html.Common.Parsing.TokenSource.GetLastLinkedListNode(IToken)")
	private LinkedListNode<Token> getLastLinkedListNode(Token t)
	{
		// This searches backward from last, so duplicates resolve to the occurrence nearest the
		// end, and the search never leaves the range.
		LinkedListNode<Token> n = last;
		while (n != null)
		{
			if (ObjectExtensions.equals(n.getValue(), t))
			{
				return n;
			}
			if (ObjectExtensions.equals(n, first))
			{
				break;
			}
			n = n.getPrevious();
		}
		return null;
	}

	/**
	 Gets LinkedListNode&lt;IToken&gt; for specified IToken.
	 
	 @param t Token which LinkedListNode<Token> to find.
	 @return Returns LinkedListNode&lt;IToken&gt;.
	 */
	@Override
	@Covariant
	@Exported
	@DocReference(value = "M:Aspose.Html.Common.Parsing.TokenSource.GetLinkedListNode(IToken)")
	public final LinkedListNode<Token> getLinkedListNode(Token t)
	{
		// This searches forward and stops at last, so it returns null for tokens outside the
		// range.
		LinkedListNode<Token> n = this.first;
		while (n != null)
		{
			if (ObjectExtensions.equals(n.getValue(), t))
			{
				return n;
			}
			if (ObjectExtensions.equals(n, last))
			{
				break;
			}
			n = n.getNext();
		}
		return null;
	}

	/**
	 Gets token source for specified range.
	 
	 @param first First token of the specified range.
	 @param last Last token of the specified range.
	 @return Token source for specified range.
	 */
	@Override
	@Covariant
	@Exported
	@ApiNotes
	@DocReference(value = "M:Aspose.Html.Common.Parsing.TokenSource.GetRange(IToken,IToken)")
	public ITokenSource getRange(Token first, Token last)
	{
		// The new range shares this list and source name. Its cursor starts before its own first
		// token.
		return new TokenSource(this, first, last);
	}

	/**
	 Gets token source for specified range.
	 
	 @param first First token of the specified range.
	 @param last Last token of the specified range.
	 @return Token source for specified range.
	 */
	@Override
	@Covariant
	@Exported
	@ApiNotes
	@DocReference(value = "M:Aspose.Html.Common.Parsing.TokenSource.GetRange(LinkedListNode<IToken>,LinkedListNode<IToken>)")
	public ITokenSource getRange(LinkedListNode<Token> first, LinkedListNode<Token> last)
	{
		return new TokenSource(this, first, last);
	}

	/**
	 Gets last token
	 
	 @return Last Token.
	 */
	@Override
	@Covariant
	@Exported
	@DocReference(value = "M:Aspose.Html.Common.Parsing.TokenSource.Last()")
	public final Token last()
	{
		// An empty range has a null last, so this throws.
		return last.getValue();
	}

	/**
	 Gets next token
	 
	 @return Next Token.
	 */
	@Override
	@Covariant
	@Exported
	@DocReference(value = "M:Aspose.Html.Common.Parsing.TokenSource.Peek()")
	public final Token peek()
	{
		if (ObjectExtensions.equals(current, null))
		{
			if (ObjectExtensions.equals(first, null))
			{
				return TokenConstants.EOF;
			}
			return first.getValue();
		}
		if (ObjectExtensions.equals(current, last))
		{
			return TokenConstants.EOF;
		}
		// This relies on last being reachable forward from current.
		return current.getNext().getValue();
	}

	/**
	 Gets next token
	 
	 @return Next LinkedListNode&lt;Token&gt;.
	 */
	@Override
	@Covariant
	@Exported
	@DocReference(value = "M:Aspose.Html.Common.Parsing.TokenSource.PeekLinkedListNode()")
	public final LinkedListNode<Token> peekLinkedListNode()
	{
		// At the end this returns a new EOF node on each call. The node is not in the list, so it
		// never equals a list node.
		if (ObjectExtensions.equals(current, null))
		{
			if (ObjectExtensions.equals(first, null))
			{
				return new LinkedListNode<Token>(TokenConstants.EOF);
			}
			return first;
		}
		if (ObjectExtensions.equals(current, last))
		{
			return new LinkedListNode<Token>(TokenConstants.EOF);
		}
		return current.getNext();
	}

	/**
	 Converts this token source to string.
	 
	 @return String.
	 */
	@Override
	@ApiOverride
	@Exported
	@DocReference(value = "M:Aspose.Html.Common.Parsing.TokenSource.ToString()")
	public String toString()
	{
		TextBuilder tb = new TextBuilder();
		// This assumes a non-empty range whose last is reachable from first. Otherwise the walk
		// dereferences null.
		LinkedListNode<Token> n = this.first;
		while (true)
		{
			tb.append(n.getValue().getValue());
			if (ObjectExtensions.equals(n, last))
			{
				break;
			}
			n = n.getNext();
		}
		return tb.toString();
	}
}
