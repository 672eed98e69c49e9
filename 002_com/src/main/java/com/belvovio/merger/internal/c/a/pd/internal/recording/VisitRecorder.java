/*
 * Captures a traversal as data. Each overridden visitDirect or visitAlternate call wraps its
 * argument in a small action object and appends it to one list, without otherwise handling the
 * element. replay later walks that list and invokes the same-named method, with the same argument,
 * on another ElementVisitor. A caller can therefore drive the recorder once and send that exact
 * call sequence to several visitors. Each action class fixes one argument type, so Java selects
 * the same overload at replay as at recording. The list is the only state, and nothing in this
 * class removes entries from it.
 */
package com.belvovio.merger.internal.c.a.pd.internal.recording;

import com.belvovio.merger.internal.c.a.pd.internal.blocks.BoxBlock;
import com.belvovio.merger.internal.c.a.pd.internal.blocks.ContentBlock;
import com.belvovio.merger.internal.c.a.pd.internal.blocks.FlowBlock;
import com.belvovio.merger.internal.c.a.pd.internal.blocks.GridBlock;
import com.belvovio.merger.internal.c.a.pd.internal.blocks.LineBlock;
import com.belvovio.merger.internal.c.a.pd.internal.blocks.ListBlock;
import com.belvovio.merger.internal.c.a.pd.internal.blocks.RunBlock;
import com.belvovio.merger.internal.c.a.pd.internal.elements.ClusterElement;
import com.belvovio.merger.internal.c.a.pd.internal.elements.ContainerElement;
import com.belvovio.merger.internal.c.a.pd.internal.elements.EntryElement;
import com.belvovio.merger.internal.c.a.pd.internal.elements.FragmentElement;
import com.belvovio.merger.internal.c.a.pd.internal.elements.FrameElement;
import com.belvovio.merger.internal.c.a.pd.internal.elements.GroupElement;
import com.belvovio.merger.internal.c.a.pd.internal.elements.LayerElement;
import com.belvovio.merger.internal.c.a.pd.internal.elements.LeafElement;
import com.belvovio.merger.internal.c.a.pd.internal.elements.MarkElement;
import com.belvovio.merger.internal.c.a.pd.internal.elements.PanelElement;
import com.belvovio.merger.internal.c.a.pd.internal.elements.PartElement;
import com.belvovio.merger.internal.c.a.pd.internal.elements.RangeElement;
import com.belvovio.merger.internal.c.a.pd.internal.elements.RegionElement;
import com.belvovio.merger.internal.c.a.pd.internal.elements.ScopeElement;
import com.belvovio.merger.internal.c.a.pd.internal.elements.SectionElement;
import com.belvovio.merger.internal.c.a.pd.internal.elements.SegmentElement;
import com.belvovio.merger.internal.c.a.pd.internal.elements.SpanElement;
import com.belvovio.merger.internal.c.a.pd.internal.elements.ZoneElement;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.visitor.ElementVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.visitor.MarkerNode;

/**
 * Records every visit call as an action so the same sequence can later be replayed on another visitor.
 */
public class VisitRecorder extends ElementVisitor {
    /**
     * Holds one action per recorded call. The visit overrides append to it and only replay reads
     * it. It is never cleared here, so if recording continues after a replay, the next replay
     * sends the earlier calls again as well. Elements are kept by reference, so changes made to
     * them between recording and replay are seen by the replaying visitor.
     */
    private GenericList<VisitAction> actions = new GenericList<VisitAction>();

    // Replays the recorded calls, in order, on the given visitor.
    public void replay(ElementVisitor visitor) {
        // On an empty list this loop makes no calls. replay leaves the list unchanged, so it can
        // run several times. For example, three recorded calls replayed on two visitors give three
        // calls to each visitor, in the same sequence both times.
        for (VisitAction entry : actions) {
            // Each entry dispatches to the overload chosen by its own field type. A null visitor
            // causes a NullPointerException here once there is at least one entry. An empty list
            // accepts null without error.
            entry.accept(visitor);
        }
    }

