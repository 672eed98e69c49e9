package com.belvovio.merger.internal.c.a.n;

import com.belvovio.merger.internal.imaging.ColorEntry;
import com.belvovio.merger.internal.c.a.n.internal.linq.Enumerables;
import com.belvovio.merger.internal.formats.email.tasks.internal.system.DateTime;
import com.belvovio.merger.internal.formats.email.tasks.internal.system.Equatable;
import com.belvovio.merger.internal.formats.email.tasks.internal.system.StringExtensions;
import com.belvovio.merger.internal.formats.email.tasks.internal.util.Operators;

import java.awt.Color;
import java.util.Date;

/// 
/// Represents the note tag
/// 
public final class NoteTag extends ActionItemBase implements INoteTag, Equatable<NoteTag>
{
    // <summary>
    // Legal icon values of a note tag
    // </summary>
    static final int[] Icons= 
            {
            26, 129, 134, 35, 36, 29, 31, 33, 37, 34, 14, 38, 16, 39, 102, 40, 41, 42, 43, 44, 45, 47, 46, 120, 
                    128, 107, 141, 138, 24, 18, 118, 137, 106, 113, 124, 55, 56, 49, 51, 53, 57, 54, 58, 59, 60, 
                    103, 61, 62, 63, 64, 65, 66, 68, 67, 142, 17, 23, 125, 114, 126, 21, 140, 19, 109, 122, 121, 
                    0, 133, 132, 108, 104, 131, 112, 136, 115, 105, 127, 130, 22, 111, 15, 123, 100, 117, 135, 119, 
                    139, 25, 143, 110, 20, 116, 76, 77, 70, 72, 74, 78, 75, 27, 79, 80, 81, 101, 13, 82, 83, 84, 85, 86, 
                    88, 87
            };

    /**
     * Initial value only; the constructor always replaces it through setCreationTimeInternal.
     */
    private DateTime creationTime = new DateTime();
    /**
     * Always one of the values in Icons, because both the constructor and setIcon reject anything
     * else.
     */
    private int icon;
    /**
     * Stays null until a factory or setLabel assigns it. The no-argument constructor leaves it
     * null.
     */
    private String label;
    /**
     * Starts as a default ColorEntry. equals and hashCode read it even if it was never set, so two
     * tags with untouched font colors match on this field.
     */
    private ColorEntry fontColor = new ColorEntry();
    /**
     * Starts as a default ColorEntry, like the font color. Tags whose highlight was never set
     * match each other on this field.
     */
    private ColorEntry highlightColor = new ColorEntry();

