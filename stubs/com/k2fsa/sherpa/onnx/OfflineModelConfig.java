// sherpa-onnx model settings (stand-in for com.k2fsa.sherpa.onnx.OfflineModelConfig): part of the
// plain stand-in for the offline recognizer.
package com.k2fsa.sherpa.onnx;

public final class OfflineModelConfig {
    public OfflineNemoEncDecCtcModelConfig nemo;
    public int numThreads = 1;
    public String modelType = "";
    public String tokens = "";

    public void setNemo(OfflineNemoEncDecCtcModelConfig nemo) {
        this.nemo = nemo;
    }

    public void setNumThreads(int numThreads) {
        this.numThreads = numThreads;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public void setTokens(String tokens) {
        this.tokens = tokens;
    }
}
