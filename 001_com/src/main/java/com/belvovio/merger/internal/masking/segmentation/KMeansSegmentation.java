/*
 * Segments a raster image into a set number of intensity clusters with k-means. A run clears the
 * pinned labels and seeds one centroid per object from the object rectangles, the object points or
 * the image's intensity histogram. It then repeats assignment and update steps until no centroid
 * moves more than the precision or the iteration limit is reached. Each step writes a label for
 * every pixel through the inherited setter, and pinned pixels skip the nearest-centroid choice.
 */
package com.belvovio.merger.internal.masking.segmentation;

import com.belvovio.merger.internal.c.a.i.Point;
import com.belvovio.merger.internal.c.a.i.RasterImage;
import com.belvovio.merger.internal.c.a.i.Rectangle;
import com.belvovio.merger.internal.c.a.i.Size;
import com.belvovio.merger.internal.c.a.i.asynctask.IAsyncTaskState;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.NotSupportedException;
import com.belvovio.merger.internal.c.a.i.internal.lA.aV;
import com.belvovio.merger.internal.c.a.i.internal.lA.bC;
import com.belvovio.merger.internal.c.a.i.internal.lA.g;
import com.belvovio.merger.internal.c.a.i.internal.lA.z;
import com.belvovio.merger.internal.c.a.i.internal.lv.p;
import com.belvovio.merger.internal.c.a.i.masking.options.AutoMaskingArgs;
import com.belvovio.merger.internal.c.a.i.masking.options.MaskingOptions;
import com.belvovio.merger.internal.c.a.i.progressmanagement.EventType;
import com.belvovio.merger.internal.c.a.i.system.IDisposable;
import com.belvovio.merger.internal.c.a.i.system.collections.Generic.List;

import java.util.Iterator;

public class KMeansSegmentation extends com.belvovio.merger.internal.c.a.i.internal.jg.a {
	// Labels fixed by the user's object points.
	private final p<Point> pointLabels;
	// Whole image minus the object rectangles; pixels inside it get label 0.
	private com.belvovio.merger.internal.c.a.i.internal.jo.d backgroundRegion;
	private static final z<com.belvovio.merger.internal.c.a.i.internal.lv.b.d> entryCountComparator;

	public KMeansSegmentation(RasterImage source, MaskingOptions permanentOptions) {
		super(source, permanentOptions, true);
		pointLabels = new p<>();
	}

	@Override
	public void a(com.belvovio.merger.internal.c.a.i.internal.lP.b settings) {
		throw new NotSupportedException("State persistence is not supported for K-means segmentation method.");
	}

	// Returns true when no centroid moved further than the precision;
	// otherwise stores the current centroids as the previous ones.
	private static boolean hasConverged(Centroid[] current, Centroid[] previous, double precision) {
		int converged = 1;
		int index;
		for (index = 0; index < (current).length; ++index) {
			// The test is strict, so a move of exactly the precision still counts as converged,
			// and one larger move ends the scan.
			if (!(KMeansSegmentation.Centroid.distance(current[index], previous[index]) > precision)) continue;
			converged = 0;
			break;
		}
		if (converged != 0) {
			return true;
		}
		// Copying only on failure means the next call measures the latest step's movement, not the
		// distance from the seeds.
		index = 0;
		while (index < current.length) {
			previous[index].copyFrom(current[index]);
			++index;
		}
		return false;
	}

