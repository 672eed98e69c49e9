/*
 * Decides whether two floats count as equal, or as less-or-equal, when they differ by less than a
 * tolerance. The two-argument forms pass a fixed tolerance of 0.0001 to the "Within" forms, which
 * do the comparison.
 */
package com.belvovio.merger.internal.c.a.pd.internal.rendering;

@com.belvovio.merger.internal.c.a.pd.internal.porting.Static
@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "T:Aspose.Web.Sandbox.Rendering.Utils.FloatComparerExtensions")
@com.belvovio.merger.internal.c.a.pd.internal.porting.ApiType
public class FloatComparer
{
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Exported
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Static
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "M:Aspose.Web.Sandbox.Rendering.Utils.FloatComparerExtensions.AlmostEquals(float,float,float)")
	public static boolean almostEquals(float value, float comparedValue)
	{
		return almostEqualsWithin(value, comparedValue, 0.0001f);
	}

	public static boolean almostEqualsWithin(float value, float comparedValue, float range)
	{
		// The test is strict, so a difference exactly equal to range gives false, and a range of
		// zero or below never matches.
		return com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper.abs(value - comparedValue) < range;
	}

	@com.belvovio.merger.internal.c.a.pd.internal.porting.Exported
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Static
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "M:Aspose.Web.Sandbox.Rendering.Utils.FloatComparerExtensions.LessOrAlmostEquals(float,float,float)")
	public static boolean lessOrAlmostEquals(float value, float comparedValue)
	{
		return lessOrAlmostEqualsWithin(value, comparedValue, 0.0001f);
	}

	public static boolean lessOrAlmostEqualsWithin(float value, float comparedValue, float range)
	{
		// With range 0.0001, comparing 1.00005 to 1.0 passes here even though it is larger.
		// Comparing 0.5 to 1.0 fails here and is then caught by the strict comparison below.
		if (com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper.abs(value - comparedValue) < range)
		{
			return true;
		}
		return value < comparedValue;
	}
}
