/*
 * Converts animation time-node trees in both directions between binary record containers and XML
 * time-node lists. writeTimeNodes and writeEffectNodes walk record arrays and append XML choices
 * named by node kind, handing the filling to per-kind serializers. writeTimeNode and
 * writeTimeNodeChildren walk XML choices and append new record containers to a root, recursing
 * into sub and child time nodes. Both directions share the numeric node types 0 (parallel), 1
 * (sequence), 3 (behavior) and 4 (media), and any other type or unknown element name throws
 * InvalidOperationException.
 */
package com.belvovio.merger.internal.c.a.s;

import com.belvovio.merger.internal.lib.office.slides.exceptions.InvalidOperationException;
import com.belvovio.merger.internal.lib.office.slides.internal.xml.AnimateColorElement;
import com.belvovio.merger.internal.lib.office.slides.internal.xml.AnimateEffectElement;
import com.belvovio.merger.internal.lib.office.slides.internal.xml.AnimateElement;
import com.belvovio.merger.internal.lib.office.slides.internal.xml.AnimateMotionElement;
import com.belvovio.merger.internal.lib.office.slides.internal.xml.AudioElement;
import com.belvovio.merger.internal.lib.office.slides.internal.xml.AnimateRotationElement;
import com.belvovio.merger.internal.lib.office.slides.internal.xml.AnimateScaleElement;
import com.belvovio.merger.internal.lib.office.slides.internal.xml.CommandElement;
import com.belvovio.merger.internal.lib.office.slides.internal.xml.SetBehaviorElement;
import com.belvovio.merger.internal.lib.office.slides.internal.xml.ParallelTimeNodeElement;
import com.belvovio.merger.internal.lib.office.slides.internal.xml.SequenceTimeNodeElement;
import com.belvovio.merger.internal.lib.office.slides.internal.xml.TimeNodeChoice;
import com.belvovio.merger.internal.lib.office.slides.internal.xml.TimeNodeListElement;
import com.belvovio.merger.internal.lib.office.slides.internal.util.Casts;

class TimeNodesPPTSerialization
{
    /**
     * The position of each name is the case number in writeTimeNodeChildren's switch, so
     * reordering or inserting names changes which branch handles an element; any index outside 0
     * to 11 reaches the default case and throws.
     */
    private static final com.belvovio.merger.internal.lib.office.slides.internal.util.StringSwitchMap nodeTypeNames = new com.belvovio.merger.internal.lib.office.slides.internal.util.StringSwitchMap("par", "seq", "anim", "animClr", "animEffect", "animMotion", "animRot", 
        "animScale", "set", "cmd", "audio", "video");

    /**
     * Turns each record into zero or more XML choices appended to attributes in record order. A
     * null array returns at once. Type 2 and any type other than 0, 1, 3 or 4 throw, and choices
     * already appended by then stay in the list.
     */
    public static void writeTimeNodes(TimeNodeListElement attributes, com.belvovio.merger.internal.lib.office.slides.internal.records.TimeNodeContainer[] nodes, PptToXmlContext ctx) {
        if (nodes == null) {
            return;
        }

        for (com.belvovio.merger.internal.lib.office.slides.internal.records.TimeNodeContainer node : nodes) {
            // getNodeType treats a missing or untyped atom as 0, so such records become parallel
            // nodes.
            switch (getNodeType(node.getTimeNodeAtom(), ctx.getSource())) {
            case 0:// parallel time node
            {
                ParallelTimeNodeElement ptn = (ParallelTimeNodeElement)attributes.getChoiceCollection().add("par").getValue();
                // Fresh ids from ctx are assigned in this method only to par and seq elements.
                ptn.getTimeNode().setId(ctx.nextId());
                CommonTimeNodePPTSerialization.fillCommonTimeNode(ptn.getTimeNode(), ptn.getTimeNode().getStartConditionsCreator(), ptn.getTimeNode().getEndConditionsCreator(), node, ctx);

                // The length is taken after the add, so it is 1 only when this par is the first
                // choice in the list. Only if fillCommonTimeNode left the node type unset (-1) is
                // it forced to 8; later par siblings keep -1.
                if (attributes.getChoices().length == 1&& ptn.getTimeNode().getNodeType() == -1) {
                    ptn.getTimeNode().setNodeType((byte)8);
                }

                break;
            }
            case 1:// sequence time node
            {
                SequenceTimeNodeElement stn = (SequenceTimeNodeElement)attributes.getChoiceCollection().add("seq").getValue();
                stn.getTimeNode().setId(ctx.nextId());
                CommonTimeNodePPTSerialization.fillCommonTimeNode(stn.getTimeNode(), stn.getTimeNode().getStartConditionsCreator(), stn.getTimeNode().getEndConditionsCreator(), node, ctx);
                break;
            }
            case 3:// behavior time node
            {
                // One behavior record can yield several XML elements, one per behavior it carries.
                writeNodeAnimations(attributes, node, ctx);
                break;
            }
            case 4:// audio
            {
                // Without a media collection on the source presentation, the audio record is
                // dropped and no choice is added.
                if (ctx.getSource().getPresentation().getMedia() != null) {
                    AudioPPTSerialization.fillFromTimeNode((AudioElement)attributes.getChoiceCollection().add("audio").getValue(), node, ctx);
                }

                break;
            }
            default:
            {
                throw new InvalidOperationException();
            }
            }
        }
    }

