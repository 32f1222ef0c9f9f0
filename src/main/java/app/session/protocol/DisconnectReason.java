/*
 * Looks up a disconnect code's name by array index; codes outside 0 to 4 throw
 * ArrayIndexOutOfBoundsException.
 */
package app.session.protocol;

public final class DisconnectReason {
	public static final String[] reasons = new String[]{
			"UnknownReason",
			"ConsoleUnavailable",
			"CustomerUnavailable",
			"CustomerPerformingReboot",
			"BackendFailure"};

	public static String getReason(int value){
		return reasons[value];
	}
}
