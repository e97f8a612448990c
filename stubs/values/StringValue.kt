// Stand-in for the Firebase installations id result: its value.
package values

class StringValue(@JvmField val value: String)
