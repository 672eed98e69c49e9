/*
 * Base handler that builds a node graph, a node cache, per-node page groups and an entry list as a
 * visitor feeds it operations, then bundles them into a snapshot. The current page set through
 * setCurrentPage is shared state: state binding, region computation and endCurrentPage all read
 * it, so a page reference has to arrive before those calls. The node on top of the graph is the
 * key both for page groups and for cache entries made by addCurrentPage. Several handle overloads
 * throw here, and subclasses such as MarkerHandler override the ones they serve.
 */
package com.belvovio.merger.internal.imaging.core.paging.internal.painting;

import com.belvovio.merger.internal.imaging.core.paging.internal.system.PropertyItem2;
import com.belvovio.merger.internal.imaging.core.paging.internal.linq.DefaultDictionary;
import com.belvovio.merger.internal.imaging.core.paging.internal.linq.RegionList;
import com.belvovio.merger.internal.imaging.core.paging.internal.linq.Tag;
import com.belvovio.merger.internal.c.a.n.internal.linq.Enumerables;
import com.belvovio.merger.internal.imaging.core.paging.internal.processing.LayoutEngine;
import com.belvovio.merger.internal.imaging.core.paging.internal.processing.NodeCache;
import com.belvovio.merger.internal.imaging.core.paging.internal.processing.NodeGraph;
import com.belvovio.merger.internal.imaging.core.paging.internal.processing.OperationProcessor;
import com.belvovio.merger.internal.imaging.core.paging.internal.processing.PageSnapshot;
import com.belvovio.merger.internal.imaging.core.paging.internal.processing.Snapshot;
import com.belvovio.merger.internal.imaging.core.paging.internal.nodes.Node;
import com.belvovio.merger.internal.imaging.core.paging.internal.nodes.NodeSettings;
import com.belvovio.merger.internal.imaging.core.paging.internal.nodes.Nodes;
import com.belvovio.merger.internal.imaging.core.paging.internal.entries.NodeReference;
import com.belvovio.merger.internal.imaging.core.paging.internal.entries.Offset;
import com.belvovio.merger.internal.imaging.core.paging.internal.entries.PropertyData;
import com.belvovio.merger.internal.imaging.core.paging.internal.entries.PropertyReference;
import com.belvovio.merger.internal.imaging.core.paging.internal.entries.Size;
import com.belvovio.merger.internal.imaging.core.paging.internal.states.GraphicsState;
import com.belvovio.merger.internal.imaging.core.paging.internal.states.StateStack;

import java.util.Collection;
import java.util.HashSet;

/// <summary>
/// Collects page nodes, states and entries produced while operations are visited.
/// </summary>
public abstract class OperationHandler extends OperationProcessor<NodeGraph> {
    private final LayoutEngine engine;
    private final NodeSettings settings;
    private final NodeCache cache;
    /**
     * Maps a node to the set of nodes grouped under it; the factory built in the constructor
     * returns a fresh empty set for a key not yet present.
     */
    private final DefaultDictionary<Node, HashSet<Node>> pageGroups;
    /**
     * Null until setCurrentPage runs; after that, it holds the page most recently set.
     */
    private Node current;

    protected final LayoutEngine getEngine() {
        return this.engine;
    }

    protected final NodeSettings getSettings() {
        return this.settings;
    }

    protected final NodeCache getCache() {
        return this.cache;
    }

    protected final Node getCurrent() {
        return this.current;
    }

    private void setCurrent(Node value) {
        this.current = value;
    }

    protected final DefaultDictionary<Node, HashSet<Node>>
    getPageGroups() {
        return this.pageGroups;
    }


    protected OperationHandler(LayoutEngine engine, NodeSettings settings) {
        // The state stack starts at the root node and the graph starts empty; both belong to the
        // base processor and are read back through getStates and getGraph.
        super(new StateStack(Nodes.ROOT), new NodeGraph());
        this.engine = engine;
        this.settings = settings;
        this.cache = new NodeCache();
        pageGroups = new DefaultDictionary<Node, HashSet<Node>>(new Enumerables.AsyncFunction1<Node, HashSet<Node>>() {
            @Override
            public HashSet<Node> invoke(Node value) {
                return new HashSet<Node>();
            }
        });
    }

    /**
     * Bundles the settings, the grouped pages, the graph, the states and the entries; each call
     * runs collectPages again over the data as it stands then.
     */
    public final Snapshot createSnapshot() {
        return new PageSnapshot(getSettings(), collectPages(),
                getGraph(), getStates(), getEntries());
    }


    /**
     * The group key is the node on top of the graph at call time, so the same item can land in
     * different groups depending on what is on top.
     */
    public void addToCurrentGroup(Node item) {
        getPageGroups().get_Item(getGraph().getTop().getNode()).add(item);
    }

    /**
     * Does nothing here, although the base visitor calls it for each EndPage.
     */
    public void flush() {
        // skip
    }

    /**
     * Stores the top node in the cache under its own graph state, keyed by that node.
     */
    public void addCurrentPage() {
        Node page = getGraph().getTop().getNode();
        getCache().store(page, getGraph().getState(page));
    }


    /**
     * Hands the current page to handle; this page is still null if no page was set before.
     */
    public void endCurrentPage() {
        handle(getCurrent());
    }

    public void setCurrentPage(Node page) {
        setCurrent(page);
    }

    public void handle(PropertyItem2 property, byte[] data) {
        getEntries().add(new PropertyData(new PropertyReference(property), data));
    }

    public void handle(long locationId, PropertyItem2 property) {
        getCache().store(locationId, property);
    }

    public void handle(long first, long second) {
        throw new UnsupportedOperationException();
    }

    public void handle(long first, long second, long third) {
        throw new UnsupportedOperationException();
    }

    /**
     * Links the node under its parent, then records the order as the node's level in the graph.
     */
    public void handle(Node node, Node parent, int order) {
        getGraph().connect(node, parent);
        getGraph().setLevel(node, order);
    }

    public void handle(NodeReference node, boolean isHorizontal, boolean isVertical, Size size) {
        throw new UnsupportedOperationException();
    }

    /**
     * Throws unless overridden; MarkerHandler overrides this one and the four-argument form.
     */
    public void handle(NodeReference node, String kind, String info, long locationId, Tag tag) {
        throw new UnsupportedOperationException();
    }

    public void handle(NodeReference node, String kind, String info, long locationId) {
        throw new UnsupportedOperationException();
    }

    /**
     * Resolves through the reference's id, whereas MarkerHandler resolves the reference itself,
     * then adds the node to the group of the top node.
     */
    public void handle(NodeReference node) {
        addToCurrentGroup(getCache().resolve(node.getId()));
    }

    /**
     * The engine computes regions from the offset and size for the current page, with the cache
     * passed in, and the graph applies the result.
     */
    public void handle(Offset offset, Size size) {
        RegionList regions = getEngine().computeRegions(offset, size, getCurrent(), getCache());
        getGraph().apply(regions);
    }

    /**
     * Binds the state to the page last set before applying it, so page and box states always
     * attach to the current page.
     */
    public void applyState(GraphicsState state) {
        getGraph().apply(state.bind(getCurrent()));
    }


    /**
     * Gives the inherited collect a function that returns each node's group set; the dictionary's
     * factory supplies an empty set for a node that has no group.
     */
    protected final Collection<Node> collectPages() {
        final DefaultDictionary<Node, HashSet<Node>> groups = getPageGroups();
        return collect(new Enumerables.AsyncFunction1<Node, Collection<Node>>
                () {
            @Override
            public Collection<Node> invoke(Node node) {
                return groups.get_Item(node);
            }
        });
    }
}
