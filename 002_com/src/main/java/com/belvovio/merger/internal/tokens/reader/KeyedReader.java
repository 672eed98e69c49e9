/*
 * Resolves type-35 identifiers through the subclass table from keyedValues() and returns inherit
 * for type 12. Every other token type goes to the superclass read.
 */
package com.belvovio.merger.internal.tokens.reader;

import com.belvovio.merger.internal.c.a.s.internal.collections.KeywordMap;
import com.belvovio.merger.internal.c.a.s.internal.context.ParseContext;
import com.belvovio.merger.internal.c.a.s.internal.parser.Token;
import com.belvovio.merger.internal.c.a.s.internal.values.CssValue;
import com.belvovio.merger.internal.c.a.s.internal.values.keywords.GlobalValues;

public abstract class KeyedReader extends DefaultValueReader {
  public abstract KeywordMap<CssValue> keyedValues();

  @Override
  public CssValue read(Token token, ParseContext context) {
    switch (token.getType()) {
      case 12:
        return GlobalValues.inherit;
      case 35:
        // The raw token text is the key, with no normalization, so table keys must match the text
        // as written. A miss throws an unknown-value error rather than falling back.
        CssValue result = keyedValues().get(token.getText());
        if (result == null) {
          throw stringToken(token.getText());
        }

        return result;

      default:
        return super.read(token, context);
    }
  }
}
