/*
 * Builds a static table that maps the hash code of a type descriptor to a handler object of type
 * a4, and offers three static lookups over it. The static initializer makes 127 registrations,
 * each pairing a class passed through cg.gr.rg with a newly constructed handler, all of the
 * handlers taken from package vr. The one-argument rg finds the handler for a jo type by its
 * hashCode. The other two overloads forward a String name or an int handle to that handler's own
 * rg methods and return the handler's answer. The table is filled once during class initialization
 * and nothing here changes it afterwards.
 */
package com.belvovio.merger.internal.c.a.s.internal.a4;

import com.belvovio.merger.internal.codes.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.s.internal.i6.a2;
import com.belvovio.merger.internal.c.a.s.internal.i6.ak;
import com.belvovio.merger.internal.c.a.s.internal.i6.ay;
import com.belvovio.merger.internal.c.a.s.internal.i6.b1;
import com.belvovio.merger.internal.c.a.s.internal.i6.b6;
import com.belvovio.merger.internal.c.a.s.internal.i6.c3;
import com.belvovio.merger.internal.c.a.s.internal.i6.cd;
import com.belvovio.merger.internal.c.a.s.internal.i6.em;
import com.belvovio.merger.internal.c.a.s.internal.i6.er;
import com.belvovio.merger.internal.c.a.s.internal.i6.eu;
import com.belvovio.merger.internal.c.a.s.internal.i6.fx;
import com.belvovio.merger.internal.c.a.s.internal.i6.gx;
import com.belvovio.merger.internal.c.a.s.internal.i6.h6;
import com.belvovio.merger.internal.c.a.s.internal.i6.ho;
import com.belvovio.merger.internal.c.a.s.internal.i6.i2;
import com.belvovio.merger.internal.c.a.s.internal.i6.i6;
import com.belvovio.merger.internal.c.a.s.internal.i6.ic;
import com.belvovio.merger.internal.c.a.s.internal.i6.is;
import com.belvovio.merger.internal.c.a.s.internal.i6.iy;
import com.belvovio.merger.internal.c.a.s.internal.i6.ja;
import com.belvovio.merger.internal.c.a.s.internal.i6.jm;
import com.belvovio.merger.internal.c.a.s.internal.i6.jn;
import com.belvovio.merger.internal.c.a.s.internal.i6.jo;
import com.belvovio.merger.internal.c.a.s.internal.i6.jy;
import com.belvovio.merger.internal.c.a.s.internal.i6.k9;
import com.belvovio.merger.internal.c.a.s.internal.i6.kc;
import com.belvovio.merger.internal.c.a.s.internal.i6.kl;
import com.belvovio.merger.internal.c.a.s.internal.i6.l4;
import com.belvovio.merger.internal.c.a.s.internal.i6.l5;
import com.belvovio.merger.internal.c.a.s.internal.i6.lb;
import com.belvovio.merger.internal.c.a.s.internal.i6.ld;
import com.belvovio.merger.internal.c.a.s.internal.i6.lz;
import com.belvovio.merger.internal.c.a.s.internal.i6.m7;
import com.belvovio.merger.internal.c.a.s.internal.i6.m9;
import com.belvovio.merger.internal.c.a.s.internal.i6.mi;
import com.belvovio.merger.internal.c.a.s.internal.i6.my;
import com.belvovio.merger.internal.c.a.s.internal.i6.mz;
import com.belvovio.merger.internal.c.a.s.internal.i6.n1;
import com.belvovio.merger.internal.c.a.s.internal.i6.n9;
import com.belvovio.merger.internal.c.a.s.internal.i6.nb;
import com.belvovio.merger.internal.c.a.s.internal.i6.nc;
import com.belvovio.merger.internal.c.a.s.internal.i6.nq;
import com.belvovio.merger.internal.c.a.s.internal.i6.nu;
import com.belvovio.merger.internal.c.a.s.internal.i6.nw;
import com.belvovio.merger.internal.c.a.s.internal.i6.o0;
import com.belvovio.merger.internal.c.a.s.internal.i6.og;
import com.belvovio.merger.internal.c.a.s.internal.i6.oq;
import com.belvovio.merger.internal.c.a.s.internal.i6.pq;
import com.belvovio.merger.internal.c.a.s.internal.i6.q0;
import com.belvovio.merger.internal.c.a.s.internal.i6.q9;
import com.belvovio.merger.internal.c.a.s.internal.i6.qh;
import com.belvovio.merger.internal.c.a.s.internal.i6.qk;
import com.belvovio.merger.internal.c.a.s.internal.i6.qt;
import com.belvovio.merger.internal.c.a.s.internal.i6.qx;
import com.belvovio.merger.internal.c.a.s.internal.i6.qz;
import com.belvovio.merger.internal.c.a.s.internal.i6.r1;
import com.belvovio.merger.internal.c.a.s.internal.i6.rb;
import com.belvovio.merger.internal.c.a.s.internal.i6.rn;
import com.belvovio.merger.internal.c.a.s.internal.i6.s3;
import com.belvovio.merger.internal.c.a.s.internal.i6.sc;
import com.belvovio.merger.internal.c.a.s.internal.i6.sd;
import com.belvovio.merger.internal.c.a.s.internal.i6.sm;
import com.belvovio.merger.internal.c.a.s.internal.i6.sp;
import com.belvovio.merger.internal.c.a.s.internal.i6.su;
import com.belvovio.merger.internal.c.a.s.internal.i6.sw;
import com.belvovio.merger.internal.c.a.s.internal.i6.sz;
import com.belvovio.merger.internal.c.a.s.internal.i6.t3;
import com.belvovio.merger.internal.c.a.s.internal.i6.tq;
import com.belvovio.merger.internal.c.a.s.internal.i6.uc;
import com.belvovio.merger.internal.c.a.s.internal.i6.v2;
import com.belvovio.merger.internal.c.a.s.internal.i6.vn;
import com.belvovio.merger.internal.c.a.s.internal.i6.vp;
import com.belvovio.merger.internal.c.a.s.internal.i6.vs;
import com.belvovio.merger.internal.c.a.s.internal.i6.vz;
import com.belvovio.merger.internal.c.a.s.internal.i6.w2;
import com.belvovio.merger.internal.c.a.s.internal.i6.wa;
import com.belvovio.merger.internal.c.a.s.internal.i6.we;
import com.belvovio.merger.internal.c.a.s.internal.i6.wr;
import com.belvovio.merger.internal.c.a.s.internal.i6.ws;
import com.belvovio.merger.internal.c.a.s.internal.i6.wv;
import com.belvovio.merger.internal.c.a.s.internal.i6.xb;
import com.belvovio.merger.internal.c.a.s.internal.i6.xx;
import com.belvovio.merger.internal.c.a.s.internal.i6.ya;
import com.belvovio.merger.internal.c.a.s.internal.i6.yk;
import com.belvovio.merger.internal.c.a.s.internal.i6.yu;
import com.belvovio.merger.internal.c.a.s.internal.i6.z2;
import com.belvovio.merger.internal.c.a.s.internal.i6.zt;
import com.belvovio.merger.internal.c.a.s.internal.i6.zv;
import com.belvovio.merger.internal.c.a.s.internal.vr.a1;
import com.belvovio.merger.internal.c.a.s.internal.vr.bi;
import com.belvovio.merger.internal.c.a.s.internal.vr.c4;
import com.belvovio.merger.internal.c.a.s.internal.vr.da;
import com.belvovio.merger.internal.c.a.s.internal.vr.dq;
import com.belvovio.merger.internal.c.a.s.internal.vr.ek;
import com.belvovio.merger.internal.c.a.s.internal.vr.f3;
import com.belvovio.merger.internal.c.a.s.internal.vr.f4;
import com.belvovio.merger.internal.c.a.s.internal.vr.g0;
import com.belvovio.merger.internal.c.a.s.internal.vr.i4;
import com.belvovio.merger.internal.c.a.s.internal.vr.ij;
import com.belvovio.merger.internal.c.a.s.internal.vr.m2;
import com.belvovio.merger.internal.c.a.s.internal.vr.me;
import com.belvovio.merger.internal.c.a.s.internal.vr.mh;
import com.belvovio.merger.internal.c.a.s.internal.vr.ng;
import com.belvovio.merger.internal.c.a.s.internal.vr.nr;
import com.belvovio.merger.internal.c.a.s.internal.vr.on;
import com.belvovio.merger.internal.c.a.s.internal.vr.oy;
import com.belvovio.merger.internal.c.a.s.internal.vr.pg;
import com.belvovio.merger.internal.c.a.s.internal.vr.qm;
import com.belvovio.merger.internal.c.a.s.internal.vr.ry;
import com.belvovio.merger.internal.c.a.s.internal.vr.s8;
import com.belvovio.merger.internal.c.a.s.internal.vr.t2;
import com.belvovio.merger.internal.c.a.s.internal.vr.t4;
import com.belvovio.merger.internal.c.a.s.internal.vr.ud;
import com.belvovio.merger.internal.c.a.s.internal.vr.v5;
import com.belvovio.merger.internal.c.a.s.internal.vr.vm;
import com.belvovio.merger.internal.c.a.s.internal.vr.y0;
import com.belvovio.merger.internal.c.a.s.internal.vr.za;
import com.belvovio.merger.internal.c.a.s.internal.vr.zq;
import com.belvovio.merger.internal.c.a.s.internal.vr.zz;

