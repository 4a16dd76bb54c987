// Google Play services: writes a GetServiceRequest as a safe-parcel object. Small working replacement.
package unnamed;

import android.os.Parcel;

public final class ParcelHelper {
    private ParcelHelper() {
    }

    /** Field 1 the service id, field 2 the calling package. */
    public static void writeToParcel(ServiceRequestParams params, Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest, ParcelableCreator.OBJECT_HEADER);
        SafeParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(params.serviceId);
        SafeParcelWriter.writeString(dest, 2, params.callingPackage);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