    /**
     * A single-method callback that lets one list hold calls for many different argument types.
     * Each implementation below keeps one element and forwards it to one visitor method.
     */
    private interface VisitAction {
        /**
         * Every implementation in this class makes exactly one call on the visitor and returns
         * nothing, so one recorded call maps to one replayed call.
         */
        void accept(ElementVisitor visitor);
    }

    /**
     * Records instead of visiting. The argument is wrapped and appended without being inspected,
     * and the superclass method is not invoked, so none of ElementVisitor's own handling runs
     * while recording.
     */
    @Override
    public void visitDirect(ContainerElement cosName) {
        // A null cosName is stored as it is and handed back unchanged at replay.
        actions.addItem(new DirectVisitAction26(cosName));
    }

    /**
     * The alternate call is kept as its own action type, so replay calls visitAlternate rather
     * than visitDirect for the same ContainerElement.
     */
    @Override
    public void visitAlternate(ContainerElement cosName) {
        actions.addItem(new AlternateVisitAction23(cosName));
    }

    /**
     * The caller chooses which of these overloads runs, based on the declared type of its
     * argument. That choice is what gets recorded and later repeated.
     */
    @Override
    public void visitDirect(GroupElement cosName) {
        actions.addItem(new DirectVisitAction25(cosName));
    }

    /**
     * A recorded alternate visit of a GroupElement replays through AlternateVisitAction22, which
     * passes the same reference to visitAlternate.
     */
    @Override
    public void visitAlternate(GroupElement cosName) {
        actions.addItem(new AlternateVisitAction22(cosName));
    }

    /**
     * Each call appends exactly one entry. For example, one RegionElement visited both directly
     * and alternately leaves two entries.
     */
    @Override
    public void visitDirect(RegionElement cosName) {
        actions.addItem(new DirectVisitAction24(cosName));
    }

    /**
     * The alternate RegionElement call is stored after any entries already present, keeping its
     * place in the call order.
     */
    @Override
    public void visitAlternate(RegionElement cosName) {
        actions.addItem(new AlternateVisitAction21(cosName));
    }

    /**
     * Calls for different element types share one list. A SegmentElement call followed by a
     * ScopeElement call therefore replays in that same order.
     */
    @Override
    public void visitDirect(SegmentElement cosName) {
        actions.addItem(new DirectVisitAction23(cosName));
    }

    /**
     * Only the reference to the SegmentElement is kept. The action constructor assigns it without
     * copying.
     */
    @Override
    public void visitAlternate(SegmentElement cosName) {
        actions.addItem(new AlternateVisitAction20(cosName));
    }

    /**
     * Recording returns right after the append. A caller that expects this visit to lead to
     * further calls on other elements gets none from here.
     */
    @Override
    public void visitDirect(FragmentElement cosName) {
        actions.addItem(new DirectVisitAction22(cosName));
    }

    /**
     * Duplicate calls are not merged. Visiting the same FragmentElement alternately twice stores
     * two actions and replays two calls.
     */
    @Override
    public void visitAlternate(FragmentElement cosName) {
        actions.addItem(new AlternateVisitAction19(cosName));
    }

    /**
     * Together with visitAlternate below, this records both kinds of call for ScopeElement.
     */
    @Override
    public void visitDirect(ScopeElement cosName) {
        actions.addItem(new DirectVisitAction21(cosName));
    }

    /**
     * Stored as AlternateVisitAction18, which calls visitAlternate on replay.
     */
    @Override
    public void visitAlternate(ScopeElement cosName) {
        actions.addItem(new AlternateVisitAction18(cosName));
    }

    /**
     * Block types are recorded in the same list as element types, with no separate ordering.
     */
    @Override
    public void visitDirect(ContentBlock cosName) {
        actions.addItem(new DirectVisitAction20(cosName));
    }

    /**
     * Replays through AlternateVisitAction17 with the same ContentBlock reference.
     */
    @Override
    public void visitAlternate(ContentBlock cosName) {
        actions.addItem(new AlternateVisitAction17(cosName));
    }

