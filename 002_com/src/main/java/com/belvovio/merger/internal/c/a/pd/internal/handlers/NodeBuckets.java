/*
 * Sorts collected nodes by computed display into the groups ContainerElementHandler emits: a block
 * list, an inline list and three single slots. addNode is the only public mutator. It fills each
 * slot on a first-come basis, so a later node with the same display goes to the inline list, or is
 * dropped for FIRST_ITEM. Other node types are rejected with an exception, and whitespace-only
 * text is ignored.
 */
package com.belvovio.merger.internal.c.a.pd.internal.handlers;

import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Text;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.keywords.DisplayValues;
import com.belvovio.merger.internal.c.a.pd.internal.properties.CssProperties;
import com.belvovio.merger.internal.c.a.pd.internal.computed.CssStyles;
import com.belvovio.merger.internal.c.a.pd.internal.casting.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.InvalidNodeException;

import java.util.Iterator;

public class NodeBuckets {
	/**
	 * Starts with two empty lists and all three slots null; the list setters are private, so the
	 * getters never return a null list.
	 */
	public NodeBuckets() {
		this.setBlockNodes(new GenericList<Node>());
		this.setInlineNodes(new GenericList<Node>());
		this.setFirstNode((Node)null);
		this.setSecondNode((Node)null);
		this.setThirdNode((Node)null);
	}

	/**
	 * List items, plus BLOCK_CONTAINER elements that have no list-item children.
	 */
	private GenericList<Node> blockNodes;

	public GenericList<Node> getBlockNodes()
	{
		return this.blockNodes;
	}
	private void setBlockNodes(GenericList<Node> value)
	{
		this.blockNodes = value;
	}

	/**
	 * Catch-all list: INLINE elements, extra SECOND_ITEM and THIRD_ITEM elements, elements of any
	 * other display, and non-whitespace text.
	 */
	private GenericList<Node> inlineNodes;

	public GenericList<Node> getInlineNodes()
	{
		return this.inlineNodes;
	}
	private void setInlineNodes(GenericList<Node> value)
	{
		this.inlineNodes = value;
	}

	/**
	 * Holds the first FIRST_ITEM element only; later ones are discarded.
	 */
	private Node firstNode;

	public Node getFirstNode()
	{
		return this.firstNode;
	}
	private void setFirstNode(Node value)
	{
		this.firstNode = value;
	}

	/**
	 * Holds the first SECOND_ITEM element; later ones go to inlineNodes.
	 */
	private Node secondNode;

	public Node getSecondNode()
	{
		return this.secondNode;
	}
	private void setSecondNode(Node value)
	{
		this.secondNode = value;
	}

	/**
	 * Holds the first THIRD_ITEM element; later ones go to inlineNodes.
	 */
	private Node thirdNode;

	public Node getThirdNode()
	{
		return this.thirdNode;
	}
	private void setThirdNode(Node value)
	{
		this.thirdNode = value;
	}

	public void addNode(Node node) {
		if (node.getNodeType() == Node.ELEMENT_NODE) {
			// Element nodes must be HTMLElement instances, since this cast is not checked first.
			CSSValue nodeDisplay = CssStyles.getProperty((HTMLElement)node, CssProperties.NODE_DISPLAY);
			if (CSSValue.op_Equality(nodeDisplay, DisplayValues.LIST_ITEM)) {
				getBlockNodes().addItem(node);
			} else if (CSSValue.op_Equality(nodeDisplay, DisplayValues.BLOCK_CONTAINER)) {
				// take the container's list-item children; the container itself only when it has none
				boolean isListItem = false;
				// Only direct children are scanned; e.g. a container holding two list items and a
				// paragraph contributes the two items, not itself and not the paragraph.
				Iterator<Node> children = node.getChildNodes().iterator();
				try {
					while (children.hasNext()) {
						Node child = children.next();
						if (child.getNodeType() == Node.ELEMENT_NODE
								&& CSSValue.op_Equality(CssStyles.getProperty((HTMLElement)child, CssProperties.NODE_DISPLAY), DisplayValues.LIST_ITEM)) {
							getBlockNodes().addItem(child);
							isListItem = true;
						}
					}
				} finally {
					if (TypeConverter.isInstance(children, Disposable.class)) {
						((Disposable) children).dispose();
					}
				}

				// A container whose children include no list item is kept whole, as one block
				// node.
				if (!isListItem) {
					getBlockNodes().addItem(node);
				}
			} else if (CSSValue.op_Equality(nodeDisplay, DisplayValues.INLINE)) {
				getInlineNodes().addItem(node);
			} else if (CSSValue.op_Equality(nodeDisplay, DisplayValues.SECOND_ITEM)) {
				if (this.getSecondNode() == null) {
					this.setSecondNode(node);
				} else {
					this.getInlineNodes().addItem(node);
				}
			} else if (CSSValue.op_Equality(nodeDisplay, DisplayValues.THIRD_ITEM)) {
				if (this.getThirdNode() == null) {
					this.setThirdNode(node);
				} else {
					this.getInlineNodes().addItem(node);
				}
			} else if (CSSValue.op_Equality(nodeDisplay, DisplayValues.FIRST_ITEM)) {
				if (this.getFirstNode() == null) {
					this.setFirstNode(node);
				}
			} else {
				// Any other display value falls through to the inline list.
				this.getInlineNodes().addItem(node);
			}
		} else {
			// Only element and text nodes are accepted; any other type throws
			// InvalidNodeException.
			if (node.getNodeType() != Node.TEXT_NODE) {
				throw new InvalidNodeException("wrong node type");
			}

			Text textNode = TypeConverter.tryCast(node, Text.class);
			// After the check above the node is a text node; whitespace-only text is dropped
			// rather than added.
			if (!textNode.isElementContentWhitespace()) {
				this.getInlineNodes().addItem(node);
			}
		}

	}
}
