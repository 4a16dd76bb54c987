/*
 * Reads the running Java major version from the java.version property once, when the class loads.
 * It falls back to 6 when no number can be read.
 */
package unnamed;

public abstract class JavaVersion {
    public static final int MAJOR_VERSION;

    static {
        String property = System.getProperty("java.version");
        int major;
        try {
            // Splits the version at dots or underscores into at most three parts: "17.0.2" gives
            // 17, while "1.8.0_292" gives 1 and then 8 from the second part.
            String[] parts = property.split("[._]", 3);
            major = Integer.parseInt(parts[0]);
            // Old "1.x" scheme: the major version is the second part
            if (major == 1 && parts.length > 1) {
                major = Integer.parseInt(parts[1]);
            }
        } catch (NumberFormatException e) {
            major = -1;
        }
        if (major == -1) {
            // Fall back to the leading digits of the version string
            major = -1;
            try {
                StringBuilder sb = new StringBuilder();
                for (int index = 0; index < property.length(); index++) {
                    char charAt = property.charAt(index);
                    if (!Character.isDigit(charAt)) {
                        break;
                    }
                    sb.append(charAt);
                }
                major = Integer.parseInt(sb.toString());
            } catch (NumberFormatException e) {
            }
        }
        if (major == -1) {
            major = 6;
        }
        MAJOR_VERSION = major;
    }
}
