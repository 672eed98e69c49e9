/*
 * Represents an ICC color as a profile name plus a list of numeric components. The profile can be
 * replaced only while the object is not read-only, and each replacement fires a change
 * notification. The component list is fixed by reference at construction and handed out directly,
 * so callers change it in place. deepClone copies the profile and deep-clones the list, so the
 * copy shares no list with the original.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgdatatypes;

import com.belvovio.merger.internal.c.a.pd.internal.html.ExceptionHelper;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGNumberList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGValueType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;

@DOMNameAttribute(name = "SVGICCColor")
@DOMObjectAttribute
@DocReference(value = "T:Aspose.Html.Dom.Svg.DataTypes.SeemsDeprecated.SVGICCColor")
public class SVGICCColor extends SVGValueType
{
    @Internal2
    @DocReference(value = "F:Aspose.Html.Dom.Svg.DataTypes.SeemsDeprecated.SVGICCColor.colorProfile")
    private String colorProfile;

    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Dom.Svg.DataTypes.SeemsDeprecated.SVGICCColor.colors")
    private final SVGNumberList colors;

    @Exported
    @PropertyMarker()
    @DOMNameAttribute(name = "colorProfile")
    @DocReference(value = "P:Aspose.Html.Dom.Svg.DataTypes.SeemsDeprecated.SVGICCColor.ColorProfile")
    public final String getColorProfile()
    {
        return this.colorProfile;
    }

    @Exported
    @PropertyMarker()
    @DOMNameAttribute(name = "colorProfile")
    @DocReference(value = "P:Aspose.Html.Dom.Svg.DataTypes.SeemsDeprecated.SVGICCColor.ColorProfile")
    public final void setColorProfile(String value)
    {
        // The check comes before the assignment so that, when the helper throws, the stored
        // profile stays as it was.
        if (this.isReadOnly())
        {
            ExceptionHelper.throwNoModificationAllowedError();
        }
        this.colorProfile = value;
        // Notification follows the assignment so listeners read the new value.
        DOMObject.ChangeNotifier.propertyChanged(this, "Matrix");
    }

    @Exported
    @PropertyMarker()
    @DOMNameAttribute(name = "colors")
    @DocReference(value = "P:Aspose.Html.Dom.Svg.DataTypes.SeemsDeprecated.SVGICCColor.Colors")
    public final SVGNumberList getColors()
    {
        return this.colors;
    }

    @ApiType
    @DocReference(value = "M:Aspose.Html.Dom.Svg.DataTypes.SeemsDeprecated.SVGICCColor.#ctor(string,SVGNumberList)")
    public SVGICCColor(String colorProfile, SVGNumberList colors)
    {
        this.colorProfile = colorProfile;
        // Both arguments are stored without copying, so the caller's list is shared with this
        // object. A null list makes deepClone fail with a NullPointerException.
        this.colors = colors;
    }

    @Override
    @ApiType
    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Dom.Svg.DataTypes.SeemsDeprecated.SVGICCColor.Clone()")
    public Object deepClone()
    {
        // The profile String is immutable, so sharing it is enough; only the list needs a deep
        // copy for the clone to be independent.
        return new SVGICCColor(this.colorProfile, (SVGNumberList) this.colors.deepClone());
    }
}
