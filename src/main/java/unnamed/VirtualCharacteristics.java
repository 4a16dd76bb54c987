/*
 * Presents a camera's characteristics under a new, unique id and passes everything through to the
 * source except rotation, which is shifted down by a settable offset.
 */
package unnamed;

import java.util.UUID;

public final class VirtualCharacteristics extends ForwardingCharacteristics {
    /**
     * Public and mutable; it is read on every rotation query, so a change takes effect at the next
     * call.
     */
    public int offset;
    public final String virtualId;

    public VirtualCharacteristics(CameraCharacteristics source) {
        super(source);
        // The random UUID makes each wrapper's id distinct, even for the same source.
        this.virtualId = "virtual-" + source.getId() + "-" + UUID.randomUUID();
    }

    @Override public final String getId() {
        return virtualId;
    }

    @Override
    public final int getSensorRotationDegrees(int relativeRotation) {
        // The source's rotation minus offset goes through Ints.nonNegative before it is returned.
        return Ints.nonNegative(source.getSensorRotationDegrees(relativeRotation) - offset);
    }

    @Override
    public final int getSensorRotationDegrees() {
        // The rotation at display rotation 0, shifted by the offset.
        return getSensorRotationDegrees(0);
    }
}
