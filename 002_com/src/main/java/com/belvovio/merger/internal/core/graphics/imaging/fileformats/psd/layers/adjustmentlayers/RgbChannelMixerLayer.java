/*
 * Implements the RGB channel mixer adjustment. At construction it builds three editable mixer
 * channels from the mixer resource's channel info. applyAdjustment rewrites every BGRA pixel in
 * place: each output channel is a percentage mix of the input red, green and blue plus a constant,
 * and the result can then be reduced to gray. Each channel raises an event when it is edited, and
 * onChannelChanged writes the new raw data back into the mixer resource. In monochrome mode it
 * also copies that data to the other two channels.
 */
package com.belvovio.merger.internal.core.graphics.imaging.fileformats.psd.layers.adjustmentlayers;

import com.belvovio.merger.internal.core.graphics.imaging.Point;
import com.belvovio.merger.internal.core.graphics.imaging.Rectangle;
import com.belvovio.merger.internal.c.a.i.fileformats.psd.layers.LayerResource;
import com.belvovio.merger.internal.core.graphics.imaging.internal.colors.ArgbPacker;
import com.belvovio.merger.internal.core.graphics.imaging.internal.events.ChannelChangedEventArgs;
import com.belvovio.merger.internal.core.graphics.imaging.internal.layerdata.LayerHeader;
import com.belvovio.merger.internal.core.graphics.imaging.internal.platform.Converter;
import com.belvovio.merger.internal.core.graphics.imaging.internal.platform.Disposable;
import com.belvovio.merger.internal.core.graphics.imaging.internal.platform.EventHandler;
import com.belvovio.merger.internal.core.graphics.imaging.internal.platform.MathUtils;
import com.belvovio.merger.internal.core.graphics.imaging.internal.runtime.Operators;
import com.belvovio.merger.internal.core.graphics.imaging.internal.tuples.Pair;
import com.belvovio.merger.internal.core.graphics.imaging.system.collections.Generic.Dictionary;
import com.belvovio.merger.internal.core.graphics.imaging.system.collections.Generic.KeyValuePair;

import java.util.Iterator;

/**
 * RGB Channel Mixer Adjustment Layer
 */
public class RgbChannelMixerLayer extends ChannelMixerLayer {
    /**
     * List of the red, green and blue channels
     */
    private Dictionary<Integer, RgbMixerChannel> channels;

    /**
     * Initializes a new instance of the class.
     *
     * @param header    The header.
     * @param resources The resources.
     */
    RgbChannelMixerLayer(LayerHeader header, LayerResource[] resources) {
        super(header, resources);

        initChannels();
    }

    /**
     * Creates an instance of RgbChannelMixerLayer class.
     *
     * @param header    Header.
     * @param resources Resources.
     * @return RgbChannelMixerLayer.
     */
    public static RgbChannelMixerLayer create(LayerHeader header, LayerResource[] resources) {
        return new RgbChannelMixerLayer(header, resources);
    }

    /**
     * Apply the adjustment layer to a raw data.
     * Returns modified data rect.
     *
     * @param bounds      The layer bounds.
     * @param bgra        The BGRA data.
     * @param topLeft     The top left corner of the visible area.
     * @param bottomRight The bottom right corner of the visible area.
     * @return Modified BGRA data.
     */
    @Override
    public Pair<int[], Rectangle> applyAdjustment(Rectangle bounds, int[] bgra, Point topLeft, Point bottomRight) {
        // Stores the visible area's corners on the layer before any pixel work.
        setRight(bottomRight.getX());
        setLeft(topLeft.getX());
        setTop(topLeft.getY());
        setBottom(bottomRight.getY());

        // The base class receives the pixels before the loop below overwrites the same array in
        // place.
        saveArgb32Pixels(bounds, bgra);

        for (int i = 0; i < bgra.length; i++) {
            // Single-element arrays act as out parameters that ArgbPacker.unpack fills with the
            // four channel bytes.
            byte[] red = new byte[] { 0 };
            byte[] green = new byte[] { 0 };
            byte[] blue = new byte[] { 0 };
            byte[] alpha = new byte[] { 0 };

            ArgbPacker.unpack(
                    bgra[i],
                    red,
                    green,
                    blue,
                    alpha);

            byte r = red[0];
            byte g = green[0];
            byte b = blue[0];
            byte a = alpha[0];

            // The rgb array starts with the input values, but each output is computed from the
            // saved r, g and b. Writing the red result therefore does not change the inputs used
            // for green and blue.
            byte[] rgb = new byte[] { r, g, b };
            for (int channelIndex = 0; channelIndex < channels.size(); channelIndex++) {
                RgbMixerChannel rgbMixerChannel = channels.get_Item(channelIndex);
                // Factors are percentages and the constant is scaled to 255, then the sum is
                // clamped to 0..255. Example: constant 10, red factor 50, others 0, input red 200
                // gives 0.01 * (2550 + 10000) = 125.5 before byte conversion. A red factor of 100
                // with all else 0 leaves red unchanged.
                rgb[channelIndex] = Converter.toByte(MathUtils.min(255.0, MathUtils.max(0.0, 0.01 * (rgbMixerChannel.getConstant() * 255 + rgbMixerChannel.getRed() * (r & 0xff) + rgbMixerChannel.getGreen() * (g & 0xff) + rgbMixerChannel.getBlue() * (b & 0xff)))));
            }

            // The pixel's original alpha is kept; only the colour channels are replaced.
            bgra[i] = ArgbPacker.pack(rgb[0], rgb[1], rgb[2], a);
        }

        // Monochrome runs after mixing, so it works on the mixed values.
        if (getMonochrome()) {
            applyMonochrome(bgra);
        }

        // Returns the same array that came in, now modified, together with a copy of the bounds.
        return new Pair<int[], Rectangle>(bgra, bounds.Clone());
    }

