package com.belvovio.merger.internal.c.a.pd.taggedpdf;

/**
 * Error codes for tagged PDF exceptions
 */
public class TaggedPdfExceptionCode {
    private String message;

    /**
     * Private, so the only instances are the constants below.
     */
    private TaggedPdfExceptionCode(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }

    /**
     * Get message for exception.
     *
     * @param argsAndShowInMessage Objects for parsing into the message template
     * @return message
     */
    public String getMessage(String ...argsAndShowInMessage)
    {
        // Templates use {n} placeholders
        String result = message;
        // A null array leaves the template unchanged, and placeholders with no matching argument
        // stay in the text. Each {i} takes the i-th argument, a null argument becomes "null":
        // ("Figure", "P") turns the first template into "Appending structure element Figure into
        // structure element P is impossible".
        if (argsAndShowInMessage != null) {
            for (int i = 0; i < argsAndShowInMessage.length; i++) {
                result = result.replace("{" + i + "}", String.valueOf(argsAndShowInMessage[i]));
            }
        }
        return result;
    }
    /**
     * <para>Error Message: "Appending structure element {0} into structure element {1} is impossible"</para>
     * <para>{0} - Appended element type</para>
     * <para>{1} - Current element type</para>
     */
    public final static TaggedPdfExceptionCode Element_AppendingImpossible = new TaggedPdfExceptionCode("Appending structure element {0} into structure element {1} is impossible");
    /**
     * <para>Error Message: "Standard structure type {0} can\'t be remapped"</para>
     * <para>{0} - Structure type</para>
     */
    public final static TaggedPdfExceptionCode RoleMap_StandardStructureTypeCanNotBeRemapped = new TaggedPdfExceptionCode("Standard structure type {0} can\'t be remapped");
    /**
     * <para>Error Message: "Non-standard structure type {0} has already mapped on standard type {1}"</para>
     * <para>{0} - Structure type</para>
     * <para>{1} - Standard structure type</para>
     */
    public final static TaggedPdfExceptionCode RoleMap_NonStandardStructureTypeAlreadyMapped = new TaggedPdfExceptionCode("Non-standard structure type {0} has already mapped on standard type {1}");
}