    /// 
    /// Creates a tag with an award ribbon icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createAwardRibbon(String label)
    {
        // Every labeled factory follows this pattern. It constructs a tag with a fixed icon, which
        // the constructor validates and stamps with the current time, then stores the label
        // unchanged, null included. Each call returns a new instance.
        NoteTag tag = new NoteTag(26);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with an award ribbon icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createAwardRibbon()
    {
        // The no-label overloads pass an empty string rather than null. A few of them, marked
        // below, pass a preset label instead.
        return createAwardRibbon("");
    }

    /// 
    /// Creates a tag with a binoculars icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createBinoculars(String label)
    {
        NoteTag tag = new NoteTag(129);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a binoculars icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createBinoculars()
    {
        return createBinoculars("");
    }

    /// 
    /// Creates a tag with a blank paper with lines icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createBlankPaperWithLines(String label)
    {
        NoteTag tag = new NoteTag(134);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a blank paper with lines icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createBlankPaperWithLines()
    {
        return createBlankPaperWithLines("");
    }

    /// 
    /// Creates a tag with a blue check mark icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createBlueCheckMark(String label)
    {
        NoteTag tag = new NoteTag(35);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a blue check mark icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createBlueCheckMark()
    {
        return createBlueCheckMark("");
    }

    /// 
    /// Creates a tag with a blue circle icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createBlueCircle(String label)
    {
        NoteTag tag = new NoteTag(36);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a blue circle icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createBlueCircle()
    {
        return createBlueCircle("");
    }

    /// 
    /// Creates a tag with a blue circle (1) icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createBlueCircle1(String label)
    {
        NoteTag tag = new NoteTag(29);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a blue circle (1) icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createBlueCircle1()
    {
        return createBlueCircle1("");
    }

    /// 
    /// Creates a tag with a blue circle (2) icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createBlueCircle2(String label)
    {
        NoteTag tag = new NoteTag(31);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a blue circle (2) icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createBlueCircle2()
    {
        return createBlueCircle2("");
    }

    /// 
    /// Creates a tag with a blue circle (3) icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createBlueCircle3(String label)
    {
        NoteTag tag = new NoteTag(33);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a blue circle (3) icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createBlueCircle3()
    {
        return createBlueCircle3("");
    }

    /// 
    /// Creates a tag with a blue down arrow icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createBlueDownArrow(String label)
    {
        NoteTag tag = new NoteTag(37);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a blue down arrow icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createBlueDownArrow()
    {
        return createBlueDownArrow("");
    }

    /// 
    /// Creates a tag with a blue eight point star icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createBlueEightPointStar(String label)
    {
        NoteTag tag = new NoteTag(34);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a blue eight point star icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createBlueEightPointStar()
    {
        return createBlueEightPointStar("");
    }

    /// 
    /// Creates a tag with a blue follow up flag icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createBlueFollowUpFlag(String label)
    {
        NoteTag tag = new NoteTag(14);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a blue follow up flag icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createBlueFollowUpFlag()
    {
        return createBlueFollowUpFlag("");
    }

    /// 
    /// Creates a tag with a blue left arrow icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createBlueLeftArrow(String label)
    {
        NoteTag tag = new NoteTag(38);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a blue left arrow icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createBlueLeftArrow()
    {
        return createBlueLeftArrow("");
    }

    /// 
    /// Creates a tag with a blue right arrow icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createBlueRightArrow(String label)
    {
        NoteTag tag = new NoteTag(16);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a blue right arrow icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createBlueRightArrow()
    {
        return createBlueRightArrow("");
    }

    /// 
    /// Creates a tag with a blue solid target icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createBlueSolidTarget(String label)
    {
        NoteTag tag = new NoteTag(39);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a blue solid target icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createBlueSolidTarget()
    {
        return createBlueSolidTarget("");
    }

    /// 
    /// Creates a tag with a blue square icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createBlueSquare(String label)
    {
        NoteTag tag = new NoteTag(102);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a blue square icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createBlueSquare()
    {
        return createBlueSquare("");
    }

    /// 
    /// Creates a tag with a blue star icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createBlueStar(String label)
    {
        NoteTag tag = new NoteTag(40);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a blue star icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createBlueStar()
    {
        return createBlueStar("");
    }

    /// 
    /// Creates a tag with a blue sun icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createBlueSun(String label)
    {
        NoteTag tag = new NoteTag(41);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a blue sun icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createBlueSun()
    {
        return createBlueSun("");
    }

    /// 
    /// Creates a tag with a blue target icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createBlueTarget(String label)
    {
        NoteTag tag = new NoteTag(42);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a blue target icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createBlueTarget()
    {
        return createBlueTarget("");
    }

    /// 
    /// Creates a tag with a blue triangle icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createBlueTriangle(String label)
    {
        NoteTag tag = new NoteTag(43);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a blue triangle icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createBlueTriangle()
    {
        return createBlueTriangle("");
    }

    /// 
    /// Creates a tag with a blue umbrella icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createBlueUmbrella(String label)
    {
        NoteTag tag = new NoteTag(44);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a blue umbrella icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createBlueUmbrella()
    {
        return createBlueUmbrella("");
    }

    /// 
    /// Creates a tag with a blue up arrow icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createBlueUpArrow(String label)
    {
        NoteTag tag = new NoteTag(45);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a blue up arrow icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createBlueUpArrow()
    {
        return createBlueUpArrow("");
    }

    /// 
    /// Creates a tag with a blue x no icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createBlueXNo(String label)
    {
        NoteTag tag = new NoteTag(47);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a blue x no icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createBlueXNo()
    {
        return createBlueXNo("");
    }

    /// 
    /// Creates a tag with a blue x with dots icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createBlueXWithDots(String label)
    {
        NoteTag tag = new NoteTag(46);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a blue x with dots icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createBlueXWithDots()
    {
        return createBlueXWithDots("");
    }

    /// 
    /// Creates a tag with a calendar date with clock icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createCalendarDateWithClock(String label)
    {
        NoteTag tag = new NoteTag(120);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a calendar date with clock icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createCalendarDateWithClock()
    {
        return createCalendarDateWithClock("");
    }

    /// 
    /// Creates a tag with a car icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createCar(String label)
    {
        NoteTag tag = new NoteTag(128);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a car icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createCar()
    {
        return createCar("");
    }

    /// 
    /// Creates a tag with a closed envelope icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createClosedEnvelope(String label)
    {
        NoteTag tag = new NoteTag(107);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a closed envelope icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createClosedEnvelope()
    {
        return createClosedEnvelope("");
    }

    /// 
    /// Creates a tag with a cloud icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createCloud(String label)
    {
        NoteTag tag = new NoteTag(141);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a cloud icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createCloud()
    {
        return createCloud("");
    }

    /// 
    /// Creates a tag with a coins with window backdrop icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createCoinsWithWindowBackdrop(String label)
    {
        NoteTag tag = new NoteTag(138);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a coins with window backdrop icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createCoinsWithWindowBackdrop()
    {
        return createCoinsWithWindowBackdrop("");
    }

    /// 
    /// Creates a tag with a comment bubble icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createCommentBubble(String label)
    {
        NoteTag tag = new NoteTag(24);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a comment bubble icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createCommentBubble()
    {
        // The default label is "Remember for blog", not empty. Pass "" to the labeled overload for
        // a blank tag.
        return createCommentBubble("Remember for blog");
    }

    /// 
    /// Creates a tag with a contact information icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createContactInformation(String label)
    {
        NoteTag tag = new NoteTag(18);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a contact information icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createContactInformation()
    {
        // The default label is "Phone number", not empty. Pass "" to the labeled overload for a
        // blank tag.
        return createContactInformation("Phone number");
    }

    /// 
    /// Creates a tag with a contact person on card icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createContactPersonOnCard(String label)
    {
        NoteTag tag = new NoteTag(118);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a contact person on card icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createContactPersonOnCard()
    {
        // The default label is "Contact", not empty. Pass "" to the labeled overload for a blank
        // tag.
        return createContactPersonOnCard("Contact");
    }

    /// 
    /// Creates a tag with a dollar sign icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createDollarSign(String label)
    {
        NoteTag tag = new NoteTag(137);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a dollar sign icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createDollarSign()
    {
        return createDollarSign("");
    }

    /// 
    /// Creates a tag with an email message icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createEMailMessage(String label)
    {
        NoteTag tag = new NoteTag(106);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with an email message icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createEMailMessage()
    {
        // The default label is "Send in email", not empty. Pass "" to the labeled overload for a
        // blank tag.
        return createEMailMessage("Send in email");
    }

    /// 
    /// Creates a tag with a frowning face icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createFrowningFace(String label)
    {
        NoteTag tag = new NoteTag(113);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a frowning face icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createFrowningFace()
    {
        return createFrowningFace("");
    }

    /// 
    /// Creates a tag with a globe icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createGlobe(String label)
    {
        NoteTag tag = new NoteTag(124);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a globe icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createGlobe()
    {
        return createGlobe("");
    }

    /// 
    /// Creates a tag with a green check mark icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createGreenCheckMark(String label)
    {
        NoteTag tag = new NoteTag(55);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a green check mark icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createGreenCheckMark()
    {
        return createGreenCheckMark("");
    }

    /// 
    /// Creates a tag with a green circle icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createGreenCircle(String label)
    {
        NoteTag tag = new NoteTag(56);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a green circle icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createGreenCircle()
    {
        return createGreenCircle("");
    }

    /// 
    /// Creates a tag with a green circle (1) icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createGreenCircle1(String label)
    {
        NoteTag tag = new NoteTag(49);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a green circle (1) icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createGreenCircle1()
    {
        return createGreenCircle1("");
    }

    /// 
    /// Creates a tag with a green circle (2) icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createGreenCircle2(String label)
    {
        NoteTag tag = new NoteTag(51);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a green circle (2) icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createGreenCircle2()
    {
        return createGreenCircle2("");
    }

    /// 
    /// Creates a tag with a green circle (3) icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createGreenCircle3(String label)
    {
        NoteTag tag = new NoteTag(53);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a green circle (3) icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createGreenCircle3()
    {
        return createGreenCircle3("");
    }

    /// 
    /// Creates a tag with a green down arrow icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createGreenDownArrow(String label)
    {
        NoteTag tag = new NoteTag(57);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a green down arrow icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createGreenDownArrow()
    {
        return createGreenDownArrow("");
    }

    /// 
    /// Creates a tag with a green eight point star icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createGreenEightPointStar(String label)
    {
        NoteTag tag = new NoteTag(54);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a green eight point star icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createGreenEightPointStar()
    {
        return createGreenEightPointStar("");
    }

    /// 
    /// Creates a tag with a green left arrow icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createGreenLeftArrow(String label)
    {
        NoteTag tag = new NoteTag(58);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a green left arrow icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createGreenLeftArrow()
    {
        return createGreenLeftArrow("");
    }

    /// 
    /// Creates a tag with a green right arrow icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createGreenRightArrow(String label)
    {
        NoteTag tag = new NoteTag(59);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a green right arrow icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createGreenRightArrow()
    {
        return createGreenRightArrow("");
    }

    /// 
    /// Creates a tag with a green solid arrow icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createGreenSolidArrow(String label)
    {
        NoteTag tag = new NoteTag(60);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a green solid arrow icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createGreenSolidArrow()
    {
        return createGreenSolidArrow("");
    }

    /// 
    /// Creates a tag with a green square icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createGreenSquare(String label)
    {
        NoteTag tag = new NoteTag(103);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a green square icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createGreenSquare()
    {
        return createGreenSquare("");
    }

    /// 
    /// Creates a tag with a green star icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createGreenStar(String label)
    {
        NoteTag tag = new NoteTag(61);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a green star icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createGreenStar()
    {
        return createGreenStar("");
    }

    /// 
    /// Creates a tag with a green sun icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createGreenSun(String label)
    {
        NoteTag tag = new NoteTag(62);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a green sun icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createGreenSun()
    {
        return createGreenSun("");
    }

    /// 
    /// Creates a tag with a green target icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createGreenTarget(String label)
    {
        NoteTag tag = new NoteTag(63);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a green target icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createGreenTarget()
    {
        return createGreenTarget("");
    }

    /// 
    /// Creates a tag with a green triangle icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createGreenTriangle(String label)
    {
        NoteTag tag = new NoteTag(64);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a green triangle icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createGreenTriangle()
    {
        return createGreenTriangle("");
    }

    /// 
    /// Creates a tag with a green umbrella icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createGreenUmbrella(String label)
    {
        NoteTag tag = new NoteTag(65);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a green umbrella icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createGreenUmbrella()
    {
        return createGreenUmbrella("");
    }

    /// 
    /// Creates a tag with a green up arrow icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createGreenUpArrow(String label)
    {
        NoteTag tag = new NoteTag(66);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a green up arrow icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createGreenUpArrow()
    {
        return createGreenUpArrow("");
    }

    /// 
    /// Creates a tag with a green x no icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createGreenXNo(String label)
    {
        NoteTag tag = new NoteTag(68);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a green x no icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createGreenXNo()
    {
        return createGreenXNo("");
    }

    /// 
    /// Creates a tag with a green x with dots icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createGreenXWithDots(String label)
    {
        NoteTag tag = new NoteTag(67);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a green x with dots icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createGreenXWithDots()
    {
        return createGreenXWithDots("");
    }

    /// 
    /// Creates a tag with a heart icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createHeart(String label)
    {
        NoteTag tag = new NoteTag(142);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a heart icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createHeart()
    {
        return createHeart("");
    }

    /// 
    /// Creates a tag with a high priority icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createHighPriority(String label)
    {
        NoteTag tag = new NoteTag(17);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a high priority icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createHighPriority()
    {
        // The default label is "Critical", not empty. Pass "" to the labeled overload for a blank
        // tag.
        return createHighPriority("Critical");
    }

    /// 
    /// Creates a tag with a home icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createHome(String label)
    {
        NoteTag tag = new NoteTag(23);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a home icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createHome()
    {
        return createHome("");
    }

    /// 
    /// Creates a tag with a hyperlink globe icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createHyperlinkGlobe(String label)
    {
        NoteTag tag = new NoteTag(125);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a hyperlink globe icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createHyperlinkGlobe()
    {
        // The default label is "Web site to visit", not empty. Pass "" to the labeled overload for
        // a blank tag.
        return createHyperlinkGlobe("Web site to visit");
    }

    /// 
    /// Creates a tag with an instant messaging contact person icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createInstantMessagingContactPerson(String label)
    {
        NoteTag tag = new NoteTag(114);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with an instant messaging contact person icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createInstantMessagingContactPerson()
    {
        return createInstantMessagingContactPerson("");
    }

    /// 
    /// Creates a tag with a laptop icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createLaptop(String label)
    {
        NoteTag tag = new NoteTag(126);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a laptop icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createLaptop()
    {
        return createLaptop("");
    }

    /// 
    /// Creates a tag with a light bulb icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createLightBulb(String label)
    {
        NoteTag tag = new NoteTag(21);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a light bulb icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createLightBulb()
    {
        // The default label is "Idea", not empty. Pass "" to the labeled overload for a blank tag.
        return createLightBulb("Idea");
    }

    /// 
    /// Creates a tag with a lightning bolt icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createLightningBolt(String label)
    {
        NoteTag tag = new NoteTag(140);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a lightning bolt icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createLightningBolt()
    {
        return createLightningBolt("");
    }

    /// 
    /// Creates a tag with a meeting icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createMeeting(String label)
    {
        NoteTag tag = new NoteTag(19);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a meeting icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createMeeting()
    {
        return createMeeting("");
    }

    /// 
    /// Creates a tag with a mobile phone icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createMobilePhone(String label)
    {
        NoteTag tag = new NoteTag(109);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a mobile phone icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createMobilePhone()
    {
        return createMobilePhone("");
    }

    /// 
    /// Creates a tag with a movie clip icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createMovieClip(String label)
    {
        NoteTag tag = new NoteTag(122);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a movie clip icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createMovieClip()
    {
        // The default label is "Movie to see", not empty. Pass "" to the labeled overload for a
        // blank tag.
        return createMovieClip("Movie to see");
    }

    /// 
    /// Creates a tag with a musical note icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createMusicalNote(String label)
    {
        NoteTag tag = new NoteTag(121);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a musical note icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createMusicalNote()
    {
        // The default label is "Music to listen to", not empty. Pass "" to the labeled overload
        // for a blank tag.
        return createMusicalNote("Music to listen to");
    }

    /// 
    /// Creates a tag with a no icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createNoIcon(String label)
    {
        // Icon 0 is listed in Icons, so this passes the check. It is the same icon the no-argument
        // constructor uses.
        NoteTag tag = new NoteTag(0);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a no icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createNoIcon()
    {
        return createNoIcon("");
    }

    /// 
    /// Creates a tag with a notebook with clock icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createNotebookWithClock(String label)
    {
        NoteTag tag = new NoteTag(133);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a notebook with clock icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createNotebookWithClock()
    {
        return createNotebookWithClock("");
    }

    /// 
    /// Creates a tag with an open book icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createOpenBook(String label)
    {
        NoteTag tag = new NoteTag(132);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with an open book icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createOpenBook()
    {
        // The default label is "Book to read", not empty. Pass "" to the labeled overload for a
        // blank tag.
        return createOpenBook("Book to read");
    }

    /// 
    /// Creates a tag with an open envelope icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createOpenEnvelope(String label)
    {
        NoteTag tag = new NoteTag(108);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with an open envelope icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createOpenEnvelope()
    {
        return createOpenEnvelope("");
    }

    /// 
    /// Creates a tag with an orange square icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createOrangeSquare(String label)
    {
        NoteTag tag = new NoteTag(104);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with an orange square icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createOrangeSquare()
    {
        return createOrangeSquare("");
    }

    /// 
    /// Creates a tag with a padlock icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createPadlock(String label)
    {
        NoteTag tag = new NoteTag(131);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a padlock icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createPadlock()
    {
        // The default label is "Password", not empty. Pass "" to the labeled overload for a blank
        // tag.
        return createPadlock("Password");
    }

    /// 
    /// Creates a tag with a paper clip icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createPaperClip(String label)
    {
        NoteTag tag = new NoteTag(112);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a paper clip icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createPaperClip()
    {
        return createPaperClip("");
    }

    /// 
    /// Creates a tag with a pen icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createPen(String label)
    {
        NoteTag tag = new NoteTag(136);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a pen icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createPen()
    {
        // The default label is "Highlight", not empty. Pass "" to the labeled overload for a blank
        // tag.
        return createPen("Highlight");
    }

    /// 
    /// Creates a tag with a person with exclamation mark icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createPersonWithExclamationMark(String label)
    {
        NoteTag tag = new NoteTag(115);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a person with exclamation mark icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createPersonWithExclamationMark()
    {
        return createPersonWithExclamationMark("");
    }

    /// 
    /// Creates a tag with a pink square icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createPinkSquare(String label)
    {
        NoteTag tag = new NoteTag(105);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a pink square icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createPinkSquare()
    {
        return createPinkSquare("");
    }

    /// 
    /// Creates a tag with a plane icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createPlane(String label)
    {
        NoteTag tag = new NoteTag(127);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a plane icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createPlane()
    {
        return createPlane("");
    }

    /// 
    /// Creates a tag with a presentation slide icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createPresentationSlide(String label)
    {
        NoteTag tag = new NoteTag(130);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a presentation slide icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createPresentationSlide()
    {
        return createPresentationSlide("");
    }

    /// 
    /// Creates a tag with a push pin icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createPushpin(String label)
    {
        NoteTag tag = new NoteTag(22);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a push pin icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createPushpin()
    {
        return createPushpin("");
    }

    /// 
    /// Creates a tag with a question balloon icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createQuestionBalloon(String label)
    {
        NoteTag tag = new NoteTag(111);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a question balloon icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createQuestionBalloon()
    {
        return createQuestionBalloon("");
    }

    /// 
    /// Creates a tag with a question mark icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createQuestionMark(String label)
    {
        NoteTag tag = new NoteTag(15);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a question mark icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createQuestionMark()
    {
        // The preset label ends with a space and is stored with it, so it differs as a string from
        // "Question" without the space.
        return createQuestionMark("Question ");
    }

    /// 
    /// Creates a tag with a quotation mark icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createQuotationMark(String label)
    {
        NoteTag tag = new NoteTag(123);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a quotation mark icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createQuotationMark()
    {
        return createQuotationMark("");
    }

    /// 
    /// Creates a tag with a red square icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createRedSquare(String label)
    {
        NoteTag tag = new NoteTag(100);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a red square icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createRedSquare()
    {
        // The default label is "Project A", not empty. Pass "" to the labeled overload for a blank
        // tag.
        return createRedSquare("Project A");
    }

    /// 
    /// Creates a tag with a reminder bell icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createReminderBell(String label)
    {
        NoteTag tag = new NoteTag(117);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a reminder bell icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createReminderBell()
    {
        return createReminderBell("");
    }

    /// 
    /// Creates a tag with a research icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createResearch(String label)
    {
        NoteTag tag = new NoteTag(135);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a research icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createResearch()
    {
        return createResearch("");
    }

    /// 
    /// Creates a tag with a rose on stem icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createRoseOnStem(String label)
    {
        NoteTag tag = new NoteTag(119);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a rose on stem icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createRoseOnStem()
    {
        return createRoseOnStem("");
    }

    /// 
    /// Creates a tag with a scheduled task icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createScheduledTask(String label)
    {
        NoteTag tag = new NoteTag(139);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a scheduled task icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createScheduledTask()
    {
        return createScheduledTask("");
    }

    /// 
    /// Creates a tag with a smiling face icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createSmilingFace(String label)
    {
        NoteTag tag = new NoteTag(25);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a smiling face icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createSmilingFace()
    {
        return createSmilingFace("");
    }

    /// 
    /// Creates a tag with a sunflower icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createSunflower(String label)
    {
        NoteTag tag = new NoteTag(143);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a sunflower icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createSunflower()
    {
        return createSunflower("");
    }

    /// 
    /// Creates a tag with a telephone with clock icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createTelephoneWithClock(String label)
    {
        NoteTag tag = new NoteTag(110);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a telephone with clock icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createTelephoneWithClock()
    {
        return createTelephoneWithClock("");
    }

    /// 
    /// Creates a tag with a time sensitive icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createTimeSensitive(String label)
    {
        NoteTag tag = new NoteTag(20);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a time sensitive icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createTimeSensitive()
    {
        return createTimeSensitive("");
    }

    /// 
    /// Creates a tag with a two people icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createTwoPeople(String label)
    {
        NoteTag tag = new NoteTag(116);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a two people icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createTwoPeople()
    {
        return createTwoPeople("");
    }

    /// 
    /// Creates a tag with a yellow check mark icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createYellowCheckMark(String label)
    {
        NoteTag tag = new NoteTag(76);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a yellow check mark icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createYellowCheckMark()
    {
        return createYellowCheckMark("");
    }

    /// 
    /// Creates a tag with a yellow circle icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createYellowCircle(String label)
    {
        NoteTag tag = new NoteTag(77);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a yellow circle icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createYellowCircle()
    {
        return createYellowCircle("");
    }

    /// 
    /// Creates a tag with a yellow circle (1) icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createYellowCircle1(String label)
    {
        NoteTag tag = new NoteTag(70);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a yellow circle (1) icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createYellowCircle1()
    {
        return createYellowCircle1("");
    }

    /// 
    /// Creates a tag with a yellow circle (2) icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createYellowCircle2(String label)
    {
        NoteTag tag = new NoteTag(72);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a yellow circle (2) icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createYellowCircle2()
    {
        return createYellowCircle2("");
    }

    /// 
    /// Creates a tag with a yellow circle (3) icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createYellowCircle3(String label)
    {
        NoteTag tag = new NoteTag(74);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a yellow circle (3) icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createYellowCircle3()
    {
        return createYellowCircle3("");
    }

    /// 
    /// Creates a tag with a yellow down arrow icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createYellowDownArrow(String label)
    {
        NoteTag tag = new NoteTag(78);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a yellow down arrow icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createYellowDownArrow()
    {
        return createYellowDownArrow("");
    }

    /// 
    /// Creates a tag with a yellow eight point star icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createYellowEightPointStar(String label)
    {
        NoteTag tag = new NoteTag(75);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a yellow eight point star icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createYellowEightPointStar()
    {
        return createYellowEightPointStar("");
    }

    /// 
    /// Creates a tag with a yellow key icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createYellowKey(String label)
    {
        NoteTag tag = new NoteTag(27);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a yellow key icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createYellowKey()
    {
        return createYellowKey("");
    }

    /// 
    /// Creates a tag with a yellow left arrow icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createYellowLeftArrow(String label)
    {
        NoteTag tag = new NoteTag(79);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a yellow left arrow icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createYellowLeftArrow()
    {
        return createYellowLeftArrow("");
    }

    /// 
    /// Creates a tag with a yellow right arrow icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createYellowRightArrow(String label)
    {
        NoteTag tag = new NoteTag(80);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a yellow right arrow icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createYellowRightArrow()
    {
        return createYellowRightArrow("");
    }

    /// 
    /// Creates a tag with a yellow solid target icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createYellowSolidTarget(String label)
    {
        NoteTag tag = new NoteTag(81);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a yellow solid target icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createYellowSolidTarget()
    {
        return createYellowSolidTarget("");
    }

    /// 
    /// Creates a tag with a yellow square icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createYellowSquare(String label)
    {
        NoteTag tag = new NoteTag(101);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a yellow square icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createYellowSquare()
    {
        // The default label is "Project B", not empty. Pass "" to the labeled overload for a blank
        // tag.
        return createYellowSquare("Project B");
    }

    /// 
    /// Creates a tag with a yellow star icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createYellowStar(String label)
    {
        NoteTag tag = new NoteTag(13);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a yellow star icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createYellowStar()
    {
        // The default label is "Important", not empty. Pass "" to the labeled overload for a blank
        // tag.
        return createYellowStar("Important");
    }

    /// 
    /// Creates a tag with a yellow sun icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createYellowSun(String label)
    {
        NoteTag tag = new NoteTag(82);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a yellow sun icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createYellowSun()
    {
        return createYellowSun("");
    }

    /// 
    /// Creates a tag with a yellow target icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createYellowTarget(String label)
    {
        NoteTag tag = new NoteTag(83);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a yellow target icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createYellowTarget()
    {
        return createYellowTarget("");
    }

    /// 
    /// Creates a tag with a yellow triangle icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createYellowTriangle(String label)
    {
        NoteTag tag = new NoteTag(84);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a yellow triangle icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createYellowTriangle()
    {
        return createYellowTriangle("");
    }

    /// 
    /// Creates a tag with a yellow umbrella icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createYellowUmbrella(String label)
    {
        NoteTag tag = new NoteTag(85);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a yellow umbrella icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createYellowUmbrella()
    {
        return createYellowUmbrella("");
    }

    /// 
    /// Creates a tag with a yellow up arrow icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createYellowUpArrow(String label)
    {
        NoteTag tag = new NoteTag(86);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a yellow up arrow icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createYellowUpArrow()
    {
        return createYellowUpArrow("");
    }

    /// 
    /// Creates a tag with a yellow x icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createYellowX(String label)
    {
        NoteTag tag = new NoteTag(88);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a yellow x icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createYellowX()
    {
        return createYellowX("");
    }

    /// 
    /// Creates a tag with a yellow x with dots icon
    /// 
    /// <param name="label">Label text</param>
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createYellowXWithDots(String label)
    {
        NoteTag tag = new NoteTag(87);
        tag.setLabel(label);
        return tag;
    }

    /// 
    /// Creates a tag with a yellow x with dots icon
    /// 
    /// <returns><see cref="NoteTag"/></returns>
    public static NoteTag createYellowXWithDots()
    {
        return createYellowXWithDots("");
    }

    /// 
    /// Initializes a new instance of the <see cref="NoteTag"/> class.
    /// 
    /// <param name="icon">The icon.</param>
    NoteTag(int icon)
    {
        // Validation runs before any field is assigned. An icon not listed in Icons throws
        // IllegalArgumentException, and no partly built tag escapes. setIcon on the next line
        // repeats the same check.
        checkIcon(icon);
        setIcon(icon);
        // The creation time is taken at construction, so every factory call stamps the moment it
        // ran. getCompletedTime also reports this value.
        setCreationTimeInternal(DateTime.getNow());
        // Every tag gets action item type -1, whatever its icon.
        setActionItemType(-1);
    }

    /// 
    /// Initializes a new instance of the <see cref="NoteTag"/> class.
    /// 
    public NoteTag()
    {
        // Uses icon 0, which is listed in Icons, so this never throws. The label stays null,
        // unlike createNoIcon(), whose label is an empty string.
        this(0);
    }


    /// 
    /// Date and time that the element was created.
    /// 
    @Override
    public final Date getCreationTime()
    {
        // The conversion starts from a copy of the stored time, not the field itself.
        return DateTime.toJavaDate(getCreationTimeInternal());
    }

    /**
     * Package-level accessor read by equals and hashCode. It hands out cloneValue() of the field,
     * never the field itself, so callers cannot change the stored time through the result.
     */
    DateTime getCreationTimeInternal()
    {
        // Returning the clone keeps the stored creation time out of callers' reach.
        return creationTime.cloneValue();
    }

    /// 
    /// Date and time that the element was created.
    /// 
    /// <value>The creation time.</value>
    @Override
    public final void setCreationTime(Date value)
    {
        // The result of fromJavaDate is copied again by setCreationTimeInternal before it is
        // stored.
        setCreationTimeInternal(DateTime.fromJavaDate(value));
    }

    /**
     * Stores cloneValue() of the argument, so later changes the caller makes to value do not reach
     * this tag. value must not be null, since a method is called on it directly.
     */
    void setCreationTimeInternal(DateTime value)
    {
        creationTime = value.cloneValue();
    }

    /**
     * A tag has no separate completion time. This always returns the creation time, so
     * setCreationTime moves both values together.
     */
    @Override
    public final Date getCompletedTime()
    {
        return getCreationTime();
    }

    /**
     * The status is fixed at 1 for every tag, and nothing here changes it.
     */
    @Override
    public final int getStatus()
    {
        return 1;
    }


    /**
     * Returns the value last accepted by the constructor or setIcon, which is always a member of
     * Icons.
     */
    @Override
    public final int getIcon()
    {
        return icon;
    }

    /// 
    /// Icon of the tag; must be one of the non-checkbox icons
    /// 
    /// <value>The icon.</value>
    public final void setIcon(int value)
    {
        // The check comes first, so a rejected value leaves the current icon unchanged.
        checkIcon(value);
        this.icon = value;
    }

    @Override
    public String getLabel()
    {
        return label;
    }

    @Override
    public void setLabel(String value)
    {
        // The label is stored as given, with no validation, so null and empty strings are
        // accepted. hashCode treats a null label as 0.
        this.label = value;
    }

    @Override
    public Color getFontColor()
    {
        // Converts a copy of the stored font color.
        return ColorEntry.toColor(getFontColorInternal());
    }

    ColorEntry getFontColorInternal()
    {
        // Hands out cloneValue() of the field, never the field itself.
        return fontColor.cloneValue();
    }

    /// 
    /// Color that the label is formatted in
    /// 
    /// <value>The color of the font.</value>
    @Override
    public void setFontColor(Color value)
    {
        // The converted value is copied again by setFontColorInternal before it is stored.
        setFontColorInternal(ColorEntry.fromColor(value));
    }

    void setFontColorInternal(ColorEntry value)
    {
        // value must not be null, since cloneValue is called on it directly. Only the clone is
        // kept.
        fontColor = value.cloneValue();
    }

    @Override
    public Color getHighlight()
    {
        // Converts a copy of the stored highlight color.
        return ColorEntry.toColor(getHighlightInternal());
    }

    ColorEntry getHighlightInternal()
    {
        // Hands out cloneValue() of the field, never the field itself.
        return highlightColor.cloneValue();
    }

    /// 
    /// Highlight color that the label is formatted in
    /// 
    /// <value>The highlight.</value>
    @Override
    public void setHighlight(Color value)
    {
        // The converted value is copied again by setHighlightInternal before it is stored.
        setHighlightInternal(ColorEntry.fromColor(value));
    }

    void setHighlightInternal(ColorEntry value)
    {
        // value must not be null, since cloneValue is called on it directly. Only the clone is
        // kept.
        highlightColor = value.cloneValue();
    }

    /// 
    /// Determines whether the specified object is equal to this tag.
    /// 
    /// <param name="obj">The obj.</param>
    /// <returns><see cref="T:System.Boolean"/></returns>
    @Override
    public boolean equals(Object obj)
    {
        // Anything that does not come back from Operators.as as a NoteTag compares unequal, so
        // tags never equal objects of other types.
        NoteTag other = Operators.as(obj, NoteTag.class);
        if (other == null)
        {
            return false;
        }
        // At this point other is a non-null NoteTag, which the typed overload requires.
        return equals(other);
    }

    public boolean equals(NoteTag other)
    {
        // Equality covers all five stored fields, creation time included. Two tags made by the
        // same factory with the same label are equal only if their creation times also match, and
        // each one is stamped with the current time when it is built. Copying the time across with
        // setCreationTime makes two such tags comparable. other must not be null here, because its
        // getters are called without a check; the Object overload screens out null before it
        // delegates.
        return getFontColorInternal().equals(other.getFontColorInternal()) && getHighlightInternal().equals(other.getHighlightInternal()) && 
                getIcon() == other.getIcon() && getCreationTimeInternal().equals(other.getCreationTimeInternal()) && 
                StringExtensions.areEqual(getLabel(),other.getLabel());
    }

    /**
     * Mixes the same five fields that equals compares, so equal tags always get equal hashes.
     * Changing any of them after the tag is in a hash-based collection moves it to another bucket.
     */
    @Override
    public int hashCode()
    {
        // Each step multiplies the running value by 397 and XORs in the next field, wrapping
        // silently in int arithmetic. With a highlight hash of 1 and a font-color hash of 2, the
        // next line gives 1 * 397 ^ 2 = 399. Because of the multiplication between steps, field
        // order matters: swapping the highlight and font-color values gives a different hash.
        int hashCode = getHighlightInternal().hashCode();
        hashCode = (hashCode * 397) ^ getFontColorInternal().hashCode();
        hashCode = (hashCode * 397) ^ getIcon();
        hashCode = (hashCode * 397) ^ getCreationTimeInternal().hashCode();
        // A null label adds 0, so hashCode never throws for a tag whose label was set to null.
        return (hashCode * 397) ^ (getLabel() != null ? getLabel().hashCode() : 0);
    }

    // <summary>
    // Checks the icon.
    // </summary>
    // <param name="icon">Icon kind for checking</param>
    private static void checkIcon(int icon)
    {
        // Only values listed in Icons pass. 0 is among them, which is why the no-argument
        // constructor and createNoIcon succeed. A new factory with an icon value not yet in Icons
        // would throw on every call.
        if (!Enumerables.intArrayContains(Icons, icon))
        {
            // The constructor and setIcon both raise this same exception.
            throw new IllegalArgumentException("Icon MUST BE kind of non-checkbox");
        }
    }
}
