/*
 * Wraps a PDF dictionary of document information entries and exposes each entry as a text or date
 * property. Text setters store the value as a name object, and a null value removes the key.
 * Getters turn a stored name, string or other object into text. Date getters parse the stored
 * entry and throw EmptyValueException when it is missing. Date setters format through a formatter
 * built from a context obtained by casting the dictionary to PdfDocument. A static per-thread
 * flag, shared by every instance on a thread, records whether a modification date was written on
 * that thread.
 */
package com.belvovio.merger.internal.c.a.pd.internal.metadata;

import com.belvovio.merger.internal.c.a.pd.exceptions.EmptyValueException;
import com.belvovio.merger.internal.c.a.pd.exceptions.PdfArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.l6n.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.l6n.PdfDocument;
import com.belvovio.merger.internal.c.a.pd.internal.l6n.PdfName;
import com.belvovio.merger.internal.c.a.pd.internal.l6n.PdfObject;
import com.belvovio.merger.internal.c.a.pd.internal.formatting.PdfDateFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.l7v.EmbeddedFileFactory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentNullException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CalendarDate;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.XmpDate;

/**
 * Class for managing document metadata.
 */
public class PdfDocumentInfo implements PdfDocumentInfoInterface {
    /**
     * Backing store that every getter and setter reads and writes; the constructor guarantees it
     * is non-null.
     */
    private PdfDictionary dictionary;
    /**
     * Static, so the flag is shared by all instances but holds a separate value per thread; an
     * unset value reads as false through isModDateSet.
     */
    private static ThreadLocal<Boolean> modDateSet = new ThreadLocal<>();

    /**
     * Drops this thread's value, so the next isModDateSet call starts again from false.
     */
    public static void clearModDateFlag() {
        modDateSet.remove();
    }

    /**
     * Fills in false on the first read in a thread, so callers never see null.
     */
    synchronized static boolean isModDateSet() {
        if (modDateSet.get() == null) {
            modDateSet.set(false);
        }
        return modDateSet.get();
    }

    public PdfDocumentInfo(PdfDictionary dictionary) {
        if (dictionary == null) {
            throw new ArgumentNullException2("dictionary");
        }
        this.dictionary = dictionary;
    }

    /**
     * A null value deletes the entry rather than storing an empty one, so setTitle(null) makes
     * getTitle return null.
     */
    private void putString(String key, String value) {
        if (value != null) {
            dictionary.put(key, EmbeddedFileFactory.createName(value, dictionary));
        } else {
            dictionary.remove(key);
        }
    }

    private void putObject(String key, PdfName value) {
        if (value != null) {
            dictionary.put(key, value);
        } else {
            dictionary.remove(key);
        }
    }

    /**
     * Gives a name's value, a string's value, or toString of any other object type; returns null
     * only when the key is absent.
     */
    private String getStringValue(String key) {
        PdfObject obj = dictionary.getObject(key);
        if (obj != null) {
            if (obj.isName()) {
                return obj.getName().getValue();
            }
            if (obj.isString()) {
                return obj.getString().getValue();
            }
            return obj.toString();
        }
        return null;
    }

    /**
     * Returns metadata dictionary.
     * 
     * @return Returns a PDF dictionary containing document metadata.
     */
    @Override
    public PdfDictionary getDictionary() {
        return dictionary;
    }

    /**
     * Document title.
     */
    @Override
    public String getTitle() {
        return getStringValue("Title");
    }

    @Override
    public void setTitle(String value) {
        putString("Title", value);
    }

    /**
     * Name of the application used to create the document from its original form.
     */
    @Override
    public String getCreator() {
        return getStringValue("Creator");
    }

    @Override
    public void setCreator(String value) {
        putString("Creator", value);
    }

    /**
     * Name of the person who created the document.
     */
    @Override
    public String getAuthor() {
        return getStringValue("Author");
    }

    @Override
    public void setAuthor(String value) {
        putString("Author", value);
    }

    /**
     * Information specifying the document subject.
     */
    @Override
    public String getSubject() {
        return getStringValue("Subject");
    }

    @Override
    public void setSubject(String value) {
        putString("Subject", value);
    }

    /**
     * Keywords associated with the document.
     */
    @Override
    public String getKeywords() {
        return getStringValue("Keywords");
    }

    @Override
    public void setKeywords(String value) {
        putString("Keywords", value);
    }

    /**
     * Information specifying the document producer name.
     */
    @Override
    public String getProducer() {
        return getStringValue("Producer");
    }

    public void setProducer(String value) {
        putString("Producer", value);
    }

