/*
 * Holds four integer margins by forwarding each accessor to a PrinterMarginsData delegate. It adds
 * equality by delegate, a hash built from the four margins, a deepClone that wraps the delegate's
 * copy, and static equality helpers.
 */
package com.belvovio.merger.internal.c.a.pd.printing;

import com.belvovio.merger.internal.c.a.pd.internal.printing.PrinterMarginsData;

public class PrinterMargins {
    PrinterMarginsData delegate;

    public PrinterMargins() {
        delegate = new PrinterMarginsData();
    }

    public PrinterMargins(int left, int right, int top, int bottom) {
        delegate = new PrinterMarginsData(left, right, top, bottom);
    }

    PrinterMargins(PrinterMarginsData delegate) {
        this.delegate = delegate;
    }

    PrinterMarginsData getDelegate() {
        return delegate;
    }

    /**
     * Wraps the delegate's deepClone result in a new PrinterMargins through the package-private
     * constructor.
     */
    public PrinterMargins deepClone() {
        return new PrinterMargins((PrinterMarginsData) delegate.deepClone());
    }

    @Override
    public boolean equals(Object obj) {
        // Unwraps another PrinterMargins to its delegate so the comparison runs delegate to
        // delegate; any other object is passed to the delegate's equals unchanged.
        if (obj instanceof PrinterMargins) {
            obj = ((PrinterMargins) obj).getDelegate();
        }
        return delegate.equals(obj);
    }

    @Override
    public int hashCode() {
        // Combines left, right, top and bottom with multiplier 31. For example, margins 1, 2, 3, 4
        // give ((1*31+2)*31+3)*31+4 = 31810, and int overflow simply wraps.
        return ((getLeft() * 31 + getRight()) * 31 + getTop()) * 31 + getBottom();
    }

    public int getBottom() {
        return delegate.getBottom();
    }

    public void setBottom(int value) {
        delegate.setBottom(value);
    }

    public int getLeft() {
        return delegate.getLeft();
    }

    public void setLeft(int value) {
        delegate.setLeft(value);
    }

    public int getRight() {
        return delegate.getRight();
    }

    public void setRight(int value) {
        delegate.setRight(value);
    }

    public int getTop() {
        return delegate.getTop();
    }

    public void setTop(int value) {
        delegate.setTop(value);
    }

    /**
     * Calls getDelegate on both arguments without a null check, so a null argument throws
     * NullPointerException; the same holds for op_Inequality.
     */
    public static boolean op_Equality(PrinterMargins m1, PrinterMargins m2) {
        return PrinterMarginsData.areEqual(m1.getDelegate(), m2.getDelegate());
    }

    public static boolean op_Inequality(PrinterMargins m1, PrinterMargins m2) {
        return PrinterMarginsData.areNotEqual(m1.getDelegate(), m2.getDelegate());
    }
}
