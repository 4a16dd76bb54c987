// sherpa-onnx NeMo CTC model path (stand-in for OfflineNemoEncDecCtcModelConfig): part of the plain
// stand-in for the offline recognizer.
package com.k2fsa.sherpa.onnx;

public final class OfflineNemoEncDecCtcModelConfig {
    public final String model;

    public OfflineNemoEncDecCtcModelConfig(String model) {
        this.model = model;
    }
}
