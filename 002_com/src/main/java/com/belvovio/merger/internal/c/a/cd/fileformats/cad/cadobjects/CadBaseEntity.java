/*
 * Base for drawable entities that builds the common entity properties, each as a typed parameter
 * with its own code, on top of the owner parameters. All of them except proxyData are registered
 * under one entity subclass name, so they are looked up by that name and their code. Layer gets
 * "0", and line type and material get CadCommon.getByLayer(). Colour index, line type scale,
 * invisibility and paper space get initial values built from 256, 1.0, 0 and 0. The rest get no
 * initial value.
 */
package com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadobjects;

import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadconsts.CadCommon;
import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadconsts.CadEntityTypeName;
import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadparameters.CadBinaryParameter;
import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadparameters.CadDoubleParameter;
import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadparameters.CadIntParameter;
import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadparameters.CadShortParameter;
import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadparameters.CadStringParameter;
import com.belvovio.merger.internal.c.a.cd.internal.eL.d;
import com.belvovio.merger.internal.c.a.cd.system.EnumExtensions;
import com.belvovio.merger.internal.c.a.cd.system.collections.Generic.List;

public abstract class CadBaseEntity extends CadBaseOwned
{
	private List<CadBaseEntity> subEntities;

	private int entityType;

	private CadShortParameter paperSpace = new CadShortParameter(67, 1, d.b(0));

	private CadStringParameter layerName;

	private CadStringParameter lineTypeName;

	private CadStringParameter materialName;

	private CadShortParameter colorIndex;

	private CadShortParameter lineWeight;

	private CadDoubleParameter lineTypeScale;

	private CadShortParameter invisible;

	private CadIntParameter transparency;

	private CadIntParameter entitySize;

	private CadStringParameter plotStyleHandle;

	private CadShortParameter shadowMode;

	private CadIntParameter entityTypeCode;

	private CadBinaryParameter proxyData;

	private CadStringParameter visualStyleHandle;

	// Layout or blocks name
	private CadStringParameter layoutName;

	// True color
	private CadIntParameter trueColor;

	// Color name
	private CadStringParameter colorName;

	public CadBaseEntity()
	{
		layerName = new CadStringParameter(8, 0, "0");
		lineTypeName = new CadStringParameter(6, 1, CadCommon.getByLayer());
		materialName = new CadStringParameter(347, 1, CadCommon.getByLayer());
		colorIndex = new CadShortParameter(62, 1, d.b(256));
		lineWeight = new CadShortParameter(370);
		lineTypeScale = new CadDoubleParameter(48, 1, d.h(1.0));
		invisible = new CadShortParameter(60, 1, d.b(0));
		transparency = new CadIntParameter(92, 1);
		proxyData = new CadBinaryParameter(310, 1);
		// setData marks proxyData as set even though the array is empty; the other parameters here
		// leave their set flag false after construction.
		proxyData.setData(new byte[0]);
		layoutName = new CadStringParameter(410, 1);
		trueColor = new CadIntParameter(420, 1);
		colorName = new CadStringParameter(430, 1);
		entitySize = new CadIntParameter(440, 1);
		plotStyleHandle = new CadStringParameter(390, 1);
		shadowMode = new CadShortParameter(284, 1);
		entityTypeCode = new CadIntParameter(160, 1);
		visualStyleHandle = new CadStringParameter(348, 1);
		// Seventeen parameters go into this one group with distinct codes (348, 160, 67, 8, 6,
		// 347, 62, 370, 48, 60, 92, 410, 420, 430, 440, 390, 284), so none shares a key with
		// another inside the group.
		addParameter("AcDbEntity", visualStyleHandle);
		addParameter("AcDbEntity", entityTypeCode);
		addParameter("AcDbEntity", paperSpace);
		addParameter("AcDbEntity", layerName);
		addParameter("AcDbEntity", lineTypeName);
		addParameter("AcDbEntity", materialName);
		addParameter("AcDbEntity", colorIndex);
		addParameter("AcDbEntity", lineWeight);
		addParameter("AcDbEntity", lineTypeScale);
		addParameter("AcDbEntity", invisible);
		addParameter("AcDbEntity", transparency);
		addParameter("AcDbEntity", layoutName);
		addParameter("AcDbEntity", trueColor);
		addParameter("AcDbEntity", colorName);
		addParameter("AcDbEntity", entitySize);
		addParameter("AcDbEntity", plotStyleHandle);
		addParameter("AcDbEntity", shadowMode);

		subEntities = new List<CadBaseEntity>();
		// Runs last, so the name parameter registered by CadBase holds the type name for 0 until
		// setEntityType is called again.
		setEntityType(0);
	}

	/**
	 * Keeps the integer type and the name parameter in step: the name becomes the
	 * CadEntityTypeName constant name for entityType, produced by EnumExtensions. Because it goes
	 * through setValue, the name parameter is also marked set.
	 */
	protected void setEntityType(int entityType)
	{
		this.nameParameter.setValue(EnumExtensions.toString(CadEntityTypeName.class, entityType));
		this.entityType = entityType;
	}
}
