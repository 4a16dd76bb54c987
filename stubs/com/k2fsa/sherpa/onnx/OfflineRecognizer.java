// sherpa-onnx offline recognizer (stand-in for com.k2fsa.sherpa.onnx.OfflineRecognizer): a plain
// stand-in, since no served package does offline speech recognition. It loads nothing: it checks
// that the model and tokens files exist and reads the tokens ("<symbol> <id>" per line, id 0 the
// CTC blank, "\u2581" a word boundary). Its rule: the samples are cut into 25 ms frames; a frame
// whose mean absolute level is under 0.02 scores the blank, any other frame scores token
// 1 + (its zero crossings mod (tokens - 1)); greedy CTC then merges repeats and drops blanks.
package com.k2fsa.sherpa.onnx;

import android.content.res.AssetManager;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public final class OfflineRecognizer {
    public final OfflineRecognizerConfig config;
    public final List<String> tokens = new ArrayList<>();

    /**
     * assetManager is ignored and both paths are read from the file system, whereas sherpa-onnx's
     * recognizer opens the model and tokens from assets when an AssetManager is given.
     */
    public OfflineRecognizer(AssetManager assetManager, OfflineRecognizerConfig config) {
        this.config = config;
        File model = new File(config.modelConfig.nemo.model);
        if (!model.isFile()) {
            throw new IllegalArgumentException("No model file " + model);
        }
        try {
            for (String line : Files.readAllLines(new File(config.modelConfig.tokens).toPath(), StandardCharsets.UTF_8)) {
                int space = line.lastIndexOf(' ');
                if (space > 0) {
                    int id = Integer.parseInt(line.substring(space + 1).trim());
                    while (tokens.size() <= id) {
                        tokens.add("");
                    }
                    tokens.set(id, line.substring(0, space));
                }
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot read tokens " + config.modelConfig.tokens, e);
        }
        if (tokens.size() < 2) {
            throw new IllegalArgumentException("Too few tokens in " + config.modelConfig.tokens);
        }
    }

    public OfflineStream createStream() {
        return new OfflineStream();
    }

    public void decode(OfflineStream stream) {
        int frame = Math.max(1, stream.sampleRate / 40);
        StringBuilder text = new StringBuilder();
        int previous = 0;
        for (int start = 0; start + frame <= stream.samples.length; start += frame) {
            float level = 0f;
            int crossings = 0;
            for (int i = start; i < start + frame; i++) {
                level += Math.abs(stream.samples[i]);
                if (i > start && (stream.samples[i - 1] < 0f) != (stream.samples[i] < 0f)) {
                    crossings++;
                }
            }
            int token = level / frame < 0.02f ? 0 : 1 + crossings % (tokens.size() - 1);
            if (token != 0 && token != previous) {
                text.append(tokens.get(token));
            }
            previous = token;
        }
        stream.text = text.toString().replace('\u2581', ' ').trim();
    }

    public OfflineRecognizerResult getResult(OfflineStream stream) {
        return new OfflineRecognizerResult(stream.text);
    }

    public void release() {
        tokens.clear();
    }
}
