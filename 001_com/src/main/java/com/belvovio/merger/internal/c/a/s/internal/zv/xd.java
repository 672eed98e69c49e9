/*
 * Records calls made on a visitor and replays them later, in the same order, on another visitor.
 * Each overridden visiting method wraps its argument in a small private action object and appends
 * it to one shared list instead of doing work. The public replay method walks that list, and each
 * action calls the matching method on the target. The list only grows, so every replay repeats
 * everything recorded so far, and more calls can be recorded between replays.
 */
package com.belvovio.merger.internal.c.a.s.internal.zv;

import com.belvovio.merger.internal.codes.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.s.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Records the visiting calls it receives and preserves them for later
 * replaying on another visitor.
 */
public class xd extends com.belvovio.merger.internal.c.a.s.internal.n9.ih
{
	/**
	 * Recorded actions in the order the visiting calls arrived. Every override appends to it and
	 * only the replay method reads it, so it holds one entry per call, duplicates included.
	 */
	private List<rb> rg;

	/**
	 * Creates a recorder with no actions, so replaying it right away calls nothing on the target
	 * visitor.
	 */
	public xd()
	{
		// Each recorder owns its own list, so two instances never see each other's recorded calls.
		rg = new List<rb>();
	}

	/**
	 * Replays recorded visiting actions to the specified visitor.
	 * 
	 * @param visitor The visitor to replay the recorded actions to.
	 */
	public final void rg(com.belvovio.merger.internal.c.a.s.internal.n9.ih visitor)
	{
		{
			
			// Walks the actions from first to last. If rg was recorded for an object before xd for
			// the same object, the target sees them in that order. An empty list makes the loop do
			// nothing.
			Iterator<rb> iterator = rg.iterator();

			// The finally step below runs even when a forwarded call on the target throws. In that
			// case the remaining actions are skipped and the exception goes on to the caller.
			try
			{
				while (iterator.hasNext())
				{
					// The element's static type is the private action interface, so every kind of
					// recorded call is handled by the same line.
					rb x = iterator.next();
					// Each action forwards its stored argument to the target. Nothing is removed
					// from the list, so calling this method twice delivers every recorded call
					// twice.
					x.rg(visitor);
				}
			}
			finally
			{
				// Disposal of the iterator depends on this check passing. Because it sits in
				// finally, the check is reached both after a full replay and after an exception
				// part way through.
				if (com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(iterator, IDisposable.class))
				{
					((IDisposable) iterator).dispose();
				}
			}
		}
	}

	/**
	 * Recording only: the argument is stored by reference in a qh action and the superclass method
	 * is not called. Any change made to the object between recording and replay is what the target
	 * sees, and a null argument is stored and later passed on as null.
	 */
	@Override
	public void rg(com.belvovio.merger.internal.c.a.s.internal.n1.qk x)
	{
		rg.addItem(new qh(x));
	}

	/**
	 * Paired with the method above for the same type, but stored as a separate action, i6, so
	 * replay calls xd rather than rg on the target.
	 */
	@Override
	public void xd(com.belvovio.merger.internal.c.a.s.internal.n1.qk x)
	{
		rg.addItem(new i6(x));
	}

	/**
	 * The same pattern holds for every override below: an rg call is stored in an action whose
	 * replay calls rg, an xd call in one whose replay calls xd, and each action keeps the
	 * argument's exact declared type.
	 */
	@Override
	public void rg(com.belvovio.merger.internal.c.a.s.internal.n1.ay x)
	{
		rg.addItem(new w2(x));
	}

	@Override
	public void xd(com.belvovio.merger.internal.c.a.s.internal.n1.ay x)
	{
		rg.addItem(new qz(x));
	}

	/**
	 * Both n1.nu calls land in the same list as all other calls, so their position relative to
	 * calls of other types is kept on replay.
	 */
	@Override
	public void rg(com.belvovio.merger.internal.c.a.s.internal.n1.nu x)
	{
		rg.addItem(new a1(x));
	}

	@Override
	public void xd(com.belvovio.merger.internal.c.a.s.internal.n1.nu x)
	{
		rg.addItem(new mi(x));
	}

	@Override
	public void rg(com.belvovio.merger.internal.c.a.s.internal.n1.ly x)
	{
		rg.addItem(new xb(x));
	}

