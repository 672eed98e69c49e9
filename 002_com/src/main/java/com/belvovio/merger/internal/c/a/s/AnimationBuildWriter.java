/*
 * Turns a slide's stored animation timing into build entries for a cloned slide, and writes a
 * build list's entries into a build list container. The first path walks the timing's child time
 * nodes; for each paragraph, diagram or OLE chart animation, it asks the clone's build factory for
 * a new entry and fills it with a remapped shape id and a one-based build type. The second path
 * adds one build list item to the container, then hands each build item to BuildEntryWriter by
 * element name. Only paragraph builds share a running value from one entry to the next, and
 * unknown element names are reported but do not stop the loop.
 */
package com.belvovio.merger.internal.c.a.s;

import com.belvovio.merger.internal.c.a.s.internal.ppt.AnimationTarget;
import com.belvovio.merger.internal.c.a.s.internal.ppt.AnimationTiming;
import com.belvovio.merger.internal.c.a.s.internal.ppt.BuildListContainer;
import com.belvovio.merger.internal.c.a.s.internal.ppt.BuildListItem;
import com.belvovio.merger.internal.c.a.s.internal.ppt.DiagramAnimation;
import com.belvovio.merger.internal.c.a.s.internal.ppt.OleChartAnimation;
import com.belvovio.merger.internal.c.a.s.internal.ppt.ParagraphAnimation;
import com.belvovio.merger.internal.c.a.s.internal.ppt.TimingNode;
import com.belvovio.merger.internal.c.a.s.internal.util.BuildKeyList;
import com.belvovio.merger.internal.c.a.s.internal.util.ByteUtils;
import com.belvovio.merger.internal.c.a.s.internal.ooxml.BuildFactory;
import com.belvovio.merger.internal.c.a.s.internal.ooxml.BuildItem;
import com.belvovio.merger.internal.c.a.s.internal.ooxml.BuildList;
import com.belvovio.merger.internal.c.a.s.internal.ooxml.DiagramBuildEntry;
import com.belvovio.merger.internal.c.a.s.internal.ooxml.OleChartBuildEntry;
import com.belvovio.merger.internal.c.a.s.internal.ooxml.ParagraphBuildEntry;
import com.belvovio.merger.internal.c.a.s.internal.ooxml.SlideContext;
import com.belvovio.merger.internal.c.a.s.ms.System.IDisposable;

import java.util.Iterator;

class AnimationBuildWriter {
    /**
     * The order of these names matters: writeBuildList switches on their index, so 0 is a
     * paragraph build, 1 a diagram build and 2 an OLE chart build.
     */
    private static final BuildKeyList BUILD_KEYS = new BuildKeyList("bldP", "bldDgm", "bldOleChart");

    public static void writeBuildEntries(SlideContext cloneContext, AnimationContext animationContext) {
        // No timing means there is nothing to convert, so the clone gets no build entries.
        if (animationContext.getTiming() == null) return;
        AnimationTiming timeLine = (AnimationTiming) animationContext.getTiming();

        // The method returns early unless the timing has a non-empty record list whose first
        // record is not an AnimationTarget.
        if (timeLine.getTimeNodeContainer() == null || timeLine.getTimeNodeContainer().getChildContainer() == null
                || timeLine.getTimeNodeContainer().getChildContainer().getRecords() == null
                || timeLine.getTimeNodeContainer().getChildContainer().getRecords().size() == 0
                || ByteUtils.isInstance(timeLine.getTimeNodeContainer().getChildContainer().getRecords().get_Item(0), AnimationTarget.class)) return;

        // Entries come from the clone context's factory; this method only fills in the value each
        // call returns and keeps no reference to it.
        BuildFactory buildFactory = cloneContext.getTiming().getBuildFactory();

        // Each node is tested against all three animation kinds in turn; a node of none of them
        // produces nothing.
        for (TimingNode timeNode : timeLine.getTimeNodeContainer().getChildContainer().getTimeNodes()) {
            ParagraphAnimation paragraphAnimation = ByteUtils.castOrNull(timeNode, ParagraphAnimation.class);

            // A paragraph build is written only when its shape id is in the id map, unlike diagram
            // and chart builds, which fall back to the original id.
            if (paragraphAnimation != null && animationContext.getShapeIdMap().containsKey(paragraphAnimation.getTargetInfo().getShapeId())) {
                ParagraphBuildEntry paragraphBuildEntry = (ParagraphBuildEntry) buildFactory.createItem("bldP").getValue();
                paragraphBuildEntry.setBuildType(mapBuildIndex(paragraphAnimation.getBuildAtom().getBuildType()));
                paragraphBuildEntry.setShapeId(com.belvovio.merger.internal.c.a.s.ms.System.Xml.qx.ky(animationContext.getShapeIdMap().get_Item(paragraphAnimation.getTargetInfo().getShapeId())));
                // Only the low byte is compared, so a flag of 1 or 257 reads as true, while 2
                // reads as false.
                paragraphBuildEntry.setUiExpand((paragraphAnimation.getBuildAtom().getExpandFlag() & 255) == 1);
                paragraphBuildEntry.setBuildLevel(paragraphAnimation.getBuildAtom().getBuildLevel());
                paragraphBuildEntry.setAnimateBackground((paragraphAnimation.getBuildAtom().getAnimateBackgroundFlag() & 255) == 1);
                paragraphBuildEntry.setGroupId(paragraphAnimation.getTargetInfo().getGroupId());
            }

            DiagramAnimation diagramAnimation = ByteUtils.castOrNull(timeNode, DiagramAnimation.class);

            if (diagramAnimation != null) {
                DiagramBuildEntry diagramBuildEntry = (DiagramBuildEntry) buildFactory.createItem("bldDgm").getValue();
                // If the id map has no entry for the shape, the original shape id is written
                // unchanged.
                diagramBuildEntry.setShapeId(com.belvovio.merger.internal.c.a.s.ms.System.Xml.qx.ky(animationContext.getShapeIdMap().containsKey(diagramAnimation.getTargetInfo().getShapeId()) ? animationContext.getShapeIdMap().get_Item(diagramAnimation.getTargetInfo().getShapeId()) : diagramAnimation.getTargetInfo().getShapeId()));
                // Diagram build types use their own table of seventeen values, not the paragraph
                // one.
                diagramBuildEntry.setBuildType(mapDiagramIndex(diagramAnimation.getBuildAtom().getBuildType()));
            }

            OleChartAnimation oleChartAnimation = ByteUtils.castOrNull(timeNode, OleChartAnimation.class);

            if (oleChartAnimation != null) {
                OleChartBuildEntry oleChartBuildEntry = (OleChartBuildEntry) buildFactory.createItem("bldOleChart").getValue();
                // Same fallback as for diagrams: a shape id missing from the map is kept as it is.
                oleChartBuildEntry.setShapeId(com.belvovio.merger.internal.c.a.s.ms.System.Xml.qx.ky(animationContext.getShapeIdMap().containsKey(oleChartAnimation.getTargetInfo().getShapeId()) ? animationContext.getShapeIdMap().get_Item(oleChartAnimation.getTargetInfo().getShapeId()) : oleChartAnimation.getTargetInfo().getShapeId()));
                oleChartBuildEntry.setBuildType(mapChartIndex(oleChartAnimation.getBuildAtom().getBuildType()));
            }
        }
    }