    /**
     * Gets or sets the date and time the document was created.
     */
    @Override
    public CalendarDate getCreationDate() {
        // Reads the entry through getName() and parseDate; an absent key throws instead of
        // returning null.
        if (dictionary.containsKey("CreationDate")) {
            return (EmbeddedFileFactory.parseDate(dictionary.getItem("CreationDate").getName())).toCalendarDate();
        }
        throw new EmptyValueException("CreationDate value is empty");
    }

    @Override
    public void setCreationDate(CalendarDate value) {
        // A date of kind 1 is rejected before anything is written, so the dictionary is left
        // unchanged.
        if (value.getKind() == 1) {
            throw new ArgumentException2("Should be specified local time");
        }
        putString("CreationDate", (EmbeddedFileFactory.createDateFormatter(value.getValue(), EmbeddedFileFactory.getContext((PdfDocument) dictionary))).getBuffer().toString());
    }

    /**
     * Gets or sets the date and time the document was created.
     */
    @Override
    public XmpDate getCreationDateTime() {
        if (dictionary.containsKey("CreationDate")) {
            return (EmbeddedFileFactory.parseDate(dictionary.getItem("CreationDate").getName())).toXmpDate();
        }
        throw new EmptyValueException("CreationDate value is empty");
    }

    @Override
    public void setCreationDateTime(XmpDate value) {
        // The current creation date is the formatter's starting point, so an entry must already
        // exist; without one, getCreationDate throws EmptyValueException and nothing is written.
        PdfDateFormatter formatter = EmbeddedFileFactory.createDateFormatter(getCreationDate(), EmbeddedFileFactory.getContext((PdfDocument) dictionary));
        formatter.setXmpDate(value);
        putString("CreationDate", formatter.getBuffer().toString());
    }

    /**
     * Gets or sets the date and time the PDF document was modified.
     */
    @Override
    public CalendarDate getModDate() {
        if (dictionary.containsKey("ModDate")) {
            return (EmbeddedFileFactory.parseDate(dictionary.getItem("ModDate").getName())).toCalendarDate();
        }
        throw new EmptyValueException("ModDate value is empty");
    }

    @Override
    public void setModDate(CalendarDate value) {
        if (value.getKind() == 1) {
            throw new ArgumentException2("Should be specified local time");
        }
        putString("ModDate", (EmbeddedFileFactory.createDateFormatter(value.getValue(), EmbeddedFileFactory.getContext((PdfDocument) dictionary))).getBuffer().toString());
        // The flag is set only after the write succeeds, and only for the calling thread.
        modDateSet.set(true);
    }

    /**
     * Gets or sets the date and time the PDF document was modified.
     */
    @Override
    public XmpDate getModDateTime() {
        if (dictionary.containsKey("ModDate")) {
            return (EmbeddedFileFactory.parseDate(dictionary.getItem("ModDate").getName())).toXmpDate();
        }
        throw new EmptyValueException("ModDate value is empty");
    }

    @Override
    public void setModDateTime(XmpDate value) {
        // Like setCreationDateTime, this needs an existing ModDate, because getModDate throws when
        // the key is absent.
        PdfDateFormatter formatter = EmbeddedFileFactory.createDateFormatter(getModDate(), EmbeddedFileFactory.getContext((PdfDocument) dictionary));
        formatter.setXmpDate(value);
        putString("ModDate", formatter.getBuffer().toString());
        modDateSet.set(true);
    }

    @Override
    public boolean isModDateSetFlag() {
        return isModDateSet();
    }

    @Override
    public void setModDateSetFlag(boolean value) {
        // Overrides the per-thread flag directly; passing false makes isModDateSetFlag report
        // false until a mod-date setter runs again.
        modDateSet.set(value);
    }

    /**
     * Specifies whether the document has beed modified to include trapping information.
     */
    @Override
    public String getTrapped() {
        return getStringValue("Trapped");
    }

    @Override
    public void setTrapped(String value) {
        // Null removes the Trapped entry.
        if (value == null) {
            putObject("Trapped", (PdfName) null);
        } else {
            // Only these three exact, case-sensitive strings pass, so "true" or "unknown" throw
            // PdfArgumentException.
            if (!("False".equals(value) || "True".equals(value) || "Unknown".equals(value))) {
                throw new PdfArgumentException("The valid values are True, False, Unknown", "value");
            }
            // Writes only when the value differs from the stored one, and stores a name object
            // without the dictionary argument used by putString.
            if (!(StringHelper.equals(getTrapped(), value))) {
                putObject("Trapped", EmbeddedFileFactory.createName(value));
            }
        }
    }
}
