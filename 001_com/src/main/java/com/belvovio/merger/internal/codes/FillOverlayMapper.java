/*
 * Copies a fill overlay's blend value and its fill between the model IFillOverlay and
 * FillOverlayProperties, in both directions. The fill part of each direction is handed to
 * FillFormatCopier.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.internal.delegates.ValueDelegate;
import com.belvovio.merger.internal.codes.internal.model.DataItem;
import com.belvovio.merger.internal.codes.internal.model.FillOverlayProperties;

class FillOverlayMapper {
    public static void copyToFillOverlay(IFillOverlay overlay, final FillOverlayProperties props, PresentationContext context) {
        // Null properties leave the overlay unchanged.
        if (props == null)
            return;

        overlay.setBlend(props.getBlend());
        FillFormatCopier.copyToFillFormat(overlay.getFillFormat(), props.getFillProperties(), context);
    }

    public static void copyFromFillOverlay(IFillOverlay overlay, ValueDelegate<FillOverlayProperties> propsDelegate,
                                           PptxExportContext exportContext) {
        // Returns before propsDelegate is invoked, so no properties object is requested for a null
        // overlay.
        if (overlay == null)
            return;

        final FillOverlayProperties props = propsDelegate.invoke();
        props.setBlend(overlay.getBlend());
        FillFormatCopier.copyFromFillFormat(overlay.getFillFormat(), new DataItem.FillSourceDelegate() {
            @Override
            public String getDelegateId() {
                // The id joins the identity hash of props with a fixed suffix, which ties it to
                // this properties instance.
                return System.identityHashCode(props) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_FillOverlayEffectElementData.AddFillProperties(System.String)";
            }

            @Override
            public DataItem getFillSource(String id) {
                return props.addFillProperties(id);
            }
        }, exportContext);
    }
}
