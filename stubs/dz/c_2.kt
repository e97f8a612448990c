// Kotlin's kotlin.random.Random under its shrunken name: j is Random.Default and a() its nextInt().
package dz

abstract class c_2 {
    abstract fun a(): Int

    companion object {
        @JvmField
        val j: c_2 = object : c_2() {
            override fun a(): Int = kotlin.random.Random.Default.nextInt()
        }
    }
}
