// Stand-in for one of the backend's API actions: turns a request into the reply body.
package stubserver;

public interface Endpoint {
    /** The returned object is the whole reply body: a String as is, anything else through Gson. */
    Object handle(Call c) throws Exception;
}
