/*
 * Keeps a project's extended attribute definitions in insertion order in a list, with a dictionary
 * keyed by field number beside it, and a separate record of the outline value ids already claimed
 * by added definitions. The typed add checks the definition, claims its value ids, stores it in
 * both structures and then binds it to the owning project. Lookups by field number go through the
 * dictionary, while lookups by field id string or by name scan the list in order. Adding, removing
 * and clearing all update the list and the dictionary together so that they hold the same
 * definitions.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.IGenericDictionary;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.IGenericEnumerable;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.Disposable;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.InvalidOperationException;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.StringHelper;
import com.belvovio.merger.internal.c.a.t.private_.ir.TypeCaster;

import java.util.Comparator;
import java.util.Iterator;

public class ExtendedAttributeDefinitionCollection extends AttributeCollectionBase
{	
	private Project project;
	private List<ExtendedAttributeDefinition> definitions;
	/**
	 * Maps each field number to its definition; add uses it to refuse duplicates, and contains and
	 * getById read it.
	 */
	private IGenericDictionary<Integer, ExtendedAttributeDefinition> definitionsById;
	/**
	 * Used only as a set of value ids; the stored true carries no information.
	 */
	private IGenericDictionary<Integer, Boolean> usedValueIds;
	
	ExtendedAttributeDefinitionCollection(Project parent)
	{
		initialize(parent, new List<ExtendedAttributeDefinition>());
	}
	
	            
	/**
	 * Copies the given definitions into a fresh list, then binds each one to the parent and
	 * indexes it by field number.
	 */
	ExtendedAttributeDefinitionCollection(Project parent, IGenericEnumerable<ExtendedAttributeDefinition> definitions)
	{
		initialize(parent, new List<ExtendedAttributeDefinition>(definitions));		
		
		Iterator iterator = this.definitions.iterator();
		try
		{
			while (iterator.hasNext())
			{
				ExtendedAttributeDefinition definition = (ExtendedAttributeDefinition) iterator.next();
				definition.setProject(parent);
				definitionsById.addItem(definition.getFieldNumber(), definition);
			}
		}
		finally
		{
			if (TypeCaster.isInstanceOf(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}
	}
	
	/**
	 * Adds an ExtendedAttributeDefinition to the collection.
	 */
	
	public final boolean add(ExtendedAttributeDefinition value)
	{
		if (value == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
		}
		if (StringHelper.isNullOrEmpty(value.getFieldId()))
		{
			throw new ArgumentException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
		}
		// A second definition with an already present field number is refused by returning false,
		// and nothing in the collection changes.
		if (definitionsById.containsKey(value.getFieldNumber()))
		{
			return false;
		}
		
		// Each outline value id must be new to the whole collection. Ids are recorded one by one
		// as they are checked, so a clash throws after the earlier ids of this same definition are
		// already recorded.
		Iterator iterator = value.getOutlineValues().iterator();
		try
		{
			while (iterator.hasNext())
			{
				OutlineValue ov = (OutlineValue) iterator.next();
				if (usedValueIds.containsKey(ov.getValueId()))
				{
					throw new InvalidOperationException(StringHelper.concat(new String[]{}));
				}
				usedValueIds.addItem(ov.getValueId(), true);
			}
		}
		finally
		{
			if (TypeCaster.isInstanceOf(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}
		// Stored first, then bound to the project; setProject hands the project to any formula and
		// registers a rollup when the rollup type is non-zero and the element type resolves to 1.
		this.definitions.add(value);
		this.definitionsById.addItem(value.getFieldNumber(), value);
		value.setProject(this.project);
		return true;
	}
	
	/**
	 * Clears all items from the collection.
	 */
	
	@Override
	public final void clear()
	{
		this.definitions.clear();
		this.definitionsById.clear();
		// All three structures are emptied together, so field numbers and value ids can be added
		// again afterwards.
		this.usedValueIds.clear();
	}
	
	/**
	 * Returns true if the specified definition is contained in the collection, false otherwise.
	 */
	
	public final boolean contains(ExtendedAttributeDefinition value)
	{
		// Membership is by field number only, so a different instance carrying the same number
		// also counts as contained; null gives false.
		return (value == null) ? false : definitionsById.containsKey(value.getFieldNumber());
	}
	
	/**
	 * Returns the ExtendedAttributeDefinition at the specified index.
	 */
	
	@Override
	public ExtendedAttributeDefinition get(int index)
	{
		return definitions.get(index);
	}
	
	/**
	 * Returns the ExtendedAttributeDefinition with the specified field number.
	 */
	
	public final ExtendedAttributeDefinition getById(int fieldId)
	{
		// The one-element array serves as an out parameter for tryGetValue; when the number is
		// absent, the slot stays null and null is returned.
		ExtendedAttributeDefinition definition[] = new ExtendedAttributeDefinition[]{ null };
		definitionsById.tryGetValue(fieldId, definition);
		return definition[0];
	}
	
	/**
	 * Returns a definition that matches the field id supplied.
	 */
	
	final ExtendedAttributeDefinition findByFieldId(String fieldId)
	{
		// Matches the stored field id string exactly rather than its parsed number, and the first
		// match in list order wins.
		Iterator iterator = this.definitions.iterator();
		try
		{
			while (iterator.hasNext())
			{
				ExtendedAttributeDefinition def = (ExtendedAttributeDefinition) iterator.next();
				if (StringHelper.areEqual(def.getFieldId(), fieldId))
				{
					return def;
				}
			}
		}
		finally
		{
			if (TypeCaster.isInstanceOf(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}
		
		return null;
	}
	
	/**
	 * Returns the first definition with the given name and element type.
	 */
	
	final ExtendedAttributeDefinition findByNameAndType(boolean isLookup, int elementType, String name)
	{
		// The name and each candidate's alias or field name are lowered before comparing, so
		// matching ignores case. The lookup flag must equal isLookup exactly, and getElementType
		// may compute and cache the element type on first use.
		name = StringHelper.toLower(name);
		
		Iterator iterator = this.iterator();
		try
		{
			while (iterator.hasNext())
			{
				ExtendedAttributeDefinition def = (ExtendedAttributeDefinition) iterator.next();
				if ((def.isLookupFlag() == isLookup) && (def.getElementType() == elementType))
				{
					if ((def.getAlias() != null && StringHelper.areEqual(StringHelper.toLower(def.getAlias()), name)) || (def.getFieldName() != null && StringHelper.areEqual(StringHelper.toLower(def.getFieldName()), name)))
					{
						return def;
					}
				}
			}
		}
		finally
		{
			if (TypeCaster.isInstanceOf(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}
		return null;
	}
	
	final ExtendedAttributeDefinition getAt(int index)
	{
		return this.get(index);
	}
	
	private void initialize(Project parent, List<ExtendedAttributeDefinition> definitions)
	{
		this.project = parent;
		this.definitions = definitions;
		this.definitionsById = new Dictionary<Integer, ExtendedAttributeDefinition>();
		this.usedValueIds = new Dictionary<Integer, Boolean>();
	}
	
	/**
	 * Returns an iterator over the collection.
	 */
	
	@Override
	public Iterator<ExtendedAttributeDefinition> iterator()
	{
		return definitions.iterator();
	}
	
	
	/**
	 * Removes the specified item from the collection.
	 */
	
	@Override
	public final boolean remove(Object value)
	{
		if (value == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
		}
		ExtendedAttributeDefinition definition = TypeCaster.tryCast(value, ExtendedAttributeDefinition.class);
		if (definition == null)
		{
			return false;
		}
		
		// The list entry is removed only when the dictionary actually held the definition's field
		// number; otherwise false is returned.
		return (definitionsById.removeItemByKey(definition.getFieldNumber())) ? definitions.removeItem(definition) : false;		
	}
	
	/**
	 * Removes the item at the specified index from the list.
	 */
	@Override
	public final ExtendedAttributeDefinition remove(int index)
	{
		// The index is checked against the list size before anything is read or removed.
		if (index < 0 || index >= definitions.size())
		{
			throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[]{}));
		}

		ExtendedAttributeDefinition definition = definitions.get(index);
		definitionsById.removeItemByKey(definition.getFieldNumber());
		definitions.remove(index);
		return definition;
	}
	
	/**
	 * Sets an item in the list.
	 */
	public final ExtendedAttributeDefinition set(int index, ExtendedAttributeDefinition value)
	{
		return definitions.set(index, value);
	}
	
	/**
	 * Returns the size of the collection.
	 */
	
	@Override
	public final int size()
	{
		return definitions.size();
	}
	 
	 
	@Override
	public void sort(Comparator comparer)
	{
		super.sort(comparer);
	}
	  
	@Override
	Object getItemAt(int index)
	{
		return ((ExtendedAttributeDefinition)this.getAt(index));
	}
	/**
	 * These untyped overrides cast and delegate to the typed methods, so every check in the typed
	 * add also applies; a non-definition argument makes the cast throw ClassCastException.
	 */
	@Override
	public Object set(int index, Object value)
	{
		return this.set(index,  (ExtendedAttributeDefinition)(value));
	}
	@Override
	public boolean add(Object value)
	{
		return this.add((ExtendedAttributeDefinition)value);
	}
}
