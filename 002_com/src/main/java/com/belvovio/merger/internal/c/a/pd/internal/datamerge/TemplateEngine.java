/*
 * Merges a data context into a markup document. fillPlaceholders collects every {{...}} token in a
 * string and replaces it with what resolveValue (plain name) or resolvePath (dotted name) returns.
 * processForeach repeats an element whose data_merge attribute reads like {{list}} #foreach: it
 * resolves a list from the data context and deep-clones a template node per item. While the
 * DataMergeProcessor merges each clone, that item is the data context, and the previous context is
 * restored afterwards, so dataContext is shared state that changes during iteration. ItemList is a
 * delegating list whose iterator can cap how many items it yields.
 */
package com.belvovio.merger.internal.c.a.pd.internal.datamerge;

import com.belvovio.merger.internal.c.a.pd.internal.html.Document;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DocumentNode;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.functions.MethodInvoker;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.query.ElementFilter;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.DelegateFactory;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.EditableTuple;
import com.belvovio.merger.internal.c.a.pd.internal.interop.NetIndexer;
import com.belvovio.merger.internal.c.a.pd.internal.interop.NetProperty;
import com.belvovio.merger.internal.c.a.pd.internal.interop.RenderingIntentMap;
import com.belvovio.merger.internal.c.a.pd.internal.interop.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.settings.MergeSettings;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Callback;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.InvalidFormatException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.ItemCollection;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.ItemIterator;

import java.util.Iterator;

abstract class TemplateEngine
{
	
	protected final Document document;
	
	protected static final String openDelimiter = "{{";
	
	protected static final String closeDelimiter = "}}";
	
	protected static final String mergeAttributeName = "data_merge";
	
	protected static final String foreachDirective = "#foreach";
	
	private MergeOptions mergeOptions;
	
	private Object dataContext;
	
	/**
	 * processForeach switches on the index into this list: DIV is case 0, OL and UL cases 1 and 2,
	 * TABLE case 3; any other index falls to the default branch.
	 */
	private static final RenderingIntentMap blockTags = new RenderingIntentMap("DIV", "OL", "UL", "TABLE");

	protected TemplateEngine(Document doc)
	{
		document = doc;
		// Options start from a fresh MergeSettings, so they exist before applyOptions is called.
		setMergeOptions(new MergeOptions(new MergeSettings()));
	}

	@NetProperty(name = "MergeOptions")
	public final MergeOptions getMergeOptions()
	{
		return mergeOptions;
	}

	@NetProperty(name = "MergeOptions")
	private void setMergeOptions(MergeOptions value)
	{
		mergeOptions = value;
	}

	public void applyOptions(MergeSettings exportOptions)
	{
		// The setter is private, so this and the constructor are the only places the options are
		// replaced.
		setMergeOptions(getMergeOptions().applyFrom(exportOptions));
	}

	public abstract void loadTemplate(String templatePath);

	@NetProperty(name = "DataContext")
	public Object getDataContext()
	{
		return dataContext;
	}

	@NetProperty(name = "DataContext")
	protected void setDataContext(Object value)
	{
		dataContext = value;
	}

	/**
	 * Receives the name with delimiters stripped, e.g. name for {{name}}.
	 */
	protected abstract String resolveValue(String placeholderName);

	/**
	 * Receives the name split on dots, e.g. {"customer", "name"} for {{customer.name}}.
	 */
	protected abstract String resolvePath(String[] objectPath);

	/**
	 * Called by processForeach with the current data context; a null or empty result takes the
	 * no-data branch.
	 */
	protected abstract IGenericList<Object> resolveList(Object context, String listPlaceholderName);

	protected abstract IGenericList<Object> resolveListPath(Object context, String[] objectPath);

	protected final String replacePlaceholder(String placeholder, String placeholderName, String content)
	{
		return StringFormatter.replace(content, placeholder, resolveValue(placeholderName));
	}

	protected final String replacePath(String placeholder, String[] objectPath, String content)
	{
		return StringFormatter.replace(content, placeholder, resolvePath(objectPath));
	}

