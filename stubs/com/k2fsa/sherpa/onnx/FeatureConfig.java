// sherpa-onnx feature settings (stand-in for com.k2fsa.sherpa.onnx.FeatureConfig): part of the
// plain stand-in for the offline recognizer.
package com.k2fsa.sherpa.onnx;

public final class FeatureConfig {
    public final int sampleRate;
    public final int featureDim;
    public final float dither;

    public FeatureConfig(int sampleRate, int featureDim, float dither) {
        this.sampleRate = sampleRate;
        this.featureDim = featureDim;
        this.dither = dither;
    }
}