    /**
     * Mirrors writeTimeNodes for effect records, but it assigns no ids, applies no node-type
     * default and supports only three behavior kinds. An empty array returns just as a null one
     * does.
     */
    public static void writeEffectNodes(TimeNodeListElement attributes, com.belvovio.merger.internal.lib.office.slides.internal.records.EffectTimeNodeContainer[] nodes, PptToXmlContext ctx) {
        if (nodes == null || nodes.length == 0) {
            return;
        }

        for (com.belvovio.merger.internal.lib.office.slides.internal.records.EffectTimeNodeContainer node : nodes) {
            switch (getNodeType(node.getTimeNodeAtom(), ctx.getSource())) {
            case 0: {// parallel time node
                ParallelTimeNodeElement ptn = (ParallelTimeNodeElement)attributes.getChoiceCollection().add("par").getValue();
                EffectCommonTimeNodePPTSerialization.fillCommonTimeNode(ptn.getTimeNode(), ptn.getTimeNode().getStartConditionsCreator(), ptn.getTimeNode().getEndConditionsCreator(), node, ctx);
                break;
            }
            case 1: {// sequence time node
                SequenceTimeNodeElement stn = (SequenceTimeNodeElement)attributes.getChoiceCollection().add("seq").getValue();
                EffectCommonTimeNodePPTSerialization.fillCommonTimeNode(stn.getTimeNode(), stn.getTimeNode().getStartConditionsCreator(), stn.getTimeNode().getEndConditionsCreator(), node, ctx);
                break;
            }
            case 3: {// behavior time node
                writeEffectNodeAnimations(attributes, node, ctx);
                break;
            }
            case 4: {// audio
                if (ctx.getSource().getPresentation().getMedia() != null) {
                    AudioPPTSerialization.fillFromEffectNode((AudioElement)attributes.getChoiceCollection().add("audio").getValue(), node, ctx);
                }

                break;
            }
            default: {
                throw new InvalidOperationException();
            }
            }
        }
    }

    /**
     * Each non-null behavior appends one element, always in the order anim, animClr, animEffect,
     * animMotion, animRot, animScale, set, cmd. A record carrying none of them appends nothing.
     */
    private static void writeNodeAnimations(TimeNodeListElement attributes, com.belvovio.merger.internal.lib.office.slides.internal.records.TimeNodeContainer node, PptToXmlContext ctx) {
        if (node.getAnimateBehavior() != null) {
            AnimatePPTSerialization.fillFromTimeNode((AnimateElement)attributes.getChoiceCollection().add("anim").getValue(), node, ctx);
        }

        if (node.getAnimateColorBehavior() != null) {
            AnimateColorPPTSerialization.fillFromTimeNode((AnimateColorElement)attributes.getChoiceCollection().add("animClr").getValue(), node, ctx);
        }

        if (node.getAnimateEffectBehavior() != null) {
            AnimateEffectPPTSerialization.fillFromTimeNode((AnimateEffectElement)attributes.getChoiceCollection().add("animEffect").getValue(), node, ctx);
        }

        if (node.getAnimateMotionBehavior() != null) {
            AnimateMotionPPTSerialization.fillFromTimeNode((AnimateMotionElement)attributes.getChoiceCollection().add("animMotion").getValue(), node, ctx);
        }

        if (node.getAnimateRotationBehavior() != null) {
            AnimateRotationPPTSerialization.fillFromTimeNode((AnimateRotationElement)attributes.getChoiceCollection().add("animRot").getValue(), node, ctx);
        }

        if (node.getAnimateScaleBehavior() != null) {
            AnimateScalePPTSerialization.fillFromTimeNode((AnimateScaleElement)attributes.getChoiceCollection().add("animScale").getValue(), node, ctx);
        }

        if (node.getSetBehavior() != null) {
            SetBehaviorPPTSerialization.fillFromTimeNode((SetBehaviorElement)attributes.getChoiceCollection().add("set").getValue(), node, ctx);
        }

        if (node.getCommandBehavior() != null) {
            CommandPPTSerialization.fillFromTimeNode((CommandElement)attributes.getChoiceCollection().add("cmd").getValue(), node, ctx);
        }
    }

