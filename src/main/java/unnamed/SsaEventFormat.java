/*
 * Reads a subtitle "Format:" line, a comma-separated list of field names, and records the column
 * position of the layer, start, end, style and text fields plus the total column count. Matching
 * trims and lowercases each name, ignores unknown names, and fails with null unless start, end and
 * text are all present.
 */
package unnamed;

import android.text.TextUtils;

public final class SsaEventFormat {
    public final int layerIndex;
    public final int startIndex;
    public final int endIndex;
    public final int styleIndex;
    public final int textIndex;
    public final int fieldCount;

    public SsaEventFormat(int layerIndex, int startIndex, int endIndex, int styleIndex, int textIndex, int fieldCount) {
        this.layerIndex = layerIndex;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.styleIndex = styleIndex;
        this.textIndex = textIndex;
        this.fieldCount = fieldCount;
    }

    public static SsaEventFormat parse(String payload) {
        // Callers must pass a line beginning with "Format:"; substring(7) then drops exactly that
        // prefix.
        Checks.check(payload.startsWith("Format:"));
        String[] fields = TextUtils.split(payload.substring(7), ",");
        int layerIndex = -1;
        int startIndex = -1;
        int endIndex = -1;
        int styleIndex = -1;
        int textIndex = -1;
        for (int index = 0; index < fields.length; index++) {
            // Trimming and lowercasing let " Start" match; with a repeated name the later column
            // wins.
            String name = SetUtils.toLowerCase(fields[index].trim());
            switch (name) {
                case "end":
                    endIndex = index;
                    break;
                case "layer":
                    layerIndex = index;
                    break;
                case "start":
                    startIndex = index;
                    break;
                case "style":
                    styleIndex = index;
                    break;
                case "text":
                    textIndex = index;
                    break;
                default:
                    break;
            }
        }
        // Layer and style are optional and stay -1 when absent. "Format: Layer, Start, End, Style,
        // Text" yields 0, 1, 2, 3, 4 with fieldCount 5.
        if (startIndex == -1 || endIndex == -1 || textIndex == -1) {
            return null;
        }
        return new SsaEventFormat(layerIndex, startIndex, endIndex, styleIndex, textIndex, fields.length);
    }
}
