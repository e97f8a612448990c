// Firebase Realtime Database instance under the shrunken name the app also uses for it.
package ja

typealias j_2 = app.remote.RemoteDatabase
