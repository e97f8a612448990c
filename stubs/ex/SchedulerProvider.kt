// RxAndroid's AndroidSchedulers under a second name: the same object as ex.a_2.
package ex

typealias SchedulerProvider = a_2
