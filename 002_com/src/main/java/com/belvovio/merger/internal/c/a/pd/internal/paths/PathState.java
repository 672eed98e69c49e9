/*
 * Holds one drawing path as PathSegment sub paths plus the clip and paint operators that end them,
 * with a PaintType bit set recording stroke, fill and clip. The constructor seeds the first sub
 * path. appendOperator adds to the last sub path, appendAndFinish and addPaintOperator finish it,
 * and addSubPath appends the next one. findSubPathAt maps a text fragment to a clip-only sub path,
 * and setClosed(true) detaches the path from its container.
 */
package com.belvovio.merger.internal.c.a.pd.internal.paths;

import com.belvovio.merger.internal.c.a.pd.InternalHelper;
import com.belvovio.merger.internal.c.a.pd.Point;
import com.belvovio.merger.internal.c.a.pd.Rectangle;
import com.belvovio.merger.internal.c.a.pd.internal.layout.GraphicsContainer;
import com.belvovio.merger.internal.c.a.pd.internal.layout.OperatorList;
import com.belvovio.merger.internal.c.a.pd.internal.layout.TextFragment;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Flags;
import com.belvovio.merger.internal.c.a.pd.internal.typing.TypeUtils;
import com.belvovio.merger.internal.c.a.pd.operators.Clip;
import com.belvovio.merger.internal.c.a.pd.operators.ClosePathEOFillStroke;
import com.belvovio.merger.internal.c.a.pd.operators.ClosePathFillStroke;
import com.belvovio.merger.internal.c.a.pd.operators.ClosePathStroke;
import com.belvovio.merger.internal.c.a.pd.operators.EOClip;
import com.belvovio.merger.internal.c.a.pd.operators.EOFill;
import com.belvovio.merger.internal.c.a.pd.operators.EOFillStroke;
import com.belvovio.merger.internal.c.a.pd.operators.Fill;
import com.belvovio.merger.internal.c.a.pd.operators.FillStroke;
import com.belvovio.merger.internal.c.a.pd.operators.Stroke;

import java.util.Iterator;

/**
 * 描画パス状態
 */
public class PathState {

	/**
	 * Cached union of the sub path bounds; null until first computed, and it stays null while
	 * there are no sub paths.
	 */
	private Rectangle bounds = null;

	/**
	 * The first sub path is added before the operator list exists, which works because subPaths is
	 * a field initializer; it guarantees that the last-sub-path lookups below have an element.
	 */
	public PathState(OperatorList.Entry op, GraphicsContainer container) {
		this.container = container;
		addSubPath(new PathSegment(this, op));
		this.operators = new GenericList<OperatorList.Entry>();
		this.index = 0;
		this.clipIndex = 0;
	}

	/**
	 * Holds only clip and paint operators, in call order; null once the path is closed.
	 */
	private GenericList<OperatorList.Entry> operators;

	/**
	 * Starts from the first sub path's rectangle and joins each later one. Nothing in this class
	 * clears the cache, so sub paths added after the first call are not reflected.
	 */
	private void computeBounds() {
		if (bounds != null) {
			return;
		}
		
		if (getSubPaths().size() == 0) {
			return;
		}
		
		bounds = getSubPaths().get_Item(0).getBounds();
		for (int i = 1; i < getSubPaths().size(); i++) {
			PathSegment ctr = getSubPaths().get_Item(i);
			bounds = bounds.join(ctr.getBounds());
		}		
	}

	public final void addSubPath(PathSegment path) {
		path.setParent(this);
        subPaths.addItem(path);
	}

	public final void appendOperator(OperatorList.Entry op) {
		// 最後のパスに追加
        getSubPaths().get_Item(getSubPaths().size() - 1).addOperator(op);
	}

	public final void appendAndFinish(OperatorList.Entry op) {
		this.appendOperator(op);
        getSubPaths().get_Item(getSubPaths().size() - 1).finish();
	}

