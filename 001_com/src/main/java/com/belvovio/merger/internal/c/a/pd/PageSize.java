package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;

/**
 * Class that encapsulates information about size of PDF pages.
 */
public final class PageSize {
    private float width;
    private float height;

    private static final PageSize a0 = new PageSize(2384, 3370);
    private static final PageSize a1 = new PageSize(1684, 2384);
    private static final PageSize a2 = new PageSize(1190, 1684);
    private static final PageSize a3 = new PageSize(842, 1190);
    private static final PageSize a4 = new PageSize(595, 842);
    private static final PageSize a5 = new PageSize(421, 595);
    private static final PageSize a6 = new PageSize(297, 421);

    private static final PageSize b5 = new PageSize(501, 709);

    private static final PageSize pageLetter = new PageSize(612, 792);
    private static final PageSize pageLegal = new PageSize(612, 1008);
    /**
     * Same dimensions as p11x17, but the constructor makes this one landscape because width >
     * height.
     */
    private static final PageSize pageLedger = new PageSize(1224, 792);
    private static final PageSize p11x17 = new PageSize(792, 1224);

    private boolean landscape = false;
    public static final float LEAVE_INTACT = -1;

    /**
     * Returns page width.
     */
    public float getWidth() {
        // Width and height are taken from the orientation flag, not from the order they were set
        // in: for 595 x 842, width is 595 in portrait and 842 in landscape.
        return landscape ? MathHelper.max(width, height) : MathHelper.min(width, height);
    }

    /**
     * Sets page width.
     */
    public void setWidth(float w) {
        // Setting a width larger than the height does not change landscape; only the constructor
        // derives that flag.
        width = w;
    }

    /**
     * Return page height.
     */
    public float getHeight() {
        return !landscape ? MathHelper.max(width, height) : MathHelper.min(width, height);
    }

    /**
     * Sets page height.
     */
    public void setHeight(float h) {
        height = h;
    }

    public boolean isLandscape() {
        return landscape;
    }

    public void setLandscape(boolean value) {
        landscape = value;
    }

    /**
     * Returns A0 page size.
     */
    public static PageSize getA0() {
        return a0;
    }

    /**
     * Returns A1 page size.
     */
    public static PageSize getA1() {
        return a1;
    }

    /**
     * Returns A2 page size.
     */
    public static PageSize getA2() {
        return a2;
    }

    /**
     * Returns A3 page size.
     */
    public static PageSize getA3() {
        return a3;
    }

    /**
     * Returns A4 page size.
     */
    public static PageSize getA4() {
        return a4;
    }

    /**
     * Returns A5 page size.
     */
    public static PageSize getA5() {
        return a5;
    }

    /**
     * Returns A6 page size.
     */
    public static PageSize getA6() {
        return a6;
    }

    /**
     * Returns B5 page size.
     */
    public static PageSize getB5() {
        return b5;
    }

    /**
     * Returns Letter page size.
     */
    public static PageSize getPageLetter() {
        return pageLetter;
    }

    /**
     * Returns Legal page size.
     */
    public static PageSize getPageLegal() {
        return pageLegal;
    }

    /**
     * Returns Ledger page size.
     */
    public static PageSize getPageLedger() {
        return pageLedger;
    }

    /**
     * Returns P11x17 page size.
     */
    public static PageSize getP11x17() {
        return p11x17;
    }

    /**
     * Constructor.
     *
     * @param width  Page width.
     * @param height Page height.
     */
    public PageSize(float width, float height) {
        this.width = width;
        this.height = height;
        // Equal sides count as portrait.
        this.landscape = (width > height) ? true : false;
    }


}
