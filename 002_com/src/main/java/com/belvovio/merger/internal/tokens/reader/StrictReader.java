/*
 * Reads a token as inherit for type 12 or as a StringValue of its text for types 24 and 36. A
 * type-35 identifier is normalized and taken from the table in lookup(). Every other type throws
 * an unexpected-token-type error.
 */
package com.belvovio.merger.internal.tokens.reader;

import com.belvovio.merger.internal.c.a.s.internal.context.ParseContext;
import com.belvovio.merger.internal.c.a.s.internal.parser.ParseErrors;
import com.belvovio.merger.internal.c.a.s.internal.parser.Token;
import com.belvovio.merger.internal.c.a.s.internal.primitives.StringValue;
import com.belvovio.merger.internal.c.a.s.internal.values.CssValue;
import com.belvovio.merger.internal.c.a.s.internal.values.keywords.GlobalValues;
import com.belvovio.merger.internal.c.a.s.ms.System.TextUtils;

/**
 * Reader that accepts known identifiers and string-like tokens only.
 */
public abstract class StrictReader extends ValueReader {

  @Override
  public CssValue read(Token token, ParseContext context) {
    switch (token.getType()) {
      case 12:
        return GlobalValues.inherit;

      case 24:
      case 36:
        return new StringValue(token.getText());

      case 35:
        // A name with no table entry throws an unknown-value error with the original text. The
        // "initial" fallback of ValueReader.read does not apply, since that method is never
        // called.
        final CssValue result = lookup().get(TextUtils.normalize(token.getText()));
        if (result == null) {
          throw stringToken(token.getText());
        }

        return result;

      default:
        throw ParseErrors.unexpectedTokenType(token.getType());
    }
  }
}
