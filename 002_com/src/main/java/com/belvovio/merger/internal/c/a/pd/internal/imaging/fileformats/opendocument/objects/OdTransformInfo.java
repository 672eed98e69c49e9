package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.opendocument.objects;

/**
 * Representing the Transform Info object
 */
public class OdTransformInfo {

    /**
     * All values start at 0, so a new instance describes no rotation, translation or skew.
     */
    private float rotateAngle;
    private float translateX;
    private float translateY;
    private float skewX;
    private float skewY;

    /**
     * Represents the rotation angle
     */
    public float getRotateAngle() {
        return rotateAngle;
    }

    public void setRotateAngle(float value) {
        this.rotateAngle = value;
    }

    /**
     * Represents the translate object on X dimension
     */
    public float getTranslateX() {
        return translateX;
    }

    public void setTranslateX(float value) {
        this.translateX = value;
    }

    /**
     * Represents the translate object on Y dimension
     */
    public float getTranslateY() {
        return translateY;
    }

    public void setTranslateY(float value) {
        this.translateY = value;
    }

    /**
     * Represents the shifting the axis location on X dimension
     */
    public float getSkewX() {
        return skewX;
    }

    public void setSkewX(float value) {
        this.skewX = value;
    }

    /**
     * Represents the shifting the axis location on Y dimension
     */
    public float getSkewY() {
        return skewY;
    }

    public void setSkewY(float value) {
        this.skewY = value;
    }

    /**
     * Returns a new instance, so later changes to either object do not affect the other.
     */
    public OdTransformInfo copy() {
        OdTransformInfo result = new OdTransformInfo();
        result.rotateAngle = this.rotateAngle;
        result.translateX = this.translateX;
        result.translateY = this.translateY;
        result.skewX = this.skewX;
        result.skewY = this.skewY;
        return result;
    }
}
