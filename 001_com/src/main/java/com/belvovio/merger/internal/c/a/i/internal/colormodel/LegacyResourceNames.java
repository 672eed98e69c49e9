/*
 * Supplies the numeric-key variant of ResourceNames, in which every path segment is a number
 * instead of a name. Txt2Resource.resolveVersion picks it when the top-level dictionary has a "1"
 * key, and it checks for that key before the named form. The text objects and model text paths,
 * "1.1" and "0.0", are the same ones Txt2Resource probes and hard-codes for this layout. Feature
 * names are produced by DxfCodes.toText from the feature number rather than from an enum. Defaults
 * come from the resources whose names end in "Compressed".
 */
package com.belvovio.merger.internal.c.a.i.internal.colormodel;

import com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.lang.DxfCodes;

public class LegacyResourceNames implements ResourceNames
{
        @Override
        public final String getDocumentResourcesPath()
        {
                return "1";
        }

        @Override
        public final String getTextObjectsPath()
        {
                return "1.1";
        }

        @Override
        public final String getFrameResourcePath()
        {
                // Indexed path: [0] takes the first list element before the final key, in the same
                // shape as the named variant's frame path.
                return "1.0[0].0";
        }

        @Override
        public final String getTextFrameResourcesPath()
        {
                // addTextEntry appends new frames to the list at this path.
                return "0.8.0";
        }

        @Override
        public final String getResourceKey()
        {
                return "0";
        }

        @Override
        public final String getBezierPointsPath()
        {
                return "1.0";
        }

        @Override
        public final String getFrameMatrixPath()
        {
                return "2.2";
        }

        @Override
        public final String getModelTextPath()
        {
                return "0.0";
        }

        @Override
        public final String getStyleRunArrayPath()
        {
                return "0.6.0";
        }

        @Override
        public final String getStyleSheetFeaturesPath()
        {
                return "0.0.6";
        }

        @Override
        public final String getParagraphFeaturesKey()
        {
                // Paragraph features use key "32", while the style features key is "0".
                return "32";
        }

        @Override
        public final String getParagraphSheetPath()
        {
                // Same string as getModelTextPath and getRunDataPath in this variant.
                return "0.0";
        }

        @Override
        public final String getParagraphSheetFeaturesPath()
        {
                // getParagraphSheetDataPath returns this same path.
                return "0.0.5";
        }

        @Override
        public final String getParagraphRunLengthKey()
        {
                return "1";
        }

        @Override
        public final String getStyleRunLengthKey()
        {
                return "1";
        }

        @Override
        public final String getParagraphRunArrayPath()
        {
                return "0.5.0";
        }

        @Override
        public final String getStyleFeaturesKey()
        {
                return "0";
        }

        @Override
        public final String getParagraphSheetDataPath()
        {
                return "0.0.5";
        }

        @Override
        public final String getRunDataPath()
        {
                return "0.0";
        }

        @Override
        public final String getColorKey()
        {
                return "0";
        }

        @Override
        public final String getValuesKey()
        {
                return "1";
        }

        @Override
        public final String getOriginalNormalStyleFeaturesPath()
        {
                return "1.2";
        }

        @Override
        public final String getOriginalNormalParagraphFeaturesPath()
        {
                return "1.3";
        }

        @Override
        public final String getStyleFeatureName(int feature)
        {
                // Style and paragraph feature numbers go through one shared mapping here, so the
                // 53 in replaceTextEntry's color path is converted the same way for either kind.
                return DxfCodes.toText(feature);
        }

        @Override
        public final String getParagraphFeatureName(int feature)
        {
                return DxfCodes.toText(feature);
        }

        @Override
        public final byte[] getDefaultStyleSheetData()
        {
                return com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.resources.ResourceProvider.getBytes("DefaultStyleSheetDataCompressed");
        }

        @Override
        public final byte[] getDefaultParagraphSheetData()
        {
                return com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.resources.ResourceProvider.getBytes("DefaultParagraphSheetDataCompressed");
        }

        @Override
        public final byte[] getDefaultColorData()
        {
                return com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.resources.ResourceProvider.getBytes("DefaultColorDataCompressed");
        }
}
