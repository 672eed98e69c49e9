package com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadobjects;

import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadparameters.CadDoubleParameter;

// 3D point type that is stored as three double parameters
// (X and Y from the 2D point, plus Z).
public class Cad3DPoint extends Cad2DPoint
{
	// <summary>
	// Z parameter
	// </summary>
	private CadDoubleParameter zParameter;

	private double offsetZ;

	/**
	 * Leaves zParameter null, so writeFields throws once it reaches the Z registration.
	 */
	public Cad3DPoint()
	{
	}

	// <summary>
	// Initializes a new instance of the <see cref="Cad3DPoint"/> class.
	// </summary>
	// <param name="xParamType">Type of the x parameter.</param>
	// <param name="yParamType">Type of the y parameter.</param>
	// <param name="zParamType">Type of the z parameter.</param>
	public Cad3DPoint(int xParamType, int yParamType, int zParamType)
	{
		// X and Y are built by the base constructor; only Z belongs to this class.
		super(xParamType, yParamType);
		zParameter = new CadDoubleParameter(zParamType);
		offsetZ = 0.0;
	}

	// <summary>
	// Writes the fields into the list of parameters of the specific CAD entity.
	// </summary>
	// <param name="parameterClassName">Name of the parameter class.</param>
	// <param name="cadBase">The entity to write data to.</param>
	@Override
	public void writeFields(String parameterClassName, CadBase cadBase)
	{
		// X and Y must be added by the base first, then Z, all under the one subclass name given.
		super.writeFields(parameterClassName, cadBase);
		cadBase.addParameter(parameterClassName, zParameter);
		offsetZ = 0.0;
	}
}
