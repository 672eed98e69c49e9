/*
 * Resolves type-35 identifiers only through declaredValues() and returns inherit for type 12. Any
 * other token type goes to the superclass read with the same context.
 */
package com.belvovio.merger.internal.tokens.reader;

import com.belvovio.merger.internal.c.a.s.internal.collections.KeywordMap;
import com.belvovio.merger.internal.c.a.s.internal.context.ParseContext;
import com.belvovio.merger.internal.c.a.s.internal.parser.Token;
import com.belvovio.merger.internal.c.a.s.internal.values.CssValue;
import com.belvovio.merger.internal.c.a.s.internal.values.keywords.GlobalValues;

/**
 * Reader that resolves identifiers only through its declared values and
 * leaves other tokens to the base reader.
 */
public abstract class LookupReader extends PlainValueReader {
  public abstract KeywordMap<CssValue> declaredValues();

  @Override
  public CssValue read(Token token, ParseContext context) {
    switch (token.getType()) {
      case 12:
        return GlobalValues.inherit;
      case 35:
        // Looks the text up as written. An identifier missing from the table ends in an
        // unknown-value error carrying the original text and is never passed on to the superclass.
        final CssValue result = declaredValues().get(token.getText());
        if (result == null) {
          throw stringToken(token.getText());
        }

        return result;

      default:
        return super.read(token, context);
    }
  }

}
