/*
 * Holds one final reference to a measurement app, set at construction.
 */
package app.measurement;

public final class ClientHolder {
    public final MeasurementApp client;

    public ClientHolder(MeasurementApp client) {
        this.client = client;
    }
}
