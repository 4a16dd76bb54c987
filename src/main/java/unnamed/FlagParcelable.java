/*
 * A Parcelable value holding one boolean flag. Equality and hash depend only on that flag, and the
 * object writes itself in the safe-parcel layout.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class FlagParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FlagParcelable> CREATOR = new ParcelableCreator(12);
    public final boolean enabled;

    public FlagParcelable(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof FlagParcelable)) {
            return false;
        }
        return this.enabled == ((FlagParcelable) other).enabled;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.enabled)});
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Writes an object header, then field 1 with size 4 carrying the flag as int 1 or 0. It
        // then finishes the header, using the position returned here.
        int headerStart = SafeParcelWriter.beginObjectHeader(dest, 20293);
        SafeParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(this.enabled ? 1 : 0);
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }
}