    // Stored values are zero-based; the written values are one-based, with 0 for unknown values.
    private static int mapBuildIndex(long source) {
        // The long is cast to int first, so only its low 32 bits decide the case; for example, a
        // stored value of 2 is written as 3, and 7 is written as 0.
        switch ((int) source) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            default:
                return 0;
        }
    }

    private static int mapDiagramIndex(long source) {
        // A stored 0 to 16 becomes 1 to 17; for example, 9 becomes 10, and 17 or any negative
        // value becomes 0.
        switch ((int) source) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            case 7:
                return 8;
            case 8:
                return 9;
            case 9:
                return 10;
            case 10:
                return 11;
            case 11:
                return 12;
            case 12:
                return 13;
            case 13:
                return 14;
            case 14:
                return 15;
            case 15:
                return 16;
            case 16:
                return 17;
            default:
                return 0;
        }
    }

    private static int mapChartIndex(long source) {
        // Chart build types 0 to 4 become 1 to 5; for example, 4 becomes 5, and 5 becomes 0.
        switch ((int) source) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            default:
                return 0;
        }
    }

    public static void writeBuildList(BuildList animatedBuildList, BuildListContainer writer, BuildLogger log) {
        // A null list writes nothing, so the container gets no new item.
        if (animatedBuildList == null) return;

        if (animatedBuildList.getItemContainer() == null || animatedBuildList.getItemContainer().getItems().size() == 0) return;
        // The item is added before the loop, so one item is added even when every element name is
        // unknown.
        BuildListItem buildListItem = new BuildListItem();
        writer.getBuildLists().addItem(buildListItem);
        // Starts at zero for each call, so the running paragraph value never carries over from one
        // build list to the next.
        long bldListValue = 0;
        Iterator iterator = animatedBuildList.getItemContainer().getItems().iterator();

        try {
            while (iterator.hasNext()) {
                BuildItem animatedBuildListItem = (BuildItem) iterator.next();

                // Any element name not among the three keys falls to the default branch.
                switch (BUILD_KEYS.indexOf(animatedBuildListItem.getElementName())) {
                    case 0:
                        ParagraphBuildEntry animatedParagraphBuildEntry = (ParagraphBuildEntry) animatedBuildListItem.getValue();

                        // The holder lets the writer carry the running value over to the next paragraph build.
                        long[] bldListValueHolder = new long[]{bldListValue};
                        BuildEntryWriter.writeParagraphBuild(animatedParagraphBuildEntry, buildListItem, bldListValueHolder, log);
                        // Diagram and chart builds neither read nor change this value, so it
                        // passes unchanged past them to the next paragraph build.
                        bldListValue = bldListValueHolder[0];
                        break;
                    case 1:
                        DiagramBuildEntry animatedDiagramBuildEntry = (DiagramBuildEntry) animatedBuildListItem.getValue();
                        BuildEntryWriter.writeDiagramBuild(animatedDiagramBuildEntry, buildListItem, log);
                        break;
                    case 2:
                        OleChartBuildEntry animatedOleChartBuildEntry = (OleChartBuildEntry) animatedBuildListItem.getValue();
                        BuildEntryWriter.writeOleChartBuild(animatedOleChartBuildEntry, buildListItem, log);
                        break;
                    default:
                        // The failure is only reported at level 1; the loop goes on with the next
                        // item, so later builds are still written.
                        log.report("Writing of the animation build list failed.", 1);
                }
            }
        } finally {
            // Runs even if a writer throws, so a disposable iterator is always released.
            if (ByteUtils.isOfType(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }

        }

    }
}
