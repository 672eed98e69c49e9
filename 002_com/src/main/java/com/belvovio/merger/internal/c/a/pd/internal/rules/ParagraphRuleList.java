/*
 * A ClassStrategy fixed to ParagraphRule that declares no members of its own.
 */
package com.belvovio.merger.internal.c.a.pd.internal.rules;

import com.belvovio.merger.internal.c.a.pd.internal.decorator.ClassStrategy;

public class ParagraphRuleList extends ClassStrategy<ParagraphRule> {
}
