/*
 * Builds a fixed table from long keys to a4 objects when the class is first initialized, and
 * offers one static lookup over it. The static block registers 119 entries taken from several
 * packages. Most entries are created with no arguments. The eight lb-package entries all share one
 * i7 object, and the wv-package entries all share one n1 object. Callers pass a key to rg(long)
 * and get back the stored instance or null. Each lookup hands out the object made at
 * initialization, so all callers asking for the same key receive the same instance.
 */
package com.belvovio.merger.internal.c.a.s.internal.dq;

import com.belvovio.merger.internal.codes.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.s.internal.lb.i7;
import com.belvovio.merger.internal.c.a.s.internal.lb.ih;
import com.belvovio.merger.internal.c.a.s.internal.wv.ay;
import com.belvovio.merger.internal.c.a.s.internal.wv.er;
import com.belvovio.merger.internal.c.a.s.internal.wv.eu;
import com.belvovio.merger.internal.c.a.s.internal.wv.fx;
import com.belvovio.merger.internal.c.a.s.internal.wv.gx;
import com.belvovio.merger.internal.c.a.s.internal.wv.h6;
import com.belvovio.merger.internal.c.a.s.internal.wv.i6;
import com.belvovio.merger.internal.c.a.s.internal.wv.is;
import com.belvovio.merger.internal.c.a.s.internal.wv.jm;
import com.belvovio.merger.internal.c.a.s.internal.wv.jy;
import com.belvovio.merger.internal.c.a.s.internal.wv.kl;
import com.belvovio.merger.internal.c.a.s.internal.wv.lz;
import com.belvovio.merger.internal.c.a.s.internal.wv.m9;
import com.belvovio.merger.internal.c.a.s.internal.wv.mi;
import com.belvovio.merger.internal.c.a.s.internal.wv.n1;
import com.belvovio.merger.internal.c.a.s.internal.wv.n9;
import com.belvovio.merger.internal.c.a.s.internal.wv.nb;
import com.belvovio.merger.internal.c.a.s.internal.wv.nq;
import com.belvovio.merger.internal.c.a.s.internal.wv.nu;
import com.belvovio.merger.internal.c.a.s.internal.wv.nw;
import com.belvovio.merger.internal.c.a.s.internal.wv.qk;
import com.belvovio.merger.internal.c.a.s.internal.wv.qx;
import com.belvovio.merger.internal.c.a.s.internal.wv.qz;
import com.belvovio.merger.internal.c.a.s.internal.wv.rb;
import com.belvovio.merger.internal.c.a.s.internal.wv.rn;
import com.belvovio.merger.internal.c.a.s.internal.wv.su;
import com.belvovio.merger.internal.c.a.s.internal.wv.vn;
import com.belvovio.merger.internal.c.a.s.internal.wv.we;
import com.belvovio.merger.internal.c.a.s.internal.wv.xb;
import com.belvovio.merger.internal.c.a.s.internal.wv.yu;
import com.belvovio.merger.internal.c.a.s.internal.wv.z2;
import com.belvovio.merger.internal.c.a.s.internal.wv.zv;

public class vr {
	// Handlers keyed by record type.
	private static final Dictionary<Long, a4> rg;

