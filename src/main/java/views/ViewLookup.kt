package views

/** ViewFinder under the name the item bindings call it by. */
typealias ViewLookup = ViewFinder