	// クリップ開始
	public final void addClipOperator(OperatorList.Entry op, int index) {
		// Operators other than Clip or EOClip are ignored and change nothing; an accepted one
		// stores the caller's index as clipIndex.
		if (!TypeUtils.isInstance(op.getOperator(), Clip.class)
				&& !TypeUtils.isInstance(op.getOperator(), EOClip.class)) {
			return;
        }

		clipIndex = index;
		paintFlags |= PaintType.CLIPPING;
		operators.addItem(op);
	}

	// 描画(Paint)
	public final void addPaintOperator(OperatorList.Entry op) {
		// Bits are ORed, so earlier ones stay: FillStroke gives 1 | 2 = 3, and a prior clip makes
		// it 7. An unlisted operator adds no bit but is still recorded and still finishes the last
		// sub path.
		if (TypeUtils.isInstance(op.getOperator(), Stroke.class)
				|| TypeUtils.isInstance(op.getOperator(), ClosePathStroke.class)) {
			paintFlags |= PaintType.STROKING;
        }
		if (TypeUtils.isInstance(op.getOperator(), Fill.class)
				|| TypeUtils.isInstance(op.getOperator(), EOFill.class)) {
			paintFlags |= PaintType.FILLING;
        }
		if (TypeUtils.isInstance(op.getOperator(), FillStroke.class)
				|| TypeUtils.isInstance(op.getOperator(), EOFillStroke.class)
				|| TypeUtils.isInstance(op.getOperator(), ClosePathFillStroke.class)
				|| TypeUtils.isInstance(op.getOperator(), ClosePathEOFillStroke.class)) {
			paintFlags |= (PaintType.STROKING | PaintType.FILLING);
        }
		operators.addItem(op);

		// 次サブパスに移動
        getSubPaths().get_Item(getSubPaths().size() - 1).finish();
	}

	public final GenericList<OperatorList.Entry> getOperators() {
		return operators;
	}

	/**
	 * Returns null when the path is closed or when the flags are anything but exactly CLIPPING, so
	 * a clip that also strokes or fills (5, 6 or 7) never matches.
	 */
	public final PathSegment findSubPathAt(TextFragment left) {		
		if (this.closed) {
			return null;
        }
		if (this.getPaintFlags() != PathState.PaintType.CLIPPING) {
			return null;
        }
		
		final Point p = new Point(left.getX(0), left.getY(0, 1));
		final GenericList<PathSegment> contains = new GenericList<PathSegment>();
		
		// get candidate sub paths
		for (int i = 0; i < getSubPaths().size(); i++) {
			PathSegment path = getSubPaths().get_Item(i);
			// Candidates are sub paths whose bounds hold the fragment's start point; when there
			// are none, match stays null.
			if (path.getBounds().contains(p)) {
				contains.addItem(path);
			}
		}

		// find the sub path that starts from an element nearest to the left side element
		PathSegment match = null;
		// Picks the candidate whose first operator is nearest in operator index to the fragment's
		// start operator. Because the comparison is a strict less-than, the earlier candidate wins
		// a tie: start 40 against candidates at 35 and 45 picks the first.
		int minDist = Integer.MAX_VALUE;
		for (Iterator<PathSegment> iterator = contains.iterator(); iterator.hasNext();) {
			PathSegment path = iterator.next();
            final OperatorList.Entry left2 = (OperatorList.Entry) path.getOperators().get_Item(0);
			final int dist = MathUtil.abs(InternalHelper.getOperatorIndex(left.getStartOperator()) - InternalHelper.getOperatorIndex(left2));
			if (dist < minDist) {
				match = path;
				minDist = dist;
            }
		}

		return match;
	}

	/**
	 * 描画パス矩形
	 */
	public final Rectangle getBounds() {
		if (bounds == null) {
			computeBounds();
        }
		return bounds;
	}

