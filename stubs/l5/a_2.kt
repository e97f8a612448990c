// Stand-in for the Giphy open-measurement tracker (ads are not rebuilt): tracks nothing.
package l5

class a_2
