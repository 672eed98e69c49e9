package com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadobjects;

import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadparameters.CadDoubleParameter;

// 2D point type that is stored as a pair of double parameters
// (one for X and one for Y).
public class Cad2DPoint
{
	// <summary>
	// X parameter
	// </summary>
	private CadDoubleParameter xParameter;

	// <summary>
	// Y parameter
	// </summary>
	private CadDoubleParameter yParameter;

	private double offsetX;

	private double offsetY;

	/**
	 * After this constructor both coordinate parameters are null, so writeFields fails at
	 * addParameter. Use the two-argument constructor before writing.
	 */
	public Cad2DPoint()
	{
	}

	// <summary>
	// Initializes a new instance of the <see cref="Cad2DPoint"/> class.
	// </summary>
	// <param name="xParamType">Type of the x parameter.</param>
	// <param name="yParamType">Type of the y parameter.</param>
	public Cad2DPoint(int xParamType, int yParamType)
	{
		// Each coordinate is a separate parameter, and its type code becomes its key inside the
		// entity's per-subclass map.
		xParameter = new CadDoubleParameter(xParamType);
		yParameter = new CadDoubleParameter(yParamType);
	}

	// <summary>
	// Writes the fields into the list of parameters of the specific CAD entity.
	// </summary>
	// <param name="parameterClassName">Name of the parameter class.</param>
	// <param name="cadBase">The entity to write data to.</param>
	public void writeFields(String parameterClassName, CadBase cadBase)
	{
		// X is registered before Y, both under the same subclass name.
		cadBase.addParameter(parameterClassName, xParameter);
		cadBase.addParameter(parameterClassName, yParameter);
		offsetX = 0.0;
		offsetY = 0.0;
	}
}
