/*
 * Builds a fixed ShapeGeometry2 from constant tables: no GeometryAdjustment entries, eight named
 * GeometryParameter entries, four ConnectionList entries, four GeometryTextPath entries and two
 * BoundsRectangle values. null is passed as the fourth constructor argument. Each call builds new
 * arrays and a new geometry object.
 */
package com.belvovio.merger.internal.codes;

class ShadowPresetData
{
	public static ShapeGeometry2 buildPresetData()
	{
		// An empty array rather than null, so the geometry has zero adjustments.
		GeometryAdjustment[] gas =
		{
		};
		// Only the last three entries pass true as their final argument.
		GeometryParameter[] gps =
		{
			new GeometryParameter("dx2", (byte)0x00, -27273042329604L, 3L, 8L, false),
			new GeometryParameter("g9", (byte)0x01, -27273042329607L, 0L, -27273042329612L, false),
			new GeometryParameter("g10", (byte)0x01, -27273042329607L, -27273042329612L, 0L, false),
			new GeometryParameter("g11", (byte)0x01, -27273042329606L, 0L, -27273042329612L, false),
			new GeometryParameter("g12", (byte)0x01, -27273042329606L, -27273042329612L, 0L, false),
			new GeometryParameter("cd4", (byte)0x00, -27273042329601L, 1L, 4L, true),
			new GeometryParameter("cd2", (byte)0x00, -27273042329601L, 1L, 2L, true),
			new GeometryParameter("3cd4", (byte)0x00, -27273042329601L, 3L, 4L, true)
		};
		ConnectionList[] cls =
		{
			new ConnectionList(-27273042329610L, -27273042329607L, 0L),
			new ConnectionList(-27273042329606L, -27273042329611L, -27273042329617L),
			new ConnectionList(-27273042329608L, -27273042329607L, -27273042329618L),
			new ConnectionList(-27273042329606L, -27273042329609L, -27273042329619L)
		};
		// In each entry, the long array holds two values for every nonzero byte in the byte array.
		// The first entry has seven nonzero bytes and fourteen longs, the second and third have
		// three and six, and the fourth has four and eight.
		GeometryTextPath[] gtps =
		{
			new GeometryTextPath(new byte[]{0x01, 0x02, 0x02, 0x02, 0x00, 0x01, 0x02, 0x02, 0x00}, new long[]{-27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L, -27273042329608L, -27273042329611L, -27273042329615L, -27273042329607L, -27273042329616L, -27273042329613L, -27273042329616L, -27273042329614L}, 0L, 0L, (byte)0x01, false, false),
			new GeometryTextPath(new byte[]{0x01, 0x02, 0x02, 0x00}, new long[]{-27273042329615L, -27273042329607L, -27273042329616L, -27273042329613L, -27273042329616L, -27273042329614L}, 0L, 0L, (byte)0x04, false, false),
			new GeometryTextPath(new byte[]{0x01, 0x02, 0x02, 0x00}, new long[]{-27273042329615L, -27273042329607L, -27273042329616L, -27273042329613L, -27273042329616L, -27273042329614L}, 0L, 0L, (byte)0x00, true, false),
			new GeometryTextPath(new byte[]{0x01, 0x02, 0x02, 0x02, 0x00}, new long[]{-27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L, -27273042329608L, -27273042329611L}, 0L, 0L, (byte)0x00, true, true)
		};
		BoundsRectangle bds =
			new BoundsRectangle(-27273042329608L, -27273042329609L);
		BoundsRectangle rds =
			new BoundsRectangle(-27273042329610L, -27273042329611L);

		ShapeGeometry2 geometry = new ShapeGeometry2(gas, gps, cls, null, gtps, bds, rds);
		return geometry;
	}
}
