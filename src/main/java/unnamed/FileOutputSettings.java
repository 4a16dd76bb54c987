/*
 * Immutable value holding a file size limit, a duration limit in milliseconds and an output file,
 * with value-based equality, hashing and a text form.
 */
package unnamed;

import java.io.File;

public final class FileOutputSettings {
    public final long fileSizeLimit;
    public final long durationLimitMillis;
    public final File file;

    public FileOutputSettings(long fileSizeLimit, long durationLimitMillis, File file) {
        this.fileSizeLimit = fileSizeLimit;
        this.durationLimitMillis = durationLimitMillis;
        this.file = file;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else {
            FileOutputSettings other;
            boolean result;
            // The labeled block breaks out only when all three fields match; every other path,
            // including null or another type, falls through to false.
            check: {
                if (object instanceof FileOutputSettings) {
                    other = (FileOutputSettings)object;
                    // This object's file must not be null, since equals is called on it.
                    if (this.fileSizeLimit == other.fileSizeLimit && this.durationLimitMillis == other.durationLimitMillis && this.file.equals(other.file)) {
                        break check;
                    }
                }

                result = false;
                return result;
            }

            result = true;
            return result;
        }
    }

    @Override
    public final int hashCode() {
        // Each long is folded into an int by XOR of its high and low 32 bits before being mixed
        // with the prime 1000003.
        long sizeLimit = this.fileSizeLimit;
        long durationLimit = this.durationLimitMillis;
        // -721379959 is 1000003 squared: the absent location adds one more factor.
        return (((int )(sizeLimit ^ sizeLimit >>> 32) ^ 1000003) * 1000003 ^ (int )(durationLimit ^ durationLimit >>> 32)) * -721379959 ^ this.file.hashCode();
    }

    @Override
    public final String toString() {
        long sizeLimit = this.fileSizeLimit;
        long durationLimit = this.durationLimitMillis;
        // Location is always printed as null because the class holds no location.
        return "FileOutputOptionsInternal{fileSizeLimit=" + sizeLimit + ", durationLimitMillis=" + durationLimit + ", location=null, file=" + this.file + "}";
    }
}
