// Stand-in for the AMap search SDK (com.amap.api.services): the answer to an address-to-point
// request (the app asks for none; the type is in its listener).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
