// Media3: a data source's own DataSourceException subclass (small working replacement).
package unnamed;

public class ChannelCloseException extends SourceCloseException {
    public ChannelCloseException(Throwable cause, int reason) {
        super(cause, reason);
    }
}
