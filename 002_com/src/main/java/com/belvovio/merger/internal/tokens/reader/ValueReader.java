/*
 * Resolves a token only as a keyword: type 12 gives inherit, and a type-35 identifier is
 * normalized and looked up in the subclass table from lookup(). Any other type throws through
 * shortToken.
 */
package com.belvovio.merger.internal.tokens.reader;

import com.belvovio.merger.internal.c.a.s.internal.collections.KeywordMap;
import com.belvovio.merger.internal.c.a.s.internal.context.ParseContext;
import com.belvovio.merger.internal.c.a.s.internal.parser.Token;
import com.belvovio.merger.internal.c.a.s.internal.values.CssValue;
import com.belvovio.merger.internal.c.a.s.internal.values.keywords.GlobalValues;
import com.belvovio.merger.internal.c.a.s.ms.System.TextUtils;

/**
 * Reader that accepts only known identifiers and rejects every other token.
 */
public abstract class ValueReader extends TokenConverter {

  @Override
  public CssValue read(Token token, ParseContext context) {
    switch (token.getType()) {
      case 12:
        return GlobalValues.inherit;
      case 35:
        String name = TextUtils.normalize(token.getText());
        CssValue result = lookup().get(name);
        if (result != null) {
          return result;
        } else if ("initial".equals(name)) {
          return GlobalValues.initial;
        }
        throw stringToken(token.getText());
      default:
        throw shortToken(token.getType());
    }
  }

  public abstract KeywordMap<CssValue> lookup();
}
