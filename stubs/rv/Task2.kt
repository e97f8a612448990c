// Fetch2's Download and Error under the readable names that app.task's download runner gives them
// (rv.Task2, rv.TaskInfo): the same types as their shrunken names a_2 and c_2 in this package.
package rv

typealias Task2 = a_2

typealias TaskInfo = c_2
