/*
 * Loads drop-shadow settings from a descriptor object keyed by four-character tags, renders the
 * shadow for a layer, and writes the settings back into that same descriptor. The constructor
 * fills the fields through loadProperties, and applyProperties later pushes the fields back into
 * the items the descriptor holds. render takes its parameters from the effect in slot 0 of the
 * render target, not from this instance; only the enabled check uses this instance. It builds a
 * mask larger than the layer by the blur on every side, shapes it with choke, blur, the transfer
 * map and noise, then blends it over the underlying pixels at an offset set by angle and distance.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.dropshadow;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.layers.ImageSource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.DescriptorRecord;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.Descriptor;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.RenderTarget;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.DescriptorObject;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.BooleanDescriptor;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.DescriptorObjectAccessor;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.DescriptorTextAccessor;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.DoubleItem;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.DescriptorList;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.codecs.ColorCodec;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.rendering.Pair;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.rendering.ImageOps;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.common.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.common.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.arrays.ArrayCopier;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.utils.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.utils.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.Rectangle2;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.SegmentData;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.ColorData;
import com.belvovio.merger.internal.c.a.pd.internal.system.FormatException2;

import java.util.Arrays;

/**
 * Represents drop shadow effect.
 */
public class DropShadow implements ImageEffect
{
    /**
     * The key table
     */
    public static final NameTable keyTable = new NameTable("enab", "lagl", "Dstn", "Ckmt", "blur", "Nose", "AntA", "uglg", "layerConceals", "TrnS", "Md  ", "Clr ", "Opct");
	
    /**
     * Defaults to true and is overwritten only when an "enab" item is present; when false, render
     * hands back its input unchanged.
     */
    private boolean _enabled = true;
	
    /**
     * Packed four-character blend code, read by ColorCodec.readCode and written back through
     * ColorCodec.codeToString; setBounds copies it into the render target.
     */
    private long _blendMode;
	
    /**
     * Held as 0-255; loadProperties scales the descriptor's percent by 2.55 and adds 0.5 before
     * converting, and applyProperties reverses it.
     */
    private byte _opacity;
	
    /**
     * This flag and the shadow-only flag below are set only through their setters; loadProperties
     * and applyProperties never touch them.
     */
    private boolean _visible;
	
    private boolean _shadowOnly;
	
	/**
     * Gets the angle (degrees).
     */
    private int angle;
	
	/**
     * Whether the global angle is used instead of the own angle.
     */
    private boolean useGlobalAngle;
	
	/**
     * Gets the distance.
     */
    private int distance;
	
	/**
     * Gets the spread (0-100%).
     */
    private int choke;
	
	/**
     * Gets the blur parameter.
     */
    private int blur;
	
	/**
     * Gets the transfer map.
     */
    private byte[] transferMap = new byte[256];
	
    /**
     * Passed to ObjectReader.applyTransferMap during render.
     */
    private boolean antiAlias;
	
    /**
     * Noise amount; render adds noise only when this is above zero.
     */
    private int noise;
	
    /**
     * Defaults to true when the descriptor has no "layerConceals" item.
     */
    private boolean layerConceals = true;
	
	/**
     * Gets or sets a value indicating whether this {@link ImageEffect} is enabled.
     */
    @Override
    public final boolean isEnabled()
    {
        return _enabled;
    }

    @Override
    public final void setEnabled(boolean value)
    {
        this._enabled = value;
    }

    /**
     * Gets or sets the blend mode.
     */
    @Override
    public final long getBlendMode()
    {
        return _blendMode;
    }

    @Override
    public final void setBlendMode(long value)
    {
        this._blendMode = value;
    }

    /**
     * Gets or sets opacity of this effect (0-255).
     */
    @Override
    public final byte getOpacity()
    {
        return _opacity;
    }

    @Override
    public final void setOpacity(byte value)
    {
        this._opacity = value;
    }

