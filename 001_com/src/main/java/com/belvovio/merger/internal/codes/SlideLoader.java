/*
 * Loads a package into Presentation objects. When the package has no slide parts, it builds a
 * default master with a fixed list of placeholders, an identity color-scheme mapping and preset
 * style indices. Otherwise, for each slide part it makes a new PresentationContext, adds a
 * relation for the part's content type and registers media, audio and video parts. It then groups
 * timing links, loads shapes, VBA and custom XML, and finally applies timing-derived audio and
 * video settings to the context's shapes. The context field is shared by the helpers and replaced
 * for each slide. Runtime failures are rethrown as one of two format-specific exceptions.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.Collections.Generic.List;
import com.belvovio.merger.internal.codes.Collections.Generic.SortedList;
import com.belvovio.merger.internal.codes.internal.imaging.IccProfile;
import com.belvovio.merger.internal.codes.internal.model.DataItem;
import com.belvovio.merger.internal.codes.internal.ooxml.TimingRoot;
import com.belvovio.merger.internal.codes.internal.packaging.PackageItemRef;
import com.belvovio.merger.internal.codes.internal.packaging.PackagePart;
import com.belvovio.merger.internal.codes.internal.packaging.PackageRoot;
import com.belvovio.merger.internal.codes.internal.packaging.PartFilter;
import com.belvovio.merger.internal.codes.internal.packaging.PartUnrecognizedException;
import com.belvovio.merger.internal.codes.internal.packaging.RelationKind;
import com.belvovio.merger.internal.codes.internal.util.ObjectExt;
import com.belvovio.merger.internal.codes.ms.System.IDisposable;
import com.belvovio.merger.internal.codes.ms.System.StringExt;
import com.belvovio.merger.internal.codes.ms.System.Xml.XmlEscaper;

import java.util.Iterator;

/// <summary>
/// Loader for slides
/// </summary>
class SlideLoader {
    /**
     * Assigned in load before any helper runs; collectMedia, registerAudio, registerVideo,
     * applyHeadersFooters and loadShape all read it, so they must not be called before load sets
     * it.
     */
    private PresentationContext context;

    /// <summary>
    /// Loads the presentation from the package
    /// </summary>
    public final void load(Presentation presentation, IccProfile iccProfileManager, PresentationSource presentationSource
    , InterruptionToken interruptionToken) {
        try {
            PackageRoot root = new PackageRoot(iccProfileManager, false);
            // no slide parts: set up a default master
            if (root.getSlideParts().size() == 0) {
                // The context must exist before applyHeadersFooters, which reads the field.
                context = new PresentationContext(presentation, interruptionToken);
                applyHeadersFooters(root, presentation);
                MasterSlide master = MasterFactory.create(presentation);
                // Eleven placeholders are added in this fixed order; the byte codes are
                // interpreted by PlaceholderLayout.
                PlaceholderLayout.addPlaceholder(master, (byte) 0);
                PlaceholderLayout.addPlaceholder(master, (byte) 15);
                PlaceholderLayout.addPlaceholder(master, (byte) 31);
                PlaceholderLayout.addPlaceholder(master, (byte) 28);
                PlaceholderLayout.addPlaceholder(master, (byte) 32);
                PlaceholderLayout.addPlaceholder(master, (byte) 10);
                PlaceholderLayout.addPlaceholder(master, (byte) 11);
                PlaceholderLayout.addPlaceholder(master, (byte) 33);
                PlaceholderLayout.addPlaceholder(master, (byte) 34);
                PlaceholderLayout.addPlaceholder(master, (byte) 24);
                PlaceholderLayout.addPlaceholder(master, (byte) 26);
                ((Background) master.getBackground()).getStyleColor().setSchemeColor(2);
                ColorSchemeTable colorScheme = ((BaseThemeManager) master.getThemeManager()).getColorScheme();
                // Each index from 0 to 11 is mapped to itself, giving an identity mapping.
                colorScheme.setColorIndex(0, (byte) 0);
                colorScheme.setColorIndex(1, (byte) 1);
                colorScheme.setColorIndex(2, (byte) 2);
                colorScheme.setColorIndex(3, (byte) 3);
                colorScheme.setColorIndex(4, (byte) 4);
                colorScheme.setColorIndex(5, (byte) 5);
                colorScheme.setColorIndex(6, (byte) 6);
                colorScheme.setColorIndex(7, (byte) 7);
                colorScheme.setColorIndex(8, (byte) 8);
                colorScheme.setColorIndex(9, (byte) 9);
                colorScheme.setColorIndex(10,(byte)10);
                colorScheme.setColorIndex(11,(byte)11);
                ((Background) master.getBackground()).setStyleIndex(3);
                ((FillFormat) ((TextStyle) master.getTitleStyle()).getLevels()[1].getRunStyle().getFillFormat())
                        .getSolidFillColor().setSchemeColor(3);
                ((MasterSlideCollection) presentation.getMasters()).add(master);
                // finish runs only after the master has been added to the masters collection.
                master.finish();
            } else {
                for (int i = 0; i < root.getSlideParts().size(); i++) {
                    // A new context for each slide, so registrations and shapes from one slide do
                    // not carry into the next.
                    context = new PresentationContext(presentation, interruptionToken);
                    // The relation is built from the slide part's content-type string and 0.
                    presentation.getRelationships().addRelation(RelationshipFactory
                            .create(((PackagePart) root.getSlideParts().get_Item(i)).getContentType().getValue(), 0));
                    // These helpers scan the whole package on every pass, so each slide's context
                    // registers the same media, audio and video parts.
                    collectMedia(root, presentation);
                    registerAudio(root, presentation);
                    registerVideo(root, presentation);
                    applyHeadersFooters(root, presentation);
                    groupByTag(root, context);
                    loadShape((PackagePart) root.getSlideParts().get_Item(i), presentation);
                    loadVbaProject(root, presentation);
                    loadCustomXml(root, presentation);
                    // applyAnimations releases the context at its end, so it must stay the last
                    // step of the pass.
                    applyAnimations(root, presentation, context);
                    // Example: with three slide parts, passes 0 and 1 fetch a new presentation
                    // from the session, but pass 2 does not. The first slide loads into the
                    // presentation passed in, and each later one loads into the one just fetched.
                    if (i < root.getSlideParts().size() - 1) {
                        presentation = presentationSource.getSession().getPresentation();
                    }
                }
            }
        } catch (RuntimeException ex) {
            // Only RuntimeException is caught. Unrecognized-part failures become
            // PptxUnsupportedFormatException and all others become PptxReadException, both keeping
            // the message and cause.
            if (ObjectExt.isInstanceOf(ex, PartUnrecognizedException.class)) {
                throw new PptxUnsupportedFormatException(ex.getMessage(), ex);
            } else {
                throw new PptxReadException(ex.getMessage(), ex);
            }
        }
    }

    /// <summary>
    /// Collects references to media
    /// </summary>
    private void collectMedia(PackageRoot root, IPresentation presentation) {
        // Every part's related parts under PartFilter.RELATED are registered. A part related from
        // several parts is passed to registerPart once per relation.
        PackagePart[] parts = root.getPartArray();
        int length = parts.length;
        for (int i = 0; i < length; i++) {
            for (PackagePart mediaPart : parts[i].getRelated(PartFilter.RELATED)) {
                context.registerPart(mediaPart);
            }
        }
    }

    /// <summary>
    /// Registers audio parts
    /// </summary>
    private void registerAudio(PackageRoot root, IPresentation presentation) {
        for (PackagePart mediaPart : root.getMediaParts()) {
            // Media parts are sorted by the "audio/" prefix of their content type; registerVideo
            // does the same with "video/".
            if (StringExt.startsWith(mediaPart.getContentType().getValue(), "audio/")) {
                context.addAudioPart(mediaPart);
            }
        }
    }

    /// <summary>
    /// Registers video parts
    /// </summary>
    private void registerVideo(PackageRoot root, IPresentation presentation) {
        for (PackagePart mediaPart : root.getMediaParts()) {
            if (StringExt.startsWith(mediaPart.getContentType().getValue(), "video/")) {
                context.addVideoPart(mediaPart);
            }
        }
    }

    /// <summary>
    /// Applies the headers footers.
    /// </summary>
    /// <param name="root">The package root.</param>
    private void applyHeadersFooters(PackageRoot root, IPresentation presentation) {
        // Runs an AnimationBuilder over the package's timing root; without a timing root nothing
        // is applied.
        if (root.getTimingRoot() != null) {
            new AnimationBuilder(root.getTimingRoot(), context).apply(presentation);
        }
    }

    /// <summary>
    /// Groups timing link parts by their target
    /// </summary>
    /// <param name="root">The package root.</param>
    static void groupByTag(PackageRoot root, PresentationContext context) {
        // Only the first timing-target reference of each link is used; links with no references
        // are skipped.
        for (PackagePart timingLinkPart : root.getTimingLinks()) {
            PackageItemRef[] targetRefs = timingLinkPart.getRelationships().getRelated(RelationKind.TIMING_TARGET);
            if (targetRefs != null && targetRefs.length > 0) {
                SortedList target = context.getTargetGroups();
                // Groups are keyed by target id and created on first sight. Within a group, link
                // parts are keyed by part name.
                if (!target.containsKey(targetRefs[0].getId())) {
                    context.getTargetGroups().addItem(targetRefs[0].getId(), new SortedList());
                }
                SortedList group = (SortedList) target.get_Item(targetRefs[0].getId());
                group.addItem(timingLinkPart.getPartName(), timingLinkPart);
            }
        }
    }

    /**
     * The shape loader gets the shared context, so it must run after the media and timing groups
     * are registered in it.
     */
    private void loadShape(PackagePart slide, IPresentation presentation) {
        new ShapeLoader(slide, context).load(presentation);
    }

    private void loadVbaProject(PackageRoot root, IPresentation presentation) {
        // Without a VBA part, no relations are added and nothing is marked loaded.
        if (root.getVbaPart() == null) {
            return;
        }
        // Writes the project, adds relations for the VBA part and the project part, then marks the
        // VBA part loaded.
        new VbaPartWriter().write(root.getVbaPart().getPart(), presentation);
        ((Presentation) presentation).getRelationships().addRelation(root.getVbaPart().getPart());
        ((Presentation) presentation).getRelationships()
                .addRelation(((VbaProject) presentation.getVbaProject()).getProjectPart());
        root.getVbaPart().setLoaded(true);
    }

    private void loadCustomXml(PackageRoot root, IPresentation presentation) {
        // Without a custom XML part, no relation is added.
        if (root.getCustomXmlPart() == null) {
            return;
        }
        ((Presentation) presentation).getRelationships().addCustomXmlRelation(root.getCustomXmlPart().getPart());
        root.getCustomXmlPart().setLoaded(true);
    }

    /// <summary>
    /// Applies the animations.
    /// </summary>
    /// <param name="root">The package root.</param>
    static void applyAnimations(PackageRoot root, IPresentation presentation,
                                PresentationContext context) {
        // Every shape in the context is checked, with audio tested before video and video before
        // auto shapes. The finally block disposes the iterator if it is IDisposable, even when a
        // shape fails.
        Iterator iterator = context.getShapes().iterator();
        try {
            while (iterator.hasNext()) {
                IShape shape = (IShape) iterator.next();
                if (ObjectExt.isInstanceOf(shape, IAudioFrame.class)) {
                    applyAudioTiming((IAudioFrame) shape);
                } else if (ObjectExt.isInstanceOf(shape, IVideoFrame.class)) {
                    applyVideoTiming((IVideoFrame) shape);
                } else if (ObjectExt.isInstanceOf(shape, IAutoShape.class)) {
                    ((AutoShape) shape).normalizeTiming();
                }
            }
        } finally {
            if (ObjectExt.isOfType(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // Released only after all shapes are handled, so the context must not be used again
        // afterwards.
        context.release();
    }

    private static void applyVideoTiming(IVideoFrame video) {
        // The play-mode state is set to -1 below and stays -1 unless a branch later sets it.
        VideoPlayMode playMode = ((VideoFrame) video).getPlayModeState();
        TimingRoot tm = ((BaseSlide) video.getSlide()).getTimingContainer().getMainTiming();
        // Without a main timing the video is left unchanged, whereas applyAudioTiming creates an
        // empty one.
        if (tm == null) {
            return;
        }
        com.belvovio.merger.internal.codes.internal.ooxml.VideoEffect videoEffect = null;
        DataItem[] videoTargets = findTimingNodes(tm.getNodes(), video);
        playMode.setMode(-1);
        // The interactive-effect count, play-mode choice and volume reset below sit inside this
        // loop. They run once for each matched timing node and not at all when none match.
        for (DataItem dataItem : videoTargets) {
            if (ObjectExt.isInstanceOf(dataItem.getNode(), com.belvovio.merger.internal.codes.internal.ooxml.VideoEffect.class)) {
                videoEffect = (com.belvovio.merger.internal.codes.internal.ooxml.VideoEffect) dataItem.getNode();
                video.setHideAtShowing(!videoEffect.getBehavior().isShow());
                // Looping is on when the duration parses to positive infinity, and rewind is on
                // when the repeat count is 0.
                video.setPlayLoopMode(TimingUtils.parseDuration(videoEffect.getBehavior().getTimeNode().getDuration()) ==
                        Float.POSITIVE_INFINITY);
                video.setFullScreenMode(videoEffect.getFullScreen());
                video.setRewindVideo(videoEffect.getBehavior().getTimeNode().getRepeatCount() == 0);
                if (videoEffect.getBehavior().isMuted()) {
                    video.setVolume(0);
                } else {
                    video.setVolume(toVolumeLevel(videoEffect.getBehavior().getVolume()));
                }
            }
            List<IEffect> interactiveEffects = new List<IEffect>();
            Iterator iterator = video.getSlide().getTimeline().getInteractiveSequences().iterator();
            try {
                while (iterator.hasNext()) {
                    ISequence seq = (ISequence) iterator.next();
                    for (IEffect effect : seq.getEffectsByShape(video)) {
                        interactiveEffects.addItem(effect);
                    }
                }
            } finally {
                if (ObjectExt.isOfType(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
            IEffect[] mainEffects = video.getSlide().getTimeline().getMainSequence().getEffectsByShape(video);
            // With exactly one main effect and one interactive effect, preset id 999 gives mode 2.
            // Otherwise trigger type 1 gives 3, any other type gives 0, and no video effect also
            // gives 0. A single interactive effect alone gives 1. The preset id is masked to 32
            // unsigned bits before comparing.
            if (mainEffects.length == 1 && interactiveEffects.size() == 1) {
                if (videoEffect != null) {
                    if ((videoEffect.getBehavior().getPresetId() & 0xFFFFFFFFL) == 999) {
                        playMode.setMode(2);
                    } else {
                        playMode.setMode(mainEffects[0].getTiming().getTriggerType() == 1 ? 3 : 0);
                    }
                } else {
                    playMode.setMode(0);
                }
            } else if (interactiveEffects.size() == 1) {
                playMode.setMode(1);
            }
            if (videoEffect == null) {
                // Volume is set to -1 when no video effect has been found so far.
                video.setVolume(-1);
            }
        }
    }

    /**
     * Boundaries are inclusive. Example: 85 gives 3, 50 gives 2, 20 gives 1 and 19.9 gives 0.
     */
    static int toVolumeLevel(float level) {
        return level >= 80 ? 3 : level >= 50 ? 2 : level >= 20 ? 1 : 0;
    }

    private static void applyAudioTiming(IAudioFrame audio) {
        TimingContainer container = ((BaseSlide) audio.getSlide()).getTimingContainer();
        // An empty TimingRoot is created when missing, so the slide gains a main timing even when
        // no audio node is found.
        if (container.getMainTiming() == null) {
            container.setMainTiming(new TimingRoot());
        }
        DataItem[] audioTargets = findTimingNodes(container.getMainTiming().getNodes(), audio);
        com.belvovio.merger.internal.codes.internal.ooxml.AudioEffect audioEffect = null;
        for (DataItem dataItem : audioTargets) {
            if (ObjectExt.isInstanceOf(dataItem.getNode(), com.belvovio.merger.internal.codes.internal.ooxml.AudioEffect.class)) {
                audioEffect = (com.belvovio.merger.internal.codes.internal.ooxml.AudioEffect) dataItem.getNode();
                audio.setHideAtShowing(!audioEffect.getBehavior().isShow());
                audio.setPlayLoopMode(TimingUtils.parseDuration(audioEffect.getBehavior().getTimeNode().getDuration()) ==
                        Float.POSITIVE_INFINITY);
                ((AudioFrame) audio).setRewindAudio(audioEffect.getBehavior().getTimeNode().getRepeatCount() == 0);
                // An unmuted volume below 20 leaves the frame's volume as it was, unlike
                // toVolumeLevel, which returns 0.
                if (audioEffect.getBehavior().isMuted()) {
                    audio.setVolume(0);
                } else if (audioEffect.getBehavior().getVolume() >= 80) {
                    audio.setVolume(3);
                } else if (audioEffect.getBehavior().getVolume() >= 50) {
                    audio.setVolume(2);
                } else if (audioEffect.getBehavior().getVolume() >= 20) {
                    audio.setVolume(1);
                }
            }
        }
        List<IEffect> interactiveEffects = new List<IEffect>();
        Iterator iterator = audio.getSlide().getTimeline().getInteractiveSequences().iterator();
        try {
            while (iterator.hasNext()) {
                ISequence seq = (ISequence) iterator.next();
                for (IEffect effect : seq.getEffectsByShape(audio)) {
                    interactiveEffects.addItem(effect);
                }
            }
        } finally {
            if (ObjectExt.isOfType(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        IEffect[] mainEffects = audio.getSlide().getTimeline().getMainSequence().getEffectsByShape(audio);
        // Exactly one main effect and no interactive ones gives trigger mode 3 for trigger type 1,
        // or 0 otherwise. Exactly one interactive effect gives 1, and any other mix leaves the
        // trigger mode untouched.
        audio.setPlayMode(-1);
        if (mainEffects.length == 1 && interactiveEffects.size() == 0) {
            ObjectExt.cast(audio, AudioFrame.class).triggerMode = mainEffects[0].getTiming().getTriggerType()
                    == 1 ? 3 : 0;
        } else if (interactiveEffects.size() == 1) {
            ObjectExt.cast(audio, AudioFrame.class).triggerMode = 1;
        }
        if (audioEffect != null) {
            // The source and settings come from the last matching audio node, since the loop above
            // overwrites audioEffect.
            ObjectExt.cast(audio, AudioFrame.class).getTimingInfo().setSource(audioEffect.getSource());
            if ((audioEffect.getBehavior().getPresetId() & 0xFFFFFFFFL) == 999) {
                audio.setPlayAcrossSlides(true);
            }
        }
        if (audioEffect == null) {
            audio.setVolume(-1);
        }
    }

    /**
     * Collects depth-first and returns the matches in visit order; an empty array means no node
     * targets the shape.
     */
    static com.belvovio.merger.internal.codes.internal.model.DataItem[] findTimingNodes(com.belvovio.merger.internal.codes.internal.ooxml.TimingNodeList
                                                                                                   nodes, IShape shape) {
        List<com.belvovio.merger.internal.codes.internal.model.DataItem> result = new List<com.belvovio.merger.internal.codes.internal.model.DataItem>();
        collectTimingNodes(result, nodes, shape);
        return result.toArray(new com.belvovio.merger.internal.codes.internal.model.DataItem[0]);
    }

    private static void collectTimingNodes(List<com.belvovio.merger.internal.codes.internal.model.DataItem> result,
                                           com.belvovio.merger.internal.codes.internal.ooxml.TimingNodeList nodes, IShape shape) {
        // A null list ends this branch of the recursion.
        if (nodes == null) {
            return;
        }
        for (int j = 0; j < nodes.getItems().size(); j++) {
            com.belvovio.merger.internal.codes.internal.model.DataItem item = (com.belvovio.merger.internal.codes.internal.model.DataItem) nodes.getItems().get_Item(j);
            // The target lives in a different place for each kind: a parallel effect holds it
            // directly, while audio and video effects reach it through their behavior's common
            // time node.
            if (ObjectExt.isInstanceOf(item.getNode(), com.belvovio.merger.internal.codes.internal.ooxml.ParallelEffect.class)) {
                matchSpTarget(result, ((com.belvovio.merger.internal.codes.internal.ooxml.ParallelEffect) item.getNode()).getTargetNode(),
                        item, shape);
            } else if (ObjectExt.isInstanceOf(item.getNode(), com.belvovio.merger.internal.codes.internal.ooxml.AudioEffect.class)) {
                matchSpTarget(result, ((com.belvovio.merger.internal.codes.internal.ooxml.AudioEffect) item.getNode())
                                .getBehavior().getCommonTimeNode().getTargetNode(), item, shape);
            } else if (ObjectExt.isInstanceOf(item.getNode(), com.belvovio.merger.internal.codes.internal.ooxml.VideoEffect.class)) {
                matchSpTarget(result, ((com.belvovio.merger.internal.codes.internal.ooxml.VideoEffect) item.getNode())
                                .getBehavior().getCommonTimeNode().getTargetNode(), item, shape);
            }
            // Start conditions are searched before end conditions, so nested matches are appended
            // after the enclosing item's own match.
            if (TimingUtils.hasConditions(item.getName())) {
                com.belvovio.merger.internal.codes.internal.ooxml.TimingConditions conditions = TimingUtils.getConditions(item);
                if (conditions != null) {
                    if (conditions.getStartConditions() != null) {
                        collectTimingNodes(result, conditions.getStartConditions(), shape);
                    }
                    if (conditions.getEndConditions() != null) {
                        collectTimingNodes(result, conditions.getEndConditions(), shape);
                    }
                }
            }
        }
    }

    private static void matchSpTarget(
            List<com.belvovio.merger.internal.codes.internal.model.DataItem> result
            , com.belvovio.merger.internal.codes.internal.model.DataItem since
            , com.belvovio.merger.internal.codes.internal.model.DataItem current, IShape shape) {
        // Only "spTgt" target nodes count; a null target or any other name matches nothing.
        if (since == null || !"spTgt".equals(since.getName())) {
            return;
        }
        // Shapes that are not Shape instances never match.
        Shape shp = ObjectExt.cast(shape, Shape.class);
        if (shp == null) {
            return;
        }
        // The stored shape id is compared with the shape's id string after XmlEscaper.escape. On a
        // match the enclosing timing item, not the target node, is added.
        if (StringExt.equals(((com.belvovio.merger.internal.codes.internal.ooxml.ShapeTarget) since.getNode()).getShapeId()
                , XmlEscaper.escape(shp.getShapeIdString()))) {
            result.addItem(current);
        }
    }
}
