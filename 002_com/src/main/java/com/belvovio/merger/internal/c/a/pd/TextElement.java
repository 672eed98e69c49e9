/*
 * Reads the text that a logical structure element points to through its K entry. K may be a single
 * MCID number, a marked-content reference dictionary carrying MCID, or an array of entries. For
 * each MCID, a content stream is parsed into operators: the Stm stream when present, otherwise the
 * Contents of the Pg page. The operators are then scanned for text shown inside the matching
 * marked-content span. An IllegalStateException met while parsing or scanning is logged at INFO
 * and rethrown as NotSupportedException2.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.pdfobjects.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.pdfobjects.PdfObject;
import com.belvovio.merger.internal.c.a.pd.internal.pdfobjects.PdfArray;
import com.belvovio.merger.internal.c.a.pd.internal.pdfobjects.PdfString;
import com.belvovio.merger.internal.c.a.pd.internal.pdfobjects.PdfHexString;
import com.belvovio.merger.internal.c.a.pd.internal.pdfobjects.PdfWhitespace;
import com.belvovio.merger.internal.c.a.pd.internal.pdfobjects.PdfLogicalStructure;
import com.belvovio.merger.internal.c.a.pd.internal.pdfobjects.PdfStructElement;
import com.belvovio.merger.internal.c.a.pd.internal.pdfobjects.NumberOperand;
import com.belvovio.merger.internal.c.a.pd.internal.operands.NamedOperand;
import com.belvovio.merger.internal.c.a.pd.internal.logging.LogManager;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotSupportedException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;
import com.belvovio.merger.internal.c.a.pd.operators.BDC;
import com.belvovio.merger.internal.c.a.pd.operators.EMC;
import com.belvovio.merger.internal.c.a.pd.operators.SetGlyphsPositionShowText;
import com.belvovio.merger.internal.c.a.pd.operators.ShowText;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Logical element which represents the text portion of a document.
 */
public class TextElement extends Element {
    /**
     * Records the IllegalStateException at INFO before it is replaced by NotSupportedException2,
     * so the original cause is kept only in the log.
     */
    private static final Logger logger = LogManager.getLogger(TextElement.class.getName());

    TextElement(PdfDictionary dictionary) {
        super(dictionary);
    }

    /**
     * Unlike the other constructors, this one also sets the structure type to StructElem once the
     * base setup is done.
     */
    TextElement(PdfStructElement baseElement, PdfDictionary dictionary) {
        super(baseElement, dictionary);
        setStructureType("StructElem");
    }

    /**
     * Initializes a new instance of the {@link TextElement} class.
     *
     * @param treeRoot The instance of the {@link PdfLogicalStructure} object.
     */
    public TextElement(PdfLogicalStructure treeRoot) {
        super(treeRoot);
    }

    /**
     * Gets the text extracted from the element.
     *
     * @return The text extracted from element.
     */
    public String getText() {
        // A missing K raises IllegalStateException directly; this is not rewrapped as
        // NotSupportedException2 the way parse failures are.
        if (!dictionary.containsKey("K")) {
            throw new IllegalStateException("Logical element does not contain K entry.");
        }

        java.lang.String text = "";
        PdfObject kObject = dictionary.get("K");
        // For a plain number, the element's own dictionary supplies Stm or Pg, and the number's
        // text form is the MCID looked for.
        if (kObject instanceof NumberOperand) {
            OperatorCollection operationHolder = getContentOperators(dictionary);
            text = extractTextForMcid(operationHolder, kObject.toString());
            return text;
        }

        // A K that is not a dictionary, or is a dictionary without MCID, falls through to the
        // array case.
        PdfDictionary kDictionary = kObject.asDictionary();
        if (kDictionary != null && kDictionary.containsKey("MCID")) {
            OperatorCollection contentOperators = getContentOperators(kDictionary);
            text = extractTextForMcid(contentOperators, kDictionary.get("MCID").toString());
            return text;
        }
        // Each array entry's text form is matched as an MCID, and the pieces are joined with no
        // separator; for example, K = [0, 2] yields the MCID 0 text followed by the MCID 2 text.
        // An empty array falls through to the final throw.
        PdfArray kArray = kObject.asArray();
        if (kArray != null && kArray.size() > 0) {
            StringBuilder textValue = new StringBuilder();
            for (int i = 0; i < kArray.size(); i++) {
                // The page contents are parsed again for every entry, so N entries mean N parses.
                // Stm is not consulted here, and this lookup sits outside getContentOperators, so
                // its errors are not rewrapped.
                OperatorCollection operationHolder = new OperatorCollection(dictionary.get("Pg").asDictionary().get("Contents").asDictionary());
                textValue.append(extractTextForMcid(operationHolder, kArray.get(i).toString()));
            }
            text = textValue.toString();
            return text;
        }

        // Reached for any K that is not a number, an MCID dictionary or a non-empty array.
        throw new NotSupportedException2();
    }

