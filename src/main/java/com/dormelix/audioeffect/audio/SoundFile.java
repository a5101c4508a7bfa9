/*
 * Turns an audio file into one loudness value per 1024-sample frame for drawing a waveform. create
 * checks that the path is a file, has FFmpegKit convert it to a temporary 16-bit mono PCM WAV in
 * the cache folder, reads that WAV through readWav and deletes it whatever the outcome. readWav
 * fills the sample rate, the frame count and the gains that the getters return. A progress
 * listener can cut the reading short; the frame count then shrinks.
 */
package com.dormelix.audioeffect.audio;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.ReturnCode;
import com.dormelix.audioeffect.AudioApplication;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * An audio file's loudness per frame of samples, which the waveform draws. The file is converted
 * with FFmpegKit to 16-bit mono PCM WAV in the cache folder (MediaCodec cannot decode on every
 * host), and that WAV is read.
 */
public class SoundFile {

    /** Told how far the reading has got (0..1); returning false stops it. */
    public static class SoundFileProgressListener {
        /**
         * The default reports nothing and never stops the reading.
         */
        public boolean reportProgress(double fractionComplete) {
            return true;
        }
    }

    private static final int SAMPLES_PER_FRAME = 1024;

    private int sampleRate;
    private int numFrames;
    private int[] frameGains;

    public static SoundFile create(String path, SoundFileProgressListener listener) throws Exception {
        if (!new File(path).isFile()) {
            throw new FileNotFoundException(path);
        }
        // The WAV is deleted in the finally block, so a decode failure or a read error leaves no
        // file behind.
        File wav = File.createTempFile("wave", ".wav", AudioApplication.context.getCacheDir());
        try {
            FFmpegSession session = FFmpegKit.executeWithArguments(new String[]{"-hide_banner", "-y", "-i", path,
                    "-vn", "-ac", "1", "-c:a", "pcm_s16le", "-f", "wav", wav.getAbsolutePath()});
            if (!ReturnCode.isSuccess(session.getReturnCode())) {
                throw new IOException("Cannot decode " + path);
            }
            SoundFile soundFile = new SoundFile();
            soundFile.readWav(wav, listener);
            return soundFile;
        } finally {
            wav.delete();
        }
    }

    /** Reads the fmt chunk's rate and the data chunk's samples, one gain (RMS) per frame. */
    private void readWav(File wav, SoundFileProgressListener listener) throws IOException {
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(wav)))) {
            // Skips the 12-byte RIFF header ("RIFF", its size and "WAVE") so that the loop starts
            // at the first chunk.
            in.skipBytes(12);
            long dataBytes;
            while (true) {
                byte[] id = new byte[4];
                in.readFully(id);
                // WAV fields are little-endian but DataInputStream reads big-endian, so the bytes
                // are reversed; the mask keeps a size above 2^31 positive.
                long size = Integer.reverseBytes(in.readInt()) & 0xffffffffL;
                String chunk = new String(id, "US-ASCII");
                if (chunk.equals("fmt ")) {
                    // Skips the audio format and channel count to reach the sample rate; after
                    // reading 8 bytes of the chunk, the rest is skipped.
                    in.skipBytes(4);
                    sampleRate = Integer.reverseBytes(in.readInt());
                    in.skipBytes((int) size - 8);
                } else if (chunk.equals("data")) {
                    dataBytes = size;
                    break;
                } else {
                    in.skipBytes((int) size);
                }
            }
            // The file's length caps the declared data size, and each 16-bit sample is 2 bytes.
            long samples = Math.min(dataBytes, wav.length()) / 2;
            // Rounds up so that a partial frame counts: 2500 samples give (2500 + 1023) / 1024 = 3
            // frames, the last holding 452 samples.
            numFrames = (int) ((samples + SAMPLES_PER_FRAME - 1) / SAMPLES_PER_FRAME);
            frameGains = new int[numFrames];
            for (int frame = 0; frame < numFrames; frame++) {
                double sum = 0;
                int count = 0;
                try {
                    for (; count < SAMPLES_PER_FRAME; count++) {
                        short sample = Short.reverseBytes(in.readShort());
                        sum += (double) sample * sample;
                    }
                } catch (EOFException e) {
                    // the last frame is short
                }
                // The gain is the frame's RMS: samples of 3 and 4 give sqrt((9 + 16) / 2) ≈ 3.5,
                // cast to 3; an empty frame gives 0.
                frameGains[frame] = count == 0 ? 0 : (int) Math.sqrt(sum / count);
                // Asks the listener every 100 frames; on false, numFrames drops to the current
                // frame, while frameGains keeps its full length.
                if (listener != null && frame % 100 == 0
                        && !listener.reportProgress((double) frame / numFrames)) {
                    numFrames = frame;
                    break;
                }
            }
        }
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getSamplesPerFrame() {
        return SAMPLES_PER_FRAME;
    }

    public int getNumFrames() {
        return numFrames;
    }

    public int[] getFrameGains() {
        return frameGains;
    }
}
