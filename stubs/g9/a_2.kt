package g9

// Stands in for Tink's AES-GCM key manager under its shrunken name (part of the plain
// security-crypto stand-in, see n1.a_2).
class a_2
