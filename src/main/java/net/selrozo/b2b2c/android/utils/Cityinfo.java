package net.selrozo.b2b2c.android.utils;

/**
 * A province or city of the publish screen's region lists (Fabu_sp_Activity keeps them; no field
 * of it is read).
 */
public class Cityinfo {
}
