/*
 * Keeps the text state of a whole fragment in step with the text states of its segments. Segments
 * are addressed from 1 to size(). Each setter records the fragment-level value and its "set" flag,
 * then pushes the value to every segment. Most getters return the recorded value if one was set,
 * otherwise the first segment's value, otherwise a fixed default. Background, underline and
 * strike-out are drawn into the first segment's operators only once the layout state is 1; they
 * are re-applied from stored values when the fragment raises its change event and when
 * onLayoutUpdated runs. Font and size changes capture the fragment's coordinates first, then
 * refresh the text, update the segments, adjust geometry and reprocess tab stops. applyChangesFrom
 * copies only the properties the source has explicitly set, and refreshes the text at most once
 * per batch.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.fonttype1.TransformMatrix;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EventArgs;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EventListener;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NumberHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.textengine.AdjustableTextFragment;
import com.belvovio.merger.internal.c.a.pd.internal.textengine.FormTextWriter;
import com.belvovio.merger.internal.c.a.pd.internal.textengine.TextFragment2;
import com.belvovio.merger.internal.c.a.pd.internal.fontsubstitution.FontSubstitutionFactory;
import com.belvovio.merger.internal.c.a.pd.internal.document.CharacterUtils;

import java.util.Iterator;

/**
 * Every accessor dereferences the owning fragment, so an instance is only usable while that
 * fragment is attached.
 */
public final class TextFragmentState extends TextState {
    /**
     * Owning fragment; the constructor assigns it before registering the change listener, because
     * registration reads it.
     */
    private TextFragment fragment;
    /**
     * True only while applyChangesFrom runs; together with textRefreshed it lets refreshText run
     * at most once per batch.
     */
    private boolean applyingChanges = false;
    /**
     * Reset at the start of each applyChangesFrom batch and set by refreshText even when the
     * refresh throws.
     */
    private boolean textRefreshed = false;

    /**
     * Starts true but is replaced in the constructor by the parent fragment's own update flag.
     */
    private boolean updateFlag = true;
    private TextFormattingOptions formattingOptions;

    private boolean changed;
    private TabStops tabStops;
    private double rotation;
    /**
     * Copied into the fragment's drawing options each time setBackgroundColor actually draws.
     */
    private boolean drawTextRectangleBorder;
    /**
     * Kept as a field so detachChangeListener can remove this exact listener instance from the
     * fragment's event.
     */
    private EventListener changeListener;

    TextFragment getFragment() {
        return fragment;
    }

    void setFragment(TextFragment value) {
        fragment = value;
    }

    /**
     * Runs on the fragment's change event and re-issues the three decoration setters with their
     * stored values. Those setters draw only when the layout state is 1, so before layout this
     * call just records the same values again.
     */
    private void applyPendingChanges(Object sender, EventArgs e) {

        if (isBackgroundColorSet()) {
            setBackgroundColor(getBackgroundColorValue());
        }

        if (isUnderlineSet()) {
            setUnderline(getUnderlineValue());
        }

        if (isStrikeOutSet()) {
            setStrikeOut(getStrikeOutValue());
        }
    }

    /**
     * Priority is the fragment-level matrix, then the first segment's matrix, then a newly built
     * Matrix when the fragment has no segments.
     */
    @Override
    Matrix getTextMatrix() {
        if (isTextMatrixSet()) {
            return getTextMatrixValue();
        }

        if (getFragment().getSegments().size() > 0) {
            return getFragment().getSegments().get_Item(1).getTextState().getTextMatrix();
        } else {
            return new Matrix();
        }
    }

    /**
     * The same Matrix instance is handed to every segment, so each segment's state receives that
     * one object.
     */
    @Override
    void setTextMatrix(Matrix value) {
        setTextMatrixSet(true);
        setTextMatrixValue(value);
        if (getFragment().getSegments().size() <= 0) {
            return;
        }

        if (getFragment().getSegments().size() > 0) {
            // Runs from 1 through size() inclusive because the segment collection is 1-based; the
            // same bounds appear in the other setter loops.
            for (int i = 1; i <= getFragment().getSegments().size(); i++) {
                getFragment().getSegments().get_Item(i).getTextState()
                        .setTextMatrix(value);
            }
        }
    }

    /**
     * Indicates the amount of space (in unscaled text space units) to add after
     * each glyph is rendered.
     */
    @Override
    public float getCharacterSpacing() {

        // A recorded fragment value takes priority even if segments were edited on their own
        // afterwards.
        if (isCharacterSpacingSet()) {
            return getCharacterSpacingValue();
        }

        if (getFragment().getSegments().size() > 0) {
            // Without a recorded value, the first segment stands for the whole fragment, and other
            // segments may differ.
            return getFragment().getSegments().get_Item(1).getTextState()
                    .getCharacterSpacing();
        }
        return 0;
    }

    /**
     * Setting the flag first means later reads return this value without consulting the segments.
     */
    @Override
    public void setCharacterSpacing(float value) {
        setCharacterSpacingSet(true);
        setCharacterSpacingValue(value);
        if (getFragment().getSegments().size() > 0) {
            for (int i = 1; i <= getFragment().getSegments().size(); i++) {
                getFragment().getSegments().get_Item(i).getTextState()
                        .setCharacterSpacing(value);
            }
        }
    }

    /**
     * Get/set the horizontal scaling. The horizontal width of each glyph is
     * multiplied by this percentage value.
     */
    @Override
    public float getHorizontalScaling() {
        // With no recorded value and no segments this returns 0, not a 100 percent scale.
        if (isHorizontalScalingSet()) {
            return getHorizontalScalingValue();
        }

        if (getFragment().getSegments().size() > 0) {
            return getFragment().getSegments().get_Item(1).getTextState()
                    .getHorizontalScaling();
        }
        return 0;
    }

    @Override
    public void setHorizontalScaling(float value) {
        // Same record-then-propagate pattern as setCharacterSpacing; an empty fragment keeps only
        // the recorded value.
        setHorizontalScalingSet(true);
        setHorizontalScalingValue(value);
        if (getFragment().getSegments().size() > 0) {
            for (int i = 1; i <= getFragment().getSegments().size(); i++) {
                getFragment().getSegments().get_Item(i).getTextState()
                        .setHorizontalScaling(value);
            }
        }
    }

