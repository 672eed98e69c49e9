/*
 * Builds and describes checkbox note tags. Each static factory pairs a fixed icon id with a label,
 * either one it is given or a preset one passed by its no-argument twin, and the constructor hands
 * the icon to the CheckBox base through IconMapping.map. Construction validates the icon, sets an
 * action item type of -1 and starts both colors as new ColorEntry values. Label, font color and
 * highlight are held here: the public Color accessors convert through ColorEntry, and the
 * package-private Internal accessors pass entries through copy(). Equality and hashing combine
 * these fields with the icon, status and timestamps read from the base class.
 */
package com.belvovio.merger.internal.c.a.n;

import com.belvovio.merger.internal.imaging.ColorEntry;
import com.belvovio.merger.internal.formats.office.note.internal.runtime.Casts;
import com.belvovio.merger.internal.formats.office.note.internal.system.Dates;
import com.belvovio.merger.internal.formats.office.note.internal.system.Equatable;
import com.belvovio.merger.internal.formats.office.note.internal.system.Strings;
import com.belvovio.merger.internal.c.a.n.internal.linq.Enumerables;

import java.awt.Color;

/**
 * The constructor is package-private, so outside code gets instances only from the static
 * factories, and every factory sets a label right after construction.
 */
public class NoteCheckBox extends CheckBox implements INoteTag, Equatable<NoteCheckBox> {
    /**
     * The checkbox icon ids run contiguously from 144 to 170. The constructor accepts an icon if
     * either it or its IconMapping form is in this list.
     */
    static final int[] Icons = {144, 145, 146, 147, 148, 149, 150, 151, 152, 153, 154, 155, 156, 157, 158, 159, 160, 161, 162, 163, 164, 165, 166, 167, 168, 169, 170};
    /**
     * Null until setLabel runs; equals and hashCode accept a null label.
     */
    private String label;
    private ColorEntry fontColor;
    private ColorEntry highlight;

    /**
     * Each factory pair follows this shape: build with a fixed icon, then set the label. The
     * no-argument form delegates with a preset label, e.g. createBlueCheckBox() gives icon 147
     * labelled To Do.
     */
    public static NoteCheckBox createBlueCheckBox(String label) {
        NoteCheckBox result = new NoteCheckBox(147);
        result.setLabel(label);
        return result;
    }

    public static NoteCheckBox createBlueCheckBox() {
        return createBlueCheckBox("To Do");
    }

    public static NoteCheckBox createBlueCheckBox1(String label) {
        NoteCheckBox result = new NoteCheckBox(144);
        result.setLabel(label);
        return result;
    }

    public static NoteCheckBox createBlueCheckBox1() {
        return createBlueCheckBox1("To Do priority 1");
    }

    public static NoteCheckBox createBlueCheckBox2(String label) {
        NoteCheckBox result = new NoteCheckBox(145);
        result.setLabel(label);
        return result;
    }

    public static NoteCheckBox createBlueCheckBox2() {
        // This no-argument factory, like several others, passes an empty label rather than leaving
        // it null, so its tag has a non-null label.
        return createBlueCheckBox2("");
    }

    public static NoteCheckBox createBlueCheckBox3(String label) {
        NoteCheckBox result = new NoteCheckBox(146);
        result.setLabel(label);
        return result;
    }

    public static NoteCheckBox createBlueCheckBox3() {
        return createBlueCheckBox3("");
    }

    public static NoteCheckBox createBlueExclamationCheckBox(String label) {
        NoteCheckBox result = new NoteCheckBox(148);
        result.setLabel(label);
        return result;
    }

    public static NoteCheckBox createBlueExclamationCheckBox() {
        return createBlueExclamationCheckBox("");
    }

    public static NoteCheckBox createBlueFlagCheckBox(String label) {
        NoteCheckBox result = new NoteCheckBox(149);
        result.setLabel(label);
        return result;
    }

    public static NoteCheckBox createBlueFlagCheckBox() {
        return createBlueFlagCheckBox("");
    }

    public static NoteCheckBox createBluePersonCheckBox(String label) {
        NoteCheckBox result = new NoteCheckBox(150);
        result.setLabel(label);
        return result;
    }

    public static NoteCheckBox createBluePersonCheckBox() {
        return createBluePersonCheckBox("Discuss with <Person A>");
    }

    public static NoteCheckBox createBlueRightArrowCheckBox(String label) {
        NoteCheckBox result = new NoteCheckBox(151);
        result.setLabel(label);
        return result;
    }

    public static NoteCheckBox createBlueRightArrowCheckBox() {
        return createBlueRightArrowCheckBox("Call back");
    }

    public static NoteCheckBox createBlueStarCheckBox(String label) {
        NoteCheckBox result = new NoteCheckBox(152);
        result.setLabel(label);
        return result;
    }

    public static NoteCheckBox createBlueStarCheckBox() {
        return createBlueStarCheckBox("");
    }