    /**
     * FlowBlock calls are captured as DirectVisitAction19 entries.
     */
    @Override
    public void visitDirect(FlowBlock cosName) {
        actions.addItem(new DirectVisitAction19(cosName));
    }

    /**
     * Replays through AlternateVisitAction16 as a visitAlternate call on the FlowBlock.
     */
    @Override
    public void visitAlternate(FlowBlock cosName) {
        actions.addItem(new AlternateVisitAction16(cosName));
    }

    /**
     * ListBlock direct calls become DirectVisitAction18 entries.
     */
    @Override
    public void visitDirect(ListBlock cosName) {
        actions.addItem(new DirectVisitAction18(cosName));
    }

    /**
     * The alternate ListBlock call is kept apart from the direct one, so replay preserves which
     * method was used.
     */
    @Override
    public void visitAlternate(ListBlock cosName) {
        actions.addItem(new AlternateVisitAction15(cosName));
    }

    /**
     * GridBlock calls are recorded like the other blocks: one entry, with no inspection of the
     * argument.
     */
    @Override
    public void visitDirect(GridBlock cosName) {
        actions.addItem(new DirectVisitAction17(cosName));
    }

    /**
     * Replays through AlternateVisitAction14.
     */
    @Override
    public void visitAlternate(GridBlock cosName) {
        actions.addItem(new AlternateVisitAction14(cosName));
    }

    /**
     * RunBlock direct calls become DirectVisitAction16 entries.
     */
    @Override
    public void visitDirect(RunBlock cosName) {
        actions.addItem(new DirectVisitAction16(cosName));
    }

    /**
     * The alternate RunBlock call replays through AlternateVisitAction13.
     */
    @Override
    public void visitAlternate(RunBlock cosName) {
        actions.addItem(new AlternateVisitAction13(cosName));
    }

    /**
     * BoxBlock calls are recorded as DirectVisitAction15.
     */
    @Override
    public void visitDirect(BoxBlock cosName) {
        actions.addItem(new DirectVisitAction15(cosName));
    }

    /**
     * Replays as visitAlternate on the same BoxBlock.
     */
    @Override
    public void visitAlternate(BoxBlock cosName) {
        actions.addItem(new AlternateVisitAction12(cosName));
    }

    /**
     * LineBlock direct calls become DirectVisitAction14 entries.
     */
    @Override
    public void visitDirect(LineBlock cosName) {
        actions.addItem(new DirectVisitAction14(cosName));
    }

    /**
     * The alternate LineBlock call replays through AlternateVisitAction11.
     */
    @Override
    public void visitAlternate(LineBlock cosName) {
        actions.addItem(new AlternateVisitAction11(cosName));
    }

    /**
     * LayerElement calls are appended as DirectVisitAction13.
     */
    @Override
    public void visitDirect(LayerElement cosName) {
        actions.addItem(new DirectVisitAction13(cosName));
    }

    /**
     * Replays through AlternateVisitAction10 with the same LayerElement reference.
     */
    @Override
    public void visitAlternate(LayerElement cosName) {
        actions.addItem(new AlternateVisitAction10(cosName));
    }

    /**
     * FrameElement direct calls are recorded as DirectVisitAction12.
     */
    @Override
    public void visitDirect(FrameElement cosName) {
        actions.addItem(new DirectVisitAction12(cosName));
    }

    /**
     * The alternate FrameElement call becomes AlternateVisitAction09.
     */
    @Override
    public void visitAlternate(FrameElement cosName) {
        actions.addItem(new AlternateVisitAction09(cosName));
    }

    /**
     * PanelElement direct calls are recorded as DirectVisitAction11.
     */
    @Override
    public void visitDirect(PanelElement cosName) {
        actions.addItem(new DirectVisitAction11(cosName));
    }

    /**
     * Replays as visitAlternate on the same PanelElement.
     */
    @Override
    public void visitAlternate(PanelElement cosName) {
        actions.addItem(new AlternateVisitAction08(cosName));
    }

