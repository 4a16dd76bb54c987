// Daily-tracking keys of a library on DataStore (stand-in for its key table and day format): a
// small working replacement; days are ISO dates in UTC.
package unnamed;

import java.time.Instant;
import java.time.ZoneOffset;

public final class DateKeys {
    public static final MetaKey LAST_TRACKED_DAY_KEY = new MetaKey("last_tracked_day");

    private DateKeys() {
    }

    public static String formatDay(long millis) {
        return Instant.ofEpochMilli(millis).atOffset(ZoneOffset.UTC).toLocalDate().toString();
    }
}
