/*
 * Holds CadLayerTable records in a NonGenericList together with two lookup caches, an
 * application-codes container and a CadSymbolTableGroupCodes object. addRange appends layers and
 * resets both caches. deepClone copies the layers through addRange and clones the group codes. It
 * then rebuilds the application codes key by key: it creates a new CadApplicationCodes for each
 * entry and passes every CadCodeValue to addItem as it is found.
 */
package com.belvovio.merger.internal.c.a.cd.fileformats.cad;

import com.belvovio.merger.internal.c.a.cd.NonGenericList;
import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadobjects.CadApplicationCodes;
import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadobjects.CadApplicationCodesContainer;
import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadtables.CadLayerTable;
import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadtables.CadSymbolTableGroupCodes;
import com.belvovio.merger.internal.c.a.cd.internal.F.Array2;
import com.belvovio.merger.internal.c.a.cd.internal.F.Disposable;
import com.belvovio.merger.internal.c.a.cd.internal.F.DeepCloneable;
import com.belvovio.merger.internal.c.a.cd.internal.eL.TypeCast;
import com.belvovio.merger.internal.c.a.cd.system.collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.cd.system.collections.Generic.List;

import java.util.HashMap;
import java.util.Iterator;

@SuppressWarnings("unchecked")
public class CadLayersList extends NonGenericList implements DeepCloneable
{
	private final List<CadLayerTable> layers;

	/**
	 * Name-keyed cache; addRange swaps in an empty dictionary whenever layers are appended.
	 */
	private Dictionary<String, List<CadLayerTable>> layersByName;

	/**
	 * Null means the name list has not been built; the constructor and addRange both set it to
	 * null.
	 */
	private List<String> layerNames;

	private CadApplicationCodesContainer applicationCodesContainer;

	private CadSymbolTableGroupCodes symbolTableGroupCodes;

	public CadLayersList()
	{
		super(new List<CadLayerTable>());
		this.layersByName = new Dictionary<String, List<CadLayerTable>>();
		this.layerNames = null;
		layers = super.list;
		this.applicationCodesContainer = new CadApplicationCodesContainer();
		symbolTableGroupCodes = new CadSymbolTableGroupCodes();
	}

	@Override
	public Object deepClone()
	{
		CadLayersList newObj = new CadLayersList();
		newObj.addRange(layers.toArray(new CadLayerTable[0]));
		// Written straight into the private field, which is allowed because newObj is of the same
		// class.
		newObj.symbolTableGroupCodes = (CadSymbolTableGroupCodes)(symbolTableGroupCodes.deepClone());

		Iterator keysIterator = this.applicationCodesContainer.getCodes().keySet().iterator();
		try
		{
			while (keysIterator.hasNext())
			{
				String key = (String)keysIterator.next();
				HashMap newCodes = newObj.applicationCodesContainer.getCodes();
				// Creates a list only when the copy lacks the key. The list stored here is fetched
				// back by the same key below to receive the copied entries.
				if (!newCodes.containsKey(key))
				{
					newCodes.put(key, new List<CadApplicationCodes>());
				}

				Iterator appCodesIterator = ((List) this.applicationCodesContainer.getCodes().get(key)).iterator();
				try
				{
					while (appCodesIterator.hasNext())
					{
						CadApplicationCodes appCode = (CadApplicationCodes)appCodesIterator.next();
						// For example, an entry named N with three code values becomes a new entry
						// named N whose value list receives those three values in iteration order.
						CadApplicationCodes appCodeToAdd = new CadApplicationCodes(appCode.getName());
						Iterator iterator = appCode.getCodeValues().iterator();
						try
						{
							while (iterator.hasNext())
							{
									CadCodeValue codeValue =(CadCodeValue)iterator.next();
									appCodeToAdd.getCodeValues().addItem(codeValue);
							}
						}
						finally
						{
							if (TypeCast.isInstance(iterator, Disposable.class))
							{
									((Disposable) iterator).dispose();
							}
						}
						((List) newObj.getApplicationCodesContainer().getCodes().get(key)).addItem(appCodeToAdd);
					}
				}
				finally
				{
					// Each nested finally releases its own iterator, so an exception in an inner
					// loop still disposes every iterator opened around it.
					if (TypeCast.isInstance(appCodesIterator, Disposable.class))
					{
						((Disposable) appCodesIterator).dispose();
					}
				}
			}
		}
		finally
		{
			if (TypeCast.isInstance(keysIterator, Disposable.class))
			{
				((Disposable) keysIterator).dispose();
			}
		}

		return newObj;
	}

	public void addRange(CadLayerTable[] items)
	{
		this.layers.addRange(Array2.wrap(items));

		// cached lookups are rebuilt after the content changes
		this.layersByName = new Dictionary<String, List<CadLayerTable>>();
		this.layerNames = null;
	}

	public CadApplicationCodesContainer getApplicationCodesContainer()
	{
		return applicationCodesContainer;
	}

}
