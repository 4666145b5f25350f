package meltenix;

/**
 * A cached channel, the row ChannelDaoInface.addCache stores (no implementation of the cache is in
 * the app).
 */
public class ChannelItem {
}
