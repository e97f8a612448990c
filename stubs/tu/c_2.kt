// Insetter's ViewState under its shrunken name (Insetter is not served here): the state a view had
// before window insets were first applied to it, handed to an insets listener beside the insets.
// The code names the type only and reads none of its members.
package tu

class c_2
