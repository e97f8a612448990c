// The droidninja file picker's PickerManager under its shrunken name: the picker's shared state,
// which the caller resets and sets before starting FilePickerActivity. e, d and f are the selected
// photos, documents and files; a the most that may be picked (-1 for no limit); h, b, k and i the
// camera, GIF, video and folder-view switches; c the sort order; g the theme; n the file
// provider's authority.
package ow

object e_2 {
    @JvmField val e = ArrayList<String>()
    @JvmField val d = ArrayList<String>()
    @JvmField val f = ArrayList<String>()
    @JvmField var a = -1
    @JvmField var h = true
    @JvmField var b = false
    @JvmField var k = false
    @JvmField var i = true
    @JvmField var c = app.sort.b_2.none
    @JvmField var g = 0
    @JvmField var n: String? = null
}
