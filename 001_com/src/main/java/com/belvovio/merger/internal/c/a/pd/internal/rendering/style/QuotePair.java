/*
 * Holds an immutable pair of opening and closing quote strings, set once by the constructor and
 * read through two getters. Equality compares both strings with StringHelper.equals, and the hash
 * combines the hashes of the same two strings, so both methods look at exactly the same state.
 */
package com.belvovio.merger.internal.c.a.pd.internal.rendering.style;

import com.belvovio.merger.internal.c.a.pd.internal.util.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

@DocReference(value = "T:Aspose.Web.Sandbox.Rendering.Style.QuotePair")
@ApiType
public class QuotePair {
	@Internal2
	@Constant
	@DocReference(value = "F:Aspose.Web.Sandbox.Rendering.Style.QuotePair.closeQuote")
	private final String closeQuote;
	@Internal2
	@Constant
	@DocReference(value = "F:Aspose.Web.Sandbox.Rendering.Style.QuotePair.openQuote")
	private final String openQuote;

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Style.QuotePair.CloseQuote")
	public final String getCloseQuote() {
		return closeQuote;
	}

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Style.QuotePair.OpenQuote")
	public final String getOpenQuote() {
		return openQuote;
	}

	@Exported
	@DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Style.QuotePair.#ctor(string,string)")
	public QuotePair(String openQuote, String closeQuote) {
		this.openQuote = openQuote;
		this.closeQuote = closeQuote;
	}

	@Override
	@ApiOverride
	@Exported
	@DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Style.QuotePair.Equals(object)")
	public boolean equals(Object obj) {
		// A reference match returns true at once, before any cast or string comparison.
		if (ObjectExtensions2.referenceEquals(this, obj))
			return true;
		// The result is tested for null just below, which also covers a null obj, so a failed cast
		// or a null argument makes equals return false.
		QuotePair pair = TypeCast.tryCast(obj, QuotePair.class);
		if (ObjectExtensions2.referenceEquals(null, pair))
			return false;
		// Both quotes must match; the open quote is compared first and && skips the close quote
		// when it already differs.
		return StringHelper.equals(this.openQuote, pair.openQuote)
				&& StringHelper.equals(this.closeQuote, pair.closeQuote);
	}

	@Override
	@ApiOverride
	@Exported
	@DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Style.QuotePair.GetHashCode()")
	public int hashCode() {
		// Java applies * before ^, so 17*23 = 391 is XORed with the open-quote hash, multiplied by
		// 23, then XORed with the close-quote hash; with both quotes null the result is 391*23 =
		// 8993, and int overflow wraps silently.
		return (17 * 23 ^ (this.openQuote != null ? this.openQuote.hashCode() : 0)) * 23
				^ (this.closeQuote != null ? this.closeQuote.hashCode() : 0);
	}
}
