/*
 * Concatenates the audio of several readers into one WAVE stream held in memory. join creates a
 * WavDocumentLoader for the result format, sends every format code to joinAudioStreams, and
 * disposes the loader afterwards even on failure. joinAudioStreams chains each stream onto the
 * accumulated one and writes the whole chain out once.
 */
package com.belvovio.merger.core.joiners;

import com.belvovio.merger.core.internaldomain.DocumentReader;
import com.belvovio.merger.core.loaders.WavDocumentLoader;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.SequenceInputStream;
import java.util.List;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

/**
 * Audio files joiner class.
 * Implements Joiner interface.
 */
public final class AudioJoiner implements Joiner {

    /**
     * Join list of audio files into one.
     * @param documents List of documents to join
     * @param resultFileFormat Result document format
     * @return Result joined document.
     * @throws Exception
     */
    @Override
    public final OutputStream join(List<DocumentReader> documents, long resultFileFormat) throws Exception {
        WavDocumentLoader instance = new WavDocumentLoader(resultFileFormat, true);
        OutputStream result;
        try {
            // The switch has only a default branch, so every result format takes the same path.
            switch ((int) resultFileFormat) {
                default: {
                    result = joinAudioStreams(documents);
                    break;
                }
            }
        } finally {
            if (instance != null) {
                instance.dispose();
            }
        }
        return result;
    }

    public static OutputStream joinAudioStreams(List<DocumentReader> streamsToJoin)
            throws Exception
    {
        AudioInputStream appendedFiles = null;
        // Runs size - 1 times: the first pass opens items 0 and 1, and each later pass appends
        // item i + 1 to the chain built so far. Frame lengths add up, so clips of 100, 200 and 50
        // frames give 300 after the first pass and 350 after the second.
        for (int i = 0; i < streamsToJoin.size() - 1; i++) {
            AudioInputStream clip2 = AudioSystem.getAudioInputStream(streamsToJoin.get(i + 1).getStream());
            if (i == 0) {
                AudioInputStream clip1 = AudioSystem.getAudioInputStream(streamsToJoin.get(i).getStream());
                // The first clip's format describes the whole chain and bytes are concatenated
                // without conversion, so every clip must share that format for the result to be
                // read correctly.
                appendedFiles = new AudioInputStream(
                        new SequenceInputStream(clip1, clip2),
                        clip1.getFormat(),
                        clip1.getFrameLength() + clip2.getFrameLength());
            } else {
                appendedFiles = new AudioInputStream(
                        new SequenceInputStream(appendedFiles, clip2),
                        appendedFiles.getFormat(),
                        appendedFiles.getFrameLength() + clip2.getFrameLength());
            }
        }
        try {
            ByteArrayOutputStream currentOutputStream = new ByteArrayOutputStream();
            // Nothing is read from the sources until here; writing pulls the chained streams
            // through in order.
            AudioSystem.write(appendedFiles, AudioFileFormat.Type.WAVE, currentOutputStream);
            return currentOutputStream;
        } catch (Exception ex) {
            throw new RuntimeException(ex.getMessage());
        }
    }

}