	@Override
	public void xd(com.belvovio.merger.internal.c.a.s.internal.n1.ly x)
	{
		rg.addItem(new a4(x));
	}

	/**
	 * n1.ih shares its short name with the superclass n9.ih. Only the package part of the fully
	 * qualified name tells this overload apart from the visitor type.
	 */
	@Override
	public void rg(com.belvovio.merger.internal.c.a.s.internal.n1.ih x)
	{
		rg.addItem(new zv(x));
	}

	@Override
	public void xd(com.belvovio.merger.internal.c.a.s.internal.n1.ih x)
	{
		rg.addItem(new gr(x));
	}

	@Override
	public void rg(com.belvovio.merger.internal.c.a.s.internal.n1.is x)
	{
		rg.addItem(new n9(x));
	}

	@Override
	public void xd(com.belvovio.merger.internal.c.a.s.internal.n1.is x)
	{
		rg.addItem(new jy(x));
	}

	/**
	 * The overloads through vs.qz take types from the vs package. Their actions go into the same
	 * single list as the n1 calls, so calls of the two packages stay interleaved exactly as
	 * received.
	 */
	@Override
	public void rg(com.belvovio.merger.internal.c.a.s.internal.vs.nq x)
	{
		rg.addItem(new i2(x));
	}

	@Override
	public void xd(com.belvovio.merger.internal.c.a.s.internal.vs.nq x)
	{
		rg.addItem(new vn(x));
	}

	@Override
	public void rg(com.belvovio.merger.internal.c.a.s.internal.vs.i6 x)
	{
		rg.addItem(new nu(x));
	}

	@Override
	public void xd(com.belvovio.merger.internal.c.a.s.internal.vs.i6 x)
	{
		rg.addItem(new ly(x));
	}

	@Override
	public void rg(com.belvovio.merger.internal.c.a.s.internal.vs.yu x)
	{
		rg.addItem(new m9(x));
	}

	@Override
	public void xd(com.belvovio.merger.internal.c.a.s.internal.vs.yu x)
	{
		rg.addItem(new h6(x));
	}

	@Override
	public void rg(com.belvovio.merger.internal.c.a.s.internal.vs.rb x)
	{
		rg.addItem(new nw(x));
	}

	@Override
	public void xd(com.belvovio.merger.internal.c.a.s.internal.vs.rb x)
	{
		rg.addItem(new ih(x));
	}

	@Override
	public void rg(com.belvovio.merger.internal.c.a.s.internal.vs.eu x)
	{
		rg.addItem(new qk(x));
	}

	@Override
	public void xd(com.belvovio.merger.internal.c.a.s.internal.vs.eu x)
	{
		rg.addItem(new vr(x));
	}

	@Override
	public void rg(com.belvovio.merger.internal.c.a.s.internal.vs.xb x)
	{
		rg.addItem(new vp(x));
	}

	@Override
	public void xd(com.belvovio.merger.internal.c.a.s.internal.vs.xb x)
	{
		rg.addItem(new kl(x));
	}

	/**
	 * For example, a call rg(q) followed by xd(q) with a vs.qz object q stores an ay then a c7
	 * action, and replay calls visitor.rg(q) then visitor.xd(q).
	 */
	@Override
	public void rg(com.belvovio.merger.internal.c.a.s.internal.vs.qz x)
	{
		rg.addItem(new ay(x));
	}

	@Override
	public void xd(com.belvovio.merger.internal.c.a.s.internal.vs.qz x)
	{
		rg.addItem(new c7(x));
	}

	@Override
	public void rg(com.belvovio.merger.internal.c.a.s.internal.n1.qz x)
	{
		rg.addItem(new vs(x));
	}

	@Override
	public void xd(com.belvovio.merger.internal.c.a.s.internal.n1.qz x)
	{
		rg.addItem(new we(x));
	}

	@Override
	public void rg(com.belvovio.merger.internal.c.a.s.internal.n1.mi x)
	{
		rg.addItem(new l4(x));
	}

	@Override
	public void xd(com.belvovio.merger.internal.c.a.s.internal.n1.mi x)
	{
		rg.addItem(new eu(x));
	}

	@Override
	public void rg(com.belvovio.merger.internal.c.a.s.internal.n1.kl x)
	{
		rg.addItem(new q0(x));
	}

