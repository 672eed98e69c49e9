/*
 * Declares the test-side operations on example documents for a numeric format code: create, open,
 * save, read whole text and count pages, with an optional password. ExampleProcessorsFactory
 * returns implementations, and the handler tests use them to build input streams and to read
 * handler output back.
 */
package com.belvovio.merger.tests.examples;

import com.belvovio.merger.utils.common.Public;

import java.io.InputStream;

public interface IExampleProcessor
{
	@Public
    InputStream createExampleDocument(long format, String password) throws Exception;

	@Public
	InputStream createExampleDocument(long format, String password, String title, int pageCount) throws Exception;

	@Public
	String getTextWhole(InputStream stream, long format) throws Exception;

	@Public
	int pagesCount(InputStream stream, long format) throws Exception;

	/**
	 * This overload takes a password so protected output can be counted. The tests pass either the
	 * password they applied or an empty string for unprotected results.
	 */
	@Public
	int pagesCount(InputStream stream, long format, String password) throws Exception;

	@Public
	InputStream openExampleDocument(String folderPath, String title, long format);

	@Public
	InputStream openExampleDocument(String folderPath, String title, long format, String password);

	@Public
	String saveExampleDocument(String folderPath, String title, long format) throws Exception;

	@Public
	String saveExampleDocument(String folderPath, String title, long format, String password) throws Exception;

	@Public
	String saveExampleDocument(String folderPath, String title, long format, String password, String extra, int pageCount) throws Exception;
}
