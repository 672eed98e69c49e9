/*
 * Holds the left, center and right sections of a header or footer. Each section setter stores the
 * raw text, a formatted text from parseSectionText, and the object, copy and format taken from the
 * parsed model. When the text is null or empty, the setter uses SectionFormat.DEFAULT instead.
 * Every section setter also clears cachedSection, which is shared by all three sections.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.Environment;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.StringHelper;
import com.belvovio.merger.internal.c.a.t.private_.c.SectionFormat;
import com.belvovio.merger.internal.c.a.t.private_.c.SectionObject;

public class HeaderFooterInfo
{
    /**
     * Built once when the class loads, and passed to both transform and restore in
     * parseSectionText.
     */
    private final static char[] keyChars = StringHelper.toCharArray(Environment.getKey());

    private SectionFormat leftSectionFormat = new SectionFormat();
    private SectionFormat centerSectionFormat = new SectionFormat();
    private SectionFormat rightSectionFormat = new SectionFormat();

    private SectionObject leftSectionObject;
    private SectionFormat leftSectionCopy = new SectionFormat();
    private String leftSectionText;
    private String leftSectionFormatted;

    private SectionCache cachedSection;

    private SectionObject centerSectionObject;
    private SectionFormat centerSectionCopy = new SectionFormat();
    private String centerSectionText;
    private String centerSectionFormatted;

    private SectionObject rightSectionObject;
    private SectionFormat rightSectionCopy = new SectionFormat();
    private String rightSectionText;
    private String rightSectionFormatted;

    final void setLeftSectionFormat(SectionFormat value)
    {
        leftSectionFormat = value.copy();
    }

    /**
     * The steps run in order: raw text, formatted text, parsed model, cache reset. For null or
     * empty input, the formatted text is StringHelper.EMPTY, the object is null, and both the copy
     * and the format come from SectionFormat.DEFAULT.
     */
    final void setLeftSection(String value)
    {
        leftSectionText = value;
        leftSectionFormatted = parseSectionText(value);
        SectionParseResult result = parseSectionModel(value);
        if (result != null)
        {
            leftSectionObject = result.getObject();
            // copyTo writes into the existing leftSectionCopy instance instead of replacing the
            // field, while the format goes through its setter.
            result.getCopy().copyTo(leftSectionCopy);
            setLeftSectionFormat(result.getFormat().copy());
        }
        else
        {
            leftSectionObject = null;
            SectionFormat.DEFAULT.copyTo(leftSectionCopy);
            setLeftSectionFormat(SectionFormat.DEFAULT.copy());
        }

        // Cleared last, so a cache built from earlier section text is not reused.
        cachedSection = null;
    }

    /**
     * Returns null for null or empty text, which the section setters take as the signal to apply
     * defaults; otherwise SectionParser.parse gives the result.
     */
    private static SectionParseResult parseSectionModel(String sectionText)
    {
        if (StringHelper.isNullOrEmpty(sectionText))
            return null;

        return SectionParser.parse(sectionText);
    }

    final void setCenterSectionFormat(SectionFormat value)
    {
        centerSectionFormat = value.copy();
    }

    /**
     * Same steps as setLeftSection, applied to the center fields.
     */
    final void setCenterSection(String value)
    {
        centerSectionText = value;
        centerSectionFormatted = parseSectionText(value);
        SectionParseResult result = parseSectionModel(value);
        if (result != null)
        {
            centerSectionObject = result.getObject();
            result.getCopy().copyTo(centerSectionCopy);
            setCenterSectionFormat(result.getFormat().copy());
        }
        else
        {
            centerSectionObject = null;
            SectionFormat.DEFAULT.copyTo(centerSectionCopy);
            setCenterSectionFormat(SectionFormat.DEFAULT.copy());
        }

        cachedSection = null;
    }

    final void setRightSectionFormat(SectionFormat value)
    {
        rightSectionFormat = value.copy();
    }

    final void setRightSection(String value)
    {
        rightSectionText = value;
        rightSectionFormatted = parseSectionText(value);
        SectionParseResult result = parseSectionModel(value);
        if (result != null)
        {
            rightSectionObject = result.getObject();
            result.getCopy().copyTo(rightSectionCopy);
            setRightSectionFormat(result.getFormat().copy());
        }
        else
        {
            rightSectionObject = null;
            SectionFormat.DEFAULT.copyTo(rightSectionCopy);
            setRightSectionFormat(SectionFormat.DEFAULT.copy());
        }

        cachedSection = null;
    }

    /**
     * Returns StringHelper.EMPTY for null or empty text. Otherwise it extracts the text with
     * SectionParser, then passes it through transform and then restore with the same keyChars.
     */
    private static String parseSectionText(String sectionText)
    {
        if (StringHelper.isNullOrEmpty(sectionText))
            return StringHelper.EMPTY;

        return StringHelper.restore(StringHelper.transform(SectionParser.extractText(sectionText), keyChars), keyChars);
    }
}
