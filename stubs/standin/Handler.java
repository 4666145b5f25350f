package standin;

/**
 * Stands in for the app's server (which cannot be had): one endpoint of the stand-in server. It
 * reads the request from the Call and returns the answer's body (JSON unless the Call is told
 * otherwise).
 */
public interface Handler {

    String handle(Call call) throws Exception;
}