	@Override
	public void xd(com.belvovio.merger.internal.c.a.s.internal.n1.kl x)
	{
		rg.addItem(new z2(x));
	}

	@Override
	public void rg(com.belvovio.merger.internal.c.a.s.internal.n1.i6 x)
	{
		rg.addItem(new n1(x));
	}

	@Override
	public void xd(com.belvovio.merger.internal.c.a.s.internal.n1.i6 x)
	{
		rg.addItem(new nq(x));
	}

	@Override
	public void rg(com.belvovio.merger.internal.c.a.s.internal.n1.vr x)
	{
		rg.addItem(new rn(x));
	}

	@Override
	public void xd(com.belvovio.merger.internal.c.a.s.internal.n1.vr x)
	{
		rg.addItem(new is(x));
	}

	/**
	 * n1.er has only an rg override here, so its recorded action, yu, always replays as rg.
	 */
	@Override
	public void rg(com.belvovio.merger.internal.c.a.s.internal.n1.er x)
	{
		rg.addItem(new yu(x));
	}

	/**
	 * Recorded through fx; the xd counterpart below records through nb. The two are never merged,
	 * so both calls reach the target on replay.
	 */
	@Override
	public void rg(com.belvovio.merger.internal.c.a.s.internal.n1.eu x)
	{
		rg.addItem(new fx(x));
	}

	@Override
	public void xd(com.belvovio.merger.internal.c.a.s.internal.n1.eu x)
	{
		rg.addItem(new nb(x));
	}

	@Override
	public void rg(com.belvovio.merger.internal.c.a.s.internal.n1.jy x)
	{
		rg.addItem(new gx(x));
	}

	@Override
	public void xd(com.belvovio.merger.internal.c.a.s.internal.n1.jy x)
	{
		rg.addItem(new er(x));
	}

	@Override
	public void rg(com.belvovio.merger.internal.c.a.s.internal.n1.nb x)
	{
		rg.addItem(new qx(x));
	}

	@Override
	public void xd(com.belvovio.merger.internal.c.a.s.internal.n1.nb x)
	{
		rg.addItem(new i7(x));
	}

	@Override
	public void rg(com.belvovio.merger.internal.c.a.s.internal.n1.z2 x)
	{
		rg.addItem(new jm(x));
	}

	@Override
	public void xd(com.belvovio.merger.internal.c.a.s.internal.n1.z2 x)
	{
		rg.addItem(new lz(x));
	}

	@Override
	public void rg(com.belvovio.merger.internal.c.a.s.internal.n1.gx x)
	{
		rg.addItem(new oq(x));
	}

	@Override
	public void xd(com.belvovio.merger.internal.c.a.s.internal.n1.gx x)
	{
		rg.addItem(new su(x));
	}

	/**
	 * Like n1.er, n1.i7 is recorded only through rg. Its action is the nested class named rg.
	 */
	@Override
	public void rg(com.belvovio.merger.internal.c.a.s.internal.n1.i7 x)
	{
		rg.addItem(new rg(x));
	}

	/**
	 * The only override that takes a type from n9, the superclass's package. Its action is named
	 * xd_2 because Java forbids a member class with the same name as its enclosing class xd.
	 */
	@Override
	public void rg(com.belvovio.merger.internal.c.a.s.internal.n9.h6 x)
	{
		rg.addItem(new xd_2(x));
	}

	/**
	 * Contract for every recorded action: replay one stored call onto the given visitor. Each
	 * implementation holds exactly one argument and no other state, so replaying one action does
	 * not affect the others.
	 */
	private interface rb
	{
		/**
		 * Receives the target at replay time rather than at recording time, so the same recorded
		 * list can be replayed to different visitors.
		 */
		void rg(com.belvovio.merger.internal.c.a.s.internal.n9.ih visitor);
	}

	/**
	 * Action for rg with n1.qk. Every nested action is static and keeps no reference to the
	 * recorder, only to the argument it was built with.
	 */
	private static class qh implements rb
	{
		public qh(com.belvovio.merger.internal.c.a.s.internal.n1.qk x)
		{
			this.rg = x;
		}


		/**
		 * The field is declared with the exact n1.qk type so the call below resolves at compile
		 * time to the visitor's rg overload for n1.qk. Changing this type would change which
		 * overload is chosen, or stop the call from compiling.
		 */
		private com.belvovio.merger.internal.c.a.s.internal.n1.qk rg;
		@Override
		public final void rg(com.belvovio.merger.internal.c.a.s.internal.n9.ih visitor)
		{
			visitor.rg(rg);
		}
	}

