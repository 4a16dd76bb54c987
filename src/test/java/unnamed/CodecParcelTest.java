/*
 * Sends parcelables through real Parcels to check that every field survives, drives
 * ServiceBrokerProxy against in-process Binders that decode or refuse its transaction, and turns a
 * relation row into a contacts delete operation. roundTrip writes with writeParcelable, rewinds,
 * reads the object back with the class's own loader, and always recycles the Parcel.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.provider.ContactsContract;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Safe parcelables through real Parcels, the service broker proxy, contact delete operations. */
@RunWith(RobolectricTestRunner.class)
public class CodecParcelTest {
    /**
     * writeParcelable stores the class name ahead of the payload, which lets readParcelable find
     * the CREATOR. The finally block recycles the parcel even when reading throws.
     */
    private static <T extends Parcelable> T roundTrip(T value, Class<T> type) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(value, 0);
            // Writing leaves the position at the end. Without the rewind, the read would start
            // past the data.
            parcel.setDataPosition(0);
            return parcel.readParcelable(type.getClassLoader(), type);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void flagParcelableRoundTripsAndComparesByFlag() {
        // Equality and the hash depend on the flag alone.
        assertEquals(new FlagParcelable(true), roundTrip(new FlagParcelable(true), FlagParcelable.class));
        assertFalse(roundTrip(new FlagParcelable(false), FlagParcelable.class).enabled);
        assertNotEquals(new FlagParcelable(true), new FlagParcelable(false));
        assertEquals(new FlagParcelable(false).hashCode(), new FlagParcelable(false).hashCode());
    }

    @Test
    public void connectionAccountResultRoundTripsAllFourFields() {
        Account account = new Account("me@example.org", "com.example");
        // All four fields are checked after the trip. A second trip with a null sign-in account
        // must also come back as null.
        ConnectionAccountResult back = roundTrip(new ConnectionAccountResult(2, account, 77,
                new GoogleSignInAccount("id9", "me@example.org")), ConnectionAccountResult.class);
        assertEquals(2, back.versionCode);
        assertEquals(account, back.account);
        assertEquals(77, back.sessionId);
        assertEquals("id9", back.signInAccount.id);
        assertNull(roundTrip(new ConnectionAccountResult(1, account, 3, null), ConnectionAccountResult.class)
                .signInAccount);
    }

    @Test
    public void protocolIdParcelsStatusAndLabelAndRejectsUnknownStatus() {
        // The status is parsed from a string. "not-supported" becomes NOT_SUPPORTED, an unknown
        // string throws IllegalArgumentException and null throws NullPointerException. A null
        // label survives the parcel, and a different label alone breaks equality.
        ProtocolId id = new ProtocolId("not-supported", "tb1");
        ProtocolId back = roundTrip(id, ProtocolId.class);
        assertEquals(id, back);
        assertSame(SupportStatus.NOT_SUPPORTED, back.type);
        assertNull(roundTrip(new ProtocolId("supported", null), ProtocolId.class).label);
        assertNotEquals(id, new ProtocolId("not-supported", "tb2"));
        assertThrows(IllegalArgumentException.class, () -> new ProtocolId("present?", "x"));
        assertThrows(NullPointerException.class, () -> new ProtocolId(null, "x"));
    }

    @Test
    public void brokerProxyTransactsGetServiceRequest() {
        List<Object> seen = new ArrayList<>();
        // This Binder reads the request in the order the proxy must write it: interface token,
        // callback binder, one int, then the request params through their CREATOR. It records each
        // value and replies with no exception.
        Binder broker = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // Throws unless the proxy wrote this exact descriptor first.
                data.enforceInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
                IBinder callback = data.readStrongBinder();
                seen.add(code);
                seen.add(callback);
                seen.add(data.readInt());
                ServiceRequestParams params = ServiceRequestParams.CREATOR.createFromParcel(data);
                seen.add(params.serviceId + " " + params.callingPackage);
                reply.writeNoException();
                return true;
            }
        };
        CallbackBinder callback = new CallbackBinder();
        new ServiceBrokerProxy(broker).getService(callback, new ServiceRequestParams(12, "org.example"));
        // The expected list is the transaction code, the very callback passed in, the int, and the
        // params printed as id and package.
        assertEquals(List.of(46, callback, 1, "12 org.example"), seen);
    }

    @Test
    public void brokerErrorsReachTheCaller() {
        ServiceRequestParams params = new ServiceRequestParams(1, "p");
        Binder refusing = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // The exception is written into the reply, and the proxy's caller receives it as a
                // SecurityException.
                reply.writeException(new SecurityException("denied"));
                return true;
            }
        };
        // Here onTransact itself throws, and the test expects the caller to see the
        // RemoteException.
        Binder dead = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                throw new RemoteException("gone");
            }
        };
        assertThrows(SecurityException.class,
                () -> new ServiceBrokerProxy(refusing).getService(new CallbackBinder(), params));
        assertThrows(RemoteException.class,
                () -> new ServiceBrokerProxy(dead).getService(new CallbackBinder(), params));
    }

    @Test
    public void relationRowBecomesADeleteOfItsDataRow() {
        // apply returns Object, hence the cast. The operation is a delete on Data.CONTENT_URI
        // whose selection args are the row id "42" and the relation item type. With no
        // back-references to resolve, the args come back exactly as given.
        ContentProviderOperation op = (ContentProviderOperation) ToDeleteOperationFunction.INSTANCE
                .apply(new RelationRow(42));
        assertTrue(op.isDelete());
        assertEquals(ContactsContract.Data.CONTENT_URI, op.getUri());
        assertArrayEquals(new String[]{"42", ContactsContract.CommonDataKinds.Relation.CONTENT_ITEM_TYPE},
                op.resolveSelectionArgsBackReferences(new ContentProviderResult[0], 0));
    }
}
