/*
 * Holds lighting settings: an optional three-value rotation, a direction and a light type, with -1
 * as the initial and reset value for the last two. A version number counts changes. setDirection,
 * setLightType, setRotation, reset and copyFrom each bump it, while setDirty does not. equals
 * compares the rotation element by element, plus direction and light type, and ignores the dirty
 * flag and the version.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.internal.runtime.ObjectConverter;
import com.belvovio.merger.internal.codes.ms.System.NumericHelper;

final class LightRigSettings
{
	private float[] rotationValues = null;
	private int direction = -1;
	private int lightType = -1;
	private boolean dirty = false;


	public final int getDirection()
	{
		return direction;
	}

	public final void setDirection(int value)
	{
		direction = value;
		// Setting direction or light type clears the dirty flag; only setDirty sets it to true.
		dirty = false;
		incrementVersion();
	}

	public final int getLightType()
	{
		return lightType;
	}

	public final void setLightType(int value)
	{
		lightType = value;
		dirty = false;
		incrementVersion();
	}

	/**
	 * Rotation is kept when any of rx, ry and rz is non-zero; (0, 0, 0) clears it to null. An
	 * existing array is reused when present.
	 */
	public final void setRotation(float rx, float ry, float rz)
	{
		if (!NumericHelper.isZero(rx) || !NumericHelper.isZero(ry) || !NumericHelper.isZero(rz))
		{
			if (rotationValues == null)
			{
				rotationValues = new float[3];
			}
			rotationValues[0] = rx;
			rotationValues[1] = ry;
			rotationValues[2] = rz;
		}
		else
		{
			rotationValues = null;
		}
		incrementVersion();
	}

	public final float[] getRotation()
	{
		// Returns a copy, so callers cannot alter the stored rotation; getRotationValues hands out
		// the stored array itself.
		return rotationValues != null ? (float[])rotationValues.clone() : null;
	}

	final float[] getRotationValues()
	{
		return rotationValues;
	}

	final void reset()
	{
		rotationValues = null;
		direction = -1;
		lightType = -1;
		incrementVersion();
	}

	final void copyFrom(ILightRig rig)
	{
		rotationValues = rig.getRotation();
		direction = rig.getDirection();
		lightType = rig.getLightType();
		incrementVersion();
	}

	final boolean isDirty()
	{
		return dirty;
	}

	final void setDirty(boolean value)
	{
		dirty = value;
	}

	/**
	 * Increases by one on each change and is never reset.
	 */
	private long version;

	final long getVersion()
	{
		return version;
	}

	private void incrementVersion()
	{
		version += 1;
	}

	@Override
	public boolean equals(Object obj)
	{

		// When castAs yields null, the result is false.
		LightRig lightRig = ObjectConverter.castAs(obj, LightRig.class);
		if (lightRig == null)
		{
			return false;
		}

		float[] otherRotation = lightRig.getRotationValues();
		// Both null counts as equal rotation; exactly one null makes the objects unequal.
		if (rotationValues == null && otherRotation != null || rotationValues != null && otherRotation == null)
		{
			return false;
		}
		else if (rotationValues != null && otherRotation != null)
		{
			if (rotationValues.length != otherRotation.length)
			{
				return false;
			}

			for (int i = 0; i < rotationValues.length; i++)
			{
				if (rotationValues[i] != otherRotation[i])
				{
					return false;
				}
			}
		}

		return (direction == lightRig.getDirection()) && (lightType == lightRig.getLightType());
	}

	@Override
	public int hashCode()
	{
		// A constant hash gives equal objects the same hash whatever fields equals compares.
		return 23456;
	}

}
