/*
 * Models an inner-shadow layer effect backed by a descriptor record. The constructor reads the
 * record's items into fields, the ranged setters keep angle, spread and noise valid, and
 * writeToDescriptor writes the fields back into the same items, so the record stays the effect's
 * stored form. renderInnerShadow builds a layer-sized shadow from the layer's pixels, using the
 * INNER_SHADOW resource held by the context, and records its bounds and mask in slot 7 of the
 * context's per-effect arrays. applyEffect composes that result onto the given pixels, and
 * createDefaultDescriptor supplies a record the constructor can read.
 */
package com.belvovio.merger.internal.c.a.i.internal.effects;

import com.belvovio.merger.internal.vendor.imaging.core.Color;
import com.belvovio.merger.internal.vendor.imaging.core.Point;
import com.belvovio.merger.internal.vendor.imaging.core.Rectangle;
import com.belvovio.merger.internal.vendor.imaging.core.coreexceptions.imageformats.PsdImageException;
import com.belvovio.merger.internal.vendor.imaging.core.internal.Exceptions.NotSupportedException;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.LayerResourceContext;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.PropertyName;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.ResourceBlock;
import com.belvovio.merger.internal.vendor.imaging.core.internal.descriptors.BooleanProperty;
import com.belvovio.merger.internal.c.a.i.internal.records.CompInfoRecord;
import com.belvovio.merger.internal.c.a.i.internal.records.DoubleProperty;
import com.belvovio.merger.internal.c.a.i.internal.records.EnumProperty;
import com.belvovio.merger.internal.c.a.i.internal.records.ListProperty;
import com.belvovio.merger.internal.c.a.i.internal.records.WarpBoundItem;
import com.belvovio.merger.internal.vendor.imaging.core.internal.errors.InvalidDescriptorException;
import com.belvovio.merger.internal.vendor.imaging.core.internal.helpers.EnumNameTable;
import com.belvovio.merger.internal.vendor.imaging.core.internal.helpers.TypeChecks;
import com.belvovio.merger.internal.psd.links.PsdImage;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.Layer;
import com.belvovio.merger.internal.vendor.imaging.core.internal.rendering.ImageUtils;
import com.belvovio.merger.internal.vendor.imaging.core.internal.rendering.Pair;
import com.belvovio.merger.internal.vendor.imaging.core.internal.util.StringFormatter;
import com.belvovio.merger.internal.vendor.imaging.core.internal.util.MathHelper;
import com.belvovio.merger.internal.vendor.imaging.core.internal.values.ColorValue;

import java.util.Arrays;

public class InnerShadowEffect implements LayerEffect {

    /**
     * The record read at construction and updated by writeToDescriptor; the constructor casts it
     * to CompInfoRecord, so any other ResourceBlock type fails there with ClassCastException.
     */
    private final CompInfoRecord descriptor;
    private boolean enabled = true;
    private long blendMode;
    /**
     * Both colors are final, and the setters copy into them via CloneTo instead of replacing the
     * reference, so a Color obtained from a getter stays the one the effect uses.
     */
    private final Color shadowColor = new Color();
    private final Color defaultColor = new Color();
    /**
     * Holds a 0 to 255 value in a signed byte, so readers mask it with 0xFF; for example, 255 is
     * stored as -1.
     */
    private byte opacity;
    private int angle;
    private boolean globalLight;
    private int distance;
    private int spread;
    private int size;
    /**
     * A 256-entry curve table that stays all zero until a "TrnS" item is read; getContour and
     * setContour share the array without copying it.
     */
    private byte[] contour = new byte[256];
    private boolean antiAliased;
    private int noise;
    /**
     * Taken from the "present" item and left false if the descriptor has none, whereas enabled
     * starts out true.
     */
    private boolean visible;
    private boolean showInDialog;

    /**
     * writeToDescriptor switches on a key's position in this table, so "enab" is case 0 and "Opct"
     * case 12; reordering the keys changes which field each item receives.
     */
    private static final EnumNameTable propertyKeys =
            new EnumNameTable("enab", "lagl", "Dstn", "Ckmt", "blur", "Nose", "AntA", "uglg", "layerConceals", "TrnS",
                    "Md  ", "Clr ", "Opct");

