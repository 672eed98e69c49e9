/*
 * Reads a token as a value: type 12 gives inherit, type 35 is looked up in lookup() by its text as
 * written, and type 36 is turned into a value by ValueFactory.fromString. Any other type throws an
 * unexpected-token-type error through shortToken.
 */
package com.belvovio.merger.internal.tokens.reader;

import com.belvovio.merger.internal.c.a.s.internal.context.ParseContext;
import com.belvovio.merger.internal.c.a.s.internal.parser.Token;
import com.belvovio.merger.internal.c.a.s.internal.primitives.ValueFactory;
import com.belvovio.merger.internal.c.a.s.internal.values.CssValue;
import com.belvovio.merger.internal.c.a.s.internal.values.keywords.GlobalValues;

/**
 * Reader that accepts known identifiers as they are written, and
 * creates values from tokens of type 36.
 */
public abstract class ReferenceReader extends ValueReader {
  @Override
  public CssValue read(Token token, ParseContext context) {
    switch (token.getType()) {
      case 12:
        return GlobalValues.inherit;
      case 35:
        // The text is not normalized here. This method replaces ValueReader.read without calling
        // it, so its "initial" fallback does not apply.
        final CssValue result = lookup().get(token.getText());
        if (result == null) {
          throw stringToken(token.getText());
        }

        return result;
      case 36:
        return ValueFactory.fromString(token.getText());

      default:
        throw shortToken(token.getType());
    }
  }
}
