/*
 * Immutable snapshot of an export job: its id, its phase, a progress percent and an optional error
 * code, with value equality. isActive is true only in PREPARING and RUNNING. getStatusMessage
 * chooses a fixed message from the phase ordinal. One branch formats the percent through
 * Checks.clamp with bounds 0 and 100 and a ten-character digit table. Another branch picks its
 * message from errorCode.
 */
package unnamed;

import java.util.ArrayList;

public final class ExportJobState {
    public final String errorCode;
    public final String jobId;
    public final ExportPhase phase;
    public final int percent;

    public ExportJobState(String jobId, ExportPhase phase, int percent, String errorCode) {
        this.jobId = jobId;
        this.phase = phase;
        this.percent = percent;
        this.errorCode = errorCode;
    }

    public final boolean isActive() {
        return this.phase == ExportPhase.PREPARING || this.phase == ExportPhase.RUNNING;
    }

    public final String getStatusMessage() {
        // Branches on the ordinal, so reordering the ExportPhase constants changes which message
        // each phase shows.
        switch (this.phase.ordinal()) {
            case 0:
                return "\u0648\u06cc\u062f\u06cc\u0648 \u062f\u0631 \u067e\u0633\u200c\u0632\u0645\u06cc\u0646\u0647 \u0647\u0645 \u0633\u0627\u062e\u062a\u0647 \u0645\u06cc\u200c\u0634\u0648\u062f.";
            case 1: {
                // Shows the percentage with Persian digits
                String digits = String.valueOf(Checks.clamp(this.percent, 0, 100));
                ArrayList persianDigits = new ArrayList<>(digits.length());
                for (int i = 0; i < digits.length(); i++) {
                    // Subtracting 48, the char code of '0', turns each decimal digit character
                    // into an index from 0 to 9 in the table.
                    persianDigits.add(Character.valueOf("\u06f0\u06f1\u06f2\u06f3\u06f4\u06f5\u06f6\u06f7\u06f8\u06f9"
                            .charAt(digits.charAt(i) - 48)));
                }
                // Joined with an empty separator so the digits stay adjacent, then one trailing
                // character is appended after them.
                return "\u0633\u0627\u062e\u062a \u0648\u06cc\u062f\u06cc\u0648: "
                        .concat(CollectionStrings.join(persianDigits, "", null, null, null, 62).concat("\u066a"));
            }
            case 2:
                return "\u0628\u0631\u0627\u06cc \u0627\u062f\u0627\u0645\u0647\u060c \u0628\u0631\u0646\u0627\u0645\u0647 \u0631\u0627 \u0628\u0627\u0632 \u06a9\u0646\u06cc\u062f.";
            case 3: {
                String code = this.errorCode;
                // The null check is needed because a switch on a null String throws
                // NullPointerException; null codes and unknown codes both fall through to the
                // generic message below.
                if (code != null) {
                    switch (code) {
                        // These two codes share one message.
                        case "process_interrupted":
                        case "service_stopped":
                            return "\u0633\u0627\u062e\u062a \u0648\u06cc\u062f\u06cc\u0648 \u0645\u062a\u0648\u0642\u0641 \u0634\u062f\u061b \u0628\u0631\u0646\u0627\u0645\u0647 \u0631\u0627 \u0628\u0627\u0632 \u06a9\u0646\u06cc\u062f \u0648 \u062f\u0648\u0628\u0627\u0631\u0647 \u0628\u0633\u0627\u0632\u06cc\u062f.";
                        case "io":
                            return "\u0641\u0627\u06cc\u0644 \u062e\u0631\u0648\u062c\u06cc \u062f\u0631 \u062f\u0633\u062a\u0631\u0633 \u0646\u06cc\u0633\u062a\u061b \u0641\u0636\u0627\u06cc \u06af\u0648\u0634\u06cc \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0646\u06cc\u062f.";
                        case "timeout":
                            return "\u0632\u0645\u0627\u0646 \u0633\u0627\u062e\u062a \u0648\u06cc\u062f\u06cc\u0648 \u062a\u0645\u0627\u0645 \u0634\u062f\u061b \u0628\u0631\u0646\u0627\u0645\u0647 \u0631\u0627 \u0628\u0627\u0632 \u06a9\u0646\u06cc\u062f \u0648 \u062f\u0648\u0628\u0627\u0631\u0647 \u0628\u0633\u0627\u0632\u06cc\u062f.";
                        // Returns the same text as the "io" case.
                        case "output_missing":
                            return "\u0641\u0627\u06cc\u0644 \u062e\u0631\u0648\u062c\u06cc \u062f\u0631 \u062f\u0633\u062a\u0631\u0633 \u0646\u06cc\u0633\u062a\u061b \u0641\u0636\u0627\u06cc \u06af\u0648\u0634\u06cc \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0646\u06cc\u062f.";
                    }
                }
                return "\u0628\u0631\u0646\u0627\u0645\u0647 \u0631\u0627 \u0628\u0627\u0632 \u06a9\u0646\u06cc\u062f \u0648 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f.";
            }
            case 4:
                return "\u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u06cc\u062f \u062f\u0648\u0628\u0627\u0631\u0647 \u0648\u06cc\u062f\u06cc\u0648 \u0631\u0627 \u0628\u0633\u0627\u0632\u06cc\u062f.";
            default:
                // Any ordinal past 4 throws NoWhenBranchMatchedException.
                Logger.logUnexpected();
                return null;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExportJobState)) {
            return false;
        }
        ExportJobState exportJobState = (ExportJobState) other;
        if (!Equality.equal(this.jobId, exportJobState.jobId)) {
            return false;
        }
        if (this.phase != exportJobState.phase) {
            return false;
        }
        if (this.percent != exportJobState.percent) {
            return false;
        }
        if (!Equality.equal(this.errorCode, exportJobState.errorCode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // jobId and phase must be non-null or this throws; a null errorCode adds 0.
        int hash = CrashReporter.hashStep(this.percent, (this.phase.hashCode() + (this.jobId.hashCode() * 31)) * 31, 31);
        return hash + (this.errorCode == null ? 0 : this.errorCode.hashCode());
    }

    @Override
    public final String toString() {
        return "ExportJobState(jobId=" + this.jobId + ", phase=" + this.phase + ", percent=" + this.percent + ", errorCode=" + this.errorCode + ")";
    }

    /**
     * Starts a job in PREPARING at 0 percent with no error code, so isActive() is true.
     */
    public ExportJobState(String jobId) {
        this(jobId, ExportPhase.PREPARING, 0, null);
    }
}
