/*
 * Immutable pair of an integer status and optional FrameMetadata with value equality. Two results
 * match when their statuses are equal and their metadata compares equal through
 * EqualityBase.areEqual.
 */
package unnamed;

public final class FrameResult {
    public final int status;
    public final FrameMetadata frameMetadata;

    public FrameResult(int status, FrameMetadata frameMetadata) {
        this.status = status;
        this.frameMetadata = frameMetadata;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FrameResult) {
                FrameResult o = (FrameResult) other;
                return status == o.status && EqualityBase.areEqual(frameMetadata, o.frameMetadata);
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int result = Integer.hashCode(status);
        result = 31 * result;
        FrameMetadata frameMetadata = this.frameMetadata;
        // Null metadata contributes 0, so hashing works when frameMetadata is absent.
        result = result + (frameMetadata == null ? 0 : frameMetadata.hashCode());
        return result;
    }

    public final String toString() {
        // The text labels the object Result3A and shows the status as Status(value=N).
        return "Result3A(status=" + "Status(value=" + status + ")" + ", frameMetadata=" + frameMetadata + ')';
    }
}