    /**
     * Falls back to the first segment's word spacing, or 0 for an empty fragment.
     */
    @Override
    public float getWordSpacing() {
        if (isWordSpacingSet()) {
            return getWordSpacingValue();
        }

        if (getFragment().getSegments().size() > 0) {
            return getFragment().getSegments().get_Item(1).getTextState()
                    .getWordSpacing();
        }
        return 0;
    }

    @Override
    public void setWordSpacing(float value) {
        setWordSpacingSet(true);
        setWordSpacingValue(value);
        if (getFragment().getSegments().size() > 0) {
            for (int i = 1; i <= getFragment().getSegments().size(); i++) {
                getFragment().getSegments().get_Item(i).getTextState().setWordSpacing(value);
            }
        }
    }

    /**
     * FillText is the default only when nothing was recorded and there are no segments.
     */
    @Override
    public TextRenderingMode getRenderingMode() {
        if (isRenderingModeSet()) {
            return getRenderingModeValue();
        }

        if (getFragment().getSegments().size() > 0) {
            return getFragment().getSegments().get_Item(1).getTextState()
                    .getRenderingMode();
        }
        return TextRenderingMode.FillText;
    }

    @Override
    public void setRenderingMode(TextRenderingMode value) {
        setRenderingModeSet(true);
        setRenderingModeValue(value);
        if (getFragment().getSegments().size() <= 0) {
            return;
        }

        for (int i = 1; i <= getFragment().getSegments().size(); i++) {
            getFragment().getSegments().get_Item(i).getTextState()
                    .setRenderingMode(value);
        }
    }

    /**
     * Subscript and superscript share one script-position flag, so setting either one makes both
     * getters return recorded values instead of segment values.
     */
    @Override
    public boolean isSubscript() {
        if (isScriptPositionSet()) {
            return getSubscriptValue();
        }

        if (getFragment().getSegments().size() > 0) {
            return getFragment().getSegments().get_Item(1).getTextState()
                    .isSubscript();
        }
        return false;
    }

    /**
     * Only the subscript value is written; a superscript value recorded earlier is left as it was.
     */
    @Override
    public void setSubscript(boolean value) {
        setScriptPositionSet(true);
        setSubscriptValue(value);
        if (getFragment().getSegments().size() <= 0) {
            return;
        }

        for (int i = 1; i <= getFragment().getSegments().size(); i++) {
            getFragment().getSegments().get_Item(i).getTextState().setSubscript(value);
        }
    }

    /**
     * Same resolution order as the other getters, with false as the default for an empty fragment.
     */
    @Override
    public boolean isInvisible() {
        if (isInvisibleSet()) {
            return getInvisibleValue();
        }

        if (getFragment().getSegments().size() > 0) {
            return getFragment().getSegments().get_Item(1).getTextState()
                    .isInvisible();
        }
        return false;
    }

    @Override
    public void setInvisible(boolean value) {
        setInvisibleSet(true);
        setInvisibleValue(value);
        if (getFragment().getSegments().size() <= 0) {
            return;
        }

        for (int i = 1; i <= getFragment().getSegments().size(); i++) {
            getFragment().getSegments().get_Item(i).getTextState()
                    .setInvisible(value);
        }
    }

    /**
     * Reads the recorded superscript value as soon as the shared script-position flag is set, even
     * if only setSubscript was called.
     */
    @Override
    public boolean isSuperscript() {
        if (isScriptPositionSet()) {
            return getSuperscriptValue();
        }

        if (getFragment().getSegments().size() > 0) {
            return getFragment().getSegments().get_Item(1).getTextState()
                    .isSuperscript();
        }
        return false;
    }

    @Override
    public void setSuperscript(boolean value) {
        setScriptPositionSet(true);
        setSuperscriptValue(value);
        if (getFragment().getSegments().size() <= 0) {
            return;
        }

        for (int i = 1; i <= getFragment().getSegments().size(); i++) {
            getFragment().getSegments().get_Item(i).getTextState()
                    .setSuperscript(value);
        }
    }

    /**
     * Unlike the other getters, this one never falls back to a segment and reports only this
     * state's own dirty value.
     */
    @Override
    boolean isDirty() {
        return getDirtyValue();
    }

    /**
     * Guards against a null collection rather than an empty one; an empty collection simply skips
     * the loop.
     */
    @Override
    void setDirty(boolean value) {
        setDirtyValue(value);
        if (getFragment().getSegments() == null) {
            return;
        }

        for (int i = 1; i <= getFragment().getSegments().size(); i++) {
            getFragment().getSegments().get_Item(i).getTextState().setDirty(value);
        }
    }

    @Override
    Dictionary2<Integer, Double> getKerningMap() {
        return getKerningMapValue();
    }

    /**
     * Marks the state dirty exactly when the map is non-null, then re-keys the fragment-wide map
     * by character offset into one map per segment.
     */
    @Override
    void setKerningMap(Dictionary2<Integer, Double> kerningMap) {
        setKerningMapValue(kerningMap);
        setDirty(getKerningMapValue() != null);

        if ((getFragment().getSegments() == null)
                || (getKerningMapValue() == null)) {
            return;
        }

        // Splits the fragment-wide kerning map into per-segment maps
        int baseIndex = 0;
        // Example: segments "ab" and "cde" with map {1: 5.0, 3: -2.0} give segment 1 {1: 5.0} and
        // segment 2 {1: -2.0}, because 3 minus base 2 is 1. Keys at or past the total text length
        // are dropped.
        for (int i = 1; i <= getFragment().getSegments().size(); i++) {
            TextSegment segment = getFragment().getSegments().get_Item(i);
            Dictionary2<Integer, Double> segmentKerningMap = new Dictionary2<Integer, Double>();

            for (int j = 0; j < segment.getText().length(); j++) {
                // Only offsets that fall inside the current segment are copied; gaps in the map
                // stay gaps.
                if (getKerningMapValue().containsKey(baseIndex + j)) {
                    segmentKerningMap
                            .addItem(j,
                                    getKerningMapValue().get_Item(baseIndex + j));
                }
            }

            // Each segment gets a fresh map even when no keys fall inside it, which replaces any
            // earlier per-segment kerning.
            segment.getTextState().setKerningMap(segmentKerningMap);
            // The base advances by the segment's text length, so offsets stay aligned only while
            // the segments' texts join up to the fragment's text.
            baseIndex += segment.getText().length();
        }
    }