	/**
	 * Twin of qh with the same argument type. It differs only in calling xd, which keeps the two
	 * kinds of recorded call distinct on replay.
	 */
	private static class i6 implements rb
	{
		public i6(com.belvovio.merger.internal.c.a.s.internal.n1.qk x)
		{
			this.rg = x;
		}


		private com.belvovio.merger.internal.c.a.s.internal.n1.qk rg;
		@Override
		public final void rg(com.belvovio.merger.internal.c.a.s.internal.n9.ih visitor)
		{
			visitor.xd(rg);
		}
	}

	/**
	 * Same shape as qh for n1.ay. Overload choice comes from the field's declared type, not from
	 * the runtime class of the stored object.
	 */
	private static class w2 implements rb
	{
		public w2(com.belvovio.merger.internal.c.a.s.internal.n1.ay x)
		{
			this.rg = x;
		}


		private com.belvovio.merger.internal.c.a.s.internal.n1.ay rg;
		@Override
		public final void rg(com.belvovio.merger.internal.c.a.s.internal.n9.ih visitor)
		{
			visitor.rg(rg);
		}
	}

	private static class qz implements rb
	{
		public qz(com.belvovio.merger.internal.c.a.s.internal.n1.ay x)
		{
			this.rg = x;
		}


		private com.belvovio.merger.internal.c.a.s.internal.n1.ay rg;
		@Override
		public final void rg(com.belvovio.merger.internal.c.a.s.internal.n9.ih visitor)
		{
			visitor.xd(rg);
		}
	}

	private static class a1 implements rb
	{
		public a1(com.belvovio.merger.internal.c.a.s.internal.n1.nu x)
		{
			this.rg = x;
		}


		private com.belvovio.merger.internal.c.a.s.internal.n1.nu rg;
		@Override
		public final void rg(com.belvovio.merger.internal.c.a.s.internal.n9.ih visitor)
		{
			visitor.rg(rg);
		}
	}

	private static class mi implements rb
	{
		public mi(com.belvovio.merger.internal.c.a.s.internal.n1.nu x)
		{
			this.rg = x;
		}


		private com.belvovio.merger.internal.c.a.s.internal.n1.nu rg;
		@Override
		public final void rg(com.belvovio.merger.internal.c.a.s.internal.n9.ih visitor)
		{
			visitor.xd(rg);
		}
	}

	private static class xb implements rb
	{
		public xb(com.belvovio.merger.internal.c.a.s.internal.n1.ly x)
		{
			this.rg = x;
		}


		private com.belvovio.merger.internal.c.a.s.internal.n1.ly rg;
		@Override
		public final void rg(com.belvovio.merger.internal.c.a.s.internal.n9.ih visitor)
		{
			visitor.rg(rg);
		}
	}

	private static class a4 implements rb
	{
		public a4(com.belvovio.merger.internal.c.a.s.internal.n1.ly x)
		{
			this.rg = x;
		}


		private com.belvovio.merger.internal.c.a.s.internal.n1.ly rg;
		@Override
		public final void rg(com.belvovio.merger.internal.c.a.s.internal.n9.ih visitor)
		{
			visitor.xd(rg);
		}
	}

	/**
	 * zv and gr wrap n1.ih. A nested class named ih also exists here, so the argument type must be
	 * written with its full package.
	 */
	private static class zv implements rb
	{
		public zv(com.belvovio.merger.internal.c.a.s.internal.n1.ih x)
		{
			this.rg = x;
		}


		private com.belvovio.merger.internal.c.a.s.internal.n1.ih rg;
		@Override
		public final void rg(com.belvovio.merger.internal.c.a.s.internal.n9.ih visitor)
		{
			visitor.rg(rg);
		}
	}

	private static class gr implements rb
	{
		public gr(com.belvovio.merger.internal.c.a.s.internal.n1.ih x)
		{
			this.rg = x;
		}


		private com.belvovio.merger.internal.c.a.s.internal.n1.ih rg;
		@Override
		public final void rg(com.belvovio.merger.internal.c.a.s.internal.n9.ih visitor)
		{
			visitor.xd(rg);
		}
	}