    /**
     * Gets or sets a value indicating whether is this effect visible.
     */
    @Override
    public final boolean isVisible()
    {
        return _visible;
    }

    @Override
    public final void setVisible(boolean value)
    {
        this._visible = value;
    }

    /**
     * Gets or sets a value indicating whether this effect allows to render only the effect.
     */
    @Override
    public final boolean isShadowOnly()
    {
        return _shadowOnly;
    }

    @Override
    public final void setShadowOnly(boolean value)
    {
        this._shadowOnly = value;
    }

    /**
     * Gets the angle (degrees).
     */
    public final int getAngle()
    {
        return angle;
    }

    public final void setAngle(int value)
    {
        angle = value;
    }

    /**
     * Gets a value indicating whether the global angle is used.
     */
    public final boolean isUseGlobalAngle()
    {
        return useGlobalAngle;
    }

    public final void setUseGlobalAngle(boolean value)
    {
        useGlobalAngle = value;
    }

    /**
     * Gets the distance.
     */
    public final int getDistance()
    {
        return distance;
    }

    public final void setDistance(int value)
    {
        distance = value;
    }

    /**
     * Gets the spread (0-100%).
     */
    public final int getChoke()
    {
        return choke;
    }

    public final void setChoke(int value)
    {
        choke = value;
    }

    /**
     * Gets the blur parameter.
     */
    public final int getBlur()
    {
        return blur;
    }

    public final void setBlur(int value)
    {
        blur = value;
    }

    /**
     * Gets the transfer map.
     */
    public final byte[] getTransferMap()
    {
        // Returns the live array, so changes made through it change the map render uses.
        return transferMap;
    }

    public final void setTransferMap(byte[] value)
    {
        // Stores the given reference as is; render and the "TrnS" branch of loadProperties both
        // use whatever array is held here.
        transferMap = value;
    }

    /**
     * Gets a value indicating whether anti-alias option is enabled.
     */
    public final boolean isAntiAlias()
    {
        return antiAlias;
    }

    public final void setAntiAlias(boolean value)
    {
        antiAlias = value;
    }

    /**
     * Gets the noise.
     */
    public final int getNoise()
    {
        return noise;
    }

    public final void setNoise(int value)
    {
        noise = value;
    }

    /**
     * Gets a value indicating whether layer conceals effect.
     */
    public final boolean isLayerConceals()
    {
        return layerConceals;
    }

    public final void setLayerConceals(boolean value)
    {
        layerConceals = value;
    }
	
	/**
     * Catmull-Rom spline basis coefficients.
     */
    static final double[][] kernel = new double[][] { new double[] { -0.5, 1.5, -1.5, 0.5 }, new double[] { 1.0, -2.5, 2.0, -0.5 }, new double[] { -0.5, 0.0, 0.5, 0.0 }, new double[] { 0.0, 1.0, 0.0, 0.0 } };
	
	/**
	 * Kept so applyProperties writes into the same descriptor the constructor read from.
	 */
	private final DescriptorObject resource;
	
	/**
     * Initializes a new instance of the {@link DropShadow} class.
     * 
     * @param resource The resource.
     */
    public DropShadow(Descriptor resource)
    {
        // A Descriptor that is not a DescriptorObject makes this cast throw ClassCastException.
        this.resource = (DescriptorObject) resource;
        // Both color objects must exist before loadProperties runs, because a "Clr " item reaches
        // setColor, which writes into the final color field.
        this.color = new ColorData();
        this.backColor = new ColorData();

        this.loadProperties(this.resource);
    }

    private final ColorData color;

    public final ColorData getColor()
    {
        return color;
    }

    public final void setColor(ColorData value)
    {
        // The field is final and stays the same instance; only the values of the argument are
        // copied in, and the argument itself is not kept.
        value.CloneTo(color);
    }


    private final ColorData backColor;

    public final ColorData getBackColor()
    {
        return backColor;
    }

