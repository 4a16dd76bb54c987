// Media3: BaseDataSource (small working replacement): keeps the transfer listeners and tells them
// of each step of a transfer.
package unnamed;

import java.util.ArrayList;

public abstract class StreamSourceBase implements StreamDataSource {
    public final boolean isNetwork;
    public final ArrayList<TransferObserver> listeners = new ArrayList<>();
    /** The spec of the transfer under way, null when none is. */
    public DataSpec dataSpec;

    public StreamSourceBase(boolean isNetwork) {
        this.isNetwork = isNetwork;
    }

    @Override
    public final void addTransferListener(TransferObserver transferListener) {
        // A null listener is not rejected here, while Media3's BaseDataSource checks the listener
        // for null before adding it.
        if (!listeners.contains(transferListener)) {
            listeners.add(transferListener);
        }
    }

    /** Called before the source starts opening. */
    protected final void prepareOpen() {
        for (TransferObserver listener : listeners) {
            listener.onTransferInitializing(this, isNetwork);
        }
    }

    /** Called once the source is open for spec. */
    protected final void transferStarted(DataSpec spec) {
        dataSpec = spec;
        for (TransferObserver listener : listeners) {
            listener.onTransferStart(this, spec, isNetwork);
        }
    }

    protected final void bytesTransferred(int bytes) {
        for (TransferObserver listener : listeners) {
            listener.onBytesTransferred(this, dataSpec, isNetwork, bytes);
        }
    }

    /** Called when an opened source closes. */
    protected final void transferEnded() {
        for (TransferObserver listener : listeners) {
            listener.onTransferEnd(this, dataSpec, isNetwork);
        }
        dataSpec = null;
    }
}
