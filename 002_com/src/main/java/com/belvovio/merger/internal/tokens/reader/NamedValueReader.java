/*
 * Tries type-35 identifiers against namedValues() after normalizing their text, and returns a hit
 * at once.
 */
package com.belvovio.merger.internal.tokens.reader;

import com.belvovio.merger.internal.c.a.s.internal.collections.KeywordMap;
import com.belvovio.merger.internal.c.a.s.internal.context.ParseContext;
import com.belvovio.merger.internal.c.a.s.internal.parser.Token;
import com.belvovio.merger.internal.c.a.s.internal.values.CssValue;
import com.belvovio.merger.internal.c.a.s.ms.System.TextUtils;

/**
 * Reader that first looks identifiers up by name and otherwise
 * falls back to the base reader.
 */
public abstract class NamedValueReader extends CoreValueReader {
  abstract protected KeywordMap<CssValue> namedValues();

  @Override
  public CssValue read(Token token, ParseContext context) {
    // A miss is not an error here: the same type-35 token, like every other type, falls through to
    // the superclass read, so the superclass decides how unknown names end.
    if (token.getType() == 35) {
      CssValue result = namedValues().get(TextUtils.normalize(token.getText()));
      if (result != null) {
        return result;
      }
    }

    return super.read(token, context);
  }

}
