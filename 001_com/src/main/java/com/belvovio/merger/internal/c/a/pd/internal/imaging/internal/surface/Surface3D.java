package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.surface;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.geometry.Point3D;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.topology.Direction;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.entities.Entity;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.planar.Reactor;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.helpers.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.helpers.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.reflection.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.settings.Point2D;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.collections.ItemList;

import java.util.Iterator;

/// <summary>
/// Contains Surface attributes.
/// </summary>
public abstract class Surface3D extends Entity {
    /// <summary>
    /// Gets or sets center of the surface.
    /// </summary>
    private Point3D center;

    public final Point3D getCenter() {
        return center;
    }

    public final void setCenter(
            Point3D value) {
        center = value;
    }

    /// <summary>
    /// Tolerance.
    /// </summary>
    /// <value>The tolerance.</value>
    public final float tolerance() {
        // Fixed at 1E-4. permute uses it so that a new ordering replaces the best one only when
        // its perimeter is shorter by more than this; on near-ties the ordering found first is
        // kept.
        return 1E-4f;
    }

    /// <summary>
    /// The faces intersect.
    /// </summary>
    /// <param name="l1p1">
    /// The l1 p1.
    /// </param>
    /// <param name="l1p2">
    /// The l1 p2.
    /// </param>
    /// <param name="l2p1">
    /// The l2 p1.
    /// </param>
    /// <param name="l2p2">
    /// The l2 p2.
    /// </param>
    protected static boolean facesIntersect(
            Point2D l1p1,
            Point2D l1p2,
            Point2D l2p1,
            Point2D l2p2) {

        //
        // Find an intersection of the extended first edge and the extended
        // second edge, if it's not between they don't intersect
        //
        double c1 = (l1p1.getY() - l1p2.getY())
                / (l1p1.getX() - l1p2.getX());
        double c2 = (l2p1.getY() - l2p2.getY())
                / (l2p1.getX() - l2p2.getX());

        // Slopes within 1e-4 of each other count as parallel, so parallel or overlapping edges are
        // never reported as intersecting.
        if (MathHelper.abs(c1 - c2) < 1e-4f) {
            return false;
        }

        // This is the y-intercept b1 of the first edge's line, y = c1*x + b1.
        double intercept = l1p1.getY() - c1 * l1p1.getX();
        // This is the x where the two lines meet. For (0,0)-(2,2) against (0,2)-(2,0): c1=1, b1=0,
        // c2=-1, so x0 = (2 - 0 - 0) / (1 - (-1)) = 1.
        double x0 = (l2p1.getY() - c2 * l2p1.getX() - intercept) / (c1 - c2);

        // [x1, x2] is the overlap of the two edges' x-ranges. Only x is tested, and the bounds are
        // inclusive, so meeting at an endpoint counts. If the ranges do not overlap, x1 > x2 and
        // the result is false.
        double x1 = MathHelper.max(MathHelper.min(l1p1.getX(), l1p2.getX()),
                MathHelper.min(l2p1.getX(), l2p2.getX()));
        double x2 = MathHelper.min(MathHelper.max(l1p1.getX(), l1p2.getX()),
                MathHelper.max(l2p1.getX(), l2p2.getX()));

        return x0 >= x1 && x0 <= x2;
    }

    /// <summary>
    /// The faces are close.
    /// </summary>
    /// <param name="p1">
    /// The p1.
    /// </param>
    /// <param name="p2">
    /// The p2.
    /// </param>
    protected static boolean facesAreClose(
            Reactor p1,
            Reactor p2) {
        // This uses an absolute limit of 5 on each axis, independent of tolerance(). Only x and y
        // are compared.
        final float _tolerance = 5;
        return MathHelper.abs(p1.getX() - p2.getX()) < _tolerance
                && MathHelper.abs(p1.getY() - p2.getY()) < _tolerance;
    }

    /// <summary>
    /// Convert direction to string
    /// </summary>
    /// <param name="direction">
    /// Direction
    /// </param>
    /// <returns>
    /// String that represents direction
    /// </returns>
    protected static String directionToString(Direction direction) {
        // Any value other than Forward, including null, gives "reverse_v".
        return direction == Direction.Forward
                ? "forward_v"
                : "reverse_v";
    }

    /// <summary>
    /// Formats the items.
    /// </summary>
    /// <param name="format">
    /// The format.
    /// </param>
    /// <param name="items">
    /// The items.
    /// </param>
    /// <returns>
    /// The formated items.
    /// </returns>
    @Override
    protected String formatItems(
            String format, ItemList<Object> items) {

        String str = format;
        // Only the first Direction item is rendered by directionToString. Any later Direction
        // items go through describeItem.
        boolean b = false;
        Iterator iterator = items.iterator();
        try {
            while (iterator.hasNext()) {
                Object item = iterator.next();

                String s = null;
                Object i = item;
                if ((TypeHelper.isInstance(i, Direction.class))
                        && !b) {
                    Direction direction = (Direction) i;

                    s = directionToString(direction);

                    b = true;
                } else {
                    s = describeItem(i);
                }

                // Null or empty descriptions are dropped. Every kept item is appended with one
                // leading space.
                if (!StringHelper.isNullOrEmpty(s)) {
                    str = StringHelper.concat(str, StringHelper.format(" {0}", new Object[] { s }));
                }
            }
        } finally {
            // The iterator is disposed even when describing an item throws.
            if (TypeHelper.as(iterator, Disposable.class) != null) {
                ((Disposable) iterator).dispose();
            }
        }

        return str;
    }

