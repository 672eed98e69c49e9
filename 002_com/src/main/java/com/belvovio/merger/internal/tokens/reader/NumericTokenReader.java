/*
 * Turns numeric tokens into primitive values and raises an unexpected-token-type error for any
 * other type. Type 13 becomes a NumberValue from getNumber(), and types 14 through 23 become a
 * DimensionValue from getDimension(), each tagged with a fixed short code. PrimitiveAwareReader
 * reaches this method through super.read as its fallback.
 */
package com.belvovio.merger.internal.tokens.reader;

import com.belvovio.merger.internal.c.a.s.internal.context.ParseContext;
import com.belvovio.merger.internal.c.a.s.internal.parser.ParseErrors;
import com.belvovio.merger.internal.c.a.s.internal.parser.Token;
import com.belvovio.merger.internal.c.a.s.internal.primitives.DimensionValue;
import com.belvovio.merger.internal.c.a.s.internal.primitives.NumberValue;
import com.belvovio.merger.internal.c.a.s.internal.values.CssValue;

/**
 * Reader that can only read numbers.
 */
public abstract class NumericTokenReader extends TokenConverter {

  @Override
  public CssValue read(Token token, ParseContext context) {
    switch (token.getType()) {
      // Numbers
      case 13:
        return new NumberValue(token.getNumber(), (short) 1);
      case 14:
        return new DimensionValue(token.getDimension(), (short) 1);
      // The codes do not follow the token order: type 18 maps to 8, type 19 to 6 and type 23 to 2.
      // Each mapping therefore has to be changed on its own line.
      case 15:
        return new DimensionValue(token.getDimension(), (short) 3);
      case 16:
        return new DimensionValue(token.getDimension(), (short) 4);
      case 17:
        return new DimensionValue(token.getDimension(), (short) 5);
      case 18:
        return new DimensionValue(token.getDimension(), (short) 8);
      case 19:
        return new DimensionValue(token.getDimension(), (short) 6);
      case 20:
        return new DimensionValue(token.getDimension(), (short) 7);
      case 21:
        return new DimensionValue(token.getDimension(), (short) 9);
      case 22:
        return new DimensionValue(token.getDimension(), (short) 10);
      case 23:
        return new DimensionValue(token.getDimension(), (short) 2);

      default:
        throw ParseErrors.unexpectedTokenType(token.getType());
    }
  }
}