    /**
     * Green ids are not in factory-name order: the numbered greens use 153 to 155 and the plain
     * one uses 156. Yellow does the same with 163 to 165 and 166.
     */
    public static NoteCheckBox createGreenCheckBox(String label) {
        NoteCheckBox result = new NoteCheckBox(156);
        result.setLabel(label);
        return result;
    }

    public static NoteCheckBox createGreenCheckBox() {
        return createGreenCheckBox("");
    }

    public static NoteCheckBox createGreenCheckBox1(String label) {
        NoteCheckBox result = new NoteCheckBox(153);
        result.setLabel(label);
        return result;
    }

    public static NoteCheckBox createGreenCheckBox1() {
        return createGreenCheckBox1("");
    }

    public static NoteCheckBox createGreenCheckBox2(String label) {
        NoteCheckBox result = new NoteCheckBox(154);
        result.setLabel(label);
        return result;
    }

    public static NoteCheckBox createGreenCheckBox2() {
        return createGreenCheckBox2("");
    }

    public static NoteCheckBox createGreenCheckBox3(String label) {
        NoteCheckBox result = new NoteCheckBox(155);
        result.setLabel(label);
        return result;
    }

    public static NoteCheckBox createGreenCheckBox3() {
        return createGreenCheckBox3("");
    }

    public static NoteCheckBox createGreenExclamationCheckBox(String label) {
        NoteCheckBox result = new NoteCheckBox(157);
        result.setLabel(label);
        return result;
    }

    public static NoteCheckBox createGreenExclamationCheckBox() {
        return createGreenExclamationCheckBox("");
    }

    public static NoteCheckBox createGreenFlagCheckBox(String label) {
        NoteCheckBox result = new NoteCheckBox(158);
        result.setLabel(label);
        return result;
    }

    public static NoteCheckBox createGreenFlagCheckBox() {
        return createGreenFlagCheckBox("");
    }

    public static NoteCheckBox createGreenPersonCheckBox(String label) {
        NoteCheckBox result = new NoteCheckBox(159);
        result.setLabel(label);
        return result;
    }

    public static NoteCheckBox createGreenPersonCheckBox() {
        return createGreenPersonCheckBox("");
    }

    public static NoteCheckBox createGreenRightArrowCheckBox(String label) {
        NoteCheckBox result = new NoteCheckBox(160);
        result.setLabel(label);
        return result;
    }

    public static NoteCheckBox createGreenRightArrowCheckBox() {
        return createGreenRightArrowCheckBox("");
    }

    public static NoteCheckBox createGreenStarCheckBox(String label) {
        NoteCheckBox result = new NoteCheckBox(161);
        result.setLabel(label);
        return result;
    }

    public static NoteCheckBox createGreenStarCheckBox() {
        return createGreenStarCheckBox("");
    }

    public static NoteCheckBox createRedFlagCheckBox(String label) {
        NoteCheckBox result = new NoteCheckBox(162);
        result.setLabel(label);
        return result;
    }

    public static NoteCheckBox createRedFlagCheckBox() {
        return createRedFlagCheckBox("");
    }

    public static NoteCheckBox createYellowCheckBox(String label) {
        NoteCheckBox result = new NoteCheckBox(166);
        result.setLabel(label);
        return result;
    }

    public static NoteCheckBox createYellowCheckBox() {
        return createYellowCheckBox("");
    }

    public static NoteCheckBox createYellowCheckBox1(String label) {
        NoteCheckBox result = new NoteCheckBox(163);
        result.setLabel(label);
        return result;
    }

    public static NoteCheckBox createYellowCheckBox1() {
        return createYellowCheckBox1("");
    }

    public static NoteCheckBox createYellowCheckBox2(String label) {
        NoteCheckBox result = new NoteCheckBox(164);
        result.setLabel(label);
        return result;
    }

    public static NoteCheckBox createYellowCheckBox2() {
        return createYellowCheckBox2("To Do priority 2");
    }

    public static NoteCheckBox createYellowCheckBox3(String label) {
        NoteCheckBox result = new NoteCheckBox(165);
        result.setLabel(label);
        return result;
    }

    public static NoteCheckBox createYellowCheckBox3() {
        return createYellowCheckBox3("");
    }

    public static NoteCheckBox createYellowExclamationCheckBox(String label) {
        NoteCheckBox result = new NoteCheckBox(167);
        result.setLabel(label);
        return result;
    }

    public static NoteCheckBox createYellowExclamationCheckBox() {
        return createYellowExclamationCheckBox("Client request");
    }

    public static NoteCheckBox createYellowPersonCheckBox(String label) {
        NoteCheckBox result = new NoteCheckBox(168);
        result.setLabel(label);
        return result;
    }

    public static NoteCheckBox createYellowPersonCheckBox() {
        return createYellowPersonCheckBox("Discuss with manager");
    }

