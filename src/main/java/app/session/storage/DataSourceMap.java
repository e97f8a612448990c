package app.session.storage;

import com.cydador.android.data.local.data.DataSource;

// Ordinal-to-case tables for switches over DataSource.
public final class DataSourceMap {
    /**
     * The table is sized by values().length. Constants not assigned below stay 0, which matches no
     * case.
     */
    public static final int[] $SwitchMap$com$cydador$android$data$local$data$DataSource = new int[DataSource.values().length];
    public static final int[] $SwitchMap$com$cydador$android$data$local$data$DataSource$;

    static {
        DataSource local = DataSource.LOCAL;
        $SwitchMap$com$cydador$android$data$local$data$DataSource[local.ordinal()] = 1;
        DataSource search = DataSource.SEARCH;
        $SwitchMap$com$cydador$android$data$local$data$DataSource[search.ordinal()] = 2;
        // This second table holds the same case numbers as the first.
        $SwitchMap$com$cydador$android$data$local$data$DataSource$ = new int[DataSource.values().length];
        $SwitchMap$com$cydador$android$data$local$data$DataSource$[local.ordinal()] = 1;
        $SwitchMap$com$cydador$android$data$local$data$DataSource$[search.ordinal()] = 2;
    }
}
