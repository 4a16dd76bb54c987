// Google Play services: the safe-parcel creators (SafeParcelReader), merged by kind. Small working replacement.
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Reads the safe-parcel object that SafeParcelWriter wrote. Kind 1 ServiceRequestParams, 2
 * ConnectionAccountResult, 9 ProtocolId, 12 FlagParcelable. A field that is absent keeps 0 or
 * null; a field id the kind does not know is skipped.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    public static final int OBJECT_HEADER = 20293;
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        int header = in.readInt();
        int end = payloadSize(in, header) + in.dataPosition();
        if ((header & 0xFFFF) != OBJECT_HEADER || end > in.dataSize()) {
            // Throws IllegalArgumentException here, whereas Play services' SafeParcelReader throws
            // its own ParseException for a bad object header.
            throw new IllegalArgumentException("No safe-parcel object at " + in.dataPosition());
        }
        Object[] fields = new Object[5];
        while (in.dataPosition() < end) {
            int field = in.readInt();
            int next = payloadSize(in, field) + in.dataPosition();
            int id = field & 0xFFFF;
            if (id < fields.length) {
                fields[id] = readField(in, id);
            }
            in.setDataPosition(next);
        }
        if (in.dataPosition() != end) {
            throw new IllegalArgumentException("Field overruns its object, end " + end);
        }
        switch (kind) {
            case 1:
                return new ServiceRequestParams(intOf(fields[1]), (String) fields[2]);
            case 2:
                return new ConnectionAccountResult(intOf(fields[1]), (Account) fields[2], intOf(fields[3]),
                        (GoogleSignInAccount) fields[4]);
            case 9:
                return new ProtocolId((String) fields[2], (String) fields[3]);
            default:
                return new FlagParcelable(intOf(fields[1]) != 0);
        }
    }

    private Object readField(Parcel in, int id) {
        if (kind == 9 || (kind == 1 && id == 2)) {
            return in.readString();
        }
        if (kind == 2 && id == 2) {
            return Account.CREATOR.createFromParcel(in);
        }
        if (kind == 2 && id == 4) {
            return GoogleSignInAccount.CREATOR.createFromParcel(in);
        }
        return in.readInt();
    }

    private static int payloadSize(Parcel in, int header) {
        return (header >>> 16) == 0xFFFF ? in.readInt() : header >>> 16;
    }

    private static int intOf(Object value) {
        return value == null ? 0 : (Integer) value;
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 1:
                return new ServiceRequestParams[size];
            case 2:
                return new ConnectionAccountResult[size];
            case 9:
                return new ProtocolId[size];
            default:
                return new FlagParcelable[size];
        }
    }
}