    /**
     * Only color, set and command behaviors are read from effect records; other behaviors produce
     * no element here.
     */
    private static void writeEffectNodeAnimations(TimeNodeListElement attributes, com.belvovio.merger.internal.lib.office.slides.internal.records.EffectTimeNodeContainer node, PptToXmlContext ctx) {
        if (node.getAnimateColorBehavior() != null) {
            AnimateColorPPTSerialization.fillFromEffectNode((AnimateColorElement)attributes.getChoiceCollection().add("animClr").getValue(), node, ctx);
        }

        if (node.getSetBehavior() != null) {
            SetBehaviorPPTSerialization.fillFromEffectNode((SetBehaviorElement)attributes.getChoiceCollection().add("set").getValue(), node, ctx);
        }

        if (node.getCommandBehavior() != null) {
            CommandPPTSerialization.fillFromEffectNode((CommandElement)attributes.getChoiceCollection().add("cmd").getValue(), node, ctx);
        }
    }

    // a missing or untyped atom is handled as a parallel node
    private static int getNodeType(com.belvovio.merger.internal.lib.office.slides.internal.records.TimeNodeAtom tna, PptSource log) {
        // Only the missing-atom case logs a warning, passing 0 as its second argument; an atom
        // without a type falls back to 0 silently.
        if (tna == null) {
            log.addWarning("TimeNodeAtom is not exists.", 0);

            return 0;
        }

        if (!tna.hasType()) {
            return 0;
        }

        // The stored type is returned unchanged, so callers must accept or reject every other
        // value themselves.
        return tna.getType();
    }

    /**
     * Entry point for ordinary children: it creates TimeNodeContainer records and passes no
     * property-list callback. It is also the recursion target for child time nodes.
     */
    public static void writeTimeNode(TimeNodeListElement attributes, com.belvovio.merger.internal.lib.office.slides.internal.records.TimeNodeContainer root, XmlToPptContext ctx) {
        writeTimeNodeChildren(attributes, root, ctx, null, false);
    }

