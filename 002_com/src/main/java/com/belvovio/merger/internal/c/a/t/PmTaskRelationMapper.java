/*
 * Extends DbEntityMapper with PrimaveraDbSettings and PmTaskRelation as its type arguments. It
 * also nests LinkHash, a copyable wrapper whose equality and hash code both come from one int.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.components.formats.project.private_.Exceptions.ObjectHelper;
import com.belvovio.merger.internal.components.formats.project.private_.common.CloneableObject;

class PmTaskRelationMapper extends DbEntityMapper<PrimaveraDbSettings, PmTaskRelation> {
	private static final String TAG = StringDecoder.decode(new byte[] {});
	
	public static class LinkHash extends CloneableObject {
		/**
		 * Set to 0 by the constructor and otherwise only copied between instances, so in this code
		 * every LinkHash holds 0, equals every other LinkHash and hashes to 0.
		 */
		private int value;

		public LinkHash() {
			this.value = 0;
		}

		public LinkHash copy() {
			LinkHash dest = new LinkHash();
			copyTo(dest);
			return dest;
		}

		public void copyTo(LinkHash dest) {
			dest.value = this.value;
		}

		private boolean equalsValue(LinkHash item) {
			return (item.value == this.value);
		}

		@Override
		public Object clone() {
			return this.copy();
		}

		@Override
		public boolean equals(Object obj) {
			if (ObjectHelper.referenceEquals(null, obj)) {
				return false;
			} else {
				if (ObjectHelper.referenceEquals(this, obj)) {
					return true;
				}

				if (!(obj instanceof LinkHash)) {
					return false;
				}

				return this.equalsValue((LinkHash) obj);
			}
		}

		@Override
		public int hashCode() {
			return this.value;
		}

		@Override
		public Object Clone() {
			return this.copy();
		}
	}
}
