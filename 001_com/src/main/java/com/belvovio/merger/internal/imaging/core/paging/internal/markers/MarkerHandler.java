/*
 * Turns the untagged and tagged handle calls into marker entries, but only when the info string
 * begins with the marker prefix; any other info is dropped without error. The page node is
 * resolved through the inherited node cache. The text after the prefix becomes the entry's
 * property name. The entry joins the shared entry list that createSnapshot later packages.
 */
package com.belvovio.merger.internal.imaging.core.paging.internal.markers;

import com.belvovio.merger.internal.imaging.core.paging.internal.system.PropertyItem2;
import com.belvovio.merger.internal.imaging.core.paging.internal.system.StringHelper;
import com.belvovio.merger.internal.imaging.core.paging.internal.linq.Tag;
import com.belvovio.merger.internal.imaging.core.paging.internal.processing.LayoutEngine;
import com.belvovio.merger.internal.imaging.core.paging.internal.nodes.Node;
import com.belvovio.merger.internal.imaging.core.paging.internal.nodes.NodeSettings;
import com.belvovio.merger.internal.imaging.core.paging.internal.entries.MarkerEntry;
import com.belvovio.merger.internal.imaging.core.paging.internal.entries.NodeReference;
import com.belvovio.merger.internal.imaging.core.paging.internal.entries.PropertyReference;
import com.belvovio.merger.internal.imaging.core.paging.internal.entries.TaggedMarkerEntry;

/// <summary>
/// Records marker entries for infos that start with the marker prefix.
/// </summary>
public class MarkerHandler extends com.belvovio.merger.internal.imaging.core.paging.internal.painting.OperationHandler {
    /**
     * Only forwards to the base handler, which creates the node cache, the graph, the state stack
     * and the page groups.
     */
    public MarkerHandler(LayoutEngine engine, NodeSettings settings) {
        super(engine, settings);
    }


    /**
     * Overrides the base version, which throws, so an untagged call whose info lacks the prefix
     * does nothing.
     */
    @Override
    public void handle(NodeReference node, String kind, String info, long locationId) {
        if (isMarker(info)) {
            Node page = getCache().resolve(node);
            getEntries().add(new MarkerEntry(page, locationId, new PropertyReference(toPageName(info)), kind));
        }
    }

    /**
     * Filters the same way as the untagged form, but builds a TaggedMarkerEntry that keeps the
     * tag.
     */
    @Override
    public void handle(NodeReference node, String kind, String info, long locationId,
                  Tag tag) {
        if (isMarker(info)) {
            Node page = getCache().resolve(node);
            getEntries().add(new TaggedMarkerEntry(page, locationId, new PropertyReference(toPageName(info)),
                    kind, tag));
        }
    }

    /**
     * True only when info starts with the marker prefix; every other text, including other
     * bracketed prefixes, yields false.
     */
    private boolean isMarker(String info) {
        if (StringHelper.startsWith(info, "<ifndf>")) {
            return true;
        }
        if (StringHelper.startsWith(info, "< file>")) {
            // recognised, but not treated as a marker
        }
        return false;
    }

    /**
     * Drops the first seven characters, the length of the marker prefix, so "<ifndf>Intro" becomes
     * "Intro". Callers check isMarker first, because otherwise real name characters would be cut.
     */
    private PropertyItem2 toPageName(String info) {
        final String markerName = "<ifndf>";
        return new PropertyItem2(StringHelper.remove(info, 0, markerName.length()));
    }
}
