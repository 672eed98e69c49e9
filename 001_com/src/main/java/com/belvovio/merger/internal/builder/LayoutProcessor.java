/*
 * Lays out one LayoutNode against a height limit and reports through a boolean whether any of its
 * steps returned true. The node and limit are stored in fields that every helper reads, so
 * doLayout must set them before any helper runs. The pass first handles pending work and group
 * overlap with the following node, then keep-with-next placement, pagination and floats. It ends
 * by either committing a node that still has content or removing an empty one. The pending cache
 * and content buffer are shared with the paginator built in the constructor.
 */
package com.belvovio.merger.internal.builder;

import com.belvovio.merger.internal.builder.internal.BuilderUtil;

final class LayoutProcessor {

    /**
     * Node being laid out; set at the start of each doLayout call and read by all helpers.
     */
    private LayoutNode currentNode;
    private int limit;

    private PendingCache pendingCache = new PendingCache();
    private ContentBuffer contentBuffer = new ContentBuffer();
    private FloatTracker floatTracker = new FloatTracker();
    private Paginator pagination;

    LayoutProcessor() {
        this.pagination = new Paginator(this.pendingCache, this.contentBuffer);
    }

    final boolean layoutNode(LayoutNode element, int maxHeight) throws Exception {
        // Trace markers around the whole layout pass.
        LayoutTrace.enter(element);

        boolean result = doLayout(element, maxHeight);

        LayoutTrace.exit(element);

        return result;
    }

    private boolean doLayout(LayoutNode element, int maxHeight) throws Exception {
        if (element != null) {
            element.isActive();
        }

        this.currentNode = element;
        this.limit = maxHeight;

        if (processPendingNodes()) {
            return true;
        }

        if (!this.currentNode.isActive()) {
            return false;
        }

        if (layoutKeepWithNext()) {
            return true;
        }

        boolean isEmpty = this.currentNode.isEmpty();
        boolean hasContent = !isEmpty
                || this.currentNode.getPendingContent() != null
                || this.currentNode.getFloats() != null;

        // A node with its own content, pending content or floats is kept: its offset is reset to
        // Integer.MIN_VALUE, then it is marked modified and committed.
        if (hasContent) {
            this.currentNode.isActive();
            this.currentNode.setOffset(Integer.MIN_VALUE);
            this.currentNode.setModified(true);
            this.currentNode.commit();
            return false;
        }

        // An empty node is removed, except a nested one whose run holds more than one character.
        if (element.isNested()) {
            // Assumes a nested node's parent is a BlockElement whose content is a CharacterRun;
            // any other type makes the cast throw.
            BlockElement elemNode = (BlockElement) element.getParent();
            CharacterRun charEl = (CharacterRun) elemNode.getContent();
            if (charEl.getCharacters().length == 1) {
                this.currentNode.remove();
            }
        } else {
            this.currentNode.remove();
        }

        if (this.currentNode.isActive()) {
            this.currentNode.setModified(true);
        }

        return false;
    }

    private boolean processPendingNodes() throws Exception {
        // A finished node skips the overlap and abort checks entirely.
        if (this.currentNode.isDone()) {
            this.currentNode.isEmpty();
            return false;
        }

        // The following node is fetched here and passed to handleOverlap.
        LayoutNode next = this.currentNode.getNext(false);
        boolean bufferResult = this.pendingCache.process(this.currentNode, this.limit, this.currentNode.getContext(), false);
        boolean overlapResult = handleOverlap(next);
        boolean wasAbort = false;

        if (this.currentNode.isActive()) {
            if (LayoutRules.shouldAbort(this.currentNode, this.currentNode.getContext())) {
                wasAbort = true;
            }
        }

        // Non-short-circuit: every check above runs regardless of the others.
        boolean result = bufferResult | overlapResult | wasAbort;
        return result;
    }

