/*
 * Empty Payload subtype, told apart from the others by class alone.
 */
package sdk.session.payload;

public class DataPayload extends Payload {}
