package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.serialization.AttributeWriter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.rendering.RenderItem;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.text.InternalEncoding;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.ByteArrayBuffer;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Environment;
import com.belvovio.merger.internal.c.a.pd.internal.slotcache.Point;
import com.belvovio.merger.internal.c.a.pd.operators.ConcatenateMatrix;

/**
 * Represents a fragment containing a LaTeX document.
 */
public class TeXFragment extends FormattedFragment {
    private TeXLoadOptions textLoadOptions;
    private TextState textState;
    private boolean noParagraphIndent;

    /**
     * Gets an instance of latex load options used for this fragment.
     *
     * @return The instance of latex load options.
     */
    public TeXLoadOptions getTeXLoadOptionsOfInstance() {
        return textLoadOptions;
    }

    /**
     * Sets an instance of latex load options used for this fragment.
     *
     * @param value The instance of latex load options.
     */
    public void setTeXLoadOptionsOfInstance(TeXLoadOptions value) {
        textLoadOptions = value;
    }

    /**
     * Gets an instance of latex load options used for this fragment.
     *
     * @return The instance of latex load options.
     */
    @Deprecated
    public final TeXLoadOptions getLatexLoadOptionsOfInstance() {
        return textLoadOptions;
    }

    /**
     * Sets an instance of latex load options used for this fragment.
     *
     * @param value The instance of latex load options.
     */
    @Deprecated
    public final void setLatexLoadOptionsOfInstance(TeXLoadOptions value) {
        textLoadOptions = value;
    }

    /**
     * Initializes a new instance of the {@link TeXFragment} class.
     *
     * @param text The string which will be rendered as LaTeX.
     */
    public TeXFragment(String text) {
        super(text);
    }

    public TeXFragment(String text, boolean noParagraphIndent) {
        super(text);
        this.noParagraphIndent = noParagraphIndent;
    }

    @Override
    void renderFragment(Page page, double leftMargin, double topMargin, double textWidth, IGenericList<RenderItem> collector, Matrix parentMatrix) {
        renderLatex(page, leftMargin, topMargin, collector, parentMatrix);
    }

    private void renderLatex(Page page, double leftMargin, double topMargin, IGenericList<RenderItem> collector,
                             Matrix parentMatrix) {
        // Without options set, a fresh default is built per call. Set options get their page and
        // origin overwritten on every render, so they keep the values of the last page rendered.
        TeXLoadOptions loadOptions = this.textLoadOptions != null ? this.textLoadOptions : new TeXLoadOptions();
        loadOptions.page = page;
        loadOptions.setOrigin(new Point((float)leftMargin, (float)topMargin));

        // The two margins fill the paperwidth and paperheight slots of the geometry line built
        // below.
        String latexSource = buildLatexSource(leftMargin, topMargin);
        // The LaTeX source is handed to the renderer as ASCII-encoded bytes.
        byte[] data = InternalEncoding.getASCII().encode(latexSource);
        LatexRenderer.render(new ByteArrayBuffer(data), page.resources, loadOptions, collector);
    }

    @Override
    Matrix createMatrix(double leftMargin, double topMargin, PageInfo pageInfo) {
        double x = leftMargin;
        // Only a translation. With topMargin 50 and page height 842, y is -792.
        double y = topMargin - pageInfo.getHeight();
        return new Matrix(1.0, 0.0, 0.0, 1.0, x, y);
    }

    @Override
    ConcatenateMatrix createConcatenateMatrix(double leftMargin, double topMargin, PageInfo pageInfo) {
        double x = leftMargin;
        double y = topMargin - pageInfo.getHeight();
        return new ConcatenateMatrix(1.0, 0.0, 0.0, 1.0, x, y);
    }

    @Override
    protected void writeFragmentAttributes(AttributeWriter writer) {
        // The LatexFragment name is written before the base class attributes.
        writer.writeName("LatexFragment");
        super.writeFragmentAttributes(writer);
    }

    /**
     * Creates the deep copy of the current object.
     *
     * @return The cloned object.
     */
    @Override
    public Object deepClone() {
        TeXFragment result = new TeXFragment(text, noParagraphIndent);
        result.textLoadOptions = textLoadOptions;
        copyTo(result);
        return result;
    }

    /**
     * Puts a line separator before the last \end{document} so it starts on its own line. Input
     * without it is returned unchanged.
     */
    private static String normalizeDocumentEnd(String input) {
        int docEndIdx = StringFormatter.lastIndexOf(input, "\\end{document}", (short)2);
        if (docEndIdx < 0) {
            return input;
        }

        return StringFormatter.concat(new String[]{
                StringFormatter.substring(input, 0, docEndIdx),
                Environment.lineSeparator(),
                StringFormatter.substringFrom(input, docEndIdx)});
    }

    /**
     * The first \begin{document}, if any, splits the text into preamble and body. Additions go
     * right before it. Otherwise the text becomes the body of a new article document.
     * \pagestyle{empty} is always added, and the parindent setting sits after the additions,
     * before \begin{document}.
     */
    private String buildLatexSource(double textWidth, double textHeight) {
        String input = normalizeDocumentEnd(text);
        int docBeginIdx = StringFormatter.indexOf(input, "\\begin{document}", (short)2);
        TextBuilder preambula = new TextBuilder();
        TextBuilder latex = new TextBuilder();
        preambula.append("\\pagestyle{empty}");
        if (docBeginIdx >= 0) {
            // The text has its own preamble; the additions are inserted right before \begin{document}.

            if (!StringFormatter.contains(StringFormatter.substring(input, 0, docBeginIdx), "{geometry}")) {
                String str = StringFormatter.format("\\usepackage[margin=0pt, paperwidth={0}pt, paperheight={1}pt]",
                        new Object[]{Double.valueOf(textWidth), Double.valueOf(textHeight)});
                str = StringFormatter.concat(new String[]{str, "{geometry}"});
                preambula.append(str);
            }

            latex.append(StringFormatter.substring(input, 0, docBeginIdx)).append(preambula.toString());
            if (noParagraphIndent) {
                latex.append("\\setlength{\\parindent}{0pt}");
            }

            latex.append(StringFormatter.substringFrom(input, docBeginIdx));
        } else {
            // No preamble given; the text is wrapped in a minimal article document.
            String str = StringFormatter.format("\\usepackage[margin=0pt, paperwidth={0}pt, paperheight={1}pt]",
                    new Object[]{Double.valueOf(textWidth), Double.valueOf(textHeight)});
            str = StringFormatter.concat(new String[]{str, "{geometry}"});
            preambula.append(str);

            latex.append("\\documentclass{article}").append(preambula.toString());
            if (noParagraphIndent) {
                latex.append("\\setlength{\\parindent}{0pt}");
            }

            // The line separator keeps \end{document} on its own line, so a trailing % comment in
            // the input cannot comment it out.
            latex.append("\\begin{document}").append(input).append(Environment.lineSeparator()).append("\\end{document}");
        }

        return latex.toString();
    }
}
