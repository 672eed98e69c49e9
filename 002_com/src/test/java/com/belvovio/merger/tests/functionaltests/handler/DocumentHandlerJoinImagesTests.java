/*
 * Joins several example images into one through DocumentHandler, once from ImageJoinItem objects
 * that carry a grid position and once from bare input streams. Each test sets the license, builds
 * one stream per type with ExampleProcessorsFactory, hands them with
 * ImageJoinOptions(resultFormatId, format) to the handler, checks that a result and its stream
 * exist, and then unsets the license. The item-based test also compares the width and height of
 * the result with TestHelper.joinedImageSize computed from the same items and options.
 */
package com.belvovio.merger.tests.functionaltests.handler;

import com.belvovio.merger.legacy.domain.ImageJoinItem;
import com.belvovio.merger.legacy.domain.format.FileFormat;
import com.belvovio.merger.legacy.domain.options.ImageJoinOptions;
import com.belvovio.merger.legacy.handler.DocumentHandler;
import com.belvovio.merger.internal.c.a.ms.NUnit.Framework.msAssert;
import com.belvovio.merger.tests.common.ImageSize;
import com.belvovio.merger.tests.common.TestHelper;
import com.belvovio.merger.tests.examples.ExampleProcessorsFactory;
import com.belvovio.merger.tests.examples.IExampleProcessor;
import com.belvovio.merger.tests.helper.LicenseHelper;
import com.belvovio.merger.utils.common.Public;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.testng.annotations.DataProvider;
import org.testng.annotations.Test;

@Test
public class DocumentHandlerJoinImagesTests {
    @Test(dataProvider = "shouldJoinImageJoinItems")
    @Public
    public final void shouldJoinImageJoinItems(Long[] docTypesArray, Long resultFormatId, int[] rowNumbers, int[] columnNumbers, int format) throws Exception {
        // Prepare
        LicenseHelper.setLicense();

        // counter indexes rowNumbers and columnNumbers in step with the loop, so both arrays need
        // at least as many entries as docTypesArray.
        List<ImageJoinItem> items = new ArrayList<ImageJoinItem>();
        int counter = 0;
        for (Long docType : docTypesArray) {
            IExampleProcessor processor = ExampleProcessorsFactory.getProcessor(docType);

            // Worked value: format 0, row 1 and column 22 give "0:<extension>:1-22||", and the
            // same text is written into the document and set on the item.
            String identifyRow = String.format("%s:%s:%s-%s||", format, FileFormat.fileExtension(docType), rowNumbers[counter], columnNumbers[counter]);
            InputStream stream = processor.createExampleDocument(docType, null, identifyRow, 3);

            // The item takes its grid position from the same row and column entries used in
            // identifyRow.
            ImageJoinItem item = new ImageJoinItem(stream, docType, rowNumbers[counter], columnNumbers[counter],2);
            item.setIdentifyRow(identifyRow);

            items.add(item);
            counter++;
        }

        ImageJoinOptions joinOptions = new ImageJoinOptions(resultFormatId, format);

        DocumentHandler handler = new DocumentHandler();
        ImageJoinItem document = handler.joinImage(items, joinOptions);

        // Verify result
        msAssert.notNull(document, "Unexpected result.");
        msAssert.notNull(document.getImageStream(), "Unexpected DocumentStream.");

        // Verify properties of received document
        List<ImageJoinItem> validateList = TestHelper.toJavaList( com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List.fromJava(items));
        // Although named expected, this holds the size read from the joined result, while
        // validation holds the size TestHelper computes.
        ImageSize expected = new ImageSize(document);
        ImageSize validation = TestHelper.joinedImageSize(com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List.fromJava(validateList), joinOptions);

        msAssert.areEqual(validation.Width, expected.Width, "Unexpected Width in stream.");
        msAssert.areEqual(validation.Height, expected.Height, "Unexpected Width in stream.");

        LicenseHelper.unsetLicenseWithLock();
    }

    @DataProvider(name = "shouldJoinImageJoinItems")
    @Public
    public Object[][] shouldJoinImageJoinItems()
    {
        // The second and third cases use the same type order and differ only in result format, 43
        // against 44.
        Long[] first = new Long[]{ 42L, 43L, 44L };
        Long[] second = new Long[]{ 44L, 42L, 43L };
        Long[] third = new Long[]{ 44L, 42L, 43L };

        // All three cases share the same row and column arrays.
        int[] rowNumbers = new int[] { 1, 2, 2 };
        int[] columnNumbers = new int[] { 22, 23, 23 };

        return new Object[][]
                {
                {first, 42L, rowNumbers, columnNumbers, 0},
                {second, 43L, rowNumbers, columnNumbers, 1},
                {third, 44L, rowNumbers, columnNumbers, 1},
        };
    }
    @Test(dataProvider = "shouldJoinImageStreams")
    @Public
    public final void shouldJoinImageStreams(Long[] docTypesArray, long resultFormatId, int[] rowNumbers, int[] columnNumbers, int format) throws Exception {
        // Prepare
        LicenseHelper.setLicense();

        List<InputStream> items = new ArrayList<InputStream>();
        int counter = 0;
        for (Long docType : docTypesArray) {

            // The template text is passed as written, so every stream carries the same identify
            // text with its braces unfilled.
            InputStream stream = ExampleProcessorsFactory.getProcessor(docType).createExampleDocument(docType, null, "{(int)order}:{sourceFileFormat}:{rowNumberForElement[i]}-{columnNumberForElement[i]}||", 3);

            items.add(stream);
            counter++;
        }

        ImageJoinOptions joinOptions = new ImageJoinOptions(resultFormatId, format);

        DocumentHandler handler = new DocumentHandler();
        // Only streams are passed here, with no per-item row or column.
        ImageJoinItem document = handler.joinImageStream(items, joinOptions);

        // Verify result
        msAssert.notNull(document, "Unexpected result.");
        msAssert.notNull(document.getImageStream(), "Unexpected DocumentStream.");

        LicenseHelper.unsetLicenseWithLock();
    }

    @DataProvider(name = "shouldJoinImageStreams")
    @Public
    public Object[][] shouldJoinImageStreams(){
        // Same type lists, rows, columns and formats as the item-based provider.
        Long[] first = new Long[]{ 42L, 43L, 44L };
        Long[] second = new Long[]{ 44L, 42L, 43L };
        Long[] third = new Long[]{ 44L, 42L, 43L };

        int[] rowNumbers = new int[] { 1, 2, 2 };
        int[] columnNumbers = new int[] { 22, 23, 23 };

        return new Object[][]
                {
                        {first, 42L, rowNumbers, columnNumbers, 0},
                        {second, 43L, rowNumbers, columnNumbers, 1},
                        {third, 44L, rowNumbers, columnNumbers, 1},
                };
    }
}
