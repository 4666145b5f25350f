/*
 * Callback receiving a chosen city as one string.
 */
package me.leefeng.citypicker;

public interface CityPickerListener {
    void getCity(String adress);
}
