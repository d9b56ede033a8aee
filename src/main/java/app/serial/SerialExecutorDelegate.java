/*
 * execute2 casts this to ConfigHolder, so other implementers get ClassCastException.
 */
package app.serial;

import j3.o_2;

public interface SerialExecutorDelegate {
    public default void execute2(Runnable r) {
        ((o_2) ((ConfigHolder) this).getSerialTaskExecutor()).execute(r);
    }
}
