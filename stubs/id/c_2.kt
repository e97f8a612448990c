// Stand-in for the open-measurement partner (ads are not rebuilt).
package id

class c_2