	private static class n9 implements rb
	{
		public n9(com.belvovio.merger.internal.c.a.s.internal.n1.is x)
		{
			this.rg = x;
		}


		private com.belvovio.merger.internal.c.a.s.internal.n1.is rg;
		@Override
		public final void rg(com.belvovio.merger.internal.c.a.s.internal.n9.ih visitor)
		{
			visitor.rg(rg);
		}
	}

	private static class jy implements rb
	{
		public jy(com.belvovio.merger.internal.c.a.s.internal.n1.is x)
		{
			this.rg = x;
		}


		private com.belvovio.merger.internal.c.a.s.internal.n1.is rg;
		@Override
		public final void rg(com.belvovio.merger.internal.c.a.s.internal.n9.ih visitor)
		{
			visitor.xd(rg);
		}
	}

	/**
	 * First of the actions for the vs types. The nested names nu, ly, qk, ih, ay and vs match
	 * short names of visited types or packages, so argument types are written fully qualified to
	 * avoid resolving to these nested classes.
	 */
	private static class i2 implements rb
	{
		public i2(com.belvovio.merger.internal.c.a.s.internal.vs.nq x)
		{
			this.rg = x;
		}


		private com.belvovio.merger.internal.c.a.s.internal.vs.nq rg;
		@Override
		public final void rg(com.belvovio.merger.internal.c.a.s.internal.n9.ih visitor)
		{
			visitor.rg(rg);
		}
	}

	private static class vn implements rb
	{
		public vn(com.belvovio.merger.internal.c.a.s.internal.vs.nq x)
		{
			this.rg = x;
		}


		private com.belvovio.merger.internal.c.a.s.internal.vs.nq rg;
		@Override
		public final void rg(com.belvovio.merger.internal.c.a.s.internal.n9.ih visitor)
		{
			visitor.xd(rg);
		}
	}

	private static class nu implements rb
	{
		public nu(com.belvovio.merger.internal.c.a.s.internal.vs.i6 x)
		{
			this.rg = x;
		}


		private com.belvovio.merger.internal.c.a.s.internal.vs.i6 rg;
		@Override
		public final void rg(com.belvovio.merger.internal.c.a.s.internal.n9.ih visitor)
		{
			visitor.rg(rg);
		}
	}

	private static class ly implements rb
	{
		public ly(com.belvovio.merger.internal.c.a.s.internal.vs.i6 x)
		{
			this.rg = x;
		}


		private com.belvovio.merger.internal.c.a.s.internal.vs.i6 rg;
		@Override
		public final void rg(com.belvovio.merger.internal.c.a.s.internal.n9.ih visitor)
		{
			visitor.xd(rg);
		}
	}

	private static class m9 implements rb
	{
		public m9(com.belvovio.merger.internal.c.a.s.internal.vs.yu x)
		{
			this.rg = x;
		}


		private com.belvovio.merger.internal.c.a.s.internal.vs.yu rg;
		@Override
		public final void rg(com.belvovio.merger.internal.c.a.s.internal.n9.ih visitor)
		{
			visitor.rg(rg);
		}
	}

	private static class h6 implements rb
	{
		public h6(com.belvovio.merger.internal.c.a.s.internal.vs.yu x)
		{
			this.rg = x;
		}


		private com.belvovio.merger.internal.c.a.s.internal.vs.yu rg;
		@Override
		public final void rg(com.belvovio.merger.internal.c.a.s.internal.n9.ih visitor)
		{
			visitor.xd(rg);
		}
	}

	private static class nw implements rb
	{
		public nw(com.belvovio.merger.internal.c.a.s.internal.vs.rb x)
		{
			this.rg = x;
		}


		private com.belvovio.merger.internal.c.a.s.internal.vs.rb rg;
		@Override
		public final void rg(com.belvovio.merger.internal.c.a.s.internal.n9.ih visitor)
		{
			visitor.rg(rg);
		}
	}

	/**
	 * Inside this file the simple name ih means this nested action, not the visitor type; the
	 * visitor is always written as n9.ih in full.
	 */
	private static class ih implements rb
	{
		public ih(com.belvovio.merger.internal.c.a.s.internal.vs.rb x)
		{
			this.rg = x;
		}


		private com.belvovio.merger.internal.c.a.s.internal.vs.rb rg;
		@Override
		public final void rg(com.belvovio.merger.internal.c.a.s.internal.n9.ih visitor)
		{
			visitor.xd(rg);
		}
	}