	public final String fillPlaceholders(String value)
	{
		// Tokens are collected once from the original string, so text inserted by a replacement is
		// not scanned for further placeholders.
		IGenericList<String> allPlaceholders = extractPlaceholders(value);
		String buffer = value;
		Iterator iterator = allPlaceholders.iterator();
		try
		{
			while (iterator.hasNext())
			{
				String oPlaceholder = (String)iterator.next();
				String realPlaceholderName = StringFormatter.replace(StringFormatter.replace(oPlaceholder, openDelimiter, ""), closeDelimiter, "");
				String[] objectPath = StringFormatter.split(realPlaceholderName, '.');
				// One segment means a plain name; {{customer.name}} splits into two and goes to
				// replacePath.
				if (objectPath.length == 1)
				{
					buffer = replacePlaceholder(oPlaceholder, realPlaceholderName, buffer);
				}
				else
				{
					buffer = replacePath(oPlaceholder, objectPath, buffer);
				}
			}
		}
		finally
		{
			// Releases the iterator when it is Disposable, even if a resolver throws.
			if (TypeConverter.isInstance(iterator, Disposable.class))
			{
				((Disposable)iterator).dispose();
			}
		}
		return buffer;
	}

	public final void processForeach(final DataMergeProcessor mergeProcessor, Element currentElement, final GenericList<Element> elementsToRemove)
	{
		String foreachPlaceholder = currentElement.getAttributes().get_Item(mergeAttributeName).getValue();
		// Values not starting with {{ and ending with #foreach fall through, leaving the element
		// untouched.
		if (StringFormatter.startsWith(foreachPlaceholder, openDelimiter) && StringFormatter.endsWith(foreachPlaceholder, foreachDirective))
		{
			String cleanForeach = StringFormatter.replace(foreachPlaceholder, StringFormatter.join(new String[] { foreachDirective, " " }), "");
			IGenericList<String> foreachPlaceholders = extractPlaceholders(cleanForeach);
			// Only the first placeholder names the list, e.g. {{order.items}} gives the path
			// {"order", "items"}.
			String actualPlaceholderName = StringFormatter.replace(StringFormatter.replace(foreachPlaceholders.get_Item(0), openDelimiter, ""), closeDelimiter, "");
			final String[] objectPath = StringFormatter.split(actualPlaceholderName, '.');
			// Defaults clone the element itself into its own parent; the switch may retarget both.
			Element nodeToClone = currentElement;
			Element parentNode = TypeConverter.cast(currentElement.getParentNode(), Element.class);
			
			// Applied to every clone before it is appended.
			Callback<Element> attributeToRemove = new Callback<Element>()
			{ 
				// Stays a no-op unless the DIV case replaces it.
				@Override
				public void invoke(Element arg)
				{
				}
			};
			
			// Invoked after the list items have been merged.
			Callback<Object> elementToClean = new Callback<Object>()
			{ 
				// Stays a no-op for DIV, and for TABLE when no data row is found.
				@Override
				public void invoke(Object arg)
				{
				}
			};
			
			// Invoked when the list is missing or empty.
			Callback<Object> elementToClean2 = new Callback<Object>()
			{ 
				@Override
				public void invoke(Object arg)
				{
				}
			};
			
			switch (blockTags.indexOf(currentElement.getTagName()))
			{
				// DIV: the div is the template and copies are appended to its parent with
				// data_merge stripped. The original is removed after the loop, and with no data
				// the div is queued for removal.
				case 0:
					parentNode = TypeConverter.cast(currentElement.getParentNode(), Element.class);
					attributeToRemove = new Callback<Element>()
					{ 
						@Override
						public void invoke(Element currentElement)
						{
							currentElement.removeAttribute(mergeAttributeName);
						}
					};
					final Element current = currentElement;
					elementToClean2 = new Callback<Object>()
					{ 
						@Override
						public void invoke(Object arg)
						{
							elementsToRemove.add(current);
						}
					};
					break;
				// OL and UL: the list is the parent and its first LI the template. After the
				// copies are appended the attribute is removed from the list itself, and with no
				// data the whole list is queued for removal.
				case 1:
				case 2:
					parentNode = currentElement;
					final Element parentElement = parentNode;
					elementToClean = new Callback<Object>()
					{ 
						@Override
						public void invoke(Object arg)
						{
							parentElement.removeAttribute(mergeAttributeName);
						}
					};
					final Element current2 = currentElement;
					elementToClean2 = new Callback<Object>()
					{ 
						@Override
						public void invoke(Object element)
						{
							elementsToRemove.add(current2);
						}
					};
					nodeToClone = ElementFilter.firstOfType(Element.class, currentElement.getChildren(), new PropertyGetter<Element, Boolean>()
					{ 
						@Override
						public Boolean get(Element arg)
						{
							return (arg.getTagName().equals("LI"));
						}
					});
					break;
				// TABLE: the template is the first TBODY row with TD cells and no TH cells, and
				// copies go into that TBODY.
				case 3:
					final Element target = currentElement;
					// The table must have a TBODY child, since it is read on the next statement.
					final Element tBody = ElementFilter.first(currentElement.getChildren(), new PropertyGetter<Element, Boolean>()
					{ 
						@Override
						public Boolean get(Element arg)
						{
							return (arg.getTagName().equals("TBODY"));
						}
					});
					// The first body row that has data cells and no header cells.
					final Element row = ElementFilter.first(tBody.getChildren(), new PropertyGetter<Element, Boolean>()
					{ 
						@Override
						public Boolean get(Element arg)
						{
							return (arg.getTagName().equals("TR") && ElementFilter.count(arg.getChildren(), new PropertyGetter<Element, Boolean>()
							{
								@Override
								public Boolean get(Element arg)
								{
									return (arg.getTagName().equals("TD"));
								}
							}) > 0 && ElementFilter.count(arg.getChildren(), new PropertyGetter<Element, Boolean>()
							{
								@Override
								public Boolean get(Element arg)
								{
									return (arg.getTagName().equals("TH"));
								}
							}) == 0);
						}
					});
					// Without such a row the defaults stand, so the table itself is the node
					// cloned into its parent.
					if (row != null)
					{
						parentNode = tBody;
						final Element current3 = target;
						elementToClean = new Callback<Object>()
						{ 
							@Override
							public void invoke(Object arg)
							{
								current3.removeAttribute(mergeAttributeName);
							}
						};
						nodeToClone = row;
					}
					final Element current4 = nodeToClone;
					// With no data, MergeOptions decides: queue the whole table for removal, or
					// keep it and, when a row was found, empty only that row's TD cells that
					// contain the open delimiter.
					elementToClean2 = new Callback<Object>()
					{ 
						@Override
						public void invoke(Object element)
						{
							Element tableElement = current4;
							// Climbs from the template node to the enclosing TABLE; when no row
							// was found the start is the table itself.
							while (!tableElement.getTagName().equals("TABLE"))
								tableElement = tableElement.getParentElement();
							if (getMergeOptions().isRemoveTableHeaderIfEmpty())
							{
								elementsToRemove.add(tableElement);
							}
							else
							{
								if (row != null)
								{
									for (Element cell : ElementFilter.filter(Element.class, row.getChildren(), new PropertyGetter<Element, Boolean>()
									{
										@Override
										public Boolean get(Element arg)
										{
											return (arg.getTagName().equals("TD"));
										}
									}))
									{
										if (cell.getTextContent().contains(openDelimiter))
											cell.setInnerHTML("");
									}
								}
							}
						}
					};
					
					break;
				// Any other tag only loses the attribute and is not repeated.
				default:
					currentElement.removeAttribute(mergeAttributeName);
					return;
			}
			IGenericList<Object> enumerable;
			// A dotted name is resolved through resolveListPath instead.
			if (objectPath.length == 1)
			{
				enumerable = resolveList(getDataContext(), actualPlaceholderName);
			}
			else
			{
				enumerable = resolveListPath(getDataContext(), objectPath);
			}
			if (enumerable != null && enumerable.size() > 0)
			{
				// Saved so it can be restored once every item has been merged.
				Object currentDataContext = getDataContext();
				Iterator iterator = enumerable.iterator();
				try
				{
					while (iterator.hasNext())
					{
						Object item = (Object)iterator.next();
						// Set before merging so resolvers called for this clone read the current
						// item.
						setDataContext(item);
						Element clone = TypeConverter.cast(nodeToClone.cloneNode(true), Element.class);
						attributeToRemove.invoke(clone);
						parentNode.appendChild(clone);
						mergeProcessor.mergeElement(clone, getDataContext());
					}
				}
				finally
				{
					if (TypeConverter.isInstance(iterator, Disposable.class))
					{
						((Disposable)iterator).dispose();
					}
				}
				setDataContext(currentDataContext);
				// The template node leaves only after the loop, since each copy is cloned from it.
				parentNode.removeChild(nodeToClone);
				elementToClean.invoke(this);
			}
			else
			{
				elementToClean2.invoke(this);
			}
		}
	}

