package com.belvovio.merger.core.joiners;

import com.belvovio.merger.core.internaldomain.DocumentReader;
import com.belvovio.merger.core.internaldomain.formats.FormatMapper;
import com.belvovio.merger.core.internaldomain.results.OperationResult;
import com.belvovio.merger.internal.c.a.ms.System.ArgumentException;
import com.belvovio.merger.internal.c.a.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.c.a.ms.System.ComponentModel.InvalidEnumArgumentException;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;

import java.util.List;

/**
 * Joining service class.
 */
public final class JoinService
{
    /**
     * Join an array of document streams into one stream with the format of the first document
     * @param documents List of documents to join
     * @return A stream containing result joined document
     * @throws Exception
     */
    public final OperationResult joinWithFirstFormat(List<DocumentReader> documents)
            throws Exception
    {
        // An empty list throws here before validation runs.
        return join(documents, documents.get(0).getFileFormat());
    }

    /**
     * Join an array of document streams with resultFileFormat
     * @param documents List of documents to join
     * @param resultFileFormat File format to join documents in
     * @return A stream containing result joined document
     * @throws Exception
     */
    public final OperationResult join(List<DocumentReader> documents, long resultFileFormat)
            throws Exception
    {
        // Validation runs before the registry is built, so bad input fails before any document is
        // loaded.
        validate(documents, resultFileFormat);
        // A new registry, and so new joiner instances, is built for every call.
        JoinerRegistry joinerRegistry = new JoinerRegistry();
        Joiner joinerInstance = joinerRegistry.getJoiner(resultFileFormat);
        return new OperationResult(joinerInstance.join(documents, resultFileFormat), resultFileFormat);
    }

    /**
     * Validates all incoming join operation parameters
     * @param documents List of documents to join
     * @param resultFileFormat Result file format to join files in
     */
    private void validate(List<DocumentReader> documents, long resultFileFormat)
    {
        // A format of -1 is rejected before the list is checked.
        if (resultFileFormat == -1)
        {
            throw new InvalidEnumArgumentException(StringExtensions.format("Output file format not correct: {0}", resultFileFormat));
        }
        if (documents == null)
        {
            throw new ArgumentNullException("documentStreams");
        }
        // A single document is rejected; at least two are required.
        if (documents.size() < 2)
        {
            throw new ArgumentException("documentStreams collection should contain at least 2 items");
        }

        for (int i = 0; i < documents.size(); i++)
        {
            // A document may differ from the result format only if FormatMapper reports its format
            // as compatible.
            if (documents.get(i).getFileFormat() != resultFileFormat && !FormatMapper.isCompatible(documents.get(i).getFileFormat()))
            {
                throw new ArgumentException(StringExtensions.format("Format {0} of document at index {1} not equal to output format {2}",
                        documents.get(i).getFileFormat(), i, resultFileFormat));
            }
            // Documents of format 11 or 13 are joined whole; any page selection is rejected.
            if ((documents.get(i).getFileFormat() == 11L || documents.get(i).getFileFormat() == 13L)
                    && documents.get(i).getPages().size() > 0)
            {
                throw new ArgumentException(StringExtensions.format("For format '{0}' of document at index {1} not admitted to specify page numbers",
                        documents.get(i).getFileFormat(), i));


            }
        }
    }
}
