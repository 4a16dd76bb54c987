/*
 * Parcelable result that holds a version code, an Account, a session id and a GoogleSignInAccount,
 * written in the SafeParcel field layout; CREATOR is a ParcelableCreator built with 2.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class ConnectionAccountResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConnectionAccountResult> CREATOR = new ParcelableCreator(2);
    public final Account account;
    public final GoogleSignInAccount signInAccount;
    public final int versionCode;
    public final int sessionId;

    public ConnectionAccountResult(int versionCode, Account account, int sessionId, GoogleSignInAccount signInAccount) {
        this.versionCode = versionCode;
        this.account = account;
        this.sessionId = sessionId;
        this.signInAccount = signInAccount;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Field ids 1 to 4 follow the constructor order. Int fields get an explicit header of size
        // 4 before writeInt, parcelables are written through writeParcelable, and
        // finishObjectHeader closes the object header opened here.
        int headerStart = SafeParcelWriter.beginObjectHeader(dest, 20293);
        SafeParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(this.versionCode);
        SafeParcelWriter.writeParcelable(dest, 2, this.account, flags);
        SafeParcelWriter.writeHeader(dest, 3, 4);
        dest.writeInt(this.sessionId);
        SafeParcelWriter.writeParcelable(dest, 4, this.signInAccount, flags);
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }
}
