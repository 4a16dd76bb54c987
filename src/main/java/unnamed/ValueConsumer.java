package unnamed;

import java.util.function.Consumer;

/** Takes one value; the JDK's Consumer under the name the files use. */
public interface ValueConsumer extends Consumer<Object> {
}
