package com.tools.screenshot.editing.video;

import ab.mp4.parser.video.editor.AppendOperationInput;
import ab.mp4.parser.video.editor.ReplaceAudioOperationInput;
import ab.mp4.parser.video.editor.TrimOperationInput;

import com.coremedia.iso.boxes.Container;
import com.coremedia.iso.boxes.EditListBox;
import com.coremedia.iso.boxes.MovieBox;
import com.coremedia.iso.boxes.TrackBox;
import com.googlecode.mp4parser.DataSource;
import com.googlecode.mp4parser.FileDataSourceImpl;
import com.googlecode.mp4parser.authoring.Edit;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultFragmenterImpl;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AACTrackImpl;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack;
import com.googlecode.mp4parser.util.Path;

import java.io.Closeable;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import timber.log.Timber;

/**
 * Edits MP4 files with isoparser: samples are copied, never re-encoded, so a trim starts at the
 * key frame at or before the start time.
 */
class Mp4ParserVideoEditor implements VideoEditor {

    /**
     * Files opened by the running operation, closed once its output is written.
     */
    private static final class Sources implements Closeable {
        final List<DataSource> opened = new ArrayList<>();

        Movie movie(String path) throws IOException {
            return MovieCreator.build(open(path));
        }

        DataSource open(String path) throws IOException {
            DataSource source = new FileDataSourceImpl(path);
            opened.add(source);
            return source;
        }

        @Override
        public void close() throws IOException {
            for (DataSource source : opened) {
                source.close();
            }
        }
    }

    private static boolean isAudio(Track track) {
        return "soun".equals(track.getHandler());
    }

    private static double seconds(Track track, long[] durations, int sampleCount) {
        long units = 0;
        for (int i = 0; i < sampleCount; i++) {
            units += durations[i];
        }
        return (double) units / track.getTrackMetaData().getTimescale();
    }

    /**
     * The time of the last sync sample at or before the given time, so the cut decodes.
     */
    private static double syncTimeBefore(Track track, double time) {
        long[] durations = track.getSampleDurations();
        double result = 0;
        for (long sync : track.getSyncSamples()) {
            // sync sample numbers start at 1
            double syncTime = seconds(track, durations, (int) sync - 1);
            if (syncTime > time) {
                break;
            }
            result = syncTime;
        }
        return result;
    }

    /**
     * The track's samples whose start lies in [start, stop); null when there are none.
     */
    private static Track crop(Track track, double start, double stop) {
        long[] durations = track.getSampleDurations();
        long timescale = track.getTrackMetaData().getTimescale();
        long from = -1;
        long to = durations.length;
        long units = 0;
        for (int i = 0; i < durations.length; i++) {
            double time = (double) units / timescale;
            if (from == -1 && time >= start) {
                from = i;
            }
            if (time >= stop) {
                to = i;
                break;
            }
            units += durations[i];
        }
        return from == -1 || to <= from ? null : new CroppedTrack(track, from, to);
    }

    private static double duration(Track track) {
        return (double) track.getDuration() / track.getTrackMetaData().getTimescale();
    }

    /**
     * The length of the movie's picture: the longest of its tracks that are not sound.
     */
    private static double pictureDuration(Movie movie) {
        double result = 0;
        for (Track track : movie.getTracks()) {
            if (!isAudio(track)) {
                result = Math.max(result, duration(track));
            }
        }
        return result;
    }

    /**
     * An empty movie with the source's matrix. The builder writes the movie header in the tracks'
     * common timescale but scales edit lists by getTimescale(), so both use the builder's.
     */
    private static Movie output(Movie source) {
        final DefaultMp4Builder builder = new DefaultMp4Builder();
        Movie movie = new Movie() {
            @Override
            public long getTimescale() {
                return builder.getTimescale(this);
            }
        };
        movie.setMatrix(source.getMatrix());
        return movie;
    }

    private static void write(Movie movie, String outputPath) throws IOException {
        for (Track track : movie.getTracks()) {
            // every track shows its first sample at the start, past a composition offset, and runs
            // its whole length: the source's edits no longer fit the copied samples
            long offset = track.getCompositionTimeEntries() == null || track.getCompositionTimeEntries().isEmpty()
                    ? 0 : track.getCompositionTimeEntries().get(0).getOffset();
            track.getEdits().clear();
            track.getEdits().add(new Edit(offset, track.getTrackMetaData().getTimescale(), 1, duration(track)));
        }
        DefaultMp4Builder builder = new DefaultMp4Builder() {
            @Override
            protected MovieBox createMovieBox(Movie movie, Map<Track, int[]> chunks) {
                // the builder takes each edit's whole seconds for the headers' lengths: a track's
                // length is its edit list's, the movie's the longest track's
                MovieBox box = super.createMovieBox(movie, chunks);
                long longest = 0;
                for (TrackBox track : box.getBoxes(TrackBox.class)) {
                    long length = 0;
                    for (EditListBox.Entry entry : Path.<EditListBox>getPath(track, "edts/elst").getEntries()) {
                        length += entry.getSegmentDuration();
                    }
                    track.getTrackHeaderBox().setDuration(length);
                    longest = Math.max(longest, length);
                }
                box.getMovieHeaderBox().setDuration(longest);
                return box;
            }
        };
        // the builder's default chunking gives a track with one key frame in up to two seconds (a
        // short trim) no chunk at all, so its samples are lost: plain two-second chunks instead
        builder.setFragmenter(new DefaultFragmenterImpl(2));
        Container container = builder.build(movie);
        try (FileOutputStream out = new FileOutputStream(outputPath)) {
            container.writeContainer(out.getChannel());
        }
    }

