/*
 * Single-method callback that receives an e_2 together with a DataKind.
 */
package app.tracking;

import r4.e_2;

public interface KindHandler {
    public void handle(e_2 realm, DataKind kind);
}
