/*
 * Five states of an export job; adding or reordering constants shifts their ordinals.
 */
package unnamed;

/**
 * Phases of an export job. The order is fixed: notification titles and status messages are
 * chosen by ordinal.
 */
public enum ExportPhase {
    PREPARING,
    RUNNING,
    COMPLETED,
    FAILED,
    CANCELLED
}
