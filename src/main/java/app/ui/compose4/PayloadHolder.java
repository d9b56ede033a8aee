/*
 * Mutable holder of one ClientInfoDetails payload, read through a static accessor.
 */
package app.ui.compose4;

public final class PayloadHolder {
    public ClientInfoDetails payload;

    public static ClientInfoDetails getPayload(PayloadHolder holder) {
        return holder.payload;
    }
}
