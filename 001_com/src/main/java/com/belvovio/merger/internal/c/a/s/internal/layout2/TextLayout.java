/*
 * Builds one text fragment for a text element from the entry the document holds under the
 * element's entry key. When the document has no such entry, a placeholder fragment is created,
 * stored in the document under that key and sized from a sample, and resolved is set to false.
 * Otherwise the entry's text is measured, the whole text is copied into a TextFragment, and
 * resolved is set to true.
 */
package com.belvovio.merger.internal.c.a.s.internal.layout2;

import com.belvovio.merger.internal.core.api.shared.internal.contexts.ContextEntry;
import com.belvovio.merger.internal.core.api.shared.internal.elements.TextElement;
import com.belvovio.merger.internal.core.api.shared.internal.fragments.PlaceholderFragment;
import com.belvovio.merger.internal.core.api.shared.internal.fragments.TextFragment;
import com.belvovio.merger.internal.c.a.s.internal.layout.LayoutCell;
import com.belvovio.merger.internal.c.a.s.internal.layout.LayoutState;

public class TextLayout extends TextLayoutBase
{
	public TextLayout(TextElement context)
	{
		super(context);

		this.element =  context;
	}

	@Override
	public com.belvovio.merger.internal.core.api.shared.internal.fragments.FragmentBase buildFragment(LayoutState state)
	{
		// The new fragment is also kept as currentFragment, so each call replaces the previous
		// one.
		currentFragment = createFragment(layoutNode);
		return currentFragment;
	}

	private com.belvovio.merger.internal.core.api.shared.internal.fragments.FragmentBase createFragment(LayoutCell node)
	{
		String content = null;
		int position = getPosition();
		com.belvovio.merger.internal.core.api.shared.internal.fragments.TextFragment fragment;	
		
		if (!getDocument().containsEntry(element.getEntryKey()))
		{
			fragment = new PlaceholderFragment(element.getEntryKey(), settings, false);

			// Because the placeholder is stored, a later call with the same key finds an entry and
			// takes the text branch.
			getDocument().putEntry(element.getEntryKey(), (ContextEntry) fragment);

			// The entry has no text yet, so a sample text is measured
			int height = measure("MMM");
			fragment.setPosition(position);
			fragment.setHeight(height);
			resolved = false;
		}
		else
		{
			content = getDocument().getEntry(element.getEntryKey()).getText();

			fragment = new TextFragment();
			int height = measure(content);

			fragment.setPosition(position);
			fragment.setText(content, 0, content.length());

			fragment.setHeight(height);
			resolved = true;
		}

		addFragment(fragment);

		return fragment;
	}
}
