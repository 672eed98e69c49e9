/*
 * Checks DocumentHandler.isPasswordSet, in the overload that takes a type id and in the one that
 * takes only a stream, against example documents. For each type one processor builds two streams,
 * one with the given password and one with StringExtensions.Empty; the protected stream must
 * report true and the other false. A third test lists types for which the stream-only overload
 * must throw BelvoVioMergerException, even for an unprotected document. No license is set or
 * removed in this class.
 */
package com.belvovio.merger.tests.functionaltests.handler;

import com.belvovio.merger.legacy.exceptions.BelvoVioMergerException;
import com.belvovio.merger.legacy.handler.DocumentHandler;
import com.belvovio.merger.internal.c.a.ms.NUnit.Framework.TestDelegate;
import com.belvovio.merger.internal.c.a.ms.NUnit.Framework.msAssert;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.tests.examples.ExampleProcessorsFactory;
import com.belvovio.merger.tests.examples.IExampleProcessor;
import com.belvovio.merger.utils.common.Public;

import java.io.InputStream;

import org.testng.annotations.DataProvider;
import org.testng.annotations.Test;

@Test
public class DocumentHandlerIsPasswordSetTests {
    @Test(dataProvider = "shouldCheckIsPasswordSet")
    @Public
    public final void shouldCheckIsPasswordSet(Long documentType, String password) throws Exception {

            // Prepare
            IExampleProcessor processor = ExampleProcessorsFactory.getProcessor(documentType);

            InputStream streamWithPassword = processor.createExampleDocument(documentType, password);
            // The test expects a document built with the empty password to report no password.
            InputStream streamWithoutPassword = processor.createExampleDocument(documentType, StringExtensions.Empty);

            // Act
            boolean withPassword = true, withoutPassword = true;

            // A new handler is made for each call, and each stream is read by only its own call.
            withPassword = new DocumentHandler().isPasswordSet(streamWithPassword, documentType);
            withoutPassword = new DocumentHandler().isPasswordSet(streamWithoutPassword, documentType);


            // Verify
            msAssert.isTrue(withPassword, "Expected document with password but it is not");
            msAssert.isFalse(withoutPassword, "Expected document without password");

    }

    @DataProvider(name = "shouldCheckIsPasswordSet")
    @Public
    public Object[][] shouldCheckIsPasswordSet() {
        // Seventeen types are checked with the type id given; 6, 17 and 18 are absent here and
        // appear in the throw list below.
        return new Object[][]{

                {27L, "I_have_password"},
                {0L, "I_have_password"},
                {1L, "I_have_password"},
                {2L, "I_have_password"},
                {3L, "I_have_password"},
                {4L, "I_have_password"},
                {5L, "I_have_password"},
                {7L, "I_have_password"},
                {8L, "I_have_password"},
                {13L, "I_have_password"},
                {15L, "I_have_password"},
                {14L, "I_have_password"},
                {16L, "I_have_password"},
                {19L, "I_have_password"},
                {20L, "I_have_password"},
                {22L, "I_have_password"},
                {21L, "I_have_password"},

        };
    }

    @Test(dataProvider = "shouldCheckIsPasswordSetWithoutFormat")
    @Public
    public final void shouldCheckIsPasswordSetWithoutFormat(Long documentType, String password) throws Exception {
        // Prepare
        IExampleProcessor processor = ExampleProcessorsFactory.getProcessor(documentType);

        InputStream streamWithPassword = processor.createExampleDocument(documentType, password);
        InputStream streamWithoutPassword = processor.createExampleDocument(documentType, StringExtensions.Empty);

        // Act
        boolean withPassword = true, withoutPassword = true;

        // No type id is passed, so the answer depends on the stream alone.
        withPassword = new DocumentHandler().isPasswordSet(streamWithPassword);
        withoutPassword = new DocumentHandler().isPasswordSet(streamWithoutPassword);

        // Verify
        msAssert.isTrue(withPassword, "Expected document with password but it is not");
        msAssert.isFalse(withoutPassword, "Expected document without password");
    }

    @DataProvider(name = "shouldCheckIsPasswordSetWithoutFormat")
    @Public
    public Object[][] shouldCheckIsPasswordSetWithoutFormat() {
        // This list is narrower than the typed one and adds type 41, which the typed test does not
        // cover.
        return new Object[][]{

                {27L, "I_have_password"},
                {0L, "I_have_password"},
                {1L, "I_have_password"},
                {2L, "I_have_password"},
                {3L, "I_have_password"},
                {4L, "I_have_password"},
                {5L, "I_have_password"},
                {7L, "I_have_password"},
                {8L, "I_have_password"},
                {41L, "I_have_password"},
        };

    }

    @Test(dataProvider = "shouldNotCheckIsPasswordSet")
    @Public
    public final void shouldNotCheckIsPasswordSet(Long documentType, String password) throws Exception {
        // Only an unprotected document is built. For these types the typeless isPasswordSet must
        // throw BelvoVioMergerException even then.
        InputStream streamWithoutPassword = ExampleProcessorsFactory .getProcessor(documentType).createExampleDocument(documentType, StringExtensions.Empty);

        // Act
       msAssert.throws_(BelvoVioMergerException.class, new TestDelegate() {
            @Override
            public void invoke() throws Exception {
                DocumentHandler handler = new DocumentHandler();

                // The stream-only overload is the one expected to throw here.
                handler.isPasswordSet(streamWithoutPassword);
            }
        });
    }

    @DataProvider(name = "shouldNotCheckIsPasswordSet")
    @Public
    public Object[][] shouldNotCheckIsPasswordSet() {
        // Every type here is expected to throw from the stream-only call.
        return new Object[][]{

                {29L, "I_have_password"},
                {28L, "I_have_password"},
                {30L, "I_have_password"},
                {31L, "I_have_password"},
                {6L, "I_have_password"},
                {9L, "I_have_password"},
                {17L, "I_have_password"},
                {18L, "I_have_password"},
                {26L, "I_have_password"},
                {11L, "I_have_password"},
                {10L, "I_have_password"},
                {12L, "I_have_password"},
                {32L, "I_have_password"},
                {33L, "I_have_password"},
                {34L, "I_have_password"},
                {35L, "I_have_password"},
                {37L, "I_have_password"},
                {39L, "I_have_password"},
                {38L, "I_have_password"},
                {40L, "I_have_password"},
                {36L, "I_have_password"},
        };

    }
}