    @Override
    public boolean trim(TrimOperationInput input) {
        try (Sources sources = new Sources()) {
            Movie movie = sources.movie(input.getInputVideoPath());
            double start = input.getStartSecs();
            double stop = input.getStopSecs();
            for (Track track : movie.getTracks()) {
                long[] syncSamples = track.getSyncSamples();
                if (syncSamples != null && syncSamples.length > 0) {
                    start = syncTimeBefore(track, start);
                    break;
                }
            }
            Movie result = output(movie);
            for (Track track : movie.getTracks()) {
                Track cropped = crop(track, start, stop);
                if (cropped != null) {
                    result.addTrack(cropped);
                }
            }
            if (result.getTracks().isEmpty()) {
                Timber.e("nothing between %.2fs and %.2fs in input=%s", start, stop, input);
                return false;
            }
            write(result, input.getOutputVideoPath());
            return true;
        } catch (IOException | RuntimeException e) {
            Timber.e(e, "trim failed for input=%s", input);
            return false;
        }
    }

    @Override
    public boolean append(AppendOperationInput input) {
        try (Sources sources = new Sources()) {
            // tracks of one kind (handler) from every input, in input order
            Map<String, List<Track>> tracksByHandler = new LinkedHashMap<>();
            Movie first = null;
            int count = 0;
            double drift = 0;
            for (String path : input.getInputVideoPaths()) {
                Movie movie = sources.movie(path);
                first = first == null ? movie : first;
                count++;
                double picture = pictureDuration(movie);
                for (Track track : movie.getTracks()) {
                    // each clip's sound ends at the frame nearest its picture's end, less what the
                    // sound so far runs past the picture so far, so the next clip's starts with it
                    if (isAudio(track)) {
                        double frame = (double) track.getSampleDurations()[0] / track.getTrackMetaData().getTimescale();
                        track = crop(track, 0, picture - drift - frame / 2);
                        if (track == null) {
                            continue;
                        }
                        drift += duration(track) - picture;
                    }
                    List<Track> tracks = tracksByHandler.get(track.getHandler());
                    if (tracks == null) {
                        tracks = new ArrayList<>();
                        tracksByHandler.put(track.getHandler(), tracks);
                    }
                    tracks.add(track);
                }
            }
            if (first == null) {
                Timber.e("no videos to append for input=%s", input);
                return false;
            }
            Movie result = output(first);
            for (List<Track> tracks : tracksByHandler.values()) {
                // a kind that some clip lacks (a silent recording) is left out, else the sound of one
                // clip would play under another's picture
                if (tracks.size() == count) {
                    result.addTrack(new AppendTrack(tracks.toArray(new Track[tracks.size()])));
                }
            }
            write(result, input.getOutputVideoPath());
            return true;
        } catch (IOException | RuntimeException e) {
            Timber.e(e, "append failed for input=%s", input);
            return false;
        }
    }

    @Override
    public boolean replaceAudio(ReplaceAudioOperationInput input) {
        try (Sources sources = new Sources()) {
            Movie video = sources.movie(input.getInputVideoPath());
            String audioPath = input.getInputAudioPath();
            Track audio = null;
            // a raw ADTS .aac file has no container; anything else is read as an MP4/M4A
            if (audioPath.toLowerCase(Locale.ENGLISH).endsWith(".aac")) {
                audio = new AACTrackImpl(sources.open(audioPath));
            } else {
                for (Track track : sources.movie(audioPath).getTracks()) {
                    if (isAudio(track)) {
                        audio = track;
                        break;
                    }
                }
            }
            if (audio == null) {
                Timber.e("no audio track for input=%s", input);
                return false;
            }
            Movie result = output(video);
            double videoDuration = pictureDuration(video);
            for (Track track : video.getTracks()) {
                if (!isAudio(track)) {
                    result.addTrack(track);
                }
            }
            // audio longer than the video is cut to the video's length
            if (duration(audio) > videoDuration) {
                audio = crop(audio, 0, videoDuration);
            }
            result.addTrack(audio);
            write(result, input.getOutputVideoPath());
            return true;
        } catch (IOException | RuntimeException e) {
            Timber.e(e, "replacing audio failed for input=%s", input);
            return false;
        }
    }
}