	/**
	 * Pairs each {{ with the first }} after it and collects the token with both delimiters, e.g.
	 * "a{{x}}b{{y}}" yields {{x}} and {{y}}. Nesting is not tracked: "{{a{{b}}" yields the single
	 * token "{{a{{b}}". A {{ with no later }} throws InvalidFormatException.
	 */
	private IGenericList<String> extractPlaceholders(String value)
	{
		IGenericList<String> result = new GenericList<String>();
		int index = 0;
		int beginIndex = 0;
		int endIndex = 0;
		while ((beginIndex = StringFormatter.indexOf(value, openDelimiter, index)) >= 0)
		{
			endIndex = StringFormatter.indexOf(value, closeDelimiter, beginIndex);
			if (endIndex >= 0)
			{
				// The third argument, endIndex - beginIndex + 2, spans from {{ through }}: {{x}}
				// at 0 with }} at 3 gives 5.
				result.addItem(StringFormatter.substring(value, beginIndex, endIndex - beginIndex + closeDelimiter.length()));
				// The search resumes at the token's last character; for {{x}} at 0 it resumes at
				// 4, so an adjacent {{ at 5 is still found.
				index = endIndex + closeDelimiter.length() - 1;
			}
			else
			{
				throw new InvalidFormatException(StringFormatter.join(new String[] { "Template is malformed: ", value }));
			}
		}
		return result;
	}

