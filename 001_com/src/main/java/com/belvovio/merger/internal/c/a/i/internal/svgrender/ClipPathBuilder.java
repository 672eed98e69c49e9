/*
 * Builds one clip Region out of path-node callbacks, reusing the inherited PathBuilder to collect
 * each path's figures. On endPath, a path that has figures gets its node's transform applied and
 * is unioned into the region. Nested paths work by pushing the outer path on beginPath and popping
 * it back in endPath.
 */
package com.belvovio.merger.internal.c.a.i.internal.svgrender;

import com.belvovio.merger.internal.shaded.thirdparty.graphics.GraphicsPath;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.Region;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.internal.collections.ObjectStack;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.internal.conversion.NativeConverter;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.internal.pagemodel.PathNode;

public class ClipPathBuilder extends PathBuilder {
    private final ObjectStack<GraphicsPath> clipStack = new ObjectStack<>();

    private Region clipRegion;

    public Region getRegion() {
        return this.clipRegion;
    }

    @Override
    public void beginPath(PathNode pathBuilder) {
        // An outer path still being built is saved here, so the nested path gets its own fresh
        // GraphicsPath from super.beginPath.
        if (getPath() != null) {
            this.clipStack.push(getPath());
        }

        super.beginPath(pathBuilder);
    }

    @Override
    public void endPath(PathNode pathBuilder) {
        GraphicsPath path = getPath();

        if (path.getFigures().length > 0) {
            if (pathBuilder.getTransform() != null) {
                path.transform(NativeConverter.toMatrix(pathBuilder.getTransform()));
            }

            // The region stays null until the first path with figures, so getRegion returns null
            // when every path was empty.
            if (this.clipRegion == null) {
                this.clipRegion = new Region(path);
            } else {
                this.clipRegion.union(path);
            }
        }

        if (this.clipStack.size() != 0) {
            setPath(this.clipStack.pop());
        }
    }
}
