package com.belvovio.merger.internal.c.a.e;

import com.belvovio.merger.internal.c.a.e.system.collections.generic.Dictionary;

/**
  Dictionary used for collecting object identifier values used by the specified software.
 
 
*/
public class ObjectIdentifier
{/**
	 Identifiers entries.
	 
	*/
	private final Dictionary<String, String> entries = new Dictionary<String, String>();

	/**
	 Synchronization object.
	 
	*/
	private final Object lock = new Object();
}