    public final void setBackColor(ColorData value)
    {
        // Same copy-in rule as setColor; backColor is never filled from the descriptor.
        value.CloneTo(backColor);
    }

    /**
     * Builds a fresh descriptor with default settings: opacity 100, global angle on, angle 90,
     * distance 3, choke 0, blur 7, noise 0, anti-alias off, and a color item built from three zero
     * components. The "present" and "showInDialog" keys are not in keyTable, so applyProperties
     * leaves them as they are and loadProperties ignores them.
     */
    public static DescriptorObject createDefault()
    {
        // Unit codes are four-character tags packed into ints.
        Descriptor[] cntdata = new Descriptor[]
            {     
                BooleanDescriptor.create(new DescriptorRecord("enab"), true),     
                BooleanDescriptor.create(new DescriptorRecord("present"), true),     
                BooleanDescriptor.create(new DescriptorRecord("showInDialog"), true),     
                new DescriptorObjectAccessor(new DescriptorRecord("Md  "), new DescriptorRecord("BlnM"),
											 new DescriptorRecord(ColorCodec.codeToString(1852797549L))),     
                ColorCodec.createColor((byte)0, (byte)0, (byte)0),     
                DescriptorTextAccessor.create(new DescriptorRecord("Opct"), 592474723, 100.0),     
                BooleanDescriptor.create(new DescriptorRecord("uglg"), true),     
                DescriptorTextAccessor.create(new DescriptorRecord("lagl"), 591490663, 90.0),     
                DescriptorTextAccessor.create(new DescriptorRecord("Dstn"), 592476268, 3.0),     
                DescriptorTextAccessor.create(new DescriptorRecord("Ckmt"), 592476268, 0.0),     
                DescriptorTextAccessor.create(new DescriptorRecord("blur"), 592476268, 7.0),     
                DescriptorTextAccessor.create(new DescriptorRecord("Nose"), 592474723, 0.0),     
                BooleanDescriptor.create(new DescriptorRecord("AntA"), false),     
                ObjectReader.createTransferSpec("TrnS"),     
                BooleanDescriptor.create(new DescriptorRecord("layerConceals"), true),
            };
        // Wraps the items in an object whose class tag is "DrSh".
        return new DescriptorObject(new DescriptorRecord("DrSh"), new DescriptorRecord("\0"), StringHelper.empty, cntdata);
    }
	
	/**
     * Gets the original effect size.
     *
     */
    @Override
    public final int getSpread()
    {
        // Always zero; the enlarged output size comes from the blur inside render, not from this
        // value.
        return 0;
    }
	