    /**
     * Stm wins over Pg: the marked content then lives in that stream, not in the page's Contents.
     */
    private static OperatorCollection getContentOperators(PdfDictionary kDictionary) {
        OperatorCollection operationHolder;
        try {
            PdfDictionary streamPageObject;
            if (kDictionary.containsKey("Stm")) {
                streamPageObject = kDictionary.get("Stm").asDictionary();
            } else {
                streamPageObject = kDictionary.get("Pg").asDictionary().get("Contents").asDictionary();
            }
            operationHolder = new OperatorCollection(streamPageObject);
        } catch (IllegalStateException e) {
            logger.log(Level.INFO, "Exception occur", e);
            throw new NotSupportedException2();
        }

        return operationHolder;
    }

    /**
     * A BDC whose property MCID matches opens the span, and any EMC closes it. MCIDs are compared
     * as text, so "3" matches the number 3. A BDC whose second operand is not a dictionary holding
     * MCID does not open a span.
     */
    private static String extractTextForMcid(OperatorCollection operationHolder, String mcid) {
        StringBuilder extractedText = new StringBuilder();
        // The flag is a plain on/off switch, not a nesting depth. Any EMC clears it, even the EMC
        // of an inner span. Trace for MCID 3 over BDC(3), BDC(5), Tj "a", EMC, Tj "b", EMC: BDC(3)
        // sets the flag and BDC(5) leaves it set, so "a" is kept; the first EMC clears it, so "b"
        // is dropped, giving "a".
        boolean matchMcid = false;
        try {
            for (Operator operator : operationHolder) {
                if (operator instanceof BDC) {
                    // Operand 1 of BDC is read as the property operand; the tag in operand 0 is
                    // not checked.
                    Object properties = ((NamedOperand) operator.getParameters().get(1)).getObject();
                    if (properties instanceof PdfDictionary && ((PdfDictionary) properties).containsKey("MCID")
                            && StringFormatter.equals(((PdfDictionary) properties).get("MCID").toString(), mcid)) {
                        matchMcid = true;
                    }
                } else if (operator instanceof EMC) {
                    matchMcid = false;
                } else if (operator instanceof ShowText || operator instanceof SetGlyphsPositionShowText) {
                    if (matchMcid) {
                        // A string operand is read element by element. Hex parts contribute their
                        // decoded value, and a whitespace element directly after a hex part is
                        // skipped; every other element is appended in its text form.
                        if (((NamedOperand) operator.getParameters().get(0)).getObject() instanceof PdfString) {
                            PdfString text = (PdfString) ((NamedOperand) operator.getParameters().get(0)).getObject();
                            if (text != null && text.size() > 0) {
                                StringBuilder textForCurrentOperator = new StringBuilder();
                                for (int i = 0; i < text.size(); i++) {
                                    if (text.get(i) instanceof PdfHexString) {
                                        textForCurrentOperator.append(((PdfHexString) text.get(i)).getValue());
                                        if (i + 1 < text.size() &&
                                                text.get(i + 1) instanceof PdfWhitespace) {
                                            i++;
                                        }
                                    } else {
                                        textForCurrentOperator.append(text.get(i).toString());
                                    }
                                }
                                extractedText.append(textForCurrentOperator);
                            }
                        } else {
                            // An operand that is not a PdfString is appended whole in its text
                            // form, not element by element.
                            extractedText.append(operator.getParameters().get(0));
                        }
                    }
                }
            }
        } catch (IllegalStateException e) {
            logger.log(Level.INFO, "Exception occur", e);
            throw new NotSupportedException2();
        }

        // Empty when the MCID never opens a span or the span shows no text.
        return extractedText.toString();
    }
}
