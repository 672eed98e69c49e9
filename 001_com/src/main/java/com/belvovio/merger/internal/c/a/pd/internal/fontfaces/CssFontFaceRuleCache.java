/*
 * Groups a document's CSS font-face rules by family name so that the faces declared for a family
 * can be looked up later. registerCssFontFaceRules clears the map and walks the font-face rules
 * that the CSS engine reports for a document style. For each rule it normalizes the weight, style
 * and stretch descriptors. Rules that share a family and all three descriptors are merged into one
 * CssRuleFontFace, and each rule's src list is appended to that face as another part. getFontFaces
 * only reads this map, so it reflects the most recent registration call, and before any call it
 * returns null for every name.
 */
package com.belvovio.merger.internal.c.a.pd.internal.fontfaces;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.InvalidUrlException;
import com.belvovio.merger.internal.c.a.pd.internal.html.Url;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMException;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants.CSSValue2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSPrimitiveValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValueList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSFontFaceRule;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.IDocumentStyle;
import com.belvovio.merger.internal.c.a.pd.internal.interop.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontFace;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.engine.CssEngine;
import com.belvovio.merger.internal.c.a.pd.internal.values.CssStringValue;
import com.belvovio.merger.internal.c.a.pd.internal.values.CssValueArray;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.sources.FontFaceSource;
import com.belvovio.merger.internal.c.a.pd.internal.sources.LocalFontFaceSource;
import com.belvovio.merger.internal.c.a.pd.internal.sources.UrlFontFaceSource;
import com.belvovio.merger.internal.c.a.pd.internal.helpers.FontStretchHelper;
import com.belvovio.merger.internal.c.a.pd.internal.helpers.FontStyleHelper;
import com.belvovio.merger.internal.c.a.pd.internal.helpers.FontWeightHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Converter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringComparers;

import java.util.Iterator;

/// <summary>
/// Регистрирует правила CSS font-face.
/// </summary>
@DocReference(value = "T:Aspose.Html.Rendering.Fonts.FontFaces.CssFontFaceRuleCache")
@ApiType
public class CssFontFaceRuleCache
{
    /**
     * Keys are family names compared ordinally, so case matters. Each list holds at most one face
     * per style, weight and stretch triple, because registration reuses a matching face instead of
     * adding a second one.
     */
    @Internal
    @Constant
    @DocReference(value = "F:Aspose.Html.Rendering.Fonts.FontFaces.CssFontFaceRuleCache.cssFontFaceRuleCache")
    private final Dictionary<String, List<CssRuleFontFace>> rulesByFamily = new Dictionary<String, List<CssRuleFontFace>>(StringComparers.getOrdinal());

    /// <summary>
    /// Создает кэш правил CSS font-face.
    /// </summary>
    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Fonts.FontFaces.CssFontFaceRuleCache.#ctor()")
    public CssFontFaceRuleCache()
    {
    }

    @Internal
    @DocReference(value = "M:Aspose.Html.Rendering.Fonts.FontFaces.CssFontFaceRuleCache.ComputeFontFamily(CSSValue)")
    private CSSValue computeFontFamily(CSSValue input_)
    {
        // The family descriptor is accepted only as a list holding exactly one value. For example,
        // a list of two family names yields null, and registration then skips the whole rule.
        CSSValueList values = TypeCast.cast(input_, CSSValueList.class);
        if (values != null && values.getLength() == 1)
        {
            return values.get_Item(0);
        }

        return null;
    }

    @Internal
    @DocReference(value = "M:Aspose.Html.Rendering.Fonts.FontFaces.CssFontFaceRuleCache.ComputeFontStretch(CSSValue)")
    private CSSValue computeFontStretch(CSSValue input_)
    {
        // A rule with no font-stretch descriptor is treated as normal, so it matches other rules
        // for the same family that also omit it.
        if (input_ == null)
        {
            return CSSValue2.normal;
        }

        return input_;
    }

    @Internal
    @DocReference(value = "M:Aspose.Html.Rendering.Fonts.FontFaces.CssFontFaceRuleCache.ComputeFontStyle(CSSValue)")
    private CSSValue computeFontStyle(CSSValue input_)
    {
        // A rule with no font-style descriptor defaults to normal, which keeps the style part of
        // the match key consistent across rules.
        if (input_ == null)
        {
            return CSSValue2.normal;
        }

        return input_;
    }

