package cn.evberen.android.activity;

/**
 * The address of the store being opened: the same place picker as CityPickerActivity, but the
 * picked place becomes the store's address (SP storeAdname, storela, storelong, storecity, ...,
 * then SelectAddressEven).
 */
public class StoreLocalAct extends CityPickerActivity {

    @Override
    protected int nearFlag() {
        // 1 tells CityNearAdapter to save a picked place as the store's address.
        return 1;
    }
}