    /**
     * ZoneElement calls are appended as DirectVisitAction10.
     */
    @Override
    public void visitDirect(ZoneElement cosName) {
        actions.addItem(new DirectVisitAction10(cosName));
    }

    /**
     * The alternate ZoneElement call replays through AlternateVisitAction07.
     */
    @Override
    public void visitAlternate(ZoneElement cosName) {
        actions.addItem(new AlternateVisitAction07(cosName));
    }

    /**
     * PartElement direct calls become DirectVisitAction09 entries.
     */
    @Override
    public void visitDirect(PartElement cosName) {
        actions.addItem(new DirectVisitAction09(cosName));
    }

    /**
     * Replays through AlternateVisitAction06.
     */
    @Override
    public void visitAlternate(PartElement cosName) {
        actions.addItem(new AlternateVisitAction06(cosName));
    }

    /**
     * This class overrides only visitDirect for LeafElement, so DirectVisitAction08 is the only
     * action type that holds a LeafElement.
     */
    @Override
    public void visitDirect(LeafElement cosName) {
        actions.addItem(new DirectVisitAction08(cosName));
    }

    /**
     * RangeElement direct calls are recorded as DirectVisitAction07.
     */
    @Override
    public void visitDirect(RangeElement cosName) {
        actions.addItem(new DirectVisitAction07(cosName));
    }

    /**
     * The alternate RangeElement call replays through AlternateVisitAction05.
     */
    @Override
    public void visitAlternate(RangeElement cosName) {
        actions.addItem(new AlternateVisitAction05(cosName));
    }

    /**
     * ClusterElement direct calls are recorded as DirectVisitAction06.
     */
    @Override
    public void visitDirect(ClusterElement cosName) {
        actions.addItem(new DirectVisitAction06(cosName));
    }

    /**
     * Replays as visitAlternate on the same ClusterElement.
     */
    @Override
    public void visitAlternate(ClusterElement cosName) {
        actions.addItem(new AlternateVisitAction04(cosName));
    }

    /**
     * SpanElement direct calls become DirectVisitAction05 entries.
     */
    @Override
    public void visitDirect(SpanElement cosName) {
        actions.addItem(new DirectVisitAction05(cosName));
    }

    /**
     * The alternate SpanElement call replays through AlternateVisitAction03.
     */
    @Override
    public void visitAlternate(SpanElement cosName) {
        actions.addItem(new AlternateVisitAction03(cosName));
    }

    /**
     * SectionElement direct calls are recorded as DirectVisitAction04.
     */
    @Override
    public void visitDirect(SectionElement cosName) {
        actions.addItem(new DirectVisitAction04(cosName));
    }

    /**
     * Replays through AlternateVisitAction02.
     */
    @Override
    public void visitAlternate(SectionElement cosName) {
        actions.addItem(new AlternateVisitAction02(cosName));
    }

    /**
     * EntryElement direct calls become DirectVisitAction03 entries.
     */
    @Override
    public void visitDirect(EntryElement cosName) {
        actions.addItem(new DirectVisitAction03(cosName));
    }

    /**
     * The alternate EntryElement call replays through AlternateVisitAction01.
     */
    @Override
    public void visitAlternate(EntryElement cosName) {
        actions.addItem(new AlternateVisitAction01(cosName));
    }

    /**
     * This class overrides only visitDirect for MarkElement, so DirectVisitAction02 is its only
     * action type here.
     */
    @Override
    public void visitDirect(MarkElement cosName) {
        actions.addItem(new DirectVisitAction02(cosName));
    }

    /**
     * MarkerNode comes from the visitor package rather than the elements package, but it is
     * recorded the same way, and only through visitDirect.
     */
    @Override
    public void visitDirect(MarkerNode cosName) {
        actions.addItem(new DirectVisitAction01(cosName));
    }

