/*
 * Holds the root of a Markdown syntax tree and serves as the entry point for working with it. It
 * owns a syntax factory bound to the tree, writes the tree out through the save overloads, and
 * creates node iterators and tree walkers over any subtree. Every save overload ends in
 * save(TextWriter), which calls writeTo; the file and stream overloads only build and dispose a
 * writer around that call. The traversal factories use this tree as the default root and
 * MarkdownSyntaxNodeFilter.ANY as the default filter. normalize walks the whole tree and moves
 * TokenIterator nodes that open a list item or a MarkdownSyntaxIsTight node, rewinding the walk to
 * the last node it kept after each move.
 */
package com.belvovio.merger.internal.c.a.pd.internal.markdown.syntax;

import com.belvovio.merger.internal.c.a.pd.internal.html.Configuration;
import com.belvovio.merger.internal.c.a.pd.internal.util.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.FileStream2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.StreamWriter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.TextWriter;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;

/**
 * The tree is itself a node, so visitors reach it through visitTree and traversals use it as their
 * default root.
 */
@Api
@Exported
@DocReference(present = true, source = "origin", notes = "", signature = "", member = "", overload = "", reference = "T:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxTree")
public class MarkdownSyntaxTree extends MarkdownSyntaxNode
{
    /**
     * Assigned once in the constructor through the private setter and only read afterwards, so
     * each tree keeps the one factory made for it.
     */
    private MarkdownSyntaxFactory syntaxFactory;
    
