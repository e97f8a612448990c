package n1

// Stands in for security-crypto's MasterKeys under its shrunken name: a is the lock its key
// generation is guarded by; touching it runs the class's static setup.
object c_2 {
    @JvmField
    val a = Any()
}
