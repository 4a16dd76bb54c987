// Media3: AudioProcessor.UnhandledAudioFormatException (small working replacement).
package unnamed;

/**
 * An exception that keeps the input audio format it was raised for and names that format in its
 * message.
 */
public final class UnhandledAudioFormatException extends Exception {
    public final AudioFormat inputAudioFormat;

    public UnhandledAudioFormatException(AudioFormat inputAudioFormat) {
        super("Unhandled input format: " + inputAudioFormat);
        this.inputAudioFormat = inputAudioFormat;
    }
}
