/*
 * Maps one token to a value: type 12 yields the shared inherit value, types 24 and 36 become a
 * StringValue of the token text, and a type-35 identifier is normalized and looked up in the table
 * from lookup(). Type 41 goes to the subclass through readReference, and any other type raises an
 * unexpected-token-type error.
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
 * Reader that accepts known identifiers and string-like tokens, and leaves
 * tokens of type 41 to the subclass.
 */
public abstract class ExtendedValueReader extends ValueReader {

  /**
   * Called only for type-41 tokens, with the parse context passed through unchanged.
   */
  abstract protected CssValue readReference(Token token, ParseContext context);

  @Override
  public CssValue read(Token token, ParseContext context) {
    switch (token.getType()) {
      case 12:
        return GlobalValues.inherit;

      case 24:
      case 36:
        return new StringValue(token.getText());

      case 35:
        final CssValue result = lookup().get(TextUtils.normalize(token.getText()));
        if (result == null) {
          throw stringToken(token.getText());
        }

        return result;

      case 41:
        return readReference(token, context);

      default:
        throw ParseErrors.unexpectedTokenType(token.getType());
    }
  }

}