    public InnerShadowEffect(ResourceBlock descriptor) {
        this.descriptor = (CompInfoRecord) descriptor;
        readDescriptor(this.descriptor);
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final void setEnabled(boolean value) {
        enabled = value;
    }

    @Override
    public final long getBlendMode() {
        return blendMode;
    }

    @Override
    public final void setBlendMode(long value) {
        blendMode = value;
    }

    public final Color getShadowColor() {
        return shadowColor;
    }

    public final void setShadowColor(Color value) {
        value.CloneTo(shadowColor);
    }

    public final Color getDefaultColor() {
        return defaultColor;
    }

    public final void setDefaultColor(Color value) {
        value.CloneTo(defaultColor);
    }

    @Override
    public final byte getOpacity() {
        return opacity;
    }

    @Override
    public final void setOpacity(byte value) {
        opacity = value;
    }

    @Override
    public final boolean isVisible() {
        return visible;
    }

    @Override
    public final void setVisible(boolean value) {
        visible = value;
    }

    @Override
    public final boolean isShowInDialog() {
        return showInDialog;
    }

    @Override
    public final void setShowInDialog(boolean value) {
        showInDialog = value;
    }

    public final int getAngle() {
        return angle;
    }

    public final void setAngle(int value) {
        // Accepts -179 to 180 and throws InvalidDescriptorException otherwise, including when
        // readDescriptor meets such a "lagl" value, which aborts the constructor.
        if (value >= -179 && value <= 180) {
            angle = value;
        } else {
            throw new InvalidDescriptorException("Angle must be specified in degrees from -179 to 180");
        }
    }

    public final boolean isGlobalLight() {
        return globalLight;
    }

    public final void setGlobalLight(boolean value) {
        globalLight = value;
    }

    public final int getDistance() {
        return distance;
    }

    public final void setDistance(int value) {
        distance = value;
    }

    public final int getSpread() {
        return spread;
    }

    public final void setSpread(int value) {
        // A percentage from 0 to 100 that renderInnerShadow converts into a number of pixels of
        // size.
        if (value >= 0 && value <= 100) {
            spread = value;
        } else {
            throw new InvalidDescriptorException("Spread must be specified as percentage in range from 0 to 100");
        }
    }

    public final int getSize() {
        return size;
    }

    public final void setSize(int value) {
        size = value;
    }

    public final byte[] getContour() {
        return contour;
    }

    public final void setContour(byte[] value) {
        // Stores the caller's array as is; renderInnerShadow hands it to applyContour, and reading
        // "TrnS" passes it to ContourBuilder.build.
        contour = value;
    }

    public final boolean isAntiAliased() {
        return antiAliased;
    }

    public final void setAntiAliased(boolean value) {
        antiAliased = value;
    }

    public final int getNoise() {
        return noise;
    }

    public final void setNoise(int value) {
        // A value of 0 skips the noise step in renderInnerShadow, and any value outside 0 to 100
        // throws.
        if (value >= 0 && value <= 100) {
            noise = value;
        } else {
            throw new InvalidDescriptorException("Noise must be specified as percentage in range from 0 to 100");
        }
    }

    @Override
    public final int getEffectType() {
        // Returns 7, the same value as EffectType.INNER_SHADOW and the context slot this effect
        // fills.
        return 7;
    }

    /**
     * Renders the shadow, composes it onto pixels with this effect's blend mode and opacity, then
     * crops pixels to the shadow's bounds and returns the crop with those bounds. When rendering
     * passes the input through (the effect is disabled or there is no overlap), those bounds are
     * the original zone.
     */
    @Override
    public final Pair<int[], Rectangle> applyEffect(int[] pixels, LayerResourceContext context, Rectangle bounds,
                                                    Point source, Point imageSize, Layer layer) {

        Pair<int[], Rectangle> shadow =
                renderInnerShadow(pixels, context, bounds, source, imageSize, layer);

        ImageUtils.compose(pixels, bounds, (int[]) shadow.getPixels(), shadow.getBounds(), blendMode, opacity);
        int[] croppedData = ImageUtils.crop(pixels, bounds, shadow.getBounds());
        return new Pair<int[], Rectangle>(croppedData, shadow.getBounds());
    }

    @Override
    public final Pair<int[], Rectangle> renderInnerShadow(int[] data, LayerResourceContext context,
                                                          Rectangle zoneSize, Point decoderParameters, Point globalParameters, Layer layer) {
        // A disabled effect returns the input and its zone without touching the context.
        if (!enabled) {
            return new Pair<int[], Rectangle>(data, zoneSize);
        }

        // The settings below are read from the context's INNER_SHADOW resource; if that resource
        // is missing, PsdImageException is thrown.
        InnerShadowEffect innerShadowEffect = TypeChecks.cast(context.getResource(EffectType.INNER_SHADOW), InnerShadowEffect.class);
        if (innerShadowEffect == null) {
            throw new PsdImageException("InnerShadow effect resource is not implemented yet");
        }

        ChannelBuffer buffer = new ChannelBuffer();
        ChannelBuffer shadow = new ChannelBuffer();
        ChannelBuffer shadowMask = new ChannelBuffer();

        // With global light on, the document-wide angle from the PsdImage container replaces the
        // effect's own angle.
        int angle = innerShadowEffect.globalLight ? ((PsdImage) layer.getContainer()).getGlobalAngle() : innerShadowEffect.angle;
        // The offsets come from distance and the angle converted to radians, with 0.5 added before
        // TypeChecks.toInt. The x term is negated and the y term is not, so at angle 0 the y term
        // is 0 and x gets minus the distance term.
        int shadowX = -TypeChecks.toInt(innerShadowEffect.distance * MathHelper.cos(Math.PI * (angle / 180.0)) + 0.5);
        int shadowY = TypeChecks.toInt(innerShadowEffect.distance * MathHelper.sin(Math.PI * (angle / 180.0)) + 0.5);

        // Each margin is the offset plus the blur size; Math.addExact throws ArithmeticException
        // on overflow instead of wrapping.
        int xMargin = Math.addExact(shadowX, innerShadowEffect.size);
        int yMargin = Math.addExact(shadowY, innerShadowEffect.size);

        // The surface is layer size plus size plus margin, so width 100, size 7 and shadowX 0 give
        // 114. A large negative offset can drive it to zero or below, which is rejected.
        int shadowWidth = Math.addExact(Math.addExact(layer.getWidth(), innerShadowEffect.size), xMargin);
        int shadowHeight = Math.addExact(Math.addExact(layer.getHeight(), innerShadowEffect.size), yMargin);
        if (shadowWidth <= 0 || shadowHeight <= 0) {
            throw new PsdImageException("InnerShadow effect has invalid dimensions");
        }

        // Slot 7 bounds are written before the empty-overlap check, so they change even when
        // nothing is rendered.
        resetChannelBounds(innerShadowEffect, context, shadowWidth, shadowHeight);
        int[] shadowData = new int[Math.multiplyExact(shadowWidth, shadowHeight)];
        int shadowColor = innerShadowEffect.shadowColor.toArgb();
        // The surface starts filled with the shadow color; a zero ARGB value matches the new
        // array's zeros, so the fill is skipped.
        if (shadowColor != 0) {
            Arrays.fill(shadowData, shadowColor);
        }

        buffer.setWidth(layer.getWidth());
        buffer.setHeight(layer.getHeight());

        // Only the part of the layer inside the zone is copied, and with no overlap the input is
        // returned unchanged.
        Rectangle intersect = Rectangle.intersect(new Rectangle(layer.getLeft(), layer.getTop(),
                layer.getWidth(), layer.getHeight()), zoneSize);
        if (intersect.isEmpty()) {
            return new Pair<int[], Rectangle>(data, zoneSize);
        }

        // Holds the layer's pixels in layer coordinates; it is reused at the end to weight the
        // mask's alpha.
        int[] lvl = new int[layer.getWidth() * layer.getHeight()];
        ImageUtils.copyRegion(lvl, intersect, data, zoneSize);
        buffer.setData(TypeChecks.castArray(lvl, int[].class));

        // This array becomes the result: it backs shadowMask, and the context stores this same
        // array.
        int[] mask = new int[layer.getWidth() * layer.getHeight()];

        shadowMask.setWidth(layer.getWidth());
        shadowMask.setHeight(layer.getHeight());
        shadowMask.setData(TypeChecks.castArray(mask, int[].class));

        shadow.setWidth(shadowWidth);
        shadow.setHeight(shadowHeight);
        shadow.setData(shadowData);

        // ShadowRenderer calls take one-element arrays so they can replace the buffer, which is
        // why the element is read back after each call.
        ChannelBuffer[] shadowChannel = {shadowMask};
        ShadowRenderer.fillColor(shadowChannel, innerShadowEffect.shadowColor);
        ShadowRenderer.copyChannels(shadowChannel, buffer);
        shadowMask = shadowChannel[0];

        ChannelBuffer[] surface = {shadow};
        // The mask is drawn onto the surface at the margin offsets, which are the shadow offset
        // plus the blur size.
        ShadowRenderer.overlay(surface, shadowMask, xMargin, yMargin, this.shadowColor);

        // Spread is a percentage of size, rounded: spread 50 and size 7 give (350 + 50) / 100 = 4,
        // leaving spreadSize 3 for the second blur. Spread 0 skips the first blur and the invert.
        int spread = (innerShadowEffect.spread * innerShadowEffect.size + 50) / 100;
        int spreadSize = innerShadowEffect.size - spread;

        if (spread != 0) {
            ShadowRenderer.blur(surface, spread);
            ShadowRenderer.setInvert(surface, true);
        }

        if (spreadSize != 0) {
            ShadowRenderer.blur(surface, spreadSize);
        }

        // The contour is applied after both blurs, and noise, if any, after the contour.
        ShadowRenderer.applyContour(surface, innerShadowEffect.getContour(), innerShadowEffect.antiAliased, true);
        shadow = surface[0];

        if (innerShadowEffect.noise > 0) {
            // Noise is positioned from slot 7's left and top, which resetChannelBounds set to 0,
            // plus the layer's own position.
            ShadowRenderer.applyNoise(surface, innerShadowEffect.noise, context.getLefts()[7] + layer.getLeft(), context.getTops()[7] + layer.getTop(), context);
            shadow = surface[0];
        }

        // The processed surface is drawn back into the mask offset by size on both axes, which
        // removes the size part of the margin.
        ShadowRenderer.overlay(shadowMask, shadow, innerShadowEffect.size, innerShadowEffect.size);
        // The context keeps a reference to mask, so the alpha scaling below is visible through the
        // context as well.
        context.getPixels()[EffectType.INNER_SHADOW] = mask;
        // scale the shadow alpha by the layer's own alpha
        for (int p = 0; p < lvl.length; ++p) {
            // The new alpha is the product of the two alphas over 255, so 128 and 128 give 16384 /
            // 255 = 64 and a transparent layer pixel gives a transparent shadow pixel; the RGB
            // bits are kept.
            int alpha = (((lvl[p] >> 24) & 0xff) * ((mask[p] >> 24) & 0xff) / 255);
            mask[p] = (mask[p] & 0x00ffffff) | (alpha << 24);
        }

        // The result is layer-sized and paired with the intersect rectangle.
        return new Pair<int[], Rectangle>(mask, intersect);
    }

    /**
     * Updates items in place by key. Keys missing from the table and "TrnS" (index 9) are left
     * unchanged, while "layerConceals" throws NotSupportedException.
     */
    @Override
    public final void writeToDescriptor() {
        for (ResourceBlock block : descriptor.getItems()) {
            switch (propertyKeys.indexOf(block.getKey().getName())) {
                case 0:
                    ((BooleanProperty) block).setValue(this.enabled);
                    break;
                case 1:
                    ((WarpBoundItem) block).setValue(this.angle);
                    break;
                case 2:
                    ((WarpBoundItem) block).setValue(this.distance);
                    break;
                case 3:
                    ((WarpBoundItem) block).setValue(this.spread);
                    break;
                case 4:
                    ((WarpBoundItem) block).setValue(this.size);
                    break;
                case 5:
                    ((WarpBoundItem) block).setValue(this.noise);
                    break;
                case 6:
                    ((BooleanProperty) block).setValue(this.antiAliased);
                    break;
                case 7:
                    ((BooleanProperty) block).setValue(this.globalLight);
                    break;
                case 8:
                    throw new NotSupportedException();
                case 10:
                    ((EnumProperty) block).setValue(
                            new PropertyName(ColorValue.blendModeKey(this.blendMode)));
                    break;
                case 11:
                    // The color record's first three items are written as R, G and B in that
                    // order, each masked with 0xFF so that 255 is not written as -1.
                    CompInfoRecord descriptor = ((CompInfoRecord) block);
                    ((DoubleProperty) descriptor.getItems()[0]).setValue(this.shadowColor.getR() & 0xFF);
                    ((DoubleProperty) descriptor.getItems()[1]).setValue(this.shadowColor.getG() & 0xFF);
                    ((DoubleProperty) descriptor.getItems()[2]).setValue(this.shadowColor.getB() & 0xFF);
                    break;
                case 12:
                    ((WarpBoundItem) block).setValue(100 * ((opacity & 0xFF) / 255d));
                    break;
            }
        }
    }

    /**
     * Builds an "IrSh" record whose items readDescriptor understands, in the default state:
     * enabled, present and shown, color components 0, 0, 0, opacity 100, global light on, angle
     * 90, distance 3, Ckmt 0, blur 7, noise 0, antialiasing off and a "TrnS" block. It has no
     * "layerConceals" item, which readDescriptor would reject, so the constructor accepts it.
     */
    public static CompInfoRecord createDefaultDescriptor() {
        ResourceBlock[] items = new ResourceBlock[]{
                BooleanProperty.create(new PropertyName("enab"), true),
                BooleanProperty.create(new PropertyName("present"), true),
                BooleanProperty.create(new PropertyName("showInDialog"), true),
                new EnumProperty(new PropertyName("Md  "), new PropertyName("BlnM"),
                        new PropertyName(ColorValue.blendModeKey(1852797549L))),
                ColorValue.create((byte) 0, (byte) 0, (byte) 0),
                WarpBoundItem.create(new PropertyName("Opct"),
                        592474723, 100.0),
                BooleanProperty.create(new PropertyName("uglg"), true),
                WarpBoundItem.create(new PropertyName("lagl"),
                        591490663, 90.0),
                WarpBoundItem.create(new PropertyName("Dstn"),
                        592476268, 3.0),
                WarpBoundItem.create(new PropertyName("Ckmt"),
                        592476268, 0.0),
                WarpBoundItem.create(new PropertyName("blur"),
                        592476268, 7.0),
                WarpBoundItem.create(new PropertyName("Nose"),
                        592474723, 0.0),
                BooleanProperty.create(new PropertyName("AntA"), false),
                ShadowRenderer.createBlock("TrnS")};
        return new CompInfoRecord(new PropertyName("IrSh"), PropertyName.empty(),
                StringFormatter.EMPTY, items);
    }

    /**
     * Writes the surface size into slot 7 with origin 0,0, so right and bottom equal width and
     * height, together with the effect's blend mode and opacity.
     */
    private static void resetChannelBounds(InnerShadowEffect effect, LayerResourceContext layers, int width, int height) {
        final int slot = 7;
        layers.getLefts()[slot] = 0;
        layers.getTops()[slot] = 0;
        layers.getRights()[slot] = layers.getLefts()[slot] + width;
        layers.getBottoms()[slot] = layers.getTops()[slot] + height;
        layers.getWidths()[slot] = width;
        layers.getHeights()[slot] = height;
        layers.getBlendModes()[slot] = effect.blendMode;
        layers.getOpacities()[slot] = effect.opacity;
    }

    /**
     * Reads each item by key; the first two checks and the rest are separate if chains, but the
     * keys differ, so each item sets at most one field. Items with other keys are ignored, and the
     * ranged setters throw on out-of-range values.
     */
    private void readDescriptor(CompInfoRecord diarray) {
        for (ResourceBlock descriptor : diarray.getItems()) {
            String name = descriptor.getKey().getName();
            if (StringFormatter.equals(name, "Md  ")) {
                blendMode = ColorValue.readBlendMode((EnumProperty) descriptor);
            } else if (StringFormatter.equals(name, "present")) {
                visible = ((BooleanProperty) descriptor).getValue();
            }

            if (StringFormatter.equals(name, "showInDialog")) {
                showInDialog = ((BooleanProperty) descriptor).getValue();
            } else if (StringFormatter.equals(name, "Clr ")) {
                setShadowColor(ColorValue.readColor((CompInfoRecord) descriptor));
            } else if (StringFormatter.equals(name, "Opct")) {
                // Converts a percentage to 0 to 255: 100 gives 255.5 and 50 gives 128.0 before
                // TypeChecks.toByte.
                opacity = TypeChecks.toByte((((WarpBoundItem)descriptor).getValue() * 2.55) + 0.5);
            } else if (StringFormatter.equals(name, "lagl")) {
                setAngle(TypeChecks.toInt(((WarpBoundItem) descriptor).getValue()));
            } else if (StringFormatter.equals(name, "Dstn")) {
                distance = TypeChecks.toInt(((WarpBoundItem) descriptor).getValue());
            } else if (StringFormatter.equals(name, "Ckmt")) {
                setSpread(TypeChecks.toInt(((WarpBoundItem) descriptor).getValue()));
            } else if (StringFormatter.equals(name, "blur")) {
                size = TypeChecks.toInt(((WarpBoundItem) descriptor).getValue());
            } else if (StringFormatter.equals(name, "Nose")) {
                setNoise(TypeChecks.toInt(((WarpBoundItem) descriptor).getValue()));
            } else if (StringFormatter.equals(name, "AntA")) {
                antiAliased = ((BooleanProperty) descriptor).getValue();
            } else if (StringFormatter.equals(name, "uglg")) {
                globalLight = ((BooleanProperty) descriptor).getValue();
            } else if (StringFormatter.equals(name, "enab")) {
                enabled = ((BooleanProperty) descriptor).getValue();
            } else if (StringFormatter.equals(name, "layerConceals")) {
                throw new NotSupportedException();
            } else if (StringFormatter.equals(name, "TrnS")) {
                ResourceBlock[] items = ((CompInfoRecord) descriptor).getItems();

                int curveSize = items.length;
                // The scratch arrays are indexed by each item's position in the "Crv " list. At
                // most 256 items are read, and positions whose item is not a CrPt record stay 0.
                byte[] verticalPoints = new byte[256];
                byte[] horisontalPoints = new byte[256];
                byte[] smooth = new byte[256];
                int pointsCount = 0;
                byte[][] curve = {null};
                for (int i = 0; i < curveSize; i++) {
                    ResourceBlock subDiarray = items[i];
                    if (StringFormatter.equals(subDiarray.getKey().getName(), "Crv ")) {
                        ListProperty listDiarray = (ListProperty) subDiarray;
                        int itemsLen = Math.min(listDiarray.getItems().length, verticalPoints.length);
                        for (int index = 0; index < itemsLen; index++) {
                            verticalPoints[index] = 0;
                            horisontalPoints[index] = 0;
                            smooth[index] = 0;
                            if (TypeChecks.isInstance(listDiarray.getItems()[index], CompInfoRecord.class)) {
                                CompInfoRecord outer = (CompInfoRecord) listDiarray.getItems()[index];
                                if (StringFormatter.equals(outer.getClassId().getName(), "CrPt")) {
                                    // Counts only CrPt records, and the count keeps growing across
                                    // several "Crv " lists.
                                    ++pointsCount;
                                    for (ResourceBlock inner : outer.getItems()) {
                                        String innerName = inner.getKey().getName();
                                        if (StringFormatter.equals(innerName, "Hrzn")) {
                                            horisontalPoints[index] = TypeChecks.toByte(((DoubleProperty) inner).getValue());
                                        } else if (StringFormatter.equals(innerName, "Vrtc")) {
                                            verticalPoints[index] = TypeChecks.toByte(((DoubleProperty) inner).getValue());
                                        } else if (StringFormatter.equals(innerName, "Cnty")) {
                                            // A "Cnty" value of true stores 0 and false stores 1.
                                            smooth[index] = (byte) (1 - (((BooleanProperty) inner).getValue() ? 1 : 0));
                                        }
                                    }
                                }
                            }
                        }
                        // The current contour goes in through a one-element holder, and whatever
                        // ContourBuilder.build leaves there becomes the new contour.
                        curve[0] = getContour();
                        ContourBuilder.build(curve, pointsCount, horisontalPoints, verticalPoints, smooth);
                        contour = curve[0];
                    }
                }
            }
        }
    }
}
