package standin;

/**
 * Stands in for the app's server (which cannot be had): the handlers of the seller's side (store, goods, orders, statistics)
 * (issue 10). Data lives in this object's fields, in memory.
 */
public class SellerArea {

    void register(StandInServer server) {
    }
}
