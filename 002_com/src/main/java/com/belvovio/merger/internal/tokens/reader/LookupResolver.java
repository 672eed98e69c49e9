/*
 * Resolves type-35 identifiers only through valueTable() and returns inherit for type 12. Every
 * other token type goes to the superclass read with the same context.
 */
package com.belvovio.merger.internal.tokens.reader;

import com.belvovio.merger.internal.c.a.s.internal.collections.KeywordMap;
import com.belvovio.merger.internal.c.a.s.internal.context.ParseContext;
import com.belvovio.merger.internal.c.a.s.internal.parser.Token;
import com.belvovio.merger.internal.c.a.s.internal.values.CssValue;
import com.belvovio.merger.internal.c.a.s.internal.values.keywords.GlobalValues;

/**
 * Reader that resolves identifiers only through its value table and
 * leaves other tokens to the base reader.
 */
public abstract class LookupResolver extends SimpleValueReader {
  public abstract KeywordMap<CssValue> valueTable();

  @Override
  public CssValue read(Token token, ParseContext context) {
    switch (token.getType()) {
      case 12:
        return GlobalValues.inherit;
      case 35:
        // The key is the text exactly as written. A miss throws an unknown-value error with that
        // text, so the superclass never sees a type-35 token from here.
        final CssValue result = valueTable().get(token.getText());
        if (result == null) {
          throw stringToken(token.getText());
        }

        return result;

      default:
        return super.read(token, context);
    }
  }

}