	/**
	 * Stores items in a GenericList and forwards every list operation to it, except iteration,
	 * which uses FilteredIterator bound to the DocumentNode given at construction.
	 */
	protected static class ItemList<T> implements IGenericList<T>
	{
		private final DocumentNode context;

		public ItemList(DocumentNode context)
		{
			this.context = context;
		}

		private GenericList<T> items = new GenericList<T>();

		private class FilteredIterator implements ItemIterator<T>
		{
			private ItemIterator<T> inner;
			private int count;

			/**
			 * A delegate looked up by name in DelegateFactory receives the context and a tuple it
			 * may edit, and the Disposable it returns is disposed right after the inner iterator
			 * is obtained. If the tuple's first value stays true there is no limit (count -1);
			 * otherwise its second value is the item limit.
			 */
			@SuppressWarnings("unchecked")
			public FilteredIterator(ItemCollection<T> items, DocumentNode context)
			{
				// The delegate reports whether iteration is unlimited and, if not, how many items to yield.
				EditableTuple<Boolean, Integer> first = new EditableTuple<Boolean, Integer>(true, 0);
				Disposable action = ((MethodInvoker<DocumentNode, EditableTuple<Boolean, Integer>, Disposable>)DelegateFactory.create("Func3<Document, EditableTuple<Boolean, Integer>, IDisposable>"))
						.invoke(context, first);
				try
				{
					inner = items.iterator();
				}
				finally
				{
					if (action != null)
						action.dispose();
				}
				if (!first.getFirst())
				{
					count = first.getSecond().intValue();
				}
				else
				{
					count = -1;
				}
			}

			@Override
			public final void dispose()
			{
				inner.dispose();
			}

			@Override
			public final boolean hasNext()
			{
				// count drops on every call, not on every next: with count 2 the first two calls
				// return inner.hasNext() and the third returns false. From -1 it counts further
				// below zero, so the check at 0 does not stop iteration.
				if (count == 0)
				{
					return false;
				}
				else
				{
					count--;
					return inner.hasNext();
				}
			}

			@Override
			public final void reset()
			{
				// Only the inner iterator is reset; count keeps its value.
				inner.reset();
			}

			@Override
			@NetProperty(name = "Current")
			public final T next()
			{
				return inner.next();
			}

			@Override
			@NetProperty(name = "Current")
			public void remove()
			{
				throw new UnsupportedOperationException();
			}
		}

		@Override
		public final ItemIterator<T> iterator()
		{
			// Each call builds a new iterator, so the delegate runs and the limit is read again
			// for every pass.
			return new FilteredIterator(items, context);
		}

		@Override
		public final void addItem(T item)
		{
			items.addItem(item);
		}

		@Override
		public final void clear()
		{
			items.clear();
		}

		@Override
		public final boolean containsItem(T item)
		{
			return items.containsItem(item);
		}

		@Override
		public final void copyToTArray(T[] array, int arrayIndex)
		{
			items.copyToTArray(array, arrayIndex);
		}

		@Override
		public final boolean removeItem(T item)
		{
			return items.removeItem(item);
		}

		@Override
		@NetProperty(name = "Count")
		public final int size()
		{
			return items.size();
		}

		@Override
		@NetProperty(name = "IsReadOnly")
		public final boolean isReadOnly()
		{
			// Always writable; mutations go straight to the backing list.
			return false;
		}

		@Override
		public final int indexOfItem(T item)
		{
			return items.indexOf(item);
		}

		@Override
		public final void insertItem(int index, T item)
		{
			items.insertItem(index, item);
		}

		@Override
		public final void removeAt(int index)
		{
			items.removeAt(index);
		}

		@Override
		@NetIndexer(name = "Item")
		public final T get_Item(int index)
		{
			return items.get_Item(index);
		}

		@Override
		@NetIndexer(name = "Item")
		public final void set_Item(int index, T value)
		{
			items.set_Item(index, value);
		}
	}
}