    @Internal
    @DocReference(value = "M:Aspose.Html.Rendering.Fonts.FontFaces.CssFontFaceRuleCache.ComputeFontWeight(CSSValue)")
    private CSSValue computeFontWeight(CSSValue input_)
    {
        // A missing weight, normal, and the relative keywords bolder and lighter all collapse to
        // 400. bold becomes 700, and any other value, such as 600, is passed through unchanged for
        // FontWeightHelper to convert.
        if ((input_ == null) ||
                CSSValue.op_Equality(input_, CSSValue2.normal) ||
                CSSValue.op_Equality(input_, CSSValue2.bolder) ||
                CSSValue.op_Equality(input_, CSSValue2.lighter))
        {
            return CSSValue2.number400;
        }

        if (CSSValue.op_Equality(input_, CSSValue2.bold))
        {
            return CSSValue2.number700;
        }

        return input_;
    }

    @Internal
    @DocReference(value = "M:Aspose.Html.Rendering.Fonts.FontFaces.CssFontFaceRuleCache.CreateSources(CSSValueList,ICSSFontFaceRule)")
    private List<FontFaceSource> createSources(CSSValueList value, ICSSFontFaceRule rule)
    {
        // Builds the source list in src order and keeps only local() and url() entries.
        List<FontFaceSource> sources = new List<FontFaceSource>();
        Iterator iterator = value.iterator();
        try
        {
            while (iterator.hasNext())
            {
                CSSValue item = (CSSValue) iterator.next();
                switch (item.getCSSValueType())
                {
                    case 1: // local()
                    {
                        // Only the CSS text of the first value in the local() array is used as the
                        // local face name.
                        CssValueArray array = (CssValueArray)item;
                        sources.addItem(new LocalFontFaceSource(array.getValues()[0].getCSSText()));
                        break;
                    }
                    case 2: // url()
                    {
                        CSSValueList urlValueList = (CSSValueList)item;

                        Url url;
                        try
                        {
                            // A relative URL is resolved against the style sheet's href. When the
                            // sheet has no href, it falls back to the base URI of the document
                            // that owns the sheet's node.
                            String  baseUrl = rule.getParentStyleSheet().getHref();
                            if (baseUrl == null)
                            {
                                baseUrl = rule.getParentStyleSheet().getOwnerNode().getOwnerDocument().getBaseURI();
                            }

                            url = new Url(((CssStringValue)urlValueList.get_Item(0)).getStringValue(), baseUrl);
                        }
                        catch (InvalidUrlException ex)
                        {
                            // A failure named TypeError drops only this source, so the remaining
                            // src entries are still registered. Any other error propagates out of
                            // registerCssFontFaceRules.
                            if (!"TypeError".equals(ex.getErrorName()))
                            {
                                throw ex;
                            }

                            continue;
                        }
                        catch (DOMException ex)
                        {
                            if (!"TypeError".equals(ex.getName()))
                            {
                                throw ex;
                            }

                            continue;
                        }

                        CSSValue[] params = null;
                        // A url entry with a second item passes that item's values as the source
                        // parameters. A lone url passes null.
                        if (urlValueList.getLength() == 2)
                        {
                            params = ((CssValueArray)urlValueList.get_Item(1)).getValues();
                        }

                        sources.addItem(new UrlFontFaceSource(url, params));
                        break;
                    }
                    default:
                        break;
                }
            }
        }
        finally
        {
            // The iterator is disposed even when a URL error escapes the loop.
            if (TypeCast.is(iterator, Disposable.class))
            {
                ((Disposable) iterator).dispose();
            }
        }

        return sources;
    }

    /// <summary>
    /// Возвращает список правил CSS font-face для указанного семейства шрифтов.
    /// </summary>
    /// <param name="fontFaceName">Имя семейства шрифтов.</param>
    /// <returns>Список правил CSS font-face для указанного семейства шрифтов.</returns>
    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Fonts.FontFaces.CssFontFaceRuleCache.GetFontFaces(string)")
    public final GenericList<FontFace> getFontFaces(String fontFaceName)
    {
        // The one-element array acts as the out slot that tryGetValue fills.
        List[] fontFacesRef = {null};
        boolean found = this.rulesByFamily.tryGetValue(fontFaceName, fontFacesRef);
        List<CssRuleFontFace> fontFaces = fontFacesRef[0];
        // An unregistered family gives null, not an empty list, so callers must test for null.
        if (!found)
        {
            return null;
        }

        // The identity converter only retypes each CssRuleFontFace as FontFace for the returned
        // list.
        return (fontFaces).convertAll(
                new Converter<CssRuleFontFace, FontFace>()
                {
                    @Override
                    public FontFace convert(CssRuleFontFace value)
                    {
                        return value;
                    }
                });
    }

