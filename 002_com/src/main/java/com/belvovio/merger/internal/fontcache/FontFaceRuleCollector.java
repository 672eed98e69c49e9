/*
 * Visitor that, during a style-sheet walk, appends each font-face rule handed to it to a list
 * created in the constructor. Callers read that list through getRules once the walk has finished.
 */
package com.belvovio.merger.internal.fontcache;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSFontFaceRule;
import com.belvovio.merger.internal.c.a.pd.internal.cssom.CssRuleVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;

public class FontFaceRuleCollector extends CssRuleVisitor {
    private GenericList<ICSSFontFaceRule> rules;

    public FontFaceRuleCollector() {
        this.setRules(new GenericList<ICSSFontFaceRule>());
    }

    public GenericList<ICSSFontFaceRule> getRules() {
        return this.rules;
    }

    private void setRules(GenericList<ICSSFontFaceRule> value) {
        this.rules = value;
    }

    @Override
    public void visitFontFaceRule(ICSSFontFaceRule rule) {
        // Duplicates are kept, so a rule visited twice appears twice.
        this.getRules().addItem(rule);
    }
}
