/*
 * Looks up a session end code's name by array index; codes outside 0 to 2 throw
 * ArrayIndexOutOfBoundsException.
 */
package app.session.protocol;

public final class SessionEndReason {
	public static final String[] reasons = new String[]{ "CustomerEndedTheSession", "TechnicianEndedTheSession","TechnicalHoldTimedOut"};

	public static String getReason(int code) {
		return reasons[code];
	}
}
