// sherpa-onnx decode result (stand-in for OfflineRecognizerResult): part of the plain stand-in for
// the offline recognizer.
package com.k2fsa.sherpa.onnx;

public final class OfflineRecognizerResult {
    public final String text;

    public OfflineRecognizerResult(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
