/*
 * Replaces a file's whole content with text encoded as UTF-8, through Kotlin's File.writeText.
 */
package unnamed;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/**
 * Writes text files; an IOException passes undeclared, as Kotlin's writeText does.
 */
public final class FileTextUtils {
    private FileTextUtils() {
    }

    public static void writeText(File file, String text) {
        FilesKt.writeText(file, text, Charsets.UTF_8);
    }
}
