/*
 * Holds an SVG color-profile rule as a CSS rule with three plain properties: a profile name, an
 * integer rendering intent and a source string. The constructor hands the parent style sheet,
 * parent rule and rule type to CSSRuleBase, and the properties are then set one by one through
 * their setters. Those setters store values without checks or change notification. getPlatformType
 * reports this class's own type descriptor.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgdatatypes;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSRule;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSStyleSheet;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.ISVGRenderingIntent;
import com.belvovio.merger.internal.c.a.pd.internal.types.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.SystemType;

@DOMNameAttribute(name = "SVGColorProfileRule")
@DOMObjectAttribute
@DocReference(value = "T:Aspose.Html.Dom.Svg.DataTypes.SeemsDeprecated.SVGColorProfileRule")
public class SVGColorProfileRule extends CSSRuleBase implements ISVGRenderingIntent {
    /**
     * All three fields start null or 0 after construction, since the constructor does not take
     * them.
     */
    private String name;
    private int renderingIntent;
    private String src;

    @DocReference(value = "P:Aspose.Html.Dom.Svg.DataTypes.SeemsDeprecated.SVGColorProfileRule.Name")
    @PropertyMarker()
    @DOMNameAttribute(name = "name")
    @Exported
    public final String getName() {
        return name;
    }

    /**
     * Any string, null included, is stored without checks.
     */
    @DocReference(value = "P:Aspose.Html.Dom.Svg.DataTypes.SeemsDeprecated.SVGColorProfileRule.Name")
    @PropertyMarker()
    @DOMNameAttribute(name = "name")
    @Exported
    public final void setName(String name) {
        this.name = name;
    }

    @DocReference(value = "P:Aspose.Html.Dom.Svg.DataTypes.SeemsDeprecated.SVGColorProfileRule.RenderingIntent")
    @Exported
    @PropertyMarker()
    @DOMNameAttribute(name = "renderingIntent")
    public final int getRenderingIntent() {
        return renderingIntent;
    }

    /**
     * Accepts any int without a range check; before the first call the value is 0.
     */
    @DocReference(value = "P:Aspose.Html.Dom.Svg.DataTypes.SeemsDeprecated.SVGColorProfileRule.RenderingIntent")
    @Exported
    @PropertyMarker()
    @DOMNameAttribute(name = "renderingIntent")
    public final void setRenderingIntent(int renderingIntent) {
        this.renderingIntent = renderingIntent;
    }

    @DocReference(value = "P:Aspose.Html.Dom.Svg.DataTypes.SeemsDeprecated.SVGColorProfileRule.Src")
    @Exported
    @PropertyMarker()
    @DOMNameAttribute(name = "src")
    public final String getSrc() {
        return src;
    }

    /**
     * Stores the source string exactly as given, null included; it is not resolved or loaded here.
     */
    @DocReference(value = "P:Aspose.Html.Dom.Svg.DataTypes.SeemsDeprecated.SVGColorProfileRule.Src")
    @Exported
    @PropertyMarker()
    @DOMNameAttribute(name = "src")
    public final void setSrc(String src) {
        this.src = src;
    }

    @ApiType()
    @DocReference(value = "M:Aspose.Html.Dom.Svg.DataTypes.SeemsDeprecated.SVGColorProfileRule.#ctor(ICSSStyleSheet,ICSSRule,short)")
    public SVGColorProfileRule(ICSSStyleSheet parentStyleSheet, ICSSRule parentRule, short type) {
        // Arguments are passed on unchanged; any validation belongs to CSSRuleBase.
        super(parentStyleSheet, parentRule, type);
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Svg.DataTypes.SeemsDeprecated.SVGColorProfileRule.GetPlatformType()")
    public SystemType getPlatformType() {
        // Uses the class literal rather than the runtime class, so a subclass instance would still
        // report SVGColorProfileRule.
        return TypeCast.typeOf(SVGColorProfileRule.class);
    }
}