    /// <summary>
    /// Describes the item.
    /// </summary>
    /// <param name="item">
    /// The item.
    /// </param>
    /// <returns>
    /// The item <see cref="System.String"/>
    /// </returns>
    @Override
    protected String describeItem(Object item) {
        if (TypeHelper.isInstance(item, Direction.class)) {
            // Forward maps to "I" here, so a repeated Direction prints differently from the first
            // one in formatItems.
            return item == Direction.Forward ? "I"
                    : "reverse_v";
        }

        return super.describeItem(item);
    }

    /// <summary>
    ///   Performs entity comparison.
    /// </summary>
    /// <param name = "obj">The object to compare with the current object.</param>
    /// 
    /// <returns>Returns true if objects are equal.</returns>
    @Override
    public boolean equals(Object obj) {
        // The base comparison must pass first. center is then compared only against another
        // Surface3D.
        if (!super.equals(obj)) {
            return false;
        }

        Surface3D other = (Surface3D) TypeHelper.as(obj,
                Surface3D.class);
        if (other == null) {
            return false;
        }

        return Point3D.areEqual(this.center,
                other.center);
    }

    /// <summary>
    /// Serves as a hash function for a particular type.
    /// </summary>
    /// <returns>
    /// A hash code for the current <see cref="System.Object"/>.
    /// </returns>
    @Override
    public int hashCode() {
        // center is not part of the hash.
        return super.hashCode();
    }

    /// <summary>
    /// Reorder Vertices of the surface to make an isocurves more rectangular
    /// </summary>
    protected final Reactor[] reorderVertices(
            ItemList<Point3D> points,
            ItemList<Reactor> uvPoints,
            boolean force, int[][] permutationRef) {
        // The chosen permutation is also returned through permutationRef[0], so callers must pass
        // an array of length at least 1.
        int[] permutation = findPermutation(points, force);
        permutationRef[0] = permutation;

        Reactor[] result = new Reactor[points
                .size()];

        // Slot i receives the uv point that the permutation assigns to vertex i, so uvPoints must
        // match points index for index.
        for (int i = 0; i < uvPoints.size(); i++) {
            result[i] = uvPoints.get_Item(permutation[i]);
        }

        return result;
    }

    /// <summary>
    /// Finds the Vertices permutation.
    /// </summary>
    /// <param name="points">
    /// The points.
    /// </param>
    /// <param name="force">
    /// if set to <c>true</c> [force].
    /// </param>
    /// <returns>
    /// Permutation of p
    /// </returns>
    private int[] findPermutation(
            ItemList<Point3D> points,
            boolean force) {
        int[] permutation = new int[points.size()];
        int[] bestPermutation = new int[points.size()];

        // Both arrays start as the identity. The identity is returned whenever the search is
        // skipped.
        for (int i=0;i < points.size(); i++) {
            permutation[i] = i;
            bestPermutation[i] = i;
        }

        // Float.MAX_VALUE as the starting minimum means the first complete ordering always beats
        // it.
        double minPerimeter = Float.MAX_VALUE;
        // The search never runs for more than 10 points, since 10! is 3,628,800 orderings. Without
        // force it is also skipped for 3 points, and for 6 points with no coplanar non-adjacent
        // edges. hasCoplanarEdges runs only in that unforced 6-point case.
        if (points.size() > 10
                || !(force || points.size() != 3 && points.size() != 6
                        || points.size() == 6 && hasCoplanarEdges(points))) {
            return bestPermutation;
        }

        // One-element arrays let the recursion update the current ordering, the best ordering and
        // the minimum in place.
        double[] perimeterRef = new double[] { minPerimeter };

        int[][] currentRef = new int[][] { permutation };
        int[][] bestRef = new int[][] { bestPermutation };
        permute(0, currentRef, bestRef, perimeterRef, points);
        permutation = currentRef[0];
        minPerimeter = perimeterRef[0];
        bestPermutation = bestRef[0];

        return bestPermutation;
    }

