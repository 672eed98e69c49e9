/*
 * Converts animation sequences in both directions between parsed timing-node trees and in-memory
 * Sequence, Effect and Behavior objects. Reading starts at addSequence. Each 'par' node is walked
 * recursively into effects, each child behavior element becomes a behavior through the sequence's
 * factory, and sub-nodes such as audio, stop commands and trailing colour or hide steps become
 * effect settings. Writing starts at buildAnimation, which emits a 'seq' node, sorts the effects
 * into nested 'par' groups and writes each effect with its behaviors. Both directions share
 * per-sequence state in sequence.getData(): a last node id counter, the last effect and click
 * groups, and running start time and durations.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.codes.exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.codes.exceptions.InvalidOperationException;
import com.belvovio.merger.internal.codes.exceptions.NullReferenceException;
import com.belvovio.merger.internal.codes.internal.delegates.ValueDelegate;
import com.belvovio.merger.internal.codes.internal.pptx.AnimateBehavior;
import com.belvovio.merger.internal.codes.internal.pptx.AnimateColorBehavior;
import com.belvovio.merger.internal.codes.internal.pptx.AnimateEffectBehavior;
import com.belvovio.merger.internal.codes.internal.pptx.AnimateMotionBehavior;
import com.belvovio.merger.internal.codes.internal.pptx.AnimateRotationBehavior;
import com.belvovio.merger.internal.codes.internal.pptx.AnimateScaleBehavior;
import com.belvovio.merger.internal.codes.internal.pptx.AudioNode;
import com.belvovio.merger.internal.codes.internal.pptx.CommandBehavior;
import com.belvovio.merger.internal.codes.internal.pptx.CommonBehavior;
import com.belvovio.merger.internal.codes.internal.pptx.CommonTimeNode;
import com.belvovio.merger.internal.codes.internal.model.DataItem;
import com.belvovio.merger.internal.codes.internal.pptx.GraphicElement;
import com.belvovio.merger.internal.codes.internal.model.HighlightProperties;
import com.belvovio.merger.internal.codes.internal.pptx.IndexRange;
import com.belvovio.merger.internal.codes.internal.pptx.IterateData;
import com.belvovio.merger.internal.codes.internal.pptx.IterateIntervalPercentage;
import com.belvovio.merger.internal.codes.internal.pptx.IterateIntervalTime;
import com.belvovio.merger.internal.codes.internal.pptx.OleChartElement;
import com.belvovio.merger.internal.codes.internal.pptx.ParallelTimeNode;
import com.belvovio.merger.internal.codes.internal.pptx.SequenceTimeNode;
import com.belvovio.merger.internal.codes.internal.pptx.SetBehavior;
import com.belvovio.merger.internal.codes.internal.pptx.ShapeTargetElement;
import com.belvovio.merger.internal.codes.internal.pptx.SoundTarget;
import com.belvovio.merger.internal.codes.internal.pptx.StringValue;
import com.belvovio.merger.internal.codes.internal.pptx.TextTargetElement;
import com.belvovio.merger.internal.codes.internal.pptx.TimeCondition;
import com.belvovio.merger.internal.codes.internal.pptx.TimeConditionList;
import com.belvovio.merger.internal.codes.internal.pptx.TimeNodeList;
import com.belvovio.merger.internal.codes.internal.pptx.TimeTargetElement;
import com.belvovio.merger.internal.codes.internal.pptx.TriggerRuntimeNode;
import com.belvovio.merger.internal.codes.internal.pptx.TriggerTimeNodeId;
import com.belvovio.merger.internal.codes.internal.util.NameIndexMap;
import com.belvovio.merger.internal.codes.internal.util.ObjectConverter;
import com.belvovio.merger.internal.codes.ms.System.IDisposable;
import com.belvovio.merger.internal.codes.ms.System.NumericHelper;
import com.belvovio.merger.internal.codes.ms.System.StringHelper;

import java.util.Iterator;

/**
 * Has only static methods. Between calls, state lives in the caller's one-element int array and in
 * the sequence's data object.
 */
class AnimationSequenceBuilder {

    /**
     * Looks a shape up by its id string in the context's id map. A null id or an id the map lacks
     * gives null; otherwise the stored value goes through ObjectConverter.tryCast to IShape.
     */
    static IShape findShapeById(AnimationContext context, String s) {
        if (s == null) {
            return null;
        }
        if (context.getShapesById().containsKey(s)) {
            return ObjectConverter.tryCast(context.getShapesById().get_Item(s), IShape.class);
        } else {
            return null;
        }
    }

    /**
     * The child nodes must be turned into effects first, because resolveEffectTargets then walks
     * the effects list those calls filled. A null node throws InvalidOperationException before
     * anything is read.
     */
    public static void addSequence(Sequence sequence, SequenceTimeNode sequenceNode, AnimationContext context) {
        if (sequenceNode != null) {
            addChildNodes(sequence, sequenceNode.getCommonTimeNode().getChildren(), context);
            resolveEffectTargets(sequence, sequenceNode);
            return;
        } else {
            throw new InvalidOperationException();
        }
    }