    /**
     * Forwards a recorded MarkerNode call. Because the field is declared as MarkerNode,
     * visitor.visitDirect(element) is bound at compile time to the MarkerNode overload, not chosen
     * by the element's runtime class.
     */
    private static class DirectVisitAction01 implements VisitAction {
        /**
         * Set once by the constructor and never reassigned in this class. It holds the same
         * reference that was passed to the recorder.
         */
        private MarkerNode element;

        public DirectVisitAction01(MarkerNode element) {
            this.element = element;
        }

        @Override
        public void accept(ElementVisitor visitor) {
            // The call on the visitor is still dispatched virtually, so a subclass of
            // ElementVisitor that overrides this overload runs its own version.
            visitor.visitDirect(element);
        }
    }

    /**
     * Holds a MarkElement for a replayed visitDirect call.
     */
    private static class DirectVisitAction02 implements VisitAction {
        private MarkElement element;

        public DirectVisitAction02(MarkElement element) {
            this.element = element;
        }

        @Override
        public void accept(ElementVisitor visitor) {
            // The MarkElement field type selects the MarkElement overload.
            visitor.visitDirect(element);
        }
    }

    /**
     * Differs from DirectVisitAction03 only in calling visitAlternate. Both hold an EntryElement.
     */
    private static class AlternateVisitAction01 implements VisitAction {
        private EntryElement element;

        public AlternateVisitAction01(EntryElement element) {
            this.element = element;
        }

        @Override
        public void accept(ElementVisitor visitor) {
            // Replays the alternate EntryElement call with the stored reference, which may be null
            // if null was recorded.
            visitor.visitAlternate(element);
        }
    }

    private static class DirectVisitAction03 implements VisitAction {
        private EntryElement element;

        public DirectVisitAction03(EntryElement element) {
            this.element = element;
        }

        @Override
        public void accept(ElementVisitor visitor) {
            visitor.visitDirect(element);
        }
    }

    /**
     * Holds a SectionElement for a replayed visitAlternate call.
     */
    private static class AlternateVisitAction02 implements VisitAction {
        private SectionElement element;

        public AlternateVisitAction02(SectionElement element) {
            this.element = element;
        }

        @Override
        public void accept(ElementVisitor visitor) {
            visitor.visitAlternate(element);
        }
    }

    private static class DirectVisitAction04 implements VisitAction {
        private SectionElement element;

        public DirectVisitAction04(SectionElement element) {
            this.element = element;
        }

        @Override
        public void accept(ElementVisitor visitor) {
            visitor.visitDirect(element);
        }
    }

    /**
     * The SpanElement field type selects the SpanElement overload of visitAlternate.
     */
    private static class AlternateVisitAction03 implements VisitAction {
        private SpanElement element;

        public AlternateVisitAction03(SpanElement element) {
            this.element = element;
        }

        @Override
        public void accept(ElementVisitor visitor) {
            visitor.visitAlternate(element);
        }
    }

    private static class DirectVisitAction05 implements VisitAction {
        private SpanElement element;

        public DirectVisitAction05(SpanElement element) {
            this.element = element;
        }

        @Override
        public void accept(ElementVisitor visitor) {
            visitor.visitDirect(element);
        }
    }

    /**
     * Holds a ClusterElement for a replayed visitAlternate call.
     */
    private static class AlternateVisitAction04 implements VisitAction {
        private ClusterElement element;

        public AlternateVisitAction04(ClusterElement element) {
            this.element = element;
        }

        @Override
        public void accept(ElementVisitor visitor) {
            visitor.visitAlternate(element);
        }
    }

    private static class DirectVisitAction06 implements VisitAction {
        private ClusterElement element;

        public DirectVisitAction06(ClusterElement element) {
            this.element = element;
        }

        @Override
        public void accept(ElementVisitor visitor) {
            visitor.visitDirect(element);
        }
    }

    /**
     * Holds a RangeElement for a replayed visitAlternate call.
     */
    private static class AlternateVisitAction05 implements VisitAction {
        private RangeElement element;

        public AlternateVisitAction05(RangeElement element) {
            this.element = element;
        }

        @Override
        public void accept(ElementVisitor visitor) {
            visitor.visitAlternate(element);
        }
    }

