/*
 * Orders NamedItem objects by name, ignoring case via default-locale toLowerCase; other types
 * throw ClassCastException and a null name throws NullPointerException.
 */
package app.sort;

import java.util.Comparator;

import tw.NamedItem;

public class NameComparator implements Comparator {
	@Override
	public int compare(Object object1, Object object2) {
		NamedItem spotifyReference1 =
				(NamedItem) object1;
		NamedItem spotifyReference2 =
				(NamedItem) object2;
		String string1 =
				spotifyReference1.getName().toLowerCase();
		String string2 =
				spotifyReference2.getName().toLowerCase();
		return string1.compareTo(string2);
	}
}