	/**
     * Renders the effect.
     * 
     * @param inPixels The input pixels.
     * @param target The render target.
     * @param baseRect A base rectangle.
     * @param unpaddedClip The unpadded rectangle, which represents a clip rectangle.
     * @param paddedClip The padded rectangle, which represents a clip rectangle.
     * @param layer The selected layer.
     * @return The result pixels.
     */
    @Override
    public final Pair<int[], Rectangle2> render(int[] inPixels, RenderTarget target, Rectangle2 baseRect, SegmentData unpaddedClip, SegmentData paddedClip, ImageSource layer)
    {
        // A disabled effect returns the caller's pixels and rectangle untouched.
        if (!this._enabled) return new Pair<int[], Rectangle2>(inPixels, baseRect);

        // All shadow parameters below come from this slot-0 effect.
        ImageEffect effect = target.getEffect(0);

        if (effect == null) throw new FormatException2("DropShadow effect resource is not already implemented");

        // Throws ClassCastException if the slot-0 effect is of another type.
        DropShadow customDrop = (DropShadow)effect;

        PixelBuffer inBuf = new PixelBuffer();
        PixelBuffer outBuf = new PixelBuffer();

        // With the global angle on, a fixed 90 degrees is used. The offset is distance times cos
        // and sin with ddx negated; for angle 45 and distance 5, cos gives 3.536 + 0.5 = 4.036, so
        // ddx = -4, and sin gives the same, so ddy = 4.
        int angle = customDrop.isUseGlobalAngle() ? 90 : customDrop.getAngle();
        
        int ddx = -TypeHelper.toInt32(customDrop.getDistance() * MathHelper.cos(Math.PI * (angle / 180.0)) + 0.5);
        int ddy = TypeHelper.toInt32(customDrop.getDistance() * MathHelper.sin(Math.PI * (angle / 180.0)) + 0.5);

        // Sizes are computed in long so a large layer or blur cannot wrap around; for a 100 by 50
        // layer with blur 7 the buffer is 114 by 64.
        long wide = (long) layer.getWidth() + 2L * customDrop.getBlur();
        long high = (long) layer.getHeight() + 2L * customDrop.getBlur();
        // A negative size (from a negative blur) or an area above Integer.MAX_VALUE throws instead
        // of allocating.
        if (wide < 0 || high < 0 || wide * high > Integer.MAX_VALUE)
        {
            throw new FormatException2("DropShadow effect size is out of range");
        }

        int w = (int) wide;
        int h = (int) high;

        // Writes the shadow rectangle, blend mode and opacity into target slot 0 before the mask
        // is built.
        setBounds(customDrop, target, w, h, ddx, ddy);

        int[] finalMask = new int[w * h];
        target.getWidth()[0] = w;
        target.getHeight()[0] = h;
        // Every mask pixel starts as the shadow color's ARGB value; the steps below reshape its
        // alpha.
        Arrays.fill(finalMask, customDrop.getColor().toArgb());

        inBuf.setWidth(layer.getWidth());
        inBuf.setHeight(layer.getHeight());

        // Only the part of the layer that lies inside baseRect is copied; the rest of the
        // layer-sized array keeps Java's default zero.
        Rectangle2 rect = Rectangle2.intersect(new Rectangle2(layer.getLeft(), layer.getTop(), layer.getWidth(), layer.getHeight()), baseRect);
        int[] alphaSource = new int[layer.getWidth() * layer.getHeight()];
        ImageOps.copyRegion(alphaSource, rect, inPixels, baseRect);

        inBuf.setPixels(alphaSource);

        outBuf.setWidth(w);
        outBuf.setHeight(h);

        outBuf.setPixels(finalMask);

        // The helpers replace the buffer held in the array slot.
        if (customDrop.getBlur() == 0)
        {
            // Without blur the mask matches the layer's alpha at no offset: the buffer is filled
            // with the color, then the layer alpha is applied.
            PixelBuffer[] buffers = new PixelBuffer[] { outBuf };
            ObjectReader.fill(buffers, customDrop.getColor());
            ObjectReader.applyAlpha(buffers, inBuf);
            outBuf = buffers[0];
        }
        else
        {
            PixelBuffer[] buffers = new PixelBuffer[] { outBuf };
        	// With blur the layer alpha goes in at offset (blur, blur), centring the layer in the
        	// buffer enlarged by blur on each side, and is then tinted with the color.
        	ObjectReader.applyAlphaWithOffset(buffers, inBuf, customDrop.getBlur(), customDrop.getBlur());
        	ObjectReader.tint(buffers, customDrop.getColor());
            outBuf = buffers[0];
        }

        // Choke is a percentage of the blur, rounded by adding 50 before the integer division:
        // choke 25 and blur 7 give (175 + 50) / 100 = 2, leaving size 5. With choke 0 the spread
        // is 0.
        int spread = (customDrop.getChoke() * customDrop.getBlur() + 50) / 100;
        int size = customDrop.getBlur() - spread;

        if (spread != 0)
        {
            PixelBuffer[] buffers = new PixelBuffer[] { outBuf };
        	// The spread part is blurred first and then thresholded, so the choke widens the
        	// shadow with a hard edge before the soft blur.
        	ObjectReader.blur(buffers, spread);
        	ObjectReader.threshold(buffers, true);
            outBuf = buffers[0];
        }

        if (size != 0)
        {
            PixelBuffer[] buffers = new PixelBuffer[] { outBuf };
        	// Blurs by the rest of the radius, so spread plus size always equals the blur.
        	ObjectReader.blur(buffers, size);
            outBuf = buffers[0];
        }

        PixelBuffer[] buffers = new PixelBuffer[] { outBuf };
        // The transfer map is applied on every render, including when blur is zero.
        ObjectReader.applyTransferMap(buffers, customDrop.getTransferMap(), customDrop.isAntiAlias(), true);
        outBuf = buffers[0];

        if (customDrop.getNoise() > 0)
        {
        	// Reuses the buffers array from the transfer-map step and passes the shadow's
        	// position, target slot-0 offset plus layer position, together with the target.
        	ObjectReader.addNoise(buffers, customDrop.getNoise(), target.getLeft()[0] + layer.getLeft(), target.getTop()[0] + layer.getTop(), target);
            outBuf = buffers[0];
        }

        // Target slot 0 receives the final mask array, the same array read into shadowingData
        // below.
        target.getMask()[0] = outBuf.getPixels();

        int[] shadowingData = outBuf.getPixels();

        // Places the shadow at the layer position shifted by -blur and the offset: a layer at (10,
        // 20) with blur 7, ddx -4 and ddy 4 lands at (-1, 17), sized w by h.
        Pair pair = new Pair(ArrayCopier.cloneArray(shadowingData), new Rectangle2(-customDrop.getBlur() + ddx + layer.getLeft(), -customDrop.getBlur() + ddy + layer.getTop(), w, h));

        // Only the part of the shadow rectangle inside baseRect has underlying pixels to pick up.
        Rectangle2 localRect = Rectangle2.intersect(new Rectangle2(-customDrop.getBlur() + ddx + layer.getLeft(), -customDrop.getBlur() + ddy + layer.getTop(), w, h), baseRect);
        int[] localInBuffer = ImageOps.extractRegion(inPixels, baseRect, localRect);

        // Blends with the layer's own blending mode and opacity; the pair's pixel array and
        // rectangle are the ones passed in.
        ImageOps.blendRegion((int[])pair.getFirst(), (Rectangle2)pair.getSecond(), localInBuffer, localRect, layer.getBlendingMode(), layer.getBlendingOpacity());

        // Returns a new pair holding the same pixel array and rectangle.
        return new Pair(pair.getFirst(), pair.getSecond());
    }
	
