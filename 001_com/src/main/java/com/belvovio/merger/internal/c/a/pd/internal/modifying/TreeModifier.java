package com.belvovio.merger.internal.c.a.pd.internal.modifying;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.traversal.ITreeWalker;
import com.belvovio.merger.internal.c.a.pd.internal.support.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.support.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.support.ApiNotes;
import com.belvovio.merger.internal.c.a.pd.internal.support.DocReference;

/**
 * Base tree modifier whose enter and exit callbacks do nothing.
 * 
 */
@Exported
@DocReference(name = "T:Aspose.Html.Modifying.TreeModifier")
public class TreeModifier implements HtmlDtdCatalog {
    /**
     * Delete node from DOM tree. Safe navigate iterator to next element.
     * 
     * @param node
     *            The <see cref="T:Aspose.Html.Dom.Node" /> to modify.
     * @param iterator
     *            The <see cref="Aspose.Html.Dom.ITreeWalker" />.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(name = "M:Aspose.Html.Modifying.TreeModifier.DetachNode(Dom.Node,ITreeWalker)")
    protected void detachNode(Node node, ITreeWalker iterator) {
        Node parent = node.getParentNode();
        if (parent != null) {
            Node nextNode = node.getNextSibling();
            if (nextNode != null) {
                iterator.setCurrentNode(nextNode);
            }
            else {
                iterator.nextNode();
            }

            parent.removeChild(node);
        }
    }

    /**
     * Invoked when a <see cref="T:Aspose.Html.Dom.Node" /> is reached going from top to down.
     * 
     * @param node
     *            The <see cref="T:Aspose.Html.Dom.Node" /> to modify.
     */
    @Override
    @Exported
    @ApiNotes
    @DocReference(name = "M:Aspose.Html.Modifying.TreeModifier.Enter(Dom.Node)")
    public int enter(Node node) {
        return 0;
    }

    /**
     * Invoked when a <see cref="T:Aspose.Html.Dom.Node" /> is reached going from down to top.
     * 
     * @param node
     *            The <see cref="T:Aspose.Html.Dom.Node" /> to modify.
     */
    @Override
    @Exported
    @ApiNotes
    @DocReference(name = "M:Aspose.Html.Modifying.TreeModifier.Exit(Dom.Node)")
    public int exit(Node node) {
        return 0;
    }
}
