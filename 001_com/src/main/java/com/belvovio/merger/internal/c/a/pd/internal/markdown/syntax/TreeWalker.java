/*
 * Moves a cursor over a markdown syntax tree one filtered step at a time. Each navigation method
 * starts from the current node and tests candidates with acceptNode from Traversal. When a
 * candidate returns 1, the method stores it as the new current node and returns it; when none
 * does, it returns null and leaves the cursor where it was. A rejected node (2) hides its whole
 * subtree, while a skipped node (3) is passed over but its children are still searched. Searches
 * stop on reaching the root given to the constructor.
 */
package com.belvovio.merger.internal.c.a.pd.internal.markdown.syntax;

import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;

@Api
@Exported
@DocReference(translated = true, origin = "origin", overload = "", overloadSignature = "", shortSignature = "", fullSignature = "", docId = "T:Aspose.Html.Toolkit.Markdown.Syntax.TreeWalker")
public class TreeWalker extends Traversal implements Disposable {
	@Api
	@PropertyMarker
	@Exported
	@DocReference(translated = true, origin = "origin", overload = "", overloadSignature = "", shortSignature = "", fullSignature = "", docId = "P:Aspose.Html.Toolkit.Markdown.Syntax.TreeWalker.CurrentNode")
	public final MarkdownSyntaxNode getCurrentNode() {
		return currentNode;
	}

	/**
	 * The cursor every navigation method starts from. It changes through setCurrentNode, which the
	 * navigation methods call only when they find an accepted node.
	 */
	private MarkdownSyntaxNode currentNode;

	/**
	 * Stores the value without checking that it lies under the root or passes the filter. Later
	 * moves start from it.
	 */
	@Api
	@PropertyMarker
	@Exported
	@DocReference(translated = true, origin = "origin", overload = "", overloadSignature = "", shortSignature = "", fullSignature = "", docId = "P:Aspose.Html.Toolkit.Markdown.Syntax.TreeWalker.CurrentNode")
	public final void setCurrentNode(MarkdownSyntaxNode value) {
		currentNode = value;
	}

	/**
	 * The cursor starts at the root itself, whatever the filter says about it, so the first
	 * getNextNode looks at the root's children.
	 */
	@ApiType
	@DocReference(docId = "M:Aspose.Html.Toolkit.Markdown.Syntax.TreeWalker.#ctor(MarkdownSyntaxNode,MarkdownSyntaxNodeFilter)")
	public TreeWalker(MarkdownSyntaxNode rootNode, MarkdownSyntaxNodeFilter filter) {
		super(rootNode, filter);
		setCurrentNode(rootNode);
	}

