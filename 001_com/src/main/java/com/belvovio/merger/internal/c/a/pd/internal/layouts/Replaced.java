/*
 * Sizes replaced content, here images and list-marker images, from natural dimensions, an aspect
 * ratio and fallback defaults. constraintImageSizing fits a natural size to a ratio in either
 * contain or cover form. defaultImageSizing chooses among target sizes, the ratio, natural sizes
 * and defaults, and delegates to the contain form when no natural size is known. imageMarkerLayout
 * gathers an ImageBox's metrics, uses the style's intrinsic width as both default sizes, and
 * writes the chosen width and height back to the box.
 */
package com.belvovio.merger.internal.c.a.pd.internal.layouts;

import com.belvovio.merger.internal.c.a.pd.internal.boxes.Box2;
import com.belvovio.merger.internal.c.a.pd.internal.boxes.ImageBox;
import com.belvovio.merger.internal.c.a.pd.internal.boxes.ImageMetrics;
import com.belvovio.merger.internal.c.a.pd.internal.layout.LayoutUnit;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.common.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.common.KeyValuePair2;
import com.belvovio.merger.internal.c.a.pd.internal.common.Nullable2;
import com.belvovio.merger.internal.c.a.pd.internal.common.Static;

@DocReference(id = "T:Aspose.Web.Sandbox.Rendering.Layouts.Replaced")
@ApiType
public class Replaced {
    /**
     * Shared default height; Percentages uses the same 112.5 for an iframe with no usable height.
     */
    @Exported
    @Constant
    @Static
    @DocReference(id = "F:Aspose.Web.Sandbox.Rendering.Layouts.Replaced.DEFAULTHEIGHT")
    public static final LayoutUnit defaultHeight = LayoutUnit.of(112.5F).copy();
    
    /**
     * Shared default width, twice defaultHeight.
     */
    @Exported
    @Constant
    @Static
    @DocReference(id = "F:Aspose.Web.Sandbox.Rendering.Layouts.Replaced.DEFAULTWIDTH")
    public static final LayoutUnit defaultWidth = LayoutUnit.of(225.0F).copy();
    
    /**
     * An AUTO ratio leaves the natural size as given. Otherwise the width is compared with height
     * times ratio. For contain, a wider image keeps its height and takes height times ratio as its
     * width; any other image keeps its width and takes width over ratio as its height. Example:
     * 300 by 100 at ratio 2 gives 200 by 100 for contain and 300 by 150 for cover.
     */
    @Exported
    @Static
    @DocReference(id = "M:Aspose.Web.Sandbox.Rendering.Layouts.Replaced.ConstraintImageSizing(LayoutUnit,LayoutUnit,LayoutUnit,bool)")
    public static Enumerable constraintImageSizing(
            LayoutUnit naturalWidth, LayoutUnit naturalHeight, LayoutUnit naturalRatio, boolean coverNotContain) {
        // Fits the natural size to the ratio; coverNotContain selects the cover variant
        if (LayoutUnit.equalTo(naturalRatio, LayoutUnit.AUTO))
            return new Enumerable(naturalWidth.copy(), naturalHeight.copy());

        // The XOR flips the comparison for cover, so cover takes whichever branch contain does
        // not.
        if (coverNotContain ^ LayoutUnit.isGreater(naturalWidth, LayoutUnit.multiply(naturalHeight, naturalRatio)))
            return new Enumerable(LayoutUnit.multiply(naturalHeight, naturalRatio).copy(), naturalHeight.copy());

        return new Enumerable(naturalWidth.copy(), LayoutUnit.divide(naturalWidth, naturalRatio).copy());            
    }
    
    /**
     * Contain form, which defaultImageSizing uses when no natural size is known.
     */
    @Exported
    @Static
    @DocReference(id = "M:Aspose.Web.Sandbox.Rendering.Layouts.Replaced.ContainConstraintImageSizing(LayoutUnit,LayoutUnit,LayoutUnit)")
    public static Enumerable containConstraintImageSizing(
            LayoutUnit naturalWidth, LayoutUnit naturalHeight, LayoutUnit naturalRatio) {
        return constraintImageSizing(naturalWidth.copy(), naturalHeight.copy(), naturalRatio.copy(), false);
    }
    
    @Exported
    @Static
    @DocReference(id = "M:Aspose.Web.Sandbox.Rendering.Layouts.Replaced.CoverConstraintImageSizing(LayoutUnit,LayoutUnit,LayoutUnit)")
    public static Enumerable coverConstraintImageSizing(
            LayoutUnit naturalWidth, LayoutUnit naturalHeight, LayoutUnit naturalRatio) {
        return constraintImageSizing(naturalWidth.copy(), naturalHeight.copy(), naturalRatio.copy(), true);
    }

