/*
 * Holds one symbol table header: a flags value registered under the AcDbSymbolTable subclass, a
 * subclass marker at group code 100, a list of DXF token records and a modified flag. deepClone
 * builds a fresh instance through the constructor, then copies scalar values and the handle, owner
 * and dictionary handle only when they are set. It then rebuilds the records list and every
 * subclass token group, so the clone gets its own lists while the DxfToken objects themselves are
 * reused.
 */
package com.belvovio.merger.internal.cad.tables;

import com.belvovio.merger.internal.c.a.i.internal.cad.entities.EntityBase;
import com.belvovio.merger.internal.c.a.i.internal.entities.TokenGroup;
import com.belvovio.merger.internal.c.a.i.internal.db.DxfToken;
import com.belvovio.merger.internal.c.a.i.internal.properties.HandleProperty;
import com.belvovio.merger.internal.c.a.i.internal.properties.ShortProperty;
import com.belvovio.merger.internal.c.a.i.internal.lang.Cloneable2;
import com.belvovio.merger.internal.c.a.i.internal.runtime.TypeChecks;
import com.belvovio.merger.internal.c.a.i.system.IDisposable;
import com.belvovio.merger.internal.c.a.i.system.collections.Generic.List;

import java.util.Iterator;

public class SymbolTable extends EntityBase implements Cloneable2
{
	/**
	 * Only markModified sets this; nothing here clears it, and deepClone carries it over to the
	 * copy.
	 */
	private boolean modified = false;

	public final boolean isModified()
	{
		return modified;
	}

	private ShortProperty flags;

	public final ShortProperty getFlags()
	{
		return flags;
	}

	public final void setFlags(ShortProperty value)
	{
		flags = value;
	}

	private List<DxfToken> records;

	public final List<DxfToken> getRecords()
	{
		return records;
	}

	public final void setRecords(List<DxfToken> value)
	{
		records = value;
	}

	private HandleProperty subclassMarker;

	public final HandleProperty getSubclassMarker()
	{
		return subclassMarker;
	}

	public final void setSubclassMarker(HandleProperty value)
	{
		subclassMarker = value;
	}

	/** 
	 Initializes a new instance of the SymbolTable class.
	*/
	public SymbolTable()
	{
		subclassMarker = new HandleProperty(100);
		flags = new ShortProperty(70);
		records = new List<DxfToken>();
		// Only flags is registered as a tag here; the marker and the records live only in fields,
		// so deepClone copies them one by one.
		this.addTag("AcDbSymbolTable", flags);
	}

	public final void markModified()
	{
		modified = true;
	}

	/** 
	 Creates a copy of the current object.
	 
	 @return Copy of object.
	*/
	@Override
	public final Object deepClone()
	{
		// The constructor gives the clone its own flags, marker and empty records, so the steps
		// below fill those objects in place instead of swapping in the source's objects.
		SymbolTable result = new SymbolTable();
		result.setHandle(this.getHandle());
		result.setOwnerHandle(this.getOwnerHandle());
		// The clone keeps its own registered ShortProperty; only the value is copied.
		if (this.flags.hasValue())
			result.flags.assignValue((Object) this.flags.getValue());

		if (modified)
			result.markModified();

		// The dictionary handle is copied only when the source has one, so an unset handle stays
		// unset in the clone.
		if (this.getDictionaryProperty().hasValue())
			result.setDictionaryHandle(this.getDictionaryHandle());

		if (this.subclassMarker.hasValue())
			result.subclassMarker.assignValue((Object) this.subclassMarker.getValue());

		// Iterators are disposed after use when they are disposable.
		Iterator recordIterator = records.iterator();
		try
		{
			while (recordIterator.hasNext())
			{
				// The list is new, but each DxfToken is added as the same reference, so changing a
				// token affects both tables.
				DxfToken dxfToken = (DxfToken) recordIterator.next();
				result.records.addItem(dxfToken);
			}
		}
		finally
		{
			if (TypeChecks.is(recordIterator, IDisposable.class))
				((IDisposable) recordIterator).dispose();
		}

		// Copy every subclass group so the clone does not share token lists.
		Iterator keyIterator = this.getSubclassData().getGroups().getKeys().iterator();
		try
		{
			while (keyIterator.hasNext())
			{
				String key = (String) keyIterator.next();
				// A list the clone already has for this key is reused; a new empty list is added
				// only for keys it lacks.
				if (!result.getSubclassData().getGroups().containsKey(key))
					result.getSubclassData().getGroups().addItem(key, new List<TokenGroup>());

				Iterator groupIterator = ((List) this.getSubclassData().getGroups().get_Item(key)).iterator();
				try
				{
					while (groupIterator.hasNext())
					{
						TokenGroup singleTable = (TokenGroup) groupIterator.next();
						// Each group is recreated under the same name, and its tokens are added
						// below as shared references.
						TokenGroup newSingleTable = new TokenGroup(singleTable.getName());

						Iterator tokenIterator = singleTable.getTokens().iterator();
						try
						{
							while (tokenIterator.hasNext())
							{
								DxfToken dxfToken = (DxfToken) tokenIterator.next();
								newSingleTable.getTokens().addItem(dxfToken);
							}
						}
						finally
						{
							if (TypeChecks.is(tokenIterator, IDisposable.class))
								((IDisposable) tokenIterator).dispose();
						}

						((List) result.getSubclassData().getGroups().get_Item(key)).addItem(newSingleTable);
					}
				}
				finally
				{
					if (TypeChecks.is(groupIterator, IDisposable.class))
						((IDisposable) groupIterator).dispose();
				}
			}
		}
		finally
		{
			if (TypeChecks.is(keyIterator, IDisposable.class))
				((IDisposable) keyIterator).dispose();
		}

		return result;
	}
}
