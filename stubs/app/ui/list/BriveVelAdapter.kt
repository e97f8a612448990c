// FastAdapter's FastItemAdapter under the user-group screen's name for it: app.adapter.BriveVelAdapter.
package app.ui.list

typealias BriveVelAdapter<Item> = app.adapter.BriveVelAdapter<Item>