    /**
     * The factory is created only after the base constructor has run, because it is given this
     * tree as its argument.
     */
    @Api
    @Exported
    @DocReference(present = true, source = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxTree.#ctor(#1)", member = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxTree.#ctor", overload = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxTree.#ctor(Configuration)", reference = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxTree.#ctor(Configuration)")
    public MarkdownSyntaxTree(Configuration configuration)
    {
        super(null);
        
        setSyntaxFactory(new MarkdownSyntaxFactory(this));
    }
    
    /**
     * Delegates to the main constructor with a newly created default Configuration.
     */
    @Api
    @Exported
    @DocReference(present = true, source = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", notes = "", signature = "", member = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxTree.#ctor", overload = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxTree.#ctor", reference = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxTree.#ctor()")
    public MarkdownSyntaxTree()
    {
        this(new Configuration());
    }
    
    /**
     * Never null once construction finishes, because the setter is private and is called only from
     * the constructor, with a new factory.
     */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(present = true, source = "origin", notes = "", signature = "", member = "", overload = "", reference = "P:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxTree.SyntaxFactory")
    public final MarkdownSyntaxFactory getSyntaxFactory()
    {
        return syntaxFactory;
    }
    
    @Api
    @PropertyMarker
    @Exported
    @DocReference(present = true, source = "origin", notes = "", signature = "", member = "", overload = "", reference = "P:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxTree.SyntaxFactory")
    private void setSyntaxFactory(MarkdownSyntaxFactory value)
    {
        syntaxFactory = value;
    }
    
    /**
     * Static equivalent of the no-argument constructor; each call returns a new, separate tree.
     */
    @ApiType
    @Static
    @DocReference(reference = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxTree.CreateInstance()")
    public static MarkdownSyntaxTree createInstance()
    {
        return new MarkdownSyntaxTree();
    }
    
    /**
     * Writes the tree as text to the file opened by PathHelper.open. The finally blocks dispose in
     * the reverse order of creation: the writer first, then the file stream. If writing or
     * constructing the StreamWriter throws, the outer finally still disposes the stream.
     */
    @Api
    @Exported
    @DocReference(present = true, source = "none|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxTree.Save(#1)", member = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxTree.Save", overload = "", reference = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxTree.Save(string)")
    public final void save(String filePath)
    {
        FileStream2 fs = PathHelper.open(filePath);
        
        try
        {
            StreamWriter writer = new StreamWriter(fs);
            
            try
            {
                save(writer);
            }
            finally
            {
                writer.dispose();
            }
        }
        finally
        {
            if(fs != null)
            {
                fs.dispose();
            }
        }
    }
    
    /**
     * Every save overload ends here. The caller keeps ownership of the writer, which this method
     * neither flushes nor disposes.
     */
    @Api
    @Exported
    @DocReference(present = true, source = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxTree.Save(#1)", member = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxTree.Save", overload = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxTree.Save(TextWriter)", reference = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxTree.Save(TextWriter)")
    public final void save(TextWriter writer)
    {
        writeTo(writer);
    }
    
    /**
     * Wraps the caller's stream in a MarkdownTextWriter, which this method creates, flushes and
     * disposes itself.
     */
    @Api
    @Exported
    @DocReference(present = true, source = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxTree.Save(#1)", member = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxTree.Save", overload = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxTree.Save(Stream)", reference = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxTree.Save(Stream)")
    public final void save(Stream stream)
    {
        MarkdownTextWriter writer = new MarkdownTextWriter(stream);
        
        try
        {
            save(writer);
            // The flush runs only after a successful write; if save throws, the writer is disposed
            // without an explicit flush.
            writer.flush();
        }
        finally
        {
            writer.dispose();
        }
    }
    
    /**
     * Double dispatch: the visitor's visitTree overload receives this tree, so any tree-level
     * handling stays in the visitor.
     */
    @Override
    @Api
    @ApiOverride
    @Exported
    @DocReference(present = true, source = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxTree.Accept(#1)", member = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxTree.Accept", overload = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxTree.Accept(MarkdownSyntaxVisitor)", reference = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxTree.Accept(MarkdownSyntaxVisitor)")
    public void accept(MarkdownSyntaxVisitor visitor)
    {
        visitor.visitTree(this);
    }
    
    /**
     * Iterates the whole tree with the given filter, the same as passing this tree as the root.
     */
    @Api
    @Exported
    @DocReference(present = true, source = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxTree.CreateNodeIterator(#1)", member = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxTree.CreateNodeIterator", overload = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxTree.CreateNodeIterator(MarkdownSyntaxNodeFilter)", reference = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxTree.CreateNodeIterator(MarkdownSyntaxNodeFilter)")
    public final NodeIterator createNodeIterator(MarkdownSyntaxNodeFilter filter)
    {
        return createNodeIterator(this, filter);
    }
    
    /**
     * Iterates the subtree of root and accepts every node through the ANY filter.
     */
    @Api
    @Exported
    @DocReference(present = true, source = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxTree.CreateNodeIterator(#1)", member = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxTree.CreateNodeIterator", overload = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxTree.CreateNodeIterator(MarkdownSyntaxNode)", reference = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxTree.CreateNodeIterator(MarkdownSyntaxNode)")
    public final NodeIterator createNodeIterator(MarkdownSyntaxNode root)
    {
        return createNodeIterator(root, MarkdownSyntaxNodeFilter.ANY);
    }
    
    /**
     * Each call builds a new NodeIterator, so separate iterators never share a position.
     */
    @Api
    @Exported
    @DocReference(present = true, source = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxTree.CreateNodeIterator(#2)", member = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxTree.CreateNodeIterator", overload = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxTree.CreateNodeIterator(MarkdownSyntaxNode,MarkdownSyntaxNodeFilter)", reference = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxTree.CreateNodeIterator(MarkdownSyntaxNode,MarkdownSyntaxNodeFilter)")
    public final NodeIterator createNodeIterator(MarkdownSyntaxNode root, MarkdownSyntaxNodeFilter filter)
    {
        return new NodeIterator(root, filter);
    }
    
    /**
     * Walks the whole tree with the given filter, using this tree as the root.
     */
    @Api
    @Exported
    @DocReference(present = true, source = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxTree.CreateTreeWalker(#1)", member = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxTree.CreateTreeWalker", overload = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxTree.CreateTreeWalker(MarkdownSyntaxNodeFilter)", reference = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxTree.CreateTreeWalker(MarkdownSyntaxNodeFilter)")
    public final TreeWalker createTreeWalker(MarkdownSyntaxNodeFilter filter)
    {
        return createTreeWalker(this, filter);
    }
    
    /**
     * Walks the subtree of root, accepting every node through the ANY filter.
     */
    @Api
    @Exported
    @DocReference(present = true, source = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxTree.CreateTreeWalker(#1)", member = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxTree.CreateTreeWalker", overload = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxTree.CreateTreeWalker(MarkdownSyntaxNode)", reference = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxTree.CreateTreeWalker(MarkdownSyntaxNode)")
    public final TreeWalker createTreeWalker(MarkdownSyntaxNode root)
    {
        return createTreeWalker(root, MarkdownSyntaxNodeFilter.ANY);
    }
    
    /**
     * Each call returns a new walker, independent of any other walker or iterator.
     */
    @Api
    @Exported
    @DocReference(present = true, source = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", notes = "", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxTree.CreateTreeWalker(#2)", member = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxTree.CreateTreeWalker", overload = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxTree.CreateTreeWalker(MarkdownSyntaxNode,MarkdownSyntaxNodeFilter)", reference = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxTree.CreateTreeWalker(MarkdownSyntaxNode,MarkdownSyntaxNodeFilter)")
    public final TreeWalker createTreeWalker(MarkdownSyntaxNode root, MarkdownSyntaxNodeFilter filter)
    {
        return new TreeWalker(root, filter);
    }

    /**
     * Moves TokenIterator nodes in a single pass of a walker that sees every node. A node moves in
     * two cases. One is a TokenIterator that is the first of several children of a
     * ListItemSyntaxNode whose parent is a MarkdownSyntaxIsTight. The other is a TokenIterator
     * that is the first child of a MarkdownSyntaxIsTight node. In both cases replaceChild is
     * called on the node above the parent, with the TokenIterator and the parent's next sibling,
     * and the walker is reset to previousIterator.
     */
    @ApiType
    @DocReference(reference = "M:Aspose.Html.Toolkit.Markdown.Syntax.MarkdownSyntaxTree.Normalize()")
    public final void normalize()
    {
        // The last node the walk passed without moving it. It starts at the tree itself, so a move
        // at the very first node rewinds to the root.
        MarkdownSyntaxNode previousIterator = this;
        
        TreeWalker walker = createTreeWalker(this, MarkdownSyntaxNodeFilter.ANY);
        
        try
        {
            // getNextNode advances from the walker's current node; after a rewind it continues
            // from previousIterator, so nodes that now follow it are visited.
            while(walker.getNextNode() != null)
            {
                // TypeCast.as yields null for nodes that are not TokenIterator; those nodes stay
                // in place and become the new rewind point.
                TokenIterator currentIterator = TypeCast.as(walker.getCurrentNode(), TokenIterator.class);
                
                if(currentIterator == null)
                {
                    previousIterator = walker.getCurrentNode();
                    continue;
                }
                
                ListItemSyntaxNode parentListItem = TypeCast.as(currentIterator.getParent(), ListItemSyntaxNode.class);
                
                // A list item whose first and last child are the same node, meaning it has a
                // single child, skips this case and goes to the check below.
                if(parentListItem != null && currentIterator == parentListItem.getFirstChild()
                    && parentListItem.getFirstChild() != parentListItem.getLastChild())
                {
                    MarkdownSyntaxNode grandParent = parentListItem.getParent();
                    
                    // Only a list item whose parent is a MarkdownSyntaxIsTight triggers the move;
                    // otherwise the node falls through to the second check.
                    if(TypeCast.isInstance(grandParent, MarkdownSyntaxIsTight.class))
                    {
                        // The move changes the tree under the walker, so its position is reset to
                        // previousIterator rather than trusted, and continue skips the second
                        // check for this node.
                        grandParent.replaceChild(currentIterator, parentListItem.getNextSibling());
                        walker.setCurrentNode(previousIterator);
                        continue;
                    }
                }
                
                // Second case: the parent itself is a MarkdownSyntaxIsTight node and the
                // TokenIterator is its first child.
                MarkdownSyntaxIsTight itemHost = TypeCast.as(currentIterator.getParent(), MarkdownSyntaxIsTight.class);
                
                if(itemHost != null && currentIterator == itemHost.getFirstChild())
                {
                    MarkdownSyntaxNode container = itemHost.getParent();
                    container.replaceChild(currentIterator, itemHost.getNextSibling());
                    
                    walker.setCurrentNode(previousIterator);
                }
                else
                {
                    // A node that is not moved becomes the rewind point for the next change.
                    previousIterator = walker.getCurrentNode();
                }
            }
        }
        finally
        {
            // The walker is disposed even if a tree change throws.
            if(walker != null)
            {
                walker.dispose();
            }
        }
    }
}
