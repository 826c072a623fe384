package es.ralrero.wastickerapps.data;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Turns the column types SQLite lacks into ones it has: dates into epoch milliseconds, tag lists into JSON. */
public class Converters {
	/**
	 * A null date throws NullPointerException; createAt is NOT NULL in the table.
	 */
	public long dateToLong(Date date) {
		return date.getTime();
	}

	public Date longToDate(long millis) {
		return new Date(millis);
	}

	/**
	 * Null stays null, so a null tag list is kept apart from an empty one, stored as "[]".
	 */
	public String ListToString(List<String> list) {
		return list == null ? null : new JSONArray(list).toString();
	}

	public List<String> stringToList(String value) {
		if (value == null) {
			return null;
		}
		try {
			JSONArray array = new JSONArray(value);
			List<String> list = new ArrayList<>(array.length());
			for (int i = 0; i < array.length(); i++) {
				list.add(array.getString(i));
			}
			return list;
		} catch (JSONException e) {
			// Unparseable text becomes an unchecked exception because this method declares no
			// checked one.
			throw new IllegalArgumentException("Not a tag list: " + value, e);
		}
	}
}
