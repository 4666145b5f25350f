/*
 * Cache store contract for ChannelItem records: add one item, delete, update or read rows chosen
 * by a where clause and its values, and clear the feed table.
 */
package meltenix;

import android.content.ContentValues;

import java.util.List;
import java.util.Map;

public interface ChannelDaoInface {

	public boolean addCache(ChannelItem channelItem);

	public boolean deleteCache(String where, String[] whereValue);

	public boolean updateCache(ContentValues cv, String where,
			String[] whereValue);

	public Map<String, String> viewCache(String where, String[] whereValue);

	public List<Map<String, String>> listCache(String where, String[] whereValue);

	public void clearFeedTable();
}
