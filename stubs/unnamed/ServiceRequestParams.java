// Google Play services: GetServiceRequest, which service a client asks the broker for. Small working replacement.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ServiceRequestParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ServiceRequestParams> CREATOR = new ParcelableCreator(1);
    public final int serviceId;
    public final String callingPackage;

    public ServiceRequestParams(int serviceId, String callingPackage) {
        this.serviceId = serviceId;
        this.callingPackage = callingPackage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelHelper.writeToParcel(this, dest, flags);
    }
}
