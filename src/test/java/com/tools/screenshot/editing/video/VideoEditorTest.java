package com.tools.screenshot.editing.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ab.mp4.parser.video.editor.AppendOperationInput;
import ab.mp4.parser.video.editor.ReplaceAudioOperationInput;
import ab.mp4.parser.video.editor.TrimOperationInput;

import com.coremedia.iso.IsoFile;
import com.coremedia.iso.boxes.EditListBox;
import com.coremedia.iso.boxes.MovieHeaderBox;
import com.coremedia.iso.boxes.TrackBox;
import com.googlecode.mp4parser.FileDataSourceImpl;
import com.googlecode.mp4parser.authoring.Edit;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.util.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Test data, made once with ffmpeg: video/clip.mp4 is 3 s of 32x24 H.264 at 5 fps with a key frame
 * every second and 8 kHz mono AAC sound; video/sound.aac is 2 s of raw (ADTS) AAC.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoEditorTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String copy(String name) throws Exception {
        File file = new File(folder.getRoot(), name);
        try (InputStream in = getClass().getResourceAsStream("/video/" + name)) {
            Files.copy(in, file.toPath());
        }
        return file.getAbsolutePath();
    }

    private String out(String name) {
        return new File(folder.getRoot(), name).getAbsolutePath();
    }

    /** Seconds of each track by handler ("vide", "soun"), read back with isoparser; the AAC
     * sample sums run up to 0.15 s past the clip lengths. Each track's edit list, if any, runs from its
     * first sample shown to its end, and the tracks show their first samples together (within the source's AAC priming). */
    private static Map<String, Double> tracks(String path) throws Exception {
        Map<String, Double> result = new TreeMap<>();
        Map<String, Double> starts = new TreeMap<>();
        try (FileDataSourceImpl source = new FileDataSourceImpl(path)) {
            Movie movie = MovieCreator.build(source);
            for (Track track : movie.getTracks()) {
                long timescale = track.getTrackMetaData().getTimescale();
                double duration = (double) track.getDuration() / timescale;
                result.put(track.getHandler(), duration);
                long shown = track.getCompositionTimeEntries().isEmpty() ? 0 : track.getCompositionTimeEntries().get(0).getOffset();
                for (Edit edit : track.getEdits()) {
                    shown -= edit.getMediaTime();
                    assertEquals(path, duration + (double) shown / timescale, edit.getSegmentDuration(), 0.01);
                }
                starts.put(track.getHandler(), (double) shown / timescale);
            }
        }
        // the headers' lengths, which players show, are the edit lists' (the longest for the movie)
        try (IsoFile file = new IsoFile(path)) {
            MovieHeaderBox header = file.getMovieBox().getMovieHeaderBox();
            long longest = 0;
            for (TrackBox track : file.getMovieBox().getBoxes(TrackBox.class)) {
                long length = 0;
                for (EditListBox.Entry entry : Path.<EditListBox>getPath(track, "edts/elst").getEntries()) {
                    length += entry.getSegmentDuration();
                }
                assertEquals(path, length, track.getTrackHeaderBox().getDuration(), header.getTimescale() / 100);
                longest = Math.max(longest, length);
            }
            assertEquals(path, longest, header.getDuration(), header.getTimescale() / 100);
        }
        if (starts.size() == 2) {
            assertEquals(path + starts, starts.get("vide"), starts.get("soun"), 0.13);
        }
        return result;
    }

    private static void assertTracks(String path, double video, double audio) throws Exception {
        Map<String, Double> tracks = tracks(path);
        assertEquals(tracks.toString(), 2, tracks.size());
        assertEquals(video, tracks.get("vide"), 0.2);
        assertEquals(audio, tracks.get("soun"), 0.2);
    }

    @Test
    public void mp4ParserTrimsAppendsAndReplacesAudio() throws Exception {
        VideoEditor editor = VideoEditingModule_VideoEditorMp4ParserFactory.create(new VideoEditingModule()).get();
        String clip = copy("clip.mp4");
        String sound = copy("sound.aac");
        assertTracks(clip, 3, 3);

        assertTrue(editor.trim(new TrimOperationInput(clip, 1, 2, out("trimmed.mp4"))));
        assertTracks(out("trimmed.mp4"), 1, 1);

        assertTrue(editor.append(new AppendOperationInput(Arrays.asList(clip, out("trimmed.mp4")), out("joined.mp4"))));
        assertTracks(out("joined.mp4"), 4, 4);
        // each clip's sound starts within a frame (0.128 s) of its picture: the sound before it ends
        // with the picture before it, and a silent recording before a clip with sound leaves the join silent
        List<String> clips = Arrays.asList(clip, out("trimmed.mp4"), clip, out("trimmed.mp4"));
        for (int count = 2; count <= clips.size(); count++) {
            assertTrue(editor.append(new AppendOperationInput(clips.subList(0, count), out("joined.mp4"))));
            Map<String, Double> joined = tracks(out("joined.mp4"));
            assertEquals(joined.toString(), joined.get("vide"), joined.get("soun"), 0.128);
        }
        Movie picture = new Movie();
        try (FileDataSourceImpl source = new FileDataSourceImpl(clip);
             FileOutputStream silent = new FileOutputStream(out("silent.mp4"))) {
            picture.addTrack(MovieCreator.build(source).getTracks().get(0));
            new DefaultMp4Builder().build(picture).writeContainer(silent.getChannel());
        }
        assertTrue(editor.append(new AppendOperationInput(Arrays.asList(out("silent.mp4"), clip), out("mixed.mp4"))));
        assertEquals(Collections.singleton("vide"), tracks(out("mixed.mp4")).keySet());

        // a raw AAC file shorter than the video, then an MP4's sound longer than the video
        assertTrue(editor.replaceAudio(new ReplaceAudioOperationInput.Builder(clip, sound, out("sounded.mp4")).build()));
        assertTracks(out("sounded.mp4"), 3, 2);
        assertTrue(editor.replaceAudio(new ReplaceAudioOperationInput.Builder(out("trimmed.mp4"), clip, out("cut.mp4")).build()));
        assertTracks(out("cut.mp4"), 1, 1);
    }

    @Test
    public void failuresAreReportedNotThrown() throws Exception {
        VideoEditor editor = VideoEditingModule_VideoEditorMp4ParserFactory.create(new VideoEditingModule()).get();
        VideoEditor muxer = VideoEditingModule_VideoEditorMediaMuxerFactory.create(new VideoEditingModule()).get();
        String clip = copy("clip.mp4");
        String missing = out("missing.mp4");

        assertFalse(editor.trim(new TrimOperationInput(missing, 0, 1, out("a.mp4"))));
        assertFalse(editor.trim(new TrimOperationInput(clip, 2, 2, out("b.mp4"))));
        assertFalse(editor.append(new AppendOperationInput(Arrays.asList(clip, missing), out("c.mp4"))));
        assertFalse(editor.replaceAudio(new ReplaceAudioOperationInput.Builder(clip, missing, out("d.mp4")).build()));
        assertFalse(muxer.trim(new TrimOperationInput(missing, 0, 1, out("e.mp4"))));
    }
}
