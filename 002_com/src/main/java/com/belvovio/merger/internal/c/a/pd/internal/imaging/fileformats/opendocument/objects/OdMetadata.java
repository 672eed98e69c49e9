package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.opendocument.objects;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.opendocument.OdObject;

/**
 * Represents the metadata of the OpenDocument file.
 */
public class OdMetadata extends OdObject {
    /**
     * Every property is a plain string kept as given. No setter parses or checks its value, and
     * each is null until set.
     */
    private String generator;
    private String title;
    private String description;
    private String subject;
    private String keywords;
    private String initialCreator;
    private String creator;
    private String printedBy;
    /**
     * Date-time values are kept as text, so no format is enforced or converted here.
     */
    private String creationDateTime;
    private String modificationDateTime;
    private String printDateTime;
    private String documentTemplate;
    private String automaticReload;
    private String hyperlinkBehavior;
    private String language;
    /**
     * Editing cycles, duration and statistics are also stored as strings rather than numbers.
     * Callers parse them if they need numbers.
     */
    private String editingCycles;
    private String editingDuration;
    private String documentStatistics;

    /**
     * The ancestor is passed unchanged to OdObject. This class stores no reference to it itself.
     */
    public OdMetadata(OdObject ancestor) {
        super(ancestor);
    }

    /**
     * The property gets and sets the name of the document generator.
     */
    public String getGenerator() {
        return this.generator;
    }

    /**
     * Accepts null, which clears the stored value. The same holds for every setter in this class.
     */
    public void setGenerator(String value) {
        this.generator = value;
    }

    /**
     * The property gets and sets the name or title of the document.
     */
    public String getTitle() {
        return this.title;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    /**
     * The property gets and sets a textual description of the document.
     */
    public String getDescription() {
        return this.description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * The property gets and sets the subject of the document.
     */
    public String getSubject() {
        return this.subject;
    }

    public void setSubject(String value) {
        this.subject = value;
    }

    /**
     * The property gets and sets keywords for searching the document.
     */
    public String getKeywords() {
        return this.keywords;
    }

    public void setKeywords(String value) {
        this.keywords = value;
    }

    /**
     * The property gets and sets the original creator of the document.
     */
    public String getInitialCreator() {
        return this.initialCreator;
    }

    public void setInitialCreator(String value) {
        this.initialCreator = value;
    }

    /**
     * The property gets and sets the creator of the document.
     */
    public String getCreator() {
        return this.creator;
    }

    public void setCreator(String value) {
        this.creator = value;
    }

    /**
     * The property gets and sets the last person who printed the document.
     */
    public String getPrintedBy() {
        return this.printedBy;
    }

    public void setPrintedBy(String value) {
        this.printedBy = value;
    }

    /**
     * The property gets and sets the date and time the document was created.
     */
    public String getCreationDateTime() {
        return this.creationDateTime;
    }

    public void setCreationDateTime(String value) {
        this.creationDateTime = value;
    }

    /**
     * The property gets and sets the date and time the document was last changed.
     */
    public String getModificationDateTime() {
        return this.modificationDateTime;
    }

    public void setModificationDateTime(String value) {
        this.modificationDateTime = value;
    }

    /**
     * The property gets and sets the date and time the document was last printed.
     */
    public String getPrintDateTime() {
        return this.printDateTime;
    }

    public void setPrintDateTime(String value) {
        this.printDateTime = value;
    }

    /**
     * The property gets and sets the name of the template used for this document.
     */
    public String getDocumentTemplate() {
        return this.documentTemplate;
    }

    public void setDocumentTemplate(String value) {
        this.documentTemplate = value;
    }

    /**
     * The property gets and sets the automatic reloading configuration.
     */
    public String getAutomaticReload() {
        return this.automaticReload;
    }

    public void setAutomaticReload(String value) {
        this.automaticReload = value;
    }

    /**
     * The property gets and sets the hyperlink behavior.
     */
    public String getHyperlinkBehavior() {
        return this.hyperlinkBehavior;
    }

    public void setHyperlinkBehavior(String value) {
        this.hyperlinkBehavior = value;
    }

    /**
     * The property gets and sets the spell checking dictionary used for the document.
     */
    public String getLanguage() {
        return this.language;
    }

    public void setLanguage(String value) {
        this.language = value;
    }

    /**
     * The property gets and sets the number of editing cycles since the last save.
     */
    public String getEditingCycles() {
        return this.editingCycles;
    }

    public void setEditingCycles(String value) {
        this.editingCycles = value;
    }

    /**
     * The property gets and sets the editing time since the last save.
     */
    public String getEditingDuration() {
        return this.editingDuration;
    }

    public void setEditingDuration(String value) {
        this.editingDuration = value;
    }

    /**
     * The property gets and sets the document's statistics.
     */
    public String getDocumentStatistics() {
        return this.documentStatistics;
    }

    public void setDocumentStatistics(String value) {
        this.documentStatistics = value;
    }
}
