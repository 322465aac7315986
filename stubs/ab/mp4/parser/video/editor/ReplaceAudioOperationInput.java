package ab.mp4.parser.video.editor;

/**
 * Stand-in for the maker's MP4 editor library: what an audio replacement works on, the input
 * video with its sound swapped for the audio file, written to the output path.
 */
public class ReplaceAudioOperationInput {

    private final String inputVideoPath;
    private final String inputAudioPath;
    private final String outputVideoPath;

    private ReplaceAudioOperationInput(Builder builder) {
        this.inputVideoPath = builder.videoPath;
        this.inputAudioPath = builder.audioPath;
        this.outputVideoPath = builder.outputPath;
    }

    public String getInputVideoPath() {
        return inputVideoPath;
    }

    public String getInputAudioPath() {
        return inputAudioPath;
    }

    public String getOutputVideoPath() {
        return outputVideoPath;
    }

    @Override
    public String toString() {
        return "ReplaceAudio[" + inputVideoPath + " + " + inputAudioPath + " -> " + outputVideoPath + "]";
    }

    public static class Builder {
        private final String videoPath;
        private final String audioPath;
        private final String outputPath;

        public Builder(String videoPath, String audioPath, String outputPath) {
            this.videoPath = videoPath;
            this.audioPath = audioPath;
            this.outputPath = outputPath;
        }

        public ReplaceAudioOperationInput build() {
            return new ReplaceAudioOperationInput(this);
        }
    }
}
