/*
 * Extracts the leading punctuated first character of a text node into the content sink, and
 * otherwise matches only inside a before or after pseudo context.
 */
package com.belvovio.merger.internal.c.a.pd.internal.selectors;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Text;
import com.belvovio.merger.internal.c.a.pd.internal.layout.NodeBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.regex.RegexMatchResult;
import com.belvovio.merger.internal.c.a.pd.internal.regex.RegexPattern;
import com.belvovio.merger.internal.c.a.pd.internal.selection.Selector;

public class PunctuationPseudoSelector extends Selector {
    /**
     * Anchored at the start: optional whitespace, any run of Unicode open, close, initial-quote,
     * final-quote or other punctuation, exactly one character outside the bracketed class, which
     * excludes whitespace and those categories, then any trailing punctuation.
     */
    private static final RegexPattern PUNCTUATION_PATTERN = new RegexPattern(
            "^\\s*(\\p{Pe}|\\p{Pf}|\\p{Pi}|\\p{Po}|\\p{Ps})*[^(\\p{Pe}|\\p{Pf}|\\p{Pi}|\\p{Po}|\\p{Ps}|\\s)]{1}(\\p{Pe}|\\p{Pf}|\\p{Pi}|\\p{Po}|\\p{Ps})*",
            0);

    private static String extractLeadingPunctuation(String input) {
        RegexMatchResult match = PUNCTUATION_PATTERN.match(input);

        if (match.hasMatch()) {
            return match.value();
        }

        return StringFormatter.EMPTY;
    }

    @Override
    public boolean matches(NodeBuilder context) {
        // For input "(a) b" the pattern yields "(a)", which becomes the sink's text while the
        // method still returns false; when nothing is extracted, the pseudo name decides instead.
        String punctuation = extractLeadingPunctuation(((Text) context.getNode()).getTextContent());
        if (!StringFormatter.isNullOrEmpty(punctuation)) {
            context.getContentSink().setText(punctuation);
        } else if ("before".equals(context.getPseudoContext().getPseudoName())
                || "after".equals(context.getPseudoContext().getPseudoName())) {
            return true;
        }

        return false;
    }
}
