package z8

// Stands in for Tink's Aead primitive under its shrunken name (part of the plain security-crypto
// stand-in, see n1.a_2): the app calls none of its members.
interface a_2
