// Stand-in for Play services' client settings: d the settings of the optional APIs.
package o3;

import android.accounts.Account;
import android.view.View;

import java.util.Map;
import java.util.Set;

public final class c_2 {
    public final Map<?, ?> d;

    public c_2(Account account, Set<?> scopes, Map<?, ?> d, int gravity, View view, String packageName,
            String className, k4.a_2 signInOptions, boolean flag) {
        this.d = d;
    }
}