    /// <summary>
    /// Recursively tries all permutations starting at the index and keeps the one with the smallest perimeter.
    /// </summary>
    /// <param name="index">
    /// The index.
    /// </param>
    /// <param name="currentRef">
    /// The current permutation.
    /// </param>
    /// <param name="bestRef">
    /// The best permutation found so far.
    /// </param>
    /// <param name="perimeterRef">
    /// The smallest perimeter found so far.
    /// </param>
    /// <param name="points">
    /// The points.
    /// </param>
    private void permute(
            int index, int[][] currentRef, int[][] bestRef, double[] perimeterRef,
            ItemList<Point3D> points) {
        int count = points.size();
        // Once every position is fixed, the full ordering is scored.
        if (index == count) {
            double perimeter = getPerimeter(points, currentRef[0]);
            if (perimeter - perimeterRef[0] < -tolerance()) {
                perimeterRef[0] = perimeter;
                // The best ordering is copied rather than referenced, because the current array
                // keeps being swapped.
                System.arraycopy(currentRef[0], 0, bestRef[0], 0,
                        currentRef[0].length);
            }
        } else {
            // Swap, recurse, then swap back, so each level sees its original order. Every one of
            // the n! orderings is visited, including rotations and reversals of the same cycle.
            for (int i = index; i < count; i++) {
                swap(currentRef, index, i);
                permute(index + 1, currentRef, bestRef, perimeterRef,
                        points);
                swap(currentRef, index, i);
            }
        }
    }

    /// <summary>
    ///   Exchanges two elements in the collection.
    /// </summary>
    /// 
    /// <param name = "arrayRef">The collection.</param>
    /// <param name = "first">First index to exchange in the collection.</param>
    /// <param name = "second">Second index to exchange in the collection.</param>
    private void swap(int[][] arrayRef, int first,
                                       int second) {
        int temp = arrayRef[0][first];
        arrayRef[0][first] = arrayRef[0][second];
        arrayRef[0][second] = temp;
    }

    /// <summary>
    ///   Gets the polygon perimeter P of the polygon { p0,p1,…,pn }.
    /// </summary>
    /// 
    /// <param name = "points">The points.</param>
    /// <param name = "permutation">The permutation.</param>
    /// 
    /// <returns>Perimeter of polygon.</returns>
    private double getPerimeter(
            ItemList<Point3D> points,
            int[] permutation) {
        double perimeter = 0;
        int end = 0;
        double dy = 0;
        double dx = 0;

        for (int i = 0; i < permutation.length; i++) {
            // The last vertex wraps to the first, so the polygon is closed. A unit square scores
            // 4.
            end = (i == permutation.length - 1)
                    ? 0
                    : i + 1;

            dx = points.get_Item(permutation[i]).getX() - points.get_Item(permutation[end]).getX();

            dy = points.get_Item(permutation[i]).getY() - points.get_Item(permutation[end]).getY();

            double dz = points.get_Item(permutation[i]).getZ() - points.get_Item(permutation[end]).getZ();

            perimeter += MathHelper
                    .sqrt(dx * dx + dy * dy
                            + dz * dz);
        }

        return perimeter;
    }

    /// <summary>
    /// Checks whether two non-adjacent edges of the contour lie in one plane
    /// </summary>
    /// <param name="points">
    /// Contour Vertices
    /// </param>
    /// <returns>
    /// true if a pair of non-adjacent edges is coplanar
    /// </returns>
    private boolean hasCoplanarEdges(
            ItemList<Point3D> points) {
        for (int i = 0; i < points.size(); i++) {
            Point3D start = points.get_Item(i);
            int index = i == points.size() - 1 ? 0 : i + 1;
            Point3D end = points.get_Item(index);

            for (int j = 0; j < points.size(); j++) {
                // This skips the edge itself and its neighbours. |j - i| == n - 1 covers the
                // wrap-around pair formed by the first and last edges. With fewer than 4 points,
                // no pair is tested.
                if (MathHelper.abs(j - i) <= 1
                        || MathHelper.abs(j - i) == points.size() - 1) {
                    continue;
                }

                Point3D otherStart = points.get_Item(j);
                index = j == points.size() - 1 ? 0 : j + 1;
                Point3D otherEnd = points.get_Item(index);

                Point3D edge = Point3D.subtract(
                        end, start);
                Point3D otherEdge = Point3D.subtract(
                        otherEnd, otherStart);

                Point3D between = Point3D.subtract(
                        otherStart, start);

                // This is the scalar triple product of the two edges and the vector between their
                // starts. It is zero when all four endpoints lie in one plane.
                double determinant = edge.getX() * otherEdge.getY()
                        * between.getZ() - edge.getX() * between.getY()
                        * otherEdge.getZ() - otherEdge.getX()
                        * edge.getY() * between.getZ() + otherEdge.getX()
                        * between.getY() * edge.getZ() + between.getX()
                        * edge.getY() * otherEdge.getZ() - between.getX()
                        * otherEdge.getY() * edge.getZ();

                // The comparison is exact with no tolerance, so rounding noise makes edges count
                // as non-coplanar.
                if (determinant == 0) {
                    return true;
                }
            }
        }

        return false;
    }

}
