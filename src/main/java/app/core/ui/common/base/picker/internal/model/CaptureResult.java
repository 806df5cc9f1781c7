package app.core.ui.common.base.picker.internal.model;

/**
 * The file path a picked or captured video's URI stands for ("" when it has none).
 */
public class CaptureResult {
    private final String path;

    public CaptureResult(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