    boolean getUpdateFlag() {
        return updateFlag;
    }

    void setUpdateFlag(boolean value) {
        updateFlag = value;
    }

    boolean isChanged() {
        return changed;
    }

    private void setChanged(boolean value) {
        changed = value;
    }

    /**
     * Tab stops that should be applied to text
     */
    public TabStops getTabStops() {
        return this.tabStops;
    }

    /**
     * Tab stops that should be applied to text
     */
    void setTabStops(TabStops value) {
        tabStops = value;
    }

    /**
     * Get or set the leading, in unscaled text space units.
     */
    @Override
    public float getLineSpacing() {
        // Resolution order as in the other getters, with 0 as the default.
        if (isLineSpacingSet()) {
            return getLineSpacingValue();
        }

        if (getFragment().getSegments().size() > 0) {
            return getFragment().getSegments().getSegment(1).getTextState()
                    .getLineSpacing();
        }
        return 0;
    }

    /**
     * Walks the segments from last to first; the value written to each is the same.
     */
    @Override
    public void setLineSpacing(float value) {

        setLineSpacingSet(true);
        setLineSpacingValue(value);
        TextSegmentCollection segments = getFragment().getSegments();

        if (segments.size() > 0) {
            for (int i = segments.size(); i >= 1; i--) {
                segments.get_Item(i).getTextState().setLineSpacing(value);
            }
        }
    }

    /**
     * Color.Empty is returned only when nothing was recorded and the fragment has no segments.
     */
    @Override
    public Color getForegroundColor() {
        if (isForegroundColorSet()) {
            return getForegroundColorValue();
        }
        if (getFragment().getSegments().size() > 0) {

            return getFragment().getSegments().get_Item(1).getTextState().getForegroundColor();
        }
        return Color.Empty;
    }

    /**
     * Each segment applies the color against the fragment's rectangle, which is read once before
     * the loop.
     */
    @Override
    public void setForegroundColor(Color color) {
        setForegroundColorSet(true);
        setForegroundColorValue(color);
        TextSegmentCollection segments = getFragment().getSegments();

        if (segments.size() > 0) {
            Rectangle rect = getFragment().getRectangle();
            for (int i = segments.size(); i >= 1; i--) {
                segments.get_Item(i).getTextState().applyForegroundColor(color, rect);
            }

            // Toggling off and on makes the underline be drawn again, and that drawing takes its
            // line style from the new foreground color value. This happens only when the fragment
            // has segments.
            if (isUnderline()) {
                setUnderline(false);
                setUnderline(true);
            }
            // Same idea for strike-out: turning it off removes the line and turning it on draws it
            // again in the new color.
            if (isStrikeOut()) {
                setStrikeOut(false);
                setStrikeOut(true);
            }
        }

    }

    /**
     * Color for text stroking operations.
     */
    @Override
    public Color getStrokingColor() {

        // Resolution order as for the foreground color, with Color.Empty for an empty fragment.
        if (isStrokingColorSet()) {
            return getStrokingColorValue();
        }
        if (!(getFragment().getSegments().size() > 0)) {
            return Color.Empty;
        }

        return getFragment().getSegments().get_Item(1).getTextState().getStrokingColor();
    }


    /**
     * There is no size guard: with no segments the loop does nothing, but the fragment rectangle
     * is still read.
     */
    @Override
    public void setStrokingColor(Color color) {
        setStrokingColorSet(true);
        setStrokingColorValue(color);
        TextSegmentCollection segments = getFragment().getSegments();
        Rectangle rect = getFragment().getRectangle();

        for (int i = segments.size(); i >= 1; i--) {
            segments.get_Item(i).getTextState().applyStrokingColor(color, rect);
        }

    }


    /**
     * The order is the reverse of most getters: after layout (state 1) the first segment's color
     * is returned; before layout, the recorded value is returned even if it was never set.
     */
    @Override
    public Color getBackgroundColor() {
        if (this.getLayoutState() == 1 && getFragment().getSegments().size() > 0) {
            return getFragment().getSegments().get_Item(1).getTextState().getBackgroundColor();
        } else {
            return getBackgroundColorValue();
        }
    }

    /**
     * The color is always recorded. Drawing happens only for a non-empty color after layout on a
     * fragment with segments, so an empty color or a change made before layout only updates the
     * stored value.
     */
    @Override
    public void setBackgroundColor(Color color) {
        setBackgroundColorSet(true);
        setBackgroundColorValue(color);
        if (color.isEmpty() || this.getLayoutState() != 1) {
            return;
        }

        TextFragment fragment = getFragment();

        if (fragment.getSegments().size() <= 0) {
            return;
        }
        // The border choice must reach the drawing options before drawBackground reads them.
        fragment.getDrawingOptions().setDrawTextRectangleBorder(getDrawTextRectangleBorder());

        // The first segment's edit options, when present, decide whether drawing tries to take the
        // underline from the source.
        if (fragment.getSegments().get_Item(1).getTextEditOptions() != null) {
            fragment.getDrawingOptions().setAttemptGetUnderlineFromSource(
                    fragment.getSegments().get_Item(1).getTextEditOptions()
                            .getToAttemptGetUnderlineFromSource());
        }

        // One-element arrays serve as out parameters: getFragmentParts fills in the start and end
        // part indexes.
        int[] start = new int[1];
        int[] end = new int[1];
        TextFragment2[] parts = fragment.getFragmentParts(start, end);
        // Four bounds covering the parts in the start to end range are passed to the Rectangle
        // constructor in order; drawing then uses that rectangle's LLX, LLY, width and height.
        double[] bounds = TextFragment2.calculateRectangle(parts, start[0], end[0], false, false);
        Rectangle rectangle = new Rectangle(bounds[0], bounds[1], bounds[2], bounds[3]);
        // The background is drawn into the operator list of the first segment's fragment
        // implementation, using the color converted for that layer.
        TextFragment2.drawBackground(fragment.getDrawingOptions(), convertColor(color),
                fragment.getSegments().get_Item(1).getFragmentImpl().getOperators(), parts, rectangle.getLLX(),
                rectangle.getLLY(), rectangle.getWidth(), rectangle.getHeight());

        // Transparency resources come from the containing form when there is one, otherwise from
        // the page.
        Resources resources = (getFragment().getContainer().getForm() == null)
                ? getFragment().getContainer().getPage().getResources()
                : getFragment().getContainer().getForm().getResources();

        // The alpha channel of the color goes into the same operator list the background was drawn
        // into.
        TextFragment2.applyTransparency(color.getA(), fragment.getDrawingOptions(), resources,
                fragment.getSegments().get_Item(1).getFragmentImpl().getOperators());
    }

