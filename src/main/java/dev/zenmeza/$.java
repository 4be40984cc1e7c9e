package dev.zenmeza;

/**
 * A class that provides static methods for common DOM operations.
 */
public class $ {

	/**
	 * Displays an alert dialog with the specified message.
	 *
	 * @param message The message to display in the alert dialog.
	 */
	public static native void alert(String message);

}
