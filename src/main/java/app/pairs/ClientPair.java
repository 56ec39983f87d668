package app.pairs;

import http.ClientRequest;
import http.ClientResponse;

public final class ClientPair {
    public final ClientRequest primary;
    public final ClientResponse secondary;

    public ClientPair(ClientRequest primary, ClientResponse secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
