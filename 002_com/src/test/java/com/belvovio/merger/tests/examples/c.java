package com.belvovio.merger.tests.examples;

/**
 * Example processor of one family (first-commit name); ExampleProcessor does the work.
 */
public class c extends ExampleProcessor {
}
