package adapters

/** FastAdapter's model adapter (ae.AdapterListUpdater) under the name these screens import it by. */
typealias AdapterListUpdater<Model, Item> = ae.e_2<Model, Item>
