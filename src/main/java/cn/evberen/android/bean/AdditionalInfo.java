package cn.evberen.android.bean;

import java.io.Serializable;

/**
 * One promotion line of a store's cart group (additional_info); no caller reads its fields.
 */
public class AdditionalInfo implements Serializable {

}