	/**
     * Applies the resource back.
     */
    @Override
    public final void applyProperties()
    {
        // Walks the descriptor's items and writes each field back into the item whose key matches.
        // Case numbers follow the key order given to keyTable; keys without a case, including
        // "TrnS" at index 9, are left unchanged.
        Descriptor[] properties = resource.getItems();

        for (Descriptor item : properties)
        {
            switch (keyTable.indexOf(item.getKey().getName()))
            {
                // Each cast assumes the item has the type that loadProperties read from it; any
                // other type throws ClassCastException.
                case 0:
                    ((BooleanDescriptor)item).setValue(_enabled);
                    break;
                case 1:
                    ((DescriptorTextAccessor)item).setValue((double)angle);
                    break;
                case 2:
                    ((DescriptorTextAccessor)item).setValue((double)distance);
                    break;
                case 3:
                    ((DescriptorTextAccessor)item).setValue((double)choke);
                    break;
                case 4:
                    ((DescriptorTextAccessor)item).setValue((double)blur);
                    break;
                case 5:
                    ((DescriptorTextAccessor)item).setValue((double)noise);
                    break;
                case 6:
                    ((BooleanDescriptor)item).setValue(antiAlias);
                    break;
                case 7:
                    ((BooleanDescriptor)item).setValue(isUseGlobalAngle());
                    break;
                case 8:
                    ((BooleanDescriptor)item).setValue(isLayerConceals());
                    break;
                // Turns the packed blend code back into its four-character enum record.
                case 10:
                    ((DescriptorObjectAccessor)item).setEnumValue(new DescriptorRecord(ColorCodec.codeToString(_blendMode)));
                    break;
                // Assumes the color object keeps red, green and blue as its first three items;
                // masking with 0xff keeps each value in 0-255.
                case 11:
                    ((DoubleItem)((DescriptorObject)item).getItems()[0]).setValue(color.getR() & 0xff);
                    ((DoubleItem)((DescriptorObject)item).getItems()[1]).setValue(color.getG() & 0xff);
                    ((DoubleItem)((DescriptorObject)item).getItems()[2]).setValue(color.getB() & 0xff);
                    break;
                // Converts opacity back to a percent: 255 gives 100.0 and 128 gives about 50.2.
                case 12:
                    ((DescriptorTextAccessor)item).setValue((double)(_opacity & 0xff) / 255 * 100);
                    break;
				default:
					break;
            }
        }
    }
	
