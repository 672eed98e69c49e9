/*
 * Holds CadStyleTableObject records in a NonGenericList alongside an application-codes container
 * and a CadSymbolTableGroupCodes object. addRange appends arrays of styles. deepClone builds a new
 * list from an array snapshot of the styles and a deepClone of the group codes. It then walks the
 * container's keys, creating a new CadApplicationCodes with the same name for each entry and
 * passing each CadCodeValue to addItem in iteration order.
 */
package com.belvovio.merger.internal.c.a.cd.fileformats.cad;

import com.belvovio.merger.internal.c.a.cd.NonGenericList;
import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadobjects.CadApplicationCodes;
import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadobjects.CadApplicationCodesContainer;
import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadtables.CadStyleTableObject;
import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadtables.CadSymbolTableGroupCodes;
import com.belvovio.merger.internal.c.a.cd.internal.F.Array2;
import com.belvovio.merger.internal.c.a.cd.internal.F.Disposable;
import com.belvovio.merger.internal.c.a.cd.internal.F.DeepCloneable;
import com.belvovio.merger.internal.c.a.cd.internal.eL.TypeCast;
import com.belvovio.merger.internal.c.a.cd.system.collections.Generic.List;

import java.util.Iterator;

public class CadStylesList extends NonGenericList implements DeepCloneable
{
	private final List<CadStyleTableObject> styles;

	private CadApplicationCodesContainer applicationCodesContainer;

	private CadSymbolTableGroupCodes symbolTableGroupCodes;

	public CadStylesList()
	{
		super(new List<CadStyleTableObject>());
		applicationCodesContainer = new CadApplicationCodesContainer();
		// Assigned from the base class's list field, so styles appended here land in the storage
		// the base class holds.
		styles = super.list;
		symbolTableGroupCodes = new CadSymbolTableGroupCodes();
	}

	public final CadApplicationCodesContainer getApplicationCodesContainer()
	{
		return applicationCodesContainer;
	}

	public final void addRange(CadStyleTableObject[] items)
	{
		styles.addRange(Array2.wrap(items));
	}

	@Override
	public final Object deepClone()
	{
		CadStylesList newObj = new CadStylesList();
		newObj.addRange(styles.toArray(new CadStyleTableObject[0]));
		// Written straight into the private field, which is allowed because newObj is of the same
		// class.
		newObj.symbolTableGroupCodes = (CadSymbolTableGroupCodes)(symbolTableGroupCodes.deepClone());

		Iterator appCodeKeysIterator = this.applicationCodesContainer.getCodes().keySet().iterator();
		try
		{
			while (appCodeKeysIterator.hasNext())
			{
					String key = (String)appCodeKeysIterator.next();
					// Creates a list only when the copy lacks the key. The list put here is read
					// back by the same key below to receive the copied entries.
					if (!newObj.applicationCodesContainer.getCodes().containsKey(key))
					{
						newObj.applicationCodesContainer.getCodes().put(key, new List<CadApplicationCodes>());
					}

					Iterator itemsIterator = ((List) this.applicationCodesContainer.getCodes().get(key)).iterator();
					try
					{
						while (itemsIterator.hasNext())
						{
								CadApplicationCodes appCode = (CadApplicationCodes)itemsIterator.next();
								// Only the name is passed to the constructor; the code values are
								// appended one at a time by the loop below.
								CadApplicationCodes appCodeToAdd = new CadApplicationCodes(appCode.getName());
								Iterator iterator = appCode.getCodeValues().iterator();
								try
								{
									while (iterator.hasNext())
									{
											CadCodeValue codeValue = (CadCodeValue) iterator.next();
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
						// Runs even if copying an entry throws, so the per-key iterator is
						// released if it implements Disposable.
						if (TypeCast.isInstance(itemsIterator, Disposable.class))
						{
								((Disposable) itemsIterator).dispose();
						}
					}
			}
		}
		finally
		{
			if (TypeCast.isInstance(appCodeKeysIterator, Disposable.class))
			{
					((Disposable) appCodeKeysIterator).dispose();
			}
		}

		return newObj;
	}
}
