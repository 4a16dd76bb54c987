/*
 * Runs one of many unrelated single-argument functions through invoke, chosen by an integer type
 * fixed at construction, so each instance always applies the same case. Several cases build
 * records such as a postal address, an organization or a link from loosely typed maps; a field
 * that is absent or of the wrong type becomes null. Other cases format values as strings, filter
 * nodes, log failed results or prune a store of day sets. Any throwable from a case, checked ones
 * included, leaves invoke unchanged through sneakyThrow.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;

// Holds one of several small mapping functions, selected by type.
public final class ValueMapper implements ExportListener {
    /**
     * Picks the case in invoke; any value outside 0 to 28 falls to the default branch, which
     * expects a MetadataHolder.
     */
    public final int type;

    public ValueMapper(int type) {
        this.type = type;
    }

    /**
     * Behaves like the one-argument constructor; the second argument is not stored.
     */
    public ValueMapper(int type, Object ignored) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object arg1) {
        // Each case casts arg1 to the type it expects, so a wrong argument type throws
        // ClassCastException, which the catch passes on.
        try {
            switch (this.type) {
                case 0: {
                    Map map = (Map) arg1;
                    Object label = map.get("label");
                    Map labelMap = label instanceof Map ? (Map) label : null;
                    // A label that is missing or not a map is reported and makes the whole result
                    // null, even if the other fields are present.
                    if (labelMap == null) {
                        LoggingKt.reportError("Missing label");
                        return null;
                    }
                    Text text = TextMapper.toText(labelMap);
                    String formatted = map.get("formatted") instanceof String ? (String) map.get("formatted") : null;
                    String street = map.get("street") instanceof String ? (String) map.get("street") : null;
                    String city = map.get("city") instanceof String ? (String) map.get("city") : null;
                    String state = map.get("state") instanceof String ? (String) map.get("state") : null;
                    String postalCode = map.get("postalCode") instanceof String ? (String) map.get("postalCode") : null;
                    String country = map.get("country") instanceof String ? (String) map.get("country") : null;
                    String poBox = map.get("poBox") instanceof String ? (String) map.get("poBox") : null;
                    String neighborhood = map.get("neighborhood") instanceof String ? (String) map.get("neighborhood") : null;
                    // Metadata is parsed only when it is itself a map; otherwise it stays null.
                    Metadata parse = map.get("metadata") instanceof Map ? MetadataParser.parse((Map) map.get("metadata")) : null;
                    return new PostalAddress(formatted, text, street, city, state, postalCode, country, poBox, neighborhood, parse);
                }
                case 1: {
                    // Unlike cases 0 and 2, no field is required here, so even an empty map yields
                    // an organization with every field null.
                    Map map = (Map) arg1;
                    String name = map.get("name") instanceof String ? (String) map.get("name") : null;
                    String jobTitle = map.get("jobTitle") instanceof String ? (String) map.get("jobTitle") : null;
                    String departmentName = map.get("departmentName") instanceof String ? (String) map.get("departmentName") : null;
                    String phoneticName = map.get("phoneticName") instanceof String ? (String) map.get("phoneticName") : null;
                    String jobDescription = map.get("jobDescription") instanceof String ? (String) map.get("jobDescription") : null;
                    String symbol = map.get("symbol") instanceof String ? (String) map.get("symbol") : null;
                    String officeLocation = map.get("officeLocation") instanceof String ? (String) map.get("officeLocation") : null;
                    Metadata metadata = map.get("metadata") instanceof Map ? MetadataParser.parse((Map) map.get("metadata")) : null;
                    return new OrganizationContact(name, jobTitle, departmentName, phoneticName, jobDescription, symbol, officeLocation, metadata);
                }
                case 2: {
                    Map map = (Map) arg1;
                    // Unlike the other fields, url is cast directly: a non-string value throws
                    // ClassCastException, while a missing one stays null.
                    String url = (String) map.get("url");
                    Object label = map.get("label");
                    Map labelMap = label instanceof Map ? (Map) label : null;
                    if (labelMap == null) {
                        LoggingKt.reportError("Missing label");
                        return null;
                    }
                    Text text = TextMapper.toText(labelMap);
                    Metadata metadata = map.get("metadata") instanceof Map ? MetadataParser.parse((Map) map.get("metadata")) : null;
                    return new Link(url, text, metadata);
                }
                case 3: {
                    // True only for non-empty text.
                    return ((TextEntry) arg1).text.length() > 0;
                }
                case 4: {
                    // Cases 4 to 8, 11, 13, 19 and 20 return the same constant string and ignore
                    // their argument.
                    return "?";
                }
                case 5: {
                    return "?";
                }
                case 6: {
                    return "?";
                }
                case 7: {
                    return "?";
                }
                case 8: {
                    return "?";
                }
                case 9: {
                    Node node = (Node) arg1;
                    // Passes the node through only if it is a ContainerNode; any other node gives
                    // null.
                    return node instanceof ContainerNode ? (ContainerNode) node : null;
                }
                case 10: {
                    // True on every hundredth count: 99 gives (99 + 1) % 100 == 0, so true, and
                    // 100 gives 1, so false; a null argument fails when it is unboxed.
                    return (((Integer) arg1) + 1) % 100 == 0;
                }
                case 11: {
                    return "?";
                }
                case 12: {
                    // Non-arrays, null included, go through String.valueOf, so null yields the
                    // text null.
                    if (!(arg1 instanceof Object[])) {
                        return String.valueOf(arg1);
                    }
                    Object[] items = (Object[]) arg1;
                    // A new type-12 mapper is passed with each element to appendElement, so an
                    // element run through it gets this same array formatting.
                    ValueMapper elementMapper = new ValueMapper(12);
                    StringBuilder builder = new StringBuilder();
                    builder.append("[");
                    int count = 0;
                    for (Object item : items) {
                        // The separator precedes every element except the first: elements a and b
                        // give [a, b], and an empty array gives [].
                        if (++count > 1) {
                            builder.append(", ");
                        }
                        AppendableUtils.appendElement(builder, item, elementMapper);
                    }
                    builder.append("]");
                    return builder.toString();
                }
                case 13: {
                    return "?";
                }
                case 14: {
                    ResultEvent event = (ResultEvent) arg1;
                    // Only a failed event is logged; its error must then be non-null, or
                    // requireNonNull throws.
                    if (event.failed) {
                        Throwable error = event.error;
                        Objects.requireNonNull(error);
                        ErrorReporter.logError("DeviceOrientationManager.onDeviceOrientationChanged", error);
                    }
                    return null;
                }
                case 15: {
                    return Unit.INSTANCE;
                }
                case 16: {
                    // getCanonicalFile resolves . and .. segments and may throw IOException, which
                    // leaves invoke unchanged.
                    return new FilePath(((File) arg1).getCanonicalFile().getAbsolutePath());
                }
                case 17: {
                    // The message is written only when the CXCP tag is loggable at debug level;
                    // Unit is returned either way.
                    if (LogUtils.isLoggable("CXCP", Log.DEBUG)) {
                        Log.d("CXCP", "setTorchIfRequired: torch control completed");
                    }
                    return Unit.INSTANCE;
                }
                case 18: {
                    if (LogUtils.isLoggable("CXCP", Log.DEBUG)) {
                        Log.d("CXCP", "setExternalFlashAeModeAsync: state3AControl.updateSignal completed");
                    }
                    return Unit.INSTANCE;
                }
                case 19: {
                    return "?";
                }
                case 20: {
                    return "?";
                }
                case 21: {
                    // Keeps only today's entry in each day set and stores how many sets are left.
                    DayStore store = (DayStore) arg1;
                    // This key ends up holding the count of surviving day sets, or is removed when
                    // none survive.
                    MetaKey lastTrackedDayKey = DateKeys.LAST_TRACKED_DAY_KEY;
                    long keptCount = 0L;
                    for (Map.Entry entry : (Set<Map.Entry>) store.entries().entrySet()) {
                        // Entries whose value is not a set are skipped and neither counted nor
                        // removed.
                        if (!(entry.getValue() instanceof Set)) continue;
                        MetaKey metaKey = (MetaKey) entry.getKey();
                        Set set = (Set) entry.getValue();
                        String formatDay = DateKeys.formatDay(System.currentTimeMillis());
                        // A set that lacks today's day string is removed entirely.
                        if (!set.contains(formatDay)) {
                            store.remove(metaKey);
                            continue;
                        }
                        // A set that contains today is replaced by an unmodifiable set holding
                        // only today, so {yesterday, today} becomes {today}.
                        HashSet today = new HashSet<>(1);
                        Objects.requireNonNull(formatDay);
                        if (!today.add(formatDay)) {
                            Failures.illegalArgument(formatDay, "duplicate element: ");
                            return null;
                        }
                        store.put(metaKey, Collections.unmodifiableSet(today));
                        keptCount += 1L;
                    }
                    // With no surviving sets the tracking key is removed; otherwise it stores the
                    // count, so three sets holding today store 3.
                    if (keptCount == 0L) {
                        store.remove(lastTrackedDayKey);
                    } else {
                        store.put(lastTrackedDayKey, keptCount);
                    }
                    return null;
                }
                case 22: {
                    // Two lowercase hex digits per byte; %x on a Byte uses its unsigned 8-bit
                    // value, so 10 gives 0a and -1 gives ff.
                    return String.format("%02x", (Byte) arg1);
                }
                case 23: {
                    int row = (Integer) arg1;
                    // Builds the uniform declarations uRowX and uRowY for one row index, on
                    // separate lines.
                    return Strings.concat("uniform vec3 uRowX", row, ";\nuniform vec3 uRowY", row, ";");
                }
                case 24: {
                    Map.Entry entry = (Map.Entry) arg1;
                    String valueText;
                    // Byte-array values are joined with ", " rather than printed as an array
                    // reference; other values use String.valueOf.
                    if (entry.getValue() instanceof byte[]) {
                        valueText = ArrayUtils.joinToString((byte[]) entry.getValue(), ", ", null, 56);
                    } else {
                        valueText = String.valueOf(entry.getValue());
                    }
                    // Gives one indented line of the key's name, then " = ", then the value text.
                    return "  " + ((MetaKey) entry.getKey()).name + " = " + valueText;
                }
                case 25: {
                    ResultEvent event = (ResultEvent) arg1;
                    if (event.failed) {
                        Throwable error = event.error;
                        Objects.requireNonNull(error);
                        ErrorReporter.logError("Observer.onChanged", error);
                    }
                    return null;
                }
                case 26: {
                    return ContextDefaults.DEFAULT;
                }
                case 27: {
                    // getClass() throws on a null argument before any reflection is attempted.
                    arg1.getClass();
                    // Reads a non-public field chain by reflection; if a field is absent,
                    // NoSuchFieldException passes out unchanged.
                    Field field = arg1.getClass().getDeclaredField("timedGlTextureInfo");
                    field.setAccessible(true);
                    Object textureInfo = field.get(arg1);
                    // Null check on the nested object, so a null field value fails here rather
                    // than in getDeclaredField.
                    textureInfo.getClass();
                    Field timeField = textureInfo.getClass().getDeclaredField("presentationTimeUs");
                    timeField.setAccessible(true);
                    Object value = timeField.get(textureInfo);
                    return String.valueOf(value);
                }
                case 28: {
                    return Completion.DONE;
                }
                // The holder's metadata value, or null when the holder has no metadata.
                default: {
                    Metadata metadata = ((MetadataHolder) arg1).metadata;
                    return metadata != null ? metadata.value : null;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions are passed on unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Casts the throwable to an unchecked type variable that is erased at runtime, so checked
     * exceptions are rethrown as they are without being declared; the method never returns, and
     * its return type only lets callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