	/**
     * Sets the effect bounds.
     * 
     * @param customDrop The drop shadow effect.
     * @param target The render target.
     * @param w The width.
     * @param h The height.
     * @param ddx The dx.
     * @param ddy The dy.
     */
    private static void setBounds(DropShadow customDrop, RenderTarget target, int w, int h, int ddx, int ddy)
    {
        // Always slot 0, the same slot render reads the effect from and stores the mask in.
        int i = 0;

        // Left and top are the offset minus the blur; for blur 7 and ddx -4, left is -11, and with
        // w 114, right is 103.
        target.getLeft()[i] = -customDrop.getBlur() + ddx;
        target.getTop()[i] = -customDrop.getBlur() + ddy;
        target.getRight()[i] = target.getLeft()[i] + w;
        target.getBottom()[i] = target.getTop()[i] + h;
        target.getBlendMode()[i] = customDrop.getBlendMode();
        target.getOpacity()[i] = customDrop.getOpacity();
    }
	
	/**
     * Loads the properties.
     * 
     * @param drop The drop shadow resource.
     */
    private void loadProperties(DescriptorObject drop)
    {
        // Makes one pass over the items, so a duplicated key leaves the last value. Unknown keys
        // are skipped, and an item whose type does not match its key throws ClassCastException.
        for (Descriptor item : drop.getItems())
        {
            String itemKey = item.getKey().getName();

            if (StringHelper.areEqual(itemKey, "Md  "))
            {
                this._blendMode = ColorCodec.readCode(((DescriptorObjectAccessor)item));
            }
            else if (StringHelper.areEqual(itemKey, "Clr "))
            {
                // Goes through setColor, so the decoded values are copied into the existing color
                // object.
                this.setColor(ColorCodec.readColor(((DescriptorObject)item)));
            }
            else if (StringHelper.areEqual(itemKey, "Opct"))
            {
                // Percent to 0-255: 100 becomes 255.5 before the byte conversion.
                this._opacity = TypeHelper.toByte((((DescriptorTextAccessor)item).getValue() * 2.55) + 0.5);
            }
            else if (StringHelper.areEqual(itemKey, "lagl"))
            {
                // Angle, distance, choke, blur and noise are stored as ints converted by
                // TypeHelper.toInt32.
                this.angle = TypeHelper.toInt32(((DescriptorTextAccessor)item).getValue());
            }
            else if (StringHelper.areEqual(itemKey, "Dstn"))
            {
                this.distance = TypeHelper.toInt32(((DescriptorTextAccessor)item).getValue());
            }
            else if (StringHelper.areEqual(itemKey, "Ckmt"))
            {
                this.choke = TypeHelper.toInt32(((DescriptorTextAccessor)item).getValue());
            }
            else if (StringHelper.areEqual(itemKey, "blur"))
            {
                this.blur = TypeHelper.toInt32(((DescriptorTextAccessor)item).getValue());
            }
            else if (StringHelper.areEqual(itemKey, "Nose"))
            {
                this.noise = TypeHelper.toInt32(((DescriptorTextAccessor)item).getValue());
            }
            else if (StringHelper.areEqual(itemKey, "AntA"))
            {
                this.antiAlias = ((BooleanDescriptor)item).getValue();
            }
            else if (StringHelper.areEqual(itemKey, "uglg"))
            {
                this.useGlobalAngle = ((BooleanDescriptor)item).getValue();
            }
            else if (StringHelper.areEqual(itemKey, "enab"))
            {
                this._enabled = ((BooleanDescriptor)item).getValue();
            }
            else if (StringHelper.areEqual(itemKey, "layerConceals"))
            {
                this.layerConceals = ((BooleanDescriptor)item).getValue();
            }
            else if (StringHelper.areEqual(itemKey, "TrnS"))
            {
                // Only child items keyed "Crv " are read; each one is treated as a list of curve
                // points.
                Descriptor[] crvTypeItems = ((DescriptorObject)item).getItems();

                // Each array holds up to 256 entries, one per curve point.
                byte[] pointsX = new byte[256];
                byte[] pointsY = new byte[256];
                byte[] transfBlend = new byte[256];

                // Declared once per "TrnS" item, so the point count carries on across every "Crv "
                // list inside it.
                int lastIdx = 0;

                for (int i = 0; i < crvTypeItems.length; i++)
                {
                    if (StringHelper.areEqual(crvTypeItems[i].getKey().getName(), "Crv "))
                    {
                        Descriptor[] smoothItems = ((DescriptorList)crvTypeItems[i]).getElements();

                        // Reads at most 256 elements; each slot is reset first, so an element that
                        // is not a point leaves zeros in that slot.
                        for (int j = 0; j < smoothItems.length && j < pointsX.length; j++)
                        {
                            pointsX[j] = 0;
                            pointsY[j] = 0;
                            transfBlend[j] = 0;

                            if (TypeHelper.isInstanceOf(smoothItems[j], DescriptorObject.class))
                            {
                                DescriptorObject dObject = (DescriptorObject)smoothItems[j];
                                if (StringHelper.areEqual(dObject.getClassId().getName(), "CrPt"))
                                {
                                    // Points are stored at their element position j, while lastIdx
                                    // counts only the elements whose class is "CrPt".
                                    lastIdx++;

                                    for (Descriptor curvePoints : dObject.getItems())
                                    {
                                        String prop = curvePoints.getKey().getName();
                                        if (StringHelper.areEqual(prop, "Hrzn"))
                                        {
                                            pointsX[j] = TypeHelper.toByte(((DoubleItem)curvePoints).getValue());
                                        }
                                        else if (StringHelper.areEqual(prop, "Vrtc"))
                                        {
                                            pointsY[j] = TypeHelper.toByte(((DoubleItem)curvePoints).getValue());
                                        }
                                        else if (StringHelper.areEqual(prop, "Cnty"))
                                        {
                                            // A true "Cnty" value stores 0 and a false one stores
                                            // 1.
                                            transfBlend[j] = (byte)(1 - (((BooleanDescriptor)curvePoints).getValue() ? 1 : 0));
                                        }
                                    }
                                }
                            }
                        }

                        // Build the transfer map from the curve points.
                        byte[] map = this.getTransferMap();
                        // The builder may replace the array in the holder, so the result is read
                        // back from slot 0 rather than from the original array.
                        byte[][] mapHolder = new byte[][] { map };
                        TransferMapBuilder.build(mapHolder, lastIdx, pointsX, pointsY, transfBlend);
                        transferMap = mapHolder[0];
                    }
                }
            }
        }
    }
}