    private static class DirectVisitAction07 implements VisitAction {
        private RangeElement element;

        public DirectVisitAction07(RangeElement element) {
            this.element = element;
        }

        @Override
        public void accept(ElementVisitor visitor) {
            visitor.visitDirect(element);
        }
    }

    /**
     * The only action class that stores a LeafElement, matching the single LeafElement override
     * above.
     */
    private static class DirectVisitAction08 implements VisitAction {
        private LeafElement element;

        public DirectVisitAction08(LeafElement element) {
            this.element = element;
        }

        @Override
        public void accept(ElementVisitor visitor) {
            // Binds to the LeafElement overload of visitDirect.
            visitor.visitDirect(element);
        }
    }

    /**
     * Holds a PartElement for a replayed visitAlternate call.
     */
    private static class AlternateVisitAction06 implements VisitAction {
        private PartElement element;

        public AlternateVisitAction06(PartElement element) {
            this.element = element;
        }

        @Override
        public void accept(ElementVisitor visitor) {
            visitor.visitAlternate(element);
        }
    }

    private static class DirectVisitAction09 implements VisitAction {
        private PartElement element;

        public DirectVisitAction09(PartElement element) {
            this.element = element;
        }

        @Override
        public void accept(ElementVisitor visitor) {
            visitor.visitDirect(element);
        }
    }

    /**
     * The ZoneElement field type selects the ZoneElement overload.
     */
    private static class AlternateVisitAction07 implements VisitAction {
        private ZoneElement element;

        public AlternateVisitAction07(ZoneElement element) {
            this.element = element;
        }

        @Override
        public void accept(ElementVisitor visitor) {
            visitor.visitAlternate(element);
        }
    }

    private static class DirectVisitAction10 implements VisitAction {
        private ZoneElement element;

        public DirectVisitAction10(ZoneElement element) {
            this.element = element;
        }

        @Override
        public void accept(ElementVisitor visitor) {
            visitor.visitDirect(element);
        }
    }

    private static class AlternateVisitAction08 implements VisitAction {
        private PanelElement element;

        public AlternateVisitAction08(PanelElement element) {
            this.element = element;
        }

        @Override
        public void accept(ElementVisitor visitor) {
            visitor.visitAlternate(element);
        }
    }

    private static class DirectVisitAction11 implements VisitAction {
        private PanelElement element;

        public DirectVisitAction11(PanelElement element) {
            this.element = element;
        }

        @Override
        public void accept(ElementVisitor visitor) {
            visitor.visitDirect(element);
        }
    }

    /**
     * Holds a FrameElement for a replayed visitAlternate call.
     */
    private static class AlternateVisitAction09 implements VisitAction {
        private FrameElement element;

        public AlternateVisitAction09(FrameElement element) {
            this.element = element;
        }

        @Override
        public void accept(ElementVisitor visitor) {
            visitor.visitAlternate(element);
        }
    }

    private static class DirectVisitAction12 implements VisitAction {
        private FrameElement element;

        public DirectVisitAction12(FrameElement element) {
            this.element = element;
        }

        @Override
        public void accept(ElementVisitor visitor) {
            visitor.visitDirect(element);
        }
    }

    private static class AlternateVisitAction10 implements VisitAction {
        private LayerElement element;

        public AlternateVisitAction10(LayerElement element) {
            this.element = element;
        }

        @Override
        public void accept(ElementVisitor visitor) {
            visitor.visitAlternate(element);
        }
    }

    private static class DirectVisitAction13 implements VisitAction {
        private LayerElement element;

        public DirectVisitAction13(LayerElement element) {
            this.element = element;
        }

        @Override
        public void accept(ElementVisitor visitor) {
            visitor.visitDirect(element);
        }
    }

    /**
     * Holds a LineBlock. Block actions forward exactly as element actions do.
     */
    private static class AlternateVisitAction11 implements VisitAction {
        private LineBlock element;

        public AlternateVisitAction11(LineBlock element) {
            this.element = element;
        }