	@Override
	public void a(IAsyncTaskState task, boolean checkValid) {
		task.incrementProgressMaxValue(1);
		task.indicateProgress(EventType.RelativeProgress);
		AutoMaskingArgs args = g();
		// Both pinned-label sources are cleared on every run so labels from an earlier run cannot
		// leak in; only the chosen seeding mode fills one of them again.
		pointLabels.c();
		backgroundRegion = null;
		Rectangle[] rectangles;
		int iteration;
		Centroid[] centroids;
		// Rectangles take precedence over points when both are given. Only numberOfObjects - 1
		// rectangles are needed because label 0 is reserved for the background; extra rectangles
		// are ignored.
		if ((rectangles = args.getObjectsRectangles()) != null && rectangles.length >= (args.getNumberOfObjects() - 1)) {
			centroids = createCentroidsFromRectangles(args.getNumberOfObjects(), rectangles);
		} else if (args.getObjectsPoints() != null
				&& args.getObjectsPoints().length >= args.getNumberOfObjects()
				&& com.belvovio.merger.internal.c.a.i.internal.iZ.c
						.a(Point[].class, g
								.a(args.getObjectsPoints()))
						.b(args.getNumberOfObjects())
						.o(new com.belvovio.merger.internal.c.a.i.internal.aW.b.b_2<Point[], Boolean>() {
							// Accepts an object's point group only when it is non-null and
							// non-empty; point seeding is chosen only when this test holds for the
							// groups passed to it.
							@Override
							public Boolean a(Point[] points) {
								if (points == null) {
									return Boolean.valueOf(false);
								}
								return points.length > 0;
							}
						})) {
			// Point seeding also pins each given point to its object's index, so those pixels keep
			// that label in every step.
			centroids = createCentroidsFromPoints(args.getNumberOfObjects(), args.getObjectsPoints());
			assignPointLabels(args.getNumberOfObjects(), args.getObjectsPoints());
		} else {
			// Fallback when neither rectangles nor usable point groups are given; no pixel gets a
			// pinned label in this mode.
			centroids = createCentroidsFromHistogram(args.getNumberOfObjects());
		}
		// Separate copies are needed because hasConverged compares against them and overwrites
		// them, while updateCentroids moves the originals in place.
		Centroid[] previousCentroids = new Centroid[centroids.length];
		iteration = 0;
		while (iteration < centroids.length) {
			Centroid leftInclByte;
			leftInclByte = new Centroid();
			leftInclByte.copyFrom(centroids[iteration]);
			previousCentroids[iteration] = leftInclByte;
			++iteration;
		}
		if (task.isCanceled()) {
			return;
		}
		task.incrementProgressMaxValue(args.getMaxIterationNumber() * 100);
		iteration = 0;
		// A do-while, so at least one assignment and update step runs even when the iteration
		// limit is zero or negative.
		do {
			++iteration;
			this.updateCentroids(centroids);
			task.indicateProgress(EventType.RelativeProgress);
			if (task.isCanceled()) {
				return;
			}
			if (hasConverged(centroids, previousCentroids, args.getPrecision())) {
				com.belvovio.merger.internal.c.a.i.internal.lH.a.a("Iterations: {0}\n",
						(Object[]) (new Object[] { iteration }));
				this.a(centroids.length);
				return;
			}
		} while (iteration < args.getMaxIterationNumber());
		// Reached only when the limit is used up without convergence; it logs and finishes the
		// same way as the converged path.
		com.belvovio.merger.internal.c.a.i.internal.lH.a.a("Iterations: {0}\n",
				(Object[]) (new Object[] { iteration }));
		this.a(centroids.length);
	}

	@Override
	protected double f(int x, int y) {
		return com.belvovio.merger.internal.c.a.i.internal.jk.b.a(this.e(x, y));
	}

