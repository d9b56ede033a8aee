/*
 * Mutable holder for model metadata. Callers set the public fields directly and read them back
 * through static accessors that take the instance as an argument. Accessors return the stored
 * references unchanged, so an unset field yields null and a null instance throws
 * NullPointerException.
 */
package app.ui.screens;

public final class ModelInfo {
    public String name;
    public String version;
    public String checksum;
    public String path;
    /**
     * Stored and returned by reference, so every caller of getLabels gets this same list object.
     */
    public ImmutableListBase labels;
    public String source;
    public Boolean quantized;
    public Boolean enabled;
    public Boolean gpuEnabled;
    public Integer inputWidth;
    public Integer inputHeight;

    public static ImmutableListBase getLabels(ModelInfo info) {
        return info.labels;
    }

    public static Boolean getQuantized(ModelInfo info) {
        return info.quantized;
    }

    public static Boolean getGpuEnabled(ModelInfo info) {
        return info.gpuEnabled;
    }

    public static Boolean getEnabled(ModelInfo info) {
        return info.enabled;
    }

    public static Integer getInputWidth(ModelInfo info) {
        return info.inputWidth;
    }

    public static Integer getInputHeight(ModelInfo info) {
        return info.inputHeight;
    }

    public static String getName(ModelInfo info) {
        return info.name;
    }

    public static String getVersion(ModelInfo info) {
        return info.version;
    }

    public static String getSource(ModelInfo info) {
        return info.source;
    }

    public static String getChecksum(ModelInfo info) {
        return info.checksum;
    }

    public static String getPath(ModelInfo info) {
        return info.path;
    }
}
