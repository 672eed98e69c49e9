/*
 * Builds the list of quote-mark pairs from a computed style's Quotes value and keeps it as an
 * array that can be cloned, compared and hashed as a value. The public constructor walks the value
 * list two items at a time, turning each pair of string values into a QuotePair, and stores the
 * result. copy and deepClone give a new object with its own array, while isEqualTo, equalsObject
 * and toHashCode all work over the pairs in array order.
 */
package com.belvovio.merger.internal.c.a.pd.internal.rendering.style;

import com.belvovio.merger.internal.c.a.pd.internal.core.ValueObject;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSPrimitiveValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValueList;
import com.belvovio.merger.internal.c.a.pd.internal.interop.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.linq.Enumerable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.ElementEnumerator;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions2;
import com.belvovio.merger.internal.c.a.pd.internal.support.ImplementsMember;
import com.belvovio.merger.internal.c.a.pd.internal.support.PortedClass;
import com.belvovio.merger.internal.c.a.pd.internal.support.PrivateMember;
import com.belvovio.merger.internal.c.a.pd.internal.support.PropertyAccessor;
import com.belvovio.merger.internal.c.a.pd.internal.support.PublicMember;
import com.belvovio.merger.internal.c.a.pd.internal.support.SequenceHash;
import com.belvovio.merger.internal.c.a.pd.internal.support.SourceMember;

@SourceMember(id = "T:Aspose.Web.Sandbox.Rendering.Style.QuotesData")
@PortedClass
public class QuotesData extends ValueObject {

    /**
     * Pairs kept in the order the style listed them; the public constructor leaves a zero-length
     * array when the style gives no list.
     */
    @PrivateMember
    @SourceMember(id = "F:Aspose.Web.Sandbox.Rendering.Style.QuotesData.m_quotePairs")
    private QuotePair[] quotePairs;

    @PropertyAccessor
    @PublicMember
    @SourceMember(id = "P:Aspose.Web.Sandbox.Rendering.Style.QuotesData.QuotePairs")
    public final QuotePair[] getQuotePairs() {
        // Returns the internal array itself, so changing its elements changes this object and what
        // isEqualTo and toHashCode see.
        return this.quotePairs;
    }

    @PropertyAccessor
    @PublicMember
    @SourceMember(id = "P:Aspose.Web.Sandbox.Rendering.Style.QuotesData.QuotePairs")
    public final void setQuotePairs(QuotePair[] value) {
        // Keeps the caller's array reference as it is, so later changes the caller makes to that
        // array show through this object.
        this.quotePairs = value;
    }

    @SourceMember(id = "M:Aspose.Web.Sandbox.Rendering.Style.QuotesData.#ctor()")
    @PrivateMember
    private QuotesData() {
    }

    @PublicMember
    @SourceMember(id = "M:Aspose.Web.Sandbox.Rendering.Style.QuotesData.#ctor(CSSStyleDeclaration)")
    public QuotesData(CSSStyleDeclaration style) {
        List2<QuotePair> quotePairList = new List2<QuotePair>();
        // Only a value that comes back as a CSSValueList is read; when list is null the loop is
        // skipped and the object ends up with an empty array.
        CSSValueList list = TypeCast.as(style.getValue(CssPropertyType.Quotes), CSSValueList.class);
        if (list != null) {
            // values come as consecutive open/close pairs
            for (ElementEnumerator quotePairEnumerator = list.iterator(); quotePairEnumerator.hasNext(); ) {
                // Each pass takes two items, the first as the opening string and the next as the
                // closing one, so a list of four strings yields two pairs in order.
                String left = ((CSSPrimitiveValue) quotePairEnumerator.next()).getStringValue();

                quotePairEnumerator.hasNext();
                String right = ((CSSPrimitiveValue) quotePairEnumerator.next()).getStringValue();

                quotePairList.addItem(new QuotePair(left, right));
            }
        }

        // Built once at the end from the collected list, giving a zero-length array rather than
        // null when nothing was read.
        this.quotePairs = quotePairList.toArray(new QuotePair[0]);
    }

    @ImplementsMember
    @PublicMember
    @SourceMember(id = "M:Aspose.Web.Sandbox.Rendering.Style.QuotesData.Clone()")
    public QuotesData copy() {
        QuotesData result = new QuotesData();

        // The clone gets its own array from Enumerable.toArray, so replacing the array on one
        // object through setQuotePairs does not change the other.
        result.quotePairs = Enumerable.toArray(QuotePair.class, ArrayUtil.toEnumerable(this.quotePairs));

        return result;
    }

    @ImplementsMember
    @PublicMember
    @SourceMember(id = "M:Aspose.Web.Sandbox.Rendering.Style.QuotesData.Equals(QuotesData)")
    public boolean isEqualTo(QuotesData obj) {
        // An object is equal to itself before any element is compared, and a null argument is
        // unequal.
        if (ObjectExtensions2.referenceEquals(this, obj)) {
            return true;
        }
        if (ObjectExtensions2.referenceEquals(null, obj)) {
            return false;
        }
        // Pairs are compared position by position, so the same pairs in a different order or a
        // different count give false.
        return Enumerable.sequenceEqual(ArrayUtil.toEnumerable(this.quotePairs),
                ArrayUtil.toEnumerable(obj.quotePairs));
    }

    @ImplementsMember
    @PublicMember
    @SourceMember(id = "M:Aspose.Web.Sandbox.Rendering.Style.QuotesData.ToHashCode()")
    @Override
    public int toHashCode() {
        // Hashes the same ordered sequence that isEqualTo compares, so reordering the pairs
        // changes the result.
        return SequenceHash.compute(ArrayUtil.toEnumerable(this.quotePairs));
    }

    @ImplementsMember
    @PublicMember
    @SourceMember(id = "M:Aspose.Web.Sandbox.Rendering.Style.QuotesData.Equals(QuotesData)")
    @Override
    public boolean equalsObject(Object obj) {
        // A null argument reaches isEqualTo and gives false; an object of another class makes the
        // cast throw ClassCastException.
        return isEqualTo((QuotesData) obj);
    }

    @ImplementsMember
    @PublicMember
    @SourceMember(id = "M:Aspose.Web.Sandbox.Rendering.Style.QuotesData.Clone()")
    @Override
    public Object deepClone() {
        // Delegates to copy so both clone paths build the copy the same way.
        return copy();
    }
}
