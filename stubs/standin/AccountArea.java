package standin;

/**
 * Stands in for the app's server (which cannot be had): the handlers of the buyer's account (register, log in, profile, passwords, bindings)
 * (issue 8). Data lives in this object's fields, in memory.
 */
public class AccountArea {

    void register(StandInServer server) {
    }
}
