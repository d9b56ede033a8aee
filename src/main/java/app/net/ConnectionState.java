/*
 * Lists five connection states; the shown code gives them no data or behavior.
 */
package app.net;

public enum ConnectionState {
	RAW(),
	CONNECTING(),
	OPEN(),
	CLOSED(),
	SHUTDOWN ()
	;
}
