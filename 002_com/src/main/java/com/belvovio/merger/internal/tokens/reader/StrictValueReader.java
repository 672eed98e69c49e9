/*
 * Resolves type-35 identifiers through knownValues() by their text as written and returns inherit
 * for type 12. The superclass reads every other token type.
 */
package com.belvovio.merger.internal.tokens.reader;

import com.belvovio.merger.internal.c.a.s.internal.collections.KeywordMap;
import com.belvovio.merger.internal.c.a.s.internal.context.ParseContext;
import com.belvovio.merger.internal.c.a.s.internal.parser.Token;
import com.belvovio.merger.internal.c.a.s.internal.values.CssValue;
import com.belvovio.merger.internal.c.a.s.internal.values.keywords.GlobalValues;

public abstract class StrictValueReader extends BasicValueReader {
  
  @Override
  public CssValue read(Token token, ParseContext context) {
    switch (token.getType()) {
      case 12:
        return GlobalValues.inherit;

      case 35:
        // A missing key throws an unknown-value error with the token text instead of reaching the
        // superclass.
        final CssValue result = knownValues().get(token.getText());
        if (result == null) {
          throw stringToken(token.getText());
        }
        return result;

      default:
        return super.read(token, context);
    }
  }

  public abstract KeywordMap<CssValue> knownValues();
}