/**
 * Holds no instance state: every member is static, so callers go through gr.rg(...) without
 * constructing the class. The field and all three methods share the name rg. Java resolves
 * rg.get_Item to the field and rg(type) to the one-argument method, so renaming either one means
 * checking both kinds of use.
 */
public class gr {

    // Handlers keyed by the hash code of the type they serve.
    private static final Dictionary<Integer, a4> rg;

    static {
        // The dictionary has to exist before the first addItem below. The JVM runs this block
        // once, when the class is initialized. That happens before any of the static lookups can
        // execute, so a lookup never sees a partly built table from this class's own code path.
        rg = new Dictionary<>();

        // Each registration follows one pattern: pass a Class to cg.gr.rg, take the hashCode of
        // the result as the key, and store one new handler as the value. The helper is written as
        // the fully qualified cg.gr because the simple name gr means this class, which has no
        // one-argument rg taking a Class. Each handler instance is created once here and then
        // shared by every later lookup for that key.
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(com.belvovio.merger.internal.c.a.s.internal.i6.rg.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.rg());
        // The key class h6 comes from the imported i6 package. Its handler has the same simple
        // name in package vr, so the handler must be written fully qualified to avoid a clash with
        // the import.
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(h6.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.h6());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(er.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.er());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(nb.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.nb());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(nq.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.nq());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(eu.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.eu());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(kl.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.kl());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(vn.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.vn());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(qk.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.qk());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(m9.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.m9());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(rn.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.rn());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(vs.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.vs());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(sz.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.sz());
        // Key and handler names need not match. Here the key og is served by bi. When tracing
        // which handler answers for a type, read the value side of the pair rather than assuming a
        // same-named class in vr.
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(og.class).hashCode(), new bi());
        // Entries with unqualified handlers such as da, zq, ry and ud resolve through the vr
        // imports. Entries whose handler shares a simple name with an imported i6 key class must
        // spell out the vr package instead.
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(v2.class).hashCode(), new da());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(c3.class).hashCode(), new zq());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(ws.class).hashCode(), new ry());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(sm.class).hashCode(), new ud());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(xx.class).hashCode(), new i4());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(r1.class).hashCode(), new t4());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(zv.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.zv());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(ya.class).hashCode(), new y0());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(xb.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.xb());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(ay.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.ay());
        // The key is written as i6.zq because the simple name zq is already bound to the vr
        // handler imported for the c3 entry above. An unqualified zq.class here would compile
        // against the handler class and produce a different key.
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(com.belvovio.merger.internal.c.a.s.internal.i6.zq.class).hashCode(), new c4());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(l4.class).hashCode(), new a1());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(oq.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.oq());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(kc.class).hashCode(), new oy());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(sc.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.sc());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(ak.class).hashCode(), new t2());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(sp.class).hashCode(), new f4());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(ld.class).hashCode(), new ng());
        // The key is qualified as i6.t4 for the same reason as above. The simple name t4 is the vr
        // handler already used for the r1 entry, so only the fully qualified name picks the i6
        // class.
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(com.belvovio.merger.internal.c.a.s.internal.i6.t4.class).hashCode(), new za());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(ja.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.ja());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(gx.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.gx());
        // This is a cross mapping. The key b6 gets the vr class c3 as its handler, while the
        // imported i6 class c3 is a separate key served by zq. Matching handlers to keys by shared
        // names would pair these wrongly.
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(b6.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.c3());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(lb.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.kc());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(o0.class).hashCode(), new v5());
        // The key m7 is served by vr.ws. The i6 class ws is a separate key registered earlier with
        // handler ry. The two ws classes play different roles in this table.
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(m7.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.ws());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(com.belvovio.merger.internal.c.a.s.internal.i6.v5.class).hashCode(), new ij());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(iy.class).hashCode(), new qm());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(com.belvovio.merger.internal.c.a.s.internal.i6.qm.class).hashCode(), new vm());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(com.belvovio.merger.internal.c.a.s.internal.i6.ng.class).hashCode(), new zz());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(jn.class).hashCode(), new nr());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(z2.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.z2());
        // The key class comes from package is rather than i6. Its handler is the vr class ya,
        // which is distinct from the i6 class ya registered earlier with handler y0.
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(com.belvovio.merger.internal.c.a.s.internal.is.er.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.ya());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(sd.class).hashCode(), new f3());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(qt.class).hashCode(), new ek());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(com.belvovio.merger.internal.c.a.s.internal.i6.t2.class).hashCode(), new pg());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(com.belvovio.merger.internal.c.a.s.internal.i6.ek.class).hashCode(), new me());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(mz.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.mz());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(b1.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.v2());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(cd.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.cd());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(nc.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.nc());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(pq.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.ak());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(com.belvovio.merger.internal.c.a.s.internal.i6.pg.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.xx());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(s3.class).hashCode(), new dq());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(yk.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.sp());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(wv.class).hashCode(), new s8());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(com.belvovio.merger.internal.c.a.s.internal.i6.za.class).hashCode(), new m2());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(com.belvovio.merger.internal.c.a.s.internal.i6.me.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.yk());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(ic.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.qt());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(com.belvovio.merger.internal.c.a.s.internal.i6.ud.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.sd());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(qz.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.qz());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(we.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.we());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(com.belvovio.merger.internal.c.a.s.internal.i6.bi.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.b1());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(l5.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.l5());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(sw.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.sw());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(k9.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.k9());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(em.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.em());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(uc.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.uc());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(com.belvovio.merger.internal.c.a.s.internal.i6.ly.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.ly());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(com.belvovio.merger.internal.c.a.s.internal.i6.dq.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.lb());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(com.belvovio.merger.internal.c.a.s.internal.i6.ih.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.ih());
        // The key is the fully qualified i6.i7. The entry two lines below uses an unqualified i7,
        // which is not imported. By Java's name resolution that unqualified i7 is therefore a type
        // from this package, a4. The two keys come from different classes and lead to different
        // handlers.
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(com.belvovio.merger.internal.c.a.s.internal.i6.i7.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.i7());
        // The unqualified c7 also resolves to a class in this package, a4, since no import names
        // it. The i6 class c7 is registered separately further down with handler vr.c7, while this
        // entry gets vr.og.
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(c7.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.og());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(i7.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.r1());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(wa.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.wa());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(is.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.is());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(jy.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.jy());
        // Another cross pair. The i6 class xd is served by vr.gr, and a few lines below the i6
        // class gr is served by vr.xd.
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(com.belvovio.merger.internal.c.a.s.internal.i6.xd.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.gr());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(com.belvovio.merger.internal.c.a.s.internal.i6.i4.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.ld());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(mi.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.mi());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(fx.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.fx());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(jm.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.jm());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(zt.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.zt());
        // i6.gr is qualified because the simple name gr is this class itself. The handler is
        // vr.xd, not vr.gr.
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(com.belvovio.merger.internal.c.a.s.internal.i6.gr.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.xd());
        // The key must be written as i6.a4. The unqualified a4, the type of the table's values, is
        // not imported, so in this file it names the handler type from this package.
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(com.belvovio.merger.internal.c.a.s.internal.i6.a4.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.a4());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(n9.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.n9());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(t3.class).hashCode(), new on());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(com.belvovio.merger.internal.c.a.s.internal.i6.y0.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.iy());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(q9.class).hashCode(), new g0());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(ho.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.o0());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(jo.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.jo());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(rb.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.rb());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(su.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.su());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(nu.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.nu());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(wr.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.wr());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(a2.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.a2());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(vz.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.vz());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(com.belvovio.merger.internal.c.a.s.internal.i6.c7.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.c7());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(lz.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.lz());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(com.belvovio.merger.internal.c.a.s.internal.i6.vr.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.vr());
        // The key i6.c4 maps to vr.ho, and the imported i6 class ho maps to vr.o0 above. Neither
        // pair shares a simple name, so each has to be traced individually.
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(com.belvovio.merger.internal.c.a.s.internal.i6.c4.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.ho());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(com.belvovio.merger.internal.c.a.s.internal.i6.g0.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.m7());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(nw.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.nw());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(qx.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.qx());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(n1.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.n1());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(q0.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.l4());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(my.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.my());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(w2.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.q0());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(com.belvovio.merger.internal.c.a.s.internal.i6.a1.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.w2());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(qh.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.qh());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(vp.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.vp());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(i2.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.i2());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(com.belvovio.merger.internal.c.a.s.internal.i6.on.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.b6());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(com.belvovio.merger.internal.c.a.s.internal.i6.da.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.t3());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(yu.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.yu());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(com.belvovio.merger.internal.c.a.s.internal.i6.zz.class).hashCode(), new mh());
        // The key class i6 has the same simple name as its package. The import refers to the
        // class, and the handler is the vr class of the same name, written fully qualified.
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(i6.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.i6());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(com.belvovio.merger.internal.c.a.s.internal.i6.f4.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.wv());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(com.belvovio.merger.internal.c.a.s.internal.i6.f3.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.s3());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(com.belvovio.merger.internal.c.a.s.internal.i6.ry.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.ic());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(com.belvovio.merger.internal.c.a.s.internal.i6.vm.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.pq());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(com.belvovio.merger.internal.c.a.s.internal.i6.ij.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.sm());
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(tq.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.tq());
        // This is the last registration, and entries exist only for classes listed in this block.
        // A new type becomes visible to the three lookups only after a pair for it is added here.
        rg.addItem(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(com.belvovio.merger.internal.c.a.s.internal.i6.oy.class).hashCode(), new com.belvovio.merger.internal.c.a.s.internal.vr.q9());
    }

    /**
     * Looks up by type.hashCode() alone. The argument must therefore yield the same integer that
     * cg.gr.rg's result produced for the matching class at registration, because only that integer
     * is compared. A null type throws NullPointerException at the hashCode call before the table
     * is consulted. For a hash with no entry, the result is whatever get_Item does for an absent
     * key. The returned handler is the single shared instance stored during initialization.
     */
    public static a4 rg(com.belvovio.merger.internal.c.a.s.ms.System.jo type) {
        return rg.get_Item(type.hashCode());
    }

    /**
     * Resolves the handler with the one-argument overload, then calls that handler's rg(String)
     * and returns the int unchanged. For example, a type whose hash matches the key built from h6
     * reaches the vr.h6 instance, and that instance alone decides the number for name. Any
     * exception from the lookup or from the handler propagates to the caller without being caught
     * here.
     */
    public static int rg(com.belvovio.merger.internal.c.a.s.ms.System.jo type, String name) {
        return rg(type).rg(name);
    }

    /**
     * Uses the same hash-based lookup as the other overloads, then calls the handler's rg(int)
     * with handle and returns its String as is. Repeated calls with types that hash alike reach
     * the same handler object, because each handler was constructed only once in the static block.
     */
    public static String rg(com.belvovio.merger.internal.c.a.s.ms.System.jo type, int handle) {
        return rg(type).rg(handle);
    }
}
