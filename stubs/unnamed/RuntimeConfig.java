// Stands for the telemetry transport's scheduler config: small working replacement.
package unnamed;

/**
 * How long the uploader waits before an upload attempt, per attempt.
 */
public final class RuntimeConfig {
    public final long uploadDelayMs;

    public RuntimeConfig(long uploadDelayMs) {
        this.uploadDelayMs = uploadDelayMs;
    }
}
