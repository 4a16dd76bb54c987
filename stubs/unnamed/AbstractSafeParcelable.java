// Google Play services: AbstractSafeParcelable, base of the safe-parcel objects. Small working replacement.
package unnamed;

import android.os.Parcelable;

public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
