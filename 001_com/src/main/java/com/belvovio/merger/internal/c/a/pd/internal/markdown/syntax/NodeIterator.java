/*
 * Iterates the nodes under a root in document order, forward and backward, returning only those
 * the inherited filter accepts. A private TreeWalker with filter ANY does the actual movement and
 * stays on the reference node between calls. referenceNode and pointerBeforeReferenceNode record
 * where the iterator stands relative to that node. findNext and findPrevious follow one pattern:
 * the first step may return the reference node itself when the pointer lies on the other side of
 * it, each later step moves the walker, and the loop runs until filterNode returns 1.
 */
package com.belvovio.merger.internal.c.a.pd.internal.markdown.syntax;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;

@Api
@Exported
@DocReference(present = true, source = "origin", notes = "", signature = "", member = "", overload = "", reference = "T:Aspose.Html.Toolkit.Markdown.Syntax.NodeIterator")
public class NodeIterator extends Traversal implements Disposable
{
    /**
     * Sees every node, so filtering happens only in filterNode. Its current node matches
     * referenceNode between calls.
     */
    @Internal2
    @Constant
    @DocReference(reference = "F:Aspose.Html.Toolkit.Markdown.Syntax.NodeIterator.walker")
    private final TreeWalker walker;
    /**
     * The node the iterator's position is defined against. It starts as the root, changes on each
     * successful step and is set to null by releaseResources.
     */
    private MarkdownSyntaxNode referenceNode;
    /**
     * True when the position lies before referenceNode, so the next forward step returns
     * referenceNode itself without moving the walker.
     */
    private boolean pointerBeforeReferenceNode;
    
    /**
     * Starts with the pointer before the root, so the first nextNode call tests the root itself
     * before any descendant.
     */
    @ApiType
    @DocReference(reference = "M:Aspose.Html.Toolkit.Markdown.Syntax.NodeIterator.#ctor(MarkdownSyntaxNode,MarkdownSyntaxNodeFilter)")
    public NodeIterator(MarkdownSyntaxNode root, MarkdownSyntaxNodeFilter filter)
    {
        super(root, filter);
        
        setRoot(root);
        
        setPointerBeforeReferenceNode(true);
        
        walker = new TreeWalker(root, MarkdownSyntaxNodeFilter.ANY);
    }

    @Api
    @PropertyMarker
    @Exported
    @DocReference(present = true, source = "origin", notes = "", signature = "", member = "", overload = "", reference = "P:Aspose.Html.Toolkit.Markdown.Syntax.NodeIterator.ReferenceNode")
    public final MarkdownSyntaxNode getReferenceNode()
    {
        return referenceNode;
    }
    
    /**
     * Sets referenceNode; it is called in the constructor, after each successful step and on
     * dispose.
     */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(present = true, source = "origin", notes = "", signature = "", member = "", overload = "", reference = "P:Aspose.Html.Toolkit.Markdown.Syntax.NodeIterator.ReferenceNode")
    private void setRoot(MarkdownSyntaxNode value)
    {
        referenceNode = value;
    }
    
    @Api
    @PropertyMarker
    @Exported
    @DocReference(present = true, source = "origin", notes = "", signature = "", member = "", overload = "", reference = "P:Aspose.Html.Toolkit.Markdown.Syntax.NodeIterator.PointerBeforeReferenceNode")
    public final boolean getPointerBeforeReferenceNode()
    {
        return pointerBeforeReferenceNode;
    }
    
    @Api
    @PropertyMarker
    @Exported
    @DocReference(present = true, source = "origin", notes = "", signature = "", member = "", overload = "", reference = "P:Aspose.Html.Toolkit.Markdown.Syntax.NodeIterator.PointerBeforeReferenceNode")
    private void setPointerBeforeReferenceNode(boolean value)
    {
        pointerBeforeReferenceNode = value;
    }
    
