// FastAdapter's FastAdapter.with under another name: the same object as app.factory2.AdapterFactory.
package common

typealias AdapterFactory = app.factory2.AdapterFactory