	static {
		// The table must exist before any addItem call below, since each call reaches it through
		// vr.rg.
		rg = new Dictionary<Long, a4>();
		// This single n1 object is passed to every wv-package entry, from key 41 to key 64 in
		// listing order. All of them therefore hold the same instance and not one each, and
		// whatever they store in it is shared among them.
		n1 commonContext = new n1();
		// Likewise, this one i7 object is shared by the eight lb-package entries at the head of
		// the list, from key 114 to key 116 in listing order.
		i7 recordContext = new i7();
		// The keys are unique across the whole block and are not listed in numeric order. Of 1 to
		// 122, only 69, 107 and 117 are missing, so a lookup of one of those, of 0 or of anything
		// above 122 finds nothing.
		vr.rg.addItem(114L, new com.belvovio.merger.internal.c.a.s.internal.lb.rg(recordContext));
		vr.rg.addItem(76L, new com.belvovio.merger.internal.c.a.s.internal.lb.xd(recordContext));
		vr.rg.addItem(78L, new com.belvovio.merger.internal.c.a.s.internal.lb.gr(recordContext));
		vr.rg.addItem(79L, new com.belvovio.merger.internal.c.a.s.internal.lb.a4(recordContext));
		vr.rg.addItem(80L, new com.belvovio.merger.internal.c.a.s.internal.lb.vr(recordContext));
		vr.rg.addItem(77L, new com.belvovio.merger.internal.c.a.s.internal.lb.c7(recordContext));
		vr.rg.addItem(81L, new com.belvovio.merger.internal.c.a.s.internal.lb.ly(recordContext));
		vr.rg.addItem(116L, new ih(recordContext));
		// From here the entries take no constructor argument, except the chained entry under key
		// 70 and the run that receives commonContext.
		vr.rg.addItem(29L, new com.belvovio.merger.internal.c.a.s.internal.ld.rg());
		vr.rg.addItem(75L, new com.belvovio.merger.internal.c.a.s.internal.ld.xd());
		vr.rg.addItem(30L, new com.belvovio.merger.internal.c.a.s.internal.ld.gr());
		vr.rg.addItem(26L, new com.belvovio.merger.internal.c.a.s.internal.ld.a4());
		vr.rg.addItem(67L, new com.belvovio.merger.internal.c.a.s.internal.ld.vr());
		vr.rg.addItem(28L, new com.belvovio.merger.internal.c.a.s.internal.ld.c7());
		// Key 70 is the only entry built as a chain. An i4.gr wraps an f4.vr, and the f4.vr in
		// turn receives an anonymous r1.rg.rg_2 callback created inline.
		vr.rg.addItem(70L,
				new com.belvovio.merger.internal.c.a.s.internal.i4.gr(
						new com.belvovio.merger.internal.c.a.s.internal.f4.vr(
								new com.belvovio.merger.internal.c.a.s.internal.r1.rg.rg_2() {

									// The callback keeps no state of its own and captures nothing
									// from the static block. It maps each short documentId
									// straight to the t9.gr that t9.a4.rg returns for that id.
									@Override
									public com.belvovio.merger.internal.c.a.s.internal.t9.gr rg(final short documentId) {
										// The id is passed through unchanged, so any mapping or
										// failure for a given id comes from t9.a4.rg.
										return com.belvovio.merger.internal.c.a.s.internal.t9.a4.rg(documentId);
									}
								})));
		vr.rg.addItem(14L, new com.belvovio.merger.internal.c.a.s.internal.ng.rg());
		vr.rg.addItem(1L, new com.belvovio.merger.internal.c.a.s.internal.ng.xd());
		vr.rg.addItem(41L, new com.belvovio.merger.internal.c.a.s.internal.wv.rg(commonContext));
		vr.rg.addItem(45L, new com.belvovio.merger.internal.c.a.s.internal.wv.xd(commonContext));
		vr.rg.addItem(55L, new com.belvovio.merger.internal.c.a.s.internal.wv.gr(commonContext));
		vr.rg.addItem(46L, new com.belvovio.merger.internal.c.a.s.internal.wv.vr(commonContext));
		vr.rg.addItem(42L, new com.belvovio.merger.internal.c.a.s.internal.wv.c7(commonContext));
		vr.rg.addItem(53L, new com.belvovio.merger.internal.c.a.s.internal.wv.ly(commonContext));
		vr.rg.addItem(83L, new com.belvovio.merger.internal.c.a.s.internal.wv.ih(commonContext));
		vr.rg.addItem(84L, new com.belvovio.merger.internal.c.a.s.internal.wv.i7(commonContext));
		vr.rg.addItem(62L, new er(commonContext));
		vr.rg.addItem(71L, new h6(commonContext));
		vr.rg.addItem(72L, new jy(commonContext));
		vr.rg.addItem(118L, new nb(commonContext));
		vr.rg.addItem(54L, new lz(commonContext));
		vr.rg.addItem(74L, new is(commonContext));
		vr.rg.addItem(47L, new nq(commonContext));
		vr.rg.addItem(2L, new eu(commonContext));
		vr.rg.addItem(85L, new we(commonContext));
		vr.rg.addItem(5L, new qz(commonContext));
		vr.rg.addItem(88L, new z2(commonContext));
		vr.rg.addItem(56L, new i6(commonContext));
		vr.rg.addItem(92L, new mi(commonContext));
		vr.rg.addItem(3L, new qx(commonContext));
		vr.rg.addItem(86L, new nw(commonContext));
		vr.rg.addItem(4L, new vn(commonContext));
		vr.rg.addItem(87L, new kl(commonContext));
		vr.rg.addItem(6L, new rb(commonContext));
		vr.rg.addItem(89L, new su(commonContext));
		vr.rg.addItem(8L, new qk(commonContext));
		vr.rg.addItem(91L, new xb(commonContext));
		vr.rg.addItem(7L, new zv(commonContext));
		vr.rg.addItem(90L, new yu(commonContext));
		vr.rg.addItem(96L, new ay(commonContext));
		vr.rg.addItem(97L, new nu(commonContext));
		vr.rg.addItem(43L, new gx(commonContext));
		vr.rg.addItem(44L, new m9(commonContext));
		vr.rg.addItem(15L, new n9(commonContext));
		vr.rg.addItem(108L, new fx(commonContext));
		vr.rg.addItem(63L, new jm(commonContext));
		vr.rg.addItem(64L, new rn(commonContext));
		// No-argument entries resume here and run to the end of the block, grouped by source
		// package: zz, za, s8, mh, m2, gt and cp.
		vr.rg.addItem(105L, new com.belvovio.merger.internal.c.a.s.internal.zz.rg());
		vr.rg.addItem(106L, new com.belvovio.merger.internal.c.a.s.internal.zz.xd());
		vr.rg.addItem(110L, new com.belvovio.merger.internal.c.a.s.internal.zz.gr());
		vr.rg.addItem(39L, new com.belvovio.merger.internal.c.a.s.internal.za.rg());
		vr.rg.addItem(99L, new com.belvovio.merger.internal.c.a.s.internal.za.xd());
		vr.rg.addItem(122L, new com.belvovio.merger.internal.c.a.s.internal.za.gr());
		vr.rg.addItem(94L, new com.belvovio.merger.internal.c.a.s.internal.za.a4());
		vr.rg.addItem(93L, new com.belvovio.merger.internal.c.a.s.internal.za.vr());
		vr.rg.addItem(49L, new com.belvovio.merger.internal.c.a.s.internal.za.c7());
		vr.rg.addItem(38L, new com.belvovio.merger.internal.c.a.s.internal.za.ly());
		vr.rg.addItem(82L, new com.belvovio.merger.internal.c.a.s.internal.za.ih());
		vr.rg.addItem(95L, new com.belvovio.merger.internal.c.a.s.internal.za.i7());
		vr.rg.addItem(111L, new com.belvovio.merger.internal.c.a.s.internal.s8.rg());
		vr.rg.addItem(101L, new com.belvovio.merger.internal.c.a.s.internal.s8.xd());
		vr.rg.addItem(40L, new com.belvovio.merger.internal.c.a.s.internal.s8.gr());
		vr.rg.addItem(51L, new com.belvovio.merger.internal.c.a.s.internal.s8.a4());
		vr.rg.addItem(37L, new com.belvovio.merger.internal.c.a.s.internal.s8.vr());
		vr.rg.addItem(48L, new com.belvovio.merger.internal.c.a.s.internal.s8.c7());
		vr.rg.addItem(100L, new com.belvovio.merger.internal.c.a.s.internal.s8.ly());
		vr.rg.addItem(50L, new com.belvovio.merger.internal.c.a.s.internal.s8.ih());
		vr.rg.addItem(103L, new com.belvovio.merger.internal.c.a.s.internal.mh.rg());
		vr.rg.addItem(102L, new com.belvovio.merger.internal.c.a.s.internal.mh.xd());
		vr.rg.addItem(68L, new com.belvovio.merger.internal.c.a.s.internal.m2.rg());
		vr.rg.addItem(59L, new com.belvovio.merger.internal.c.a.s.internal.m2.xd());
		vr.rg.addItem(61L, new com.belvovio.merger.internal.c.a.s.internal.m2.gr());
		vr.rg.addItem(60L, new com.belvovio.merger.internal.c.a.s.internal.m2.a4());
		vr.rg.addItem(65L, new com.belvovio.merger.internal.c.a.s.internal.m2.vr());
		vr.rg.addItem(66L, new com.belvovio.merger.internal.c.a.s.internal.m2.c7());
		// The gt package supplies the longest run: 33 entries, from key 121 to key 10 in listing
		// order.
		vr.rg.addItem(121L, new com.belvovio.merger.internal.c.a.s.internal.gt.rg());
		vr.rg.addItem(109L, new com.belvovio.merger.internal.c.a.s.internal.gt.xd());
		vr.rg.addItem(73L, new com.belvovio.merger.internal.c.a.s.internal.gt.gr());
		vr.rg.addItem(27L, new com.belvovio.merger.internal.c.a.s.internal.gt.vr());
		vr.rg.addItem(104L, new com.belvovio.merger.internal.c.a.s.internal.gt.c7());
		vr.rg.addItem(52L, new com.belvovio.merger.internal.c.a.s.internal.gt.ly());
		vr.rg.addItem(34L, new com.belvovio.merger.internal.c.a.s.internal.gt.ih());
		vr.rg.addItem(33L, new com.belvovio.merger.internal.c.a.s.internal.gt.i7());
		vr.rg.addItem(31L, new com.belvovio.merger.internal.c.a.s.internal.gt.er());
		vr.rg.addItem(32L, new com.belvovio.merger.internal.c.a.s.internal.gt.h6());
		vr.rg.addItem(57L, new com.belvovio.merger.internal.c.a.s.internal.gt.jy());
		vr.rg.addItem(25L, new com.belvovio.merger.internal.c.a.s.internal.gt.nb());
		vr.rg.addItem(18L, new com.belvovio.merger.internal.c.a.s.internal.gt.lz());
		vr.rg.addItem(13L, new com.belvovio.merger.internal.c.a.s.internal.gt.is());
		vr.rg.addItem(23L, new com.belvovio.merger.internal.c.a.s.internal.gt.nq());
		vr.rg.addItem(98L, new com.belvovio.merger.internal.c.a.s.internal.gt.we());
		vr.rg.addItem(112L, new com.belvovio.merger.internal.c.a.s.internal.gt.eu());
		vr.rg.addItem(113L, new com.belvovio.merger.internal.c.a.s.internal.gt.z2());
		vr.rg.addItem(115L, new com.belvovio.merger.internal.c.a.s.internal.gt.qz());
		vr.rg.addItem(119L, new com.belvovio.merger.internal.c.a.s.internal.gt.mi());
		vr.rg.addItem(17L, new com.belvovio.merger.internal.c.a.s.internal.gt.a4());
		vr.rg.addItem(16L, new com.belvovio.merger.internal.c.a.s.internal.gt.i6());
		vr.rg.addItem(58L, new com.belvovio.merger.internal.c.a.s.internal.gt.kl());
		vr.rg.addItem(19L, new com.belvovio.merger.internal.c.a.s.internal.gt.vn());
		vr.rg.addItem(20L, new com.belvovio.merger.internal.c.a.s.internal.gt.su());
		vr.rg.addItem(21L, new com.belvovio.merger.internal.c.a.s.internal.gt.rb());
		vr.rg.addItem(22L, new com.belvovio.merger.internal.c.a.s.internal.gt.yu());
		vr.rg.addItem(24L, new com.belvovio.merger.internal.c.a.s.internal.gt.zv());
		vr.rg.addItem(120L, new com.belvovio.merger.internal.c.a.s.internal.gt.xb());
		vr.rg.addItem(11L, new com.belvovio.merger.internal.c.a.s.internal.gt.qk());
		vr.rg.addItem(12L, new com.belvovio.merger.internal.c.a.s.internal.gt.ay());
		vr.rg.addItem(9L, new com.belvovio.merger.internal.c.a.s.internal.gt.nu());
		vr.rg.addItem(10L, new com.belvovio.merger.internal.c.a.s.internal.gt.nw());
		// A new entry must use a number not yet listed: 69, 107, 117 or one outside 1 to 122.
		// Otherwise its key would clash with an existing entry.
		vr.rg.addItem(36L, new com.belvovio.merger.internal.c.a.s.internal.cp.rg());
		vr.rg.addItem(35L, new com.belvovio.merger.internal.c.a.s.internal.cp.xd());
	}

	// Returns the handler registered for the given record type, or null if there is none.
	public static a4 rg(final long recordType) {
		// Java has no out parameters, so this one-element array gives tryGetValue a slot to fill,
		// and the result is read from holder[0] after the call.
		a4[] holder = { null };
		// Inside this static method, the bare name rg refers to the table field and not to the
		// method, since no call parentheses follow it.
		boolean found = rg.tryGetValue(recordType, holder);
		a4 handler = holder[0];
		// The boolean, not the slot, decides the outcome, so anything left in holder[0] after a
		// miss is ignored. For example, key 70 returns the i4.gr instance built in the static
		// block, while key 69 falls through to the null below.
		if (found) {
			return handler;
		}
		// A missing key comes back as null rather than a default object, so callers must check the
		// result before using it.
		return null;
	}
}
