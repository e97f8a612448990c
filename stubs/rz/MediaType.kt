// OkHttp's MediaType under a readable name beside its shrunken one: the same class as rz.z_2.
package rz

typealias MediaType = z_2
