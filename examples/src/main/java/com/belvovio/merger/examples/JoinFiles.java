/*
 * Joins several files with Merger: the first argument is opened, the middle ones are joined in
 * order and the last one names the output.
 */
package com.belvovio.merger.examples;

import com.belvovio.merger.Merger;

/**
 * Opens the first file named on the command line with {@link Merger}, joins the others to it
 * and saves the result to the last name given.
 */
public class JoinFiles {
    public static void main(String[] args) throws Exception {
        // At least three names are needed: a first file, one file to join and the output;
        // otherwise the program exits with status 2.
        if (args.length < 3) {
            System.err.println("usage: JoinFiles first-file other-file... output-file");
            System.exit(2);
        }
        Merger merger = new Merger(args[0]);
        try {
            for (int i = 1; i < args.length - 1; i++) {
                merger.join(args[i]);
            }
            // The output name is made absolute against the working directory before saving.
            merger.save(new java.io.File(args[args.length - 1]).getAbsolutePath());
        } finally {
            // The merger is disposed even when a join or the save throws.
            merger.dispose();
        }
        System.out.println("Saved " + args[args.length - 1]);
    }
}