	/**
	 * サブパスリスト
	 */
	private GenericList<PathSegment> subPaths = new GenericList<PathSegment>();
	/**
	 * Returns the live list, so changes made by callers affect the bounds and the last-sub-path
	 * lookups.
	 */
	public final GenericList<PathSegment> getSubPaths() {
		return subPaths;
	}

	/**
	 * 所有コンテナ
	 */
	private GraphicsContainer container;
	public final GraphicsContainer getContainer() {
		return container;
	}

	/**
	 * クローズ状態
	 */
	private boolean closed;
	public final boolean isClosed() {
		return closed;
	}
	/**
	 * Closing removes the path from the container's list if it is present and nulls container and
	 * operators; passing false restores neither.
	 */
	public final void setClosed(boolean value) {
		closed = value;
		if (closed) {			
			if (container.getPaths().containsItem(this)) {
                container.getPaths().removeItem(this);
            }
			container = null;
			operators = null;
		}
	}

	/**
	 * 描画フラグ
	 */
	private int paintFlags;
	public final int getPaintFlags() {
		return paintFlags;
	}

	/**
	 * 当パスのContainer内でのindex
	 */
	private int index;
	final int getIndex() {
		return index;
	}
	final void setIndex(int value) {
		index = value;
	}

	/**
	 * クリップ開始オペレータのindex
	 */
	private int clipIndex;
	/**
	 * Last index accepted by addClipOperator or set here; zero initially.
	 */
	public final int getClipIndex() {
		return clipIndex;
	}
	public final void setClipIndex(int value) {
		clipIndex = value;
	}

	/**
	 * 汎用値
	 */
	private int tag;
	public final int getTag() {
		return tag;
	}
	public final void setTag(int value) {
		tag = value;
	}

	/**
	 * 描画フラグ
	 */
	@Flags
    public static final class PaintType extends EnumBase {
		/**
		 * 境界線描画
		 */
		public static final int STROKING = 1;
		/**
		 * 内部描画
		 */
		public static final int FILLING = 2;
		/**
		 * クリップ開始
		 */
		public static final int CLIPPING = 4;

		static {
            // The values are distinct powers of two, so each combination from 0 to 7 is unique
            // when ORed.
            EnumBase.register(new EnumBase.FlagsEnum(PathState.PaintType.class, Integer.class) {
				{
					addConstant("Stroking", PaintType.STROKING);
					addConstant("Filling", PaintType.FILLING);
					addConstant("Clipping", PaintType.CLIPPING);
				}
			});
		}

		private PaintType() {
		}
	}

	/**
	 * アーティファクト サブタイプ
	 */
    public static final class ArtifactSubtype extends EnumBase {
		/**
		 * Sequential codes registered as a simple enum, not as bits: 3 equals 1 | 2, so ORing them
		 * would be ambiguous.
		 */
		public static final int UNKNOWN = 0;
		public static final int BACKGROUND = 1;
		public static final int UNDERLINE = 2;
		public static final int STRIKEOUT = 3;
		public static final int TABLE_ELEMENT = 4;
		public static final int FORM_ELEMENT = 5;
		public static final int SECTION_DIVIDER = 6;
		public static final int COLUMN_DIVIDER = 7;

		static {
            EnumBase.register(new EnumBase.SimpleEnum(PathState.ArtifactSubtype.class, Integer.class) {
				{
					addConstant("Unknown", UNKNOWN);
					addConstant("Background", BACKGROUND);
					addConstant("Underline", UNDERLINE);
					addConstant("Strikeout", STRIKEOUT);
					addConstant("TableElement", TABLE_ELEMENT);
					addConstant("FormElement", FORM_ELEMENT);
					addConstant("SectionDivider", SECTION_DIVIDER);
					addConstant("ColumnDivider", COLUMN_DIVIDER);
				}
			});
		}

		private ArtifactSubtype() {
		}
	}
}
