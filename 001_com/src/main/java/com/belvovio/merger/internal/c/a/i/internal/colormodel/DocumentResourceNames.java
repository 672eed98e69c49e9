/*
 * Supplies the named-key variant of the ResourceNames paths and keys used to navigate text engine
 * data. Txt2Resource.resolveVersion picks it when the top-level dictionary has a
 * "DocumentResources" key. Paths are dot-separated key chains, and a bracketed number such as [0]
 * selects a list element. Feature names come from the StyleFeatures and ParagraphFeatures enum
 * constants. The default sheet and color data come from the resources whose names end in "Full".
 */
package com.belvovio.merger.internal.c.a.i.internal.colormodel;

import com.belvovio.merger.internal.thirdparty.graphics.imaging.system.EnumExtensions;

public class DocumentResourceNames implements ResourceNames
{
    @Override
    public final String getDocumentResourcesPath()
    {
            return "DocumentResources";
    }

    @Override
    public final String getTextObjectsPath()
    {
            return "DocumentObjects.TextObjects";
    }

    @Override
    public final String getFrameResourcePath()
    {
            // Txt2Resource.replaceTextEntry writes the entry index at this path inside each new
            // text object.
            return "View.Frames[0].Resource";
    }

    @Override
    public final String getTextFrameResourcesPath()
    {
            // Txt2Resource.addTextEntry appends each new frame to the list at this path.
            return "DocumentResources.TextFrameSet.Resources";
    }

    @Override
    public final String getResourceKey()
    {
            return "Resource";
    }

    @Override
    public final String getBezierPointsPath()
    {
            return "Bezier.Points";
    }

    @Override
    public final String getFrameMatrixPath()
    {
            return "Data.FrameMatrix";
    }

    @Override
    public final String getModelTextPath()
    {
            return "Model.Text";
    }

    @Override
    public final String getStyleRunArrayPath()
    {
            // replaceTextEntry walks every run in this list and sets the font size and color in
            // each run's features.
            return "Model.StyleRun.RunArray";
    }

    @Override
    public final String getStyleRunLengthKey()
    {
            return "Length";
    }

    @Override
    public final String getStyleSheetFeaturesPath()
    {
            // Resolved inside each style run rather than from the document root.
            return "RunData.StyleSheet.Features";
    }

    @Override
    public final String getParagraphRunArrayPath()
    {
            return "Model.ParagraphRun.RunArray";
    }

    @Override
    public final String getParagraphRunLengthKey()
    {
            return "Length";
    }

    @Override
    public final String getStyleFeaturesKey()
    {
            return "Features";
    }

    @Override
    public final String getParagraphFeaturesKey()
    {
            return "Features";
    }

    @Override
    public final String getParagraphSheetPath()
    {
            // All three paragraph sheet paths resolve to the same string in this variant.
            return "RunData.ParagraphSheet";
    }

    @Override
    public final String getParagraphSheetFeaturesPath()
    {
            return "RunData.ParagraphSheet";
    }

    @Override
    public final String getParagraphSheetDataPath()
    {
            return "RunData.ParagraphSheet";
    }

    @Override
    public final String getRunDataPath()
    {
            return "RunData";
    }

    @Override
    public final String getColorKey()
    {
            return "Color";
    }

    @Override
    public final String getValuesKey()
    {
            return "Values";
    }

    @Override
    public final String getOriginalNormalStyleFeaturesPath()
    {
            return "DocumentObjects.OriginalNormalStyleFeatures";
    }

    @Override
    public final String getOriginalNormalParagraphFeaturesPath()
    {
            return "DocumentObjects.OriginalNormalParagraphFeatures";
    }

    @Override
    public final String getStyleFeatureName(int feature)
    {
            return EnumExtensions.toString(StyleFeatures.class, feature);
    }

    @Override
    public final String getParagraphFeatureName(int feature)
    {
            // replaceTextEntry calls this with 1 for the font size key and with 53 for the first
            // segment of the color path, so the ParagraphFeatures constant names decide those
            // keys.
            return EnumExtensions.toString(ParagraphFeatures.class, feature);
    }

    @Override
    public final byte[] getDefaultStyleSheetData()
    {
            // These "Full" resource names pair with the "Compressed" ones that LegacyResourceNames
            // loads for the same three defaults.
            return com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.resources.ResourceProvider.getBytes("DefaultStyleSheetDataFull");
    }

    @Override
    public final byte[] getDefaultParagraphSheetData()
    {
            return com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.resources.ResourceProvider.getBytes("DefaultParagraphSheetDataFull");
    }

    @Override
    public final byte[] getDefaultColorData()
    {
            return com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.resources.ResourceProvider.getBytes("DefaultColorDataFull");
    }
}
