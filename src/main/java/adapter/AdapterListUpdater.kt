package adapter

/** FastAdapter's model adapter (ae.AdapterListUpdater) under the name the required-info answers screen imports it by. */
typealias AdapterListUpdater<Model, Item> = ae.e_2<Model, Item>