	// Seeds the centroids with intensities taken from the image's intensity histogram.
	private Centroid[] createCentroidsFromHistogram(int numberOfObjects) {
		int column;
		int count;
		com.belvovio.merger.internal.c.a.i.internal.lv.b linkedHashMap = new com.belvovio.merger.internal.c.a.i.internal.lv.b();
		Size size = this.d();
		int width = size.getWidth();
		int height = size.getHeight();
		for (column = 0; column < width; ++column) {
			for (int row = 0; row < height; ++row) {
				double intensity = this.g(column, row);
				// Increments an existing count or starts a new entry at 1, so each map entry holds
				// the number of pixels with that exact intensity.
				if (linkedHashMap.b(intensity)) {
					linkedHashMap.a(intensity, linkedHashMap.a(intensity) + 1);
					continue;
				}
				linkedHashMap.b(intensity, 1);
			}
		}
		List<com.belvovio.merger.internal.c.a.i.internal.lv.b.d> list = new List<com.belvovio.merger.internal.c.a.i.internal.lv.b.d>();
		for (com.belvovio.merger.internal.c.a.i.internal.lv.b.d dVar : linkedHashMap) {
			list.add(dVar);
		}
		// Entries come out with the most frequent intensities first, so the seeds are the
		// commonest intensity values.
		List<com.belvovio.merger.internal.c.a.i.internal.lv.b.d> sortedList = com.belvovio.merger.internal.c.a.i.internal.J.b.a(list, entryCountComparator);
		count = bC.d(numberOfObjects, linkedHashMap.a());
		Centroid[] array = new Centroid[count];
		int index = 0;
		Iterator<com.belvovio.merger.internal.c.a.i.internal.lv.b.d> iterator = sortedList.iterator();
		try {
			while (iterator.hasNext()) {
				com.belvovio.merger.internal.c.a.i.internal.lv.b.d dVar = iterator.next();
				// Seeds carry only the entry's intensity; the coordinates start at 0 and are not
				// used by the distance.
				array[index++] = new Centroid(0.0, 0.0, dVar.a());
				if (index != count) {
					continue;
				}
				break;
			}
			return array;
		} finally {
			if (com.belvovio.merger.internal.c.a.i.internal.qE.d.a(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
	}

	private Centroid[] createCentroidsFromPoints(int numberOfObjects, Point[][] objectsPoints) {
		Centroid[] centroids = new Centroid[numberOfObjects];
		com.belvovio.merger.internal.c.a.i.internal.aW.b.b_2<Point, Double> point2tDoubleFunc = new com.belvovio.merger.internal.c.a.i.internal.aW.b.b_2<Point, Double>() {

			@Override
			public Double a(Point point) {
				return KMeansSegmentation.this.g(point.getX(), point.getY());
			}
		};
		int index = 0;
		while (index < numberOfObjects) {
			// One intensity per object, combined by n over the intensities of that object's
			// points; the object index becomes the centroid's label.
			double intensity = com.belvovio.merger.internal.c.a.i.internal.iZ.c.a(Point.class,
					g.a(objectsPoints[index]))
					.n(point2tDoubleFunc);
			centroids[index] = new Centroid(0.0, 0.0, intensity);
			++index;
		}
		return centroids;
	}

	private Centroid[] createCentroidsFromRectangles(int numberOfObjects, Rectangle[] objectsRectangles) {
		int index;
		com.belvovio.merger.internal.c.a.i.internal.jo.d[] treeNodeArray = new com.belvovio.merger.internal.c.a.i.internal.jo.d[numberOfObjects];
		// Region 0 starts as the whole image, from the empty point with the image size, and is the
		// region tryGetFixedLabel consults.
		this.backgroundRegion = treeNodeArray[0] = new com.belvovio.merger.internal.c.a.i.internal.jo.d(new Rectangle(Point.getEmpty(), d()));
		index = 0;
		while (index < (numberOfObjects - 1)) {
			// Rectangle i, after the inherited a, is applied to region 0 through b and becomes
			// region i + 1, so it seeds label i + 1.
			Rectangle rectangle = a(objectsRectangles[index]);
			treeNodeArray[0].b(rectangle);
			treeNodeArray[index + 1] = new com.belvovio.merger.internal.c.a.i.internal.jo.d(rectangle);
			++index;
		}
		Centroid[] arrcentroid = new Centroid[treeNodeArray.length];
		com.belvovio.merger.internal.c.a.i.internal.aW.b.b_2<Point, Double> point2tDoubleFunc = new com.belvovio.merger.internal.c.a.i.internal.aW.b.b_2<Point, Double>() {

			@Override
			public Double a(Point point) {
				return KMeansSegmentation.this.g(point.getX(), point.getY());
			}
		};
		index = 0;
		while (index < arrcentroid.length) {
			double intensity = com.belvovio.merger.internal.c.a.i.internal.iZ.c.a(com.belvovio.merger.internal.c.a.i.internal.jo.d.class, treeNodeArray[index]).n(point2tDoubleFunc);
			arrcentroid[index] = new Centroid(0.0, 0.0, intensity);
			++index;
		}
		return arrcentroid;
	}

	/**
	 * Maps every given point to the index of its object group; needs at least numberOfObjects
	 * groups, which the caller checks. updateCentroids reads these through tryGetFixedLabel.
	 */
	private void assignPointLabels(int numberOfObjects, Point[][] objectsPoints) {
		int label = 0;
		while (label < numberOfObjects) {
			Point[] arrpoint = objectsPoints[label];
			int length = arrpoint.length;
			int index = 0;
			while (index < length) {
				Point point = arrpoint[index];
				this.pointLabels.a(point.Clone(), label);
				++index;
			}
			++label;
		}
	}

	// Looks up a label fixed by the object rectangles or points; stores -1 when there is none.
	private boolean tryGetFixedLabel(int x, int y, int[] label) {
		// In rectangle mode only background pixels are pinned, to label 0; pixels inside a
		// rectangle return false and go to the nearest centroid, which may still be 0.
		if (this.backgroundRegion != null) {
			label[0] = this.backgroundRegion.a(x, y) ? 0 : -1;
			return label[0] == 0;
		}
		// Otherwise only pixels matching a stored point have a pinned label; in histogram mode the
		// map is empty, so nothing is pinned.
		Point point = new Point(x, y);
		if (!this.pointLabels.b(point)) {
			label[0] = -1;
			return false;
		}
		label[0] = this.pointLabels.a(point);
		return true;
	}

	// One k-means step: assigns every pixel to the nearest centroid and moves the centroids.
	private void updateCentroids(Centroid[] centroids) {
		ClusterAccumulator[] clusterAccs = new ClusterAccumulator[centroids.length];
		for (int index = 0; index < clusterAccs.length; ++index) {
			clusterAccs[index] = new ClusterAccumulator();
		}
		int label = 0;
		Size size = this.d();
		int x = size.getWidth();
		int y = size.getHeight();
		int[] arrn = new int[] { 0 };
		for (int column = 0; column < x; ++column) {
			for (int row = 0; row < y; ++row) {
				double intensity = this.g(column, row);
				arrn[0] = label;
				boolean notFixed = !this.tryGetFixedLabel(column, row,
						arrn);
				label = arrn[0];
				if (notFixed) {
					int centroidIndex;
					centroidIndex = 0;
					double minDist = Double.MAX_VALUE;
					// Linear search for the nearest centroid by intensity; the strict comparison
					// keeps the lower index when two distances are equal.
					while (centroidIndex < centroids.length) {
						double curDist = centroids[centroidIndex].intensityDistance(column, row, intensity);
						if (minDist > curDist) {
							minDist = curDist;
							label = centroidIndex;
						}
						++centroidIndex;
					}
				}
				// Every pixel, pinned or not, is written with its label and counted toward that
				// cluster, so pinned pixels also pull their centroid.
				this.a(column, row, label);
				clusterAccs[label].accumulate(column, row, intensity);
			}
		}
		int clusterIndex = 0;
		while (clusterIndex < clusterAccs.length) {
			clusterAccs[clusterIndex].updateCentroid(centroids[clusterIndex]);
			++clusterIndex;
		}
	}

	static {
		// Orders histogram entries by their pixel count.
		entryCountComparator = new z<com.belvovio.merger.internal.c.a.i.internal.lv.b.d>() {

			@Override
			public int a(com.belvovio.merger.internal.c.a.i.internal.lv.b.d dVar, com.belvovio.merger.internal.c.a.i.internal.lv.b.d dVar2) {
				// Second count minus first, so the result is positive when the second entry has
				// more pixels. Counts are non-negative ints, so the subtraction cannot overflow.
				return dVar2.b() - dVar.b();
			}
		};
	}

	private static class Centroid {
		/**
		 * x and y are filled only by accumulation and averaging; the distance and the convergence
		 * test look at intensity alone.
		 */
		double x, y, intensity;

		Centroid() {
		}

		Centroid(double x, double y, double intensity) {
			this.x = x;
			this.y = y;
			this.intensity = intensity;
		}

		static double distance(Centroid first, Centroid second) {
			return first.intensityDistance(second.x, second.y, second.intensity);
		}

		public final void copyFrom(Centroid action) {
			this.x = action.x;
			this.y = action.y;
			this.intensity = action.intensity;
		}

		final double intensityDistance(double pointX, double pointY, double pointIntensity) {
			// Coordinates are ignored, so clustering is by intensity alone.
			return bC.a(this.intensity - pointIntensity);
		}

		@Override
		public String toString() {
			return aV.a("[Intensity:{0}]",
					new Object[] { com.belvovio.merger.internal.c.a.i.internal.qE.d.e(this.intensity) });
		}
	}

	// Sums the coordinates and intensities of the pixels assigned to one cluster.
	private static class ClusterAccumulator
			extends Centroid {
		private int count;

		private ClusterAccumulator() {
		}

		final void accumulate(int x, int y, double intensity) {
			this.x += (double) x;
			this.y += (double) y;
			this.intensity += intensity;
			++this.count;
		}

		// Averages the sums together with the centroid's previous values.
		final void updateCentroid(Centroid centroid) {
			// The old value counts as one extra sample: old intensity 100 with pixels 90, 100 and
			// 110 gives (100 + 300) / 4 = 100. An empty cluster has sums 0 and count 0, so its
			// centroid stays unchanged.
			centroid.x = (centroid.x + this.x) / (double) (this.count + 1);
			centroid.y = (centroid.y + this.y) / (double) (this.count + 1);
			centroid.intensity = (centroid.intensity + this.intensity) / (double) (this.count + 1);
		}
	}

}
