// sherpa-onnx recognizer settings (stand-in for OfflineRecognizerConfig): part of the plain
// stand-in for the offline recognizer.
package com.k2fsa.sherpa.onnx;

public final class OfflineRecognizerConfig {
    public FeatureConfig featConfig;
    public OfflineModelConfig modelConfig;

    public void setFeatConfig(FeatureConfig featConfig) {
        this.featConfig = featConfig;
    }

    public void setModelConfig(OfflineModelConfig modelConfig) {
        this.modelConfig = modelConfig;
    }
}
