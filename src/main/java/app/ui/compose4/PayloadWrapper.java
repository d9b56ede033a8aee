/*
 * Captures the holder's payload reference at construction, so reassigning the holder's field later
 * does not change it.
 */
package app.ui.compose4;

public final class PayloadWrapper {
    public final ClientInfoDetails payload;

    public PayloadWrapper(PayloadHolder accountInfo, SessionBase ofaSession) {
        ClientInfoDetails payload = PayloadHolder.getPayload(accountInfo);
        this.payload = payload;
    }
}
