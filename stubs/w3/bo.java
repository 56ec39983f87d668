// Stand-in for the Google Mobile Ads manager behind f0_2.c. There is no SDK to start here: it keeps
// what it is given, and never reports back to its listener.
package w3;

public class bo {

    /** The listener given by p4. */
    public ao a;
    /** The adapter creator given by L3. */
    public xw b;
    /** Set by b(): initialization was asked for. */
    public boolean c;
    /** The app id and the wrapper given by F2. */
    public String d;
    public u3.d_2<?> e;

    public void p4(ao listener) {
        a = listener;
    }

    public void L3(xw creator) {
        b = creator;
    }

    /** Asks for initialization. */
    public void b() {
        c = true;
    }

    public void F2(String appId, u3.d_2<?> wrapper) {
        d = appId;
        e = wrapper;
    }
}
