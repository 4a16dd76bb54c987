/*
 * Wraps one HashMap, created empty in both constructor branches. The static instance field starts
 * as null.
 */
package unnamed;

import java.util.HashMap;

public final class SharedMapHolder {
	public static SharedMapHolder instance = null;
	public final HashMap map;

	public SharedMapHolder(int origcode) {
		switch (origcode) {
			case 1:
				map = new HashMap<>();
				break;
			default:
				map = new HashMap<>();
				break;
		}
	}
}
