/*
 * Sends warning messages to the java.util.logging logger named "mad".
 */
package mad.core;

public class Logger {

	private static final java.util.logging.Logger LOGGER = java.util.logging.Logger.getLogger("mad");

	public static void warning(String message) {
		LOGGER.warning(message);
	}
}