    /// <summary>
    /// Регистрирует правила CSS font-face в указанном контексте просмотра.
    /// </summary>
    /// <param name="documentStyle">Ссылка на таблицу стилей документа.</param>
    /// <param name="context">Контекст просмотра, в который зарегистрированы правила CSS font-face.</param>
    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Fonts.FontFaces.CssFontFaceRuleCache.RegisterCssFontFaceRules(IDocumentStyle,BrowsingContext)")
    public final void registerCssFontFaceRules(IDocumentStyle documentStyle, BrowsingContext context)
    {
        // Clearing first means that each call replaces the earlier registrations instead of adding
        // to them.
        rulesByFamily.clear();
        CssEngine cssEngine = ((CssEngine)context.getCssEngine());
        Iterator iterator = cssEngine.getFontFaceRules(documentStyle).iterator();
        try
        {
            while (iterator.hasNext())
            {
                ICSSFontFaceRule fontFaceRule = (ICSSFontFaceRule) iterator.next();
                CSSStyleDeclaration style = (CSSStyleDeclaration)fontFaceRule.getStyle();

                // A rule that lacks a single family name, or lacks a src descriptor, contributes
                // nothing.
                CSSValue familyValue = computeFontFamily(style.getProperty(CssPropertyType.FontFamily));
                if (familyValue == null)
                {
                    continue;
                }

                String family = ((CSSPrimitiveValue)familyValue).getStringValue();

                CSSValue sourceValue = style.getProperty(CssPropertyType.Src);
                if (sourceValue == null)
                {
                    continue;
                }

                CSSValue weightValue = computeFontWeight(style.getProperty(CssPropertyType.FontWeight));
                int weight = FontWeightHelper.toWeight(weightValue);

                CSSValue styleValue = computeFontStyle(style.getProperty(CssPropertyType.FontStyle));
                byte modelFontStyle = FontStyleHelper.toStyle(styleValue);

                CSSValue stretchValue = computeFontStretch(style.getProperty(CssPropertyType.FontStretch));
                int stretch = FontStretchHelper.toStretch(stretchValue);

                CssRuleFontFace fontFace = null;
                List[] faceRulesRef = {null};
                // Looks for an existing face with the same style, weight and stretch. For example,
                // two rules for family "A" with weight bold and no style or stretch both resolve
                // to 700, normal, normal, so they share one face with two parts. A third rule with
                // weight 400 creates a second face.
                boolean found = rulesByFamily.tryGetValue(family, faceRulesRef);
                List<CssRuleFontFace> faceRules = faceRulesRef[0];
                if (found)
                {
                    Iterator faceIterator = faceRules.iterator();
                    try
                    {
                        while (faceIterator.hasNext())
                        {
                            CssRuleFontFace item = (CssRuleFontFace) faceIterator.next();
                            if ((item.getStyle() == modelFontStyle) &&
                                    (item.getWeight() == weight) &&
                                    (item.getStretch() == stretch))
                            {
                                fontFace = item;
                                break;
                            }
                        }
                    }
                    finally
                    {
                        if (TypeCast.is(faceIterator, Disposable.class))
                        {
                            ((Disposable) faceIterator).dispose();
                        }
                    }
                }
                else
                {
                    // The new list is stored in the map right away, so the face created below is
                    // reachable through it.
                    faceRules = new List<CssRuleFontFace>();
                    rulesByFamily.addItem(family, faceRules);
                }

                if (fontFace == null)
                {
                    fontFace = new CssRuleFontFace(stretch, modelFontStyle, weight, context);
                    faceRules.addItem(fontFace);
                }

                // Every accepted rule adds its sources as a new part of the face, even when a bad
                // URL left that source list empty.
                fontFace.addFacePart(createSources((CSSValueList)sourceValue, fontFaceRule), null);
            }
        }
        finally
        {
            if (TypeCast.is(iterator, Disposable.class))
            {
                ((Disposable) iterator).dispose();
            }
        }
    }
}
