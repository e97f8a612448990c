package provider

/** Supplies the id of the item that a favourite handler acts on. */
interface IdValueProvider
