/*
 * A function object tied to the processResultSelectReceive method of ChannelCore. invoke takes its
 * first argument as the channel and its third as the received element. It returns the element, or
 * throws the channel's receive exception when the element is the CLOSED marker.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class ResultSelectReceiveFunction extends FunctionReferenceBase implements TriFunction {
    public static final ResultSelectReceiveFunction INSTANCE = new ResultSelectReceiveFunction(3, ChannelCore.class, "processResultSelectReceive", "processResultSelectReceive(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0);

    public ResultSelectReceiveFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        try {
            ChannelCore channel = (ChannelCore) obj;
            AtomicLongFieldUpdater updater = ChannelCore.STATE_UPDATER;
            // getClass acts as a null check, so a null channel fails here before the marker
            // comparison.
            channel.getClass();
            // Only the CLOSED marker itself, compared by identity, causes the throw. Any other
            // value, including null, is passed through unchanged.
            if (obj3 == ChannelSymbols.CLOSED) {
                throw channel.receiveException();
            }
            return obj3;
        } catch (Throwable thrown) {
            // Whatever is thrown, checked exceptions included, is rethrown unchanged through
            // sneakyThrow instead of being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
