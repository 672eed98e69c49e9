/*
 * Collects CSS font-face rules during a rule traversal. The font-face overload of visitRule
 * appends each rule to a list created in the constructor, and the style-rule overload does
 * nothing. After a walk, getVisitedRules returns exactly the font-face rules in visit order.
 */
package com.belvovio.merger.internal.c.a.pd.internal.fontfaces;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSFontFaceRule;
import com.belvovio.merger.internal.c.a.pd.internal.engine.CssRuleVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CssStyleRule;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List;

/// <summary>
/// Представляет визитер правил CSS font-face.
/// </summary>
@DocReference(value = "T:Aspose.Html.Rendering.Fonts.FontFaces.CssFontFaceRuleVisitor")
@ApiType
public class CssFontFaceRuleVisitor implements CssRuleVisitor
{
    /**
     * Set once by the constructor. The setter is private, so the list reference is not replaced,
     * but the getter hands out the live list itself.
     */
    private List<ICSSFontFaceRule> privateVisitedRules;
    @PropertyMarker
    @ApiType
    @DocReference(value = "P:Aspose.Html.Rendering.Fonts.FontFaces.CssFontFaceRuleVisitor.VisitedRules")
    public final List<ICSSFontFaceRule> getVisitedRules()
    {
        return privateVisitedRules;
    }
    @PropertyMarker
    @ApiType
    @DocReference(value = "P:Aspose.Html.Rendering.Fonts.FontFaces.CssFontFaceRuleVisitor.VisitedRules")
    private void setVisitedRules(List<ICSSFontFaceRule> value)
    {
        privateVisitedRules = value;
    }

    /// <summary>
    /// Создает экземпляр <see cref="CssFontFaceRuleVisitor"/>.
    /// </summary>
    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Fonts.FontFaces.CssFontFaceRuleVisitor.#ctor()")
    public CssFontFaceRuleVisitor()
    {
        setVisitedRules(new List<ICSSFontFaceRule>());
    }

    /**
     * Style rules are ignored so that only font-face rules are gathered.
     */
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Fonts.FontFaces.CssFontFaceRuleVisitor.VisitRule(CSSStyleRule)")
    public final void visitRule(CssStyleRule rule)
    {
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Fonts.FontFaces.CssFontFaceRuleVisitor.VisitRule(ICSSFontFaceRule)")
    public final void visitRule(ICSSFontFaceRule rule)
    {
        // Nothing checks for duplicates, so a rule visited twice is listed twice.
        getVisitedRules().addItem(rule);
    }

}
