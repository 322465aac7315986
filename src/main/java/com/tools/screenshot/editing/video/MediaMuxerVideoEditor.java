/*
 * Trims an MP4 by copying compressed samples from every track of the input into a new MPEG-4 file.
 * The copy starts at the sync sample at or before the start time and stops before the stop time.
 * Setup, the copy loop and release all run in one method, and any IOException or runtime failure
 * is logged and returned as false.
 */
package com.tools.screenshot.editing.video;

import ab.mp4.parser.video.editor.TrimOperationInput;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Build;

import java.io.IOException;
import java.nio.ByteBuffer;

import timber.log.Timber;

/**
 * Trims with the platform's MediaExtractor and MediaMuxer (API 18 and up); appending and
 * replacing audio stay with isoparser.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
class MediaMuxerVideoEditor extends Mp4ParserVideoEditor {

    /**
     * Sets a one-mebibyte floor for the sample buffer; a track that declares a larger maximum
     * input size raises it.
     */
    private static final int DEFAULT_BUFFER_SIZE = 1024 * 1024;

    @Override
    public boolean trim(TrimOperationInput input) {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(input.getInputVideoPath());
            int trackCount = extractor.getTrackCount();
            if (trackCount == 0) {
                Timber.e("no tracks for input=%s", input);
                return false;
            }
            muxer = new MediaMuxer(input.getOutputVideoPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // extractor track index -> muxer track index
            int[] muxerTracks = new int[trackCount];
            int bufferSize = DEFAULT_BUFFER_SIZE;
            // Every track is selected and added in index order, so muxerTracks maps each extractor
            // track index to its muxer index for the copy loop.
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                extractor.selectTrack(i);
                muxerTracks[i] = muxer.addTrack(format);
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                }
            }
            // Multiplying by a long literal keeps the microsecond values in long arithmetic, so a
            // start of 3 becomes 3000000. The seek then lands on the previous sync sample, so the
            // first copied frame can be decoded.
            long startUs = input.getStartSecs() * 1000000L;
            long stopUs = input.getStopSecs() * 1000000L;
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);

            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean written = false;
            muxer.start();
            while (true) {
                info.size = extractor.readSampleData(buffer, 0);
                long timeUs = extractor.getSampleTime();
                // A negative size marks the end of the stream. A sample at or past stopUs ends the
                // copy, so a stop of 8 keeps only samples below 8000000 µs.
                if (info.size < 0 || timeUs >= stopUs) {
                    break;
                }
                info.offset = 0;
                info.presentationTimeUs = timeUs;
                // the extractor's sync flag has the same value as the codec's key frame flag
                info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                        ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                muxer.writeSampleData(muxerTracks[extractor.getSampleTrackIndex()], buffer, info);
                written = true;
                extractor.advance();
            }
            muxer.stop();
            // Returns false when no sample fell before the stop time.
            return written;
        } catch (IOException | RuntimeException e) {
            Timber.e(e, "trim failed for input=%s", input);
            return false;
        } finally {
            // Release always runs. A failure releasing the muxer is logged rather than thrown, so
            // it cannot replace the value already being returned.
            extractor.release();
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (RuntimeException e) {
                    Timber.e(e, "releasing the muxer failed");
                }
            }
        }
    }
}
