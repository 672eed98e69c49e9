package com.belvovio.merger.legacy.processing.join;

import com.belvovio.merger.core.internaldomain.DocumentReader;
import com.belvovio.merger.core.internaldomain.ProcessedStream;
import com.belvovio.merger.core.internaldomain.options.JoinGroupOptions;
import com.belvovio.merger.core.joiners.ImageJoiner;
import com.belvovio.merger.core.joiners.JoinService;
import com.belvovio.merger.legacy.domain.ImageJoinItem;
import com.belvovio.merger.legacy.domain.JoinItem;
import com.belvovio.merger.legacy.domain.Order;
import com.belvovio.merger.legacy.domain.options.ImageJoinOptions;
import com.belvovio.merger.legacy.domain.result.DocumentResult;
import com.belvovio.merger.legacy.exceptions.BelvoVioMergerException;
import com.belvovio.merger.legacy.processing.CoreOptionsMapper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Joins documents through core's JoinService (the result takes the format of the first document)
 * and images through core's ImageJoiner.
 */
public class JoinProcessor {

    /**
     * Each stream's format is detected from its content; all pages are joined.
     */
    public final DocumentResult joinStream(List<InputStream> documents) throws Exception {
        List<JoinItem> items = new ArrayList<JoinItem>();
        for (InputStream document : documents) {
            items.add(new JoinItem(document));
        }
        return join(items);
    }

    /**
     * Each item with its own format, password and selected pages.
     */
    public final DocumentResult join(List<JoinItem> documents) throws Exception {
        List<DocumentReader> readers = new ArrayList<DocumentReader>();
        for (JoinItem item : documents) {
            readers.add(CoreOptionsMapper.toReader(item));
        }
        return CoreOptionsMapper.toResult(new JoinService().joinWithFirstFormat(readers), documents.get(0).getFileFormat());
    }

    /**
     * Joining by rows first puts the images of each row side by side (in column order) and then
     * stacks the rows (in row order); joining by columns first stacks the images of each column and
     * then puts the columns side by side. Empty space takes the colour of the options, and the
     * result has the output format of the options.
     */
    public final ImageJoinItem joinImage(List<ImageJoinItem> images, ImageJoinOptions imageJoinOptions) throws Exception {
        boolean columnsFirst = imageJoinOptions.getOrder() == Order.JoinByColumnFirst;
        long fileFormat = CoreOptionsMapper.toCoreFormat(imageJoinOptions.getOutputFileFormat());
        Map<Integer, List<ImageJoinItem>> groups = new TreeMap<Integer, List<ImageJoinItem>>();
        for (ImageJoinItem image : images) {
            int group = columnsFirst ? image.getColumnNumber() : image.getRowNumber();
            if (!groups.containsKey(group)) {
                groups.put(group, new ArrayList<ImageJoinItem>());
            }
            groups.get(group).add(image);
        }
        List<ProcessedStream> joinedGroups = new ArrayList<ProcessedStream>();
        for (List<ImageJoinItem> group : groups.values()) {
            group.sort(new Comparator<ImageJoinItem>() {
                @Override
                public int compare(ImageJoinItem a, ImageJoinItem b) {
                    return columnsFirst
                            ? Integer.compare(a.getRowNumber(), b.getRowNumber())
                            : Integer.compare(a.getColumnNumber(), b.getColumnNumber());
                }
            });
            List<ProcessedStream> streams = new ArrayList<ProcessedStream>();
            for (ImageJoinItem image : group) {
                streams.add(CoreOptionsMapper.toProcessedStream(image));
            }
            joinedGroups.add(joinImages(streams, fileFormat, columnsFirst ? 1 : 0, imageJoinOptions));
        }
        ProcessedStream result = joinImages(joinedGroups, fileFormat, columnsFirst ? 0 : 1, imageJoinOptions);
        return new ImageJoinItem(new ByteArrayInputStream(((ByteArrayOutputStream) result.getOutput()).toByteArray()),
                imageJoinOptions.getOutputFileFormat(), 0, 0);
    }

    /**
     * Each stream's format is detected from its content; all images are in one row (or column).
     */
    public final ImageJoinItem joinImageStream(List<InputStream> images, ImageJoinOptions imageJoinOptions) {
        List<ImageJoinItem> items = new ArrayList<ImageJoinItem>();
        for (InputStream image : images) {
            items.add(new ImageJoinItem(image));
        }
        try {
            return joinImage(items, imageJoinOptions);
        } catch (RuntimeException runtimeException) {
            throw runtimeException;
        } catch (Exception exception) {
            throw new BelvoVioMergerException(exception.getMessage());
        }
    }

    /**
     * Order 0 puts the images side by side, 1 stacks them.
     */
    private static ProcessedStream joinImages(List<ProcessedStream> streams, long fileFormat, int order,
                                              ImageJoinOptions imageJoinOptions) throws Exception {
        JoinGroupOptions options = new JoinGroupOptions(fileFormat, order);
        options.setBackgroundColor(imageJoinOptions.getColorForEmptySpace());
        return new ImageJoiner().join(streams, options);
    }
}
