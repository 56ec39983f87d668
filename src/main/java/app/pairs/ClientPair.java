package app.pairs;

import okhttp3.Request;
import okhttp3.Response;

public final class ClientPair {
    public final Request primary;
    public final Response secondary;

    public ClientPair(Request primary, Response secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
