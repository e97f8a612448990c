// Stand-in for the Giphy event source type (analytics, which record nothing here); no source is named by the app.
package f5

enum class c_2
