/*
 * Parses the value of the src descriptor into a list of sources by walking the lexical units from
 * left to right. A url opens a pending source list, which may take one format function and is
 * pushed into the result at the next comma or at the end of input. A local function is pushed into
 * the result at once and consumes its own trailing comma. Any unit out of place raises a CSS
 * exception, so a value is either fully built or rejected. The default is an empty list.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.CSSException;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValueList;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalue.CSSFunction;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalue.CSSString;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalue.CSSValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.BaseProperty;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.SrcProperty")
@ApiType
public class SrcProperty extends BaseProperty {
    /**
     * Function names are matched case-sensitively with equals, so only these exact lowercase
     * spellings reach the format and local branches.
     */
    private static final String Format = "format";
    private static final String Local = "local";

    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.SrcProperty.IsInheritedProperty")
    @Override
    public boolean isInheritedProperty() {
        return false;
    }

    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.SrcProperty.PropertyName")
    @Override
    public String getPropertyName() {
        return "src";
    }

    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.SrcProperty.PropertyType")
    @Override
    public CssPropertyType getPropertyType() {
        return CssPropertyType.Src;
    }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.SrcProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
    @Override
    public CSSValue createValue(LexicalUnit expr, CSSEngine engine) {
        // result collects finished sources, and curValue holds the url source that is still open
        // for a format function; curValue is null whenever no source is pending.
        CSSValueList result = new CSSValueList(true);
        CSSValueList curValue = null;
        // Example: url(a.woff) format('woff'), local(Foo Bar) runs as follows. The url sets
        // curValue to [a.woff], format makes it [a.woff, format(woff)], and the comma pushes it
        // and clears curValue. local pushes local(Foo Bar) directly, and at the end nothing is
        // pending, so result holds two entries. A null expr skips the loop and yields an empty
        // list.
        while (expr != null) {
            switch (expr.getLexicalUnitType()) {
                // comma separating two sources
                case 0:
                    // A comma is accepted only after a pending url source and before another unit,
                    // so a leading, doubled or trailing comma throws. Commas after local never
                    // arrive here because that branch consumes them.
                    if (curValue != null && expr.getNextLexicalUnit() != null)
                    {
                        result.add(curValue);
                        curValue = null;
                    }
                    else
                        throw CSSException.unexpectedLexicalUnit((expr.getLexicalUnitType()));

                    break;
                // url(...) starts a new source
                case 24:
                    // A second url before a comma would overwrite the pending source, so it is
                    // rejected.
                    if (curValue != null)
                        throw CSSException.unexpectedLexicalUnit((expr.getLexicalUnitType()));

                    curValue = new CSSValueList();
                    // The url text is stored as a plain string at index 0 of the source list.
                    curValue.add(new CSSString(expr.getStringValue()));
                    break;
                // format(...) or local(...)
                case 41:
                    String funcName = expr.getFunctionName();
                    if (Format.equals(funcName))
                    {
                        // Length 1 means the source holds only its url, so format is accepted at
                        // most once per url, and never at the start or after local.
                        if (curValue != null && curValue.getLength() == 1)
                        {
                            LexicalUnit param = expr.getParameters();
                            if (param == null)
                            {
                                throw unexpectedValue(expr);
                            }
                            // Collects the format arguments; each one must be a string, and a
                            // single comma may follow each.
                            List<CSSValue> params = new List<CSSValue>();
                            while (param != null)
                            {
                                switch (param.getLexicalUnitType())
                                {
                                    case 36:
                                        if (param.getNextLexicalUnit() == null)
                                        {
                                            params.addItem(CSSValueFactory.createString(param.getStringValue()));
                                        }
                                        else if (param.getNextLexicalUnit().getLexicalUnitType() == 0)
                                        {
                                            params.addItem(CSSValueFactory.createString(param.getStringValue()));
                                            // Stepping onto the comma here, and again at the end
                                            // of the loop, skips the separator so that the next
                                            // pass sees the next string.
                                            param = param.getNextLexicalUnit();
                                        }
                                        else
                                        {
                                            throw CSSException.unexpectedLexicalUnit((param.getNextLexicalUnit().getLexicalUnitType()));
                                        }

                                        break;
                                    default:
                                        throw CSSException.unexpectedLexicalUnit((param.getLexicalUnitType()));
                                }

                                param = param.getNextLexicalUnit();
                            }

                            // The source becomes [url string, format function holding the
                            // collected strings].
                            curValue.add(new CSSFunction(funcName, (CSSValue[]) params.toArray(new CSSValue[0])));
                        }
                        else
                            throw CSSException.unexpectedLexicalUnit((expr.getLexicalUnitType()));
                    }
                    else if (Local.equals(funcName))
                    {
                        // local may not follow a pending url, because a url source must first be
                        // closed by a comma.
                        if (curValue != null)
                            throw CSSException.unexpectedLexicalUnit((expr.getLexicalUnitType()));

                        LexicalUnit param = expr.getParameters();
                        if (param == null)
                        {
                            throw unexpectedValue(expr);
                        }
                        // Builds the font name. local(Foo Bar) and local('Foo Bar') both give "Foo
                        // Bar". Identifiers placed after a string are appended with spaces, but a
                        // string placed after any text throws.
                        TextBuilder sb = new TextBuilder();
                        while (param != null)
                        {
                            switch (param.getLexicalUnitType())
                            {
                                // identifiers are joined with single spaces
                                case 35:
                                    if (sb.length() != 0)
                                    {
                                        sb.append(' ');
                                    }
                                    sb.append(param.getStringValue());
                                    break;
                                // a quoted name must stand alone
                                case 36:
                                    if (sb.length() != 0)
                                    {
                                        throw CSSException.unexpectedLexicalUnit((expr.getLexicalUnitType()));
                                    }
                                    sb.append(param.getStringValue());
                                    break;
                                default:
                                    throw CSSException.unexpectedLexicalUnit((expr.getLexicalUnitType()));
                            }

                            param = param.getNextLexicalUnit();
                        }

                        // local goes straight into result rather than into curValue, so it closes
                        // its own source; it must come last or be followed by a comma.
                        if (expr.getNextLexicalUnit() == null)
                        {
                            result.add(new CSSFunction(funcName, CSSValueFactory.createString(sb.toString())));
                        }
                        else if (expr.getNextLexicalUnit().getLexicalUnitType() == 0)
                        {
                            result.add(new CSSFunction(funcName, CSSValueFactory.createString(sb.toString())));
                            // Stepping onto the comma here lets the outer loop's advance move past
                            // it, so the outer comma case never sees it.
                            expr = expr.getNextLexicalUnit();
                        }
                        else
                        {
                            throw CSSException.unexpectedLexicalUnit((expr.getNextLexicalUnit().getLexicalUnitType()));
                        }
                    }
                    else
                        throw unexpectedValue(expr);

                    break;
                default:
                    throw CSSException.unexpectedLexicalUnit((expr.getLexicalUnitType()));
            }
            // Each branch leaves expr on the last unit it used, so this single step moves to the
            // next unconsumed unit.
            expr = expr.getNextLexicalUnit();
        }
        // A url source at the end has no closing comma, so it is flushed here.
        if (curValue != null)
            result.add(curValue);
        return result;
    }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.SrcProperty.GetDefaultValue()")
    @Override
    public CSSValue getDefaultValue() {
        // A new empty list is built on each call, with the same constructor argument that
        // createValue uses, so callers never share one instance.
        return new CSSValueList(true);
    }
}
