/*
 * Builds, at class load, two identical tables mapping DataSourceType ordinals to case numbers:
 * LOCAL gives 1, SEARCH gives 2, and every other constant 0.
 */
package app.session.storage;

import com.cydador.android.data.local.data.DataSourceType;

// Ordinal-to-case tables for switches over DataSourceType.
public final class DataSourceMap {
    public static final int[] $SwitchMap$com$cydador$android$data$local$data$DataSource = new int[DataSourceType.values().length];
    public static final int[] $SwitchMap$com$cydador$android$data$local$data$DataSource$;

    static {
        // Each constant is fetched once and reused for both tables, so their entries match.
        DataSourceType local = DataSourceType.LOCAL;
        $SwitchMap$com$cydador$android$data$local$data$DataSource[local.ordinal()] = 1;
        DataSourceType search = DataSourceType.SEARCH;
        $SwitchMap$com$cydador$android$data$local$data$DataSource[search.ordinal()] = 2;
        // The second table is created only after the first is filled and receives the same two
        // entries.
        $SwitchMap$com$cydador$android$data$local$data$DataSource$ = new int[DataSourceType.values().length];
        $SwitchMap$com$cydador$android$data$local$data$DataSource$[local.ordinal()] = 1;
        $SwitchMap$com$cydador$android$data$local$data$DataSource$[search.ordinal()] = 2;
    }
}
