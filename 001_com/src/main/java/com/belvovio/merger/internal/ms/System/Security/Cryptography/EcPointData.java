/*
 * Carries an elliptic-curve point as two byte arrays for its affine X and Y coordinates, and
 * converts it to and from the JCA ECPoint through BigIntegerHelper.
 */
package com.belvovio.merger.internal.ms.System.Security.Cryptography;

import com.belvovio.merger.internal.c.a.pd.internal.crypto.BigIntegerHelper;

import java.security.spec.ECPoint;

public class EcPointData
{
    public byte[] affineX;
    public byte[] affineY;

    public EcPointData()
    {
    }

    private EcPointData(byte[] x, byte[] y)
    {
        affineX = x;
        affineY = y;
    }

    public EcPointData copy()
    {
        EcPointData p = new EcPointData();
        // The coordinate arrays are shared with the original, not duplicated.
        p.affineX = this.affineX;
        p.affineY = this.affineY;
        return p;
    }

    public static EcPointData fromPoint(ECPoint point)
    {
        return new EcPointData(BigIntegerHelper.toBytes(point.getAffineX()),
                BigIntegerHelper.toBytes(point.getAffineY()));
    }

    public ECPoint toPoint()
    {
        // A point with either coordinate missing is treated as the point at infinity.
        if (affineX == null || affineY == null)
        {
            return ECPoint.POINT_INFINITY;
        }

        return new ECPoint(BigIntegerHelper.toBigInteger(affineX), BigIntegerHelper.toBigInteger(affineY));
    }
}
