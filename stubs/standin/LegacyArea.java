package standin;

/**
 * Stands in for the app's server (which cannot be had): the handlers of the other-version screens (legacy courier app, ShopNC merchant pages)
 * (issue 12). Data lives in this object's fields, in memory.
 */
public class LegacyArea {

    void register(StandInServer server) {
    }
}