	private static class qk implements rb
	{
		public qk(com.belvovio.merger.internal.c.a.s.internal.vs.eu x)
		{
			this.rg = x;
		}


		private com.belvovio.merger.internal.c.a.s.internal.vs.eu rg;
		@Override
		public final void rg(com.belvovio.merger.internal.c.a.s.internal.n9.ih visitor)
		{
			visitor.rg(rg);
		}
	}

	private static class vr implements rb
	{
		public vr(com.belvovio.merger.internal.c.a.s.internal.vs.eu x)
		{
			this.rg = x;
		}


		private com.belvovio.merger.internal.c.a.s.internal.vs.eu rg;
		@Override
		public final void rg(com.belvovio.merger.internal.c.a.s.internal.n9.ih visitor)
		{
			visitor.xd(rg);
		}
	}

	private static class vp implements rb
	{
		public vp(com.belvovio.merger.internal.c.a.s.internal.vs.xb x)
		{
			this.rg = x;
		}


		private com.belvovio.merger.internal.c.a.s.internal.vs.xb rg;
		@Override
		public final void rg(com.belvovio.merger.internal.c.a.s.internal.n9.ih visitor)
		{
			visitor.rg(rg);
		}
	}

	private static class kl implements rb
	{
		public kl(com.belvovio.merger.internal.c.a.s.internal.vs.xb x)
		{
			this.rg = x;
		}


		private com.belvovio.merger.internal.c.a.s.internal.vs.xb rg;
		@Override
		public final void rg(com.belvovio.merger.internal.c.a.s.internal.n9.ih visitor)
		{
			visitor.xd(rg);
		}
	}

	private static class ay implements rb
	{
		public ay(com.belvovio.merger.internal.c.a.s.internal.vs.qz x)
		{
			this.rg = x;
		}


		private com.belvovio.merger.internal.c.a.s.internal.vs.qz rg;
		@Override
		public final void rg(com.belvovio.merger.internal.c.a.s.internal.n9.ih visitor)
		{
			visitor.rg(rg);
		}
	}

	private static class c7 implements rb
	{
		public c7(com.belvovio.merger.internal.c.a.s.internal.vs.qz x)
		{
			this.rg = x;
		}


		private com.belvovio.merger.internal.c.a.s.internal.vs.qz rg;
		@Override
		public final void rg(com.belvovio.merger.internal.c.a.s.internal.n9.ih visitor)
		{
			visitor.xd(rg);
		}
	}

	/**
	 * This nested class vs shares its name with the vs package, yet its field holds an n1.qz,
	 * matching the override that creates it.
	 */
	private static class vs implements rb
	{
		public vs(com.belvovio.merger.internal.c.a.s.internal.n1.qz x)
		{
			this.rg = x;
		}


		private com.belvovio.merger.internal.c.a.s.internal.n1.qz rg;
		@Override
		public final void rg(com.belvovio.merger.internal.c.a.s.internal.n9.ih visitor)
		{
			visitor.rg(rg);
		}
	}

	private static class we implements rb
	{
		public we(com.belvovio.merger.internal.c.a.s.internal.n1.qz x)
		{
			this.rg = x;
		}


		private com.belvovio.merger.internal.c.a.s.internal.n1.qz rg;
		@Override
		public final void rg(com.belvovio.merger.internal.c.a.s.internal.n9.ih visitor)
		{
			visitor.xd(rg);
		}
	}

	private static class l4 implements rb
	{
		public l4(com.belvovio.merger.internal.c.a.s.internal.n1.mi x)
		{
			this.rg = x;
		}


		private com.belvovio.merger.internal.c.a.s.internal.n1.mi rg;
		@Override
		public final void rg(com.belvovio.merger.internal.c.a.s.internal.n9.ih visitor)
		{
			visitor.rg(rg);
		}
	}

	private static class eu implements rb
	{
		public eu(com.belvovio.merger.internal.c.a.s.internal.n1.mi x)
		{
			this.rg = x;
		}


		private com.belvovio.merger.internal.c.a.s.internal.n1.mi rg;
		@Override
		public final void rg(com.belvovio.merger.internal.c.a.s.internal.n9.ih visitor)
		{
			visitor.xd(rg);
		}
	}