    /**
     * Calculate image size with target width and height based on natural size, ratio
     * and default size (if natural size and ratio are unknown)
     */
    @Exported
    @Static
    @DocReference(id = "M:Aspose.Web.Sandbox.Rendering.Layouts.Replaced.DefaultImageSizing(float?,float?,LayoutUnit,LayoutUnit,LayoutUnit,LayoutUnit,LayoutUnit)")
    public static Enumerable defaultImageSizing(
            Nullable2<Float> naturalWidth, Nullable2<Float> naturalHeight, LayoutUnit naturalRatio,
            LayoutUnit targetWidth, LayoutUnit targetHeight, LayoutUnit defaultWidth, LayoutUnit defaultHeight) {
        if (LayoutUnit.same(targetWidth, LayoutUnit.AUTO) && targetWidth.isAuto())
            LayoutUnit.AUTO.set(targetWidth);
        
        if (LayoutUnit.same(targetHeight, LayoutUnit.AUTO) && targetHeight.isAuto())
            LayoutUnit.AUTO.set(targetHeight);
        
        // When both targets match AUTO under LayoutUnit.same, they are returned unchanged.
        if (LayoutUnit.same(targetWidth, LayoutUnit.AUTO) && LayoutUnit.same(targetHeight, LayoutUnit.AUTO))
            return new Enumerable(targetWidth.copy(), targetHeight.copy());
        
        if (LayoutUnit.same(targetWidth, LayoutUnit.AUTO))
            return new Enumerable(targetWidth.copy(), 
                    (LayoutUnit.same(naturalRatio, LayoutUnit.AUTO)
                        ? LayoutUnit.divide(targetWidth, naturalRatio)
                        : (naturalHeight.hasValue() 
                            ? LayoutUnit.of(naturalHeight.getValue().floatValue())
                            : defaultHeight)).copy());
        
        if (LayoutUnit.same(targetHeight, LayoutUnit.AUTO))
            return new Enumerable(
                    (LayoutUnit.same(naturalRatio, LayoutUnit.AUTO)
                        ? LayoutUnit.multiply(targetHeight, naturalRatio)
                        : (naturalWidth.hasValue() 
                            ? LayoutUnit.of(naturalWidth.getValue().floatValue())
                            : defaultWidth)).copy(), targetHeight.copy());
        
        boolean hasWidth = naturalWidth.hasValue(), hasHeight = naturalHeight.hasValue();
        
        // With neither natural dimension known, the defaults are fitted to the ratio in contain
        // form; with an AUTO ratio the defaults come back unchanged.
        if (!hasWidth && !hasHeight)
            return containConstraintImageSizing(defaultWidth.copy(), defaultHeight.copy(), naturalRatio.copy());
        
        // A missing natural dimension becomes AUTO, so the recursive call below treats that side
        // as an AUTO target.
        LayoutUnit width;
        if (!naturalWidth.hasValue()) {
            width = LayoutUnit.AUTO.copy();
        } else {
            width = LayoutUnit.of(naturalWidth.getValue().floatValue());
        }
        
        LayoutUnit height;
        if (!naturalHeight.hasValue()) {
            height = LayoutUnit.AUTO.copy();
        } else {
            height = LayoutUnit.of(naturalHeight.getValue().floatValue());
        }
                
        // Recurses with the natural sizes as the targets, passing along the same naturals, ratio
        // and defaults.
        return defaultImageSizing(naturalWidth.copy(), naturalHeight.copy(), naturalRatio.copy(),
                width, height, 
                defaultWidth.copy(), defaultHeight.copy());
    }

    @Exported
    @Static
    @DocReference(id = "M:Aspose.Web.Sandbox.Rendering.Layouts.Replaced.ImageMarkerLayout(IBox)")
    public static void imageMarkerLayout(Box2 box) {
        // The cast requires an ImageBox; any other box type throws ClassCastException here.
        ImageMetrics metrics = ((ImageBox) box).getImageMetrics();
        // The style's intrinsic width is the size requested from the metrics and also serves as
        // both default width and default height. As a result, a marker with no natural size and no
        // ratio comes out square.
        LayoutUnit listImageSize = box.getStyle().getIntrinsicWidth().copy();
        
        KeyValuePair2<Nullable2<Float>, Nullable2<Float>> sizes =
                metrics.getSizes(listImageSize.copy());
    
        Nullable2<Float> naturalWidth = sizes.getKey().copy();
        Nullable2<Float> naturalHeight = sizes.getValue().copy();
        
        Nullable2<Float> naturalRatio = metrics.getFallbackRatio();
        // A missing fallback ratio is replaced by AUTO's numeric value, so defaultImageSizing
        // receives a unit built from AUTO's value in place of a ratio.
        if (!naturalRatio.hasValue())
            naturalRatio = new Nullable2<Float>(Float.class, Float.valueOf(LayoutUnit.AUTO.getValue()));
        
        // The box's current width and height are used as the targets, so they must be assigned
        // before this call; the result then overwrites both.
        Enumerable imageSize = defaultImageSizing(
                naturalWidth.copy(), naturalHeight.copy(), LayoutUnit.of(naturalRatio.getValue().floatValue()), 
                box.getWidth().copy(), box.getHeight().copy(), 
                listImageSize.copy(), listImageSize.copy()).copy();
        
        box.setWidth(imageSize.getWidth().copy());
        box.setHeight(imageSize.getHeight().copy());            
    }
}