    /**
     * A null list returns. For each XML choice, it creates an EffectTimeNodeContainer when
     * isEffectNodes is true and a TimeNodeContainer otherwise, then fills it. attributesList
     * applies only to par choices at this level and is not passed down the recursion.
     */
    public static void writeTimeNodeChildren(TimeNodeListElement attributes, com.belvovio.merger.internal.lib.office.slides.internal.records.TimeNodeContainerBase root, XmlToPptContext ctx,
        WriteTimePropertyListEntry attributesList, boolean isEffectNodes) {
        if (attributes == null) {
            return;
        }

        for (TimeNodeChoice atr : attributes.getChoices()) {
            com.belvovio.merger.internal.lib.office.slides.internal.records.TimeNodeContainerBase node;
            if (isEffectNodes) {
                node = new com.belvovio.merger.internal.lib.office.slides.internal.records.EffectTimeNodeContainer();
            }
            else {
                node = new com.belvovio.merger.internal.lib.office.slides.internal.records.TimeNodeContainer();
            }

            // The container is attached to root before it is filled, so the children keep XML
            // order. A choice that reaches the default case has already been added when the
            // exception is thrown.
            root.getChildren().addItem(node);

            switch (nodeTypeNames.indexOf(atr.getName())) {
            case 0:// par
            {
                ParallelTimeNodeElement ptm = (ParallelTimeNodeElement)atr.getValue();
                // Every kind follows the same order: write the atom with its type code, then time
                // properties, then kind-specific data, then conditions, and finally
                // completeTimeNode.
                CommonTimeNodePPTSerialization.writeTimeNodeAtom(ptm.getTimeNode(), node, 0);
                CommonTimeNodePPTSerialization.writeTimeProperties(ptm.getTimeNode(), node);

                if (attributesList != null) {
                    // The callback receives the property list after writeTimeProperties has filled
                    // it and before iterate data and conditions are written, so it can add entries
                    // to the list.
                    attributesList.invoke(node.getTimePropertyList());
                }

                CommonTimeNodePPTSerialization.writeIterate(ptm.getTimeNode(), node);
                // Condition kinds 1 and 2 mark start and end conditions; sequence nodes use 3 and
                // 4 for previous and next.
                TimeConditionsPPTSerialization.writeConditions(ptm.getTimeNode().getStartConditions(), node, 1, ctx);
                TimeConditionsPPTSerialization.writeConditions(ptm.getTimeNode().getEndConditions(), node, 2, ctx);

                CommonTimeNodePPTSerialization.completeTimeNode(ptm.getTimeNode(), node);

                if (ptm.getTimeNode().getSubTimeNodes() != null) {
                    // Sub time nodes always become effect containers (isEffectNodes true), with no
                    // callback.
                    writeTimeNodeChildren(ptm.getTimeNode().getSubTimeNodes(), node, ctx, null, true);
                }

                // Child time nodes are written only into ordinary containers; inside an effect
                // container they are skipped.
                if (Casts.isInstance(node, com.belvovio.merger.internal.lib.office.slides.internal.records.TimeNodeContainer.class)) {
                    writeTimeNode(ptm.getTimeNode().getChildTimeNodes(), (com.belvovio.merger.internal.lib.office.slides.internal.records.TimeNodeContainer)node, ctx);
                }

                break;
            }
            case 1:// seq
            {
                SequenceTimeNodeElement stm = (SequenceTimeNodeElement)atr.getValue();
                CommonTimeNodePPTSerialization.writeTimeNodeAtom(stm.getTimeNode(), node, 1);
                // The sequential flag is set on the atom that writeTimeNodeAtom has just created.
                // Sequence nodes write a sequence atom and previous and next conditions, and at
                // this level they make no iterate call and write no start or end conditions.
                node.getTimeNodeAtom().setSequential(true);
                CommonTimeNodePPTSerialization.writeTimeProperties(stm.getTimeNode(), node);

                CommonTimeNodePPTSerialization.writeSequenceAtom(stm, node);
                TimeConditionsPPTSerialization.writeConditions(stm.getPrevConditions(), node, 3, ctx);
                TimeConditionsPPTSerialization.writeConditions(stm.getNextConditions(), node, 4, ctx);

                CommonTimeNodePPTSerialization.completeTimeNode(stm.getTimeNode(), node);

                if (Casts.isInstance(node, com.belvovio.merger.internal.lib.office.slides.internal.records.TimeNodeContainer.class)) {
                    writeTimeNode(stm.getTimeNode().getChildTimeNodes(), (com.belvovio.merger.internal.lib.office.slides.internal.records.TimeNodeContainer)node, ctx);
                }

                break;
            }
            case 2:// anim 
            {
                AnimateElement animateEffect = (AnimateElement)atr.getValue();
                // Cases 2 through 9 differ only in the element class and the behavior writer; all
                // use type 3 and take their time node from getBehavior().
                CommonTimeNodePPTSerialization.writeTimeNodeAtom(animateEffect.getBehavior().getTimeNode(), node, 3);
                CommonTimeNodePPTSerialization.writeTimeProperties(animateEffect.getBehavior().getTimeNode(), node);

                // Behavior data goes between the time properties and the conditions, keeping the
                // shared step order.
                AnimatePPTSerialization.writeBehavior(animateEffect, node, ctx);

                TimeConditionsPPTSerialization.writeConditions(animateEffect.getBehavior().getTimeNode().getStartConditions(), node, 1, ctx);
                TimeConditionsPPTSerialization.writeConditions(animateEffect.getBehavior().getTimeNode().getEndConditions(), node, 2, ctx);

                CommonTimeNodePPTSerialization.completeTimeNode(animateEffect.getBehavior().getTimeNode(), node);

                break;
            }
            case 3:// animClr 
            {
                AnimateColorElement animateEffect = (AnimateColorElement)atr.getValue();

                CommonTimeNodePPTSerialization.writeTimeNodeAtom(animateEffect.getBehavior().getTimeNode(), node, 3);
                CommonTimeNodePPTSerialization.writeTimeProperties(animateEffect.getBehavior().getTimeNode(), node);

                AnimateColorPPTSerialization.writeBehavior(animateEffect, node, ctx);

                TimeConditionsPPTSerialization.writeConditions(animateEffect.getBehavior().getTimeNode().getStartConditions(), node, 1, ctx);
                TimeConditionsPPTSerialization.writeConditions(animateEffect.getBehavior().getTimeNode().getEndConditions(), node, 2, ctx);

                CommonTimeNodePPTSerialization.completeTimeNode(animateEffect.getBehavior().getTimeNode(), node);

                break;
            }
            case 4:// animEffect 
            {
                AnimateEffectElement animateEffect = (AnimateEffectElement)atr.getValue();

                CommonTimeNodePPTSerialization.writeTimeNodeAtom(animateEffect.getBehavior().getTimeNode(), node, 3);
                CommonTimeNodePPTSerialization.writeTimeProperties(animateEffect.getBehavior().getTimeNode(), node);

                AnimateEffectPPTSerialization.writeBehavior(animateEffect, node, ctx);

                TimeConditionsPPTSerialization.writeConditions(animateEffect.getBehavior().getTimeNode().getStartConditions(), node, 1, ctx);
                TimeConditionsPPTSerialization.writeConditions(animateEffect.getBehavior().getTimeNode().getEndConditions(), node, 2, ctx);

                CommonTimeNodePPTSerialization.completeTimeNode(animateEffect.getBehavior().getTimeNode(), node);

                break;
            }
            case 5:// animMotion 
            {
                AnimateMotionElement animateEffect = (AnimateMotionElement)atr.getValue();

                CommonTimeNodePPTSerialization.writeTimeNodeAtom(animateEffect.getBehavior().getTimeNode(), node, 3);
                CommonTimeNodePPTSerialization.writeTimeProperties(animateEffect.getBehavior().getTimeNode(), node);

                AnimateMotionPPTSerialization.writeBehavior(animateEffect, node, ctx);

                TimeConditionsPPTSerialization.writeConditions(animateEffect.getBehavior().getTimeNode().getStartConditions(), node, 1, ctx);
                TimeConditionsPPTSerialization.writeConditions(animateEffect.getBehavior().getTimeNode().getEndConditions(), node, 2, ctx);

                CommonTimeNodePPTSerialization.completeTimeNode(animateEffect.getBehavior().getTimeNode(), node);

                break;
            }
            case 6:// animRot 
            {
                AnimateRotationElement animateEffect = (AnimateRotationElement)atr.getValue();
                CommonTimeNodePPTSerialization.writeTimeNodeAtom(animateEffect.getBehavior().getTimeNode(), node, 3);
                CommonTimeNodePPTSerialization.writeTimeProperties(animateEffect.getBehavior().getTimeNode(), node);

                AnimateRotationPPTSerialization.writeBehavior(animateEffect, node, ctx);

                TimeConditionsPPTSerialization.writeConditions(animateEffect.getBehavior().getTimeNode().getStartConditions(), node, 1, ctx);
                TimeConditionsPPTSerialization.writeConditions(animateEffect.getBehavior().getTimeNode().getEndConditions(), node, 2, ctx);

                CommonTimeNodePPTSerialization.completeTimeNode(animateEffect.getBehavior().getTimeNode(), node);

                break;
            }
            case 7:// animScale 
            {
                AnimateScaleElement animateEffect = (AnimateScaleElement)atr.getValue();
                CommonTimeNodePPTSerialization.writeTimeNodeAtom(animateEffect.getBehavior().getTimeNode(), node, 3);
                CommonTimeNodePPTSerialization.writeTimeProperties(animateEffect.getBehavior().getTimeNode(), node);

                AnimateScalePPTSerialization.writeBehavior(animateEffect, node, ctx);

                TimeConditionsPPTSerialization.writeConditions(animateEffect.getBehavior().getTimeNode().getStartConditions(), node, 1, ctx);
                TimeConditionsPPTSerialization.writeConditions(animateEffect.getBehavior().getTimeNode().getEndConditions(), node, 2, ctx);

                CommonTimeNodePPTSerialization.completeTimeNode(animateEffect.getBehavior().getTimeNode(), node);

                break;
            }
            case 8:// set 
            {
                SetBehaviorElement animateEffect = (SetBehaviorElement)atr.getValue();
                CommonTimeNodePPTSerialization.writeTimeNodeAtom(animateEffect.getBehavior().getTimeNode(), node, 3);
                CommonTimeNodePPTSerialization.writeTimeProperties(animateEffect.getBehavior().getTimeNode(), node);

                SetBehaviorPPTSerialization.writeBehavior(animateEffect, node, ctx);

                TimeConditionsPPTSerialization.writeConditions(animateEffect.getBehavior().getTimeNode().getStartConditions(), node, 1, ctx);
                TimeConditionsPPTSerialization.writeConditions(animateEffect.getBehavior().getTimeNode().getEndConditions(), node, 2, ctx);

                CommonTimeNodePPTSerialization.completeTimeNode(animateEffect.getBehavior().getTimeNode(), node);

                break;
            }
            case 9:// cmd 
            {
                CommandElement animateEffect = (CommandElement)atr.getValue();
                CommonTimeNodePPTSerialization.writeTimeNodeAtom(animateEffect.getBehavior().getTimeNode(), node, 3);
                CommonTimeNodePPTSerialization.writeTimeProperties(animateEffect.getBehavior().getTimeNode(), node);

                CommandPPTSerialization.writeBehavior(animateEffect, node, ctx);

                TimeConditionsPPTSerialization.writeConditions(animateEffect.getBehavior().getTimeNode().getStartConditions(), node, 1, ctx);
                TimeConditionsPPTSerialization.writeConditions(animateEffect.getBehavior().getTimeNode().getEndConditions(), node, 2, ctx);

                CommonTimeNodePPTSerialization.completeTimeNode(animateEffect.getBehavior().getTimeNode(), node);

                break;
            }
            case 10:// audio
            {
                AudioElement audio = (AudioElement)atr.getValue();
                // Audio uses media type 4 and takes its time node from getMedia(); its media data
                // is written in the slot behaviors use for their data.
                CommonTimeNodePPTSerialization.writeTimeNodeAtom(audio.getMedia().getTimeNode(), node, 4);
                CommonTimeNodePPTSerialization.writeTimeProperties(audio.getMedia().getTimeNode(), node);

                MediaPPTSerialization.writeMediaData(audio.getMedia().getMediaData(), node, ctx);

                TimeConditionsPPTSerialization.writeConditions(audio.getMedia().getTimeNode().getStartConditions(), node, 1, ctx);
                TimeConditionsPPTSerialization.writeConditions(audio.getMedia().getTimeNode().getEndConditions(), node, 2, ctx);

                CommonTimeNodePPTSerialization.completeTimeNode(audio.getMedia().getTimeNode(), node);

                break;
            }
            case 11:// video 
            {
                // Video produces only a bare atom of type 4 appended inside the new container,
                // with no properties, conditions or media data.
                com.belvovio.merger.internal.lib.office.slides.internal.records.TimeNodeAtom atom = new com.belvovio.merger.internal.lib.office.slides.internal.records.TimeNodeAtom();
                atom.setType(4);// media node type

                node.getChildren().addItem(atom);
                break;
            }
            default:
            {
                // Unknown names throw after the empty container has already been appended to root.
                throw new InvalidOperationException();
            }
            }
        }

    }

    /**
     * Callback that lets the caller add entries to a par node's property list while it is being
     * written.
     */
    public abstract static class WriteTimePropertyListEntry extends com.belvovio.merger.internal.lib.office.slides.ms.System.Delegate
    {
        public abstract void invoke(com.belvovio.merger.internal.lib.office.slides.internal.records.TimePropertyList val);
    }
}