    /**
     * Returns the next accepted node, or null past the end with the position unchanged.
     */
    @Api
    @Exported
    @DocReference(present = true, source = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", notes = "", signature = "", member = "M:Aspose.Html.Toolkit.Markdown.Syntax.NodeIterator.NextNode", overload = "M:Aspose.Html.Toolkit.Markdown.Syntax.NodeIterator.NextNode", reference = "M:Aspose.Html.Toolkit.Markdown.Syntax.NodeIterator.NextNode()")
    public final MarkdownSyntaxNode nextNode()
    {
        return findNext();
    }
    
    /**
     * Returns the previous accepted node, or null before the start with the position unchanged.
     */
    @Api
    @Exported
    @DocReference(present = true, source = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", notes = "", signature = "", member = "M:Aspose.Html.Toolkit.Markdown.Syntax.NodeIterator.PreviousNode", overload = "M:Aspose.Html.Toolkit.Markdown.Syntax.NodeIterator.PreviousNode", reference = "M:Aspose.Html.Toolkit.Markdown.Syntax.NodeIterator.PreviousNode()")
    public final MarkdownSyntaxNode previousNode()
    {
        return findPrevious();
    }
    
    @Api
    @Exported
    @DocReference(present = true, source = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", notes = "", signature = "", member = "M:Aspose.Html.Toolkit.Markdown.Syntax.NodeIterator.Detach", overload = "M:Aspose.Html.Toolkit.Markdown.Syntax.NodeIterator.Detach", reference = "M:Aspose.Html.Toolkit.Markdown.Syntax.NodeIterator.Detach()")
    public final void detach()
    {
    }

    /**
     * Works on local copies of the reference node and pointer, and writes them back only once an
     * accepted node is found. Example: after nextNode returned node A, the pointer is after A.
     * previousNode's first pass only flips the flag and tests A, so A is returned again if the
     * filter accepts it, and the walker moves only on later passes.
     */
    @Internal2
    @DocReference(reference = "M:Aspose.Html.Toolkit.Markdown.Syntax.NodeIterator.Previous()")
    private MarkdownSyntaxNode findPrevious()
    {
        MarkdownSyntaxNode currentNode = getReferenceNode();
        boolean isCurrentNodeBeforePointer = getPointerBeforeReferenceNode();
        
        do
        {
            if(isCurrentNodeBeforePointer)
            {
                // Each rejected node moves the walker one node further back.
                currentNode = walker.getPreviousNode();
                
                if(currentNode == null)
                {
                    // Running off the start returns null and leaves the reference node and pointer
                    // unchanged; the walker goes back to the reference node it moved away from.
                    walker.setCurrentNode(getReferenceNode());
                    return null;
                }
            }
            else
            {
                isCurrentNodeBeforePointer = true;
            }
        }
        // stop at the first node the filter accepts (result 1)
        while(filterNode(currentNode) != 1);
        
        // The walker already sits on currentNode, so storing it keeps the walker and the reference
        // node in step.
        setRoot(currentNode);
        setPointerBeforeReferenceNode(isCurrentNodeBeforePointer);
        
        return currentNode;
    }
    
    /**
     * Example: take a new iterator over root R with first child C. The first pass flips the
     * pointer without moving the walker and tests R. If R is rejected, the walker steps to C and
     * tests it. Returning C stores C as the reference node with the pointer after it, so the next
     * call starts by moving the walker.
     */
    @Internal2
    @DocReference(reference = "M:Aspose.Html.Toolkit.Markdown.Syntax.NodeIterator.Next()")
    private MarkdownSyntaxNode findNext()
    {
        MarkdownSyntaxNode currentNode = getReferenceNode();
        boolean isCurrentNodeBeforePointer = getPointerBeforeReferenceNode();
        
        do
        {
            if(!isCurrentNodeBeforePointer)
            {
                // Each rejected node moves the walker one node further on.
                currentNode = walker.getNextNode();
                
                if(currentNode == null)
                {
                    // Running off the end returns null and leaves the reference node and pointer
                    // unchanged; the walker goes back to the reference node it moved away from.
                    walker.setCurrentNode(getReferenceNode());
                    return null;
                }
            }
            else
            {
                isCurrentNodeBeforePointer = false;
            }
        }
        // stop at the first node the filter accepts (result 1)
        while(filterNode(currentNode) != 1);
        
        // The stored node is the walker's current node, so the walker and the reference node stay
        // together for the next call.
        setRoot(currentNode);
        setPointerBeforeReferenceNode(isCurrentNodeBeforePointer);
        
        return currentNode;
    }
    
    /**
     * With disposing true it sets the reference node to null before handing off to the base class;
     * the base call runs in either case.
     */
    @Override
    @Api
    @ApiOverride
    @DisposeMarker
    @DocReference(present = true, source = "none|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.NodeIterator.Dispose(#1)", member = "M:Aspose.Html.Toolkit.Markdown.Syntax.NodeIterator.Dispose", overload = "", reference = "M:Aspose.Html.Toolkit.Markdown.Syntax.NodeIterator.Dispose(bool)")
    protected void releaseResources(boolean disposing)
    {
        if(disposing)
        {
            setRoot(null);
        }
        
        super.releaseResources(disposing);
    }
}
