/*
 * Reads the OPI entry of a form's dictionary and exposes its version, file specification and
 * position as values computed on first use. Each getter calls getOpiDictionary to pick the
 * versioned sub-dictionary, converts its entry and caches the result in a field.
 */
package com.belvovio.merger.internal.c.a.pd;

public final class Opi
{
	/**
	 * May be null, and each getter then returns null.
	 */
	private final com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionary opi;
	private String version;
	private String fileSpecification;
	private double position[];
	
	/**
	 C-tor
	 @param xform form whose OPI dictionary is read
	*/
	public Opi(XForm xform)
	{
		if (xform == null)
		{
			throw new com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentNullException("xform");
		}
		this.opi = com.belvovio.merger.internal.c.a.pd.internal.metadata.DictionaryValues.getDictionary(xform.engineObj.getEngineDictionary(), "OPI");
	}
	
	/** 
	 Gets OPI version
	*/
	public final String getVersion()
	{
		// Only a non-null result is cached, so when the key is absent the dictionary is looked up
		// again on every call.
		if (version == null)
		{
			final com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionary opiDictionary = getOpiDictionary();
			if (opiDictionary != null && opiDictionary.containsKey("Version"))
			{
				version = opiDictionary.get("Version").toString();
			}
		}
		return version;
	}
	
	/** 
	 Gets OPI file specification
	*/
	public final String getFileSpecification()
	{
		if (fileSpecification == null)
		{
			final com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionary opiDictionary = getOpiDictionary();
			if (opiDictionary != null && opiDictionary.containsKey("F"))
			{
				fileSpecification = opiDictionary.get("F").toString();
			}
		}
		return fileSpecification;
	}

	/** 
	 Gets OPI position values
	*/
	public final double[] getPosition()
	{
		if (position == null)
		{
			final com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionary opiDictionary = getOpiDictionary();
			if (opiDictionary != null && opiDictionary.containsKey("Position"))
			{
				final com.belvovio.merger.internal.c.a.pd.internal.objects.PdfArray positionArray = opiDictionary.get("Position").toArray();
				if (positionArray != null)
				{
					// Sized to the array, so a Position of four numbers gives a length-4 array.
					// The cached array itself is returned, so changes a caller makes to it persist
					// into later calls.
					position = new double[positionArray.size()];
					for (int i = 0; i < positionArray.size(); i++)
					{
						position[i] = positionArray.get(i).toNumber().toDouble();
					}
				}
			}
		}

		return position;
	}
	
	// The OPI dictionary is keyed by its version, "1.3" taking precedence over "2.0"
	private com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionary getOpiDictionary()
	{
		if (opi != null)
		{
			String keyOpi = null;
			if (opi.containsKey("1.3"))
			{
				keyOpi = "1.3";
			}
			else if (opi.containsKey("2.0"))
			{
				keyOpi = "2.0";
			}
			// A dictionary that holds neither key leaves keyOpi null, so the getters treat the
			// form as having no OPI data.
			if (keyOpi != null)
			{
				return opi.get(keyOpi).toDictionary();
			}		
		}
		return null;
	}
}
