package ab.mp4.parser.video.editor;

/**
 * Stand-in for the maker's MP4 editor library: what a trim works on, the part of the input video
 * between two times in seconds written to the output path.
 */
public class TrimOperationInput {

    private final String inputVideoPath;
    private final long startSecs;
    private final long stopSecs;
    private final String outputVideoPath;

    public TrimOperationInput(String inputVideoPath, long startSecs, long stopSecs, String outputVideoPath) {
        this.inputVideoPath = inputVideoPath;
        this.startSecs = startSecs;
        this.stopSecs = stopSecs;
        this.outputVideoPath = outputVideoPath;
    }

    public String getInputVideoPath() {
        return inputVideoPath;
    }

    public long getStartSecs() {
        return startSecs;
    }

    public long getStopSecs() {
        return stopSecs;
    }

    public String getOutputVideoPath() {
        return outputVideoPath;
    }

    @Override
    public String toString() {
        return "Trim[" + inputVideoPath + " " + startSecs + "s-" + stopSecs + "s -> " + outputVideoPath + "]";
    }
}
