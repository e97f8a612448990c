// The droidninja file picker's SortingTypes under its shrunken name.
package app.sort

@Suppress("EnumEntryName")
enum class b_2 { none }
