/*
 * Puts identifier handling in front of the numeric reading. Type 12 gives inherit, and type 35 is
 * normalized and looked up in keywords(). Every other type goes to the numeric superclass read.
 */
package com.belvovio.merger.internal.tokens.reader;

import com.belvovio.merger.internal.c.a.s.internal.collections.KeywordMap;
import com.belvovio.merger.internal.c.a.s.internal.context.ParseContext;
import com.belvovio.merger.internal.c.a.s.internal.parser.Token;
import com.belvovio.merger.internal.c.a.s.internal.values.CssValue;
import com.belvovio.merger.internal.c.a.s.internal.values.keywords.GlobalValues;
import com.belvovio.merger.internal.c.a.s.ms.System.TextUtils;

public abstract class PrimitiveAwareReader extends NumericTokenReader {

  public abstract KeywordMap<CssValue> keywords();

  @Override
  public CssValue read(Token token, ParseContext context) {
    switch (token.getType()) {
      case 12:
        return GlobalValues.inherit;
      case 35:
        String name = TextUtils.normalize(token.getText());

        CssValue result = keywords().get(name);
        if (result != null) {
          return result;
        } else if ("initial".equals(name)) {
          return (GlobalValues.initial);
        }

        throw stringToken(token.getText());
      default:
        return super.read(token, context);
    }
  }

}
