/*
 * Registers the app's two plug-ins, the video engine and speech recognition, with the given
 * engine; each call adds a new instance of each.
 */
package io.flutter.plugins;

import unnamed.DalnetraVideoEnginePlugin;
import unnamed.FlutterEngine;
import unnamed.SpeechRecognitionPlugin;

/**
 * Adds the app's plug-ins to the engine; the host finds this class by name.
 */
public final class GeneratedPluginRegistrant {
    private GeneratedPluginRegistrant() {
    }

    public static void registerWith(FlutterEngine engine) {
        engine.add(new DalnetraVideoEnginePlugin());
        engine.add(new SpeechRecognitionPlugin());
    }
}
