/*
 * Describes a brush that is identified by a URL string, for the SVG saving code, and implements
 * BrushDescriptor with a fixed brush type.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.saving;

import com.belvovio.merger.internal.c.a.pd.internal.drawing.BrushDescriptor;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.PropertyMarker;

@ApiType
@DocReference(member = "T:Aspose.Html.Dom.Svg.Saving.DrUrlBrush")
public class UrlBrush implements BrushDescriptor {

    private String url;

    /**
     * Returns the constant 6 for every instance, whatever the url.
     */
    @Override
    @PropertyMarker
    @Exported
    @DocReference(member = "P:Aspose.Html.Dom.Svg.Saving.DrUrlBrush.BrushType")
    public final int getBrushType() {
        return 6;
    }

    @PropertyMarker
    @Exported
    @DocReference(member = "P:Aspose.Html.Dom.Svg.Saving.DrUrlBrush.Url")
    public final String getUrl() {
        return url;
    }

    /**
     * Private, so url is set only by the constructor and stays fixed afterwards.
     */
    @PropertyMarker
    @Exported
    @DocReference(member = "P:Aspose.Html.Dom.Svg.Saving.DrUrlBrush.Url")
    private void setUrl(String value) {
        url = value;
    }

    @Exported
    @DocReference(member = "M:Aspose.Html.Dom.Svg.Saving.DrUrlBrush.#ctor(string)")
    public UrlBrush(String url) {
        this.setUrl(url);
    }
}
