package m00;

import org.threeten.bp.ZoneOffset;

// threetenbp's ZoneOffset under its shrunken name: a zone (m00.m_2) of a fixed offset; n is UTC.
public final class n_2 extends m_2 {

    public static final n_2 n = new n_2(ZoneOffset.UTC);

    /** UTC under its readable name (datetime.UtcOffset.UTC) */
    public static final n_2 UTC = n;

    n_2(ZoneOffset value) {
        super(value);
    }
}
