// Stand-in for the Firebase installations id provider: its listener is told each new value.
package callbacks

interface ValueProvider {
    interface Listener
}
