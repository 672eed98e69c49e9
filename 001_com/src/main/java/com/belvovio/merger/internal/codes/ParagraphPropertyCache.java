/*
 * Holds one paragraph's formatting as fields where -1 or NaN marks a value as unset, alongside
 * bullet, tab, default-portion, indent and numbering objects that it writes into but does not
 * create. Values come in by full copy (copyFrom, copyFromData), by overlaying only the set values
 * of another format (copyFromInterface), or by filling only the unset fields from a
 * ParagraphFormat (mergeFrom), and go out through applyTo, which pushes only set values onto a
 * ParagraphFormat. Setters that change a value, and the three copy methods, bump a private counter
 * that getVersion2 adds to the component objects' versions and to the owning cell's text-format
 * version. The cell is looked up through the owner context once, on first need.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.internal.conversion.ObjectConverter;
import com.belvovio.merger.internal.codes.internal.util.ExceptionLogger;
import com.belvovio.merger.internal.codes.ms.System.Nullable2;
import com.belvovio.merger.internal.codes.ms.System.NumericHelper;

final class ParagraphPropertyCache {
    private BulletFormat bullet;
    /**
     * Raw depth where -1 means unset; getLevel reports -1 as 0, while getRawLevel and the copy,
     * merge and apply methods see the -1 itself.
     */
    private short outlineLevel;
    private int alignment;
    private float spaceWithin;
    private float spaceBefore;
    private float spaceAfter;
    private byte eastAsianLineBreak;
    private byte rightToLeft;
    private byte latinLineBreak;
    private byte hangingPunctuation;
    private float marginLeft;
    private float marginRight;
    private float indent;
    private float defaultTabSize;
    private TabCollection tabs;
    private int fontAlignment;
    private PortionFormat portionFormat;
    private ChartContext2 owner;
    /**
     * Counts local changes only; getVersion2 combines it with the component versions.
     */
    private long version;
    /**
     * Set after the first lookup so that a null cell is remembered and not looked up again.
     */
    private boolean cellLoaded;
    private Cell cell;
    /**
     * Only ever holds false or nothing in this class; setAlignment empties it and
     * hasBulletOverride refills it with false.
     */
    private Nullable2<Boolean> cachedBoolean;
    private IndentState indentState;
    private NumberingState numbering;

    /**
     * Starts from the all-unset state, then copies every value from paragraphFormat into the given
     * component objects, so those objects end up holding that format's bullet, tabs and portion
     * settings.
     */
    ParagraphPropertyCache(ParagraphFormat paragraphFormat, ChartContext2 context, BulletFormat bulletFormat, PortionFormat portionFormat, TabCollection tabs, NumberingState numberingState, IndentState indentState) {
        this(context, bulletFormat, portionFormat, tabs, numberingState, indentState);
        copyFrom(paragraphFormat);
    }

    /**
     * Component objects are stored as passed, not copied, so later copy and merge calls change the
     * caller's instances too.
     */
    ParagraphPropertyCache(ChartContext2 context, BulletFormat bulletFormat, PortionFormat portionFormat, TabCollection tabs, NumberingState numberingState, IndentState indentState) {
        this.cachedBoolean = new Nullable2<Boolean>();
        this.outlineLevel = -1;
        this.alignment = -1;
        this.spaceWithin = Float.NaN;
        this.spaceBefore = Float.NaN;
        this.spaceAfter = Float.NaN;
        this.eastAsianLineBreak = -1;
        this.rightToLeft = -1;
        this.latinLineBreak = -1;
        this.hangingPunctuation = -1;
        this.marginLeft = Float.NaN;
        this.marginRight = Float.NaN;
        this.indent = Float.NaN;
        this.defaultTabSize = Float.NaN;
        this.fontAlignment = -1;
        this.owner = context;
        this.bullet = bulletFormat;
        this.portionFormat = portionFormat;
        this.cachedBoolean = new Nullable2<Boolean>(Boolean.valueOf(false));
        this.tabs = tabs;
        this.numbering = numberingState;
        this.indentState = indentState;
    }

    public final IBulletFormat getBullet() {
        return this.bullet;
    }

    /**
     * Hides the unset marker: a raw level of -1 is reported as 0, and any level of 0 or more is
     * returned as stored.
     */
    public final short getLevel() {
        if (this.outlineLevel < 0) {
            return 0;
        }
        return this.outlineLevel;
    }

    /**
     * Clamps to 0..9, so 12 is stored as 9 and -3 as 0; this setter can therefore never put the
     * level back to unset.
     */
    public final void setLevel(short level) {
        short j = level;
        if (j < 0) {
            j = 0;
        } else if (j > 9) {
            j = 9;
        }
        // The version moves only on a real change, so setting the same level twice bumps it once.
        if (this.outlineLevel != j) {
            this.outlineLevel = j;
            incrementVersion();
        }
    }

    public final int getAlignment2() {
        return this.alignment;
    }

    /**
     * Besides bumping the version, a changed alignment empties cachedBoolean, which
     * hasBulletOverride later refills.
     */
    public final void setAlignment(int value) {
        if (this.alignment != value) {
            this.alignment = value;
            incrementVersion();
            this.cachedBoolean = new Nullable2<Boolean>();
        }
    }

    public final float getSpaceWithin() {
        return this.spaceWithin;
    }

    /**
     * Uses !=, so writing NaN over a stored NaN counts as a change (NaN != NaN is true) and bumps
     * the version; the same holds for every float setter here.
     */
    public final void setSpaceWithin(float value) {
        if (this.spaceWithin != value) {
            this.spaceWithin = value;
            incrementVersion();
        }
    }

    public final float getSpaceBefore() {
        return this.spaceBefore;
    }

    public final void setSpaceBefore(float value) {
        if (this.spaceBefore != value) {
            this.spaceBefore = value;
            incrementVersion();
        }
    }

    public final float getSpaceAfter() {
        return this.spaceAfter;
    }

    public final void setSpaceAfter(float value) {
        if (this.spaceAfter != value) {
            this.spaceAfter = value;
            incrementVersion();
        }
    }

    public final byte getEastAsianLineBreak() {
        return this.eastAsianLineBreak;
    }

    public final void setEastAsianLineBreak(byte value) {
        if (this.eastAsianLineBreak != value) {
            this.eastAsianLineBreak = value;
            incrementVersion();
        }
    }

    public final byte getRightToLeft() {
        return this.rightToLeft;
    }

    public final void setRightToLeft(byte value) {
        if (this.rightToLeft != value) {
            this.rightToLeft = value;
            incrementVersion();
        }
    }

    public final byte getLatinLineBreak() {
        return this.latinLineBreak;
    }

    public final void setLatinLineBreak(byte value) {
        if (this.latinLineBreak != value) {
            this.latinLineBreak = value;
            incrementVersion();
        }
    }

    public final byte getHangingPunctuation() {
        return this.hangingPunctuation;
    }

    public final void setHangingPunctuation(byte value) {
        if (this.hangingPunctuation != value) {
            this.hangingPunctuation = value;
            incrementVersion();
        }
    }

    public final float getMarginLeft() {
        return this.marginLeft;
    }

    public final void setMarginLeft(float value) {
        if (this.marginLeft != value) {
            this.marginLeft = value;
            incrementVersion();
        }
    }

    public final float getMarginRight() {
        return this.marginRight;
    }

    public final void setMarginRight(float value) {
        if (this.marginRight != value) {
            this.marginRight = value;
            incrementVersion();
        }
    }

    public final float getIndent() {
        return this.indent;
    }

    public final void setIndent(float value) {
        if (this.indent != value) {
            this.indent = value;
            incrementVersion();
        }
    }

    public final float getDefaultTabSize() {
        return this.defaultTabSize;
    }

    public final void setDefaultTabSize(float value) {
        if (this.defaultTabSize != value) {
            this.defaultTabSize = value;
            incrementVersion();
        }
    }

    public final ITabCollection getTabs() {
        return this.tabs;
    }

    public final int getFontAlignment() {
        return this.fontAlignment;
    }

    public final void setFontAlignment(int value) {
        if (this.fontAlignment != value) {
            this.fontAlignment = value;
            incrementVersion();
        }
    }

    public final IPortionFormat getDefaultPortionFormat() {
        return this.portionFormat;
    }

    final TabCollection getTabCollection() {
        return this.tabs;
    }

    final PortionFormat getPortionFormat() {
        return this.portionFormat;
    }

    final short getRawLevel() {
        return this.outlineLevel;
    }

    /**
     * Unlike setLevel, stores the value without clamping and without bumping the version, so it
     * can write -1 back to mark the level unset.
     */
    final void setRawLevel(short value) {
        this.outlineLevel = value;
    }

    /**
     * Resolves the cell from the owner context the first time it is needed; the one-element array
     * is the out-parameter that ObjectResolver.resolve fills.
     */
    final Cell getCell() {
        if (!this.cellLoaded) {
            Cell[] holder1 = {this.cell};
            ObjectResolver.resolve(Cell.class, this.owner, holder1);
            this.cell = holder1[0];
            this.cellLoaded = true;
        }
        return this.cell;
    }

    /**
     * Returns true as soon as the default portion format reports an override; otherwise it reads
     * the cached flag, first refilling an empty holder with false so getValue never sees an empty
     * one.
     */
    final boolean hasBulletOverride() {
        if (getPortionFormat().isOverridden()) {
            return true;
        }
        if (!this.cachedBoolean.hasValue()) {
            this.cachedBoolean = new Nullable2<Boolean>(Boolean.valueOf(false));
        }
        return this.cachedBoolean.getValue().booleanValue();
    }

    /**
     * Overwrites every field, unset markers included, and copies into the existing bullet, tab,
     * portion, indent and numbering objects instead of replacing them; the version is bumped once
     * at the end.
     */
    final void copyFrom(ParagraphFormat pf) {
        this.bullet.copyFrom(pf.getBulletFormat());
        this.outlineLevel = pf.getRawDepth();
        this.alignment = pf.getAlignment();
        this.spaceWithin = pf.getSpaceWithin();
        this.spaceBefore = pf.getSpaceBefore();
        this.spaceAfter = pf.getSpaceAfter();
        this.eastAsianLineBreak = pf.getEastAsianLineBreak();
        this.rightToLeft = pf.getRightToLeft();
        this.latinLineBreak = pf.getLatinLineBreak();
        this.hangingPunctuation = pf.getHangingPunctuation();
        this.marginLeft = pf.getMarginLeft();
        this.marginRight = pf.getMarginRight();
        this.indent = pf.getIndent();
        this.defaultTabSize = pf.getDefaultTabSize();
        // pf.getTabs() must be a TabCollection, or the cast throws ClassCastException.
        this.tabs.copyFrom((TabCollection) pf.getTabs());
        this.fontAlignment = pf.getFontAlignment();
        this.portionFormat.copyFrom((BasePortionFormat) pf.getDefaultPortionFormatInternal());
        this.indentState.setEnabled(pf.getIndentState().isEnabled());
        this.indentState.setValue(pf.getIndentState().getValue());
        this.numbering.setEnabled(pf.getNumberingState().isEnabled());
        this.numbering.setActive(pf.getNumberingState().isActive());
        incrementVersion();
    }

    /**
     * Overlays only the values pf has set: ints and bytes that are not -1, and floats that
     * ExceptionLogger.areEqual does not match to NaN. Values pf leaves unset keep what this cache
     * had. pf must be a ParagraphFormat, because several reads cast it.
     */
    final void copyFromInterface(IParagraphFormat pf) {
        this.bullet.mergeOverrides((BulletFormat) pf.getBullet());
        this.portionFormat.mergeOverrides((BasePortionFormat) (PortionFormat) pf.getDefaultPortionFormat());
        if (((ParagraphFormat) pf).getRawDepth() != -1) {
            this.outlineLevel = ((ParagraphFormat) pf).getRawDepth();
        }
        if (pf.getAlignment() != -1) {
            this.alignment = pf.getAlignment();
        }
        if (pf.getFontAlignment() != -1) {
            this.fontAlignment = pf.getFontAlignment();
        }
        if (!ExceptionLogger.areEqual(pf.getSpaceWithin(), Float.NaN)) {
            this.spaceWithin = pf.getSpaceWithin();
        }
        if (!ExceptionLogger.areEqual(pf.getSpaceBefore(), Float.NaN)) {
            this.spaceBefore = pf.getSpaceBefore();
        }
        if (!ExceptionLogger.areEqual(pf.getSpaceAfter(), Float.NaN)) {
            this.spaceAfter = pf.getSpaceAfter();
        }
        if (pf.getEastAsianLineBreak() != -1) {
            this.eastAsianLineBreak = pf.getEastAsianLineBreak();
        }
        if (pf.getRightToLeft() != -1) {
            this.rightToLeft = pf.getRightToLeft();
        }
        if (pf.getLatinLineBreak() != -1) {
            this.latinLineBreak = pf.getLatinLineBreak();
        }
        if (pf.getHangingPunctuation() != -1) {
            this.hangingPunctuation = pf.getHangingPunctuation();
        }
        if (!ExceptionLogger.areEqual(pf.getMarginLeft(), Float.NaN)) {
            this.marginLeft = pf.getMarginLeft();
        }
        if (!ExceptionLogger.areEqual(pf.getMarginRight(), Float.NaN)) {
            this.marginRight = pf.getMarginRight();
        }
        if (!ExceptionLogger.areEqual(pf.getIndent(), Float.NaN)) {
            this.indent = pf.getIndent();
        }
        if (!ExceptionLogger.areEqual(pf.getDefaultTabSize(), Float.NaN)) {
            this.defaultTabSize = pf.getDefaultTabSize();
        }
        // An empty tab collection in pf leaves the current tabs alone; a non-empty one replaces
        // them by copyFrom.
        if (((TabCollection) pf.getTabs()).size() != 0) {
            this.tabs.copyFrom((TabCollection) pf.getTabs());
        }
        // Indent and numbering flags are copied only when pf has them true, so a false in pf never
        // turns off a flag already true here.
        if (((ParagraphFormat) pf).getIndentState().isEnabled()) {
            this.indentState.setEnabled(((ParagraphFormat) pf).getIndentState().isEnabled());
        }
        if (((ParagraphFormat) pf).getIndentState().getValue() != null) {
            this.indentState.setValue(((ParagraphFormat) pf).getIndentState().getValue());
        }
        if (((ParagraphFormat) pf).getNumberingState().isEnabled()) {
            this.numbering.setEnabled(((ParagraphFormat) pf).getNumberingState().isEnabled());
        }
        if (((ParagraphFormat) pf).getNumberingState().isActive()) {
            this.numbering.setActive(((ParagraphFormat) pf).getNumberingState().isActive());
        }
        incrementVersion();
    }

    /**
     * Full copy from a plain data record: the tabs are cleared and rebuilt as new Tab objects from
     * each stop's position and alignment. Indent and numbering state are not touched by this path.
     */
    final void copyFromData(ParagraphFormatData pfd) {
        this.bullet.copyFromData(pfd.bullet);
        this.outlineLevel = pfd.getDepth();
        this.alignment = pfd.alignment;
        this.spaceWithin = pfd.spaceWithin;
        this.spaceBefore = pfd.spaceBefore;
        this.spaceAfter = pfd.spaceAfter;
        this.eastAsianLineBreak = pfd.eastAsianLineBreak;
        this.rightToLeft = pfd.rightToLeft;
        this.latinLineBreak = pfd.latinLineBreak;
        this.hangingPunctuation = pfd.hangingPunctuation;
        this.marginLeft = pfd.marginLeft;
        this.marginRight = pfd.marginRight;
        this.indent = pfd.indent;
        this.defaultTabSize = pfd.defaultTabSize;
        this.tabs.clear();
        int i = 0;
        while (i < pfd.tabs.size()) {
            TabStop stop = pfd.tabs.getValues().get_Item(i);
            this.tabs.add(new Tab(stop.getPosition(), stop.getAlignment()));
            i++;
        }
        this.fontAlignment = pfd.fontAlignment;
        this.portionFormat.copyFromData(pfd.portionFormat);
        incrementVersion();
    }

    /**
     * True only when every scalar, the bullet, the tab collection and the default portion format
     * all match pf. Indent and numbering state are not compared, and pf must be a ParagraphFormat
     * for the depth cast.
     */
    final boolean matchesFormat(IParagraphFormat pf) {
        if (this.bullet.isEqual(pf.getBullet()) && this.outlineLevel == ((ParagraphFormat) pf).getRawDepth() && this.alignment == pf.getAlignment() && ExceptionLogger.areEqual(this.spaceWithin, pf.getSpaceWithin()) && ExceptionLogger.areEqual(this.spaceBefore, pf.getSpaceBefore()) && ExceptionLogger.areEqual(this.spaceAfter, pf.getSpaceAfter()) && this.eastAsianLineBreak == pf.getEastAsianLineBreak() && this.rightToLeft == pf.getRightToLeft() && this.latinLineBreak == pf.getLatinLineBreak() && this.hangingPunctuation == pf.getHangingPunctuation() && ExceptionLogger.areEqual(this.marginLeft, pf.getMarginLeft()) && ExceptionLogger.areEqual(this.marginRight, pf.getMarginRight()) && ExceptionLogger.areEqual(this.indent, pf.getIndent()) && ExceptionLogger.areEqual(this.defaultTabSize, pf.getDefaultTabSize()) && this.tabs.equals(pf.getTabs()) && this.fontAlignment == pf.getFontAlignment() && this.portionFormat.equals(pf.getDefaultPortionFormat())) {
            return true;
        }
        return false;
    }

    /**
     * True when every scalar is unset and there are no tabs; outline level, bullet and default
     * portion format play no part in the check.
     */
    final boolean isDefault() {
        if (this.alignment == -1 && ExceptionLogger.areEqual(this.spaceWithin, Float.NaN) && ExceptionLogger.areEqual(this.spaceBefore, Float.NaN) && ExceptionLogger.areEqual(this.spaceAfter, Float.NaN) && this.eastAsianLineBreak == -1 && this.rightToLeft == -1 && this.latinLineBreak == -1 && this.hangingPunctuation == -1 && ExceptionLogger.areEqual(this.marginLeft, Float.NaN) && ExceptionLogger.areEqual(this.marginRight, Float.NaN) && ExceptionLogger.areEqual(this.indent, Float.NaN) && ExceptionLogger.areEqual(this.defaultTabSize, Float.NaN) && this.tabs.size() == 0 && this.fontAlignment == -1) {
            return true;
        }
        return false;
    }

    /**
     * Writes each set value to pf and skips unset ones, so pf keeps its own value wherever this
     * cache has -1 or NaN. The local version is not bumped.
     */
    final void applyTo(ParagraphFormat pf) {
        this.bullet.mergeOverrides((IBulletFormat) pf.getBulletFormat());
        if (this.outlineLevel != -1) {
            pf.setRawDepth(this.outlineLevel);
        }
        if (this.alignment != -1) {
            pf.setAlignment(this.alignment);
        }
        if (!NumericHelper.isNaN(this.spaceWithin)) {
            pf.setSpaceWithin(this.spaceWithin);
        }
        if (!NumericHelper.isNaN(this.spaceBefore)) {
            pf.setSpaceBefore(this.spaceBefore);
        }
        if (!NumericHelper.isNaN(this.spaceAfter)) {
            pf.setSpaceAfter(this.spaceAfter);
        }
        if (this.eastAsianLineBreak != -1) {
            pf.setEastAsianLineBreak(this.eastAsianLineBreak);
        }
        if (this.rightToLeft != -1) {
            pf.setRightToLeft(this.rightToLeft);
        }
        if (this.latinLineBreak != -1) {
            pf.setLatinLineBreak(this.latinLineBreak);
        }
        if (this.hangingPunctuation != -1) {
            pf.setHangingPunctuation(this.hangingPunctuation);
        }
        if (!NumericHelper.isNaN(this.marginLeft)) {
            pf.setMarginLeft(this.marginLeft);
        }
        if (!NumericHelper.isNaN(this.marginRight)) {
            pf.setMarginRight(this.marginRight);
        }
        if (!NumericHelper.isNaN(this.indent)) {
            pf.setIndent(this.indent);
        }
        if (!NumericHelper.isNaN(this.defaultTabSize)) {
            pf.setDefaultTabSize(this.defaultTabSize);
        }
        // Tabs are appended as new Tab objects without clearing pf's existing tabs, so pf ends
        // with its old tabs followed by these.
        int i = 0;
        while (i < this.tabs.size()) {
            pf.getTabs().add(new Tab(this.tabs.get_Item(i).getPosition(), this.tabs.get_Item(i).getAlignment()));
            i++;
        }
        if (this.fontAlignment != -1) {
            pf.setFontAlignment(this.fontAlignment);
        }
        this.portionFormat.applyTo(pf.getDefaultPortionFormatInternal());
    }

    /**
     * Fills only the fields still unset here from pf and keeps any value already set; e.g. an
     * alignment of 2 stays 2 whatever pf holds, while an alignment of -1 takes pf's. Every tab of
     * pf is appended. The version is not bumped.
     */
    final void mergeFrom(ParagraphFormat pf) {
        this.bullet.mergeDefaults(pf.getBulletFormat());
        if (this.outlineLevel == -1) {
            this.outlineLevel = pf.getRawDepth();
        }
        if (this.alignment == -1) {
            this.alignment = pf.getAlignment();
        }
        if (NumericHelper.isNaN(this.spaceWithin)) {
            this.spaceWithin = pf.getSpaceWithin();
        }
        if (NumericHelper.isNaN(this.spaceBefore)) {
            this.spaceBefore = pf.getSpaceBefore();
        }
        if (NumericHelper.isNaN(this.spaceAfter)) {
            this.spaceAfter = pf.getSpaceAfter();
        }
        if (this.eastAsianLineBreak == -1) {
            this.eastAsianLineBreak = pf.getEastAsianLineBreak();
        }
        if (this.rightToLeft == -1) {
            this.rightToLeft = pf.getRightToLeft();
        }
        if (this.latinLineBreak == -1) {
            this.latinLineBreak = pf.getLatinLineBreak();
        }
        if (this.hangingPunctuation == -1) {
            this.hangingPunctuation = pf.getHangingPunctuation();
        }
        if (NumericHelper.isNaN(this.marginLeft)) {
            this.marginLeft = pf.getMarginLeft();
        }
        if (NumericHelper.isNaN(this.marginRight)) {
            this.marginRight = pf.getMarginRight();
        }
        if (NumericHelper.isNaN(this.indent)) {
            this.indent = pf.getIndent();
        }
        if (NumericHelper.isNaN(this.defaultTabSize)) {
            this.defaultTabSize = pf.getDefaultTabSize();
        }
        int i = 0;
        while (i < pf.getTabCount()) {
            this.tabs.add(new Tab(pf.getTabs().get_Item(i).getPosition(), pf.getTabs().get_Item(i).getAlignment()));
            i++;
        }
        if (this.fontAlignment == -1) {
            this.fontAlignment = pf.getFontAlignment();
        }
        this.portionFormat.mergeDefaults(pf.getDefaultPortionFormatInternal());
        // Unlike the scalars, indent and numbering state are always overwritten from pf, whether
        // or not they were set here.
        this.indentState.setEnabled(pf.getIndentState().isEnabled());
        this.indentState.setValue(pf.getIndentState().getValue());
        this.numbering.setEnabled(pf.getNumberingState().isEnabled());
        this.numbering.setActive(pf.getNumberingState().isActive());
    }

    /**
     * Any change to one component's version changes the total while the others stay fixed.
     * Example: own version 0xFFFFFFFF plus tabs version 2 wraps to 1 before the next addend.
     * Calling this may trigger the lazy cell lookup, and a missing cell adds 0.
     */
    final long getVersion2() {
        // Sum of own and component versions, each step wrapped to 32 bits
        return (((((this.version & 0xffffffffL) + (this.tabs.getTabsVersion() & 0xffffffffL) & 0xffffffffL) + (this.portionFormat.getVersion() & 0xffffffffL) & 0xffffffffL) + (this.bullet.getVersion() & 0xffffffffL) & 0xffffffffL) + (this.indentState.getVersion() & 0xffffffffL) & 0xffffffffL) + ((getCell() != null ? getCell().getCellFormatInternal().getTextFormat().getVersion() : 0L) & 0xffffffffL) & 0xffffffffL;
    }

    private void incrementVersion() {
        this.version++;
    }

    /**
     * Compares only against objects that ObjectConverter.tryCast accepts as ParagraphFormat;
     * anything else is unequal. The numbering enabled and active flags and the indent enabled flag
     * must match first; the indent state's value is not compared.
     */
    @Override
    public boolean equals(Object obj) {
        ParagraphFormat otherPf = (ParagraphFormat) ObjectConverter.tryCast(obj, ParagraphFormat.class);
        if (otherPf == null) {
            return false;
        }
        if (this.numbering.isEnabled() == otherPf.getNumberingState().isEnabled() && this.numbering.isActive() == otherPf.getNumberingState().isActive() && this.indentState.isEnabled() == otherPf.getIndentState().isEnabled()) {
            // Integral values are widened to float for ExceptionLogger.areEqual. Level goes
            // through getLevel, so an unset level here is compared as 0 against pf's raw depth.
            // Tabs are compared by count only, not by position or alignment.
            if (!ExceptionLogger.areEqual((float) getLevel(), (float) otherPf.getRawDepth()) || !ExceptionLogger.areEqual((float) getAlignment2(), (float) otherPf.getAlignment()) || !ExceptionLogger.areEqual(getSpaceAfter(), otherPf.getSpaceAfter()) || !ExceptionLogger.areEqual(getSpaceBefore(), otherPf.getSpaceBefore()) || !ExceptionLogger.areEqual(getSpaceWithin(), otherPf.getSpaceWithin()) || !ExceptionLogger.areEqual((float) getEastAsianLineBreak(), (float) otherPf.getEastAsianLineBreak()) || !ExceptionLogger.areEqual((float) getRightToLeft(), (float) otherPf.getRightToLeft()) || !ExceptionLogger.areEqual((float) getLatinLineBreak(), (float) otherPf.getLatinLineBreak()) || !ExceptionLogger.areEqual((float) getHangingPunctuation(), (float) otherPf.getHangingPunctuation()) || !ExceptionLogger.areEqual(getMarginLeft(), otherPf.getMarginLeft()) || !ExceptionLogger.areEqual(getMarginRight(), otherPf.getMarginRight()) || !ExceptionLogger.areEqual(getIndent(), otherPf.getIndent()) || !ExceptionLogger.areEqual(getDefaultTabSize(), otherPf.getDefaultTabSize()) || !ExceptionLogger.areEqual((float) getFontAlignment(), (float) otherPf.getFontAlignment()) || !ExceptionLogger.areEqual((float) getTabs().size(), (float) otherPf.getTabs().size()) || !ExceptionLogger.objectsEqual(getBullet(), otherPf.getBulletFormat())) {
                return false;
            }
            if (ExceptionLogger.objectsEqual(getDefaultPortionFormat(), otherPf.getDefaultPortionFormatInternal())) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Delegates to Object's identity-based hash and does not use the fields compared in equals.
     */
    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
