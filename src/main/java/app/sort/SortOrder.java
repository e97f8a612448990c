/*
 * Maps each sort choice to a comparator; none holds null, and name uses NameComparator.
 */
package app.sort;

import java.util.Comparator;

import tw.NamedItem;

public enum SortOrder {
	name( new NameComparator() ),
	none( null );

    public final Comparator<NamedItem> comparator;

	SortOrder( Comparator<NamedItem> comparator ) {
		this.comparator = comparator;
	}
}
