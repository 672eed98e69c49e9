/*
 * Writes tokens straight into named properties of a DeclarationWriter instead of producing a
 * value, so read always throws NotSupportedException. Subclasses implement write. The final
 * helpers forward either one token, or a list joined into a single token through TokenSequence, to
 * setProperty.
 */
package com.belvovio.merger.internal.tokens.reader;

import com.belvovio.merger.internal.c.a.s.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.s.exceptions.NotSupportedException;
import com.belvovio.merger.internal.c.a.s.internal.context.ParseContext;
import com.belvovio.merger.internal.c.a.s.internal.parser.DeclarationWriter;
import com.belvovio.merger.internal.c.a.s.internal.parser.Token;
import com.belvovio.merger.internal.c.a.s.internal.parser.TokenSequence;
import com.belvovio.merger.internal.c.a.s.internal.values.CssValue;

/**
 * Special converter that writes values to individual properties;
 * it does not read a value itself.
 */
public abstract class PropertyWriter extends TokenConverter {
  public abstract void write(ParseContext context, DeclarationWriter writer,
                      Token token, boolean kebabCase);

  @Override
  public CssValue read(Token token, ParseContext context) {
    throw new NotSupportedException("See individual properties.");
  }

  protected final void writeValue(DeclarationWriter writer, String name,
                        Token token, boolean kebabCase) {
    writer.setProperty(name, token, kebabCase);
  }

  protected final void writeList(DeclarationWriter writer, String name,
                       IGenericList<Token> result, boolean kebabCase) {
    // An empty list makes no setProperty call, so no empty token is written for the name.
    if (result.size() == 0) {
      return;
    }

    writer.setProperty(name, TokenSequence.of(result).toToken(), kebabCase);
  }
}