        @Override
        public void accept(ElementVisitor visitor) {
            visitor.visitAlternate(element);
        }
    }

    private static class DirectVisitAction14 implements VisitAction {
        private LineBlock element;

        public DirectVisitAction14(LineBlock element) {
            this.element = element;
        }

        @Override
        public void accept(ElementVisitor visitor) {
            visitor.visitDirect(element);
        }
    }

    private static class AlternateVisitAction12 implements VisitAction {
        private BoxBlock element;

        public AlternateVisitAction12(BoxBlock element) {
            this.element = element;
        }

        @Override
        public void accept(ElementVisitor visitor) {
            visitor.visitAlternate(element);
        }
    }

    private static class DirectVisitAction15 implements VisitAction {
        private BoxBlock element;

        public DirectVisitAction15(BoxBlock element) {
            this.element = element;
        }

        @Override
        public void accept(ElementVisitor visitor) {
            visitor.visitDirect(element);
        }
    }

    /**
     * The RunBlock field type selects the RunBlock overload of visitAlternate.
     */
    private static class AlternateVisitAction13 implements VisitAction {
        private RunBlock element;

        public AlternateVisitAction13(RunBlock element) {
            this.element = element;
        }

        @Override
        public void accept(ElementVisitor visitor) {
            visitor.visitAlternate(element);
        }
    }

    private static class DirectVisitAction16 implements VisitAction {
        private RunBlock element;

        public DirectVisitAction16(RunBlock element) {
            this.element = element;
        }

        @Override
        public void accept(ElementVisitor visitor) {
            visitor.visitDirect(element);
        }
    }

    private static class AlternateVisitAction14 implements VisitAction {
        private GridBlock element;

        public AlternateVisitAction14(GridBlock element) {
            this.element = element;
        }

        @Override
        public void accept(ElementVisitor visitor) {
            visitor.visitAlternate(element);
        }
    }

    private static class DirectVisitAction17 implements VisitAction {
        private GridBlock element;

        public DirectVisitAction17(GridBlock element) {
            this.element = element;
        }

        @Override
        public void accept(ElementVisitor visitor) {
            visitor.visitDirect(element);
        }
    }

    /**
     * Holds a ListBlock for a replayed visitAlternate call.
     */
    private static class AlternateVisitAction15 implements VisitAction {
        private ListBlock element;

        public AlternateVisitAction15(ListBlock element) {
            this.element = element;
        }

        @Override
        public void accept(ElementVisitor visitor) {
            visitor.visitAlternate(element);
        }
    }

    private static class DirectVisitAction18 implements VisitAction {
        private ListBlock element;

        public DirectVisitAction18(ListBlock element) {
            this.element = element;
        }

        @Override
        public void accept(ElementVisitor visitor) {
            visitor.visitDirect(element);
        }
    }

    private static class AlternateVisitAction16 implements VisitAction {
        private FlowBlock element;

        public AlternateVisitAction16(FlowBlock element) {
            this.element = element;
        }

        @Override
        public void accept(ElementVisitor visitor) {
            visitor.visitAlternate(element);
        }
    }

    private static class DirectVisitAction19 implements VisitAction {
        private FlowBlock element;

        public DirectVisitAction19(FlowBlock element) {
            this.element = element;
        }

        @Override
        public void accept(ElementVisitor visitor) {
            visitor.visitDirect(element);
        }
    }

    /**
     * Holds a ContentBlock for a replayed visitAlternate call.
     */
    private static class AlternateVisitAction17 implements VisitAction {
        private ContentBlock element;

        public AlternateVisitAction17(ContentBlock element) {
            this.element = element;
        }

        @Override
        public void accept(ElementVisitor visitor) {
            visitor.visitAlternate(element);
        }
    }

    private static class DirectVisitAction20 implements VisitAction {
        private ContentBlock element;

        public DirectVisitAction20(ContentBlock element) {
            this.element = element;
        }

        @Override
        public void accept(ElementVisitor visitor) {
            visitor.visitDirect(element);
        }
    }