	private static class q0 implements rb
	{
		public q0(com.belvovio.merger.internal.c.a.s.internal.n1.kl x)
		{
			this.rg = x;
		}


		private com.belvovio.merger.internal.c.a.s.internal.n1.kl rg;
		@Override
		public final void rg(com.belvovio.merger.internal.c.a.s.internal.n9.ih visitor)
		{
			visitor.rg(rg);
		}
	}

	private static class z2 implements rb
	{
		public z2(com.belvovio.merger.internal.c.a.s.internal.n1.kl x)
		{
			this.rg = x;
		}


		private com.belvovio.merger.internal.c.a.s.internal.n1.kl rg;
		@Override
		public final void rg(com.belvovio.merger.internal.c.a.s.internal.n9.ih visitor)
		{
			visitor.xd(rg);
		}
	}

	/**
	 * Action for rg with n1.i6. The nested class i6 above wraps n1.qk instead, so nested names do
	 * not mirror the types they hold.
	 */
	private static class n1 implements rb
	{
		public n1(com.belvovio.merger.internal.c.a.s.internal.n1.i6 x)
		{
			this.rg = x;
		}


		private com.belvovio.merger.internal.c.a.s.internal.n1.i6 rg;
		@Override
		public final void rg(com.belvovio.merger.internal.c.a.s.internal.n9.ih visitor)
		{
			visitor.rg(rg);
		}
	}

	private static class nq implements rb
	{
		public nq(com.belvovio.merger.internal.c.a.s.internal.n1.i6 x)
		{
			this.rg = x;
		}


		private com.belvovio.merger.internal.c.a.s.internal.n1.i6 rg;
		@Override
		public final void rg(com.belvovio.merger.internal.c.a.s.internal.n9.ih visitor)
		{
			visitor.xd(rg);
		}
	}

	private static class rn implements rb
	{
		public rn(com.belvovio.merger.internal.c.a.s.internal.n1.vr x)
		{
			this.rg = x;
		}


		private com.belvovio.merger.internal.c.a.s.internal.n1.vr rg;
		@Override
		public final void rg(com.belvovio.merger.internal.c.a.s.internal.n9.ih visitor)
		{
			visitor.rg(rg);
		}
	}

	private static class is implements rb
	{
		public is(com.belvovio.merger.internal.c.a.s.internal.n1.vr x)
		{
			this.rg = x;
		}


		private com.belvovio.merger.internal.c.a.s.internal.n1.vr rg;
		@Override
		public final void rg(com.belvovio.merger.internal.c.a.s.internal.n9.ih visitor)
		{
			visitor.xd(rg);
		}
	}

	/**
	 * yu wraps n1.er, the type that is recorded only through rg.
	 */
	private static class yu implements rb
	{
		public yu(com.belvovio.merger.internal.c.a.s.internal.n1.er x)
		{
			this.rg = x;
		}


		private com.belvovio.merger.internal.c.a.s.internal.n1.er rg;
		@Override
		public final void rg(com.belvovio.merger.internal.c.a.s.internal.n9.ih visitor)
		{
			visitor.rg(rg);
		}
	}

	private static class fx implements rb
	{
		public fx(com.belvovio.merger.internal.c.a.s.internal.n1.eu x)
		{
			this.rg = x;
		}


		private com.belvovio.merger.internal.c.a.s.internal.n1.eu rg;
		@Override
		public final void rg(com.belvovio.merger.internal.c.a.s.internal.n9.ih visitor)
		{
			visitor.rg(rg);
		}
	}

	private static class nb implements rb
	{
		public nb(com.belvovio.merger.internal.c.a.s.internal.n1.eu x)
		{
			this.rg = x;
		}


		private com.belvovio.merger.internal.c.a.s.internal.n1.eu rg;
		@Override
		public final void rg(com.belvovio.merger.internal.c.a.s.internal.n9.ih visitor)
		{
			visitor.xd(rg);
		}
	}

	private static class gx implements rb
	{
		public gx(com.belvovio.merger.internal.c.a.s.internal.n1.jy x)
		{
			this.rg = x;
		}


		private com.belvovio.merger.internal.c.a.s.internal.n1.jy rg;
		@Override
		public final void rg(com.belvovio.merger.internal.c.a.s.internal.n9.ih visitor)
		{
			visitor.rg(rg);
		}
	}

