/*
 * Parcelable value pairing a support status, parsed from a string, with an optional label. equals
 * and hashCode both use the status and the label together. The static block parses the two status
 * strings "supported" and "not-supported" when the class loads.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ProtocolId extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ProtocolId> CREATOR = new ParcelableCreator(9);
    public final SupportStatus type;
    public final String label;

    public ProtocolId(String status, String label) {
        // A null status is rejected before parsing. An unrecognised status string surfaces as
        // IllegalArgumentException wrapping UnknownStatusException.
        Equality.checkNotNull(status);
        try {
            this.type = SupportStatus.fromString(status);
            this.label = label;
        } catch (UnknownStatusException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ProtocolId)) {
            return false;
        }
        ProtocolId protocolId = (ProtocolId) obj;
        return Equality.equal(this.type, protocolId.type) && Equality.equal(this.label, protocolId.label);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.type, this.label});
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Every field write must sit between opening this header and finishing it. The status goes
        // out as its string value in field 2, and the label in field 3.
        int header = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeString(parcel, 2, this.type.value);
        SafeParcelWriter.writeString(parcel, 3, this.label);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    static {
        new ProtocolId("supported", null);
        new ProtocolId("not-supported", null);
    }
}
