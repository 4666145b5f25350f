package standin;

/**
 * Stands in for the app's server (which cannot be had): the handlers of shopping (home, stores, goods, cart, orders, payment, reviews, addresses)
 * (issue 9). Data lives in this object's fields, in memory.
 */
public class ShoppingArea {

    void register(StandInServer server) {
    }
}
