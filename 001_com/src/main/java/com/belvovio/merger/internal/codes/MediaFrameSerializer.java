/*
 * Converts media frames between draw-frame plugin elements and slide audio and video frames. On
 * import, addMediaShape parses the frame bounds and chooses one of three routes. Media resolved
 * from the import context becomes an embedded frame, an unresolved href becomes a linked video or
 * audio frame depending on its extension, and no href becomes an empty audio frame. Every imported
 * frame then gets a 1x1 placeholder picture, a volume of 2, and any Loop and Mute parameters. On
 * export, both writers add a plugin child with fixed attributes, set the href from the embedded
 * media or link path, and append Loop, Mute and VolumeDB parameters.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.exceptions.ArgumentNullException;
import com.belvovio.merger.internal.codes.internal.drawing.Bitmap;
import com.belvovio.merger.internal.codes.internal.drawing.ColorValue;
import com.belvovio.merger.internal.codes.internal.drawing.DrawingImage;
import com.belvovio.merger.internal.codes.internal.drawing.Graphics;
import com.belvovio.merger.internal.codes.internal.drawing.RectangleF;
import com.belvovio.merger.internal.codes.internal.io.PathHelper;
import com.belvovio.merger.internal.codes.internal.media.RenderArgs;
import com.belvovio.merger.internal.codes.internal.runtime.NameIndexMap;
import com.belvovio.merger.internal.codes.internal.util.PathEncoder;
import com.belvovio.merger.internal.codes.internal.util.StringSet;
import com.belvovio.merger.internal.codes.internal.xmldata.DrawFrameElement;
import com.belvovio.merger.internal.codes.internal.xmldata.PluginElementData;
import com.belvovio.merger.internal.codes.internal.xmldata.PluginParamElementData;
import com.belvovio.merger.internal.codes.ms.System.BooleanHelper;
import com.belvovio.merger.internal.codes.ms.System.StringHelper;

class MediaFrameSerializer {
    
    /**
     * File extensions, without a leading dot, that make a linked href become a video frame; any
     * other extension becomes a linked audio frame.
     */
    private static final StringSet VIDEO_EXTENSIONS = new StringSet(0, true, 
        new String[]{"avi", "wmv", "mpg", "mpeg", "mp4", "mp2", "mpe", "mpv", "mkv", "flv", "swf", "webm", "mov", "qt", "avchd", "ogg"});
    /**
     * Maps "Loop" to 0 and "Mute" to 1; parameter names outside these match no case and are
     * ignored.
     */
    private static final NameIndexMap PLAY_PROPERTY_KEYS = new NameIndexMap("Loop", "Mute");
    
    public static IShape addMediaShape(
            ShapeCollection shapes, 
            DrawFrameElement frameElem, 
            PluginElementData pluginElem, 
            OdpImportContext importContext) {
        
        if (shapes == null) {
            throw new ArgumentNullException("shapes");
        }
        if (pluginElem == null) {
            throw new ArgumentNullException("pluginElement");
        }
        
        // The frame's x, y, width and height strings are parsed into a rectangle that every
        // creation route below uses.
        RectangleF frameRect = OdpValueConverter.parseBounds(
            frameElem.getX(),
            frameElem.getY(),
            frameElem.getWidth(),
            frameElem.getHeight()).toRectangle();
        
        IAudioFrame audioFrame = null;
        IVideoFrame videoFrame = null;
        // Without an href neither frame is created here, and the code further down builds an empty
        // audio frame.
        if (OdpValueConverter.hasValue(pluginElem.getHref())) {
            // Configure the shape as video
            RenderArgs linkedData = importContext.getMediaData(pluginElem.getHref());
            // Embedding is used only when linkShow is 1 and the context has media data for this
            // href; otherwise the href is treated as a link.
            if (pluginElem.getLinkShow() == 1 && linkedData != null) {
                // Retrieve original video and audio objects from an importContext
                IVideo video = null;
                // One-element arrays serve as out parameters, and resolveMedia fills slot 0 of
                // each.
                IVideo[] videoOut = new IVideo[] { video };
                IAudio audio = null;
                IAudio[] audioOut = new IAudio[] { audio };
                
                importContext.resolveMedia(linkedData, videoOut, audioOut);
                video = videoOut[0];
                audio = audioOut[0];
                
                // A resolved video takes priority; otherwise an embedded audio frame is created
                // with whatever audio was resolved.
                if (video != null) {
                    videoFrame = shapes.addVideoFrame(frameRect.getX(), frameRect.getY(), frameRect.getWidth(), frameRect.getHeight(), video);
                } else {
                    audioFrame = shapes.addAudioFrameEmbedded(frameRect.getX(), frameRect.getY(), frameRect.getWidth(), frameRect.getHeight(), audio);
                }
            } else {
                // Detect video by extension
                String ext = null;
                try {
                    // Dropping the first character removes the dot, so "clip.mp4" gives the
                    // extension ".mp4", which becomes "mp4" and is then looked up in
                    // VIDEO_EXTENSIONS.
                    ext = StringHelper.substring(
                        PathHelper.getExtension(pluginElem.getHref()), 1);
                } catch (RuntimeException e) {
                    // Any runtime failure while taking the extension is treated as having no
                    // extension, which sends the href down the audio-link route.
                    ext = null;
                }
                
                // For example, "movie.webm" becomes a linked video frame, while "song.mp3" or an
                // href with no extension becomes a linked audio frame.
                if (ext != null && VIDEO_EXTENSIONS.contains(ext)) {
                    // Video link
                    videoFrame = shapes.addVideoFrame(frameRect.getX(), frameRect.getY(), frameRect.getWidth(), frameRect.getHeight(), pluginElem.getHref());
                } else {
                    // Audio link
                    audioFrame = shapes.addAudioFrameLinked(frameRect.getX(), frameRect.getY(), frameRect.getWidth(), frameRect.getHeight(), pluginElem.getHref());
                }
            }
        }

        if (videoFrame != null) {
            // Set media frame properties
            applyVideoFrameSettings(videoFrame, pluginElem, importContext);
            return videoFrame;
        } else {
            // Only reached when there was no href. The frame is created with null audio, so its
            // position and size must be set separately from the parsed bounds.
            if (audioFrame == null) {
                // Create audio object without link
                audioFrame = shapes.createAudioFrame((IAudio) null);
                audioFrame.setFrame(new ShapeFrame(frameRect.getX(), frameRect.getY(), frameRect.getWidth(), frameRect.getHeight(), 
                    (byte) 0, (byte) 0, 0.0f));
            }
            // Set media frame properties
            applyAudioFrameSettings(audioFrame, pluginElem, importContext);
            return audioFrame;
        }
    }
    
    private static void applyVideoFrameSettings(IVideoFrame videoFrame, PluginElementData pluginElem, OdpImportContext importContext) {
        // The placeholder is disposed in finally once addInternalImage has returned or thrown.
        DrawingImage defaultImg = createPlaceholderImage();
        try {
            videoFrame.getPictureFormat().getPicture().setImage(((ImageCollection) importContext.getPresentation().getImages()).addInternalImage(defaultImg));
        } finally {
            if (defaultImg != null) defaultImg.dispose();
        }
        
        // Volume is set to 2 before the parameters are read, so Mute=1 can lower it to 0; a false
        // or missing Mute leaves it at 2.
        videoFrame.setVolume(2);
        
        // Parse properties    
        for (PluginParamElementData property : pluginElem.getParams()) {
            // With no default branch, unknown parameter names leave the frame unchanged, and a
            // later duplicate Loop overrides an earlier one.
            switch (PLAY_PROPERTY_KEYS.indexOf(property.getName())) {
                case 0: // Loop
                    // Looping is on only when parseFlag returns 1; any other result turns it off.
                    videoFrame.setPlayLoopMode(OdpValueConverter.parseFlag(property.getValue()) == 1);
                    break;
                case 1: // Mute
                    if (OdpValueConverter.parseFlag(property.getValue()) == 1) {
                        videoFrame.setVolume(0);
                    }
                    break;
            }
        }
    }
    
    private static void applyAudioFrameSettings(IAudioFrame audioFrame, PluginElementData pluginElem, OdpImportContext importContext) {
        DrawingImage defaultImg = createPlaceholderImage();
        try {
            audioFrame.getPictureFormat().getPicture().setImage(((ImageCollection) importContext.getPresentation().getImages()).addInternalImage(defaultImg));
        } finally {
            if (defaultImg != null) defaultImg.dispose();
        }
        
        // Same default as for video: a volume of 2, overridden to 0 only by a Mute flag of 1.
        audioFrame.setVolume(2);
        
        // Parse properties
    
        for (PluginParamElementData property : pluginElem.getParams()) {
            switch (PLAY_PROPERTY_KEYS.indexOf(property.getName())) {
                case 0: // Loop
                    // Same rule as for video: loop mode is true only when the parsed flag equals
                    // 1.
                    audioFrame.setPlayLoopMode(OdpValueConverter.parseFlag(property.getValue()) == 1);
                    break;
                case 1: // Mute
                    if (OdpValueConverter.parseFlag(property.getValue()) == 1) {
                        audioFrame.setVolume(0);
                    }
                    break;
            }
        }
    }
    
    /**
     * Writes an audio frame as a draw frame with a plugin child. Both arguments are required, and
     * nulls throw before anything is written.
     */
    public static void writeAudioFrame(IAudioFrame frame, DrawFrameElement frameElement, OdpSerializationContext exportContext) {
        if (frame == null) {
            throw new ArgumentNullException("audioFrame");
        }
        if (frameElement == null) {
            throw new ArgumentNullException("frameElement");
        }
        
        // Set base properties
        OdpShapeSerializer.writeCommonProperties(frame, frameElement);
        
        // Create plugin element
        PluginElementData pluginElement = createPluginElement(frameElement);
        
        // When media is excluded, the href stays as the empty default from createPluginElement and
        // the embed mode is not set.
        if (frame.getEmbeddedAudio() != null) {
            if (!exportContext.isMediaExcluded()) {
                pluginElement.setHref(exportContext.registerAudio(frame.getEmbeddedAudio()));
                pluginElement.setEmbedMode(1);
            }
        } else {
            // Linked audio writes an encoded link path, or an empty href when the path is null or
            // empty.
            pluginElement.setHref(
                StringHelper.isNullOrEmpty(frame.getLinkPathLong()) 
                    ? StringHelper.EMPTY 
                    : PathEncoder.encode(frame.getLinkPathLong()));
        }
        
        // Add parameters
        writePlaybackSettings(frame.getPlayLoopMode(), frame.getVolume(), pluginElement);
    }
    
    /**
     * Mirrors writeAudioFrame for video, with the embedded video registered through the export
     * context instead.
     */
    public static void writeVideoFrame(IVideoFrame frame, DrawFrameElement frameElement, OdpSerializationContext exportContext) {
        if (frame == null) {
            throw new ArgumentNullException("videoFrame");
        }
        if (frameElement == null) {
            throw new ArgumentNullException("frameElement");
        }
        
        // Set base properties
        OdpShapeSerializer.writeCommonProperties(frame, frameElement);
        
        // Create plugin element
        PluginElementData pluginElement = createPluginElement(frameElement);
        
        // Embedded video is registered only when media is not excluded; otherwise the href stays
        // empty.
        if (frame.getEmbeddedVideo() != null) {
            if (!exportContext.isMediaExcluded()) {
                pluginElement.setHref(exportContext.registerVideo(frame.getEmbeddedVideo()));
                pluginElement.setEmbedMode(1);
            }
        } else {
            pluginElement.setHref(
                StringHelper.isNullOrEmpty(frame.getLinkPathLong()) 
                    ? StringHelper.EMPTY 
                    : PathEncoder.encode(frame.getLinkPathLong()));
        }
        
        // Add parameters
        writePlaybackSettings(frame.getPlayLoopMode(), frame.getVolume(), pluginElement);
    }
    
    private static PluginElementData createPluginElement(DrawFrameElement frameElement) {
        // The plugin element is added as a child of the frame and gets a fixed media MIME type
        // with link type and link show both set to 1; import relies on link show 1 to choose
        // embedding.
        PluginElementData pluginElement = (PluginElementData) frameElement.addChild("plugin").getElement();
        pluginElement.setMimeType("application/vnd.sun.star.media");
        pluginElement.setLinkType(1);
        pluginElement.setLinkShow(1);
        // The empty default means every export path ends with an href, even when media is
        // excluded.
        pluginElement.setHref(StringHelper.EMPTY);
        return pluginElement;
    }
    
    /**
     * Always writes three parameters in the order Loop, Mute, VolumeDB. Volume is reduced to a
     * mute flag and VolumeDB is always "0", so a volume of 2 is written as Mute "false".
     */
    private static void writePlaybackSettings(boolean loopMode, int volume, PluginElementData pluginElement) {
        PluginParamElementData loopProp = pluginElement.addParam();
        loopProp.setName("Loop");
        // The boolean is formatted and then lowercased, so true is written in lowercase.
        loopProp.setValue(StringHelper.toLower(BooleanHelper.format(loopMode)));
        
        PluginParamElementData muteProp = pluginElement.addParam();
        muteProp.setName("Mute");
        muteProp.setValue(StringHelper.toLower(BooleanHelper.format(volume == 0)));
        
        PluginParamElementData volumeProp = pluginElement.addParam();
        volumeProp.setName("VolumeDB");
        volumeProp.setValue("0");
    }

    // Creates the 1x1 image used as the media frame's picture
    private static DrawingImage createPlaceholderImage() {
        // A 1x1 bitmap is cleared to the clear color; the Graphics is disposed here, and the
        // bitmap itself is returned for the caller to dispose.
        Bitmap bitmap = new Bitmap(1, 1);
        Graphics g = Graphics.fromImage(bitmap);
        try {
            ColorValue color = ColorValue.getClearColor();
            g.clear(color.toDrawingColor());
        } finally {
            if (g != null) g.dispose();
        }
        return bitmap;
    }
}
