// Media3: TransferListener (small working replacement): told of each step of a source's transfer.
package unnamed;

public interface TransferObserver {
    void onTransferInitializing(StreamDataSource source, boolean isNetwork);

    void onTransferStart(StreamDataSource source, DataSpec dataSpec, boolean isNetwork);

    void onBytesTransferred(StreamDataSource source, DataSpec dataSpec, boolean isNetwork, int bytes);

    void onTransferEnd(StreamDataSource source, DataSpec dataSpec, boolean isNetwork);
}