    public static NoteCheckBox createYellowRightArrowCheckBox(String label) {
        NoteCheckBox result = new NoteCheckBox(169);
        result.setLabel(label);
        return result;
    }

    public static NoteCheckBox createYellowRightArrowCheckBox() {
        return createYellowRightArrowCheckBox("");
    }

    public static NoteCheckBox createYellowStarCheckBox(String label) {
        NoteCheckBox result = new NoteCheckBox(170);
        result.setLabel(label);
        return result;
    }

    public static NoteCheckBox createYellowStarCheckBox() {
        return createYellowStarCheckBox("");
    }

    NoteCheckBox(int icon)
    {
        // super must come first in a Java constructor, so the base is built with the mapped icon
        // before the check below can reject the argument.
        super(IconMapping.map(icon));
        // Both entries start non-null so the getters, equals and hashCode can dereference them
        // without checks.
        this.fontColor = new ColorEntry();
        this.highlight = new ColorEntry();

        // either the given icon or its mapped form must be one of the checkbox icons
        if (!Enumerables.intArrayContains(Icons, icon) && !Enumerables.intArrayContains(Icons, IconMapping.map(icon)))
        {
            // 147 passes directly, while an id outside 144..170 passes only if IconMapping.map
            // turns it into a listed id; otherwise construction ends with this exception.
            throw new IllegalArgumentException("Icon MUST BE kind of checkbox");
        }

        // Replaces any action item type the base set; NoteTask uses 100 to 105 instead.
        setActionItemType(-1);
    }

    @Override
    public int getIcon() {
        // Returns the icon field inherited from CheckBox.
        return icon;
    }

    @Override
    public final String getLabel() {
        // Final and routed through getLabelInternal, so equals, hashCode and package code all read
        // the same stored label.
        return getLabelInternal();
    }

    @Override
    public final void setLabel(String value) {
        label = value;
    }

    @Override
    public final Color getFontColor() {
        // Converts the copied entry with ColorEntry.toColor; setFontColor goes the other way with
        // fromColor and stores a further copy.
        return ColorEntry.toColor(getFontColorInternal());
    }

    ColorEntry getFontColorInternal() {
        // equals and hashCode read the entry through this method too.
        return fontColor.copy();
    }

    @Override
    public final void setFontColor(Color value) {
        setFontColorInternal(ColorEntry.fromColor(value));
    }

    void setFontColorInternal(ColorEntry value) {
        // Stores value.copy() rather than value; a null argument throws NullPointerException here,
        // so fontColor stays non-null.
        fontColor = value.copy();
    }

    @Override
    public final Color getHighlight() {
        return ColorEntry.toColor(getHighlightInternal());
    }

    ColorEntry getHighlightInternal() {
        return highlight.copy();
    }

    @Override
    public final void setHighlight(Color value) {
        setHighlightInternal(ColorEntry.fromColor(value));
    }

    void setHighlightInternal(ColorEntry value) {
        // Same rule as the font color: a null entry throws on copy() and the field keeps its old
        // value.
        highlight = value.copy();
    }

    @Override
    public boolean equals(Object other) {
        // A null result from tryCast means not equal; otherwise the typed overload below decides.
        NoteCheckBox that = Casts.tryCast(other, NoteCheckBox.class);

        if (that == null) {
            return false;
        }

        // Overload resolution picks equals(NoteCheckBox) because that has static type
        // NoteCheckBox, so this does not recurse.
        return this.equals(that);
    }

    public final boolean equals(NoteCheckBox other) {
        // Creation time is compared with a direct equals call, so it must be non-null. Completed
        // time and label go through Dates.areEqual and Strings.areEqual, matching the null
        // handling in hashCode, and the same seven values feed hashCode so equal tags hash alike.
        return getFontColorInternal().equals(other.getFontColorInternal()) && getHighlightInternal().equals(other.getHighlightInternal()) && getIcon() == other.getIcon() &&
                getStatus() == other.getStatus() && getCreationTime().equals(other.getCreationTime()) &&
                Dates.areEqual(getCompletedTime(), other.getCompletedTime()) && Strings.areEqual(getLabel(), other.getLabel());
    }

    @Override
    public int hashCode() {
        // Folds each field as result = 397 * result ^ field, where * binds before ^ and int
        // overflow wraps. A null completed time or label contributes 0. For example, a running
        // value of 1 folded with icon 147 gives 397 ^ 147 = 286.
        int result = getHighlightInternal().hashCode();
        result = 397 * result ^ getFontColorInternal().hashCode();
        result = 397 * result ^ (getIcon());
        result = 397 * result ^ (getStatus());
        result = 397 * result ^ (getCreationTime().hashCode());
        result = 397 * result ^ (getCompletedTime() != null ? getCompletedTime().hashCode() : 0);
        result = 397 * result ^ (getLabel() != null ? getLabel().hashCode() : 0);
        return result;
    }

    String getLabelInternal() {
        // Package-private read of the raw field behind getLabel.
        return label;
    }
}