	private static class er implements rb
	{
		public er(com.belvovio.merger.internal.c.a.s.internal.n1.jy x)
		{
			this.rg = x;
		}


		private com.belvovio.merger.internal.c.a.s.internal.n1.jy rg;
		@Override
		public final void rg(com.belvovio.merger.internal.c.a.s.internal.n9.ih visitor)
		{
			visitor.xd(rg);
		}
	}

	/**
	 * qx and i7 split the n1.nb calls: qx replays as rg and i7 as xd.
	 */
	private static class qx implements rb
	{
		public qx(com.belvovio.merger.internal.c.a.s.internal.n1.nb x)
		{
			this.rg = x;
		}


		private com.belvovio.merger.internal.c.a.s.internal.n1.nb rg;
		@Override
		public final void rg(com.belvovio.merger.internal.c.a.s.internal.n9.ih visitor)
		{
			visitor.rg(rg);
		}
	}

	private static class i7 implements rb
	{
		public i7(com.belvovio.merger.internal.c.a.s.internal.n1.nb x)
		{
			this.rg = x;
		}


		private com.belvovio.merger.internal.c.a.s.internal.n1.nb rg;
		@Override
		public final void rg(com.belvovio.merger.internal.c.a.s.internal.n9.ih visitor)
		{
			visitor.xd(rg);
		}
	}

	private static class jm implements rb
	{
		public jm(com.belvovio.merger.internal.c.a.s.internal.n1.z2 x)
		{
			this.rg = x;
		}


		private com.belvovio.merger.internal.c.a.s.internal.n1.z2 rg;
		@Override
		public final void rg(com.belvovio.merger.internal.c.a.s.internal.n9.ih visitor)
		{
			visitor.rg(rg);
		}
	}

	private static class lz implements rb
	{
		public lz(com.belvovio.merger.internal.c.a.s.internal.n1.z2 x)
		{
			this.rg = x;
		}


		private com.belvovio.merger.internal.c.a.s.internal.n1.z2 rg;
		@Override
		public final void rg(com.belvovio.merger.internal.c.a.s.internal.n9.ih visitor)
		{
			visitor.xd(rg);
		}
	}

	/**
	 * oq and su close the paired actions for the n1 types; each pair holds the same argument type
	 * and differs only in the method it calls.
	 */
	private static class oq implements rb
	{
		public oq(com.belvovio.merger.internal.c.a.s.internal.n1.gx x)
		{
			this.rg = x;
		}


		private com.belvovio.merger.internal.c.a.s.internal.n1.gx rg;
		@Override
		public final void rg(com.belvovio.merger.internal.c.a.s.internal.n9.ih visitor)
		{
			visitor.rg(rg);
		}
	}

	private static class su implements rb
	{
		public su(com.belvovio.merger.internal.c.a.s.internal.n1.gx x)
		{
			this.rg = x;
		}


		private com.belvovio.merger.internal.c.a.s.internal.n1.gx rg;
		@Override
		public final void rg(com.belvovio.merger.internal.c.a.s.internal.n9.ih visitor)
		{
			visitor.xd(rg);
		}
	}

	/**
	 * The class, its field and the replay method all use the name rg. Java keeps type, field and
	 * method names in separate namespaces, so this.rg below is the field and visitor.rg is the
	 * method.
	 */
	private static class rg implements rb
	{
		public rg(com.belvovio.merger.internal.c.a.s.internal.n1.i7 x)
		{
			this.rg = x;
		}


		private com.belvovio.merger.internal.c.a.s.internal.n1.i7 rg;
		@Override
		public final void rg(com.belvovio.merger.internal.c.a.s.internal.n9.ih visitor)
		{
			visitor.rg(rg);
		}
	}

	/**
	 * Last action: it forwards an n9.h6 through rg, the only recorded call whose argument type
	 * comes from the superclass's package.
	 */
	private static class xd_2 implements rb
	{
		public xd_2(com.belvovio.merger.internal.c.a.s.internal.n9.h6 x)
		{
			this.rg = x;
		}


		private com.belvovio.merger.internal.c.a.s.internal.n9.h6 rg;
		@Override
		public final void rg(com.belvovio.merger.internal.c.a.s.internal.n9.ih visitor)
		{
			// Every override above creates exactly one action class, and each action here is
			// created by exactly one override.
			visitor.rg(rg);
		}
	}
}