	/**
	 * Walks up the ancestors and returns the nearest accepted one. The root can be returned,
	 * because it is tested in the step that reaches it before the loop ends. Returns null when the
	 * cursor is already the root, when no ancestor up to the root is accepted, or when the parent
	 * chain ends before reaching the root.
	 */
	@Api
	@Exported
	@DocReference(translated = true, origin = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", overload = "", overloadSignature = "", shortSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.TreeWalker.ParentNode", fullSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.TreeWalker.ParentNode", docId = "M:Aspose.Html.Toolkit.Markdown.Syntax.TreeWalker.ParentNode()")
	public final MarkdownSyntaxNode getParentNode() {
		MarkdownSyntaxNode currentNode = getCurrentNode();

		while (currentNode != getRoot()) {
			currentNode = currentNode.getParent();

			if (currentNode == null)
				return null;

			// acceptNode: 1 returns the node, 2 leaves out its children, 3 descends into its children.
			if (1 == acceptNode(currentNode)) {
				setCurrentNode(currentNode);
				return currentNode;
			}
		}

		return null;
	}

	/**
	 * Finds the first accepted node in the current node's subtree, entering skipped nodes and
	 * passing over rejected ones. See traverseChildren.
	 */
	@Api
	@Exported
	@DocReference(translated = true, origin = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", overload = "", overloadSignature = "", shortSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.TreeWalker.FirstChild", fullSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.TreeWalker.FirstChild", docId = "M:Aspose.Html.Toolkit.Markdown.Syntax.TreeWalker.FirstChild()")
	public final MarkdownSyntaxNode getFirstChild() {
		return traverseChildren(this, true);
	}

	/**
	 * The same search run backwards: it starts from last children and moves to previous siblings.
	 */
	@Api
	@Exported
	@DocReference(translated = true, origin = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", overload = "", overloadSignature = "", shortSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.TreeWalker.LastChild", fullSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.TreeWalker.LastChild", docId = "M:Aspose.Html.Toolkit.Markdown.Syntax.TreeWalker.LastChild()")
	public final MarkdownSyntaxNode getLastChild() {
		return traverseChildren(this, false);
	}

	/**
	 * getPreviousSibling and getNextSibling both delegate to traverseSiblings and differ only in
	 * direction.
	 */
	@Api
	@Exported
	@DocReference(translated = true, origin = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", overload = "", overloadSignature = "", shortSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.TreeWalker.PreviousSibling", fullSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.TreeWalker.PreviousSibling", docId = "M:Aspose.Html.Toolkit.Markdown.Syntax.TreeWalker.PreviousSibling()")
	public final MarkdownSyntaxNode getPreviousSibling() {
		return traverseSiblings(this, false);
	}

	@Api
	@Exported
	@DocReference(translated = true, origin = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", overload = "", overloadSignature = "", shortSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.TreeWalker.NextSibling", fullSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.TreeWalker.NextSibling", docId = "M:Aspose.Html.Toolkit.Markdown.Syntax.TreeWalker.NextSibling()")
	public final MarkdownSyntaxNode getNextSibling() {
		return traverseSiblings(this, true);
	}

	/**
	 * Steps backwards in document order. For each previous sibling, it descends through last
	 * children, testing each node on the way, so the deepest last descendant is considered first.
	 * An ancestor is tested only after all its descendants, once the sibling chain at a level runs
	 * out.
	 */
	@Api
	@Exported
	@DocReference(translated = true, origin = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", overload = "", overloadSignature = "", shortSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.TreeWalker.PreviousNode", fullSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.TreeWalker.PreviousNode", docId = "M:Aspose.Html.Toolkit.Markdown.Syntax.TreeWalker.PreviousNode()")
	public final MarkdownSyntaxNode getPreviousNode() {
		MarkdownSyntaxNode node = getCurrentNode();

		while (node != getRoot()) {
			MarkdownSyntaxNode sibling = node.getPreviousSibling();

			while (sibling != null) {
				node = sibling;

				short result = acceptNode(node);

				// Descent stops at a rejected node, so none of its descendants is considered.
				// Skipped and accepted nodes are descended through; an accepted one is returned
				// later, when its turn comes after its children.
				while (2 != result) {
					MarkdownSyntaxNode child = node.getFirstChild();

					if (child == null)
						break;

					node = node.getLastChild();
					result = acceptNode(node);
				}

				if (result == 1) {
					setCurrentNode(node);
					return node;
				}

				// Moves left at the level where the descent stopped, inside the previous sibling's
				// subtree, so that subtree is covered right to left before its ancestors.
				sibling = node.getPreviousSibling();
			}

			// Stopping here at the root or at a node with no parent gives null. A parent that is
			// the root is still tested below, so the root can be returned as the previous node.
			if (node == getRoot() || node.getParent() == null)
				return null;

			node = node.getParent();

			if (1 == acceptNode(node)) {
				setCurrentNode(node);
				return node;
			}
		}

		return null;
	}

	@Api
	@Exported
	@DocReference(translated = true, origin = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", overload = "", overloadSignature = "", shortSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.TreeWalker.NextNode", fullSignature = "M:Aspose.Html.Toolkit.Markdown.Syntax.TreeWalker.NextNode", docId = "M:Aspose.Html.Toolkit.Markdown.Syntax.TreeWalker.NextNode()")
	public final MarkdownSyntaxNode getNextNode() {
		// Steps forward in document order. It first goes into the current node's children, then to
		// the next sibling of the node or of its nearest ancestor below the root, and repeats
		// until a node is accepted. result starts at 1 so the current node's children are always
		// searched, whatever the filter says about the current node.
		MarkdownSyntaxNode node = getCurrentNode();

		short result = 1;

		while (true) {
			// Descends through first children while the last tested node was not rejected. A
			// skipped child is entered, while a rejected one ends the descent, so its subtree is
			// passed over.
			while (2 != result) {
				MarkdownSyntaxNode child = node.getFirstChild();

				if (child == null)
					break;

				node = child;
				result = acceptNode(node);

				if (1 == result) {
					setCurrentNode(node);
					return node;
				}
			}

			// Climbs from node until some level has a next sibling; meeting the root first means
			// the walk is finished. Example: root R has children A and B, and A has child a1. From
			// a1, there is no sibling at a1's level, but A's next sibling is B, so B is tested
			// next.
			for (MarkdownSyntaxNode n = node; n != null; n = n.getParent()) {
				if (n == getRoot())
					return null;

				MarkdownSyntaxNode sibling = n.getNextSibling();
				if (sibling != null) {
					node = sibling;
					break;
				}
			}

			// Tests the new candidate. If it is not accepted, the outer loop repeats with this
			// result and enters its children only when it was skipped rather than rejected.
			result = acceptNode(node);

			if (1 == result) {
				setCurrentNode(node);
				return node;
			}
		}
	}

	/**
	 * Depth-first search confined to the current node's subtree, forward from the first child or
	 * backward from the last. An accepted node is returned at once, and a skipped node with
	 * children is entered. A rejected node, or a skipped leaf, is passed by moving to its sibling,
	 * climbing when a level runs out. Example with isFirst true: current P has children A
	 * (skipped, with one child a) and B (accepted). a is rejected and has no next sibling, so the
	 * search climbs to A, moves on to B and returns B.
	 */
	@Internal2
	@Static
	@DocReference(docId = "M:Aspose.Html.Toolkit.Markdown.Syntax.TreeWalker.TraverseChildren(TreeWalker,bool)")
	private static MarkdownSyntaxNode traverseChildren(TreeWalker walker, boolean isFirst) {
		MarkdownSyntaxNode parent = walker.getCurrentNode();
		MarkdownSyntaxNode node = isFirst ? parent.getFirstChild() : parent.getLastChild();

		while (node != null) {
			short result = walker.acceptNode(node);

			if (result == 1) {
				walker.setCurrentNode(node);
				return node;
			}

			if (result == 3) {
				final MarkdownSyntaxNode child = isFirst ? node.getFirstChild() : node.getLastChild();

				if (child != null) {
					node = child;
					continue;
				}
			}

			while (node != null) {
				final MarkdownSyntaxNode sibling = isFirst ? node.getNextSibling() : node.getPreviousSibling();

				if (sibling != null) {
					node = sibling;
					break;
				}

				parent = node.getParent();

				// Climbing stops at the node the search started from, at the root or at a null
				// parent, so no node outside the current node's subtree is visited.
				if (parent == null || walker.getRoot() == parent || walker.getCurrentNode() == parent)
					return null;

				node = parent;
			}
		}
		return null;
	}

	/**
	 * Searches the current node's siblings in one direction for an accepted node. Inside a skipped
	 * sibling it looks for accepted descendants, which then count as results. The root has no
	 * siblings here, so it gives null at once.
	 */
	@Internal2
	@Static
	@DocReference(docId = "M:Aspose.Html.Toolkit.Markdown.Syntax.TreeWalker.ToTraverseSiblings(TreeWalker,bool)")
	private static MarkdownSyntaxNode traverseSiblings(TreeWalker walker, boolean isNext) {
		MarkdownSyntaxNode sibling;
		MarkdownSyntaxNode node = walker.getCurrentNode();

		if (node == walker.getRoot())
			return null;

		for (; ; ) {
			sibling = isNext ? node.getNextSibling() : node.getPreviousSibling();

			while (sibling != null) {
				node = sibling;

				short result = walker.acceptNode(node);

				if (result == 1) {
					walker.setCurrentNode(node);
					return node;
				}

				// A skipped sibling with children is entered from its first or last child. A
				// rejected or childless sibling is passed for its own neighbour.
				sibling = isNext ? node.getFirstChild() : node.getLastChild();

				if (result == 2 || sibling == null)
					sibling = isNext ? node.getNextSibling() : node.getPreviousSibling();
			}

			// Climbing to the parent continues the search with the parent's siblings unless the
			// parent is accepted. An accepted parent ends the search with null, since the nodes
			// beyond it are no longer on the current node's level in the filtered view. Reaching
			// null or the root also gives null.
			node = node.getParent();

			if (node == null || walker.getRoot() == node)
				return null;

			if (1 == walker.acceptNode(node)) {
				break;
			}
		}

		return null;
	}
}
