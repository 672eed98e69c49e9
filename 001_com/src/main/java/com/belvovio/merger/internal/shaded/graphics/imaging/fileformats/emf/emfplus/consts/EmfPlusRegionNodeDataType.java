/*
 * Holds the integer codes of region node data types as int constants and registers the same name
 * and value pairs, typed as Integer, with the shared Enum registry. The registered list and the
 * public fields repeat each other, so any change must be made in both.
 */
package com.belvovio.merger.internal.shaded.graphics.imaging.fileformats.emf.emfplus.consts;

import com.belvovio.merger.internal.shaded.graphics.imaging.system.Enum;

public final class EmfPlusRegionNodeDataType extends Enum
{
	static { Enum.register(new com.belvovio.merger.internal.shaded.graphics.imaging.system.Enum.SimpleEnum(EmfPlusRegionNodeDataType.class, Integer.class)
	{
		{
			addConstant("RegionNodeDataTypeAnd", 1L);
			addConstant("RegionNodeDataTypeOr", 2L);
			addConstant("RegionNodeDataTypeXor", 3L);
			addConstant("RegionNodeDataTypeExclude", 4L);
			addConstant("RegionNodeDataTypeComplement", 5L);
			// From here the codes run consecutively from 268435456, far above the block 1 to 5
			// used before.
			addConstant("RegionNodeDataTypeRect", 268435456L);
			addConstant("RegionNodeDataTypePath", 268435457L);
			addConstant("RegionNodeDataTypeEmpty", 268435458L);
			addConstant("RegionNodeDataTypeInfinite", 268435459L);
		}
	});}

	public static final int RegionNodeDataTypeAnd = 1;
	public static final int RegionNodeDataTypeOr = 2;
	public static final int RegionNodeDataTypeXor = 3;
	public static final int RegionNodeDataTypeExclude = 4;
	public static final int RegionNodeDataTypeComplement = 5;
	public static final int RegionNodeDataTypeRect = 268435456;
	public static final int RegionNodeDataTypePath = 268435457;
	public static final int RegionNodeDataTypeEmpty = 268435458;
	public static final int RegionNodeDataTypeInfinite = 268435459;

	private EmfPlusRegionNodeDataType()
	{
	}
}
