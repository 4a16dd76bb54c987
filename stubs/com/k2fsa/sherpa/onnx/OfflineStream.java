// sherpa-onnx audio stream (stand-in for com.k2fsa.sherpa.onnx.OfflineStream): part of the plain
// stand-in for the offline recognizer; it holds the samples given to it.
package com.k2fsa.sherpa.onnx;

import java.util.Arrays;

public final class OfflineStream {
    public float[] samples = new float[0];
    public int sampleRate;
    public String text = "";

    public void acceptWaveform(float[] more, int sampleRate) {
        int size = samples.length;
        samples = Arrays.copyOf(samples, size + more.length);
        System.arraycopy(more, 0, samples, size, more.length);
        this.sampleRate = sampleRate;
    }

    public void release() {
        samples = new float[0];
    }
}
