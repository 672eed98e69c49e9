/*
 * Turns a Shape3DBaseSettings into a List of Shape3D objects, each given a colour, a specular
 * colour, a specular power and a direction. buildShapesWithLighting reads the category and kind
 * and hands the settings to exactly one private builder. Most builders start from
 * createDefaultShape, override some of its values, pick a direction from a table indexed by the
 * variant, and return a one-element list; buildPair returns two shapes. Table directions are
 * normalized and then negated before they are stored. Several builders then turn the stored
 * direction by the settings' rotation angles through createRotation, undoing the negation first
 * and applying it again afterwards. The class has no fields, so nothing carries over between
 * calls.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.Collections.Generic.List;
import com.belvovio.merger.internal.codes.exceptions.ArgumentNullException;
import com.belvovio.merger.internal.codes.internal.graphics.Matrix2;
import com.belvovio.merger.internal.codes.internal.graphics.Shape3D;
import com.belvovio.merger.internal.codes.internal.graphics.Vector3;
import com.belvovio.merger.internal.codes.internal.graphics.Vector3Math;
import com.belvovio.merger.internal.codes.internal.runtime.ObjectConverter;
import com.belvovio.merger.internal.codes.ms.System.IDisposable;

import java.util.Iterator;

/// <summary>
/// Builds the Shape3D lists used for 3D rendering from the category, kind
/// and variant of the given Shape3DBaseSettings.
/// Directions are normalized and negated before being set; when rotation
/// angles are present, the direction is turned by the inverted rotation.
/// </summary>
class Shape3DBuilder {

    /// <summary>Creates the default shape used when nothing more specific applies.</summary>
    static Shape3D createDefaultShape() {
        // buildPlate and buildDisc call Shape3D.create directly instead of this method; every
        // other builder begins with these values and changes only what it sets. Worked direction:
        // (1.5, -1, -2) has length sqrt(7.25) ≈ 2.693, normalizes to about (0.557, -0.371, -0.743)
        // and is stored negated as (-0.557, 0.371, 0.743).
        Shape3D s = Shape3D.create();
        s.setColor(new Vector3(0.3F, 0.3F, 0.3F));
        s.setDirection(new Vector3(1.5F, -1, -2).normalize().negate());
        s.setSpecularColor(new Vector3(0.3F));
        s.setSpecularPower(5f);
        return s;
    }

    /**
     * Passing false means category 25 with kind 14 goes to buildGroup, and category 1 with kind 9
     * falls through to the default shape. buildFlatPanel and buildBar are therefore reachable only
     * through buildShapesWithLighting(rs, true).
     */
    static List<Shape3D> buildShapes(Shape3DBaseSettings rs) {
        return buildShapesWithLighting(rs, false);
    }

    /**
     * Dispatch is by category first, then by kind for the categories that split. The ranges and
     * single values tested here do not overlap, so at most one branch can claim a category and the
     * order of the tests does not change the result. rs must not be null, since getCategory is
     * called on it at once.
     */
    static List<Shape3D> buildShapesWithLighting(Shape3DBaseSettings rs, boolean hasLighting) {
        int st = rs.getCategory();
        int kt = rs.getKind();

        // The range branches pass the whole settings object on: buildRing and buildLeaf read the
        // category again to choose a variant table, and buildSpecialShape reads it to pick knob,
        // dot, wedge or spike.
        if (st >= 17 && st <= 20) return buildRing(rs);
        if (st >= 13 && st <= 16) return buildLeaf(rs);
        if (st >= 10 && st <= 12) return buildSpecialShape(rs);
        if (st == 22) return buildCube(rs);
        if (st == 8)  return buildSphere(rs);
        if (st == 0) {
            // Kind 10 is the only kind that selects buildTube; every other kind, including values
            // no builder expects, gives buildPrism.
            return (kt == 10) ? buildTube(rs) : buildPrism(rs);
        }
        if (st == 26) {
            if (rs.getKind() == 7)
                return buildRod(rs);
            else
                return buildBulb(rs);
        }
        if (st == 2) {
            if (rs.getKind() == 1)
                return buildCapsule(rs);
            else
                return buildCylinder(rs);
        }
        // Category 3 with kind 8 gives buildArrow; any other kind gives buildPair, which is the
        // only path that returns two shapes.
        if (st == 3) {
            if (kt == 8)
                return buildArrow(rs);
            else
                return buildPair(rs);
        }
        // Category 25 needs both kind 14 and the lighting flag to reach buildFlatPanel. Otherwise
        // buildGroup runs, which returns the plain default shape unless a rotation angle is
        // non-zero.
        if (st == 25) {
            if (kt == 14 && hasLighting)
                return buildFlatPanel(rs);
            else
                return buildGroup(rs);
        }
        // Category 1 has no else branch: without kind 9 and the lighting flag it fails every later
        // test and ends with the default list.
        if (st == 1 && kt == 9 && hasLighting) {
            return buildBar(rs);
        }
        // Category 7 with kind 2 gives buildDisc and any other kind gives buildPlate; neither of
        // these starts from the default shape.
        if (st == 7) {
            if (kt == 2)
                return buildDisc(rs);
            else
                return buildPlate(rs);
        }
        // Category 4 with a kind other than 7 or 9 leaves this block without returning, fails the
        // category 5 test, and ends with the default shape.
        if (st == 4) {
            if (kt == 7)
                return buildPyramid(rs);
            if (kt == 9)
                return buildCone(rs);
        }
        if (st == 5) {
            return buildBox(rs);
        }
        // Anything else → default shape
        List<Shape3D> list = new List<>();
        // Unknown categories are not rejected; they get a one-element list holding an unmodified
        // default shape.
        list.addItem(createDefaultShape());
        return list;
    }

    /**
     * Box keeps the default direction unless the variant is 1. No rotation angles are applied
     * here, so rotated settings do not change a box's direction.
     */
    private static List<Shape3D> buildBox(Shape3DBaseSettings rs) {
        Shape3D s = createDefaultShape();
        s.setColor(new Vector3(0.16F, 0.16F, 0.16F));
        s.setDirection(new Vector3(1.5F, -1, -2).normalize().negate());
        s.setSpecularColor(new Vector3(0.3F));
        s.setSpecularPower(2f);
        // Variant 1 example: (1, 0, -0.7) has length ≈ 1.221, normalizes to (0.819, 0, -0.573) and
        // is stored as (-0.819, 0, 0.573). Variant 0 and any other value keep the direction set
        // just above.
        switch (rs.getVariant()) {
            case 1:
                s.setDirection(new Vector3(1, 0, -.7F).normalize().negate());
                break;
            case 0:
            default:
                break;
        }
        List<Shape3D> list = new List<>();
        list.addItem(s);
        return list;
    }

    /**
     * Cone and pyramid ignore both the variant and the rotation angles; only their fixed direction
     * differs. For the cone, (0, -0.5, -0.5) normalizes to about (0, -0.707, -0.707) and is stored
     * as (0, 0.707, 0.707).
     */
    private static List<Shape3D> buildCone(Shape3DBaseSettings rs) {
        Shape3D s = createDefaultShape();
        s.setColor(new Vector3(.7F, .7F, .7F));
        s.setSpecularColor(new Vector3(.6F));
        s.setSpecularPower(8f);
        s.setDirection(new Vector3(0f, -.5F, -.5F).normalize().negate());
        List<Shape3D> list = new List<>();
        list.addItem(s);
        return list;
    }

    /**
     * Same values as buildCone except the direction: (0, -0.5, -1) has length ≈ 1.118, normalizes
     * to about (0, -0.447, -0.894) and is stored as (0, 0.447, 0.894).
     */
    private static List<Shape3D> buildPyramid(Shape3DBaseSettings rs) {
        Shape3D s = createDefaultShape();
        s.setColor(new Vector3(.7F, .7F, .7F));
        s.setSpecularColor(new Vector3(.6F));
        s.setSpecularPower(8f);
        s.setDirection(new Vector3(0f, -.5F, -1f).normalize().negate());
        List<Shape3D> list = new List<>();
        list.addItem(s);
        return list;
    }

    private static List<Shape3D> buildTube(Shape3DBaseSettings rs) {
        Shape3D s = createDefaultShape();
        s.setColor(new Vector3(.6F, .6F, .6F));
        s.setSpecularColor(new Vector3(.35F));
        s.setSpecularPower(3f);
        s.setDirection(new Vector3(1, -1, -1).normalize().negate());
        // The tube has only two directions. Variant 0 replaces the (1, -1, -1) base with (0.7, -1,
        // -1.2), which has length ≈ 1.712 and is stored as about (-0.409, 0.584, 0.701); every
        // other variant keeps the base.
        if (rs.getVariant() == 0)
            s.setDirection(new Vector3(0.7F, -1, -1.2F).normalize().negate());
        // Rotation runs only when hasNonZeroOffset finds a non-zero angle, so an all-zero array is
        // skipped here, while builders that test only for null still pass it through
        // createRotation. The stored direction is negated back to its table form, transformed by
        // the inverted product from createRotation, renormalized, and negated again. The final
        // negation thus matches the one applied when the direction was first set.
        if (hasNonZeroOffset(rs))
            s.setDirection(createRotation(rs.getRotation()).invert()
                    .transform(s.getDirection().negate()).normalize().negate());
        List<Shape3D> list = new List<>();
        list.addItem(s);
        return list;
    }

    /**
     * The plate starts from Shape3D.create instead of createDefaultShape and sets all four values
     * itself, so changes to the default shape do not reach it. Any non-null rotation array is
     * applied, even one whose angles are all zero.
     */
    private static List<Shape3D> buildPlate(Shape3DBaseSettings rs) {
        Shape3D s = Shape3D.create();
        s.setColor(new Vector3(.5F, .5F, .5F));
        s.setSpecularColor(new Vector3(.3F));
        s.setSpecularPower(5f);
        s.setDirection(new Vector3(1, 0, -.5F).normalize().negate());
        if (rs.getRotation() != null)
            s.setDirection(createRotation(rs.getRotation()).invert()
                    .transform(s.getDirection().negate()).normalize().negate());
        List<Shape3D> list = new List<>();
        list.addItem(s);
        return list;
    }

    /**
     * Built like buildPlate but with its own values. The direction (0, -1, -0.5) normalizes to
     * about (0, -0.894, -0.447) and is stored as (0, 0.894, 0.447) before any rotation.
     */
    private static List<Shape3D> buildDisc(Shape3DBaseSettings rs) {
        Shape3D s = Shape3D.create();
        s.setColor(new Vector3(.7F, .7F, .7F));
        s.setSpecularColor(new Vector3(.5F));
        s.setSpecularPower(8f);
        s.setDirection(new Vector3(0f, -1, -.5F).normalize().negate());
        if (rs.getRotation() != null)
            s.setDirection(createRotation(rs.getRotation()).invert()
                    .transform(s.getDirection().negate()).normalize().negate());
        List<Shape3D> list = new List<>();
        list.addItem(s);
        return list;
    }

    /**
     * Only variant 1 changes anything; every other variant returns the default shape unchanged.
     * The dispatcher reaches this method only when hasLighting is true.
     */
    private static List<Shape3D> buildFlatPanel(Shape3DBaseSettings rs) {
        Shape3D s = createDefaultShape();
        if (rs.getVariant() == 1) {
            s.setColor(new Vector3(.5F, .5F, .5F));
            s.setSpecularColor(new Vector3(.25F));
            s.setSpecularPower(8f);
            s.setDirection(new Vector3(0f, -.5F, -.6F).normalize().negate());
        }
        List<Shape3D> list = new List<>();
        list.addItem(s);
        return list;
    }

    /**
     * As in buildFlatPanel, only variant 1 overrides the default. Its direction (0, 0, -1) already
     * has unit length, so it is stored as (0, 0, 1).
     */
    private static List<Shape3D> buildBar(Shape3DBaseSettings rs) {
        Shape3D s = createDefaultShape();
        if (rs.getVariant() == 1) {
            s.setColor(new Vector3(.8F, .8F, .8F));
            s.setSpecularColor(new Vector3(.35F));
            s.setSpecularPower(6f);
            s.setDirection(new Vector3(0f, 0f, -1f).normalize().negate());
        }
        List<Shape3D> list = new List<>();
        list.addItem(s);
        return list;
    }

    /**
     * The direction set here survives only when the rotation array is null and the variant lies
     * outside 0 to 7. Once a rotation array is present, the variant plays no part.
     */
    private static List<Shape3D> buildArrow(Shape3DBaseSettings rs) {
        Shape3D s = createDefaultShape();
        s.setColor(new Vector3(.7F, .7F, .7F));
        s.setSpecularColor(new Vector3(.45F));
        s.setSpecularPower(20f);
        s.setDirection(new Vector3(0f, 0f, -1f).normalize().negate());

        // With rotation angles, a fixed base direction is rotated instead of using the variant
        if (rs.getRotation() != null) {
            // pos is a raw table vector, not an already negated stored direction. It is negated
            // once before the transform, and the result is negated again after normalizing. The
            // early return skips the variant switch entirely.
            Vector3 pos = new Vector3(1, 0, -.9F);
            s.setDirection(createRotation(rs.getRotation()).invert()
                    .transform(pos.negate()).normalize().negate());
            List<Shape3D> ribbonList = new List<>();
            ribbonList.addItem(s);
            return ribbonList;
        }

        // Variants 3 and 7 give the same vector (0, -1, -1). Example: variant 0, (1, 1, -0.5), has
        // length 1.5, normalizes to (0.667, 0.667, -0.333) and is stored as (-0.667, -0.667,
        // 0.333).
        switch (rs.getVariant()) {
            case 0:
                s.setDirection(new Vector3(1, 1, -.5F).normalize().negate());
                break;
            case 1:
                s.setDirection(new Vector3(1.5F, .3F, -1).normalize().negate());
                break;
            case 2:
                s.setDirection(new Vector3(1, -.5F, -1).normalize().negate());
                break;
            case 3:
                s.setDirection(new Vector3(0f, -1, -1).normalize().negate());
                break;
            case 4:
                s.setDirection(new Vector3(-1, -1, -1).normalize().negate());
                break;
            case 5:
                s.setDirection(new Vector3(-1, 0f, -1).normalize().negate());
                break;
            case 6:
                s.setDirection(new Vector3(-1, 1, -1).normalize().negate());
                break;
            case 7:
                s.setDirection(new Vector3(0f, -1, -1).normalize().negate());
                break;
        }
        List<Shape3D> list2 = new List<>();
        list2.addItem(s);
        return list2;
    }

    /**
     * The cylinder first picks one of eight directions by variant, then applies any non-null
     * rotation to the chosen one. The (0, 0, -1) base is rotated only when the variant falls
     * outside 0 to 7.
     */
    private static List<Shape3D> buildCylinder(Shape3DBaseSettings rs) {
        Shape3D s = createDefaultShape();
        s.setColor(new Vector3(.6F, .6F, .6F));
        s.setSpecularColor(new Vector3(.2F));
        s.setSpecularPower(16f);
        s.setDirection(new Vector3(0f, 0f, -1f).normalize().negate());
        // The eight variants cover the eight compass points in the x-y plane, going from +y
        // through +x. Each has z -1 except variant 0, which uses the shallower -0.6. Example:
        // variant 2, (1, 0, -1), normalizes to (0.707, 0, -0.707) and is stored as (-0.707, 0,
        // 0.707).
        switch (rs.getVariant()) {
            case 0:
                s.setDirection(new Vector3(0f, 1, -.6F).normalize().negate());
                break;
            case 1:
                s.setDirection(new Vector3(1.0F, 1, -1f).normalize().negate());
                break;
            case 2:
                s.setDirection(new Vector3(1, 0f, -1f).normalize().negate());
                break;
            case 3:
                s.setDirection(new Vector3(1, -1, -1f).normalize().negate());
                break;
            case 4:
                s.setDirection(new Vector3(0f, -1, -1f).normalize().negate());
                break;
            case 5:
                s.setDirection(new Vector3(-1, -1, -1f).normalize().negate());
                break;
            case 6:
                s.setDirection(new Vector3(-1, 0f, -1f).normalize().negate());
                break;
            case 7:
                s.setDirection(new Vector3(-1, 1, -1f).normalize().negate());
                break;
        }
        // This tests for null only, so an all-zero rotation array still goes through
        // createRotation. The array must hold at least three angles, because createRotation reads
        // indices 0 to 2.
        if (rs.getRotation() != null)
            s.setDirection(createRotation(rs.getRotation()).invert()
                    .transform(s.getDirection().negate()).normalize().negate());
        List<Shape3D> list = new List<>();
        list.addItem(s);
        return list;
    }

    private static List<Shape3D> buildCapsule(Shape3DBaseSettings rs) {
        Shape3D s = createDefaultShape();
        s.setColor(new Vector3(.6F, .6F, .6F));
        s.setSpecularColor(new Vector3(.2F));
        s.setSpecularPower(10f);
        s.setDirection(new Vector3(0f, 0f, -1f).normalize().negate());
        // Variant 1 uses (-0.3, -0.2, -0.25); because it is scaled to unit length before negation,
        // its small magnitude does not change the result. Any other variant keeps (0, 0, -1),
        // stored as (0, 0, 1).
        if (rs.getVariant() == 1) s.setDirection(new Vector3(-.3F, -.2F, -.25F).normalize().negate());
        if (rs.getRotation() != null) {
            s.setDirection(createRotation(rs.getRotation()).invert()
                    .transform(s.getDirection().negate()).normalize().negate());
        }
        List<Shape3D> list2 = new List<>();
        list2.addItem(s);
        return list2;
    }

    /**
     * Same pattern as buildCylinder with its own colour and specular values. Every table entry
     * keeps z at -0.8, and variants 1 and 2 point the same way in x and y, differing only in tilt
     * (0.8 against 1).
     */
    private static List<Shape3D> buildSphere(Shape3DBaseSettings rs) {
        Shape3D s = createDefaultShape();
        s.setColor(new Vector3(.3F, .3F, .3F));
        s.setSpecularColor(new Vector3(.7F));
        s.setSpecularPower(12f);
        s.setDirection(new Vector3(0f, 0f, -1f).normalize().negate());
        // Example: variant 0, (1, 1, -0.8), has length ≈ 1.625 and is stored as about (-0.615,
        // -0.615, 0.492).
        switch (rs.getVariant()) {
            case 0:
                s.setDirection(new Vector3(1, 1, -.8F).normalize().negate());
                break;
            case 1:
                s.setDirection(new Vector3(.8F, -.8F, -.8F).normalize().negate());
                break;
            case 2:
                s.setDirection(new Vector3(1, -1, -.8F).normalize().negate());
                break;
            case 3:
                s.setDirection(new Vector3(0f, -1, -.8F).normalize().negate());
                break;
            case 4:
                s.setDirection(new Vector3(-1, -1, -.8F).normalize().negate());
                break;
            case 5:
                s.setDirection(new Vector3(-1, 0f, -.8F).normalize().negate());
                break;
            case 6:
                s.setDirection(new Vector3(-1, 1, -.8F).normalize().negate());
                break;
            case 7:
                s.setDirection(new Vector3(0f, 1, -.8F).normalize().negate());
                break;
        }
        if (rs.getRotation() != null)
            s.setDirection(createRotation(rs.getRotation()).invert()
                    .transform(s.getDirection().negate()).normalize().negate());
        List<Shape3D> list = new List<>();
        list.addItem(s);
        return list;
    }

    /**
     * Without a non-zero angle, the default shape is returned unchanged. With one, all values are
     * overridden and the fixed (0.5, -1, -1) direction is rotated. Each path builds its own
     * one-element list.
     */
    private static List<Shape3D> buildGroup(Shape3DBaseSettings rs) {
        Shape3D s = createDefaultShape();
        if (hasNonZeroOffset(rs)) {
            s.setColor(new Vector3(.7F, .7F, .7F));
            s.setSpecularColor(new Vector3(.5F));
            s.setSpecularPower(8f);
            s.setDirection(new Vector3(.5F, -1, -1).normalize().negate());
            s.setDirection(createRotation(rs.getRotation()).invert()
                    .transform(s.getDirection().negate()).normalize().negate());
            List<Shape3D> list = new List<>();
            list.addItem(s);
            return list;
        }
        List<Shape3D> list = new List<>();
        list.addItem(s);
        return list;
    }

    /**
     * The pre-switch direction (1, -1, -1) survives only for variants outside 0 to 7, and variant
     * 3 sets the same vector again. Each component normalizes to ±0.577, so it is stored as
     * (-0.577, 0.577, 0.577).
     */
    private static List<Shape3D> buildPrism(Shape3DBaseSettings rs) {
        Shape3D s = createDefaultShape();
        s.setColor(new Vector3(.7F, .7F, .7F));
        s.setSpecularColor(new Vector3(.5F));
        s.setSpecularPower(8f);
        s.setDirection(new Vector3(1, -1, -1f).normalize().negate());
        switch (rs.getVariant()) {
            case 0:
                s.setDirection(new Vector3(1, 1, -1f).normalize().negate());
                break;
            case 1:
                s.setDirection(new Vector3(1, .7F, -1f).normalize().negate());
                break;
            case 2:
                s.setDirection(new Vector3(-1, -.5F, -1f).normalize().negate());
                break;
            case 3:
                s.setDirection(new Vector3(1, -1, -1f).normalize().negate());
                break;
            case 4:
                s.setDirection(new Vector3(0f, -1, -1f).normalize().negate());
                break;
            case 5:
                s.setDirection(new Vector3(-1, -1, -1f).normalize().negate());
                break;
            case 6:
                s.setDirection(new Vector3(-1, 0f, -1f).normalize().negate());
                break;
            case 7:
                s.setDirection(new Vector3(-1, 1, -1f).normalize().negate());
                break;
        }
        // As in buildTube, rotation needs a non-zero angle, not merely a non-null array.
        if (hasNonZeroOffset(rs)) {
            s.setDirection(createRotation(rs.getRotation()).invert()
                    .transform(s.getDirection().negate()).normalize().negate());
        }
        List<Shape3D> list = new List<>();
        list.addItem(s);
        return list;
    }

    private static List<Shape3D> buildCube(Shape3DBaseSettings rs) {
        Shape3D s = createDefaultShape();
        s.setColor(new Vector3(.55F, .55F, .55F));
        s.setSpecularColor(new Vector3(.2F));
        s.setSpecularPower(8f);
        s.setDirection(new Vector3(0f, 0f, -1f).normalize().negate());
        // Variants come in equal pairs: 2 and 3, 4 and 5, and 6 and 7 set identical vectors. That
        // leaves five distinct table directions, plus the (0, 0, 1) result for variants outside 0
        // to 7.
        switch (rs.getVariant()) {
            case 0:
                s.setDirection(new Vector3(0f, -1, -1)
                        .normalize().negate());
                break;
            case 1:
                s.setDirection(new Vector3(0f, -1, -1.2F)
                        .normalize().negate());
                break;
            case 2:
                s.setDirection(new Vector3(-1, 0f, -1.2F)
                        .normalize().negate());
                break;
            case 3:
                s.setDirection(new Vector3(-1, 0f, -1.2F)
                        .normalize().negate());
                break;
            case 4:
                s.setDirection(new Vector3(0f, 1, -1)
                        .normalize().negate());
                break;
            case 5:
                s.setDirection(new Vector3(0f, 1, -1)
                        .normalize().negate());
                break;
            case 6:
                s.setDirection(new Vector3(1, 0f, -1.2F)
                        .normalize().negate());
                break;
            case 7:
                s.setDirection(new Vector3(1, 0f, -1.2F)
                        .normalize().negate());
                break;
        }
        // Any non-null rotation array is applied after the variant choice, so it turns whichever
        // direction the switch left.
        if (rs.getRotation() != null)
            s.setDirection(createRotation(rs.getRotation()).invert()
                    .transform(s.getDirection().negate()).normalize().negate());
        List<Shape3D> list = new List<>();
        list.addItem(s);
        return list;
    }

    /**
     * The rod follows buildCapsule's shape with different values. Variant 1 picks (0.35, 1, -0.6),
     * and any other variant keeps (0, 0, -1), stored as (0, 0, 1), before a non-null rotation is
     * applied.
     */
    private static List<Shape3D> buildRod(Shape3DBaseSettings rs) {
        Shape3D s = createDefaultShape();
        s.setColor(new Vector3(.5F, .5F, .5F));
        s.setSpecularColor(new Vector3(.4F));
        s.setSpecularPower(12f);
        s.setDirection(new Vector3(0f, 0f, -1f).normalize().negate());
        if (rs.getVariant() == 1) s.setDirection(new Vector3(.35F, 1, -.6F).normalize().negate());
        if (rs.getRotation() != null) {
            s.setDirection(createRotation(rs.getRotation()).invert()
                    .transform(s.getDirection().negate()).normalize().negate());
        }
        List<Shape3D> list = new List<>();
        list.addItem(s);
        return list;
    }

    /**
     * The bulb uses the same eight compass directions as buildCylinder, in the same order, but
     * every entry, variant 0 included, has z -1.
     */
    private static List<Shape3D> buildBulb(Shape3DBaseSettings rs) {
        Shape3D s = createDefaultShape();
        s.setColor(new Vector3(.5F, .5F, .5F));
        s.setSpecularColor(new Vector3(.4F));
        s.setSpecularPower(12f);
        s.setDirection(new Vector3(0f, 0f, -1f).normalize().negate());
        switch (rs.getVariant()) {
            case 0:
                s.setDirection(new Vector3(0f, 1, -1.0F).normalize().negate());
                break;
            case 1:
                s.setDirection(new Vector3(1, 1, -1).normalize().negate());
                break;
            case 2:
                s.setDirection(new Vector3(1, 0f, -1.0F).normalize().negate());
                break;
            case 3:
                s.setDirection(new Vector3(1, -1, -1).normalize().negate());
                break;
            case 4:
                s.setDirection(new Vector3(0f, -1, -1.0F).normalize().negate());
                break;
            case 5:
                s.setDirection(new Vector3(-1, -1, -1).normalize().negate());
                break;
            case 6:
                s.setDirection(new Vector3(-1, 0f, -1.0F).normalize().negate());
                break;
            case 7:
                s.setDirection(new Vector3(-1, 1, -1).normalize().negate());
                break;
        }
        if (rs.getRotation() != null)
            s.setDirection(createRotation(rs.getRotation()).invert()
                    .transform(s.getDirection().negate()).normalize().negate());
        List<Shape3D> list = new List<>();
        list.addItem(s);
        return list;
    }

    //    Two shapes with mirrored directions.
    private static List<Shape3D> buildPair(Shape3DBaseSettings rs) {
        // s2 is cloned after the colour and specular values are set and before either direction is
        // chosen, so both shapes carry the same colour and specular settings.
        Shape3D s = createDefaultShape();
        s.setColor(new Vector3(.85F, .85F, .85F));
        s.setSpecularColor(new Vector3(.3F));
        s.setSpecularPower(8f);
        s.setDirection(new Vector3(0f, 0f, -1f).normalize().negate());
        // Clone for the second shape with a mirrored direction
        Shape3D s2 = ((Shape3D) s.deepClone()).copy();
        // The two vectors mirror each other in x: (2, 0, -0.5) has length ≈ 2.062 and is stored as
        // about (-0.970, 0, 0.243), and s2 gets (0.970, 0, 0.243). The variant is never read.
        s.setDirection(new Vector3(2f, 0f, -.5F).normalize().negate());
        s2.setDirection(new Vector3(-2f, 0f, -.5F).normalize().negate());
        List<Shape3D> list = new List<>();
        list.addItem(s);
        list.addItem(s2);

        // Any non-null array counts here, as in buildCylinder, with the same three-angle
        // requirement.
        if (rs.getRotation() != null) {
            // The inverted rotation is computed once, outside the loop, and applied to each shape
            // in list order, so both directions are turned by the same matrix.
            Matrix2 rot2 = createRotation(rs.getRotation()).invert();
            Iterator iterator = list.iterator();
            // The try/finally makes the dispose step run even if a cast or transform throws
            // partway through the loop.
            try {
                while (iterator.hasNext()) {
                    Shape3D item = (Shape3D) iterator.next();
                    item.setDirection(rot2.transform(item.getDirection().negate()).normalize().negate());
                }
            } finally {
                // Release the iterator if it holds resources
                if (ObjectConverter.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
        return list;
    }

    /**
     * Only categories 14 and 15 have variant tables. For 13 and 16, and for variants outside 0 to
     * 7, the direction stays (0, 0, -1) normalized and negated, that is (0, 0, 1). No rotation
     * angles are applied to leaves.
     */
    private static List<Shape3D> buildLeaf(Shape3DBaseSettings rs) {
        Shape3D s = createDefaultShape();
        s.setColor(new Vector3(.2F, .2F, .2F));
        s.setSpecularColor(new Vector3(.35F));
        s.setSpecularPower(8f);
        s.setDirection(new Vector3(0f, 0f, -1f).normalize().negate());
        // The variant selects the table row, and the category, which the dispatcher limits to 13
        // to 16, selects which table applies, if any.
        int iType = rs.getVariant();
        int shape = rs.getCategory();
        // Example: category 14 variant 0, (1.5, 0, -1), has length ≈ 1.803 and is stored as about
        // (-0.832, 0, 0.555).
        if (shape == 14) {
            switch (iType) {
                case 0:
                    s.setDirection(new Vector3(1.5F, 0f, -1f)
                            .normalize().negate());
                    break;
                case 1:
                    s.setDirection(new Vector3(.8F, -1, -1f)
                            .normalize().negate());
                    break;
                case 2:
                    s.setDirection(new Vector3(0f, -1.5F, -1f)
                            .normalize().negate());
                    break;
                case 3:
                    s.setDirection(new Vector3(-1, -1, -1f)
                            .normalize().negate());
                    break;
                case 4:
                    s.setDirection(new Vector3(-1.5F, 0f, -1f)
                            .normalize().negate());
                    break;
                case 5:
                    s.setDirection(new Vector3(-.5F, .5F, -1f)
                            .normalize().negate());
                    break;
                case 6:
                    s.setDirection(new Vector3(0f, 1.5F, -1f)
                            .normalize().negate());
                    break;
                case 7:
                    s.setDirection(new Vector3(1, 1, -1f)
                            .normalize().negate());
                    break;
            }
        }
        // Category 15 variant 0 is the only entry with positive z, (1, 1, 1). It is stored as
        // about (-0.577, -0.577, -0.577), so its z points the opposite way from the rest of the
        // table.
        if (shape == 15) {
            switch (iType) {
                case 0:
                    s.setDirection(new Vector3(1, 1, 1)
                            .normalize().negate());
                    break;
                case 1:
                    s.setDirection(new Vector3(1.4F, 0f, -1f)
                            .normalize().negate());
                    break;
                case 2:
                    s.setDirection(new Vector3(1, -1, -1f)
                            .normalize().negate());
                    break;
                case 3:
                    s.setDirection(new Vector3(0f, -.7F, -1.3F)
                            .normalize().negate());
                    break;
                case 4:
                    s.setDirection(new Vector3(-1, -1, -1f)
                            .normalize().negate());
                    break;
                case 5:
                    s.setDirection(new Vector3(-1, 0f, -1f)
                            .normalize().negate());
                    break;
                case 6:
                    s.setDirection(new Vector3(-1, 1, -1f)
                            .normalize().negate());
                    break;
                case 7:
                    s.setDirection(new Vector3(0f, 1.5F, -1f)
                            .normalize().negate());
                    break;
            }
        }
        List<Shape3D> leafList = new List<>();
        leafList.addItem(s);
        return leafList;
    }

    private static List<Shape3D> buildRing(Shape3DBaseSettings rs) {
        Shape3D s = createDefaultShape();
        s.setColor(new Vector3(.35F, .35F, .35F));
        s.setSpecularColor(new Vector3(.35F));
        s.setSpecularPower(15f);
        // This base is stored as raw (0, 0, -1), without normalize or negate. Categories 17 and
        // 20, and variants outside 0 to 7, therefore keep z -1, whereas buildLeaf's matching
        // fallback stores z +1.
        s.setDirection(new Vector3(0f, 0f, -1f));
        int iType = rs.getVariant();
        int shape = rs.getCategory();
        // The category 18 and 19 tables repeat buildLeaf's category 14 and 15 tables entry for
        // entry. Each branch returns its own list right after its switch, so the final list below
        // is reached only by the other categories.
        if (shape == 18) {
            switch (iType) {
                case 0:
                    s.setDirection(new Vector3(1.5F, 0f, -1f)
                            .normalize().negate());
                    break;
                case 1:
                    s.setDirection(new Vector3(.8F, -1, -1f)
                            .normalize().negate());
                    break;
                case 2:
                    s.setDirection(new Vector3(0f, -1.5F, -1f)
                            .normalize().negate());
                    break;
                case 3:
                    s.setDirection(new Vector3(-1, -1, -1f)
                            .normalize().negate());
                    break;
                case 4:
                    s.setDirection(new Vector3(-1.5F, 0f, -1f)
                            .normalize().negate());
                    break;
                case 5:
                    s.setDirection(new Vector3(-.5F, .5F, -1f)
                            .normalize().negate());
                    break;
                case 6:
                    s.setDirection(new Vector3(0f, 1.5F, -1f)
                            .normalize().negate());
                    break;
                case 7:
                    s.setDirection(new Vector3(1, 1, -1f)
                            .normalize().negate());
                    break;
            }
            List<Shape3D> ringList = new List<>();
            ringList.addItem(s);
            return ringList;
        }
        if (shape == 19) {
            switch (iType) {
                case 0:
                    s.setDirection(new Vector3(1, 1, 1)
                            .normalize().negate());
                    break;
                case 1:
                    s.setDirection(new Vector3(1.4F, 0f, -1f)
                            .normalize().negate());
                    break;
                case 2:
                    s.setDirection(new Vector3(1, -1, -1f)
                            .normalize().negate());
                    break;
                case 3:
                    s.setDirection(new Vector3(0f, -.7F, -1.3F)
                            .normalize().negate());
                    break;
                case 4:
                    s.setDirection(new Vector3(-1, -1, -1f)
                            .normalize().negate());
                    break;
                case 5:
                    s.setDirection(new Vector3(-1, 0f, -1f)
                            .normalize().negate());
                    break;
                case 6:
                    s.setDirection(new Vector3(-1, 1, -1f)
                            .normalize().negate());
                    break;
                case 7:
                    s.setDirection(new Vector3(0f, 1.5F, -1f)
                            .normalize().negate());
                    break;
            }
            List<Shape3D> ns = new List<>();
            ns.addItem(s);
            return ns;
        }
        List<Shape3D> list = new List<>();
        list.addItem(s);
        return list;
    }

    private static List<Shape3D> buildSpecialShape(Shape3DBaseSettings rs) {
        Shape3D s = createDefaultShape();
        int shape = rs.getCategory();
        // Category 10 splits on kind: kind 3 gives buildDot, and every other kind gives buildKnob.
        // Categories 11 and 12 ignore the kind.
        if (shape == 10) {
            if (rs.getKind() == 3) {
                return buildDot(rs);
            }
            return buildKnob(rs);
        }
        if (shape == 11) {
            return buildWedge(rs);
        }
        if (shape == 12) {
            return buildSpike(rs);
        }
        List<Shape3D> list = new List<>();
        list.addItem(s);
        return list;
    }

    /**
     * Colour 0.2, specular 0.1 and power 8 are shared with buildWedge and buildSpike, and none of
     * them applies rotation angles. Example: variant 1, (0.8, 0.7, -0.7), has length ≈ 1.273 and
     * is stored as about (-0.629, -0.550, 0.550).
     */
    private static List<Shape3D> buildKnob(Shape3DBaseSettings rs) {
        Shape3D s = createDefaultShape();
        int iType = rs.getVariant();
        s.setColor(new Vector3(.2F, .2F, .2F));
        s.setSpecularColor(new Vector3(.1F));
        s.setSpecularPower(8f);
        switch (iType) {
            case 0:
                s.setDirection(new Vector3(1.5F, 0f, -1f)
                        .normalize().negate());
                break;
            case 1:
                s.setDirection(new Vector3(.8F, .7F, -.7F)
                        .normalize().negate());
                break;
            case 2:
                s.setDirection(new Vector3(0f, -1.5F, -1f)
                        .normalize().negate());
                break;
            case 3:
                s.setDirection(new Vector3(-1, -1, -1f)
                        .normalize().negate());
                break;
            case 4:
                s.setDirection(new Vector3(-1.5F, 0f, -1f)
                        .normalize().negate());
                break;
            case 5:
                s.setDirection(new Vector3(-.8F, -.5F, -.7F)
                        .normalize().negate());
                break;
            case 6:
                s.setDirection(new Vector3(0f, 1.5F, -1f)
                        .normalize().negate());
                break;
            case 7:
                s.setDirection(new Vector3(1, 1, -1f)
                        .normalize().negate());
                break;
            // Variants outside 0 to 7 store raw (0, 0, -1) without normalize or negate, so z stays
            // -1, whereas the table entries, all with negative input z, end with positive z.
            default:
                s.setDirection(new Vector3(0f, 0f, -1f));
                break;
        }
        List<Shape3D> list = new List<>();
        list.addItem(s);
        return list;
    }

    /**
     * Wedge's switch has no default branch. Variants outside 0 to 7 therefore keep the direction
     * from createDefaultShape, (-0.557, 0.371, 0.743), rather than the raw (0, 0, -1) used by
     * buildKnob, buildSpike and buildDot.
     */
    private static List<Shape3D> buildWedge(Shape3DBaseSettings rs) {
        Shape3D s = createDefaultShape();
        int iType = rs.getVariant();
        s.setColor(new Vector3(.2F, .2F, .2F));
        s.setSpecularColor(new Vector3(.1F));
        s.setSpecularPower(8f);
        switch (iType) {
            case 0:
                s.setDirection(new Vector3(1, 1, -1)
                        .normalize().negate());
                break;
            case 1:
                s.setDirection(new Vector3(1.3F, .4F, -1f)
                        .normalize().negate());
                break;
            case 2:
                s.setDirection(new Vector3(.8F, -1, -1f)
                        .normalize().negate());
                break;
            case 3:
                s.setDirection(new Vector3(0f, -1.5F, -1f)
                        .normalize().negate());
                break;
            case 4:
                s.setDirection(new Vector3(-1, -1, -1f)
                        .normalize().negate());
                break;
            case 5:
                s.setDirection(new Vector3(-1.2F, -.5F, -1f)
                        .normalize().negate());
                break;
            case 6:
                s.setDirection(new Vector3(-.5F, .5F, -1f)
                        .normalize().negate());
                break;
            case 7:
                s.setDirection(new Vector3(0f, 1.5F, -1f)
                        .normalize().negate());
                break;
        }
        List<Shape3D> list = new List<>();
        list.addItem(s);
        return list;
    }

    /**
     * The spike shares buildKnob's colour values and fallback but has its own table, which starts
     * at a +y tilt for variant 0. No rotation is applied.
     */
    private static List<Shape3D> buildSpike(Shape3DBaseSettings rs) {
        Shape3D s = createDefaultShape();
        int iType = rs.getVariant();
        s.setColor(new Vector3(.2F, .2F, .2F));
        s.setSpecularColor(new Vector3(.1F));
        s.setSpecularPower(8f);
        switch (iType) {
            case 0:
                s.setDirection(new Vector3(0f, 1.5F, -1f)
                        .normalize().negate());
                break;
            case 1:
                s.setDirection(new Vector3(1, -.6F, -1f)
                        .normalize().negate());
                break;
            case 2:
                s.setDirection(new Vector3(1.5F, 0f, -1f)
                        .normalize().negate());
                break;
            case 3:
                s.setDirection(new Vector3(.8F, -1, -1f)
                        .normalize().negate());
                break;
            case 4:
                s.setDirection(new Vector3(0f, -1.5F, -1f)
                        .normalize().negate());
                break;
            case 5:
                s.setDirection(new Vector3(-.8F, .5F, -.7F)
                        .normalize().negate());
                break;
            case 6:
                s.setDirection(new Vector3(-1.5F, 0f, -1f)
                        .normalize().negate());
                break;
            case 7:
                s.setDirection(new Vector3(-.5F, .5F, -1f)
                        .normalize().negate());
                break;
            default:
                s.setDirection(new Vector3(0f, 0f, -1f));
                break;
        }
        List<Shape3D> list = new List<>();
        list.addItem(s);
        return list;
    }

    private static List<Shape3D> buildDot(Shape3DBaseSettings rs) {
        Shape3D s = createDefaultShape();
        int iType = rs.getVariant();
        // This is the only builder that sets specular colour and specular power to zero. Its table
        // matches buildKnob's in every row except variant 1.
        s.setColor(new Vector3(.05F, .05F, .05F));
        s.setSpecularColor(new Vector3(0f));
        s.setSpecularPower(0f);
        switch (iType) {
            case 0:
                s.setDirection(new Vector3(1.5F, 0f, -1f)
                        .normalize().negate());
                break;
            case 1:
                // (0.2, 0.15, -0.25) has length ≈ 0.354. Normalizing gives about (0.566, 0.424,
                // -0.707), which is stored negated as (-0.566, -0.424, 0.707).
                s.setDirection(new Vector3(.2F, .15F, -.25F)
                        .normalize().negate());
                break;
            case 2:
                s.setDirection(new Vector3(0f, -1.5F, -1f)
                        .normalize().negate());
                break;
            case 3:
                s.setDirection(new Vector3(-1, -1, -1f)
                        .normalize().negate());
                break;
            case 4:
                s.setDirection(new Vector3(-1.5F, 0f, -1f)
                        .normalize().negate());
                break;
            case 5:
                s.setDirection(new Vector3(-.8F, -.5F, -.7F)
                        .normalize().negate());
                break;
            case 6:
                s.setDirection(new Vector3(0f, 1.5F, -1f)
                        .normalize().negate());
                break;
            case 7:
                s.setDirection(new Vector3(1, 1, -1f)
                        .normalize().negate());
                break;
            default:
                s.setDirection(new Vector3(0f, 0f, -1f));
                break;
        }
        List<Shape3D> list = new List<>();
        list.addItem(s);
        return list;
    }

    // ── Helper: check whether any rotation angle is non-zero ──────────────────

    private static boolean hasNonZeroOffset(Shape3DBaseSettings rs) {
        // Null settings raise ArgumentNullException with the parameter name instead of failing on
        // the getRotation call below.
        if (rs == null) {
            throw new ArgumentNullException("shape3DBaseSettings");
        }
        // Returns true at the first non-zero angle; a null array and an empty array both return
        // false. A true result does not check the length, and createRotation still needs entries
        // at indices 0, 1 and 2.
        if (rs.getRotation() != null) {
            for (int i = 0; i < rs.getRotation().length; i++)
                if (rs.getRotation()[i] != 0) return true;
            return false;
        }
        return false;
    }

    // ── Rotation ────────────────────────────────────────────────────────

    private static Matrix2 createRotation(float[] rot) {
        // rot holds angles in X, Y, Z order at indices 0, 1 and 2, each passed through
        // Vector3Math.toRadians. Only the Z angle is negated before its matrix is built, and each
        // single-axis matrix is inverted on its own.
        Matrix2 rx = Matrix2.createRotationX(Vector3Math.toRadians(rot[0])).invert();
        Matrix2 ry = Matrix2.createRotationY(Vector3Math.toRadians(rot[1])).invert();
        Matrix2 rz = Matrix2.createRotationZ(-Vector3Math.toRadians(rot[2])).invert();
        // The product is multiply(multiply(ry, rx), rz): Y is combined with X first and Z last.
        // Callers invert this product again before transforming, and reordering the factors would
        // turn directions differently, because rotations about different axes do not commute.
        return Matrix2.multiply(Matrix2.multiply(ry, rx), rz);
    }
}
