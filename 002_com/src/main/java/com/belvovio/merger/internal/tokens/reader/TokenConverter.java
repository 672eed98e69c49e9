/*
 * Root of the token readers: each subclass supplies a name, an id and a read that maps one token
 * and its parse context to a value. The protected helpers build the ParseException variants the
 * readers throw, without throwing them. padToFour expands a short list to four entries.
 */
package com.belvovio.merger.internal.tokens.reader;

import com.belvovio.merger.internal.c.a.s.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.s.internal.context.ParseContext;
import com.belvovio.merger.internal.c.a.s.internal.parser.ParseErrors;
import com.belvovio.merger.internal.c.a.s.internal.parser.ParseException;
import com.belvovio.merger.internal.c.a.s.internal.parser.Token;
import com.belvovio.merger.internal.c.a.s.internal.types.TypeUtils;
import com.belvovio.merger.internal.c.a.s.internal.values.CssValue;
import com.belvovio.merger.internal.c.a.s.ms.System.ArrayHelper;

/**
 * Base class for converters that turn tokens into values.
 */
public abstract class TokenConverter {
  public abstract String getName();

  public abstract int getId();

  public abstract CssValue read(Token token, ParseContext context);

  /**
   * Returns the exception instead of throwing it, so callers write throw stringToken(...) and the
   * compiler sees that branch end.
   */
  protected final ParseException stringToken(String str) {
    return ParseErrors.unknownValue(str);
  }

  protected final ParseException shortToken(short token) {
    return ParseErrors.unexpectedTokenType(token);
  }

  protected final ParseException tokenToString(Token token) {
    return ParseErrors.invalidValue(token.toString());
  }

  protected final ParseException wrapName(String str) {
    return ParseErrors.invalidValue(str);
  }

  protected final ParseException wrapKey(String str) {
    return ParseErrors.invalidInput(str);
  }

  /**
   * Fills a list of four values from one, two or three given values.
   */
  protected <T> IGenericList<T> padToFour(IGenericList<T> result, Class<T> elementClazz) {
    // Builds a new four-slot array of the element type, copies the items to its start, then fills
    // the empty slots from them. For example, [a] becomes [a, a, a, a], [a, b] becomes [a, b, a,
    // b], and [a, b, c] becomes [a, b, c, b]. With four items the copy is left as it is.
    T[] padded = (T[]) ArrayHelper.toJavaArray(ArrayHelper.createInstance(TypeUtils.typeOf(elementClazz), 4));

    // Copy
    result.copyToTArray(padded, 0);
    switch (result.size()) {
      case 1:
        padded[3] = padded[2] = padded[1] = result.get_Item(0);
        break;
      case 2:
        padded[2] = result.get_Item(0);
        padded[3] = result.get_Item(1);
        break;
      case 3:
        padded[3] = result.get_Item(1);
        break;
      default:
        break;
    }

    return ArrayHelper.asList(padded);
  }

  
}
