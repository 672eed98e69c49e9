/*
 * Holds the bytes of an embedded object, set once in the constructor.
 */
package com.belvovio.merger.core.internaldomain;

/**
 An object embedded in a document (e.g. the OLE object importDocument adds): its data.
 */
public class EmbeddedObject
{
	private final byte[] objectData;

	public EmbeddedObject(byte[] objectData)
	{
		// The array is stored as given, not copied, so later changes by the caller show through
		// getObjectData.
		this.objectData = objectData;
	}

	/** The data of the object as the document holds it. */
	public final byte[] getObjectData()
	{
		return this.objectData;
	}
}
