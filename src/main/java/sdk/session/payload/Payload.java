/*
 * Abstract empty base type shared by the payload marker classes.
 */
package sdk.session.payload;

public abstract class Payload {}