    /**
     * Initializes the layer channels.
     */
    private void initChannels() {
        channels = new Dictionary<Integer, RgbMixerChannel>();

        // Channel keys 0, 1 and 2 match the indices passed to getChannelInfo. applyAdjustment uses
        // the same indices as output positions red, green and blue.
        for (int i = 0; i < 3; i++) {
            int channelNumber = i;
            RgbMixerChannel rgbMixerChannel = new RgbMixerChannel(getMixerResource().getChannelInfo(i));
            channels.addItem(channelNumber, rgbMixerChannel);
            // Subscribing here means any edit to a channel's data reaches the mixer resource
            // through onChannelChanged.
            rgbMixerChannel.channelChanged
                    .add(new EventHandler<ChannelChangedEventArgs>() {
                        @Override
                        public void invoke(Object sender, ChannelChangedEventArgs args) {
                            onChannelChanged(sender, args);
                        }
                    });
        }
    }

    /**
     * Applies the monochrome effect
     *
     * @param bgra The BGRA data.
     */
    private void applyMonochrome(int[] bgra) {
        for (int i = 0; i < bgra.length; i++) {
            byte[] red = new byte[] { 0 };
            byte[] green = new byte[] { 0 };
            byte[] blue = new byte[] { 0 };
            byte[] alpha = new byte[] { 0 };

            ArgbPacker.unpack(bgra[i], red, green, blue, alpha);
            // Every colour channel of the pixel becomes the single value MathUtils.max picks from
            // its three channel bytes, and alpha is kept.
            byte mono = MathUtils.max(red[0], MathUtils.max(green[0], blue[0]));
            bgra[i] = ArgbPacker.pack(mono, mono, mono, alpha[0]);
        }
    }

    /**
     * Called when channel changed.
     *
     * @param sender The sender.
     * @param arg    The argument.
     */
    private void onChannelChanged(Object sender, ChannelChangedEventArgs arg) {
        byte[] newMixerData = null;
        Iterator en = channels.iterator();
        try {
            while (en.hasNext()) {
                KeyValuePair<Integer, RgbMixerChannel> keyValuePair = (KeyValuePair<Integer, RgbMixerChannel>) en.next();
                // The sender is matched by reference, so only the exact channel object that raised
                // the event is written back.
                if (keyValuePair.getValue() == sender)
                {
                    newMixerData = channels.get_Item(keyValuePair.getKey()).getRawData();
                    getMixerResource().setChannelInfo(keyValuePair.getKey(), newMixerData);
                    break;
                }
            }
        } finally {
            // The iterator is disposed in finally whenever it is Disposable, even if the loop
            // throws.
            if (Operators.canCast(en, Disposable.class)) {
                ((Disposable) en).dispose();
            }
        }

        // In monochrome mode the edited channel's raw data is copied to every other channel and
        // into the resource under their keys. All three channels then hold the same settings.
        if (getMonochrome()) {
            en = channels.iterator();
            try {
                while (en.hasNext()) {
                    KeyValuePair<Integer, RgbMixerChannel> keyValuePair = (KeyValuePair<Integer, RgbMixerChannel>) en.next();
                    if (keyValuePair.getValue() != sender) {
                        keyValuePair.getValue().applyRawData(newMixerData);
                        getMixerResource().setChannelInfo(keyValuePair.getKey(), newMixerData);
                    }
                }
            } finally {
                if (Operators.canCast(en, Disposable.class)) {
                    ((Disposable) en).dispose();
                }
            }
        }
    }
}