    /**
     * A null list reads nothing. Each item is dispatched by its position in elementNames, so only
     * 'par' and 'audio' items are accepted here; any other name stops the read with a
     * PptxException.
     */
    public static void addChildNodes(Sequence sequence, TimeNodeList nodes, AnimationContext context) {
        if (nodes == null) {
            return;
        }
        Iterator iterator = nodes.getItems().iterator();
        try {
            while (iterator.hasNext()) {
                DataItem dataitem = (DataItem) iterator.next();
                switch (AnimationSequenceBuilder.elementNames.indexOf(dataitem.getName())) {
                    case 0: // 'par'
                        // Top-level groups are read with no parent. Effects made directly from
                        // them therefore have a null source node, which resolveEffectTargets later
                        // turns into build index 0.
                        createEffects(sequence, null, ObjectConverter.tryCast(dataitem.getValue(),
                                ParallelTimeNode.class), context);
                        break;

                    case 1: // 'audio'
                        // An audio item follows the effect it belongs to, so addAudioNode expects
                        // at least one effect to be in the list already.
                        addAudioNode(sequence, context, ObjectConverter.tryCast(dataitem.getValue(),
                                AudioNode.class));
                        break;

                    default:
                        throw new PptxException("fail!");
                }
            }
        } finally {
            // The iterator is disposed only when it implements IDisposable. The same finally block
            // follows every loop over a node list in this class.
            if (ObjectConverter.canCast(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    // Attaches the audio node to the last effect read so far.
    private static void addAudioNode(Sequence sequence, AnimationContext context, AudioNode audio) {
        // The effects list is read at its last index. The audio is therefore tied to whichever
        // effect createEffects appended most recently, which can be a nested child effect rather
        // than the top-level one.
        Effect effect = (Effect) sequence.getData().getEffects().get_Item(sequence.getData().getEffects().size() - 1);

        applySoundSource(context, audio, effect);

        // The item is built around a fresh AudioNode, and then its value is replaced by the parsed
        // node, so the stored item carries the audio object that was read.
        DataItem audioItem = new DataItem("audio", new AudioNode());
        audioItem.setValue(audio);

        // A new list replaces any sub-time-nodes the effect already had, so after this call the
        // audio item is the effect's only sub-node.
        effect.getData().setSubTimeNodes(new TimeNodeList());
        effect.getData().getSubTimeNodes().addItem(audioItem);
    }

    /**
     * Sets the effect's sound only when the audio has a media target whose choice value is a
     * SoundTarget; the sound is fetched from the context by that target's embed id. A null audio
     * or a missing target leaves the effect unchanged.
     */
    private static void applySoundSource(AnimationContext context, AudioNode audio, Effect effect) {
        if (audio == null || audio.getMediaNode().getTargetElement() == null) {
            return;
        }
        SoundTarget soundTarget = ObjectConverter.tryCast(audio.getMediaNode().getTargetElement().getChoice()
                .getValue(), SoundTarget.class);
        if (soundTarget == null) {
            return;
        }
        effect.getData().setSound(context.getSound(soundTarget.getEmbedId()));
    }

    /**
     * Scans for start conditions with event 4 and a choice, which is the event setShapeTarget
     * writes. Only shape targets ('spTgt') set the trigger shape. Every match overwrites the
     * previous one, so the last matching condition wins, and an id missing from the context sets
     * the trigger shape to null.
     */
    public static void applyTriggerShapes(Sequence sequence, TimeCondition conditions[], AnimationContext context) {
        for (int i = 0; i < conditions.length; i++) {
            TimeCondition condition = conditions[i];
            if (condition.getEvent() != 4 || condition.getChoice() == null) {
                continue;
            }
            TimeTargetElement target = ObjectConverter.tryCast(condition.getChoice()
                    .getValue(), TimeTargetElement.class);
            if (target == null) {
                continue;
            }
            if ("spTgt".equals(target.getChoice().getName())) {
                sequence.setTriggerShape(findShapeById(context, ObjectConverter.tryCast(target.getChoice().getValue(),
                        ShapeTargetElement.class).getShapeId()));
            }
        }

    }

    /**
     * Assigns build indices once all effects exist. For every 'par' child of the sequence, the
     * whole effects list is scanned again. Effects without a source node get index 0, effects
     * whose source id is not above that child's id are skipped, and the rest take an index from
     * the owner's timeline.
     */
    private static void resolveEffectTargets(Sequence sequence, SequenceTimeNode sequenceNode) {
        if (sequence == null || sequenceNode == null || sequenceNode.getCommonTimeNode().getChildren() == null
                || sequenceNode.getCommonTimeNode().getChildren().getItems() == null) {
            return;
        }
        Iterator iterator = sequenceNode.getCommonTimeNode().getChildren().getItems().iterator();
        try {
            while (iterator.hasNext()) {
                DataItem dataitem = (DataItem) iterator.next();
                ParallelTimeNode parNode = ObjectConverter.tryCast(dataitem.getValue(),
                        ParallelTimeNode.class);
                if (parNode == null) {
                    continue;
                }
                Iterator iterator1 = sequence.getData().getEffects().iterator();
                try {
                    while (iterator1.hasNext()) {
                        Effect effect = (Effect) iterator1.next();
                        if (effect.getData().getSourceNode() == null) {
                            effect.getData().setBuildIndex(0);
                            continue;
                        }
                        // Example: with top-level par ids 3 and 7 and an effect whose source id is
                        // 5, the pass for 3 assigns an index (5 > 3) and the pass for 7 skips it
                        // (5 <= 7). When the par id is negative, no effect is skipped.
                        if (effect.getData().getSourceNode().getCommonTimeNode().getId() <= parNode
                                .getCommonTimeNode().getId()
                                && parNode.getCommonTimeNode().getId() >= 0) {
                            continue;
                        }
                        // An effect that matches several passes is assigned on each of them and
                        // keeps the value set by the last one.
                        effect.getData().setBuildIndex(sequence.getOwner().getTimeline().getNextIndex());
                    }
                } finally {
                    if (ObjectConverter.canCast(iterator1, IDisposable.class)) {
                        ((IDisposable) iterator1).dispose();
                    }
                }
            }
        } finally {
            if (ObjectConverter.canCast(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

    }

    /**
     * Reads one 'par' node and its descendants depth-first. An effect is made for this node only
     * when its preset id passes the check below. It is appended before any children, so the
     * effects list ends up in pre-order. Returns this node's effect, or null when none was made.
     */
    public static Effect createEffects(Sequence sequence, ParallelTimeNode parentNode,
            ParallelTimeNode parNode, AnimationContext context) {
        CommonTimeNode timeNode = parNode.getCommonTimeNode();
        Effect eff = null;
        if (timeNode.getPresetId() - -2147483648L != -1L) {
            eff = createEffect(sequence, parentNode, timeNode, context);
            sequence.getData().getEffects().addItem(eff);
        }
        if (timeNode.getChildren() == null) {
            return eff;
        }
        ParallelTimeNode childNode;
        Iterator iterator = timeNode.getChildren().getItems().iterator();
        try {
            while (iterator.hasNext()) {
                DataItem dataitem = (DataItem) iterator.next();
                childNode = ObjectConverter.tryCast(dataitem.getValue(),
                        ParallelTimeNode.class);
                if (childNode == null) {
                    continue;
                }
                // Children are read with this node as their parent, so their effects record it as
                // source node. A child effect whose trigger delay is still NaN after its own
                // timing was read takes the delay from this node's start conditions.
                Effect effect1 = createEffects(sequence, parNode, childNode, context);
                if (effect1 != null && NumericHelper.isNaN(effect1.getTiming().getTriggerDelayTime())) {
                    applyTriggerDelay(timeNode, effect1.getTiming());
                }
            }
        } finally {
            if (ObjectConverter.canCast(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        return eff;
    }

    /**
     * Every start condition whose delay is not 'indefinite' is parsed and written, so the last
     * such condition wins. With no start conditions, or only 'indefinite' ones, the timing's delay
     * is left as it was.
     */
    private static void applyTriggerDelay(CommonTimeNode timeNode, ITiming effecttiming) {
        if (timeNode.getStartConditions() == null) {
            return;
        }
        TimeCondition targetEffect[] = timeNode.getStartConditions().getConditions();
        for (int i = 0; i < targetEffect.length; i++) {
            if (!"indefinite".equals(targetEffect[i].getDelay())) {
                effecttiming.setTriggerDelayTime(SerializationHelper.parseTime(targetEffect[i].getDelay()));
            }
        }
    }

    /**
     * Builds one Effect from a time node in this order: timing, trigger type, behaviors,
     * sub-nodes, iteration and preset data. The node needs a child list with at least one item,
     * because the behavior loop and the background check both read it without a null test.
     */
    private static Effect createEffect(Sequence sequence, ParallelTimeNode parentNode,
            CommonTimeNode timeNode, AnimationContext context) {
        long l = timeNode.getPresetId();
        long l1 = timeNode.getPresetSubtype();
        Effect effect = new Effect(sequence);
        applyTiming(effect.getTiming(), timeNode);
        // An infinite repeat count combined with an event 8 end condition on the slide is read as
        // 'repeat until next click'. writeEffect writes the same pair on the way out.
        if (effect.getTiming().getRepeatCount() == (1.0F / 0.0F) && hasSlideTarget(timeNode
                .getEndConditions(), (byte) 8)) {
            effect.getTiming().setRepeatUntilNextClick(true);
        }
        effect.getData().setSourceNode(parentNode);
        // A template shape on the sequence overrides the node type. Otherwise node types 0, 1 and
        // 2 map to trigger types 1, 2 and 0, the inverse of the switch in writeEffect; any other
        // node type leaves the default trigger type.
        if (sequence.getData().getTemplateShape() != null) {
            effect.getTiming().setTriggerType(sequence.getData().getTemplateTriggerType());
        } else {
            switch (timeNode.getNodeType()) {
                case 0:
                    effect.getTiming().setTriggerType(1);
                    break;

                case 1:
                    effect.getTiming().setTriggerType(2);
                    break;

                case 2:
                    effect.getTiming().setTriggerType(0);
                    break;
            }
        }
        Iterator iterator = timeNode.getChildren().getItems().iterator();
        try {
            while (iterator.hasNext()) {
                DataItem dataitem = (DataItem) iterator.next();
                IBehavior iBehavior = null;
                CommonBehavior commonBehavior = null;

                // The one-element arrays act as out parameters, so createBehavior can return both
                // the new behavior and the parsed CommonBehavior. The locals are reloaded from
                // them right after the call.
                IBehavior vIbehavior[] = {
                        iBehavior
                };

                CommonBehavior vCommonBehavior[] = new CommonBehavior[]{commonBehavior};
                boolean flag = createBehavior(dataitem, sequence, vIbehavior, vCommonBehavior);
                iBehavior = vIbehavior[0];
                commonBehavior = vCommonBehavior[0];
                // Unknown element names produce no behavior and are skipped. Any other behavior is
                // linked to the effect before BehaviorSerializer.read runs, then added to the
                // effect and given its common timing and target by applyBehavior.
                if (!flag) {
                    continue;
                }
                ((Behavior) iBehavior).getData().setEffect(effect);
                BehaviorSerializer.read(iBehavior, dataitem.getValue(), context);
                effect.getBehaviors().add(iBehavior);
                applyBehavior(sequence, commonBehavior, effect, iBehavior, context);
            }
        } finally {
            if (ObjectConverter.canCast(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Sub-time-nodes become sound, stop-sound and after-animation settings. Only the nodes
        // applyEffectChildren cannot classify are kept on the effect.
        applyEffectChildren(effect, timeNode.getSubTimeNodes(), context);
        // Iteration data controls text animation. The type goes through toAdditiveMode, which
        // keeps 1 and 2 and turns anything else into 0. The interval goes through parseDelayValue,
        // whose sign tells an absolute time from a percentage.
        if (timeNode.getIterate() != null) {
            effect.getData().setIterateBackwards(timeNode.getIterate().isBackwards());
            effect.setAnimateTextType(toAdditiveMode(timeNode.getIterate().getType()));
            effect.setDelayBetweenTextParts(parseDelayValue(timeNode.getIterate().getInterval()));
        }
        effect.getData().setPresetClass(timeNode.getPresetClass());
        // Preset classes 0 to 3 map to the same class type, 4 and 5 are swapped, and any other
        // value leaves the class type untouched.
        switch (effect.getData().getPresetClass()) {
            case 0:
                effect.getData().setPresetClassType(0);
                break;
            case 1:
                effect.getData().setPresetClassType(1);
                break;
            case 2:
                effect.getData().setPresetClassType(2);
                break;
            case 3:
                effect.getData().setPresetClassType(3);
                break;
            case 4:
                effect.getData().setPresetClassType(5);
                break;
            case 5:
                effect.getData().setPresetClassType(4);
                break;
            default:
                break;
        }
        // The group id is narrowed to int. writeEffect widens it back as an unsigned 32-bit value
        // and skips writing it when it is -1.
        effect.getData().setGroupId((int) timeNode.getGroupId());
        // The effect animates the background when the first child behavior targets a 'bg'
        // sub-element, which getPresetCode reports as 1.
        effect.getData().setAnimateBackground(getPresetCode(SerializationHelper.getCommonBehavior((DataItem) timeNode.getChildren()
                .getItems().get_Item(0))) == 1);
        // The effect type depends on the raw preset id and class. The subtype needs the type
        // already converted, so these two lines must stay in this order.
        effect.getData().setEffectType(PresetConverter.toEffectType(l, timeNode.getPresetClass()));
        effect.getData().setEffectSubtype(PresetConverter.toEffectSubtype(effect.getData().getPresetClass(), effect
                .getData().getEffectType(), l1));
        return effect;
    }

    /**
     * Converts a character range into a paragraph range by walking the paragraphs with a running
     * character offset. Returns true only when both ends fall exactly on paragraph boundaries;
     * otherwise the caller keeps the raw character range.
     */
    private static boolean applyTextRange(Effect effect_Object, AutoShape autoshape_Object,
            IndexRange textRange) {
        if (StringHelper.isNullOrEmpty(autoshape_Object.getTextFrame().getText())) {
            return false;
        }
        int pRange = 0;
        int startIndex = -1;
        int endIndex = -1;
        IParagraphCollection pcollection = autoshape_Object.getTextFrame().getParagraphs();
        for (int pCount = 0; pCount < pcollection.getCount(); pCount++) {
            IParagraph iHolders_IParagraph = pcollection.get_Item(pCount);
            // An empty paragraph still counts as one character, its break, but it can never be the
            // start or end of the range.
            if (StringHelper.isNullOrEmpty(iHolders_IParagraph.getText())) {
                pRange++;
                continue;
            }
            // Range ends are compared as unsigned 32-bit values. Example: for paragraphs 'Hi', ''
            // and 'Yo', the non-empty ones start at offsets 0 and 4 and end at 3 and 7. A range
            // 4..7 maps to paragraphs 2..2, a range 0..7 maps to 0..2, and 1..3 finds no start and
            // returns false.
            if (startIndex == -1 && pRange == (textRange.getStart() & 4294967295L)) {
                startIndex = pCount;
            }
            // The end offset adds one for the paragraph break to the raw text length, while the
            // emptiness test above uses getText. The code expects every item here to be a
            // Paragraph.
            int j = pRange + ObjectConverter.tryCast(iHolders_IParagraph, Paragraph.class).getRawText().length() + 1;
            if (endIndex == -1 && j == (textRange
                    .getEnd() & 4294967295L)) {
                endIndex = pCount;
            }
            if (startIndex > -1 && endIndex > -1) {
                effect_Object.setParagraphRange(startIndex, endIndex, (ParagraphCollection) pcollection);
                return true;
            }
            pRange = j;
        }

        return false;
    }

    /**
     * Copies the parsed common behavior onto the behavior and its data, then resolves the effect's
     * target. Accumulate values -1, 0 and 1 are copied; any other value leaves the behavior's
     * accumulate unchanged. Timing goes through the same applyTiming used for effects.
     */
    private static void applyBehavior(Sequence sequence, CommonBehavior commonBehavior,
            Effect effect, IBehavior iBehavior_Transit, AnimationContext context) {
        BehaviorData motherBehavior = ((Behavior) iBehavior_Transit).getData();
        CommonTimeNode subMotherBehavior = commonBehavior.getCommonTimeNode();
        applyTiming(iBehavior_Transit.getTiming(), subMotherBehavior);
        motherBehavior.setRuntimeContext(commonBehavior.getRuntimeContext());
        motherBehavior.setSyncBehavior(subMotherBehavior.getSyncBehavior());
        motherBehavior.setOverride(commonBehavior.getOverride());
        switch (commonBehavior.getAccumulate()) {
            case -1:
                iBehavior_Transit.setAccumulate((byte) -1);
                break;

            case 0:
                iBehavior_Transit.setAccumulate((byte) 0);
                break;

            case 1:
                iBehavior_Transit.setAccumulate((byte) 1);
                break;
        }
        iBehavior_Transit.setAdditive(commonBehavior.getAdditive());
        // A template shape wins over any target in the file. Without one, a target that has no
        // choice ends the method and leaves the effect's target shape unset.
        if (sequence.getData().getTemplateShape() != null) {
            effect.getData().setTargetShape(sequence.getData().getTemplateShape());
        } else {
            TimeTargetElement target = commonBehavior.getTargetElement();
            if (target.getChoice() == null) {
                return;
            }
            // Only shape targets set the effect's target. 'bg', 'inkTgt', 'sldTgt' and 'sndTgt'
            // are accepted and ignored, and any other name throws PptxException.
            switch (AnimationSequenceBuilder.elementNames.indexOf(target.getChoice().getName())) {
                case 2: // 'spTgt'
                    ShapeTargetElement shapeTarget = ObjectConverter.tryCast(target.getChoice().getValue(),
                            ShapeTargetElement.class);
                    effect.getData().setTargetElement(shapeTarget);
                    // The target shape is stored even when the lookup finds nothing. The text
                    // range below applies only when that shape is an AutoShape that has
                    // paragraphs.
                    effect.getData().setTargetShape(findShapeById(context, shapeTarget.getShapeId()));
                    DataItem dataitem_Complement = shapeTarget.getSubElement();
                    if (dataitem_Complement != null && "txEl".equals(dataitem_Complement.getName())) {
                        TextTargetElement complementFacade = ObjectConverter.tryCast(
                                dataitem_Complement.getValue(),
                                TextTargetElement.class
                        );
                        AutoShape autoshape_Object = ObjectConverter.tryCast(
                                effect.getData().getTargetShape(),
                                AutoShape.class
                        );
                        if (autoshape_Object != null && autoshape_Object.getTextFrame().getParagraphs().getCount() != 0) {
                            IndexRange textRange = ObjectConverter.tryCast(complementFacade.getRange().getValue(),
                                    IndexRange.class);
                            // For a paragraph range, the bounds are cast to int and used directly
                            // as paragraph indices, but only when both are below the paragraph
                            // count. A pair out of range is dropped, and no raw range is kept for
                            // it.
                            if ("pRg".equals(complementFacade
                                    .getRange().getName())) {
                                IParagraphCollection pcollection = autoshape_Object
                                        .getTextFrame().getParagraphs();
                                if ((int) textRange.getStart() < pcollection
                                        .getCount()
                                        && (int) textRange.getEnd() < pcollection
                                        .getCount()) {
                                    effect.setParagraphRange((int) textRange.getStart(),
                                            (int) textRange.getEnd(), (ParagraphCollection) pcollection);
                                }
                            } else if ("charRg".equals(complementFacade
                                    .getRange().getName()) && !applyTextRange(effect,
                                    autoshape_Object,
                                    textRange)) {
                                // A character range that applyTextRange cannot map to whole
                                // paragraphs is kept on the effect as a raw text range.
                                effect.getData().setTextRange(textRange);
                            }
                        }
                    }
                    break;
                case 3: // 'bg'
                case 4: // 'inkTgt'
                case 5: // 'sldTgt'
                case 6: // 'sndTgt'
                    break;
                default:
                    throw new PptxException("fail!");
            }
        }
    }

    /**
     * Acceleration, deceleration and speed are stored in the node as percentages and divided by
     * 100 here, so 50 becomes 0.5; writeEffect and writeBehaviors multiply by 100 again. The
     * trigger delay is taken from the node's start conditions.
     */
    private static void applyTiming(ITiming itiming, CommonTimeNode timeNode) {
        itiming.setAccelerate(timeNode.getAcceleration() / 100F);
        itiming.setDecelerate(timeNode.getDeceleration() / 100F);
        itiming.setAutoReverse(timeNode.getAutoReverse());
        itiming.setRepeatCount(SerializationHelper.parseTime(timeNode.getRepeatCount()));
        itiming.setRepeatDuration(SerializationHelper.parseTime(timeNode.getRepeatDuration()));
        itiming.setRestart(timeNode.getRestart());
        itiming.setSpeed(timeNode.getSpeed() / 100F);
        ((Timing) itiming).setRawDuration(SerializationHelper.parseTime(timeNode.getDuration()));
        ((Timing) itiming).setFillMode(timeNode.getFill());
        applyTriggerDelay(timeNode, itiming);
    }

    /**
     * Sorts an effect's sub-time-nodes. Audio sets the sound and an 'onStopAudio' command sets
     * stop-sound. An 'animClr' node gives after-animation type 1 with its colour, and a 'hidden'
     * set with after-effect 1 and master relation 0 or 2 gives type 2 or 3. All of these are
     * consumed; only the remaining nodes are kept.
     */
    private static void applyEffectChildren(Effect effect, TimeNodeList nodes, AnimationContext context) {
        if (nodes == null) {
            return;
        }
        TimeNodeList nodesLeft = new TimeNodeList();
        Iterator iterator = nodes.getItems().iterator();
        try {
            while (iterator.hasNext()) {
                DataItem dataitem = (DataItem) iterator.next();
                AudioNode audio = ObjectConverter.tryCast(dataitem.getValue(), AudioNode.class);
                if (audio != null) {
                    applySoundSource(context, audio, effect);
                } else {
                    CommandBehavior command = ObjectConverter.tryCast(dataitem.getValue(), CommandBehavior.class);
                    // Any other command goes on to the checks below and, if it fails them all, is
                    // kept as a plain sub-node.
                    if (command != null && StringHelper.areEqual(command.getCommand(), StringHelper.normalize("onStopAudio"))) {
                        effect.getData().setStopSound(true);
                    } else {
                        AnimateColorBehavior colorBehavior = ObjectConverter.tryCast(dataitem.getValue(), AnimateColorBehavior.class);
                        if (colorBehavior != null) {
                            effect.setAfterAnimationType(1);
                            HighlightColorCopier.readColor(effect.getAfterAnimationColor(), colorBehavior.getToColor());
                            continue;
                        }
                        SetBehavior set = ObjectConverter.tryCast(dataitem.getValue(), SetBehavior.class);
                        if (set != null && set.getTo() != null && set.getCommonBehavior() != null) {
                            StringValue stringValue = ObjectConverter.tryCast(set.getTo().getChoice().getValue(),
                                    StringValue.class);
                            if (stringValue != null && "hidden".equals(stringValue.getValue())) {
                                CommonTimeNode timeNode = set.getCommonBehavior().getCommonTimeNode();
                                // These are the values configureSetBehavior writes, so nodes from
                                // addVisibilityAfterAnimation read back as after-animation types 2
                                // and 3. A hidden set with any other master relation falls out of
                                // the switch and is kept as a plain sub-node.
                                if (timeNode.getAfterEffect() == 1) {
                                    switch (timeNode.getMasterRelation()) {
                                        case 0:
                                            effect.setAfterAnimationType(2);
                                            continue;

                                        case 2:
                                            effect.setAfterAnimationType(3);
                                            continue;
                                    }
                                }
                            }
                        }
                        nodesLeft.addItem(dataitem);
                    }
                }
            }
        } finally {
            if (ObjectConverter.canCast(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // When nothing remains, the effect's sub-time-nodes are left as they were instead of being
        // replaced by an empty list.
        if (nodesLeft.getItems().size() > 0) {
            effect.getData().setSubTimeNodes(nodesLeft);
        }
    }

    /**
     * Only shape targets resolve to a shape; every other target kind gives null. The target must
     * have a non-null choice.
     */
    static IShape findTargetShape(AnimationContext context, TimeTargetElement target) {
        if ("spTgt".equals(target.getChoice().getName())) {
            return findShapeById(context, ObjectConverter.tryCast(target.getChoice().getValue(),
                    ShapeTargetElement.class).getShapeId());
        }
        return null;
    }

    /**
     * Maps an element name to the matching behavior factory method and returns the parsed
     * CommonBehavior through the second array. Eight names are recognised. Any other name clears
     * both slots and returns false, and createEffect then skips the item.
     */
    private static boolean createBehavior(DataItem dataitem, Sequence sequence,
            IBehavior iBehavior[], CommonBehavior commonBehavior[]) {
        if ("animMotion".equals(dataitem.getName())) {
            AnimateMotionBehavior motion = ObjectConverter.tryCast(dataitem.getValue(), AnimateMotionBehavior.class);
            commonBehavior[0] = motion.getCommonBehavior();
            iBehavior[0] = sequence.getData().getBehaviorFactory().createMotionEffect();
        } else if ("set".equals(dataitem.getName())) {
            SetBehavior set = ObjectConverter.tryCast(dataitem.getValue(), SetBehavior.class);
            commonBehavior[0] = set.getCommonBehavior();
            iBehavior[0] = sequence.getData().getBehaviorFactory().createSetEffect();
        } else if ("animEffect".equals(dataitem.getName())) {
            AnimateEffectBehavior effectBehavior = ObjectConverter.tryCast(dataitem.getValue(), AnimateEffectBehavior.class);
            commonBehavior[0] = effectBehavior.getCommonBehavior();
            iBehavior[0] = sequence.getData().getBehaviorFactory().createFilterEffect();
        } else if ("anim".equals(dataitem.getName())) {
            AnimateBehavior animate = ObjectConverter.tryCast(dataitem.getValue(), AnimateBehavior.class);
            commonBehavior[0] = animate.getCommonBehavior();
            iBehavior[0] = sequence.getData().getBehaviorFactory().createPropertyEffect();
        } else if ("animClr".equals(dataitem.getName())) {
            AnimateColorBehavior colorBehavior = ObjectConverter.tryCast(dataitem.getValue(), AnimateColorBehavior.class);
            commonBehavior[0] = colorBehavior.getCommonBehavior();
            iBehavior[0] = sequence.getData().getBehaviorFactory().createColorEffect();
        } else if ("animScale".equals(dataitem.getName())) {
            AnimateScaleBehavior scale = ObjectConverter.tryCast(dataitem.getValue(), AnimateScaleBehavior.class);
            commonBehavior[0] = scale.getCommonBehavior();
            iBehavior[0] = sequence.getData().getBehaviorFactory().createScaleEffect();
        } else if ("animRot".equals(dataitem.getName())) {
            AnimateRotationBehavior rotation = ObjectConverter.tryCast(dataitem.getValue(), AnimateRotationBehavior.class);
            commonBehavior[0] = rotation.getCommonBehavior();
            iBehavior[0] = sequence.getData().getBehaviorFactory().createRotationEffect();
        } else if ("cmd".equals(dataitem.getName())) {
            CommandBehavior command = ObjectConverter.tryCast(dataitem.getValue(), CommandBehavior.class);
            commonBehavior[0] = command.getCommonBehavior();
            iBehavior[0] = sequence.getData().getBehaviorFactory().createCommandEffect();
        } else {
            iBehavior[0] = null;
            commonBehavior[0] = null;
        }
        return iBehavior[0] != null;
    }

    /**
     * Encodes the interval kind in the sign: an absolute time is returned negated and a percentage
     * as it is, and addDelayCondition reverses this. Example: an absolute interval that parses to
     * 0.5 comes back as -0.5 and is written again as 'tmAbs' with 0.5. Any other element name
     * throws.
     */
    private static float parseDelayValue(DataItem dataitem) {
        switch (AnimationSequenceBuilder.elementNames.indexOf(dataitem.getName())) {
            case 7: // 'tmAbs'
                return -SerializationHelper.parseTime(((IterateIntervalTime) dataitem.getValue()).getValue());

            case 8: // 'tmPct'
                return ((IterateIntervalPercentage) dataitem.getValue()).getValue();
        }
        throw new com.belvovio.merger.internal.codes.exceptions.Exception(StringHelper.concat(new String[]{"Unknown element \"",
                dataitem.getName(), "\""}));
    }

    /**
     * Classifies the sub-element of a shape target: 'bg' 1, 'subSp' 2, 'oleChartEl' 3, 'txEl' 4,
     * 'graphicEl' 5. A missing target, choice, shape target or sub-element gives 0, and any other
     * sub-element name throws InvalidOperationException.
     */
    private static byte getPresetCode(CommonBehavior commonBehavior) {
        if (commonBehavior == null || commonBehavior.getTargetElement() == null
                || commonBehavior.getTargetElement().getChoice() == null) {
            return 0;
        }
        ShapeTargetElement shapeTarget = ObjectConverter.tryCast(commonBehavior.getTargetElement()
                .getChoice().getValue(), ShapeTargetElement.class);
        if (shapeTarget == null || shapeTarget.getSubElement() == null) {
            return 0;
        }
        switch (AnimationSequenceBuilder.elementNames.indexOf(shapeTarget.getSubElement().getName())) {
            case 3: // 'bg'
                return 1;
            case 9: // 'subSp'
                return 2;
            case 10: // 'oleChartEl'
                return 3;
            case 11: // 'txEl'
                return 4;
            case 12: // 'graphicEl'
                return 5;
        }
        throw new InvalidOperationException("Unknown element");
    }

    /**
     * Keeps 1 and 2 and turns every other value into 0; toRestartMode is the matching conversion
     * on the write side.
     */
    private static int toAdditiveMode(byte btValue) {
        switch (btValue) {
            default:
                return 0;

            case 1:
                return 1;

            case 2:
                return 2;
        }
    }

    /**
     * Writes one sequence into nodes. intDigit is a one-element node id counter shared across
     * calls. It is incremented before the 'seq' node is made, so that node takes the new id. The
     * sequence's lastNodeId then carries numbering through all groups, effects and behaviors, and
     * the final value is written back so the next sequence continues from it. An empty sequence
     * writes nothing and leaves the counter alone.
     */
    static void buildAnimation(Sequence sequence,
            IShapeCollection ICollection_, int[] intDigit, final TimeNodeList nodes, ShapeFilter filter) {
        if (sequence.getCount() == 0) {
            return;
        }
        SequenceTimeNode sequenceNode = null;
        // Type 3 writes a main sequence and type 4 an interactive one. An interactive sequence
        // whose trigger shape the filter rejects is skipped before the counter moves, and any
        // other type throws.
        switch (sequence.getData().getType()) {
            case 3:
                int ituple2[] = intDigit;
                ituple2[0]++;
                // The delegate adds elements to nodes. Its id joins the list's identity hash to a
                // fixed label, tying the id to that list instance; every delegate below follows
                // the same pattern.
                sequenceNode = createMainSequence(new DataItem.FillSourceDelegate() {

                    @Override
                    public final String getDelegateId() {
                        return System.identityHashCode(nodes) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TimeNodeListElementData.AddNode(System.String)";
                    }

                    @Override
                    public final DataItem addElement(String s) {
                        return nodes.addNode(s);
                    }

                }
                        , intDigit[0]);
                break;
            case 4:
                if (!filter.accept(sequence.getTriggerShape())) {
                    return;
                }
                int ituple3[] = intDigit;
                ituple3[0]++;
                sequenceNode = createInteractiveSequence(sequence, new DataItem.FillSourceDelegate() {

                    @Override
                    public final String getDelegateId() {
                        return System.identityHashCode(nodes) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TimeNodeListElementData.AddNode(System.String)";
                    }

                    @Override
                    public final DataItem addElement(String s1) {
                        return nodes.addNode(s1);
                    }
                }
                        , intDigit[0]);
                break;

            default:
                throw new InvalidOperationException("Unknown sequence type");
        }

        // The running timing state is reset for each sequence: lastNodeId starts at the sequence
        // node's id, and there is no current effect group yet.
        TimeNodeList children = null;
        sequence.getData().setLastNodeId(intDigit[0]);
        sequence.getData().setLastEffectGroup((ParallelTimeNode) null);
        sequence.getData().setCurrentDuration(0.0F);
        sequence.getData().setGroupDuration(0.0F);
        sequence.getData().setStartTime(0.0F);
        // With no effects, a single joint group is written under a fresh child list.
        if (sequence.getData().getEffects().size() == 0) {
            createJointGroup(sequence, sequenceNode.getCommonTimeNode().createChildren());
        } else {
            // Groups keyed by build index and by shape id.
            Dictionary dictionary = new Dictionary<>();
            Dictionary dictionary1 = new Dictionary<>();
            ParallelTimeNode jointNode = null;
            // Effects are written in list order, and each is placed in a joint group. It gets a
            // new group when it targets a shape not seen yet, otherwise a new group when its build
            // index is new, otherwise a fresh unkeyed group when the shape is a chart; in all
            // other cases it stays in the current group. This choice is made only when there is no
            // current group or the effect is not a joint trigger.
            for (int i = 0; i < sequence.getData().getEffects().size(); i++) {
                Effect eff = (Effect) sequence.getData().getEffects().get_Item(i);
                IShape ishape = eff.getData().getTargetShape();
                // The joint-trigger test runs before the filter and before any group is created in
                // this pass. It therefore sees the last effect group left by earlier written
                // effects.
                boolean flag = isJointTrigger(sequence, eff);
                if (!filter.accept(ishape)) {
                    continue;
                }
                // The child list is created only once an effect passes the filter. A sequence
                // whose effects are all filtered out gets a 'seq' node with no children.
                if (children == null) {
                    children = sequenceNode.getCommonTimeNode().createChildren();
                }
                long l = SerializationHelper.getShapeId(ishape);
                // The build index is widened as unsigned, so -1 becomes the key 4294967295 instead
                // of a negative key.
                long l1 = eff.getData().getBuildIndex() & 4294967295L;
                if (jointNode == null || !flag) {
                    if (!dictionary1.containsKey(l)) {
                        jointNode = addKeyedParGroup(dictionary1, l, sequence,
                                children);
                    } else if (!dictionary.containsKey(l1)) {
                        jointNode = addKeyedParGroup(dictionary, l1, sequence,
                                children);
                    } else if (ObjectConverter.isInstance(ishape, IChart.class)) {
                        jointNode = createJointGroup(sequence, children);
                        jointNode.getCommonTimeNode().createChildren();
                    }
                }
                // A trigger-type 1 effect after the first one restarts the running start time at
                // zero.
                if (i > 0 && eff.getTiming().getTriggerType() == 1) {
                    sequence.getData().setStartTime(0.0F);
                }
                // Guards against the group choice above leaving no current group.
                if (jointNode == null) {
                    throw new NullReferenceException("JointElement couldn't be empty.");
                }
                final ParallelTimeNode group = jointNode;
                // A trigger-type 0 effect gets its own 'par' group inside the joint group, delayed
                // by the current start time. That group becomes the last effect group, and flag is
                // forced to true so that writeEffect places the effect in it instead of creating
                // another group.
                if (eff.getTiming().getTriggerType() == 0) {
                    sequence.getData().setLastEffectGroup(createParGroupWithDelay(sequence, new DataItem.FillSourceDelegate() {

                        @Override
                        public final String getDelegateId() {
                            return System.identityHashCode(group.getCommonTimeNode().getChildren())
                                    + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TimeNodeListElementData.AddNode(System.String)";
                        }

                        @Override
                        public final DataItem addElement(String s3) {
                            return group.getCommonTimeNode().getChildren().addNode(s3);
                        }
                    }
                            , sequence.getData().getStartTime()));
                    flag = true;
                }
                // The delegate appends to the joint group's child list, which was created when the
                // group was made, so writeEffect can add its effect group there.
                writeEffect(sequence, eff, flag, new DataItem.FillSourceDelegate() {

                    @Override
                    public final String getDelegateId() {
                        return System.identityHashCode(group.getCommonTimeNode().getChildren())
                                + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TimeNodeListElementData.AddNode(System.String)";
                    }

                    @Override
                    public final DataItem addElement(String s3) {
                        return group.getCommonTimeNode().getChildren().addNode(s3);
                    }
                }
                        , filter, nodes);
            }

        }
        // Hands the highest id used back to the caller's counter.
        intDigit[0] = sequence.getData().getLastNodeId();
    }

    /**
     * Creates a joint group with an empty child list and records it under the key. The callers
     * check containsKey first, so a key is never added twice.
     */
    private static ParallelTimeNode addKeyedParGroup(Dictionary<Long, ParallelTimeNode> digitReference,
            long l, Sequence sequence, TimeNodeList collection) {
        ParallelTimeNode parNode = createJointGroup(sequence, collection);
        parNode.getCommonTimeNode().createChildren();
        digitReference.addItem(Long.valueOf(l), parNode);
        return parNode;
    }

    /**
     * A group created this way starts with an infinite delay.
     */
    private static ParallelTimeNode createParGroup(Sequence sequence,
            DataItem.FillSourceDelegate source_Object) {
        return createParGroupWithDelay(sequence, source_Object, (1.0F / 0.0F));
    }

    /**
     * Adds a 'par' click group. It resets the group duration to 0, records the group as the last
     * click group, takes the next node id, sets fill 2 and node type 7, and writes one start
     * condition with delay f.
     */
    private static ParallelTimeNode createParGroupWithDelay(Sequence sequence,
            DataItem.FillSourceDelegate source_Object, float f) {
        sequence.getData().setGroupDuration(0.0F);
        ParallelTimeNode parNode = (ParallelTimeNode) source_Object
                .addElement("par").getValue();
        sequence.getData().setLastClickGroup(parNode);
        int limit = sequence.getData().getLastNodeId() + 1;
        sequence.getData().setLastNodeId(limit);
        parNode.getCommonTimeNode().setId(limit);
        parNode.getCommonTimeNode().setFill((byte) 2);
        parNode.getCommonTimeNode().setNodeType((byte) 7);
        parNode.getCommonTimeNode().createStartConditions().addCondition()
                .setDelay(SerializationHelper.formatTime(f));
        return parNode;
    }

    /**
     * Creates a joint group, a click group with infinite delay and node type 5. In an interactive
     * sequence, the first group in the list gets delay 0. addTimeCondition may then add a second
     * start condition through the delegate, which is invoked only when that condition is needed.
     */
    private static ParallelTimeNode createJointGroup(Sequence sequence,
            final TimeNodeList children) {
        final ParallelTimeNode node = createParGroup(sequence, new DataItem.FillSourceDelegate() {

            @Override
            public final String getDelegateId() {
                return System.identityHashCode(children) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TimeNodeListElementData.AddNode(System.String)";
            }

            @Override
            public final DataItem addElement(String s)
            {
                return children.addNode(s);
            }

        } );
        node.getCommonTimeNode().setNodeType((byte) 5);
        // children already holds the new node at this point, so a size of 1 means this is the
        // first group in the list.
        if (sequence.getData().getType() == 4 && children.getItems().size() == 1) {
            node.getCommonTimeNode().getStartConditions().getConditions()[0].setDelay(SerializationHelper.formatTime(0.0F));
        }
        addTimeCondition(sequence, new ValueDelegate(){
            @Override
            public String getDelegateId() {
                return System.identityHashCode(node.getCommonTimeNode().getStartConditions()) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeConditionListElementData.AddCond()";
            }
            public TimeCondition addCondition() {
                return node.getCommonTimeNode().getStartConditions().addCondition();
            }

            @Override
            public Object invoke() {
                return addCondition();
            }
        });
        return node;
    }

    /**
     * Looks only at the sequence's first effect. When its trigger type is 0 or 2, adds a condition
     * with delay 0 and event 0 whose 'tn' choice points at lastNodeId - 1. Example: with the
     * sequence node at id 2, the first joint group takes id 3, so the condition points at id 2.
     * When lastNodeId is 1, the 'tn' value keeps its default.
     */
    private static void addTimeCondition(Sequence sequence,
            ValueDelegate<TimeCondition> cond) {
        Effect eff = (Effect) sequence.getData().getEffects().get_Item(0);
        if (eff.getTiming().getTriggerType() == 0 || eff.getTiming().getTriggerType() == 2) {
            TimeCondition condition = cond.invoke();
            condition.setDelay(SerializationHelper.formatTime(0.0F));
            condition.setEvent((byte) 0);
            TriggerTimeNodeId timeNodeId = (TriggerTimeNodeId) condition.createChoice("tn").getValue();
            if (sequence.getData().getLastNodeId() != 1) {
                timeNodeId.setValue(sequence.getData().getLastNodeId() - 1);
            }
        }
    }

    /**
     * Writes one effect as a 'par' node inside the last effect group, when flag is set and such a
     * group exists, or else inside a new group from createEffectGroup. It also updates the
     * sequence's running start time and durations, which later groups use for their delays.
     */
    static void writeEffect(Sequence sequence, Effect eff, boolean flag,
            final DataItem.FillSourceDelegate fs, ShapeFilter filter, final TimeNodeList olc) {
        ParallelTimeNode group = null;
        if (flag && sequence.getData().getLastEffectGroup() != null) {
            group = sequence.getData()
                    .getLastEffectGroup();
        } else {
            group = createEffectGroup(eff, sequence, fs);
        }
        TimeNodeList tnc = group.getCommonTimeNode().getChildren();
        if (tnc == null) {
            tnc = group.getCommonTimeNode().createChildren();
        }
        // The effect node takes the next id before its behaviors are written, so its behaviors get
        // higher ids than the effect node.
        ParallelTimeNode effectNode = (ParallelTimeNode) tnc.addNode("par").getValue();
        int limit = sequence.getData().getLastNodeId() + 1;
        sequence.getData().setLastNodeId(limit);
        effectNode.getCommonTimeNode().setId(limit);
        effectNode.getCommonTimeNode().setPresetId((long) PresetConverter.toPresetId(eff
                .getData().getEffectType(), eff.getData().getPresetClass()));
        effectNode.getCommonTimeNode().setPresetSubtype(PresetConverter.toPresetSubtype(eff.getData().getEffectSubtype()));
        effectNode.getCommonTimeNode().setPresetClass(eff.getData().getPresetClass());
        Timing timing = (Timing) eff.getTiming();
        // Fractions are written back as percentages, the inverse of applyTiming, so 0.5 becomes
        // 50.
        effectNode.getCommonTimeNode().setAcceleration(timing.getAccelerate() * 100F);
        effectNode.getCommonTimeNode().setDeceleration(timing.getDecelerate() * 100F);
        effectNode.getCommonTimeNode().setAutoReverse(timing.getAutoReverse());
        effectNode.getCommonTimeNode().setRestart((byte) timing.getRestart());
        effectNode.getCommonTimeNode().setSpeed(timing.getSpeed() * 100F);
        // -1 marks an unset group id. Other values are written as unsigned 32-bit, so the int that
        // createEffect read comes back unchanged.
        if (eff.getData().getGroupId() != -1) {
            effectNode.getCommonTimeNode().setGroupId(eff.getData()
                    .getGroupId() & 4294967295L);
        }
        // A NaN duration is not written.
        if (!NumericHelper.isNaN(timing.getRawDuration())) {
            effectNode.getCommonTimeNode().setDuration(SerializationHelper.formatTime(timing.getRawDuration()));
        }
        // A repeat count of 1 is not written, and no repeat count is written for preset class type
        // 4. Repeat until next click adds the event 8 slide end condition that createEffect reads
        // back, but only when one is not already there.
        if (timing.getRepeatCount() != 1.0F && eff.getPresetClassType() != 4) {
            effectNode.getCommonTimeNode().setRepeatCount(SerializationHelper.formatTime(timing.getRepeatCount()));
            if (timing.getRepeatUntilNextClick() && !hasSlideTarget(effectNode.getCommonTimeNode().getEndConditions(), (byte) 8)) {
                setSlideTarget(effectNode.getCommonTimeNode().createEndConditions(), (byte) 8);
            }
        }
        effectNode.getCommonTimeNode().setFill((byte) ((Timing) eff.getTiming()).getFillMode());
        // Iteration data is written only when it differs from the defaults of not backwards, type
        // 0 and delay 0.
        if (eff.getData().isIterateBackwards() || eff.getAnimateTextType() != 0 || eff.getDelayBetweenTextParts() != 0.0F) {
            final IterateData iterate = effectNode.getCommonTimeNode().createIterate();
            iterate.setBackwards(eff.getData().isIterateBackwards());
            iterate.setType(toRestartMode(eff.getAnimateTextType()));
            addDelayCondition(new DataItem.FillSourceDelegate() {

                @Override
                public final String getDelegateId() {
                    return System.identityHashCode(iterate) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLIterateDataElementData.AddIterateInterval(System.String)";
                }

                @Override
                public final DataItem addElement(String s2) {
                    return iterate.addInterval(s2);
                }
            }
                    , eff.getDelayBetweenTextParts());
        }
        eff.getData().setOutputNode(effectNode);
        // Trigger types 0, 1 and 2 become node types 2, 0 and 1, the inverse of createEffect. Any
        // other trigger type throws ArgumentOutOfRangeException.
        switch (timing.getTriggerType()) {
            case 0:
                effectNode.getCommonTimeNode().setNodeType((byte) 2);
                break;

            case 1:
                effectNode.getCommonTimeNode().setNodeType((byte) 0);
                break;

            case 2:
                effectNode.getCommonTimeNode().setNodeType((byte) 1);
                break;

            default:
                throw new ArgumentOutOfRangeException("effect");
        }
        applyTriggerDelayToNode(effectNode, eff);
        // currentDuration is reset so that writeBehaviors leaves in it the latest end time, delay
        // plus duration, among this effect's behaviors.
        sequence.getData().setCurrentDuration(0.0F);
        writeBehaviors(sequence, eff, effectNode);
        // The sub-time-nodes are copied into a new list, so the extras and after-animation nodes
        // added below go into the output node without changing the effect's own list.
        TimeNodeList childContainer = new TimeNodeList();
        if (eff.getData().getSubTimeNodes() != null) {
            Iterator subNodes = eff.getData().getSubTimeNodes().getItems().iterator();
            while (subNodes.hasNext()) {
                childContainer.addItem((DataItem) subNodes.next());
            }
        }
        effectNode.getCommonTimeNode().setSubTimeNodes(childContainer);
        EffectExtrasWriter.write(sequence, eff, effectNode, filter, olc);
        applyAfterAnimation(eff, effectNode);
        // An effect with no sub-nodes, extras or after-animation ends up with no sub-time-node
        // list at all.
        if (effectNode.getCommonTimeNode().getSubTimeNodes().getItems().size() == 0) {
            effectNode.getCommonTimeNode().setSubTimeNodes((TimeNodeList) null);
        }
        // A NaN trigger delay counts as 0 in the timing arithmetic below.
        float f = eff.getTiming().getTriggerDelayTime();
        if (NumericHelper.isNaN(eff
                .getTiming().getTriggerDelayTime())) {
            f = 0.0F;
        }
        // Trigger type 2 stretches the current group only when this effect ends later. Example:
        // with a group duration of 2.5, behaviors ending at 3.0 and no delay, f1 is 3.0, the start
        // time moves forward by 0.5 and both durations become 3.0.
        if (eff.getTiming().getTriggerType() == 2) {
            float f1 = sequence.getData().getCurrentDuration() + f;
            if (f1 > sequence.getData().getGroupDuration()) {
                sequence.getData().setStartTime(sequence.getData().getStartTime() - sequence.getData().getGroupDuration());
                sequence.getData().setStartTime(sequence.getData().getStartTime() + f1);
                sequence.getData().setCurrentDuration(f1);
                sequence.getData().setGroupDuration(sequence.getData().getCurrentDuration());
            }
        } else {
            // Other trigger types start a new span. Example: with behaviors ending at 2.0 and a
            // delay of 0.5, the group duration becomes 2.5, the current duration 4.5, and the
            // start time moves forward by 2.5.
            sequence.getData().setGroupDuration(sequence.getData().getCurrentDuration() + f);
            sequence.getData().setCurrentDuration(sequence.getData().getCurrentDuration() + sequence.getData().getGroupDuration());
            sequence.getData().setStartTime(sequence.getData().getStartTime() + sequence.getData().getGroupDuration());
        }
    }

    /**
     * Writes one start condition from the effect's trigger delay. There is no NaN check here,
     * unlike in writeBehaviors.
     */
    private static void applyTriggerDelayToNode(ParallelTimeNode parNode, Effect effect) {
        parNode.getCommonTimeNode().createStartConditions().addCondition()
                .setDelay(SerializationHelper.formatTime(effect.getTiming().getTriggerDelayTime()));
    }

    /**
     * Writes each behavior through BehaviorSerializer, which adds its element to the effect node's
     * children and hands back the CommonBehavior to fill. A null result throws PptxException. The
     * child list is created only when there is at least one behavior.
     */
    private static void writeBehaviors(final Sequence sequence,
            Effect effect, ParallelTimeNode parNode) {
        TimeNodeList behaviorNodes = null;
        if (effect.getBehaviors().getCount() > 0) {
            behaviorNodes = parNode.getCommonTimeNode().createChildren();
        }
        Iterator iterator = effect.getBehaviors().iterator();
        try {
            while (iterator.hasNext()) {
                IBehavior behavior = (IBehavior) iterator.next();
                BehaviorData behaviorData = ((Behavior) behavior).getData();
                CommonBehavior[] commonBehaviors = {null};
                final TimeNodeList nodesPassedToSerializer = behaviorNodes;
                BehaviorSerializer.write(behavior, new DataItem.FillSourceDelegate(){
                    @Override
                    public final String getDelegateId() {
                        return System.identityHashCode(nodesPassedToSerializer)
                                + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TimeNodeListElementData.AddNode(System.String)";
                    }
                    @Override
                    public final DataItem addElement(String s1) {
                        return nodesPassedToSerializer.addNode(s1);
                    }
                }
                        , commonBehaviors);
                CommonBehavior commonBehavior = commonBehaviors[0];
                if (commonBehavior == null) {
                    throw new PptxException("fail.");
                }
                // Accumulate values -1, 0 and 1 are copied; any other value leaves the
                // CommonBehavior's accumulate as it was.
                switch (behavior.getAccumulate()) {
                    case -1:
                        commonBehavior.setAccumulate((byte) -1);
                        break;

                    case 0:
                        commonBehavior.setAccumulate((byte) 0);
                        break;

                    case 1:
                        commonBehavior.setAccumulate((byte) 1);
                        break;
                }
                commonBehavior.setSyncBehavior(behaviorData.getSyncBehavior());
                Timing timing = (Timing) behavior.getTiming();
                if (!NumericHelper.isNaN(timing.getRawDuration())) {
                    commonBehavior.getCommonTimeNode().setDuration(SerializationHelper.formatTime(timing.getRawDuration()));
                }
                commonBehavior.getCommonTimeNode().setSpeed(timing.getSpeed() * 100F);
                commonBehavior.getCommonTimeNode().setAcceleration(timing.getAccelerate() * 100F);
                commonBehavior.getCommonTimeNode().setDeceleration(timing.getDecelerate() * 100F);
                commonBehavior.getCommonTimeNode().setAutoReverse(timing.getAutoReverse());
                if (timing.getRepeatCount() != 1.0F) {
                    commonBehavior.getCommonTimeNode().setRepeatCount(SerializationHelper.formatTime(timing.getRepeatCount()));
                }
                commonBehavior.setAdditive((byte) behavior.getAdditive());
                // The target is written as a shape target with the effect's shape id. Charts that
                // are not animated as one object also get chart-specific target data from
                // ChartTargetHelper.
                ShapeTargetElement shapeTarget = (ShapeTargetElement) commonBehavior.getTargetElement()
                        .createChoice("spTgt").getValue();
                shapeTarget.setShapeId(SerializationHelper.getShapeIdString(effect.getData().getTargetShape()));
                if (ObjectConverter.isInstance(effect.getData().getTargetShape(), Chart.class)
                        && !ChartTargetHelper.isAnimatedAsOneObject(effect)) {
                    ChartTargetHelper.writeChartTarget(shapeTarget, sequence
                            .getData().getEffects(), effect, (Chart) effect.getData().getTargetShape());
                }
                // A background sub-element is added only when no sub-element was set before.
                if (effect.getData().isAnimateBackground() && shapeTarget.getSubElement() == null) {
                    shapeTarget.createSubElement("bg");
                }
                // A graphic or OLE chart sub-element kept from reading replaces whatever
                // sub-element was set above.
                if (effect.getData().getTargetElement() != null && effect.getData().getTargetElement().getSubElement() != null) {
                    GraphicElement graphicElement = ObjectConverter.tryCast(effect.getData().getTargetElement()
                            .getSubElement().getValue(), GraphicElement.class);
                    if (graphicElement != null) {
                        DataItem dataitem3 = new DataItem("graphicEl", graphicElement);
                        shapeTarget.setSubElement(dataitem3);
                    } else {
                        OleChartElement oleChartElement = ObjectConverter.tryCast(effect.getData().getTargetElement()
                                .getSubElement().getValue(), OleChartElement.class);
                        if (oleChartElement != null) {
                            shapeTarget.setSubElement(new DataItem("oleChartEl", oleChartElement));
                        }
                    }
                }
                commonBehavior.getCommonTimeNode().setFill((byte) ((Timing) behavior.getTiming()).getFillMode());
                commonBehavior.setOverride(behaviorData.getOverride());
                commonBehavior.getCommonTimeNode().setDisplay(behaviorData.getDisplay());
                // Each behavior takes the next node id, after its effect node and after the
                // earlier behaviors.
                int limit = sequence.getData().getLastNodeId() + 1;
                sequence.getData().setLastNodeId(limit);
                commonBehavior.getCommonTimeNode().setId(limit);
                // A NaN delay counts as 0 here. currentDuration tracks the latest end time among
                // the effect's behaviors: delays 0 and 0.5 with durations 2.0 and 1.0 leave it at
                // 2.0. A NaN duration makes the sum NaN, which never compares greater, so it
                // leaves the total unchanged.
                float f = 0.0F;
                if (NumericHelper.isNaN(timing.getTriggerDelayTime())) {
                    f = 0.0F;
                } else {
                    f = timing.getTriggerDelayTime();
                }
                float f3 = 0.0F;
                f3 = f + timing.getRawDuration();
                if (f3 > sequence.getData().getCurrentDuration()) {
                    sequence.getData().setCurrentDuration(f + timing.getRawDuration());
                }
                // A start condition is written only when the delay is not NaN.
                if (!NumericHelper.isNaN(timing.getTriggerDelayTime())) {
                    commonBehavior.getCommonTimeNode().createStartConditions().addCondition()
                            .setDelay(SerializationHelper.formatTime(timing.getTriggerDelayTime()));
                }
            }
        } finally {
            if (ObjectConverter.canCast(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

    }

    /**
     * Trigger type 2 always counts as joint. Trigger type 0 counts as joint only when an effect
     * group already exists.
     */
    private static boolean isJointTrigger(Sequence sequence,
            Effect effect) {
        return effect.getTiming().getTriggerType() == 2
                || effect.getTiming().getTriggerType() == 0 && sequence
                .getData().getLastEffectGroup() != null;
    }

    /**
     * Adds a 'par' effect group and makes it the last effect group, with the next node id and fill
     * 2. Node type and start delay come from the effect's source node when it has them; otherwise
     * node type 7 and the running start time are used.
     */
    private static ParallelTimeNode createEffectGroup(Effect effect, Sequence sequence,
            DataItem.FillSourceDelegate source_Object) {
        ParallelTimeNode parNode = (ParallelTimeNode) source_Object.addElement("par").getValue();
        sequence.getData().setLastEffectGroup(parNode);
        int limit = sequence.getData().getLastNodeId() + 1;
        sequence.getData().setLastNodeId(limit);
        parNode.getCommonTimeNode().setId(limit);
        parNode.getCommonTimeNode().setFill((byte) 2);
        parNode.getCommonTimeNode().setNodeType(effect.getData().getSourceNode() == null ? (byte) 7
                : effect.getData().getSourceNode().getCommonTimeNode().getNodeType());
        TimeCondition condition = parNode.getCommonTimeNode().createStartConditions().addCondition();
        if (effect.getData().getSourceNode() != null
                && effect.getData().getSourceNode().getCommonTimeNode().getStartConditions() != null
                && effect.getData().getSourceNode().getCommonTimeNode().getStartConditions().getConditions() != null
                && effect.getData().getSourceNode().getCommonTimeNode().getStartConditions().getConditions().length > 0) {
            condition.setDelay(effect.getData().getSourceNode().getCommonTimeNode().getStartConditions()
                    .getConditions()[0].getDelay());
        } else {
            condition.setDelay(SerializationHelper.formatTime(sequence.getData().getStartTime()));
        }
        return parNode;
    }

    /**
     * Adds the node for the effect's after-animation type: 1 writes a colour change, and 2 and 3
     * write a hide with master relation 0 or 2. Any other type adds nothing. The output node's
     * sub-time-node list must exist, and writeEffect sets one before calling.
     */
    static void applyAfterAnimation(Effect effect, ParallelTimeNode effectNode) {
        TimeNodeList childContainer = effectNode.getCommonTimeNode().getSubTimeNodes();
        switch (effect.getAfterAnimationType()) {
            case 1:
                addColorAfterAnimation(childContainer, effect);
                return;

            case 2:
                addVisibilityAfterAnimation(effectNode, effect, (byte) 0);
                return;

            case 3:
                addVisibilityAfterAnimation(effectNode, effect, (byte) 2);
                return;
        }
    }

    /**
     * Writes an 'animClr' node on attribute 'ppt_c' with colour space 0, direction 0 and master
     * relation 2, whose target colour is the effect's after-animation colour.
     */
    static void addColorAfterAnimation(TimeNodeList childContainer,
            Effect effect) {
        AnimateColorBehavior colorBehavior = (AnimateColorBehavior) childContainer
                .addNode("animClr").getValue();
        colorBehavior.setColorSpace((byte) 0);
        colorBehavior.setDirection((byte) 0);
        CommonBehavior behaviorLevel2 = colorBehavior.getCommonBehavior();
        configureSetBehavior(behaviorLevel2, effect, (byte) 2);
        behaviorLevel2.getAttributeNames().add("ppt_c");
        HighlightProperties properties = colorBehavior.createToColor();
        HighlightColorCopier.writeColor(effect.getAfterAnimationColor(),
                properties);
    }

    /**
     * Writes a set of 'style.visibility' to 'hidden'. With set type 0, it also gets a start
     * condition of event 3 with delay '0' that points at the effect node's id.
     */
    static void addVisibilityAfterAnimation(ParallelTimeNode effectNode, Effect effect, byte setType) {
        SetBehavior setBehavior = (SetBehavior) effectNode.getCommonTimeNode()
                .getSubTimeNodes().addNode("set").getValue();
        CommonBehavior behaviorLevel2 = setBehavior.getCommonBehavior();
        configureSetBehavior(behaviorLevel2, effect, setType);
        if (setType == 0) {
            TimeCondition condition = behaviorLevel2.getCommonTimeNode().createStartConditions()
                    .addCondition();
            condition.setEvent((byte) 3);
            condition.setDelay("0");
            TriggerTimeNodeId timeNodeId = (TriggerTimeNodeId) condition.createChoice("tn")
                    .getValue();
            timeNodeId.setValue(effectNode.getCommonTimeNode().getId());
        }
        behaviorLevel2.getAttributeNames().add("style.visibility");
        StringValue stringValue = (StringValue) setBehavior.createTo()
                .createChoice("strVal").getValue();
        stringValue.setValue("hidden");
    }

    /**
     * Writes after-effect 1 and the given master relation, the values applyEffectChildren checks
     * when reading. Override 1, display 0, fill 2 and duration '1' are fixed, and the target is
     * the effect's shape.
     */
    private static void configureSetBehavior(CommonBehavior behaviorLevel2,
            Effect effect, byte setType) {
        behaviorLevel2.setOverride((byte) 1);
        behaviorLevel2.getCommonTimeNode().setAfterEffect((byte) 1);
        behaviorLevel2.getCommonTimeNode().setMasterRelation(setType);
        behaviorLevel2.getCommonTimeNode().setDisplay((byte) 0);
        behaviorLevel2.getCommonTimeNode().setFill((byte) 2);
        behaviorLevel2.getCommonTimeNode().setDuration("1");
        ShapeTargetElement shapeTarget = (ShapeTargetElement) behaviorLevel2.getTargetElement()
                .createChoice("spTgt").getValue();
        shapeTarget.setShapeId(SerializationHelper.getShapeIdString(effect.getData().getTargetShape()));
    }

    /**
     * Adds a condition with the given event and delay 0 whose target is the slide ('sldTgt').
     */
    private static void setSlideTarget(TimeConditionList conditionList, byte byte1) {
        TimeCondition condition = conditionList.addCondition();
        condition.setEvent(byte1);
        condition.setDelay(SerializationHelper.formatTime(0.0F));
        TimeTargetElement target = (TimeTargetElement) condition.createChoice("tgtEl").getValue();
        target.createChoice("sldTgt");
    }

    /**
     * True when any condition has the given event and a 'sldTgt' target. A null or empty list
     * gives false.
     */
    private static boolean hasSlideTarget(TimeConditionList conditionList, byte byte1) {
        if (conditionList == null || conditionList.getConditions() == null || conditionList.getConditions().length == 0) {
            return false;
        }
        TimeCondition conditions[] = conditionList.getConditions();
        for (int i = 0; i < conditions.length; i++) {
            if (conditions[i].getEvent() == byte1 && conditions[i].getChoice() != null) {
                TimeTargetElement target = ObjectConverter.tryCast(conditions[i].getChoice()
                        .getValue(), TimeTargetElement.class);
                if (target != null && "sldTgt".equals(target.getChoice().getName())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Adds a condition with event 4, delay 0 and a shape target with id s. applyTriggerShapes
     * reads this back as the trigger shape.
     */
    private static void setShapeTarget(TimeConditionList conditionList, String s) {
        TimeCondition condition = conditionList.addCondition();
        condition.setEvent((byte) 4);
        condition.setDelay(SerializationHelper.formatTime(0.0F));
        TimeTargetElement target = (TimeTargetElement) condition.createChoice("tgtEl").getValue();
        ShapeTargetElement shapeTarget = (ShapeTargetElement) target.createChoice("spTgt").getValue();
        shapeTarget.setShapeId(s);
    }

    /**
     * Writes the main 'seq' node with id i: concurrent, next action 1, infinite duration and node
     * type 3. It gets a previous condition of event 9 and a next condition of event 8, both on the
     * slide.
     */
    private static SequenceTimeNode createMainSequence(DataItem.FillSourceDelegate prevcondition, int i) {
        SequenceTimeNode sequenceNode = (SequenceTimeNode) prevcondition.addElement("seq")
                .getValue();
        sequenceNode.getCommonTimeNode().setId(i);
        sequenceNode.setConcurrent((byte) 1);
        sequenceNode.setNextAction((byte) 1);
        sequenceNode.getCommonTimeNode().setDuration(SerializationHelper.formatTime(1.0F / 0.0F));
        sequenceNode.getCommonTimeNode().setNodeType((byte) 3);
        setSlideTarget(sequenceNode.getPrevConditions(), (byte) 9);
        setSlideTarget(sequenceNode.getNextConditions(), (byte) 8);
        return sequenceNode;
    }

    /**
     * Writes an interactive 'seq' node with id i and node type 4 that starts and advances on the
     * trigger shape. It has restart 1, fill 2, event filter 'cancelBubble', and an end-sync
     * condition of event 3 on runtime node value 3.
     */
    private static SequenceTimeNode createInteractiveSequence(Sequence sequence,
            DataItem.FillSourceDelegate childsource_Object, int i) {
        SequenceTimeNode sequenceNode = (SequenceTimeNode) childsource_Object.addElement("seq")
                .getValue();
        sequenceNode.getCommonTimeNode().setId(i);
        sequenceNode.setConcurrent((byte) 1);
        sequenceNode.setNextAction((byte) 1);
        sequenceNode.getCommonTimeNode().setNodeType((byte) 4);
        sequenceNode.getCommonTimeNode().setRestart((byte) 1);
        sequenceNode.getCommonTimeNode().setFill((byte) 2);
        sequenceNode.getCommonTimeNode().setEventFilter("cancelBubble");
        setShapeTarget(sequenceNode.getCommonTimeNode().createStartConditions(), SerializationHelper.getShapeIdString(sequence.getTriggerShape()));
        setShapeTarget(sequenceNode.getNextConditions(), SerializationHelper.getShapeIdString(sequence.getTriggerShape()));
        TimeCondition condition = sequenceNode.getCommonTimeNode().createEndSync();
        condition.setEvent((byte) 3);
        condition.setDelay(SerializationHelper.formatTime(0.0F));
        TriggerRuntimeNode runtimeNode = (TriggerRuntimeNode) condition.createChoice("rtn").getValue();
        runtimeNode.setValue(3);
        return sequenceNode;
    }

    /**
     * The inverse of toAdditiveMode on the write side: 1 and 2 are kept and all other values
     * become 0.
     */
    private static byte toRestartMode(int i) {
        switch (i) {
            case 1:
                return 1;

            case 2:
                return 2;

            default:
                return 0;
        }
    }

    /**
     * Negative values are written as 'tmAbs' with the sign removed, and all others as 'tmPct',
     * matching parseDelayValue. NaN is not below zero, so a NaN delay takes the percentage branch.
     */
    private static void addDelayCondition(DataItem.FillSourceDelegate childsource_Object, float f) {
        if (f < 0.0F) {
            IterateIntervalTime intervalTime = (IterateIntervalTime) childsource_Object.addElement("tmAbs").getValue();
            if (!NumericHelper.isNaN(f)) {
                intervalTime.setValue(SerializationHelper.formatTime(-f));
            }
        } else {
            IterateIntervalPercentage intervalPercentage = (IterateIntervalPercentage) childsource_Object.addElement("tmPct").getValue();
            intervalPercentage.setValue(f);
        }
    }

    /**
     * The switches in this class use positions in this list as case labels, from 0 for 'par' to 12
     * for 'graphicEl'. Entries must not be reordered, and none may be inserted before existing
     * ones.
     */
    private static final NameIndexMap elementNames = new NameIndexMap("par", "audio", "spTgt", "bg", "inkTgt", "sldTgt", "sndTgt", "tmAbs", "tmPct", "subSp", "oleChartEl", "txEl", "graphicEl");

}