    /**
     * Value indicating underline should be applied
     */
    @Override
    public boolean isUnderline() {
        // After layout the first segment's flag is the answer; before layout it is the recorded
        // value.
        if (this.getLayoutState() == 1 && getFragment().getSegments().size() > 0) {
            return getFragment().getSegments().get_Item(1).getTextState().isUnderline();
        } else {
            return getUnderlineValue();
        }
    }

    /**
     * Value indicating underline should be applied
     */
    @Override
    public void setUnderline(boolean value) {
        // The value is recorded first, because the drawing below reads getUnderlineValue rather
        // than the argument.
        setUnderlineSet(true);
        setUnderlineValue(value);

        if (this.getLayoutState() == 1 && getFragment().getSegments().size() > 0) {
            TextSegment segment = getFragment().getSegments().get_Item(1);
            // With several segments, drawing always goes ahead. With one segment, that segment
            // first tries to apply the underline itself, passing true when either underline or a
            // foreground color is set; if it succeeds, nothing is drawn here.
            boolean doAction = getFragment().getSegments().size() > 1 || !segment.getTextState()
                    .tryApplyUnderline(getUnderlineValue() || isForegroundColorSet());

            // Lines are drawn only for a true value; a false value reaches the segment only
            // through tryApplyUnderline.
            if (doAction && getUnderlineValue()) {
                Rectangle rectangle = getFragment().getDecorationRectangle();
                int[] start = new int[1];
                int[] end = new int[1];
                TextFragment2[] parts = getFragment().getFragmentParts(start, end);
                int index1 = start[0], index2 = end[0];

                // The line style is built from the recorded foreground color value and the
                // decoration rectangle, and it covers the parts from index1 to index2.
                TextFragment2.drawUnderline(getFragment().getDrawingOptions(), segment.getFragmentImpl().getOperators(),
                        parts, segment.getTextState().createLineStyle(getForegroundColorValue(), rectangle), index1, index2);
            }
        }
    }

    /**
     * Value indicating strikeout should be applied
     */
    @Override
    public boolean isStrikeOut() {
        // Same layout-dependent source as isUnderline.
        if (this.getLayoutState() == 1 && getFragment().getSegments().size() > 0) {
            return getFragment().getSegments().get_Item(1).getTextState().isStrikeOut();
        } else {
            return getStrikeOutValue();
        }
    }


    /**
     * Before layout, or with no segments, only the value and its flag are recorded.
     */
    @Override
    public void setStrikeOut(boolean value) {
        setStrikeOutSet(true);
        setStrikeOutValue(value);

        if (this.getLayoutState() == 1 && getFragment().getSegments().size() > 0) {
            int[] start = new int[1];
            int[] end = new int[1];
            Rectangle rectangle = getFragment().getDecorationRectangle();

            // A true value draws over the parts from start to end, with a line style built from
            // the recorded foreground color.
            if(getStrikeOutValue()) {
                TextFragment2[] parts = getFragment().getFragmentParts(start, end);
                int index1 = start[0], index2 = end[0];

                TextFragment2.drawStrikeOut(getFragment().getDrawingOptions(),
                        getFragment().getSegments().get_Item(1).getFragmentImpl().getOperators(), parts,
                        getFragment().getSegments().get_Item(1).getTextState()
                                .createLineStyle(getForegroundColorValue(), rectangle),
                        index1, index2);
            }

            // A false value removes strike-out from the first segment's operators instead of
            // drawing.
            if (!getStrikeOutValue())
                TextFragment2.removeStrikeOut(getFragment().getDrawingOptions(),
                        getFragment().getSegments().get_Item(1).getFragmentImpl().getOperators());

        }
    }

    /**
     * Font style
     */
    @Override
    public int getFontStyle() {
        // Has no recorded-value branch: the style always comes from the first segment, or 0 for an
        // empty fragment.
        if (getFragment().getSegments().size() > 0) {
            return getFragment().getSegments().get_Item(1).getTextState().getFontStyle();
        }
        return 0;
    }

    /**
     * Font style
     */
    @Override
    public void setFontStyle(int value) {
        // The flag is set before the equality check, so setting the current value still marks the
        // style as explicitly set.
        setFontStyleSet(true);

        if (getFontStyleValue() == value) {
            return;
        }

        setFontStyleValue(value);

        if (!getFragment().isTextRefreshSuspended()) {
            // The text is refreshed before the segments get the new style; during applyChangesFrom
            // only the first refresh of the batch runs.
            refreshText();
        }

        TextSegmentCollection segments = getFragment().getSegments();

        if (segments.size() > 0) {
            for (int i = segments.size(); i >= 1; i--) {
                segments.get_Item(i).getTextState().setFontStyle(value);
            }
        }

        // Tab stops are reprocessed only when they exist and the fragment text contains the tab
        // tag.
        if ((getTabStops() == null) || !StringHelper.contains(getFragment().getText(), getTabTag())) {
            return;
        }

        getFragment().processTabStops();
    }

