// Stand-in for a Realm Java io.realm.internal class under the shortened name the project's io.realm
// cache task (b0_2) reads: its shared instance (a). Nothing else of it is called; see NativeEngine.
package io.realm.internal;

public class m_2 {
    public static final m_2 a = new m_2();

    private m_2() {}
}
