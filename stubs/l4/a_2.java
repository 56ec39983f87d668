// Stand-in for Play services' sign-in client: it needs a sign-in.
package l4;

import com.google.android.gms.common.api.Api;

public class a_2 implements Api.Client {
    @Override
    public boolean g() {
        return true;
    }
}