    /**
     * Returns null when nothing was recorded and there are no segments.
     */
    @Override
    public Font getFont() {
        if (isFontSet()) {
            return getFontValue();
        }
        if (getFragment().getSegments().size() > 0) {
            return getFragment().getSegments().get_Item(1).getTextState().getFont();
        }
        return null;
    }

    /**
     * At least one segment is required, because the first segment is read before any size check.
     * The old total length and the legal coordinates are captured before the font changes so that
     * geometry can be adjusted afterwards.
     */
    @Override
    public void setFont(Font value) {
        TextFragment fragment = this.getFragment();
        TextSegmentCollection segments = fragment.getSegments();
        TextFragment2 ff = segments.get_Item(1).getFragmentImpl();

        double length = 0.0;

        for (TextSegment ds : segments) {
            length += ds.getSegmentLength();
        }

        // The y of the first character comes from the implementation when there is one, otherwise
        // from the fragment's position.
        double yIndent = (ff != null) ? ff.getYCoordinate(0) : fragment.getPosition().getYIndent();
        // The angle in radians comes from the implementation's text matrix, or 0 when there is no
        // implementation.
        final double angle = (ff != null) ? Matrix.angleOf(Matrix.fromTransformMatrix(ff.getState().getTextMatrix())) : 0;

        List2 initialLegalCoords = fragment.calculateLegalCoordinates(
                fragment.getPosition().getXIndent(), yIndent, angle);

        setFontSet(true);

        setFontValue(value);
        if (!fragment.isTextRefreshSuspended()) {
            refreshText();
        }

        int n = segments.size();

        if (n > 0) {
            for (int i = 1; i <= n; i++) {
                TextSegment segment = segments.get_Item(i);
                segment.getTextState().setFont(value);
            }

            AdjustableTextFragment geometryAdjuster = TypeCast.safeCast(ff, AdjustableTextFragment.class);

            // Adjustment happens only for a rectangle wider than it is tall, and only for
            // implementations of AdjustableTextFragment. Example: old segment lengths 40 and 20
            // total 60; if the first segment now measures 70, the value passed is 10, and the
            // page's URX is passed too.
            if (geometryAdjuster != null && fragment.getRectangle().getWidth() > fragment.getRectangle().getHeight()) {
                geometryAdjuster.adjustGeometry(initialLegalCoords, segments.get_Item(1).getSegmentLength() - length,
                        fragment.getPage().getPageRectangle().getURX());
            }

            // Tab stops are reprocessed last, after fonts and geometry are in place.
            if ((getTabStops() != null) && StringHelper.contains(fragment.getText(), getTabTag())) {
                fragment.processTabStops();
            }
        }
    }

    /**
     * Value indicating font size
     */
    @Override
    public float getFontSize() {
        // getfontSize is the recorded value; the first segment is consulted only when no size was
        // recorded.
        if (isFontSizeSet()) {
            return getfontSize();
        }
        if (getFragment().getSegments().size() > 0) {
            return getFragment().getSegments().get_Item(1).getTextState().getFontSize();
        } else {
            return 0.0F;
        }
    }

    /**
     * Value indicating font size
     */
    @Override
    public void setFontSize(float value) {
        // Rejects NaN, infinities and values above 100000. Zero and negative sizes pass: 100000 is
        // accepted and 100000.5 throws.
        if (NumberHelper.isNaN(value) || NumberHelper.isInfinity(value)
                || value > 100000) {
            throw new ArgumentException2("Incorrect font size value");
        }

        // Nothing happens when the same size is already recorded; an equal but unrecorded size
        // still goes through the full update.
        if (Float.compare(value, getfontSize()) == 0 && isFontSizeSet()) {
            return;
        }

        TextFragment fragment = getFragment();
        TextSegmentCollection segments = fragment.getSegments();
        // This reads the first segment unconditionally, so an empty fragment fails here; that is
        // also why the loop below has no size guard.
        TextFragment2 ff = segments.get_Item(1).getFragmentImpl();

        double length = 0.0;

        for (TextSegment ds : segments) {
            length += ds.getSegmentLength();
        }

        double yIndent = (ff != null) ? ff.getYCoordinate(0) : fragment.getPosition().getYIndent();
        final double angle = (ff != null) ? Matrix.angleOf(Matrix.fromTransformMatrix(ff.getState().getTextMatrix())) : 0;

        // Coordinates are captured with the old size so adjustGeometry can compare the layouts
        // before and after the change.
        List2 initialLegalCoords = fragment.calculateLegalCoordinates(
                fragment.getPosition().getXIndent(), yIndent, angle);

        setFontSizeSet(true);
        setFontSizeValue(value);

        if (!fragment.isTextRefreshSuspended()) {
            refreshText();
        }

        int n = segments.size();

        for (int i = 1; i <= n; i++) {
            TextSegment segment = segments.get_Item(i);
            segment.getTextState().setFontSize(value);
        }

        AdjustableTextFragment geometryAdjuster = TypeCast.safeCast(ff, AdjustableTextFragment.class);

        if (geometryAdjuster != null && fragment.getRectangle().getWidth() > fragment.getRectangle().getHeight()) {
            // Same adjustment rule and length difference as in setFont.
            geometryAdjuster.adjustGeometry(initialLegalCoords, segments.get_Item(1).getSegmentLength() - length,
                    fragment.getPage().getPageRectangle().getURX());
        }

        if ((getTabStops() != null) && StringHelper.contains(fragment.getText(), getTabTag())) {
            fragment.processTabStops();
        }
    }

