// Firebase Realtime Database instance under another name the app uses for it.
package database

typealias Lineup = app.remote.RemoteDatabase
