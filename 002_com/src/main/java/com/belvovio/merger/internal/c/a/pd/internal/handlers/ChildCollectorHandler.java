/*
 * Gathers a run of siblings, starting at the context's current node, into NodeBuckets for
 * ContainerElementHandler to emit. An element joins the run when blockSelector matches and
 * inlineSelector does not. Whitespace-only text is skipped, except in a list context, where it
 * ends the run. The cursor moves one sibling at a time. When a non-matching sibling stops the run,
 * the cursor is stepped back so it rests before that sibling.
 */
package com.belvovio.merger.internal.c.a.pd.internal.handlers;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Text;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.keywords.DisplayValues;
import com.belvovio.merger.internal.c.a.pd.internal.pipelines.Pipeline;
import com.belvovio.merger.internal.c.a.pd.internal.selectors.SelectorList;
import com.belvovio.merger.internal.c.a.pd.internal.selectors.NodeNameSelector;
import com.belvovio.merger.internal.c.a.pd.internal.selectors.ParentMatchSelector;
import com.belvovio.merger.internal.c.a.pd.internal.builders.NodeBuilder;

public class ChildCollectorHandler extends ContainerElementHandler {
	/**
	 * Display keywords an element must match to be collected at all.
	 */
	private NodeNameSelector blockSelector = new NodeNameSelector(
			DisplayValues.FIRST_ITEM,
			DisplayValues.PARAGRAPH,
			DisplayValues.LIST_ITEM,
			DisplayValues.LIST,
			DisplayValues.BLOCK_CONTAINER,
			DisplayValues.THIRD_ITEM,
			DisplayValues.SECOND_ITEM,
			DisplayValues.INLINE
	);

	/**
	 * Keyword-and-parent pairs that exclude an element blockSelector would take, e.g. a PARAGRAPH
	 * node whose parent matches LIST.
	 */
	private Pipeline<NodeBuilder> inlineSelector = new NodeNameSelector(DisplayValues.PARAGRAPH)
			.then(new ParentMatchSelector(DisplayValues.LIST))
			.or(new NodeNameSelector(DisplayValues.LIST)
					.then(new ParentMatchSelector(DisplayValues.INLINE, DisplayValues.SECOND_ITEM, DisplayValues.THIRD_ITEM)))
			.or(new NodeNameSelector(DisplayValues.INLINE, DisplayValues.SECOND_ITEM, DisplayValues.THIRD_ITEM, DisplayValues.FIRST_ITEM, DisplayValues.BLOCK_CONTAINER)
					.then(new ParentMatchSelector(DisplayValues.INLINE_CONTENT)))
			.or(new NodeNameSelector(DisplayValues.LIST_ITEM).then(new ParentMatchSelector(DisplayValues.BLOCK_CONTAINER)));

	/**
	 * Contexts that count as being in a list; there, whitespace text stops the run instead of
	 * being skipped.
	 */
	private SelectorList listSelector = new SelectorList(DisplayValues.CONTAINER, DisplayValues.SUBLIST, DisplayValues.NESTED_LIST);

	@Override
	protected NodeBuckets collectNodes() {
		// Stored so that appendNode in the base class can name every node it creates.
		baseName = getContext().getBaseName();
		// Evaluated once, before the cursor moves, so the whole run uses the same answer.
		boolean isInList = this.listSelector.matches(getContext());
		NodeBuckets buckets = new NodeBuckets();

		// gather consecutive matching siblings, skipping whitespace-only text; stop before the first sibling that does not belong
		do {
			// Element nodes are taken only when blockSelector matches and inlineSelector does not.
			if (getContext().getCurrent().getNodeType() == Node.ELEMENT_NODE && this.blockSelector.matches(getContext())
					&& !this.inlineSelector.matches(getContext())) {
				buckets.addNode(getContext().getCurrent());
			} else if (!isInList && (getContext().getCurrent().getNodeType() & 65535) == 3
					&& ((Text)getContext().getCurrent()).isElementContentWhitespace()) {
				// In a do-while, continue jumps to the nextSibling condition, so the whitespace is
				// passed over without being added.
				continue;
			} else {
				// Steps back so the cursor rests before the first sibling that does not belong.
				getContext().getCursor().previousSibling();
				break;
			}
		} while (getContext().getCursor().nextSibling() != null);

		return buckets;
	}
}