    private static class AlternateVisitAction18 implements VisitAction {
        private ScopeElement element;

        public AlternateVisitAction18(ScopeElement element) {
            this.element = element;
        }

        @Override
        public void accept(ElementVisitor visitor) {
            visitor.visitAlternate(element);
        }
    }

    private static class DirectVisitAction21 implements VisitAction {
        private ScopeElement element;

        public DirectVisitAction21(ScopeElement element) {
            this.element = element;
        }

        @Override
        public void accept(ElementVisitor visitor) {
            visitor.visitDirect(element);
        }
    }

    /**
     * Holds a FragmentElement for a replayed visitAlternate call.
     */
    private static class AlternateVisitAction19 implements VisitAction {
        private FragmentElement element;

        public AlternateVisitAction19(FragmentElement element) {
            this.element = element;
        }

        @Override
        public void accept(ElementVisitor visitor) {
            visitor.visitAlternate(element);
        }
    }

    private static class DirectVisitAction22 implements VisitAction {
        private FragmentElement element;

        public DirectVisitAction22(FragmentElement element) {
            this.element = element;
        }

        @Override
        public void accept(ElementVisitor visitor) {
            visitor.visitDirect(element);
        }
    }

    private static class AlternateVisitAction20 implements VisitAction {
        private SegmentElement element;

        public AlternateVisitAction20(SegmentElement element) {
            this.element = element;
        }

        @Override
        public void accept(ElementVisitor visitor) {
            visitor.visitAlternate(element);
        }
    }

    private static class DirectVisitAction23 implements VisitAction {
        private SegmentElement element;

        public DirectVisitAction23(SegmentElement element) {
            this.element = element;
        }

        @Override
        public void accept(ElementVisitor visitor) {
            visitor.visitDirect(element);
        }
    }

    /**
     * Holds a RegionElement for a replayed visitAlternate call.
     */
    private static class AlternateVisitAction21 implements VisitAction {
        private RegionElement element;

        public AlternateVisitAction21(RegionElement element) {
            this.element = element;
        }

        @Override
        public void accept(ElementVisitor visitor) {
            visitor.visitAlternate(element);
        }
    }

    private static class DirectVisitAction24 implements VisitAction {
        private RegionElement element;

        public DirectVisitAction24(RegionElement element) {
            this.element = element;
        }

        @Override
        public void accept(ElementVisitor visitor) {
            visitor.visitDirect(element);
        }
    }

    /**
     * Holds a GroupElement for a replayed visitAlternate call.
     */
    private static class AlternateVisitAction22 implements VisitAction {
        private GroupElement element;

        public AlternateVisitAction22(GroupElement element) {
            this.element = element;
        }

        @Override
        public void accept(ElementVisitor visitor) {
            visitor.visitAlternate(element);
        }
    }

    private static class DirectVisitAction25 implements VisitAction {
        private GroupElement element;

        public DirectVisitAction25(GroupElement element) {
            this.element = element;
        }

        @Override
        public void accept(ElementVisitor visitor) {
            visitor.visitDirect(element);
        }
    }

    /**
     * Holds a ContainerElement for a replayed visitAlternate call, created by
     * visitAlternate(ContainerElement).
     */
    private static class AlternateVisitAction23 implements VisitAction {
        private ContainerElement element;

        public AlternateVisitAction23(ContainerElement element) {
            this.element = element;
        }

        @Override
        public void accept(ElementVisitor visitor) {
            visitor.visitAlternate(element);
        }
    }

    /**
     * Created by visitDirect(ContainerElement). Its field type keeps replay on the
     * ContainerElement overload.
     */
    private static class DirectVisitAction26 implements VisitAction {
        private ContainerElement element;

        public DirectVisitAction26(ContainerElement element) {
            this.element = element;
        }

        @Override
        public void accept(ElementVisitor visitor) {
            // Passes the stored reference back, so the replaying visitor receives the very object
            // the recorder was given.
            visitor.visitDirect(element);
        }
    }
}
