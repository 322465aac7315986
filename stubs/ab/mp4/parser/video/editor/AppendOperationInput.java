package ab.mp4.parser.video.editor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for the maker's MP4 editor library: what an append works on, the input videos joined
 * in their order into the output path.
 */
public class AppendOperationInput {

    private final List<String> inputVideoPaths = new ArrayList<>();
    private final String outputVideoPath;

    public AppendOperationInput(Collection<?> inputVideoPaths, String outputVideoPath) {
        for (Object path : inputVideoPaths) {
            this.inputVideoPaths.add(String.valueOf(path));
        }
        this.outputVideoPath = outputVideoPath;
    }

    public List<String> getInputVideoPaths() {
        return inputVideoPaths;
    }

    public String getOutputVideoPath() {
        return outputVideoPath;
    }

    @Override
    public String toString() {
        return "Append[" + inputVideoPaths + " -> " + outputVideoPath + "]";
    }
}
