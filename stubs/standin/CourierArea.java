package standin;

/**
 * Stands in for the app's server (which cannot be had): the handlers of couriers and express parcels
 * (issue 11). Data lives in this object's fields, in memory.
 */
public class CourierArea {

    void register(StandInServer server) {
    }
}