    /**
     * Stores the size and pushes it to every segment without validation, text refresh, geometry
     * adjustment or tab processing.
     */
    final void setFontSizeOnSegments(float value) {
        TextSegmentCollection segments = getFragment().getSegments();

        setFontSizeSet(true);
        setFontSizeValue(value);

        Iterator iterator = segments.iterator();
        try {
            while (iterator.hasNext()) {
                ((TextSegment) iterator.next()).getTextState().setFontSize(value);
            }
        } finally {
            // The iterator is disposed in finally only when it implements Disposable, so the loop
            // leaves nothing open even if it throws.
            if (TypeCast.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * Value indicating horizontal alignment
     */
    @Override
    public HorizontalAlignment getHorizontalAlignment() {
        return super.getHorizontalAlignment();
    }

    /**
     * Value indicating horizontal alignment
     */
    @Override
    public void setHorizontalAlignment(HorizontalAlignment value) {
        // The base class stores the value first, so the fragment is updated with the value read
        // back from it.
        super.setHorizontalAlignment(value);
        getFragment().updateHorizontalAlignment(getHorizontalAlignment());
    }

    /**
     * Value indicating vertical alignment
     */
    @Override
    VerticalAlignment getVerticalAlignment() {
        return super.getVerticalAlignment();
    }

    /**
     * Value indicating vertical alignment
     */
    @Override
    void applyVerticalAlignment(VerticalAlignment value) {
        // The vertical counterpart: base storage, then the fragment is updated with the value read
        // back.
        super.applyVerticalAlignment(value);
        getFragment().updateVerticalAlignment(getVerticalAlignment());
    }

    /**
     * applyChangesFrom copies these only from another TextFragmentState whose options are
     * non-null.
     */
    public TextFormattingOptions getFormattingOptions() {
        return this.formattingOptions;
    }

    public void setFormattingOptions(TextFormattingOptions value) {
        formattingOptions = value;
    }

    /**
     * Text height
     */
    @Override
    public float getTextHeight() {
        // Always taken from the first segment; there is no fragment-level value, and an empty
        // fragment gives 0.
        if (getFragment().getSegments().size() > 0) {

            return getFragment().getSegments().get_Item(1).getTextState()
                    .getTextHeight();

        }
        return 0;
    }

    /**
     * The coordinate origin
     */
    @Override
    public CoordinateOrigin getCoordinateOrigin() {
        return super.getCoordinateOrigin();
    }

    /**
     * The coordinate origin
     */
    @Override
    public void setCoordinateOrigin(CoordinateOrigin value) {
        // The base class stores the origin, then each segment receives it; with no segments only
        // the base value changes.
        super.setCoordinateOrigin(value);
        if (getFragment().getSegments().size() <= 0) {
            return;
        }

        int segmentsCount = getFragment().getSegments().size();
        for (int i = 1; i <= segmentsCount; i++) {
            TextSegment segment = getFragment().getSegments().get_Item(i);
            segment.getTextState().setCoordinateOrigin(value);
        }
    }

    public double getRotation() {
        // The cached angle is recomputed only while it is within 0.001 of zero, so once a nonzero
        // angle is cached or set, it is returned as is.
        if (getTextMatrix() != null && CharacterUtils.isClose(this.rotation, 0.0, 0.001)) {
            Matrix finalMatrix = getTextMatrix();
            if (getFragment().getSegments() != null && getFragment().getSegments().size() > 0) {
                TextSegment segment = getFragment().getSegments().get_Item(1);
                // When the first segment has type 1 and its own segment matrix, that matrix is
                // combined with the text matrix before the angle is taken.
                if (segment.getSegmentType() == 1 && segment.getFragmentImpl().getState().getSegmentMatrix() != null) {
                    TransformMatrix m = segment.getFragmentImpl().getState().getSegmentMatrix();
                    Matrix existingMatrix = new Matrix(m.getA(),
                            m.getB(), m.getC(),
                            m.getD(), m.getE(),
                            m.getF());
                    finalMatrix = finalMatrix.multiply(existingMatrix);
                }

            }
            this.rotation = Matrix.angleOf(finalMatrix);
            // angleOf gives radians, which are converted to degrees and rounded to three decimals;
            // an angle of pi/2 becomes 90.0.
            this.rotation = MathHelper.round(this.rotation * 180 / Math.PI, 3);
        }
        return this.rotation;
    }

    public void setRotation(double value) {
        double prevRotation = this.rotation;
        double cos = 0, sin = 0;
        this.rotation = value;
        // Normalizes the angle into [0, 360): -90 becomes (-90 + 360) % 360 = 270, and 450 becomes
        // (90 + 360) % 360 = 90.
        this.rotation = (this.rotation % 360 + 360) % 360;

        // The previous rotation is undone only when the cached value is not near zero, and that
        // cached value exists only if it was set here or computed by getRotation.
        if (getTextMatrix() != null && !CharacterUtils.isClose(prevRotation, 0.0, 0.001)) {
            double angle = -1.0 * prevRotation;
            sin = MathHelper.sin(angle * Math.PI / 180);
            cos = MathHelper.cos(angle * Math.PI / 180);
            // Multiplies by the rotation matrix of minus the previous angle; setTextMatrix pushes
            // each intermediate matrix to every segment.
            setTextMatrix(getTextMatrix().multiply(new Matrix(cos, sin, -1.0 * sin, cos, 0.0, 0.0)));
        }

        sin = MathHelper.sin(this.rotation * Math.PI / 180);
        cos = MathHelper.cos(this.rotation * Math.PI / 180);
        // Applies the new angle as (cos, sin, -sin, cos, 0, 0), or uses that matrix on its own
        // when no text matrix is available.
        setTextMatrix(getTextMatrix() != null ? getTextMatrix().multiply(new Matrix(cos, sin, -1.0 * sin, cos, 0.0, 0.0)) : new Matrix(cos, sin, -1.0 * sin, cos, 0.0, 0.0));
    }

    public boolean getDrawTextRectangleBorder() {
        return this.drawTextRectangleBorder;
    }

    public void setDrawTextRectangleBorder(boolean value) {
        this.drawTextRectangleBorder = value;
    }

    /**
     * Measurement is delegated to the first segment's state, so the whole fragment is measured
     * with that segment's font settings; an empty fragment gives 0.
     */
    @Override
    public double measureString(String s) {

        return (getFragment().getSegments().size() > 0)
                ? getFragment().getSegments().get_Item(1).getTextState().measureString(s)
                : 0;
    }

    @Override
    public final double measureHeight(char letter) {
        // Same delegation to the first segment, with 0 for an empty fragment.
        return (getFragment().getSegments().size() > 0)
                ? getFragment().getSegments().get_Item(1).getTextState().measureHeight(letter)
                : 0;
    }

    public TextFragmentState(TextFragment parentObj) {

        // Must run first, because the listener registration below goes through getFragment.
        setFragment(parentObj);

        changeListener = new EventListener() {
            @Override
            public void invoke(Object sender, EventArgs e) {
                applyPendingChanges(sender, e);
            }
        };

        // The registration stays until detachChangeListener removes it.
        getFragment().changeEvent.add(changeListener);

        setUpdateFlag(parentObj.getUpdateFlag());
    }

    @Override
    public void applyChangesFrom(TextState source) {
        // A full copy: base text properties are included.
        applyChangesFrom(source, false);
    }

    public final boolean isFitRectangle(String text, Rectangle rect) {
        // With line spacing 0, the line height defaults to 1.2 times the font size; for size 10
        // that is 12.
        double lineHeight = (getLineSpacing() == 0) ? getFontSize() * 1.2 : getLineSpacing();
        double vertOffset = rect.getURY() + lineHeight;
        double horOffset = 0;
        double spaceMeasure = measureString(" ");
        int lineCount = 1;

        // Works word by word. setFont is called whenever a word needs a substitute font, so this
        // check can change the font of this state and of its segments.
        for (String line : StringHelper.split(text, ' ')) {
            String currentStr = line;
            Font[] substituteFont = new Font[1];
            // canRender fills substituteFont[0]; result is true when the current font cannot
            // render the word and the substitute should be used.
            boolean result = !FontSubstitutionFactory.canRender(currentStr, getFont(), substituteFont);

            final Font newfont = substituteFont[0];

            if (result) {
                setFont(newfont);
                spaceMeasure = measureString(" ");
            }

            // A newline inside a word starts a new line. A "\r\n" pair counts as one break and
            // skips both characters. A lone '\r' counts a break but leaves the substring starting
            // at the '\r' itself.
            for (int i = 0, len = line.length(); i < len; i++) {
                char ch = line.charAt(i);
                switch (ch) {
                    case '\n':
                        currentStr = StringHelper.substring(line, i + 1);
                        horOffset = 0;
                        vertOffset -= lineHeight;
                        lineCount++;
                        break;
                    case '\r':
                        lineCount++;
                        if (i + 1 != len && line.charAt(i + 1) == '\n') {
                            currentStr = StringHelper.substring(line, i + 2);
                            ++i;
                        } else {
                            currentStr = StringHelper.substring(line, i);
                        }
                        horOffset = 0;
                        vertOffset -= lineHeight;
                        break;
                }
            }

            // Each word advances by the width of its last line piece plus one space.
            horOffset += (measureString(currentStr) + spaceMeasure);

            // When a word overflows the width, it wraps onto a new line and starts the new line's
            // offset.
            if (horOffset > rect.getWidth()) {
                vertOffset -= lineHeight;
                horOffset = 0 + (measureString(currentStr) + spaceMeasure);
                lineCount++;
            }

            // Fails as soon as the current line drops below the rectangle's bottom.
            if (rect.getLLY() > vertOffset) {
                return false;
            }
        }

        double fontSize = getFontSize();

        // Final test: with height 100 and 3 lines the limit is 100 / 3.6, about 27.78, so a font
        // size of 12 fits.
        if (fontSize < rect.getHeight() / (lineCount * 1.2)) {
            return true;
        }

        return false;
    }

    public void applyChangesFrom(TextState source, boolean ignoreBaseTextState) {
        // The batch flag is set and the refresh marker cleared before any setter runs, so the
        // first refreshText in the batch does its work and later ones skip.
        applyingChanges = true;
        resetTextRefreshed();
        try {
            if (!ignoreBaseTextState) {
                // Properties are copied only when the source has recorded them, which it shows
                // through non-null Ref values.
                boolean tmpFSize = ((source.getFontSizeRef()[0] != null));
                if ((source.getFontRef() != null) && tmpFSize) {
                    // Font and size together go through one combined update, so the coordinates
                    // are captured once instead of twice.
                    setFontAndSize(source.getFont(), source.getFontSize());
                } else if ((source.getFontRef() != null)) {
                    setFont(source.getFont());
                } else if ((source.getFontSizeRef()[0] != null)) {
                    setFontSize(source.getFontSize());
                }

                if ((source.getCharacterSpacingRef()[0] != null)) {
                    setCharacterSpacing(source.getCharacterSpacing());
                }

                if ((source.getForegroundColorRef() != null)) {
                    setForegroundColor(source.getForegroundColor());
                }

                if ((source.getStrokingColorRef() != null)) {
                    setStrokingColor(source.getStrokingColor());
                }

                if ((source.getLineSpacingRef()[0] != null)) {
                    setLineSpacing(source.getLineSpacing());
                }

                if ((source.getHorizontalScalingRef()[0] != null)) {
                    setHorizontalScaling(source.getHorizontalScaling());
                }

                if ((source.getTextMatrixRef() != null)) {
                    setTextMatrix(source.getTextMatrix());
                }

                if ((source.getWordSpacingRef()[0] != null)) {
                    setWordSpacing(source.getWordSpacing());
                }

                if ((source.getFontStyleRef()[0] != null)) {
                    setFontStyle(source.getFontStyleValue());
                }

                if ((source.getInvisibleRef()[0] != null)) {
                    setInvisible(source.getInvisibleValue());
                }

                if ((source.getRenderingModeRef()[0] != null)) {
                    setRenderingMode(source.getRenderingModeValue());
                }
            }

            // The properties from here on are copied even when ignoreBaseTextState is true.
            if ((source.getBackgroundColorRef() != null)) {
                setBackgroundColor(source.getBackgroundColorRef());
            }

            if ((source.getUnderlineRef()[0] != null)) {
                setUnderline(source.getUnderlineValue());
            }

            if ((source.getStrikeOutRef()[0] != null)) {
                setStrikeOut(source.getStrikeOutValue());
            }

            if ((source.getHorizontalAlignmentRef()[0] != null)) {
                setHorizontalAlignment(source.getHorizontalAlignment());
            }

            if ((source.getVerticalAlignmentRef()[0] != null)) {
                applyVerticalAlignment(source.getVerticalAlignment());
            }

            // Kerning is copied only from a dirty source, and this state gets its own new map
            // built from the source's map.
            if (source.isDirty()) {
                if ((source.getKerningMap() != null)) {
                    setKerningMap(new Dictionary2<Integer, Double>(source.getKerningMap()));
                }
            }

            // safeCast gives null when the source is a plain TextState, in which case formatting
            // options are not copied.
            TextFragmentState src = TypeCast.safeCast(source, TextFragmentState.class);

            if (src != null && src.getFormattingOptions() != null) {
                setFormattingOptions(src.getFormattingOptions());
            }

            // Copied unconditionally, unlike the properties above.
            setCoordinateOrigin(source.getCoordinateOrigin());

        } finally {
            // Cleared in finally so that a throwing setter, such as one rejecting the font size,
            // does not leave later refreshes suppressed.
            applyingChanges = false;
        }
    }

    private void resetTextRefreshed() {
        textRefreshed = false;
    }

    // While changes are being applied, the text is refreshed only once
    private void refreshText() {
        // Outside a batch, every call refreshes; the condition reduces to not applying, or not yet
        // refreshed.
        if (!applyingChanges || (applyingChanges && !textRefreshed)) {
            try {
                if (getFragment().getSegments().size() > 0) {
                    String text = getFragment().getText();

                    // Re-sets the fragment's current text with mode 2 so the segments are rebuilt
                    // under the new font settings.
                    getFragment().updateText(text, 2);
                    // Re-applies the fragment-wide kerning so the per-segment maps are split again
                    // against the rebuilt segments.
                    setKerningMap(this.getKerningMap());
                }
            } finally {
                // Set in finally, so a refresh that fails is not retried later in the same batch.
                this.textRefreshed = true;
            }
        }
    }

    void onLayoutUpdated(FormTextWriter formTextWriter) {
        // The layout state must be 1 before the setters below run, because they draw only in that
        // state.
        setLayoutState(1);
        if (isBackgroundColorSet()) {
            setBackgroundColor(getBackgroundColorValue());
        }

        if (isUnderlineSet()) {
            setUnderline(getUnderlineValue());
        }

        if (isStrikeOutSet()) {
            setStrikeOut(getStrikeOutValue());
        }
    }

    void setBaseVerticalAlignment(VerticalAlignment value) {
        // Stores the vertical alignment in the base class only, without updating the fragment as
        // applyVerticalAlignment does.
        super.applyVerticalAlignment(value);
    }

    void applyHorizontalAlignment(HorizontalAlignment value) {
        // Stores the horizontal alignment in the base class only, without calling the fragment's
        // update.
        super.setHorizontalAlignment(value);
    }

    /**
     * Safe to call without a fragment, and the listener reference is dropped either way.
     */
    final void detachChangeListener() {
        if (getFragment() != null) {
            getFragment().changeEvent.remove(changeListener);
        }
        changeListener = null;
    }

    private void setFontAndSize(Font font, float size) {

        if (NumberHelper.isNaN(getfontSize()) || NumberHelper.isInfinity(getfontSize())
                || getfontSize() > 100000) {
            setFont(font);
            throw new ArgumentException2("Incorrect font size value");
        }

        // The font is always applied, but the size only when it differs from the recorded one or
        // none was recorded. With 12 recorded and 12 passed, only the font reaches the segments.
        boolean updateSize = size != getfontSize() || !isFontSizeSet();
        TextFragment fragment = this.getFragment();
        TextSegmentCollection segments = fragment.getSegments();
        TextFragment2 ff = segments.get_Item(1).getFragmentImpl();

        double length = 0.0;
        // The total length is taken before the change; the iterator is disposed in finally when it
        // implements Disposable.
        Iterator iterator = segments.iterator();
        try {
            while (iterator.hasNext()) {
                length += ((TextSegment) iterator.next()).getSegmentLength();
            }
        } finally {
            if (TypeCast.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        double yIndent = (ff == null) ? fragment.getPosition().getYIndent() : ff.getYCoordinate(0);
        // Radians from the implementation's text matrix; this local angle is separate from the
        // rotation field.
        final double rotation = (ff == null) ? 0 : Matrix.angleOf(Matrix.fromTransformMatrix(ff.getState().getTextMatrix()));

        List2 initialLegalCoords = fragment.calculateLegalCoordinates(fragment.getPosition().getXIndent(),
                yIndent, rotation);

        // Values are stored before refreshText, so the refresh already uses the new font and size.
        setFontValue(font);
        setFontSet(true);

        if (updateSize) {
            setFontSizeValue(size);
            setFontSizeSet(true);
        }

        if (!fragment.isTextRefreshSuspended()) {
            refreshText();
        }

        int segmentCount = segments.size();


        if (segmentCount > 0) {
            for (int i = 1; i <= segmentCount; i++) {
                TextState state = segments.get_Item(i).getTextState();
                // Each segment gets the recorded font value, and gets the size only when
                // updateSize is true.
                state.setFont(getFontValue());

                if (updateSize) {
                    state.setFontSize(size);
                }
            }

            AdjustableTextFragment geometryAdjuster = TypeCast.safeCast(ff, AdjustableTextFragment.class);

            if (geometryAdjuster != null && fragment.getRectangle().getWidth() > fragment.getRectangle().getHeight()) {
                // Same geometry rule as setFont: only wide rectangles, and only
                // AdjustableTextFragment implementations.
                geometryAdjuster.adjustGeometry(initialLegalCoords, segments.get_Item(1).getSegmentLength() - length,
                        fragment.getPage().getPageRectangle().getURX());
            }
            if ((getTabStops() != null) && StringHelper.contains(fragment.getText(), getTabTag())) {
                fragment.processTabStops();
            }
        }
    }

    /**
     * Text state of the first segment, or the base one when there are no segments
     */
    @Override
    TextState getSegmentTextState() {
        // The lookup recurses through the first segment's own state, and falls back to the base
        // state for an empty fragment.
        if (getFragment().getSegments().size() > 0) {
            return getFragment().getSegments().get_Item(1).getTextState().getSegmentTextState();
        }
        return super.getSegmentTextState();
    }
}
