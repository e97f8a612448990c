package app.factory2;

import app.items.ItemAdapter;
import app.updates.ListUpdater;

public final class LoaderFactory {

  /**
   * Returns a new ItemAdapter already configured with initialCapacity and listUpdater. Each call
   * gives a separate instance.
   */
  public static ItemAdapter create(int initialCapacity,
                                   ListUpdater listUpdater) {
    ItemAdapter adapter = new ItemAdapter<>();
    adapter.configure(
        initialCapacity,
        listUpdater
    );
    return adapter;
  }
}
