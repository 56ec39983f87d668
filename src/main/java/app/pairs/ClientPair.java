/*
 * Bundles an OkHttp request with a response in final fields set once by the constructor.
 */
package app.pairs;

import okhttp3.Request;
import okhttp3.Response;

public final class ClientPair {
    public final Request request;
    public final Response response;

    public ClientPair(Request request, Response response) {
        this.request = request;
        this.response = response;
    }
}