    /**
     * Returns true when a group needs moving. For a non-empty active node, its LayoutGroup's end
     * (start plus the owning group's extent) must fit within the limit: start 100, extent 50 and
     * limit 120 give 150, which does not fit, so the result is false. For a nested node, the group
     * of the preceding node is marked moved if it can move; when the current node is inactive, the
     * next node's previous one is used instead.
     */
    private boolean handleOverlap(LayoutNode nextNode) throws Exception {
        if (nextNode == null) {
            return false;
        }

        if (nextNode.isActive()) {
            // An active following node is invalidated before the groupability check, so this
            // happens even when the method returns false.
            nextNode.invalidate();
        }

        if (!nextNode.getFormat().isGroupable()) {
            return false;
        }

        if (this.currentNode.isActive() && !this.currentNode.isEmpty()) {
            LayoutGroup group = (LayoutGroup) BuilderUtil.asType((TreeNode) this.currentNode.getTreeNode(), LayoutGroup.class);
            if (group == null) {
                return false;
            }

            if (group.isMovable()) {
                int groupStart = group.getStart();
                // Assumes the group's parent is a GroupContainer whose parent is a GroupOwner;
                // otherwise the casts throw.
                GroupOwner curGroup = (GroupOwner) ((GroupContainer) group.getParent()).getParent();
                int groupEnd = groupStart + curGroup.getExtent();
                if (groupEnd > this.limit || group == (TreeNode) this.currentNode.getCurrentGroup()) {
                    return false;
                }
                group.setMoved(false);
                return true;
            }

            return false;
        }

        if (!this.currentNode.isNested()) {
            return false;
        }

        LayoutEntity ownerGroup = this.currentNode.isActive() ? (LayoutNode) this.currentNode.getPreceding() : nextNode.getPrevious(false);
        LayoutGroup targetGroup = (LayoutGroup) BuilderUtil.asType((TreeNode) ownerGroup.getTreeNode(), LayoutGroup.class);
        if (targetGroup != null && targetGroup.canMove()) {
            targetGroup.setMoved(true);
            return true;
        }

        return false;
    }

    private boolean layoutKeepWithNext() throws Exception {
        // Suppressed layout options skip the flags, preparation, pagination and floats.
        if (this.currentNode.getLayoutOptions().isSuppressed()) {
            return false;
        }

        this.currentNode.setModified(true);
        this.currentNode.setProcessing(true);

        prepareNode();

        if (placeTrailingNodes()) {
            return true;
        }

        layoutFloats();

        this.currentNode.setProcessing(false);
        return false;
    }

    private void prepareNode() throws Exception {
        // Pending content on the node or its parent BlockElement is turned into a content fragment
        // and buffered at the current limit; flow-start handling is then skipped.
        if (this.currentNode.getPendingContent() != null
                || ((BlockElement) this.currentNode.getParent()).hasPendingContent()) {
            ContentFragment frag = (ContentFragment) this.currentNode.getBuilders().getContentBuilder().create(this.currentNode, true);
            this.currentNode.getPendingContent();
            this.contentBuffer.add(frag, this.limit, true, false);
            return;
        }
        if (this.currentNode.isFlowStart()) {
            LayoutOwner parEl = this.currentNode.getParent();
            // The pending cache runs here only at a flow start inside a splittable parent, with a
            // limit derived from the node's available space rather than the pass limit.
            if (parEl.getFormat().isSplittable() && Paginator.isEligible(this.currentNode)) {
                this.pendingCache.process(this.currentNode, ContentFragment.computeLimit(this.currentNode.getAvailableSpace()), this.currentNode.getContext(), false);
            }
        }
        this.currentNode.getPendingContent();
    }

    private void layoutFloats() throws Exception {
        if (this.currentNode.getFloats() != null || ((BlockElement) this.currentNode.getParent()).hasFloats()) {
            FloatFragment floatFrag = (FloatFragment) this.currentNode.getBuilders().getFloatBuilder().create(this.currentNode, true);
            boolean isTerminal = false;

            int availableHeight = computeAvailableHeight();
            // Terminal means the node has no first or last item, is empty, and has either no
            // pending content or only empty pending content.
            if (this.currentNode.getFirstItem() == null && this.currentNode.getLastItem() == null &&
                    this.currentNode.isEmpty() && (this.currentNode.getPendingContent() == null || this.currentNode.getPendingContent().isEmpty())) {
                isTerminal = true;
            }

            this.floatTracker.add(floatFrag, availableHeight, isTerminal, false);
        }
    }

    private int computeAvailableHeight() throws Exception {
        int spacingHeight = 0;
        if (this.currentNode.getPendingContent() != null) {
            spacingHeight = this.currentNode.getPendingContent().getHeight();
        }

        this.currentNode.setOffset(Integer.MIN_VALUE);
        // Height left after content and pending spacing, clamped at zero: limit 500, content 320
        // and spacing 200 give -20, which is returned as 0.
        return Math.max(0, this.limit - this.currentNode.getContentHeight() - spacingHeight);
    }

    private boolean placeTrailingNodes() throws Exception {
        // Pagination runs only for a non-empty node that has pending content.
        if (this.currentNode.isEmpty() || this.currentNode.getPendingContent() == null) {
            return false;
        }

        boolean result = this.pagination.paginate(this.limit);
        if (result && this.currentNode.getPendingContent() != null) {
            this.currentNode.setModified(false);
        }

        return result;
    }
}
