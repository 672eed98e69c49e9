/*
 * Maps numeric format codes to the joiner that handles them. The constructor fills two
 * dictionaries through applyLayout: joinersByFormat for joiners that take document readers and
 * streamJoinersByFormat for joiners that take processed streams. getJoiner looks a code up in
 * joinersByFormat alone and throws FileTypeNotSupportedException when the code is absent. Each
 * registration calls a factory method, so every code gets its own joiner instance, even when
 * several codes share a joiner type.
 */
package com.belvovio.merger.core.joiners;

import com.belvovio.merger.core.internaldomain.formats.FormatNames;
import com.belvovio.merger.core.savers.LayoutHelperBase;
import com.belvovio.merger.exceptions.FileTypeNotSupportedException;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.IGenericDictionary;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;

/**
 * Registry for document joining.
 * Registers all the joining engines based on format type and returns reference to the appropriate
 * engine out of the registry. Keep in mind that some joining engines are 'stream joiners' and some are
 * 'document joiners'.
 */

public final class JoinerRegistry
    extends LayoutHelperBase
{
    /**
     * Keyed by format code; applyLayout fills it and getJoiner reads it.
     */
    private final IGenericDictionary<java.lang.Long, Joiner> joinersByFormat = new Dictionary<java.lang.Long, Joiner>();
    /**
     * Holds an ImageJoiner for every code from 44 to 52. getJoiner does not consult this map, so a
     * code present only here is reported as unsupported by getJoiner.
     */
    private final IGenericDictionary<java.lang.Long, StreamJoiner> streamJoinersByFormat = new Dictionary<java.lang.Long, StreamJoiner>();

    public JoinerRegistry() {
        // Java runs the field initialisers before this body, so both dictionaries exist by the
        // time applyLayout adds to them.
        applyLayout();
    }

    /**
     * Returns the joiner for a specified format type
     * @param format File format type
     */
    public final Joiner getJoiner(long format)
        throws Exception
    {
        // The message shows the name FormatNames gives the code; code 44, for example, has only a
        // stream joiner and fails here.
        if (!joinersByFormat.containsKey(format)) {
            throw new FileTypeNotSupportedException(StringExtensions.format("Requested join operation for '{0}' document type is not supported",
                    FormatNames.getName(Long.valueOf(format))));
        }
        return joinersByFormat.get_Item(format);
    }


    private Joiner createTextDocumentJoiner() {
        return new TextDocumentJoiner();
    }

    private Joiner createWordProcessingJoiner() {
        return new WordsMerger();
    }

    private Joiner createWorksheetJoiner() {
        return new WorksheetJoiner();
    }

    private Joiner createPresentationJoiner() {
        return new SlidesMerger();
    }

    private Joiner createPageJoiner() {
        return new PageJoiner();
    }

    private Joiner createDocumentJoiner() {
        return new DocumentJoiner();
    }

    private Joiner createVectorImageJoiner() {
        return new TiffMerger();
    }

    private Joiner createEmailJoiner() {
        return new EmailJoiner();
    }

    private StreamJoiner createImageJoiner() {
        return new ImageJoiner();
    }

    private Joiner createAudioJoiner() {
        return new AudioJoiner();
    }

    /**
     * UnsupportedJoiner throws FileTypeNotSupportedException from join, so a code mapped to it
     * passes getJoiner and fails only when the join is attempted.
     */
    private Joiner createUnsupportedJoiner() {
        return new UnsupportedJoiner();
    }

    @Override
    protected void applyLayout() {
        // Codes 29, 30, 31 and 33 share the text joiner; 32 is registered but routed to the joiner
        // that always refuses.
        joinersByFormat.addItem(Long.valueOf(29), createTextDocumentJoiner());
        joinersByFormat.addItem(Long.valueOf(30), createTextDocumentJoiner());
        joinersByFormat.addItem(Long.valueOf(31), createTextDocumentJoiner());
        joinersByFormat.addItem(Long.valueOf(32), createUnsupportedJoiner());
        joinersByFormat.addItem(Long.valueOf(33), createTextDocumentJoiner());

        // Codes 0 through 13 all use the word-processing merger.
        joinersByFormat.addItem(Long.valueOf(0), createWordProcessingJoiner());
        joinersByFormat.addItem(Long.valueOf(1), createWordProcessingJoiner());
        joinersByFormat.addItem(Long.valueOf(2), createWordProcessingJoiner());
        joinersByFormat.addItem(Long.valueOf(3), createWordProcessingJoiner());
        joinersByFormat.addItem(Long.valueOf(4), createWordProcessingJoiner());
        joinersByFormat.addItem(Long.valueOf(5), createWordProcessingJoiner());
        joinersByFormat.addItem(Long.valueOf(6), createWordProcessingJoiner());
        joinersByFormat.addItem(Long.valueOf(7), createWordProcessingJoiner());
        joinersByFormat.addItem(Long.valueOf(8), createWordProcessingJoiner());
        joinersByFormat.addItem(Long.valueOf(9), createWordProcessingJoiner());
        joinersByFormat.addItem(Long.valueOf(10), createWordProcessingJoiner());
        joinersByFormat.addItem(Long.valueOf(11), createWordProcessingJoiner());
        joinersByFormat.addItem(Long.valueOf(12), createWordProcessingJoiner());
        joinersByFormat.addItem(Long.valueOf(13), createWordProcessingJoiner());

        //sheets
        joinersByFormat.addItem(Long.valueOf(20), createWorksheetJoiner());
        // Codes 20 through 28 all use the worksheet joiner; 27 is only added out of sequence,
        // which does not affect lookup.
        joinersByFormat.addItem(Long.valueOf(21), createWorksheetJoiner());
        joinersByFormat.addItem(Long.valueOf(22), createWorksheetJoiner());
        joinersByFormat.addItem(Long.valueOf(23), createWorksheetJoiner());
        joinersByFormat.addItem(Long.valueOf(27), createWorksheetJoiner());
        joinersByFormat.addItem(Long.valueOf(24), createWorksheetJoiner());
        joinersByFormat.addItem(Long.valueOf(25), createWorksheetJoiner());
        joinersByFormat.addItem(Long.valueOf(26), createWorksheetJoiner());
        joinersByFormat.addItem(Long.valueOf(28), createWorksheetJoiner());

        // Codes 14 through 19 use the presentation merger.
        joinersByFormat.addItem(Long.valueOf(14), createPresentationJoiner());
        joinersByFormat.addItem(Long.valueOf(16), createPresentationJoiner());
        joinersByFormat.addItem(Long.valueOf(15), createPresentationJoiner());
        joinersByFormat.addItem(Long.valueOf(17), createPresentationJoiner());
        joinersByFormat.addItem(Long.valueOf(18), createPresentationJoiner());
        joinersByFormat.addItem(Long.valueOf(19), createPresentationJoiner());

        //diagrams
        joinersByFormat.addItem(Long.valueOf(34), createPageJoiner());
        // Codes 34 through 42 use PageJoiner.
        joinersByFormat.addItem(Long.valueOf(35), createPageJoiner());
        joinersByFormat.addItem(Long.valueOf(36), createPageJoiner());
        joinersByFormat.addItem(Long.valueOf(37), createPageJoiner());
        joinersByFormat.addItem(Long.valueOf(38), createPageJoiner());
        joinersByFormat.addItem(Long.valueOf(39), createPageJoiner());
        joinersByFormat.addItem(Long.valueOf(40), createPageJoiner());
        joinersByFormat.addItem(Long.valueOf(41), createPageJoiner());
        joinersByFormat.addItem(Long.valueOf(42), createPageJoiner());

        // Only code 43 uses DocumentJoiner.
        joinersByFormat.addItem(Long.valueOf(43), createDocumentJoiner());

        // Codes 47 and 48 appear in both dictionaries: here with TiffMerger, which getJoiner
        // returns, and below with ImageJoiner.
        joinersByFormat.addItem(Long.valueOf(47), createVectorImageJoiner());
        joinersByFormat.addItem(Long.valueOf(48), createVectorImageJoiner());

        // Codes 53, 55, 56 and 57 use the email joiner; 54 is not registered, so getJoiner rejects
        // it.
        joinersByFormat.addItem(Long.valueOf(53), createEmailJoiner());
        joinersByFormat.addItem(Long.valueOf(55), createEmailJoiner());
        joinersByFormat.addItem(Long.valueOf(56), createEmailJoiner());
        joinersByFormat.addItem(Long.valueOf(57), createEmailJoiner());

        // stream joiners
        streamJoinersByFormat.addItem(Long.valueOf(44), createImageJoiner());
        streamJoinersByFormat.addItem(Long.valueOf(45), createImageJoiner());
        streamJoinersByFormat.addItem(Long.valueOf(49), createImageJoiner());
        streamJoinersByFormat.addItem(Long.valueOf(50), createImageJoiner());
        streamJoinersByFormat.addItem(Long.valueOf(46), createImageJoiner());

        streamJoinersByFormat.addItem(Long.valueOf(47), createImageJoiner());
        streamJoinersByFormat.addItem(Long.valueOf(48), createImageJoiner());
        streamJoinersByFormat.addItem(Long.valueOf(51), createImageJoiner());
        streamJoinersByFormat.addItem(Long.valueOf(52), createImageJoiner());

        // Code 59 uses AudioJoiner.
        joinersByFormat.addItem(Long.valueOf(59), createAudioJoiner());
    }
}
