// Stand-in for Play Billing's service connection: reports the setup to its listener.
package n1;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import billing.BillingResponses;
import billing.BillingSetupCallback;

import com.android.billingclient.api.b_2;

public class l_2 implements ServiceConnection {
    public final b_2 client;
    public final BillingSetupCallback listener;

    public l_2(b_2 client, BillingSetupCallback listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.a = 2;
        // Reports OK at once; Play Billing first runs support checks on the bound service.
        listener.onBillingSetupFinished(BillingResponses.OK);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Play Billing also tells the listener of the disconnect; this stub does not.
        client.a = 0;
    }
}
