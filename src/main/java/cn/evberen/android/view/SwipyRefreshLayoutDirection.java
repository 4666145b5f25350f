package cn.evberen.android.view;

/**
 * The enumeration of the swiping directions the {@link SwipyRefreshLayout}
 * supports.
 * <p>
 * サポートしているスワイプ方向を示す列挙型。
 * </p>
 */
public enum SwipyRefreshLayoutDirection {

    /**
     * Swiping takes place only from top to bottom.
     * <p>
     * コンテンツの上からのスワイプのみをサポートします。
     * </p>
     */
    TOP(0),

    /**
     * Swiping takes place only from bottom to top.
     * <p>
     * コンテンツの下からのスワイプのみをサポートします。
     * </p>
     */
    BOTTOM(1),

    /**
     * Swiping can take place either from top to bottom, or from bottom to top.
     * <p>
     * コンテンツの上下からのスワイプを両方サポートします。
     * </p>
     */
    BOTH(2);

    /**
     * Integer code used for lookups from attributes or stored settings: 0 TOP, 1 BOTTOM, 2 BOTH.
     */
    private int mValue;

    private SwipyRefreshLayoutDirection(int value) {
        mValue = value;
    }
    /**
     * Utility method. Converts int values to enumeration values.
     * <p>
     * int値からenumの値に変換するユーティリティメソッド。
     * </p>
     * @param value int型の値。0: TOP, 1: BOTTOM, 2: BOTH
     * @return Builds a SwipeRefreshLayoutDirection from a given int value.
     */
    public static SwipyRefreshLayoutDirection getFromInt(int value) {
        // Linear search over the three values; order does not matter because the codes are unique.
        for (SwipyRefreshLayoutDirection direction : SwipyRefreshLayoutDirection.values()) {
            if (direction.mValue == value)
                return direction;
        }
        // Any unknown code, such as -1 or 3, falls back to BOTH instead of returning null.
        return BOTH;
    }
}
