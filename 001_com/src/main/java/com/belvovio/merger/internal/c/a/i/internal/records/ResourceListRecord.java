/*
 * Holds an ordered list of child resource blocks and writes it as a signature, a child count and
 * then each child's content in list order. setChildren replaces the whole list, and a null array
 * leaves it empty. getSize must stay in step with what writeData emits.
 */
package com.belvovio.merger.internal.c.a.i.internal.records;

import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.c.a.i.internal.collections.ArrayAdapter;
import com.belvovio.merger.internal.drawing.internal.cache.ByteConverter;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.PropertyName;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.ResourceBlock;
import com.belvovio.merger.internal.c.a.i.system.collections.Generic.List;

/** 
 Represents the resource list block.
 
*/
public final class ResourceListRecord extends ResourceBlock
{
	/** 
 Resource block signature.
 
*/
	public static final int SIGNATURE = 0x6F626A20;
	private final List<ResourceBlock> children = new List<ResourceBlock>();

	public ResourceListRecord(PropertyName name)
	{
		super(name);
	}

	/** 
 Gets the signature for this resource block.
 
*/
	@Override
	public int getSignature()
	{
		return SIGNATURE;
	}

	/** 
 Gets or sets child blocks.
 
*/
	public ResourceBlock[] getChildren()
	{
		return children.toArray(new ResourceBlock[] {});
	}
	public void setChildren(ResourceBlock[] value)
	{
		children.clear();

		if (value != null)
		{
			children.addRange(ArrayAdapter.toEnumerable(value));
		}
	}

	/** 
 Gets the data size.
 
*/
	@Override
	public int getSize()
	{
		// The size is built from this record's key length rather than getDataSize(), plus two
		// four-byte words for the signature and the count. Each child adds its size minus its own
		// key length; for a key of length 8 and one child of size 20 with key length 6, the result
		// is 8 + 4 + 4 + 14 = 30.
		int dataSize = 0;
		dataSize += getKey().getLength();
		dataSize += 4;
		dataSize += 4; // count

		for (ResourceBlock block : children)
		{
			dataSize += block.getSize() - block.getKey().getLength();
		}

		return dataSize;
	}

	/** 
 Writes the list block.
 
 @param container The stream container.
*/
	@Override
	protected void writeData(StreamContainer container)
	{
		container.write(ByteConverter.getInt32Bytes(ResourceListRecord.SIGNATURE));
		getChildren();
		// The count written here and the blocks written by the loop below both come from
		// getChildren(), so they agree.
		container.write(ByteConverter.getInt32Bytes(getChildren().length));

		for (ResourceBlock block : getChildren())
		{
			block.writeContent(container);
		}
	}
}
