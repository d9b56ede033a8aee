/*
 * Subclass of c_2 that passes all five constructor arguments through unchanged and adds nothing.
 */
package app.tracking;

import K4.B_2;
import K4.M_2;
import L4.f_2;
import N4.c_2;
import X4.b_2;
import logging.e_2;

public final class ClientSession extends c_2 {
    public ClientSession(f_2 executorFactory, b_2 rumReader, M_2 rumInteractionIdProvider, e_2 rumInitProvider, B_2 dependency) {
        super(executorFactory, rumReader, rumInteractionIdProvider, rumInitProvider, dependency);
    }
}
