package app.ui.screens;

public abstract class OptionsFactory {
    public static final j1.I_2 buildOptions(j1.B_2 source) {
        // Wraps the source and leaves the other arguments null. The constant 30 is passed to the
        // j1.I_2 constructor unchanged.
        return new j1.I_2(new g4.a_2(source), null, null, null, null, 30, null);
    }
}
